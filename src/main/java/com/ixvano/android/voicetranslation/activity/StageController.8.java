package com.ixvano.android.voicetranslation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.DebugCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.NotificationCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import java.io.Closeable;
import java.util.Locale;

/**
  * StageController
  *
 */
public class StageController implements Closeable {

    /**
    * Context Instance.
    */
    private Context mContext = null;

    /***
    * CardViewFactory class.
    */
    private class CardViewFactory {

        /**
         * Padding of the card
         */
        final int mCardPadding;
        /**
         * Left padding of the card contents
         */
        final int mCardContentPaddingLeft;
    
        /***
         * FavoritesCardViewHolder to hold layouts and content.
         */
        private class FavoritesCardViewHolder extends ViewHolder {

            /**
             * Binds the views of a translated favorites card.
             * @param view             
             * @param card             
             */
            public FavoritesCardViewHolder(final View view, final FavoritesCard card) {
                // Views are bound, and the card shown, only for a TRANSLATED card. For any other
                // type every field stays null, so setCard must not be called on that holder.
                if (card.getTranslateType() == TranslateCard.Type.TRANSLATED) {
                    mViewRoot = view;
                    mRelativeLayout
                        = (RelativeLayout) mViewRoot.findViewById(R.id.card_favorites);
                    mViewLayout = view.findViewById(R.id.card_favorites);
                    mButtonEdit
                        = (ImageButton) view.findViewById(R.id.card_favorites_bt_edit);
                    mTextViewOriginal
                        = (TextView) view.findViewById(R.id.card_favorites_tv_trans_src);
                    mTextViewTranslated
                        = (TextView) view.findViewById(R.id.card_favorites_tv_trans_dst);
                    mTextViewReverseTranslated
                        = (TextView) view.findViewById(R.id.card_favorites_tv_trans_reverse);
                    mButtonFavorite
                        = (ToggleButton) view.findViewById(R.id.card_favorites_bt_favorite);
                    mButtonReplay
                        = (ImageButton) view.findViewById(R.id.card_favorites_bt_replay);
                    mLayoutTransReverse = (LinearLayout) view
                            .findViewById(R.id.card_favorites_ll_trans_reverse_layout);
                    mLayoutBlank = (LinearLayout) view.findViewById(R.id.card_favorites_ll_blank);
                    mButtonCardMenu
                        = (ImageButton) view.findViewById(R.id.card_favorites_bt_card_menu);
                    mEnlargeView
                        = view.findViewById(R.id.card_favorites_enlarge_view);
                    setCard(card);
                }
            }

            /***
             * Method to reflect card object in view.
             */
            public void setCard(final FavoritesCard card) {
                getCardPosition(card);

                // Facing and image modes let the card be deleted and undone and use the selector
                // background. Every other mode turns undo off, and delete depends on mState below.
                if (mCurrentMode == InterpreterPhoneMainActivity.Mode.FACING_USE) {
                    card.setDeletable(true);
                    card.setUndoable(true);
                    mRelativeLayout.setBackgroundResource(R.drawable.bt_card_squarecard_selector);
                } else if (mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE) {
                    card.setDeletable(true);
                    card.setUndoable(true);
                    mRelativeLayout.setBackgroundResource(R.drawable.bt_card_squarecard_selector);
                } else {
                    card.setUndoable(false);
                    // While a remote idle, voice input or translation is running, the card cannot
                    // be deleted and gets the pressed-looking background. Otherwise it can be
                    // deleted and gets the normal one.
                    if (mState == InterpreterPhoneMainActivity.State.IDLE_REMOTE
                         || mState == InterpreterPhoneMainActivity.State.INPUTTING_VOICE
                         || mState == InterpreterPhoneMainActivity.State.TRANSLATING) {
                         card.setDeletable(false);
                         mRelativeLayout.setBackgroundResource(R.drawable.parts_squarecard_bg_p);
                     } else {
                         card.setDeletable(true);
                         mRelativeLayout.setBackgroundResource(R.drawable.parts_squarecard_bg_n);
                     }
                }
                TelephonyInfo.getCallStatus(mContext);

                // TextView.setTextLocale exists only from API 17. On older devices the texts keep
                // the default locale. A language with no locale mapping leaves its views unchanged
                // too.
                if (Build.VERSION.SDK_INT >= 17) {
                    Locale fromLocale
                            = LanguageEnum.languageToLocale(card.getFromLanguage());
                    Locale toLocale
                            = LanguageEnum.languageToLocale(card.getToLanguage());
                    if (fromLocale != null) {
                        // The reverse translation is in the source language, so it shares the
                        // original text's locale.
                        mTextViewOriginal.setTextLocale(fromLocale);
                        mTextViewReverseTranslated.setTextLocale(fromLocale);
                    }
                    if (toLocale != null) {
                        mTextViewTranslated.setTextLocale(toLocale);
                    }
                }

                mTextViewOriginal.setText(card.getTextOriginal());
                // Sizes come from the user's font size setting and the language, and are applied
                // in dip.
                int fontsize = FontSizeMapHelper.getOriginalFontSize(
                        mSetFontSize, card.getFromLanguage(), mContext);
                mTextViewOriginal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontsize);
                mTextViewTranslated.setText(card.getTextTranslated());
                fontsize = FontSizeMapHelper.getTranslatedFontSize(
                        mSetFontSize, card.getToLanguage(), mContext);
                mTextViewTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontsize);

