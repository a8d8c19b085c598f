package com.ixvano.android.voicetranslation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.Mode;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.State;
import com.ixvano.android.voicetranslation.activity.widget.LeftCornersRadiusImageView;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

public class StageController implements Closeable {
    private State mState;
    private Context mContext = null;
    private View.OnClickListener mOnFavoriteButtonClickListener = null;
    private View.OnClickListener mOnCardMenuButtonClickListener = null;
    private View.OnClickListener mSendDetailClickListener = null;
    private ManagedSwipeDismissAdapter mStageSwipeDismissAdapter = null;
    private Mode mCurrentMode;

    private class CardViewFactory {
        private DisplayMetrics mMetrics;
        final int mCardPadding;

        /**
         * Base class for ViewHolder objects.
         */
        private abstract class ViewHolder {
            /** カードオブジェクト */
            private Card mHoldCard = null;

            /**
             * カードオブジェクトを返します.
             *
             * @return カードオブジェクト
             */
            public Card getHoldCard() {
                return mHoldCard;
            }

            /**
             * カードオブジェクトをセットします.
             *
             * @param card カードオブジェクト
             */
            public void setHoldCard(Card card) {
                mHoldCard = card;
            }
        }

        /**
         * ImageUseCard specific ViewHolder
         */
        private class ImageUseCardViewHolder extends ViewHolder {
            /** カードレイアウト */
            private View mViewRoot;
            /** カードレイアウト配下のView */
            private View mViewLayout;
            /** カードレイアウト配下のView */
            private ImageButton mButtonCardMenu;
            /** カードレイアウト配下のView */
            private ToggleButton mButtonFavorite;
            /** カードレイアウト配下のView */
            private View mEnlargeView;
            /** カードレイアウト配下のView */
            private LeftCornersRadiusImageView mImageView;
            /** カードレイアウト配下のView */
            private RelativeLayout mRelativeLayout;

            /**
             * コンストラクタ.
             *
             * @param viewRoot カードルートレイアウト
             * @param card     カードオブジェクト
             */
            public ImageUseCardViewHolder(View viewRoot, ImageUseCard card) {
                // Views are bound and filled only for TRANSLATED cards. For any other type every
                // field stays null and setCard is not called here.
                if (card.getTranslateType() == TranslateCard.Type.TRANSLATED) {
                    mViewRoot = viewRoot;
                    mViewLayout = viewRoot.findViewById(R.id.card_image_translate);
                    mRelativeLayout = (RelativeLayout) viewRoot.findViewById(R.id.card_image_translate);
                    mButtonFavorite = (ToggleButton) viewRoot.findViewById(R.id.card_image_translate_bt_favorite);
                    mEnlargeView = viewRoot.findViewById(R.id.card_image_translate_enlarge_view);
                    mButtonCardMenu = (ImageButton) viewRoot.findViewById(R.id.card_image_translate_bt_card_menu);
                    mImageView = (LeftCornersRadiusImageView) viewRoot.findViewById(R.id.card_image_translate_image_view);
                    setCard(card);
                }

            }

