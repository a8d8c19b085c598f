/*
 * Builds an announcement from the user's input: speech, typed text, and fixed phrases or favorites
 * that need translating are sent as requests through a FacingUseManager, and the answers come back
 * as local broadcasts. Three receivers are registered in onResume and removed in onPause; they
 * handle speech recognition results, translation responses and playback status. A
 * ConnectionReceiver passed to each connect call handles engine readiness, end of speech,
 * reconnection and voice downloads. A multi-language run sends one request per configured announce
 * language, chaining each request from the previous response, and an EventBus completion event
 * then stores a single History with card type 3 and target 99 that holds every translation. The
 * inputState integer decides which buttons act and how setProcessingView dims the screen, a shared
 * ReentrantLock serialises the receivers with the teardown in onPause, and the select button posts
 * the chosen History as a sticky event before finishing.
 */
package com.ixvano.android.voicetranslation.activity.announceTimer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.AdjustAnalytics;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.PermissionActivity;
import com.ixvano.android.voicetranslation.activity.SearchTextPhraseActivity;
import com.ixvano.android.voicetranslation.activity.announceTimer.dialog.AnnounceTimerHowToUseDialog;
import com.ixvano.android.voicetranslation.activity.announceTimer.event.OnAnnounceTimerTranslationSelectEvent;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.AnnounceTimerTranslationBackDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.EmptySpeakTranslationFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.EmptyTextTranslationFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingHistoryTranslationFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.AnnounceDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.JpInputTextDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnCheckAssistAnswerEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnEditSourceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnEndAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputResultEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputTextDismissEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnLanguageUpdateEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnMultiLanguageSupportTranslationCompleteEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnMultiLanguageTranslationCompleteEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnPageScrollStateChangeEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnPauseAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnResumeAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnSelectPageEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnStopAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnUpdateHistoryEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnWaitRepeatAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.image_translation.ImageRecognitionActivity;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.SupportPhraseDialog;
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
import com.ixvano.android.voicetranslation.common.utils.EmojiFilter;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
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
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoriesDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ImageHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.MultiLanguageTranslationDAO;
import com.ixvano.android.voicetranslation.database.dao.SupportPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.Category;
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
import com.ixvano.android.voicetranslation.databinding.ActivityAnnounceTimerTranslationBinding;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Activity for the announce timer translation screen. It receives translation responses by
 * broadcast and turns them into history entries, multi-language results or support phrase values.
 *
 * Announcement translation screen. Text, voice, fixed-phrase, history and favorite input all end
 * in a History that can be played back. The select button hands that History back to the caller
 * through a sticky event.
 */
@SuppressWarnings("PMD.TooManyMethods")
public class AnnounceTimerTranslationActivity extends AppCompatActivity implements OnPhraseClickListener, FixedPhraseVersionCheckListener, ActionCallback {
    /**
     * Used as the log tag for every LogUtils call in this class.
     * このクラスの名前.
     */
    private static String CLASS_NAME = "AnnounceTimerTranslationActivity";
    /**
     * Activityバインデイング
     * ビュー.
     */
    private ActivityAnnounceTimerTranslationBinding binding;

    /**
     * DB
     */
    private DAOHolder holder;

    /**
     * DBアクセスオブジェクト.
     * HistoryDAO
     */
    private HistoryDAO historyDAO;

    /** DBアクセス用 */
    private HistoriesDAO historiesDAO;
    /**
     * カテゴリDAO
     */
    private CategoryDAO categoryDAO;
    /**
     * Used only when the footer favorite button is pressed; a favorite count of zero shows the
     * empty-favorites dialog instead of opening the favorite panel.
     */
    private FavoriteDAO favoriteDAO;
    /**
     * TextPhraseDAO
     */
    private TextPhraseDAO textPhraseDAO;
    /**
     * SupportPhraseDAO
     */
    private SupportPhraseDAO supportPhraseDAO;
    /**
     * Creates the MultiLanguageTranslation rows, one per language result, that are attached to the
     * History stored when a multi-language run completes.
     */
    private MultiLanguageTranslationDAO multiLanguageTranslationDAO;

    /**
     * 翻訳マネージャ
     * マネージャ
     */
    private FacingUseManager manager;
    /**
     * Input state 0 to 5, as switched on in setProcessingView and
     * startJapaneseLanguageSpeakButton.
     * 現在のinputState状態<br>
     * 画面状態を示すフラグ
     * 入力状態
     */
    private int inputState;
    /**
     * 現在の表示モード<br>
     * 表示モード
     * 編集モード
     */
    private Mode displayMode;

    /**
     * Held across the whole teardown in onPause, so the state flags, receivers and manager are reset
     * together.
     * ロック
     */
    private ReentrantLock lock;
    /** 言語ごとのエンジン種別 */
    private List<String> engineList;

    /**
     * 契約チェッククラス
     */
    private SubscriptionCheck subscriptionCheck;
    /**
     * 現在再生している翻訳履歴<br>
     */
    private History playHistory;
    /**
     * 現在再生しているサポートコラム<br>
     */
    private SupportColumn playSupportColumn;

    /**
     * サポートコラムの再生を開始したかどうか.
     * 音声再生中フラグ<br>
     */
    private boolean isStartPlaySupportColumn = false;
    /**
     * A null history makes back() finish without asking for confirmation.
     * 現在の履歴データ
     */
    private History history;

    /**
     * 現在実行中の履歴のUUID
     * 履歴に表示するUUID
     * 現在聞いている履歴のID
     */
    private String currentHistoryUUID;

    /**
     * 定型文パネル
     * パネル
     */
    private PanelHelper panelHelper;

    /**
     * 処理中に半透明にするビュー.
     */
    private List<ViewGroup> alphas;
    /**
     * Response parameters from the latest ConnectionReceiver broadcast that carried them. A
     * nonzero Result is checked against it for an invalid service key, and the plain ready action
     * resets it to null. If a broadcast has no response extra, the value from an earlier broadcast
     * stays in place.
     */
    private ScnResponseParameters srp;

    /**
     * Created on the first ON_PLAY status of an announcement whose History has multi-language
     * translations, and shown with the source text and those translations. onResume dismisses it
     * if it is still showing.
     */
    private AnnounceDialogFragment announceDialogFragment;
    /**
     * Compared with 0 and 1 in judgeDsrError to decide which engine's errors are reported.
     * Set to 0 when the text input dialog is opened from the footer text button.
     * 入力データ.
     */
    private int inputFrom = 0;

    /** 編集モード変更フラグ */
    private boolean modeUpdate;

    /**
     * True while the speaker button is held down. It is set to false on release, when repeat
     * playback is stopped from state 5, and in onPause.
     */
    private boolean repeat = false;

    /**
     * 読み上げ設定値.
     */
    private int settingRepeat;
    /**
     * Counts completed repeats and is compared against settingRepeat.
     * -1 means repeat without limit. Otherwise it is the number of extra plays allowed.
     */
    private int settingRepeatCount = 0;

    /**
     * 使い方ダイアログを表示済みかチェックするフラグ
     */
    private boolean isAlreadyShowHowToDialog = false;

    /**
     * Set to true when downloadVoice starts a multi-voice download.
     */
    private boolean isDownloading;

    /**
     * Non-null only while the progress dialog is shown; enableDLProcessing(false, ...) nulls it.
     * 最新定型文DL中ダイアログ
     */
    private CommonProgressDialogFragment downloadingDialog;
    /**
     * True from the first ON_PLAY status of an announcement until it ends, is stopped by
     * OnStopAnnounceEvent, or the activity pauses. Because of it, the announce dialog opens on the
     * first ON_PLAY only, not on each later one in the same announcement.
     */
    private boolean isAnnouncement = false;
    /**
     * 1 when the speak button goes down and 2 once the long-touch runnable fires after 1000 ms; it
     * is reset to 0 on release. On release only mode 2 stops recognition, so after a short tap
     * recording continues until the end of speech is detected or the button is tapped again.
     */
    private int japaneseLanguageSpeakButtonMode;
    /**
     * URI passed by the launching intent; onCreate reads it.
     */
    private Uri scheme;


    /**
     * ロケール取得用クラス
     */
    private LocaleGuide localeGuide;
    /**
     * When true, an ON_PLAY status stops playback at once instead of starting the announcement
     * flow.
     */
    private boolean isPlayGuideClose;

    /** 定型文詳細ダイアログ */
    private SupportPhraseDialog supportPhraseDialog;
    /**
     * Results appended across one multi-language run, in request order.
     * 多言語翻訳結果のリスト.
     * 多言語翻訳(定型文単押し)が複数回実行される場合用
     */
    private List<MultiLanguageTranslationResultInfo> multiTranslationResults = new ArrayList<>();

    /** local broadcast manager */
    private LocalBroadcastManager broadcastManager;
    /**
     * Position in multiTranslationList of the request awaiting a response; reset to 0 when the run
     * finishes.
     * 多言語翻訳(定型文単押し)の実行中のインデックス値
     */
    private int multiLanguageTranslationIndex = 0;
    /**
     * Non-null only while a multi-language run is in progress.
     * 多言語翻訳が親定型文が有りの子定型文場合用のデータ
     */
    private ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiTranslationList = null;
    /**
     * Support phrase state. All five fields are cleared together when that sequence is aborted by
     * an error.
     * 親定型文の多言語翻訳の情報（複数回利用する場合用）
     */
    private SupportPhraseInputInfo supportPhraseInputInfo = null;

    /** 親定型文の入力言語のキーのイテレーション (複数回利用する場合用) */
    private Iterator<String> supportPhraseTranslationIterator = null;

    /** 親定型文の入力言語のキーの現在の言語 */
    private String supportPhraseTranslationCurrent = null;

    /** 親定型文の翻訳先のキーのイテレーション (複数回利用する場合用) */
    private Iterator<LanguageEnum> supportPhraseTranslationLanguageIterator = null;
    /** 親定型文のの翻訳先のキーの現在の言語 */
    private LanguageEnum supportPhraseTranslationLanguageCurrent = null;
    /**
     * The one slot for the current error dialog. Most paths pass it with isShowErrorDialog to
     * FacingTranslationUtil.checkShowErrorDialog and skip opening a second dialog when that check
     * reports one already up.
     */
    private CommonDialogFragment mShowErrorDialog;
    /**
     * onResume dismisses and clears it if it is still showing.
     */
    private CommonDialogFragment mShowConfirmDialog;
    /**
     * True while mShowErrorDialog is displayed; every dialog handler that closes it resets this to
     * false.
     * Set together with mShowErrorDialog while an error dialog is shown, and cleared by its OK
     * button.
     */
    private boolean isShowErrorDialog = false;
    // レジューム判定
    private boolean isResumed = false;
    /**
     * Makes stopSpeakTranslation play the stop sound only once per recording, even when both
     * release and end of speech stop the same recording. startJapaneseLanguageSpeakButton resets
     * it to false before a new recording.
     */
    private boolean mIsPlayedEndSound = false;
    /**
     * When true, the next setHistory call with a non-null History plays it and clears the flag. It
     * is set when the reading mode is 0 before a retranslation from search or a single-language
     * support phrase translation.
     */
    private boolean isStartPlayHistory;

    /**
     * Request code for SearchTextPhraseActivity. onActivityResult acts only when this code comes
     * back with RESULT_OK.
     */
    private static final int REQUEST_CODE_SEARCH_PHRASE = 16;

    /**
     * 入力状態切り替えからの一定時間処理中かどうかのフラグ
     * true : トグル動作中
     */
    private boolean isInAnimation;
    /**
     * Event Bus
     * イベントバス
     */
    private EventBus eventBus;

    /**
     * Extra key for a History returned by phrase search; onActivityResult translates its original
     * phrase again into all announce languages.
     */
    public static final String RE_TRANSLATION_PHRASE = "RE_TRANSLATION_PHRASE";
    /**
     * Extra key for a TextPhrase returned by phrase search; onActivityResult starts a
     * multi-language phrase translation for it, and it is checked before the retranslation extra.
     */
    public static final String MULTI_TRANSLATION_PHRASE = "MULTI_TRANSLATION_PHRASE";
    /**
     * Created without a looper argument, so it binds to the looper of the thread that constructs
     * the activity, and posted runnables run there.
     * ロングタッチ対応を行う為のハンドラー.
     */
    private Handler longTouchHandler = new Handler();

    /**
     * ロングタッチ処理用のタスク.
     */
    private Runnable longTouchRunnable;

    /**
     * Stored as the message id of each saved history entry.
     * 送信した MessageId(HistoryのMsgId)が未確定の時用に使用(変更されている可能性あり)
     */
    private String postedMsgId;
    /**
     * Runs repeatPlay on the same thread that constructed the activity.
     * 音声再生の前後で待機時間を設ける為のハンドラ
     * 繰り返し用ハンドラー.
     */
    private Handler repeatHandler = new Handler();