                // A null or empty reverse translation hides its layout and shows the blank layout
                // instead. Exactly one of the two is visible after this.
                if (card.getTextReverseTranslated() == null
                        || card.getTextReverseTranslated().length() == 0) {
                    mLayoutTransReverse.setVisibility(View.GONE);
                    mLayoutBlank.setVisibility(View.VISIBLE);
                } else {
                    mLayoutTransReverse.setVisibility(View.VISIBLE);
                    mLayoutBlank.setVisibility(View.GONE);
                    // The prefix is picked from R.array.retranslated_text by the source language's
                    // select index, so that index must be inside the array. The reverse text is
                    // appended with no separator. For example, index 2 gives the third entry
                    // followed directly by the text.
                    String reverseTranslatedString
                        =
                          mContext.getResources().getStringArray(R.array.retranslated_text)
                          [LanguageEnum.getSelectLanguageIndex(getLanguageId(
                                  card.getFromLanguage()))]
                          + card.getTextReverseTranslated();
                      mTextViewReverseTranslated.setText(reverseTranslatedString);
                      int fontSize
                              = FontSizeMapHelper.getReverseFontSize(
                                      mSetFontSize, mContext);
                      mTextViewReverseTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
                }
                
                if (card.isOwner()) {
                    // The root adds mCardPadding on both sides, and the inner layout adds only the
                    // rest. Content therefore starts mCardContentPaddingLeft from the edge: with
                    // 16 and 40 that is 16 + 24 = 40. mCardContentPaddingLeft must not be smaller
                    // than mCardPadding.
                    mViewRoot.setPadding(mCardPadding, 0, mCardPadding, 0);
                    mViewLayout.setPadding(mCardContentPaddingLeft - mCardPadding, 0, 0, 0);
                } else {
                    mViewRoot.setPadding(mCardPadding, 0, mCardPadding, 0);
                    mViewLayout.setPadding(mCardContentPaddingLeft - mCardPadding, 0, 0, 0);
                }

                mButtonFavorite.setVisibility(View.VISIBLE);
                mButtonFavorite.setEnabled(isEnabledToFavorite(card));
                mButtonFavorite.setChecked(card.isFavorited());
                // The shared click listeners read this holder back from the view tag, so the tag
                // is set before the listener.
                mButtonFavorite.setTag(this);
                mButtonFavorite.setOnClickListener(mOnFavoriteButtonClickListener);

