package com.ixvano.android.voicetranslation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.card.CallInformationCard;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import java.io.Closeable;
import java.util.Locale;

// ステージのカードを制御する。
public class StageController implements Closeable {
    private InterpreterPhoneMainActivity.State mState;
    private Context mContext = null;
    private View.OnClickListener mOnFavoriteButtonClickListener = null;
    private View.OnClickListener mOnEditButtonClickListener = null;
    private View.OnClickListener mOnReplayButtonClickListener = null;
    private View.OnClickListener mOnCardMenuButtonClickListener = null;
    private View.OnClickListener mEnlargeViewClickListener = null;
    private ManagedSwipeDismissAdapter mStageSwipeDismissAdapter = null;
    /**
     * This is the font size level passed to FontSizeMapHelper for every text view.
     */
    private int mSetFontSize = 1;
    private InterpreterPhoneMainActivity.State mCurrentState = InterpreterPhoneMainActivity.State.INITIALIZING;
    private InterpreterPhoneMainActivity.Mode mCurrentMode;

    /**
     * These dimension fields are read when the factory is constructed, so mContext must already be
     * set by then.
     */
    private class CardViewFactory {
        // カードに設定するパディング
        final int mCardPadding = (int) mContext.getResources().getDimension(R.dimen.card_spacing);
        // カードコンテンツに設定するパディング
        // Lの左、RのL、Rの右
        final int mCardContentPaddingLeft = (int) mContext.getResources()
                .getDimension(R.dimen.card_content_padding_l);
        final int mCardContentPaddingRight = (int) mContext.getResources()
                .getDimension(R.dimen.card_content_padding_r);

        private class TranslateCardViewHolder extends ViewHolder {

            private View mViewRoot;
            private View mViewLayout;
            private ImageButton mButtonEdit;
            private TextView mTextViewOriginal;
            private TextView mTextViewTranslated;
            private TextView mTextViewReverseTranslated;
            private ToggleButton mButtonFavorite;
            private ImageButton mButtonReplay;
            private LinearLayout mLayoutTransReverse;
            private View mLayoutBlank;
            private ImageButton mButtonCardMenu;
            private View mEnlargeView;

            public TranslateCardViewHolder(View view, TranslateCard card) {
                super();

                // Only TRANSLATED cards bind views. For any other type every view field stays null
                // and setCard is not run, so setCard must not be called later on such a holder.
                if (card.getTranslateType() != TranslateCard.Type.TRANSLATED) {
                    return;
                }

                mViewRoot = view;

                mViewLayout = mViewRoot.findViewById(R.id.card_translate);
                mButtonEdit = (ImageButton) mViewRoot.findViewById(R.id.card_translate_bt_edit);
                mTextViewOriginal = (TextView) mViewRoot.findViewById(R.id.card_translate_tv_trans_src);
                mTextViewTranslated = (TextView) mViewRoot.findViewById(R.id.card_translate_tv_trans_dst);
                mTextViewReverseTranslated =
                        (TextView) mViewRoot.findViewById(R.id.card_translate_tv_trans_reverse);
                mButtonFavorite = (ToggleButton) mViewRoot.findViewById(R.id.card_translate_bt_favorite);
                mButtonReplay = (ImageButton) mViewRoot.findViewById(R.id.card_translate_bt_replay);
                mLayoutTransReverse =
                        (LinearLayout) mViewRoot.findViewById(R.id.card_translate_ll_trans_reverse_layout);
                mLayoutBlank = mViewRoot.findViewById(R.id.card_translate_ll_blank);
                mButtonCardMenu = (ImageButton) mViewRoot.findViewById(R.id.card_translate_bt_card_menu);
                mEnlargeView = mViewRoot.findViewById(R.id.card_translate_enlarge_view);

                setCard(card);
            }