    /**
     * 空リピート用処理<br>
     */
    private Runnable repeatPlay = new Runnable() {
        // Runs after a postDelayed wait, so the activity may have paused in the meantime.
        @Override
        public void run() {
            if (!isResumed) {
                // Activityがレジュームされていないときは処理をスキップする
                return;
            }
            // 入力状態などを切り替えて再生する
            setInputState(0);
            setProcessingView();
            // Plays the current History again; its ON_PLAY_END status comes back to the audio
            // receiver, which decides whether to schedule one more repeat.
            playHistory(history);
        }
    };
    /**
     * Counts repeats already scheduled in the current announcement. It is reset at the end, on
     * cancel and on resume.
     * 空リピートカウント<br>
     * 繰り返しカウント.
     */
    private int repeatCount = 0;
    /**
     * オーディオフォーカス変更リスナー<br>
     */
    private android.media.AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        // Handles focus changes for the listener registered in requestAudioFocus. GAIN and
        // CAN_DUCK are only logged; both loss kinds stop playback and return the screen to idle.
        public void onAudioFocusChange(int focusChange) {
            LogUtils.d(CLASS_NAME, "onAudioFocusChange", " focusChange=" + focusChange);
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                // 別のチャンネルがfocusを取得した場合一時的にfocusを喪失
                LogUtils.d(CLASS_NAME, "onAudioFocusChange", " focusChange=AUDIOFOCUS_LOSS_TRANSIENT");
                // During recording (state 2) a transient loss ends recognition through
                // stopSpeakTranslation, which moves to state 3 and asks the engine for its result,
                // instead of dropping the speech.
                if (2 == inputState) {
                    stopSpeakTranslation();
                } else {
                    stopPlayVoice();
                    setInputState(0);
                    setProcessingView();
                }

            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // 他チャンネルでfocusの開放が行われた場合
                LogUtils.d(CLASS_NAME, "onAudioFocusChange", " focusChange=AUDIOFOCUS_GAIN");
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // 他チャンネルからの要求によりfocus喪失
                LogUtils.d(CLASS_NAME, "onAudioFocusChange", " focusChange=AUDIOFOCUS_LOSS");
                // A permanent loss stops playback and forces state 0 even in state 2, without
                // calling endTalk on the recognition engine.
                stopPlayVoice();
                setInputState(0);
                setProcessingView();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                LogUtils.d(CLASS_NAME, "onAudioFocusChange", "focusChange=AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
            }
        }
    };

    /**
     * 音声認識結果と接続失敗のメッセージ受信レシーバー<br>
     */
    private final BroadcastReceiver RECEIVED_VOICE_TRANSLATION_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Receives recognised speech and recognition connection failures. The lock is taken
            // inside the try, and the finally releases it.
            LogUtils.d(CLASS_NAME, "RECEIVED_VOICE_TRANSLATION_RECEIVER#onReceive", "START: " + intent.getAction());
            try {
                lock.lock();
                String dsrIntentAction = intent.getAction();
                Objects.requireNonNull(dsrIntentAction);
                // After pause, connection failures are still handled so the state can be reset;
                // recognised text is dropped.
                if (!isResumed && !dsrIntentAction.equals("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED")) {
                    //ActivityがResumeされていない場合、接続失敗イベントのみ処理を実行する
                    return;
                }

                // The intent's status id is a string resource id, compared against the list of
                // error ids below.
                final int statusId = intent.getIntExtra("statusId", 40);
                switch (dsrIntentAction) {
                    // Recognised speech text starts a multi-language run over the configured
                    // announce languages, the same path as typed text.
                    case "jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE":
                        // 表示
                        final MessageBean recieveText = (MessageBean) intent.getSerializableExtra("DSR_RESULT_FROM");
                        multiLanguageTranslation(recieveText.getMsgtext());
                        break;
                    case "jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED": {
                        final String engineKey = intent.getStringExtra("EngineKey");
                        // The listed ids are shown as they are, whichever engine reported them.
                        // Any other id is mapped through SCNCommonUtil.getDsreErrMsgId and shown
                        // only when judgeDsrError ties the reporting engine to the current input
                        // source.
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
                                if (judgeDsrError(engineKey)) {
                                    showErrorDialog(SCNCommonUtil.getDsreErrMsgId(statusId));
                                }
                                break;
                        }
                        // Whether or not a dialog appeared, the screen returns to idle after a
                        // connection failure.
                        setInputState(0);
                        setProcessingView();
                        break;
                    }
                    default:
                        // Only the two actions in the onResume filter are expected here; anything
                        // else is an unexpected state.
                        throw new IllegalStateException(dsrIntentAction);
                }
            } catch (Throwable e) {
                // Resumeされていない間の例外は握りつぶす
                if (isResumed) {
                    // Rethrown while resumed so the error reaches the foreground; after pause it
                    // is dropped.
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }

        // Returns true for inputFrom 0 with engine FIRST or inputFrom 1 with engine SECOND. For
        // example, inputFrom 0 with engine key SECOND returns false and that failure stays silent.
        private boolean judgeDsrError(String engineKey) {
            //入力中、再生中エンジンのエラー以外の場合エラーダイアログを上げない。
            return (inputFrom == 0 &&
                    EngineKey.FIRST.toString().equals(engineKey)) ||
                    (inputFrom == 1 &&
                            EngineKey.SECOND.toString().equals(engineKey));
        }

    };
    // 音声／テキスト翻訳、翻訳結果の表示
    private final BroadcastReceiver RECEIVED_TEXT_TRANSLATION_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The lock is taken before the try here, and the finally releases it.
            lock.lock();
            try {
                // The whole body is skipped while paused; unlike the voice receiver, even failures
                // are not handled then.
                if (isResumed) {
                    String actionReceiver = Objects.requireNonNull(intent.getAction());
                    ScnResponseParameters params = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                    // A nonzero Result first gets the invalid service key check, which runs before
                    // the action is looked at. Only when that check is true does handling end
                    // here, with the key deletion dialog and the state reset to idle.
                    if (intent.getIntExtra("Result", 0) != 0) {
                        if (CheckInvalidServiceKeyUtil.checkInvalidServiceKey(params)) {
                            // If an error dialog is already up, the key dialog is not stacked and
                            // the input state is left as it was.
                            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                return;
                            }
                            showServiceKeyErrorFromTranslation();
                            setInputState(0);
                            setProcessingView();
                            return;
                        }
                    }
                    switch (actionReceiver) {
                        // One response of a support phrase sequence. It fills one value for the
                        // current target language and key, then supportPhraseTranslation looks for
                        // the next empty value or assembles the phrase.
                        case "jp.co.ixvano.action.FacingUseTransrationSupportPhrase":
                            // -1 means no network error was found in the broadcast.
                            int supportPhraseErrorCode = FacingTranslationUtil.checkNetworkIfTranslatedError(getApplicationContext(), intent);
                            if (supportPhraseErrorCode != -1) {
                                // ネットワークエラーの場合
                                showErrorDialog(supportPhraseErrorCode);
                                // Clearing the iterators, the current key and language, and the
                                // input info aborts the sequence. The next
                                // supportPhraseTranslation(data) call then starts fresh, because
                                // it initialises only while the key iterator is null.
                                supportPhraseTranslationIterator = null;
                                supportPhraseTranslationCurrent = null;
                                supportPhraseTranslationLanguageIterator = null;
                                supportPhraseTranslationLanguageCurrent = null;
                                supportPhraseInputInfo = null;
                                setInputState(0);
                                setProcessingView();
                                return;
                            } else {
                                ScnResponseParameters responseParameters = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                                List<MessageBean> messageBeanList = responseParameters.getMsginfo();
                                // In msginfo, index 0 is the source, index 1 the translation and
                                // index 2 the back translation. A translation that is a single
                                // space counts as no result, and the message shown depends on
                                // whether the screen is in speech or text mode.
                                if (messageBeanList == null || messageBeanList.get(1).getMsgtext().equals(" ")) {
                                    // 音声認識と翻訳結果がなければエラーとする。
                                    int resMsgId = (displayMode == Mode.MODE_SPEAK)
                                            ? R.string.message_id_002
                                            : R.string.message_id_003;
                                    if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                        return;
                                    }
                                    isShowErrorDialog = true;
                                    mShowErrorDialog = new CommonDialogFragment();
                                    mShowErrorDialog.show(getSupportFragmentManager(), resMsgId, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            isShowErrorDialog = false;
                                            mShowErrorDialog.dismiss();
                                            mShowErrorDialog = null;
                                        }
                                    }, null, R.string.dialog_button_ok, 0);
                                    supportPhraseTranslationIterator = null;
                                    supportPhraseTranslationCurrent = null;
                                    supportPhraseTranslationLanguageIterator = null;
                                    supportPhraseTranslationLanguageCurrent = null;
                                    supportPhraseInputInfo = null;
                                    setInputState(0);
                                    setProcessingView();
                                    return;
                                }
                                // Trailing runs of ASCII or ideographic full stops are stripped
                                // before the value goes into the phrase template; for example
                                // "Gate 5.." becomes "Gate 5".
                                String toString = messageBeanList.get(1).getMsgtext().replaceAll("[\\.。]+$", "");

                                // Stores the value under toValues[current language][current key].
                                // supportPhraseTranslation skips keys whose value is not empty, so
                                // this key is not requested again for this language.
                                supportPhraseInputInfo.getToValues().get(supportPhraseTranslationLanguageCurrent).put(supportPhraseTranslationCurrent, toString);

                                supportPhraseTranslation();
                            }
                            break;
                        // Single-language translation result: it becomes one History row with card
                        // type 3 for the current UUID.
                        case "jp.co.ixvano.action.FacingUseTransration":
                            int errorCode = FacingTranslationUtil.checkNetworkIfTranslatedError(getApplicationContext(), intent);
                            if (errorCode != -1) {
                                // ネットワークエラーの場合
                                manager.endContinuousTalk(EngineKey.FIRST);
                                showErrorDialog(errorCode);
                                setInputState(0);
                                setProcessingView();
                                return;
                            } else {
                                List<MessageBean> messageBeanList = params.getMsginfo();
                                if (messageBeanList == null || messageBeanList.get(1).getMsgtext().equals(" ")) {
                                    // 音声認識と翻訳結果がなければエラーとする。
                                    int resMsgId = (displayMode == Mode.MODE_SPEAK)
                                            ? R.string.message_id_002
                                            : R.string.message_id_003;
                                    if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                        return;
                                    }
                                    isShowErrorDialog = true;
                                    mShowErrorDialog = new CommonDialogFragment();
                                    mShowErrorDialog.show(getSupportFragmentManager(), resMsgId, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            isShowErrorDialog = false;
                                            mShowErrorDialog.dismiss();
                                            mShowErrorDialog = null;
                                        }
                                    }, null, R.string.dialog_button_ok, 0);
                                    setInputState(0);
                                    setProcessingView();
                                    return;
                                }
                                // All three msginfo entries are read here, so a successful
                                // response must carry source, translation and back translation.
                                String originLang = messageBeanList.get(0).getMsgtext();
                                String transLang = messageBeanList.get(1).getMsgtext();
                                String reTransLang = messageBeanList.get(2).getMsgtext();
                                ScnRequestParameters scnRequestParameters = params.getRequestParameters();
                                String x_FromLang = scnRequestParameters.getX_FromLang();
                                String x_ToLang = scnRequestParameters.getX_ToLang();

                                History history = historyDAO.newInstance(currentHistoryUUID);

                                // The defaults are Japanese to multi. They are replaced by
                                // positions in engineList only when both engine names appear in
                                // it; for example, if the from name is the second entry, fromLang
                                // becomes 1.
                                int fromLang = LanguageEnum.LANG_JP.Index();
                                int toLang = LanguageEnum.LANG_MULTI.Index();

                                if(engineList.contains(x_FromLang) && engineList.contains(x_ToLang)){
                                    fromLang = engineList.indexOf(x_FromLang);
                                    toLang = engineList.indexOf(x_ToLang);
                                }

                                // postedMsgId is the id created by the latest multi-language or
                                // support request.
                                history.setMsgId(postedMsgId);
                                history.setFromLanguageId(fromLang);
                                history.setToLanguageId(toLang);
                                history.setOriginalPhrase(originLang);
                                history.setTranslatedPhrase(transLang);
                                history.setReTranslatedPhrase(reTransLang);
                                history.setRegDate(new Date());
                                history.setCardType(3);
                                history.setUndoFlg(0);

                                // 履歴を挿入
                                historiesDAO.deleteFirstIfMax();
                                historyDAO.insert(history);

                                // The empty-state fragment gives way to the history list once a
                                // first row exists.
                                if (getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof EmptySpeakTranslationFragment ||
                                        getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof EmptyTextTranslationFragment) {
                                    getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.main_content, new FacingHistoryTranslationFragment())
                                            .commit();
                                }

                                setInputState(0);
                                setProcessingView();
                                // Reloads the rows for this UUID so the current History and the
                                // fragment's list both reflect the insert.
                                Result<History> newResult = historyDAO.findByCardTypeAndUUID(3, currentHistoryUUID, 3L);
                                // The first entry of the returned result (newest first) becomes
                                // the current history.
                                setHistory(newResult.get(0));
                                // Posted sticky so that a FacingHistoryTranslationFragment added
                                // by the replace above still receives the list if it subscribes
                                // after this post.
                                eventBus.postSticky(new OnUpdateHistoryEvent(newResult.getResults()));
                            }
                            break;
                        // Response for one language of a multi-language run: the result is
                        // appended, the index advances, and the next request is sent through the
                        // same request method kind that produced this response.
                        case "jp.co.ixvano.action.FacingUseTranslationMultiLanguage":
                        case "jp.co.ixvano.action.FacingUseTranslationMultiPhrase":
                            // ネットワークエラー発生時処理
                            int multiErrorCode = FacingTranslationUtil.checkNetworkIfTranslatedError(getApplicationContext(), intent);
                            if (multiErrorCode != -1) {
                                // ネットワークエラーの場合
                                showErrorDialog(multiErrorCode);
                                setInputState(0);
                                setProcessingView();
                                return;
                            } else {
                                ScnResponseParameters responseParameters = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                                List<MessageBean> messageBeanList = responseParameters.getMsginfo();
                                // A missing or single-space translation ends the run with an error
                                // dialog. multiTranslationList and the index are left as they are;
                                // the next run overwrites them.
                                if (messageBeanList == null || messageBeanList.get(1).getMsgtext().equals(" ")) {
                                    // 音声認識と翻訳結果がなければエラーとする。
                                    int resMsgId = (displayMode == Mode.MODE_SPEAK)
                                            ? R.string.message_id_002
                                            : R.string.message_id_003;
                                    if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                                        return;
                                    }
                                    isShowErrorDialog = true;
                                    mShowErrorDialog = new CommonDialogFragment();
                                    mShowErrorDialog.show(getSupportFragmentManager(), resMsgId, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            isShowErrorDialog = false;
                                            mShowErrorDialog.dismiss();
                                            mShowErrorDialog = null;
                                        }
                                    }, null, R.string.dialog_button_ok, 0);
                                    setInputState(0);
                                    setProcessingView();
                                    return;
                                }
                                ScnRequestParameters scnRequestParameters = responseParameters.getRequestParameters();
                                String fromLang = scnRequestParameters.getX_FromLang();
                                String toLang = scnRequestParameters.getX_ToLang();
                                MultiLanguageTranslationResultInfo multiLanguageTranslationResultInfo = new MultiLanguageTranslationResultInfo();
                                multiLanguageTranslationResultInfo.setMessages(messageBeanList);
                                // The language ids are set only when both engine names appear in
                                // engineList.
                                if (engineList.contains(fromLang) && engineList.contains(toLang)) {
                                    multiLanguageTranslationResultInfo.setFromLanguageId(engineList.indexOf(fromLang));
                                    multiLanguageTranslationResultInfo.setToLanguageId(engineList.indexOf(toLang));
                                }
                                multiTranslationResults.add(multiLanguageTranslationResultInfo);
                                // Example with three announce languages: after the first response
                                // the index is 1, 3 > 1 holds, and request [1] is sent. After the
                                // third, the index is 3 and 3 > 3 fails, so the list is cleared
                                // and the completion event is posted.
                                multiLanguageTranslationIndex++;
                                if (multiTranslationList.size() > multiLanguageTranslationIndex) {
                                    // 1件終わったので、次の翻訳を依頼する。
                                    MessageBean msg = new MessageBean();
                                    msg.setMsgid(multiTranslationList.get(multiLanguageTranslationIndex).getMessageId());
                                    msg.setMsgtext(multiTranslationList.get(multiLanguageTranslationIndex).getTransText());
                                    msg.setMsgtype("from");
                                    msg.setNoticetype("Last");
                                    RequestBean reqbeen = new RequestBean();
                                    reqbeen.setReqmsg(msg);

                                    // Built like the first request in translationMultiLanguage:
                                    // gender, reading mode and speed come from preferences, with
                                    // message type "from" and notice "Last".
                                    ScnRequestParameters param = new ScnRequestParameters(getApplicationContext());
                                    param.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(getApplicationContext()));
                                    param.setReadingMode(SharedPreferencesUtils.getReadingMode(getApplicationContext()));
                                    param.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
                                    param.setRequestInfo(reqbeen);
                                    // The phrase action chains phrase requests and the plain
                                    // action chains plain requests, so one run keeps a single
                                    // request kind.
                                    if (actionReceiver.equals("jp.co.ixvano.action.FacingUseTranslationMultiPhrase")) {
                                        manager.translationPhraseMultiLanguageRequest(param, multiTranslationList.get(multiLanguageTranslationIndex));
                                    } else {
                                        manager.translationMultiLanguageRequest(param, multiTranslationList.get(multiLanguageTranslationIndex));
                                    }
                                } else {
                                    // Resetting the index and nulling the list marks the run as
                                    // finished; onMultiLanguageTranslationCompleteEvent then
                                    // stores the collected results.
                                    multiLanguageTranslationIndex = 0;
                                    multiTranslationList = null;
                                    eventBus.post(new OnMultiLanguageTranslationCompleteEvent());
                                }
                            }
                            break;
                        // The service reported that no translation is needed for this language, so
                        // the result is built locally from the pending request at the current
                        // index.
                        case "jp.co.ixvano.action.FacingUseTranslationMultiLanguageUnnecessary":
                            // 不要翻訳
                        case "jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary":
                            InterpreterManagerBase.MultiLangTransReqMsg currentTranslation = multiTranslationList.get(multiLanguageTranslationIndex);
                            // results
                            List<MessageBean> results = new ArrayList<>();
                            // 翻訳前テキスト
                            MessageBean phraseBean = new MessageBean();
                            // 翻訳結果テキスト
                            MessageBean translatedPhraseBean = new MessageBean();
                            phraseBean.setMsgtext(currentTranslation.getTransText());
                            phraseBean.setMsgid(currentTranslation.getMessageId());
                            // For a phrase, the translation is the phrase's own title in the
                            // target language (phraseText); for plain text, the source text is
                            // copied as the translation.
                            if (actionReceiver.equals("jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary")) {
                                // フレーズの場合は、翻訳結果にフレーズのテキストを与える。
                                translatedPhraseBean.setMsgtext(currentTranslation.getPhraseText());
                            } else {
                                // 不要翻訳だから、翻訳結果が得られないので、翻訳前テキストを与える。
                                translatedPhraseBean.setMsgtext(currentTranslation.getTransText());
                            }
                            translatedPhraseBean.setMsgid(currentTranslation.getMessageId());
                            results.add(phraseBean);
                            results.add(translatedPhraseBean);

                            MultiLanguageTranslationResultInfo info = new MultiLanguageTranslationResultInfo();
                            info.setMessages(results);
                            // The source id stays 0. The target id is looked up only for phrases,
                            // so plain text results keep 0, and indexOf gives -1 for an engine
                            // name missing from engineList.
                            int fromLang = 0;
                            int toLang = 0;
                            if (actionReceiver.equals("jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary")) {
                                toLang = engineList.indexOf(currentTranslation.getToLang());
                            }
                            info.setFromLanguageId(fromLang);
                            info.setToLanguageId(toLang);
                            multiTranslationResults.add(info);
                            multiLanguageTranslationIndex++;
                            if (multiTranslationList.size() > multiLanguageTranslationIndex) {
                                    // 1件終わったので、次の翻訳を依頼する。
                                    MessageBean msg = new MessageBean();
                                    msg.setMsgid(multiTranslationList.get(multiLanguageTranslationIndex).getMessageId());
                                    msg.setMsgtext(multiTranslationList.get(multiLanguageTranslationIndex).getTransText());
                                    msg.setMsgtype("from");
                                    msg.setNoticetype("Last");
                                    RequestBean reqbeen = new RequestBean();
                                    reqbeen.setReqmsg(msg);

                                    ScnRequestParameters param = new ScnRequestParameters(getApplicationContext());
                                    param.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(getApplicationContext()));
                                    param.setReadingMode(SharedPreferencesUtils.getReadingMode(getApplicationContext()));
                                    param.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
                                    param.setRequestInfo(reqbeen);
                                    // The next request keeps the kind of this action: the
                                    // phrase-unnecessary action sends a phrase request, and the
                                    // language-unnecessary action sends a plain one.
                                    if (actionReceiver.equals("jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary")) {
                                        manager.translationPhraseMultiLanguageRequest(param, multiTranslationList.get(multiLanguageTranslationIndex));
                                    } else {
                                        manager.translationMultiLanguageRequest(param, multiTranslationList.get(multiLanguageTranslationIndex));
                                    }
                            } else {
                                // Same completion as the translated branch: the run state is reset
                                // and OnMultiLanguageTranslationCompleteEvent stores the results.
                                multiLanguageTranslationIndex = 0;
                                multiTranslationList = null;
                                eventBus.post(new OnMultiLanguageTranslationCompleteEvent());
                            }
                            break;
                        // The other registered actions, such as the service key check and
                        // continuous translation, get only the invalid key check at the top.
                        default:
                            break;
                    }
                }
            } catch (Throwable t) {
                // Exceptions are dropped after pause and rethrown while resumed, as in the other
                // receivers.
                if (!isResumed) {
                    return;
                } else {
                    throw t;
                }
            } finally {
                lock.unlock();
            }
        }
    };

    /**
     * Playback status receiver. It drives the announcement lifecycle (dialog, end, repeat) from
     * ON_PLAY, ON_PLAY_END and error statuses.
     */
    private BroadcastReceiver RECEIVED_AUDIO_STATUS_RECEIVER = new BroadcastReceiver() {
        /**
         * 音声再生状態の変化を受け取る
         * @param context    context
         * @param intent    intent
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The lock is taken inside the try, and the finally releases it, as in the voice
                // receiver.
                lock.lock();
                if (!isResumed) {
                    return;
                }

                switch (Objects.requireNonNull(intent.getAction())) {
                    case "jp.co.ixvano.action.PlayStatus": {
                        // The PlayStatus extra defaults to 0 when it is missing.
                        int playState = intent.getIntExtra("PlayStatus", 0);
                        switch (playState) {
                            // A voice download during playback sets state 4, so input is blocked
                            // until a later status resets it.
                            case Constants.ON_PLAY_DOWNLOADING:
                                setInputState(4);
                                setProcessingView();
                                break;
                            case Constants.ON_PLAY:
                                if (isPlayGuideClose) {
                                    stopPlayVoice();
                                } else {
                                    // Support column playback does not count as an announcement,
                                    // so it opens no dialog and requests no focus here.
                                    if (isStartPlaySupportColumn) {
                                        return;
                                    }

                                    // Focus is requested on each ON_PLAY, including repeats, and
                                    // released on ON_PLAY_END.
                                    requestAudioFocus();
                                    // The first ON_PLAY of an announcement returns to idle and,
                                    // for a History with translations, opens the announce dialog.
                                    if (!isAnnouncement) {
                                        isAnnouncement = true;
                                        setInputState(0);
                                        setProcessingView();
                                        // Reads the current History field, which the speaker
                                        // button and repeatPlay also use for playback.
                                        List<MultiLanguageTranslation> multiLanguageTranslationList = history.getMultiLanguageTranslationList();
                                        if (multiLanguageTranslationList != null && !multiLanguageTranslationList.isEmpty()) {
                                            announceDialogFragment = new AnnounceDialogFragment();
                                            announceDialogFragment.setSrcText(history.getOriginalPhrase());
                                            announceDialogFragment.setMultiLanguageTranslationList(multiLanguageTranslationList);

                                            announceDialogFragment.show(getSupportFragmentManager(), AnnounceDialogFragment.TAG);
                                        }
                                    }
                                }

                                break;
                            case Constants.ON_PLAY_END:
                                // The end of a support column play is ignored for the same reason
                                // as its ON_PLAY.
                                if (isStartPlaySupportColumn) {
                                    return;
                                }

                                releaseAudioFocus();
                                // A nonzero repeat mode ends the announcement after a single play.
                                // Mode 0 repeats: with interval mode on it waits and counts, and
                                // with interval mode off it replays at once.
                                if (settingRepeat != 0) {
                                    setInputState(0);
                                    setProcessingView();

                                    eventBus.post(new OnEndAnnounceEvent());
                                    isAnnouncement = false;
                                } else {
                                    if (SharedPreferencesUtils.getIntervalMode(getApplicationContext())) {
                                        long waitTime = SharedPreferencesUtils.getIntervalTime(getApplicationContext());
                                        // OnWaitRepeatAnnounceEvent is posted only when there is a
                                        // positive wait and the History is multi-language (target
                                        // id 99).
                                        if (waitTime > 0 && history.getToLanguageId() == 99) {
                                            eventBus.post(new OnWaitRepeatAnnounceEvent());
                                        }

                                        // Example with settingRepeatCount 2: after the first end
                                        // repeatCount goes 0 to 1 and it replays; after the second
                                        // it goes to 2 and replays; after the third 2 >= 2 holds,
                                        // so the counter resets and the announcement ends after
                                        // three plays.
                                        if (settingRepeatCount == -1) {
                                            // 回数無制限で繰り返す
                                            repeatHandler.postDelayed(repeatPlay, waitTime);
                                        } else if (repeatCount >= settingRepeatCount) {
                                            repeatCount = 0;
                                            setInputState(0);
                                            setProcessingView();

                                            eventBus.post(new OnEndAnnounceEvent());
                                            isAnnouncement = false;
                                        } else {
                                            // 設定回数まで繰り返す
                                            repeatCount++;
                                            repeatHandler.postDelayed(repeatPlay, waitTime);
                                        }
                                    } else {
                                        setInputState(0);
                                        setProcessingView();

                                        // Without interval mode the History is replayed
                                        // immediately, and this keeps going until playback is
                                        // stopped or an error status arrives.
                                        playHistory(history);
                                    }
                                }
                                break;
                            case Constants.ON_PLAY_ERR:
                                if (repeatHandler != null) {
                                    // A playback error cancels any pending repeat so a failing
                                    // play does not loop.
                                    repeatHandler.removeCallbacks(repeatPlay);
                                    repeatCount = 0;
                                }

                                setInputState(0);
                                setProcessingView();

                                break;
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Throwable e) {
                // 画面停止後に発生した例外は無視する
                if (isResumed) {
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        LogUtils.d(CLASS_NAME, "onCreate", "start");

        super.onCreate(savedInstanceState);

        binding = ActivityAnnounceTimerTranslationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // These containers are dimmed together by setProcessingView while isProcessing() is true.
        alphas = Arrays.asList(
                binding.headerLayout,
                binding.languageSwitchingLayout,
                binding.topButtonGroupLayout,
                binding.mainContent,
                binding.japaneseLanguageSpeakButton,
                binding.japaneseLanguageTextButton,
                binding.footerLayout
        );

        // The touch handler's return value goes back to the system, so returning false on
        // ACTION_DOWN means no further events of that gesture reach the button.
        binding.japaneseLanguageSpeakButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onJapaneseSpeakButtonTouch(event);
            }
        });
        binding.japaneseLanguageTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onJapaneseTextButton();
            }
        });
        binding.footerFixedPhraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFooterFixedPhraseButton();
            }
        });
        binding.footerHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFooterHistoryButton();
            }
        });
        binding.footerFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFooterFavoriteButton();
            }
        });

        binding.translateSpeakerButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onSpeakerButton(event);
            }
        });
        binding.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButton();
            }
        });
        binding.headerModeMicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onModeMicButton();
            }
        });
        binding.headerModeTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onModeTextButton();
            }
        });
        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectButton();
            }
        });

        // Phones are locked to portrait; tablets may rotate, which moveTopButtonGroupJapanese
        // takes into account.
        if (!SCNCommonUtil.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // All DAOs come from one DAOHolder; HistoriesDAO combines the text and image history DAOs.
        holder = new DAOHolder();
        historyDAO = holder.get(HistoryDAO.class);
        historiesDAO = new HistoriesDAO(historyDAO, holder.get(ImageHistoryDAO.class));
        favoriteDAO = holder.get(FavoriteDAO.class);
        textPhraseDAO = holder.get(TextPhraseDAO.class);
        categoryDAO = holder.get(CategoryDAO.class);
        supportPhraseDAO = holder.get(SupportPhraseDAO.class);
        multiLanguageTranslationDAO = holder.get(MultiLanguageTranslationDAO.class);
        eventBus = EventBus.getDefault();
        localeGuide = new LocaleGuide(this);
        lock = new ReentrantLock();
        historyDAO.setContext(getApplicationContext());

        Intent intent = getIntent();
        scheme = (Uri) intent.getParcelableExtra("KEY_LAUNCH_FROM_URL_SCHEME");
        // A position in engineList is the language index used throughout: LanguageEnum.Index()
        // values index into it, and History language ids are positions in it.
        engineList = FacingTranslationUtil.toUnmodifiableStringListByRes(getApplicationContext(), R.array.str_language_entry);

        // The UUID groups this screen's history rows; without the extra a new UUID is generated,
        // so the screen starts with no rows.
        if (intent.hasExtra("HISTORY_UUID")) {
            currentHistoryUUID = intent.getStringExtra("HISTORY_UUID");
        } else {
            currentHistoryUUID = historyDAO.newUUID();
        }
        // Saved now and again in onPause, so the stored UUID matches the screen while it is open.
        SharedPreferencesUtils.setHistoryUUID(this, currentHistoryUUID);

        broadcastManager = LocalBroadcastManager.getInstance(this);
        subscriptionCheck = new SubscriptionCheck(this);

        // If OcspUtil.init fails, err_0168 is shown and setup continues. If checkShowErrorDialog
        // reports a dialog already up, onCreate returns here and skips the rest of the setup
        // below.
        try {
            OcspUtil.init(this);
        } catch (OcspParameterException e) {
            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                return;
            }

            isShowErrorDialog = true;
            mShowErrorDialog = new CommonDialogFragment();
            mShowErrorDialog.show(getSupportFragmentManager(), R.string.err_0168, (DialogInterface dialog, int which) -> {
                isShowErrorDialog = false;
                mShowErrorDialog.dismiss();
                mShowErrorDialog = null;
            }, null, R.string.dialog_button_ok, 0);
        }

        // Starts in speech mode. onResume posts this value sticky, and setDisplayMode applies it
        // to the views.
        displayMode = Mode.MODE_SPEAK;

        // Audio output follows whether external audio is currently connected.
        VoiceTranslationAudioManager.setOutputState(this, ExternalAudioStateReceiver.isConnecting());

        setReadSpeedText(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
        LogUtils.d(CLASS_NAME, "onCreate", "end");
    }

    @Override
    protected void onResume() {

        LogUtils.d(CLASS_NAME, "onResume", "start");

        super.onResume();
        Intent intent;

        // The how-to dialog appears at most once per activity instance, and only while its
        // preference check is still false.
        if (!isAlreadyShowHowToDialog) {

            if (!SharedPreferencesUtils.getAnnounceTimerUseGuideDialogCheck(getApplicationContext())) {
                AnnounceTimerHowToUseDialog dialog = new AnnounceTimerHowToUseDialog();
                dialog.show(getSupportFragmentManager(), "AnnounceTimerHowToUseDialog");

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("翻訳設定画面 - 使い方");

                isAlreadyShowHowToDialog = true;
            }
        }

        // While the phone-call check holds, onResume returns before registering receivers or
        // creating the manager, so isResumed stays false and the receivers ignore input.
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }

        // finish() does not return from onResume, so registration below still runs in this pass.
        if (FacingTranslationUtil.isForeign()) {
            finish();
        }

        // Registered here and unregistered in onPause, which keeps the subscription check paired
        // with the resumed period.
        eventBus.register(subscriptionCheck);

        if (announceDialogFragment != null && announceDialogFragment.getShowsDialog()) {
            announceDialogFragment.dismiss();
        }

        if (mShowConfirmDialog != null && mShowConfirmDialog.getShowsDialog()) {
            mShowConfirmDialog.dismiss();
            mShowConfirmDialog = null;
        }

        //言語切替ボタン、入力切替ボタンの縦横対応
        FacingTranslationUtil.verticalAndHorizontalCorrespondence(getApplicationContext(),
                binding.footerButtonSpeakArea,
                binding.footerButtonTextArea,
                binding.japaneseLanguageSpeakButton,
                binding.japaneseLanguageTextButton);

        // A new PanelHelper is built on each resume; onPause closes it and sets it to null, so the
        // panel buttons check for null.
        panelHelper = new PanelHelper(this, this, currentHistoryUUID, getApplicationContext());
        eventBus.register(this);
        // createManager disconnects any previous manager and connects a new one with its own
        // ConnectionReceiver.
        createManager();

        // Unregistered first so a repeated resume cannot register the same receiver twice.
        broadcastManager.unregisterReceiver(RECEIVED_VOICE_TRANSLATION_RECEIVER);
        broadcastManager.registerReceiver(
                RECEIVED_VOICE_TRANSLATION_RECEIVER,
                getActionFilter(
                        "jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE",
                        "jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED"
                )
        );

        broadcastManager.registerReceiver(
                RECEIVED_TEXT_TRANSLATION_RECEIVER,
                getActionFilter(
                        "jp.co.ixvano.action.CheckServiceKey",
                        "jp.co.ixvano.action.FacingUseTransration",
                        "jp.co.ixvano.action.FacingUseTranslationMultiLanguage",
                        "jp.co.ixvano.action.FacingUseTransrationSupportPhrase",
                        "jp.co.ixvano.action.FacingUseTranslationMultiPhrase",
                        "jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary",
                        "jp.co.ixvano.action.FacingUseTranslationMultiLanguageUnnecessary",
                        "jp.co.ixvano.action.FacingUseContinuousTranslation"
                )
        );

        broadcastManager.registerReceiver(
                RECEIVED_AUDIO_STATUS_RECEIVER,
                getActionFilter(
                        "jp.co.ixvano.action.PlayStatus"
                )
        );

        // Clears a busy state left over from before the pause so the buttons respond again.
        if (inputState != 0) {
            setInputState(0);
            setProcessingView();
        }

        // isResumed is set only after the receivers and manager exist; the receivers and
        // repeatPlay check it before acting.
        isResumed = true;

        // Repeat settings are read again on each resume, so changes made elsewhere take effect
        // here; the repeat counter restarts.
        settingRepeat = SharedPreferencesUtils.getRepeatMode(getApplicationContext());
        settingRepeatCount = SharedPreferencesUtils.getIntervalCount(getApplicationContext());
        repeatCount = 0;

        // Posting sticky routes the mode through setDisplayMode, which now runs because this
        // activity was registered on the bus above.
        eventBus.postSticky(displayMode);

        com.ixvano.android.voicetranslation.database.Result<History> history = historyDAO.findByCardTypeAndUUID(
                3,
                currentHistoryUUID,
                3L);
        // With existing rows, the list is posted with the notification flag set, and the screen is
        // tracked as already translated.
        if (!history.isEmpty()) {
            eventBus.postSticky(new OnUpdateHistoryEvent(history.getResults(), true));
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("翻訳設定画面 - 翻訳後");
        } else {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("翻訳設定画面 - 翻訳前");
        }

        intent = getIntent();
        boolean serviceCheck = false;
        // The flag is cleared on the intent after one use, so later resumes skip both the network
        // check and the support phrase start below.
        if (intent.getBooleanExtra("CHECK_CONNECTION", false)) {
            intent.putExtra("CHECK_CONNECTION", false);
            serviceCheck = checkNetwork();
        }
        Parcelable parcelable = getIntent().getParcelableExtra("TRANSLATION_SUPPORT_PHRASE");
        // The support phrase passed in the intent is translated only when the network check
        // succeeded.
        if (serviceCheck && parcelable != null) {
            SupportPhraseInputInfo inputInfo = (SupportPhraseInputInfo)Parcels.unwrap(parcelable);

            if (inputInfo != null) {
                // Posted to a Handler so the translation starts after onResume returns, on a later
                // turn of the main thread.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        supportPhraseTranslation(inputInfo);
                    }
                });
            }
        }
        LogUtils.d(CLASS_NAME, "onResume", "end");
    }

    @Override
    protected void onPause() {
        LogUtils.d(CLASS_NAME, "onPause", "start");
        super.onPause();

        // Drops the keep-screen-on flag so the screen can sleep while this activity is not in
        // front.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            lock.lock();
            // isResumed becomes false first, under the lock, so any receiver that takes the lock
            // afterwards sees the paused state and returns.
            isResumed = false;
            repeat = false;
            isInAnimation = false;
            releaseAudioFocus();

            broadcastManager.unregisterReceiver(RECEIVED_VOICE_TRANSLATION_RECEIVER);
            broadcastManager.unregisterReceiver(RECEIVED_TEXT_TRANSLATION_RECEIVER);
            broadcastManager.unregisterReceiver(RECEIVED_AUDIO_STATUS_RECEIVER);
            // stopPlayVoice cancels a pending repeatPlay and stops the manager's voice; the
            // announcement flag is cleared with it.
            stopPlayVoice();
            isAnnouncement = false;
            // An active recording is ended rather than left open while paused.
            if (2 == inputState) {
                modeUpdate = false;
                stopSpeakTranslation();
            }
            eventBus.unregister(this);

            // The manager is disconnected and nulled only when it reports a connection; otherwise
            // it stays, and the next createManager disconnects it.
            if (manager != null) {
                if (manager.isConnected()) {
                    manager.disconnect();
                    manager = null;
                }
            }
            if (inputState != 0) {
                setInputState(0);
                setProcessingView();
            }

            // Closes any phrase download progress dialog so it does not stay behind after the
            // pause.
            enableDLProcessing(false);
            eventBus.unregister(subscriptionCheck);
        } finally {
            lock.unlock();
        }

        // The panel is closed after the lock is released; panel code does not run while the lock
        // is held.
        if (panelHelper != null) {
            panelHelper.close();
            panelHelper = null;
        }
        // 現在聞いている翻訳履歴IDをSharedPreferencesに格納
        SharedPreferencesUtils.setHistoryUUID(this, currentHistoryUUID);
        LogUtils.d(CLASS_NAME, "onPause", "end");
    }

    @Override
    public void onBackPressed() {
        // GA
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent("アナウンス機能", "戻る", "button_tap");
        // GA

        if ((supportPhraseDialog != null) && supportPhraseDialog.isShowing()) {
            // If the dialog handles back itself, nothing else happens; otherwise the dialog is
            // dismissed and cleared.
            if (supportPhraseDialog.onBackPressed()) {
                return;
            }
            supportPhraseDialog.dismiss();
            supportPhraseDialog = null;
            return;
        }

        if (panelHelper != null && panelHelper.isOpenPanel()) {
            panelHelper.closePanel();
            return;
        }
        // ここでアニメーションのカウント関連をリセットする
        SharedPreferencesUtils.resetJapaneseSpeechAnimationCnt(this);
        SharedPreferencesUtils.resetForeignSpeechAnimationCnt(this);
        // back() asks for confirmation only when a History is selected.
        back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful phrase search is handled; a cancelled search changes nothing.
        if (requestCode == REQUEST_CODE_SEARCH_PHRASE && resultCode == RESULT_OK) {
            // The work runs on a later turn of the main thread instead of inside onActivityResult.
            new Handler().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (data != null) {
                                Parcelable parcelable = data.getParcelableExtra("MULTI_TRANSLATION_PHRASE");
                                Parcelable retranslation = data.getParcelableExtra("RE_TRANSLATION_PHRASE");
                                // A phrase result wins over a retranslation result when both are
                                // present.
                                if (parcelable != null) {
                                    TextPhrase phrase = Parcels.unwrap(parcelable);
                                    if (phrase != null) {
                                        if (panelHelper != null && panelHelper.isOpenPanel()) {
                                            panelHelper.closePanel();
                                        }
                                        multiLanguageTranslationPhrase(phrase);
                                        return;
                                    }
                                } else if (retranslation != null) {
                                    History history = Parcels.unwrap(retranslation);
                                    if (history != null) {
                                        if (panelHelper != null && panelHelper.isOpenPanel()) {
                                            panelHelper.closePanel();
                                        }
                                        // In reading mode 0, isStartPlayHistory makes the History
                                        // produced by this retranslation play once setHistory
                                        // receives it.
                                        if (SharedPreferencesUtils.getReadingMode(getApplicationContext()) == 0) {
                                            isStartPlayHistory = true;
                                        }
                                        multiLanguageTranslation(history.getOriginalPhrase());
                                        return;
                                    }
                                }
                            }
                            // With no usable extra, the list is refreshed and, in reading mode 0,
                            // the current History is played.
                            update(true, true);
                            if (SharedPreferencesUtils.getReadingMode(getApplicationContext()) == 0) {
                                playHistory(history);
                            }
                        }
                    });
        }
    }

    /**
     * @param event
     * @return
     */
    private boolean onJapaneseSpeakButtonTouch(MotionEvent event) {
        // マイク権限を確認、ない場合はfalse
        if (!checkSpeakPermission()) {
            // Without permission, PermissionActivity has been started and false tells the system
            // this gesture is not handled.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 押下時
                japaneseLanguageSpeakButtonMode = 1;
                // Focus is requested before recording so other audio is told to stop.
                requestAudioFocus();
                startJapaneseLanguageSpeakButton();
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like a release so an interrupted gesture does not leave the
            // long-touch timer running.
            case MotionEvent.ACTION_CANCEL:
                endJapaneseLanguageSpeakButton();
                break;
            default:
                break;
        }
        return true;
    }

    private void onJapaneseTextButton() {

        // 通信チェック
        int errorId = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        // The checks run in order (network, free storage, busy state); each failure stops before
        // the input dialog opens.
        if (errorId != -1) {
            showErrorDialog(errorId);
            return;
        }
        // 空き容量チェック
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            String messageCode;
            // The tracking code depends on whether this UUID already has history rows.
            if (historyDAO.getCountByCardType(3, currentHistoryUUID) == 0) {
                messageCode = "M0610-1";
            } else {
                messageCode = "M0620-5";
            }
            showErrorDialog(R.string.err_msg_insufficient_storage, messageCode);
            return;
        }

        if (isProcessing()) {
            return;
        }
        stopPlayVoice();

        // State 6 marks the input dialog as open. It counts as processing, so other buttons do
        // nothing until the dialog is dismissed or a result arrives.
        setInputState(6);
        setProcessingView();
        // Input source 0 makes judgeDsrError report FIRST engine failures.
        inputFrom = 0;
        openInputDialog();
        // GA
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent("アナウンス機能", "テキスト（翻訳設定）");
        // GA
        // Adjust
        AdjustAnalytics.trackEvent("yr7of0");
        // Adjust
    }

    /**
     * フッターの定型文ボタンの処理<br>
     * Activityの状態と進捗状況で処理の可否を決める。
     */
    private void onFooterFixedPhraseButton() {

        // The phrase panel needs checkUsePhrase to return 1; any other result ignores the tap.
        if (SubscriptionUtils.checkUsePhrase(this) != 1) {
            return;
        }

        if (isProcessing()) {
            return;
        }
        if (panelHelper == null) {
            return;
        }
        stopPlayVoice();
        // 最終のモードを問わずモードリセットする
        inputState = 0;
        setProcessingView();

        // 定型文更新中でなければ定型文パネルを開く
        if (!checkPhraseBooks()) {
            panelHelper.openFixedPhrasePanel(
                    Constants.PhrasePanelType.NORMAL, LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
        }
        // GA
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent("アナウンス機能", "定型文（翻訳設定）", "button_tap");
        // GA
        // Adjust
        AdjustAnalytics.trackEvent("d36otz");
        // Adjust
    }

    /**
     * フッターの履歴ボタンの処理<br>
     */
    private void onFooterHistoryButton() {
        // No subscription check is made here; setDisplayMode disables this button when
        // checkUseHistoryFacing does not return 1.
        if (isProcessing()) {
            return;
        }
        if (panelHelper == null) {
            return;
        }
        stopPlayVoice();
        // 最終のモードを問わずモードリセットする
        inputState = 0;
        setProcessingView();
        panelHelper.openHistoryPanel();
        // GA
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent("アナウンス機能", "履歴（翻訳設定）");
        // GA
    }

    /** フッターのお気に入りボタンの処理<br> */
    private void onFooterFavoriteButton() {

        if (SubscriptionUtils.checkUseFavorite(this) != 1) {
            return;
        }

        if (isProcessing()) {
            return;
        }
        if (panelHelper == null) {
            return;
        }
        stopPlayVoice();
        // 最終のモードを問わずモードリセットする
        inputState = 0;
        setProcessingView();

        // GA
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent("アナウンス機能", "お気に入り（翻訳設定）", "button_tap");
        // GA

        // お気に入り登録されているものがない場合
        if (favoriteDAO.getCount() == 0) {
            CommonDialogFragment fragment = new CommonDialogFragment();
            fragment.show(
                    getSupportFragmentManager(),
                    R.string.favorite_panel_error_favorite_is_empty,
                    CommonDialogFragment.EMPTY_LISTENER,
                    null,
                    R.string.dialog_button_ok,
                    0);
            return;
        }

        panelHelper.openFavoritePanel(
                Constants.PhrasePanelType.NORMAL, LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
    }

    /**
     * @param event
     * @return
     */
    private boolean onSpeakerButton(MotionEvent event) {
        // 端末の空き容量チェック
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            // エラーダイアログへ「空き容量不足」の旨を表示
            String messageCode = displayMode == Mode.MODE_SPEAK ? "M0522-1" : "M0620-1";
            showErrorDialog(R.string.err_msg_insufficient_storage, messageCode);
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // In state 5 a press stops the repeat playback instead of starting a new one.
                if (inputState == 5) {
                    // 繰り返し再生中の場合
                    repeat = false;
                    stopPlayVoice();

                    setInputState(0);
                    setProcessingView();

                } else {
                    // 音声の再生開始
                    if (history == null) {
                        // Returning true without a History still consumes the gesture, so its
                        // ACTION_UP arrives here.
                        return true;
                    }
                    if (isProcessing()) {
                        // 何かしらの翻訳の通信処理が実行中の場合は再生しない
                        return true;
                    }
                    // repeat stays true while the button is held and is reset by ACTION_UP.
                    repeat = true;
                    playHistory(history);
                    // GA
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                            .trackEvent("アナウンス機能", "スピーカー（翻訳設定）", "button_tap");
                    // GA
                }
                break;
            case MotionEvent.ACTION_UP:
                repeat = false;
                return false;
            default:
                return false;
        }
        return true;
    }

    /** 戻るボタンの処理 */
    private void onBackButton() {
        // Unlike the system back key, the header back button does nothing while processing.
        if (isProcessing()) {
            return;
        }
        // ここでアニメーションのカウント関連をリセットする
        SharedPreferencesUtils.resetJapaneseSpeechAnimationCnt(this);
        SharedPreferencesUtils.resetForeignSpeechAnimationCnt(this);
        back();
    }

    /** 編集モードボタン(マイク)の処理 */
    private void onModeMicButton() {

        if (isProcessing()) {
            // 進行状況の判定
            return;
        }
        if (displayMode == Mode.MODE_SPEAK) {
            return;
        }
        // GA
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent("アナウンス機能", "音声入力モード", "button_tap");
        // GA
        stopPlayVoice();
        setInputState(0);
        // Switching to speech mode rebuilds the manager so recording starts from a fresh
        // connection; switching to text mode keeps the current one.
        createManager();
        setProcessingView();
        // The sticky Mode is applied by setDisplayMode, which also saves it and updates
        // this.displayMode.
        eventBus.postSticky(Mode.MODE_SPEAK);
    }

    /** 編集モードボタン(テキスト入力)の処理 */
    private void onModeTextButton() {

        if (isProcessing()) {
            // 進行状況の判定
            return;
        }
        if (displayMode == Mode.MODE_TEXT) {
            return;
        }
        // GA
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "テキスト入力モード");
        // GA
        stopPlayVoice();

        setInputState(0);
        setProcessingView();
        eventBus.postSticky(Mode.MODE_TEXT);
    }

    /** 選択完了ボタンの処理 */
    private void onSelectButton() {
        // GA
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "選択（翻訳設定）");
        // GA
        if (!FacingTranslationUtil.hasAudioOrDownload(getApplicationContext(), history)) {
            LogUtils.d(CLASS_NAME, "onSelectButton", "audio not found");
            // 音声が未ダウンロードの場合
            // 通信チェック
            int errorId = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
            if (errorId != -1) {
                showErrorDialog(errorId);
                return;
            }
            downloadVoice(history);
            return;
        }
        // Posted sticky so the calling screen receives the chosen History after this activity has
        // finished.
        eventBus.postSticky(new OnAnnounceTimerTranslationSelectEvent(history));

        finish();
    }

    // *****************************************************************************************
    // * OnPhraseClickListener Method start *
    // *****************************************************************************************
    /**
     * 定型文をタップ TapListener<br>
     *
     * @param textPhrase 定型文オブジェクト
     * @param hist 履歴
     */
    @Override
    public void onCommonPhraseClicked(TextPhrase textPhrase, History hist) {
        // A phrase with fill-in support opens SupportPhraseDialog, centred over the main content,
        // replacing any dialog already shown.
        if (textPhrase.hasCompletionSupport()) {
            if (supportPhraseDialog != null && supportPhraseDialog.isShowing()) {
                supportPhraseDialog.dismiss();
            }
            //単語補完に必須情報を付与して渡す
            supportPhraseDialog = new SupportPhraseDialog(
                    this,
                    textPhrase,
                    currentHistoryUUID,
                    "定型文パネル（通常定型文タブ）",
                    Constants.PhrasePanelType.ANNOUNCE,
                    LanguageEnum.LANG_JP,
                    LanguageEnum.LANG_MULTI
            );
            supportPhraseDialog.showAtLocation(binding.mainContent, Gravity.CENTER, 0, 0);
        } else {
            // Otherwise the history list is refreshed, and in reading mode 0 the History passed by
            // the panel is played.
            update(true, true);

            // 会話補助回答ボタンを制御するためにデータを受け渡す
            if (textPhrase.hasAssistAnswerSupport()) {
                eventBus.postSticky(new OnCheckAssistAnswerEvent(textPhrase));
            }
            // The result is not used; checkNetwork only shows err_0169 for two specific network
            // errors.
            checkNetwork();
            if (SharedPreferencesUtils.getReadingMode(this) == 0) {
                playHistory(hist);
            }
        }
    }

    /**
     * 要翻訳定型文をタップ NeedTranslatePhraseClickListener<br>
     *
     * @param textPhrase 定型文オブジェクト
     * @param hist 履歴
     */
    @Override
    public void onNeedTranslatePhraseClicked(TextPhrase textPhrase, History hist) {
        if (panelHelper != null && panelHelper.isOpenPanel()) {
            panelHelper.closePanel();
        }
        // The phrase's original text is translated into every announce language, like typed text.
        multiLanguageTranslation(hist.getOriginalPhrase());
    }

    /**
     * 要多言語翻訳定型文をタップ MultiTranslateCommonPhraseClicked<br>
     *
     * @param textPhrase 定型文
     */
    @Override
    public void onMultiTranslateCommonPhraseClicked(TextPhrase textPhrase) {
        if (panelHelper != null && panelHelper.isOpenPanel()) {
            panelHelper.closePanel();
        }
        // Each announce language request carries the phrase's own title for that language, which
        // is used if the service reports no translation is needed.
        multiLanguageTranslationPhrase(textPhrase);
    }

    /**
     * ダウンロードデータタップ DownloadDataClickedListener<br>
     *
     * @param downloadData 単語補完ダウンロードデータ （不使用）
     * @param hist 履歴
     */
    @Override
    public void onDownloadDataClicked(DownloadData downloadData, History hist) {
        update(true, true);
        // Multi-language histories (target 99) are not played automatically from download data.
        if (SharedPreferencesUtils.getReadingMode(this) == 0
                && hist.getToLanguageId().intValue() != 99) {
            playHistory(hist);
        }
    }

    /**
     * お気に入りテキスト定型文をタップ FavoriteTextPhraseClickedListener<br>
     *
     * @param favorite 選択されたお気に入りオブジェクト
     * @param hist 選択された履歴オブジェクト （不使用）
     */
    @Override
    public void onFavoriteTextPhraseClicked(Favorite favorite, History hist) {
        String text;
        TextPhrase textPhrase = favorite.getTextPhrase();
        if (textPhrase != null && textPhrase.hasCompletionSupport()) {
            if (supportPhraseDialog != null && supportPhraseDialog.isShowing()) {
                supportPhraseDialog.dismiss();
            }
            supportPhraseDialog = new SupportPhraseDialog(
                    this,
                    textPhrase,
                    currentHistoryUUID,
                    "定型文パネル（お気に入りタブ）",
                    Constants.PhrasePanelType.ANNOUNCE,
                    LanguageEnum.LANG_JP,
                    LanguageEnum.LANG_MULTI
            );
            supportPhraseDialog.showAtLocation(binding.mainContent, Gravity.CENTER, 0, 0);
        } else {
            if (panelHelper != null && panelHelper.isOpenPanel()) {
                panelHelper.closePanel();
            }

            // 会話補助回答ボタンを制御するためにデータを受け渡す
            if (textPhrase != null) {
                if (textPhrase.hasAssistAnswerSupport()) {
                    EventBus.getDefault().postSticky(new OnCheckAssistAnswerEvent(textPhrase));
                }
            }

            History history = favorite.getHistory();
            // history==nullの場合はお気に入りから履歴を作成する
            if (history == null) {
                // Builds a History from the favorite's own fields when none is attached, only to
                // take its original phrase for translation.
                history = createHistory(favorite);
            }
            text = history.getOriginalPhrase();
            multiLanguageTranslation(text);
            // Called after the translation has started; it only shows a dialog for two network
            // error codes.
            checkNetwork();
        }
    }

    /**
     * お気に入り要翻訳定型文をタップ FavoriteNeedTranslatePhraseClickedListener<br>
     *
     * @param favorite
     * @param hist
     */
    @Override
    public void onFavoriteNeedTranslatePhraseClicked(Favorite favorite, History hist) {
        if (panelHelper != null && panelHelper.isOpenPanel()) {
            panelHelper.closePanel();
        }
        multiLanguageTranslation(hist.getOriginalPhrase());
    }

    /**
     * お気に入り要多言語翻訳定型文をタップ FavoriteNeedMultiTranslatePhraseClickedListener<br>
     *
     * @param favorite
     */
    @Override
    public void onFavoriteNeedMultiTranslatePhraseClicked(Favorite favorite) {
        if (panelHelper != null && panelHelper.isOpenPanel()) {
            panelHelper.closePanel();
        }
        multiLanguageTranslationPhrase(favorite.getTextPhrase());
    }

    /**
     * お気に入り画像翻訳定型文をタップ FavoriteImagePhraseClickedListener<br>
     *
     * @param favorite
     * @param history 画像翻訳履歴
     */
    @Override
    public void onFavoriteImagePhraseClicked(Favorite favorite, ImageHistory history) {
        if (panelHelper != null && panelHelper.isOpenPanel()) {
            panelHelper.closePanel();
        }
        // Image favorites open ImageRecognitionActivity with the image history id instead of being
        // translated here.
        Intent intent = new Intent(this, ImageRecognitionActivity.class);
        intent.putExtra("ImageHistoriesId", history.getImageHistoryId());
        startActivity(intent);
    }

    @Override
    public void onErrorDialog(FixedPhraseCheckResultData data, boolean isError) {

        LogUtils.d(CLASS_NAME, "onErrorDialog", "start");
        // Code "00005" is handled as a service key error: the progress dialog closes and the
        // two-step key deletion dialog opens.
        if ("00005".equals(data.getCode())) {
            // サービスキーErrorを受信
            enableDLProcessing(false);
            showServiceKeyErrorFromCheckResult();
            return;
        }
        // サービスキー以外のエラーを受信
        if (isError) {
            // Error type -2 is a communication failure and -1 a server error; other types show
            // nothing.
            switch (data.getErrorType()) {
                case -2:
                    // 通信エラー
                    showErrorDialog(R.string.errorMsg_download_fixed_phrase_connect_failed);
                    break;
                case -1:
                    // サーバからのエラー
                    showErrorDialog(R.string.errorMsg_download_fixed_phrase_server_error);
                    break;
                default:
                    break;
            }
        }
        // The phrase panel opens after an error so the phrases already stored can still be used.
        if (panelHelper != null && !panelHelper.isOpenPanel()) {
            panelHelper.openFixedPhrasePanel(
                    Constants.PhrasePanelType.NORMAL, LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
        }
        // エラー時は常に処理可状態にする
        enableDLProcessing(false);
    }

    /**
     * Same contract as ConsumerPhraseUpdateTask: params[0] is the activity, params[1] the check
     * result, and the business update call is posted to the main thread.
     */
    private static class BusinessPhraseUpdateTask extends AsyncTask<Object, Void, Void> {

        /**
         * runOnUiThread posts the update, so doInBackground returns at once while the zip
         * expansion and Realm writes of updateCSVPhraseFromBusinessDL run on the UI thread.
         */
        @Override
        protected Void doInBackground(Object... params) {
            // The argument order must match execute(this, data): the activity comes first, then
            // the check result. The update runs on the main thread.
            AnnounceTimerTranslationActivity activity = (AnnounceTimerTranslationActivity) params[0];
            FixedPhraseCheckResultData data = (FixedPhraseCheckResultData) params[1];
            activity.runOnUiThread(() -> activity.updateCSVPhraseFromBusinessDL(data));
            return null;
        }
    }

    /**
     * Being static, this task holds no implicit reference to the activity. params[0] must be the
     * AnnounceTimerTranslationActivity and params[1] the FixedPhraseCheckResultData, or the casts
     * throw ClassCastException. The update call is posted to the main thread.
     */
    private static class ConsumerPhraseUpdateTask extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... params) {
            AnnounceTimerTranslationActivity activity = (AnnounceTimerTranslationActivity) params[0];
            FixedPhraseCheckResultData data = (FixedPhraseCheckResultData) params[1];
            activity.runOnUiThread(() -> activity.updateCSVPhraseFromConsumerDL(data));
            return null;
        }
    }

    /**
     * FixedPhraseVersionCheck reports a business phrase download here; the import is posted to the
     * UI thread through a static task holding this activity as its first parameter.
     */
    @Override
    public void onBusinessDLSuccessDialog(FixedPhraseCheckResultData data) {
        LogUtils.d(CLASS_NAME, "onBusinessDLSuccessDialog", "start");
        BusinessPhraseUpdateTask task = new BusinessPhraseUpdateTask();
        task.execute(this, data);
    }

    /**
     * Same route as the business download, ending in updateCSVPhraseFromConsumerDL.
     */
    @Override
    public void onConsumerDLSuccessDialog(FixedPhraseCheckResultData data) {
        LogUtils.d(CLASS_NAME, "onConsumerDLSuccessDialog", "start");
        ConsumerPhraseUpdateTask task = new ConsumerPhraseUpdateTask();
        task.execute(this, data);
    }

    @Override
    public void onCloseButtonClicked() {
        if ((panelHelper != null) && panelHelper.isOpenPanel()) {
            panelHelper.closePanel();
        }
    }

    /**
     * The search result comes back in onActivityResult under REQUEST_CODE_SEARCH_PHRASE, carrying
     * this screen's UUID and its own class name as the source.
     */
    @Override
    public void onSearchButtonClicked() {
        Intent intent = new Intent(AnnounceTimerTranslationActivity.this, SearchTextPhraseActivity.class);
        intent.putExtra("KEY_HISTORY_UUID", currentHistoryUUID);
        intent.putExtra("TRANSITION_SOURCE_ACTIVITY",
                "AnnounceTimerTranslationActivity");
        startActivityForResult(intent, REQUEST_CODE_SEARCH_PHRASE);
    }

    /**
     * モード変更イベント
     *
     * @param displayMode the display mode to set
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setDisplayMode(Mode displayMode) {

        // A mode change ends the toggle animation period.
        isInAnimation = false;

        // The sticky Mode is removed once applied; otherwise each onResume registration would
        // deliver it again.
        eventBus.removeStickyEvent(displayMode);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With no rows for this UUID the empty fragment for the mode is shown; otherwise the
        // history list is added, but only if it is not already there, so its state is kept.
        long count = historyDAO.getCountByCardType(3, currentHistoryUUID);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.mainContent.getLayoutParams();
        switch (displayMode) {
            case MODE_SPEAK:
                if (count == 0) {
                    checkAndUpdateHistoryButtons();
                    transaction.replace(R.id.main_content, EmptySpeakTranslationFragment.newInstance(LanguageEnum.LANG_MULTI.Locale()));
                } else {
                    if (!(fragmentManager.findFragmentById(R.id.main_content) instanceof FacingHistoryTranslationFragment)) {
                        checkAndUpdateHistoryButtons();
                        transaction.replace(R.id.main_content, new FacingHistoryTranslationFragment());
                    }
                }
                // 他言語画面設定
                binding.languageSwitchingRightText.setVisibility(View.VISIBLE);
                binding.footerButtonSpeakArea.setVisibility(View.VISIBLE);
                binding.footerButtonTextArea.setVisibility(View.GONE);
                // フッター領域設定
                binding.footerFavoriteButton.setEnabled(true);
                binding.footerHistoryButton.setEnabled(true);
                binding.footerFixedPhraseButton.setEnabled(true);
                // All three footer buttons are enabled first, then each is disabled when its
                // subscription check does not return 1.
                if (SubscriptionUtils.checkUseFavorite(this) != 1) {
                    binding.footerFavoriteButton.setEnabled(false);
                }
                if (SubscriptionUtils.checkUseHistoryFacing(this) != 1) {
                    binding.footerHistoryButton.setEnabled(false);
                }
                if (SubscriptionUtils.checkUsePhrase(this) != 1) {
                    binding.footerFixedPhraseButton.setEnabled(false);
                }
                // 発声ボタン画像設定
                binding.foreignLanguageSpeakButtonImage.setImageResource(R.drawable.translate_translation_mic);
                changeButtonFieldLayout();
                // ヘッダー領域設定
                binding.headerModeMicButton.setImageResource(R.drawable.header_mode_mic_selected);
                binding.headerModeTextButton.setImageResource(R.drawable.header_mode_text_unselected);
                binding.operationSuggestiveText.setTextColor(getResources().getColor(R.color.common_red, null));
                // 上段ボタンレイアウト
                binding.topButtonGroupLayout.setVisibility(View.VISIBLE);
                params.setMargins(0, (int) getResources().getDimension(R.dimen.size_56dp), 0, 0);
                binding.mainContent.setLayoutParams(params);
                break;
            case MODE_TEXT:
                // Switching to text mode during recording ends recognition; modeUpdate marks that
                // the stop came from a mode change.
                if (inputState == 2) {
                    // 発声翻訳動作中
                    modeUpdate = true;
                    stopSpeakTranslation();
                }
                if (count == 0) {
                    checkAndUpdateHistoryButtons();
                    transaction.replace(R.id.main_content, EmptyTextTranslationFragment.newInstance(LanguageEnum.LANG_MULTI.Locale()));
                } else {
                    if (!(fragmentManager.findFragmentById(R.id.main_content) instanceof FacingHistoryTranslationFragment)) {
                        checkAndUpdateHistoryButtons();
                        transaction.replace(R.id.main_content, new FacingHistoryTranslationFragment());
                    }
                }
                // 他言語画面設定
                binding.languageSwitchingRightText.setVisibility(View.VISIBLE);
                binding.footerButtonSpeakArea.setVisibility(View.GONE);
                binding.footerButtonTextArea.setVisibility(View.VISIBLE);
                // フッター領域設定
                binding.footerFavoriteButton.setEnabled(true);
                binding.footerHistoryButton.setEnabled(true);
                binding.footerFixedPhraseButton.setEnabled(true);
                if (SubscriptionUtils.checkUseFavorite(this) != 1) {
                    binding.footerFavoriteButton.setEnabled(false);
                }
                if (SubscriptionUtils.checkUseHistoryFacing(this) != 1) {
                    binding.footerHistoryButton.setEnabled(false);
                }
                if (SubscriptionUtils.checkUsePhrase(this) != 1) {
                    binding.footerFixedPhraseButton.setEnabled(false);
                }
                // ヘッダー領域設定
                binding.headerModeMicButton.setImageResource(R.drawable.header_mode_mic_unselected);
                binding.headerModeTextButton.setImageResource(R.drawable.header_mode_text_selected);
                binding.operationSuggestiveText.setTextColor(getResources().getColor(R.color.common_red, null));

                // 上段ボタンレイアウト
                binding.topButtonGroupLayout.setVisibility(View.VISIBLE);
                params.setMargins(0, (int) getResources().getDimension(R.dimen.size_56dp), 0, 0);
                binding.mainContent.setLayoutParams(params);
                break;
            default:
        }
        // The transaction is committed even when nothing was replaced.
        transaction.commit();

        /* 最終モードを保持 */
        FacingTranslationUtil.saveMode(this, displayMode.getId());
        this.displayMode = displayMode;
    }

    /**
     * 複数言語同時翻訳完了イベント
     *
     * @param event 複数言語翻訳結果イベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiLanguageTranslationCompleteEvent(OnMultiLanguageTranslationCompleteEvent event) {
        LogUtils.d(CLASS_NAME, "onMultiLanguageTranslationCompleteEvent",
                String.valueOf(multiTranslationResults));
        // 処理終了の場合、結果があればDB登録する
        if (multiTranslationResults != null && !multiTranslationResults.isEmpty()) {
            History history = historyDAO.newInstance(currentHistoryUUID);
            // Row ids are consecutive from nextMultiLanguageTranslationId; for example, a next id
            // of 40 with three results gives 40, 41 and 42.
            long id = historyDAO.nextMultiLanguageTranslationId();

            for (MultiLanguageTranslationResultInfo result : multiTranslationResults) {
                List<MessageBean> message = result.getMessages();
                MultiLanguageTranslation mlt = multiLanguageTranslationDAO.newInstance(id);
                // Message 0 supplies the id and message 1 the translated text of each language
                // row.
                mlt.setMsgId(message.get(0).getMsgid());
                mlt.setToLanguageId(result.getToLanguageId());
                mlt.setTranslatedPhrase(message.get(1).getMsgtext());
                history.addMultiLanguageTranslationList(mlt);
                id++;
            }

            LogUtils.d(CLASS_NAME, "onMultiLanguageTranslationCompleteEvent", history.toString());

            history.setMsgId(postedMsgId);
            // The source language and original text come from the first result; results keep the
            // order in which the responses arrived.
            int fromLang = multiTranslationResults.get(0).getFromLanguageId();
            history.setFromLanguageId(fromLang);
            // Target 99 marks a multi-language History; the audio receiver and
            // onDownloadDataClicked check for it.
            history.setToLanguageId(99);
            history.setOriginalPhrase(multiTranslationResults.get(0).getMessages().get(0).getMsgtext());
            history.setTranslatedPhrase("");
            history.setReTranslatedPhrase("");
            history.setRegDate(new Date());
            history.setCardType(3);
            history.setFavoriteId(-1L);
            history.setUndoFlg(0);
            historyDAO.insert(history);

            // The list is cleared and set to null, so a duplicate completion event stores nothing;
            // the next run creates a new list.
            multiTranslationResults.clear();
            multiTranslationResults = null;

            // 空画面表示中の場合は履歴画面に切り替える
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_content);
            if (currentFragment instanceof EmptySpeakTranslationFragment || currentFragment instanceof EmptyTextTranslationFragment) {
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new FacingHistoryTranslationFragment()).commit();
            }

            setInputState(0);
            setProcessingView();

            // Reloads this UUID's rows so the stored History becomes current and the list fragment
            // updates.
            Result<History> results = historyDAO.findByCardTypeAndUUID(3,
                    currentHistoryUUID,
                    3L);
            // Set the latest history item (the first, newest first) as the current history.
            setHistory(results.get(0));
            // Trigger the OnUpdateHistoryEvent for the FacingHistoryTranslationFragment to update
            // its list.
            eventBus.postSticky(new OnUpdateHistoryEvent(results.getResults()));
        }
    }

    /**
     * 複数言語同時翻訳完了イベント（アナウンス言語リスト順に登録）
     *
     * @param event 複数言語翻訳結果イベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiLanguageSupportTranslationCompleteEvent(OnMultiLanguageSupportTranslationCompleteEvent event) {
        // Unlike the plain completion handler, rows are stored in the order of the configured
        // announce languages, matched by target id. For example, with the list [3, 1] and results
        // for 1 then 3, row 3 is stored first. Results whose id is not in the list are not stored.
        LogUtils.d(CLASS_NAME, "onMultiLanguageTranslationCompleteEvent",
                String.valueOf(multiTranslationResults));
        // 処理終了の場合、結果があればDB登録する
        if (multiTranslationResults != null && !multiTranslationResults.isEmpty()) {
            History history = historyDAO.newInstance(currentHistoryUUID);
            long id = historyDAO.nextMultiLanguageTranslationId();

            List<Integer> langList = SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext());
            for (int lid : langList) {
                for (MultiLanguageTranslationResultInfo result : multiTranslationResults) {
                    if (lid == result.getToLanguageId()) {
                        List<MessageBean> message = result.getMessages();
                        MultiLanguageTranslation mlt = multiLanguageTranslationDAO.newInstance(id);
                        mlt.setMsgId(message.get(0).getMsgid());
                        mlt.setToLanguageId(result.getToLanguageId());
                        mlt.setTranslatedPhrase(message.get(1).getMsgtext());
                        history.addMultiLanguageTranslationList(mlt);
                        id++;
                    }
                }
            }

            LogUtils.d(CLASS_NAME, "onMultiLanguageTranslationCompleteEvent", history.toString());

            history.setMsgId(postedMsgId);
            // Source language and original text are taken from the first result collected, not
            // from the first stored row.
            int fromLang = multiTranslationResults.get(0).getFromLanguageId();
            history.setFromLanguageId(fromLang);
            history.setToLanguageId(99);
            history.setOriginalPhrase(multiTranslationResults.get(0).getMessages().get(0).getMsgtext());
            history.setTranslatedPhrase("");
            history.setReTranslatedPhrase("");
            history.setRegDate(new Date());
            history.setCardType(3);
            history.setFavoriteId(-1L);
            history.setUndoFlg(0);
            historyDAO.insert(history);

            multiTranslationResults.clear();
            multiTranslationResults = null;

            // 空画面表示中の場合は履歴画面に切り替える
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_content);
            if (currentFragment instanceof EmptySpeakTranslationFragment || currentFragment instanceof EmptyTextTranslationFragment) {
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new FacingHistoryTranslationFragment()).commit();
            }

            setInputState(0);
            setProcessingView();

            Result<History> results = historyDAO.findByCardTypeAndUUID(3,
                    currentHistoryUUID,
                    3L);
            // Set the latest history item (the first, newest first) as the current history.
            setHistory(results.get(0));
            // Trigger the OnUpdateHistoryEvent for the FacingHistoryTranslationFragment to update
            // its list.
            eventBus.postSticky(new OnUpdateHistoryEvent(results.getResults()));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSelectPageEvent(OnSelectPageEvent event) {
        // History is updated with the appropriate History
        long id = event.getHistoryId();
        // ThreadMode.POSTING runs on the poster's thread; the found History becomes current and
        // the select button is enabled if it is not null.
        setHistory(historyDAO.findBy(id));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSelectPageEvent(OnPageScrollStateChangeEvent event) {
        // History is updated with the appropriate History
        // ページスクロールで発声画面リセットを行う
        // 音声再生を停止する
        stopPlayVoice();
        inputState = 0;
        setProcessingView();

        long id = event.getHistoryId();
        setHistory(historyDAO.findBy(id));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEditSourceEvent(OnEditSourceEvent event) {
        // Ignored while busy so editing cannot start over a running translation.
        if (isProcessing()) return;

        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent(
                        "\u30a2\u30ca\u30a6\u30f3\u30b9\u6a5f\u80fd",
                        "\u7de8\u96c6\u753b\u9762\u8868\u793a\uff08\u7ffb\u8a33\u8a2d\u5b9a\uff09");
        // 音声再生を停止する
        stopPlayVoice();
        // Playback stops and the state resets before the storage check, so a storage failure still
        // leaves the screen idle.
        inputState = 0;
        setProcessingView();

        // 空き容量をチェックする。
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            String errorCode = (displayMode == Mode.MODE_SPEAK) ? "M0522-4" : "M0620-4";
            showErrorDialog(R.string.err_msg_insufficient_storage, errorCode);
            return;
        }

        // 処理状態を変更
        inputState = 6;
        setProcessingView();

        Bundle args = new Bundle();
        Long id = event.getHistoryId();
        // requireNonNull throws when no History has that id.
        History history = Objects.requireNonNull(historyDAO.findBy(id));
        args.putParcelable("KEY_HISTORY", Parcels.wrap(history));

        inputFrom = 0;

        // Id 1 marks an edit of an existing source; onInputResultEvent routes ids 0 and 1 to
        // translation in the same way.
        JpInputTextDialogFragment fragment = JpInputTextDialogFragment.newInstanceAnnounceOnly(
                1,
                history.getOriginalPhrase());

        fragment.show(getSupportFragmentManager(), JpInputTextDialogFragment.TAG);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInputResultEvent(OnInputResultEvent event) {
        // A network error returns before the input is processed.
        int errorCode = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        if (errorCode != -1) {
            showErrorDialog(errorCode);
            return;
        }

        // 編集でない入力の場合、現在の履歴の翻訳元言語を確認する
        if (!event.isUpdateText() && event.getId() == 1) {
            if (history != null) {
                int fromLang = history.getFromLanguageId();
                int toLang = history.getToLanguageId();
                int to = FacingTranslationUtil.getToLanguage(this).Index();
                if (fromLang != LanguageEnum.LANG_JP.Index()) {
                    if (fromLang == to) {
                        // 日本語以外で現在の翻訳先言語と同じ場合は処理を破棄する
                        return;
                    }
                }
            }
        }

        String msg = event.getResult();
        // A null result, or one that is empty after emoji replacement and trimming, shows err_9301
        // and returns to idle.
        if (msg == null) {
            inputState = 0;
            setProcessingView();
            showErrorDialog(R.string.err_9301);
            return;
        }
        // Emoji are replaced first and then whitespace is trimmed, so "  hello  " is sent as
        // "hello".
        msg = EmojiFilter.replaceEmoji(msg).trim();
        if (TextUtils.isEmpty(msg)) {
            inputState = 0;
            setProcessingView();
            showErrorDialog(R.string.err_9301);
            return;
        }
        // Ids 0 and 1 both go to state 3 and a multi-language run; other ids leave the state
        // unchanged.
        switch (event.getId()) {
            case 0:
                // 入力処理
            case 1:
                setInputState(3);
                setProcessingView();
                // 多言語翻訳
                multiLanguageTranslation(msg);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the state only; callers call setProcessingView afterwards to bring the views in line.
     */
    private void setInputState(int inputState) {
        this.inputState = inputState;
    }

    private void openInputDialog() {
        // Id 0 with empty text opens the dialog for new input, as opposed to id 1 used for edits.
        JpInputTextDialogFragment fragment = JpInputTextDialogFragment.newInstanceAnnounceOnly(
                0, "");

        fragment.show(getSupportFragmentManager(), JpInputTextDialogFragment.TAG);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInputTextDismiss(OnInputTextDismissEvent event) {
        // 最終処理状態が入力ダイアログ表示中の場合は解除処理を行う
        if (inputState == 6) {
            // 処理状態を変更
            inputState = 0;
            setProcessingView();
        }
    }

    /**
     * 発声再開イベント
     *
     * @param event 発声再開イベント
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onResumeAnnounce(OnResumeAnnounceEvent event) {
        LogUtils.d(CLASS_NAME, "onResumeAnnounce", "START");
        // A pending repeat is cancelled before resuming, so the two cannot both start playback.
        if (repeatHandler != null) {
            repeatHandler.removeCallbacks(repeatPlay);
        }
        int index = event.getPosition();
        // Playback continues from the position reported by the event within the current History's
        // translations.
        resumeMultiLanguageTranslationHistory(history, index);
    }

    /**
     * 一時停止イベント
     *
     * @param event 一時停止イベント
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPauseAnnounce(OnPauseAnnounceEvent event) {
        LogUtils.d(CLASS_NAME, "onPauseAnnounce", "START");
        // pausePlayVoice keeps repeatCount, so the repeat count carries on if the announcement
        // resumes.
        pausePlayVoice();
        inputState = 0;
        setProcessingView();
    }

    /**
     * 発声停止イベント
     *
     * @param event 発声停止イベント
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStopAnnounce(OnStopAnnounceEvent event) {
        LogUtils.d(CLASS_NAME, "onStopAnnounce", "START");
        stopPlayVoice();
        inputState = 0;
        setProcessingView();
        // Clearing the flag makes the next ON_PLAY open the announce dialog again.
        isAnnouncement = false;
    }

    /**
     * Synchronized on the activity, like playMultiLanguageTranslationHistory. The History must not
     * be null; one without translations does nothing.
     */
    private synchronized void resumeMultiLanguageTranslationHistory(History history, int offset) {
        LogUtils.d(CLASS_NAME, "playMultiLanguageTranslationHistory", "START");
        List<MultiLanguageTranslation> translations = history.getMultiLanguageTranslationList();
        if (translations == null || translations.isEmpty()) {
            return;
        }
        this.manager.playVoiceContinuous(history, offset);
        LogUtils.d(CLASS_NAME, "playMultiLanguageTranslationHistory", "END");
    }

    /**
     * Unlike stopPlayVoice, this keeps repeatCount.
     */
    private void pausePlayVoice() {
        if (this.repeatHandler != null) {
            this.repeatHandler.removeCallbacks(repeatPlay);
        }
        if (this.manager != null) {
            this.manager.stopVoice();
        }
    }

    private void setProcessingView() {
        // States 1, 2, 3, 4 and 6 dim the main containers to 0.2 alpha; states 0 and 5 keep them
        // opaque.
        boolean isProcessing = isProcessing();

        for (ViewGroup alpha : alphas) {
            alpha.setAlpha(isProcessing ? 0.2f : 1.0f);
        }

        // The speaker icon shows its pressed look when there is no History, signalling that
        // nothing can be played.
        int buttonIcon = (history == null ? R.drawable.translate_speaker_pressed : R.drawable.btn_translate_speaker_selector);

        // Each call first resets every indicator to its idle look and then lets the switch add the
        // visuals for the state, so setInputState must run before this.
        binding.japaneseLanguageSpeakButton.setBackgroundResource(R.drawable.button_translate_speak_selector);
        binding.foreignLanguageSpeakButton.setBackgroundResource(R.drawable.button_translate_speak_selector);
        binding.japaneseLanguageSpeakButtonImage.setVisibility(View.VISIBLE);
        binding.foreignLanguageSpeakButtonImage.setVisibility(View.VISIBLE);
        binding.speakProgressImage.setVisibility(View.GONE);
        binding.japaneseLanguageSpeakButtonText.setText(R.string.face_to_face_translation_japanese_voice_input_button);
        binding.japaneseLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_gray_dark));
        binding.translatingForeignMessage.setText(R.string.face_to_face_translation_foreign_translating_message);
        // The translating message is then set again from the Resources handed to onStay for
        // Locale.ENGLISH.
        localeGuide.entry(Locale.ENGLISH, new LocaleGuide.Traveler() {
                    @Override
                    public void onStay(Context context, Resources resources) {
                        binding.translatingForeignMessage.setText(resources.getString(R.string.face_to_face_translation_foreign_translating_message));
                    }
                });
        binding.japaneseLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_gray_dark));
        binding.japaneseLanguageSpeakButtonImage.setImageResource(R.drawable.translate_translation_mic);
        binding.foreignLanguageSpeakButtonImage.setImageResource(R.drawable.translate_translation_mic);
        binding.operationSuggestiveArea.setVisibility(View.GONE);
        binding.translationInProgressLayout.setVisibility(View.GONE);
        ((AnimationDrawable) binding.translationInProgress.getBackground()).stop();

        LogUtils.d(CLASS_NAME, "setProcessingView", "state = " + this.inputState);
        switch (this.inputState) {
            case 1:
                binding.operationSuggestiveArea.setVisibility(View.VISIBLE);
                binding.speakProgressImage.setVisibility(View.GONE);
                binding.operationSuggestiveText.setText("準備中です");
                break;

            case 2: {
                // The recording visuals apply only when the input came from the Japanese speak
                // button (input source 0).
                if (this.inputFrom == 0) {
                    binding.japaneseLanguageSpeakButton.setAlpha(1.0f);
                    binding.japaneseLanguageSpeakButton.setBackgroundResource(R.drawable.shape_translate_speak_selected);
                    binding.japaneseLanguageSpeakButtonText.setText(R.string.face_to_face_translation_japanese_voice_input_button_inputting);
                    binding.japaneseLanguageSpeakButtonText.setTextColor(ContextCompat.getColor(this, R.color.common_white));
                    binding.japaneseLanguageSpeakButtonImage.setVisibility(View.GONE);
                    binding.speakProgressImage.setVisibility(View.VISIBLE);
                    binding.speakProgressImage.setBackgroundResource(R.drawable.bt_voice_recog_animation_japanese);
                    binding.operationSuggestiveText.setText(R.string.face_to_face_translation_japanese_translating_toking_about);
                    binding.operationSuggestiveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18sp));
                    ((AnimationDrawable) binding.speakProgressImage.getBackground()).start();
                    binding.includeB.humanAnimationDescriptionText.setText(R.string.face_to_face_translation_japanese_animation_description);
                    binding.includeB.humanAnimationWaitText.setText(R.string.face_to_face_translation_japanese_translating_toking_about);
                }
                binding.operationSuggestiveArea.setVisibility(View.VISIBLE);
                binding.operationSuggestiveArea.setBackgroundResource(android.R.color.transparent);
            }
            break;

            case 3:
                binding.translationInProgressLayout.setVisibility(View.VISIBLE);
                ((AnimationDrawable) binding.translationInProgress.getBackground()).start();
                break;

            case 4:
                binding.translationInProgressLayout.setVisibility(View.GONE);
                break;

            case 5:
                // In state 5 the icon shows stop for repeat mode 0 and the pressed look otherwise,
                // the same rule as checkAndUpdateHistoryButtons.
                buttonIcon = this.settingRepeat == 0 ? R.drawable.translate_speaker_stop : R.drawable.translate_speaker_pressed;
                break;

            // States 0 and 6 keep the idle visuals set above.
            default:
                //処理無しでは切り替えなし
                break;
        }

        binding.translateSpeakerButton.setImageResource(buttonIcon);
    }

    private void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        // Asks for lasting focus on the music stream; the result is only logged, and playback does
        // not depend on it.
        int result = audioManager.requestAudioFocus(afChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            LogUtils.i(CLASS_NAME, "requestAudioFocus", "AudioManager.AUDIOFOCUS_REQUEST_GRANTED");
        }
    }

    private void releaseAudioFocus() {
        AudioManager audioManager =
                (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        // Abandoning focus with the same listener ends the request made in requestAudioFocus.
        audioManager.abandonAudioFocus(afChangeListener);
    }

    private void createManager() {
        LanguageEnum foreignLanguageIndex = LanguageEnum.LANG_MULTI;
        // Any previous manager is disconnected first so only one connection and one
        // ConnectionReceiver stay active.
        if (null != this.manager) {
            this.manager.disconnect();
            this.manager = null;
        }

        // The manager is created for Japanese and the multi-language slot, which this screen uses
        // as its pair of languages.
        int[] languages = new int[]{LanguageEnum.LANG_JP.Index(), foreignLanguageIndex.Index()};
        this.manager = (FacingUseManager) InterpreterManagerFactory.createInstance(
                "FacingUseMode",
                getApplicationContext(),
                languages
        );
        ScnRequestParameters request = new ScnRequestParameters(this);
        // The ConnectionReceiver keeps the request it was connected with; the connection's
        // broadcasts reach it.
        this.manager.connect(request, new AnnounceTimerTranslationActivity.ConnectionReceiver(request));
    }

    private void startJapaneseLanguageSpeakButton() {
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "話す（翻訳設定）");
        // Analytics is tracked before the checks, so blocked presses are counted too.
        int error = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());

        if (error != -1) {
            showErrorDialog(error);
            return;
        }
        // 空き容量のチェック
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            long saveHistoryCount = historyDAO.getCountByCardType(3, currentHistoryUUID);
            String trackingId = (saveHistoryCount == 0) ? "M0521-1" : "M0522-5";
            showErrorDialog(R.string.err_msg_insufficient_storage, trackingId);
            return;
        }
        //翻訳処理中には日本語の音声認識終了の処理をさせない。
        if (isProcessing()) {
            if (this.inputFrom != 0) {
                return;
            }
        }
        mIsPlayedEndSound = false;
        // State 0 starts recording, states 1 and 3 ignore the press, state 2 stops its own
        // recording unless the toggle animation is running, and state 5 stops playback and starts
        // recording. Any other state, such as 4 or 6, throws IllegalStateException.
        switch (this.inputState) {
            case 0:
                break;
            case 1:
                return;
            case 2:
                switch (this.inputFrom) {
                    case 0:
                        if (this.isInAnimation) {
                            return;
                        }
                        stopSpeakTranslation();
                        return;
                    case 1:
                        return;
                    default:
                        throw new IllegalStateException();
                }
            case 3:
                return;
            case 5:
                stopPlayVoice();
                break;
            default:
                throw new IllegalStateException();
        }
        this.longTouchRunnable = new Runnable() {
            @Override
            public void run() {
                AnnounceTimerTranslationActivity.this.japaneseLanguageSpeakButtonMode = 2;
            }
        };
        // After 1000 ms the press counts as a long touch, so releasing it stops recording.
        this.longTouchHandler.postDelayed(this.longTouchRunnable, 1000);

        // Without a manager the long-touch timer still runs but no recording starts.
        if (this.manager != null) {
            this.inputFrom = 0;
            startSpeakTranslation();
            AdjustAnalytics.trackEvent("rep1fm");
        }
    }

    private void endJapaneseLanguageSpeakButton() {
        // Removing the runnable on release means a press shorter than 1000 ms never reaches mode
        // 2.
        this.longTouchHandler.removeCallbacks(this.longTouchRunnable);
        this.longTouchRunnable = null;
        if (this.japaneseLanguageSpeakButtonMode == 2) {
            stopSpeakTranslation();
        }
        this.japaneseLanguageSpeakButtonMode = 0;
    }

    private void downloadVoice(History history) {
        if (null == history) {
            setInputState(0);
            setProcessingView();
            return;
        }
        //翻訳結果再生時にデータ通信が切断された場合
        if (this.manager.isConnected() == false) {
            setInputState(0);
            setProcessingView();

            ScnRequestParameters request = new ScnRequestParameters(this);
            this.manager.connect(request, new AnnounceTimerTranslationActivity.ConnectionReceiver(request));
        } else {
            this.isDownloading = true;
            // State 4 blocks other inputs until the ConnectionReceiver's download-complete case
            // resets it.
            setInputState(4);
            setProcessingView();
            ScnRequestParameters parameters = new ScnRequestParameters(this);
            RequestBean requestInfo = new RequestBean();
            MessageBean ttsmsg = new MessageBean();
            MessageBean reqmsg = new MessageBean();
            MessageBean reqid = new MessageBean();
            int genderTerminal = SharedPreferencesUtils.getGenderTerminal(this);
            int readingSpeed = SharedPreferencesUtils.getReadingSpeed(this);
            int fromIndex = history.getFromLanguageId();
            int toIndex = history.getToLanguageId();

            List<MultiLanguageTranslation> multiLanguageTranslation = history.getMultiLanguageTranslationList();
            // A History without translations cannot be downloaded, so the screen just returns to
            // idle.
            if (multiLanguageTranslation == null || multiLanguageTranslation.isEmpty()) {
                setInputState(0);
                setProcessingView();
                return;
            }
            // The result comes back as the VoiceFileDLComplete action to the ConnectionReceiver.
            this.manager.startMultiVoiceFileDownLoad(history);

        }
    }

    private void startSpeakTranslation() {
        ScnRequestParameters request = new ScnRequestParameters(this);
        // The request is initialised before the languages are set: Japanese as the source engine
        // and an empty target.
        request.init();

        String fromJa = this.engineList.get(LanguageEnum.LANG_JP.Index());
        String toLanguage = "";
        EngineKey engineKey = EngineKey.FIRST;
        request.setX_FromLang(fromJa);
        request.setX_ToLang(toLanguage);

        // The DSR client is created before recording starts and feeding begins on the FIRST
        // engine, the same engine that endTalk later ends.
        this.manager.createDsrClientManager(1);
        this.manager.startRecord(engineKey);
        this.manager.startDsrManagerFeedOperator(engineKey);

        // State 1 shows the preparing message; the ConnectionReceiver moves to state 2 when the
        // voice recognition ready action or a reconnection arrives.
        if (this.inputState != 3) {
            setInputState(1);
            setProcessingView();
        }
    }

    private void stopSpeakTranslation() {
        // The stop sound is played once per recording; in reading mode READ the sound object is
        // kept instead of released.
        if (!mIsPlayedEndSound) {
            ScnPlayResourceSound scnPlayResourceSound = new ScnPlayResourceSound(AnnounceTimerTranslationActivity.this, 200L, 1000L, null);
            scnPlayResourceSound.playResource(R.raw.org_stop, 1);
            if (ReadTextEnum.READ.getValue() == SharedPreferencesUtils.getReadingMode(this)) {
                scnPlayResourceSound.setRelease(false);
            }
            mIsPlayedEndSound = true;
        }
        //一応呼び出す
        this.japaneseLanguageSpeakButtonMode = 0;
        // State 3 is set before endTalk so the screen shows translating while the recognition
        // result comes back as ACTION_DSR_COMPLETE.
        setInputState(3);
        setProcessingView();
        if (null != this.manager) {
            this.manager.endTalk(EngineKey.FIRST);
        }
    }

    private void playHistory(History history) {
        //話す操作
        if (isProcessing()) {
            //翻訳中は何もしない
            return;
        }
        if (null == history) {
            return;
        }
        if (5 == this.inputState) {
            return;
        }

        // Clearing the flag lets the audio receiver treat the coming ON_PLAY and ON_PLAY_END as an
        // announcement.
        isStartPlaySupportColumn = false;

        playMultiLanguageTranslationHistory(history);

    }

    private void playSupportColumn(SupportColumn supportColumn) {
        if (isProcessing()) {
            //翻訳中は何もしない
            return;
        }
        if (null == supportColumn) {
            return;
        }
        // In repeat state the column is remembered, but playback still goes on below.
        if (5 == this.inputState) {
            this.playSupportColumn = supportColumn;
        }
        //話す操作
        isStartPlaySupportColumn = true;
        stopPlayVoice();
        setInputState(0);
        setProcessingView();

        ScnRequestParameters parameters = new ScnRequestParameters(this);
        RequestBean requestInfo = new RequestBean();
        MessageBean reqmsg = new MessageBean();
        int genderTerminal = SharedPreferencesUtils.getGenderTerminal(this);
        int readingMode = SharedPreferencesUtils.getReadingMode(this);
        // 言語の設定
        parameters.setX_FromLang(this.engineList.get(history.getFromLanguageId()));
        parameters.setX_ToLang(this.engineList.get(history.getToLanguageId()));
        parameters.setGenderTerminal(genderTerminal);
        parameters.setReadingMode(readingMode);
        parameters.setRequestInfo(requestInfo);
        reqmsg.setMsgid(supportColumn.getMsgId());
        reqmsg.setMsgtext(supportColumn.getText());
        requestInfo.setReqmsg(reqmsg);
        parameters.setRequestInfo(requestInfo);

        // A nonzero rePlay result means the audio is not available locally, so it is downloaded
        // instead.
        int result = this.manager.rePlay(0, parameters);
        if (0 != result) {
            downloadTemporaryVoice(supportColumn);
        }
    }

    private synchronized void playMultiLanguageTranslationHistory(History history) {
        LogUtils.d(CLASS_NAME, "playMultiLanguageTranslationHistory", "START");
        List<MultiLanguageTranslation> translations = history.getMultiLanguageTranslationList();
        if (translations == null || translations.isEmpty()) {
            return;
        }
        // The manager plays the History's translations in order; the audio receiver follows with
        // status broadcasts.
        this.manager.playVoiceContinuous(history);
        LogUtils.d(CLASS_NAME, "playMultiLanguageTranslationHistory", "END");
    }

    private void downloadTemporaryVoice(SupportColumn supportColumn) {
        if (null == supportColumn) {
            setInputState(0);
            setProcessingView();
            return;
        }
        // Clearing playHistory and keeping the column makes a reconnect replay this column rather
        // than a History.
        playHistory = null;
        this.playSupportColumn = supportColumn;
        if (!this.manager.isConnected()) {
            setInputState(0);
            setProcessingView();
            ScnRequestParameters request = new ScnRequestParameters(this);
            this.manager.connect(request, new AnnounceTimerTranslationActivity.ConnectionReceiver(request));
        } else {
            setInputState(4);
            setProcessingView();
            ScnRequestParameters parameters = new ScnRequestParameters(this);
            RequestBean requestInfo = new RequestBean();
            MessageBean reqmsg = new MessageBean();
            MessageBean reqid = new MessageBean();
            MessageBean ttsmsg = new MessageBean();
            int genderTerminal = SharedPreferencesUtils.getGenderTerminal(this);
            int readingMode = SharedPreferencesUtils.getReadingMode(this);
            int readingSpeed = SharedPreferencesUtils.getReadingSpeed(this);
            // 履歴の翻訳先言語から翻訳元言語へ向けて設定する
            int toIndex = history.getFromLanguageId();
            int fromIndex = history.getToLanguageId();
            this.manager.setLanguage(this.engineList, fromIndex, toIndex);

            String fromLanguage = this.engineList.get(fromIndex);
            String toLanguage = this.engineList.get(toIndex);
            // 言語の設定
            parameters.setX_FromLang(fromLanguage);
            parameters.setX_ToLang(toLanguage);
            parameters.setGenderTerminal(genderTerminal);
            parameters.setReadingMode(readingMode);
            parameters.setReadingSpeed(readingSpeed);
            parameters.setRequestInfo(requestInfo);
            reqmsg.setMsgid(supportColumn.getMsgId());
            reqmsg.setMsgtext(supportColumn.getText());
            reqmsg.setMsgnum("1");
            requestInfo.setReqmsg(reqmsg);
            ttsmsg.setMsgid(supportColumn.getMsgId());
            ttsmsg.setMsgtext(supportColumn.getText());
            ttsmsg.setMsgnum("1");
            requestInfo.setTtsmsg(ttsmsg);
            // Completion arrives as a ConnectionReceiver broadcast.
            this.manager.startVoiceFileDownLoad(parameters);
        }
    }

    private void stopPlayVoice() {
        if (null != this.repeatHandler) {
            this.repeatHandler.removeCallbacks(this.repeatPlay);
            // Resetting the counter means the next announcement starts counting repeats from zero.
            this.repeatCount = 0;
        }
        if (null != this.manager) {
            this.manager.stopVoice();
        }
    }

    // 多言語翻訳（複数選択値を呼ぶ）
    public void multiLanguageTranslation(String transText) {
        // 日本語エンジン情報の取得
        this.multiTranslationResults = new ArrayList<>();
        // A fresh list per run discards results from any earlier run that did not finish.
        String fromLang = this.engineList.get(LanguageEnum.LANG_JP.Index());
        // 翻訳対象文字の設定
        long createdTime = new Date().getTime();
        // postedMsgId is later written as the stored History's message id.
        this.postedMsgId = DateUtils.createTempId(createdTime, "1");
        ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiTranslationList = new ArrayList<>();
        // 告知を行う言語一覧を取得する
        ArrayList<Integer> list = SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext());
        // One request per configured language, in list order. All share createdTime, and the
        // message id is built per language from it.
        for (int i = 0; i < list.size(); i++) {
            int languageId = list.get(i);
            LanguageEnum languageEnum = LanguageEnum.indexToLanguageEnum(languageId);
            InterpreterManagerBase.MultiLangTransReqMsg data = setTranslationData(fromLang, languageEnum, transText, createdTime, null);
            multiTranslationList.add(data);
        }
        // With no announce languages configured, only the source text is stored and no request is
        // sent.
        if (multiTranslationList.isEmpty()) {
            onMultiLanguageTranslationEmpty(0, transText);
        } else {
            translationMultiLanguage(multiTranslationList);
        }
    }

    public void multiLanguageTranslationPhrase(TextPhrase textPhrase) {
        // 日本語エンジン情報の取得
        this.multiTranslationResults = new ArrayList<>();
        String fromLang = this.engineList.get(LanguageEnum.LANG_JP.Index());
        // 翻訳対象文字の設定
        long createdTime = new Date().getTime();
        this.postedMsgId = DateUtils.createTempId(createdTime, "1");
        ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiTranslationList = new ArrayList<>();
        // 告知を行う言語一覧を取得する
        ArrayList<Integer> list = SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext());
        for (int i = 0; i < list.size(); i++) {
            LanguageEnum languageEnum = LanguageEnum.indexToLanguageEnum(list.get(i));
            // The title at index 0 is sent as the text to translate, and the title at the target
            // language id is carried as phraseText for the case where the service reports no
            // translation is needed.
            InterpreterManagerBase.MultiLangTransReqMsg data = setTranslationData(fromLang, languageEnum, textPhrase.getTitle(0), createdTime, textPhrase.getTitle(list
                    .get(i)));
            multiTranslationList.add(data);
        }
        if (multiTranslationList.isEmpty()) {
            // With no languages, the title at index 0 alone is stored.
            onMultiLanguageTranslationEmpty(0, textPhrase.getTitle(0));
        } else {
            translationPhraseMultiLanguage(multiTranslationList);
        }
    }

    private InterpreterManagerBase.MultiLangTransReqMsg setTranslationData(String fromLang, LanguageEnum languageEnum, String transText, long createdTime, String phraseText) {
        InterpreterManagerBase.MultiLangTransReqMsg data = new InterpreterManagerBase.MultiLangTransReqMsg();
        data.setFromLang(fromLang);
        data.setTransText(transText);
        // The target is sent as the engine name at the language's position in engineList.
        data.setToLang(this.engineList.get(languageEnum.Index()));
        data.setMessageId(DateUtils.createTempId(createdTime, languageEnum, "1"));
        data.setPhraseText(phraseText);
        return data;
    }

    /**
     * createHistory
     * @param favorite
     * @return history
     */
    private History createHistory(Favorite favorite){
        // An attached History is returned as it is; only favorites without one get a new instance.
        History favoriteHistory = favorite.getHistory();
        if (favoriteHistory != null){
            return favoriteHistory;
        }

        History newHistory = historyDAO.newInstance(currentHistoryUUID);

        int toLanguageId = FacingTranslationUtil.getToLanguage(this).Index();
        newHistory.setMsgId(DateUtils.createTempId("1"));
        // The new History runs from language 0 to the current target. For card type 3 the
        // translation is the phrase title for that target, falling back to the favorite's
        // translated phrase when empty, and the back translation is the original phrase.
        newHistory.setFromLanguageId(0);
        newHistory.setToLanguageId(toLanguageId);
        String originalPhrase = favorite.getOriginalPhrase();
        String translationPhrase;
        String retranslationPhrase;
        if (favorite.getCardType() == 3) {
            TextPhrase textPhrase = favorite.getTextPhrase();
            translationPhrase = (textPhrase != null ? textPhrase.getTitle(toLanguageId) : null);
        } else {
            translationPhrase = null;
        }
        retranslationPhrase = favorite.getOriginalPhrase();
        if (TextUtils.isEmpty(translationPhrase)) {
            translationPhrase = favorite.getTranslatedPhrase();
        }
        newHistory.setOriginalPhrase(originalPhrase);
        newHistory.setTranslatedPhrase(translationPhrase);
        newHistory.setReTranslatedPhrase(retranslationPhrase);

        newHistory.setRegDate(new Date());
        newHistory.setCardType(favorite.getCardType());
        newHistory.setUndoFlg(0);
        newHistory.setThumbnail(favorite.getThumbnail());
        return newHistory;
    }

    /**
     * 翻訳言語が多言語の場合の共通処理(定型文関連)
     * @param multiList
     */
    private void translationPhraseMultiLanguage(ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiList) {
        // A null or empty list starts nothing and leaves the state unchanged.
        if (multiList == null || multiList.isEmpty()) {
            return;
        }
        setInputState(3);
        setProcessingView();
        // Only the first request is sent here; the text receiver chains the rest from the
        // responses, using multiTranslationList and this index.
        multiLanguageTranslationIndex = 0;
        multiTranslationList = multiList;
        //初回の多言語リクエスト実行
        InterpreterManagerBase.MultiLangTransReqMsg updateMulti = multiList.get(0);
        //HTTPリクエスト
        RequestBean r = new RequestBean();
        MessageBean m = new MessageBean();
        m.setMsgid(updateMulti.getMessageId());
        m.setMsgtext(updateMulti.getTransText());
        m.setMsgtype("from");
        m.setNoticetype("Last");
        r.setReqmsg(m);
        ScnRequestParameters params = new ScnRequestParameters(this);
        //容姿・性別設定
        params.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(this));
        params.setReadingMode(SharedPreferencesUtils.getReadingMode(this));
        params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(this));
        params.setRequestInfo(r);
        manager.translationPhraseMultiLanguageRequest(params, updateMulti);
    }

    /**
     * 多言語翻訳(定型文)の翻訳結果が空の場合の処理
     * @param langId
     * @param originalPhrase
     */
    private void onMultiLanguageTranslationEmpty(Integer langId, String originalPhrase) {
        // Callers pass 0 as the source language. The History has target 99 and no translations, so
        // playback of it finds nothing to play.
        LogUtils.d(CLASS_NAME,"onMultiLanguageTranslationEmpty", "START");
        // History insert
        History history = historyDAO.newInstance(currentHistoryUUID);
        history.setMsgId(postedMsgId);
        history.setFromLanguageId(langId);
        history.setToLanguageId(99);
        history.setOriginalPhrase(originalPhrase);
        history.setTranslatedPhrase("");
        history.setReTranslatedPhrase("");
        history.setRegDate(new Date());
        history.setCardType(3);
        history.setFavoriteId(-1L);
        history.setUndoFlg(0);
        historyDAO.insert(history);

        Fragment f = getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (f instanceof EmptySpeakTranslationFragment || f instanceof EmptyTextTranslationFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new FacingHistoryTranslationFragment()).commit();
        }
        setInputState(0);
        setProcessingView();
        // The row inserted above has card type 3 and this UUID, so the result, newest first, holds
        // it as its first row.
        com.ixvano.android.voicetranslation.database.Result<History> result = historyDAO.findByCardTypeAndUUID(3, currentHistoryUUID, 3L);
        setHistory(result.get(0));
        eventBus.postSticky(new OnUpdateHistoryEvent(result.getResults()));
        LogUtils.d(CLASS_NAME,"onMultiLanguageTranslationEmpty", "END");
    }


    /**
     * setHistory
     * @param data
     */
    private void setHistory(History data) {
        // A null value leaves the select button as it is; the speaker controls are refreshed
        // either way.
        this.history = data;
        if (history != null) {
            binding.selectButton.setEnabled(true);
            binding.selectButton.setAlpha(1.0F);
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("翻訳設定画面 - 翻訳後");
        }
        checkAndUpdateHistoryButtons();

        // isStartPlayHistory is consumed here by the first non-null History, which then plays.
        if (isStartPlayHistory && history != null) {
            isStartPlayHistory = false;
            playHistory(history);
        }
    }

    /**
     * 翻訳言語が多言語の場合の共通処理
     */
    private void translationMultiLanguage(ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiList) {
        if (multiList == null || multiList.isEmpty()) {
            return;
        }
        setInputState(3);
        setProcessingView();
        // Plain-text version of the run: the first request goes out here and the text receiver
        // sends the rest through translationMultiLanguageRequest.
        multiLanguageTranslationIndex = 0;
        multiTranslationList = multiList;
        //初回の多言語リクエスト実行
        InterpreterManagerBase.MultiLangTransReqMsg updateMulti = multiList.get(multiLanguageTranslationIndex);
        //HTTPリクエスト
        RequestBean r = new RequestBean();
        MessageBean m = new MessageBean();
        m.setMsgid(updateMulti.getMessageId());
        m.setMsgtext(updateMulti.getTransText());
        m.setMsgtype("from");
        m.setNoticetype("Last");
        r.setReqmsg(m);
        ScnRequestParameters params = new ScnRequestParameters(this);
        //容姿・性別設定
        params.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(this));
        params.setReadingMode(SharedPreferencesUtils.getReadingMode(this));
        params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(this));
        params.setRequestInfo(r);
        manager.translationMultiLanguageRequest(params, updateMulti);
    }

    /**
     * サポートフレーズの翻訳開始
     */
    public void supportPhraseTranslation() {
        // For a multi-language target, the first call creates the iterator over the toValues
        // languages and takes the first one; later languages are taken at the end of this method.
        if (supportPhraseInputInfo.getToLanguageEnum() == LanguageEnum.LANG_MULTI
                && supportPhraseTranslationLanguageIterator == null) {
            supportPhraseTranslationLanguageIterator = supportPhraseInputInfo.getToValues().keySet().iterator();
            supportPhraseTranslationLanguageCurrent = supportPhraseTranslationLanguageIterator.next();
        }
        LanguageEnum currentLang = supportPhraseTranslationLanguageCurrent;
        Locale defaultLocale = Locale.getDefault();
        // The default locale picks "1" or "2" as the id type for the temporary message ids.
        boolean isJapanese = Locale.JAPAN.equals(defaultLocale);
        Map<String, String> map = supportPhraseInputInfo.getToValues().get(currentLang);
         // Walks the source keys. The first key whose value for the current language is empty is
         // requested and the method returns; the response handler stores the value and calls back
         // in, so the shared iterator resumes after that key. For example, with keys [place, time]
         // and place already filled for English, time is requested and the next call assembles the
         // phrase.
         while (supportPhraseTranslationIterator.hasNext()) {
            String key = supportPhraseTranslationIterator.next();
            if (TextUtils.isEmpty(map.get(key))) {
                supportPhraseTranslationCurrent = key;
                postedMsgId = DateUtils.createTempId(isJapanese ? "1" : "2");
                MessageBean m = new MessageBean();
                m.setMsgid(postedMsgId);
                m.setMsgtext(supportPhraseInputInfo.getFromValues().get(key));
                m.setMsgtype("from");
                m.setNoticetype("Last");

                //HTTPリクエスト
                RequestBean r = new RequestBean();
                r.setReqmsg(m);
                ScnRequestParameters params = new ScnRequestParameters(this);

                int genderTerminal = SharedPreferencesUtils.getGenderTerminal(this);
                String fromLang = engineList.get(supportPhraseInputInfo.getFromLanguageEnum().Index());
                String toLang = engineList.get(currentLang.Index());
                params.setX_FromLang(fromLang);
                params.setX_ToLang(toLang);
                params.setRequestInfo(r);
                //容姿・性別設定
                params.setGenderTerminal(genderTerminal);
                // The fill-in value is requested without reading, since only the assembled phrase
                // is voiced.
                params.setReadingMode(ReadTextEnum.NOT_READ.getValue());
                params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(this));
                manager.translationSupportPhraseInput(params);
                return;
            }
        }
        // 多言語翻訳の場合
        if (supportPhraseInputInfo.getToLanguageEnum() == LanguageEnum.LANG_MULTI) {
            SupportPhraseParser supportPhraseParser = new SupportPhraseParser(this);
            LanguageEnum fromLang = supportPhraseInputInfo.getFromLanguageEnum();
            SupportBlock fromBlock = supportPhraseParser
                    .getSupportTypeView(supportPhraseInputInfo.getPhrase(), fromLang);
            SupportBlock toBlock = supportPhraseParser
                    .getSupportTypeView(supportPhraseInputInfo.getPhrase(), currentLang);
            String originalPhrase = supportPhraseParser.replaceToken(fromBlock, supportPhraseInputInfo.getFromValues());
            String translatedPhrase = supportPhraseParser.replaceToken(toBlock, map);

            // One message id per target language, shared by the source and translated message of
            // that result.
            String messageId = DateUtils.createTempId(currentLang, "1");
            List<MessageBean> messages = new ArrayList<>();
            MessageBean fromMessage = new MessageBean();
            fromMessage.setMsgid(messageId);
            fromMessage.setMsgtext(originalPhrase);
            MessageBean toMessage = new MessageBean();
            toMessage.setMsgid(messageId);
            toMessage.setMsgtext(translatedPhrase);
            messages.add(fromMessage);
            messages.add(toMessage);

            String fromLanguage = engineList.get(supportPhraseInputInfo.getFromLanguageEnum().Index());
            String toLanguage = engineList.get(currentLang.Index());

            MultiLanguageTranslationResultInfo itemData = new MultiLanguageTranslationResultInfo();
            itemData.setMessages(messages);

            // 翻訳結果の音声データ取得
            MessageBean m = new MessageBean();
            m.setMsgid(messageId);
            m.setMsgtext(translatedPhrase);
            m.setMsgtype("to");
            m.setNoticetype("Last");
            RequestBean r = new RequestBean();
            r.setReqmsg(m);
            ScnRequestParameters params = new ScnRequestParameters(getApplicationContext());
            // エンジンの設定
            params.setX_FromLang(fromLanguage);
            params.setX_ToLang(toLanguage);
            //容姿・性別設定
            params.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(getApplicationContext()));
            params.setReadingMode(SharedPreferencesUtils.getReadingMode(getApplicationContext()));
            params.setReadingSpeed(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
            params.setRequestInfo(r);
            // Voice for the assembled translation is requested separately from the text, with
            // message type "to".
            manager.fetchMultiTranslationVoiceData(params);

            if (engineList.contains(fromLanguage) && engineList.contains(toLanguage)) {
                itemData.setFromLanguageId(engineList.indexOf(fromLanguage));
                itemData.setToLanguageId(engineList.indexOf(toLanguage));
            }

            // The entry method sets the list to null, so it is created here on the first language.
            if (multiTranslationResults == null) {
                multiTranslationResults = new ArrayList<>();
            }

            multiTranslationResults.add(itemData);

            // 次の言語へ
            if (supportPhraseTranslationLanguageIterator.hasNext()) {
                supportPhraseTranslationLanguageCurrent = supportPhraseTranslationLanguageIterator.next();
                supportPhraseTranslationIterator = supportPhraseInputInfo.getFromValues().keySet().iterator();
                supportPhraseTranslationCurrent = null;
                supportPhraseTranslation();
                return;
            }

            supportPhraseTranslationIterator = null;
            supportPhraseTranslationCurrent = null;
            supportPhraseTranslationLanguageIterator = null;
            supportPhraseTranslationLanguageCurrent = null;
            supportPhraseInputInfo = null;

            // 翻訳完了
            eventBus.post(new OnMultiLanguageSupportTranslationCompleteEvent());
        } else {
            // With a single target, one History is stored directly and the sequence state is
            // cleared.
            supportPhraseTranslationIterator = null;
            supportPhraseTranslationCurrent = null;
            supportPhraseTranslationLanguageIterator = null;
            supportPhraseTranslationLanguageCurrent = null;

            SupportPhraseParser supportPhraseParser = new SupportPhraseParser(this);
            LanguageEnum fromLang = supportPhraseInputInfo.getFromLanguageEnum();
            SupportBlock fromBlock = supportPhraseParser
                    .getSupportTypeView(supportPhraseInputInfo.getPhrase(), fromLang);
            SupportBlock toBlock = supportPhraseParser
                    .getSupportTypeView(supportPhraseInputInfo.getPhrase(), currentLang);
            String typeString = isJapanese ? "1" : "2";
            String originalPhrase = supportPhraseParser.replaceToken(fromBlock, supportPhraseInputInfo.getFromValues());
            String translatedPhrase = supportPhraseParser.replaceToken(toBlock, map);

            // A separate HistoryDAO is used for this insert; historiesDAO still applies its limit
            // first.
            HistoryDAO dao = new HistoryDAO();
            dao.setContext(getApplicationContext());
            History history = dao.newInstance(currentHistoryUUID);
            history.setMsgId(DateUtils.createTempId(typeString));
            history.setFromLanguageId(fromLang.Index());
            history.setToLanguageId(currentLang.Index());
            history.setOriginalPhrase(originalPhrase);
            history.setTranslatedPhrase(translatedPhrase);
            // The back translation is set to the original phrase.
            history.setReTranslatedPhrase(originalPhrase);
            history.setRegDate(new Date());
            history.setCardType(3);
            history.setUndoFlg(0);
            historiesDAO.deleteFirstIfMax();
            dao.insert(history);

            supportPhraseInputInfo = null;

            setInputState(0);
            setProcessingView();

            // 再生モードの場合
            if (SharedPreferencesUtils.getReadingMode(this) == 0) {
                // isStartPlayHistory makes the next setHistory call play the new row.
                isStartPlayHistory = true;
            }
            update(true, true);
        }
    }

    /**
     * サポートフレーズの翻訳要求を受け付ける
     * @param data
     */
    public void supportPhraseTranslation(SupportPhraseInputInfo data) {

        if (panelHelper != null && panelHelper.isOpenPanel()) {
            panelHelper.closePanel();
        }
        // The phrase is looked up by id and type when the input does not carry it.
        if (data.getPhrase() == null) {
            data.setPhrase(textPhraseDAO.findByPhraseIdAndPhraseType(data.getPhraseId(), data.getPhraseType()));
        }

        // サポートフレーズの対象言語全て未入力の場合
        if (data.getToLanguageEnum() == LanguageEnum.LANG_MULTI && data.getToValues().isEmpty()) {
            SupportPhraseParser supportPhraseParser = new SupportPhraseParser(this);
            LanguageEnum fromLang = data.getFromLanguageEnum();
            SupportBlock fromBlock = supportPhraseParser
                    .getSupportTypeView(data.getPhrase(), fromLang);
            String originalPhrase = supportPhraseParser.replaceToken(fromBlock, data.getFromValues());

            onMultiLanguageTranslationEmpty(0, originalPhrase);
            return;
        }

        // Initialises only when no sequence is running. If one is running, data is not stored and
        // the existing sequence continues with the call below.
        if (supportPhraseTranslationIterator == null) {
            supportPhraseInputInfo = data;
            supportPhraseTranslationIterator = supportPhraseInputInfo.getFromValues().keySet().iterator();
            supportPhraseTranslationCurrent = null;
            // The current language starts as the requested target; for a multi-language target the
            // no-argument method replaces it with the first key of toValues.
            supportPhraseTranslationLanguageCurrent = supportPhraseInputInfo.getToLanguageEnum();
            multiTranslationResults = null;

            setInputState(3);
            setProcessingView();
        }

        supportPhraseTranslation();
    }


    /**
     * 履歴の表示を更新する
     *
     * @param notificationChanged
     * @param needUpdateScroll パネルを閉じる場合 true
     */
    public void update(boolean notificationChanged, boolean needUpdateScroll) {

        if (needUpdateScroll) {
            if (panelHelper != null && panelHelper.isOpenPanel()) {
                panelHelper.closePanel();
            }
        }

        // This UUID's card type 3 rows decide between the empty screen and the history list.
        com.ixvano.android.voicetranslation.database.Result<History> result = historyDAO.findByCardTypeAndUUID(3, currentHistoryUUID, 3L);
        // 0件の場合
        if (result.isEmpty()) {
            // No rows leaves no current History, and the empty fragment for the mode is shown.
            setHistory(null);
            // 現在のフラグメント判定
            switch (displayMode) {
                case MODE_SPEAK:
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.main_content, EmptySpeakTranslationFragment.newInstance(LanguageEnum.LANG_MULTI.Locale())).commit();
                    break;
                case MODE_TEXT:
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.main_content, EmptyTextTranslationFragment.newInstance(LanguageEnum.LANG_MULTI.Locale())).commit();
                    break;
                default:
            }

            // sticky 設定
            eventBus.postSticky(new OnLanguageUpdateEvent(LanguageEnum.LANG_MULTI.Locale()));
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment f = fragmentManager.findFragmentById(R.id.main_content);
            // The history fragment is added only if it is missing, then receives the list with the
            // notification flag passed in.
            if (!(f instanceof FacingHistoryTranslationFragment)) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                switch (displayMode) {
                    case MODE_SPEAK:
                    case MODE_TEXT:
                        transaction.replace(R.id.main_content, new FacingHistoryTranslationFragment());
                        break;
                    default:
                }
                transaction.commit();
            }
            eventBus.postSticky(new OnUpdateHistoryEvent(result.getResults(), notificationChanged));
        }
    }

    private void checkAndUpdateHistoryButtons() {
        if (history != null) {
            // Same icon rule as state 5 in setProcessingView: stop for repeat mode 0, pressed
            // otherwise.
            if (inputState == 5) {
                if (settingRepeat == 0) {
                    binding.translateSpeakerButton.setImageResource(R.drawable.translate_speaker_stop);
                } else {
                    binding.translateSpeakerButton.setImageResource(R.drawable.translate_speaker_pressed);
                }
            } else {
                binding.translateSpeakerButton.setImageResource(R.drawable.btn_translate_speaker_selector);
            }
            // The speed text is refreshed in both branches; only its colour shows whether a
            // History is available.
            setReadSpeedText(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
            binding.translateSpeakerReadSpeedText.setTextColor(ContextCompat.getColor(this, R.color.ft_read_speed_text));
        } else {
            binding.translateSpeakerButton.setImageResource(R.drawable.translate_speaker_pressed);
            setReadSpeedText(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
            binding.translateSpeakerReadSpeedText.setTextColor(ContextCompat.getColor(this, R.color.ft_read_speed_text_disable));
        }
    }

    private void changeButtonFieldLayout() {
        // The speak area is given full width and a fixed 52dp height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.size_52dp));
        binding.footerButtonSpeakArea.setLayoutParams(lp);

        binding.japaneseLanguageSpeakButton.setVisibility(View.VISIBLE);
        binding.foreignLanguageSpeakButton.setVisibility(View.VISIBLE);
        binding.foreignLanguageSpeakButtonImage.setImageResource(R.drawable.translate_translation_mic);
    }

    private void setReadSpeedText(int rate) {
        boolean isRegisteredKey = !TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("SERVICE_KEY_COMPARE", null));
        // Hidden when no service key is stored or the rate is 100. Otherwise the text shows rate /
        // 100; for example, 150 is formatted with 1.5.
        boolean needInitialize = (rate == 100);

        if (!isRegisteredKey || needInitialize) {
            binding.translateSpeakerReadSpeedText.setVisibility(View.GONE);
        } else {
            String text = getString(R.string.download_read_speed_rate, (float) rate / 100);
            binding.translateSpeakerReadSpeedText.setText(text);
            binding.translateSpeakerReadSpeedText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 認証登録済みで有料定型文の契約があれば有料定型文を、それ以外は無料定型文のアップデートを確認する。
     *
     * @return 定型文ロード中フラグ true：ロード中 false：ネットワーク未接続、またはアップデート不要の場合
     */
    private boolean checkPhraseBooks() {
        // Without a network state, getNwState throws and no download is attempted.
        try {
            NetworkStateUtils.getNwState(this, 3);
        } catch (NetworkStateException e) {
            return false;
        }

        // With a registered key and a business phrase contract, a business update is tried first,
        // then a consumer one; otherwise only the consumer check runs.
        if (PasswordSetting.isRegisteredSettingServiceKey(this) && SubscriptionUtils.checkFixedPhraseForB(this)) {
            if (PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), false)) {
                downloadCustomPhrase();
            } else {
                if (PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true)) {
                    downloadConsumerPhrase();
                } else {
                    return false;
                }
            }
        } else {
            if (PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true)) {
                downloadConsumerPhrase();
            } else {
                return false;
            }
        }

        // True once a download method has been called, which tells the footer button not to open
        // the panel itself.
        return true;
    }

    /**
     * 有料定型文更新ダウンロード開始
     */
    private void downloadCustomPhrase() {
        LogUtils.d(CLASS_NAME, "downloadCustomPhrase", "start");
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            // The tracking code depends on mode and on whether this UUID already has rows.
            long historyCount = historyDAO.getCountByCardType(3, currentHistoryUUID);
            String messageId = "";
            switch (displayMode) {
                case MODE_SPEAK:
                    if (historyCount == 0) {
                        messageId = "M0521-3";
                    } else {
                        messageId = "M0522-7";
                    }
                    break;
                case MODE_TEXT:
                    if (historyCount == 0) {
                        messageId = "M0610-3";
                    } else {
                        messageId = "M0620-7";
                    }
                    break;
            }
            showErrorDialog(R.string.err_msg_insufficient_storage, messageId);
        } else {
            // The progress dialog opens before the check starts; the listener callbacks close it.
            enableDLProcessing(true);
            FixedPhraseVersionCheck phraseVersionCheck = new FixedPhraseVersionCheck();
            // true selects the business phrase check; the result arrives through
            // onBusinessDLSuccessDialog or onErrorDialog.
            phraseVersionCheck.startVersionCheck(this, this, true);
        }

    }

    /**
     * 無料定型文(コンシューマ版)更新ダウンロード開始
     */
    private void downloadConsumerPhrase() {
        LogUtils.d(CLASS_NAME, "downloadConsumerPhrase", "start");
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            long historyCount = historyDAO.getCountByCardType(3, currentHistoryUUID);
            String messageId = "";
            switch (displayMode) {
                case MODE_SPEAK:
                    if (historyCount == 0) {
                        messageId = "M0521-3";
                    } else {
                        messageId = "M0522-7";
                    }
                    break;
                case MODE_TEXT:
                    if (historyCount == 0) {
                        messageId = "M0610-3";
                    } else {
                        messageId = "M0620-7";
                    }
                    break;
            }
            showErrorDialog(R.string.err_msg_insufficient_storage, messageId);
        } else {
            enableDLProcessing(true);
            FixedPhraseVersionCheck phraseVersionCheck = new FixedPhraseVersionCheck();
            // false selects the consumer phrase check, answered through onConsumerDLSuccessDialog
            // or onErrorDialog.
            phraseVersionCheck.startVersionCheck(this, this, false);
        }

    }

    private void updateCSVPhraseFromBusinessDL(FixedPhraseCheckResultData data) {
        LogUtils.d(CLASS_NAME, "updateCSVPhraseFromBusinessDL", "start");
        // Error type 1 carries a business zip to import and 0 means no business file; after a
        // successful import, control continues to the success dialog below.
        if (data.getErrorType() == 1) {
            PhraseParsedData parsedData;

            //有料定型文ファイル(成功)
            try {
                // Kind 2 is the business phrase kind used for both the zip expansion and the
                // tables.
                parsedData = extractZip(data.getData(), 2);
            } catch (ZipExpansionException e) {
                showUpdateCSVPhraseDialog(e.getMErrorCode());
                enableDLProcessing(false);
                return;
            }

            //DBアクセス開始
            Realm realm = holder.getLocalRealms();
            try {
                realm.beginTransaction();
                boolean isUpdateSuccess = updateCSVPhrase(parsedData, 2, true);

                if (isUpdateSuccess) {
                    realm.commitTransaction();
                } else {
                    realm.cancelTransaction();

                    //ファイル更新失敗
                    if (panelHelper != null && !panelHelper.isOpenPanel()) {
                        panelHelper.openFixedPhrasePanel(
                                Constants.PhrasePanelType.NORMAL,
                                LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
                    }
                    enableDLProcessing(false);
                    return;
                }

                //最終ダウンロード日時・バージョンを書き込む
                SharedPreferencesUtils.setFixedPhraseUpdateTime(this, System.currentTimeMillis());
                SharedPreferencesUtils.setFixedPhraseUpdateDate(this, new Date());
                SharedPreferencesUtils.setFixedPhraseFileVersion(this, data.getMsgVersion());
                SharedPreferencesUtils.setCompanyOfUse(this, 2);

            } catch (RealmException e) {
                // A RealmException is mapped to a DB error message and the transaction is
                // cancelled.
                showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(e)));
                realm.cancelTransaction();

                //ファイル更新失敗
                if (panelHelper != null && !panelHelper.isOpenPanel()) {
                    panelHelper.openFixedPhrasePanel(
                            Constants.PhrasePanelType.NORMAL,
                            LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
                }
                enableDLProcessing(false);
                return;
            }

        } else if (data.getErrorType() == 0) {
            //有料定型文ファイル(失敗)
            //前回ダウンロードの日付を今回の日付にする
            SharedPreferencesUtils.setFixedPhraseUpdateTime(this, System.currentTimeMillis());
            // The time is refreshed even though nothing was imported, then the consumer phrase
            // check runs.
            SharedPreferencesUtils.setFixedPhraseUpdateDate(this, new Date());
            enableDLProcessing(false);

            //無料定型文ダウンロードへ
            if (PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true)) {
                downloadConsumerPhrase();
            } else {
                if (panelHelper != null && !panelHelper.isOpenPanel()) {
                    panelHelper.openFixedPhrasePanel(
                            Constants.PhrasePanelType.NORMAL,
                            LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
                }
            }
            return;

        }
        enableDLProcessing(false);
        // Its OK button continues with the consumer phrase check, so both downloads run one after
        // the other.
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.show(getSupportFragmentManager(), R.string.successMsg_fixed_email,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        //無料定型文ダウンロードへ
                        if (PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true)) {
                            downloadConsumerPhrase();
                        } else {
                            if (panelHelper != null && !panelHelper.isOpenPanel()) {
                                panelHelper.openFixedPhrasePanel(
                                        Constants.PhrasePanelType.NORMAL,
                                        LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
                            }
                        }
                    }
                }, null,
                R.string.dialog_button_ok, 0);
    }


    /**
     * Imports the free phrase kinds and then reopens the phrase panel when it exists, whether or
     * not the import succeeded.
     */
    private void updateCSVPhraseFromConsumerDL(FixedPhraseCheckResultData resultData) {
        LogUtils.d(CLASS_NAME, "updateCSVPhraseFromConsumerDL", "start");
        if (resultData.getErrorType() == 1) {
            PhraseParsedData phraseParsedData;
            PhraseParsedData miscParsedData;
            PhraseParsedData supportParsedData;

            //無料定型文ファイル(成功)
            try {
                // Kinds 1, 0 and 3 are expanded from one zip. A ZipExpansionException from any of
                // them aborts all three without showing its message.
                phraseParsedData = extractZip(resultData.getData(), 1);
                miscParsedData = extractZip(resultData.getData(), 0);
                supportParsedData = extractZip(resultData.getData(), 3);
            } catch (ZipExpansionException e) {
                enableDLProcessing(false);
                if (panelHelper != null) {
                    panelHelper.openFixedPhrasePanel(
                            Constants.PhrasePanelType.NORMAL,
                            LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
                }
                return;
            }

            // If extractZip returned null for any kind, the import is skipped without a dialog.
            if (miscParsedData != null && phraseParsedData != null && supportParsedData != null) {
                //DBアクセス開始
                Realm realm = holder.getLocalRealms();
                try {
                    realm.beginTransaction();
                    // The || stops at the first kind that fails, and the cancelled transaction
                    // keeps none of the three.
                    if (!updateCSVPhrase(phraseParsedData, 1, false)
                            || !updateCSVPhrase(miscParsedData, 0, false)
                            || !updateCSVPhrase(supportParsedData, 3, false)) {
                        realm.cancelTransaction();
                    } else {
                        realm.commitTransaction();

                        //最終ダウンロード日時・バージョンを書き込む
                        SharedPreferencesUtils.setConsumerFixedPhraseUpdateTime(this, System.currentTimeMillis());
                        SharedPreferencesUtils.setConsumerFixedPhraseUpdateDate(this, new Date());
                        SharedPreferencesUtils.setConsumerFixedPhraseFileVersion(this, resultData.getMsgVersion());
                    }

                } catch (RealmException e) {
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(e)));
                    realm.cancelTransaction();
                }
            }

        } else if (resultData.getErrorType() == 0) {
            //最終ダウンロード日時を書き込む
            SharedPreferencesUtils.setConsumerFixedPhraseUpdateTime(this, System.currentTimeMillis());
            SharedPreferencesUtils.setConsumerFixedPhraseUpdateDate(this, new Date());
        }
        // The panel opens afterwards whether the import succeeded or not.
        enableDLProcessing(false);

        if (panelHelper != null) {
            panelHelper.openFixedPhrasePanel(
                    Constants.PhrasePanelType.NORMAL,
                    LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
        }
    }

    /**
     * CSVファイル(zip)展開処理
     *
     * @param data         展開対象データ
     * @param appKindMulti 定型文種別
     * @return 展開後データ
     */
    private PhraseParsedData extractZip(final byte[] data, final int appKindMulti) throws ZipExpansionException {
        PhraseFileParser zipParser = new PhraseFileParser(this);
        try {
            PhraseParsedData phraseParsedData;

            //Zipファイル展開
            phraseParsedData = zipParser.zipToCSVData(data, appKindMulti);
            // A non-null parse result is returned at once; otherwise the parser's error code
            // decides the exception.
            if (phraseParsedData != null) {
                return phraseParsedData;
            }

            int errorMessage = zipParser.getErrorMessage();

            // Codes 701, 702, 712, 704 and 700 each map to their own message; any other code
            // returns null.
            if (errorMessage == 701) {
                throw new ZipExpansionException(R.string.errorMsg_download_fixed_phrase_zip_writing_failed);
            } else if (errorMessage == 702) {
                throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_file_empty);
            } else if (errorMessage == 712) {
                throw new ZipExpansionException(R.string.errorMsg_download_fixed_phrase_zip_unfold_failed);
            } else if (errorMessage == 704) {
                throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_file_not_found);
            } else if (errorMessage == 700) {
                throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_format_failed);
            }
        } finally {
            if (Collections.singletonList(zipParser).get(0) != null) {
                // The parser is closed in the finally, whether parsing returned or threw.
                zipParser.close();
            }
        }
        return null;

    }

    /**
     * 各CSV取込、DB書込処理
     *
     * @param parsedData   取り込みデータ
     * @param appKind      定型文種別
     * @param isShowDialog エラー時にダイアログを表示するか
     * @return 処理結果
     */
    private boolean updateCSVPhrase(PhraseParsedData parsedData, int appKind, boolean isShowDialog) throws RealmException {
        // 取得したデータをDB(Realm DataBase)の以下テーブルに格納する
        // ①サポート定型文
        // ②定型文
        // ③カテゴリ

        // 取込み済みのカテゴリ & 定型文 & サポート定型文データを削除する
        categoryDAO.deleteByPhraseType(appKind);
        textPhraseDAO.deleteByPhraseType(appKind);
        supportPhraseDAO.deleteByPhraseType(appKind);

        // サポート定型文
        final List<String[]> supportCsv = parsedData.getSupportPhrases();
        // Support phrases are stored first, then phrases (which link to them), then categories
        // (which link to phrases), so each lookup finds rows inserted earlier in the same
        // transaction.
        int size = supportCsv.size();

        for (int i = 0; i < size; i++) {
            final String[] datas = supportCsv.get(i);
            try {
                int errorCode = supportPhraseDAO.checkErrorOnCreate(datas, appKind);
                if (errorCode != 0) {
                    if (isShowDialog) {
                        switch (errorCode) {
                            case 708:
                                // The row number in the message is 1-based; a failure on the first
                                // row shows 1.
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_support_id, i + 1);
                                break;
                            case 710:
                                showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_invalid_column_support, i + 1);
                                break;
                            case 711:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_value_support_category, i + 1);
                                break;
                            default:
                                // do nothing.
                        }
                    }
                    // A nonzero check code aborts the whole import even when no dialog is shown.
                    return false;
                }

                SupportPhrase support = supportPhraseDAO.create(datas, appKind);
                // Only support rows with choice number 10 or less are stored; the others are
                // skipped.
                if (support.getChoiceNo() <= 10) {
                    supportPhraseDAO.insertOrUpdate(support);
                }
            } catch (CsvParseException e) {
                // CSV形式エラー
                if (isShowDialog) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;
            } catch (Throwable e) {
                //DBエラー処理
                if (isShowDialog) {
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(e)));
                }
                return false;
            }
        }

        // 定型文
        final List<String[]> phrasesCsv = parsedData.getPhrases();
        size = phrasesCsv.size();
        for (int i = 0; i < size; i++) {
            final String[] datas = phrasesCsv.get(i);
            try {
                int errorCode = textPhraseDAO.checkErrorOnCreate(datas, appKind);
                if (errorCode != 0) {
                    if (isShowDialog) {
                        switch (errorCode) {
                            case 707:
                                showErrorDialog(R.string.errorMsg_uptake_error_duplicate_phrase_id, i + 1);
                                break;
                            case 708:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_phrase_id, i + 1);
                                break;
                            case 710:
                                showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_invalid_column_phrase);
                                break;
                            case 709:
                                showErrorDialog(R.string.errorMsg_uptake_phrasefile_error_invalid_category_id, i + 1);
                                break;
                            default:
                                // do nothing.
                        }
                    }

                    return false;
                }
                // 定型文を挿入
                TextPhrase phrase = textPhraseDAO.create(datas, appKind);
                // サポート定型文有り時、選択肢情報を取得
                long supportId = phrase.getSupportId();
                // A support id of 0 means the phrase has no choices.
                if (supportId != 0) {
                    //選択肢有り
                    SupportPhrase firstSupportPhrase = supportPhraseDAO.findBySupportIdAndPhraseType(supportId, appKind);
                    phrase.setSupportPhrase(firstSupportPhrase);

                    RealmList<SupportPhrase> resultList = new RealmList<>();
                    resultList.addAll(supportPhraseDAO.findAllBySupportIdAndPhraseType(supportId, appKind).getResults());
                    phrase.setSupportPhrases(resultList);
                }
                // A phrase is stored only while its category has fewer than 1000 phrases of this
                // kind.
                if (textPhraseDAO.getCountByCategoryIdAndPhraseType(phrase.getParentId(), appKind) < 1000L) {
                    textPhraseDAO.insertOrUpdate(phrase);
                }
            } catch (CsvParseException e) {
                // CSV形式エラー
                if (isShowDialog) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;
            } catch (Throwable e) {
                if (isShowDialog) {
                    //DBエラー処理
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(e)));
                }
                return false;
            }
        }

        // カテゴリ
        final List<String[]> categoriesCsv = parsedData.getCategories();
        size = categoriesCsv.size();
        for (int i = 0; i < size; i++) {
            final String[] datas = categoriesCsv.get(i);
            try {
                int errorCode = categoryDAO.checkErrorOnCreate(datas, appKind);
                if (errorCode != 0) {
                    if (isShowDialog) {
                        switch (errorCode) {
                            case 707:
                                showErrorDialog(R.string.errorMsg_uptake_error_duplicate_category_id, i + 1);
                                break;
                            case 708:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_category_id, i + 1);
                                break;
                            case 710:
                                showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_invalid_column_category, i + 1);
                                break;
                            default:
                                // do nothing.
                        }
                    }

                    return false;
                }

                // カテゴリ情報を挿入
                Category category = categoryDAO.create(datas, appKind);

                RealmList<TextPhrase> results = new RealmList<>();
                // The category's phrase list is built from the phrases of this kind stored just
                // before.
                results.addAll(textPhraseDAO.findByCategoryId(category.getCategoryId(), appKind).getResults());

                category.setTextPhrases(results);

                // Only CsvParseException is caught for categories; other exceptions reach the
                // caller, which handles RealmException.
                categoryDAO.insertOrUpdate(category);
            } catch (CsvParseException e) {
                // CSV形式エラー
                if (isShowDialog) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * ダウンロード中はプログレスバーを表示して処理をロックする
     *
     * @param enable ダイアログ表示を有効/無効
     */
    private void enableDLProcessing(boolean enable) {
        if (enable) {
            // A new progress dialog is created only when none is showing, so repeated calls do not
            // stack dialogs.
            if (downloadingDialog == null || !downloadingDialog.getDialog().isShowing()) {
                downloadingDialog = new CommonProgressDialogFragment();
                downloadingDialog.show(getSupportFragmentManager(), getString(R.string.downloading_phrase_csv), null);
                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("\u5b9a\u578b\u6587\u30d5\u30a1\u30a4\u30eb\u8aad\u307f\u8fbc\u307f\u4e2d\u753b\u9762");
            }
        } else {
            if (downloadingDialog != null) {
                downloadingDialog.dismiss();
                downloadingDialog = null;
            }
        }
    }

    /**
     * ダウンロード中のプログレスダイアログの操作
     *
     * @param isShow true:ダイアログを表示する, false:ダイアログを非表示にする
     * @param tag    ダイアログ表示を行う際に使用するフラグメントのタグ名
     */
    private void enableDLProcessing(boolean isShow, String tag) {

        if (isShow) {
            // ダイアログ表示

            // 既にダイアログが表示されている場合は表示しない
            if (this.downloadingDialog != null && this.downloadingDialog.getDialog().isShowing()) {
                return;
            }
            // ダウンロード中ダイアログ生成
            CommonProgressDialogFragment downloadingDialog = new CommonProgressDialogFragment();
            this.downloadingDialog = downloadingDialog;
            downloadingDialog.show(getSupportFragmentManager(), tag, null);
            //  ログ出力
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("定型文ファイル読み込み中画面");
        } else {
            // ダイアログ非表示
            if (this.downloadingDialog != null) {
                this.downloadingDialog.dismiss();
                this.downloadingDialog = null;
            }
        }

    }

    /**
     * オンクリエイト処理のエラーコードを取得
     */
    private int getErrorCodeByOnCreateResult(DBResultType result) {

        // Database result types map to err_2001 through err_2004; any other type gives err_2005.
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

    /**
     * ネットワークチェック
     *
     * @return false: チェック失敗
     */
    public boolean checkNetwork() {
        int checkNwStatusErr = -1;
        try {
            // ネットワーク検査
            NetworkStateUtils.getNwState(this, 3);
        } catch (NetworkStateException e) {
            checkNwStatusErr = e.getErrorCode();
        }

        // Only err_0118 and err_0119 show the err_0169 dialog and return false. Any other network
        // error returns true; for example, an exception with code err_0101 returns true.
        if (checkNwStatusErr == R.string.err_0118 ||
                checkNwStatusErr == R.string.err_0119) {
            // 既にエラーダイアログが表示されている場合何もせず
            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                // Returns true when an error dialog is already up, so the caller proceeds as if
                // the network were fine.
                return true;
            }
            isShowErrorDialog = true;
            mShowErrorDialog = new CommonDialogFragment();
            mShowErrorDialog.show(
                    getSupportFragmentManager(),
                    R.string.err_0169,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isShowErrorDialog = false;
                            mShowErrorDialog.dismiss();
                            mShowErrorDialog = null;
                        }
                    }, null,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            isShowErrorDialog = false;
                            mShowErrorDialog.dismiss();
                            mShowErrorDialog = null;
                        }
                    }, R.string.dialog_button_ok, 0
            );
            return false;
        }

        return true;
    }

    public void moveTopButtonGroupJapanese() {
        // In landscape the left spacer takes the weight and pushes the group right; in portrait
        // both spacers are zero.
        if (SCNCommonUtil.isLandscape(AnnounceTimerTranslationActivity.this)) {
            LinearLayout.LayoutParams paramsLeft =
                    (LinearLayout.LayoutParams) binding.topButtonGroupSpaceLeft.getLayoutParams();
            paramsLeft.weight = 1.0f;
            binding.topButtonGroupSpaceLeft.setLayoutParams(paramsLeft);

            LinearLayout.LayoutParams paramsRight =
                    (LinearLayout.LayoutParams) binding.topButtonGroupSpaceRight.getLayoutParams();
            paramsRight.weight = 0.0f;
            binding.topButtonGroupSpaceRight.setLayoutParams(paramsRight);
        } else {
            LinearLayout.LayoutParams paramsLeft =
                    (LinearLayout.LayoutParams) binding.topButtonGroupSpaceLeft.getLayoutParams();
            paramsLeft.weight = 0.0f;
            binding.topButtonGroupSpaceLeft.setLayoutParams(paramsLeft);

            LinearLayout.LayoutParams paramsRight =
                    (LinearLayout.LayoutParams) binding.topButtonGroupSpaceRight.getLayoutParams();
            paramsRight.weight = 0.0f;
            binding.topButtonGroupSpaceRight.setLayoutParams(paramsRight);
        }
    }

    // 入力処理中の状態か
    private boolean isProcessing() {
        // States 0 and 5 are not processing, so repeat playback still lets the speaker and other
        // buttons act.
        return inputState == 1
                || inputState == 2
                || inputState == 3
                || inputState == 4
                || inputState == 6;
    }

    private void back() {
        // Without a History the screen closes at once; otherwise a confirmation dialog decides.
        if(this.history == null) {
            finish();
        }
        else {
            new AnnounceTimerTranslationBackDialogFragment().show(getSupportFragmentManager(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            AnnounceTimerTranslationActivity.this.finish();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            // ログ出力
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("翻訳設定画面 - 未設定");
        }
    }

    private boolean checkSpeakPermission() {
        // Missing permissions open PermissionActivity with the exit-on-failure extra set to false,
        // and false stops the touch handler.
        if (PermissionUtils.facingCheckPermission(this).size() > 0) {
            Intent intent = new Intent(this, PermissionActivity.class);
            intent.putExtra("checkpoint", Constants.FACING_FROM_PERMISSION_EXPLAIN);
            intent.putExtra("EXTRA_NAME_CHECK_EXIT_ON_FAILURE", false);
            startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    private void showErrorDialog(int messageId) {
        // Both OK and cancel clear the dialog flags, so the next error can be shown.
        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
            return;
        }
        isShowErrorDialog = true;
        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(), messageId,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowErrorDialog = false;
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                    }
                }, null,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        isShowErrorDialog = false;
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                    }
                }, R.string.dialog_button_ok, 0);
    }

    private IntentFilter getActionFilter(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        return filter;
    }

    /**
     * A call with a single int resolves to the non-varargs overload; this one formats its message
     * with args, such as a tracking code or row number.
     */
    private void showErrorDialog(int messageId, Object... args) {
        String message = getString(messageId, args);
        // 既にエラーダイアログが表示されている場合何もせず
        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
            return;
        }
        isShowErrorDialog = true;
        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(
                getSupportFragmentManager(),
                message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowErrorDialog = false;
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                    }
                },
                null,
                R.string.dialog_button_ok,
                0
        );
    }

    /**
     * Callers check for an existing dialog before this. isShowErrorDialog stays true across both
     * dialogs; OK on the second dialog finishes the activity, and cancel on the first only clears
     * it.
     */
    private void showServiceKeyErrorFromTranslation() {
        isShowErrorDialog = true;
        // ログ出力
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー削除確認画面");
        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(), R.string.confirm_service_key_delete,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mShowErrorDialog.dismiss();
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー削除完了画面");
                        mShowErrorDialog = new CommonDialogFragment();
                        mShowErrorDialog.show(getSupportFragmentManager(), R.string.service_key_deleted,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isShowErrorDialog = false;
                                        mShowErrorDialog.dismiss();
                                        mShowErrorDialog = null;
                                        finish();
                                    }
                                }, null, R.string.dialog_button_ok, 0);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowErrorDialog = false;
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                    }
                }, R.string.dialog_button_ok, R.string.dialog_button_cancel);
    }

    /**
     * Same two dialogs, with the roles reversed: OK on the second dialog reopens the phrase panel,
     * and cancel on the first finishes the activity.
     */
    private void showServiceKeyErrorFromCheckResult() {
        isShowErrorDialog = true;
        // ログ出力
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー削除確認画面");
        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(), R.string.confirm_service_key_delete,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                        // ログ出力
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー削除完了画面");
                        mShowErrorDialog = new CommonDialogFragment();
                        mShowErrorDialog.show(getSupportFragmentManager(), R.string.service_key_deleted,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isShowErrorDialog = false;
                                        mShowErrorDialog.dismiss();
                                        mShowErrorDialog = null;
                                        if (panelHelper != null && !panelHelper.isOpenPanel()) {
                                            panelHelper.openFixedPhrasePanel(Constants.PhrasePanelType.NORMAL,
                                                    LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
                                        }
                                    }
                                }, null, R.string.dialog_button_ok, 0);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowErrorDialog = false;
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                        finish();
                    }
                }, R.string.dialog_button_ok, R.string.dialog_button_cancel);
    }

    private void showUpdateCSVPhraseDialog(int resId) {
        // OK dismisses the dialog and opens the panel only when the panel helper exists and the
        // panel is closed.
        new CommonDialogFragment().show(getSupportFragmentManager(), resId,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (panelHelper != null && !panelHelper.isOpenPanel()) {
                            dialog.dismiss();
                            panelHelper.openFixedPhrasePanel(Constants.PhrasePanelType.NORMAL,
                                    LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
                        }
                    }
                }, null, CommonDialogFragment.EMPTY_CANCEL_LISTENER, R.string.dialog_button_ok, 0);
    }

    /**
     * Image phrase taps are not handled on this screen.
     */
    @Override
    public void onImagePhraseClicked(ImagePhrase selectedPhrase) {
    }

    @Override
    public void onDownloadDataTrashed(DownloadData downloadData) {
    }

    @Override
    public void onLinkPhraseClicked(LinkPhrase selectedPhrase) {
    }

    /**
     * Receives the broadcasts of one manager connection; createManager and the reconnect paths
     * each create a new instance.
     */
    private class ConnectionReceiver extends BroadcastReceiver {

        private final ScnRequestParameters params;

        public ConnectionReceiver(ScnRequestParameters params) {
            this.params = params;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d(
                    CLASS_NAME,
                    "ConnectionReceiver#onReceive",
                    "START: " + intent.getAction());

            // The lock is taken before the try, as in the text receiver.
            lock.lock();
            try {
                // All actions are dropped while paused.
                if (!isResumed) {
                    return;
                }

                final String action = Objects.requireNonNull(intent.getAction());
                if (intent.hasExtra("RESPONSE_PARAM")) {
                    srp = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                }
                // A nonzero Result is checked for an invalid key first, using the latest stored
                // response.
                if (intent.getIntExtra("Result", 0) != 0) {
                    // 無効なサービスキーの場合のエラーチェック確認処理
                    boolean shouldReturn = CheckInvalidServiceKeyUtil.checkInvalidServiceKey(srp);
                    if (shouldReturn) {
                        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog))
                            return;
                        showServiceKeyErrorFromTranslation();
                        setInputState(0);
                        setProcessingView();
                        return;
                    }
                }
                switch (action) {
                    case "jp.co.ixvano.action.FacingUseReady":
                    case "jp.co.ixvano.action.FacingUseReady.voicerec":
                    case "jp.co.ixvano.action.FacingUseReady.translation":
                    case "jp.co.ixvano.action.FacingUseReady.translation.fix":
                    case "jp.co.ixvano.action.FacingUseReady.phrasebook": {
                        // The plain ready action clears srp; the other ready variants read the
                        // request, response and engine key.
                        if ("jp.co.ixvano.action.FacingUseReady".equals(action)) {
                            srp = null;
                        } else {
                            ScnRequestParameters requestParam = (ScnRequestParameters) intent.getSerializableExtra("REQUEST_PARAM");
                            ScnResponseParameters responseParam = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                            String engineKey = intent.getStringExtra("EngineKey");
                            EngineKey key;
                            if (EngineKey.FIRST.toString().equals(engineKey)) {
                                key = EngineKey.FIRST;
                            } else {
                                key = EngineKey.SECOND;
                            }
                            if ("jp.co.ixvano.action.FacingUseReady.voicerec".equals(action)) {
                                // Voice recognition ready with an X_Result other than "00" shows
                                // the wifi error, whose OK closes the screen; "00" moves to state
                                // 2 to show recording.
                                if (responseParam != null && !"00".equals(responseParam.getX_Result())) {
                                    if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog))
                                        return;
                                    isShowErrorDialog = true;
                                    mShowErrorDialog = new CommonDialogFragment();
                                    mShowErrorDialog.show(getSupportFragmentManager(), R.string.telephone_translation_wifi_error, new DialogInterface.OnClickListener() {
                                        @Override public void onClick(DialogInterface dialog, int which) {
                                            isShowErrorDialog = false;
                                            mShowErrorDialog.dismiss();
                                            mShowErrorDialog = null;
                                            finish();
                                        }
                                    }, null, R.string.dialog_button_ok, 0);
                                    return;
                                }
                                setInputState(2);
                                setProcessingView();
                            }
                        }
                        // 再生待ちの場合、エラー結果を処理する
                        if (playHistory != null ||  playSupportColumn != null) {
                            int result = intent.getIntExtra("Result", 0);
                            if (result != 0) {
                                playHistory = null;
                                playSupportColumn = null;
                                showErrorDialog(result);
                            }
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH": {
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH": {
                        // The detected end of speech stops recording, the same as releasing a long
                        // press.
                        stopSpeakTranslation();
                        break;
                    }
                    case "jp.co.ixvano.action.FacingUserStartTalk": {
                        // 左側の言語が未定の場合はなにもしない
                        if (manager.getLeftLanguage() == null) {
                            return;
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.ACTION_DSR_RECONNECTED": {
                        // 履歴再生中の場合、再生処理を行う
                        if (playHistory != null) {
                            History history = playHistory;
                            playHistory = null;
                            playHistory(history);
                        } else if (playSupportColumn != null) {
                            SupportColumn supportColumn = playSupportColumn;
                            playSupportColumn = null;
                            playSupportColumn(supportColumn);
                        } else {
                            setInputState(2);
                            setProcessingView();
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.VoiceFileDLPhraseBook": {
                        setInputState(0);
                        setProcessingView();
                        // ステータスコードのチェック
                        ScnResponseParameters scnParams = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
                        String statusCode = scnParams.getStatusCode();
                        // Status "200" rebuilds the manager, which also replaces this receiver,
                        // then plays any waiting History; any other status drops it and shows
                        // err_30315.
                        if (Objects.equals(statusCode, "200")) {
                            // 成功の場合、マネージャーを作成しなおす
                            createManager();
                            // 履歴再生中の場合、再生処理を行う
                            if (playHistory != null) {
                                History history = playHistory;
                                playHistory = null;
                                playHistory(history);
                            }
                        } else {
                            playHistory = null;
                            showErrorDialog(R.string.err_30315);
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.VoiceFileDLComplete": {
                        setInputState(0);
                        setProcessingView();
                        int result = intent.getIntExtra("Result", 0);
                        if (intent.getIntExtra("Result", 0) != 0) {
                            showErrorDialog(result);
                            return;
                        }
                        // Completes the select flow started in onSelectButton: once the audio is
                        // present, the select event is posted sticky and the screen closes.
                        if (FacingTranslationUtil.hasAudioOrDownload(getApplicationContext(), history)) {
                            eventBus.postSticky(new OnAnnounceTimerTranslationSelectEvent(history));
                            finish();
                        }
                        break;
                    }
                    case "jp.co.ixvano.action.FacingUseVoicePlayError":{
                        // Stop repeated playback
                        if(repeatHandler != null) {
                            repeatHandler.removeCallbacks(repeatPlay);
                            repeatCount = 0;
                        }
                        // Error handling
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
                // 一時停止中に発生した例外は破棄する
                if (isResumed) {
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }
    }
}
