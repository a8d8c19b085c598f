package com.ixvano.android.voicetranslation.activity.announceTimer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.AnnounceDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.SupportPhraseDialog;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.MultiLanguageTranslationResultInfo;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.bean.SupportPhraseInputInfo;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.CategoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoriesDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.MultiLanguageTranslationDAO;
import com.ixvano.android.voicetranslation.database.dao.SupportPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.SupportColumn;
import com.ixvano.android.voicetranslation.databinding.ActivityAnnounceTimerTranslationBinding;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;

public class AnnounceTimerTranslationActivity extends AppCompatActivity implements
        OnPhraseClickListener,
        FixedPhraseVersionCheckListener, ActionCallback {
    /**
     * Used as the log tag for every LogUtils call in this class.
     */
    private static String CLASS_NAME = "AnnounceTimerTranslationActivity";
    private ActivityAnnounceTimerTranslationBinding binding;
    private DAOHolder holder;

    private HistoryDAO historyDAO;
    private HistoriesDAO historiesDAO;
    private CategoryDAO categoryDAO;
    private FavoriteDAO favoriteDAO;
    private TextPhraseDAO textPhraseDAO;
    private SupportPhraseDAO supportPhraseDAO;
    private MultiLanguageTranslationDAO multiLanguageTranslationDAO;
    private FacingUseManager manager;
    /**
     * 現在のinputState状態<br>
     */
    private int inputState;
    /**
     * 現在の表示モード<br>
     */
    private Mode displayMode;
    private ReentrantLock lock;
    private List<String> engineList;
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
     * 音声再生中フラグ<br>
     */
    private boolean isStartPlaySupportColumn = false;
    private History history;
    private String currentHistoryUUID;
    private PanelHelper panelHelper;
    private List<ViewGroup> alphas;
    private ScnResponseParameters srp;

    private AnnounceDialogFragment announceDialogFragment;
    /**
     * Compared with 0 and 1 in judgeDsrError to decide which engine's errors are reported.
     */
    private int inputFrom = 0;
    private boolean modeUpdate;

    private boolean repeat = false;
    private int settingRepeat;
    /**
     * Counts completed repeats and is compared against settingRepeat.
     */
    private int settingRepeatCount = 0; //現在の繰り返しをチェックするカウンータ
    private boolean isAlreadyShowHowToDialog = false;

    private boolean isDownloading;
    private CommonProgressDialogFragment downloadingDialog;
    private boolean isAnnouncement = false;
    private int japaneseLanguageSpeakButtonMode;
    private Uri scheme;
    private LocaleGuide localeGuide;
    private boolean isPlayGuideClose;
    private SupportPhraseDialog supportPhraseDialog;
    private List<MultiLanguageTranslationResultInfo> multiTranslationResults = new ArrayList<>();
    private LocalBroadcastManager broadcastManager;
    private int multiLanguageTranslationIndex = 0;
    private ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiTranslationList = null;
    private SupportPhraseInputInfo supportPhraseInputInfo = null;
    private Iterator<String> supportPhraseTranslationIterator = null;
    private String supportPhraseTranslationCurrent = null;
    private Iterator<LanguageEnum> supportPhraseTranslationLanguageIterator = null;
    private LanguageEnum supportPhraseTranslationLanguageCurrent = null;
    private CommonDialogFragment mShowErrorDialog;
    private CommonDialogFragment mShowConfirmDialog;
    private boolean isShowErrorDialog = false;
    private boolean isResumed = false;
    private boolean mIsPlayedEndSound;
    private boolean isStartPlayHistory;

    private static final int REQUEST_CODE_SEARCH_PHRASE = 16;
    private boolean isInAnimation;
    private EventBus eventBus;

    public static final String RE_TRANSLATION_PHRASE = "RE_TRANSLATION_PHRASE";
    public static final String MULTI_TRANSLATION_PHRASE = "MULTI_TRANSLATION_PHRASE";
    /**
     * Created without a looper argument, so it binds to the looper of the thread that constructs
     * the activity, and posted runnables run there.
     */
    private Handler longTouchHandler = new Handler();
    private Runnable longTouchRunnable;
    private String postedMsgId;
    /**
     * Runs repeatPlay on the same thread that constructed the activity.
     */
    private Handler repeatHandler = new Handler();

    /**
     * 空リピート用処理<br>
     */
    private Runnable repeatPlay = new Runnable() {
        // Posted on repeatHandler. It does nothing while paused, so a pending repeat left over
        // after onPause does not replay.
        @Override
        public void run() {
            if (!isResumed) {
                // Activityがレジュームされていないときは処理をスキップする
                return;
            }
            // 入力状態などを切り替えて再生する
            setInputState(0);
            setProcessingView();
            // Replays the stored history field, not playHistory.
            playHistory(history);
        }
    };
    /**
     * 空リピートカウント<br>
     */
    private int repeatCount = 0;
    /**
     * オーディオフォーカス変更リスナー<br>
     */
    private android.media.AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        // Transient loss while inputState is 2 stops the spoken translation. In other states, and
        // on permanent loss, playback stops and input resets to 0. Gain and can-duck are only
        // logged, so volume is not lowered.
        public void onAudioFocusChange(int focusChange) {
            LogUtils.d(CLASS_NAME, "onAudioFocusChange", " focusChange=" + focusChange);
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                // 別のチャンネルがfocusを取得した場合一時的にfocusを喪失
                LogUtils.d(CLASS_NAME, "onAudioFocusChange", " focusChange=AUDIOFOCUS_LOSS_TRANSIENT");
                // State 2 is handled by stopSpeakTranslation instead of the playback stop and
                // reset used in the other branch.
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
            LogUtils.d(CLASS_NAME, "RECEIVED_VOICE_TRANSLATION_RECEIVER#onReceive", "START: " + intent.getAction());
            try {
                // The lock is taken inside the try, so the finally releases it on every exit,
                // including the early return for a paused activity and any rethrown exception.
                // Handling is serialized with any other code that holds the same lock.
                lock.lock();
                String dsrIntentAction = intent.getAction();
                Objects.requireNonNull(dsrIntentAction);
                // While the activity is not resumed, every action except connection failure is
                // dropped, so a failure still resets the input state and view before the user
                // returns.
                if (!isResumed && !dsrIntentAction.equals("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED")) {
                    //ActivityがResumeされていない場合、接続失敗イベントのみ処理を実行する
                    return;
                }

                // If the extra is missing, the value is read as 40. That value only gets a dialog
                // through the engine filter in the default branch, unless it matches one of the
                // listed ids.
                final int statusId = intent.getIntExtra("statusId", 40);
                switch (dsrIntentAction) {
                    case "jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE":
                        // 表示
                        final MessageBean recieveText = (MessageBean) intent.getSerializableExtra("DSR_RESULT_FROM");
                        multiLanguageTranslation(recieveText.getMsgtext());
                        break;
                    case "jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED": {
                        final String engineKey = intent.getStringExtra("EngineKey");
                        switch (statusId) {
                            // These ids always show their own message, whichever engine reported
                            // them. Any other status is shown only when it comes from the engine
                            // currently in use, and is first mapped to a display message id.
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
                        // Runs after every connection failure, whether or not a dialog was shown,
                        // so input returns to state 0.
                        setInputState(0);
                        setProcessingView();
                        break;
                    }
                    default:
                        // Only the two actions above are expected. Anything else is an error,
                        // rethrown only while resumed.
                        throw new IllegalStateException(dsrIntentAction);
                }
            } catch (Throwable e) {
                // Resumeされていない間の例外は握りつぶす
                if (isResumed) {
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }

        // Only inputFrom 0 with FIRST or 1 with SECOND counts as the active engine. Any other
        // inputFrom value never raises a dialog.
        private boolean judgeDsrError(String engineKey) {
            //入力中、再生中エンジンのエラー以外の場合エラーダイアログを上げない。
            return (inputFrom == 0 &&
                    EngineKey.FIRST.toString().equals(engineKey)) ||
                    (inputFrom == 1 &&
                            EngineKey.SECOND.toString().equals(engineKey));
        }

    };
}
