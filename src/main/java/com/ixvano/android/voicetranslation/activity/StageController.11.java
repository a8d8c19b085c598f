package com.ixvano.android.voicetranslation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import java.io.Closeable;
import java.util.Locale;

/**
 * Binds card views to the current screen state and mode and routes their button and touch events
 * to the listeners held here.
 */
public class StageController implements Closeable {
    private InterpreterPhoneMainActivity.State mState;
    private Context mContext = null;
    private View.OnClickListener mOnFavoriteButtonClickListener = null;
    private View.OnClickListener mOnEditButtonClickListener = null;
    private View.OnClickListener mOnReplayButtonClickListener = null;
    private View.OnClickListener mOnCardMenuButtonClickListener = null;
    private View.OnClickListener mOnUndoButtonClickListener = null;
    private View.OnClickListener mEnlargeViewClickListener = null;
    private ManagedSwipeDismissAdapter mStageSwipeDismissAdapter = null;
    /**
     * Size level passed to FontSizeMapHelper for both text sizes. It starts at 1.
     */
    private int mSetFontSize = 1;
    private InterpreterPhoneMainActivity.Mode mCurrentMode;

    /**
     * Builds and binds card row views. The padding values below apply to every phrase-book style
     * card.
     */
    private class CardViewFactory {

        /**
         * Base holder that keeps the card currently bound to a row view.
         */
        private abstract class ViewHolder {
            private Card mHoldCard = null;

            public Card getHoldCard() {
                return mHoldCard;
            }

            public void setHoldCard(Card card) {
                mHoldCard = card;
            }
        }

        /**
         * Holder shared by phrase-book and favorites cards. Both use the same card_phrasebook view
         * ids.
         */
        private class PhraseBookCardViewHolder extends ViewHolder {

            private View mViewRoot;
            private View mViewLayout;
            private ImageButton mButtonEdit;
            private TextView mTextViewOriginal;
            private TextView mTextViewTranslated;
            private ToggleButton mButtonFavorite;
            private ImageButton mButtonReplay;
            private ImageButton mButtonCardMenu;
            private View mEnlargeView;
            private RelativeLayout mRelativeLayout;

            public PhraseBookCardViewHolder(final View view,
                                            final PhraseBookCard card) {

                // Only translated cards are bound. For any other type every view field stays null
                // and setCard is not called.
                if (TranslateCard.Type.TRANSLATED == card.getTranslateType()) {
                    mViewRoot = view;
                    mViewLayout = view.findViewById(R.id.card_phrasebook);
                    mRelativeLayout = (RelativeLayout) view.findViewById(R.id.card_phrasebook);
                    mButtonEdit = (ImageButton) view
                            .findViewById(R.id.card_phrasebook_bt_edit);
                    mTextViewOriginal = (TextView) view
                            .findViewById(R.id.card_phrasebook_tv_trans_src);
                    mTextViewTranslated = (TextView) view
                            .findViewById(R.id.card_phrasebook_tv_trans_dst);
                    mButtonFavorite = (ToggleButton) view
                            .findViewById(R.id.card_phrasebook_bt_favorite);
                    mButtonReplay = (ImageButton) view
                            .findViewById(R.id.card_phrasebook_bt_replay);
                    mEnlargeView = view.findViewById(R.id.card_phrasebook_enlarge_view);
                    mButtonCardMenu = (ImageButton) view
                            .findViewById(R.id.card_phrasebook_bt_card_menu);

                    setCard(card);
                }
            }

            public PhraseBookCardViewHolder(final View view,
                                            final FavoritesCard card) {

                // Same lookup as for phrase-book cards except mRelativeLayout, which
                // setCard(FavoritesCard) never uses.
                if (TranslateCard.Type.TRANSLATED == card.getTranslateType()) {
                    mViewRoot = view;
                    mViewLayout = view.findViewById(R.id.card_phrasebook);
                    mButtonEdit = (ImageButton) view
                            .findViewById(R.id.card_phrasebook_bt_edit);
                    mTextViewOriginal = (TextView) view
                            .findViewById(R.id.card_phrasebook_tv_trans_src);
                    mTextViewTranslated = (TextView) view
                            .findViewById(R.id.card_phrasebook_tv_trans_dst);
                    mButtonFavorite = (ToggleButton) view
                            .findViewById(R.id.card_phrasebook_bt_favorite);
                    mButtonReplay = (ImageButton) view
                            .findViewById(R.id.card_phrasebook_bt_replay);
                    mButtonCardMenu = (ImageButton) view
                            .findViewById(R.id.card_phrasebook_bt_card_menu);
                    mEnlargeView = view.findViewById(R.id.card_phrasebook_enlarge_view);

                    setCard(card);
                }
            }