            public void setCard(TranslateCard card) {

                @SuppressWarnings("unused")
                int position = getCardPosition(card);

                boolean isInteractive;

                // Facing and image modes make the card deletable and undoable. Any other mode
                // turns undo off. There a non-remote card is deletable except in IDLE_REMOTE,
                // INPUTTING_VOICE or TRANSLATING, and a RemoteUseCard keeps the deletable flag it
                // already has.
                if (mCurrentMode == InterpreterPhoneMainActivity.Mode.FACING_USE) {
                    // 対面モードでカード削除可能
                    card.setDeletable(true);
                    card.setUndoable(true);
                } else if  (mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE) {
                    card.setDeletable(true);
                    card.setUndoable(true);
                } else {
                    card.setUndoable(false);

                    if(!(card instanceof RemoteUseCard)){
                        if (mState == InterpreterPhoneMainActivity.State.IDLE_REMOTE || mState == InterpreterPhoneMainActivity.State.INPUTTING_VOICE || mState == InterpreterPhoneMainActivity.State.TRANSLATING){
                            // カード削除不可
                            card.setDeletable(false);
                        }else{
                            card.setDeletable(true);
                        }
                    }
                }

                // This reads mCurrentState, while the deletable rules above read mState; the two
                // fields are kept separately.
                boolean isIdleRemote = mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                // A RemoteUseCard is interactive exactly when it is deletable, in any mode. Other
                // cards follow deletability only in REMOTE_USE mode and are otherwise always
                // interactive.
                if (card instanceof RemoteUseCard) {
                    // 削除不可のカードは操作不可
                    isInteractive = card.isDeletable();
                } else {
                    if (mCurrentMode == InterpreterPhoneMainActivity.Mode.REMOTE_USE) {
                        isInteractive = card.isDeletable();
                    } else {
                        isInteractive = true;
                    }
                }


                // setTextLocale exists only from API 17, so older devices keep the default text
                // locale. A null locale leaves the view's current one, which on a reused view may
                // be the previous card's.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Locale localeFrom = LanguageEnum.languageToLocale(card.getFromLanguage());
                    Locale localeTo = LanguageEnum.languageToLocale(card.getToLanguage());
                    if (localeFrom != null) {
                        mTextViewOriginal.setTextLocale(localeFrom);
                        // The reverse translation is shown with the source locale, like the
                        // original text.
                        mTextViewReverseTranslated.setTextLocale(localeFrom);
                    }
                    if (localeTo != null) {
                        mTextViewTranslated.setTextLocale(localeTo);
                    }
                }

                mTextViewOriginal.setText(card.getTextOriginal());
                int fromFontSize = FontSizeMapHelper.getOriginalFontSize(mSetFontSize,
                        card.getFromLanguage(), mContext);
                // DIP units mean the size does not follow the system font scale; only the
                // mSetFontSize level and the language change it.
                mTextViewOriginal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fromFontSize);

                mTextViewTranslated.setText(card.getTextTranslated());
                int toFontSize = FontSizeMapHelper.getTranslatedFontSize(mSetFontSize,
                        card.getToLanguage(), mContext);
                mTextViewTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP, toFontSize);

