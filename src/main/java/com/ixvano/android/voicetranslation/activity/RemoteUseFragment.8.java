package com.ixvano.android.voicetranslation.activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextDialogBuilder;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextLanguageSelectDialogBuilder;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.EmojiFilter;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.RemoteUseManager;
import com.ixvano.android.voicetranslation.service.ScnConnectService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class RemoteUseFragment extends Fragment implements ActivityEventDelegator {
   private CardStock mCardStock;
   private Context mContext;
   private EditTextDialogBuilder mEditTextDialogBuilder;
   private EditTextLanguageSelectDialogBuilder mLanguageSelectDialogBuilder;
   private InterpreterPhoneMainActivity.State mState;
   private InterpreterPhoneMainActivity.UiController mUiController;
   private ScnRequestParameters reqProvisionalParam;
   private InterpreterManagerBase mRemoteUseManager = null;
   private InterpreterPhoneMainActivity mInterpreterPhoneMainActivity = null;
   private StageController mStageController = null;
   private boolean isFromProv;
   private final int[] mTranslationLanguages;
   private ScnResponseParameters mAplResponseParam;
   private Intent mProvisionalIntent;
   private TextView mInputVoiceStartText;
   private TextView mInputVoiceFinishText;
   private RemoteUseCard mDeleteRemoteUseCard;
   private Dialog mEditTextDialog;

   /**
    *  Processing method of Provisional.
    */
   private void startAplConnectService() {
       ScnConnectService.shutdown();
       reqProvisionalParam = new ScnRequestParameters(mContext);
       // The gender setting is read on every call, so a change made between connects is used.
       int SelectGender = SharedPreferencesUtils.getGenderTerminal(mContext);

       // Reading mode is always 1. Recording mode is set only for the owner languages tested
       // below, and otherwise keeps the ScnRequestParameters default.
       reqProvisionalParam.setReadingMode(1);
       reqProvisionalParam.setGenderTerminal(SelectGender);
       // Languages 4 and 6 use recording mode.
       if ((mTranslationLanguages[0] == 4)
               || (mTranslationLanguages[0] == 6)) {
           reqProvisionalParam.setRecordingMode(1);
       }

       ((RemoteUseManager)mRemoteUseManager).connectApl(reqProvisionalParam);

       // The console goes to PROCESSING and the activity is told INITIALIZING before the wait
       // dialog is shown.
       updateConsole(StateDetail.PROCESSING);

       mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INITIALIZING);
       // The managed wait dialog is removed first so that showDialog builds it again with the new
       // bundle instead of reusing one built with an earlier bundle.
       getActivity().removeDialog(R.string.dialog_title_wait_message);
       getActivity().showDialog(R.string.dialog_title_wait_message, createBundle("Provisional"));
   }

   /**
    * Translating cards are removed first. The stocked card, if any, is then appended last and
    * cleared so it is added only once.
    */
   private void restoreCardsOnStage() {
       // Delete translation in progress.
       deleteTranslatingCardsOnStage();

       // If there is card information in CardStock, set it in stage.
       Card stockCard = mCardStock.getStockCard();
       if (stockCard != null) {
           mStageController.addCardAtLast(stockCard);
           mCardStock.clearStockCard();
       }
   }

   /**
    * Only the four TranslateCard subtypes are read. Any other card, including null, gives "".
    */
   private String getTextOriginal(Card card) {
       String text = "";
       if (card instanceof TranslateCard) {
           if (card instanceof FacingUseCard) {
               FacingUseCard facingCard = (FacingUseCard) card;
               text = facingCard.getTextOriginal();
           } else if (card instanceof PhraseBookCard) {
               PhraseBookCard phraseBookCard = (PhraseBookCard) card;
               text = phraseBookCard.getTextOriginal();
           } else if (card instanceof FavoritesCard) {
               FavoritesCard favoritesCard = (FavoritesCard) card;
               text = favoritesCard.getTextOriginal();
           } else if (card instanceof RemoteUseCard) {
               RemoteUseCard remoteUseCard = (RemoteUseCard) card;
               text = remoteUseCard.getTextOriginal();
           }
       }

       return text;
   }

   /**
    * Only the four TranslateCard subtypes are read. Any other card, including null, gives "".
    */
   private String getTextTranslated(Card card) {
       String text = "";
       if (card instanceof TranslateCard) {
           if (card instanceof FacingUseCard) {
               FacingUseCard facingCard = (FacingUseCard) card;
               text = facingCard.getTextTranslated();
           } else if (card instanceof PhraseBookCard) {
               PhraseBookCard phraseBookCard = (PhraseBookCard) card;
               text = phraseBookCard.getTextTranslated();
           } else if (card instanceof FavoritesCard) {
               FavoritesCard favoritesCard = (FavoritesCard) card;
               text = favoritesCard.getTextTranslated();
           } else if (card instanceof RemoteUseCard) {
               RemoteUseCard remoteUseCard = (RemoteUseCard) card;
               text = remoteUseCard.getTextTranslated();
           }
       }

       return text;
   }

   private int getSelfLang() {
       // Only the low byte of the facing preference counts. 0-3 and 6 pass through, 4, 5 and 14
       // become 4, and every other value becomes 1. For example, 0x0205 gives 5, which becomes 4.
       int lang = SharedPreferencesUtils.getFacingSelectLanguage(mContext) & 0xff;

       switch (lang) {
       case 0:
           // Fall
       case 1:
           // Fall
       case 2:
           // Fall
       case 3:
           // Fall
       case 6:
           break;
       case 4:
           // Fall
       case 5:
           // Fall
       case 14:
           lang = 4;
           break;
       default:
           lang = 1;
           break;
       }

       return lang;
   }

   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
       // This never consumes key events, so handling is left to the caller.
       return false;
   }

   /**
    * This receiver mirrors activity broadcasts into the fragment: state changes, stage language
    * overlays and remote language selection.
    */
   class StateChangeReceiver extends BroadcastReceiver {
       @Override
       public void onReceive(Context context, Intent intent) {
           String action = intent.getAction();

           if ((action != null) && action.equals(InterpreterPhoneMainActivity.ACTION_STATE_CHANGE)) {
               String state =
                       intent.getStringExtra(InterpreterPhoneMainActivity.EXTRA_CHANGED_STATE);

               // The extra is matched against each State's toString. An unmatched string leaves
               // mState unchanged, and the stage still receives it.
               if (state.equals(InterpreterPhoneMainActivity.State.INITIALIZING.toString())) {
                   mState = InterpreterPhoneMainActivity.State.INITIALIZING;
               } else if (state.equals(InterpreterPhoneMainActivity.State.IDLE.toString())) {
                   mState = InterpreterPhoneMainActivity.State.IDLE;
               } else if (state.equals(InterpreterPhoneMainActivity.State.IDLE_REMOTE.toString())) {
                   mState = InterpreterPhoneMainActivity.State.IDLE_REMOTE;
               } else if (state.equals(
                       InterpreterPhoneMainActivity.State.INPUTTING_TEXT.toString())) {
                   mState = InterpreterPhoneMainActivity.State.INPUTTING_TEXT;
               } else if (state.equals(
                       InterpreterPhoneMainActivity.State.INPUTTING_VOICE.toString())) {
                   mState = InterpreterPhoneMainActivity.State.INPUTTING_VOICE;
               } else if (state.equals(
                       InterpreterPhoneMainActivity.State.TRANSLATING.toString())) {
                   mState = InterpreterPhoneMainActivity.State.TRANSLATING;
               } else if (state.equals(InterpreterPhoneMainActivity.State.CLOSING.toString())) {
                   mState = InterpreterPhoneMainActivity.State.CLOSING;
               }
               mStageController.setState(mState);
           } else if ((action != null) && action.equals(
                   InterpreterPhoneMainActivity.ACTION_LANGUAGE_OVERLAY_STATE_CHANGE)) {
               // A missing language extra arrives as -1 and is passed to the stage unchanged.
               int ownerLanguage = intent.getIntExtra(InterpreterPhoneMainActivity.EXTRA_OWNER_LANGUAGE,
                       -1);
               int partnerLanguage =
                       intent.getIntExtra(InterpreterPhoneMainActivity.EXTRA_PARTNER_LANGUAGE, -1);
               mStageController.setStageLanguage(ownerLanguage, partnerLanguage);
           } else if ((action != null) &&
                   action.equals(InterpreterPhoneMainActivity.ACTION_LANGUAGE_STATE_CHANGE)) {
               onLanguageChanged();
           }
       }

       /**
        * The remote preference packs two languages into one int: the low byte is the owner and the
        * next byte is the partner. For example, 0x0301 gives owner 1 and partner 3. Higher bits
        * are ignored.
        */
       void onLanguageChanged() {
           int langSelect = SharedPreferencesUtils.getRemoteSelectLanguage(mContext);
           mTranslationLanguages[0] = langSelect & 0xff;
           mTranslationLanguages[1] = (langSelect >> 8) & 0xff;

           mStageController.setStageLanguage(mTranslationLanguages[0],
                   mTranslationLanguages[1]);

           // The prompt texts are chosen by the facing self language, while the text locale
           // follows the remote owner language.
           int selfLang = getSelfLang();
           // setTextLocale exists only from API 17. Older devices, or a null locale, keep the
           // previous text locale.
           if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
               Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[0]);
               if (null != locale) {
                   mInputVoiceStartText.setTextLocale(locale);
                   mInputVoiceFinishText.setTextLocale(locale);
               }
           }
           String[] startStr = mContext.getResources().getStringArray(R.array.speak_start);
           mInputVoiceStartText.setText(startStr[LanguageEnum.getSelectLanguageIndex(selfLang)]);
           String[] doneStr = mContext.getResources().getStringArray(R.array.speak_done);
           mInputVoiceFinishText.setText(doneStr[LanguageEnum.getSelectLanguageIndex(selfLang)]);
       }
   }

   class RemoteUseCardActionListener implements StageCardActionListener {
       @Override
       public void onEdit(Card card) {
           // A second edit is ignored while an event is in progress. The flag set below is cleared
           // in EnterListener.onEnter.
           if (mUiController.isEventProcessing()) {
               return;
           }
           // Start processing.
           mUiController.setEventProcessing(true);

           final RemoteUseCard editRemoteUseCard = (RemoteUseCard) card;

           // To set onclick listener to edit button.
           mEditTextDialogBuilder.setEnterButton(new EnterListener(editRemoteUseCard));

           String[] languageEntry = mContext.getResources().getStringArray(R.array.str_language_entry);

           int langIndexOwner = 0;
           int langIndexPartner = 0;

           // The card languages are matched by display string against str_language_entry. With no
           // match the index stays 0, the first entry.
           for (int ii = 0; ii < languageEntry.length; ii++) {
               if (languageEntry[ii].equals(editRemoteUseCard.getFromLanguage())) {
                   langIndexOwner = ii;
                   break;
               }
           }

           for (int ii = 0; ii < languageEntry.length; ii++) {
               if (languageEntry[ii].equals(editRemoteUseCard.getToLanguage())) {
                   langIndexPartner = ii;
                   break;
               }
           }

           int[] langList = {langIndexOwner, langIndexPartner,};

           String[] cancelBtnTxtS = mContext.getResources().getStringArray(R.array.dialog_button_cancel);
           String[] enterBtnTxtS = mContext.getResources().getStringArray(R.array.text_input_done_button);

           // Send information to be displayed on dialog.
           mEditTextDialogBuilder.setTitle(mContext.getResources().getString(
                   R.string.translation_card_target_edit_title));
           mEditTextDialogBuilder.setTextOriginal(editRemoteUseCard.getTextOriginal());
           mEditTextDialogBuilder.setTextTranslated(editRemoteUseCard.getTextTranslated());
           mEditTextDialogBuilder.setToLanguageOriginal(editRemoteUseCard.getToLanguage());
           // The button labels are indexed by the owner index, so their arrays must follow the
           // order of str_language_entry.
           mEditTextDialogBuilder.setCancelButtonText(cancelBtnTxtS[langIndexOwner]);
           mEditTextDialogBuilder.setDoneButtonText(enterBtnTxtS[langIndexOwner]);
           mEditTextDialogBuilder.setMode(mInterpreterPhoneMainActivity.getCurrentMode());

           // Create dialog object.
           Dialog editDialog = mEditTextDialogBuilder.create();
           mEditTextDialog = editDialog;
           editDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
               @Override
               public void onCancel(DialogInterface dialog) {
                   // Do nothing.
               }
           });
           editDialog.show();

           // This keeps the partner index as it was when the dialog opened, for comparison in the
           // listener.
           final int saveIndexPertner = langIndexPartner;

           mLanguageSelectDialogBuilder.setSelectedLanguageIndices(langList);
           mLanguageSelectDialogBuilder.setOnLanguageSelectedListener(
                   new EditTextLanguageSelectDialogBuilder.OnLanguageSelectedListener() {
                       @Override
                       public void onLanguageSelected(int index) {
                           // Choosing the partner already set changes nothing. Any other choice
                           // replaces only slot 1, the partner, and passes the pair to both
                           // builders.
                           if (index != saveIndexPertner) {
                               int[] array = mLanguageSelectDialogBuilder.getSelectedLanguageIndices();
                               array[1] = index;

                               mLanguageSelectDialogBuilder.setSelectedLanguageIndices(array);
                               mEditTextDialogBuilder.setLangIndices(array);
                           }
                       }

                       @Override
                       public void onLanguageIntentEditSelected(int facing, int remote) {
                           // Do nothing.
                       }
                   });
           // The language dialog builder is attached after the edit dialog is shown.
           mEditTextDialogBuilder.setEditLanguageDialogBuilder(mLanguageSelectDialogBuilder);
       }

       @Override
       public void onAdded(Card card) {
           // Do nothing.
       }

       @Override
       public void onEnlargeView(Card card) {
           // Do nothing.
       }

       @Override
       public void onPosted(Card card) {
           LogUtils.d("RemoteUseFragment", "onPosted", "START");
           LogUtils.d("RemoteUseFragment", "onPosted", "END");
       }

       @Override
       public void onSendDetail(Card card) {
           LogUtils.d("RemoteUseFragment", "onSendDetail", "START");
           LogUtils.d("RemoteUseFragment", "onSendDetail", "END");
       }

       @Override
       public void onDelete(Card card) {
           // Set card.
           if (card instanceof RemoteUseCard) {
               mDeleteRemoteUseCard = (RemoteUseCard) card;
               MessageBean msgBean = new MessageBean();
               RequestBean reqBeanSend = new RequestBean();
               msgBean.setMsgid(mDeleteRemoteUseCard.getMessageId());
               reqBeanSend.setReqmsg(msgBean);
               // The manager's request parameters are reused, with only the request info replaced.
               ScnRequestParameters param = mRemoteUseManager.getScnRequestParam();
               param.setRequestInfo(reqBeanSend);
               mRemoteUseManager.mistaken(param);
           }
       }

       @Override
       public void onMenu(Card card, View view) {
           // Do nothing.
       }

       @Override
       public void onRepeat(Card card) {
           // Do nothing.
       }
   }

   private class PartnerSelectionRoamingOutOkClickListener implements DialogInterface.OnClickListener {
       @Override
       public void onClick(DialogInterface dialog, int id) {
           // Show wait dialog.
           getActivity().removeDialog(R.string.dialog_title_wait_message);
           // The wait dialog is rebuilt with the "Confirmation" bundle before the connect service
           // starts.
           getActivity().showDialog(R.string.dialog_title_wait_message, createBundle("Confirmation"));

           startConnectService(RequestEnum.ID_AUTH_CANNOT_AT_REQUEST,true);
       }
   }

   /**
    * The button and the back/cancel path both reset the console to INITIALIZE and the state to
    * IDLE. Only the button dismisses explicitly, because a cancel has already closed the dialog.
    */
   private class PartnerSelectionRoamingOutCancelClickListener implements
           DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
       @Override
       public void onClick(DialogInterface dialog, int id) {
           dialog.dismiss();

           updateConsole(StateDetail.INITIALIZE);
           mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
       }

       @Override
       public void onCancel(DialogInterface dialog) {
           updateConsole(StateDetail.INITIALIZE);
           mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
       }
   }

   private class ServiceDescriptionRoamingOutOkClickListener implements DialogInterface.OnClickListener {
       @Override
       public void onClick(DialogInterface dialog, int id) {
           dialog.dismiss();

           // "00".equals also handles a null result, which goes to the else branch. Only "00"
           // resumes provisioning, with isFromProv set.
           if ("00".equals(mAplResponseParam.getX_Result())) {
               isFromProv = true;
               aplConnectResProcessor(mAplResponseParam);
           } else {
               updateConsole(StateDetail.INITIALIZE_DESCRIPTION);
               mInterpreterPhoneMainActivity.notifyStateChanged(
                       InterpreterPhoneMainActivity.State.IDLE_REMOTE);
               // Any other result returns the console to the description state and starts the
               // agreement flow with the intent kept in mProvisionalIntent.
               startRecAgreement(mProvisionalIntent);
           }
       }
   }

   private class ServiceDescriptionRoamingOutCancelClickListener implements
           DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
       @Override
       public void onClick(DialogInterface dialog, int id) {
           dialog.dismiss();
           // Declining the service description closes the whole activity, whether by button or by
           // cancel.
           getActivity().finish();
       }

       @Override
       public void onCancel(DialogInterface dialog) {
           getActivity().finish();
       }
   }

   public enum StateDetail {
       PROVISIONING,
       INITIALIZE,
       PROCESSING,
       CALL_INITIALIZE,
       CALL_INPUT_VOICE,
       CALL_TRANSLATING,
       CALL_TRANSLATED_VIEW_CARD,
       CALL_TERMINATION,
       INITIALIZE_DESCRIPTION
   }

   /**
    * The stock holds at most one card. Setting a card replaces the previous one, and
    * restoreCardsOnStage consumes it.
    */
   class CardStock {
       private Card mCard;

       void setStockCard(Card card) {
           mCard = card;
       }

       void clearStockCard() {
           mCard = null;
       }

       Card getStockCard() {
           return mCard;
       }
   }

   class EnterListener implements EditTextDialogBuilder.OnEnterListener {
       private final Card mCard;

       EnterListener(Card card) {
           mCard = card;
       }

       @Override
       public boolean onEnter(int[] langIndices, String text) {
           mUiController.setEventProcessing(false);
           if (mUiController.isEventProcessing()) {
               return true;
           }
           text = EmojiFilter.replaceEmoji(text);
           // Null, empty or whitespace-only text after emoji replacement shows err_9301 and
           // returns false. Other text goes to onClickEditMistalken and returns true.
           if (StringUtils.isBlank(text)) {
               judgeShowDialog(R.string.err_9301);
               return false;
           } else {
               onClickEditMistalken(text, mCard);
           }
           return true;
       }
   }

    /**
     * The default language comes from the device locale: an exact language and country match
     * first, then a language-only match, otherwise LANG_EN.
     */
    private class DefaultLanguageDispatcher {
        Map<Locale, LanguageEnum> createMap() {
            Map<Locale, LanguageEnum> map = new HashMap<Locale, LanguageEnum>();
            map.put(new Locale("ja", ""), LanguageEnum.LANG_JP);
            map.put(new Locale("en", ""), LanguageEnum.LANG_EN);
            map.put(new Locale("en", "AU"), LanguageEnum.LANG_EN_AU);
            map.put(new Locale("en", "GB"), LanguageEnum.LANG_EN_GB);
            map.put(new Locale("ko", ""), LanguageEnum.LANG_KO);
            map.put(new Locale("zh", "CN"), LanguageEnum.LANG_ZH);
            map.put(new Locale("zh", "TW"), LanguageEnum.LANG_ZH_TW);
            map.put(new Locale("fr", ""), LanguageEnum.LANG_FR);
            map.put(new Locale("pt", ""), LanguageEnum.LANG_PT);
            map.put(new Locale("de", ""), LanguageEnum.LANG_DE);
            map.put(new Locale("it", ""), LanguageEnum.LANG_IT);
            map.put(new Locale("es", ""), LanguageEnum.LANG_ES);
            map.put(new Locale("th", ""), LanguageEnum.LANG_TH);
            // Both "in" and "id" are listed because Java's Locale normalises "id" to the legacy
            // code "in".
            map.put(new Locale("in", ""), LanguageEnum.LANG_ID);
            map.put(new Locale("id", ""), LanguageEnum.LANG_ID);
            // su_ID has a country, so it sits only in the detail map. Sundanese with any other
            // country gets no match.
            map.put(new Locale("su", "ID"), LanguageEnum.LANG_ID);
            return map;
        }

        Map<Locale, LanguageEnum> buildDetailMap(Map<Locale, LanguageEnum> map) {
            Map<Locale, LanguageEnum> result = new HashMap<Locale, LanguageEnum>();
            for (Iterator<Locale> it = map.keySet().iterator(); it.hasNext();) {
                Locale key = it.next();
                String country = key.getCountry();
                if (country == null) {
                    continue;
                } else if (!country.isEmpty()) {
                    result.put(key, map.get(key));
                }
            }
            return result;
        }

        Map<Locale, LanguageEnum> buildGroupMap(Map<Locale, LanguageEnum> map) {
            Map<Locale, LanguageEnum> result = new HashMap<Locale, LanguageEnum>();
            for (Iterator<Locale> it = map.keySet().iterator(); it.hasNext();) {
                Locale key = it.next();
                String country = key.getCountry();
                if (country == null) {
                    continue;
                } else if (country.isEmpty()) {
                    result.put(key, map.get(key));
                }
            }
            return result;
        }

        LanguageEnum findSupportedLanguage(Locale locale) {
            String language = locale.getLanguage();
            String country = locale.getCountry();
            LanguageEnum priority = null;
            LanguageEnum secondly = null;

            // The maps are rebuilt on every call, so any edit to createMap applies to both passes.
            Map<Locale, LanguageEnum> map = createMap();
            Map<Locale, LanguageEnum> detailMap = buildDetailMap(map);
            Map<Locale, LanguageEnum> groupMap = buildGroupMap(map);

            // Each language and country pair appears once in the detail map, so HashMap order
            // cannot change the result. For example, en_GB gives LANG_EN_GB, en_US falls through
            // to the group entry en, and zh_HK matches neither map.
            for (Iterator<Locale> it = detailMap.keySet().iterator(); it.hasNext();) {
                Locale key = it.next();
                if (key.getLanguage().equals(language) && key.getCountry().equals(country)) {
                    priority = map.get(key);

                    break;
                }
            }

            if (priority != null) {
                return priority;
            }

            for (Iterator<Locale> it = groupMap.keySet().iterator(); it.hasNext();) {
                Locale key = it.next();
                if (key.getLanguage().equals(language)) {
                    secondly = map.get(key);

                    break;
                }
            }

            return secondly;
        }

        public LanguageEnum getDefaultLanguage() {
            LanguageEnum langEnum = findSupportedLanguage(Locale.getDefault());

            // A null result from both lookups, for example for zh_HK, falls back to LANG_EN.
            if (langEnum == null) {
                return LanguageEnum.LANG_EN;
            } else {
                return langEnum;
            }
        }
    }
}
