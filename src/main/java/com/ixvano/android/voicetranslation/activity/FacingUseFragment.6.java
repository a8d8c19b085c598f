package com.ixvano.android.voicetranslation.activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.image_translation.ImageRecognitionActivity;
import com.ixvano.android.voicetranslation.bean.FacingUseList;
import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.DsrException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.manager.FacingUseManagerStub;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.service.ScnConnectService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class FacingUseFragment extends Fragment
    implements ActivityEventDelegator {

    private Context mContext;
    private InterpreterPhoneMainActivity mMainActivity;
    private ViewHolder mHolder;

    /** ステージコントローラ */
    private StageController mStageController;

    /** 翻訳言語 */
    private final int translation_languages[];

    /** 読み上げモード */
    private int mReadingMode;

    /**
     * サービスとのインタフェースを持つ翻訳マネージャ
     */
    private InterpreterManagerBase mFacingManager;

    private boolean mIsPlayedEndSound;

    private boolean mFirstLangUse, mSecondLangUse;

    /**
     * 各Viewの画像を解除します。
     *
     * @param view 操作対象のView
     */
    private void cleanupView(View view) {

        // Viewがnullの場合はここで終了する。
        if (null == view) {
            // Null is accepted so that callers can pass findViewById results that may be null.
            return;
        }

        // ImageButton is a subclass of ImageView, so either branch clears the same drawable. The
        // ViewGroup check is separate because the two kinds of view are unrelated.
        if (view instanceof ImageButton) {
            ((ImageButton) view).setImageDrawable(null);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The child count is read once before the loop, which assumes the tree is not changed
            // during cleanup.
            for (int idx = 0, count = group.getChildCount(); idx < count; idx++) {
                cleanupView(group.getChildAt(idx));
            }
        }
    }

    /**
     * 各種Viewから画像を削除します。
     */
    private void clear() {
        // mHolder must be non-null here. The activity lookups below may return null, and
        // cleanupView accepts that.
        cleanupView(mHolder.layoutDecision);
        cleanupView(mHolder.layoutInput);
        cleanupView(mHolder.layoutMessage);
        cleanupView(mHolder.layoutStart);
        cleanupView(mHolder.layoutSwitch);
        cleanupView(mHolder.layoutTextDecision);
        cleanupView(mHolder.layoutThinking);
        cleanupView(mHolder.leftVoice);
        cleanupView(mHolder.rightVoice);
        cleanupView(mHolder.infomationText);
        cleanupView(mHolder.reTranslationText);

        cleanupView(mMainActivity.findViewById(R.id.icon_input_voice_n_l));
        cleanupView(mMainActivity.findViewById(R.id.text_input_voice_l));
        cleanupView(mMainActivity.findViewById(R.id.text_input_voice_r));
        cleanupView(mMainActivity.findViewById(R.id.icon_input_voice_n_r));
        cleanupView(mMainActivity.findViewById(R.id.icon_input_voice));
        cleanupView(mMainActivity.findViewById(R.id.parts_common_manipulator_processing_info_iv_loading));
    }

    /*
     * (非 Javadoc)
     * @see com.ixvano.android.voicetranslation.activity.ActivityEventDelegator#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        ScnDialogUtils dialogUtils = new ScnDialogUtils();

        // In lock task mode back always finishes the activity directly, without endProcess().
        if (!dialogUtils.isLockTaskMode(mMainActivity)) {
            // mInputtingFlag is a Boolean and is unboxed here, so it must be non-null before back
            // is pressed.
            if (mInputtingFlag) {
                mInputtingFlag = false;
                // Back during input only cancels the input and returns to INITIALIZING when ready,
                // or to IDLE otherwise. The screen stays open.
                if (mReadyFlag) {
                    updateConsole(FacingUseState.INITIALIZING);
                    mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INITIALIZING);
                    mHolder.reTranslationText.setText("");
                } else {
                    updateConsole(FacingUseState.IDLE);
                    mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                    mHolder.reTranslationText.setText("");
                }
            } else {
                // endProcess() runs before the activity is finished.
                endProcess(); // 処理終了
                finishActivity(true); // 本アクティビティ終了
            }
        } else {
            mMainActivity.finish();
        }
    }

    private boolean mReadyFlag;

    /** 入力中かどうか */
    private Boolean mInputtingFlag;

    private Intent mConfirmConnect;

    /** ダウンロード待ちのカード */
    private TranslateCard mWaitVoiceFileDownloadCard;

    /**
     * フラグメント一覧表示に翻訳の翻訳カード表示
     *
     * @param textOriginal 原文
     * @param textTranslated 翻訳文
     * @param textReverseTranslated 再翻訳文
     * @param isOwner 自分の翻訳メッセージかどうか
     * @param type　カードに表示するアイコンの種別
     */
    private void addTranslatedCard(
            final String messageId,
            final String textOriginal,
            final String textTranslated,
            final String textReverseTranslated,
            final boolean isOwner,
            final TranslateCard.Type type,
            final long favoritesId,
            final boolean isFavorited,
            final String sourceLang,
            final String targetLang) {
        // The reading mode is read once when the card is created, so later preference changes do
        // not alter cards already shown.
        int readingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
        // 翻訳カード
        FacingUseCard card = new FacingUseCard();
        card.setMessageId(messageId);
        card.setTextOriginal(textOriginal);
        card.setTextTranslated(textTranslated);
        card.setTextReverseTranslated(textReverseTranslated);
        card.setOwner(isOwner);
        card.setType(type);
        card.setFavoritesId(favoritesId);
        card.setFavorited(isFavorited);
        card.setReplayable(true);
        card.setFromLanguage(sourceLang);
        card.setToLanguage(targetLang);
        // Gender端末フラグ対応
        card.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(mMainActivity.getApplicationContext()));
        card.setReadingMode(readingMode);
        // Owner cards use card type 3 and other cards use 4. setResponseTextForUpdate also uses 4
        // for the cards it adds.
        int cardType = isOwner ? 3 : 4;
        card.setCardType(cardType);
        mStageController.addCardAtLast(card);
    }

    /**
     * 画像用Intentの送信
     * @param card ImageUseCard
     */
    private void sendImageRecognitionIntent(ImageUseCard card) {
        Intent intent = new Intent(getActivity(), ImageRecognitionActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is set. getActivity() must be non-null, so this may run only
        // while the fragment is attached.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ImageHistoriesId", card.getImageHistoryId());
        getActivity().startActivity(intent);
    }

    /**
     * 左言語発話.左言語としての「対面翻訳開始」要求を行う
     */
    private void utteranceLeft() {
        ScnRequestParameters scnRequestParam = null;

        // The end-sound flag is reset for each new utterance.
        mIsPlayedEndSound = false;

        // Only the left language is marked in use while the left-side talk runs. Both flags are
        // cleared again when a file download starts.
        mFirstLangUse = true;
        mSecondLangUse = false;
        scnRequestParam = setLanguage(0);
        try {
            mFacingManager.startTalk(EngineKey.FIRST, scnRequestParam);
        } catch (NetworkStateException ne) {
            // Both failure types are reported only through the error-code dialog, and the talk is
            // not retried.
            judgeShowDialog(ne.getErrorCode());
        } catch (DsrException e) {
            LogUtils.d("FacingUseFragment", "utteranceLeft", "FIRST DSREリソース不整合発生");
            judgeShowDialog(e.getErrorCode());
        }
    }

    /**
     * 右言語発話.右言語としての「対面翻訳開始」要求を行う
     */
    private void utteranceRight() {
        ScnRequestParameters scnRequestParam = null;

        mIsPlayedEndSound = false;

        // Mirror of utteranceLeft: the right side uses position 1 and EngineKey.SECOND.
        mFirstLangUse = false;
        mSecondLangUse = true;
        scnRequestParam = setLanguage(1);
        try {
            mFacingManager.startTalk(EngineKey.SECOND, scnRequestParam);
        } catch (NetworkStateException ne) {
            judgeShowDialog(ne.getErrorCode());
        } catch (DsrException e) {
            LogUtils.d("FacingUseFragment", "utteranceRight", "FIRST DSREリソース不整合発生");
            judgeShowDialog(e.getErrorCode());
        }
    }


    /**
     * 発話位置に応じて翻訳元・翻訳先言語を設定します。
     * @param position 枠位置
     * @return 言語を設定したリクエストパラメータ
     */
    private ScnRequestParameters setLanguage(int position) {
        LogUtils.d("FacingUseFragment", "setLanguage", "START");
        // The preference packs both selected languages into one int: the low byte is the first
        // index and the next byte the second. For example, 0x0305 gives translate1 = 5 and
        // translate2 = 3. Masking with 0xFF keeps each index in 0..255, so only the upper bound is
        // checked below.
        int value = SharedPreferencesUtils.getFacingSelectLanguage(getActivity().getApplicationContext());
        int translate1 = value & 0xFF;
        int translate2 = (value >> 8) & 0xFF;
        String arrays[] = mMainActivity.getResources().getStringArray(R.array.str_language_entry);

        String fromLang =  arrays[0];
        String toLang = arrays[1];
        // Position 0 (left) translates first to second, and any other position swaps the pair. An
        // index past the end of the array falls back to entry 0 or 1 on that side.
        if (position == 0) {
            fromLang =  arrays[0];
            toLang = arrays[1];
            if (translate1 < arrays.length) {
                fromLang = arrays[translate1];
            }
            if (translate2 < arrays.length) {
                toLang = arrays[translate2];
            }
        } else {
            fromLang = arrays[1];
            toLang = arrays[0];
            if (translate2 < arrays.length) {
                fromLang = arrays[translate2];
            }
            if (translate1 < arrays.length) {
                toLang = arrays[translate1];
            }
        }
        // This is the manager's own request object, not a copy, so the languages set here are what
        // isOwner() and startTalk() see afterwards. init() runs before the languages are set.
        ScnRequestParameters scnRequestParam = mFacingManager.getScnRequestParam();
        scnRequestParam.init();

        scnRequestParam.setX_FromLang(fromLang);
        scnRequestParam.setX_ToLang(toLang);
        LogUtils.d("FacingUseFragment", "setLanguage", "END");
        return scnRequestParam;
    }

    /**
     * Responseを元に  カード表示を更新する。
     * @param messages Message
     * @param type Type
     */
    private void setResponseTextForUpdate(List<MessageBean> messages, final TranslateCard.Type type) {
        FacingUseCard movedCard = null;
        for (MessageBean message : messages) {
            boolean isExist = false;
            String msgid = message.getMsgid();
            String msgtype = message.getMsgtype();
            String msgtext = message.getMsgtext();
            for (int i = 0; i < mStageController.getCountCards(); ++i) {
                Card card = mStageController.getCardAt(i);
                if (card instanceof FacingUseCard) {
                    FacingUseCard cardTemp = (FacingUseCard) card;
                    // Cards are matched on message id, and only the first card with that id is
                    // updated. A msgtype other than from, to or reverse changes only the card's
                    // type.
                    if (null != cardTemp.getMessageId() && cardTemp.getMessageId().equals(msgid)) {
                        if ("from".equals(msgtype)) {
                            cardTemp.setTextOriginal(msgtext);
                        } else if ("to".equals(msgtype)) {
                            cardTemp.setTextTranslated(msgtext);
                        } else if ("reverse".equals(msgtype)) {
                            cardTemp.setTextReverseTranslated(msgtext);
                        }
                        cardTemp.setType(type);
                        movedCard = cardTemp;
                        isExist = true;
                        break;
                    }
                }
            }

            // The new card gets card type 4, the same as a non-owner card in addTranslatedCard. No
            // message id is set on it.
            if (!isExist) {
                // 該当カードが無い場合は新規追加
                FacingUseCard card = new FacingUseCard();
                if ("from".equals(msgtype)) {
                    card.setTextOriginal(msgtext);
                } else if ("to".equals(msgtype)) {
                    card.setTextTranslated(msgtext);
                } else if ("reverse".equals(msgtype)) {
                    card.setTextReverseTranslated(msgtext);
                }
                card.setType(type);
                card.setCardType(4);
                mStageController.addCardAtLast(card);
            }

        }
        // Only the last matched card in the batch is added to history. Newly added cards are not
        // added.
        if (null != movedCard) {
            mStageController.addHistory(movedCard, false);
        }
        mStageController.notifyDataSetChanged();
        mStageController.scrollToLast();
    }

    /**
     * @return 自分のメッセージの場合にtrue
     */
    private boolean isOwner() {
        ScnRequestParameters scnRequestParam = mFacingManager.getScnRequestParam();
            // 翻訳元言語と一致しているか?
        if (scnRequestParam.getX_FromLang().equals(((LanguageBean) mFacingManager.getLanguages().get(0)).getLang())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 読み上げモード対応
     * @param facingUseList
     * @param repeat
     */
    private void setRepeatMode(FacingUseList facingUseList, boolean repeat) {
        // Reading mode 0 applies the repeat setting. Any other mode hides the speaker view and
        // leaves the repeat mode untouched.
        if (mReadingMode == 0) {
            if (repeat) {
                facingUseList.setRepeatMode(true);
            } else {
                facingUseList.setRepeatMode(false);
            }
        } else {
            facingUseList.setSpeakerView(Constants.SpeakerView.GONE);
        }
    }

    /**
     * レスポンスの言語を設定します。
     *
     * @param result レスポンスパラメータ
     */
    private void setLanguage(ScnResponseParameters result) {
        // Both indices must lie within language_entry_jp or this throws
        // ArrayIndexOutOfBoundsException. The first language is added first because isOwner()
        // reads element 0.
        int one = translation_languages[0];
        int two = translation_languages[1];
        String arrays[] = mMainActivity.getResources().getStringArray(R.array.language_entry_jp);

        String oneNativeLanguage = arrays[one];
        String twoNativeLanguage = arrays[two];

        ArrayList<LanguageBean> languages = new ArrayList<LanguageBean>();
        LanguageBean languageBean1 = new LanguageBean();
        LanguageBean languageBean2 = new LanguageBean();

        languageBean1.setLang(oneNativeLanguage);
        languages.add(languageBean1);
        languageBean2.setLang(twoNativeLanguage);
        languages.add(languageBean2);

        result.setLang(languages);
    }

    /**
     * SCN側との接続可否電文送信<br>
     *
     * @param type 接続種別
     * @return サービスを開始できた場合にtrue
     */
    private boolean startConnectService(final RequestEnum type) {
        ScnRequestParameters scnRequestParameters = new ScnRequestParameters(mContext);
        // The indices are positions in LanguageEnum.values() and must be smaller than its length.
        int one = translation_languages[0];
        int two = translation_languages[1];
        LanguageEnum[] languages = LanguageEnum.values();
        String fromLang = languages[one].Language();
        String toLang = languages[two].Language();
        scnRequestParameters.setX_FromLang(fromLang);
        scnRequestParameters.setX_ToLang(toLang);

        mConfirmConnect = new Intent(mContext, ScnConnectService.class);
        mConfirmConnect.putExtra("ConnectType", type);
        mConfirmConnect.putExtra("REQUEST_PARAM", scnRequestParameters);

        boolean result = false;

        // Any exception from startService is swallowed and reported only as false. mConfirmConnect
        // is kept even when starting fails.
        try {
            mContext.startService(mConfirmConnect);
            result = true;
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 指定されたリソースIDの名称を取得します。
     *
     * @param resourceId 名称を取得するリソースID
     * @return リソースIDの名称
     */
    private String getResourceEntryNameById(int resourceId) {
        String name = "";

        // Returns an empty string when resources are unavailable or the id is not found, and never
        // null.
        Resources res = getResources();

        if (null != res) {
            try {
                name = res.getResourceEntryName(resourceId);
            } catch (Resources.NotFoundException nfe) {
            }
        }

        return name;
    }

    /**
     * RETRY_DL is the only state this class checks here, and it forces reading mode 0 on download
     * requests.
     */
    private enum FilePlayState {
        REPLAY,
        RETRY_DL,
        DL_REPLAY,
        IDLE,
    }
    private FilePlayState mFilePlayState;

    /**
     * 音声ファイルのダウンロードを要求します。<br>
     * 接続中の場合はダウンロード待ちのカードとして保持します。
     *
     * @param mWaitVoiceFileDownloadCard 対象のカード
     * @return 再生不可またはダウンロード開始NGの場合にfalse
     */
    private boolean requestVoiceFileDownLoad( TranslateCard mWaitVoiceFileDownloadCard) {

        // A card that is not replayable is rejected before any connection check or request
        // building.
        if( !mWaitVoiceFileDownloadCard.isReplayable() ){
            return false;
        }

        boolean isConnected = true;

        // The stub always counts as not connected, so its downloads start at once. A manager of
        // any other type counts as connected, so its card is only held.
        if ( mFacingManager instanceof FacingUseManager )  {
            isConnected = ((FacingUseManager) mFacingManager).isConnecting();
        } else if (mFacingManager instanceof FacingUseManagerStub) {
            isConnected = false;
        }

        if ( !isConnected ) {
            RequestBean request = new RequestBean();

            MessageBean requestmsg = new MessageBean();
            MessageBean ttsmsg = new MessageBean();

            if (mWaitVoiceFileDownloadCard instanceof PhraseBookCard) {
                PhraseBookCard card = (PhraseBookCard) mWaitVoiceFileDownloadCard;

                requestmsg.setMsgid(card.getMessageId());
                requestmsg.setMsgtext(card.getTextOriginal());
            }else if (mWaitVoiceFileDownloadCard instanceof OmotenashiCard) {
                OmotenashiCard card = (OmotenashiCard) mWaitVoiceFileDownloadCard;

                requestmsg.setMsgid(card.getMessageId());
                requestmsg.setMsgtext(card.getTextOriginal());
            }else if (mWaitVoiceFileDownloadCard instanceof FavoritesCard) {
                FavoritesCard card = (FavoritesCard) mWaitVoiceFileDownloadCard;

                requestmsg.setMsgid(card.getMessageId());
                requestmsg.setMsgtext(card.getTextOriginal());
            }else if (mWaitVoiceFileDownloadCard instanceof FacingUseCard) {
                FacingUseCard card = (FacingUseCard) mWaitVoiceFileDownloadCard;

                requestmsg.setMsgid(card.getMessageId());
                requestmsg.setMsgtext(card.getTextTranslated());
            }else if (mWaitVoiceFileDownloadCard instanceof RemoteUseCard) {
                RemoteUseCard card = (RemoteUseCard) mWaitVoiceFileDownloadCard;

                requestmsg.setMsgid(card.getMessageId());
                requestmsg.setMsgtext(card.getTextTranslated());
            }

            requestmsg.setMsgnum("1");
            request.setReqmsg(requestmsg);

            // A separate translation message is sent only when the second language index is 6.
            // Otherwise transmsg is explicitly cleared to null.
            if (6 == translation_languages[1]) {
                MessageBean transmsg = new MessageBean();

                if (mWaitVoiceFileDownloadCard instanceof PhraseBookCard) {
                    PhraseBookCard card = (PhraseBookCard) mWaitVoiceFileDownloadCard;

                    transmsg.setMsgid(card.getMessageId());
                    transmsg.setMsgtext(card.getTextTranslated());
                }else if (mWaitVoiceFileDownloadCard instanceof OmotenashiCard) {
                    OmotenashiCard card = (OmotenashiCard) mWaitVoiceFileDownloadCard;

                    transmsg.setMsgid(card.getMessageId());
                    transmsg.setMsgtext(card.getTextTranslated());
                }else if (mWaitVoiceFileDownloadCard instanceof FavoritesCard) {
                    FavoritesCard card = (FavoritesCard) mWaitVoiceFileDownloadCard;

                    transmsg.setMsgid(card.getMessageId());
                    transmsg.setMsgtext(card.getTextTranslated());
                }else if (mWaitVoiceFileDownloadCard instanceof FacingUseCard) {
                    FacingUseCard card = (FacingUseCard) mWaitVoiceFileDownloadCard;

                    transmsg.setMsgid(card.getMessageId());
                    transmsg.setMsgtext(card.getTextTranslated());
                }else if (mWaitVoiceFileDownloadCard instanceof RemoteUseCard) {
                    RemoteUseCard card = (RemoteUseCard) mWaitVoiceFileDownloadCard;

                    transmsg.setMsgid(card.getMessageId());
                    transmsg.setMsgtext(card.getTextTranslated());
                }

                transmsg.setMsgnum("1");
                request.setTransmsg(transmsg);

            } else {
                request.setTransmsg(null);
            }

            if (mWaitVoiceFileDownloadCard instanceof PhraseBookCard) {
                PhraseBookCard card = (PhraseBookCard) mWaitVoiceFileDownloadCard;

                ttsmsg.setMsgid(card.getMessageId());
                ttsmsg.setMsgtext(card.getTextTranslated());
            }else if (mWaitVoiceFileDownloadCard instanceof OmotenashiCard) {
                OmotenashiCard card = (OmotenashiCard) mWaitVoiceFileDownloadCard;

                ttsmsg.setMsgid(card.getMessageId());
                ttsmsg.setMsgtext(card.getTextTranslated());
            }else if (mWaitVoiceFileDownloadCard instanceof FavoritesCard) {
                FavoritesCard card = (FavoritesCard) mWaitVoiceFileDownloadCard;

                ttsmsg.setMsgid(card.getMessageId());
                ttsmsg.setMsgtext(card.getTextTranslated());
            }else if (mWaitVoiceFileDownloadCard instanceof FacingUseCard) {
                FacingUseCard card = (FacingUseCard) mWaitVoiceFileDownloadCard;

                ttsmsg.setMsgid(card.getMessageId());
                ttsmsg.setMsgtext(card.getTextTranslated());
            }else if (mWaitVoiceFileDownloadCard instanceof RemoteUseCard) {
                RemoteUseCard card = (RemoteUseCard) mWaitVoiceFileDownloadCard;

                ttsmsg.setMsgid(card.getMessageId());
                ttsmsg.setMsgtext(card.getTextTranslated());
            }

            ttsmsg.setMsgnum("1");
            request.setTtsmsg(ttsmsg);

            ScnRequestParameters scnRequestParam = mFacingManager.getScnRequestParam();
            scnRequestParam.setRequestInfo(request);
            // Gender端末フラグ対応
            int genderTerminal = SharedPreferencesUtils.getGenderTerminal(mMainActivity.getApplicationContext());
            int readingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
            scnRequestParam.setGenderTerminal(genderTerminal);
            scnRequestParam.setReadingMode(readingMode);
            scnRequestParam.setX_FromLang(mWaitVoiceFileDownloadCard.getFromLanguage());
            scnRequestParam.setX_ToLang(mWaitVoiceFileDownloadCard.getToLanguage());
            // RETRY_DL forces reading mode 0 whatever the stored preference is. This must stay
            // after setReadingMode(readingMode) or the preference would win.
            if (mFilePlayState == FilePlayState.RETRY_DL) {
                scnRequestParam.setReadingMode(0);
            }

            int retval = -1;
            // A manager of any other type leaves retval at -1, so the method returns false without
            // starting a download.
            if (mFacingManager instanceof FacingUseManager) {
                retval = ((FacingUseManager) mFacingManager).startVoiceFileDownLoad(scnRequestParam);
            } else if (mFacingManager instanceof FacingUseManagerStub) {
                retval = ((FacingUseManagerStub) mFacingManager).startVoiceFileDownLoad(scnRequestParam);
            }
            if (0 != retval) {// ダウンロード開始NG
                return false ;
            }

            // Both language-use flags are cleared only after the download has actually started. A
            // failed start leaves them and the console state unchanged.
            mFirstLangUse = false;
            mSecondLangUse = false;

            updateConsole(FacingUseState.PREPARING);
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.PREPARING);

        } else {
            // The parameter shadows the field of the same name, so "this." is needed to keep the
            // card waiting while a connection is in progress. The method still returns true.
            this.mWaitVoiceFileDownloadCard = mWaitVoiceFileDownloadCard;
        }

        return true;
    }

    /**
     * 発話モード関連
     */
    private enum FacingUseState {
        INITIALIZING,
        IDLE,
        PREPARING,
        INPUTTING_VOICE,
        INPUTTING_TEXT,
        TRANSLATING,
        CLOSING,
        UNAVILABLE,
        LANGUAGE_CHANGED,
        RIGHTS_STATE_CHANGED,
        CREATE_VIEW_SETTING,
        DSR_CONNECTION_SUCCESS,
    }

}
