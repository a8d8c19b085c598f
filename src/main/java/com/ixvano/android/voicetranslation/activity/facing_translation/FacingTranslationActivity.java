package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.AdjustAnalytics;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.LanguageSelectActivity;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.PermissionActivity;
import com.ixvano.android.voicetranslation.activity.SearchTextPhraseActivity;
import com.ixvano.android.voicetranslation.activity.SettingAnnounceActivity;
import com.ixvano.android.voicetranslation.activity.TopActivity;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CheckBoxDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.TutorialGuideDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.AnnounceDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.ForeignInputTextDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.HowToUseDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.IntentInputTextDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.IntentTranslationGuideDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.JpInputTextDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnChangeState;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnCheckAssistAnswerEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnEditSourceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnEndAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputCancelEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputResultEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputTextDismissEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnIntentInputResultEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnLanguageUpdateEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnMultiLanguageSupportTranslationCompleteEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnMultiLanguageTranslationCompleteEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnOpenLanguageSelectEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnPageScrollStateChangeEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnPauseAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnRequestPlaySupportPhraseEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnResumeAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnSelectPageEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnStopAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnUpdateHistoryEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnWaitRepeatAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.image_translation.ImageRecognitionActivity;
import com.ixvano.android.voicetranslation.activity.language.LanguageData;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.activity.language.OnCloseLanguageSelectorEvent;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.SupportPhraseDialog;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.audio.ScnPlayResourceSound;
import com.ixvano.android.voicetranslation.audio.VoiceTranslationAudioManager;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.MultiLanguageTranslationResultInfo;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.bean.SupportPhraseInputInfo;
import com.ixvano.android.voicetranslation.common.parser.SupportBlock;
import com.ixvano.android.voicetranslation.common.parser.SupportPhraseParser;
import com.ixvano.android.voicetranslation.common.utils.CheckInvalidServiceKeyUtil;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.DialogUtils;
import com.ixvano.android.voicetranslation.common.utils.EmojiFilter;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.IntentUtils;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.PhraseUtil;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.ReadTextEnum;
import com.ixvano.android.voicetranslation.database.CsvParseException;
import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.CategoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ContinuousTranslationHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.DownloadDataDAO;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoriesDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ImageHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.MultiLanguageTranslationDAO;
import com.ixvano.android.voicetranslation.database.dao.SupportPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.Category;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationResult;
import com.ixvano.android.voicetranslation.database.entity.DownloadData;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.ImagePhrase;
import com.ixvano.android.voicetranslation.database.entity.LinkPhrase;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.database.entity.SupportColumn;
import com.ixvano.android.voicetranslation.database.entity.SupportPhrase;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.event.OnAudioExceptionEvent;
import com.ixvano.android.voicetranslation.event.OnBalloonClickEvent;
import com.ixvano.android.voicetranslation.event.OnBalloonLongClickEvent;
import com.ixvano.android.voicetranslation.event.OnFavoriteDbNotifyDataSetChangedEvent;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.exceptions.ZipExpansionException;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerFactory;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.receiver.ExternalAudioStateReceiver;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheck;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import com.ixvano.android.voicetranslation.versioncheck.PhraseFileParser;
import com.ixvano.android.voicetranslation.versioncheck.PhraseParsedData;
import com.ixvano.android.voicetranslation.versioncheck.data.FixedPhraseCheckResultData;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.exceptions.RealmException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Screen for facing translation. Recognition results and failures arrive through a local broadcast
 * receiver, and audio focus changes stop recording or playback.
 *
 * 対面翻訳画面のActivityクラス.
 *
 * Drives the face-to-face translation screen and reacts to play-status broadcasts by switching
 * input state, showing the announce dialog and scheduling repeats.
 *
 * 対面通訳画面のActivity
 *
 * Facing translation screen. Receivers, EventBus subscriptions and the PanelHelper are set up in
 * onResume and released in onPause, except the voice receiver, which lives until onDestroy.
 *
 * Screen for facing and continuous translation. Most button handlers share one preamble: return
 * while isProcessing(), stop playback, set inputState to 0 and refresh with setProcessingView().
 *
 * Face-to-face translation screen. inputState drives the UI through setProcessingView(): 1, 2, 3,
 * 4 and 6 count as busy, while 0 and 5 count as idle.
 *
 * Facing translation screen. Japanese is always one side of the pair, and the other side is the
 * language picked in the selector. Support-phrase translation runs as a multi-step job whose
 * progress is held in the supportPhraseTranslation* fields.
 *
 * 対面翻訳
 *
 * 対面翻訳画面
 *
 * Face-to-face translation screen. It loads fixed-phrase CSV data into the category, phrase and
 * support-phrase DAOs, shows error and progress dialogs, and plays the speech-input animations.
 *
 * Face-to-face translation screen. It holds the current history entry and the error dialog that is
 * showing, and it also handles repeat playback and text passed in from other apps. Only one error
 * dialog is tracked at a time, through isShowErrorDialog and mShowErrorDialog.
 *
 * Screen for face-to-face and continuous translation. The Japanese, foreign and auto buttons share
 * one input session; inputFrom (0 Japanese, 1 foreign, 2 auto) records which button owns it.
 */
