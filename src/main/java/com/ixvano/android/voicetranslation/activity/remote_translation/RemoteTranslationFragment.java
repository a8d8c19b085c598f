/*
 * Runs the screen for a translated phone call: it sends the user's speech, text and stock phrases
 * to the peer through the host's RemoteTranslationInterface and turns server responses into screen
 * updates. Responses arrive as EventBus events; each handler runs update() to merge the response
 * into the shared State and then present() to redraw buttons, dialogs and the child fragment in
 * main_content. Received messages are grouped by message id into Phrase records and saved to a
 * Realm history through the DAO, and present() posts a sticky OnUpdateRemoteHistoryEvent. The
 * telephony call state gates most of the logic, because update() clears the state whenever the
 * phone is not off-hook. onCreate opens Realm and builds the state, onResume and onPause register
 * and unregister on the bus, onDestroyView cancels the translating timer before dropping the
 * binding, and onDestroy closes Realm.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.ProgressDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnUpdateRemoteHistoryEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.data.RemoteTranslationSetting;
import com.ixvano.android.voicetranslation.activity.remote_translation.data.State;
import com.ixvano.android.voicetranslation.activity.remote_translation.dialog.HowToUseDialogFragment;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnProvisionStartEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnRegularRequestNotificationEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnRemoteUseErrorEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnTalkStateChangedEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.framework.RemoteTranslationInterface;
import com.ixvano.android.voicetranslation.activity.remote_translation.util.RemoteTranslationUtils;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.SupportPhraseDialog;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.EmojiFilter;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.database.dao.RemoteTranslationHistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory;
import com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.FragmentRemoteTranslationBinding;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 遠隔通訳で利用するフラグメント
 */
public class RemoteTranslationFragment extends Fragment {

    /**
     * このクラスのタグ名
     */
    private static final String CLASS_NAME = "RemoteTranslationFragment";

    /**
     * リモートに発声させるPhrase
     */
    private class SentTextPhrase {

        /**
         * 送信した原文
         */
        private String original;

        /**
         * 送信した翻訳文
         */
        private String translated;

        /**
         * コンストラクタ
         *
         * @param original      Phaseのオリジナル
         * @param translated    Phaseの翻訳後
         */
        private SentTextPhrase(String original, String translated) {
            // Both strings are kept as given. parseMessage later compares an incoming "to" text
            // with translated using equals, and when they match it takes original from this pair.
            this.original = original;
            this.translated = translated;
        }
    }

    /**
     * Phraseデータ管理情報
     */
    private static class Phrase {

        /**
         * Phaseのid
         */
        private String id;
        /**
         * Phaseの種類No
         */
        private String typeNo;
        /**
         * FromLanguageのIndex
         */
        private int fromLanguageIndex = -1;
        /**
         * ToLanguageのIndex
         */
        private int toLanguageIndex = -1;
        /**
         * オリジナル
         */
        private String original;
        /**
         * 翻訳後
         */
        private String translated;
        /**
         * 逆翻訳後
         */
        private String reTranslated = "";
        /**
         * 自身フラグ
         */
        private boolean own;

        /**
         * Prints every field. Used only for debug output.
         */
        @Override
        public String toString() {
            return "RemoteTranslationFragment.Phrase(id=" + id +", typeNo=" + typeNo + ", fromLanguageIndex=" + fromLanguageIndex + ", toLanguageIndex=" + toLanguageIndex + ", original=" + original + ", translated=" + translated + ", reTranslated=" + reTranslated + ", own=" + own + ")";
        }

        /**
         * コンストラクタ
         *
         * @param id            Phaseのid
         * @param senderType    発話者
         */
        private Phrase(String id, String senderType) {
            // The id must contain at least one underscore, because typeNo is its second
            // underscore-separated segment and indexing [1] throws otherwise. Example: id "a_1_b"
            // with senderType "1" gives typeNo "1" and own true; with senderType "2", own is
            // false.
            this.id = id;
            this.typeNo = id.split("_")[1];
            own = senderType.equals(typeNo);
        }

        /**
         * 言語のセット
         *
         * @param fromLanguage  リクエスト言語
         * @param toLanguage    レスポンス言語
         */
        private void setLanguage(LanguageEnum fromLanguage, LanguageEnum toLanguage) {
            // An own phrase keeps the session direction, and a peer's phrase swaps it. Example:
            // with fromLanguage ja and toLanguage en, an own phrase gets from=ja, to=en, while a
            // peer phrase gets from=en, to=ja.
            this.fromLanguageIndex = own ? fromLanguage.Index() : toLanguage.Index();
            this.toLanguageIndex = own ? toLanguage.Index() : fromLanguage.Index();
        }

        /**
         * 正しい種類のPhaseかチェックする
         *
         * @return 正しい場合true
         */
        private boolean checkValidate() {
            // Both indexes start at -1, so this fails until setLanguage has run. An own phrase
            // also needs a non-empty reTranslated, which starts as "", so it stays invalid until a
            // "reverse" message fills it; a peer phrase is valid once "from" and "to" are set.
            return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(typeNo)
                    && fromLanguageIndex >= 0 && toLanguageIndex >= 0
                    && !TextUtils.isEmpty(original) && !TextUtils.isEmpty(translated)
                    && (!own || !TextUtils.isEmpty(reTranslated));
        }
    }

    /**
     * bundle key 呼出区分
     */
    private static final String ARG_KEY_CALLED_FLAG = "ARG_KEY_CALLED_FLAG";

    /**
     * bundle key 翻訳元言語
     */
    private static final String ARG_KEY_FROM_LANGUAGE = "ARG_KEY_FROM_LANGUAGE";

    /**
     * bundle key 翻訳先言語
     */
    private static final String ARG_KEY_TO_LANGUAGE = "ARG_KEY_TO_LANGUAGE";

    /**
     * 履歴キー
     */
    private static final String KEY_HISTORY = "KEY_HISTORY";

    /**
     * テキスト入力枠ID.
     */
    private static final int EDIT_BOX_ID = 1;

    /**
     * コンテキスト
     */
    private Context context;

    /**
     * データバインディングクラス
     */
    private FragmentRemoteTranslationBinding binding;

    /**
     * インターフェース
     */
    private RemoteTranslationInterface remoteTranslationInterface;

    /**
     * POPUPメニュー
     */
    private PopupWindow menuPopup;

    /**
     * eventBus
     */
    private EventBus eventBus;

    /**
     * 状態
     */
    private State state;

    /**
     * 設定情報
     */
    private RemoteTranslationSetting setting;

    /**
     * popupView
     */
    private View popupView;
    /**
     * 呼び出しフラグ
     * 真：発信
     * 偽：着信
     */
    private boolean called = false;
    /**
     * 翻訳元言語
     */
    private String fromLanguage = "";
    /**
     * 翻訳先言語
     */
    private String toLanguage = "";
    /**
     * realm永続情報へのアクセスインスタンス
     */
    private RemoteTranslationHistoryDAO historyDAO;
    /**
     * realmインスタンス
     */
    private Realm realm;
    /**
     * 初期化済みフラグ
     */
    private boolean isInitialized = true;

    /**
     * 説明中フラグ
     */
    private boolean isExplaining = false;

    /**
     * Holds the 5-second translating fallback. It is non-null only while that timer is pending;
     * startTranslatingTimer sets it, and both cancelTranslatingTimer and the timer's own run reset
     * it to null.
     */
    private Handler translatingHandler = null;

    /**
     * 履歴
     */
    private RemoteTranslationHistory history = null;

    /**
     * 定型文アイテムオプションダイアログ
     */
    private SupportPhraseDialog supportPhraseDialog;

    /**
     * リモートに発声させるPhrase
     */
    private List<SentTextPhrase> sentPhraseList = new ArrayList<>();
    /**
     * 透過度を変更するビュー
     */
    private List<View> alphas;

    /**
     * Passes empty language codes, so the header labels set in onViewCreated start blank until
     * present() fills them from the state.
     */
    public static RemoteTranslationFragment newInstance(boolean called) {
        return newInstance(called, "", "");
    }