                String transReverse = card.getTextReverseTranslated();
                // A null or empty reverse translation hides its row and shows the blank spacer
                // instead, so the card keeps its height.
                if (transReverse == null || (transReverse.isEmpty())) {
                    mLayoutTransReverse.setVisibility(View.GONE);
                    mLayoutBlank.setVisibility(View.VISIBLE);
                } else {
                    mLayoutBlank.setVisibility(View.GONE);
                    mLayoutTransReverse.setVisibility(View.VISIBLE);

                    // The label is taken from retranslated_text at the source language's index, so
                    // the array needs an entry for every index getSelectLanguageIndex can return.
                    // The label is then prepended to the text.
                    String transLabel = mContext.getResources().getStringArray(R.array.retranslated_text)[LanguageEnum
                            .getSelectLanguageIndex(getLanguageId(card.getFromLanguage()))];

                    StringBuilder transReverseBuilder = new StringBuilder(transLabel).append(transReverse);
                    mTextViewReverseTranslated.setText(transReverseBuilder.toString());
                    int reverseFontSize = FontSizeMapHelper
                            .getReverseFontSize(mSetFontSize, mContext);
                    mTextViewReverseTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP, reverseFontSize);
                }


                // 背景設定
                mViewLayout.setBackgroundResource(0);
                // 背景設定
                if (card.isOwner()) {
                    mViewLayout.setBackgroundResource(R.drawable.bt_card_translate_l_selector);
                } else {
                    mViewLayout.setBackgroundResource(R.drawable.bt_card_translate_r_selector);
                }

                // 操作不可の時、カードを押下不可にする
                if (isInteractive) {
                    mViewLayout.setEnabled(true);
                } else {
                    // The fixed drawable replaces the selector set above, so a card that cannot be
                    // operated keeps one look whatever its view state.
                    mViewLayout.setEnabled(false);

                    if (card.isOwner()) {
                        mViewLayout.setBackgroundResource(R.drawable.parts_card_l_p);
                    } else {
                        mViewLayout.setBackgroundResource(R.drawable.parts_card_r_p);
                    }
                }

                // L,Rに応じてパディング設定を変更する
                if (card.isOwner()) {
                    mViewRoot.setPadding(0, 0, mCardPadding, 0);
                    mViewLayout.setPadding(mCardContentPaddingLeft, 0, 0, 0);
                } else {
                    mViewRoot.setPadding(mCardPadding, 0, 0, 0);
                    // The partner card's root already carries mCardPadding on its left, so the
                    // layout gets only the remainder. With card_spacing 8 and
                    // card_content_padding_l 16, the content starts 8 + 8 = 16 from the root's
                    // left edge, the same as an owner card's 0 + 16. The value goes negative if
                    // card_spacing exceeds card_content_padding_l.
                    mViewLayout.setPadding((mCardContentPaddingLeft - mCardPadding), 0, mCardContentPaddingRight, 0);
                }



                mButtonFavorite.setVisibility(View.VISIBLE);
                mButtonFavorite.setEnabled(isEnabledToFavorite(card));
                mButtonFavorite.setChecked(card.isFavorited());
                // The tag holds this holder so the shared click listener can tell which card was
                // pressed.
                mButtonFavorite.setTag(this);
                mButtonFavorite.setOnClickListener(mOnFavoriteButtonClickListener);


                // In UNAVILABLE only the backgrounds switch to the lock drawables; enabled states
                // are set separately below.
                if(mState == InterpreterPhoneMainActivity.State.UNAVILABLE){
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_lock);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_lock);
                }else{
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_selector);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_selector);
                }

                // In remote mode, edit is usable only for the user's own RemoteUseCard while
                // mCurrentState is IDLE_REMOTE and the card is interactive. The button is made
                // visible only when editing is allowed. Replay, menu and enlarge are all hidden.
                if(mCurrentMode == InterpreterPhoneMainActivity.Mode.REMOTE_USE){
                    if ((card instanceof RemoteUseCard) && (((RemoteUseCard) card).isOwner()) && isIdleRemote && isInteractive) {
                        mButtonEdit.setEnabled(isEnabledToEdit(card));
                        if(isEnabledToEdit(card)){
                            mButtonEdit.setVisibility(View.VISIBLE);
                        }
                        mButtonEdit.setTag(this);
                        mButtonEdit.setOnClickListener(mOnEditButtonClickListener);
                    }else if ((card instanceof RemoteUseCard)&&(!((RemoteUseCard) card).isOwner())){
                        mButtonEdit.setVisibility(View.GONE);
                        mButtonEdit.setEnabled(false);
                        mButtonEdit.setOnClickListener(null);
                    }else {
                        mButtonEdit.setEnabled(false);
                        mButtonEdit.setOnClickListener(null);
                    }

                    // INVISIBLE rather than GONE keeps the button's space, so the card layout does
                    // not shift between modes.
                    mButtonReplay.setVisibility(View.INVISIBLE);
                    mButtonReplay.setEnabled(false);
                    mButtonReplay.setOnClickListener(null);

                    mButtonCardMenu.setVisibility(View.INVISIBLE);
                    mButtonCardMenu.setEnabled(false);
                    mButtonCardMenu.setOnClickListener(null);

                    mEnlargeView.setVisibility(View.INVISIBLE);
                }else if(mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE){
                    // 画像モード時はボタンを無効にする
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
                    if (isInteractive) {
                        mButtonEdit.setTag(this);
                        mButtonEdit.setEnabled(isEnabledToEdit(card));
                        mButtonEdit.setOnClickListener(mOnEditButtonClickListener);
                    } else {
                        mButtonEdit.setEnabled(true);
                        mButtonEdit.setOnClickListener(null);
                    }

                    if ((card instanceof FacingUseCard) && (card.isReplayable())) {
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setTag(this);
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    }else if((card instanceof FacingUseCard) && !(card.isReplayable())){
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    }else if ((card instanceof RemoteUseCard) && (card.isReplayable())) {
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setTag(this);
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    }else if ((card instanceof RemoteUseCard) && !(card.isReplayable())) {
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    }

                    mButtonCardMenu.setVisibility(View.VISIBLE);
                    mButtonCardMenu.setEnabled(isEnabledToMenu(card));
                    mButtonCardMenu.setTag(this);
                    mButtonCardMenu.setOnClickListener(mOnCardMenuButtonClickListener);

                    mEnlargeView.setVisibility(View.VISIBLE);
                    mEnlargeView.setEnabled(isEnabledToMenu(card));
                    mEnlargeView.setTag(this);
                    // enlargeViewで、スワイプとクリック処理を調停する
                    mEnlargeView.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        @SuppressLint("ClickableViewAccessibility")
                        public boolean onTouch(View v, MotionEvent event) {
                            // DOWN marks the card layout pressed by hand and returns true, so this
                            // view keeps receiving the rest of the gesture. The swipe listener
                            // still sees the DOWN.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                mViewLayout.setPressed(true);
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                                return true;
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                mViewLayout.setPressed(false);
                                // isSwiping is read before UP is handed to the swipe listener, so
                                // the click fires only when the gesture now ending did not swipe.
                                if (!mStageSwipeDismissAdapter.mListViewTouchListener.isSwiping()) {
                                    // スワイプ中でなければクリック処理を行う
                                    mEnlargeViewClickListener.onClick(v);
                                }
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                                return true;
                            }

                            // Every other action, including MOVE and CANCEL, goes only to the
                            // swipe listener, and its result decides whether the event is
                            // consumed.
                            return mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                        }

                    });

                }
                // This runs last, so the tablet-landscape settings override everything set above.
                if (SCNCommonUtil.isTablet(mContext) && SCNCommonUtil.isLandscape(mContext)) {
                    createTabletView(card, true, mViewLayout, mTextViewOriginal, mTextViewTranslated,
                            mTextViewReverseTranslated);

                }
            }
        }

        private class TranslatingCardViewHolder extends ViewHolder {
            private ImageView mImageViewOwnerTranslating;
            private ImageView mImageViewPertnerTranslating;

            public TranslatingCardViewHolder(View view, TranslateCard card) {
                super();
                // Views are bound only for TRANSLATING cards; otherwise both image fields stay
                // null.
                if (card.getTranslateType() == TranslateCard.Type.TRANSLATING) {
                    mImageViewOwnerTranslating = (ImageView) view
                            .findViewById(R.id.card_translating_iv_translating_img_l);
                    mImageViewPertnerTranslating = (ImageView) view
                            .findViewById(R.id.card_translating_iv_translating_img_r);
                    setCard(card);
                }
            }

            /**
             * The owner's indicator is on the left and the partner's on the right. INVISIBLE keeps
             * both slots' space.
             */
            public void setCard(TranslateCard card) {
                if ( card.isOwner()) {
                    mImageViewOwnerTranslating.setVisibility(View.VISIBLE);
                    mImageViewPertnerTranslating.setVisibility(View.INVISIBLE);
                } else {
                    mImageViewOwnerTranslating.setVisibility(View.INVISIBLE);
                    mImageViewPertnerTranslating.setVisibility(View.VISIBLE);
                }
            }
        }

        private class CallInformationCardViewHolder extends ViewHolder {

            private TextView mTextViewPartnerInformation;
            private TextView mTextViewCallEvent;
            private TextView mTextViewCallEventDate;

            public CallInformationCardViewHolder(View view, CallInformationCard card) {
                super();
                // Only call start and end types bind views; any other type leaves the fields null
                // and sets nothing.
                if (card.getInformationType() == CallInformationCard.Type.CALL_START_INFORMATION
                        || card.getInformationType() == CallInformationCard.Type.CALL_END_INFORMATION) {
                    mTextViewCallEvent = (TextView) view.findViewById(R.id.card_call_infomation_tv_call_event);
                    mTextViewCallEventDate = (TextView) view.findViewById(R.id.card_call_infomation_tv_call_event_date);
                    setCard(card);
                }
            }

            @SuppressLint("ResourceAsColor")
            public void setCard(CallInformationCard card) {
                if (card.getInformationType() == CallInformationCard.Type.CALL_START_INFORMATION) {
                    int color = mContext.getResources().getColor(R.color.step4_color14);
                    mTextViewCallEvent.setText(mContext.getResources().getString(R.string.call_start_information));
                    mTextViewCallEvent.setTextColor(color);
                } else if (card.getInformationType() == CallInformationCard.Type.CALL_END_INFORMATION) {
                    int color = mContext.getResources().getColor(R.color.step4_color15);
                    mTextViewCallEvent.setText(mContext.getResources().getString(R.string.call_end_information));
                    mTextViewCallEvent.setTextColor(color);
                }
                // The date is shown for both call start and call end.
                mTextViewCallEventDate.setText(card.getCallInformationDate());
            }
        }

        /**
         * Nothing in this class calls setHoldCard, so the held card is null until a caller sets
         * it.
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
    }}