            /**
             * Sets delete and undo flags on the card, then fills text, sizes, padding and button
             * states for the current mode and state.
             */
            public void setCard(final PhraseBookCard card) {

                getCardPosition(card);

                // Card deletable/ Undo settings
                if (mCurrentMode == InterpreterPhoneMainActivity.Mode.FACING_USE) {
                    card.setDeletable(true);
                    card.setUndoable(true);
                    mRelativeLayout.setBackgroundResource((R.drawable.bt_card_squarecard_selector));
                } else if (mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE) {
                    card.setDeletable(true);
                    card.setUndoable(true);
                    mRelativeLayout.setBackgroundResource((R.drawable.bt_card_squarecard_selector));
                } else {
                    // Outside facing and image use, cards are never undoable. They also cannot be
                    // deleted while remote idle, voice input or translation is in progress, and
                    // the pressed background marks that.
                    card.setUndoable(false);
                    if (mState == InterpreterPhoneMainActivity.State.IDLE_REMOTE ||
                            mState == InterpreterPhoneMainActivity.State.INPUTTING_VOICE ||
                            mState == InterpreterPhoneMainActivity.State.TRANSLATING) {
                        card.setDeletable(false);
                        mRelativeLayout.setBackgroundResource((R.drawable.parts_squarecard_bg_p));
                    } else {
                        card.setDeletable(true);
                        mRelativeLayout.setBackgroundResource((R.drawable.parts_squarecard_bg_n));
                    }
                }

                // Original Text and Translated Text
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Locale originLocale = LanguageEnum.languageToLocale(card.getFromLanguage());
                    Locale translatedLocale = LanguageEnum.languageToLocale(card.getToLanguage());
                    if (null != originLocale)
                        mTextViewOriginal.setTextLocale(originLocale);
                    if (null != translatedLocale) {
                        mTextViewTranslated.setTextLocale(translatedLocale);
                    }
                }
                mTextViewOriginal.setText(card.getTextOriginal());
                // Text size is in dp and depends on both the chosen size level and the language of
                // each side, so the two sides can differ.
                int originalFontSize =
                        FontSizeMapHelper.getOriginalFontSize(
                                mSetFontSize, card.getFromLanguage(), mContext);
                mTextViewOriginal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, originalFontSize);
                mTextViewTranslated.setText(card.getTextTranslated());
                int translatedFontSize =
                        FontSizeMapHelper.getTranslatedFontSize(
                                mSetFontSize, card.getToLanguage(), mContext);
                mTextViewTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP, translatedFontSize);