public class FacingTranslationActivity extends FragmentActivity  implements ActionCallback,
        LanguageDataSelector.OnLanguageSelectedListener, LanguageDataSelector.OnSettingMultiLanguageListener,DialogInterface.OnClickListener,
        OnPhraseClickListener , FixedPhraseVersionCheckListener, LocaleGuide.Traveler {
    private static final String ACTIVITY_NAME = "FacingTranslationActivity";
    public static final String RE_TRANSLATION_PHRASE = "RE_TRANSLATION_PHRASE";
    public static final String RE_TRANSLATION_HISTORY = "RE_TRANSLATION_HISTORY";
    public static final String MULTI_TRANSLATION_PHRASE = "MULTI_TRANSLATION_PHRASE";
    public static final String START_PLAY_HISTORY = "START_PLAY_HISTORY";
    public static final String PLAY_GUIDE_CLOSE = "PLAY_GUIDE_CLOSE";

    private static final int MULTI_LANGUAGE_INDEX = 20;
    public static final int SPEECH_ANIMATION_HUMAN_MAX_CNT = 2;
    private static final int ENGINE_LIST_INDEX_EN = 1;
    private static final int REQUEST_CODE_SEARCH_PHRASE = 16;

    /**
     * 対面通訳画面で使うためのView
     * データバインディング.
     */
    private ActivityFacingTranslationBinding binding;

    /**
     * 対面翻訳マネージャ.
     * Manager
     */
    private FacingUseManager manager;
    private DAOHolder holder;

    /** 履歴DAO. */
    private HistoryDAO historyDAO;
    private MultiLanguageTranslationDAO multiLanguageTranslationDAO;
    private FavoriteDAO favoriteDAO;
    private HistoriesDAO historiesDAO;
    private TextPhraseDAO phraseDAO;
    private CategoryDAO categoryDAO;
    private SupportPhraseDAO supportPhraseDAO;
    private ContinuousTranslationHistoryDAO continuousTranslationDAO;

    /**
     * DownloadDataDAO.
     * 履歴のダウンロード
     */
    private DownloadDataDAO downloadDataDAO;
    /**
     * 言語データセレクター
     * 選択状態
     * 言語選択.
     */
    private LanguageDataSelector selector;

    /** インテント起動か */
    private boolean fromIntent;

    /** モード切り替えフラグ. */
    private boolean modeUpdate;
    /** 以前の言語種 */
    private LanguageEnum oldLanguageEnum;
    private List<LanguageData> languageList;

    /**
     * MODE.
     * モード
     */
    private Mode mode;
    /** パネル制御. */
    private PanelHelper helper;
    private ReentrantLock lock;

    /**
     * This flag gates the broadcast receiver. Responses arriving while it is false are ignored.
     * レジューム中フラグ
     */
    private boolean resumed;
    private Runnable longTouchRunnable;
    /**
     * True from the start of an appear slide until its matching disappear slide ends.
     * アニメーション制御フラグ.
     */
    private boolean isInAnimation;

    /** START_PLAY_HISTORY指定で起動されたか */
    private boolean isStartPlayHistory;
    private CommonProgressDialogFragment downloadingDialog;
    private AnnounceDialogFragment announceDialogFragment;
    /** URLスキームから起動された場合のデータ */
    private Uri scheme;
    private boolean isDownloading;

    /**
     * テキスト共有インテントから起動された場合のテキスト
     * 外部アプリから連携されたテキスト
     */
    private String extraText;
    private String postedMsgId; // 連続会話など翻訳要求送信時のmsgidを一時的に保存する。

    /** EventBus. */
    private EventBus eventBus;

    /** PLAY_GUIDE_CLOSE指定で起動されたか */
    private boolean isPlayGuideClose;

    /**
     * 言語別リソース切り替え.
     * 音声案内
     */
    private LocaleGuide localeGuide;
    private boolean repeat;
    /**
     * 0 means no repeat setting. In state 5 that shows the stop icon.
     */
    private int settingRepeat;
    private SubscriptionCheck subscriptionCheck;
    /**
     * Input source: 0 Japanese, 1 foreign, 2 auto judge.
     * 入力元
     * Input side: 0 is Japanese, 1 is foreign.
     */
    private int inputFrom;

    /**
     * 再生対象の履歴.
     * 再生する履歴
     */
    private History playHistory;
    private List<View> alphas;

    private List<Integer> oldAnnounceList;
    // 日本語ボタン押下状態
    private int japaneseLanguageSpeakButtonMode;

    // 外国語ボタン押下状態
    private int foreignLanguageSpeakButtonMode;

    // 連続ボタン押下状態
    private int autoSpeakButtonMode;
    /**
     * Set once the stop sound has played, so that the stop paths do not play it a second time
     * while it stays true.
     */
    private boolean mIsPlayedEndSound = false;
    /**
     * This flag and mShowErrorDialog together keep track of the error dialog that is currently
     * open.
     * アラートダイアログの現在表示状態判定変数
     * エラーダイアログを表示中か
     * エラーダイアログ表示中フラグ.
     */
    private boolean isShowErrorDialog = false;
    /**
     * Input state: 0 is idle, 3 is translating, 6 means the edit dialog is open.
     * 入力状態
     * 翻訳の入力系の状態.
     */
    private int inputState;

    // 外部アプリ連携中かどうか
    private boolean isIntentCoop = false;

    /** エンジン種別. */
    private List<String> engineList;
    /**
     * Null selects the pressed speaker icon as the default.
     * 履歴
     */
    private History history;
    private LanguageData jpData;
    /**
     * 現在の履歴ID
     * 履歴UUID
     * 現在の履歴.
     * UUID
     */
    private String currentHistoryUUID;
    private SupportColumn playSupportColumn;

    /**
     * Error時のダイアログ.
     * エラーダイアログ
     */
    private CommonDialogFragment mShowErrorDialog;
    private CommonDialogFragment mShowConfirmDialog;
    /**
     * オプションメニューのポップアップウィンドウ
     * 状態を表すフィールド
     */
    private PopupWindow menuWindow;
    private LocalBroadcastManager broadcastManager;
    private ScnResponseParameters srp;
    private SupportPhraseDialog supportPhraseDialog;

    /**
     * Both speech animation counters are reset before the how-to-use dialog opens, so the guide
     * animations start again from zero. The header option icon is reset only when menuClose()
     * reports that a menu was actually closed.
     */
    private final View.OnClickListener OPEN_HOW_TO_USE_DIALOG = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳",
                    "使い方");
            SharedPreferencesUtils.resetJapaneseSpeechAnimationCnt(getApplicationContext());
            SharedPreferencesUtils.resetForeignSpeechAnimationCnt(getApplicationContext());
            HowToUseDialogFragment dialog = new HowToUseDialogFragment();
            dialog.show(getSupportFragmentManager(), HowToUseDialogFragment.TAG);
            //カスタムオプションメニューを消す
            if (menuClose()) {
                binding.headerOptionButton.setImageResource(R.drawable.button_header_option_selector);
            }
        }
    };
    /**
     * Only the two kinds of focus loss change state. Gaining focus or being asked to duck only
     * logs and resumes nothing.
     */
    private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", " focusChange=" + focusChange);
            // A transient loss in continuous mode stops the continuous session and leaves
            // inputState unchanged here.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", " focusChange=AUDIOFOCUS_LOSS_TRANSIENT");
                if (mode == Mode.MODE_CONTINUOUS) {
                    stopContinuousSpeakTranslation();
                } else {
                    // Input state 2 goes through stopSpeakTranslation(). Any other state stops
                    // playback, returns to state 0 and refreshes the view.
                    if (2 == getInputState()) {
                        stopSpeakTranslation();
                    } else {
                        stopPlayVoice();
                        setInputState(0);
                        setProcessingView();
                    }
                }

            }  else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", " focusChange=AUDIOFOCUS_GAIN");

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", " focusChange=AUDIOFOCUS_LOSS");
                stopPlayVoice();
                setInputState(0);
                setProcessingView();
            }  else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", "focusChange=AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
            }
        }
    };
    /** 音声認識サービスからのコールバック受信 */
    private final BroadcastReceiver RECEIVED_VOICE_TRANSLATION_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            LogUtils.d(ACTIVITY_NAME, "RECEIVED_VOICE_TRANSLATION_RECEIVER#onReceive", "START: " + intent.getAction());
            try {
                lock.lock();

                String action = intent.getAction();
                Objects.requireNonNull(action);
                // While the screen is not resumed, only connection failures are handled. Completed
                // results that arrive while paused are dropped, not queued.
                if (!resumed) {
                    // resumed判定で処理を回避する(ただし失敗時のbroadcastは除く).
                    if (!"jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED".equals(action)) {
                        return;
                    }
                }

                switch (action) {
                    case "jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE":
                        // A recognition result that arrives during a mode update is discarded, and
                        // the input state is left as it was.
                        if (modeUpdate) {
                            break;
                        }
                        MessageBean messageBean = (MessageBean) intent.getSerializableExtra("DSR_RESULT_FROM");

                        // A selected language index of 99 sends the text to multi-language
                        // translation. Any other index uses single-language translation.
                        if (selector.getSelectData().getLanguage().Index() != 99) {
                            translation(messageBean.getMsgtext());
                        } else {
                            multiLanguageTranslation(messageBean.getMsgtext());
                        }

                        break;

                    case "jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED":
                        String engineKey = intent.getStringExtra("EngineKey");
                        // Without a statusId extra the value 40 is used. No R.string id in the
                        // list below can equal it, so it always goes through the default mapping.
                        int statusId = intent.getIntExtra("statusId", 40);
                        // These ids are already message resources, so they are shown as they are,
                        // whatever engine sent them.
                        switch (statusId) {
                            case R.string.err_0101:
                            case R.string.err_0105:
                            case R.string.err_0116:
                            case R.string.err_0117:
                            case R.string.err_0118:
                            case R.string.err_0119:
                            case R.string.err_0133:
                            case R.string.err_0134:
                            case R.string.err_0135:
                            case R.string.err_0136:
                            case R.string.err_0137:
                            case R.string.err_0138:
                            case R.string.err_0139:
                            case R.string.err_0140:
                            case R.string.err_0141:
                            case R.string.err_0142:
                            case R.string.err_0143:
                            case R.string.err_0144:
                            case R.string.err_0145:
                            case R.string.err_0146:
                            case R.string.err_0147:
                            case R.string.err_0148:
                            case R.string.err_0149:
                            case R.string.err_0150:
                            case R.string.err_0151:
                            case R.string.err_0152:
                            case R.string.err_0153:
                            case R.string.err_0154:
                            case R.string.err_0155:
                            case R.string.err_0156:
                            case R.string.err_0167:
                            case R.string.err_0168:
                            case R.string.err_9933:
                            case R.string.err_9934:
                            case R.string.err_9935:
                            case R.string.err_9936:
                            case R.string.err_9937:
                            case R.string.err_9938:
                            case R.string.err_9939:
                            case R.string.err_9940:
                            case R.string.err_9941:
                            case R.string.err_9942:
                            case R.string.err_9943:
                            case R.string.err_9944:
                            case R.string.err_9945:
                                showErrorDialog(statusId);
                                break;
                            default:
                                // Any other status is first mapped to a message id, then shown
                                // only when the failing engine matches the current input source.
                                statusId = SCNCommonUtil.getDsreErrMsgId(statusId);

                                // 入力元とエンジンキーが一致する場合のみエラーを表示する
                                if (judgeDsrError(engineKey)) {
                                    showErrorDialog(statusId);
                                }
                                break;
                        }
                        // The continuous talk is ended before the state is reset, because the
                        // check reads inputState. Resetting first would skip endContinuousTalk.
                        if (Mode.MODE_CONTINUOUS == mode) {
                            if (2 == inputState) {
                                manager.endContinuousTalk(getEngineKey());
                            }
                        }
                        setInputState(0);
                        setProcessingView();
                        break;
                    default:
                        // An unexpected action throws. The catch below lets it through only while
                        // the screen is resumed.
                        throw new IllegalStateException(action);
                }
            } catch (Throwable e) {
                // 画面非表示中の例外は破棄する
                if (resumed) {
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }

        // inputFrom 0 matches only the FIRST engine and 1 matches only the SECOND. inputFrom 2
        // matches any key, even a missing one. Any other inputFrom never matches, so those errors
        // are not shown.
        private boolean judgeDsrError(String engineKey) {
            return (inputFrom == 0 && EngineKey.FIRST.toString().equals(engineKey)) ||
                    (inputFrom == 1 && EngineKey.SECOND.toString().equals(engineKey)) ||
                    (inputFrom == 2);
        }
    };

    /**
     * Multi language facing translation index
     * マルチ言語翻訳の現在の翻訳対象インデックス
     */
    private int multiLanguageTranslationIndex = 0;
    /**
     * Multi language facing translation request list
     * マルチ言語翻訳対象のリスト
     */
    private ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiTranslationList = null;
    // マルチ言語翻訳の結果リスト
    private List<MultiLanguageTranslationResultInfo> multiTranslationResults = null;

    // 定型文追加コンテキストパターン
    private SupportPhraseInputInfo supportPhraseInputInfo = null;         // 定型文追加コンテキスト
    /**
     * Each iterator/current pair keeps the position of the support-phrase translation loop between
     * asynchronous responses.
     */
    private Iterator<String> supportPhraseTranslationIterator = null;         // 定型文追加翻訳ループ状態
    private String supportPhraseTranslationCurrent = null;         // 定型文追加翻訳ループ状態
    private Iterator<LanguageEnum> supportPhraseTranslationLanguageIterator = null;         // 定型文追加翻訳ループ状態
    private LanguageEnum supportPhraseTranslationLanguageCurrent = null;         // 定型文追加翻訳ループ状態

    /** 連続翻訳フラグメント */
    private FacingContinuousTranslationFragment continuousFragment = null;

    /**
     * 翻訳APIからのレスポンス受信を受けて画面を更新する。
     */
    private final BroadcastReceiver RECEIVED_TEXT_TRANSLATION_RECEIVER = new BroadcastReceiver() {
        // Every translation response is handled here on a single path: error check, then
        // per-action result handling, then the next request or a completion event.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The lock serializes this handler with any other code that takes the same lock.
                // The resumed check runs under it, so nothing is processed while the activity is
                // in the background.
                lock.lock();
                if (!resumed) {
                    return;
                }

                // An intent without an action throws here and is handled by the outer catch.
                String action = Objects.requireNonNull(intent.getAction());
                ScnResponseParameters responseParameters = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                //invalidServiceKey処理
                if (intent.getIntExtra("Result", 0) != 0 && CheckInvalidServiceKeyUtil.checkInvalidServiceKey(responseParameters)) {
                    // If an error dialog is already showing, the handler returns without resetting
                    // the input state.
                    if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                        return;
                    }
                    //無効なサービスキー
                    showServiceKeyErrorFromTranslation();
                    setInputState(0);
                    setProcessingView();
                    return;
                }

                switch (action) {
                    case "jp.co.ixvano.action.FacingUseTranslationMultiLanguage":
                    case "jp.co.ixvano.action.FacingUseTranslationMultiPhrase":
                    {
                        // -1 means no network or translation error. Any other value is the error
                        // detail for the dialog.
                        int resCode = FacingTranslationUtil.checkNetworkIfTranslatedError(getApplicationContext(), intent);
                        if (resCode != -1) {
                            showErrorDialog(resCode);
                            setInputState(0);
                            setProcessingView();
                            return;
                        }
                        ScnResponseParameters response = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");

                        List<MessageBean> messages = response.getMsginfo();
                        // Index 1 of the message list is read as the translated text. A lone space
                        // there is treated as an empty translation.
                        if (messages == null || messages.get(1).getMsgtext().equals(" ")) {
                            int resourceId = (mode == Mode.MODE_SPEAK) ? R.string.message_id_002 : R.string.message_id_003;
                            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                return;
                            }
                            // The flag and the reference are set before show() so that a second
                            // response arriving meanwhile is caught by checkShowErrorDialog.
                            isShowErrorDialog = true;
                            mShowErrorDialog = new CommonDialogFragment();
                            // Pressing OK clears both the flag and the reference, which allows the
                            // next error dialog to be shown.
                            mShowErrorDialog.show(FacingTranslationActivity.this.getSupportFragmentManager(), resourceId, (dialog, which) -> {
                                isShowErrorDialog = false;
                                mShowErrorDialog.dismiss();
                                mShowErrorDialog = null;
                            }, null, R.string.dialog_button_ok, 0);

                            setInputState(0);
                            setProcessingView();
                            return;
                        }
                        ScnRequestParameters request = response.getRequestParameters();

                        String fromLanguage = request.getX_FromLang();
                        String toLanguage = request.getX_ToLang();

                        //成功時の処理
                        MultiLanguageTranslationResultInfo data = new MultiLanguageTranslationResultInfo();
                        data.setMessages(messages);
                        // Language ids are set only when both the source and the target are in
                        // engineList.
                        if (engineList.contains(fromLanguage) && engineList.contains(toLanguage)) {
                            data.setFromLanguageId(engineList.indexOf(fromLanguage));
                            data.setToLanguageId(engineList.indexOf(toLanguage));
                        }
                        // multiTranslationResults is appended to and never cleared in this
                        // handler, so it holds every result since it was last created.
                        multiTranslationResults.add(data);

                        // 次の要求へ
                        multiLanguageTranslationIndex++;
                        // Multi-language translation is a chain of single requests. Each response
                        // sends the request at the next index, and only when the index reaches the
                        // list size is the state reset and the completion event posted. With 3
                        // targets, the third response resets the index to 0 and posts the event.
                        if (multiTranslationList.size() > multiLanguageTranslationIndex) {
                            MessageBean replyParam = new MessageBean();
                            replyParam.setMsgid(multiTranslationList.get(multiLanguageTranslationIndex).getMessageId());
                            replyParam.setMsgtext(multiTranslationList.get(multiLanguageTranslationIndex).getTransText());
                            replyParam.setMsgtype("from");
                            replyParam.setNoticetype("Last");
                            RequestBean requestParameters = new RequestBean();
                            requestParameters.setReqmsg(replyParam);

                            // Parameters are rebuilt for every step, so reading and gender
                            // settings changed during a chain apply to the next request.
                            ScnRequestParameters parameter = new ScnRequestParameters(FacingTranslationActivity.this);
                            parameter.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(FacingTranslationActivity.this));
                            parameter.setReadingMode(SharedPreferencesUtils.getReadingMode(FacingTranslationActivity.this));
                            parameter.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(FacingTranslationActivity.this));
                            parameter.setRequestInfo(requestParameters);
                            // The action of the incoming response decides whether the next request
                            // is the phrase variant or the plain one.
                            if (action.equals("jp.co.ixvano.action.FacingUseTranslationMultiPhrase")) {
                                manager.translationPhraseMultiLanguageRequest(parameter, multiTranslationList.get(multiLanguageTranslationIndex));
                            } else {
                                manager.translationMultiLanguageRequest(parameter, multiTranslationList.get(multiLanguageTranslationIndex));
                            }
                            return;
                        }
                        // 全ての翻訳が終わった場合は完了通知を送る
                        multiLanguageTranslationIndex = 0;
                        multiTranslationList = null;
                        eventBus.post(new OnMultiLanguageTranslationCompleteEvent());
                        return;
                    }
                    case "jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary":
                    {
                        // 翻訳を行わず、要求内容から結果を組み立てる
                        InterpreterManagerBase.MultiLangTransReqMsg packetOfMultiLangTransReqMsg = multiTranslationList.get(multiLanguageTranslationIndex);

                        // 翻訳結果リストを作る
                        List<MessageBean> messageOfTansListWk = new ArrayList<>();

                        // 翻訳結果を作る
                        MessageBean messageOfTansWk = new MessageBean();
                        MessageBean messageOfPhraseWk = new MessageBean();

                        // Entry 0 carries transText and entry 1 carries phraseText, mirroring the
                        // original/translated positions of a real response.
                        messageOfTansWk.setMsgtext(packetOfMultiLangTransReqMsg.getTransText());
                        messageOfTansWk.setMsgid(packetOfMultiLangTransReqMsg.getMessageId());

                        messageOfPhraseWk.setMsgtext(packetOfMultiLangTransReqMsg.getPhraseText());
                        messageOfPhraseWk.setMsgid(packetOfMultiLangTransReqMsg.getMessageId());

                        messageOfTansListWk.add(messageOfTansWk);
                        messageOfTansListWk.add(messageOfPhraseWk);

                        // 翻訳結果に翻訳元をセット
                        MultiLanguageTranslationResultInfo mltiLangRes = new MultiLanguageTranslationResultInfo();

                        mltiLangRes.setMessages(messageOfTansListWk);
                        mltiLangRes.setFromLanguageId(0);
                        // The source id is fixed at 0. The target id is the engine index of the
                        // request's target language, which is -1 if engineList does not contain
                        // it.
                        mltiLangRes.setToLanguageId(engineList.indexOf(packetOfMultiLangTransReqMsg.getToLang()));

                        multiTranslationResults.add(mltiLangRes);

                        // 次の要求へ
                        multiLanguageTranslationIndex++;
                        if (multiTranslationList.size() > multiLanguageTranslationIndex) {
                            MessageBean replyParam = new MessageBean();

                            replyParam.setMsgid(multiTranslationList.get(multiLanguageTranslationIndex).getMessageId());
                            replyParam.setMsgtext(multiTranslationList.get(multiLanguageTranslationIndex).getTransText());
                            replyParam.setMsgtype("from");
                            replyParam.setNoticetype("Last");
                            RequestBean requestParameters = new RequestBean();

                            requestParameters.setReqmsg(replyParam);

                            ScnRequestParameters parameter = new ScnRequestParameters(FacingTranslationActivity.this);
                            parameter.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(FacingTranslationActivity.this));
                            parameter.setReadingMode(SharedPreferencesUtils.getReadingMode(FacingTranslationActivity.this));
                            parameter.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(FacingTranslationActivity.this));
                            parameter.setRequestInfo(requestParameters);

                            // This case always continues the chain with the phrase request
                            // variant, whatever kind the next entry is.
                            manager.translationPhraseMultiLanguageRequest(parameter, multiTranslationList.get(multiLanguageTranslationIndex));

                            return;
                        }

                        // 全ての翻訳が終わった場合は完了通知を送る
                        multiLanguageTranslationIndex = 0;
                        multiTranslationList = null;
                        eventBus.post(new OnMultiLanguageTranslationCompleteEvent());

                        return;
                    }
                    case "jp.co.ixvano.action.FacingUseTranslationMultiLanguageUnnecessary":
                    {
                        // 翻訳を行わず、要求内容から結果を組み立てる
                        InterpreterManagerBase.MultiLangTransReqMsg packetOfMultiLangTransReqMsg = multiTranslationList.get(multiLanguageTranslationIndex);

                        // 翻訳結果リストを作る
                        List<MessageBean> messageOfTansListWk = new ArrayList<>();

                        // 翻訳結果を作る
                        MessageBean messageOfTansWk = new MessageBean();
                        MessageBean messageOfPhraseWk = new MessageBean();

                        messageOfTansWk.setMsgtext(packetOfMultiLangTransReqMsg.getTransText());
                        messageOfTansWk.setMsgid(packetOfMultiLangTransReqMsg.getMessageId());

                        // Unlike the phrase case, both entries carry transText and both language
                        // ids are 0.
                        messageOfPhraseWk.setMsgtext(packetOfMultiLangTransReqMsg.getTransText());
                        messageOfPhraseWk.setMsgid(packetOfMultiLangTransReqMsg.getMessageId());

                        messageOfTansListWk.add(messageOfTansWk);
                        messageOfTansListWk.add(messageOfPhraseWk);

                        // 翻訳結果に翻訳元をセット
                        MultiLanguageTranslationResultInfo mltiLangRes = new MultiLanguageTranslationResultInfo();

                        mltiLangRes.setMessages(messageOfTansListWk);
                        mltiLangRes.setFromLanguageId(0);
                        mltiLangRes.setToLanguageId(0);

                        multiTranslationResults.add(mltiLangRes);

                        // 次の要求へ
                        multiLanguageTranslationIndex++;
                        if (multiTranslationList.size() > multiLanguageTranslationIndex) {
                            MessageBean replyParam = new MessageBean();

                            replyParam.setMsgid(multiTranslationList.get(multiLanguageTranslationIndex).getMessageId());
                            replyParam.setMsgtext(multiTranslationList.get(multiLanguageTranslationIndex).getTransText());
                            replyParam.setMsgtype("from");
                            replyParam.setNoticetype("Last");
                            RequestBean requestParameters = new RequestBean();

                            requestParameters.setReqmsg(replyParam);

                            ScnRequestParameters parameter = new ScnRequestParameters(FacingTranslationActivity.this);
                            parameter.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(FacingTranslationActivity.this));
                            parameter.setReadingMode(SharedPreferencesUtils.getReadingMode(FacingTranslationActivity.this));
                            parameter.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(FacingTranslationActivity.this));
                            parameter.setRequestInfo(requestParameters);

                            // This case always continues the chain with the plain multi-language
                            // request.
                            manager.translationMultiLanguageRequest(parameter, multiTranslationList.get(multiLanguageTranslationIndex));

                            return;
                        }

                        // 全ての翻訳が終わった場合は完了通知を送る
                        multiLanguageTranslationIndex = 0;
                        multiTranslationList = null;
                        eventBus.post(new OnMultiLanguageTranslationCompleteEvent());

                        return;
                    }
                    case "jp.co.ixvano.action.FacingUseTransration":
                    {
                        // エラーだったら中断処理
                        int errorDetail = FacingTranslationUtil.checkNetworkIfTranslatedError(getApplicationContext(), intent);
                        if (errorDetail != -1) {
                            // A failed translation ends continuous talk before the error dialog is
                            // shown.
                            manager.endContinuousTalk(getEngineKey());
                            showErrorDialog(errorDetail);
                            setInputState(0);
                            setProcessingView();
                            return;
                        }

                        List<MessageBean> messages = responseParameters.getMsginfo();
                        // 再翻訳あり・フェイシング共通のエラーハンドリング
                        if (messages == null || messages.get(1).getMsgtext().equals(" ")) {
                            // In continuous mode an empty translation is dropped silently, without
                            // a dialog or an input-state reset.
                            if (mode == Mode.MODE_CONTINUOUS) {
                                // 連続会話モードでは何もしない
                                return;
                            }

                            int resourceId = (mode == Mode.MODE_SPEAK) ? R.string.message_id_002 : R.string.message_id_003;
                            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                return;
                            }
                            isShowErrorDialog = true;
                            mShowErrorDialog = new CommonDialogFragment();
                            mShowErrorDialog.show(FacingTranslationActivity.this.getSupportFragmentManager(), resourceId, (dialog, which) -> {
                                isShowErrorDialog = false;
                                mShowErrorDialog.dismiss();
                                mShowErrorDialog = null;
                            }, null, R.string.dialog_button_ok, 0);
                            setInputState(0);
                            setProcessingView();
                            return;
                        }

                        // 再翻訳ありの正常レスポンス
                        String original = messages.get(0).getMsgtext();
                        String translated = messages.get(1).getMsgtext();
                        String reTranslated = messages.get(2).getMsgtext();

                        ScnRequestParameters request = responseParameters.getRequestParameters();

                        String fromLanguage = request.getX_FromLang();
                        String toLanguage = request.getX_ToLang();

                        if (mode == Mode.MODE_CONTINUOUS) {
                            // 連続会話の場合
                            calcAutoJudgeStack(false);
                            // X_Session is parsed as an int. A non-numeric value throws
                            // NumberFormatException, which the outer catch rethrows while resumed.
                            continuousFragment.updateBalloon(original, translated, reTranslated, Integer.parseInt(responseParameters.getX_Session()), messages.get(0).getMsgid());
                            createContinuousHistory();
                            int fromLang = engineList.indexOf(fromLanguage);
                            int toLang = engineList.indexOf(toLanguage);
                            createContinuousHistoryResult(messages.get(0).getMsgid(), original, translated, reTranslated, fromLang, toLang);
                        } else {
                            // フェイシングの場合
                            // 履歴に保存を行う。
                            History history = historyDAO.newInstance(currentHistoryUUID);
                            int fromCode, toCode;
                            // inputFrom 0 means Japanese is the source and the selected language
                            // the target; any other value swaps them. These ids are replaced by
                            // engineList indices when both response languages are found there.
                            if (inputFrom == 0) {
                                fromCode = LanguageEnum.LANG_JP.Index();
                                toCode = selector.getSelectData().getLanguage().Index();
                            } else {
                                fromCode = selector.getSelectData().getLanguage().Index();
                                toCode = LanguageEnum.LANG_JP.Index();
                            }
                            if(engineList.contains(fromLanguage)
                               && engineList.contains(toLanguage))
                            {
                                fromCode = engineList.indexOf(fromLanguage);
                                toCode   = engineList.indexOf(toLanguage);
                            }

                            // The message id saved when the request was sent is stored, not the id
                            // in the response.
                            history.setMsgId(postedMsgId);
                            history.setFromLanguageId(fromCode);
                            history.setToLanguageId(toCode);
                            history.setOriginalPhrase(original);
                            history.setTranslatedPhrase(translated);
                            history.setReTranslatedPhrase(reTranslated);
                            history.setRegDate(new Date());
                            // Card type 3 must match the type passed to findByCardTypeAndUUID
                            // below, or the new row will not appear in the reloaded list.
                            history.setCardType(3);
                            history.setUndoFlg(0);
                            // DB処理
                            historiesDAO.deleteFirstIfMax();
                            historyDAO.insert(history);

                            FragmentManager fm = FacingTranslationActivity.this.getSupportFragmentManager();
                            Fragment currentFragment = fm.findFragmentById(R.id.main_content);
                            // On the first result, the empty placeholder fragment is replaced by
                            // the history fragment.
                            if (currentFragment instanceof EmptySpeakTranslationFragment ||
                                    currentFragment instanceof EmptyTextTranslationFragment) {
                                FacingTranslationActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new FacingHistoryTranslationFragment()).commit();
                            }
                            setInputState(0);
                            setProcessingView();

                            // The first row of the reloaded list (newest first) becomes the
                            // current history. The event is posted sticky so subscribers that
                            // register later still receive the list.
                            Result<History> historyList = historyDAO.findByCardTypeAndUUID(3, currentHistoryUUID, 3L);
                            setHistory(historyList.get(0));
                            eventBus.postSticky(new OnUpdateHistoryEvent(historyList.getResults()));
                        }
                        return;
                    }
                    case "jp.co.ixvano.action.FacingUseTransrationSupportPhrase":
                    {
                        int errorDetail = FacingTranslationUtil.checkNetworkIfTranslatedError(getApplicationContext(), intent);
                        if (errorDetail != -1) {
                            showErrorDialog(errorDetail);

                            // All five support-phrase loop fields are cleared together, so the
                            // next support-phrase input starts a fresh loop.
                            supportPhraseTranslationIterator = null;
                            supportPhraseTranslationCurrent = null;
                            supportPhraseTranslationLanguageIterator = null;
                            supportPhraseTranslationLanguageCurrent = null;
                            supportPhraseInputInfo = null;
                            setInputState(0);
                            setProcessingView();
                            return;
                        }

                        ScnResponseParameters response = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                        List<MessageBean> messages = response.getMsginfo();
                        if (messages == null || messages.get(1).getMsgtext().equals(" ")) {
                            int resourceId = (mode == Mode.MODE_SPEAK) ? R.string.message_id_002 : R.string.message_id_003;
                            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                return;
                            }
                            isShowErrorDialog = true;
                            mShowErrorDialog = new CommonDialogFragment();
                            mShowErrorDialog.show(FacingTranslationActivity.this.getSupportFragmentManager(), resourceId, (dialog, which) -> {
                                isShowErrorDialog = false;
                                mShowErrorDialog.dismiss();
                                mShowErrorDialog = null;
                            }, null, R.string.dialog_button_ok, 0);

                            // コンテキストをクリアする
                            supportPhraseTranslationIterator = null;
                            supportPhraseTranslationCurrent = null;
                            supportPhraseTranslationLanguageIterator = null;
                            supportPhraseTranslationLanguageCurrent = null;
                            supportPhraseInputInfo = null;

                            setInputState(0);
                            setProcessingView();

                            return;
                        }

                        // Any run of trailing ASCII periods or ideographic full stops is removed;
                        // "Hello.。" becomes "Hello". Inside the character class "." is a literal
                        // dot.
                        String reTranslated = messages.get(1).getMsgtext().replaceAll("[.\u3002]+$", ""); // 文末にある"."や"。"を削除する

                        // toValuesにsupportPhraseTranslationCurrentをキーとして翻訳結果を保存
                        supportPhraseInputInfo.getToValues().get(supportPhraseTranslationLanguageCurrent)
                                .put(supportPhraseTranslationCurrent, reTranslated);

                        // 次の翻訳要求を行う。
                        supportPhraseTranslation();
                        return;
                    }
                    default:
                        break;
                }
            } catch (Throwable e) {
                if (resumed) {
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }
    };
    /**
     * When this is non-null in continuous mode, the suggestive area gets a colored background
     * during input.
     * 連続翻訳履歴
     * 会話履歴
     */
    private ContinuousTranslationHistory continuousTranslationHistory = null;

    /** サポートコラム再生開始フラグ. */
    private boolean isStartPlaySupportColumn = false;
    /**
     * Pausing keeps this count and stopping resets it to 0, so after a pause the repeat count
     * carries on from where it was.
     * 翻訳結果リピート再生で使用
     */
    private int repeatCount = 0;
    /**
     * -1 means repeat without limit. Any other value is the number of extra plays after the first.
     */
    private int settingRepeatCount = 0;
    private boolean isAnnouncement = false;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the activity.
     * The handler binds to the looper of the thread creating the activity, so repeatPlay runs on
     * that thread.
     * 繰り返し再生関係
     */
    private Handler repeatHandler = new Handler();
    private Runnable repeatPlay = new Runnable() {
        @Override
        public void run() {
            // The delayed replay may fire after the activity has paused, so it does nothing unless
            // resumed.
            if (!resumed) {
                return;
            }
            setInputState(0);
            setProcessingView();
            if (history.getToLanguageId() == 99) {
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackAnnounceEvent("アナウンス再生", 2, history.getOriginalPhrase(), null);
            }
            playHistory(history);
        }
    };

    private BroadcastReceiver RECEIVED_AUDIO_STATUS_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            try {
                // The body runs under this lock, and every early return still passes through
                // finally, so the lock is always released.
                lock.lock();
                if (!resumed) {
                    return;
                }

                // A broadcast with no action throws here. The catch below rethrows it only while
                // resumed.
                switch (Objects.requireNonNull(intent.getAction())) {
                    case "jp.co.ixvano.action.PlayStatus":
                        // 再生状態を取得
                        switch (intent.getIntExtra("PlayStatus", 0)) {
                            case Constants.ON_PLAY: // 再生開始
                                // Once the guide is closing, playback is stopped as soon as it
                                // starts.
                                if (isPlayGuideClose) {
                                    stopPlayVoice();
                                    return;
                                }
                                // While support-column playback runs, start events are left to
                                // that flow. The return still unlocks.
                                if (isStartPlaySupportColumn) {
                                    return;
                                }

                                requestAudioFocus();

                                if (mode != Mode.MODE_CONTINUOUS && history.getToLanguageId() == 99) {
                                    // The flag makes the announce dialog and its analytics event
                                    // happen once per announcement rather than on every play
                                    // start. It is cleared only when a play-end event posts
                                    // OnEndAnnounceEvent.
                                    if (!isAnnouncement) {
                                        isAnnouncement = true;
                                        setInputState(0);
                                        setProcessingView();
                                        List<MultiLanguageTranslation> multiLanguageTranslationList = history.getMultiLanguageTranslationList();
                                        // The flag stays set even when there is no translation
                                        // list, so no dialog appears until the announcement ends.
                                        if (multiLanguageTranslationList != null && !multiLanguageTranslationList.isEmpty()) {
                                            announceDialogFragment = new AnnounceDialogFragment();
                                            announceDialogFragment.setSrcText(history.getOriginalPhrase());
                                            announceDialogFragment.setMultiLanguageTranslationList(multiLanguageTranslationList);
                                            announceDialogFragment.show(getSupportFragmentManager(), AnnounceDialogFragment.TAG);
                                            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackAnnounceEvent("アナウンス再生", 2, history.getOriginalPhrase(), null);
                                        }
                                    }
                                } else {
                                    setInputState(5);
                                    setProcessingView();
                                }
                                break;
                            case Constants.ON_PLAY_ERR: // リピート待ちを解除して入力待ちに戻す
                                // Cancelling the pending replay and zeroing the counter makes the
                                // next repeat sequence count from the start.
                                if (repeatHandler != null) {
                                    repeatHandler.removeCallbacks(repeatPlay);
                                    repeatCount = 0;
                                }
                                setInputState(0);
                                setProcessingView();
                                break;
                            case Constants.ON_PLAY_END: // 再生終了: リピート設定に応じて次の再生を決める
                                // End events during support-column playback also return early, so
                                // audio focus is kept and no repeat is scheduled.
                                if (isStartPlaySupportColumn) {
                                    return;
                                }
                                releaseAudioFocus();
                                // In continuous mode, or with settingRepeat non-zero, input is
                                // re-enabled at once. Outside continuous mode, a replay follows
                                // immediately only when repeat is set.
                                if (mode == Mode.MODE_CONTINUOUS || settingRepeat != 0) {
                                    setInputState(0);
                                    setProcessingView();
                                    if (mode != Mode.MODE_CONTINUOUS) {
                                        if (history.getToLanguageId() == 99) {
                                            eventBus.post(new OnEndAnnounceEvent());
                                            isAnnouncement = false;
                                        } else {
                                            if (repeat) {
                                                playHistory(history);
                                            }
                                        }
                                    }
                                } else {
                                    if (SharedPreferencesUtils.getIntervalMode(FacingTranslationActivity.this)) {
                                        long interval = SharedPreferencesUtils.getIntervalTime(FacingTranslationActivity.this);
                                        // The wait event is posted only for a positive interval on
                                        // a history with target language id 99.
                                        if (interval > 0 && history.getToLanguageId() == 99) {
                                            eventBus.post(new OnWaitRepeatAnnounceEvent());
                                        }
                                        // -1 は無制限リピート
                                        if (settingRepeatCount == -1) {
                                            // postDelayed takes milliseconds, so the stored
                                            // interval is used as milliseconds.
                                            repeatHandler.postDelayed(repeatPlay, interval);
                                            return;
                                        }
                                        // A limit of 2 gives three plays in all. After the first
                                        // play the counter goes 0 to 1, after the second 1 to 2,
                                        // and after the third 2 >= 2 stops and resets it.
                                        if (repeatCount >= settingRepeatCount) {
                                            repeatCount = 0;
                                            setInputState(0);
                                            setProcessingView();
                                            if (history.getToLanguageId() == 99) {
                                                eventBus.post(new OnEndAnnounceEvent());
                                                isAnnouncement = false;
                                            }
                                            return;
                                        }
                                        repeatCount++;
                                        repeatHandler.postDelayed(repeatPlay, interval);
                                    } else {
                                        // With interval mode off, the history replays straight
                                        // away with no counter limit.
                                        setInputState(0);
                                        setProcessingView();
                                        playHistory(history);
                                    }
                                }
                                break;
                            case Constants.ON_PLAY_DOWNLOADING:
                                setInputState(4);
                                setProcessingView();
                        }
                }
            } catch (Throwable e) {
                // レジューム中でなければ例外を握りつぶす
                if (resumed) {
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }
    };
    private boolean isSpeakContinuous = false; // 連続翻訳中と否かの判定
    private boolean isAutoInitialized = false;
    private Handler longTouchHandler = new Handler();
    private boolean isContinuousLayout = false;
    /**
     * Cleared to 0 whenever continuous speaking stops.
     * 自動判定スタック
     */
    private int autoJudgeStack = 0;

    /**
     * FacingTranslationActivity作成処理
     * @param savedInstanceState 保存された状態
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFacingTranslationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The order of these views is the order of the list.
        this.alphas = new ArrayList<>();
        this.alphas.add(binding.headerLayout);
        this.alphas.add(binding.languageSwitchingLayout);
        this.alphas.add(binding.topButtonGroupLayout);
        this.alphas.add(binding.mainContent);
        this.alphas.add(binding.japaneseLanguageSpeakButton);
        this.alphas.add(binding.japaneseLanguageAutoButton);
        this.alphas.add(binding.foreignLanguageSpeakButton);
        this.alphas.add(binding.foreignLanguageAutoButton);
        this.alphas.add(binding.autoSpeakButton);
        this.alphas.add(binding.japaneseLanguageTextButton);
        this.alphas.add(binding.foreignLanguageTextButton);
        this.alphas.add(binding.footerLayout);

        // The text buttons respond to clicks, while the speak buttons below respond to touches.
        this.binding.japaneseLanguageTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onJapaneseTextButton();
            }
        });
        this.binding.foreignLanguageTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onForeignTextButton();
            }
        });
        // The speak and auto buttons on the Japanese side share one touch handler, so both react
        // to the same events in the same way. Its return value decides whether the touch is
        // consumed.
        this.binding.japaneseLanguageSpeakButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return onJapaneseSpeakButtonTouch(event);
            }
        });
        this.binding.japaneseLanguageAutoButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return onJapaneseSpeakButtonTouch(event);
            }
        });
        // The foreign side pairs its speak and auto buttons the same way as the Japanese side.
        this.binding.foreignLanguageSpeakButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return onForeignSpeakButtonTouch(event);
            }
        });
        this.binding.foreignLanguageAutoButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return onForeignSpeakButtonTouch(event);
            }
        });
        this.binding.autoSpeakButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return onAutoSpeakButtonTouch(event);
            }
        });

        this.binding.footerFixedphraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onFooterFixedPhraseButton();
            }
        });
        this.binding.footerHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onFooterHistoryButton();
            }
        });
        this.binding.footerFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onFooterFavoriteButton();
            }
        });
        // The speaker button takes raw touch events instead of a click, so the handler sees press
        // and release separately.
        this.binding.translateSpeakerButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return onSpeakerButton(event);
            }
        });
        this.binding.translateDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onDownloadButton();
            }
        });
        this.binding.translateShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onShareButton();
            }
        });
        this.binding.translateFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onFavoriteButton();
            }
        });
        this.binding.selectLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onSelectLanguage();
            }
        });
        this.binding.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onBackButton();
            }
        });
        this.binding.headerModeMicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onModeMicButton();
            }
        });
        this.binding.headerModeTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onModeTextButton();
            }
        });
        this.binding.headerModeContinuousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onModeContinuousButton();
            }
        });
        this.binding.popupClosable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onPopupClosable();
            }
        });
        this.binding.headerOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onOptionButton(view);
            }
        });
        // Phones are locked to portrait. Tablets keep the orientation the system chooses.
        if (!SCNCommonUtil.isTablet(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // All DAOs except HistoriesDAO come from this one holder. HistoriesDAO combines the
        // history DAO with the image history DAO.
        this.holder = new DAOHolder();
        this.historyDAO = this.holder.get(HistoryDAO.class);
        this.historiesDAO = new HistoriesDAO(this.historyDAO, holder.get(ImageHistoryDAO.class));
        this.favoriteDAO = this.holder.get(FavoriteDAO.class);
        this.phraseDAO = this.holder.get(TextPhraseDAO.class);
        this.categoryDAO = this.holder.get(CategoryDAO.class);
        this.supportPhraseDAO = this.holder.get(SupportPhraseDAO.class);
        this.multiLanguageTranslationDAO = this.holder.get(MultiLanguageTranslationDAO.class);
        this.continuousTranslationDAO =this.holder.get(ContinuousTranslationHistoryDAO.class);
        this.downloadDataDAO = this.holder.get(DownloadDataDAO.class);
        this.eventBus = EventBus.getDefault();
        this.localeGuide = new LocaleGuide(this);
        this.lock = new ReentrantLock();

        // Of the DAOs, only these two are given this activity as context.
        this.historyDAO.setContext(this);
        this.continuousTranslationDAO.setContext(this);

        Intent intent = getIntent();

        // URLスキームからの起動データを取得する
        scheme = intent.getParcelableExtra("KEY_LAUNCH_FROM_URL_SCHEME");

        // An ID passed in the intent takes priority over the stored one. An extra that is present
        // but empty still falls through to the regeneration below.
        if (intent.hasExtra("HISTORY_UUID")) {
            this.currentHistoryUUID = intent.getStringExtra("HISTORY_UUID");
        } else {
            this.currentHistoryUUID = SharedPreferencesUtils.getHistoryUUID(FacingTranslationActivity.this);
        }
        // The history ID read above may be null or empty, whether it came from the intent extra or
        // from preferences. In that case a new one is created and saved, so preferences always
        // hold the ID in use after this block.
        if (TextUtils.isEmpty(currentHistoryUUID)) {
            // The new ID is saved at once, so a later launch without HISTORY_UUID continues the
            // same history.
            this.currentHistoryUUID = this.historyDAO.newUUID();
            SharedPreferencesUtils.setHistoryUUID(this, this.currentHistoryUUID);
        }
        this.broadcastManager = LocalBroadcastManager.getInstance(this);
        this.subscriptionCheck = new SubscriptionCheck(this);

        //OCSP共通ライブラリの初期化
        try {
            // A parameter error here does not stop the screen. The user gets a single OK dialog
            // with err_0168.
            OcspUtil.init(FacingTranslationActivity.this);
        } catch (OcspParameterException e) {
            // When an error dialog is already showing, onCreate returns here. The mode, the intent
            // flags, the download button visibility, the reading speed and the audio output state
            // below are then not set.
            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                return;
            }

            // The flag is set together with the dialog field, so the check above sees a dialog as
            // showing until OK is pressed.
            isShowErrorDialog = true;
            mShowErrorDialog = new CommonDialogFragment();
            mShowErrorDialog.show(getSupportFragmentManager(), R.string.err_0168, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing both the flag and the field lets a later failure show the dialog
                    // again.
                    isShowErrorDialog = false;
                    mShowErrorDialog.dismiss();
                    mShowErrorDialog = null;
                }
            }, null, R.string.dialog_button_ok, 0);
        }

        // モードの設定
        mode = Mode.getMode(intent.getIntExtra("KEY_MODE", -1) != -1 ? intent
                .getIntExtra("KEY_MODE", Mode.MODE_SPEAK.getId()) :
                FacingTranslationUtil.getMode(this));

        // インテント判定
        this.fromIntent = FacingTranslationUtil.checkFacingIntentTextPlain(intent);
        // extraText is read only for a plain-text share intent and otherwise stays null.
        if (fromIntent) {
            this.extraText = intent.getStringExtra(Intent.EXTRA_TEXT);
        }

        // When PLAY_GUIDE_CLOSE is true, isStartPlayHistory keeps its default of false even if
        // START_PLAY_HISTORY is also set.
        this.isPlayGuideClose = intent.getBooleanExtra("PLAY_GUIDE_CLOSE", false);

        // PLAY_GUIDE_CLOSE指定がない場合のみSTART_PLAY_HISTORYを取得する
        if (!isPlayGuideClose) {
            this.isStartPlayHistory = intent.getBooleanExtra("START_PLAY_HISTORY", false);
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A null default means a missing key counts as empty and hides the download button.
        String serviceKey = preferences.getString("SERVICE_KEY_COMPARE", null);
        if (TextUtils.isEmpty(serviceKey)) {
            binding.translateDownloadButton.setVisibility(View.GONE);
        } else {
            binding.translateDownloadButton.setVisibility(View.VISIBLE);
        }
        // This check can only hide the button, never show it. The button is visible only when a
        // service key is stored and checkDownload passes. For example, with a key stored but
        // checkDownload false, it stays GONE.
        if (!SubscriptionUtils.checkDownload(this)) {
            binding.translateDownloadButton.setVisibility(View.GONE);
        }
        // The reading speed label starts from the saved preference.
        this.setReadSpeedText(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
        // The audio output is set from whether external audio is connected at creation time.
        VoiceTranslationAudioManager.setOutputState(this, ExternalAudioStateReceiver.isConnecting());
    }

    @Override
    protected void onResume() {
        super.onResume();
        final boolean isOnHook;
        // This check runs before the off-hook return below, so the error dialog and the reset to
        // English happen even when the rest of onResume is skipped. isOnHook carries the result to
        // the analytics call at the end.
        if (FacingTranslationUtil.getToLanguage(this, null).equals(LanguageEnum.LANG_MULTI)
                && Mode.MODE_CONTINUOUS == mode) {
            showErrorDialog(R.string.facing_continuous_translation_cannot_use_announce);
            FacingTranslationUtil.saveToLanguage(this, LanguageEnum.LANG_EN);
            isOnHook = true;
        } else {
            isOnHook = false;
        }
        // Returning here skips all setup below, including receiver and EventBus registration and
        // resumed = true.
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext()))
            return;

        eventBus.register(subscriptionCheck);

        if (announceDialogFragment != null) {
            if (announceDialogFragment.getShowsDialog()) {
                announceDialogFragment.dismiss();
            }
        }
        if (mShowConfirmDialog != null) {
            if (mShowConfirmDialog.getShowsDialog()) {
                mShowConfirmDialog.dismiss();
                mShowConfirmDialog = null;
            }
        }
        FacingTranslationUtil.verticalAndHorizontalCorrespondence(getApplicationContext(),
                binding.footerButtonSpeakArea,
                binding.footerButtonTextArea,
                binding.japaneseLanguageSpeakButton,
                binding.japaneseLanguageTextButton);

        // Outside Japan, the saved target language is overwritten with the device locale on every
        // resume.
        if (!FacingTranslationUtil.isJp()) {
            LanguageEnum saveLang = LanguageEnum.getLanguage(Locale.getDefault());
            FacingTranslationUtil.saveToLanguage(this, saveLang);
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String serviceKey = preferences.getString("SERVICE_KEY_COMPARE", null);
        LanguageEnum[] enums = LanguageEnum.getViewSelectLang(1);
        List<String> uppers = FacingTranslationUtil.toUnmodifiableStringListByRes(getApplicationContext(), R.array.select_language_list_uppers);
        List<String> bottoms = FacingTranslationUtil.toUnmodifiableStringListByRes(getApplicationContext(), R.array.select_language_list_bottoms);
        languageList = new ArrayList<>();
        engineList = FacingTranslationUtil.toUnmodifiableStringListByRes(getApplicationContext(), R.array.str_language_entry);
        String lang = "";
        // The toLang link parameter is read only in Japan. An empty or Japanese value is reset to
        // "". Japanese is never added to languageList.
        if (scheme != null && FacingTranslationUtil.isJp()) {
            lang = scheme.getQueryParameter("toLang");

            String param = LanguageEnum.LANG_JP.ParamLang();

            if (TextUtils.isEmpty(lang) || param.equalsIgnoreCase(lang))
                lang = "";
        }
        LanguageEnum savedLanguage = FacingTranslationUtil.getToLanguage(this, null);

        // Index in languageList of the entry matching toLang. It stays -1 when nothing matches.
        int schemaIndex = -1;
        for (LanguageEnum e : enums) {
            int index = e.Index();
            int displayIndex = e.DisplayIndex();
            String engineStr;
            String uppersStr;
            String bottomsStr;
            // The entry with index 99 is listed only in Japan, with a service key stored and
            // checkAnnounceFunction true. It takes row 20 of all three resource arrays.
            if (index == 99) {  // アナウンスリクエスト特殊処理
                if (FacingTranslationUtil.isJp()) {
                    if (!TextUtils.isEmpty(serviceKey)) {
                        if (SubscriptionUtils.checkAnnounceFunction(this)) {
                            engineStr = engineList.get(20);
                            uppersStr = uppers.get(20);
                            bottomsStr = bottoms.get(20);
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            } else {
                // The engine name is looked up by Index(), and the display names by
                // DisplayIndex(). Each array must have an entry at both positions.
                engineStr = engineList.get(index);
                uppersStr = uppers.get(displayIndex);
                bottomsStr = bottoms.get(displayIndex);
            }
            // Japanese is kept apart in jpData and never appears in the selector list.
            if (e == LanguageEnum.LANG_JP) {  // 日本語の場合はリストから外す。
                jpData = new LanguageData(index, engineStr, uppersStr, bottomsStr, displayIndex, e);
            } else {
                languageList.add(new LanguageData(index, engineStr, uppersStr, bottomsStr, displayIndex, e));
                if (e.matchParamLangCode(lang)) {
                    schemaIndex = languageList.size() - 1;
                }
            }
        }
        // ソートする。
        Collections.sort(languageList, new Comparator<LanguageData>() {
            @Override
            public int compare(LanguageData tar_1, LanguageData tar_2) {
                Integer i1 = tar_1.getDisplayIndex();
                Integer i2 = tar_2.getDisplayIndex();
                return i1.compareTo(i2);
            }
        });

        // 最後に選択していた言語を取得する。
        int savePosition = 0;
        int position = 0;
        for (LanguageData data : languageList) {
            if (data.getLanguage() == savedLanguage) {
                savePosition = position;
            }
            position++;
        }
        if (schemaIndex != -1) {
            savePosition = schemaIndex;
        }

        selector = new LanguageDataSelector(this, languageList, this, this, LanguageDataSelector.OpenedView.FACING_TRANSLATION);
        selector.setPosition(savePosition);
        LanguageData data = selector.getSelectData();
        binding.languageSwitchingRightText.setAutoText(data.getUpperName());
        setEnabledForeignButton(!(data.getLanguage() == LanguageEnum.LANG_MULTI));

        // 履歴再入力判定
        Intent intent = getIntent();
        // ネット接続チェック
        boolean checkOk = false;
        // The flag is cleared on the intent so a later resume does not check again. checkOk gates
        // the re-translation and phrase extras handled further down.
        if (intent.getBooleanExtra("CHECK_CONNECTION", false)) {
            intent.putExtra("CHECK_CONNECTION", false);
            checkOk = checkNetwork();
        }
        helper = new PanelHelper(this, this, currentHistoryUUID, getApplicationContext());
        eventBus.register(this);
        createManager();
        // Unregistering first keeps this receiver from being registered twice, because it is not
        // released in onPause.
        broadcastManager.unregisterReceiver(RECEIVED_VOICE_TRANSLATION_RECEIVER);
        broadcastManager.registerReceiver(RECEIVED_VOICE_TRANSLATION_RECEIVER, getActionFilter(
                "jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE",
                "jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED"));
        broadcastManager.registerReceiver(RECEIVED_TEXT_TRANSLATION_RECEIVER, getActionFilter(
                "jp.co.ixvano.action.CheckServiceKey",
                "jp.co.ixvano.action.FacingUseTransration",
                "jp.co.ixvano.action.FacingUseTranslationMultiLanguage",
                "jp.co.ixvano.action.FacingUseTransrationSupportPhrase",
                "jp.co.ixvano.action.FacingUseTranslationMultiPhrase",
                "jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary",
                "jp.co.ixvano.action.FacingUseTranslationMultiLanguageUnnecessary",
                "jp.co.ixvano.action.FacingUseContinuousTranslation"
        ));
        broadcastManager.registerReceiver(RECEIVED_AUDIO_STATUS_RECEIVER, getActionFilter(
                "jp.co.ixvano.action.PlayStatus"
        ));

        // Posted sticky so subscribers that register later still receive the current mode.
        eventBus.postSticky(mode);
        // 音声認識処理キャンセル
        if (getInputState() != 0) {
            setInputState(0);
            setProcessingView();
        }

        // 連続翻訳の履歴を通知する。
        Result<History> result = historyDAO.findByCardTypeAndUUID(
                3, currentHistoryUUID, 3L);
        if (!result.isEmpty()) {
            OnUpdateHistoryEvent event = new OnUpdateHistoryEvent(result.getResults(), true);
            eventBus.postSticky(event);
        }

        // チュートリアル用
        if (!SharedPreferencesUtils.isFacingTranslationGuideShown(this)) {
            TutorialGuideDialogFragment tutorialDiaFrag = new TutorialGuideDialogFragment();
            tutorialDiaFrag.show(getSupportFragmentManager(), 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferencesUtils.setFacingTranslationGuideShown(FacingTranslationActivity.this, true);
                    if (scheme != null || fromIntent) {
                        IntentTranslationGuideDialogFragment.showIfNeed(FacingTranslationActivity.this, new IntentTranslationGuideDialogFragment.OnClickListener() {
                            @Override
                            public void onClick() {
                                openIntentTextDialog();
                            }
                        });
                    }
                    if (isPlayGuideClose) {
                        isPlayGuideClose = false;
                        playHistory(history);
                    }
                }
            });
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(
                    "\u5bfe\u9762\u7ffb\u8a33\u521d\u56de\u30c1\u30e5\u30fc\u30c8\u30ea\u30a2\u30eb\u753b\u9762");
        } else if (scheme != null || fromIntent) {
            // When showIfNeed returns false, the text dialog is opened at once instead of from the
            // guide's click.
            if (!IntentTranslationGuideDialogFragment.showIfNeed(this, new IntentTranslationGuideDialogFragment.OnClickListener() {
                @Override
                public void onClick() {
                    FacingTranslationActivity.this.openIntentTextDialog();
                }
            })) {
                openIntentTextDialog();
            }
        }

        // For a non-Japanese device locale, the target language switch is disabled and greyed. The
        // selector moves to the system locale entry if one exists.
        if (!FacingTranslationUtil.isJp(Locale.getDefault())) {
            binding.languageSwitchingRightText.setEnabled(false);
            binding.languageSwitchingRightText.setTextColor(ContextCompat.getColor(this, R.color.gray_medium));

            int position2 = getSystemLocalePositionForSelector();
            if (position2 != -1) {
                selector.setPosition(position2);
            }
        } else {
            binding.languageSwitchingRightText.setEnabled(true);
            binding.languageSwitchingRightText.setTextColor(ContextCompat.getColor(this, R.color.common_red));
        }
        resumed = true;

        // Repeat settings are reloaded on each resume, and the repeat counter restarts from 0.
        settingRepeat = SharedPreferencesUtils.getRepeatMode(getApplicationContext());
        settingRepeatCount = SharedPreferencesUtils.getIntervalCount(getApplicationContext());

        repeatCount = 0;

        // isStartPlayHistory is set in onActivityResult when reading mode is 0. It is consumed
        // once here.
        if (isStartPlayHistory && history != null) {
            isStartPlayHistory = false;
            playHistory(history);
        }

        if (checkOk) { // 履歴再入力
            final Parcelable parcelable = getIntent().getParcelableExtra("RE_TRANSLATION_HISTORY");
            if (parcelable != null) {
                History history = Parcels.unwrap(parcelable);

                if (history != null) {
                    renewTranslation(history);
                }
            }
        }

        Parcelable parcPhrase = getIntent().getParcelableExtra("MULTI_TRANSLATION_PHRASE");
        if (checkOk && parcPhrase != null) {
            TextPhrase phrase = Parcels.unwrap(parcPhrase);
            if (phrase != null) {
                multiLanguageTranslationPhrase(phrase);
            }
        }

        Parcelable parcSupportPhrase = getIntent().getParcelableExtra("TRANSLATION_SUPPORT_PHRASE");
        if (checkOk && parcSupportPhrase != null) {
            final SupportPhraseInputInfo inputInfo = Parcels.unwrap(parcSupportPhrase);
            if (inputInfo != null) {
                // Posted to the handler so the translation starts after onResume has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        supportPhraseTranslation(inputInfo);
                    }
                });
            }
        }

        // Outside Japan, reading speed is reset to 100 on every resume.
        if (!FacingTranslationUtil.isJp()) {
            SharedPreferencesUtils.setReadingSpeed(getApplicationContext(), 100);
            setReadSpeedText(100);
        }

        // In continuous mode, both speak buttons, both auto buttons and the auto speak button are
        // enabled again.
        if (mode == Mode.MODE_CONTINUOUS) {
            binding.japaneseLanguageSpeakButton.setEnabled(true);
            binding.japaneseLanguageAutoButton.setEnabled(true);

            binding.foreignLanguageSpeakButton.setEnabled(true);
            binding.foreignLanguageAutoButton.setEnabled(true);

            binding.autoSpeakButton.setEnabled(true);
        }

        if (isOnHook) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(
                    "\u9023\u7d9a\u7ffb\u8a33\u753b\u9762 - \u30a2\u30ca\u30a6\u30f3\u30b9\u5229\u7528\u5236\u9650\u30a8\u30e9\u30fc\u753b\u9762");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // All teardown runs while holding the lock. unlock is in finally, so an exception here
        // does not leave it held.
        try {
            lock.lock();
            resumed = false;
            repeat = false;
            isInAnimation = false;
            broadcastManager.unregisterReceiver(RECEIVED_TEXT_TRANSLATION_RECEIVER);
            broadcastManager.unregisterReceiver(RECEIVED_AUDIO_STATUS_RECEIVER);
            stopPlayVoice();
            isAnnouncement = false;
            //音声取得中
            if (2 == getInputState()) {
                // While voice is being captured, translation is stopped the way that matches the
                // current mode.
                modeUpdate = false;
                // 音声翻訳を停止する。
                if (Mode.MODE_CONTINUOUS == mode) {
                    stopContinuousSpeakTranslation();
                } else {
                    stopSpeakTranslation();
                }
            }
            if (selector != null) {
                final LanguageEnum language = selector.getSelectData().getLanguage();
                // Mode and selected language are saved so the next resume can restore them.
                FacingTranslationUtil.save(this, mode.getId(), language);
            }
            eventBus.unregister(this);
            // 接続中のManagerを終了する。
            if (manager != null && manager.isConnected()) {
                manager.disconnect();
                manager = null;
            }
            if (mode == Mode.MODE_CONTINUOUS) {
                validateContinuousHistoryResult();
            }
            if (getInputState() != 0) {
                setInputState(0);
                setProcessingView();
            }
            enableDLProcessing(false);
            eventBus.unregister(subscriptionCheck);
        } finally {
            lock.unlock();
        }
        // Closed outside the lock. A new helper is created on the next onResume.
        if (helper != null) {
            helper.close();
            helper = null;
        }

        // Persisting the UUID keeps the same history across pause and resume.
        SharedPreferencesUtils.setHistoryUUID(this, currentHistoryUUID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the sticky mode and history events so they are not delivered to a later instance.
        eventBus.removeAllStickyEvents();
        // Registered in onResume and kept through onPause, so it is released only here.
        broadcastManager.unregisterReceiver(RECEIVED_VOICE_TRANSLATION_RECEIVER);
        if (holder != null) {
            holder.close();
            holder = null;
        }
        ScnAudioDataController controller = new ScnAudioDataController();
        controller.deleteAudioData(getApplicationContext());

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request code 16 is the one used by onSearchButtonClicked.
        if (requestCode == REQUEST_CODE_SEARCH_PHRASE && resultCode == Activity.RESULT_OK) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (data != null) {
                        Parcelable parcPhrase = data.getParcelableExtra("MULTI_TRANSLATION_PHRASE");
                        Parcelable parcReTrans = data.getParcelableExtra("RE_TRANSLATION_PHRASE");
                        // A phrase takes precedence over a re-translation history. If the extra
                        // unwraps to null, control falls through to update below.
                        if (parcPhrase != null) {
                            TextPhrase phrase = Parcels.unwrap(parcPhrase);

                            if (phrase != null) {

                                if (helper != null && helper.isOpenPanel()) {
                                    helper.closePanel();
                                }
                                multiLanguageTranslationPhrase(phrase);
                                return;
                            }
                        } else if (parcReTrans != null) {

                            History history = Parcels.unwrap(parcReTrans);
                            if (history != null) {

                                if (helper != null && helper.isOpenPanel()) {
                                    helper.closePanel();
                                }
                                // Reading mode 0 marks the re-translated history for playback on
                                // the next resume.
                                if (SharedPreferencesUtils.getReadingMode(getApplicationContext()) == 0) {
                                    isStartPlayHistory = true;
                                }
                                renewTranslation(history);
                                return;
                            }
                        }
                    }
                    // Reached with no result data or with nothing unwrapped. The view is
                    // refreshed, and the current history is played when reading mode is 0.
                    update(true, true);
                    if (SharedPreferencesUtils.getReadingMode(getApplicationContext()) == 0) {
                        playHistory(history);
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                // Without an AudioManager, the key goes to the default handling.
                if (manager == null) {
                    break;
                }

                // Volume keys change STREAM_MUSIC by one step, for example 5 to 6, and show the
                // system UI. The event is consumed.
                int index = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    index++;
                } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    index--;
                }

                manager.setStreamVolume(AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_SHOW_UI);

                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCloseButtonClicked() {
        if (helper != null && helper.isOpenPanel()) {
            helper.closePanel();
        }
    }

    @Override
    public void onSearchButtonClicked() {
        final Intent intent = new Intent(FacingTranslationActivity.this, SearchTextPhraseActivity.class);
        // The current history UUID is passed along, and the result comes back in onActivityResult
        // with code 16.
        intent.putExtra("KEY_HISTORY_UUID", currentHistoryUUID);
        startActivityForResult(intent, REQUEST_CODE_SEARCH_PHRASE);
    }

    @Override
    public void onCommonPhraseClicked(TextPhrase textPhrase, History history) {
        // Phrases with completion support open the support dialog instead of being translated
        // directly.
        if (textPhrase.hasCompletionSupport()) {
            // Any dialog already open is dismissed first, so only one support dialog is ever on
            // screen.
            if (supportPhraseDialog != null) {
                if (supportPhraseDialog.isShowing()) {
                    supportPhraseDialog.dismiss();
                }
            }
            supportPhraseDialog = new SupportPhraseDialog(this, textPhrase, currentHistoryUUID, "定型文パネル（通常定型文タブ）");
            supportPhraseDialog.showAtLocation(binding.mainContent, Gravity.CENTER, 0, 0);
        } else {
            update(true, true);
            if (textPhrase.hasAssistAnswerSupport()) {
                // This is sticky so that the assist-answer check reaches a subscriber that
                // registers later.
                eventBus.postSticky(new OnCheckAssistAnswerEvent(textPhrase));
            }
            checkNetwork();
            // Playback starts on its own only when reading mode is 0.
            if (SharedPreferencesUtils.getReadingMode(this) == 0) {
                playHistory(history);
            }
        }
    }

    @Override
    public void onNeedTranslatePhraseClicked(TextPhrase textPhrase, History history) {
        // The panel is closed before the retranslation so the result is not hidden behind it.
        if (helper != null) {
            if (helper.isOpenPanel()) {
                helper.closePanel();
            }
        }
        renewTranslation(history);
    }

    @Override
    public void onMultiTranslateCommonPhraseClicked(TextPhrase textPhrase) {
        if (helper != null) {
            if (helper.isOpenPanel()) {
                helper.closePanel();
            }
        }
        multiLanguageTranslationPhrase(textPhrase);
    }

    @Override
    public void onFavoriteTextPhraseClicked(Favorite favorite, History history) {
        final TextPhrase textPhrase = favorite.getTextPhrase();
        // A favorite without a text phrase skips the support dialog and the assist-answer check,
        // but is still translated.
        if (textPhrase != null && textPhrase.hasCompletionSupport()) {
            if (supportPhraseDialog != null) {
                if (supportPhraseDialog.isShowing()) {
                    supportPhraseDialog.dismiss();
                }
            }
            supportPhraseDialog = new SupportPhraseDialog(this, textPhrase, currentHistoryUUID, "定型文パネル（お気に入りタブ）");
            supportPhraseDialog.showAtLocation(binding.mainContent, Gravity.CENTER, 0, 0);
        } else {
            if (helper != null) {
                if (helper.isOpenPanel()) {
                    helper.closePanel();
                }
            }
            if (textPhrase != null) {
                if (textPhrase.hasAssistAnswerSupport()) {
                    EventBus.getDefault().postSticky(new OnCheckAssistAnswerEvent(textPhrase));
                }
            }

            History favoriteHistory = favorite.getHistory();
            // Favorites saved without a history get one built from the favorite, so
            // renewTranslation always receives a history.
            if (favoriteHistory == null) {
                favoriteHistory = createHistory(favorite);
            }
            renewTranslation(favoriteHistory);
            checkNetwork();
        }

    }

    @Override
    public void onFavoriteNeedMultiTranslatePhraseClicked(Favorite favorite) {
        if (helper != null) {
            if (helper.isOpenPanel()) {
                helper.closePanel();
            }
        }
        multiLanguageTranslationPhrase(favorite.getTextPhrase());
    }

    @Override
    public void onDownloadDataClicked(DownloadData downloadData, History history) {
        update(true, true);
        if (SharedPreferencesUtils.getReadingMode(this) == 0) {
            // Multi-language cards (to-language 99) are not played.
            if (history.getToLanguageId().intValue() != 99) {
                playHistory(history);
            }
        }
    }

    @Override
    public void onFavoriteNeedTranslatePhraseClicked(Favorite favorite, History history) {
        if (helper != null) {
            if (helper.isOpenPanel()) {
                helper.closePanel();
            }
        }
        renewTranslation(history);
    }

    @Override
    public void onFavoriteImagePhraseClicked(Favorite favorite, ImageHistory history) {
        if (helper != null) {
            if (helper.isOpenPanel()) {
                helper.closePanel();
            }
        }
        // Image favorites are reopened in the image recognition screen by their history ID, not
        // translated here.
        Intent intent = new Intent(this, ImageRecognitionActivity.class);
        intent.putExtra("ImageHistoriesId", history.getImageHistoryId());
        startActivity(intent);
    }

    @Override
    public void onItemSelected(int id, LanguageData data) {
        onItemSelected(id, data, false);
    }

    /**
     * When t is true, a new session starts even if the language has not changed. Nothing happens
     * while the selector is still showing.
     */
    public void onItemSelected(int id, LanguageData data, boolean t) {
        if (selector.isShowing()) {
            return;
        }
        setAnalyticsView();
        binding.popupClosable.setVisibility(View.GONE);
        binding.languageSwitchingRightText.setAutoText(data.getUpperName());
        // A language change opens a new session. Continuous mode only drops its running history.
        // Other modes create a new history UUID, persist it, and re-register the panel with that
        // UUID.
        if (t || !data.getLanguage().equals(oldLanguageEnum)) {
            if (mode == Mode.MODE_CONTINUOUS) {
                continuousTranslationHistory = null;
            } else {
                this.currentHistoryUUID = this.historyDAO.newUUID();
                SharedPreferencesUtils.setHistoryUUID(this, this.currentHistoryUUID);
                helper.resetRegister(this, currentHistoryUUID);
            }
        }
        stopPlayVoice();
        inputState = 0;
        setProcessingView();
        createManager();
        SharedPreferencesUtils.resetForeignSpeechAnimationCnt(this);
        // Foreign-language input is disabled for the multi-language choice.
        setEnabledForeignButton(data.getLanguage() != LanguageEnum.LANG_MULTI);
        FacingTranslationUtil.saveToLanguage(this, data.getLanguage());
        historyDAO.findByCardTypeAndUUID(3, currentHistoryUUID, 3L);

        update(true, false);
    }

    @Override
    public void onStartSettingMultiLanguage() {
        //アナリティクス　アナウンス設定ボタン
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("言語選択（対面）アナウンス設定ボタン", "アナウンス設定");
        Intent intent = new Intent(this, SettingAnnounceActivity.class);
        intent.putExtra("KEY_FACING_START", true);
        startActivity(intent);
        // The selector is dismissed after the settings screen has been started.
        selector.dismiss();
    }

    @Override
    public void onClick(DialogInterface d, int id) {
        d.dismiss();
    }

    /**
     * Each press closes only the topmost open layer and then returns. The order is: option menu,
     * support phrase dialog, panel, language selector, continuous-mode confirmation. The activity
     * is left only when none of these is open.
     */
    @Override
    public void onBackPressed() {
        if (menuClose()) {
            binding.headerOptionButton.setImageResource(R.drawable.button_header_option_selector);
            binding.popupClosable.setVisibility(View.GONE);
            return;
        }
        if (supportPhraseDialog != null) {
            if (supportPhraseDialog.isShowing()) {
                // The dialog may consume back itself. It is dismissed only when it does not.
                if (!supportPhraseDialog.onBackPressed()) {
                    supportPhraseDialog.dismiss();
                    supportPhraseDialog = null;
                }
                return;
            }
        }
        if (helper != null) {
            if (helper.isOpenPanel()) {
                helper.closePanel();
                return;
            }
        }
        if (selector != null) {
            if (selector.isShowing()) {
                selector.dismiss();
                binding.popupClosable.setVisibility(View.GONE);
                return;
            }
        }
        // In continuous mode, while inputState is 2, back first asks for confirmation. The null
        // check keeps a second dialog from stacking on top of one already open.
        if (mode == Mode.MODE_CONTINUOUS && mShowConfirmDialog == null && inputState == 2) {
            mShowConfirmDialog = new CommonDialogFragment();
            mShowConfirmDialog.show(getSupportFragmentManager(),
                    R.string.continuous_translation_confirm_cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // mShowConfirmDialog is still set while onBackPressed runs again. The
                            // guard above therefore skips the dialog and falls through to back().
                            // The field is cleared only afterwards.
                            mShowConfirmDialog.dismiss();
                            onBackPressed();
                            mShowConfirmDialog = null;
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mShowConfirmDialog.dismiss();
                            mShowConfirmDialog = null;
                        }
                    },
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mShowConfirmDialog.dismiss();
                            mShowConfirmDialog = null;
                        }
                    },
                    R.string.dialog_button_ok, R.string.dialog_button_cancel);
            return;
        }

        SharedPreferencesUtils.resetJapaneseSpeechAnimationCnt(this);
        SharedPreferencesUtils.resetForeignSpeechAnimationCnt(this);
        back();
    }

    @Override
    public void onStay(Context context, Resources resources) {
        binding.foreignLanguageSpeakButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_voice_input_button));
        binding.foreignLanguageSpeakAutoButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_voice_input_button));
        resetForeignSpeakButtonTextSize();
        binding.foreignLanguageTextButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_text_input_button));
        binding.translatingForeignMessage.setText(resources.getString(R.string.face_to_face_translation_foreign_translating_message));
    }

    /**
     * Stores one finished multi-language translation as a single history card and moves the screen
     * on to the history view. This runs only if multiTranslationResults holds results. Each result
     * must carry at least two messages. Message 0 supplies the msgId and the original text, and
     * message 1 supplies the translated text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiLanguageTranslationCompleteEvent(OnMultiLanguageTranslationCompleteEvent event) {
        LogUtils.d("FacingTranslationActivity", "onMultiLanguageTranslationCompleteEvent", String.valueOf(this.multiTranslationResults));
        if (this.multiTranslationResults == null || this.multiTranslationResults.isEmpty()) {
            return;
        }
        // IDs are given out one after another, starting at nextMultiLanguageTranslationId. For
        // example, with three results and a next ID of 10, the rows get 10, 11 and 12.
        History h = this.historyDAO.newInstance(this.currentHistoryUUID);
        long matId = historyDAO.nextMultiLanguageTranslationId();
        List<MultiLanguageTranslation> list = new ArrayList<>();
        for (MultiLanguageTranslationResultInfo r : this.multiTranslationResults) {
            List<MessageBean> messageList = r.getMessages();
            MultiLanguageTranslation mat = this.multiLanguageTranslationDAO.newInstance(matId);
            mat.setMsgId(messageList.get(0).getMsgid());
            mat.setToLanguageId(r.getToLanguageId());
            mat.setTranslatedPhrase(messageList.get(1).getMsgtext());
            h.addMultiLanguageTranslationList(mat);
            matId++;
        }
        LogUtils.d("FacingTranslationActivity", "onMultiLanguageTranslationCompleteEvent", h.toString());
        h.setMsgId(postedMsgId);
        // The source language and original text of the whole card come from the first result only.
        // The other results are assumed to share them.
        h.setFromLanguageId(this.multiTranslationResults.get(0).getFromLanguageId());
        // 99 marks the card as a multi-language entry. onDownloadDataClicked skips playback for
        // this value, and onJapaneseTextButton treats it as the announce case.
        h.setToLanguageId(99);
        h.setOriginalPhrase(this.multiTranslationResults.get(0).getMessages().get(0).getMsgtext());
        h.setTranslatedPhrase("");
        h.setReTranslatedPhrase("");
        h.setRegDate(new Date());
        h.setCardType(3);
        h.setFavoriteId(-1L);
        h.setUndoFlg(0);
        this.historyDAO.insert(h);
        // The list is cleared and set to null so that a repeated or late event finds nothing to
        // store, and the card is not inserted twice.
        this.multiTranslationResults.clear();
        this.multiTranslationResults = null;
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // While the session is still showing an empty placeholder, it is swapped for the history
        // list so the new card becomes visible.
        if ((fragment instanceof EmptySpeakTranslationFragment) ||
                fragment instanceof EmptyTextTranslationFragment) {
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            R.id.main_content,
                            new FacingHistoryTranslationFragment()
                    ).commit();
        }
        setInputState(0);
        setProcessingView();
        Result<History> r = this.historyDAO.findByCardTypeAndUUID(3, this.currentHistoryUUID, 3L);
        // The lookup includes the card just inserted, newest first, so its first entry becomes the
        // current history.
        setHistory(r.get(0));
        // This is posted sticky so that a subscriber registering after this point still receives
        // the updated list.
        eventBus.postSticky(new OnUpdateHistoryEvent(r.getResults()));
    }

    /**
     * Same as onMultiLanguageTranslationCompleteEvent, except the rows follow the order of the
     * announce language setting, not the order in which results arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiLanguageSupportTranslationCompleteEvent(OnMultiLanguageSupportTranslationCompleteEvent event) {
        LogUtils.d("FacingTranslationActivity", "onMultiLanguageTranslationCompleteEvent", String.valueOf(this.multiTranslationResults));
        if (this.multiTranslationResults == null || this.multiTranslationResults.isEmpty()) {
            return;
        }
        History h = this.historyDAO.newInstance(this.currentHistoryUUID);
        long matId = historyDAO.nextMultiLanguageTranslationId();
        // Keep the order of the announce language setting
        for (int to : SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext())) {
            for (MultiLanguageTranslationResultInfo r : this.multiTranslationResults) {
                if (to == r.getToLanguageId()) {
                    List<MessageBean> messageList = r.getMessages();
                    MultiLanguageTranslation mat = this.multiLanguageTranslationDAO.newInstance(matId);
                    mat.setMsgId(messageList.get(0).getMsgid());
                    mat.setToLanguageId(r.getToLanguageId());
                    mat.setTranslatedPhrase(messageList.get(1).getMsgtext());
                    h.addMultiLanguageTranslationList(mat);
                    matId++;
                }
            }
        }
        LogUtils.d("FacingTranslationActivity", "onMultiLanguageTranslationCompleteEvent", h.toString());
        h.setMsgId(postedMsgId);
        h.setFromLanguageId(this.multiTranslationResults.get(0).getFromLanguageId());
        h.setToLanguageId(99);
        h.setOriginalPhrase(this.multiTranslationResults.get(0).getMessages().get(0).getMsgtext());
        h.setTranslatedPhrase("");
        h.setReTranslatedPhrase("");
        h.setRegDate(new Date());
        h.setCardType(3);
        h.setFavoriteId(-1L);
        h.setUndoFlg(0);
        this.historyDAO.insert(h);
        this.multiTranslationResults.clear();
        this.multiTranslationResults = null;
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.main_content);
        if ((fragment instanceof EmptySpeakTranslationFragment) ||
                fragment instanceof EmptyTextTranslationFragment) {
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            R.id.main_content,
                            new FacingHistoryTranslationFragment()
                    ).commit();
        }
        setInputState(0);
        setProcessingView();
        Result<History> r = this.historyDAO.findByCardTypeAndUUID(3, this.currentHistoryUUID, 3L);
        setHistory(r.get(0));
        eventBus.postSticky(new OnUpdateHistoryEvent(r.getResults()));


    }

    /**
     * Starts Japanese text input. Checks run in this order: network, free storage, then an input
     * already in progress. The first failure stops the flow.
     */
    public void onJapaneseTextButton() {
        int error = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        // -1 means the network check found no error.
        if (error != -1) {
            showErrorDialog(error);
            return;
        }
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            String messageCode = "M0610-1";
            // A different message code is shown when the current session already holds type-3
            // cards.
            if(historyDAO.getCountByCardType(3, currentHistoryUUID) != 0L) {
                messageCode = "M0620-5";
            }
            showErrorDialog(R.string.err_msg_insufficient_storage, messageCode);
            return;
        }

        if (isProcessing()) {
            return;
        }
        stopPlayVoice();
        // Input state and view are set before the dialog opens, so isProcessing blocks a second
        // start.
        inputState = 6;
        setProcessingView();
        inputFrom = 0;
        openInputDialog();

        // 99 selects the announce analytics event instead of the language-pair one.
        if (selector.getSelectData().getLanguage().Index() != 99) {
            //アナリティクス　テキスト入力（対面）ユーザ操作
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackEvent("対面翻訳", new int[]{LanguageEnum.LANG_JP.Index(), selector.getSelectData().getLanguage().Index()},
                            "(テキスト入力)");
        } else {
            //アナリティクス　アナウンステキスト入力（対面）ユーザ操作
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackEvent("対面翻訳", "アナウンス（テキスト入力）");
        }
        AdjustAnalytics.trackEvent("yr7of0");
    }




    public void onForeignTextButton() {
        // -1 means no network error; any other value is passed to the error dialog as it stands.
        int resultCode = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        if (resultCode != -1) {
            showErrorDialog(resultCode);
            return;
        }

        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            // The error code depends on whether the current history UUID has any entries of card
            // type 3: none gives "M0610-2", otherwise "M0620-6".
            showErrorDialog(R.string.err_msg_insufficient_storage
                    , historyDAO.getCountByCardType(3, currentHistoryUUID) == 0 ? "M0610-2" : "M0620-6");
            return;
        }

        // Network and storage errors are reported even while processing, because isProcessing is
        // only checked after them.
        if (isProcessing()) return;
        stopPlayVoice();

        // inputState 6 and inputFrom 1 are set, and the view refreshed, before the input dialog
        // opens.
        inputState = 6;
        setProcessingView();
        inputFrom = 1;

        openInputDialog();

        // 対面翻訳
        // (テキスト入力)
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", new int[] {
                selector.getSelectData().getLanguage().Index() ,
                LanguageEnum.LANG_JP.Index()
        },"(テキスト入力)");

        AdjustAnalytics.trackEvent("cx6sgn");

    }


    /**
     * Returns false without handling the event when a permission is missing. The mode field is set
     * to 1 on ACTION_DOWN and never reset in this method.
     */
    public boolean onJapaneseSpeakButtonTouch(final MotionEvent event) {
        if (!checkSpeakPermission()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                japaneseLanguageSpeakButtonMode = 1;
                requestAudioFocus();
                startJapaneseLanguageSpeakButton();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endJapaneseLanguageSpeakButton();
                break;
            default:
                // nop
                break;
        }
        return true;
    }

    public boolean onForeignSpeakButtonTouch(final MotionEvent event) {
        if (!checkSpeakPermission()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                foreignLanguageSpeakButtonMode = 1;
                requestAudioFocus();
                startForeignLanguageSpeakButton();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endForeignLanguageSpeakButton();
                break;
            default:
                // nop
                break;
        }
        return true;
    }

    public boolean onAutoSpeakButtonTouch(final MotionEvent event) {
        if (!checkSpeakPermission()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                autoSpeakButtonMode = 1;
                requestAudioFocus();

                // 連続翻訳
                // (音声入力)
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "Auto", "button_tap");
                startAutoSpeakButton();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endAutoSpeakButton();
                // 連続翻訳
                // (音声入力終了)
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "Auto音声入力終了", "button_tap");
                break;
            default:
                // nop
                break;
        }

        return true;
    }

    /**
     * Any missing permission opens PermissionActivity with checkpoint 7 and exit-on-failure off.
     * It runs on every touch event that reaches the handlers.
     */
    private boolean checkSpeakPermission() {
        List<String> permission = PermissionUtils.facingCheckPermission(this);
        if (permission.size() > 0) {
            Intent intent = new Intent(FacingTranslationActivity.this, PermissionActivity.class);
            intent.putExtra("checkpoint", Constants.FACING_FROM_PERMISSION_EXPLAIN);
            intent.putExtra("EXTRA_NAME_CHECK_EXIT_ON_FAILURE", false);
            startActivity(intent);
            return false;
        }

        return true;
    }

    public void onFooterFixedPhraseButton() {
        // A download entitlement alone is not enough; at least one saved download must also exist.
        boolean bFlag = SubscriptionUtils.checkUsePhrase(this) == 1 ||
                SubscriptionUtils.checkUseFavorite(this) == 1 ||
                (SubscriptionUtils.checkDownload(this) && downloadDataDAO.getCount() > 0) ;

        if (!bFlag) {
            return;
        }

        if (isProcessing()) return;
        if (helper == null) return;

        stopPlayVoice();

        inputState = 0;
        setProcessingView();

        // The fixed phrase panel only opens when checkPhraseBooks() returns false.
        if (!checkPhraseBooks()) {
            helper.openFixedPhrasePanel();
        }

        // 対面翻訳
        // (定型文)
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "定型文");
        AdjustAnalytics.trackEvent("d36otz");
    }

    public void onFooterHistoryButton() {
        if (isProcessing()) return;
        if (helper == null) return;

        stopPlayVoice();

        inputState = 0;
        setProcessingView();

        if (mode == Mode.MODE_CONTINUOUS) {
            helper.openHistoryContinuousPanel();

            // 連続翻訳
            // 履歴(連続)
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "履歴(連続)");
        } else {
            helper.openHistoryPanel();

            // 対面翻訳
            // 履歴
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "履歴");
        }
    }

    public void onFooterFavoriteButton() {
        boolean isCheckUseFavorite = SubscriptionUtils.checkUseFavorite(this) == 1;
        if (!isCheckUseFavorite){
            return;
        }

        if (isProcessing()) return;
        if (helper == null) return;

        stopPlayVoice();

        inputState = 0;
        setProcessingView();

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "お気に入り");

        // By this point playback is stopped and inputState reset, even though the panel will not
        // open.
        if (favoriteDAO.getCount() == 0) {
            new CommonDialogFragment().show(getSupportFragmentManager()
                    , R.string.favorite_panel_error_favorite_is_empty
                    , CommonDialogFragment.EMPTY_LISTENER
                    , null, R.string.dialog_button_ok, 0);
            return;
        }

        helper.openFavoritePanel();
    }

    public boolean onSpeakerButton(final MotionEvent event) {
        // This storage check runs on every motion event, not only ACTION_DOWN, so a release also
        // shows the error and returns false.
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            showErrorDialog(R.string.err_msg_insufficient_storage
                    , mode == Mode.MODE_SPEAK ? "M0522-1" : "M0620-1");
            return false;
        }

        final int motionEvent = event.getAction();
        if (motionEvent == MotionEvent.ACTION_DOWN) {
            // Acts as a toggle: pressing while inputState is 5 stops playback and returns to state
            // 0 instead of starting another playback.
            if (inputState == 5) {
                repeat = false;
                stopPlayVoice();
                setInputState(0);
                setProcessingView();
            } else {
                // NULLチェック
                if (history == null) {
                    return true;
                }

                // 処理中チェック
                if (isProcessing()) {
                    return true;
                }

                // 二重起動チェック
                if (getInputState() == 5) {
                    return true;
                }
                // The repeat flag is set before playHistory starts. It is cleared again on
                // release, or when a later press stops playback.
                repeat = true;
                playHistory(history);
                // 対面翻訳
                // スピーカー押下
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "スピーカー");
            }
        } else {
            // Every event other than ACTION_DOWN is reported as not consumed. ACTION_UP also
            // clears the repeat flag that ACTION_DOWN set.
            if (motionEvent == MotionEvent.ACTION_UP) {
                repeat = false;
            }
            return false;
        }

        return true;
    }


    public void onDownloadButton() {
        if (history == null) {
            return;
        }

        if (isProcessing()) return;
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            showErrorDialog(R.string.err_msg_insufficient_storage
                    , mode == Mode.MODE_SPEAK ? "M0522-2" : "M0620-2");
            return;
        }

        // カード種別が未設定または10の場合は何もしない
        Integer cardType = history.getCardType();
        // The null test must come first, because comparing the Integer with 10 unboxes it and
        // would throw on null.
        if (cardType == null || cardType == Constants.CARD_TYPE_IMAGE_CARD) return;

        stopPlayVoice();

        inputState = 0;
        setProcessingView();

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "ダウンロード","button_tap");

        // ダウンロードされているか
        if (history.getDownloadDataId() == -1L) {

            // ダウンロードしていないので、制限数でないか確認
            if (downloadDataDAO.isMax()) {
                showErrorDialog(R.string.message_download_max
                        , new DialogInterface.OnClickListener() {
                            // OKボタン押下時
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                sendDownloadLimitEvent();
                            }
                        }
                        , new DialogInterface.OnCancelListener() {
                            // Cancel押下時
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                sendDownloadLimitEvent();
                            }
                        }
                );
                return;
            }

            // ダウンロードしていないので、音声データがあるか確認
            if (!FacingTranslationUtil.hasAudio(getApplicationContext(), history)) {

                // 音声データがないので、ダウンロードを行う。
                LogUtils.d("FTA", "onDownloadButton", "audio not found");
                downloadVoice(history);
                return;
            }

            // ダウンロードしていないが、音声データがあるので保存を行う。
            saveDownloadItem();

        } else {

            // ダウンロード済み
            if (!SharedPreferencesUtils.isDeleteDownloadRedisplay(getApplicationContext())) {
                deleteDownloadItem();
            } else {
                // The dialog is only shown while the redisplay preference is true. Ticking the box
                // stores false, so later deletes skip the dialog.
                final CheckBoxDialogFragment checkBoxDialogFragment = new CheckBoxDialogFragment();
                // Captured before trackActivity changes the current view, so both dialog buttons
                // can restore it.
                final String previousView = InterpreterPhoneAnalytics.getCurrentView();
                if (mode.getId() == Mode.MODE_SPEAK.getId()) {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("対面翻訳画面（音声モード） - ダウンロード削除");
                } else {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("ダウンロード済みの音声データの削除確認ダイアログ");
                }
                checkBoxDialogFragment.show(getSupportFragmentManager()
                        , R.string.confirm_delete_download_item
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                boolean aBoolean = !checkBoxDialogFragment.isChecked();
                                SharedPreferencesUtils.setDeleteDownloadRedisplay(getApplicationContext(), aBoolean);

                                deleteDownloadItem();
                                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(previousView);
                                dialog.dismiss();
                            }
                        }
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                boolean aBoolean = !checkBoxDialogFragment.isChecked();
                                SharedPreferencesUtils.setDeleteDownloadRedisplay(getApplicationContext(), aBoolean);

                                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(previousView);
                                dialog.dismiss();
                            }
                        }
                        , R.string.delete_button
                        , R.string.dialog_button_cancel
                        , R.string.avoid_regeneration_message
                );
            }
        }
    }

    public void onShareButton() {
        if (history == null) {
            return;
        }

        if (isProcessing()) return;

        // カード種別が未設定または10の場合は何もしない
        Integer cardType = history.getCardType();
        if (cardType == null || cardType == Constants.CARD_TYPE_IMAGE_CARD) return;

        String text = FacingTranslationUtil.createCopyText(history);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // When no app can take the share intent, err_9922 is shown. The share analytics event is
        // still sent afterwards.
        try {
            startActivity(IntentUtils.createChooserExcludeMe(
                    getApplicationContext(), intent));
        } catch (ActivityNotFoundException e) {
            showErrorDialog(R.string.err_9922);
        }

        // 対面翻訳
        // 共有
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "共有");
    }

    public void onFavoriteButton() {
        if (history == null) {
            return;
        }

        if (isProcessing()) return;

        stopPlayVoice();

        inputState = 0;
        setProcessingView();

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "お気に入り");

        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            showErrorDialog(R.string.err_msg_insufficient_storage
                    , mode == Mode.MODE_SPEAK ? "M0522-3" : "M0620-3");
            return;
        }

        // すでにお気に入りになっているか
        Long favoriteId = history.getFavoriteId();
        // A stored id whose favorite is no longer alive falls through to registration, so the
        // stale id gets replaced by a new one.
        if (favoriteId != null && favoriteDAO.isAliveFavorite(favoriteId)) {
            // The history's link is cleared with -1 and saved before the favorite row is deleted.
            history.setFavoriteId(-1L);
            historyDAO.update(history);

            favoriteDAO.deleteById(favoriteId);
        } else {
            // お気に入りになっていないので登録

            // MAXならエラーダイアログを表示
            if (favoriteDAO.isFavoriteMax()) {
                DialogUtils.showOkDialog(getSupportFragmentManager(), R.string.err_3012);
                return;
            }

            Favorite favorite = favoriteDAO.newInstance();
            // The history takes the new favorite's id and is updated before the favorite is
            // inserted. Both rows then point at each other.
            history.setFavoriteId(favorite.getFavoriteId());
            favorite.setFromLanguageId(history.getFromLanguageId());
            favorite.setToLanguageId(history.getToLanguageId());
            favorite.setOriginalPhrase(history.getOriginalPhrase());
            favorite.setTranslatedPhrase(history.getTranslatedPhrase());
            favorite.setReTranslatedPhrase(history.getReTranslatedPhrase());
            favorite.setCardType(history.getCardType());
            favorite.setSubCategoryId(-1L);
            favorite.setPhraseId(-1L);
            favorite.setImageHistoryId(-1L);
            favorite.setImageHistory(null);
            favorite.setHistoryId(history.getHistoryId());
            favorite.setCreateDate(new Date());
            favorite.setThumbnail(history.getThumbnail());
            favorite.setHistory(history);

            historyDAO.update(history);
            favoriteDAO.insertOrUpdate(favorite);
        }

        // Reached after both a removal and an addition; only the favorite-limit error returns
        // without it.
        setHistory(history);
    }

    public void onSelectLanguage() {
        if (isProcessing()) return;

        // With a JP locale and language-select preference 0, the full selection screen opens.
        // Otherwise, with a JP locale, the popup opens only if not already showing. With no JP
        // locale, nothing happens.
        if (FacingTranslationUtil.isJp()
                && SharedPreferencesUtils.getLanguageSelect(this) == 0) {

            Intent intent = new Intent(this, LanguageSelectActivity.class);
            intent.putExtra("move_to_faicing_translation_activity", true);
            intent.putExtra("HISTORY_UUID", currentHistoryUUID);
            startActivity(intent);
            if (mode == Mode.MODE_CONTINUOUS) {
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "言語切り替え", "button_tap");
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("連続翻訳画面 - 言語選択画面");
            } else {
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "言語切り替え", "button_tap");
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("言語選択画面");
            }
        } else if(!selector.isShowing() && FacingTranslationUtil.isJp()){
            // The previous language and announce list are saved before the popup opens.
            oldLanguageEnum = selector.getSelectData().getLanguage();
            oldAnnounceList = SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext());

            binding.selectLanguage.setBackgroundResource(R.drawable.shape_translate_pulldown_selected_background);
            binding.popupClosable.setVisibility(View.VISIBLE);

            selector.show(binding.selectLanguage, LanguageDataSelector.SelectLanguage.TO);

            if (mode == Mode.MODE_CONTINUOUS) {
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "言語切り替え", "button_tap");
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("連続翻訳画面 - 言語選択画面");
            } else {
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "言語切り替え", "button_tap");
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("言語選択画面");
            }
        }
    }

    public void onBackButton() {
        if (isProcessing()) return;

        // Both speech animation counters are reset before leaving.
        SharedPreferencesUtils.resetJapaneseSpeechAnimationCnt(this);
        SharedPreferencesUtils.resetForeignSpeechAnimationCnt(this);
        back();
    }

    public void onModeMicButton() {
        if (isProcessing()) return;

        // Does nothing if the screen is already in speak mode.
        if (mode != Mode.MODE_SPEAK) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent(getAnalyticsCategory(), "音声入力モード切り替え");

            stopPlayVoice();
            inputState = 0;

            if (!FacingTranslationUtil.isJp()) {
                // -1 means the system locale has no position in the selector, so the selection is
                // left unchanged.
                int position = getSystemLocalePositionForSelector();
                if (position != -1) {
                    selector.setPosition(position);
                }
            }

            // Continuous history is validated before createManager and before the view refresh.
            validateContinuousHistoryResult();
            createManager();

            setProcessingView();
            // Posted sticky, so subscribers that register later still receive MODE_SPEAK.
            eventBus.postSticky(Mode.MODE_SPEAK);
        }
    }

    public void onModeTextButton() {
        if (isProcessing()) {
            return;
        }

        if(mode!=Mode.MODE_TEXT) {
            InterpreterPhoneAnalytics
                    .getInstance(getApplicationContext())
                    .trackEvent(getAnalyticsCategory(), "テキスト入力モード切り替え");
            stopPlayVoice();
            inputState = 0;
            // When FacingTranslationUtil.isJp() is false, the selector follows the system locale.
            // A position of -1 means no match, and the current selection is kept.
            if (!FacingTranslationUtil.isJp()) {
                int pos = getSystemLocalePositionForSelector();
                if(pos!=-1) {
                    selector.setPosition(pos);
                }
            }
            validateContinuousHistoryResult();
            setProcessingView();
            eventBus.postSticky(Mode.MODE_TEXT);
        }
    }

    public void onModeContinuousButton() {
        if (isProcessing()) return;
        if(mode!=Mode.MODE_CONTINUOUS){
            InterpreterPhoneAnalytics
                    .getInstance(getApplicationContext())
                    .trackEvent(getAnalyticsCategory(), "連続翻訳モード切り替え");

            stopPlayVoice();
            inputState = 0;
            // The multi-language target cannot be used in continuous mode. The error is shown,
            // then English is selected, saved and the manager rebuilt, so the mode switch still
            // completes.
            if (selector.getSelectData().getLanguage() == LanguageEnum.LANG_MULTI) {
                showErrorDialog(R.string.facing_continuous_translation_cannot_use_announce);
                InterpreterPhoneAnalytics
                        .getInstance(getApplicationContext())
                        .trackActivity("連続翻訳画面 - アナウンス利用制限エラー画面");
                //選択言語を多言語から英語にする。
                LanguageData lgData = new LanguageData();
                lgData.setLanguage(LanguageEnum.LANG_EN);
                selector.setPosition(lgData);
                setProcessingView();
                FacingTranslationUtil.saveToLanguage(this, LanguageEnum.LANG_EN);
                createManager();
            }
            setEnabledForeignButton(true);

            binding.autoSpeakButton.setEnabled(true);

            eventBus.postSticky(Mode.MODE_CONTINUOUS);
            // Clearing the selected history makes the history buttons reflect that nothing is
            // selected in continuous mode.
            history=null;
            checkAndUpdateHistoryButtons();
        }
    }

    /**
     * The close event is posted even if neither popup was showing. This activity receives it too,
     * so onItemSelected runs on every call.
     */
    public void onPopupClosable() {

        if (menuClose()) {
            binding.headerOptionButton.setImageResource(R.drawable.button_header_option_selector);
        }
        if (selector.isShowing()) {
            selector.dismiss();
        }
        eventBus.post(new OnCloseLanguageSelectorEvent(LanguageDataSelector.OpenedView.FACING_TRANSLATION));
        binding.popupClosable.setVisibility(View.GONE);
    }

    public void onOptionButton(View v)  {
        if (isProcessing()) {
            return;
        }

        if (mode == Mode.MODE_CONTINUOUS) {
            InterpreterPhoneAnalytics
                    .getInstance(getApplicationContext())
                    .trackEvent("連続翻訳", "オプションメニュー（連続）");
        }
        else {
            InterpreterPhoneAnalytics
                    .getInstance(getApplicationContext())
                    .trackEvent("対面翻訳", "オプションメニュー（対面）");
        }
        // menuClose() returns true when it closed an open menu, so the button toggles. A second
        // tap closes the menu and only resets the icon.
        if(!menuClose()) {
            binding.headerOptionButton.setImageResource(R.drawable.header_option_selected);
            menuWindow = new PopupWindow(getApplicationContext());

            LayoutInflater inflater = getLayoutInflater();
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.face_to_face_translation_header_option_popupwindow, null, false);
            layout.findViewById(R.id.header_option_how_to_use_layout).setOnClickListener(OPEN_HOW_TO_USE_DIALOG);
            menuWindow.setContentView(layout);
            menuWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            menuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            menuWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
            menuWindow.showAsDropDown(v);

            binding.popupClosable.setVisibility(View.VISIBLE);
            InterpreterPhoneAnalytics
                    .getInstance(getApplicationContext())
                    .trackActivity("対面翻訳オプションメニュー画面");
        }
        else {
            binding.headerOptionButton.setImageResource(R.drawable.button_header_option_selector);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSelectPageEvent(OnSelectPageEvent event) {
        Long historyId = event.getHistoryId();
        setHistory(historyDAO.findBy(historyId));
    }

    /**
     * スクロール完了イベント取得
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSelectPageEvent(OnPageScrollStateChangeEvent event) {
        stopPlayVoice();
        inputState = 0;
        setProcessingView();
        Long historyId = event.getHistoryId();
        setHistory(historyDAO.findBy(historyId));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEditSourceEvent(OnEditSourceEvent event) {
        if (isProcessing()) {
            return;
        }
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "編集");
        stopPlayVoice();
        inputState = 0;
        setProcessingView();
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            // The message code depends on the mode: M0522-4 in speak mode, M0620-4 otherwise.
            showErrorDialog(R.string.err_msg_insufficient_storage, mode == Mode.MODE_SPEAK ? "M0522-4" : "M0620-4");
            return;
        }
        // State 0 is set first, so a storage failure leaves the screen idle. State 6 marks that
        // the edit dialog is open.
        inputState = 6;
        setProcessingView();
        Bundle fragmentArgs = new Bundle();
        Long historyId = event.getHistoryId();
        // Throws if the history row is gone, instead of opening a dialog with no source phrase.
        History history = Objects.requireNonNull(historyDAO.findBy(historyId));
        fragmentArgs.putParcelable("KEY_HISTORY", Parcels.wrap(history));
        // Open the input dialog for the side the original phrase was spoken on
        if (history.getFromLanguageId() == LanguageEnum.LANG_JP.Index()) {
            inputFrom = 0;
            JpInputTextDialogFragment.newInstance(1, history.getOriginalPhrase(), selector.getPosition(), languageList, fragmentArgs, null).show(getSupportFragmentManager(), JpInputTextDialogFragment.TAG);
        } else {
            inputFrom = 1;
            ForeignInputTextDialogFragment.newInstance(1, history.getOriginalPhrase(), selector.getPosition(), languageList, fragmentArgs, null).show(getSupportFragmentManager(), ForeignInputTextDialogFragment.TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInputResultEvent(OnInputResultEvent event) {
        // A value of -1 means no network error. Any other value is the message resource to show.
        int errResult = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        if (errResult != -1) {
            showErrorDialog(errResult);
            return;
        }
        int id = event.getId();
        // A language or announce change starts a new history session. The new UUID is saved and
        // handed to the panel helper before the manager is rebuilt, so later entries are filed
        // under it.
        if (event.isLanguageChanged() || event.isAnnounceChanged()) {
            currentHistoryUUID = historyDAO.newUUID();
            SharedPreferencesUtils.setHistoryUUID(this, currentHistoryUUID);
            helper.resetRegister(this, currentHistoryUUID);
            LanguageData lgData = event.getData();
            FacingTranslationUtil.saveToLanguage(this, lgData.getLanguage());
            selector.setPosition(event.getPosition());
            binding.languageSwitchingRightText.setAutoText(lgData.getUpperName());
            createManager();
        }
        // An unchanged edit of the current history needs no new translation
        if (!event.isUpdateText()&&id==1&&history!=null){
            int fromId=history.getFromLanguageId();
            int toId=history.getToLanguageId();
            int posId=FacingTranslationUtil.getToLanguage(this).Index();

            // Both return paths apply only to an unchanged edit (id 1) of a loaded history. A
            // Japanese source already translated into the multi-language target needs nothing new
            // unless the announce set changed. A foreign source that already matches the saved
            // target needs nothing new either.
            if(fromId==LanguageEnum.LANG_JP.Index()&&toId==posId&&posId==LanguageEnum.LANG_MULTI.Index() && !event.isAnnounceChanged()) {
                return;
            }

            if(fromId!=LanguageEnum.LANG_JP.Index() && fromId==posId) {
                return;
            }
        }
        // A display index of -1 sends the text to multi-language translation, and the foreign-side
        // button stays disabled for that selection.
        if (event.getData().getDisplayIndex() == -1) {
            setEnabledForeignButton(false);
        } else {
            setEnabledForeignButton(true);
        }
        String result = event.getResult();
        if (result == null) {
            inputState = 0;
            setProcessingView();
            showErrorDialog(R.string.err_9301);
            return;
        }
        // Emoji are replaced before trimming, so input made only of emoji and spaces also ends as
        // empty and reports err_9301.
        result = EmojiFilter.replaceEmoji(result);
        result= result.trim();
        if (TextUtils.isEmpty(result)) {
            inputState = 0;
            setProcessingView();
            showErrorDialog(R.string.err_9301);
            return;
        }
        // Id 0 is fresh input and translates. Id 1 is the edit dialog, opened with 1 in
        // onEditSourceEvent, and re-translates the existing entry. Other ids do nothing after the
        // button state update.
        switch (id) {
            case 0:
                setInputState(3);
                setProcessingView();
                if (event.getData().getDisplayIndex() == -1) {
                    multiLanguageTranslation(result);
                } else {
                    translation(result);
                }
                break;
            case 1:
                setInputState(3);
                setProcessingView();
                if(event.getData().getDisplayIndex() == -1) {
                    multiLanguageTranslation(result);
                }
                else {
                    reTranslation(result);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onIntentInputResultEvent(OnIntentInputResultEvent event) {
        int errResult = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        if (errResult != -1) {
            showErrorDialog(errResult);
            return;
        }
        LanguageData lgData1 = event.getFromData();
        LanguageData lgData2 = event.getToData();
        LanguageEnum lgFrom;
        // A Japanese source means the input came from the Japanese side (inputFrom 0). Otherwise
        // the foreign side is the source (inputFrom 1).
        boolean flg1 = lgData1.getLanguage() == LanguageEnum.LANG_JP;
        // The foreign side of the pair becomes the selected target language
        LanguageData lgData = flg1 ? lgData2 : lgData1;
        lgFrom = lgData.getLanguage();
        inputFrom = flg1 ? 0 : 1;
        FacingTranslationUtil.saveToLanguage(this, lgData.getLanguage());
        selector.setPosition(lgData);
        binding.languageSwitchingRightText.setAutoText(lgData.getUpperName());
        createManager();
        // Input that arrives by intent always puts the screen into text mode.
        eventBus.postSticky(Mode.MODE_TEXT);
        String result = event.getResult();
        // Unlike an empty result, a null result only resets the state and shows no error.
        if (result == null) {
            inputState = 0;
            setProcessingView();
            return;
        }
        result = EmojiFilter.replaceEmoji(result);
        result= result.trim();
        if (TextUtils.isEmpty(result)) {
            inputState = 0;
            setProcessingView();
            showErrorDialog(R.string.err_9301);
            return;
        }
        setInputState(3);
        // The processing view is shown in the source language's locale.
        setProcessingView(lgFrom.Locale());
        translation(result);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInputCancelEvent(OnInputCancelEvent event) {
        // A cancelled dialog still reapplies the selection when the language changed, or when the
        // multi-language target's announce set changed.
        if(event.isLanguageChanged()) {
            onItemSelected(selector.getPosition(), selector.getSelectData(),true);
        }
        else {
            LanguageEnum lang = FacingTranslationUtil.getToLanguage(getApplicationContext());
            if(LanguageEnum.LANG_MULTI.equals(lang)) {
                if(event.isAnnounceChanged()) {
                    onItemSelected(selector.getPosition(), selector.getSelectData(),true);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCloseLanguageSelectorEvent(OnCloseLanguageSelectorEvent event) {
        // The selector is shared between screens, so close events opened from other screens are
        // ignored.
        if (!LanguageDataSelector.OpenedView.FACING_TRANSLATION.equals(event.getOpenedView())) return;

        // For the multi-language target, a new history session starts only when the announce list
        // differs from oldAnnounceList.
        if(selector.getSelectData().getLanguage().equals(LanguageEnum.LANG_MULTI)){
            if (FacingTranslationUtil.isAnnounceChanged(getApplicationContext(), oldAnnounceList)){
                currentHistoryUUID = historyDAO.newUUID();
                SharedPreferencesUtils.setHistoryUUID(this, currentHistoryUUID);
                helper.resetRegister(this, currentHistoryUUID);
            }
        }
        onItemSelected(selector.getPosition(), selector.getSelectData());
        binding.selectLanguage.setBackgroundResource(R.color.bg);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onOpenLanguageSelectEvent(OnOpenLanguageSelectEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The selector opens only when it is not already showing and
                // FacingTranslationUtil.isJp() is true.
                if (!selector.isShowing() && FacingTranslationUtil.isJp()) {
                    // Continuous mode cannot use the multi-language target, so English is
                    // preselected before the list opens.
                    if (mode == Mode.MODE_CONTINUOUS) {
                        LanguageEnum lang = FacingTranslationUtil.getToLanguage(getApplicationContext());
                        if(lang.equals(LanguageEnum.LANG_MULTI)) {
                            LanguageData lgData = new LanguageData();
                            lgData.setLanguage(LanguageEnum.LANG_EN);
                            selector.setPosition(lgData);
                            setProcessingView();
                        }
                    }
                    binding.selectLanguage.setBackgroundResource(R.drawable.shape_translate_pulldown_selected_background);
                    binding.popupClosable.setVisibility(View.VISIBLE);
                    selector.show(binding.selectLanguage, LanguageDataSelector.SelectLanguage.TO);
                    InterpreterPhoneAnalytics
                            .getInstance(getApplicationContext())
                            .trackActivity("言語選択画面");
                }
            }
        });
        // The event is sticky, so it is removed here; otherwise every later registration would
        // receive it again and reopen the selector. The UI work runs inside runOnUiThread because
        // POSTING delivers on whatever thread posted.
        EventBus.getDefault().removeStickyEvent(OnOpenLanguageSelectEvent.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteDbNotifyDataSetChanged(OnFavoriteDbNotifyDataSetChangedEvent event) {
        update(false, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteDbNotifyDataSetChanged(OnRequestPlaySupportPhraseEvent event) {
        // The history buttons are refreshed before the support phrase starts playing.
        checkAndUpdateHistoryButtons();
        playSupportColumn(event.getColumn());
        InterpreterPhoneAnalytics
                .getInstance(getApplicationContext())
                .trackEvent("対面翻訳", "選択肢");
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onResumeAnnounce(OnResumeAnnounceEvent event) {
        LogUtils.d("FacingTranslationActivity", "onResumeAnnounce", "START");
        // Pending repeat playback is cancelled so it cannot overlap playback resumed from the
        // given position.
        if (repeatHandler!=null) repeatHandler.removeCallbacks(repeatPlay);
        int position = event.getPosition();
        resumeMultiLanguageTranslationHistory(history, position);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPauseAnnounce(OnPauseAnnounceEvent event) {
        LogUtils.d("FacingTranslationActivity", "onPauseAnnounce", "START");
        pausePlayVoice();
        inputState = 0;
        setProcessingView();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStopAnnounce(OnStopAnnounceEvent event) {
        LogUtils.d("FacingTranslationActivity", "onStopAnnounce", "START");
        stopPlayVoice();
        inputState = 0;
        setProcessingView();
        // Only stop clears the announcement flag. Pause keeps it so a later resume can continue.
        isAnnouncement = false;
    }

    public void setPlayHistory(boolean value) {
        isStartPlayHistory = value;
    }

    public void update(final boolean fromOther, final boolean moveToAutoScroll) {

        if (moveToAutoScroll) {
            if (helper != null) {
                if (helper.isOpenPanel()) {
                    helper.closePanel();
                }
            }
        }

        if(mode == Mode.MODE_CONTINUOUS){

            // A fresh continuous fragment is created only when no continuous history is being
            // viewed. Otherwise the fragment on screen stays untouched.
            if(continuousTranslationHistory == null){
                continuousFragment = FacingContinuousTranslationFragment.newInstance(selector.getSelectData()
                        .getLanguage().Locale());
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_content, continuousFragment)
                        .commit();
            }

            Locale locale = selector.getSelectData().getLanguage().Locale();
            this.localeGuide.entry(locale, this);
            eventBus.postSticky(
                    new OnLanguageUpdateEvent(locale)
            );

        } else {
            // The phrase button is usable if the phrase or favorite check returns 1, or if
            // downloads are allowed and at least one downloaded entry exists.
            final boolean isUsePhrase = SubscriptionUtils.checkUsePhrase(this) == 1 ||
                    SubscriptionUtils.checkUseFavorite(this) == 1 ||
                    (SubscriptionUtils.checkDownload(this) && downloadDataDAO.getCount() > 0);

            binding.footerFixedphraseButton.setEnabled(isUsePhrase);

            final com.ixvano.android.voicetranslation.database.Result<History> result =
                    historyDAO.findByCardTypeAndUUID(3, currentHistoryUUID, 3L);

            if (!result.isEmpty()) { // 履歴あり

                final FragmentManager fragmentManager = getSupportFragmentManager();
                // The history fragment is not recreated if it is already shown. Its contents are
                // refreshed by the sticky event posted below instead.
                if (!(fragmentManager.findFragmentById(R.id.main_content) instanceof FacingHistoryTranslationFragment)) {
                    final FragmentTransaction transaction = fragmentManager.beginTransaction();

                    // MODE_SPEAK falls through to MODE_TEXT because both use the same history
                    // fragment. Any other mode commits an empty transaction.
                    switch (mode) {

                        case MODE_SPEAK:

                        case MODE_TEXT:
                            transaction.replace(R.id.main_content,
                                    new FacingHistoryTranslationFragment());
                            break;
                        default:
                            break;
                    }
                    transaction.commit();
                }
                // Posted sticky so a history fragment created by the transaction above still
                // receives the entries when it registers.
                eventBus.postSticky(new OnUpdateHistoryEvent(result.getResults(), fromOther));
            } else { // 無履歴

                setHistory(null);
                final FragmentTransaction transaction =
                        getSupportFragmentManager().beginTransaction();

                switch (mode) {
                    case MODE_SPEAK:
                        transaction
                                .replace(R.id.main_content,
                                        EmptySpeakTranslationFragment.newInstance(selector.getSelectData()
                                                .getLanguage().Locale()))
                                .commit();
                        break;

                    case MODE_TEXT:
                        transaction
                                .replace(R.id.main_content,
                                        EmptyTextTranslationFragment.newInstance(selector.getSelectData()
                                                .getLanguage().Locale()))
                                .commit();
                        break;
                    default:
                        break;
                }

                // Posted sticky so the empty-state fragment just committed gets the selected
                // language once it registers.
                Locale locale = selector.getSelectData().getLanguage().Locale();
                this.localeGuide.entry(locale, this);
                eventBus.postSticky(
                        new OnLanguageUpdateEvent(locale)
                );
            }
        }
    }

    /**
     * 連続翻訳画面に戻ってくるメソッド
     * @param targetHistoryId 対象の履歴ID(-1 は常に対象)
     * @param moveToEndFlg パネルを閉じるかどうか
     */
    public void updateContinuous(long targetHistoryId, boolean moveToEndFlg){

        if (moveToEndFlg) {
            if (helper != null) {
                if (helper.isOpenPanel()) {
                    helper.closePanel();
                }
            }
        }

        // With no continuous history on screen there is nothing to return from, though the panel
        // may already have been closed above.
        if(continuousTranslationHistory == null)return;

        if(continuousTranslationHistory.getHistoryId() == targetHistoryId || targetHistoryId == ((long) -1)){
            // Only a matching history id, or -1 for any, leaves the shown continuous history.
            // setMode then starts a fresh continuous session.
            continuousTranslationHistory = null;

            setMode(Mode.MODE_CONTINUOUS);
        }
    }
    /**
     * モードを設定する.
     *
     * @param selectMode
     *            選択されたモード
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setMode(final Mode selectMode) {

        // アニメーション完了通知
        isInAnimation = false;
        // setMode is a sticky subscriber, so the event is removed here. Otherwise it would be
        // delivered again on the next register and rerun the switch, which in continuous mode
        // starts another history session.
        eventBus.removeStickyEvent(selectMode);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The count for the current session decides between the empty-state and history fragments,
        // and also picks the analytics label.
        final long count = historyDAO.getCountByCardType(3, currentHistoryUUID);

        final FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) binding.mainContent.getLayoutParams();

        // Computed once before the switch. Only the speak and text branches use it; continuous
        // mode always disables the phrase button.
        final boolean isUsePhrase = SubscriptionUtils.checkUsePhrase(this) == 1 ||
                SubscriptionUtils.checkUseFavorite(this) == 1 ||
                (SubscriptionUtils.checkDownload(this) && downloadDataDAO.getCount() > 0);

        switch (selectMode) {

            case MODE_SPEAK:
                if (count == 0) {
                    checkAndUpdateHistoryButtons();
                    transaction
                            .replace(R.id.main_content,
                                    EmptySpeakTranslationFragment.newInstance(selector.getSelectData()
                                            .getLanguage().Locale()));
                } else {
                    final boolean isUseHistory;
                    // The history fragment is replaced only if another fragment is showing. An
                    // existing one keeps its state and gets new entries through
                    // OnUpdateHistoryEvent.
                    if (!(fragmentManager.findFragmentById(R.id.main_content) instanceof FacingHistoryTranslationFragment)) {
                        isUseHistory = true;
                        // 履歴表示中でない場合のみ差し替える
                    } else {
                        isUseHistory = false; // 履歴表示中
                    }
                    if (isUseHistory) {
                        checkAndUpdateHistoryButtons();
                        transaction.replace(R.id.main_content, new FacingHistoryTranslationFragment());
                    }
                }

                binding.languageSwitchingRightText.setVisibility(View.VISIBLE);
                binding.footerButtonSpeakArea.setVisibility(View.VISIBLE);
                binding.footerButtonTextArea.setVisibility(View.GONE);

                // All three buttons are enabled first and then disabled per subscription. Buttons
                // turned off in continuous mode come back on when switching to speak or text.
                binding.footerFavoriteButton.setEnabled(true);
                binding.footerHistoryButton.setEnabled(true);
                binding.footerFixedphraseButton.setEnabled(true);

                if (SubscriptionUtils.checkUseFavorite(this) != 1) {
                    binding.footerFavoriteButton.setEnabled(false);
                }
                if (SubscriptionUtils.checkUseHistoryFacing(this) != 1) {
                    binding.footerHistoryButton.setEnabled(false);
                }
                if (!isUsePhrase) {
                    binding.footerFixedphraseButton.setEnabled(false);
                }

                binding.foreignLanguageSpeakButtonImage
                        .setImageResource(R.drawable.translate_translation_mic);
                // The button label is read from resources for the selected foreign language, not
                // the device locale.
                localeGuide.entry(selector.getSelectData().getLanguage().Locale(), new LocaleGuide.Traveler() {
                    @Override
                    public void onStay(Context context, Resources res) {
                        final String str =
                                res.getString(R.string.face_to_face_translation_foreign_voice_input_button);
                        binding.foreignLanguageSpeakButtonText.setText(str);
                        binding.foreignLanguageSpeakAutoButtonText.setText(str);
                    }
                });

                changeButtonFieldLayout(Mode.MODE_SPEAK);
                resetForeignSpeakButtonTextSize();

                binding.headerModeMicButton
                        .setImageResource(R.drawable.header_mode_mic_selected);
                binding.headerModeTextButton
                        .setImageResource(R.drawable.header_mode_text_unselected);
                binding.headerModeContinuousButton
                        .setImageResource(R.drawable.header_mode_continuous_unselected);

                binding.operationSuggestiveText.setTextColor(getResources().getColor(
                        R.color.common_red, null));

                binding.topButtonGroupLayout.setVisibility(View.VISIBLE);
                // The 56dp top margin leaves room for topButtonGroupLayout. Continuous mode hides
                // that group and sets the margin to 0.
                layoutParams.setMargins(0,
                        (int) getResources().getDimension(R.dimen.size_56dp), 0, 0);

                binding.mainContent.setLayoutParams(layoutParams);

                if (count == 0) {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                            .trackActivity("対面翻訳画面（音声モード） - 初期画面");
                } else {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                            .trackActivity("対面翻訳画面（音声モード） - 入力済み");
                }

                break;
            case MODE_TEXT:

                /**
                 * 音声入力中にテキストモードへ切り替えた場合、音声翻訳を停止します。
                 */
                final int inputState = getInputState();
                // This local inputState shadows the field. modeUpdate is raised before
                // stopSpeakTranslation runs, and continuous mode clears it again.
                if (inputState == 2) {
                    modeUpdate = true;
                    stopSpeakTranslation();
                }
                if (count == 0) {
                    checkAndUpdateHistoryButtons();
                    transaction
                            .replace(R.id.main_content,
                                    EmptyTextTranslationFragment.newInstance(selector.getSelectData()
                                            .getLanguage().Locale()));
                } else {
                    final boolean isUseHistory;
                    if (!(fragmentManager.findFragmentById(R.id.main_content) instanceof FacingHistoryTranslationFragment)) {
                        isUseHistory = true;
                    } else {
                        isUseHistory = false;
                    }
                    if (isUseHistory) {
                        checkAndUpdateHistoryButtons();
                        transaction.replace(R.id.main_content, new FacingHistoryTranslationFragment());
                    }
                }

                binding.languageSwitchingRightText.setVisibility(View.VISIBLE);
                binding.footerButtonSpeakArea.setVisibility(View.GONE);
                binding.footerButtonTextArea.setVisibility(View.VISIBLE);

                binding.footerFavoriteButton.setEnabled(true);
                binding.footerHistoryButton.setEnabled(true);
                binding.footerFixedphraseButton.setEnabled(true);

                if (SubscriptionUtils.checkUseFavorite(this) != 1) {
                    binding.footerFavoriteButton.setEnabled(false);
                }
                if (SubscriptionUtils.checkUseHistoryFacing(this) != 1) {
                    binding.footerHistoryButton.setEnabled(false);
                }
                if (!isUsePhrase) {
                    binding.footerFixedphraseButton.setEnabled(false);
                }

                binding.headerModeMicButton
                        .setImageResource(R.drawable.header_mode_mic_unselected);
                binding.headerModeTextButton
                        .setImageResource(R.drawable.header_mode_text_selected);
                binding.headerModeContinuousButton
                        .setImageResource(R.drawable.header_mode_continuous_unselected);

                binding.operationSuggestiveText.setTextColor(getResources().getColor(
                        R.color.common_red, null));

                binding.topButtonGroupLayout.setVisibility(View.VISIBLE);
                layoutParams.setMargins(0,
                        (int) getResources().getDimension(R.dimen.size_56dp), 0, 0);

                binding.mainContent.setLayoutParams(layoutParams);

                if (count == 0) {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                            .trackActivity("対面翻訳画面（テキストモード）初期画面");
                } else {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                            .trackActivity("対面翻訳画面（テキストモード）入力済み画面");
                }

                break;

            case MODE_CONTINUOUS:
                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("連続翻訳画面 - 初期画面");

                // Continuous mode always opens a new session. The new UUID is saved and registered
                // with the panel helper, so the history query is scoped to a session with no
                // entries yet.
                currentHistoryUUID = historyDAO.newUUID();
                modeUpdate = false;
                SharedPreferencesUtils.setHistoryUUID(this, currentHistoryUUID);
                helper.resetRegister(this, currentHistoryUUID);

                binding.languageSwitchingRightText.setAutoText(selector.getSelectData().getUpperName());
                binding.languageSwitchingRightText.setVisibility(View.VISIBLE);
                binding.footerButtonSpeakArea.setVisibility(View.VISIBLE);
                binding.footerButtonTextArea.setVisibility(View.GONE);

                binding.footerFavoriteButton.setEnabled(false);
                binding.footerHistoryButton.setEnabled(true);

                if (SubscriptionUtils.checkUseHistoryContinuous(this) != 1) {
                    binding.footerHistoryButton.setEnabled(false);
                }

                binding.footerFixedphraseButton.setEnabled(false);

                changeButtonFieldLayout(Mode.MODE_CONTINUOUS);

                binding.headerModeMicButton
                        .setImageResource(R.drawable.header_mode_mic_unselected);
                binding.headerModeTextButton
                        .setImageResource(R.drawable.header_mode_text_unselected);
                binding.headerModeContinuousButton
                        .setImageResource(R.drawable.header_mode_continuous_selected);

                binding.topButtonGroupLayout.setVisibility(View.INVISIBLE);
                layoutParams.setMargins(0, 0, 0, 0);

                binding.mainContent.setLayoutParams(layoutParams);

                // The assignment inside replace keeps continuousFragment pointing at the fragment
                // on screen. The balloon handlers read balloon ids and text from it.
                transaction.replace(R.id.main_content,(continuousFragment = FacingContinuousTranslationFragment.newInstance(selector.getSelectData()
                        .getLanguage().Locale())));
                // Cleared so update() treats continuous mode as live and rebuilds its fragment.
                continuousTranslationHistory = null;
                break;
            default:
                break;

        }

        // This commits even when no branch added a replace. That happens when the history fragment
        // is already shown, and the commit then changes nothing.
        transaction.commit();
        // モード永続データ保存
        FacingTranslationUtil.saveMode(this, selectMode.getId());

        // The field is assigned only after the switch and the commit, so during the switch `mode`
        // still holds the previous mode.
        mode = selectMode;

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onChangeState(OnChangeState aEvent) {
        aEvent.getInputState();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAudioExceptionEvent(OnAudioExceptionEvent aEvent) {
        // Only type 1 shows a dialog. Every type is removed from the sticky store at the end.
        if (aEvent.getType() == 1) {

            // This keeps a second error dialog from opening while one is already showing.
            if( FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog) ){
                return;
            }
            isShowErrorDialog = true;

            mShowErrorDialog = new CommonDialogFragment();
            mShowErrorDialog.show(getSupportFragmentManager(), R.string.on_bluetooth_connection_error, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {

                    // Pressing OK resets the voice output preference to 0. It then recomputes the
                    // output route from the current external audio connection state.
                    SharedPreferencesUtils.setVoiceOutput(FacingTranslationActivity.this, 0);
                    VoiceTranslationAudioManager.setOutputState(FacingTranslationActivity.this, ExternalAudioStateReceiver.isConnecting());

                    isShowErrorDialog = false;
                    mShowErrorDialog.dismiss();
                    // Cleared so the next type 1 event can show a new dialog.
                    mShowErrorDialog = null;
                }
            }, null,
                    R.string.dialog_button_ok,
                    0);

        }
        // Removed whatever the type, so a stale error is not redelivered when the activity
        // registers again.
        EventBus.getDefault().removeStickyEvent(aEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onBalloonClickEvent(OnBalloonClickEvent aEvent) {
        // 再生中なら停止する
        if(getInputState() == 5){
            // A tap during playback (state 5) only stops it and returns to 0. It never starts
            // another playback in the same tap.
            stopPlayVoice();
            setInputState(0);
            return;
        }

        // Any other non-idle state ignores the tap.
        if (inputState != 0){
            return;
        }

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳","吹き出しタップ(連続)");

        // This relies on continuousFragment having been set by update() or by setMode in
        // continuous mode.
        final String historyId = continuousFragment.getBalloonMessageId(aEvent.getView());
        // An empty id means the tapped view has no history entry, so nothing plays.
        if (!StringUtils.isEmpty(historyId)) {
            playContinuousHistory(historyId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalloonLongClickEvent(OnBalloonLongClickEvent aEvent) {

        // Copying to the clipboard is allowed only while idle.
        if (inputState != 0){
            return;
        }

        String text = "";

        text= continuousFragment.getBalloonText(aEvent.getView());
        if (!StringUtils.isEmpty(text)) {

            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳","吹き出し長押し(連続)");

            final ClipboardManager clipboardManager =
                    (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            final ClipData clip = ClipData.newPlainText("text_data", text);
            clipboardManager.setPrimaryClip(clip);
            new CommonDialogFragment().show(
                    getSupportFragmentManager(), R.string.copy_to_clipboard, null, null,
                    R.string.dialog_button_ok, 0);

        }
    }

    /**
     * 履歴を再生する.
     *
     * @param history
     *            再生する履歴
     */
    private void playHistory(final History history) {

        // The guards run in order: processing, null history, already playing. Any of them skips
        // playback without touching the support column flag.
        if (isProcessing()) {
            return;
        }

        if (history == null) {
            return;
        }

        if (getInputState() == 5){
            return;
        }

        // Reset before each playback.
        isStartPlaySupportColumn = false;

        // 99 は多言語翻訳
        if (history.getToLanguageId() != 99) {
            playTranslationHistory(history);
        } else {
            playMultiLanguageTranslationHistory(history);
        }
    }

    /**
     * 通常の履歴を再生する.
     *
     * @param history
     *            再生する履歴
     */
    private synchronized void playTranslationHistory(final History history) {

        final ScnRequestParameters scnRequestParameters = new ScnRequestParameters(this);
        final RequestBean requestBean = new RequestBean();
        final MessageBean messageBean = new MessageBean();

        final int gender = SharedPreferencesUtils.getGenderTerminal(this);
        final int readingMode = SharedPreferencesUtils.getReadingMode(this);

        // engineList is indexed by language id, so ids must be valid indices or get() throws
        // IndexOutOfBoundsException.
        scnRequestParameters.setX_FromLang(engineList.get(history.getFromLanguageId()));
        scnRequestParameters.setX_ToLang(engineList.get(history.getToLanguageId()));
        scnRequestParameters.setGenderTerminal(gender);
        scnRequestParameters.setReadingMode(readingMode);
        scnRequestParameters.setRequestInfo(requestBean);
        messageBean.setMsgid(history.getMsgId());
        messageBean.setMsgtext(history.getTranslatedPhrase());
        requestBean.setReqmsg(messageBean);
        scnRequestParameters.setRequestInfo(requestBean);

        // 入力系の状態を処理中とする
        setInputState(5);
        // The state is set to 5 before rePlay. That way further taps hit the state 5 checks in
        // playHistory and onBalloonClickEvent and are rejected or turned into a stop.
        setProcessingView();

        // 再生できなければ音声をダウンロードする
        final int aRet = manager.rePlay(0, scnRequestParameters);
        // Any nonzero result is treated as "not playable locally" and falls back to downloading
        // the voice for this history.
        if (aRet != 0) {
            downloadTemporaryVoice(history);
        }
    }

    /**
     * Does nothing when the history has no per-language entries, whether the list is null or
     * empty.
     */
    private synchronized void playMultiLanguageTranslationHistory(History history) {
        List<MultiLanguageTranslation> values = history.getMultiLanguageTranslationList();
        if (values != null && !values.isEmpty()) {
            manager.playVoiceContinuous(history);
        }
    }

    /**
     * The current voice is stopped first so that the new text does not overlap it.
     */
    private synchronized void playContinuousHistory(String text) {
        manager.stopVoice();
        manager.startVoicePlay(text);
    }

    /**
     * Resumes from the given position, and returns silently on a null or empty list.
     */
    private synchronized void resumeMultiLanguageTranslationHistory(History history, int from) {
        List<MultiLanguageTranslation> values = history.getMultiLanguageTranslationList();
        if (values == null || values.isEmpty()) return;
        manager.playVoiceContinuous(history, from);
    }

    /**
     * A null history drops back to idle (state 0) without downloading anything.
     */
    private void downloadTemporaryVoice(History history) {
        if (history == null) {
            setInputState(0);
            setProcessingView();
            return;
        }
        // Records the target before any connection attempt, so it is kept even when this call only
        // connects.
        playHistory = history;
        playSupportColumn = null;

        // When not connected, this call only starts a connection with these parameters and leaves
        // the screen idle. Nothing is downloaded here.
        if (!manager.isConnected()) {// 未接続の場合、接続してupdateする
            setInputState(0);
            setProcessingView();
            ScnRequestParameters parameters = new ScnRequestParameters(this);
            manager.connect(parameters, new ConnectionReceiver(parameters));
            return;
        }
        // Only the History paths set isDownloading, and the SupportColumn path leaves it
        // untouched.
        isDownloading = true;
        setInputState(4);
        setProcessingView();

        ScnRequestParameters parameters = new ScnRequestParameters(this);
        RequestBean requestBean = new RequestBean();
        MessageBean reqMsg = new MessageBean();
        MessageBean reverseMsg = new MessageBean();
        MessageBean ttsMsg = new MessageBean();

        int gender = SharedPreferencesUtils.getGenderTerminal(this);
        int readingMode = SharedPreferencesUtils.getReadingMode(this);
        int readingSpeed = SharedPreferencesUtils.getReadingSpeed(this);
        int lang1 = history.getFromLanguageId();
        int lang2 = history.getToLanguageId();

        manager.setLanguage(engineList, lang1, lang2);
        // engineList is indexed by language id, so both ids from the history must be valid indexes
        // into it.
        parameters.setX_FromLang(engineList.get(lang1));
        parameters.setX_ToLang(engineList.get(lang2));

        parameters.setGenderTerminal(gender);
        parameters.setReadingMode(readingMode);
        parameters.setReadingSpeed(readingSpeed);

        parameters.setRequestInfo(requestBean);

        reqMsg.setMsgid(history.getMsgId());// ID は全て同じにする
        reqMsg.setMsgtext(history.getOriginalPhrase());
        reqMsg.setMsgnum("1");
        requestBean.setReqmsg(reqMsg);

        // 韓国語の時のみ reverse msgを作る
        if (selector.getSelectData().getLanguage() == LanguageEnum.LANG_KO) {
            reverseMsg.setMsgid(history.getMsgId());
            reverseMsg.setMsgtext(history.getTranslatedPhrase());
            reverseMsg.setMsgnum("1");
            requestBean.setReversemsg(reverseMsg);
        }

        ttsMsg.setMsgid(history.getMsgId());
        ttsMsg.setMsgtext(history.getTranslatedPhrase());
        ttsMsg.setMsgnum("1");
        requestBean.setTtsmsg(ttsMsg);

        manager.startVoiceFileDownLoad(parameters);
    }

    public void playSupportColumn(SupportColumn supportColumn) {
        // 処理中の時は、何もしない
        if (isProcessing()) {
            return;
        }

        if (supportColumn == null) {
            return;
        }
        // State 5 passes the isProcessing() check above. The column is only remembered in that
        // state, and otherwise the previous playSupportColumn stays until a download sets it.
        if (getInputState() == 5) {
            playSupportColumn = supportColumn;
        }
        isStartPlaySupportColumn = true;
        // 再生停止
        stopPlayVoice();

        setInputState(0);
        setProcessingView();

        ScnRequestParameters parameters = new ScnRequestParameters(this);
        RequestBean requestBean = new RequestBean();
        MessageBean reqMsg = new MessageBean();

        int gender = SharedPreferencesUtils.getGenderTerminal(this);
        int readingMode = SharedPreferencesUtils.getReadingMode(this);
        // The languages come from the field history, not from the column, so history must be
        // non-null before a support column can play.
        int lang1 = history.getFromLanguageId();
        int lang2 = history.getToLanguageId();
        parameters.setX_FromLang(engineList.get(lang1));
        parameters.setX_ToLang(engineList.get(lang2));

        parameters.setGenderTerminal(gender);
        parameters.setReadingMode(readingMode);

        parameters.setRequestInfo(requestBean);

        reqMsg.setMsgid(supportColumn.getMsgId());// ID は全て同じにする
        reqMsg.setMsgtext(supportColumn.getText());
        requestBean.setReqmsg(reqMsg);

        parameters.setRequestInfo(requestBean);

        //　メモリ上に該当のSupportColumn読み上げ対象が存在しなければ再生成してから読み上げる
        if (manager.rePlay(0, parameters) != 0) {
            // メモリ内に存在しない場合の処理
            downloadTemporaryVoice(supportColumn);
            return;
        }
    }

    private void downloadTemporaryVoice(SupportColumn supportColumn) {
        if (supportColumn == null) {
            setInputState(0);
            setProcessingView();
            return;
        }
        playHistory = null;
        playSupportColumn = supportColumn;

        if (!manager.isConnected()) {// 未接続の場合、接続してupdateする
            setInputState(0);
            setProcessingView();

            ScnRequestParameters parameters = new ScnRequestParameters(this);
            manager.connect(parameters, new ConnectionReceiver(parameters));
            return;
        }
        setInputState(4);
        setProcessingView();

        ScnRequestParameters parameters = new ScnRequestParameters(this);
        RequestBean requestBean = new RequestBean();
        MessageBean reqMsg = new MessageBean();
        MessageBean reverseMsg = new MessageBean();
        MessageBean ttsMsg = new MessageBean();

        int gender = SharedPreferencesUtils.getGenderTerminal(this);
        int readingMode = SharedPreferencesUtils.getReadingMode(this);
        int readingSpeed = SharedPreferencesUtils.getReadingSpeed(this);
        // The field history is used here as well, and this throws if no translation has been made
        // yet.
        int lang1 = history.getFromLanguageId();
        int lang2 = history.getToLanguageId();
        // 翻訳先の言語から翻訳元の言語へ
        manager.setLanguage(engineList, lang2, lang1);
        parameters.setX_FromLang(engineList.get(lang2));
        parameters.setX_ToLang(engineList.get(lang1));

        parameters.setGenderTerminal(gender);
        parameters.setReadingMode(readingMode);
        parameters.setReadingSpeed(readingSpeed);

        parameters.setRequestInfo(requestBean);

        reqMsg.setMsgid(supportColumn.getMsgId());// ID は全て同じにする
        reqMsg.setMsgtext(supportColumn.getText());
        reqMsg.setMsgnum("1");
        requestBean.setReqmsg(reqMsg);


        // 韓国語の時のみ reverse msgを作る
        if (selector.getSelectData().getLanguage() == LanguageEnum.LANG_KO) {
            reverseMsg.setMsgid(supportColumn.getMsgId());
            reverseMsg.setMsgtext(supportColumn.getText());
            reverseMsg.setMsgnum("1");
            requestBean.setReversemsg(reverseMsg);
        }

        ttsMsg.setMsgid(supportColumn.getMsgId());
        ttsMsg.setMsgtext(supportColumn.getText());
        ttsMsg.setMsgnum("1");
        requestBean.setTtsmsg(ttsMsg);

        manager.startVoiceFileDownLoad(parameters);
    }

    private void downloadVoice(History history) {
        if (history == null) {
            setInputState(0);
            setProcessingView();
            return;
        }

        // Unlike the temporary downloads, no target is recorded before connecting, so a
        // connect-only call does not remember this history.
        if (!manager.isConnected()) {// 未接続の場合、接続してupdateする
            setInputState(0);
            setProcessingView();
            ScnRequestParameters parameters = new ScnRequestParameters(this);
            manager.connect(parameters, new ConnectionReceiver(parameters));
            return;
        }
        isDownloading = true;
        setInputState(4);
        setProcessingView();

        ScnRequestParameters parameters = new ScnRequestParameters(this);
        RequestBean requestBean = new RequestBean();
        MessageBean reqMsg = new MessageBean();
        MessageBean reverseMsg = new MessageBean();
        MessageBean ttsMsg = new MessageBean();

        int gender = SharedPreferencesUtils.getGenderTerminal(this);
        int readingSpeed = SharedPreferencesUtils.getReadingSpeed(this);
        int lang1 = history.getFromLanguageId();
        int lang2 = history.getToLanguageId();
        // The existing comment marks 99 as one-to-many. All per-language voices are fetched
        // together, and this branch returns early to state 0 when the list is null or empty.
        if (lang2 == 99) { // 1対多の場合
            List<MultiLanguageTranslation> result = history.getMultiLanguageTranslationList();
            if (result == null || result.isEmpty()) {
                setInputState(0);
                setProcessingView();
                return;
            }
            manager.startMultiVoiceFileDownLoad(history);

        } else {// 1対1の場合
            manager.setLanguage(engineList, lang1, lang2);
            parameters.setX_FromLang(engineList.get(lang1));
            parameters.setX_ToLang(engineList.get(lang2));

            parameters.setGenderTerminal(gender);
            // The reading mode is fixed here instead of being read from preferences as in the
            // other download paths.
            parameters.setReadingMode(1);
            parameters.setReadingSpeed(readingSpeed);

            parameters.setRequestInfo(requestBean);

            reqMsg.setMsgid(history.getMsgId());// ID は全て同じにする
            reqMsg.setMsgtext(history.getOriginalPhrase());
            reqMsg.setMsgnum("1");
            requestBean.setReqmsg(reqMsg);


            // 韓国語の時のみ reverse msgを作る
            if (selector.getSelectData().getLanguage() == LanguageEnum.LANG_KO) {
                reverseMsg.setMsgid(history.getMsgId());
                reverseMsg.setMsgtext(history.getTranslatedPhrase());
                reverseMsg.setMsgnum("1");
                requestBean.setReversemsg(reverseMsg);
            }

            ttsMsg.setMsgid(history.getMsgId());
            ttsMsg.setMsgtext(history.getTranslatedPhrase());
            ttsMsg.setMsgnum("1");
            requestBean.setTtsmsg(ttsMsg);

            manager.startVoiceFileDownLoadOnly(parameters);
        }

    }

    /**
     * Only inputFrom 1 maps to SECOND. Both 0 and 2 map to FIRST.
     */
    private EngineKey getEngineKey() {
        return (inputFrom == 1) ? EngineKey.SECOND : EngineKey.FIRST;
    }

    private void startSpeakTranslation() {
        ScnRequestParameters parameters = new ScnRequestParameters(this);
        parameters.init();

        String from = "", to = "";
        EngineKey key;
        // With 0 the Japanese side speaks. Any other value is treated as the foreign side. When
        // the selected language index is 99, the target stays empty.
        if (inputFrom == 0) {
            from = engineList.get(LanguageEnum.LANG_JP.Index());
            if (selector.getSelectData().getLanguage().Index() != 99) {
                to = engineList.get(selector.getSelectData().getLanguage().Index());
            }
            key = EngineKey.FIRST;
        } else {
            from = engineList.get(selector.getSelectData().getLanguage().Index());
            to = engineList.get(LanguageEnum.LANG_JP.Index());
            key = EngineKey.SECOND;
        }
        parameters.setX_FromLang(from);
        parameters.setX_ToLang(to);

        // The order matters: the client is created, then recording starts, then the feed operator
        // reads from that key.
        manager.createDsrClientManager(1);

        manager.startRecord(key);

        // 変換部Operator
        manager.startDsrManagerFeedOperator(key);

        // State 3, which stopSpeakTranslation sets outside continuous mode, is kept rather than
        // being replaced by 1.
        if (getInputState() != 3) {
            setInputState(1);
            setProcessingView();
        }
    }

    private void startContinuousSpeakTranslation(int balloonIndex, EngineKey key) {
        // 画面を点灯したままにする
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        updateContinuousTalkingLayout();
        manager.resetConnectStatus();

        manager.createDsrClientManager(1);

        manager.startRecord(key);

        manager.startContinuousDsrManagerFeedOperator(balloonIndex, key);

        if (getInputState() != 3) {
            setInputState(1);
            setProcessingView();
        }
    }

    private void startContinuousSpeakTranslationAuto(LanguageEnum mAreaLanguage) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        updateContinuousTalkingLayout();
        manager.resetConnectStatus();

        manager.createDsrClientManager(1);

        // Auto mode always records on the FIRST key, whichever side is speaking.
        manager.startRecord(EngineKey.FIRST);
        manager.startContinuousDsrManagerFeedOperatorAuto(mAreaLanguage);

        if (getInputState() != 3) {
            setInputState(1);
            setProcessingView();
        }
    }

    private void stopSpeakTranslation() {
        // 音声入力完了音の再生
        if (!mIsPlayedEndSound) {
            ScnPlayResourceSound scnPlayResourceSound = new ScnPlayResourceSound(this, 200L, 1000L, null);
            scnPlayResourceSound.playResource(R.raw.org_stop, 1);

            if (ReadTextEnum.READ.getValue() == SharedPreferencesUtils.getReadingMode(this)) {
                scnPlayResourceSound.setRelease(false);
            }

            mIsPlayedEndSound = true;
        }
        japaneseLanguageSpeakButtonMode = 0;
        foreignLanguageSpeakButtonMode = 0;

        // Continuous mode returns straight to idle. Other modes go to state 3, which
        // startSpeakTranslation keeps.
        if(this.mode == Mode.MODE_CONTINUOUS){
            setInputState(0);
        }else{
            setInputState(3);
        }
        setProcessingView();
        if (manager != null) {
            // The key is derived from inputFrom at stop time, so inputFrom must not change between
            // start and stop.
            manager.endTalk(getEngineKey());
        }
    }

    private void stopContinuousSpeakTranslation() {
        // Only state 2 is handled. In any other state the screen stays on and the buttons stay
        // enabled.
        if (getInputState() != 2) {
            return;
        }

        // 画面の常時点灯を解除する
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // All speak and auto buttons are disabled before the layout is reverted.
        binding.japaneseLanguageSpeakButton.setEnabled(false);
        binding.foreignLanguageSpeakButton.setEnabled(false);

        binding.japaneseLanguageAutoButton.setEnabled(false);
        binding.foreignLanguageAutoButton.setEnabled(false);
        binding.autoSpeakButton.setEnabled(false);

        binding.autoErrorMessageArea.setVisibility(View.GONE);
        autoJudgeStack = 0;

        // 音声入力完了音の再生
        if (!mIsPlayedEndSound) {
            ScnPlayResourceSound scnPlayResourceSound = new ScnPlayResourceSound(this, 200L, 1000L, null);
            scnPlayResourceSound.playResource(R.raw.org_stop, 1);
            mIsPlayedEndSound = true;
        }

        revertContinuousTalkingLayout();
        setInputState(0);
        setProcessingView();
        if (manager != null) {
            manager.endContinuousTalk(getEngineKey());
        }
    }

    private void updateContinuousDisplay(String text) {
        // continuousFragment is only touched while continuous speaking is active.
        if (!isSpeakContinuous) return;

        continuousFragment.updateBalloon(text);
    }

    private void openInputDialog() {
        if (inputFrom == 0) {
            // Both dialogs open with empty text and the current selector position.
            JpInputTextDialogFragment.newInstance(0, "", selector.getPosition(), languageList, null, null).show(getSupportFragmentManager(), JpInputTextDialogFragment.TAG);
        } else {
            ForeignInputTextDialogFragment.newInstance(0, "", selector.getPosition(), languageList, null, null).show(getSupportFragmentManager(), ForeignInputTextDialogFragment.TAG);
        }
    }

    /**
     * POSTING runs on the poster's thread, and setProcessingView() touches views, so this event
     * must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInputTextDismiss(final OnInputTextDismissEvent event) {
        // The state is reset only if it is still 6, so a state set meanwhile by another path is
        // left alone.
        if (inputState == 6) {
            inputState = 0;
            setProcessingView();
        }
    }

    /**
     * Returns true only when a showing window was dismissed. The field is cleared in both cases.
     */
    private boolean menuClose() {
        boolean result = false;
        if (menuWindow != null) {
            if (menuWindow.isShowing()) {
                menuWindow.dismiss();
                menuWindow = null;
                result = true;
            } else {
                menuWindow = null;
            }
        }
        return result;
    }

    private boolean isProcessing() {
        int state = getInputState();
        return state == 1
                || state == 2
                || state == 3
                || state == 4
                || state == 6;
    }

    private void translation(String text) {
        MessageBean reqMsg = new MessageBean();
        reqMsg.setMsgnum("1");
        reqMsg.setMsgtext(text);
        reqMsg.setMsgtype("from");
        reqMsg.setNoticetype("Last");
        translation(reqMsg, null);
    }

    private void translation(MessageBean reqMsg) {
        translation(reqMsg, null);
    }

    /**
     * Each request overwrites postedMsgId with a fresh temporary id. The prefix is "2" for
     * inputFrom 1 and "1" otherwise, including 2.
     */
    private void translation(MessageBean reqMsg, MessageBean transMsg) {
        if (inputFrom == 1) {
            postedMsgId = DateUtils.createTempId("2");
        } else {
            postedMsgId = DateUtils.createTempId("1");
        }

        RequestBean requestBean = new RequestBean();
        reqMsg.setMsgid(postedMsgId);
        requestBean.setReqmsg(reqMsg);

        if (transMsg != null) {
            requestBean.setTransmsg(transMsg);
        }

        ScnRequestParameters parameters = new ScnRequestParameters(this);

        int gender = SharedPreferencesUtils.getGenderTerminal(this);
        // Continuous mode never reads aloud and uses a fixed speed of 100, ignoring preferences.
        int readingMode = (mode == Mode.MODE_CONTINUOUS) ?
                ReadTextEnum.NOT_READ.getValue() : SharedPreferencesUtils.getReadingMode(this);
        int readingSpeed = (mode == Mode.MODE_CONTINUOUS) ?
                100 : SharedPreferencesUtils.getReadingSpeed(this);


        int fromId, toId;

        // 入力テキストの先頭に言語コードが付いている場合
        if (inputFrom == 2) {
            String temp = requestBean.getReqmsg().getMsgtext();
            // 自動判別文字列分解処理
            String[] nextLang = temp.split(":", 2);

            LanguageEnum customLanguage = LanguageEnum.getLanguage(nextLang[0]);
            fromId = customLanguage.Index();
            requestBean.getReqmsg().setMsgtext(nextLang[1]);

            // Any non-Japanese source translates to Japanese. A Japanese source translates to the
            // selected language.
            toId = fromId != LanguageEnum.LANG_JP.Index() ? LanguageEnum.LANG_JP.Index() : selector.getSelectData().getLanguage().Index();

            parameters.setX_FromLang(engineList.get(fromId));
            parameters.setX_ToLang(engineList.get(toId));
        } else {
            if (inputFrom == 0) {
                parameters.setX_FromLang(engineList.get(LanguageEnum.LANG_JP.Index()));
                parameters.setX_ToLang(engineList.get(selector.getSelectData().getLanguage().Index()));
            } else {
                parameters.setX_FromLang(engineList.get(selector.getSelectData().getLanguage().Index()));
                parameters.setX_ToLang(engineList.get(LanguageEnum.LANG_JP.Index()));
            }
        }

        parameters.setRequestInfo(requestBean);

        parameters.setGenderTerminal(gender);
        parameters.setReadingMode(readingMode);
        parameters.setReadingSpeed(readingSpeed);

        // 連続モード時はバルーンIndexをセッションに差し込む
        if (mode == Mode.MODE_CONTINUOUS) {
            // The last balloon index travels as the session so that the result can be placed in
            // that balloon.
            parameters.setX_Session(String.valueOf(continuousFragment.getLastBalloonIndex()));
        }


        manager.translation(parameters);
    }

    /**
     * Unlike translation(), this path always uses the preference reading settings, and it treats
     * inputFrom 2 as a Japanese source.
     */
    private void reTranslation(String text) {
        if (inputFrom == 1) {
            postedMsgId = DateUtils.createTempId("2");
        } else {
            postedMsgId = DateUtils.createTempId("1");
        }

        RequestBean request = new RequestBean();

        MessageBean message = new MessageBean();
        message.setMsgnum("1");
        message.setMsgtext(text);
        message.setMsgtype("from");
        message.setNoticetype("Last");
        message.setMsgid(postedMsgId);
        request.setReqmsg(message);

        ScnRequestParameters parameters = new ScnRequestParameters(this);

        int gender = SharedPreferencesUtils.getGenderTerminal(this);
        int readingMode = SharedPreferencesUtils.getReadingMode(this);
        int readingSpeed = SharedPreferencesUtils.getReadingSpeed(this);

        if (inputFrom != 1) {
            parameters.setX_FromLang(engineList.get(LanguageEnum.LANG_JP.Index()));
            parameters.setX_ToLang(engineList.get(selector.getSelectData().getLanguage().Index()));
        } else {
            parameters.setX_FromLang(engineList.get(selector.getSelectData().getLanguage().Index()));
            parameters.setX_ToLang(engineList.get(LanguageEnum.LANG_JP.Index()));
        }

        parameters.setRequestInfo(request);

        parameters.setGenderTerminal(gender);
        parameters.setReadingMode(readingMode);
        parameters.setReadingSpeed(readingSpeed);

        manager.translation(parameters);
    }

    public void renewTranslation(History history) {
        // Index 99 selects one-to-many translation, which re-translates the original phrase into
        // every language.
        if (selector.getSelectData().getLanguage().Index() != 99) {
            renewTranslationHistory(history);
        } else {
            multiLanguageTranslation(history.getOriginalPhrase());
        }
    }

    /**
     * Sends a stored history's original phrase to be translated again.
     */
    public void renewTranslationHistory(History data){
        setInputState(3);
        setProcessingView();
        // The id flag is "1" when inputFrom is 0 and "2" for any other value.
        postedMsgId = DateUtils.createTempId(inputFrom == 0 ? "1" : "2");

        final RequestBean requestInfo = new RequestBean();
        MessageBean msgBean = new MessageBean();
        msgBean.setMsgnum("1");
        msgBean.setMsgtext(data.getOriginalPhrase());
        msgBean.setMsgtype("from");
        msgBean.setNoticetype("Last");
        msgBean.setMsgid(postedMsgId);
        requestInfo.setReqmsg(msgBean);

        final ScnRequestParameters params = new ScnRequestParameters(this);
        int genderTerminal = SharedPreferencesUtils.getGenderTerminal(this);
        int readingMode = SharedPreferencesUtils.getReadingMode(this);
        int readingSpeed = SharedPreferencesUtils.getReadingSpeed(this);
        final String from, to;
        // When the stored source is Japanese, the target is the language picked now, not the
        // stored one. Other histories reuse both stored ids. engineList is indexed by language id.
        if ((data.getFromLanguageId()) == LanguageEnum.LANG_JP.Index()) {
            from = engineList.get(data.getFromLanguageId());
            final LanguageEnum e = this.selector.getSelectData().getLanguage();
            to = engineList.get(e.Index());
        } else {
            from = engineList.get(data.getFromLanguageId());
            to = engineList.get(data.getToLanguageId());
        }
        params.setX_FromLang(from);
        params.setX_ToLang(to);
        params.setRequestInfo(requestInfo);
        params.setGenderTerminal(genderTerminal);
        params.setReadingMode(readingMode);
        params.setReadingSpeed(readingSpeed);

        this.manager.translation(params);
    }

    public void supportPhraseTranslation(final SupportPhraseInputInfo inputInfo) {
        if (this.helper != null && this.helper.isOpenPanel())
            this.helper.closePanel();
        // A missing phrase is loaded by id and type before any parsing.
        if (null == inputInfo.getPhrase()) {
            inputInfo.setPhrase(this.phraseDAO.findByPhraseIdAndPhraseType(inputInfo.getPhraseId(), inputInfo.getPhraseType()));
        }
        // If the multi-language target has no target values, nothing is sent. An empty result is
        // recorded with the filled source text, and its from-language id is always 0.
        if ((inputInfo.getToLanguageEnum() == LanguageEnum.LANG_MULTI) && inputInfo.getToValues().isEmpty()) {
            final SupportPhraseParser parser = new SupportPhraseParser(this);
            LanguageEnum language = inputInfo.getFromLanguageEnum();
            SupportBlock view = parser.getSupportTypeView(inputInfo.getPhrase(), language);
            String from = parser.replaceToken(view, inputInfo.getFromValues());
            onMultiLanguageTranslationEmpty(0, from);
        } else {
            // A null key iterator means no support-phrase job is running. Only then is a new job
            // set up, so a call made during a running job just moves it on and the new inputInfo
            // is ignored.
            if (null == this.supportPhraseTranslationIterator) {
                this.supportPhraseInputInfo = inputInfo;
                this.supportPhraseTranslationIterator = inputInfo.getFromValues().keySet().iterator();
                this.supportPhraseTranslationCurrent = null;
                /* NOTE : safe update member. */
                this.supportPhraseTranslationLanguageCurrent = this.supportPhraseInputInfo.getToLanguageEnum();
                this.multiTranslationResults = null;

                setInputState(3);
                setProcessingView();
            }

            this.supportPhraseTranslation();
        }
    }

    public void supportPhraseTranslation() {
        if ((supportPhraseInputInfo.getToLanguageEnum() == LanguageEnum.LANG_MULTI) &&
                (null == this.supportPhraseTranslationLanguageIterator)) {
            /* NOTE : update next language iterator */
            this.supportPhraseTranslationLanguageIterator = this.supportPhraseInputInfo.getToValues().keySet().iterator();
            /* NOTE : update next language */
            this.supportPhraseTranslationLanguageCurrent = this.supportPhraseTranslationLanguageIterator.next();
        }

        /* NOTE : TRANSLATION目標言語 */
        LanguageEnum targetLanguage = supportPhraseTranslationLanguageCurrent;
        final Locale locale = Locale.getDefault();
        // Only the exact ja_JP locale counts as Japanese. Plain "ja" with no country gives flag
        // "2".
        final boolean japanese = Locale.JAPAN.equals(locale);
        final MessageBean m = new MessageBean();
        final String inputFlag = japanese ? "1" : "2";
        String keyCurrent = null;
        final Map<String, String> translated = (Map) this.supportPhraseInputInfo.getToValues().get(targetLanguage);
        /* NOTE : 未処理のキーを特定 */
        do {
            if (supportPhraseTranslationIterator.hasNext()) {
                keyCurrent = this.supportPhraseTranslationIterator.next();
                /* NOTE : キー未処理 */
                if (TextUtils.isEmpty(translated.get(keyCurrent))) {
                    /* NOTE : update current key */
                    this.supportPhraseTranslationCurrent = keyCurrent;
                    break;
                }
            } else {
                /* NOTE : キー未処理無し */
                keyCurrent = null;
                break;
            }
        } while (true);
        if (null != keyCurrent) {
            this.postedMsgId = DateUtils.createTempId(inputFlag);
            m.setMsgid(this.postedMsgId);
            m.setMsgtext(this.supportPhraseInputInfo.getFromValues().get(keyCurrent));
            m.setMsgtype("from");
            m.setNoticetype("Last");
            final RequestBean requestInfo = new RequestBean();
            requestInfo.setReqmsg(m);
            final ScnRequestParameters params = new ScnRequestParameters(this);
            int genderTerminal = SharedPreferencesUtils.getGenderTerminal(this);
            final String from, to;
            from = this.engineList.get(this.supportPhraseInputInfo.getFromLanguageEnum().Index());
            to = this.engineList.get(targetLanguage.Index());
            params.setX_FromLang(from);
            params.setX_ToLang(to);
            params.setRequestInfo(requestInfo);
            params.setGenderTerminal(genderTerminal);
            params.setReadingMode(ReadTextEnum.NOT_READ.getValue());
            params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(this));

            this.manager.translationSupportPhraseInput(params);
        } else {
            if (this.supportPhraseInputInfo.getToLanguageEnum() == LanguageEnum.LANG_MULTI) {
                /* NOTE : 言語翻訳 */

                final SupportPhraseParser parser = new SupportPhraseParser(this);
                SupportBlock view;
                String from, to;
                LanguageEnum language = this.supportPhraseInputInfo.getFromLanguageEnum();
                view = parser.getSupportTypeView(this.supportPhraseInputInfo.getPhrase(), language);
                from = parser.replaceToken(view, this.supportPhraseInputInfo.getFromValues());
                view = parser.getSupportTypeView(this.supportPhraseInputInfo.getPhrase(), targetLanguage);
                to = parser.replaceToken(view, translated);

                final List<MessageBean> messages = new ArrayList<>();
                // One id is shared by the source message, the translated message and the audio
                // request, which ties all three to one result entry.
                final String messageId = DateUtils.createTempId(targetLanguage, "1");
                MessageBean bean;

                bean = new MessageBean();
                bean.setMsgid(messageId);
                bean.setMsgtext(from);
                messages.add(bean);
                bean = new MessageBean();
                bean.setMsgid(messageId);
                bean.setMsgtext(to);
                messages.add(bean);

                language = this.supportPhraseTranslationLanguageCurrent;
                String fromLang = engineList.get(this.supportPhraseInputInfo.getFromLanguageEnum().Index());
                String toLang = engineList.get(language.Index());

                final MultiLanguageTranslationResultInfo info = new MultiLanguageTranslationResultInfo();
                info.setMessages(messages);

                MessageBean audioMessage = new MessageBean();
                audioMessage.setMsgid(messageId);
                audioMessage.setMsgtext(to);
                audioMessage.setMsgtype("to");
                audioMessage.setNoticetype("Last");
                final RequestBean requestInfo = new RequestBean();
                requestInfo.setReqmsg(audioMessage);
                final ScnRequestParameters params = new ScnRequestParameters(this);
                params.setX_FromLang(fromLang);
                params.setX_ToLang(toLang);
                params.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(this));
                params.setReadingMode(SharedPreferencesUtils.getReadingMode(this));
                params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(this));
                params.setRequestInfo(requestInfo);

                this.manager.fetchMultiTranslationVoiceData(params);

                /* NOTE : result data setup here. */
                if ((this.engineList.contains(fromLang)) && (this.engineList.contains(toLang))) {
                    int index;
                    index = engineList.indexOf(fromLang);
                    info.setFromLanguageId(index);
                    index = engineList.indexOf(toLang);
                    info.setToLanguageId(index);
                }
                if (null == this.multiTranslationResults) {
                    this.multiTranslationResults = new ArrayList<>();
                }
                this.multiTranslationResults.add(info);
                /* NOTE : next language */
                if (supportPhraseTranslationLanguageIterator.hasNext()) {
                    this.supportPhraseTranslationLanguageCurrent = supportPhraseTranslationLanguageIterator.next();
                    /* NOTE : update next translation iterator */
                    this.supportPhraseTranslationIterator = supportPhraseInputInfo.getFromValues().keySet().iterator();
                    /* NOTE : update next translation key */
                    this.supportPhraseTranslationCurrent = null;
                    supportPhraseTranslation();
                } else {

                    this.supportPhraseTranslationIterator = null;
                    this.supportPhraseTranslationCurrent = null;

                    this.supportPhraseTranslationLanguageIterator = null;
                    this.supportPhraseTranslationLanguageCurrent = null;

                    this.supportPhraseInputInfo = null;

                    eventBus.post(new OnMultiLanguageSupportTranslationCompleteEvent());
                }
            } else {

                this.supportPhraseTranslationIterator = null;
                this.supportPhraseTranslationCurrent = null;

                this.supportPhraseTranslationLanguageIterator = null;
                this.supportPhraseTranslationLanguageCurrent = null;

                final SupportPhraseParser parser = new SupportPhraseParser(this);
                SupportBlock view;
                String from, to;
                LanguageEnum language = this.supportPhraseInputInfo.getFromLanguageEnum();
                view = parser.getSupportTypeView(this.supportPhraseInputInfo.getPhrase(), language);
                from = parser.replaceToken(view, this.supportPhraseInputInfo.getFromValues());
                view = parser.getSupportTypeView(this.supportPhraseInputInfo.getPhrase(), targetLanguage);
                to = parser.replaceToken(view, translated);

                HistoryDAO dao = new HistoryDAO();
                dao.setContext(this);
                History history = dao.newInstance(this.currentHistoryUUID);
                // Everything below uses only locals, so the input info can be released here.
                this.supportPhraseInputInfo = null;
                history.setMsgId(DateUtils.createTempId(inputFlag));
                history.setFromLanguageId(language.Index());
                history.setToLanguageId(targetLanguage.Index());
                history.setOriginalPhrase(from);
                history.setTranslatedPhrase(to);
                // No back-translation is done for support phrases, so the re-translated field
                // repeats the source text.
                history.setReTranslatedPhrase(from);
                history.setRegDate(new Date());
                history.setCardType(3);
                history.setUndoFlg(0);

                // This runs before the insert, so whatever it removes can never be the new row.
                this.historiesDAO.deleteFirstIfMax();

                dao.insert(history);

                setInputState(0);
                setProcessingView();

                // The new history entry is played only when reading mode is 0.
                if (SharedPreferencesUtils.getReadingMode(this) == 0) {
                    setPlayHistory(true);
                }
                update(true, true);
            }
        }
    }

    /**
     * Multi language facing translation.
     * @param originalPhrase original phrase.
     */
    public void multiLanguageTranslation(final String originalPhrase) {
        this.multiTranslationResults = new ArrayList<>();

        String from = engineList.get(LanguageEnum.LANG_JP.Index());

        // One timestamp is shared by postedMsgId and every request id in this batch. That makes a
        // batch's ids share a time part, e.g. the same time with a different language in each
        // request id.
        long time = new Date().getTime();

        // The flag is always "1" here, whatever the locale.
        this.postedMsgId = DateUtils.createTempId(time, "1");

        ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> translationList = new ArrayList<>();
        ArrayList<Integer> languageList = SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext());

        for (int index = 0; index < languageList.size(); index ++) {
            InterpreterManagerBase.MultiLangTransReqMsg setData = setTranslationData(from,
                    LanguageEnum.indexToLanguageEnum(languageList.get(index)),
                    originalPhrase, time, null);

            translationList.add(setData);
        }

        // If no announce language is set, an empty result row is written instead of a request.
        if (translationList.isEmpty()) {
            /*
             * NOTE : set to translation result empty.
             */
            onMultiLanguageTranslationEmpty(0, originalPhrase);
        } else {
            translationMultiLanguage(translationList);
        }
    }

    /**
     * Translation Multi Language.
     * @param from source engine language.
     * @param originalPhrase original phrase.
     * @param targetLanguage target language.
     * @param time Millisecond.
     * @param phraseText Voice phrase data.
     * @return Multi Language Translation Request Message
     */
    private InterpreterManagerBase.MultiLangTransReqMsg setTranslationData(String from, LanguageEnum targetLanguage,
                                                                           String originalPhrase, long time, String phraseText) {
        // Builds one request entry. The target engine code comes from engineList at the language's
        // index.
        InterpreterManagerBase.MultiLangTransReqMsg setData = new InterpreterManagerBase.MultiLangTransReqMsg();

        setData.setFromLang(from);
        setData.setTransText(originalPhrase);
        setData.setToLang(this.engineList.get(targetLanguage.Index()));
        setData.setMessageId(DateUtils.createTempId(time, targetLanguage, "1"));
        setData.setPhraseText(phraseText);

        return setData;
    }

    /**
     * Translation by term multi language
     *
     * @param data TextPhrase data
     */
    public void multiLanguageTranslationPhrase(TextPhrase data) {
        // Same as multiLanguageTranslation, but for a stored phrase.
        this.multiTranslationResults = new ArrayList<>();

        String from = engineList.get(LanguageEnum.LANG_JP.Index());

        long time = new Date().getTime();

        this.postedMsgId = DateUtils.createTempId(time, "1");

        ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> translationList = new ArrayList<>();
        ArrayList<Integer> languageList = SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext());

        for (int index = 0; index < languageList.size(); index ++) {

            // Title 0 is the source text. The title at each announce language's index goes along
            // as that language's phrase text.
            InterpreterManagerBase.MultiLangTransReqMsg setData = setTranslationData(from,
                    LanguageEnum.indexToLanguageEnum(languageList.get(index)),
                    data.getTitle(0), time, data.getTitle(languageList.get(index)));

            translationList.add(setData);
        }

        if (translationList.isEmpty()) {
            /*
             * NOTE : set to translation result empty.
             */
            onMultiLanguageTranslationEmpty(0, data.getTitle(0));
        } else {
            translationPhraseMultiLanguage(translationList);
        }
    }

    /**
     * Multi language translation.
     * @param translationList translation list.
     */
    private void translationMultiLanguage(ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> translationList) {

        // A null or empty list does nothing, and the processing view stays as it is. Only the
        // first entry is sent here. The whole list and index 0 are kept so the rest can be sent
        // later.
        if (translationList != null && !translationList.isEmpty()) {
            setInputState(3);
            setProcessingView();

            this.multiLanguageTranslationIndex = 0;
            this.multiTranslationList = translationList;

            InterpreterManagerBase.MultiLangTransReqMsg setData = translationList.get(0);

            MessageBean msgBean = new MessageBean();
            msgBean.setMsgid(setData.getMessageId());
            msgBean.setMsgtext(setData.getTransText());
            msgBean.setMsgtype("from");
            msgBean.setNoticetype("Last");

            RequestBean requestInfo = new RequestBean();
            requestInfo.setReqmsg(msgBean);

            // Languages are not set on params. They travel in setData.
            ScnRequestParameters params = new ScnRequestParameters(this);
            params.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(this));
            params.setReadingMode(SharedPreferencesUtils.getReadingMode(this));
            params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(this));
            params.setRequestInfo(requestInfo);

            manager.translationMultiLanguageRequest(params, setData);
        }
    }

    /**
     * Multi language translation.
     * @param translationList translation list.
     */
    private void translationPhraseMultiLanguage(ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> translationList) {

        // Same contract as translationMultiLanguage, but through the phrase request.
        if (translationList != null && !translationList.isEmpty()) {
            setInputState(3);
            setProcessingView();

            this.multiLanguageTranslationIndex = 0;
            this.multiTranslationList = translationList;

            InterpreterManagerBase.MultiLangTransReqMsg setData = translationList.get(0);

            MessageBean msgBean = new MessageBean();
            msgBean.setMsgid(setData.getMessageId());
            msgBean.setMsgtext(setData.getTransText());
            msgBean.setMsgtype("from");
            msgBean.setNoticetype("Last");

            RequestBean requestInfo = new RequestBean();
            requestInfo.setReqmsg(msgBean);

            ScnRequestParameters params = new ScnRequestParameters(this);
            params.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(this));
            params.setReadingMode(SharedPreferencesUtils.getReadingMode(this));
            params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(this));
            params.setRequestInfo(requestInfo);

            manager.translationPhraseMultiLanguageRequest(params, setData);
        }
    }

    private void onMultiLanguageTranslationEmpty(Integer languageId, final String originalPhrase) {

        LogUtils.d("FacingTranslationActivity", "onMultiLanguageTranslationEmpty", "START");

        // Records a card with no translation. Translated and re-translated text are empty, and it
        // has no favorite.
        History history = historyDAO.newInstance(currentHistoryUUID);
        history.setMsgId(postedMsgId);
        history.setFromLanguageId(languageId);
        history.setToLanguageId(99);
        history.setOriginalPhrase(originalPhrase);
        history.setTranslatedPhrase("");
        history.setReTranslatedPhrase("");
        history.setRegDate(new Date());
        history.setCardType(3);
        history.setFavoriteId(-1L);
        history.setUndoFlg(0);
        historyDAO.insert(history);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_content);
        // An empty-state fragment is swapped for the history list, so the new card is visible.
        if(fragment instanceof EmptySpeakTranslationFragment
                || fragment instanceof EmptyTextTranslationFragment) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            R.id.main_content,
                            new FacingHistoryTranslationFragment())
                    .commit();
        }

        setInputState(0);
        setProcessingView();

        // The row inserted above has card type 3 and this UUID. The result comes newest first, so
        // its first element is the latest.
        Result<History> historyResult = historyDAO.findByCardTypeAndUUID(3, currentHistoryUUID, 3L);
        History entity = historyResult.get(0); // Latest dataset
        setHistory(entity);
        // Sticky, so a history view that subscribes later still gets this list.
        eventBus.postSticky(new OnUpdateHistoryEvent(historyResult.getResults()));
        LogUtils.d("FacingTranslationActivity", "onMultiLanguageTranslationEmpty", "END");
    }

    private void createManager() {
        LanguageEnum language;
        language = this.selector.getSelectData().getLanguage();

        LogUtils.d("LANGUAGE_DEBUG", language.toString());

        // The old manager is disconnected before it is replaced, so only one connection is ever
        // open.
        if (this.manager != null) {
            this.manager.disconnect();
            this.manager = null;
        }
        // The language pair is always Japanese plus the selected language.
        this.manager = (FacingUseManager) InterpreterManagerFactory.createInstance(
                "FacingUseMode",
                this,
                new int[]{LanguageEnum.LANG_JP.Index(), language.Index()});
        ScnRequestParameters params = new ScnRequestParameters(this);
        this.manager.connect(params, new ConnectionReceiver(params));

        Locale locale = language.Locale();
        this.localeGuide.entry(locale, this);
        // Sticky, so subscribers that register later still get the current locale.
        this.eventBus.postSticky(new OnLanguageUpdateEvent(locale));
    }

    /**
     * The processing view follows the locale of the language picked now.
     */
    private void setProcessingView() {
        LanguageEnum language;
        language = this.selector.getSelectData().getLanguage();
        setProcessingView(language.Locale());
    }

    /**
     * Redraws the whole input area from the current state. It dims the views, resets every button
     * to idle, then applies the look of the state from getInputState(). Texts for the foreign side
     * are read from the resources for the given locale. Japanese texts come from this activity's
     * own resources.
     */
    private void setProcessingView(@NonNull Locale locale) {

        boolean processing = isProcessing();

        for (View alpha : alphas) {
            // In continuous mode the main content is dimmed only while the empty layout is
            // visible. It skips the generic dimming below because of the continue. If empty_layout
            // is absent, its alpha is left unchanged.
            if (mode == Mode.MODE_CONTINUOUS && alpha.getId() == R.id.main_content) {

                View empty = findViewById(R.id.empty_layout);
                if (empty != null) {
                    if (empty.getVisibility() == View.VISIBLE) {
                        alpha.setAlpha(processing ? 0.2f : 1f);
                    } else {
                        alpha.setAlpha(1f);
                    }
                }

                continue;
            }

            // With LANG_MULTI the auto, foreign voice and foreign text buttons are disabled here
            // whatever the state. Nothing in this method enables them again, except the foreign
            // voice button while foreign input is active.
            if (selector.getSelectData().getLanguage() != LanguageEnum.LANG_MULTI) {
                alpha.setAlpha(processing ? 0.2f : 1f);
            } else {

                int id = alpha.getId();
                //自動判定ボタン、外国語の音声認識ボタン、外国語の文字認識ボタンはグレーアウトし、クリックを無効にする
                if (id == R.id.auto_speak_button
                        || id == R.id.foreign_language_speak_button
                        || id == R.id.foreign_language_text_button) {
                    alpha.setAlpha(0.2f);
                    alpha.setEnabled(false);
                } else {
                    alpha.setAlpha(processing ? 0.2f : 1f);
                }

            }
        }

        // Default speaker icon: pressed while there is no history, otherwise the selector. State 5
        // may replace it, and it is applied only after the switch.
        int defDrawble = history == null ? R.drawable.translate_speaker_pressed : R.drawable.btn_translate_speaker_selector;

        // These reset steps must run before the switch. Each state only changes what differs from
        // idle, so values from an earlier call would otherwise stay on screen.
        if (mode == Mode.MODE_CONTINUOUS) {
            changeButtonFieldLayout(Mode.MODE_CONTINUOUS);
        } else {
            binding.japaneseLanguageSpeakButton.setBackgroundResource(R.drawable.button_translate_speak_selector);
            binding.foreignLanguageSpeakButton.setBackgroundResource(R.drawable.button_translate_speak_selector);

            binding.japaneseLanguageSpeakButtonImage.setVisibility(View.VISIBLE);
            binding.foreignLanguageSpeakButtonImage.setVisibility(View.VISIBLE);

            binding.speakProgressImage.setVisibility(View.GONE);
        }

        // The foreign labels are set through the locale guide so they use the selected language's
        // resources. The text size is reset right after the voice label changes.
        localeGuide.entry(locale, new LocaleGuide.Traveler() {
            @Override
            public void onStay(
                    @NonNull final Context context,
                    @NonNull final Resources resources
            ) {
                binding.foreignLanguageSpeakButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_voice_input_button));
                resetForeignSpeakButtonTextSize();
                binding.foreignLanguageTextButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_text_input_button));
                binding.translatingForeignMessage.setText(resources.getString(R.string.face_to_face_translation_foreign_translating_message));
                binding.foreignLanguageSpeakAutoButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_voice_input_button));
            }
        });

        // Japanese labels always come from the activity resources, not from the locale guide.
        binding.japaneseLanguageSpeakButtonText.setText(R.string.face_to_face_translation_japanese_voice_input_button);
        binding.japaneseLanguageSpeakAutoButtonText.setText(getString(R.string.face_to_face_translation_japanese_voice_input_button));

        binding.japaneseLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_gray_dark));
        binding.foreignLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_gray_dark));

        binding.japaneseLanguageSpeakButtonImage.setImageResource(R.drawable.translate_translation_mic);

        binding.japaneseSpeakAutoButtonImage.setImageResource(R.drawable.translate_translation_auto_japanese_wait);
        binding.foreignLanguageSpeakAutoButtonImage.setImageResource(R.drawable.translate_translation_auto_foreign_wait);

        binding.autoSpeakButtonImage.setImageResource(R.drawable.translate_translation_auto_wait);

        // In continuous mode the foreign mic is blue. In the other modes both mics share the same
        // icon.
        if(mode == Mode.MODE_CONTINUOUS) {
            binding.foreignLanguageSpeakButtonImage.setImageResource(R.drawable.translate_translation_mic_blue);
        } else {
            binding.foreignLanguageSpeakButtonImage.setImageResource(R.drawable.translate_translation_mic);
        }

        binding.operationSuggestiveArea.setVisibility(View.GONE);

        binding.translationInProgressLayout.setVisibility(View.GONE);
        ((AnimationDrawable) binding.translationInProgress.getBackground()).stop();

        int state1 = getInputState();
        LogUtils.d("FacingTranslationActivity", "setProcessingView", "state = " + state1);

        // States handled here: 1 preparing, 2 inputting, 3 translating, 4 hides the translating
        // layout, 5 only changes the speaker icon. Any other value leaves the idle layout from
        // above.
        switch (state1) {
            case 2:     //入力中
                // inputFrom 0 is Japanese input, 1 is foreign input and 2 is auto-judge input.
                // With any other value no button is highlighted, but the suggestive area below is
                // still shown.
                if (inputFrom == 0) {     //日本語入力
                    binding.japaneseLanguageSpeakButton.setEnabled(true);
                    binding.japaneseLanguageAutoButton.setEnabled(true);

                    if (mode == Mode.MODE_CONTINUOUS) {

                        LanguageEnum l = selector.getSelectData().getLanguage();

                        //自動言語判定の対象言語の場合は自動判定ボタンを選択状態にする
                        if (FacingTranslationUtil.isAutoJudge(l)) {
                            binding.japaneseLanguageAutoButton.setAlpha(1.f);
                            binding.japaneseSpeakAutoButtonImage.setImageResource(R.drawable.translate_auto_speaking_button_japanese);
                            binding.japaneseLanguageSpeakAutoButtonText.setText(getString(R.string.face_to_face_translation_japanese_voice_input_button_inputting));
                        } else {
                            binding.japaneseLanguageSpeakButton.setAlpha(1.f);
                            binding.japaneseLanguageSpeakButton.setBackgroundResource(R.drawable.shape_translate_speak_selected);
                            binding.japaneseLanguageSpeakButtonText.setText(R.string.face_to_face_translation_japanese_voice_input_button_inputting);
                            binding.japaneseLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_white));
                            binding.japaneseLanguageSpeakButtonImage.setVisibility(View.GONE);
                        }
                    } else {
                        binding.japaneseLanguageSpeakButton.setAlpha(1.f);
                        binding.japaneseLanguageSpeakButton.setBackgroundResource(R.drawable.shape_translate_speak_selected);
                        binding.japaneseLanguageSpeakButtonText.setText(R.string.face_to_face_translation_japanese_voice_input_button_inputting);
                        binding.japaneseLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_white));
                        binding.japaneseLanguageSpeakButtonImage.setVisibility(View.GONE);
                    }

                    // The recognition animation is shown only in the input state. The reset above
                    // hides it again.
                    binding.speakProgressImage.setVisibility(View.VISIBLE);

                    binding.speakProgressImage.setBackgroundResource(R.drawable.bt_voice_recog_animation_japanese);

                    binding.operationSuggestiveText.setText(R.string.face_to_face_translation_japanese_translating_toking_about);
                    binding.operationSuggestiveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18sp));

                    ((AnimationDrawable) binding.speakProgressImage.getBackground()).start();

                    binding.includeB.humanAnimationDescriptionText.setText(R.string.face_to_face_translation_japanese_animation_description);
                    binding.includeB.humanAnimationWaitText.setText(R.string.face_to_face_translation_japanese_translating_toking_about);

                    if (mode == Mode.MODE_CONTINUOUS) {

                        LanguageEnum l = selector.getSelectData().getLanguage();

                        //自動言語判定の対象言語の場合は自動言語判定入力中画面となる
                        if (FacingTranslationUtil.isAutoJudge(l)) {
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                .trackActivity("連続翻訳画面 - 自動言語判定入力中画面（日本語）");
                        } else {
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                .trackActivity("連続翻訳画面 - 入力中（日本語）");
                        }
                    }

                } else if (inputFrom == 1) {     //外国語入力
                    binding.foreignLanguageSpeakButton.setEnabled(true);
                    binding.foreignLanguageAutoButton.setEnabled(true);
                    binding.speakProgressImage.setVisibility(View.VISIBLE);

                    if (mode == Mode.MODE_CONTINUOUS) {

                        LanguageEnum l = selector.getSelectData().getLanguage();

                        //自動言語判定の対象言語の場合は自動判定ボタンを選択状態にする
                        if (FacingTranslationUtil.isAutoJudge(l)) {
                            binding.foreignLanguageAutoButton.setAlpha(1.f);
                            binding.foreignLanguageSpeakAutoButtonImage.setImageResource(R.drawable.translate_auto_speaking_button_foreign);
                        } else {
                            binding.foreignLanguageSpeakButton.setAlpha(1.f);
                            // Continuous mode uses its own selected shape for the foreign side.
                            // The Japanese side keeps the common one.
                            binding.foreignLanguageSpeakButton.setBackgroundResource(R.drawable.shape_translate_speak_selected_continuous_foreign);
                            binding.foreignLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_white));
                            binding.foreignLanguageSpeakButtonImage.setVisibility(View.GONE);
                        }

                        binding.speakProgressImage.setBackgroundResource(R.drawable.bt_voice_recog_animation_foreign);

                    } else {
                        binding.foreignLanguageSpeakButton.setAlpha(1.f);
                        binding.foreignLanguageSpeakButton.setBackgroundResource(R.drawable.shape_translate_speak_selected);
                        binding.foreignLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_white));
                        binding.foreignLanguageSpeakButtonImage.setVisibility(View.GONE);

                        // Outside continuous mode, foreign input also uses the Japanese
                        // recognition animation.
                        binding.speakProgressImage.setBackgroundResource(R.drawable.bt_voice_recog_animation_japanese);
                    }

                    localeGuide.entry(locale, new LocaleGuide.Traveler() {
                        @Override
                        public void onStay(
                                @NonNull final Context context,
                                @NonNull final Resources resources
                        ) {
                            // These texts are set inside the locale guide so they appear in the
                            // selected language.
                            binding.operationSuggestiveText.setText(resources.getString(R.string.face_to_face_translation_toking_about));
                            binding.foreignLanguageSpeakButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_voice_input_button_inputting));
                            binding.foreignLanguageSpeakAutoButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_voice_input_button_inputting));

                            resetForeignSpeakButtonTextSize();

                            binding.includeB.humanAnimationDescriptionText.setText(resources.getString(R.string.face_to_face_translation_human_animation_description));
                            binding.includeB.humanAnimationWaitText.setText(resources.getString(R.string.face_to_face_translation_toking_about));
                        }
                    });
                    binding.operationSuggestiveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18sp));

                    ((AnimationDrawable) binding.speakProgressImage.getBackground()).start();

                    if (mode == Mode.MODE_CONTINUOUS) {

                        LanguageEnum l = selector.getSelectData().getLanguage();

                        //自動言語判定の対象言語の場合は自動言語判定入力中画面となる
                        if (FacingTranslationUtil.isAutoJudge(l)) {
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                    .trackActivity("連続翻訳画面 - 自動言語判定入力中画面（選択言語）");
                        } else {
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                    .trackActivity("連続翻訳画面 - 入力中（選択言語）");
                        }
                    }

                } else if (inputFrom == 2) {     //自動判定入力
                    binding.autoSpeakButton.setEnabled(true);
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("連続翻訳画面 - 自動言語判定入力中画面");
                    binding.autoSpeakButton.setAlpha(1.f);

                    binding.autoSpeakButtonImage.setImageResource(R.drawable.translate_auto_speaking_button_auto);
                    binding.speakProgressImage.setVisibility(View.VISIBLE);
                    binding.speakProgressImage.setBackgroundResource(R.drawable.bt_voice_recog_animation_auto);

                    localeGuide.entry(locale, new LocaleGuide.Traveler() {
                        @Override
                        public void onStay(
                                @NonNull final Context context,
                                @NonNull final Resources resources
                        ) {
                            // The prompt is always Japanese on the first line and the selected
                            // language on the second. The error text joins both failure messages
                            // with " / ".
                            binding.operationSuggestiveText.setText("お話しください" + "\n" + resources.getString(R.string.face_to_face_translation_toking_about));
                            binding.autoErrorMessageText.setText(resources.getString(R.string.facing_continuous_translation_read_failure_japanese) + " / " + resources.getString(R.string.facing_continuous_translation_read_failure_foreign));
                        }
                    });
                    binding.operationSuggestiveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15sp));

                    ((AnimationDrawable) binding.speakProgressImage.getBackground()).start();

                    binding.includeB.humanAnimationDescriptionText.setText(R.string.face_to_face_translation_japanese_animation_description);
                }
                binding.operationSuggestiveArea.setVisibility(View.VISIBLE);
                // The background is reset to transparent each time. Only continuous mode with a
                // continuous history gets the colored background.
                binding.operationSuggestiveArea.setBackgroundResource(android.R.color.transparent);

                // Outside continuous mode the input screen is tracked once here, whatever the
                // input source.
                if(mode != Mode.MODE_CONTINUOUS) {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                            .trackActivity("対面翻訳画面（音声モード） - 入力中");
                } else if(continuousTranslationHistory != null) {
                    binding.operationSuggestiveArea.setBackgroundResource(R.color.continuous_suggestive_back);
                }

                break;
            case 1:     //準備中
                // Only continuous mode changes the color: red for Japanese, gray for auto, blue
                // for foreign or any other source. Other modes keep the current color.
                if(mode == Mode.MODE_CONTINUOUS) {
                    if (inputFrom == 0) {
                        binding.operationSuggestiveText.setTextColor(getResources().getColor(R.color.common_red, null));
                    } else if (inputFrom == 2) {
                        binding.operationSuggestiveText.setTextColor(getResources().getColor(R.color.common_gray_dark, null));
                    } else {
                        binding.operationSuggestiveText.setTextColor(getResources().getColor(R.color.continuous_blue, null));
                    }
                }

                binding.operationSuggestiveArea.setVisibility(View.VISIBLE);
                binding.speakProgressImage.setVisibility(View.GONE);
                // This fixed text replaces any prompt from an earlier input state.
                binding.operationSuggestiveText.setText("準備中です");
                break;
            case 3:     //翻訳処理中
                binding.translationInProgressLayout.setVisibility(View.VISIBLE);
                ((AnimationDrawable) binding.translationInProgress.getBackground()).start();

                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("対面翻訳画面（音声モード） - 翻訳処理中");

                break;
            case 4:
                // The same layout is already hidden by the reset above, so this case changes
                // nothing further.
                binding.translationInProgressLayout.setVisibility(View.GONE);
                break;
            case 5:
                //リピート設定がない場合は停止アイコンを表示する
                defDrawble = settingRepeat == 0 ? R.drawable.translate_speaker_stop : R.drawable.translate_speaker_pressed;
                break;
            default:
                break;
        }

        // Applied last so that the override from state 5 wins over the default.
        binding.translateSpeakerButton.setImageResource(defDrawble);
    }

    /**
     * IntentFilterをまとめて作成するメソッドです。
     * @param $s　　可変長引数
     * @return　　IntentFilter
     */
    private IntentFilter getActionFilter(@NonNull final String... $s) {
        // Adds one action per argument, in order. With no arguments the filter has no actions.
        IntentFilter filter = new IntentFilter();
        for (String s : $s) {
            filter.addAction(s);
        }

        return filter;
    }

    /**
     * Runs updateCSVPhraseFromConsumerDL on the main thread once the task completes. The class is static, so it holds
     * no implicit activity reference; the activity arrives as the first parameter instead.
     * Same contract as the business task: param[0] is the activity and param[1] the check result.
     */
    private static class ConsumerPhraseUpdateTask extends AsyncTask<Object, Void, Void> {
        private FacingTranslationActivity activity;
        private FixedPhraseCheckResultData result;

        @Override
        protected Void doInBackground(Object... params) {
            // Parameter order must match execute(this, result) in onConsumerDLSuccessDialog;
            // swapping the two throws ClassCastException.
            activity = (FacingTranslationActivity) params[0];
            result = (FixedPhraseCheckResultData) params[1];
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            activity.updateCSVPhraseFromConsumerDL(result);
        }
    }
    /**
     * This class is a static nested class, so the task holds no implicit reference to an outer
     * instance. param[0] must be the activity and param[1] the check result, and the update is
     * posted to the main thread.
     * Same pattern as ConsumerPhraseUpdateTask, but for the business phrase result passed from
     * onBusinessDLSuccessDialog.
     */
    private static class BusinessPhraseUpdateTask extends AsyncTask<Object, Void, Void> {
        @Override
        protected Void doInBackground(Object... params) {
            FacingTranslationActivity activity = (FacingTranslationActivity) params[0];
            FixedPhraseCheckResultData result = (FixedPhraseCheckResultData) params[1];
            activity.runOnUiThread(() -> activity.updateCSVPhraseFromBusinessDL(result));
            return null;
        }
    }

    /**
     * 履歴ボタンのイメージを更新
     */
    private void checkAndUpdateHistoryButtons() {

        int drawableId;
        int readSpeed;

        // With no history selected, every action button shows its inactive image, and the read
        // speed is still shown in the disabled color.
        if (history != null) {
            // スピーカーボタンのイメージ
            if (getInputState() == 5) {
                // リピートなしの場合はストップボタン
                if (settingRepeat == 0) {
                    binding.translateSpeakerButton.setImageResource(R.drawable.translate_speaker_stop);
                } else {
                    binding.translateSpeakerButton.setImageResource(R.drawable.translate_speaker_pressed);  // 何もしないスピーカーボタン
                }
            } else {
                binding.translateSpeakerButton.setImageResource(R.drawable.btn_translate_speaker_selector);
            }
            // シェアのイメージ
            binding.translateShareButton.setImageResource(R.drawable.button_translate_share_selector);

            // お気に入りのイメージ
            drawableId = R.drawable.button_translate_favorite_off_selector;
            Long favoriteId = history.getFavoriteId();
            if (favoriteId != null && favoriteDAO.isAliveFavorite(favoriteId)) {
                drawableId = R.drawable.button_translate_favorite_on_selector;
            }

            binding.translateFavoriteButton.setImageResource(drawableId);

            // This must follow the image set just above so the inactive image wins when favorites
            // are not available. The button is only disabled here, never re-enabled.
            if (SubscriptionUtils.checkUseFavorite(this) != 1) {
                binding.translateFavoriteButton.setImageResource(R.drawable.translate_favorite_pressed);
                binding.translateFavoriteButton.setEnabled(false);
            }

            // ダウンロードのイメージ
            long downloadDataId = history.getDownloadDataId();
            drawableId = R.drawable.button_translate_download_selector;
            // The speed defaults to the saved preference and is replaced by the rate of the
            // download record only when that record exists and findBy returns it.
            readSpeed = SharedPreferencesUtils.getReadingSpeed(getApplicationContext());

            // -1 means the history has no download data; exists is checked before findBy.
            if (downloadDataId != -1L && downloadDataDAO.exists(downloadDataId)) {
                drawableId = R.drawable.icon_downloaded;
                DownloadData downloadData = downloadDataDAO.findBy(downloadDataId);
                if (downloadData != null)
                    readSpeed = downloadData.getRate();
            }

            binding.translateDownloadButton.setImageResource(drawableId);
            setReadSpeedText(readSpeed);
            binding.translateSpeakerReadSpeedText.setTextColor(ContextCompat.getColor(this, R.color.ft_read_speed_text));
        } else {
            binding.translateSpeakerButton.setImageResource(R.drawable.translate_speaker_pressed);
            binding.translateShareButton.setImageResource(R.drawable.translate_share_pressed);
            binding.translateFavoriteButton.setImageResource(R.drawable.translate_favorite_pressed);
            binding.translateDownloadButton.setImageResource(R.drawable.icon_download_pressed);
            // 未選択時でも速度表示を出したいのでグレーで突っ込む
            readSpeed = SharedPreferencesUtils.getReadingSpeed(getApplicationContext());
            setReadSpeedText(readSpeed);
            binding.translateSpeakerReadSpeedText.setTextColor(ContextCompat.getColor(this, R.color.ft_read_speed_text_disable));
        }
    }

    /**
     * 履歴をセット
     *
     * @param history 表示する履歴（null可）
     */
    private void setHistory(History history) {
        // Assigned first because checkAndUpdateHistoryButtons reads this.history.
        this.history = history;
        if (history != null) {
            // お気に入りのイメージ
            int drawableId = R.drawable.button_translate_favorite_off_selector;
            Long favoriteId = history.getFavoriteId();
            if (favoriteId != null && favoriteDAO.isAliveFavorite(favoriteId)) {
                drawableId = R.drawable.button_translate_favorite_on_selector;
            }

            binding.translateFavoriteButton.setImageResource(drawableId);

            if (SubscriptionUtils.checkUseFavorite(this) != 1) {
                binding.translateFavoriteButton.setImageResource(R.drawable.translate_favorite_pressed);
                binding.translateFavoriteButton.setEnabled(false);
            }

            // ダウンロードのイメージ
            long downloadDataId = history.getDownloadDataId();
            drawableId = R.drawable.button_translate_download_selector;

            if (downloadDataId != -1L && downloadDataDAO.exists(downloadDataId)) {
                drawableId = R.drawable.icon_downloaded;
            }

            binding.translateDownloadButton.setImageResource(drawableId);

            // mode must already be set here; it is dereferenced whenever history is non-null.
            if (this.mode.getId() == Mode.MODE_SPEAK.getId()) {
                InterpreterPhoneAnalytics.getInstance(this.getApplicationContext()).trackActivity("対面翻訳画面（音声モード） - 入力済み");
            } else {
                InterpreterPhoneAnalytics.getInstance(this.getApplicationContext()).trackActivity("対面翻訳画面（テキストモード）入力済み画面");
            }
        }
        this.checkAndUpdateHistoryButtons();
        // One-shot flag: it is cleared before playHistory so a nested setHistory call does not
        // replay. A null history leaves the pending request in place.
        if (isStartPlayHistory && history != null) {
            isStartPlayHistory = false;
            playHistory(history);
        }
    }

    /**
     * 会話履歴の作成
     */
    private void createContinuousHistory() {
        // Idempotent: only the first call creates and inserts the conversation record. Later
        // results are appended to the same instance.
        if (continuousTranslationHistory == null) {
            // The source language is always the Japanese index, while the target uses
            // DisplayIndex() of the current target language.
            continuousTranslationHistory = continuousTranslationDAO.newInstance(LanguageEnum.LANG_JP.Index(), FacingTranslationUtil.getToLanguage(this).DisplayIndex());

            continuousTranslationDAO.insert(continuousTranslationHistory);
        }
    }

    /**
     * 会話履歴結果の作成
     *
     * @param messageId      メッセージID
     * @param from           翻訳元の文
     * @param to             翻訳後の文
     * @param reverse        逆翻訳の文
     * @param fromLanguageId 翻訳元の言語ID
     * @param toLanguageId   翻訳先の言語ID
     */
    private void createContinuousHistoryResult(String messageId, String from, String to, String reverse, int fromLanguageId, int toLanguageId) {
        //翻訳結果(正常時)を作成
        ContinuousTranslationResult result = continuousTranslationDAO.newContinuousResultInstance();

        result.setMessageId(messageId);
        result.setFromLanguageId(fromLanguageId);
        result.setToLanguageId(toLanguageId);
        result.setOriginalPhrase(from);
        result.setTranslatedPhrase(to);
        result.setReverseTranslatedPhrase(reverse);

        // Requires createContinuousHistory to have run first; continuousTranslationHistory is null
        // until then.
        continuousTranslationHistory.addTranslationResult(result);
        continuousTranslationDAO.update(continuousTranslationHistory);
    }

    /**
     * 会話履歴結果の作成(エラー)
     *
     * @param errorCode エラーコード
     */
    private void createErrorContinuousHistoryResult(String errorCode) {
        //翻訳結果(エラー)を作成
        int fromLanguageId;
        int toLanguageId;

        // inputFrom 1 reverses the direction: the target language becomes the source and the other
        // side is recorded as id 0.
        if (inputFrom != 1) {
            fromLanguageId = 0;
            toLanguageId = FacingTranslationUtil.getToLanguage(this).Index();
        } else {
            fromLanguageId = FacingTranslationUtil.getToLanguage(this).Index();
            toLanguageId = 0;
        }

        // Error results carry only the language ids and the error code; no message id or phrases
        // are set.
        ContinuousTranslationResult result = continuousTranslationDAO.newContinuousResultInstance();


        result.setFromLanguageId(fromLanguageId);
        result.setToLanguageId(toLanguageId);
        result.setErrorCode(errorCode);

        continuousTranslationHistory.addTranslationResult(result);
        continuousTranslationDAO.update(continuousTranslationHistory);
    }

    /**
     * ネットワーク状態を判定してサーバーから定型文データを取得
     */
    private boolean checkPhraseBooks() {
        // 定型文サービスの契約をしているかを確認する
        int refUseUsePhrase = SubscriptionUtils.checkUsePhrase(this);
        // Returns true only when a download was started. It returns false when the phrase service
        // is not contracted, the network is unavailable, or nothing needs updating.
        if (refUseUsePhrase != 1) {
            return false;
        }
        // ネットワーク状態を取得（接続できない場合は例外）
        try {
            // Throws when no connection is possible; the argument 3 is passed through as is.
            NetworkStateUtils.getNwState(this, 3);
        } catch (NetworkStateException e) {
            // コネクションが不可能な場合は更新の必要があるかの確認はスキップしてfalse
            return false;
        }

        // With a service key and the business contract, business phrases take priority. Consumer
        // phrases are checked here only when business needs no update; otherwise the consumer
        // check is chained from updateCSVPhraseFromBusinessDL.
        if (PasswordSetting.isRegisteredSettingServiceKey(this)) {
            if (SubscriptionUtils.checkFixedPhraseForB(this)) {
                // 法人向け定型文更新の必要可否の判定
                boolean isCompanyPhraseUpdate = PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), false);
                // 法人向け定型文更新
                if (isCompanyPhraseUpdate) {
                    downloadCustomPhrase();
                } else {
                    boolean isConsumerUpdate = PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true);
                    if (isConsumerUpdate) {
                        downloadConsumerPhrase();
                    } else {
                        return false;
                    }
                }
            } else {
                boolean isConsumerUpdate = PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true);
                if (isConsumerUpdate) {
                    downloadConsumerPhrase();
                } else {
                    return false;
                }
            }
        } else {
            boolean isConsumerUpdate = PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true);
            //コンシューマーの定型文更新のみをチェックする
            if (isConsumerUpdate) {
                downloadConsumerPhrase();
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * 法人向け定型文ダウンロード
     */
    private void downloadCustomPhrase() {
        LogUtils.d("FacingTranslationActivity", "downloadCustomPhrase", "start");
        // 1. ストレージ残量確認
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            // The number of type-3 history cards for the current conversation selects the message
            // code: zero versus non-zero, per mode.
            long Id = historyDAO.getCountByCardType(
                    3,
                    this.currentHistoryUUID
            );

            String messageCode = "";

            // mode must be non-null. Any other mode leaves messageCode empty.
            switch (mode) {
                case MODE_SPEAK: // 音声モード
                    if (Id == 0L) {
                        messageCode = "M0521-3";
                    } else {
                        messageCode = "M0522-7";
                    }
                    break;
                case MODE_TEXT: // テキストモード
                    if (Id == 0L) {
                        messageCode = "M0610-3";
                    } else {
                        messageCode = "M0620-7";
                    }
                    break;
            }

            showErrorDialog(R.string.err_msg_insufficient_storage, messageCode);
            return;
        }

        // 4. メッセージ履歴バインダーの定型文挿入部分のローディングを表示する
        // →ローディング中は、定型文挿入ボタンの無効化
        enableDLProcessing(true);

        // レスポンスが、BLが完了した場合は、onBusinessDLSuccessDialogの処理を行う、
        // -> または、戻り値を受けてバインダー側を更新する
        // -> updateCSVPhraseをコール
        FixedPhraseVersionCheck fixedPhraseVersionCheck = new FixedPhraseVersionCheck();
        // The final true requests the business check; downloadConsumerPhrase passes false.
        fixedPhraseVersionCheck.startVersionCheck(
                this,
                this,
                true
        );

    }

    /**
     * コンシューマ向け定型文のダウンロード
     */
    private void downloadConsumerPhrase() {
        LogUtils.d("FacingTranslationActivity", "downloadConsumerPhrase", "start");

        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            long Id = historyDAO.getCountByCardType(
                    3,
                    this.currentHistoryUUID
            );

            String messageCode = "";

            switch (mode) {
                case MODE_SPEAK: // 音声モード
                    if (Id == 0L) {
                        messageCode = "M0521-3";
                    } else {
                        messageCode = "M0522-7";
                    }
                    break;
                case MODE_TEXT: // テキストモード
                    if (Id == 0L) {
                        messageCode = "M0610-3";
                    } else {
                        messageCode = "M0620-7";
                    }
                    break;
            }

            showErrorDialog(R.string.err_msg_insufficient_storage, messageCode);

            return;
        }

        // 4. メッセージ履歴バインダーの定型文挿入部分のローディングを表示する
        // →ローディング中は、定型文挿入ボタンの無効化
        enableDLProcessing(true);
        // レスポンスが、BLが完了した場合は、onConsumerDLSuccessDialogの処理を行う
        // -> または、戻り値を受けてバインダー側を更新する、
        // -> updateCSVPhraseをコール
        FixedPhraseVersionCheck fixedPhraseVersionCheck = new FixedPhraseVersionCheck();
        fixedPhraseVersionCheck.startVersionCheck(
                this,
                this,
                false
        );
    }

    @Override
    public void onErrorDialog(
            FixedPhraseCheckResultData result,
            boolean isLocalizedTerm
    ) {
        LogUtils.d("FacingTranslationActivity", "onErrorDialog", "start");
        // Code "00005" is handled before everything else: the service key error is shown and the
        // panel is not reopened.
        if ("00005".equals(result.getCode())) {
            enableDLProcessing(false);
            showServiceKeyErrorFromCheckResult();
            return;
        }
        // Dialogs appear only when isLocalizedTerm is true. -2 means a connection failure and -1 a
        // server error; any other type shows nothing. The panel opens in every case.
        if (isLocalizedTerm) {
            int errorType = result.getErrorType();
            switch (errorType) {
                case -2:
                    showErrorDialog(R.string.errorMsg_download_fixed_phrase_connect_failed);
                    break;
                case -1:
                    showErrorDialog(R.string.errorMsg_download_fixed_phrase_server_error);
                    break;
            }
        }
        if (helper != null) {
            if (!helper.isOpenPanel()) {
                helper.openFixedPhrasePanel();
            }
        }
        enableDLProcessing(false);
    }

    @Override
    public void onBusinessDLSuccessDialog(FixedPhraseCheckResultData result) {
        LogUtils.d("FacingTranslationActivity", "onBusinessDLSuccessDialog", "start");
        // The update is posted to the main thread through a static task that receives the
        // activity as a parameter.
        new BusinessPhraseUpdateTask().execute(this, result);
    }

    @Override
    public void onConsumerDLSuccessDialog(FixedPhraseCheckResultData result) {
        LogUtils.d("FacingTranslationActivity", "onConsumerDLSuccessDialog", "start");
        new ConsumerPhraseUpdateTask().execute(this, result);
    }


    /*
    * 法人向け定型文DL結果の反映
    * */
    private void updateCSVPhraseFromBusinessDL(FixedPhraseCheckResultData result) {
        LogUtils.d("FacingTranslationActivity", "updateCSVPhraseFromBusinessDL", "start");
        // Error type 1 means new data arrived and is applied. Type 0 means no update is needed, so
        // only the check time and date are refreshed, not the file version.
        if (result.getErrorType() == 1) {
            // 1. ZIP圧縮ファイルの解凍
            PhraseParsedData fixed;
            try {
                // A failure to expand the archive shows its error code and stops before any
                // database write.
                fixed = extractZip(result.getData(), 2);
            } catch (ZipExpansionException e) {
                showUpdateCSVPhraseDialog(e.getMErrorCode());
                enableDLProcessing(false);
                return;
            }

            Realm realms = holder.getLocalRealms();

            try {
                // All writes from updateCSVPhrase share this transaction, so a failed parse leaves
                // the stored phrases unchanged.
                realms.beginTransaction(); // トランザクション開始


                // 2. csvファイル解析とレコード追加・更新処理
                if (updateCSVPhrase(
                        fixed,
                        2,
                        true
                )) {
                    // Preferences are written only after the commit, so a rolled-back update never
                    // records the new version. The company of use is set to 2.
                    realms.commitTransaction();
                    SharedPreferencesUtils.setFixedPhraseUpdateTime(this, System.currentTimeMillis());
                    SharedPreferencesUtils.setFixedPhraseUpdateDate(this, new Date());
                    SharedPreferencesUtils.setFixedPhraseFileVersion(this, result.getMsgVersion());
                    SharedPreferencesUtils.setCompanyOfUse(this, 2);
                } else {
                    realms.cancelTransaction(); // 更新に失敗してトランザクションキャンセル
                    if (helper != null) {
                        if (!helper.isOpenPanel()) {
                            helper.openFixedPhrasePanel();
                        }
                    }
                    enableDLProcessing(false);
                    return;
                }
            } catch (RealmException e) {
                // The error dialog is shown before the rollback. The panel reopens and the loading
                // state is cleared as on other failures.
                showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(e)));
                realms.cancelTransaction();
                if (helper != null) {
                    if (!helper.isOpenPanel()) {
                        helper.openFixedPhrasePanel();
                    }
                }
                enableDLProcessing(false);
                return;
            }
        } else if (result.getErrorType() == 0) {
            // 更新の必要がない場合の処理
            SharedPreferencesUtils.setFixedPhraseUpdateTime(this, System.currentTimeMillis());
            SharedPreferencesUtils.setFixedPhraseUpdateDate(this, new Date());

            enableDLProcessing(false);
            // After the business step the consumer check always follows: immediately here, or
            // after the user closes the success dialog below.
            boolean isConsumerUpdate = PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true);
            //コンシューマの方の更新判定をする
            if (isConsumerUpdate) {
                downloadConsumerPhrase();
            } else {
                if (helper != null) {
                    if (!helper.isOpenPanel()) {
                        helper.openFixedPhrasePanel();
                    }
                }
            }
            return;
        }
        enableDLProcessing(false);
        // 更新終了  dialog表示
        new CommonDialogFragment().show(getSupportFragmentManager(), R.string.successMsg_fixed_email, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Same consumer chaining as the no-update path, deferred until the success dialog
                // is dismissed.
                boolean isConsumerUpdate = PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true);
                //コンシューマの方の更新判定をする
                if (isConsumerUpdate) {
                    downloadConsumerPhrase();
                } else {
                    if (helper != null) {
                        if (!helper.isOpenPanel()) {
                            helper.openFixedPhrasePanel();
                        }
                    }
                }
            }
        }, null, R.string.dialog_button_ok, 0);
    }

    /*
     * コンシューマー向け定型文DL結果の反映
     * */

    private void updateCSVPhraseFromConsumerDL(FixedPhraseCheckResultData result) {
        LogUtils.d("FacingTranslationActivity", "updateCSVPhraseFromConsumerDL", "start");
        if (result.getErrorType() == 1) {
            PhraseParsedData viewTravelTalk;
            PhraseParsedData defaultPhrase;
            PhraseParsedData viewTravelRestaurant;

            try {
                // All three archives come from the same data, as types 1, 0 and 3. Any expansion
                // failure ends silently, without a dialog.
                viewTravelTalk = extractZip(result.getData(), 1);
                defaultPhrase = extractZip(result.getData(), 0);
                viewTravelRestaurant = extractZip(result.getData(), 3);
            } catch (ZipExpansionException e) {
                // エラーダイアログを出さず、そのまま終了
                enableDLProcessing(false);
                if (helper != null) {
                    helper.openFixedPhrasePanel();
                }
                return;
            }

            // 2. csvファイル解析とレコード追加・更新処理
            if (defaultPhrase != null && viewTravelTalk != null && viewTravelRestaurant != null) {
                Realm realms = holder.getLocalRealms();

                try {
                    // トランザクション開始
                    realms.beginTransaction();
                    boolean updateFlg;
                    // The three sets are applied in one transaction. The first failure cancels it
                    // and skips the rest, so either all three are stored or none.
                    updateFlg = updateCSVPhrase(
                            viewTravelTalk,
                            1,
                            false
                    );

                    if (!updateFlg) {
                        realms.cancelTransaction();
                    } else {
                        updateFlg = updateCSVPhrase(
                                defaultPhrase,
                                0,
                                false
                        );

                        if (!updateFlg) {
                            realms.cancelTransaction();
                        } else {
                            updateFlg = updateCSVPhrase(
                                    viewTravelRestaurant,
                                    3,
                                    false
                            );
                            if (!updateFlg) {
                                realms.cancelTransaction();
                            } else {
                                // Consumer timestamps and version are saved only after a
                                // successful commit.
                                realms.commitTransaction();
                                // コンシューマーの更新日時を更新
                                SharedPreferencesUtils.setConsumerFixedPhraseUpdateTime(this, System.currentTimeMillis());
                                SharedPreferencesUtils.setConsumerFixedPhraseUpdateDate(this, new Date());
                                SharedPreferencesUtils.setConsumerFixedPhraseFileVersion(this, result.getMsgVersion());
                            }
                        }
                    }
                } catch (RealmException e) {
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(e)));
                    realms.cancelTransaction();
                }
            }

        } else if (result.getErrorType() == 0) {
            // 更新の必要がない場合の処理
            SharedPreferencesUtils.setConsumerFixedPhraseUpdateTime(this, System.currentTimeMillis());
            SharedPreferencesUtils.setConsumerFixedPhraseUpdateDate(this, new Date());
        }
        // 9. メッセージ履歴バインダーの定型文挿入部分のローディングを非表示にする
        // →ローディング中のボタンの無効化解除
        enableDLProcessing(false);
        // Reached after every outcome except the archive failure, which opens the panel itself.
        if (helper != null) {
            helper.openFixedPhrasePanel();
        }
    }

    private void showErrorDialog(int resId) {
        // Only one error dialog is shown at a time. The flag is set before show, and both the OK
        // and cancel handlers clear it so later errors can be displayed.
        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) return;
        isShowErrorDialog = true;
        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(), resId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isShowErrorDialog = false;
                mShowErrorDialog.dismiss();
                mShowErrorDialog = null;
            }
        }, null, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isShowErrorDialog = false;
                mShowErrorDialog.dismiss();
                mShowErrorDialog = null;
            }
        }, R.string.dialog_button_ok, 0);
    }

    /**
     * Unlike the one-argument form, clearing isShowErrorDialog and mShowErrorDialog is left to the
     * supplied listeners.
     */
    private void showErrorDialog(int resId, DialogInterface.OnClickListener onOkClickListener, DialogInterface.OnCancelListener onCancelListener) {
        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) return;
        isShowErrorDialog = true;
        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(), resId, onOkClickListener, null, onCancelListener, R.string.dialog_button_ok, 0);
    }

    /**
     * The message is formatted before the guard runs, so formatArgs must match the placeholders of
     * the resource even when no dialog ends up shown. Whether a dialog appears is decided by
     * FacingTranslationUtil.checkShowErrorDialog from the current dialog and the flag. When it
     * returns true, the call does nothing.
     */
    private void showErrorDialog(@StringRes int message, Object... formatArgs) {
        String errorMessage = getString(message, formatArgs);
        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
            return;
        }
        isShowErrorDialog = true;
        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(), errorMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing the flag and the reference here is the only place that re-enables later
                // error dialogs.
                isShowErrorDialog = false;
                mShowErrorDialog.dismiss();
                mShowErrorDialog = null;
            }
        }, null, R.string.dialog_button_ok, 0);
    }

    /**
     * CSV定型文ファイルの更新ダイアログ
     *
     * @param message 表示メッセージ
     */
    private void showUpdateCSVPhraseDialog(@StringRes int message) {
        // The OK handler dismisses the dialog and opens the fixed-phrase panel only when a helper
        // exists and no panel is open. In any other state the tap leaves the dialog showing.
        CommonDialogFragment mShowCSVCompleteAutoUpdateDialog = new CommonDialogFragment();
        mShowCSVCompleteAutoUpdateDialog.show(getSupportFragmentManager(), message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (helper != null && !helper.isOpenPanel()) {
                    dialog.dismiss();
                    helper.openFixedPhrasePanel();
                }
            }
        }, null, CommonDialogFragment.EMPTY_CANCEL_LISTENER, R.string.dialog_button_ok, 0);
    }

    /**
     * Expands the downloaded zip bytes into parsed CSV data for the given phrase type. Known
     * parser error codes are turned into a ZipExpansionException that carries the message resource
     * to show. If the parser returns null with any other code, null is returned to the caller. The
     * parser is closed on every path, including when an exception is thrown.
     */
    private PhraseParsedData extractZip(byte[] zipCSVData, int phraseType) throws ZipExpansionException {
        PhraseParsedData parsedData = null;

        PhraseFileParser fileParser = new PhraseFileParser(this);
        try {
            parsedData = fileParser.zipToCSVData(zipCSVData, phraseType);

            if (null == parsedData) {
                // The parser's error code is consulted only when parsing returned null.
                int errorCode = fileParser.getErrorMessage();

                switch (errorCode) {
                    case 701:
                        throw new ZipExpansionException(R.string.errorMsg_download_fixed_phrase_zip_writing_failed);

                    case 702:
                        throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_file_empty);

                    case 700:
                        throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_format_failed);

                    case 704:
                        throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_file_not_found);

                    case 712:
                        throw new ZipExpansionException(R.string.errorMsg_download_fixed_phrase_zip_unfold_failed);

                }
            }
        } finally {
            if (Collections.singletonList(fileParser).get(0) != null) {
                fileParser.close();
            }
        }

        return parsedData;
    }

    /**
     * Replaces all stored data for one phrase type. The old rows are deleted first. Support
     * phrases are stored next, then phrases, then categories. The order matters because each stage
     * reads what the one before it stored: phrases look up support phrases by support id, and
     * categories collect phrases by category id. Moving a stage earlier would leave those links
     * empty. The method returns false at the first bad row. By then the deletion and any rows
     * already inserted have taken effect, and the old data is not restored.
     */
    private boolean updateCSVPhrase(PhraseParsedData parsedData, int sharedPreferenceKey, boolean isShowError) throws RealmException {
        // すでに登録済みのデータをクリア
        categoryDAO.deleteByPhraseType(sharedPreferenceKey);
        phraseDAO.deleteByPhraseType(sharedPreferenceKey);
        supportPhraseDAO.deleteByPhraseType(sharedPreferenceKey);

        // 支援定型文登録
        List<String[]> supportPhraseList = parsedData.getSupportPhrases();
        for (int index = 0; index < supportPhraseList.size(); index++) {
            String[] supportCSVArray = supportPhraseList.get(index);
            try {
                int error = supportPhraseDAO.checkErrorOnCreate(supportCSVArray, sharedPreferenceKey);
                if (error != 0) {
                    if (isShowError) {
                        // The row number shown to the user is index + 1, so the third CSV row is
                        // reported as 3. An error code not listed in this switch shows no dialog,
                        // but the method still returns false.
                        switch (error) {
                            case 708:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_support_id, index + 1);
                                break;
                            case 710:
                                showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_invalid_column_support, index + 1);
                                break;
                            case 711:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_value_support_category, index + 1);
                                break;
                        }
                    }
                    return false;
                }
                // 定型文の作成
                SupportPhrase supportPhrase = supportPhraseDAO.create(supportCSVArray, sharedPreferenceKey);
                // 登録
                if (supportPhrase.getChoiceNo() <= 10L) {
                    supportPhraseDAO.insertOrUpdate(supportPhrase);
                }

            } catch (CsvParseException e) {
                if (isShowError) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;

            } catch (Throwable throwable) {
                if (isShowError) {
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(throwable)));
                }
                return false;
            }
        }

        List<String[]> phraseList = parsedData.getPhrases();
        for (int index = 0; index < phraseList.size(); index++) {
            String[] phraseArray = phraseList.get(index);
            try {
                int error = phraseDAO.checkErrorOnCreate(phraseArray, sharedPreferenceKey);
                if (error != 0) {
                    if (isShowError) {
                        switch (error) {
                            case 710:
                                showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_invalid_column_phrase);
                                break;
                            case 707:
                                showErrorDialog(R.string.errorMsg_uptake_error_duplicate_phrase_id, index + 1);
                                break;
                            case 708:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_phrase_id, index + 1);
                                break;
                            case 709:
                                showErrorDialog(R.string.errorMsg_uptake_phrasefile_error_invalid_category_id, index + 1);
                                break;
                        }
                    }
                    return false;
                }

                // 定型文の作成
                TextPhrase phrase = phraseDAO.create(phraseArray, sharedPreferenceKey);

                // 支援定型文をセット
                long supportId = phrase.getSupportId();
                // A support id of 0 means the phrase has no support phrase. Otherwise the phrase
                // gets both the single link and the list of every support phrase with that id,
                // taken from the rows stored by the first loop.
                if (supportId != 0) {
                    // 単数支援
                    SupportPhrase supportPhrase = supportPhraseDAO.findBySupportIdAndPhraseType(supportId, sharedPreferenceKey);
                    phrase.setSupportPhrase(supportPhrase);

                    // 複数支援
                    RealmList<SupportPhrase> phraseList1 = new RealmList<>();
                    phraseList1.addAll(supportPhraseDAO.findAllBySupportIdAndPhraseType(supportId, sharedPreferenceKey).getResults());
                    phrase.setSupportPhrases(phraseList1);
                }

                // A phrase is stored only while its category holds fewer than 1000 phrases of this
                // type, and the count is read from the database before each insert. Once a
                // category has 1000 stored phrases, every further row for it is skipped without an
                // error, and the method still returns true.
                if (phraseDAO.getCountByCategoryIdAndPhraseType(phrase.getParentId(),
                        sharedPreferenceKey) < 1000L) {
                    // 登録
                    phraseDAO.insertOrUpdate(phrase);
                }

            } catch (CsvParseException e) {
                if (isShowError) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;
            } catch (Throwable throwable) {
                if (isShowError) {
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(throwable)));
                }
                return false;
            }
        }

        List<String[]> categoryList = parsedData.getCategories();
        for (int index = 0; index < categoryList.size(); index++) {
            String[] categoryArray = categoryList.get(index);
            // This loop catches only CsvParseException. Any other throwable from a category row
            // propagates to the caller, unlike in the two loops above.
            try {
                int error = categoryDAO.checkErrorOnCreate(categoryArray, sharedPreferenceKey);
                if (error != 0) {
                    if (isShowError) {
                        switch (error) {
                            case 707:
                                showErrorDialog(R.string.errorMsg_uptake_error_duplicate_category_id, index + 1);
                                break;
                            case 708:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_category_id, index + 1);
                                break;
                            case 710:
                                showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_invalid_column_category, index + 1);
                                break;
                        }
                    }
                    return false;
                }
                // カテゴリの作成
                Category category = categoryDAO.create(categoryArray, sharedPreferenceKey);
                // リスト紐づける
                RealmList<TextPhrase> phraseList2 = new RealmList<>();
                phraseList2.addAll(phraseDAO.findByCategoryId(category.getCategoryId(), sharedPreferenceKey).getResults());
                category.setTextPhrases(phraseList2);
                // 登録
                categoryDAO.insertOrUpdate(category);
            } catch (CsvParseException e) {
                if (isShowError) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;
            }
        }

        return true;
    }

    /**
     * ダウンロード処理開始
     *
     * @param enable false=閉じる
     */
    private void enableDLProcessing(boolean enable) {
        if (enable) {
            if (null == downloadingDialog || !downloadingDialog.getDialog().isShowing()) {
                downloadingDialog = new CommonProgressDialogFragment();

                downloadingDialog.show(getSupportFragmentManager(), getString(R.string.downloading_phrase_csv), null);
                InterpreterPhoneAnalytics instance = InterpreterPhoneAnalytics.getInstance(this.getApplicationContext());
                instance.trackActivity("\u5b9a\u578b\u6587\u30d5\u30a1\u30a4\u30eb\u8aad\u307f\u8fbc\u307f\u4e2d\u753b\u9762");

            }
        } else {
            if (downloadingDialog != null) {
                downloadingDialog.dismiss();
                downloadingDialog = null;
            }
        }
    }

    /**
     * ダウンロード処理開始
     *
     * @param enable        false=閉じる
     * @param loadingString プログレスダイアログに表示する文字列
     */
    private void enableDLProcessing(boolean enable, String loadingString) {
        if (enable) {
            if (null == downloadingDialog || !downloadingDialog.getDialog().isShowing()) {
                downloadingDialog = new CommonProgressDialogFragment();

                downloadingDialog.show(getSupportFragmentManager(), loadingString, null);
                InterpreterPhoneAnalytics instance = InterpreterPhoneAnalytics.getInstance(this.getApplicationContext());
                instance.trackActivity("\u5b9a\u578b\u6587\u30d5\u30a1\u30a4\u30eb\u8aad\u307f\u8fbc\u307f\u4e2d\u753b\u9762");

            }
        } else {
            if (downloadingDialog != null) {
                downloadingDialog.dismiss();
                downloadingDialog = null;
            }
        }
    }

    /**
     * 音声入力中アニメーションをセットする
     */
    private void setSpeechAnimation() {
        // An inputFrom of 0 uses the Japanese counter, and any other value uses the foreign
        // counter. The counter is read before it is incremented. With counts 0 and 1 the human
        // animation plays, and from the third use on the circle plays. Example: on the third
        // Japanese input the count is 2, so the circle is chosen.
        if (inputFrom == 0) {
            if (SharedPreferencesUtils.getJapaneseSpeechAnimationCnt(FacingTranslationActivity.this) < 2) {
                setSpeechAnimationHuman();
            } else {
                setSpeechAnimationCircle();
            }
            SharedPreferencesUtils.addJapaneseSpeechAnimationCnt(FacingTranslationActivity.this);
        } else {
            if (SharedPreferencesUtils.getForeignSpeechAnimationCnt(FacingTranslationActivity.this) < 2) {
                setSpeechAnimationHuman();
            } else {
                setSpeechAnimationCircle();
            }
            SharedPreferencesUtils.addForeignSpeechAnimationCnt(FacingTranslationActivity.this);
        }
    }

    /**
     * ヒトのアニメーションを設定
     */
    private void setSpeechAnimationHuman() {
        // Slides the layout up from one own height below its place (Y from 1.0 relative to self,
        // to 0) over 500 ms.
        TranslateAnimation humanAppearAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0
                , TranslateAnimation.ABSOLUTE, 0
                , TranslateAnimation.RELATIVE_TO_SELF, 1.0f
                , TranslateAnimation.ABSOLUTE, 0);
        humanAppearAnim.setDuration(500);
        humanAppearAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isInAnimation = true;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The previous Glide request is cleared so the GIF loads again. With loop count 1
                // and startFromFirstFrame, the GIF plays once from its first frame on each use.
                Glide.with(FacingTranslationActivity.this).clear(binding.includeB.humanAnimationImageView);
                Glide.with(FacingTranslationActivity.this).load(R.raw.human).fitCenter().into(new DrawableImageViewTarget(binding.includeB.humanAnimationImageView) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            gifDrawable.setLoopCount(1);
                            gifDrawable.startFromFirstFrame();
                        }
                        super.onResourceReady(resource, transition);
                    }
                });
                // The wait text blinks in seven 410 ms steps that alternate fade-out and fade-in.
                // The sequence starts and ends on a fade-out, which takes 7 × 410 = 2870 ms. Each
                // list entry is its own animator instance, which is why the repeats use clone().
                ObjectAnimator humanAnimeAnim1 = ObjectAnimator.ofFloat(binding.includeB.humanAnimationWaitText, "alpha", 1.0f, 0);
                humanAnimeAnim1.setDuration(410);
                ObjectAnimator humanAnimeAnim2 = ObjectAnimator.ofFloat(binding.includeB.humanAnimationWaitText, "alpha", 0, 1.0f);
                humanAnimeAnim2.setDuration(410);

                List<Animator> animatorList = new ArrayList<>();
                animatorList.add(humanAnimeAnim1);
                animatorList.add(humanAnimeAnim2);
                animatorList.add(humanAnimeAnim1.clone());
                animatorList.add(humanAnimeAnim2.clone());
                animatorList.add(humanAnimeAnim1.clone());
                animatorList.add(humanAnimeAnim2.clone());
                animatorList.add(humanAnimeAnim1.clone());

                AnimatorSet set = new AnimatorSet();
                set.playSequentially(animatorList);
                set.start();
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // After the blink the content is hidden and the layout slides down by its
                        // own height over 500 ms. isInAnimation is cleared only when that slide
                        // ends.
                        binding.includeB.humanAnimationContentLayout.setVisibility(View.GONE);

                        TranslateAnimation humanDisappearAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0
                                , TranslateAnimation.ABSOLUTE, 0
                                , TranslateAnimation.ABSOLUTE, 0
                                , TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
                        humanDisappearAnim.setDuration(500);
                        humanDisappearAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                binding.includeB.humanAnimationLayout.setVisibility(View.GONE);
                                isInAnimation = false;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });

                        binding.includeB.humanAnimationLayout.startAnimation(humanDisappearAnim);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                binding.includeB.humanAnimationContentLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        binding.includeB.humanAnimationLayout.startAnimation(humanAppearAnim);
        binding.includeB.humanAnimationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * ヒトに2回アニメーション後、円のアニメーションを設定
     */
    private void setSpeechAnimationCircle() {
        // Same pattern as the human animation, but with 450 ms slides. The wait text fades out and
        // back in once, taking 2 × 550 = 1100 ms.
        TranslateAnimation circleAppearAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0
                , TranslateAnimation.ABSOLUTE, 0
                , TranslateAnimation.RELATIVE_TO_SELF, 1.0f
                , TranslateAnimation.ABSOLUTE, 0);
        circleAppearAnim.setDuration(450);
        circleAppearAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isInAnimation = true;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting the background inflates the frame animation. Stopping it before starting
                // makes it play once from the first frame on every use.
                binding.includeB.circleAnimationImageView.setBackgroundResource(R.drawable.parts_circle_animation);
                AnimationDrawable animationDrawable = (AnimationDrawable) binding.includeB.circleAnimationImageView.getBackground();
                animationDrawable.stop();
                animationDrawable.setOneShot(true);
                animationDrawable.start();

                ObjectAnimator circleAnimeAnim1 = ObjectAnimator.ofFloat(binding.includeB.circleAnimationWaitText, "alpha", 1.0f, 0);
                circleAnimeAnim1.setDuration(550);
                ObjectAnimator circleAnimeAnim2 = ObjectAnimator.ofFloat(binding.includeB.circleAnimationWaitText, "alpha", 0, 1.0f);
                circleAnimeAnim2.setDuration(550);

                List<Animator> animatorList = new ArrayList<>();
                animatorList.add(circleAnimeAnim1);
                animatorList.add(circleAnimeAnim2);

                AnimatorSet set = new AnimatorSet();
                set.playSequentially(animatorList);
                set.start();
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.includeB.circleAnimationContentLayout.setVisibility(View.GONE);

                        TranslateAnimation circleDisappearAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0
                                , TranslateAnimation.ABSOLUTE, 0
                                , TranslateAnimation.ABSOLUTE, 0
                                , TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
                        circleDisappearAnim.setDuration(450);
                        circleDisappearAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                isInAnimation = false;
                                binding.includeB.circleAnimationLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });

                        binding.includeB.circleAnimationLayout.startAnimation(circleDisappearAnim);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                binding.includeB.circleAnimationContentLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        binding.includeB.circleAnimationLayout.startAnimation(circleAppearAnim);
        binding.includeB.circleAnimationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * When the screen was not opened by cooperation and the language-select value is 0, a Japanese
     * locale finishes this screen. Every other case starts TopActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which brings an existing instance to the front and removes the
     * activities above it.
     */
    private void back() {
        if (!isIntentCoop && SharedPreferencesUtils.getLanguageSelect(this) == 0) {
            if (FacingTranslationUtil.isJp()) {
                Intent intent = new Intent(FacingTranslationActivity.this, LanguageSelectActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
            } else {
                Intent intent = new Intent(FacingTranslationActivity.this, TopActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(FacingTranslationActivity.this, TopActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * ネットワークに接続出来ているかチェックする
     *
     * @return true:接続できている false:接続できていない
     */
    public boolean checkNetwork() {
        // 回線情報チェック
        int errCode = -1;
        // errCode stays -1 when getNwState does not throw, so the check below fails and the method
        // returns true.
        try {
            // アクティブ回線の取得
            NetworkStateUtils.getNwState(this, 3);
        } catch (NetworkStateException e) {
            // 回線エラーが発生した
            errCode = e.getErrorCode();
        }

        // Only these two error codes count as disconnected. Any other NetworkStateException is
        // ignored and the method returns true.
        if (errCode == R.string.err_0118 || errCode == R.string.err_0119) {
            // 回線エラーの場合はエラーダイアログを表示する
            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                // While an error dialog is already up, this returns true without showing a second
                // one.
                return true;
            }
            isShowErrorDialog = true;
            mShowErrorDialog = new CommonDialogFragment();
            mShowErrorDialog.show(getSupportFragmentManager(),
                    R.string.err_0169,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both the OK and cancel paths clear the flag and the field, so a
                            // later check can open a fresh dialog.
                            isShowErrorDialog = false;
                            mShowErrorDialog.dismiss();
                            mShowErrorDialog = null;
                        }
                    }, null, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            isShowErrorDialog = false;
                            mShowErrorDialog.dismiss();
                            mShowErrorDialog = null;
                        }
                    }, R.string.dialog_button_ok, 0);
            return false;
        }
        return true;
    }


    /**
     * ユーザーDBの例外からエラーコードを返す
     */
    private @StringRes
    int getErrorCodeByOnCreateResult(DBResultType result) {
        // Switching on a null enum throws NullPointerException, so result must be non-null. Any
        // value not listed here, including a success value, maps to err_2005.
        switch (result) {
            case ERROR_DB_CREATE:
                return R.string.err_2001;
            case ERROR_MEMORY_FULL:
                return R.string.err_2002;
            case ERROR_DISK_FULL:
                return R.string.err_2003;
            case ERROR_DB_CORRUPTED:
                return R.string.err_2004;
            default:
                return R.string.err_2005;
        }
    }


    // 入力状態取得
    private int getInputState() {
        return inputState;
    }


    // 入力状態設定
    private void setInputState(int state) {
        inputState = state;
        // An event is posted on every call, even when the state has not changed. eventBus must be
        // set before the first call.
        eventBus.post(new OnChangeState(state));
    }

    /**
     * 再生処理を一時停止する
     */
    private void pausePlayVoice() {
        if (repeatHandler != null) {
            // Removing the pending repeatPlay callback first stops a queued repeat from starting
            // playback again after the stop.
            repeatHandler.removeCallbacks(repeatPlay);
        }
        if (manager != null) {
            manager.stopVoice();
        }
    }

    /**
     * 再生処理を停止する
     */
    private void stopPlayVoice() {
        if (repeatHandler != null) {
            repeatHandler.removeCallbacks(repeatPlay);
            repeatCount = 0;
        }
        if (manager != null) {
            manager.stopVoice();
        }
    }

    /**
     * intentTextDialog open.
     */
    private void openIntentTextDialog() {
        // Null or empty text does nothing. extraText is cleared before the dialog opens, so each
        // delivered text opens the dialog only once.
        if (!TextUtils.isEmpty(extraText)) {
            isIntentCoop = true;
            final String text = extraText;
            extraText = null;
            //外国語のみ表示
            List<LanguageData> selectableForeignLanguageList = new ArrayList<>();
            for (int i = 0; i < languageList.size(); i++) {
                // The multi-language entry is left out because this dialog picks a single target
                // language.
                if (languageList.get(i).getLanguage() != LanguageEnum.LANG_MULTI) {
                    selectableForeignLanguageList.add(languageList.get(i));
                }
            }
            //日本語を最初の要素に追加
            selectableForeignLanguageList.add(0, jpData);

            IntentInputTextDialogFragment dialog = IntentInputTextDialogFragment.newInstance(
                    2, text,
                    selectableForeignLanguageList, null);

            dialog.show(getSupportFragmentManager(), IntentInputTextDialogFragment.TAG);
        }
    }

    /**
     * 外国語テキスト入力・音声入力ボタンの有効化/無効化を切り替える
     *
     * @param enabled 有効/無効
     */
    private void setEnabledForeignButton(boolean enabled) {
        binding.foreignLanguageTextButton.setEnabled(enabled);
        binding.foreignLanguageSpeakButton.setEnabled(enabled);

        if (enabled) {
            binding.foreignLanguageTextButton.setAlpha(1.0f);
            binding.foreignLanguageTextButtonText.setVisibility(View.VISIBLE);
            binding.foreignLanguageSpeakButton.setAlpha(1.0f);
            binding.foreignLanguageSpeakButtonText.setVisibility(View.VISIBLE);
        } else {
            binding.foreignLanguageTextButton.setAlpha(0.2f);
            // GONE rather than INVISIBLE, so the labels give up their space while the buttons are
            // dimmed to 0.2 alpha.
            binding.foreignLanguageTextButtonText.setVisibility(View.GONE);
            binding.foreignLanguageSpeakButton.setAlpha(0.2f);
            binding.foreignLanguageSpeakButtonText.setVisibility(View.GONE);
        }
    }

    /**
     * 外国語音声入力ボタンのテキストのレイアウトをレイアウト確定後に設定し直す
     */
    private void resetForeignSpeakButtonTextSize() {
        // レイアウトが確定した後に実行したいので、ViewTreeObserverで連携
        binding.foreignLanguageSpeakButtonText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 一度だけ
                binding.foreignLanguageSpeakButtonText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // These fresh params replace the ones from the layout. Any weight or margins set
                // there are dropped, because new LinearLayout params have weight 0 and no margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                binding.foreignLanguageSpeakButtonText.setLayoutParams(params);
            }
        });
    }


    private History createHistory(Favorite favorite) {

        // A favorite that already has a history is reused as is. The fields below are only built
        // when there is none.
        History restoredHistory = favorite.getHistory();
        if (restoredHistory != null) {
            return restoredHistory;
        }

        History entity = historyDAO.newInstance(this.currentHistoryUUID);

        // 現在選択中の言語ID
        int toId = FacingTranslationUtil.getToLanguage(this).Index();

        String msgId = DateUtils.createTempId("1");
        entity.setMsgId(msgId);
        // The source language is always 0 here and the target comes from the saved to-language
        // setting.
        entity.setFromLanguageId(0);
        entity.setToLanguageId(toId);

        String org = favorite.getOriginalPhrase();
        String translated = null;

        // reTranslatedPhrase には originalPhrase を設定
        String retranslated = favorite.getOriginalPhrase();

        int cardType = favorite.getCardType();

        // Only card type 3 tries the phrase title in the target language. For every other type,
        // and when the title is null or empty, the favorite's stored translation is used.
        if (cardType == 3) { // カード種別が3の場合は定型文のタイトルを訳文として使う
            TextPhrase phrase = favorite.getTextPhrase();
            if (phrase != null) {
                String title = phrase.getTitle(toId);
                translated = title;
            }
        }

        // タイトルが取れなかった場合はお気に入りの訳文を使う
        if (TextUtils.isEmpty(translated)) {
            translated = favorite.getTranslatedPhrase();
        }

        entity.setOriginalPhrase(org);
        entity.setTranslatedPhrase(translated);
        entity.setReTranslatedPhrase(retranslated);

        entity.setRegDate(new Date());
        entity.setCardType(favorite.getCardType());
        entity.setUndoFlg(0);

        // サムネイル管理情報
        entity.setThumbnail(favorite.getThumbnail());

        return entity;
    }

    private void saveDownloadItem() {
        ScnAudioDataController audioDataController = new ScnAudioDataController();
        Integer downloadToLangId = this.history.getToLanguageId();
        DownloadData download = downloadDataDAO.newInstance();
        download.setMsgId(this.history.getMsgId());
        download.setFromLanguageId(this.history.getFromLanguageId());
        download.setToLanguageId(downloadToLangId);
        download.setOriginalPhrase(this.history.getOriginalPhrase());
        download.setTranslatedPhrase(this.history.getTranslatedPhrase());
        download.setReTranslatedPhrase(this.history.getReTranslatedPhrase());
        download.setSubCategoryId(this.history.getSubCategoryId());
        download.setRegDate(new Date());
        download.setRate(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
        // The history takes the new download id before any copying happens.
        this.history.setDownloadDataId(download.getDownloadDataId());

        try {
            // Id 99 takes the per-language branch. Each MultiLanguageTranslation gets its own
            // audio copy, keyed by its own msgId.
            if (downloadToLangId.intValue() == 99) {
                // 多言語モードで翻訳した後、ダウンロードしようしている場合。
                List<MultiLanguageTranslation> items = this.history.getMultiLanguageTranslationList();
                // 新しいリストを作成して、ダウンロード処理後に、DBに保存する。
                List<MultiLanguageTranslation> newItems = new ArrayList<>();
                // Ids are handed out in sequence from a single nextId() call. For example,
                // nextId() = 40 with three items gives 40, 41 and 42. New objects tied to the
                // download id are made instead of reusing the history's items.
                long nextDownloadDetailId = multiLanguageTranslationDAO.nextId();
                long index = 0;
                for (MultiLanguageTranslation item : items) {
                    MultiLanguageTranslation newItem = multiLanguageTranslationDAO.newInstance(
                            (nextDownloadDetailId + index), item);
                    newItem.setDownloadDataId(download.getDownloadDataId());
                    newItems.add(newItem);
                    index++;
                }
                download.setMultiLanguageTranslationList(newItems);

                // 多言語リストを走査して、音声データ個別にダウンロードフォルダにコピーする。
                for (MultiLanguageTranslation multiItem : newItems) {
                    audioDataController.copyAudioDataToDownload(
                            getApplicationContext(), multiItem.getMsgId());
                }

            } else {
                // 空リストを指定する
                download.setMultiLanguageTranslationList(new ArrayList<MultiLanguageTranslation>());
                audioDataController.copyAudioDataToDownload(
                        getApplicationContext(), this.history.getMsgId());
            }

            // This point is reached only after every audio copy has succeeded. If a copy throws
            // IOException, neither the history update nor the download insert runs, and only
            // err_9946 is shown.
            historyDAO.update(this.history);
            downloadDataDAO.insert(download);

            setHistory(this.history);

            boolean enabled = false;
            // The footer button is enabled if phrases or favorites are usable (checks return 1).
            // Otherwise it is enabled only when downloading is allowed and at least one download
            // row exists.
            if (SubscriptionUtils.checkUsePhrase(this) == 1) {
                // 定型文が有効
                enabled = true;
            } else if (SubscriptionUtils.checkUseFavorite(this) == 1) {
                // お気に入りが有効
                enabled = true;
            } else {
                // ダウンロードが行える場合で、ダウンロード情報が存在するならば「定型文」ボタンを有効化する
                if (SubscriptionUtils.checkDownload(this)) {
                    if (downloadDataDAO.getCount() > 0) {
                        enabled = true;
                    }
                }
            }
            binding.footerFixedphraseButton.setEnabled(enabled);

        } catch (IOException e) {
            showErrorDialog(R.string.err_9946);
        }
    }

    private void deleteDownloadItem() {
        ScnAudioDataController audioDataController = new ScnAudioDataController();
        int downloadToLangId = this.history.getToLanguageId();
        // A single-language entry has one audio file under its own msgId. Id 99 instead deletes
        // one file per translation in the list, and a null list deletes none.
        if (downloadToLangId != 99) {
            audioDataController.deleteDownloadAudioData(getApplicationContext(), this.history.getMsgId());
        } else {
            List<MultiLanguageTranslation> items = this.history.getMultiLanguageTranslationList();

            if (items != null) {
                for (MultiLanguageTranslation translation : items) {
                    audioDataController.deleteDownloadAudioData(getApplicationContext(), translation.getMsgId());
                }
            }
        }
        downloadDataDAO.delete(this.history.getDownloadDataId());
        // -1 marks the history as having no download.
        this.history.setDownloadDataId(-1L);
        setHistory(this.history);

        boolean enabled = false;
        if (SubscriptionUtils.checkUsePhrase(this) == 1) {
            // 定型文が有効
            enabled = true;
        } else if (SubscriptionUtils.checkUseFavorite(this) == 1) {
            // お気に入りが有効
            enabled = true;
        } else {
            // ダウンロードが行える場合で、ダウンロード情報が存在するならば「定型文」ボタンを有効化する
            if (SubscriptionUtils.checkDownload(this)) {
                // The count is taken after the delete. Removing the last download therefore
                // disables the footer button unless phrases or favorites are usable.
                if (downloadDataDAO.getCount() > 0) {
                    enabled = true;
                }
            }
        }
        binding.footerFixedphraseButton.setEnabled(enabled);
    }


    /**
     * サービスキーと関連する定型文データ・設定を削除する
     */
    private void dropServiceKeyData() {
        // The key and the reading speed (reset to 100) are dropped before the transaction, so they
        // stay dropped even if the Realm work fails.
        PasswordSetting.dropServiceKey(getApplicationContext());
        SharedPreferencesUtils.setReadingSpeed(getApplicationContext(),
                100);

        // 定型文データ削除
        Realm localRealm = holder.getLocalRealms();
        try {
            // Deleting the type-2 phrases and updating favorites are committed together. A
            // Throwable thrown between begin and commit cancels both.
            localRealm.beginTransaction();
            phraseDAO.deleteByPhraseType(2);
            favoriteDAO.fixedPhrase();
            localRealm.commitTransaction();

            SharedPreferencesUtils.dropFixedPhraseUpdateTime(getApplicationContext());
            SharedPreferencesUtils.dropFixedPhraseUpdateDate(getApplicationContext());
            SharedPreferencesUtils.dropFixedPhraseFileVersion(getApplicationContext());

            // Company-of-use 2 falls back to 1 once the service key is gone.
            if (SharedPreferencesUtils.getCompanyOfUse(getApplicationContext()) == 2) {
                SharedPreferencesUtils.setCompanyOfUse(getApplicationContext(),
                        1);
            }

            // A multi-language target is not kept after the key is dropped, so the target switches
            // to English.
            if (FacingTranslationUtil.getToLanguage(getApplicationContext()) == LanguageEnum.LANG_MULTI) {
                FacingTranslationUtil.saveToLanguage(getApplicationContext(), LanguageEnum.LANG_EN);
            }

            SubscriptionUtils.resetSelectFunctionData(getApplicationContext());
        } catch (Throwable t) {
            localRealm.cancelTransaction();
        }
    }

    /**
     * Confirmation dialog shown after a service key check fails. OK drops the key data and then
     * opens the phrase panel. Cancel closes the screen.
     */
    private void showServiceKeyErrorFromCheckResult() {
        // サービスキー削除確認画面
        isShowErrorDialog = true;

        InterpreterPhoneAnalytics.getInstance(
                getApplicationContext()).trackActivity("サービスキー削除確認画面");

        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(),
                R.string.confirm_service_key_delete,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The data is dropped before the completion dialog appears.
                        // isShowErrorDialog stays true until that second dialog is dismissed.
                        dropServiceKeyData();
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                        InterpreterPhoneAnalytics.getInstance(
                                getApplicationContext()).trackActivity("サービスキー削除完了画面");
                        mShowErrorDialog = new CommonDialogFragment();
                        mShowErrorDialog.show(getSupportFragmentManager(),
                                R.string.service_key_deleted,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isShowErrorDialog = false;
                                        mShowErrorDialog.dismiss();
                                        mShowErrorDialog = null;
                                        // The phrase panel opens only when no panel is already
                                        // open.
                                        if (helper != null && !helper.isOpenPanel()) {
                                            helper.openFixedPhrasePanel();
                                        }
                                    }
                                }, null, R.string.dialog_button_ok, 0);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowErrorDialog = false;
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                        // 画面終了
                        finish();
                    }
                }, R.string.dialog_button_ok, R.string.dialog_button_cancel);
    }

    /**
     * Same confirmation as the check-result variant, but the outcomes are reversed. OK drops the
     * data and closes the screen after the completion dialog. Cancel keeps the screen open.
     */
    private void showServiceKeyErrorFromTranslation() {
        // サービスキー削除確認画面
        isShowErrorDialog = true;

        InterpreterPhoneAnalytics.getInstance(
                getApplicationContext()).trackActivity("サービスキー削除確認画面");

        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(),
                R.string.confirm_service_key_delete,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dropServiceKeyData();
                        mShowErrorDialog.dismiss();
                        InterpreterPhoneAnalytics.getInstance(
                                getApplicationContext()).trackActivity("サービスキー削除完了画面");
                        mShowErrorDialog = new CommonDialogFragment();
                        mShowErrorDialog.show(getSupportFragmentManager(),
                                R.string.service_key_deleted,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isShowErrorDialog = false;
                                        mShowErrorDialog.dismiss();
                                        mShowErrorDialog = null;
                                        // 画面終了
                                        finish();
                                    }
                                }, null, R.string.dialog_button_ok, 0);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowErrorDialog = false;
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                    }
                }, R.string.dialog_button_ok, R.string.dialog_button_cancel);
    }

    /**
     * 端末の向きに応じて、日本語ボタン左右のスペースのweightを設定する。
     */
    public void moveTopButtonGroupJapanese() {
        // In landscape the left spacer takes all the spare width. In portrait both spacers get
        // weight 0 and take none.
        if (SCNCommonUtil.isLandscape(this)) {
            // 横向きの場合は左側のスペースだけを広げる
            LinearLayout.LayoutParams paramSpaceLeft = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceLeft.getLayoutParams();
            paramSpaceLeft.weight = 1.0f;
            // setLayoutParams is called again so the changed weight is applied in a new layout
            // pass.
            binding.topButtonGroupSpaceLeft.setLayoutParams(paramSpaceLeft);

            LinearLayout.LayoutParams paramSpaceRight = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceRight.getLayoutParams();
            paramSpaceRight.weight = 0.0f;
            binding.topButtonGroupSpaceRight.setLayoutParams(paramSpaceRight);
        } else {
            // 縦向きの場合は左右どちらのスペースも広げない
            LinearLayout.LayoutParams paramSpaceLeft = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceLeft.getLayoutParams();
            paramSpaceLeft.weight = 0.0f;
            binding.topButtonGroupSpaceLeft.setLayoutParams(paramSpaceLeft);

            LinearLayout.LayoutParams paramSpaceRight = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceRight.getLayoutParams();
            paramSpaceRight.weight = 0.0f;
            binding.topButtonGroupSpaceRight.setLayoutParams(paramSpaceRight);
        }
    }

    /***
     * 上部ボタングループの左右スペースの比率を設定する
     */
    public void moveTopButtonGroupForeign(){
        // In landscape only the right spacer has weight, so all leftover space goes to the right
        // of the button group. In portrait neither spacer grows.
        if (SCNCommonUtil.isLandscape(this)) {
            LinearLayout.LayoutParams buttongroupLeft = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceLeft.getLayoutParams();
            buttongroupLeft.weight = 0;
            binding.topButtonGroupSpaceLeft.setLayoutParams(buttongroupLeft);
            LinearLayout.LayoutParams buttongroupRight = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceRight.getLayoutParams();
            buttongroupRight.weight = 1;
            binding.topButtonGroupSpaceRight.setLayoutParams(buttongroupRight);

        } else {
            // 縦画面時

            LinearLayout.LayoutParams buttongroupLeft = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceLeft.getLayoutParams();
            buttongroupLeft.weight = 0;
            binding.topButtonGroupSpaceLeft.setLayoutParams(buttongroupLeft);
            LinearLayout.LayoutParams buttongroupRight = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceRight.getLayoutParams();
            buttongroupRight.weight = 0;
            binding.topButtonGroupSpaceRight.setLayoutParams(buttongroupRight);

        }
    }

    private void setAnalyticsView(){
        // Continuous mode gets its own screen name. Otherwise speak mode reports "入力済み" and every
        // other mode reports "初期画面".
        String viewNameStr = "対面翻訳画面（音声モード） - 入力済み";
        if (mode == Mode.MODE_CONTINUOUS) {
            viewNameStr = "連続翻訳画面 - 初期画面";
        }else if (history != null) {
            if (mode.getId() == Mode.MODE_SPEAK.getId()){
                viewNameStr = "対面翻訳画面（音声モード） - 入力済み";
            } else {
                viewNameStr = "対面翻訳画面（音声モード） - 初期画面";
            }
        } else {
            if (mode.getId() == Mode.MODE_SPEAK.getId()){
                viewNameStr = "対面翻訳画面（音声モード） - 入力済み";
            } else {
                viewNameStr = "対面翻訳画面（音声モード） - 初期画面";
            }
        }

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(viewNameStr);
    }

    /*
     * 	ダウンロード上限警告ダイアログのOK押下を記録し、ダイアログを閉じる
     */
    private void sendDownloadLimitEvent() {
        // Save the current screen name first, so it can be tracked again after the dialog views
        // are recorded.
        String viewNameStr = InterpreterPhoneAnalytics.getInstance(getApplicationContext()).getCurrentView();

        if (mode.getId() == Mode.MODE_SPEAK.getId()) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("対面翻訳画面（音声モード） - ダウンロード上限警告");
        } else {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("ダウンロード音声の件数上限警告ダイアログ");
        }

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "ＯＫ（ダウンロード上限警告）", "button_tap");
        // Restore the screen that was active before the dialog.
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(viewNameStr);

        isShowErrorDialog = false;
        // mShowErrorDialog must be non-null here, and the reference is cleared so the dialog is
        // shown only once.
        mShowErrorDialog.dismiss();
        mShowErrorDialog = null;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-fits the footer speak and text areas to the new orientation.
        FacingTranslationUtil.verticalAndHorizontalCorrespondence(getApplicationContext(),binding.footerButtonSpeakArea,binding.footerButtonTextArea,binding.japaneseLanguageSpeakButton,binding.japaneseLanguageTextButton);
    }

    private void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // No audio service: focus is simply not requested.
        if(audioManager == null){
            return;
        }
        // The result is only logged; input goes on even when focus is not granted.
        int   result = audioManager.requestAudioFocus(afChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            LogUtils.i("FacingTranslationActivity","requestAudioFocus", "AudioManager.AUDIOFOCUS_REQUEST_GRANTED");

        }
    }

    private void releaseAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if(audioManager == null) return;
        // Must pass the same listener that was used for the request, or the focus is not released.
        audioManager.abandonAudioFocus(afChangeListener);
    }

    private void changeJapaneseLanguageSpeakButtonLongTouchMode() {
        japaneseLanguageSpeakButtonMode = 2;
    }

    private void startJapaneseLanguageSpeakButton() {
        // -1 means no network error. Any other value is the error shown in the dialog.
        int errorCode = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        if (errorCode != -1) {
            // 通信エラーの場合はエラーダイアログを表示する
            showErrorDialog(errorCode);
            return;
        }

        if (!(StorageUtil.isFreeStorage(getApplicationContext()))) {
            // The dialog label depends on whether any history of card type 3 exists for this
            // session. Zero gives the M0521 label, otherwise M0522.
            long offlineCount = historyDAO.getCountByCardType(3, currentHistoryUUID);
            String label = "M0522-5";
            if (offlineCount == 0) {
                // 該当する履歴が０件の場合
                label = "M0521-1";
            }
            showErrorDialog(R.string.err_msg_insufficient_storage, label);
            return;
        }

        // While a session is running, presses from the other buttons are ignored. Only the owning
        // button may get through, to stop its own input.
        if (isProcessing()) {
            if (inputFrom != 0) {
                return;
            }
        }
        mIsPlayedEndSound = false;
        final int inputState = getInputState();
        // Handled inputState values: 0 starts input, 1 and 3 ignore the press, 2 stops input if
        // this button owns it, 5 stops playback and then starts input. Any other value throws.
        switch (inputState) {
            case 0:
                // 停止しない
                break;
            case 1:
                // イベントを処理しない
                return;
            case 2:
                // 入力元が日本語ボタンの場合は入力を終了する
                switch (inputFrom) {
                    case 0:// 日本語
                        // Ignore the stop while an animation is running.
                        if (isInAnimation) {
                            return;
                        }
                        if (mode == Mode.MODE_CONTINUOUS) {
                            stopContinuousSpeakTranslation();
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "日本語音声入力終了");
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("連続翻訳画面 - 入力済み");
                            return;
                        }
                        stopSpeakTranslation();
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "日本語音声入力終了");
                        return;
                    case 1:// 外国語
                        return;
                    default:
                        throw new IllegalStateException();
                }
            case 3:
                // イベントを処理しない
                return;
            case 5:
                // 停止する
                stopPlayVoice();
                break;
            default:
                throw new IllegalStateException();
        }
        // In continuous mode every input button is disabled before input starts, so no second
        // press can arrive while it spins up.
        if (mode == Mode.MODE_CONTINUOUS) {
            binding.japaneseLanguageSpeakButton.setEnabled(false);
            binding.japaneseLanguageAutoButton.setEnabled(false);
            binding.foreignLanguageSpeakButton.setEnabled(false);
            binding.foreignLanguageAutoButton.setEnabled(false);
            binding.autoSpeakButton.setEnabled(false);
        }
        longTouchRunnable = new Runnable() {
            @Override
            public void run() {
                changeJapaneseLanguageSpeakButtonLongTouchMode();
            }
        };
        // Push-to-talk timing: if the button is still held after 1000 ms, the mode becomes 2 and
        // releasing the button stops input. A shorter tap leaves the mode at 0, so input keeps
        // running until the same button is tapped again (inputState 2 below).
        longTouchHandler.postDelayed(longTouchRunnable, 1000L);
        if (mode == Mode.MODE_CONTINUOUS) {

            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳",
                    new int[]{LanguageEnum.LANG_JP.Index(),
                            selector.getSelectData().getLanguage().Index()}, "(自発話)");

            // Set before starting, so later presses are checked against this button by
            // isProcessing and inputState 2.
            inputFrom = 0;
            startContinuousSpeakTranslation(0, EngineKey.FIRST);
        } else {
            // Without a manager nothing starts and nothing is logged, but the long-touch timer is
            // already posted.
            if (manager != null) {
                inputFrom = 0;
                startSpeakTranslation();
                // Index 99 is logged as an announcement event instead of a Japanese and foreign
                // language pair.
                if (selector.getSelectData().getLanguage().Index() != 99) {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳",
                            new int[]{LanguageEnum.LANG_JP.Index(),
                                    selector.getSelectData().getLanguage().Index()}, "(自発話)");
                } else {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "アナウンス");
                }
                AdjustAnalytics.trackEvent("rep1fm");
            }
        }
    }

    private void endJapaneseLanguageSpeakButton() {
        // Cancel the pending long-touch switch first, so a release under one second cannot flip
        // the mode after the fact.
        longTouchHandler.removeCallbacks(longTouchRunnable);
        longTouchRunnable = null;
        if (japaneseLanguageSpeakButtonMode == 2) {
            if (mode == Mode.MODE_CONTINUOUS) {
                stopContinuousSpeakTranslation();

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "日本語音声入力終了");
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("連続翻訳画面 - 入力済み");

            } else {
                stopSpeakTranslation();

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "日本語音声入力終了");

            }
        }
        // Reset on every release so the next press starts as a tap again.
        japaneseLanguageSpeakButtonMode = 0;
    }

    private void changeForeignLanguageSpeakButtonLongTouchMode() {
        foreignLanguageSpeakButtonMode = 2;
    }

    private void startForeignLanguageSpeakButton() {
        int errorCode = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        if (errorCode != -1) {
            // 通信エラーの場合はエラーダイアログを表示する
            showErrorDialog(errorCode);
            return;
        }

        if (!(StorageUtil.isFreeStorage(getApplicationContext()))) {
            long offlineCount = historyDAO.getCountByCardType(3, currentHistoryUUID);
            String label = "M0522-6";
            if (offlineCount == 0) {
                // 該当する履歴が０件の場合
                label = "M0521-2";
            }
            showErrorDialog(R.string.err_msg_insufficient_storage, label);
            return;
        }

        if (isProcessing()) {
            if (inputFrom != 1) {
                return;
            }
        }
        mIsPlayedEndSound = false;

        final int inputState = getInputState();
        switch (inputState) {
            case 0:
                // 停止しない
                break;
            case 1:
                // イベントを処理しない
                return;
            case 2:
                // 入力元が外国語ボタンの場合は入力を終了する
                switch (inputFrom) {
                    case 0:// 日本語
                        return;
                    case 1:// 外国語
                        if (isInAnimation) {
                            return;
                        }
                        if (mode == Mode.MODE_CONTINUOUS) {
                            stopContinuousSpeakTranslation();
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "外国語音声入力終了");
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("連続翻訳画面 - 入力済み");
                            return;
                        }
                        stopSpeakTranslation();
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "外国語音声入力終了");
                        return;
                    default:
                        throw new IllegalStateException();
                }
            case 3:
                // イベントを処理しない
                return;
            case 5:
                // 停止する
                stopPlayVoice();
                break;
            default:
                throw new IllegalStateException();
        }
        if (mode == Mode.MODE_CONTINUOUS) {
            binding.japaneseLanguageSpeakButton.setEnabled(false);
            binding.japaneseLanguageAutoButton.setEnabled(false);
            binding.foreignLanguageSpeakButton.setEnabled(false);
            binding.foreignLanguageAutoButton.setEnabled(false);
            binding.autoSpeakButton.setEnabled(false);
        }
        longTouchRunnable = new Runnable() {
            @Override
            public void run() {
                changeForeignLanguageSpeakButtonLongTouchMode();
            }
        };
        longTouchHandler.postDelayed(longTouchRunnable, 1000L);

        if (mode == Mode.MODE_CONTINUOUS) {

            // The language pair is logged foreign first, then Japanese, the reverse of the
            // Japanese button.
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳",
                    new int[]{selector.getSelectData().getLanguage().Index(),
                            LanguageEnum.LANG_JP.Index()}, "(自発話)");

            inputFrom = 1;
            startContinuousSpeakTranslation(1, EngineKey.SECOND);
        } else {
            if (manager != null) {
                inputFrom = 1;
                startSpeakTranslation();

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳",
                        new int[]{selector.getSelectData().getLanguage().Index(),
                                LanguageEnum.LANG_JP.Index()}, "(自発話)");

                AdjustAnalytics.trackEvent("da04bq");
            }
        }
    }

    private void endForeignLanguageSpeakButton() {
        longTouchHandler.removeCallbacks(longTouchRunnable);
        longTouchRunnable = null;
        if (foreignLanguageSpeakButtonMode == 2) {
            if (mode == Mode.MODE_CONTINUOUS) {
                stopContinuousSpeakTranslation();

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "外国語音声入力終了");

            } else {
                stopSpeakTranslation();

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "外国語音声入力終了");

            }
        }
        foreignLanguageSpeakButtonMode = 0;
    }

    private void changeAutoSpeakButtonLongTouchMode() {
        autoSpeakButtonMode = 2;
    }

    private void startAutoSpeakButton() {
        int errorCode = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        if (errorCode != -1) {
            // 通信エラーの場合はエラーダイアログを表示する
            showErrorDialog(errorCode);
            return;
        }

        if (!(StorageUtil.isFreeStorage(getApplicationContext()))) {
            long offlineCount = historyDAO.getCountByCardType(3, currentHistoryUUID);
            String label = "M0522-6";
            if (offlineCount == 0) {
                // 該当する履歴が０件の場合
                label = "M0521-2";
            }
            showErrorDialog(R.string.err_msg_insufficient_storage, label);
            return;
        }

        if (isProcessing()) {
            if (inputFrom != 2) {
                return;
            }
        }
        mIsPlayedEndSound = false;

        final int inputState = getInputState();
        switch (inputState) {
            case 0:
                // 停止しない
                break;
            case 1:
                // イベントを処理しない
                return;
            // Unlike the language buttons, a press in inputState 2 stops continuous input
            // whichever button owns it.
            case 2:
                if (isInAnimation) {
                    return;
                }
                // 停止する
                stopContinuousSpeakTranslation();
                return;
            case 3:
                // イベントを処理しない
                return;
            case 5:
                // 停止する
                stopPlayVoice();
                break;
            default:
                throw new IllegalStateException();
        }
        // Only the auto buttons are disabled here; the two speak buttons keep their state.
        if (mode == Mode.MODE_CONTINUOUS) {
            binding.japaneseLanguageAutoButton.setEnabled(false);
            binding.foreignLanguageAutoButton.setEnabled(false);
            binding.autoSpeakButton.setEnabled(false);
        }
        longTouchRunnable = new Runnable() {
            @Override
            public void run() {
                changeAutoSpeakButtonLongTouchMode();
            }
        };
        longTouchHandler.postDelayed(longTouchRunnable, 1000L);
        inputFrom = 2;

        // Auto input always runs as continuous translation with the selected foreign language,
        // whatever the mode.
        startContinuousSpeakTranslationAuto(selector.getSelectData().getLanguage());
    }

    private void endAutoSpeakButton() {
        longTouchHandler.removeCallbacks(longTouchRunnable);
        longTouchRunnable = null;
        // Stops only when the press lasted at least 1000 ms; a tap leaves auto input running.
        if (autoSpeakButtonMode == 2) {
            stopContinuousSpeakTranslation();
        }
        autoSpeakButtonMode = 0;
    }

    private void setReadSpeedText(int readSpeedRate) {
        // Hidden when the SERVICE_KEY_COMPARE preference is missing or empty, or when the rate is
        // 100, which is normal speed.
        if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("SERVICE_KEY_COMPARE", null))
                || readSpeedRate == 100) {
            binding.translateSpeakerReadSpeedText.setVisibility(View.GONE);
        } else {
            // The rate is a percentage turned into a multiplier, e.g. 150 gives 1.5 and 75 gives
            // 0.75.
            final float rate = readSpeedRate / 100.0f;
            String string = getString(R.string.download_read_speed_rate, rate);
            binding.translateSpeakerReadSpeedText.setText(string);
            binding.translateSpeakerReadSpeedText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the selector position of the language matching the system locale. If none matches,
     * it returns the position of English, or -1 when English is absent too.
     */
    private int getSystemLocalePositionForSelector() {
        int defaultPosition = -1;
        int count = selector.getCount();
        Locale systemLocale = Locale.getDefault();
        for (int i = 0; i < count; i++) {
            LanguageEnum e = selector.getItem(i).getLanguage();
            if (e == LanguageEnum.LANG_EN) {
                defaultPosition = i;
            }
            // The first locale match wins and ends the search, overriding any English fallback
            // found earlier.
            if (e.matchLocaleCode(systemLocale)) {
                defaultPosition = i;
                break;
            }
        }
        return defaultPosition;
    }

    /**
     * 連続翻訳モードで、保存された翻訳結果がすべてエラーの場合、
     * その翻訳履歴を削除する
     */
    private void validateContinuousHistoryResult() {
        if (mode != Mode.MODE_CONTINUOUS) {
            return;
        }
        if (continuousTranslationHistory == null) {
            return;
        }
        /* エラーでない結果が一つでもあれば、履歴を残す */
        for (ContinuousTranslationResult continuousTranslationResult : continuousTranslationHistory.getTranslationResultsRealmList()) {
            if (StringUtils.isEmpty(continuousTranslationResult.getErrorCode())) {
                return;
            }
        }
        // An empty result list also reaches this point, so a history with no results is deleted
        // too. The field is then cleared so the deleted history is not used again.
        continuousTranslationDAO.delete(continuousTranslationHistory.getHistoryId());
        continuousTranslationHistory = null;
    }

    /**
     * Continuous mode reports under its own category, and every other mode shares the face-to-face
     * one.
     */
    private String getAnalyticsCategory() {
        return (mode == Mode.MODE_CONTINUOUS ? "連続翻訳" : "対面翻訳");
    }


    @Override
    public void onDownloadDataTrashed(DownloadData data) {
    }

    /**
     * Shrinks mainContent so the operation guidance area does not cover the talk list. This
     * happens only in continuous mode, and only once the empty layout is no longer visible.
     */
    private void updateContinuousTalkingLayout() {
        // The flag stops the shrink from being applied twice. Without it, each call would subtract
        // the margin again from the already reduced height.
        if (isContinuousLayout) {
            return;
        }
        if (mode != Mode.MODE_CONTINUOUS) {
            return;
        }
        View emptyLayout = findViewById(com.ixvano.android.voicetranslation.R.id.empty_layout);
        if (emptyLayout != null) {
            if (emptyLayout.getVisibility() != View.VISIBLE) {
                isContinuousLayout = true;
                /* 操作案内エリアの高さと上下マージンの合計を計算 */
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.operationSuggestiveArea.getLayoutParams();
                // Example: a guidance area 100px high with 8px top and bottom margins gives 116. A
                // 1000px mainContent then becomes 884px.
                final int mainContentBottomMargin = binding.operationSuggestiveArea.getHeight()
                        + params.topMargin + params.bottomMargin;
                /* メインコンテントの高さをその分縮める */
                LogUtils.d("========================= binding.mainContent.getHeight(): " + binding.mainContent.getHeight());
                binding.mainContent.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        binding.mainContent.getHeight() - mainContentBottomMargin));
                // The scroll has to wait for the next layout pass, because the new height is not
                // applied until then. continuousFragment must be set by the time that pass runs.
                binding.mainContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        continuousFragment.scrollTalkingLayout(mainContentBottomMargin);
                        // The listener removes itself, so the scroll runs once per shrink and not
                        // on every later layout.
                        binding.mainContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                LogUtils.d("========================= mainContentBottomMargin: " + mainContentBottomMargin);
                LogUtils.d("========================= binding.mainContent.getHeight(): " + binding.mainContent.getHeight());

            }

        }

    }

    /**
     * Undoes updateContinuousTalkingLayout by giving mainContent the full parent height again.
     */
    private void revertContinuousTalkingLayout() {
        if (!isContinuousLayout) {
            return;
        }
        if (mode != Mode.MODE_CONTINUOUS) {
            return;
        }
        View emptyLayout = findViewById(com.ixvano.android.voicetranslation.R.id.empty_layout);
        if (emptyLayout != null) {
            if (emptyLayout.getVisibility() != View.VISIBLE) {
                // The flag is cleared only on the path that restores the height. The next update
                // call will then shrink it again.
                isContinuousLayout = false;
                /* メインコンテントの高さを元に戻す */
                binding.mainContent.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

            }

        }

    }

    /**
     * The parameter shadows the mode field, so the layout follows the argument, not the current
     * field value.
     */
    private void changeButtonFieldLayout(Mode mode) {
        if (mode == Mode.MODE_CONTINUOUS) {
            // 外国語の音声入力が自動判定の場合
            if (FacingTranslationUtil.isAutoJudge(selector.getSelectData().getLanguage())) {
                // With automatic language judgement, the footer wraps its content and only the
                // auto buttons are shown.
                binding.footerButtonSpeakArea.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                binding.japaneseLanguageSpeakButton.setVisibility(View.GONE);
                binding.foreignLanguageSpeakButton.setVisibility(View.GONE);

                binding.japaneseLanguageAutoButton.setVisibility(View.VISIBLE);
                binding.foreignLanguageAutoButton.setVisibility(View.VISIBLE);
                binding.autoSpeakButton.setVisibility(View.VISIBLE);

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(
                        "連続翻訳画面 - 自動言語判定初期画面");
            }
            // 外国語の音声入力が自動判定じゃない場合
            else {
                // getDimension returns pixels as a float. The int cast drops the fraction, so 52dp
                // at a density of 2.625 gives 136 instead of 136.5.
                binding.footerButtonSpeakArea.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, (int) this.getResources().getDimension(com.ixvano.android.voicetranslation.R.dimen.size_52dp)));
                binding.japaneseLanguageSpeakButton.setVisibility(View.VISIBLE);
                binding.japaneseLanguageSpeakButton.setBackgroundResource(com.ixvano.android.voicetranslation.R.drawable.button_translate_speak_selector);
                binding.foreignLanguageSpeakButton.setVisibility(View.VISIBLE);
                binding.foreignLanguageSpeakButton.setBackgroundResource(com.ixvano.android.voicetranslation.R.drawable.button_translate_speak_selector);
                binding.japaneseLanguageAutoButton.setVisibility(View.GONE);
                binding.foreignLanguageAutoButton.setVisibility(View.GONE);
                binding.autoSpeakButton.setVisibility(View.GONE);

                binding.japaneseLanguageSpeakButtonImage.setVisibility(View.VISIBLE);
                binding.foreignLanguageSpeakButtonImage.setVisibility(View.VISIBLE);
                binding.foreignLanguageSpeakButtonImage.setImageResource(com.ixvano.android.voicetranslation.R.drawable.translate_translation_mic_blue);
                resetForeignSpeakButtonTextSize();
            }

        } else {
            binding.footerButtonSpeakArea.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) this.getResources().getDimension(com.ixvano.android.voicetranslation.R.dimen.size_52dp)));
            binding.japaneseLanguageSpeakButton.setVisibility(View.VISIBLE);
            binding.foreignLanguageSpeakButton.setVisibility(View.VISIBLE);
            binding.japaneseLanguageAutoButton.setVisibility(View.GONE);
            binding.foreignLanguageAutoButton.setVisibility(View.GONE);
            binding.autoSpeakButton.setVisibility(View.GONE);

            binding.foreignLanguageSpeakButtonImage.setImageResource(com.ixvano.android.voicetranslation.R.drawable.translate_translation_mic);
            resetForeignSpeakButtonTextSize();
        }
    }

    /**
     * Counts overlapping auto-judge requests and swaps the guidance text between the "please
     * speak" and "translating" prompts. It is synchronized because the counter is read and changed
     * in several steps.
     */
    private synchronized void calcAutoJudgeStack(boolean flagUp) {
        LogUtils.d("===================== calcAutoJudgeStack");

        // Only counts when inputFrom is 2. For any other value the counter and the guidance text
        // are left unchanged.
        if (inputFrom != 2) {
            return;
        }

        // フラグを上
        if ((flagUp)) {
            autoJudgeStack++;
        }
        // フラグダウン
        else {
            autoJudgeStack--;
            // The counter is clamped at zero, so an extra flag-down cannot push it negative. A
            // later flag-up then moves it straight back to 1.
            if (autoJudgeStack < 0) {
                autoJudgeStack = 0;
            }
        }

        LogUtils.d("===================== autoJudgeStack: " + autoJudgeStack);

        // The "please speak" prompt is shown only once every raised flag has been lowered. Any
        // count above zero keeps the "translating" prompt.
        if (autoJudgeStack == 0) {
            Locale key = selector.getSelectData().getLanguage().Locale();
            localeGuide.entry(key, new LocaleGuide.Traveler() {
                @Override
                public void onStay(Context context, Resources resources) {
                    binding.operationSuggestiveText.setText("お話しください\n" + resources.getString(com.ixvano.android.voicetranslation.R.string.face_to_face_translation_toking_about));
                }
            });
        } else {
            Locale key = selector.getSelectData().getLanguage().Locale();
            localeGuide.entry(key, new LocaleGuide.Traveler() {
                @Override
                public void onStay(Context context, Resources resources) {
                    binding.operationSuggestiveText.setText("翻訳中\n" + resources.getString(com.ixvano.android.voicetranslation.R.string.face_to_face_translation_foreign_translating_message));
                }
            });
        }

    }

    @Override
    public void onLinkPhraseClicked(LinkPhrase phrase) {

    }

    @Override
    public void onImagePhraseClicked(ImagePhrase phrase) {

    }

    /**
     * Handles connection, recognition, download and playback broadcasts. Nothing is done unless
     * the activity is resumed.
     */
    private class ConnectionReceiver extends BroadcastReceiver {
        private final ScnRequestParameters params;

        public ConnectionReceiver(ScnRequestParameters parameters) {
            this.params = parameters;
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d("FacingTranslationActivity", "ConnectionReceiver#onReceive", "START: " + intent.getAction());
            // 自分のアクティビティがresume中でなければ処理は何もしない
            try {
                // The resumed check and all handling below run under the lock, so they are
                // serialized with other holders of it.
                lock.lock();
                if (!resumed) {
                    return;
                }

                String action = Objects.requireNonNull(intent.getAction());

                if (intent.hasExtra("RESPONSE_PARAM")) {
                    // レスポンスパラメータの取得
                    srp = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                }
                // Any non-zero Result runs the service key check before dispatch. If this intent
                // has no response extra, srp still holds the response from an earlier broadcast.
                if (intent.getIntExtra("Result", 0) != 0) {
                    // 不正サービスキーチェック
                    if (CheckInvalidServiceKeyUtil.checkInvalidServiceKey(srp)) {
                        // An error dialog is already showing, so the whole broadcast is dropped,
                        // including its action.
                        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                            return;
                        }
                        showServiceKeyErrorFromTranslation();
                        setInputState(0);
                        setProcessingView();
                        // エラーダイアログを表示したらreturn
                        return;
                    }
                }
                switch (action) {
                    case "jp.co.ixvano.action.FacingUserStartTalk": {
                        if (manager.getLeftLanguage() == null) {
                            // 左の言語が未設定の場合は何もしない
                            return;
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH": {
                        // 発話の終了
                        if (mode == Mode.MODE_CONTINUOUS) {
                            stopContinuousSpeakTranslation();
                        } else {
                            stopSpeakTranslation();
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_CREATED": {
                        if (mode == Mode.MODE_CONTINUOUS) {
                            // For input 2 no balloon is made yet. The first accepted or updated
                            // result carries the language code that decides its side.
                            if (inputFrom == 2) {
                                isAutoInitialized = true;
                                calcAutoJudgeStack(true);
                            } else {
                                continuousFragment.createBalloon(inputFrom);
                                binding.operationSuggestiveArea.setBackgroundResource(R.color.continuous_suggestive_back);
                            }
                            updateContinuousTalkingLayout();
                            // isSpeakContinuous is set on a created result and cleared only on an
                            // accepted result. Update events leave it as it is.
                            isSpeakContinuous = true;
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_ACCEPTED": {
                        if (mode == Mode.MODE_CONTINUOUS) {
                            binding.autoErrorMessageArea.setVisibility(View.GONE);
                            String[] resultData = intent.getStringArrayExtra("continuousUpdateResult");
                            if (resultData != null && resultData.length != 0) {
                                String updateResult = resultData[0];
                                // The limit of 2 splits only at the first colon, so the message
                                // may itself contain colons: "xx:a:b" gives code "xx" and text
                                // "a:b". Text with no colon is shown whole, and no balloon is
                                // created.
                                String[] split = updateResult.split(":", 2);
                                if (split.length == 2) {
                                    // 言語コードと言語メッセージに分割されている場合
                                    if (isAutoInitialized) {
                                        // 自動の時は新たに吹き出しを生成
                                        int leftRightWho = split[0].equals(LanguageEnum.LANG_JP.ParamLang()) ? 0 : 1;
                                        continuousFragment.createBalloon(leftRightWho);
                                        isAutoInitialized = false;
                                    }
                                    updateResult = split[1];
                                }
                                updateContinuousDisplay(updateResult);
                                isSpeakContinuous = false;
                            }
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_RESULT_UPDATE": {
                        if (mode == Mode.MODE_CONTINUOUS) {
                            binding.autoErrorMessageArea.setVisibility(View.GONE);
                            String[] resultData = intent.getStringArrayExtra("continuousUpdateResult");
                            if (resultData != null && resultData.length != 0) {
                                String updateResult = resultData[0];
                                String[] split = updateResult.split(":", 2);
                                if (split.length == 2) {
                                    // 言語コードと言語メッセージに分割されている場合
                                    if (isAutoInitialized) {
                                        // 自動の時は新たに吹き出しを生成
                                        int leftRightWho = split[0].equals(LanguageEnum.LANG_JP.ParamLang()) ? 0 : 1;
                                        continuousFragment.createBalloon(leftRightWho);
                                        isAutoInitialized = false;
                                    }
                                    updateResult = split[1];
                                }
                                updateContinuousDisplay(updateResult);
                            }
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_UNIT_ENDED": {
                        // 文末単位での認識終了
                        if (mode == Mode.MODE_CONTINUOUS) {
                            boolean isErrorContinuousUpdateResult
                                    = intent.getBooleanExtra("isErrorContinuousUpdateResult", false);
                            // A unit that ended without error needs no action. The finally block
                            // still releases the lock.
                            if (!isErrorContinuousUpdateResult) {
                                return;
                            }
                            // エラーで終了した場合
                            if (inputFrom == 2) {
                                binding.autoErrorMessageArea.setVisibility(View.VISIBLE);
                                calcAutoJudgeStack(false);
                            } else {
                                // エラー結果を生成
                                createContinuousHistory();
                                createErrorContinuousHistoryResult("error");
                                continuousFragment.updateErrorBalloon();
                            }
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_CONTINUOUS_COMPLETE": {
                        // Completion re-enables all five input buttons, whatever the mode.
                        binding.japaneseLanguageSpeakButton.setEnabled(true);
                        binding.japaneseLanguageAutoButton.setEnabled(true);
                        binding.foreignLanguageSpeakButton.setEnabled(true);
                        binding.foreignLanguageAutoButton.setEnabled(true);
                        binding.autoSpeakButton.setEnabled(true);
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_RECONNECTED": {
                        if (playHistory != null) {
                            // The field is cleared before the call, so the pending item is
                            // consumed once. playHistory takes priority over playSupportColumn.
                            // With neither pending, the input state returns to 2.
                            History temp = playHistory;
                            playHistory = null;
                            playHistory(temp);
                        } else if (playSupportColumn != null) {
                            SupportColumn temp = playSupportColumn;
                            playSupportColumn = null;
                            playSupportColumn(temp);
                        } else {
                            setInputState(2);
                            setProcessingView();
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.VoiceFileDLPhraseBook": {
                        // 定型文発話ダウンロードの終了
                        setInputState(0);
                        setProcessingView();

                        ScnResponseParameters res = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                        // The status code is compared as the string "200". On failure the pending
                        // history is dropped instead of played.
                        if (!Objects.equals(res.getStatusCode(), "200")) {
                            playHistory = null;
                            showErrorDialog(R.string.err_30315);
                            return;
                        }

                        // マネージャの再生成
                        createManager();
                        if (playHistory != null) {
                            History temp = playHistory;
                            playHistory = null;
                            playHistory(temp);
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.VoiceFileDLComplete": {
                        // 音声ファイルダウンロードの終了
                        setInputState(0);
                        setProcessingView();

                        int result = intent.getIntExtra("Result", 0);
                        // A non-zero Result shows its error and skips saving the download.
                        if (intent.getIntExtra("Result", 0) != 0) {
                            showErrorDialog(result);
                            return;
                        }
                        if (FacingTranslationUtil.hasAudio(getApplicationContext(), history)) {
                            saveDownloadItem();
                        }
                        break;
                    }
                    // There is no break here. The plain ready action falls through into the shared
                    // block below on purpose.
                    case "jp.co.ixvano.action.FacingUseReady": {
                        // 対面モードREADY通知
                        // CHECKSTYLE:OFF
                    }
                    case "jp.co.ixvano.action.FacingUseReady.voicerec":
                    case "jp.co.ixvano.action.FacingUseReady.translation":
                    case "jp.co.ixvano.action.FacingUseReady.translation.fix":
                    case "jp.co.ixvano.action.FacingUseReady.phrasebook": {
                        // CHECKSTYLE:ON
                        // 対面モードREADY通知
                        if ("jp.co.ixvano.action.FacingUseReady".equals(action)) {
                            srp = null;
                        } else {
                            ScnRequestParameters request = (ScnRequestParameters) intent.getSerializableExtra("REQUEST_PARAM");
                            ScnResponseParameters response = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                            String key = intent.getStringExtra("EngineKey");
                            // Any key other than FIRST's string, including a missing one, selects
                            // SECOND.
                            EngineKey engineKey = EngineKey.FIRST.toString().equals(key) ? EngineKey.FIRST : EngineKey.SECOND;
                            switch (action) {
                                case "jp.co.ixvano.action.FacingUseReady.voicerec": {
                                    // A null response counts as success, the same as result "00".
                                    if (response == null || "00".equals(response.getX_Result())) {
                                        setInputState(2);
                                        setProcessingView();
                                    } else {
                                        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                            return;
                                        }
                                        // The flag is set before showing, so checkShowErrorDialog
                                        // blocks a second dialog until OK is pressed. Pressing OK
                                        // also finishes the activity.
                                        isShowErrorDialog = true;
                                        mShowErrorDialog = new CommonDialogFragment();
                                        mShowErrorDialog.show(getSupportFragmentManager(), R.string.telephone_translation_wifi_error,
                                                (dialog, which) -> {
                                                    isShowErrorDialog = false;
                                                    mShowErrorDialog.dismiss();
                                                    mShowErrorDialog = null;
                                                    finish();
                                                }, null,
                                                R.string.dialog_button_ok, 0);
                                    }
                                    break;
                                }
                                case "jp.co.ixvano.action.FacingUseReady":
                                case "jp.co.ixvano.action.FacingUseReady.translation":
                                case "jp.co.ixvano.action.FacingUseReady.translation.fix":
                                case "jp.co.ixvano.action.FacingUseReady.phrasebook":
                                default: {
                                    break;
                                }
                            }
                        }
                        // A replay is pending. A non-zero Result drops both pending items. Reading
                        // mode 0 after a download also drops them. isDownloading is reset either
                        // way.
                        if (playHistory != null || playSupportColumn != null) {
                            int result = intent.getIntExtra("Result", 0);
                            if (result != 0) {
                                playHistory = null;
                                playSupportColumn = null;
                                showErrorDialog(result);
                            }
                            if (isDownloading) {
                                // ダウンロードからの再生で読み上げモードが0の場合は再生しない
                                if (SharedPreferencesUtils.getReadingMode(FacingTranslationActivity.this) == 0) {
                                    playHistory = null;
                                    playSupportColumn = null;
                                }
                            }
                            isDownloading = false;
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.FacingUseVoicePlayError": {
                        // Stops any scheduled repeat playback and resets its count before
                        // reporting the error.
                        if (repeatHandler != null) {
                            repeatHandler.removeCallbacks(repeatPlay);
                            repeatCount = 0;
                        }
                        setInputState(0);
                        setProcessingView();
                        int result = intent.getIntExtra("Result", 0);
                        if (result != 0) {
                            showErrorDialog(result);
                        }
                        break;
                    }
                }
            } catch (Throwable e) {
                // resume中でなければ例外は呼び出し元へ伝えない
                if (resumed) {
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }
    }
}