    /**
     * Keeps the call direction and language codes in the arguments Bundle, which onCreate reads
     * back; arguments also survive recreation of the fragment by the framework.
     */
    public static RemoteTranslationFragment newInstance(boolean called, String fromLanguage, String toLanguage) {
        RemoteTranslationFragment fragment = new RemoteTranslationFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_KEY_CALLED_FLAG, called);
        args.putString(ARG_KEY_FROM_LANGUAGE, fromLanguage);
        args.putString(ARG_KEY_TO_LANGUAGE, toLanguage);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The interface is taken only when the host context implements it. Otherwise
     * remoteTranslationInterface stays null, and the many calls made through it assume a host that
     * does.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof RemoteTranslationInterface) {
            remoteTranslationInterface = (RemoteTranslationInterface) context;
        }
    }

    /**
     * Drops the references taken in onAttach so the host is not held after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        remoteTranslationInterface = null;
        this.context = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = EventBus.getDefault();
        state = new State();
        // The settings need the context stored in onAttach, which the fragment lifecycle runs
        // before onCreate.
        setting = new RemoteTranslationSetting(context);
        Bundle args = getArguments();
        if (args != null) {
            called = args.getBoolean(ARG_KEY_CALLED_FLAG, false);
            fromLanguage = args.getString(ARG_KEY_FROM_LANGUAGE, "");
            toLanguage = args.getString(ARG_KEY_TO_LANGUAGE, "");
        }
        // One Realm instance is opened per fragment and shared with the DAO. onDestroy closes it,
        // so DAO use must stay between these two callbacks.
        realm = Realm.getDefaultInstance();
        historyDAO = new RemoteTranslationHistoryDAO(realm);
        historyDAO.setContext(context);
        // True only on a fresh creation, so onResume sends the first-screen analytics once and not
        // again after recreation from saved state.
        isInitialized = savedInstanceState == null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRemoteTranslationBinding.inflate(inflater, container, false);
        // Views dimmed together by changeViewByState (0.2 while talking or translating, 1.0
        // otherwise) and restored in the system-error handler. The speak button is not in this
        // list, so its alpha is set separately.
        alphas = new ArrayList<>();
        alphas.add(binding.headerLayout);
        alphas.add(binding.languageSwitchingLayout);
        alphas.add(binding.mainContent);
        alphas.add(binding.btnText);
        alphas.add(binding.btnStart);
        alphas.add(binding.btnStop);
        alphas.add(binding.footerLayout);
        binding.headerBackButton.setOnClickListener(v -> onBackButtonClicked());
        binding.btnSpeak.setOnClickListener(v -> onSpeakButtonClicked());
        binding.btnText.setOnClickListener(v -> onClickTextButton());
        binding.cancelText.setOnClickListener(v -> onClickCancelText());
        binding.editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChangeEditText(hasFocus));
        // Only onTextChanged is forwarded, to the fragment method of the same name, which switches
        // the send icon's alpha between full and faded.
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                RemoteTranslationFragment.this.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.sendImage.setOnClickListener(v -> onClickSendImage());
        binding.popupClosable.setOnClickListener(v -> onPopupClosableClicked());
        binding.footerFixedphraseButton.setOnClickListener(v -> onFooterFixedPhraseButton());
        binding.footerFavoriteButton.setOnClickListener(v -> onFooterFavoriteButton());
        // Inflated with the container for layout parameters but not attached to it; onViewCreated
        // makes it the PopupWindow content and wires its how-to-use item.
        this.popupView = inflater.inflate(R.layout.popup_remote_translation_option_menu, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Start from the argument language codes; present() overwrites both labels from the state
        // once a response has arrived.
        binding.languageSwitchingLeftText.setText(RemoteTranslationUtils.getLanguage(context, fromLanguage));
        binding.languageSwitchingRightText.setText(RemoteTranslationUtils.getLanguage(context, toLanguage));
        // Sends a how-to-use explanation to the peer as an ordinary translation request. The text
        // is read in the locale of the state's from-language, so the outgoing source text matches
        // the language the request is translated from.
        this.popupView.findViewById(R.id.header_option_how_to_use_layout).setOnClickListener(v -> {
            InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackEvent("電話翻訳", "使い方を伝える");
            dismissPopup();
            // checkNetworkState returns 0 when the network check passes; otherwise it returns an
            // error string resource id that showErrorDialog displays.
            int errorShown = checkNetworkState(RequestEnum.ID_TRANSLATION_FIX_REQUEST);
            if (errorShown == 0) {
                String msgId = getMsgId();
                Locale locale = RemoteTranslationUtils.getLocale(state.getFromLanguage());
                // The Configuration object taken from the resources is changed in place. A
                // separate configuration context yields resources in the chosen locale, and the
                // object's locale is then set back to Locale.getDefault() after the string is
                // read.
                Configuration conf = context.getResources().getConfiguration();
                conf.setLocale(locale);
                Context ct = context.createConfigurationContext(conf);
                String text = ct.getResources().getString(R.string.remote_translation_how_to_use_message);
                conf.setLocale(Locale.getDefault());
                remoteTranslationInterface.translation(context, state.getSessionId(), msgId, text, false);
            } else {
                showErrorDialog(errorShown);
            }
        });
        // The popup fills the width and wraps its content height; a transparent background
        // drawable is set so the layout's own look shows.
        menuPopup = new PopupWindow(context);
        menuPopup.setContentView(popupView);
        menuPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        menuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
        // ボタン厳禁状態
        binding.btnSpeak.setEnabled(false);
        // Speak and text buttons start hidden and disabled; present() shows them only after the
        // server returns result "00".
        binding.btnSpeak.setVisibility(View.GONE);
        binding.btnText.setEnabled(false);
        binding.btnText.setVisibility(View.GONE);
        // History is unlocked only when the subscription check returns exactly 1; any other value
        // leaves the button disabled.
        if (SubscriptionUtils.checkUseHistoryPhone(context) != 1) {
            binding.footerHistoryButton.setEnabled(false);
        }
        binding.footerFixedphraseButton.setEnabled(false);
        binding.footerFavoriteButton.setEnabled(false);
        // The pre-start message differs for the caller and the receiver, following the called flag
        // from the arguments.
        int messageId = called ? R.string.txt_remote_translation_before_start_message_for_organizer
                : R.string.txt_remote_translation_before_start_message_for_receiver;
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // present() later looks for this fragment in main_content to detect the first successful
        // connection and replaces it with the history fragment.
        transaction.replace(R.id.main_content, RemoteTranslationBeforeStartFragment.newInstance(messageId));
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings are reloaded on every resume and saved again in onPause, so edits made while
        // paused are picked up.
        setting.load();
        if (isInitialized) {
            if (called) {
                InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("電話翻訳画面 - APL接続前画面（発信時）");
            } else {
                InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("電話翻訳画面 - APL接続前画面（受信時）");
            }
            isInitialized = false;
        }
        // Registering here means sticky events posted while the fragment was paused are delivered
        // now; each sticky handler removes its own event so it is processed once.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        setting.save();
        // Paired with the register call in onResume; leaving the fragment registered while paused
        // would make the bus call a paused fragment.
        eventBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer's callback redraws through the binding, so it is cancelled before the binding
        // is released.
        cancelTranslatingTimer();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setting = null;
        // Clears every sticky event on the default bus, not only the types this fragment
        // subscribes to.
        eventBus.removeAllStickyEvents();
        // Realm is closed only when still open, and the field is cleared so the closed instance is
        // not reused.
        if (realm != null && !realm.isClosed()) {
            realm.close();
            realm = null;
        }
    }

    /**
     * Runs on the main thread. The sticky event is removed first so it is not delivered again on
     * the next registration, then the response is merged and the screen redrawn.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProvisionStartEvent(OnProvisionStartEvent event) {
        eventBus.removeStickyEvent(event);
        update(event.getResponseParameters());
        present();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRemoteUseErrorEvent(OnRemoteUseErrorEvent event) {
        eventBus.removeStickyEvent(event);
        dismissDialog();
        // The event carries a string resource id, and each known id chooses its own dialog and
        // analytics screen. Any unknown id falls through to the generic OK dialog.
        if (event.getError() == R.string.dialog_message_error_run) {
            CommonDialogFragment fragment = new CommonDialogFragment();
            fragment.setMode(1);
            fragment.show(getFragmentManager(), R.string.dialog_message_error_run, null, null, 0, 0);
            InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackActivity("通話中/STARTボタン押下時(相手アプリ使用)");
        } else if (event.getError() == R.string.dialog_message_error_run_opponent) {
            CommonDialogFragment fragment = new CommonDialogFragment();
            fragment.setMode(1);
            fragment.show(getFragmentManager(), R.string.dialog_message_error_run_opponent, null, null, 0, 0);
            InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackActivity("通話中/STARTボタン押下時(相手着信電話翻訳)");
        } else if (event.getError() == R.string.dialog_message_error_system_error) {
            CommonDialogFragment fragment = new CommonDialogFragment();
            // After OK the screen returns to a connected but idle layout: normal speak look,
            // speak, text and phrase buttons disabled and dimmed to 0.2, stop still enabled, and
            // the talking and translating flags cleared.
            DialogInterface.OnClickListener listener = (dialogInterface, i) -> {
                dialogInterface.dismiss();
                setNormalView(1.0f);
                binding.btnSpeak.setEnabled(false);
                binding.btnText.setEnabled(false);
                binding.btnStop.setEnabled(true);
                binding.footerFixedphraseButton.setEnabled(false);
                binding.footerFavoriteButton.setEnabled(false);
                for (View view : alphas) {
                    view.setAlpha(1.0f);
                }
                binding.btnSpeak.setAlpha(0.2f);
                binding.btnText.setAlpha(0.2f);
                state.setTalking(false);
                state.setTranslating(false);
            };
            fragment.show(getFragmentManager(), R.string.dialog_message_error_system_error, listener, null, R.string.dialog_button_ok, 0);
            InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackActivity("通話中/STARTボタン押下時(システム障害)");
        } else if (event.getError() == R.string.err_0202_3 || event.getError() == R.string.err_0202_4) {
            CommonDialogFragment fragment = new CommonDialogFragment();
            DialogInterface.OnClickListener listener = (dialogInterface, i) -> {
                dialogInterface.dismiss();
                // Re-enables the start button after OK so the user can try to connect again; these
                // two errors are the only ones that do so.
                binding.btnStart.setEnabled(true);
            };
            fragment.show(getFragmentManager(), event.getError(), listener, null, R.string.dialog_button_ok, 0);
        } else {
            showCommonDialog(event.getError(), CommonDialogFragment.EMPTY_LISTENER);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRegularRequestNotificationEvent(OnRegularRequestNotificationEvent event) {
        // Sticky, so the event is removed before it is handled. present() runs after the switch
        // for every notice, including any not listed.
        eventBus.removeStickyEvent(event);
        Constants.Notice notice = event.getNotice();
        switch (notice) {
            case NOTICE_APL_FINISH:
                // Clearing the state makes present() treat the session as disconnected and show
                // the connection error dialog, unless isExplaining is still set.
                state.clear();
                remoteTranslationInterface.stopRegularConnection(context);
                break;
            case NOTICE_REG_REQ_ILLEGAL:
            case NOTICE_HTTP_RESP_ERROR:
            case NOTICE_RETRY_OUT:
            case NOTICE_REG_TIMEOUT:
                // For these failures isExplaining is also reset, so present() shows the connection
                // error even if a "04" waiting dialog had set the flag.
                state.clear();
                remoteTranslationInterface.stopRegularConnection(context);
                isExplaining = false;
                break;
            case NOTICE_TALK_INFO:
            case NOTICE_CALLING_RELEASE:
            case NOTICE_HOLDING:
            case NOTICE_HOLDING_RELEASE:
                // These notices carry a normal response, which is merged like any other.
                update(event.getResponse());
                break;
        }
        present();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTalkStateChangedEvent(OnTalkStateChangedEvent event) {
        final String action = event.getAction();
        switch (action) {
            case "jp.co.ixvano.action.RemoteUserStartTalk":
                // Talking makes changeViewByState show the recording animation and dim the other
                // controls.
                state.setTalking(true);
                InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackActivity("電話翻訳画面 - 入力中（音声）");
                break;
            case "jp.co.ixvano.action.RemoteUseEndTalk":
                state.setTalking(false);
                // 翻訳処理中にする
                state.setTranslating(true);
                InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackActivity("電話翻訳画面 - 翻訳処理中");
                break;
        }
        // Runs after the flags are set, so a response that already holds an own-side message
        // clears talking and translating again inside update().
        update(event.getResponse());
        present();
    }


    /**
     * 戻るボタン押下
     */
    public void onBackButtonClicked() {
        // The back arrow is ignored while talking or translating. Otherwise the host is closed
        // only when onBackPressed reports that no dialog, popup or call consumed the press.
        if (state.isTalking() || state.isTranslating()) {
            return;
        }
        if (onBackPressed()) {
            remoteTranslationInterface.close();
        }
    }


    /**
     * スピーク状態を変更する
     */
    public void onSpeakButtonClicked() {
        // The button toggles: when idle it starts a talk, when talking it stops it, and while
        // translating it is ignored.
        if (state.isTranslating()) {
            return;
        }
        int errorShown = 0;
        if (!state.isTalking()) {
            // 電話翻訳(電話)
            InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackEvent("電話翻訳", "音声入力(電話)");
            errorShown = checkNetworkState(RequestEnum.ID_START_TALK_REQUEST);
            if (errorShown == 0) {
                // Inputs are disabled before the request so repeated taps cannot send a second
                // start; the talk-state event and present() redraw them afterwards.
                binding.btnSpeak.setEnabled(false);
                binding.btnText.setEnabled(false);
                binding.footerFixedphraseButton.setEnabled(false);
                binding.footerFavoriteButton.setEnabled(false);
                remoteTranslationInterface.startTalk(context, state.getSessionId());
                // Returning here skips the error dialog; the dialog at the end is reached only
                // when the network check returned a non-zero error id.
                return;
            }
        } else {
            // 電話翻訳(電話)
            InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackEvent("電話翻訳", "音声入力終了(電話)");
            errorShown = checkNetworkState(RequestEnum.ID_END_TALK_REQUEST);
            if (errorShown == 0) {
                binding.btnSpeak.setEnabled(false);
                binding.btnText.setEnabled(false);
                binding.footerFixedphraseButton.setEnabled(false);
                binding.footerFavoriteButton.setEnabled(false);
                remoteTranslationInterface.stopTalk(context, state.getSessionId());
                return;
            }
        }
        showErrorDialog(errorShown);
    }

    /**
     * テキストアイコン押下
     */
    public void onClickTextButton() {
        // Text input works only after connection, when main_content holds the history fragment;
        // before that the tap is ignored.
        Fragment fragment;
        FragmentManager manager = getChildFragmentManager();
        fragment = manager.findFragmentById(R.id.main_content);
        if (!(fragment instanceof RemoteHistoryTranslationFragment)) {
            return;
        }
        // 電話翻訳(電話)
        InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackEvent("電話翻訳", "テキスト入力(電話)");
        InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackActivity("電話翻訳画面 - 入力中（テキスト）");
        RemoteHistoryTranslationFragment historyFragment = (RemoteHistoryTranslationFragment) fragment;
        binding.normalFooter.setVisibility(View.GONE);
        binding.inputFooter.setVisibility(View.VISIBLE);

        // Every other input is locked while the text footer is open; changeNormalMode unlocks them
        // again when input ends.
        binding.btnSpeak.setEnabled(false);
        binding.btnText.setEnabled(false);
        binding.btnStop.setEnabled(false);
        binding.footerFixedphraseButton.setEnabled(false);
        binding.footerFavoriteButton.setEnabled(false);
        binding.editText.setEnabled(true);
        historyFragment.showInputFooter();
        // The field must be focused before showSoftInput, otherwise the keyboard has no target
        // view.
        binding.editText.requestFocus();
        InputMethodManager manager2 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager2 != null) {
            manager2.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 入力キャンセルボタン押下
     */
    public void onClickCancelText() {
        // Returns to the normal footer without sending anything; the typed text is kept in the
        // box.
        changeNormalMode();
    }

    /**
     * EditTextのフォーカスが変更された
     * @param hasFocus  フォーカスを獲得したかの判断
     */
    public void onFocusChangeEditText(boolean hasFocus) {
        // Losing focus, for example by tapping elsewhere, ends text input the same way as the
        // cancel button.
        if (!hasFocus) {
            changeNormalMode();
        }
    }

    /**
     * テキスト変更イベント
     * @param sequence  シーケンス
     */
    public void onTextChanged(CharSequence sequence) {
        // The send icon looks active (1.0) only while text is present and fades to 0.3 when empty;
        // onClickSendImage separately ignores taps on an empty box.
        if (sequence.length() > 0) {
            binding.sendImage.setAlpha(1.0f);
        } else {
            binding.sendImage.setAlpha(0.3f);
        }
    }

    /**
     * テキスト送信ボタン押下
     */
    public void onClickSendImage() {
        // An empty box is ignored and the footer stays open.
        if (binding.editText.length() == 0) {
            return;
        }
        // 電話翻訳(電話)
        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("電話翻訳", "テキスト入力実行(電話)");
        // Emoji are replaced before sending. If nothing is left, no request is made, but the box
        // is still cleared and the normal footer restored.
        String text = EmojiFilter.replaceEmoji(binding.editText.getText().toString());
        if (!TextUtils.isEmpty(text)) {
            remoteTranslationInterface.translation(context, state.getSessionId(), getMsgId(), text, false);
        }
        binding.editText.setText("");
        changeNormalMode();
    }

    /**
     * ポップアップの閉じる領域押下
     */
    public void onPopupClosableClicked() {
        dismissPopup();
    }

    /**
     * 定型文ボタン押下
     */
    public void onFooterFixedPhraseButton() {
        // ボタン厳禁状態
        binding.btnSpeak.setEnabled(false);
        // All inputs are locked while the phrase panel is open; this fragment unlocks them through
        // setInputButtonsEnabled or changeNormalMode.
        binding.btnText.setEnabled(false);
        binding.btnStop.setEnabled(false);
        binding.footerFixedphraseButton.setEnabled(false);
        binding.footerFavoriteButton.setEnabled(false);

        // 電話翻訳(電話)
        InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackEvent("電話翻訳", "定型文(電話)");
        // 定型文パネルを表示する
        RemoteTranslationActivity activity = ((RemoteTranslationActivity) getActivity());
        // The host is cast to RemoteTranslationActivity, and the panel receives the session
        // languages from the state converted to LanguageEnum.
        activity.openPhrasePanel(
                LanguageEnum.langToLanguageEnum(state.getFromLanguage()),
                LanguageEnum.langToLanguageEnum(state.getToLanguage()));
    }

    /**
     * お気に入りボタン押下
     */
    public void onFooterFavoriteButton() {
        // ボタン厳禁状態
        binding.btnSpeak.setEnabled(false);
        binding.btnText.setEnabled(false);
        binding.btnStop.setEnabled(false);
        binding.footerFixedphraseButton.setEnabled(false);
        binding.footerFavoriteButton.setEnabled(false);
        // 電話翻訳(電話)
        InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackEvent("電話翻訳", "お気に入り(電話)");
        // Same lock and cast as the phrase button, but it opens the favorite panel.
        RemoteTranslationActivity activity = ((RemoteTranslationActivity) getActivity());
        // お気に入りパネルを表示する
        activity.openFavoritePanel(
                LanguageEnum.langToLanguageEnum(state.getFromLanguage()),
                LanguageEnum.langToLanguageEnum(state.getToLanguage()));
    }

    /**
     * 端末の戻るボタンが押されたときの処理。
     */
    boolean onBackPressed() {
        // Returns true only when nothing else uses the press. The checks run in order, and the
        // first one that applies consumes it: translating, open popup, support dialog, helper
        // panel, active talk, then an active or ringing call.
        if (state.isTranslating()) {
            return false;
        }
        if (dismissPopup()) {
            return false;
        }
        boolean helperOpening;
        // The support dialog handles back first; if it does not, it is dismissed and dropped, and
        // the press is still consumed.
        if (supportPhraseDialog != null && supportPhraseDialog.isShowing()) {
            if (!supportPhraseDialog.onBackPressed()) {
                supportPhraseDialog.dismiss();
                supportPhraseDialog = null;
            }
            return false;
        }
        RemoteTranslationActivity activity = ((RemoteTranslationActivity) getActivity());
        // getActivity() is null once detached, so the helper check is skipped then.
        helperOpening = activity != null && activity.isHelperOpening();
        if (helperOpening) {
            activity.closeHelper();
            return false;
        }
        if (state.isTalking()) {
            // Back during a talk acts like the speak button and sends the stop request.
            onSpeakButtonClicked();
            return false;
        }
        // While a call is off-hook or ringing, back asks for confirmation, and OK runs callFinish.
        if (getCallState() == TelephonyManager.CALL_STATE_OFFHOOK || getCallState() == TelephonyManager.CALL_STATE_RINGING) {
            showConfirmDialog(R.string.dialog_title_remote_end, callFinish, CommonDialogFragment.EMPTY_LISTENER, null,
                    R.string.dialog_button_ok, R.string.dialog_button_cancel);
            // 電話翻訳(電話)
            InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackActivity("電話翻訳画面（通話終了確認）");
            return false;
        }
        return true;
    }


    /**
     * 通話切断
     */
    private DialogInterface.OnClickListener callFinish = (dialogInterface, i) -> {
        // Polling stops in every case. If the call is still active and the session connected, a
        // disconnect is sent and the method returns. Error err_0107 shows its own dialog and
        // returns. Any other network error, or no connection, falls through to toPhone. Example:
        // off-hook but not connected goes straight to toPhone.
        dismissDialog();
        remoteTranslationInterface.stopRegularConnection(context);
        if (getCallState() == TelephonyManager.CALL_STATE_OFFHOOK || getCallState() == TelephonyManager.CALL_STATE_RINGING) {
            if (state.isAplConnected()) {
                int errorShown = checkNetworkState(RequestEnum.ID_APL_DISCON_REQUEST);
                if (errorShown == 0) {
                    remoteTranslationInterface.disconnectApl(context, state.getSessionId());
                    return;
                } else if (errorShown == R.string.err_0107) {
                    new CommonDialogFragment().show(
                            getChildFragmentManager(), R.string.v7_16d_1,
                            null, null, null, R.string.dialog_button_ok, 0);
                    return;
                }
            }
            toPhone();
        }
    };

    /**
     * 外線への通話開始
     */
    private void toPhone() {
        // ACTION_CALL_BUTTON opens the platform's dialer or in-call screen, so the user lands back
        // on the phone call.
        Intent intent = new Intent(Intent.ACTION_CALL_BUTTON);
        startActivity(intent);
    }

    /**
     * 呼び出し状態が変更されたイベント
     * TelephonyManager.CALL_STATE_IDLE
     * @param incomingNumber incomingNumber
     */
    void onCallStateChangedIdle(String incomingNumber) {
        // Once the call goes idle, the popup is closed and the whole screen is closed through the
        // host.
        dismissPopup();
        remoteTranslationInterface.close();
    }

    /**
     * 呼び出し状態が変更されたイベント
     * TelephonyManager.CALL_STATE_RINGING
     * @param incomingNumber incomingNumber
     */
    void onCallStateChangedRinging(String incomingNumber) {
        // While ringing, both start and stop are disabled and their click listeners removed, so
        // taps cannot reach connect or finish.
        binding.btnStart.setEnabled(false);
        binding.btnStart.setOnClickListener(null);
        binding.btnStop.setEnabled(false);
        binding.btnStop.setOnClickListener(null);
    }


    /**
     * 呼び出し状態が変更されたイベント
     * TelephonyManager.CALL_STATE_OFFHOOK
     * @param incomingNumber incomingNumber
     */
    void onCallStateChangedOffhook(String incomingNumber) {
        // Off-hook with a connected session only wires the stop button. Without a session, the
        // start layout is shown, and its button runs the connect request.
        if (state.isAplConnected()) {
            binding.btnStop.setEnabled(true);
            binding.btnStop.setOnClickListener(finishButtonClickListener);
        } else {
            binding.btnStart.setVisibility(View.VISIBLE);
            binding.btnStart.setEnabled(true);
            binding.btnStop.setVisibility(View.GONE);
            binding.btnSpeak.setVisibility(View.GONE);
            binding.btnText.setVisibility(View.GONE);
            binding.btnStart.setBackgroundResource(R.drawable.shape_translate_speak_selected);
            binding.txtActionState.setVisibility(View.VISIBLE);
            binding.imageActionState.setVisibility(View.GONE);
            binding.btnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 電話翻訳(電話)
                    InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackEvent("電話翻訳", "START（電話）", "button_tap");
                    // Disabled at once to block double taps; it is enabled again only when the
                    // network check fails, while on success it stays off until later responses
                    // redraw the screen.
                    binding.btnStart.setEnabled(false);
                    int errorShown = checkNetworkState(RequestEnum.ID_APL_CON_REQUEST);
                    if (errorShown == 0) {
                        // The wait dialog stays up until a later response reaches present() or an
                        // error handler, both of which dismiss dialogs.
                        showProgressDialog(R.string.dialog_title_wait_message);
                        remoteTranslationInterface.connectApl(context);
                        InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackActivity("電話翻訳画面(通信中)");
                    } else {
                        binding.btnStart.setEnabled(true);
                        showErrorDialog(errorShown);
                    }
                }
            });
        }
    }

    /**
     * テキストを送信する
     *
     * @param text 送信テキスト
     */
    public void sendTranslationText(String text) {
        // Sent with the last flag false, which is how ordinary typed text is sent elsewhere in
        // this class.
        remoteTranslationInterface.translation(context, state.getSessionId(), getMsgId(), text, false);
    }

    /**
     * 音声でリモートにテキストを送信する
     * 通訳相手に発音してもらうテキストと通訳相手の文字をセットにする
     *
     * original:送信（定型文・日本語） translated:通訳相手の言語
     * @param original      original
     * @param translated    translated
     */
    public void sendTextPhraseTest(String original, String translated) {
        // The pair is stored before the translated text is sent with the flag true. When the echo
        // later arrives with a "to" text but no "from", parseMessage matches it here to restore
        // the original and then removes the pair.
        sentPhraseList.add(new SentTextPhrase(original, translated));
        remoteTranslationInterface.translation(context, state.getSessionId(), getMsgId(), translated, true);
    }

    /**
     * 定型文アイテムオプションダイアログの表示
     * @param phrase    phrase
     */
    public void openSupportDialog(TextPhrase phrase) {
        // The dialog is kept in a field so onBackPressed can route the back key to it and drop it
        // once closed.
        LanguageEnum fromLanguage = LanguageEnum.langToLanguageEnum(state.getFromLanguage());
        LanguageEnum toLanguage = LanguageEnum.langToLanguageEnum(state.getToLanguage());
        supportPhraseDialog = new SupportPhraseDialog(getActivity(),
                phrase, "", "定型文パネル（通常定型文タブ）",
                Constants.PhrasePanelType.REMOTE, fromLanguage, toLanguage);
        supportPhraseDialog.showAtLocation(binding.mainContent, Gravity.CENTER, 0, 0);
    }

    /**
     * 情報更新
     *
     * @param responseParams 　結果情報
     */
    private synchronized void update(ScnResponseParameters responseParams) {
        // Anything other than an off-hook call, including -1 when telephony is unavailable, clears
        // the state. present() then reports a lost connection.
        if (getCallState() != TelephonyManager.CALL_STATE_OFFHOOK) {
            state.clear();
            return;
        }
        if (responseParams == null) {
            state.clear();
            return;
        }
        LogUtils.d("REMOTE_DEBUG", responseParams.toString());
        String statusCode = responseParams.getStatusCode();
        String indicator = responseParams.getXOTIndicator();
        String resultCode = responseParams.getX_Result();
        String fromLanguage = responseParams.getX_FromLang();
        String toLanguage = responseParams.getX_ToLang();
        String sessionId = responseParams.getJsessionid();
        // "all" or an empty code means the language is not fixed; languages are copied into the
        // state only when both sides are specific.
        boolean fromAll = "all".equals(fromLanguage) || "".equals(fromLanguage);
        boolean toAll = "all".equals(toLanguage) || "".equals(toLanguage);
        // Success needs HTTP "200" and result "00", "04" or "05". Example: "200" with "04" passes,
        // while "200" with "08" or "500" with "00" clears the state.
        boolean success = "200".equals(statusCode) && ("00".equals(resultCode) || "04".equals(resultCode) || "05".equals(resultCode));
        if (!success) {
            state.clear();
            return;
        }

        // From here on the session counts as connected. The result code and the raw message list
        // are kept for present().
        state.setAplConnected(true);
        state.setRequestResult(resultCode);
        state.setMessageBeanList(responseParams.getMsginfo());
        // An "Org" or "Term" indicator marks the reply to the initial connection. It sets the call
        // direction, stores the session id and starts polling with it.
        if ("Org".equals(indicator) || "Term".equals(indicator)) {
            // APL getpara
            this.called = "Org".equals(indicator);
            state.setIndicator(indicator);
            if (!fromAll && !toAll) {
                state.setFromLanguage(fromLanguage);
                state.setToLanguage(toLanguage);
            }
            state.setSessionId(sessionId);
            remoteTranslationInterface.startRegularConnection(context, sessionId);
        } else if (!TextUtils.isEmpty(responseParams.getJsessionidLP())) {
            // Http Regular
            if (!fromAll && !toAll) {
                state.setFromLanguage(fromLanguage);
                state.setToLanguage(toLanguage);
            }
            if (responseParams.getMsginfo() != null) {
                // The sender type is "1" for the organizer and "2" for the receiver. The second
                // underscore segment of a message id tells who sent it, and the first own message
                // ends talking and translating. Example: indicator "Org" and msgid "x_1_y" give
                // "1", which equals the own type. A polling reply with no messages only clears
                // translating.
                String type = "Org".equals(state.getIndicator()) ? "1" : "2";
                for (MessageBean message : responseParams.getMsginfo()) {
                    String id = message.getMsgid();
                    if (TextUtils.isEmpty(id)) {
                        continue;
                    }
                    String number = id.split("_")[1];
                    if (type.equals(number)) {
                        state.setTalking(false);
                        state.setTranslating(false);
                        break;
                    }
                }
                parseMessage(responseParams.getMsginfo());
            } else if (state.isTranslating()) {
                //  TRANSLATING
                state.setTranslating(false);
            }
        }
    }

    /**
     * 画面を更新する
     */
    private synchronized void present() {
        // Without a connection, dialogs are dismissed and the inputs locked. The err_9911 dialog,
        // whose OK closes the screen, is skipped while isExplaining marks the "04" waiting state.
        if (!state.isAplConnected()) {
            dismissDialog();
            if (!isExplaining) {
                InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("電話翻訳画面(APL接続エラー)");
                showCommonDialog(R.string.err_9911, (dialogInterface, i) -> {
                    dismissDialog();
                    remoteTranslationInterface.close();
                });
            }
            binding.btnSpeak.setEnabled(false);
            binding.btnSpeak.setAlpha(0.2f);
            binding.btnText.setEnabled(false);
            binding.btnText.setAlpha(0.2f);
            binding.btnStop.setEnabled(false);
            binding.btnStop.setAlpha(0.2f);
            binding.footerFixedphraseButton.setEnabled(false);
            binding.footerFavoriteButton.setEnabled(false);
        } else {
            // Labels now follow the languages agreed with the server, not the fragment arguments.
            binding.languageSwitchingLeftText.setText(RemoteTranslationUtils.getLanguage(context, state.getFromLanguage()));
            binding.languageSwitchingRightText.setText(RemoteTranslationUtils.getLanguage(context, state.getToLanguage()));
            if (getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
                // Result "00" while the pre-start fragment is still shown means the first
                // successful connection. The how-to-use dialog opens in the from-language, with
                // "ja" used when it is "all" or empty, and main_content is replaced, so this
                // branch runs only once.
                if (state.getRequestResult().equals("00")) {
                    FragmentManager manager = getChildFragmentManager();
                    Fragment fragment = manager.findFragmentById(R.id.main_content);
                    if (fragment != null && fragment instanceof RemoteTranslationBeforeStartFragment) {

                        HowToUseDialogFragment howToUseDialog;
                        dismissDialog();
                        String language = state.getFromLanguage();
                        if ("all".equals(language) || "".equals(language)) {
                            language = "ja";
                        }
                        howToUseDialog = HowToUseDialogFragment.newInstance(language);
                        howToUseDialog.setOnStartButtonClickEventListener(explanatoryDialogStartEvent);
                        howToUseDialog.show(getChildFragmentManager(), "dialog");
                        // サービス説明画面
                        InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackActivity("サービス説明画面（電話利用受信時）");
                        FragmentTransaction transaction = manager.beginTransaction();
                        RemoteHistoryTranslationFragment tran = new RemoteHistoryTranslationFragment();
                        transaction.replace(R.id.main_content, tran);
                        transaction.commit();
                    }
                }
                // Runs on every redraw during the call so the speak area matches the talking and
                // translating flags.
                changeViewByState();
            }
            if (state.getRequestResult() != null) {
                // Any result first clears isExplaining; only "04" sets it again.
                isExplaining = false;
                String requestResult = state.getRequestResult();

                switch (requestResult) {
                    case "00":
                        // The speak, text and stop controls appear 500 ms later through a Handler
                        // on the calling thread, which is the main thread here because all
                        // subscribers use ThreadMode.MAIN.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.btnSpeak.setEnabled(true);
                                binding.btnSpeak.setVisibility(View.VISIBLE);
                                binding.btnText.setVisibility(View.VISIBLE);
                                binding.btnStart.setVisibility(View.GONE);
                                binding.btnStop.setVisibility(View.VISIBLE);
                                binding.txtActionState.setVisibility(View.GONE);
                                binding.imageActionState.setVisibility(View.VISIBLE);

                                // The phrase button opens with either the phrase or the favorite
                                // subscription, while the favorite button needs the favorite one.
                                // Each check must return exactly 1.
                                boolean showFixPhrase = SubscriptionUtils.checkUsePhrase(context) == 1
                                        || SubscriptionUtils.checkUseFavorite(context) == 1;
                                if (showFixPhrase) {
                                    binding.footerFixedphraseButton.setEnabled(true);
                                }
                                if (SubscriptionUtils.checkUseFavorite(context) == 1) {
                                    binding.footerFavoriteButton.setEnabled(true);
                                }
                            }
                        }, 500);
                        break;
                    // "04" hides the inputs and shows a waiting progress dialog. isExplaining then
                    // stops a lost connection from also showing err_9911.
                    case "04":
                        binding.btnSpeak.setEnabled(false);
                        binding.btnSpeak.setVisibility(View.GONE);
                        binding.btnText.setEnabled(false);
                        binding.btnText.setVisibility(View.GONE);
                        binding.footerFixedphraseButton.setEnabled(false);
                        binding.footerFavoriteButton.setEnabled(false);
                        showProgressDialog(R.string.err_0001);
                        isExplaining = true;
                        InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackActivity("電話翻訳呼び出し中画面（発信側）");
                        break;
                    // "05" hides and locks the inputs like "04" but opens no dialog and leaves
                    // isExplaining cleared.
                    case "05":
                        binding.btnSpeak.setEnabled(false);
                        binding.btnSpeak.setVisibility(View.GONE);
                        binding.btnText.setEnabled(false);
                        binding.btnText.setVisibility(View.GONE);
                        binding.footerFixedphraseButton.setEnabled(false);
                        binding.footerFavoriteButton.setEnabled(false);
                        break;
                    case "08":
                        // "08" shows the system-error dialog; OK puts the start layout back with
                        // every button disabled.
                        CommonDialogFragment fragment = new CommonDialogFragment();
                        DialogInterface.OnClickListener listener = (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            // 次に進む
                            binding.btnStart.setEnabled(false);
                            binding.btnStart.setVisibility(View.VISIBLE);
                            binding.txtActionState.setVisibility(View.VISIBLE);
                            binding.btnStop.setEnabled(false);
                            binding.btnStop.setVisibility(View.GONE);
                            binding.btnSpeak.setEnabled(false);
                            binding.btnSpeak.setVisibility(View.GONE);
                            binding.btnText.setEnabled(false);
                            binding.btnText.setVisibility(View.GONE);
                            binding.footerFixedphraseButton.setEnabled(false);
                            binding.footerFavoriteButton.setEnabled(false);
                        };
                        fragment.show(getFragmentManager(), R.string.dialog_message_error_system_error, listener, null, R.string.dialog_button_ok, 0);
                        InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackActivity("通話中/STARTボタン押下時(システム障害)");
                        break;
                }
            }
            // Any own message whose id starts with "0" shows err_0204 and skips the history
            // update. Example: as receiver (type "2"), msgid "0_2_x" matches. Otherwise a sticky
            // event carries the current history, which is still null until parseMessage has saved
            // a phrase.
            List<MessageBean> msgList = state.getMessageBeanList();
            if (msgList != null) {
                boolean toast = false;
                String type = "Org".equals(state.getIndicator()) ? "1" : "2";
                for (MessageBean message : msgList) {
                    String id = message.getMsgid();
                    if (TextUtils.isEmpty(id)) {
                        continue;
                    }
                    String number = id.split("_")[1];
                    if (type.equals(number)) {
                        if (id.startsWith("0")) {
                            toast = true;
                            showErrorDialog(R.string.err_0204);
                            break;
                        }
                    }
                }
                if (!toast) {
                    eventBus.postSticky(new OnUpdateRemoteHistoryEvent(history));
                }
            }
        }
    }

    /**
     * Draws one of three looks: talking, translating or idle. The alphas views are dimmed to 0.2
     * in the first two and restored to 1.0 when idle.
     */
    private void changeViewByState() {
        float alpha = 1.0f;
        if (state.isTalking()) {
            binding.btnSpeak.setBackgroundResource(R.drawable.shape_translate_speak_selected);
            binding.txtSpeakState.setVisibility(View.VISIBLE);
            binding.imgSpeak.setVisibility(View.GONE);
            binding.btnText.setEnabled(false);
            binding.speakProgressImage.setVisibility(View.VISIBLE);
            binding.speakProgressImage.setBackgroundResource(R.drawable.bt_voice_recog_animation_japanese);
            // The background resource set just above is cast to AnimationDrawable and started, so
            // that resource must remain an animation for the cast to succeed.
            AnimationDrawable animation = (AnimationDrawable) binding.speakProgressImage.getBackground();
            animation.start();
            binding.operationSuggestiveArea.setVisibility(View.VISIBLE);
            binding.imgSpeak.setVisibility(View.GONE);
            // Talking cancels any pending fallback timer, so a new talk is not reset by the
            // previous one.
            cancelTranslatingTimer();
            alpha = 0.2f;
        } else if (state.isTranslating()) {
            binding.btnSpeak.setAlpha(0.2f);
            binding.btnSpeak.setBackgroundResource(R.drawable.button_translate_speak_selector);
            binding.txtSpeakState.setVisibility(View.GONE);
            binding.imgSpeak.setVisibility(View.VISIBLE);
            binding.btnText.setEnabled(false);
            binding.imgSpeak.setImageResource(R.drawable.translate_translation_mic);
            binding.operationSuggestiveArea.setVisibility(View.GONE);
            binding.translationInProgressLayout.setVisibility(View.VISIBLE);
            AnimationDrawable animation = (AnimationDrawable) binding.translationInProgress.getBackground();
            animation.start();
            binding.imgSpeak.setVisibility(View.VISIBLE);
            // The fallback timer returns the screen to idle if no response ends the translating
            // state within 5 seconds.
            startTranslatingTimer();
            alpha = 0.2f;
        } else {
            setNormalView(1.0f);
            binding.btnText.setEnabled(true);
            // Idle also cancels the timer, because the state it guards has already ended.
            cancelTranslatingTimer();
        }
        for (View v : alphas) {
            v.setAlpha(alpha);
        }
    }

    /**
     * Resets the speak button and progress areas to the idle look. The alpha is a parameter so
     * callers choose how the speak button appears.
     */
    private void setNormalView(float alpha) {
        binding.btnSpeak.setAlpha(alpha);
        binding.btnSpeak.setBackgroundResource(R.drawable.button_translate_speak_selector);
        binding.txtSpeakState.setVisibility(View.GONE);
        binding.imgSpeak.setVisibility(View.VISIBLE);
        binding.imgSpeak.setImageResource(R.drawable.translate_translation_mic);
        binding.operationSuggestiveArea.setVisibility(View.GONE);
        binding.translationInProgressLayout.setVisibility(View.GONE);
        binding.imgSpeak.setVisibility(View.VISIBLE);
    }

    /**
     * 切断ボタンを押下した際のイベント。
     */
    private View.OnClickListener finishButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Finishing is blocked while talking or translating; otherwise the same confirmation
            // as the back key runs callFinish on OK.
            if (state.isTalking() || state.isTranslating()) {
                return;
            }
            // 電話翻訳(電話)
            InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackEvent("電話翻訳", "通話終了");
            showConfirmDialog(R.string.dialog_title_remote_end, callFinish, CommonDialogFragment.EMPTY_LISTENER, null,
                    R.string.dialog_button_ok, R.string.dialog_button_cancel);
        }
    };

    /**
     * 使い方ダイアログのスタートボタンクリックイベントリスナー
     */
    private HowToUseDialogFragment.OnStartButtonClickEventListener explanatoryDialogStartEvent = new HowToUseDialogFragment.OnStartButtonClickEventListener() {
        @Override
        public void onClick() {
            // Starts the session view after the how-to-use dialog and wires the stop button to the
            // finish confirmation.
            binding.txtActionState.setVisibility(View.GONE);
            binding.imageActionState.setVisibility(View.VISIBLE);
            binding.btnStop.setOnClickListener(finishButtonClickListener);
            Locale locale;
            // Chooses the peer's language for the translating notice. As organizer, a
            // from-language of "ja" means the to-language is used; as receiver, a to-language of
            // "ja" means the from-language is used. Example: receiver with from "en" and to "ja"
            // gives the en locale.
            if ("Org".equals(state.getIndicator())) {
                if ("ja".equals(state.getFromLanguage())) {
                    locale = RemoteTranslationUtils.getLocale(state.getToLanguage());
                } else {
                    locale = RemoteTranslationUtils.getLocale(state.getFromLanguage());
                }
            } else {
                if ("ja".equals(state.getToLanguage())) {
                    locale = RemoteTranslationUtils.getLocale(state.getFromLanguage());
                } else {
                    locale = RemoteTranslationUtils.getLocale(state.getToLanguage());
                }
            }
            LocaleGuide guide = new LocaleGuide(context);
            // The notice text is read from the Resources that LocaleGuide passes to onStay for the
            // chosen locale.
            guide.entry(locale, new LocaleGuide.Traveler() {
                @Override
                public void onStay(Context resourceContext, Resources resources) {
                    binding.translatingForeignMessage.setText(resources.getText(R.string.face_to_face_translation_foreign_translating_message));
                }
            });
            InterpreterPhoneAnalytics.getInstance(context.getApplicationContext()).trackEvent("電話翻訳", "通話開始(電話受信時)");
        }
    };

    /**
     * メニューポップアップを非表示にします。
     */
    private boolean dismissPopup() {
        // The closing overlay is always hidden. The method returns true only when the popup was
        // actually showing, which lets onBackPressed consume the key.
        binding.popupClosable.setVisibility(View.GONE);
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
            return true;
        }
        return false;
    }

    /**
     * ダイアログを非表示にする
     */
    private void dismissDialog() {
        // When a dialog tagged CommonDialogFragment is found, it is dismissed and the method
        // returns, so progress and how-to-use dialogs stay up. Otherwise both of those tags are
        // checked and dismissed.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("CommonDialogFragment");
        if (fragment != null && fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
            return;
        }
        fragment = getChildFragmentManager().findFragmentByTag("ProgressDialogFragment");
        if (fragment != null && fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
        fragment = getChildFragmentManager().findFragmentByTag("dialog");
        if (fragment != null && fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    /**
     * 選択ダイアログを開く
     */
    private void showCommonDialog(int resource, DialogInterface.OnClickListener listener) {
        // Any dialog already up is closed first. The two err_0202 messages get a confirm label,
        // and every other message gets OK.
        dismissDialog();
        int btn1;
        switch (resource) {
            case R.string.err_0202_3:
            case R.string.err_0202_4:
                btn1 = R.string.dialog_button_confirm;
                break;
            default:
                btn1 = R.string.dialog_button_ok;
                break;
        }
        // 選択ダイアログを開く
        new CommonDialogFragment().show(getChildFragmentManager(), resource,
                listener, null,
                CommonDialogFragment.EMPTY_CANCEL_LISTENER, btn1, 0);
    }

    /**
     * The overloads fill in defaults step by step (empty negative listener, empty cancel listener,
     * OK and Cancel labels) and end in the full version.
     */
    private void showConfirmDialog(int resource, DialogInterface.OnClickListener positiveListener) {
        showConfirmDialog(resource, positiveListener, CommonDialogFragment.EMPTY_LISTENER);
    }

    private void showConfirmDialog(int resource, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        showConfirmDialog(resource, positiveListener, negativeListener, CommonDialogFragment.EMPTY_CANCEL_LISTENER);
    }

    private void showConfirmDialog(int resource, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener cancelListener) {
        showConfirmDialog(resource, positiveListener, negativeListener, cancelListener, R.string.dialog_button_ok, R.string.dialog_button_cancel);
    }

    private void showConfirmDialog(int resource, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener cancelListener, int btn1, int btn2) {
        // Closes any dialog already shown before opening the new one, as the other dialog helpers
        // do.
        dismissDialog();
        new CommonDialogFragment().show(getChildFragmentManager(), resource,
                positiveListener, negativeListener, cancelListener, btn1, btn2);
    }

    /**
     * プログレスダイアログを開く
     */
    private void showProgressDialog(int body) {
        // Closes the current dialog before opening the progress dialog, so only one is shown at a
        // time.
        dismissDialog();
        new ProgressDialogFragment().show(getChildFragmentManager(), body);
    }

    /**
     * エラーメッセージ
     */
    private void showErrorDialog(int resource) {
        // Only err_0108 gets an action: OK opens the phone screen through toPhone. Every other
        // error closes with an empty listener.
        DialogInterface.OnClickListener listener = (dialog, i) -> {
            if (resource == R.string.err_0108) {
                toPhone();
            }
        };
        showCommonDialog(resource, resource == R.string.err_0108
                ? listener : CommonDialogFragment.EMPTY_LISTENER);
    }

    /**
     * Returns -1 when the telephony service is missing. That value matches none of the CALL_STATE
     * constants, so callers treat it as no active call.
     */
    private int getCallState() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            return tm.getCallState();
        }
        return -1;
    }


    /**
     * getNwState signals a problem only by throwing; the exception's error code becomes the string
     * resource id shown to the user.
     */
    private int checkNetworkState(RequestEnum id) {
        try {
            NetworkStateUtils.getNwState(context, id);
        } catch (NetworkStateException e) {
            return e.getErrorCode();
        }
        return 0;
    }

    /**
     * 発話者区分に応じたメッセージIDを生成する
     */
    private String getMsgId() {
        // Uses the same "1"/"2" split by indicator that update, present and parseMessage use to
        // decide the sender type.
        return "Org".equals(state.getIndicator()) ? DateUtils.createTempId("1") : DateUtils.createTempId("2");
    }

    /**
     * 受信メッセージを解析して履歴に保存する
     */
    private void parseMessage(List<MessageBean> list) {
        // Groups the beans by message id into Phrase records, saves each complete phrase to the
        // history and creates the history first if needed.
        List<Phrase> phraseList = new ArrayList<>();
        String type = "Org".equals(state.getIndicator()) ? "1" : "2";
        LanguageEnum fromLanguage = LanguageEnum.langToLanguageEnum(state.getFromLanguage());
        LanguageEnum toLanguage = LanguageEnum.langToLanguageEnum(state.getToLanguage());
        Phrase phrase = null;
        for (int count = 0; count < list.size(); count++) {
            MessageBean bean = list.get(count);
            String id = bean.getMsgid();
            // Empty ids and ids starting with "0" are skipped; present() reports own "0" ids as
            // err_0204.
            if (TextUtils.isEmpty(id) || id.startsWith("0")) {
                continue;
            }
            // A phrase left over from an earlier id is dropped. If the bean has the same id as the
            // pending phrase, it is skipped, because the inner loop already scanned forward for
            // that id.
            if (phrase != null && !phrase.id.equals(id)) {
                phrase = null;
            }
            if (phrase == null) {
                phrase = new Phrase(id, type);
                phrase.setLanguage(fromLanguage, toLanguage);
            } else {
                continue;
            }
            // Scans forward from the current bean and fills the phrase from every bean with the
            // same id, stopping as soon as it is valid. Example: an own id with "from", "to" and
            // "reverse" becomes valid on the third; a peer id becomes valid after "from" and "to".
            for (int j = count; j < list.size(); j++) {
                MessageBean b = list.get(j);
                if (!phrase.id.equals(b.getMsgid())) {
                    continue;
                }
                String mType = b.getMsgtype();
                // A missing or unknown message type discards the whole phrase.
                if (mType == null) {
                    phrase = null;
                    break;
                }
                switch (mType) {
                    case "from":
                        phrase.original = b.getMsgtext();
                        break;
                    case "to":
                        phrase.translated = b.getMsgtext();
                        break;
                    case "reverse":
                        phrase.reTranslated = b.getMsgtext();
                        break;
                    default:
                        phrase = null;
                        break;
                }
                if (phrase == null) {
                    break;
                }
                // 正しい種類のPhaseかチェックする
                if (phrase.checkValidate()) {
                    phraseList.add(phrase);
                    phrase = null;
                    break;
                }
            }
            // 自分がリモートに言わせたTextPhraseか確認してみる
            if (phrase != null && TextUtils.isEmpty(phrase.original) && !TextUtils.isEmpty(phrase.translated)) {
                for (SentTextPhrase sentTextPhrase: sentPhraseList) {
                    if (phrase.translated.equals(sentTextPhrase.translated)) {
                        phrase.original = sentTextPhrase.original;
                        phrase.reTranslated = sentTextPhrase.original;
                        // The loop breaks right after remove, so the for-each iterator does not
                        // advance over the changed list.
                        sentPhraseList.remove(sentTextPhrase);
                        // 正しい種類のPhaseかチェックする
                        if (phrase.checkValidate()) {
                            phraseList.add(phrase);
                            phrase = null;
                        }
                        break;
                    }
                }
            }
        }
        // 履歴に保存する
        if (!phraseList.isEmpty()) {
            // The history record is created only once there is a phrase to store.
            createHistory();
        }
        for (Phrase p : phraseList) {
            createHistoryResult(p);
        }
    }

    /**
     * 履歴作成
     */
    private void createHistory() {
        // One history per fragment instance: the first saved phrase creates and inserts it, and
        // later results are appended to the same record.
        if (history != null) {
            return;
        }
        int fromLanguage = LanguageEnum.langToLanguageEnum(state.getFromLanguage()).Index();
        int toLanguage = LanguageEnum.langToLanguageEnum(state.getToLanguage()).Index();
        history = historyDAO.newInstance(fromLanguage, toLanguage);
        historyDAO.insert(history);
    }

    private void createHistoryResult(Phrase phrase) {
        // Each phrase becomes one result on the history, and the DAO update writes the changed
        // history back.
        RemoteTranslationResult result = historyDAO.newRemoteResultInstance();
        result.setMessageId(phrase.id);
        result.setFromLanguageId(phrase.fromLanguageIndex);
        result.setToLanguageId(phrase.toLanguageIndex);
        result.setOriginalPhrase(phrase.original);
        result.setTranslatedPhrase(phrase.translated);
        result.setReverseTranslatedPhrase(phrase.reTranslated);
        history.addTranslationResult(result);
        historyDAO.update(history);
    }

    /**
     * 入力ボタンを有効または無効にします。
     *
     * @param enabled 有効にする場合true, 無効にする場合false
     */
    public void setInputButtonsEnabled(boolean enabled) {
        // Speak, text and stop always follow the flag. The footer buttons change only when the
        // subscription allows them, so a locked one keeps its current state.
        binding.btnSpeak.setEnabled(enabled);
        binding.btnText.setEnabled(enabled);
        binding.btnStop.setEnabled(enabled);
        if (SubscriptionUtils.checkUsePhrase(context) == 1 || SubscriptionUtils.checkUseFavorite(context) == 1) {
            binding.footerFixedphraseButton.setEnabled(enabled);
        }
        if (SubscriptionUtils.checkUseFavorite(context) == 1) {
            binding.footerFavoriteButton.setEnabled(enabled);
        }
    }

    /**
     * テキスト入力枠が表示されている場合キャンセルし、通常フッターを表示する。
     */
    private void changeNormalMode() {
        // Guards against calls after onDestroyView has released the binding.
        if(binding == null) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.main_content);
        // Only the history fragment has an input footer, so nothing changes before the connection.
        if (!(fragment instanceof RemoteHistoryTranslationFragment)) {
            return;
        }
        RemoteHistoryTranslationFragment historyFragment = (RemoteHistoryTranslationFragment) fragment;
        historyFragment.hideInputFooter();

        binding.inputFooter.setVisibility(View.GONE);
        // Unlocks the controls that onClickTextButton locked, using the same subscription rules
        // for the footer buttons as present().
        binding.btnSpeak.setEnabled(true);
        binding.btnText.setEnabled(true);
        binding.btnStop.setEnabled(true);
        if (SubscriptionUtils.checkUsePhrase(context) == 1 || SubscriptionUtils.checkUseFavorite(context) == 1) {
            binding.footerFixedphraseButton.setEnabled(true);
        }
        if (SubscriptionUtils.checkUseFavorite(context) == 1) {
            binding.footerFavoriteButton.setEnabled(true);
        }
        binding.editText.setEnabled(false);
        binding.normalFooter.setVisibility(View.VISIBLE);

        // Focus leaves the edit box for the input footer, and the keyboard is hidden using the
        // edit box's window token.
        binding.editText.clearFocus();
        binding.inputFooter.requestFocus();
        InputMethodManager manager2 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager2 != null) {
            manager2.hideSoftInputFromWindow(binding.editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void startTranslatingTimer() {
        LogUtils.d(CLASS_NAME, "startTranslatingTimer", "start");
        // The work is posted to the main looper so the Handler is created there and only one timer
        // is pending. The previous timer is cancelled first, and nothing starts if the view is
        // gone.
        new Handler(Looper.getMainLooper()).post(() -> {
            cancelTranslatingTimer();
            if (binding == null) {
                return;
            }
            translatingHandler = new Handler();
            // After 5000 ms with no response, both flags are cleared and the idle look is drawn.
            // Example: a talk ends at 0 s and shows translating; if no polling reply clears it,
            // the screen is idle at 5 s.
            translatingHandler.postDelayed(() -> {
                LogUtils.d(CLASS_NAME, "startTranslatingTimer", "start, translatingHandler run");
                state.setTalking(false);
                state.setTranslating(false);
                changeViewByState();
                translatingHandler = null;
                LogUtils.d(CLASS_NAME, "startTranslatingTimer", "end, translatingHandler run");
            }, 5000);
        });
        LogUtils.d(CLASS_NAME, "startTranslatingTimer", "end");
    }

    private void cancelTranslatingTimer() {
        LogUtils.d(CLASS_NAME, "cancelTranslatingTimer", "start");
        if (translatingHandler == null) {
            LogUtils.d(CLASS_NAME, "cancelTranslatingTimer", "end, handler is null");
            return;
        }
        // Removes every pending callback on this Handler. Because the handler exists only for this
        // timer, nothing else is lost.
        translatingHandler.removeCallbacksAndMessages(null);
        translatingHandler = null;
        LogUtils.d(CLASS_NAME, "cancelTranslatingTimer", "end");
    }
}