            /**
             * カードオブジェクトをUIに連携します.
             *
             * @param card カードオブジェクト
             */
            public void setCard(ImageUseCard card) {
                // Facing and image modes always allow delete and undo. Every other mode never
                // allows undo.
                if (mCurrentMode == Mode.FACING_USE) {
                    card.setDeletable(true);
                    card.setUndoable(true);
                    mRelativeLayout.setBackgroundResource(R.drawable.bt_card_squarecard_selector);
                } else if(mCurrentMode == Mode.IMAGE_USE) {
                    card.setDeletable(true);
                    card.setUndoable(true);
                    mRelativeLayout.setBackgroundResource(R.drawable.bt_card_squarecard_selector);
                } else {
                    card.setUndoable(false);
                    // While a remote side is idle, voice is being input or a translation is
                    // running, the card cannot be deleted and shows the pressed background.
                    if(mState == State.IDLE_REMOTE || mState == State.INPUTTING_VOICE || mState == State.TRANSLATING) {
                        card.setDeletable(false);
                        mRelativeLayout.setBackgroundResource(R.drawable.parts_squarecard_bg_p);
                    } else {
                        card.setDeletable(true);
                        mRelativeLayout.setBackgroundResource(R.drawable.parts_squarecard_bg_n);
                    }
                }
                // Horizontal padding comes from mCardPadding. The 1px bottom padding on the inner
                // layout is applied the same way in every mode.
                mViewRoot.setPadding(mCardPadding, 0, mCardPadding, 0);
                mViewLayout.setPadding(0, 0, 0, 1);
                // BitmapFactory returns null for bytes it cannot decode, which leaves the image
                // view empty.
                mImageView.setImageBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(card.getThumbnail())));
                mButtonFavorite.setVisibility(View.VISIBLE);
                mButtonFavorite.setEnabled(isEnabledToFavorite(card));
                mButtonFavorite.setChecked(card.isFavorited());
                // The holder is stored as the tag so shared listeners can get back to the holder
                // and its card from the clicked view.
                mButtonFavorite.setTag(this);
                mButtonFavorite.setOnClickListener(mOnFavoriteButtonClickListener);
                // In remote mode the menu and enlarge views are hidden with INVISIBLE, so they
                // still keep their layout space.
                if (mCurrentMode == Mode.REMOTE_USE) {
                    mButtonCardMenu.setVisibility(View.INVISIBLE);
                    mButtonCardMenu.setEnabled(false);
                    mButtonCardMenu.setOnClickListener(null);
                    mEnlargeView.setVisibility(View.INVISIBLE);
                } else {
                    mButtonCardMenu.setVisibility(View.VISIBLE);
                    mButtonCardMenu.setEnabled(isEnabledToMenu(card));
                    mButtonCardMenu.setTag(this);
                    mButtonCardMenu.setOnClickListener(mOnCardMenuButtonClickListener);
                    mEnlargeView.setVisibility(View.VISIBLE);
                    mEnlargeView.setEnabled(isEnabledToMenu(card));
                    mEnlargeView.setTag(this);
                    mEnlargeView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        @SuppressLint("ClickableViewAccessibility")
                        public boolean onTouch(View v, MotionEvent event) {
                            // DOWN and UP are consumed (true) after being passed to the swipe
                            // listener. All other actions return whatever the swipe listener
                            // decides.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                mViewLayout.setPressed(true);
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                mViewLayout.setPressed(false);
                                // The swipe state is read before UP reaches the swipe listener, so
                                // the click decision uses the gesture as it stood up to this
                                // point.
                                if (!mStageSwipeDismissAdapter.mListViewTouchListener.isSwiping()) {
                                    // スワイプ中でなければオンクリック扱いにする
                                    mSendDetailClickListener.onClick(v);
                                }
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                            } else {
                                return mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                            }
                            return true;
                        }
                    });
                }
                // タブレット横時対応
                if (SCNCommonUtil.isTablet(mContext) && SCNCommonUtil.isLandscape(mContext)) {
                    // Metrics are fetched once and cached. Only density is read from them.
                    if (mMetrics == null) {
                        mMetrics = new DisplayMetrics();
                        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                        windowManager.getDefaultDisplay().getMetrics(mMetrics);
                    }
                    // Card width: smallest screen width minus 16dp, rounded.
                    final float density = mMetrics.density;
                    final ViewGroup.LayoutParams lp =  mViewLayout.getLayoutParams();
                    // The width is the smallest screen width minus 16dp, rounded to the nearest
                    // pixel. For example, 800px at density 1.33 gives 800 - 21.28 + 0.5 = 779.22,
                    // which becomes 779.
                    lp.width = (int)((getSmallestScreenWidthPixel() - 16 * density) + 0.5f);
                }
            }
        }
    }

}