                // Card design settings
                mViewRoot.setPadding(mCardPadding, 0, mCardPadding, 0);
                // The root already insets by mCardPadding, so the content gets only the rest. For
                // example, content padding 24 and card padding 8 give 16 here, and the text starts
                // 24 from the root edge. The value goes negative if the content padding is smaller
                // than the card padding.
                mViewLayout.setPadding(mCardContentPaddingLeft - mCardPadding, 0, 0, 0);
                mButtonFavorite.setVisibility(View.VISIBLE);
                mButtonFavorite.setEnabled(isEnabledToFavorite(card));
                mButtonFavorite.setChecked(card.isFavorited());
                // Every button stores this holder as its tag, so the shared click listeners can
                // recover the bound card through getHoldCard().
                mButtonFavorite.setTag(this);
                mButtonFavorite.setOnClickListener(mOnFavoriteButtonClickListener);
                // In UNAVILABLE state only the drawables switch to the lock images. Enabled state
                // is set separately below.
                if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_lock);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_lock);
                } else {
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_selector);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_selector);
                }
                // In remote use, edit is GONE and takes no space. The other controls are INVISIBLE
                // and keep their space. Listeners are cleared so handlers from an earlier bind of
                // this view cannot fire.
                if (mCurrentMode == InterpreterPhoneMainActivity.Mode.REMOTE_USE) {
                    mButtonEdit.setVisibility(View.GONE);
                    mButtonEdit.setEnabled(false);
                    mButtonEdit.setOnClickListener(null);

                    mButtonReplay.setVisibility(View.INVISIBLE);
                    mButtonReplay.setEnabled(false);
                    mButtonReplay.setOnClickListener(null);

                    mButtonCardMenu.setVisibility(View.INVISIBLE);
                    mButtonCardMenu.setEnabled(false);
                    mButtonCardMenu.setOnClickListener(null);

                    mEnlargeView.setVisibility(View.INVISIBLE);
                } else if (mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE) {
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

                    if (card.isReplayable()) {
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setTag(this);
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    } else {
                        if (!card.isReplayable()) {
                            mButtonReplay.setVisibility(View.VISIBLE);
                            mButtonReplay.setEnabled(isEnabledToRepeat(card));
                            mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                        }
                    }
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
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                // The touch lands on the enlarge view, not on the card layout, so
                                // the layout's pressed look is driven by hand on down and up.
                                mViewLayout.setPressed(true);
                                // Forward the down event so the swipe listener can track the
                                // gesture from its start. Returning true keeps later events of
                                // this gesture coming to this view.
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                                return true;
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                mViewLayout.setPressed(false);
                                // A release that ends a swipe is not a click
                                if (!mStageSwipeDismissAdapter.mListViewTouchListener.isSwiping()) {
                                    mEnlargeViewClickListener.onClick(v);
                                }
                                // The up event is forwarded only after the swipe state has been
                                // read, so the click decision reflects the gesture that is just
                                // ending.
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                                return true;
                            } else {
                                // For move, cancel and other actions, the swipe listener alone
                                // decides whether the event is consumed.
                                return mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                            }
                        }
                    });
                }

                // This runs after all other binding, so whatever the tablet landscape view changes
                // is what remains for this bind.
                if (SCNCommonUtil.isTablet(mContext) && SCNCommonUtil.isLandscape(mContext)) {
                    createTabletView(card, false, mViewLayout, mTextViewOriginal, mTextViewTranslated, null);
                }
            }

            /**
             * Unlike the phrase-book variant, this sets no delete or undo flags and no background,
             * and it treats remote and image use alike.
             */
            public void setCard(final FavoritesCard card) {

                getCardPosition(card);

                // Original Text and Translated Text
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Locale originLocale = LanguageEnum.languageToLocale(card.getFromLanguage());
                    Locale translatedLocale = LanguageEnum.languageToLocale(card.getToLanguage());
                    if (null != originLocale)
                        mTextViewOriginal.setTextLocale(originLocale);
                    if (null != translatedLocale) {
                        mTextViewTranslated.setTextLocale(translatedLocale);
                    }
                }
                mTextViewOriginal.setText(card.getTextOriginal());
                int originalFontSize =
                        FontSizeMapHelper.getOriginalFontSize(
                                mSetFontSize, card.getFromLanguage(), mContext);
                mTextViewOriginal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, originalFontSize);
                mTextViewTranslated.setText(card.getTextTranslated());
                int translatedFontSize =
                        FontSizeMapHelper.getTranslatedFontSize(
                                mSetFontSize, card.getToLanguage(), mContext);
                mTextViewTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP, translatedFontSize);

                // Card design settings
                mViewRoot.setPadding(mCardPadding, 0, mCardPadding, 0);
                mViewLayout.setPadding(mCardContentPaddingLeft - mCardPadding, 0, 0, 0);
                mButtonFavorite.setVisibility(View.VISIBLE);
                mButtonFavorite.setEnabled(isEnabledToFavorite(card));
                mButtonFavorite.setChecked(card.isFavorited());
                mButtonFavorite.setTag(this);
                mButtonFavorite.setOnClickListener(mOnFavoriteButtonClickListener);
                if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_lock);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_lock);
                } else {
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_selector);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_selector);
                }
                // Both remote and image use hide edit and disable replay, menu and enlarge.
                if (mCurrentMode == InterpreterPhoneMainActivity.Mode.REMOTE_USE
                        || mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE) {
                    mButtonEdit.setVisibility(View.GONE);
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
                    mButtonEdit.setEnabled(isEnabledToRepeat(card));
                    mButtonEdit.setTag(this);
                    mButtonEdit.setOnClickListener(mOnEditButtonClickListener);

                    if (card.isReplayable()) {
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setTag(this);
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    } else {
                        if (!card.isReplayable()) {
                            mButtonReplay.setVisibility(View.VISIBLE);
                            mButtonReplay.setEnabled(true);
                            mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                        }
                    }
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
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                mViewLayout.setPressed(true);
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                                return true;
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                mViewLayout.setPressed(false);
                                // A release that ends a swipe is not a click
                                if (!mStageSwipeDismissAdapter.mListViewTouchListener.isSwiping()) {
                                    mEnlargeViewClickListener.onClick(v);
                                }
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                                return true;
                            } else {
                                return mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                            }
                        }
                    });
                }

                if (SCNCommonUtil.isTablet(mContext) && SCNCommonUtil.isLandscape(mContext)) {
                    createTabletView(card, false, mViewLayout, mTextViewOriginal, mTextViewTranslated, null);
                }
            }
        }

        /**
         * Holder for the row shown in place of a removed card, carrying only the undo button.
         */
        private class UndoCardViewHolder extends ViewHolder {

            private final Button mButtonUndo;

            public UndoCardViewHolder(final View view, final TranslateCard card) {

                mButtonUndo = (Button) view.findViewById(R.id.card_undo_bt_undo);

                setCard(card);
            }

            public void setCard(final TranslateCard card) {

                getCardPosition(card);

                // Undo
                mButtonUndo.setTag(this);
                // Whether undo is allowed is decided per card each time the row is bound.
                mButtonUndo.setEnabled(isEnabledToUndo(card));
                mButtonUndo.setOnClickListener(mOnUndoButtonClickListener);
            }
        }

        /**
         * Horizontal padding on both sides of each card root.
         */
        final int mCardPadding;
        /**
         * Left inset of card content measured from the root edge. It includes mCardPadding.
         */
        final int mCardContentPaddingLeft;
    }

}
