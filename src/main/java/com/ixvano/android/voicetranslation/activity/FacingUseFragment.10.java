package com.ixvano.android.voicetranslation.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupMenu;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextDialogBuilder;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextLanguageSelectDialogBuilder;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.util.ArrayList;

public class FacingUseFragment extends Fragment implements ActivityEventDelegator {

    private Context mContext;

    private InterpreterPhoneMainActivity mMainActivity;

    private InterpreterPhoneMainActivity.State mState;

    private EditTextDialogBuilder mEditTextDialogBuilder;

    private EditTextLanguageSelectDialogBuilder mLanguageSelectDialogBuilder;

    private boolean mEditOwner;

    private boolean mIntentFlag;

    PopupMenu mPopupMenu;

    private DialogCleaner mDialogCleaner;

    private InterpreterPhoneMainActivity.UiController mUiController;

    private StageController mStageController;

    class FacingUseCardActionListener implements StageCardActionListener {

        ArrayList<Integer> mCardPositionList = null;

        ArrayList<String> mCardTextOriginalList = null;

        ArrayList<String> mCardTextOriginalLanguageList = null;

        ArrayList<String> mCardTextTranslatedList = null;

        ArrayList<String> mCardTextTranslatedLanguageList = null;

        /**
         * Opens the edit dialog for a translation card. Only one card event may run at a time, so
         * a call made while another event is processing is dropped.
         */
        @Override
        public void onEdit(Card card) {

            if (!(card instanceof TranslateCard)) {
                return;
            }

            if (mUiController.isEventProcessing()) {
                return;
            }

            // Set before any dialog work. Every path that returns without showing the dialog must
            // clear it again, or later card events stay blocked.
            mUiController.setEventProcessing(true);

            if (card instanceof FacingUseCard) {
                mEditOwner = ((FacingUseCard) card).isOwner();
                mEditTextDialogBuilder.setTextOriginal(((FacingUseCard) card).getTextOriginal());
                mEditTextDialogBuilder.setTextTranslated(((FacingUseCard) card).getTextTranslated());
                mEditTextDialogBuilder.setEnterButton(new EnterListener(card));
                mEditTextDialogBuilder.setToLanguageOriginal(((FacingUseCard) card).getToLanguage());
            } else if (card instanceof RemoteUseCard) {
                // Remote, phrase book and omotenashi cards are always edited as the owner's side;
                // facing and favorites cards carry their own owner flag.
                mEditOwner = true;
                mEditTextDialogBuilder.setTextOriginal(((RemoteUseCard) card).getTextOriginal());
                mEditTextDialogBuilder.setTextTranslated(((RemoteUseCard) card).getTextTranslated());
                mEditTextDialogBuilder.setEnterButton(new EnterListener(card));
                mEditTextDialogBuilder.setToLanguageOriginal(((RemoteUseCard) card).getToLanguage());
            } else if (card instanceof PhraseBookCard) {
                mEditOwner = true;
                mEditTextDialogBuilder.setTextOriginal(((PhraseBookCard) card).getTextOriginal());
                mEditTextDialogBuilder.setTextTranslated(((PhraseBookCard) card).getTextTranslated());
                mEditTextDialogBuilder.setEnterButton(new PhraseBookEnterListener(card));
                mEditTextDialogBuilder.setToLanguageOriginal(((PhraseBookCard) card).getToLanguage());
            } else if (card instanceof OmotenashiCard) {
                mEditOwner = true;
                mEditTextDialogBuilder.setTextOriginal(((OmotenashiCard) card).getTextOriginal());
                mEditTextDialogBuilder.setTextTranslated(((OmotenashiCard) card).getTextTranslated());
                mEditTextDialogBuilder.setEnterButton(new OmotenashiPhraseBookEnterListener(card));
                mEditTextDialogBuilder.setToLanguageOriginal(((OmotenashiCard) card).getToLanguage());
            } else if (card instanceof FavoritesCard) {
                mEditOwner = ((FavoritesCard) card).isOwner();
                mEditTextDialogBuilder.setTextOriginal(((FavoritesCard) card).getTextOriginal());
                mEditTextDialogBuilder.setTextTranslated(((FavoritesCard) card).getTextTranslated());
                mEditTextDialogBuilder.setEnterButton(new FavoritesEnterListener(card));
                mEditTextDialogBuilder.setToLanguageOriginal(((FavoritesCard) card).getToLanguage());
            } else {
                // A TranslateCard of any other type opens no dialog, so the processing flag is
                // released here.
                mUiController.setEventProcessing(false);
                return;
            }

            String[] mLanguageNameArray = mContext.getResources().getStringArray(
                    R.array.str_language_entry);

            // Index 0 is the source language and index 1 is the target, both as positions in
            // str_language_entry.
            int[] mLangIndices = new int[2];

            // Without the intent flag, the card's own language names are looked up in
            // str_language_entry. A name that is not found falls back to index 0.
            if (!mIntentFlag) {
                int mBindLeftCardToIndex = 0;
                for (int index = 0; index < mLanguageNameArray.length; index++) {
                    if (mLanguageNameArray[index].equals(((TranslateCard) card).getFromLanguage())) {
                        mBindLeftCardToIndex = index;
                        break;
                    }
                }

                int mBindRightCardToIndex = 0;
                for (int index = 0; index < mLanguageNameArray.length; index++) {
                    if (mLanguageNameArray[index].equals(((TranslateCard) card).getToLanguage())) {
                        mBindRightCardToIndex = index;
                        break;
                    }
                }

                mLangIndices[0] = mBindLeftCardToIndex;
                mLangIndices[1] = mBindRightCardToIndex;
            } else {
                // low byte: source language index, next byte: target language index
                int langIndices = SharedPreferencesUtils.getFacingSelectLanguage(getActivity()
                        .getApplicationContext());
                // Only the low 16 bits are used. For example, 0x0305 gives source 5 and target 3.
                mLangIndices[0] = langIndices & 0x00FF;
                mLangIndices[1] = (langIndices & 0xFF00) >> 8;
            }

            // The done button label follows the device's default language, not the card's
            // languages.
            LanguageEnum mLeftLanguage = TelephonyInfo.getSupportedDefaultLanguage();

            int mResourceIdTitleName;

            if (mIntentFlag) {
                mResourceIdTitleName = R.string.translation_card_intent_edit_title;
            } else {
                mResourceIdTitleName = R.string.translation_card_target_edit_title;
            }

            String mTitleInputTitle = mContext.getResources().getString(mResourceIdTitleName);
            mEditTextDialogBuilder.setTitle(mTitleInputTitle);

            mEditTextDialogBuilder.setLangIndices(mLangIndices);
            mEditTextDialogBuilder.setCancelButtonText(mContext.getResources().getString(
                    R.string.dialog_button_cancel));
            String[] mTextInputButtons = mContext.getResources().getStringArray(
                    R.array.text_input_done_button);
            int mTextInputButtonIndex = LanguageEnum.getSelectLanguageIndex(mLeftLanguage.Index());
            mEditTextDialogBuilder.setDoneButtonText(mTextInputButtons[mTextInputButtonIndex]);
            mEditTextDialogBuilder.setMode(mMainActivity.getCurrentMode());
            mEditTextDialogBuilder.setState(mState);

            // The language dialog and the edit dialog are kept in step. Each selection callback
            // writes the new indices back to both builders.
            mLanguageSelectDialogBuilder.setSelectedLanguageIndices(mLangIndices);
            mLanguageSelectDialogBuilder
                    .setOnLanguageSelectedListener(new EditTextLanguageSelectDialogBuilder.OnLanguageSelectedListener() {
                        @Override
                        public void onLanguageSelected(int targetLanguage) {
                            final int[] mSelectedLanguageIndices = mLanguageSelectDialogBuilder
                                    .getSelectedLanguageIndices();
                            // A plain selection changes only the target; the source stays as it
                            // was.
                            mSelectedLanguageIndices[1] = targetLanguage;
                            mLanguageSelectDialogBuilder
                                    .setSelectedLanguageIndices(mSelectedLanguageIndices);
                            mEditTextDialogBuilder.setLangIndices(mSelectedLanguageIndices);
                        }

                        @Override
                        public void onLanguageIntentEditSelected(int leftLanguage,
                                int targetLanguage) {
                            final int[] mSelectedLanguageIndices = mLanguageSelectDialogBuilder
                                    .getSelectedLanguageIndices();
                            // An intent edit may change both the source and the target.
                            mSelectedLanguageIndices[0] = leftLanguage;
                            mSelectedLanguageIndices[1] = targetLanguage;
                            mLanguageSelectDialogBuilder
                                    .setSelectedLanguageIndices(mSelectedLanguageIndices);
                            mEditTextDialogBuilder.setLangIndices(mSelectedLanguageIndices);
                        }
                    });

            mEditTextDialogBuilder.setCard(card);
            mEditTextDialogBuilder.setIntentFlag(mIntentFlag);
            mEditTextDialogBuilder.setEditLanguageDialogBuilder(mLanguageSelectDialogBuilder);

            Dialog mDialog = mEditTextDialogBuilder.create();
            mDialogCleaner.setCurrentDialog(mDialog);

            // Both dismiss and cancel clear the intent flag, so the next edit reads the card's own
            // languages again rather than the stored preference.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mIntentFlag = false;
                    mEditTextDialogBuilder.setIntentFlag(mIntentFlag);
                }
            });

            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mIntentFlag = false;
                    mEditTextDialogBuilder.setIntentFlag(mIntentFlag);
                }
            });

            mDialog.show();
        }

        /**
         * Deleting and adding cards need no handling here.
         */
        @Override
        public void onDelete(Card card) {
        }

        @Override
        public void onAdded(Card card) {
        }

        /**
         * Remote use cards are not passed to OnPostedTask.
         */
        @Override
        public void onPosted(Card card) {
            if (card instanceof PhraseBookCard || card instanceof OmotenashiCard
                    || card instanceof FavoritesCard || card instanceof FacingUseCard
                    || card instanceof ImageUseCard) {

                new OnPostedTask().onEvent(card);
            }

        }

        /**
         * Builds the list of cards to show and opens the card's popup menu. It is guarded by the
         * same single-event flag as editing.
         */
        @Override
        public void onMenu(Card card, View anchorView) {
            if (!(card instanceof TranslateCard)) {
                return;
            }

            if (mUiController.isEventProcessing()) {
                return;
            }

            mUiController.setEventProcessing(true);

            // Rebuilt on every menu call, so they reflect the stage as it is when the menu opens.
            mCardPositionList = new ArrayList<Integer>();
            mCardTextOriginalList = new ArrayList<String>();
            mCardTextOriginalLanguageList = new ArrayList<String>();
            mCardTextTranslatedList = new ArrayList<String>();
            mCardTextTranslatedLanguageList = new ArrayList<String>();

            final int mCountCards = mStageController.getCountCards();
            final int mCardPosition = mStageController.getCardPosition(card);
            int selectedCardPosition = 0;
            // Cards pending deletion and image cards are left out, so list indices differ from
            // stage positions; mCardPositionList maps each entry back. For example, with stage [A,
            // B pending, C] and C tapped, the lists hold A and C, selectedCardPosition is 1 and
            // the position list is [0, 2].
            for (int position = 0; position < mCountCards; ++position) {
                final Card callbackCard = mStageController.getCardAt(position);
                if (callbackCard instanceof TranslateCard) {
                    final TranslateCard translateCard = (TranslateCard) callbackCard;

                    if (translateCard.isPendingToDelete()) {
                        continue;
                    }

                    if (callbackCard instanceof ImageUseCard) {
                        continue;
                    }

                    mCardPositionList.add(position);
                    mCardTextOriginalList.add(getTextOriginal(callbackCard));
                    mCardTextOriginalLanguageList.add(translateCard.getFromLanguage());
                    mCardTextTranslatedList.add(getTextTranslated(callbackCard));
                    mCardTextTranslatedLanguageList.add(translateCard.getToLanguage());

                    if (mCardPosition == position) {
                        // If the tapped card was filtered out, selectedCardPosition stays 0.
                        selectedCardPosition = mCardTextOriginalList.size() - 1;
                    }
                }
            }

            final PopupMenu mPopup = new PopupMenu(mContext, anchorView);

            // Image cards get their own menu layout.
            if (card instanceof ImageUseCard) {
                mPopup.getMenuInflater().inflate(R.menu.card_sub_menu_popup_image_use_cards,
                        mPopup.getMenu());
            } else {
                mPopup.getMenuInflater().inflate(R.menu.card_sub_menu_popup, mPopup.getMenu());
            }

            mPopup.setOnMenuItemClickListener(new OnCardMenuClickListener(card,
                    selectedCardPosition));

            mPopup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                @Override
                public void onDismiss(PopupMenu popupMenu) {
                    // mPopupMenu is cleared when the popup closes, so it refers only to a popup
                    // that has been shown and not yet dismissed.
                    mPopupMenu = null;
                }
            });

            mPopupMenu = mPopup;

            // In the UNAVILABLE state the first menu item is disabled. This depends on the item
            // order in the menu resource.
            if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                mPopup.getMenu().getItem(0).setEnabled(false);
            }

            mPopup.show();
        }

        /**
         * Launches EnlargeViewActivity with the same filtered card lists that the menu builds. The
         * processing flag is set here without first checking it.
         */
        @Override
        public void onEnlargeView(Card card) {
            if (!(card instanceof TranslateCard)) {
                return;
            }

            mUiController.setEventProcessing(true);

            final ArrayList<Integer> cardPositionList = new ArrayList<Integer>();
            final ArrayList<String> cardTextOriginalList = new ArrayList<String>();
            final ArrayList<String> cardTextOriginalLanguageList = new ArrayList<String>();
            final ArrayList<String> cardTextTranslatedList = new ArrayList<String>();
            final ArrayList<String> cardTextTranslatedLanguageList = new ArrayList<String>();

            final int countCards = mStageController.getCountCards();
            final int cardPosition = mStageController.getCardPosition(card);
            int selectedCardPosition = 0;
            // Same filter as onMenu: cards pending deletion and image cards are skipped, and
            // selectedCardPosition indexes the filtered lists.
            for (int position = 0; position < countCards; ++position) {
                final Card callbackCard = mStageController.getCardAt(position);
                if (callbackCard instanceof TranslateCard) {
                    final TranslateCard translateCard = (TranslateCard) callbackCard;

                    if (translateCard.isPendingToDelete()) {
                        continue;
                    }

                    if (callbackCard instanceof ImageUseCard) {
                        continue;
                    }

                    cardPositionList.add(position);
                    cardTextOriginalList.add(getTextOriginal(callbackCard));
                    cardTextOriginalLanguageList.add(translateCard.getFromLanguage());
                    cardTextTranslatedList.add(getTextTranslated(callbackCard));
                    cardTextTranslatedLanguageList.add(translateCard.getToLanguage());

                    if (cardPosition == position) {
                        selectedCardPosition = cardTextOriginalList.size() - 1;
                    }
                }
            }

            final Intent intent = new Intent(mContext, EnlargeViewActivity.class);
            // These extra keys must match the names EnlargeViewActivity reads.
            intent.putExtra("currentItem", selectedCardPosition);
            intent.putIntegerArrayListExtra("positionList", cardPositionList);
            intent.putStringArrayListExtra("textOriginalList", cardTextOriginalList);
            intent.putStringArrayListExtra("textOriginalLanguageList",
                    cardTextOriginalLanguageList);
            intent.putStringArrayListExtra("textTranslatedList", cardTextTranslatedList);
            intent.putStringArrayListExtra("textTranslatedLanguageList",
                    cardTextTranslatedLanguageList);

            // The result comes back through onActivityResult under request code 201.
            startActivityForResult(intent, 201);
        }

        /**
         * Only image cards have a detail to send; other cards are ignored.
         */
        @Override
        public void onSendDetail(Card card) {
            if (!(card instanceof ImageUseCard)) {
                return;
            }

            ImageUseCard imageUseCard = (ImageUseCard) card;
            sendImageRecognitionIntent(imageUseCard);
        }

    }

}