                // In the UNAVILABLE state only the drawables change to the lock images. Whether
                // the buttons are enabled is decided separately below.
                if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_lock);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_lock);
                } else {
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_selector);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_selector);
                }

                // In remote and image modes the edit button stays visible but disabled, and
                // replay, menu and enlarge are hidden. Listeners are cleared because a holder can
                // be bound again through setCard.
                if (mCurrentMode == InterpreterPhoneMainActivity.Mode.REMOTE_USE
                        || mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE) {
                    mButtonEdit.setVisibility(View.VISIBLE);
                    mButtonEdit.setEnabled(false);
                    mButtonEdit.setOnClickListener(null);
                    mButtonReplay.setVisibility(View.INVISIBLE);
                    mButtonReplay.setEnabled(false);
                    mButtonReplay.setOnClickListener(null);
                    mButtonCardMenu.setVisibility(View.INVISIBLE);
                    mButtonCardMenu.setEnabled(false);
                    mButtonCardMenu.setOnClickListener(null);
                    mEnlargeView.setVisibility(View.INVISIBLE);
                } else {
                    mButtonEdit.setVisibility(View.VISIBLE);
                    mButtonEdit.setEnabled(isEnabledToEdit(card));
                    mButtonEdit.setTag(this);
                    mButtonEdit.setOnClickListener(mOnEditButtonClickListener);
                           
                    // A card that cannot be replayed still shows its replay button, only disabled.
                    if (card.isReplayable()) {
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setTag(this);
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    } else if (!card.isReplayable()) {
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(false);
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    }
                    mButtonCardMenu.setVisibility(View.VISIBLE);
                    mButtonCardMenu.setEnabled(isEnabledToMenu(card));
                    mButtonCardMenu.setTag(this);
                    mButtonCardMenu.setOnClickListener(mOnCardMenuButtonClickListener);
                    mEnlargeView.setVisibility(View.VISIBLE);
                    mEnlargeView.setEnabled(isEnabledToMenu(card));

                    mEnlargeView.setTag(this);
                    // The enlarge view passes every touch to the swipe-dismiss listener so the
                    // card can still be swiped from it. Down and up are always consumed.
                    mEnlargeView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        @SuppressLint("ClickableViewAccessibility")
                        public boolean onTouch(View v, MotionEvent event) {
                            // The pressed look is drawn on the whole card layout, not on the
                            // enlarge view itself.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                mViewLayout.setPressed(true);
                                mStageSwipeDismissAdapter.mListViewTouchListener
                                        .onTouch(v, event);
                                return true;
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                mViewLayout.setPressed(false);
                                // The swipe state is read before the up event is forwarded. A
                                // release that ends a swipe therefore does not also count as a
                                // click.
                                if (!mStageSwipeDismissAdapter
                                        .mListViewTouchListener.isSwiping()) {
                                    mEnlargeViewClickListener.onClick(v);
                                }
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                                return true;
                            } else {
                                return mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(
                                        v, event);
                            }
                        }
                    });
                }
                
                // Tablet landscape adjustments run last, after text, sizes and padding are set.
                if (SCNCommonUtil.isTablet(mContext)
                        && SCNCommonUtil.isLandscape(mContext)) {
                    createTabletView(card, false, mViewLayout, mTextViewOriginal,
                                    mTextViewTranslated, mTextViewReverseTranslated);
                }
            }
            
            /** card background layout **/
            private RelativeLayout mRelativeLayout;
            /** card view root **/
            private View mViewRoot;
            /** cardviewlayout **/
            private View mViewLayout;
            /** edit button **/
            private ImageButton mButtonEdit;
            /** original text **/
            private TextView mTextViewOriginal;
            /** original reverse text **/
            private TextView mTextViewReverseTranslated;
            /** translated text **/
            private TextView mTextViewTranslated;
            /** favorite **/
            private ToggleButton mButtonFavorite;
            /** replay **/
            private ImageButton mButtonReplay;
            /** card menu **/
            private ImageButton mButtonCardMenu;
            /** enlarge view **/
            private View mEnlargeView;
            /** translated reverse layout **/
            private LinearLayout mLayoutTransReverse;
            /** translated reverse layout for replace **/
            private LinearLayout mLayoutBlank;
        }

        /**
         * The UNAVILABLE state returns true before the lock and audio checks, so it overrides
         * both. Otherwise editing is allowed in IDLE, INITIALIZING or IDLE_REMOTE, unless the
         * screen is locked or audio is preparing or playing. With the initial values INITIALIZING
         * and PREPRARING, this returns false until the audio state changes.
         */
        boolean isEnabledToEdit(TranslateCard card) {
            if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                return true;
            }
            boolean enabled = false;
            if (!mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE)
                    && !mCurrentState.equals(InterpreterPhoneMainActivity.State.INITIALIZING)
                    && !mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE_REMOTE)) {
            } else {
                enabled = true;
            }
            if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.LOCKED)) {
                return false;
            } else if (mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PREPRARING)
                    || mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PLAYING)) {
                return false;
            } else {
                return enabled;
            }
        }

        /**
         * Unlike editing, UNAVILABLE only sets the flag here, so a lock or active audio still
         * disables favoriting. INITIALIZING does not allow it.
         */
        boolean isEnabledToFavorite(TranslateCard card) {
            boolean enabled = false;
            if (mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE)
                    || (mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE_REMOTE))) {
                enabled = true;
            }
            // mState and mCurrentState are separate fields, and either one can enable the button.
            if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                enabled = true;
            } 
            if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.LOCKED)) {
                return false;
            } else if (mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PREPRARING)
                    || mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PLAYING)) {
                return false;
            } else {
                return enabled;
            }
        }

        /**
         * Undo is allowed only in IDLE. Audio that is playing does not block it, only audio that
         * is preparing. UNAVILABLE returns true before any check.
         */
        boolean isEnabledToUndo(TranslateCard card) {
            if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                return true;
            }
            boolean enabled = mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE);
            if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.LOCKED)) {
                return false;
            } else if (mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PREPRARING)) {
                return false;
            } else {
                return enabled;
            }
        }

        /**
         * Billing depends only on the lock state.
         */
        boolean isEnabledToBilling(NotificationCard card) {

            if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.LOCKED)) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * This uses the same rules as isEnabledToFavorite. The enlarge view shares its result with
         * the menu button.
         */
        boolean isEnabledToMenu(TranslateCard card) {
            boolean enabled = false;
            if (mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE)
                    || (mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE_REMOTE))) {
                enabled = true;
            }
            if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                enabled = true;
            }
            if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.LOCKED)) {
                return false;
            } else if (mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PREPRARING)
                    || mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PLAYING)) {
                return false;
            } else {
                return enabled;
            }
        }

        /**
         * Base holder that carries the card bound to a view. The card is null until setHoldCard is
         * called.
         */
        private abstract class ViewHolder {
            private Card mHoldCard = null;

            public Card getHoldCard() {
                return mHoldCard;
            }

            public void setHoldCard(Card holdCard) {
                mHoldCard = holdCard;
            }
        }

        /**
         * DebugCardViewHolder
         *
         */
        private class DebugCardViewHolder extends ViewHolder {

            public DebugCardViewHolder(View parent, Card card) {
                // The cast throws ClassCastException if the card is not a DebugCard.
                final DebugCard debugCard = (DebugCard) card;
                mButton = (Button) parent.findViewById(R.id.card_debugger_button);
                setCard(debugCard);
            }
            
            /**
             * Each bind replaces the click listener and the label with the card's own.
             */
            public void setCard(DebugCard card){
                mButton.setOnClickListener(card.getOnClickListener());
                mButton.setText(card.getLabelText());
            }

            Button mButton;
        }
    }

    /**
     * OnFavoriteButtonClickListener
     */
    private View.OnClickListener mOnFavoriteButtonClickListener = null;
    /**
     * OnEditButtonClickListener
     */
    private View.OnClickListener mOnEditButtonClickListener = null;
    /**
     * OnReplayButtonClickListener
     */
    private View.OnClickListener mOnReplayButtonClickListener = null;
    /**
     * OnCardMenuButtonClickListener
     */
    private View.OnClickListener mOnCardMenuButtonClickListener = null;
    /**
     * OnEnlargeViewClickListener
     */
    private View.OnClickListener mEnlargeViewClickListener = null;

    /**
     * SwipeDismissAdapter
     */
    private ManagedSwipeDismissAdapter mStageSwipeDismissAdapter = null;
    /**
     * FontSize
     */
    private int mSetFontSize  = 1;
    
    /**
    * current State.
    */
    private InterpreterPhoneMainActivity.State mCurrentState 
                        = InterpreterPhoneMainActivity.State.INITIALIZING;
    /**
    * current LockState.
    */
    private InterpreterPhoneMainActivity.LockState mCurrentLockState 
                        = InterpreterPhoneMainActivity.LockState.UNLOCKED;
    /**
    * current Mode.
    */
    private InterpreterPhoneMainActivity.Mode mCurrentMode;
    /**
    * current AudioState.
    */
    private InterpreterPhoneMainActivity.AudioState mCurrentAudioState 
                        = InterpreterPhoneMainActivity.AudioState.PREPRARING;
    /**
    * State.
    */
    private InterpreterPhoneMainActivity.State mState;
}
