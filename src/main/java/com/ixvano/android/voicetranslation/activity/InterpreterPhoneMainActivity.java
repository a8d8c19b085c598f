/*
 * Runs the main interpreter screen. It hosts a console fragment chosen by mode (FACING_USE,
 * REMOTE_USE, IMAGE_USE or the debug console) and a stage fragment of cards, builds the action-bar
 * language spinner and option popup, and drives a side drawer for switching modes and opening
 * other apps. Screen state, lock state and audio state live in fields, and every change is
 * announced through UiBroadcastManager; the StateChangeReceiver answers by redrawing the selector
 * and invalidating the options menu, which re-runs onCreateOptionsMenu. onCreate must run first:
 * it sets up OCSP, opens Realm, checks permissions, creates the LanguageSelector and
 * StageController, adds both fragments and registers four receivers, which onDestroy unregisters.
 * Cards reach the stage from activity results, from intent extras read in onStart and from
 * stage-update broadcasts, and language pairs are stored per mode as two packed bytes, owner low
 * and partner next.
 */
package com.ixvano.android.voicetranslation.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.RemoteUseFragment.StateDetail;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.activity.widget.ContentOverFrameLayout;
import com.ixvano.android.voicetranslation.activity.widget.LanguageSpinner;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.bean.FavoriteState;
import com.ixvano.android.voicetranslation.bean.FavoritesUpdateInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiPhraseBookUpdateInfo;
import com.ixvano.android.voicetranslation.bean.PhraseBookUpdateInfo;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.billing.InAppBillingResult;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.DebugCard;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.NotificationCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.NotificationDAO;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.FacebookManager;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.NotificationManager;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo.MVNOStatus;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import io.realm.Realm;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import lombok.Data;
import org.apache.commons.lang.StringUtils;
import org.parceler.Parcels;
import stub.com.ixvano.android.voicetranslation.constant.ErrMsgEnum;

/**
 * Main screen. It tracks screen state, lock, audio and mode, and announces every change by a
 * broadcast named by the constants below.
 *
 * Main screen that hosts the console fragment, the card stage, the language selector and the
 * drawer. It also handles rights-to-use dialog clicks and in-app purchase results.
 *
 * Main screen that tracks state, audio, lock and mode. It also receives rights-dialog clicks and
 * the results of in-app purchase flows.
 *
 * 端末間通訳画面
 */
public class InterpreterPhoneMainActivity extends FragmentActivity
        implements RightToUseDialogFragment.RightToUseDialogClickListener,
        InAppBillingHelper.OnPurchaseFlowFinishedListener {

    private static final String TAG = InterpreterPhoneMainActivity.class.getSimpleName();
    private static final boolean DEBUG = false;
    private static final boolean ERROR_WORDING_DEBUG = false;
    private static final int LANG_MASK = 255;

    /**
     * Order matters only to code that uses ordinals. The spinner and menu logic in this class go
     * by name.
     * State 列挙生定義
     * アプリの状態列挙型
     */
    public static enum State {
        /**
         * Initial state
         */
        INITIALIZING,
        /**
         * Idle
         */
        IDLE,
        /**
         * Ready
         */
        PREPARING,
        /**
         * Idle (in remote)
         */
        IDLE_REMOTE,
        /**
         * Speech input
         */
        INPUTTING_VOICE,
        /**
         * for Text-Input
         */
        INPUTTING_TEXT,
        /**
         * Translating
         */
        TRANSLATING,
        /**
         * Closing
         */
        CLOSING,
        /**
         * Unavailable
         */
        UNAVILABLE,
    
    }

    /**
     * 音声アウトプット状態列挙型
     */
    public static enum AudioState {
 /**
  * Held in mCurrentAudioState and sent by name in EXTRA_AUDIO_STATE with every state broadcast;
  * changeMode resets it to IDLE for every requested mode except DEBUG_USE.
  */
 PREPRARING, PLAYING, IDLE 
    }

    /**
     * 操作ロック状態
     * LockState
     */
    public static enum LockState {
        /**
         * LOCKED makes UiController reject events and makes isEnabledViews disable the selector
         * buttons and popup items; notifyStateChanged(State) picks LOCKED only on first launch
         * while the first drawer opening is still pending.
         */
        UNLOCKED, LOCKED
    
    }

    /**
     * Null until onCreate assigns it; each onCreate path assigns one, including the OCSP failure
     * path and the permission exit path, so lifecycle callbacks after onCreate can use it.
     */
    public UiController getUiController() {
        return uiController;
    }

    /**
     * Gate for UI events, based on the busy flag, the lock state and the PREPARING state.
     * UIの制御
     */
    public class UiController {
        /**
         * Busy flag set by handlers elsewhere; onResume, onWindowFocusChanged on gaining focus and
         * each handled stage-update extra clear it again.
         */
        private boolean mIsEventProcessing = false;

        /**
         * Same gate with no view to inspect, so only the busy flag, the lock and the PREPARING
         * state decide.
         */
        public boolean isEventProcessing() {
            return isEventProcessing(null);
        }

        /**
         * Returns true when input should be ignored. That is when the given view is not VISIBLE
         * (0) or is disabled, a handler has set the busy flag, the screen is locked, or the state
         * is PREPARING. A null view skips the view check.
         * With a null view only the flag, the lock state and the PREPARING state are checked.
         */
        public boolean isEventProcessing(View target) {
            boolean mIsDisabled = false;
            boolean mIsInvisible = false;

            if (target != null) {
                mIsDisabled = !target.isEnabled();
                mIsInvisible = !(target.getVisibility() == View.VISIBLE);
            }

            // Each ternary keeps an earlier true and otherwise takes the next test, so the chain
            // is a plain OR evaluated in order: busy flag, disabled view, invisible view, lock not
            // UNLOCKED, then PREPARING.
            boolean isProcessing = mIsEventProcessing ? mIsEventProcessing : mIsDisabled;
            isProcessing = isProcessing ? isProcessing : mIsInvisible;
            isProcessing = isProcessing ? isProcessing : (mCurrentLockState != LockState.UNLOCKED);

            // 準備中はタップ不可
            isProcessing = isProcessing ? isProcessing : (mCurrentState == State.PREPARING);

            return isProcessing;
        }

        public void setEventProcessing(boolean isProcessing) {
            this.mIsEventProcessing = isProcessing;
        }

        public UiController() {
            this.mIsEventProcessing = false;
        }
    }

    /**
     * YesNewNotificationReceiverは何かお知らせが受信された場合受信し、内部フラグをセットする為のレシーバです。
     * 新着通知受信
     */
    private class YesNewNotificationReceiver extends BroadcastReceiver {
        /**
         * Matches a single action; onReceive checks the action again before changing anything.
         */
        public IntentFilter createFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("jp.co.ixvano.action.YesNewNotification");
            return filter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag is set before the icon update so setYesNewNotificationIcon reads the new
            // value; when the menu button does not exist yet only the flag changes and the next
            // action-bar build applies it.
            if ("jp.co.ixvano.action.YesNewNotification".equals(intent.getAction())) {
                mYesNewNotificationFlg = true;
                setYesNewNotificationIcon();
            }
        }
    }

    /**
     * ダイアログ制御クラス
     * 表示中ダイアログの消去
     */
    private class DialogCleaner {
        /**
         * Holds at most one dialog; setting a new one drops the reference to the previous one
         * without dismissing it.
         */
        Dialog mCurrentDialog = null;

        void setCurrentDialog(Dialog dialog) {
            this.mCurrentDialog = dialog;
        }

        /**
         * Does nothing, and keeps the reference, when the held dialog is null or already hidden;
         * only a dialog that is still showing is dismissed and then forgotten.
         */
        void dismissCurrentDialog() {
            if ((mCurrentDialog != null) && (mCurrentDialog.isShowing())) {
                this.mCurrentDialog.dismiss();
                this.mCurrentDialog = null;
            }
        }
    }

    /**
     * ==============================================================================================
     * Nested types
     * ==============================================================================================
     * Mode
     * activity usage enum
     * 種類区分
     */
    public static enum Mode {
        /**
         * REMOTE_USE and IMAGE_USE store raw language codes in preferences. Other modes store
         * preference indexes.
         * Drawer positions 0 to 2 map to FACING_USE, REMOTE_USE and IMAGE_USE. DEBUG_USE skips the
         * per-mode enabling of drawer rows.
         */
        FACING_USE, REMOTE_USE, IMAGE_USE, IMAGE_RECOGNITION,
        /**
         * for DEBUG USE
         */
        DEBUG_USE,
    
    }

    /**
     * Prefix for the action, extra and property keys below, taken from the simple class name, so a
     * key reads like InterpreterPhoneMainActivity.ACTION_STATE_CHANGE.
     */
    private static final String ACTION_BASE = InterpreterPhoneMainActivity.class.getSimpleName();

    /**
     * Sent by notifyAudioStateChanged with EXTRA_AUDIO_STATE holding the AudioState name.
     */
    public static final String ACTION_AUDIO_STATE_CHANGE = ACTION_BASE + ".ACTION_AUDIO_STATE_CHANGE";

    /**
     * These extras carry enum name() strings, not the enum values themselves.
     */
    public static final String EXTRA_AUDIO_STATE = ACTION_BASE + ".EXTRA_AUDIO_STATE";
    public static final String EXTRA_LOCK_STATE = ACTION_BASE + ".EXTRA_LOCK_STATE";

    /**
     * notifyRightsStateChanged(String, Bundle) uses each of these both as the action string to
     * test and as the boolean key it writes when the test matches.
     */
    public static final String EXTRA_GOOGLE_PLAY_FINISHED = ACTION_BASE + ".EXTRA_GOOGLE_PLAY_FINISHED";
    public static final String EXTRA_NO_NEED_FREE_TRIAL = ACTION_BASE + ".EXTRA_NO_NEED_FREE_TRIAL";

    public static final String EXTRA_ACTIVITY_RESULT_CODE = ACTION_BASE + ".EXTRA_ACTIVITY_RESULT_CODE";
    public static final String EXTRA_ACTIVITY_REQUEST_CODE = ACTION_BASE + ".EXTRA_ACTIVITY_REQUEST_CODE";
    public static final String EXTRA_ACTIVITY_RESULT_DATA = ACTION_BASE + ".EXTRA_ACTIVITY_RESULT_DATA";

    /**
     * Favorites broadcast built by notifyFavoritesChanged: a registered flag, a long array of
     * favorite ids and a phrase id, which is -1 for unregistration.
     */
    public final static String ACTION_FAVORITES_CHANGED = ACTION_BASE + ".ACTION_FAVORITES_CHANGED";
    public final static String EXTRA_FAVORITES_IS_REGISTERED = ACTION_BASE + ".EXTRA_FAVORITES_IS_REGISTERED";
    public final static String EXTRA_FAVORITES_ID_LIST = ACTION_BASE + ".EXTRA_FAVORITES_ID_LIST";
    public final static String EXTRA_PHRASE_ID = ACTION_BASE + ".EXTRA_PHRASE_ID";

    /**
     * Request codes for startActivityForResult; onActivityResult branches on 101 and 103, while
     * 104 is only passed when opening the notification list.
     */
    private static final int REQUEST_PREF = 101;
    private static final int REQUEST_PHRASE_BOOK = 103;
    private static final int REQUEST_NOTIFICATION = 104;

    /**
     * 現在のMode({@link #mCurrentMode})を保存するためのプロパティキーです。
     */
    public static final String PROP_CURRENT_MODE = ACTION_BASE + ".PROP_CURRENT_MODE";
    /**
     * ドロワーの開閉フラグを保存するためのプロパティキーです。
     */
    public static final String PROP_DRAWER_OPEN_FLG = ACTION_BASE + ".PROP_DRAWER_OPEN_FLG";
    /**
     * Saved in onSaveInstanceState; onCreate reads it so that a restore from an instance that was
     * showing the permission exit dialog still adds the stage and console fragments.
     */
    public static final String PROP_COMMON_DIALOG_FRAGMENT_FLG = ACTION_BASE + ".PROP_COMMON_DIALOG_FRAGMENT_FLG";

    /**
     * コンソールとして表示するFragmentのタグです。
     */
    private static final String TAG_CONSOLE_FRAGMENT = InterpreterPhoneMainActivity.class.getSimpleName() + ".Console";
    /**
     * {@link StageFragment}のタグです。
     */
    private static final String TAG_STAGE_FRAGMENT = InterpreterPhoneMainActivity.class.getSimpleName() + ".Stage";
    /**
     * Static flag for the permission exit path; while true, a new onCreate takes the exit path,
     * onCreateOptionsMenu builds no action bar, onStart skips intent cards and onResume skips
     * shared text. onDestroy resets it to false.
     */
    public static boolean mMainFinishDialog = false;

    /**
     * Static copy of the state for code without an activity reference; written by every
     * notifyStateChanged and reset to IDLE in onDestroy.
     */
    public static State sCurrentState = State.IDLE;

    /**
     * This starts as INITIALIZING while sCurrentState starts as IDLE. The two match only after the
     * first notifyStateChanged.
     * Starting in INITIALIZING keeps the Menu key inactive until the state changes.
     * Starting in INITIALIZING means both drawer lists ignore taps and show disabled rows until
     * the state changes.
     * Starts in INITIALIZING, which hides both rights menu items and keeps the language spinner
     * disabled.
     * 内部変数
     */
    private State mCurrentState = State.INITIALIZING;
    /**
     * Reported inside every state broadcast as well as in its own audio broadcast.
     */
    private AudioState mCurrentAudioState = AudioState.IDLE;
    /**
     * This is boxed but unboxed in notifyStateChanged, so it must never be set to null.
     * True until the drawer has been opened for the first time.
     */
    private Boolean mIsInitialDrawerOpenFlg = true;
    /**
     * Written by both notifyStateChanged overloads and read by UiController, the selector redraw
     * and the popup item rules.
     */
    private LockState mCurrentLockState = LockState.UNLOCKED;
    /**
     * State held back during the first-launch lock; onDrawerOpened re-sends it UNLOCKED and then
     * clears it, so the release happens once.
     */
    private State mInitNewState;

    /**
     * flag for On Click option menu button
     */
    private boolean mOptionMenuSelectFlg;
    /**
     * Card built from intent extras by executeFromOmotenashiFunction and kept until onStart posts
     * it to the stage, after which it is set back to null.
     */
    private OmotenashiCard mOmotenashiNewCard;

    /**
     * Defaults to FACING_USE; onCreate may take it from the "mode" extra, the SMS start flag, the
     * saved state or the presence of shared text, in that order of overriding.
     */
    private Mode mCurrentMode = Mode.FACING_USE;
    /**
     * Set while an external handwriting or site launch is running, so that repeated calls return
     * at once.
     * for preventing duplicate WebView starts
     */
    private boolean mGuardWebView;
    private ArrayList<BroadcastReceiver> mReceiverList = new ArrayList<>();

    /**
     * Cleared whenever a REMOTE_USE console is built and after showEditTextDialog hands the text
     * to the editor.
     */
    private String intentExtraText = ""; /* 他アプリからの引数文字列 */

    /**
     * true: voice input, false: text input
     */
    private boolean isInputChange = true;

    /* 新着通知受信 */
    private YesNewNotificationReceiver mYesNewNotificationReceiver;
    /**
     * Drives the selected state of the option menu button; cleared when notifications are fetched
     * or the list is opened, and set by the new-notification broadcast.
     */
    private boolean mYesNewNotificationFlg;

    /* ダイアログ消去 */
    private BroadcastReceiver mApplicationExitReceiver;
    private DialogCleaner mDialogCleaner;

    /**
     * Holds the permission exit dialog; the flag survives onPause and saved state so onResume and
     * a re-created instance can show the dialog again.
     */
    private CommonDialogFragment mCommonDialogFragment;
    private boolean mCommonDialogFragmentFlg;

    /* 通知 */
    private Handler mNotificationProgressDialogHandler;
    /**
     * Progress dialog shown while notifications load; its flag stays true while the dialog should
     * be visible, so onResume restarts it after onPause dismissed it.
     */
    private Runnable mNotificationProgressDialogRunnable;
    private CommonProgressDialogFragment mNotificationProgressDialog;
    private boolean mNotificationProgressDialogFlg;
    /**
     * instance for dao
     */
    private NotificationDAO notificationDAO;
    private NotificationManager notificationManager;
    /**
     * Opened in onCreate for NotificationManager and NotificationDAO and closed in onDestroy; it
     * stays null on the OCSP failure path.
     */
    private Realm realm;
    /**
     * Looked up in onCreateOptionsMenu, so it is null until the options menu is first built; uses
     * outside the drawer listeners and click handlers set up there check for null first.
     */
    private DrawerLayout mDrawerLayout = null;
    /**
     * Kept so the next onCreateOptionsMenu can remove it before adding a fresh listener, which
     * keeps one listener on the drawer.
     */
    private DrawerLayout.DrawerListener mDrawerListener;
    private LanguageSelector mLanguageSelector;

    private StageController mStageController = null;

    /**
     * Unmodifiable views of string-array resources loaded at the top of onCreate, before the OCSP
     * check, so they exist on every path; the uppers and bottoms lists, and the phone calling and
     * other lists, are paired by position.
     */
    private List<String> engineList;
    private List<String> selectImageLanguageCallingList;
    private List<String> selectImageLanguageOtherList;
    private List<String> selectImageTranslationList;
    private List<String> selectLangListBottoms;
    private List<String> selectLangListUppers;
    private List<String> selectPhoneLanguageCallingList;
    private List<String> selectPhoneLanguageOtherList;
    private List<String> selectPhoneTranslationList;

    /**
     * Written by LanguageSelectSpinnerAdapter.getView with the position it is drawing and read
     * back within the same call.
     */
    private int mSelectedId = 0;
    private StageControllerUpdateReceiver mStageControllerUpdateReceiver;

    private UiController uiController;

    /**
     * Both actions reach StateChangeReceiver, which ignores the extras and redraws from the
     * current fields.
     */
    public static final String ACTION_STATE_CHANGE = ACTION_BASE + ".ACTION_STATE_CHANGE";
    public static final String ACTION_LANGUAGE_STATE_CHANGE = ACTION_BASE + ".ACTION_LANGUAGE_CHANGE";
    public static final String ACTION_LANGUAGE_OVERLAY_STATE_CHANGE = ACTION_BASE + ".ACTION_LANGUAGE_OVERLAY_STATE_CHANGE";

    public static final String EXTRA_OWNER_LANGUAGE = ACTION_BASE + ".EXTRA_OWNER_LANGUAGE";
    /**
     * The key string ends in PERTNER_LANGUAGE rather than the field name, so receivers must match
     * the constant, not a retyped string.
     */
    public static final String EXTRA_PARTNER_LANGUAGE = ACTION_BASE + ".EXTRA_PERTNER_LANGUAGE";
    public static final String ACTION_RIGHTS_STATE_CHANGE = ACTION_BASE + ".ACTION_RIGHTS_STATE_CHANGE";
    public static final String EXTRA_CHANGED_STATE = ACTION_BASE + ".EXTRA_CHANGED_STATE";

    public static final String EXTRA_DRAWER_TYPE = ACTION_BASE + ".EXTRA_DRAWER_TYPE";

    /**
     * onCreateDialog(int, Bundle) sends the dialog request to the stage fragment when this names
     * StageFragment's class, and to the console fragment otherwise.
     */
    public static final String EXTRA_DIALOG_CREATOR = ACTION_BASE + ".EXTRA_DIALOG_CREATOR";

    private StateChangeReceiver mStateChangeReceiver;

    public AudioState getCurrentAudioState() {
        return mCurrentAudioState;
    }

    public String getIntentExtraText() {
        return intentExtraText;
    }

    public void setIntentExtraText(String string) {
        intentExtraText = string;
    }

    public boolean isInputChange() {
        return isInputChange;
    }

    /**
     * This is static, so it keeps its value across activity instances in the same process.
     * Static, so it is shared by all instances of this activity and set back to true by the exit
     * broadcast.
     */
    public static boolean mFirstLaunch = true;
    /**
     * Chooses the lock for the caller: while mFirstLaunch holds and the first drawer opening is
     * pending, the state is kept in mInitNewState and sent LOCKED; after that every call is sent
     * UNLOCKED, which also clears an earlier lock. Example: on first launch a call with IDLE
     * broadcasts IDLE and LOCKED, and the drawer's first opening re-sends IDLE with UNLOCKED.
     */
    public void notifyStateChanged(State newState) {
        if (mFirstLaunch && mIsInitialDrawerOpenFlg) {
            // 初回起動時はロックする
            mInitNewState = newState;
            mCurrentLockState = LockState.LOCKED;
            notifyStateChanged(newState, LockState.LOCKED);
        } else {
            mCurrentLockState = LockState.UNLOCKED;
            notifyStateChanged(newState, LockState.UNLOCKED);
        }
    }

    /**
     * Sends the given pair as is, bypassing the first-launch rule.
     */
    public void notifyStateChanged(State newState, LockState lockState) {
        notifyStateChanged(newState, lockState, null);
    }

    /**
     * Writes both state copies and the lock before broadcasting, so receivers that read
     * getCurrentState see the new values. The bundle holds the names of state, lock and current
     * audio state, and extras are added last with putAll, so they may overwrite those keys.
     */
    private void notifyStateChanged(State newState, LockState lockState, Bundle extras) {
        sCurrentState = newState;
        mCurrentState = newState;
        mCurrentLockState = lockState;
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CHANGED_STATE, newState.name());
        bundle.putString(EXTRA_LOCK_STATE, lockState.name());
        bundle.putString(EXTRA_AUDIO_STATE, mCurrentAudioState.name());
        if (extras != null) {
            bundle.putAll(extras);
        }

        sendBroadcastSyncByAction(ACTION_STATE_CHANGE, bundle);
    }

    private LockState getCurrentLockState() {
        return mCurrentLockState;
    }

    // 購入状況updateのnotify
    public void notifyRightsStateChanged(boolean isBilling) {
        // Uses the literal key is_billing rather than a prefixed constant, so receivers must read
        // that exact key.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_billing", isBilling);

        sendBroadcastSyncByAction(ACTION_RIGHTS_STATE_CHANGE, bundle);
    }

    /**
     * Only the two known action strings add a flag; any other string sends just the extras, and
     * with null extras the bundle goes out empty.
     */
    public void notifyRightsStateChanged(String action, Bundle extras) {
        Bundle bundle = new Bundle();
        if (EXTRA_GOOGLE_PLAY_FINISHED.equals(action)) {
            bundle.putBoolean(EXTRA_GOOGLE_PLAY_FINISHED, true);
        }
        if (EXTRA_NO_NEED_FREE_TRIAL.equals(action)) {
            bundle.putBoolean(EXTRA_NO_NEED_FREE_TRIAL, true);
        }
        if (extras != null) {
            bundle.putAll(extras);
        }

        sendBroadcastSyncByAction(ACTION_RIGHTS_STATE_CHANGE, bundle);
    }

    /**
     * The field is updated first, so the next state broadcast also reports the new audio state.
     */
    public void notifyAudioStateChanged(AudioState newState) {
        mCurrentAudioState = newState;
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_AUDIO_STATE, mCurrentAudioState.name());
        sendBroadcastSyncByAction(ACTION_AUDIO_STATE_CHANGE, bundle);
    }

    /**
     * Carries no extras; StateChangeReceiver redraws the selector from stored preferences.
     */
    private void notifyLanguageStateChanged() {
        sendBroadcastSyncByAction(ACTION_LANGUAGE_STATE_CHANGE, null);
    }

    /**
     * Listeners get the pair in use: the overlay pair when attached, and the pair loaded from
     * preferences when detached.
     */
    private void notifyLanguageOverlayStateChanged(int newOwnerCode, int newPartnerCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_OWNER_LANGUAGE, newOwnerCode);
        bundle.putInt(EXTRA_PARTNER_LANGUAGE, newPartnerCode);
        sendBroadcastSyncByAction(ACTION_LANGUAGE_OVERLAY_STATE_CHANGE, bundle);
    }

    /**
     * Wraps the single favorite id in a one-element list and passes the phrase id through.
     */
    public void notifyFavoritesRegistered(long favoriteId, long phraseId) {
        notifyFavoritesChanged(true, Collections.singletonList(favoriteId), phraseId);
    }

    /**
     * The list may hold several ids; the phrase id is sent as -1.
     */
    public void notifyFavoritesUnregistered(List<Long> favoriteIdList) {
        notifyFavoritesChanged(false, favoriteIdList, -1);
    }

    /**
     * The loop copies by index from the list iterator, so the array keeps list order; an empty
     * list gives a zero-length array, and a null element would throw when unboxed to long.
     */
    private void notifyFavoritesChanged(boolean isRegistered, List<Long> favoriteIdList, long phraseId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_FAVORITES_IS_REGISTERED, isRegistered);
        long[] favoriteIds = new long[favoriteIdList.size()];
        for (ListIterator<Long> i = favoriteIdList.listIterator(); i.hasNext(); ) {
            int index = i.nextIndex();
            favoriteIds[index] = i.next();
        }
        bundle.putLongArray(EXTRA_FAVORITES_ID_LIST, favoriteIds);
        bundle.putLong(EXTRA_PHRASE_ID, phraseId);

        sendBroadcastSyncByAction(ACTION_FAVORITES_CHANGED, bundle);
    }

    /**
     * All screen notifications go through UiBroadcastManager's sendBroadcastSync, while the exit
     * broadcast uses LocalBroadcastManager; a receiver must register with the manager that sends
     * its action.
     */
    private void sendBroadcastSyncByAction(String action, Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        UiBroadcastManager.getInstance(this).sendBroadcastSync(intent);
    }

    public State getCurrentState() {
        return mCurrentState;
    }

    /**
     * Never returns DEBUG_USE: that value reads as FACING_USE, so mode checks elsewhere treat the
     * debug console as face-to-face.
     */
    public Mode getCurrentMode() {
        if (mCurrentMode == Mode.DEBUG_USE) {
            return Mode.FACING_USE;
        }
        return mCurrentMode;
    }

    /**
     * Rebuilds the console for the requested mode and redraws the selector. When TelephonyInfo
     * reports a remote block, any mode except IMAGE_USE becomes FACING_USE, so a blocked
     * REMOTE_USE or DEBUG_USE request ends in face-to-face. It dereferences mLanguageSelector and
     * mStageController, so it needs onCreate's normal path.
     */
    public void changeMode(Mode mode) {
        boolean isRemoteBlock = TelephonyInfo.isRemoteBlock(getApplicationContext());
        if (isRemoteBlock) {
            if (mode != Mode.IMAGE_USE) {
                mode = Mode.FACING_USE;
            }
        }

        // DEBUG_USE keeps mCurrentMode at FACING_USE and only swaps in the debug console; the
        // audio state and the stage controller's mode stay as they were.
        if (mode == Mode.DEBUG_USE) {
            mCurrentMode = Mode.FACING_USE;
            mLanguageSelector.updateMode(this, mCurrentMode);
            updateConsoleFragment(Mode.DEBUG_USE);
            mLanguageSelector.updateSelectorView(mCurrentMode, mCurrentState, mCurrentLockState, mCurrentAudioState);
        } else {
            // Any other mode resets audio to IDLE before the selector redraw and hands the new
            // mode to the stage controller last.
            mCurrentAudioState = AudioState.IDLE;
            mCurrentMode = mode;
            // updateMode must come before updateSelectorView, which reads the new
            // LanguageInfoHelper through loadPreference.
            mLanguageSelector.updateMode(this, mCurrentMode);
            updateConsoleFragment(mCurrentMode);
            mLanguageSelector.updateSelectorView(mCurrentMode, mCurrentState, mCurrentLockState, mCurrentAudioState);
            mStageController.setCurrentMode(mCurrentMode);
        }
    }

    public StageController getStageController() {
        return mStageController;
    }

    /**
     * The overlay pair is set first so the redraw, which in REMOTE_USE takes its row from the
     * overlay, shows it; while the overlay is attached, spinner picks are ignored by the selection
     * listener.
     */
    public void attachOverlayLanguage(int languageCode, int langCode1) {
        mLanguageSelector.attachOverlayLanguageImpl(languageCode, langCode1);
        mLanguageSelector.updateSelectorView(mCurrentMode, mCurrentState, mCurrentLockState, mCurrentAudioState);
        notifyLanguageOverlayStateChanged(languageCode, langCode1);
    }

    /**
     * Clearing the overlay makes both the redraw and the broadcast fall back to the pair loaded
     * from preferences.
     */
    public void detachOverlayLanguage() {
        mLanguageSelector.detouchOverlayLanguageImpl();
        mLanguageSelector.updateSelectorView(mCurrentMode, mCurrentState, mCurrentLockState, mCurrentAudioState);
        notifyLanguageOverlayStateChanged(mLanguageSelector.getOwnerLanguage(), mLanguageSelector.getPartnerLanguage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Resource lists load before anything can fail, so the spinner adapters and the debug
        // cards can index them whichever path onCreate takes.
        this.engineList = toUnmodifiableStringListByRes(R.array.str_language_entry);
        this.selectLangListUppers= toUnmodifiableStringListByRes(R.array.select_language_list_uppers);
        this.selectLangListBottoms= toUnmodifiableStringListByRes(R.array.select_language_list_bottoms);
        this.selectPhoneLanguageCallingList = toUnmodifiableStringListByRes(R.array.select_phone_language_calling_list);
        this.selectPhoneLanguageOtherList = toUnmodifiableStringListByRes(R.array.select_phone_language_other_list);
        this.selectImageLanguageCallingList = toUnmodifiableStringListByRes(R.array.select_image_language_calling_list);
        this.selectImageLanguageOtherList = toUnmodifiableStringListByRes(R.array.select_image_language_other_list);
        this.selectPhoneTranslationList = toUnmodifiableStringListByRes(R.array.select_phone_translation_list);
        this.selectImageTranslationList = toUnmodifiableStringListByRes(R.array.select_image_translation_list);
        // A Mode sent as the serializable "mode" extra sets the starting mode; dispatchStartMode
        // and the saved state below may still override it.
        Intent intent = getIntent();
        Mode mode = (Mode) intent.getSerializableExtra("mode");
        if (mode != null) {
            mCurrentMode = mode;
        }
        // If OCSP setup fails, only the error dialog is shown; realm, the stage controller and
        // receivers stay null.
        try {
            OcspUtil.init(getApplicationContext());
        } catch (OcspParameterException e) {
            // super.onCreate runs before the early return, as every activity must; only the
            // UiController is created for later callbacks.
            super.onCreate(savedInstanceState);
            uiController = new UiController();
            showDialog(R.string.err_00000);
            return;
        }

        // Realm opens only after OCSP setup succeeds; both notification helpers share this
        // instance, which onDestroy closes.
        realm = Realm.getDefaultInstance();
        notificationManager = new NotificationManager(this, realm);
        notificationDAO = new NotificationDAO(realm);

        // Reads whether the previous instance was showing the permission exit dialog; absent keys
        // and a null bundle both give false.
        boolean commonDialogFragmentFlg = false;
        if(savedInstanceState != null){
            if(savedInstanceState.containsKey(PROP_COMMON_DIALOG_FRAGMENT_FLG)) {
                commonDialogFragmentFlg = savedInstanceState.getBoolean(PROP_COMMON_DIALOG_FRAGMENT_FLG);
            }
        }

        // The normal path needs no missing facing permissions and no exit dialog already active;
        // otherwise the else branch shows only the exit dialog and registers no receivers.
        if(PermissionUtils.facingCheckPermission(getApplicationContext()).size() == 0 && !mMainFinishDialog) {
            super.onCreate(savedInstanceState);


        setContentView(R.layout.main_activity);

        dumpPlatformInfo();
        dumpDisplayInfo();
        dumpPreferences();

        // 表示中のダイアログを管理する
        mDialogCleaner = new DialogCleaner();

        // Mode(モード)をIntentから決定
        mCurrentMode = dispatchStartMode(getIntent(), isRemoteBlock());

        // 保存された状態からの復元
        if (savedInstanceState != null) {
            // Restores FACING_USE, REMOTE_USE or IMAGE_USE by name; any other saved name keeps the
            // mode chosen above. getString must return a value here, which holds because
            // onSaveInstanceState always writes this key.
            if(savedInstanceState.getString(PROP_CURRENT_MODE).equals(Mode.FACING_USE.name())){
                mCurrentMode = Mode.FACING_USE;
            }else if(savedInstanceState.getString(PROP_CURRENT_MODE).equals(Mode.REMOTE_USE.name())){
                mCurrentMode = Mode.REMOTE_USE;
            }else if(savedInstanceState.getString(PROP_CURRENT_MODE).equals(Mode.IMAGE_USE.name())){
                mCurrentMode = Mode.IMAGE_USE;
            }

            // Restores whether the first drawer opening is still pending, so a re-created screen
            // does not open the drawer again.
            mIsInitialDrawerOpenFlg = savedInstanceState.getBoolean(PROP_DRAWER_OPEN_FLG);
            // super.onCreate has already used the bundle, so the fragment restore is unaffected;
            // isFirstOnCreate below still sees a non-null bundle, so restored fragments are not
            // added twice.
            if (!savedInstanceState.isEmpty()) {
                savedInstanceState.clear();
            }
        }

        // The stored input mode decides which of the voice and text popup items appears until the
        // user toggles them.
        isInputChange = SharedPreferencesUtils.getInputMode(getApplicationContext());

        // EXTRA_TEXTが指定されている場合モードを顔前翻訳にし、ドロワーを閉じる
        if (!TextUtils.isEmpty(getIntent().getStringExtra(Intent.EXTRA_TEXT))) {
            mCurrentMode = Mode.FACING_USE;
            mIsInitialDrawerOpenFlg = false;
        }
        // The selector is created with the final mode; saveDefaultLanguageIfFirstBoot writes a
        // facing pair only when none is stored.
        mLanguageSelector = new LanguageSelector(this, mCurrentMode);
        mLanguageSelector.saveDefaultLanguageIfFirstBoot();

        // Overlay container holding the touch-blocking shadow view; motion event splitting is off
        // so a second finger is not sent to a different child.
        ContentOverFrameLayout containerMain = new ContentOverFrameLayout(this);
        containerMain.setMotionEventSplittingEnabled(false);
        containerMain.attachToActivity(this);
        containerMain.addView(createContentShadow());

        uiController = new UiController();

        // Created after the mode is final, so the stage starts in the same mode as the console.
        mStageController = new StageController(this, null, this,
                mCurrentMode);

        // Fragments are added on a fresh start, or when the saved state came from the exit path,
        // which never added them; a normal restore relies on super.onCreate to re-create them.
        boolean isFirstOnCreate = (savedInstanceState == null)
                || commonDialogFragmentFlg;
        if (isFirstOnCreate) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.main_interpreter_container_stage,
                            new StageFragment(), TAG_STAGE_FRAGMENT).commit();
            updateConsoleFragment(mCurrentMode);
        }
        // The exit action travels on LocalBroadcastManager while screen notifications use
        // UiBroadcastManager; onDestroy unregisters each receiver from the manager it was
        // registered with.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
                .getInstance(this);
        UiBroadcastManager uiBroadcastManager = UiBroadcastManager
                .getInstance(this);

        mApplicationExitReceiver = new ApplicationExitReceiver();
        localBroadcastManager.registerReceiver(mApplicationExitReceiver,
                new IntentFilter("jp.co.ixvano.action.APPLICATION_EXIT"));
        mStateChangeReceiver = new StateChangeReceiver();
        uiBroadcastManager.registerReceiver(mStateChangeReceiver,
                mStateChangeReceiver.createFilter());
        mStageControllerUpdateReceiver = new StageControllerUpdateReceiver();
        uiBroadcastManager.registerReceiver(mStageControllerUpdateReceiver,
                mStageControllerUpdateReceiver.createFilter());

        // お知らせ受信後処理
        mYesNewNotificationReceiver = new YesNewNotificationReceiver();
        uiBroadcastManager
                .registerReceiver(mYesNewNotificationReceiver,
                        mYesNewNotificationReceiver.createFilter());

        // Handles a phrasebook launch extra now; the removeExtra inside keeps the call in onStart
        // from handling the same extra again.
        executeFromOmotenashiFunction(getIntent());

        } else {
            // Clearing before super.onCreate drops any saved fragment state, so this path starts
            // with no stage or console fragment.
            if (savedInstanceState != null) {
                savedInstanceState.clear();
            }
            super.onCreate(savedInstanceState);

            setContentView(R.layout.main_activity);

            uiController = new UiController();
            // Marks the exit path both globally and for saved state, so onResume,
            // onCreateOptionsMenu and a re-created instance keep to this dialog only.
            mMainFinishDialog = true;
            mCommonDialogFragmentFlg = true;

            mCommonDialogFragment = new CommonDialogFragment();
            // OK runs ClickedErrorDialogOkButtonApplicationFinish, which broadcasts the exit
            // action and finishes the activity.
            mCommonDialogFragment
                    .show(getSupportFragmentManager(),
                            R.string.reject_permission_app_exit,
                            new ClickedErrorDialogOkButtonApplicationFinish(),
                            null,
                            R.string.conversations_category_close,
                            0);
        }
    }

    /**
     * Saves the mode name, the pending-drawer flag and the exit-dialog flag; onCreate reads all
     * three when the activity is re-created.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PROP_CURRENT_MODE, this.mCurrentMode.name());
        outState.putBoolean(PROP_DRAWER_OPEN_FLG, mIsInitialDrawerOpenFlg);
        outState.putBoolean(PROP_COMMON_DIALOG_FRAGMENT_FLG, mCommonDialogFragmentFlg);
    }

    /**
     * SMSからの起動が指定されていれば{@code Mode#REMOTE_USE}を返却し、
     * そうでなければ{@link #mCurrentMode}を返却する。
     * @param intent Activity生成時に{@code getIntent}で取得できる{@link Intent}
     * @return {@code Mode}
     */
    private Mode dispatchStartMode(Intent intent,
                                                  boolean isRemoteBlock) {
        // An SMS start (STARTMODE 1) forces REMOTE_USE and cancels the first drawer opening;
        // otherwise the current mode is kept. The check reads getIntent() rather than the intent
        // parameter, which is why onNewIntent calls setIntent first.
        Mode result;
        if (isIntendedStartModeSms(getIntent())) {
            result = Mode.REMOTE_USE;
            mIsInitialDrawerOpenFlg = false;
        } else {
            result = this.mCurrentMode;
        }
        return result;
    }

    /**
     * A missing extra defaults to 0, so only an explicit 1 counts as an SMS start.
     */
    private boolean isIntendedStartModeSms(Intent intent) {
        return intent.getIntExtra("STARTMODE",0)
                == 1;
    }

    private boolean isRemoteBlock() {
        return TelephonyInfo.isRemoteBlock(getApplicationContext());
    }

    /**
     * True for a remote block, a SIM that fails the SIM check, or either of the two excluded MVNO
     * statuses, RESULT_MVNO_USER and the cancelled-user status.
     */
    private boolean isRestrictedRemoteUse() {
        final boolean isRemoteBlock = TelephonyInfo.isRemoteBlock(getApplicationContext());
        final boolean isDocomoSim = TelephonyInfo.isDocomoSim(getApplicationContext());
        final TelephonyInfo.MVNOStatus status = TelephonyInfo.getMVNOStatus();
        return isRemoteBlock
                || !isDocomoSim
                || status == TelephonyInfo.MVNOStatus.RESULT_MVNO_USER
                || status == TelephonyInfo.MVNOStatus.RESULT_CANCELLED_DOCOMO_USER;
    }

    /**
     * True when TelephonyInfo reports that the SIM is not one the app may start with.
     */
    private boolean isRestrictedFacingUse() {
        boolean isStartOkSim = TelephonyInfo.isStartOkSim(getApplicationContext());
        return !isStartOkSim;
    }

    /**
     * Shadow view over the content that swallows touches while UiController reports the screen
     * busy; returning false otherwise lets touches pass to the views below.
     */
    private View createContentShadow() {
        View v = LayoutInflater.from(this).inflate(R.layout.main_shadow, null,
                false);
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (uiController.isEventProcessing(v)) {
                    return true;
                }
                return false;
            }
        });
        return v;
    }

    /**
     * Refreshes the new-notification marker on each onStart. It clears the marker first, then,
     * only in notification mode 0, loads newly arrived notifications when the last check is more
     * than a day old, or otherwise just asks the manager for notifications already due for
     * display.
     */
    private void getNotificationMessages() {

        final int notificationMode = SharedPreferencesUtils
                .getNotificationMode(this);
        final long lastNotificationCheckDate = SharedPreferencesUtils
                .getLastNotificationCheckDate(this);
        final long currentDate = System.currentTimeMillis();

        mYesNewNotificationFlg = false;
        setYesNewNotificationIcon();

        if (notificationMode == 0) {
            // 24時間経っているとき
            if (lastNotificationCheckDate + 60 * 60 * 24 * 1000 < currentDate) {

                // err_7001 to err_7004 show a dialog whose OK exits the app, err_7005 to err_7007
                // show a plain OK dialog, and any other id is ignored.
                final NotificationManager.NotificationErrorListener onNotificationErrorListener = new NotificationManager.NotificationErrorListener() {

                    @Override
                    public void onFailure(int resId) {
                        if (resId == R.string.err_7001
                                || resId == R.string.err_7002
                                || resId == R.string.err_7003
                                || resId == R.string.err_7004) {
                            // OK押下でアプリを終了する
                            final CommonDialogFragment dialog = new CommonDialogFragment();
                            dialog.show(
                                    getSupportFragmentManager(),
                                    resId,
                                    new ClickedErrorDialogOkButtonApplicationFinish(),
                                    null, R.string.dialog_button_ok, 0);
                        } else if (resId == R.string.err_7005
                                || resId == R.string.err_7006
                                || resId == R.string.err_7007) {
                            final CommonDialogFragment dialog = new CommonDialogFragment();
                            dialog.show(getSupportFragmentManager(), resId,
                                    null, null, R.string.dialog_button_ok, 0);
                        }
                    }
                };

                notificationManager
                        .loadNewlyArrivedNotifications(onNotificationErrorListener);

                // Stored right after the load is requested and never rolled back by the listener,
                // so a reported failure still waits a day before the next load.
                SharedPreferencesUtils.setLastNotificationCheckDate(this,
                        currentDate);
            } else {
                checkNewlyIcon();
            }
        }

    }

    /**
     * Asks NotificationManager for notifications to display; err_7001, err_7008 and err_7009 end
     * in a dialog whose OK exits the app, and other ids are dropped. Public, so other code can
     * trigger the same check.
     */
    public void checkNewlyIcon() {
        NotificationManager.NotificationErrorListener onNotificationErrorListener = new NotificationManager.NotificationErrorListener() {

            @Override
            public void onFailure(int resId) {
                if (resId == R.string.err_7001 || resId == R.string.err_7008
                        || resId == R.string.err_7009) {
                    CommonDialogFragment dialog = new CommonDialogFragment();
                    dialog.show(getSupportFragmentManager(), resId,
                            new ClickedErrorDialogOkButtonApplicationFinish(),
                            null, R.string.dialog_button_ok, 0);
                }
            }
        };

        notificationManager
                .getNewDisplayedNotifications(onNotificationErrorListener);

    }

    /**
     * Rebuilds the whole action bar on each call, including after every invalidateOptionsMenu from
     * StateChangeReceiver, so every listener here is created again. A popup that was open before
     * the rebuild is dismissed at the end, because its anchor button is part of the replaced
     * custom view.
     */
    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        boolean popupMenuOpenFlg = false;
        if ((mLanguageSelector != null)
                && (mLanguageSelector.getPopupMenu() != null)) {
            popupMenuOpenFlg = true;
        }
        // On the exit path no action bar or drawer is built, and mDrawerLayout stays null.
        if (!mMainFinishDialog) {
            // Objects.requireNonNull makes a missing action bar fail here instead of at the first
            // use below.
            ActionBar actionBar = Objects.requireNonNull(getActionBar());
            actionBar
                    .setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME
                            | ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setHomeButtonEnabled(false);

            // The custom layout follows mCurrentMode; DEBUG_USE and IMAGE_RECOGNITION fall through
            // to the facing layout.
            switch (mCurrentMode) {
            case REMOTE_USE:
                actionBar.setCustomView(R.layout.menu_lang_selector_remote);
                break;
            case IMAGE_USE:
                actionBar.setCustomView(R.layout.menu_lang_selector_image);
                break;
            case FACING_USE:
            default:
                actionBar.setCustomView(R.layout.menu_lang_selector_facing);
                break;
            }

            Button drawerButton = (Button) findViewById(R.id.menu_home_button_drawer);
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

            // ドロワーの構築
            MVNOStatus mvnoStatus = TelephonyInfo.getMVNOStatus();
            // Only a SIM passing the SIM check with MVNO status RESULT_CHECKED or RESULT_UNCHECKED
            // gets a working drawer button and drawer lists; any other device gets an invisible
            // button, and the listener below shuts the drawer whenever its state changes.
            if (TelephonyInfo.isDocomoSim(getApplicationContext())
                    && (mvnoStatus == MVNOStatus.RESULT_CHECKED
                            || mvnoStatus == MVNOStatus.RESULT_UNCHECKED)) {
                drawerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Voice playback stops before the drawer toggles, as it does on every
                        // drawer state change.
                        stopVoiceOnly();
                        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                            mDrawerLayout.closeDrawer(Gravity.START);
                        } else {
                            mDrawerLayout.openDrawer(Gravity.START);
                        }
                    }
                });

                mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
                ListView listView = (ListView) findViewById(R.id.left_drawer);
                // Mode rows go in the upper list and other-app rows in the lower list, each with
                // its own adapter and click listener.
                listView.setAdapter(new DrawerListAdapter(this,
                        R.layout.parts_inputsetting_item));
                listView.setOnItemClickListener(new DrawerItemClickListener());

                ListView listViewOtherApp = (ListView) findViewById(R.id.left_drawer_other_app);
                listViewOtherApp.setAdapter(new DrawerOtherAppListAdapter(this,
                        R.layout.parts_inputsetting_item_other_app));
                listViewOtherApp
                        .setOnItemClickListener(new DrawerOtherAppItemClickListener());

                // The blank area beside the drawer panel closes the drawer on tap.
                findViewById(R.id.drawer_right_blank).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                    }
                });
            } else {
                drawerButton.setVisibility(View.INVISIBLE);
            }

            // Removing the old listener first keeps a single drawer listener across rebuilds.
            if (mDrawerListener != null) {
                mDrawerLayout.removeDrawerListener(mDrawerListener);
            }
            mDrawerListener = new DrawerLayout.DrawerListener() {

                        // Runs on every drag or settle change. It stops voice, shuts the drawer
                        // for a SIM failing the check or an excluded MVNO status, and, when the
                        // console is RemoteUseFragment, also shuts it while that console is in
                        // PROCESSING or one of the four CALL_ details listed.
                        public void onDrawerStateChanged(int newState) {
                            stopVoiceOnly();
                            MVNOStatus mvnoStatus = TelephonyInfo
                                    .getMVNOStatus();
                            if (!TelephonyInfo
                                    .isDocomoSim(getApplicationContext())
                                    || mvnoStatus == MVNOStatus.RESULT_MVNO_USER
                                    || mvnoStatus == MVNOStatus.RESULT_CANCELLED_DOCOMO_USER) {
                                mDrawerLayout.closeDrawer(Gravity.START);
                            } else {
                                Fragment fragment = getSupportFragmentManager()
                                        .findFragmentByTag(TAG_CONSOLE_FRAGMENT);
                                if (fragment instanceof RemoteUseFragment) {
                                    StateDetail state = ((RemoteUseFragment) fragment)
                                            .getmCurrentStateDetail();
                                    if (state
                                            .equals(StateDetail.PROCESSING)
                                            || state.equals(
                                                    StateDetail.CALL_INITIALIZE)
                                            || state.equals(
                                                    StateDetail.CALL_INPUT_VOICE)
                                            || state.equals(
                                                    StateDetail.CALL_TRANSLATING)
                                            || state.equals(
                                                    StateDetail.CALL_TRANSLATED_VIEW_CARD)) {
                                        mDrawerLayout.closeDrawer(Gravity.START);
                                    }
                                }
                            }
                        }

                        public void onDrawerClosed(@NonNull View drawerView) {

                        }

                        public void onDrawerSlide(@NonNull View drawerView,
                                float slideOffset) {

                        }

                        // Releases the first-launch lock: the held state is re-sent UNLOCKED once
                        // and then forgotten, so later openings change nothing.
                        public void onDrawerOpened(@NonNull View drawerView) {

                            if (mInitNewState != null) {
                                mCurrentLockState = LockState.UNLOCKED;
                                notifyStateChanged(mInitNewState,
                                        LockState.UNLOCKED);
                                mInitNewState = null;
                            }

                        }
                    };
            mDrawerLayout.addDrawerListener(mDrawerListener);

            // attachSelectorView must come before updateSelectorView, which returns early while no
            // selector view is attached.
            mLanguageSelector.attachSelectorView(actionBar.getCustomView());
            mLanguageSelector.updateSelectorView(mCurrentMode, mCurrentState,
                    mCurrentLockState, mCurrentAudioState);

            // Each setter finds its button in the new custom view and attaches a click listener,
            // so they must follow setCustomView.
            mLanguageSelector.setOmotenashi();

            // 定型文翻訳ボタンをセット
            mLanguageSelector.setPhraseBook();
            // ポップアップメニューボタンをセット
            mLanguageSelector.setOptionMenu();
            // Reapplies the new-notification marker to the rebuilt option menu button.
            setYesNewNotificationIcon();
            if (popupMenuOpenFlg) {
                mLanguageSelector.getPopupMenu().dismiss();
            }
        }
        // Always true, so the menu is considered created; the visible content is the custom view.
        return true;
    }

    /**
     * エラーダイアログOKボタン押下時の挙動
     * endregion
     * region onClick
     */
    private class ClickedErrorDialogOkButtonApplicationFinish implements
            DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The exit broadcast reaches the ApplicationExitReceiver of every registered instance,
            // this one included; clearing the drawer flag keeps a later focus change from opening
            // the drawer before finish takes effect.
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
                    .getInstance(getApplicationContext());
            localBroadcastManager.sendBroadcast(new Intent(
                    "jp.co.ixvano.action.APPLICATION_EXIT"));
            mIsInitialDrawerOpenFlg = false;
            InterpreterPhoneMainActivity.this.finish();
        }
    }

    /**
     * アプリ終了のブロードキャストを受信し、自身を終了させるレシーバです。
     */
    private class ApplicationExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets the static first-launch flag so the next start locks until the drawer opens,
            // clears FacingUseFragment's outside-warning check status, then finishes this
            // instance.
            if ("jp.co.ixvano.action.APPLICATION_EXIT".equals(intent.getAction())) {
                InterpreterPhoneMainActivity.mFirstLaunch = true;
                FacingUseFragment.OutsideWarningDialogStatusManager.getInstance().setCheckStatus(false);
                InterpreterPhoneMainActivity.this.finish();
            }
        }
    }

    /**
     * Creates a fresh console for the mode and puts it under the console tag, adding it when none
     * exists and replacing it otherwise. IMAGE_RECOGNITION has no console here, so the current one
     * stays in place.
     */
    private void updateConsoleFragment(Mode currentMode) {
        Fragment itemFragment = null;
        switch (currentMode) {
            case FACING_USE:
                itemFragment = new FacingUseFragment();
                break;
            case DEBUG_USE:
                itemFragment = new InterpreterPhoneDebugFragment();
                break;
            case IMAGE_USE:
                itemFragment = new ImageUseFragment();
                break;
            case REMOTE_USE:
                // Before a remote console, the tracked dialog is dismissed, pending shared text is
                // dropped and the partner-calling controller view from the activity layout is
                // handed to the fragment.
                mDialogCleaner.dismissCurrentDialog();
                setIntentExtraText("");
                RemoteUseFragment remoteUseFragment = new RemoteUseFragment();
                remoteUseFragment.setRemoteusePartnerCallingController(findViewById(R.id.parts_remoteuse_partner_calling_controller));
                itemFragment = remoteUseFragment;
                break;
        }
        if (itemFragment == null) {
            return;
        }
        if (getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT) == null) {
            // commit throws IllegalStateException once state has been saved; the retry with
            // commitAllowingStateLoss still installs the fragment, though the change can be lost
            // if the activity is later restored.
            try {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.main_interpreter_container_console, itemFragment, TAG_CONSOLE_FRAGMENT)
                        .commit();
            } catch (IllegalStateException ise) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.main_interpreter_container_console, itemFragment, TAG_CONSOLE_FRAGMENT)
                        .commitAllowingStateLoss();
            }
        } else {
            try {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_interpreter_container_console, itemFragment, TAG_CONSOLE_FRAGMENT)
                        .commit();
            } catch (IllegalStateException ise) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_interpreter_container_console, itemFragment, TAG_CONSOLE_FRAGMENT)
                        .commitAllowingStateLoss();
            }
        }

    }

    /**
     * Returns the entry name for a resource id, or an empty string when resources are missing or
     * the id is not found.
     */
    private String getResourceEntryNameById(int resid) {
        Resources res = getResources();
        String id = "";
        try {
            if (res != null) {
                id = res.getResourceEntryName(resid);
            }
        } catch (Resources.NotFoundException e) {
            id = "";
        }
        return id;
    }

    /**
     * showDialog path: the console builds the dialog if it implements ActivityEventDelegator, and
     * the result is tracked for dismissCurrentDialog. With no such console, null is returned and
     * nothing is tracked.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
        Dialog dialog = null;
        if (fragment instanceof ActivityEventDelegator) {
            dialog = ((ActivityEventDelegator) fragment).createDialog(id);
            mDialogCleaner.setCurrentDialog(dialog);
        }
        return dialog;
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // A null bundle falls back to the one-argument form, so id-only requests reach the
        // console.
        if (args == null) {
            return onCreateDialog(id);
        }

        // The language-select dialog is built here, whichever fragment is attached.
        if (id == LanguageSelectDialogBuilder.getDialogId()) {
            Dialog dialog = createLanguageSelectDialog(args);
            mDialogCleaner.setCurrentDialog(dialog);
            return dialog;
        }

        String creator = args.getString(EXTRA_DIALOG_CREATOR);
        // Routes to the stage fragment only when the creator extra equals StageFragment's class
        // name; a missing or different value goes to the console.
        String tag = StageFragment.class.getName().equals(creator) ? TAG_STAGE_FRAGMENT : TAG_CONSOLE_FRAGMENT;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        Dialog dialog = null;
        if (fragment instanceof ActivityEventDelegator) {
            dialog = ((ActivityEventDelegator) fragment).createDialog(id, args);
            mDialogCleaner.setCurrentDialog(dialog);
        }

        return dialog;
    }

    /**
     * The listener ignores the chosen from and to codes and only broadcasts a language change, so
     * receivers reread the stored pair.
     */
    private Dialog createLanguageSelectDialog(Bundle bundle) {
        LanguageSelectDialogBuilder dialogBuilder = new LanguageSelectDialogBuilder(this);
        dialogBuilder.setOnLanguageSelectedListener(new LanguageSelectDialogBuilder.OnLanguageSelectedListener() {
            @Override
            public void onLanguageSelected(int from, int to) {
                notifyLanguageStateChanged();
            }
        });
        return dialogBuilder.create(bundle);
    }

    /*
     * return dialog language setting guide
         */
    private Dialog createLanguageGuideDialog() {
        // Guide shown before shared text goes to the editor: OK and cancel both continue to
        // showEditTextDialog with the stored text, and OK with the box ticked records that the
        // guide is not to appear again.
        View root = LayoutInflater.from(this).inflate(R.layout.language_setting_guide_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(root);
        TextView textView = ((TextView) root.findViewById(R.id.guide_text));
        textView.setText(R.string.language_setting_guide_message);
        final CheckBox checkView = ((CheckBox) root.findViewById(R.id.confcheckbox));
        checkView.setText(R.string.avoid_regeneration_message);
        builder.setPositiveButton(R.string.dialog_button_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (checkView.isChecked()) {
                            SharedPreferencesUtils.setLanguageSettingGuideDialogCheck(getApplicationContext(), true);
                        }
                        showEditTextDialog(getIntentExtraText());
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                showEditTextDialog(getIntentExtraText());
            }
        });
        AlertDialog dialog = builder.create();
        mDialogCleaner.setCurrentDialog(dialog);
        // Touches outside cannot dismiss it; a cancel still goes through the cancel listener and
        // opens the editor.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;

    }

    @Override
    public void onBackPressed() {
        // Stops voice, then leaves the back key to the console fragment; super.onBackPressed is
        // not called, so back does nothing here unless the console acts on it.
        stopVoice();

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
        if (fragment instanceof ActivityEventDelegator) {
            ((ActivityEventDelegator) fragment).onBackPressed();
        }
    }

    /**
     * Key routing in this order: menu key release, then an open drawer, then the console fragment,
     * then default dispatch.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ドロワーが開いている時はどのキーに対してもメニューを開かない
        if (event.getAction() == KeyEvent.ACTION_UP
                && event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            // A menu key release is always consumed; it opens the option popup only with no
            // visible drawer and with state IDLE or UNAVILABLE, the two states not listed. It
            // works by clicking the menu button, so the popup's own guards still apply.
            if (mDrawerLayout == null || !mDrawerLayout.isDrawerVisible(Gravity.START)) {
                if (mCurrentState != State.INITIALIZING
                        && mCurrentState != State.INPUTTING_TEXT
                        && mCurrentState != State.INPUTTING_VOICE
                        && mCurrentState != State.PREPARING
                        && mCurrentState != State.IDLE_REMOTE
                        && mCurrentState != State.CLOSING
                        && mCurrentState != State.TRANSLATING) {
                    mLanguageSelector.getOptionMenuButton().performClick();
                }
            }
            return true;
        } else if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return super.dispatchKeyEvent(event);
            } else {
                // ドロワーが開いている時はその他のキーのイベントは無効化する
                return true;
            }
        }
        // The console may consume the key; otherwise the default dispatch handles it.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
        return (fragment instanceof ActivityEventDelegator
                && ((ActivityEventDelegator) fragment).dispatchKeyEvent(event))
                || super.dispatchKeyEvent(event);
    }

    /**
     * Releases what onCreate took: closes Realm, unregisters the four receivers, resets the static
     * exit flag and state, deletes stored audio data and closes the stage controller when one
     * exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
            realm = null;
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mApplicationExitReceiver);
        UiBroadcastManager.getInstance(this).unregisterReceiver(mStateChangeReceiver);
        UiBroadcastManager.getInstance(this).unregisterReceiver(mStageControllerUpdateReceiver);
        UiBroadcastManager.getInstance(this).unregisterReceiver(mYesNewNotificationReceiver);
        mMainFinishDialog = false;
        sCurrentState = State.IDLE;
        // A fresh controller instance deletes the stored audio data on every destroy.
        ScnAudioDataController audioDataController = new ScnAudioDataController();
        audioDataController.deleteAudioData(this);
        if (mStageController != null) {
            mStageController.close();
        }
    }

    @Override
    protected void onPause() {
        // Dismisses the popup and dialogs that would otherwise outlive the pause; a showing exit
        // dialog is remembered in mCommonDialogFragmentFlg so onResume shows it again, and the
        // progress flag is left set for the same reason.
        super.onPause();
        if (mLanguageSelector != null && mLanguageSelector.getPopupMenu() != null) {
            mLanguageSelector.getPopupMenu().dismiss();
        }
        if (mNotificationProgressDialog != null && mNotificationProgressDialog.getDialog() != null && mNotificationProgressDialog.getDialog().isShowing()) {
            mNotificationProgressDialog.dismiss();
        }
        if (mCommonDialogFragment != null && mCommonDialogFragment.getDialog() != null && mCommonDialogFragment.getDialog().isShowing()) {
            mCommonDialogFragment.dismiss();
            mCommonDialogFragmentFlg = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Public entry for offering shared text: with the guide opted out the editor opens at once,
     * otherwise the guide opens first. Empty text does nothing, and the editor step needs a
     * FacingUseFragment console.
     */
    public void intentExtraView(){
        String intentExtraText = getIntentExtraText();
        if(StringUtils.isNotEmpty(intentExtraText)){
            if (SharedPreferencesUtils.getLanguageSettingGuideDialogCheck(getApplicationContext())) {
                showEditTextDialog(intentExtraText);
            } else {
                Dialog dialog = createLanguageGuideDialog();
                dialog.show();
            }

        }
    }

    /**
     * Reapplies rotation settings, then on the normal path runs the two SDK setup calls, clears
     * the busy flag and prepares any shared text; afterwards it restores a pending notification
     * progress dialog or the exit dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SCNCommonUtil.changeScreenRotationType(this);

        if(!mMainFinishDialog) {
            // Facebook認証
            FacebookManager.sdkInitialize(getApplicationContext());
            FacebookManager.sendActivateAppEvent(getApplicationContext());
            uiController.setEventProcessing(false);

            //Share Intent

            String intentText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
            // Shared text clears competing UI, meaning the tracked dialog, the rights dialog and
            // an open drawer, and is kept in intentExtraText for intentExtraView.
            if (StringUtils.isNotEmpty(intentText)) {
                setIntentExtraText(getIntent().getStringExtra(Intent.EXTRA_TEXT));
                mDialogCleaner.dismissCurrentDialog();
                RightToUseDialogFragment.hide(getSupportFragmentManager());
                if(mDrawerLayout!=null && mDrawerLayout.isDrawerOpen(Gravity.START)){
                    mDrawerLayout.closeDrawer(Gravity.START);
                }
            }
        }
        // Restarts the notification progress dialog that onPause dismissed while loading was still
        // running.
        if(mNotificationProgressDialogFlg){
            startNotificationProgressDialog();
        }

        // Shows the exit dialog again after a pause or restore unless a copy is still showing, and
        // keeps the exit path active.
        if(mCommonDialogFragmentFlg){
            if (mCommonDialogFragment != null && mCommonDialogFragment.getDialog() != null && mCommonDialogFragment.getDialog().isShowing()) {
                return;
            }
            mMainFinishDialog = true;
            mCommonDialogFragment = new CommonDialogFragment();
            mCommonDialogFragment.show(getSupportFragmentManager()
                    , R.string.reject_permission_app_exit
                    , new ClickedErrorDialogOkButtonApplicationFinish()
                    , null
                    , R.string.conversations_category_close
                    , 0);

        }
    }

    /**
     * Configuration changes redraw the stage cards; mStageController exists only after onCreate's
     * normal path.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mStageController.notifyDataSetChanged();
    }

    /**
     * setIntent must come first because dispatchStartMode reads getIntent(); the chosen mode then
     * goes through changeMode, where a remote block may still override it.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mCurrentMode = dispatchStartMode(intent, TelephonyInfo.isRemoteBlock(getApplicationContext()));
        changeMode(mCurrentMode);
    }

    //region lifecycle
    @Override
    protected void onStart() {
        // On the normal path, consumes card extras from the current intent and posts the
        // omotenashi card prepared from extras; notification messages are checked on every start,
        // on both paths.
        super.onStart();
        if (!mMainFinishDialog) {
            Intent intent = getIntent();
            if (intent != null) {
                // 画像認識からの遷移の場合
                executeFromImageRecognitionActivity(intent);
                // おもてなしからの遷移の場合
                executeFromOmotenashiFunction(intent);
            }
            if (mOmotenashiNewCard != null) {
                // The stage is updated for the card's phrase and favorites ids and refreshed
                // before the card itself is posted, so existing cards change before the new one
                // appears.
                mStageController.addAllPhrasebookCardsFavorites(mOmotenashiNewCard.getPhraseId(),
                        mOmotenashiNewCard.getFavoritesId(),
                        mOmotenashiNewCard.getFromLanguage(),
                        mOmotenashiNewCard.getToLanguage());
                mStageController.notifyDataSetChanged();
                mStageController.postCardAtLast(
                        mOmotenashiNewCard);
                // Cleared so a later onStart does not post the same card again.
                mOmotenashiNewCard = null;
            }

        }
        getNotificationMessages();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    //endregion

    private void executeFromOmotenashiFunction(Intent intent) {
        // Acts only when a phrasebookId string extra exists. An omotenashi card type builds a card
        // for onStart to post, any other type opens PhraseBookActivity with all extras, and
        // removing the extra afterwards makes this run once per intent.
        if (intent.getStringExtra("phrasebookId") != null) {
            int cardType = intent.getIntExtra("cardType", 0);
            if (cardType == Constants.CARD_TYPE_OMOTENASHI_CARD) {
                mOmotenashiNewCard = new OmotenashiCard();
                mOmotenashiNewCard = placeOmotenashiCard(mOmotenashiNewCard, intent);
            } else {
                openDownloadedPhrasebook(intent);
            }
            intent.removeExtra("phrasebookId");
        }
    }


    /**
     * Turns an image-recognition result into a stage card. It needs the ImageRecognitionCard
     * bundle with a parceled ImageHistory, and either one missing returns without touching the
     * intent. The original image bytes come from ImageUtil storage and are deleted once read.
     * Called from onStart and, in IMAGE_USE, from onWindowFocusChanged; the removeExtra at the end
     * lets only the first call post.
     */
    private void executeFromImageRecognitionActivity(Intent intent) {
        final Bundle bundle = intent
                .getBundleExtra("ImageRecognitionCard");
        if (bundle == null) {
            return;
        }

        ImageHistory imageHistory = Parcels
                .unwrap(bundle.getParcelable("ImageHistoriesInfo"));

        if (imageHistory == null) {
            return;
        }

        try {
            imageHistory.setOriginalImage(ImageUtil
                    .readByteArray(InterpreterPhoneMainActivity.this));
            ImageUtil
                    .deleteByteArray(InterpreterPhoneMainActivity.this);

            ImageUseCard imageUseCard = new ImageUseCard();
            imageUseCard.setImageHistory(imageHistory);
            imageUseCard.setMessageId(DateUtils.createTempId("1"));
            imageUseCard.setFromLanguage(intent.getStringExtra("fromLanguage"));
            imageUseCard.setToLanguage(intent.getStringExtra("toLanguage"));

            mStageController.notifyDataSetChanged();
            mStageController.postCardAtLast(imageUseCard);
        } catch (IOException e) {
            // A read failure shows err_8004 whose OK exits the app; the extra is still removed
            // below.
            CommonDialogFragment fragment = new CommonDialogFragment();
            fragment.show(getSupportFragmentManager()
                    , R.string.err_8004
                    , new ClickedErrorDialogOkButtonApplicationFinish()
                    , null
                    , R.string.dialog_button_ok
                    , 0);
        }
        intent.removeExtra("ImageRecognitionCard");
    }

    // region options menu
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Launches the purchase flow with request code 1, then hides the rights dialog; the outcome
     * arrives in onPurchaseFlowFinished.
     */
    @Override
    public void onOneWeekClick(View target) {
        InAppBillingHelper.getInstance().launchPurchaseFlow(this, 1, this);
        RightToUseDialogFragment.hide(getSupportFragmentManager());
    }

    /**
     * Same flow with request code 2.
     */
    @Override
    public void onOneMonthClick(View target) {
        InAppBillingHelper.getInstance().launchPurchaseFlow(this, 2, this);
        RightToUseDialogFragment.hide(getSupportFragmentManager());
    }

    @Override
    public void onCancelClick(View target) {
        RightToUseDialogFragment.hide(getSupportFragmentManager());
    }

    /**
     * Response 0 counts as success and sends a billing-true rights notice; err_4010 is treated the
     * same and returns. Any other nonzero error id goes to FacingUseFragment to decide on a
     * dialog, and with another console or an error id of 0 nothing is shown.
     */
    @Override
    public void onPurchaseFlowFinished(InAppBillingResult result, int requestCode, long resumeMillis) {
        int errorResourceId = 0;
        if (result.getResponse() == 0) {
            // 課金完了
            notifyRightsStateChanged(true);
        } else {
            // 課金失敗
            errorResourceId = result.getErrorCode();
            if (errorResourceId == R.string.err_4010) {
                notifyRightsStateChanged(true);
                return;
            }
        }

        if (errorResourceId != 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
            if (fragment instanceof FacingUseFragment) {
                ((FacingUseFragment) fragment).judgeShowDialog(errorResourceId);
            }
        }
    }

    /**
     * Reached from the home item of the option popup; each list position runs the case with the
     * same number.
     */
    private void showDebugDialog() {
        String[] debugItems = {
                "Change Mode: Facing",
                "Change Mode: Remote",
                "Change Mode: Debug",
                "Start Phonebook",
                "Finish Activity",
                "setupDebugCard",
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Debug Dialog");
        builder.setItems(debugItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        changeMode(Mode.FACING_USE);
                        break;
                    case 1:
                        changeMode(Mode.REMOTE_USE);
                        break;
                    case 2:
                        changeMode(Mode.DEBUG_USE);
                        break;
                    case 3:
                        startActivity(new Intent(InterpreterPhoneMainActivity.this, RemotePhoneBookActivity.class));
                        break;
                    case 4:
                        finish();
                        break;
                    case 5:
                        setupDebugCard();
                        break;

                    default:
                        break;
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Adds two button cards: one that fills the stage with sample cards and one that deletes cards
     * still TRANSLATING.
     */
    private void setupDebugCard() {
        Card card = createDebugVariousCardsAdder();
        mStageController.addCardAtLast(card);

        card = createDebugTranslatingCardsEraser();
        mStageController.addCardAtLast(card);
    }

    /**
     * Button card whose click opens a fixed alert.
     */
    private Card createDebugHelloWorldCard() {
        DebugCard card = new DebugCard();
        card.setDebugButton("Click Here", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(InterpreterPhoneMainActivity.this);
                builder.setTitle("Hello");
                builder.setMessage("Debug World");
                builder.create().show();
            }
        });
        return card;
    }

    /**
     * Reads the card count when clicked, not when the card is created.
     */
    private Card createDebugStageCounterCard() {
        DebugCard card = new DebugCard();
        card.setDebugButton("Count Cards", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(InterpreterPhoneMainActivity.this);
                builder.setTitle("Count of Cards");
                builder.setMessage(String.valueOf(mStageController.getCountCards()));
                builder.create().show();
            }
        });
        return card;
    }

    /**
     * Each click appends 20 sample cards cycling through four kinds, then one warning dialog card
     * and one error dialog card.
     */
    private Card createDebugVariousCardsAdder() {
        DebugCard card = new DebugCard();
        card.setDebugButton("様々なカードを追加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < 20; i++) {
                    Card card = createDebugVariousCard(i);
                    mStageController.addCardAtLast(card);
                }
                Card card2 = createDebugShowWarningDialogErr0204();
                mStageController.addCardAtLast(card2);

                Card card3 = createDebugShowErrorDialogErr0115();
                mStageController.addCardAtLast(card3);
            }
        });
        return card;
    }

    /**
     * Handles three kinds of result: request 4 asks for missing omotenashi permissions and returns
     * before super, REQUEST_PREF rebroadcasts a language change, and REQUEST_PHRASE_BOOK turns the
     * returned extras into a stage card by cardType. super runs at the end for every other case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (4 == requestCode && resultCode == RESULT_OK) {
            ArrayList<String> allPermission = PermissionUtils.omotenashiCheckPermission(
                    getApplicationContext());
            if (allPermission.size() > 0) {

                // All missing permissions are requested together, with request code 0.
                PermissionUtils.requestPermissions(this, allPermission, 0);
            }
            return;
        }

        // Only an explicit langChanged true triggers the broadcast; missing data counts as
        // unchanged.
        if (REQUEST_PREF == requestCode && RESULT_OK == resultCode) {
            boolean langChanged = false;
            if (null != data) {
                langChanged = data.getBooleanExtra("langChanged", false);
            }
            
            if (langChanged) {
                sendBroadcastSyncByAction(ACTION_LANGUAGE_STATE_CHANGE, null);
                
                // In REMOTE_USE the mode is entered again, so the remote console is recreated with
                // the new languages.
                if (InterpreterPhoneMainActivity.Mode.REMOTE_USE == this.getCurrentMode()) {
                    this.changeMode(InterpreterPhoneMainActivity.Mode.REMOTE_USE);
                }
            }
        }

        // Data must be present for any card; a result without data or without RESULT_OK adds
        // nothing, and a missing cardType defaults to a favorites card.
        if (null != data && REQUEST_PHRASE_BOOK == requestCode) {
            if (RESULT_OK == resultCode) {
                int cardType = data.getIntExtra("cardType", Constants.CARD_TYPE_FAVORITES_CARD);
                switch (cardType) {
                    case Constants.CARD_TYPE_PHRASE_BOOK_CARD:
                        // Phrasebook cards are always owner cards, TRANSLATED and replayable; a
                        // favoritesId of -1 means no favorite.
                        PhraseBookCard phraseBookCard = new PhraseBookCard();
                        phraseBookCard.setMessageId(data.getStringExtra("messageId"));
                        phraseBookCard.setTextOriginal(data.getStringExtra("textOriginal"));
                        phraseBookCard.setTextTranslated(data.getStringExtra("textTranslated"));
                        phraseBookCard.setTextReverseTranslated(
                                data.getStringExtra("textReverseTranslated"));
                        phraseBookCard.setSubCategoryId(data.getLongExtra("subCategoryId", 0));
                        phraseBookCard.setPhraseId(data.getLongExtra("phraseId", 0));
                        phraseBookCard.setOwner(true);
                        phraseBookCard.setType(TranslateCard.Type.TRANSLATED);
                        phraseBookCard.setFavoritesId(data.getLongExtra("favoritesId", -1L));
                        phraseBookCard.setFavorited(data.getBooleanExtra("favorited", false));
                        phraseBookCard.setReplayable(true);
                        phraseBookCard.setFromLanguage(data.getStringExtra("fromLanguage"));
                        phraseBookCard.setToLanguage(data.getStringExtra("toLanguage"));
                        phraseBookCard.setGenderTerminal(data.getIntExtra("genderTerminal", 0));
                        phraseBookCard.setReadingMode(data.getIntExtra("readingMode", 0));
                        phraseBookCard.setCardType(data.getIntExtra("cardType", Constants.CARD_TYPE_PHRASE_BOOK_CARD));
                        mStageController.addAllPhrasebookCardsFavorites(phraseBookCard.getPhraseId(), phraseBookCard.getFavoritesId()
                                , phraseBookCard.getFromLanguage(), phraseBookCard.getToLanguage());
                        mStageController.notifyDataSetChanged();
                        mStageController.postCardAtLast(phraseBookCard);
                        break;
                        case Constants.CARD_TYPE_OMOTENASHI_CARD:
                            // Same fields as the phrasebook card plus the phrasebook id; the
                            // shopId extra then replaces the subCategoryId set above.
                            OmotenashiCard omotenashiCard;
                            omotenashiCard = new OmotenashiCard();
                            omotenashiCard.setMessageId(data.getStringExtra("messageId"));
                            omotenashiCard.setTextOriginal(data.getStringExtra("textOriginal"));
                            omotenashiCard.setTextTranslated(data.getStringExtra("textTranslated"));
                            omotenashiCard.setTextReverseTranslated(
                                    data.getStringExtra("textReverseTranslated"));
                            omotenashiCard.setSubCategoryId(data.getLongExtra("subCategoryId", 0));
                            omotenashiCard.setPhraseId(data.getLongExtra("phraseId", 0));
                            omotenashiCard.setOwner(true);
                            omotenashiCard.setType(TranslateCard.Type.TRANSLATED);
                            omotenashiCard.setFavoritesId(data.getLongExtra("favoritesId", -1l));
                            omotenashiCard.setFavorited(data.getBooleanExtra("favorited", false));
                            omotenashiCard.setReplayable(true);
                            omotenashiCard.setFromLanguage(data.getStringExtra("fromLanguage"));
                            omotenashiCard.setToLanguage(data.getStringExtra("toLanguage"));
                            omotenashiCard.setGenderTerminal(data.getIntExtra("genderTerminal", 0));
                            omotenashiCard.setReadingMode(data.getIntExtra("readingMode", 0));
                            omotenashiCard.setCardType(data.getIntExtra("cardType", Constants.CARD_TYPE_OMOTENASHI_CARD));
                            omotenashiCard.setSubCategoryId(data.getLongExtra("shopId", 0));
                            omotenashiCard.setPhrasebookId(data.getLongExtra("phrasebookId", 0L));
                            mStageController.addAllPhrasebookCardsFavorites(omotenashiCard.getPhraseId(), omotenashiCard.getFavoritesId()
                                    , omotenashiCard.getFromLanguage(), omotenashiCard.getToLanguage());
                            mStageController.notifyDataSetChanged();
                            mStageController.postCardAtLast(omotenashiCard);

                            break;
                    case Constants.CARD_TYPE_FAVORITES_CARD:
                        // Favorites cards take owner from the extra, defaulting to true, and are
                        // posted without updating other cards first.
                        FavoritesCard favoritesCard = new FavoritesCard();
                        favoritesCard.setMessageId(data.getStringExtra("messageId"));
                        favoritesCard.setTextOriginal(data.getStringExtra("textOriginal"));
                        favoritesCard.setTextTranslated(data.getStringExtra("textTranslated"));
                        favoritesCard.setTextReverseTranslated(
                                data.getStringExtra("textReverseTranslated"));
                        favoritesCard.setSubCategoryId(data.getLongExtra("subCategoryId", 0));
                        favoritesCard.setPhraseId(data.getLongExtra("phraseId", 0));
                        favoritesCard.setOwner(data.getBooleanExtra("owner", true));
                        favoritesCard.setType(TranslateCard.Type.TRANSLATED);
                        favoritesCard.setFavoritesId(data.getLongExtra("favoritesId", -1L));
                        favoritesCard.setFavorited(data.getBooleanExtra("favorited", false));
                        favoritesCard.setReplayable(true);
                        favoritesCard.setFromLanguage(data.getStringExtra("fromLanguage"));
                        favoritesCard.setToLanguage(data.getStringExtra("toLanguage"));
                        favoritesCard.setGenderTerminal(data.getIntExtra("genderTerminal", 0));
                        favoritesCard.setReadingMode(data.getIntExtra("readingMode", 0));
                        favoritesCard.setCardType(data.getIntExtra("cardType", Constants.CARD_TYPE_FAVORITES_CARD));
                        mStageController.postCardAtLast(favoritesCard);
                        break;
                        case Constants.CARD_TYPE_FACING_USE_OWNER_CARD:
                        case Constants.CARD_TYPE_FACING_USE_PARTNER_CARD:
                            // Owner and partner facing cards share this branch; owner defaults to
                            // false and cardType to the owner type.
                            FacingUseCard facingUseCard = new FacingUseCard();
                            facingUseCard.setMessageId(data.getStringExtra("messageId"));
                            facingUseCard.setTextOriginal(data.getStringExtra("textOriginal"));
                            facingUseCard.setTextTranslated(data.getStringExtra("textTranslated"));
                            facingUseCard.setTextReverseTranslated(
                                    data.getStringExtra("textReverseTranslated"));
                            facingUseCard.setSubCategoryId(data.getLongExtra("subCategoryId", 0));
                            facingUseCard.setPhraseId(data.getLongExtra("phraseId", 0));
                            facingUseCard.setOwner(data.getBooleanExtra("owner", false));
                            facingUseCard.setType(TranslateCard.Type.TRANSLATED);
                            facingUseCard.setFavoritesId(data.getLongExtra("favoritesId", -1L));
                            facingUseCard.setFavorited(data.getBooleanExtra("favorited", false));
                            facingUseCard.setReplayable(true);
                            facingUseCard.setFromLanguage(data.getStringExtra("fromLanguage"));
                            facingUseCard.setToLanguage(data.getStringExtra("toLanguage"));
                            facingUseCard.setGenderTerminal(data.getIntExtra("genderTerminal", 0));
                            facingUseCard.setReadingMode(data.getIntExtra("readingMode", 0));
                            facingUseCard.setCardType(data.getIntExtra("cardType", Constants.CARD_TYPE_FACING_USE_OWNER_CARD));
                            mStageController.postCardAtLast(facingUseCard);

                        break;
                    case Constants.CARD_TYPE_IMAGE_CARD:
                        // Image cards are owner cards; only one without a favorite, favoritesId
                        // -1, also gets the parceled ImageHistory attached.
                        ImageUseCard imageUseCard = new ImageUseCard();
                        imageUseCard.setImageHistoryId(data.getLongExtra("imageHistoryId", 0L));
                        imageUseCard.setMessageId(data.getStringExtra("messageId"));
                        imageUseCard.setTextOriginal(data.getStringExtra("textOriginal"));
                        imageUseCard.setTextTranslated(data.getStringExtra("textTranslated"));
                        imageUseCard.setTextReverseTranslated(data.getStringExtra("textReverseTranslated"));
                        imageUseCard.setOwner(true);
                        imageUseCard.setType(TranslateCard.Type.TRANSLATED);
                        final long favoritesId = data.getLongExtra("favoritesId", -1L);
                        imageUseCard.setFavoritesId(favoritesId);
                        imageUseCard.setFavorited(data.getBooleanExtra("favorited", false));
                        imageUseCard.setReplayable(true);
                        imageUseCard.setFromLanguage(data.getStringExtra("fromLanguage"));
                        imageUseCard.setToLanguage(data.getStringExtra("toLanguage"));
                        imageUseCard.setCardType(data.getIntExtra("cardType" , Constants.CARD_TYPE_IMAGE_CARD));
                        if (favoritesId == -1) {
                            imageUseCard.setImageHistory((ImageHistory)Parcels.unwrap(data.getParcelableExtra("ImageHistoriesInfo")));
                            
                        }
                        mStageController.postCardAtLast(imageUseCard);
                        break;

                    default:
                        break;
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * True only for IDLE or UNAVILABLE while the lock is not LOCKED; the audio state does not
     * change the result. It decides the action-bar buttons and the popup items.
     */
    private boolean isEnabledViews(State currentState, LockState lockState, AudioState audioState) {
        return (currentState == State.IDLE || currentState == State.UNAVILABLE) &&
                lockState != LockState.LOCKED &&
                currentState != State.PREPARING;
    }

    /**
     * Sample card by position % 4: 0 and 1 are owner cards, 2 and 3 partner cards with the
     * languages swapped, and only 0 is TRANSLATED. Languages come from engineList at the owner and
     * partner indexes, which must lie inside that resource array. Example: position 6 gives case
     * 2, a partner TRANSLATING card.
     */
    private Card createDebugVariousCard(int position) {
        String fromLanguage = engineList.get(mLanguageSelector.getOwnerLanguage());
        String toLanguage = engineList.get(mLanguageSelector.getPartnerLanguage());
        FacingUseCard facingUseCard = new FacingUseCard();
        switch (position % 4) {
            case 0:
                // 自分の発話内容
                facingUseCard.setOwner(true);
                facingUseCard.setType(TranslateCard.Type.TRANSLATED);
                facingUseCard.setFromLanguage(fromLanguage);
                facingUseCard.setToLanguage(toLanguage);
                break;
            case 1:
                // 自分の入力中
                facingUseCard.setOwner(true);
                facingUseCard.setType(TranslateCard.Type.TRANSLATING);
                facingUseCard.setFromLanguage(fromLanguage);
                facingUseCard.setToLanguage(toLanguage);
                break;
            case 2:
                // 相手の入力中
                facingUseCard.setOwner(false);
                facingUseCard.setType(TranslateCard.Type.TRANSLATING);
                facingUseCard.setFromLanguage(toLanguage);
                facingUseCard.setToLanguage(fromLanguage);
                break;
            case 3:
                // 相手の発話内容
                facingUseCard.setOwner(false);
                facingUseCard.setType(TranslateCard.Type.TRANSLATING);
                facingUseCard.setFromLanguage(toLanguage);
                facingUseCard.setToLanguage(fromLanguage);
                break;
        }
        // Temporary id prefix "1" for owner cards and "2" for partner cards.
        facingUseCard.setMessageId(DateUtils.createTempId(facingUseCard.isOwner()?"1":"2"));

        return facingUseCard;
    }

    /**
     * On click, deletes every TranslateCard whose type is TRANSLATING.
     */
    private Card createDebugTranslatingCardsEraser() {
        DebugCard debugCard = new DebugCard();
        debugCard.setDebugButton("翻訳中カードを削除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStageController.deleteCards(
                        new StageController.CardCondition() {
                            @Override
                            public boolean isMatch(Card card) {
                                return card instanceof TranslateCard &&
                                        ((TranslateCard) card).getTranslateType()
                                                == TranslateCard.Type.TRANSLATING;
                            }
                        });
            }
        });
        return debugCard;
    }

    /**
     * Shows err_0204 through showDialog, which routes the request to the console fragment; the
     * next card does the same with err_0115.
     */
    private Card createDebugShowWarningDialogErr0204() {
        DebugCard debugCard = new DebugCard();
        debugCard.setDebugButton("警告ダイアログを表示する(Code=204)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(R.string.err_0204);
            }
        });
        return debugCard;
    }
    private Card createDebugShowErrorDialogErr0115() {
        DebugCard debugCard = new DebugCard();
        debugCard.setDebugButton("エラーダイアログを表示する(Code=115)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(R.string.err_0115);
            }
        });
        return debugCard;
    }


    /**
     * フォーカス変更時の処理
     *
     * @param hasFocus フォーカスが付与されているかどうか
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Gaining focus clears the busy flag that handlers may have left set.
        if (hasFocus) {
            uiController.setEventProcessing(false);
        }
        // 初回のみドロワーを開く
        if (mIsInitialDrawerOpenFlg && null != mDrawerLayout) {
            // Needs mDrawerLayout, which exists only after onCreateOptionsMenu, so the first
            // opening waits for a focus change after the menu is built; the flag then drops so it
            // opens once.
            mDrawerLayout.openDrawer(Gravity.START);
            mIsInitialDrawerOpenFlg = false;
        }

        // IMAGE_USE also looks for an image-recognition result here; the extra is removed once
        // handled, so repeats do nothing.
        if (getCurrentMode() == Mode.IMAGE_USE) {
            Intent intent = getIntent();
            if (null != intent) {
                executeFromImageRecognitionActivity(intent);
            }
        }
        
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Hands the text to the face-to-face console as an owner card to edit, then clears the shared
     * text from the intent and the field so it is not offered again. requireNonNull only catches a
     * missing fragment; a console of another type fails on the cast.
     */
    private void showEditTextDialog(final String text) {
        FacingUseCard facingUseCard = new FacingUseCard();
        facingUseCard.setOwner(true);
        facingUseCard.setTextOriginal(text);
        facingUseCard.setReplayable(true);
        
        FacingUseFragment facingUseFragment = Objects.requireNonNull((FacingUseFragment)getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT));
        facingUseFragment.setIntentFlag(true);
        facingUseFragment.mFacingUseCardActionListener.onEdit(facingUseCard);
        getIntent().putExtra(Intent.EXTRA_TEXT, (String) null);
        setIntentExtraText("");
        getIntent().removeExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Fills the card from intent extras. subCategoryId, phraseId, shopId and phrasebookId arrive
     * as strings and pass through Long.valueOf, which throws NumberFormatException when any is
     * missing or not a number; shopId is applied last and replaces subCategoryId.
     */
    private OmotenashiCard placeOmotenashiCard(OmotenashiCard omotenashiCard, Intent intent) {

        omotenashiCard.setMessageId(intent.getStringExtra("messageId"));
        omotenashiCard.setTextOriginal(intent.getStringExtra("textOriginal"));
        omotenashiCard.setTextTranslated(intent.getStringExtra("textTranslated"));
        omotenashiCard.setTextReverseTranslated(intent.getStringExtra("textReverseTranslated"));
        omotenashiCard.setSubCategoryId(Long.valueOf(intent.getStringExtra("subCategoryId")));
        omotenashiCard.setPhraseId(Long.valueOf(intent.getStringExtra("phraseId")));
        omotenashiCard.setOwner(true);
        omotenashiCard.setType(TranslateCard.Type.TRANSLATED);
        omotenashiCard.setFavoritesId(intent.getLongExtra("favoritesId", -1L));
        omotenashiCard.setFavorited(intent.getBooleanExtra("favorited", false));
        omotenashiCard.setReplayable(true);
        omotenashiCard.setFromLanguage(intent.getStringExtra("fromLanguage"));
        omotenashiCard.setToLanguage(intent.getStringExtra("toLanguage"));
        omotenashiCard.setGenderTerminal(intent.getIntExtra("genderTerminal", 0));
        omotenashiCard.setReadingMode(intent.getIntExtra("readingMode", 0));
        omotenashiCard.setCardType(intent.getIntExtra("cardType", Constants.CARD_TYPE_OMOTENASHI_CARD));
        omotenashiCard.setSubCategoryId(Long.valueOf(intent.getStringExtra("shopId")));
        omotenashiCard.setPhrasebookId(Long.valueOf(intent.getStringExtra("phrasebookId")));
        return omotenashiCard;
    }

    /**
     * Every original extra is forwarded, and the result returns as REQUEST_PHRASE_BOOK into
     * onActivityResult.
     */
    private void openDownloadedPhrasebook(Intent intent) {
        Intent phraseBookIntent = new Intent(InterpreterPhoneMainActivity.this, PhraseBookActivity.class);
        phraseBookIntent.putExtras(intent.getExtras());
        startActivityForResult(phraseBookIntent, REQUEST_PHRASE_BOOK);
    }

    public void changeSpinnerEnable() {
        mLanguageSelector.changeSpinnerEnable();
    }

    /**
     * The marker is the option button's selected state; the view exists only after
     * onCreateOptionsMenu, so earlier calls leave the flag for the next build.
     */
    private void setYesNewNotificationIcon() {
        View menuView = this.findViewById(R.id.main_phrasebook_toggle_bt_submenu_toggle);

        if (null != menuView) {
            menuView.setSelected(this.mYesNewNotificationFlg);
        }
    }

    /*
     * 手書き翻訳アプリを起動（未インストール時はGoogle Playへ遷移）
     */
    private void handwritingLink() {

        // Opens the handwriting app by package, or its store page when the launch fails.
        // getLaunchIntentForPackage returns null for a package that is not installed, and the
        // launch then fails into the catch. A network check failing with err_0118 or err_0119
        // shows that error instead of the store page.
        if (this.mGuardWebView) {
            return;
        }
        this.mGuardWebView = true;
        try {
            startActivity(getPackageManager().getLaunchIntentForPackage(
                    "com.ixvano.android.writingtranslation"));

        } catch (Exception ex) {
            // ネットワーク接続チェック
            try {
                NetworkStateUtils.getNwState(this.getApplicationContext(),
                        3);
            } catch(NetworkStateException e1){
                int errorCode1 = e1.getErrorCode();
        
                if (errorCode1 == R.string.err_0118 || errorCode1 == R.string.err_0119) {
                    (new CommonDialogFragment()).show(getSupportFragmentManager(), errorCode1,
                            null, null, R.string.dialog_button_ok, 0);
                    return;
                }
            }    
            
            String packageName = "com.ixvano.android.writingtranslation";
            boolean isFinish = false;
            SCNCommonUtil.goGooglePlay(this.getApplicationContext(), isFinish, packageName);
        } finally {
            // Cleared in finally on every path, including the error-dialog return.
            this.mGuardWebView = false;
        }

    }

    /*
     * 翻訳サイトへ遷移
     */
     private void translationSiteDocomoLink() {

        // Opens the translation site in a browser from a worker thread. A running launch makes
        // this return at once, and err_0118 or err_0119 from the network check stop with a dialog
        // before any thread starts. Inside the thread the address must pass
        // NetworkStateUtils.verifyUrl with result 0 before startActivity; any other result shows
        // err_0168.
        if (this.mGuardWebView) {
            return;
        }
        // ネットワーク接続チェック
        try{
            NetworkStateUtils.getNwState(this,3);
        }catch (NetworkStateException e){
            int errorCode = e.getErrorCode();
            if (errorCode == R.string.err_0118 || errorCode == R.string.err_0119) {
                (new CommonDialogFragment()).show(getSupportFragmentManager(), errorCode, null, null,
                        R.string.dialog_button_ok, 0);
                return;
            }
        }


        mGuardWebView = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The guard is set before the worker starts and cleared inside it, so it
                    // covers the URL check and the activity launch.
                    mGuardWebView = true;
                    StringBuilder url = new StringBuilder();
                    url.append("http://honyaku.example/index.html");
                    url.append("?");
                    url.append("fm=");
                    url.append("31");


                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
                    String url1 = intent.getDataString();
                    if (NetworkStateUtils.verifyUrl(url1,true) == 0){
                        startActivity(intent);
                    }
                    else
                    {
                        new CommonDialogFragment().show(getSupportFragmentManager(),
                                R.string.err_0168, null, null,
                                R.string.dialog_button_ok, 0);
                    }

                } catch (OcspResponseException | OcspRequestException e) {
                    // OCSP response or request errors show err_0167, a parameter error shows
                    // err_9945 whose OK broadcasts the exit and finishes, and any other exception
                    // shows err_9922.
                    new CommonDialogFragment().show(getSupportFragmentManager(),
                            R.string.err_0167, null, null,
                            R.string.dialog_button_ok, 0);
                } catch (OcspParameterException e) {
                    new CommonDialogFragment().show(getSupportFragmentManager(),
                            R.string.err_9945, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(
                                            new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
                                    finish();
                                }
                            }, null, R.string.dialog_button_ok, 0);

                } catch (Exception e) {
                    new CommonDialogFragment().show(getSupportFragmentManager(),
                            R.string.err_9922, null, null,
                            R.string.dialog_button_ok, 0);
                } finally {
                    mGuardWebView = false;
                }

            }}).start();


    }


    /**
     * Delegates only to a FacingUseFragment console; with any other console nothing is stopped.
     */
    public void stopVoice() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
        if (currentFragment instanceof FacingUseFragment) {
            ((FacingUseFragment) currentFragment).stopVoice();
        }
    }

    /**
     * Called before drawer moves and spinner touches; like stopVoice, it acts only on a
     * FacingUseFragment console.
     */
    public void stopVoiceOnly() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
        if (currentFragment instanceof FacingUseFragment) {
            ((FacingUseFragment) currentFragment).stopVoiceOnly();
        }
    }

    /**
     * Console used for DEBUG_USE: it logs lifecycle calls, reuses the facing console layout,
     * creates no dialogs, consumes no keys and finishes the activity on back.
     */
    @Deprecated
    public static class InterpreterPhoneDebugFragment extends Fragment implements ActivityEventDelegator {
        private static final String TAG = "InterpreterPhoneMainActivity$InterpreterPhoneDebugFragment";
        InterpreterManagerBase mManager;
        StageController mStageController;
        /**
         * Compared with the selected item's title in onOptionsItemSelected.
         */
        String MENU_DEBUG_TITLE = "Fragment\u306e\u30c7\u30d0\u30c3\u30b0";

        @Override
        public void onCreate(Bundle savedInstanceState) {
            LogUtils.d(TAG, "onCreate", ">>");
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LogUtils.d(TAG, "onCreateView", "start");
            // Inflated with no parent, so layout params on the XML root are not applied.
            return inflater.inflate(R.layout.parts_facinguse_console, null);
        }

        @Override
        public void onResume() {
            LogUtils.d(TAG, "onResume", "start");
            super.onResume();
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            LogUtils.d(TAG, "onCreateOptionsMenu", "start");
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            LogUtils.d(TAG, "onActivityCreated", "start");
            super.onActivityCreated(savedInstanceState);
            LogUtils.d(TAG, "onActivityCreated", "getAct=" + (getActivity() == null));
        }

        @Override
        public void onAttach(Activity activity) {
            LogUtils.d(TAG, "onAttach", "start");
            super.onAttach(activity);
            LogUtils.d(TAG, "onAttach", "getAct=" + (getActivity() == null));
        }

        @Override
        public void onDestroy() {
            LogUtils.d(TAG, "onDestroy", "start");
            LogUtils.d(TAG, "onDestroy", "getAct=" + (getActivity() == null));
            super.onDestroy();
        }

        @Override
        public void onDetach() {
            LogUtils.d(TAG, "onDetach", "start");
            LogUtils.d(TAG, "onDetach", "getAct=" + (getActivity() == null));
            super.onDetach();
        }

        @Override
        public void onStart() {
            LogUtils.d(TAG, "onStart", "start");
            super.onStart();
            LogUtils.d(TAG, "onStart", "getAct=" + (getActivity() == null));
        }

        @Override
        public void onStop() {
            LogUtils.d(TAG, "onStop", "start");
            super.onStop();
            LogUtils.d(TAG, "onStop", "getAct=" + (getActivity() == null));
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            LogUtils.d(TAG, "onOptionsItemSelected", "start");
            // Matches by title text rather than item id.
            if (item.getTitle().equals(MENU_DEBUG_TITLE)) {
                new AlertDialog.Builder(getActivity()).setTitle("Debug For Fragment").setMessage("Hello").create()
                        .show();
                return true;
            }
            return false;
        }

        /**
         * Back finishes the activity, since the activity's onBackPressed forwards here.
         */
        @Override
        public void onBackPressed() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public Dialog createDialog(int id) {
            return null;
        }

        @Override
        public Dialog createDialog(int id, Bundle args) {
            return null;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            return false;
        }
    }

    /**
     * Mode rows of the drawer: taps are ignored while busy, then position 0 switches to
     * FACING_USE, 1 to REMOTE_USE after network checks, 2 to IMAGE_USE, and the drawer closes.
     */
    public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only IDLE, CLOSING and UNAVILABLE pass; an ignored tap leaves the drawer open.
            switch (mCurrentState) {
                case INITIALIZING:
                case PREPARING:
                case IDLE_REMOTE:
                case INPUTTING_VOICE:
                case INPUTTING_TEXT:
                case TRANSLATING:
                    return;
                default:
                    break;
            }
            switch (position) {
                case 0:
                    changeMode(Mode.FACING_USE);
                    break;
                case 1: {
                    int errorCode;
                    try {
                        // Remote use is gated by network state: a Wi-Fi connection gives err_0107,
                        // and so does any other connection whose Wi-Fi status is 0 or 1; any other
                        // status clears the error. A NetworkStateException supplies its own code
                        // instead.
                        if (NetworkStateUtils.getNwState(getApplicationContext(), 3) != NetworkStateUtils.NW_STATE.STATE_WIFI) {
                            int wifiStatus = TelephonyInfo.getWifiStatus(InterpreterPhoneMainActivity.this);
                            if (wifiStatus != 0 && wifiStatus != 1) {
                                errorCode = 0;
                            } else {
                                errorCode = R.string.err_0107;
                            }
                        } else {
                            errorCode = R.string.err_0107;
                        }
                    } catch (NetworkStateException e) {
                        errorCode = e.getErrorCode();
                    }
                    // err_0118 and err_0119 are shown as they are and err_0107 becomes the
                    // telephone Wi-Fi message; the mode stays, and only a face-to-face or image
                    // console can show either.
                    if (errorCode == R.string.err_0118 || errorCode == R.string.err_0119) {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
                        if (fragment instanceof FacingUseFragment) {
                            ((FacingUseFragment) fragment).judgeShowDialog(errorCode);
                        } else if (fragment instanceof ImageUseFragment) {
                            ((ImageUseFragment) fragment).judgeShowDialog(errorCode);
                        }
                    } else if (errorCode == R.string.err_0107) {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
                        if (fragment instanceof FacingUseFragment) {
                            ((FacingUseFragment) fragment).judgeShowDialog(R.string.telephone_translation_wifi_error);
                        } else if (fragment instanceof ImageUseFragment) {
                            ((ImageUseFragment) fragment).judgeShowDialog(R.string.telephone_translation_wifi_error);
                        }
                    } else if (SharedPreferencesUtils.getRemoteSelectLanguageInitFlg(getApplicationContext())) {
                        // Show the phone translation warning only the first time
                        SharedPreferencesUtils.setRemoteSelectLanguageInitFlg(getApplicationContext(), false);
                        // The first remote attempt only shows the warning and clears the flag; the
                        // next tap changes the mode.
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
                        if (fragment instanceof FacingUseFragment) {
                            ((FacingUseFragment) fragment).judgeShowDialog(R.string.warning_phone_translation);
                        } else if (fragment instanceof ImageUseFragment) {
                            ((ImageUseFragment) fragment).judgeShowDialog(R.string.warning_phone_translation);
                        }
                    } else {
                        changeMode(Mode.REMOTE_USE);
                    }
                    break;
                }
                case 2:
                    changeMode(Mode.IMAGE_USE);
                    break;
                default:
                    break;
            }
            // Closes the drawer after every position, handled or not.
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Three rows built by position; the backing array holds nulls and only fixes the count. The
     * current mode's row refuses clicks, and all rows look disabled while busy.
     */
    public class DrawerListAdapter extends ArrayAdapter<String> {
        private static final int LIST_COUNT = 3;
        private int mLayoutID;
        private LayoutInflater mInflater;
        private DrawerListAdapter(Context context, int resource) {
            super(context, resource, new String[LIST_COUNT]);
            this.mLayoutID = resource;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        };

        @SuppressWarnings("unused")
        private DrawerListAdapter(Context context, int resource, boolean errAll) {
            // Sized by the number of ErrMsgEnum values instead of three.
            super(context, resource, new String[ErrMsgEnum.values().length]);
            this.mLayoutID = resource;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        };


        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            final ViewHolder holder;
            // A recycled row brings its holder in the tag; new rows are inflated with no parent.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(mLayoutID, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.parts_inputsetting_item_icon);
                holder.title = (TextView) convertView.findViewById(R.id.parts_inputsetting_item_title);
                convertView.setTag(holder);
            }
            switch (position) {
                case 0:
                    holder.icon.setImageResource(R.drawable.drawer_icon_face_selector);
                    holder.title.setText(R.string.face_to_face);
                    break;
                case 1:
                    holder.icon.setImageResource(R.drawable.drawer_icon_telephone_selector);
                    holder.title.setText(R.string.telephone);
                    break;
                case 2:
                    holder.icon.setImageResource(R.drawable.drawer_icon_image_selector);
                    holder.title.setText(R.string.image);
                    break;
            }

            // The row of the current mode is drawn disabled and the others enabled, before the
            // busy-state override below.
            if (getCurrentMode() != Mode.DEBUG_USE) {
                convertView.setEnabled(((getCurrentMode()== Mode.FACING_USE && position==0)
                        || (getCurrentMode()== Mode.REMOTE_USE && position==1)
                        || (getCurrentMode()== Mode.IMAGE_USE && position==2)) ? false : true);
            }
            // Busy states disable every row's view, but isEnabled does not look at the state; the
            // click listener's own state check is what blocks the tap.
            switch (mCurrentState) {
                case INITIALIZING:
                case PREPARING:
                case IDLE_REMOTE:
                case INPUTTING_VOICE:
                case INPUTTING_TEXT:
                case TRANSLATING:
                    convertView.setEnabled(false);
                    break;
            }

            return convertView;
        }

        /**
         * Rows other than the current mode's row accept clicks.
         */
        @Override
        public boolean isEnabled(int position) {
            if (getCurrentMode() == Mode.DEBUG_USE) {
                return true;
            } else {
                return (getCurrentMode() == Mode.FACING_USE && position == 0)
                        || (getCurrentMode() == Mode.REMOTE_USE && position == 1)
                        || (getCurrentMode() == Mode.IMAGE_USE && position == 2)
                        ? false : true;
            }
        }

        public class ViewHolder {
            private ImageView icon;
            private TextView title;
        }
    }

    /**
     * Other-app rows: 0 opens the translation site and 1 the handwriting app; busy states ignore
     * taps as in the mode list.
     */
    public class DrawerOtherAppItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (mCurrentState) {
                case INITIALIZING:
                case PREPARING:
                case IDLE_REMOTE:
                case INPUTTING_VOICE:
                case INPUTTING_TEXT:
                case TRANSLATING:
                    return;
                default:
                    break;
            }
            switch (position) {
                case 0:
                    translationSiteDocomoLink();
                    break;
                case 1:
                    handwritingLink();
                    break;
                default:
                    break;
            }
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Two rows; each accepts clicks, and views are drawn disabled only in busy states.
     */
    public class DrawerOtherAppListAdapter extends ArrayAdapter<String> {
        private static final int LIST_COUNT = 2;
        private int mLayoutID;
        private LayoutInflater mInflater;
        private DrawerOtherAppListAdapter(Context context, int resource) {
            super(context, resource, new String[LIST_COUNT]);
            this.mLayoutID = resource;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        };

        @SuppressWarnings("unused")
        private DrawerOtherAppListAdapter(Context context, int resource, boolean errAll) {
            super(context, resource, new String[ErrMsgEnum.values().length]);
            this.mLayoutID = resource;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        };


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(mLayoutID, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.parts_inputsetting_item_other_app_icon);
                holder.title = (TextView) convertView.findViewById(R.id.parts_inputsetting_item_other_app_title);
                convertView.setTag(holder);
            }
            switch (position) {
                case 0:
                    holder.icon.setImageResource(R.drawable.icon_app03);
                    holder.title.setText(R.string.translation_site_docomo);
                    break;
                case 1:
                    holder.icon.setImageResource(R.drawable.icon_app02);
                    holder.title.setText(R.string.handwriting);
                    break;
            }
            if (getCurrentMode() != Mode.DEBUG_USE) {
                convertView.setEnabled(true);
            }

            switch (mCurrentState) {
                case INITIALIZING:
                case PREPARING:
                case IDLE_REMOTE:
                case INPUTTING_VOICE:
                case INPUTTING_TEXT:
                case TRANSLATING:
                    convertView.setEnabled(false);
                    break;
            }

            return convertView;
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        public class ViewHolder {
            private ImageView icon;
            private TextView title;
        }

    }

    /**
     * While notifications are still loading, shows a cancellable progress dialog and polls every
     * 500 ms; when loading ends with the dialog showing, it opens the list and dismisses. When
     * nothing is loading, the list opens at once. Cancel stops server access, dismisses, and
     * clears the handler and the flag.
     */
    private void startNotificationProgressDialog() {
        if(NotificationManager.isLoading()) {
            mNotificationProgressDialog = new CommonProgressDialogFragment();
            mNotificationProgressDialog.show(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    NotificationManager.stopServerAccess();
                    dialogInterface.dismiss();
                    mNotificationProgressDialogHandler = null;
                    mNotificationProgressDialogFlg = false;
                }
            });
            mNotificationProgressDialogFlg = true;
            mNotificationProgressDialogHandler = new Handler();
            mNotificationProgressDialogRunnable = new Runnable() {
                @Override
                public void run() {
                    // If loading finished while the dialog was not showing, for example after
                    // onPause dismissed it, nothing happens and the flag stays true for onResume.
                    if(!NotificationManager.isLoading()) {
                        if(mNotificationProgressDialog != null
                        && mNotificationProgressDialog.getDialog() != null && mNotificationProgressDialog.getDialog().isShowing()) {
                            startNotificationListActivity();
                            mNotificationProgressDialog.dismiss();
                            mNotificationProgressDialogFlg = false;
                        }
                    } else {
                        mNotificationProgressDialogHandler.postDelayed(mNotificationProgressDialogRunnable, 500);
                    }
                }
            };
            mNotificationProgressDialogHandler.postDelayed(mNotificationProgressDialogRunnable, 500);
        } else {
            startNotificationListActivity();
        }
    }

    /**
     * Opening the list counts as reading, so the new marker is cleared; the result returns with
     * REQUEST_NOTIFICATION.
     */
    private void startNotificationListActivity() {
        Intent intent = new Intent(getApplicationContext(), NotificationListActivity.class);
        intent.putExtra("ReturnLocation", this.getClass().getSimpleName());
        startActivityForResult(intent, REQUEST_NOTIFICATION);

        mYesNewNotificationFlg = false;
        setYesNewNotificationIcon();
    }

    //==============================================================================================
    // Nested types
    //==============================================================================================

    private class OnStartVisibleAnimatorListener implements Animator.AnimatorListener {
        /**
         * Makes the view visible when its animation starts, so it shows while animating in; the
         * other callbacks do nothing.
         */
        private View view;
        public OnStartVisibleAnimatorListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }
    private class OnEndGoneAnimatorListener implements Animator.AnimatorListener {
        /**
         * Hides the view with GONE only in the end callback, so it stays visible while animating
         * out.
         */
        private View view;

        public OnEndGoneAnimatorListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            view.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * Unmodifiable view over the given array.
     */
    private List<String> toUnmodifiableStringList(String... strArray) {
        return Collections.unmodifiableList(Arrays.asList(strArray));
    }

    /**
     * Unmodifiable view over a string-array resource, read on each call.
     */
    private List<String> toUnmodifiableStringListByRes(@ArrayRes int arrayResId) {
        return Collections.unmodifiableList(Arrays.asList(getResources().getStringArray(arrayResId)));
    }

    private void dumpDisplayInfo() {
    }

    private void dumpPlatformInfo() {
    }

    private void dumpPreferences() {
    }

    /**
     * Returns the language code for the given language index, or an empty string if unknown.
     */
    private String getLangName(long langId) {
        // Examples: 4 gives "zh-hans" and 14 gives "zh-hant.HK"; 15 or a negative index matches no
        // branch and keeps the empty string.
        String langName = "";
        if (0L == langId) {
            langName = "ja";
        } else if (1L == langId) {
            langName = "en";
        } else if (2L == langId) {
            langName = "en.UK";
        } else if (3L == langId) {
            langName = "en.AU";
        } else if (4L == langId) {
            langName = "zh-hans";
        } else if (5L == langId) {
            langName = "zh-hant.TW";
        } else if (6L == langId) {
            langName = "ko";
        } else if (7L == langId) {
            langName = "fr";
        } else if (8L == langId) {
            langName = "pt";
        } else if (9L == langId) {
            langName = "de";
        } else if (10L == langId) {
            langName = "it";
        } else if (11L == langId) {
            langName = "es";
        } else if (12L == langId) {
            langName = "th";
        } else if (13L == langId) {
            langName = "id";
        } else if (14L == langId) {
            langName = "zh-hant.HK";
        }
        return langName;
    }

    // Rethrows any throwable without requiring it to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type variable T is erased at run time, so any throwable leaves without a
        // checked-exception declaration; the RuntimeException return type lets a caller write
        // throw rethrow$(e).
        throw (T) thrown;
    }

    /**
     * Applies favorites changes from other screens to the stage. The StageUpdate broadcast may
     * carry three serializable extras, each handled on its own; each one present refreshes the
     * stage and clears the busy flag.
     */
    private class StageControllerUpdateReceiver extends BroadcastReceiver {

        public IntentFilter createFilter() {
            final IntentFilter filter = new IntentFilter();
            filter.addAction("jp.co.ixvano.action.StageUpdate");
            return filter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("jp.co.ixvano.action.StageUpdate".equals(intent.getAction())) {

                PhraseBookUpdateInfo phraseBookUpdateInfo = (PhraseBookUpdateInfo) intent
                        .getSerializableExtra("phraseBookUpdateInfo");
                if ( null != phraseBookUpdateInfo ) {

                    Iterator<Map.Entry<Long, FavoriteState>> ite = phraseBookUpdateInfo.getFavoritesUpdateMap().entrySet()
                            .iterator();
                    while (ite.hasNext()) {
                        Map.Entry<Long, FavoriteState> entry = ite.next();

                        long id = entry.getKey();
                        FavoriteState favoriteState = entry.getValue();
                        // Languages arrive as indexes and go through getLangName before the stage
                        // update; a flag other than 0 or 1 skips the entry.
                        long registFlag = favoriteState.getRegistFlag();

                        // 0: registered as favorite, 1: released
                        if (registFlag == 0L) {
                            mStageController.addAllPhrasebookCardsFavorites(
                                    id, favoriteState.getFavoritesId(),
                                    getLangName(favoriteState.getLeftLang()),
                                    getLangName(favoriteState.getRightLang()));
                        } else if (registFlag == 1L) {
                            mStageController.releaseFavoritesCard(favoriteState.getFavoritesId());
                        }
                    }

                    mStageController.notifyDataSetChanged();
                    uiController.setEventProcessing(false);
                }

                FavoritesUpdateInfo favoritesUpdateInfo = (FavoritesUpdateInfo) intent
                        .getSerializableExtra("favoritesUpdateInfo");

                if ( null != favoritesUpdateInfo ) {

                    // A plain favorites list only releases: every id in it is unregistered from
                    // the stage.
                    Iterator<Long> ite = favoritesUpdateInfo.getFavoritesList().iterator();
                    while (ite.hasNext()) {
                        long favoritesId = ite.next();
                        mStageController.releaseFavoritesCard(favoritesId);
                    }

                    mStageController.notifyDataSetChanged();
                    uiController.setEventProcessing(false);
                }

                OmotenashiPhraseBookUpdateInfo omotenashiPhraseBookUpdateInfo = (OmotenashiPhraseBookUpdateInfo) intent
                        .getSerializableExtra("omotenashiPhraseBookUpdateInfo");
                if (null != omotenashiPhraseBookUpdateInfo) {

                    // Handled exactly like the phrasebook map above.
                    Iterator<Map.Entry<Long, FavoriteState>> ite = omotenashiPhraseBookUpdateInfo.getFavoritesUpdateMap()
                            .entrySet()
                            .iterator();
                    while (ite.hasNext()) {
                        Map.Entry<Long, FavoriteState> entry = ite.next();
                        long id = entry.getKey();

                        FavoriteState favoriteState = entry.getValue();
                        long registFlag = favoriteState.getRegistFlag();
                        if (registFlag == 0L) {
                            mStageController.addAllPhrasebookCardsFavorites(
                                    id, favoriteState.getFavoritesId(), getLangName(favoriteState.getLeftLang()),
                                    getLangName(favoriteState.getRightLang()));
                        } else if (registFlag == 1L) {
                            mStageController.releaseFavoritesCard(favoriteState.getFavoritesId());
                        }
                    }

                    mStageController.notifyDataSetChanged();
                    uiController.setEventProcessing(false);
                }
            }
        }
    }

    /**
     * Uses the outer activity's views, state and fragment manager. mContext must be assigned
     * before any listener set up here runs, because every click handler uses it.
     * Keeps the language spinner in the action bar and stores the chosen pair per mode as two
     * packed bytes.
     * 言語切り替えスイッチコントローラ
     */
    class LanguageSelector {

        Context mContext = null;
        /**
         * Recreated by updateMode on every mode change; getOwnerLanguage and getPartnerLanguage
         * read its loaded indexes.
         */
        LanguageInfoHelper mLanguageInfo;
        /**
         * While true, the remote row comes from the overlay pair and spinner picks are ignored;
         * set by attachOverlayLanguageImpl and cleared by detouchOverlayLanguageImpl.
         */
        boolean mOverlayed;
        int mOwnerOverlayLanguageIndex;
        int mPartnerOverlayLanguageIndex;
        View mViewSelector;
        /**
         * Non-null once the option button has been clicked and kept after dismissal, so onPause
         * and onCreateOptionsMenu may dismiss a popup that is already closed.
         */
        PopupMenu mPopupMenu;
        Button mOptionMenuButton;

        /**
         * Set on the spinner, but its onClick does nothing.
         */
        LanguageSpinner.LanguageSpinnerOnClickListener mLanguageSpinnerOnClickListener =
                new LanguageSpinner.LanguageSpinnerOnClickListener() {
                    @Override
                    public void onClick() {
                    }
                };

        /**
         * Turns a spinner pick into a stored language pair for the current mode and broadcasts the
         * change; a pick equal to the stored pair only invalidates the menu.
         */
        AdapterView.OnItemSelectedListener mLanguageSelectedListener = new AdapterView.OnItemSelectedListener() {
            private static final int LANG_MASK = 0xFF;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LanguageSpinner languageSpinnerView = (LanguageSpinner) mViewSelector.findViewById(R.id.menu_lang_spinner);
                // updateSelectorView raises this flag before its own setSelection, so the callback
                // it causes is consumed here and nothing is saved.
                if (languageSpinnerView.isCalledSetSelection()) {
                    languageSpinnerView.setCalledSetSelection(false);
                    return;
                }

                SpinnerData data = (SpinnerData) parent.getItemAtPosition(position);
                int[] prevLanguageArray = loadLangSettings(mCurrentMode);
                // Overlayed picks return after the previous pair is read and before anything is
                // saved.
                if (mOverlayed) {
                    return;
                }

                int[] langArray = new int[2];
                if (mCurrentMode == Mode.FACING_USE) {
                    // The owner takes language index 0 unless the partner was given it
                    int langOwner;
                    // Example: picking partner index 3 makes owner 0; picking partner index 0
                    // makes owner 1 when the stored owner preference is 0, and otherwise the
                    // stored owner converted back to a select index.
                    if (data.langIndex != 0) {
                        langOwner = 0;
                    } else if (prevLanguageArray[0] == 0) {
                        langOwner = 1;
                    } else {
                        langOwner = LanguageEnum.getSelectLanguageIndex(prevLanguageArray[0]);
                    }

                    // Compared in preference indexes, the form saved for this mode, so an
                    // unchanged pair neither writes preferences nor broadcasts.
                    if (LanguageEnum.getPreferencesIndex(langOwner) == prevLanguageArray[0] &&
                            LanguageEnum.getPreferencesIndex(data.langIndex) == prevLanguageArray[1]) {
                        invalidateOptionsMenu();
                        return;
                    }
                    langArray[0] = langOwner;
                    langArray[1] = data.langIndex;
                } else {

                    // REMOTE_USE and IMAGE_USE map the list index to a raw pair, and the
                    // comparison uses raw codes as these modes store them.
                    int[] resultArray = getGoogleAnalyticsTrackingLang(data.langIndex);
                    langArray[0] = resultArray[0];
                    langArray[1] = resultArray[1];

                    if (resultArray[0] == prevLanguageArray[0] && resultArray[1] == prevLanguageArray[1]) {
                        invalidateOptionsMenu();
                        return;
                    }
                }

                saveLangSettings(mCurrentMode, langArray);

                InterpreterPhoneAnalytics.getInstance(getApplicationContext());

                notifyLanguageStateChanged();
            }

            // Maps a spinner data index to an owner and partner pair. REMOTE_USE knows 0 to 5 and
            // IMAGE_USE 0 to 23; any other mode or index gives 0 and 0. Example: REMOTE_USE index
            // 4 gives 4 and 0, which packs to 4.
            private int[] getGoogleAnalyticsTrackingLang(int langIndex) {
                int index1 = 0;
                int index2 = 0;

                if (mCurrentMode == Mode.REMOTE_USE) {

                    {

                        // Indexes 0 to 2 put 0 as owner and 3 to 5 put 0 as partner;
                        // matchingLanguageInfoToIndex maps the same pairs back to these rows.
                        if (langIndex == 0) {
                            index1 = 0;
                            index2 = 1;
                        } else if (langIndex == 1) {
                            index1 = 0;
                            index2 = 4;
                        } else if (langIndex == 2) {
                            index1 = 0;
                            index2 = 6;
                        } else if (langIndex == 3) {
                            index1 = 1;
                            index2 = 0;
                        } else if (langIndex == 4) {
                            index1 = 4;
                            index2 = 0;
                        } else if (langIndex == 5) {
                            index1 = 6;
                            index2 = 0;
                        }
                    }
                } else if (mCurrentMode == Mode.IMAGE_USE) {

                    {

                        // Indexes 0 to 11 set the owner with partner 0 and 12 to 23 set the
                        // partner with owner 0, in the same code order;
                        // matchingLanguageInfoToIndexImageUse is the inverse, e.g. index 5 gives
                        // 14 and 0, which maps back to row 5.
                        if (langIndex == 0) {
                            index1 = 1;
                            index2 = 0;
                        } else if (langIndex == 1) {
                            index1 = 2;
                            index2 = 0;
                        } else if (langIndex == 2) {
                            index1 = 3;
                            index2 = 0;
                        } else if (langIndex == 3) {
                            index1 = 4;
                            index2 = 0;
                        } else if (langIndex == 4) {
                            index1 = 5;
                            index2 = 0;
                        } else if (langIndex == 5) {
                            index1 = 14;
                            index2 = 0;
                        } else if (langIndex == 6) {
                            index1 = 6;
                            index2 = 0;
                        } else if (langIndex == 7) {
                            index1 = 7;
                            index2 = 0;
                        } else if (langIndex == 8) {
                            index1 = 8;
                            index2 = 0;
                        } else if (langIndex == 9) {
                            index1 = 9;
                            index2 = 0;
                        } else if (langIndex == 10) {
                            index1 = 10;
                            index2 = 0;
                        } else if (langIndex == 11) {
                            index1 = 11;
                            index2 = 0;
                        } else if (langIndex == 12) {
                            index1 = 0;
                            index2 = 1;
                        } else if (langIndex == 13) {
                            index1 = 0;
                            index2 = 2;
                        } else if (langIndex == 14) {
                            index1 = 0;
                            index2 = 3;
                        } else if (langIndex == 15) {
                            index1 = 0;
                            index2 = 4;
                        } else if (langIndex == 16) {
                            index1 = 0;
                            index2 = 5;
                        } else if (langIndex == 17) {
                            index1 = 0;
                            index2 = 14;
                        } else if (langIndex == 18) {
                            index1 = 0;
                            index2 = 6;
                        } else if (langIndex == 19) {
                            index1 = 0;
                            index2 = 7;
                        } else if (langIndex == 20) {
                            index1 = 0;
                            index2 = 8;
                        } else if (langIndex == 21) {
                            index1 = 0;
                            index2 = 9;
                        } else if (langIndex == 22) {
                            index1 = 0;
                            index2 = 10;
                        } else if (langIndex == 23) {
                            index1 = 0;
                            index2 = 11;
                        }
                    }
                }

                int[] results = new int[2];
                results[0] = index1;
                results[1] = index2;

                return results;
            }

            // Writes to the mode's preference; DEBUG_USE shares the facing key and any other mode
            // writes nothing.
            private void saveLangSettings(Mode mode, int[] langArray) {
                int setValue = generatePairLanguagePreferenceValue(mode, langArray[0], langArray[1]);

                final Context applicationContext = getApplicationContext();
                switch (mode) {
                case REMOTE_USE:
                    SharedPreferencesUtils.setRemoteSelectLanguage(applicationContext, setValue);
                    break;
                case FACING_USE:
                case DEBUG_USE:
                    SharedPreferencesUtils.setFacingSelectLanguage(applicationContext, setValue);
                    break;
                case IMAGE_USE:
                    SharedPreferencesUtils.setImageSelectLanguage(applicationContext, setValue);
                    break;
                default:
                    break;
                }
            }

            // Owner language in the low byte, partner language in the next byte
            private int generatePairLanguagePreferenceValue(Mode mode, int index1, int index2) {
                // Remote and image values are raw codes; other modes convert select indexes with
                // LanguageEnum.getPreferencesIndex first. Example: raw owner 0 and partner 6 give
                // 0 | (6 << 8) = 1536, and masking keeps only the low 8 bits of each part, so 257
                // would store as 1.
                if (mode == Mode.REMOTE_USE || mode == Mode.IMAGE_USE) {

                    index1 = index1 & LANG_MASK;
                    index2 = (index2 & LANG_MASK) << 8;
                } else {
                    index1 = LanguageEnum.getPreferencesIndex(index1) & LANG_MASK;
                    index2 = (LanguageEnum.getPreferencesIndex(index2) & LANG_MASK) << 8;
                }

                return index1 | index2;
            }

            // An unknown mode reads -1, which decodes to 255 for both parts, as does any stored
            // -1.
            private int[] loadLangSettings(Mode mode) {
                int[] langArray = new int[2];

                int value = -1;
                final Context applicationContext = getApplicationContext();
                switch (mode) {
                case REMOTE_USE:
                    value = SharedPreferencesUtils.getRemoteSelectLanguage(applicationContext);
                    break;
                case FACING_USE:
                case DEBUG_USE:
                    value = SharedPreferencesUtils.getFacingSelectLanguage(applicationContext);
                    break;
                case IMAGE_USE:
                    value = SharedPreferencesUtils.getImageSelectLanguage(applicationContext);
                    break;
                default:
                    value = -1;
                    break;
                }

                langArray[0] = extractOwnerLanguageIndex(value);
                langArray[1] = extractPartnerLanguageIndex(value);

                return langArray;
            }

            private int extractOwnerLanguageIndex(int value) {
                return value & LANG_MASK;
            }

            private int extractPartnerLanguageIndex(int value) {
                // The shift binds before the mask, so this is (value >> 8) & 255; 1536 gives 6 and
                // -1 gives 255.
                return value >> 8 & LANG_MASK;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        /**
         * The mode sets the first LanguageInfoHelper; views are attached later from
         * onCreateOptionsMenu.
         */
        LanguageSelector(Context context, Mode mode) {
            mContext = context;
            mLanguageInfo = new LanguageInfoHelper(context, mode);
        }

        /**
         * Writes a default facing pair only while the facing preference reads -1: the owner is the
         * telephony default language, and the partner is LANG_EN when the owner is LANG_JP and
         * LANG_JP otherwise.
         */
        void saveDefaultLanguageIfFirstBoot() {
            if (SharedPreferencesUtils.getFacingSelectLanguage(getApplicationContext()) != -1)
                return;

            LanguageEnum owner = TelephonyInfo.getSupportedDefaultLanguage();
            LanguageEnum partner = owner == LanguageEnum.LANG_JP ? LanguageEnum.LANG_EN : LanguageEnum.LANG_JP;

            mLanguageInfo.savePreference(Mode.FACING_USE, owner.Index(), partner.Index());
        }

        void updateMode(Context context, Mode mode) {
            mLanguageInfo = new LanguageInfoHelper(context, mode);
        }

        /**
         * Needs a non-null custom view, because the findViewById that follows runs on the result.
         */
        void attachSelectorView(View actionBarView) {
            mViewSelector = buildLanguageSelectorView(actionBarView);

            LanguageSpinner languageSpinnerView = (LanguageSpinner) mViewSelector.findViewById(R.id.menu_lang_spinner);
            languageSpinnerView.setOnItemSelectedListener(mLanguageSelectedListener);
            languageSpinnerView.setLanguageSpinnerOnClickListener(mLanguageSpinnerOnClickListener);
            // Lifting a finger on the spinner closes a visible drawer and pressing stops voice;
            // returning false keeps the spinner's own touch handling.
            languageSpinnerView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (mDrawerLayout != null && mDrawerLayout.isDrawerVisible(Gravity.START)) {
                            mDrawerLayout.closeDrawer(Gravity.START);
                        }
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        stopVoice();
                    }
                    return false;
                }
            });
        }

        /**
         * Refills the spinner for the mode, selects the stored pair without saving it again,
         * enables the three buttons through isEnabledViews and arranges the buttons. Returns early
         * until attachSelectorView has run.
         */
        void updateSelectorView(Mode mode, State state, LockState lockState, AudioState audioState) {
            if (mViewSelector == null)
                return;

            LanguageSpinner languageSpinnerView = (LanguageSpinner) mViewSelector.findViewById(R.id.menu_lang_spinner);
            List<SpinnerData> dataList = new ArrayList<>();

            Button omotenashiButton = (Button) mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_omotenashi_toggle);
            Button phrasebookButton = (Button) mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_phrasebook_toggle);
            Button optionMenuButton = (Button) mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_submenu_toggle);

            boolean enabled = isEnabledViews(state, lockState, audioState);
            omotenashiButton.setEnabled(enabled);
            phrasebookButton.setEnabled(enabled);
            optionMenuButton.setEnabled(enabled);
            languageSpinnerView.setClickable(enabled);

            switch (mode) {

                case FACING_USE: {
                    // The facing list index comes from the owner byte of the facing preference.
                    int selectLanguageIndex = LanguageEnum.getSelectLanguageIndex(
                            SharedPreferencesUtils.getFacingSelectLanguage(mContext) & 0xff);

                    // Skip the first list entry when the owner holds that language
                    int path_start = 0;
                    // Example: when the owner's select index is 0, the list starts at entry 1, so
                    // a loaded partner index 3 selects position 2.
                    if (selectLanguageIndex == 0 || selectLanguageIndex == 256) {
                        path_start = 1;
                    }

                    for (int i = path_start; i < selectLangListBottoms.size(); i++) {
                        dataList.add(new SpinnerData(selectLangListUppers.get(i), selectLangListBottoms.get(i), i, false));
                    }

                    final LanguageSelectSpinnerAdapter adapter = new LanguageSelectSpinnerAdapter(
                            mContext, R.layout.spinner_layout, dataList, mode);
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown);
                    languageSpinnerView.setAdapter(adapter);
                    mLanguageInfo.loadPreference();

                    // Raised right before setSelection so mLanguageSelectedListener skips the
                    // callback it causes; the same pattern repeats in each mode.
                    languageSpinnerView.setCalledSetSelection(true);
                    languageSpinnerView.setOnItemSelectedListener(mLanguageSelectedListener);
                    languageSpinnerView.setSelection(mLanguageInfo.getLoadedPartnerLanguageIndex() - path_start, false);

                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams)languageSpinnerView.getLayoutParams();
                    // The spinner sits left of the phrasebook button, which facing and image modes
                    // show; remote hides that button and anchors to the menu button.
                    relativeLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.main_phrasebook_toggle_bt_phrasebook_toggle);
                    languageSpinnerView.setLayoutParams(relativeLayoutParams);
                    mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_phrasebook_toggle).setVisibility(View.VISIBLE);
                    mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_omotenashi_toggle).setVisibility(View.GONE);
                    // Runs last in each mode so the state rules override the clickable setting
                    // above.
                    changeSpinnerEnable();
                }
                break;
                case REMOTE_USE: {
                    // Position 0 is a header row with langIndex 0, so position p holds list index
                    // p - 1 and the selection adds 1 to the matched row.
                    dataList.add(new SpinnerData(null, null, 0, false));

                    for (int i = 0; i < selectPhoneLanguageCallingList.size(); i++) {
                        dataList.add(new SpinnerData(
                                selectPhoneLanguageCallingList.get(i),
                                selectPhoneLanguageOtherList.get(i), i, false));
                    }

                    final LanguageSelectSpinnerAdapter adapter = new LanguageSelectSpinnerAdapter(
                            mContext, R.layout.spinner_tel_layout, dataList, mode);
                    adapter.setDropDownViewResource(R.layout.spinner_tel_dropdown);
                    languageSpinnerView.setAdapter(adapter);
                    mLanguageInfo.loadPreference();

                    languageSpinnerView.setCalledSetSelection(true);
                    languageSpinnerView.setOnItemSelectedListener(mLanguageSelectedListener);
                    // In REMOTE_USE the row comes from the overlay pair when one is attached,
                    // otherwise from the stored remote pair.
                    languageSpinnerView.setSelection(matchingLanguageInfoToIndex() + 1, false);

                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) languageSpinnerView.getLayoutParams();
                    relativeLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.main_phrasebook_toggle_bt_submenu_toggle);
                    languageSpinnerView.setLayoutParams(relativeLayoutParams);
                    mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_phrasebook_toggle).setVisibility(View.GONE);
                    mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_omotenashi_toggle).setVisibility(View.GONE);
                    changeSpinnerEnable();
                }
                break;
                case IMAGE_USE: {
                    dataList.add(new SpinnerData(null, null, 0, false));

                    for (int i = 0; i < selectImageLanguageCallingList.size(); i++) {
                        dataList.add(new SpinnerData(
                                selectImageLanguageCallingList.get(i),
                                selectImageLanguageOtherList.get(i), i, false));
                    }

                    final LanguageSelectSpinnerAdapter adapter = new LanguageSelectSpinnerAdapter(
                            mContext, R.layout.spinner_image_layout, dataList, mode);
                    adapter.setDropDownViewResource(R.layout.spinner_image_dropdown);
                    languageSpinnerView.setAdapter(adapter);
                    mLanguageInfo.loadPreference();

                    languageSpinnerView.setCalledSetSelection(true);
                    languageSpinnerView.setOnItemSelectedListener(mLanguageSelectedListener);
                    // matchingLanguageInfoToIndexImageUse also writes the decoded pair back to the
                    // image preference.
                    languageSpinnerView.setSelection(matchingLanguageInfoToIndexImageUse() + 1, false);

                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) languageSpinnerView.getLayoutParams();
                    relativeLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.main_phrasebook_toggle_bt_phrasebook_toggle);
                    languageSpinnerView.setLayoutParams(relativeLayoutParams);
                    mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_phrasebook_toggle).setVisibility(View.VISIBLE);
                    mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_omotenashi_toggle).setVisibility(View.GONE);
                    changeSpinnerEnable();

                }
                break;

                // Modes without a spinner list only get the enable rules.
                default: {
                    changeSpinnerEnable();

                }
                break;
            }

        }

        /**
         * generate select language data.
         *
         * @param ownerLanguage language code UI
         * @param partnerLanguage language code partner
         */
        private int generatePairLanguagePreferenceValue(Mode mode, int ownerLanguage,
                                                        int partnerLanguage) {
            // Same packing as the listener's helper; used here to save a pair picked or normalised
            // by the matching methods.
            int saveValue = 0;
            if (mode == Mode.REMOTE_USE || mode == Mode.IMAGE_USE) {
                saveValue =
                        (ownerLanguage & 0xff) | ((partnerLanguage & 0xff) << 8);
            } else {
                saveValue =
                        (LanguageEnum.getPreferencesIndex(ownerLanguage) & 0xff) | ((LanguageEnum
                                .getPreferencesIndex(partnerLanguage) & 0xff) << 8);
            }
            return saveValue;
        }

        /**
         * Each click opens PhraseBookActivity and then closes a visible drawer; the chosen card
         * arrives in onActivityResult.
         */
        void setPhraseBook() {

            // get phrasebook button
            Button toggleBtnPhrasebook =
                    (Button) findViewById(R.id.main_phrasebook_toggle_bt_phrasebook_toggle);
            toggleBtnPhrasebook.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, PhraseBookActivity.class);
                    // Request code 103 identifies the phrasebook result when it comes back
                    // to this activity.
                    startActivityForResult(i, REQUEST_PHRASE_BOOK);
                    if (mDrawerLayout != null
                            && mDrawerLayout.isDrawerVisible(Gravity.START)) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                    }
                }
            });
        }

        /**
         * Call the OMOTENASHI
         */
        void setOmotenashi() {

            // Opens the omotenashi site from a worker thread in the same steps as the
            // translation-site launcher: guard check, drawer close, network check with err_0118 or
            // err_0119 dialogs, then address verification and OCSP error dialogs inside the
            // thread.
            Button buttonOmotenashi =
                    (Button) findViewById(R.id.main_phrasebook_toggle_bt_omotenashi_toggle);
            buttonOmotenashi.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mGuardWebView) {
                        return;
                    }
                    if (mDrawerLayout != null
                            && mDrawerLayout.isDrawerVisible(Gravity.START)) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                    }
                    try {
                        NetworkStateUtils.getNwState(mContext, 3);
                    } catch (NetworkStateException e) {
                        // Holds the network error code despite its name.
                        int languageId = e.getErrorCode();
                        if (languageId == R.string.err_0118
                                || languageId == R.string.err_0119) {
                            CommonDialogFragment cdf = new CommonDialogFragment();
                            cdf.show(getSupportFragmentManager(), languageId, null,
                                    null, R.string.dialog_button_ok, 0);
                            return;
                        }
                    }
                    // Connection confirmation and Call the OMOTENASHI
                    Thread callOmotenashiTask = new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // Set again inside the thread; finally clears it on every outcome.
                                mGuardWebView = true;

                                StringBuilder sbWebViewUrl = new StringBuilder();
                                sbWebViewUrl.append("http://omotenashi.example/index.html")
                                        .append("?")
                                        .append("fm").append("=")
                                        .append("31");

                                // Activate browser
                                Intent i =
                                        new Intent(Intent.ACTION_VIEW, Uri
                                                .parse(sbWebViewUrl.toString()));

                                if (NetworkStateUtils.verifyUrl(i.getDataString(),
                                                    true) == 0)
                                {
                                    startActivity(i);
                                } else {
                                    // make failure message
                                    CommonDialogFragment cdf =
                                            new CommonDialogFragment();
                                    cdf.show(getSupportFragmentManager(),
                                            R.string.err_0168, null,
                                            null, R.string.dialog_button_ok, 0);
                                }
                                // cacth communication failure
                            } catch (OcspResponseException | OcspRequestException e) {
                                CommonDialogFragment cdf =
                                        new CommonDialogFragment();
                                cdf.show(getSupportFragmentManager(),
                                        R.string.err_0167, null,
                                        null, R.string.dialog_button_ok, 0);
                            } catch (OcspParameterException e) {
                                // fatalError
                                CommonDialogFragment cdf =
                                        new CommonDialogFragment();
                                cdf.show(getSupportFragmentManager(),
                                        R.string.err_9945,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {

                                                // send broadcast message
                                                // exit
                                                // application
                                                Intent intent =
                                                        new Intent(
                                                        "jp.co.ixvano.action.APPLICATION_EXIT");
                                                LocalBroadcastManager
                                                        .getInstance(mContext)
                                                        .sendBroadcast(intent);
                                                finish();
                                            }
                                        }, null, R.string.dialog_button_ok, 0);
                            } catch (Exception e) {
                                // make failure message
                                CommonDialogFragment cdf = new CommonDialogFragment();
                                int languageId = R.string.err_9922;
                                cdf.show(getSupportFragmentManager(),
                                        languageId, null, null,
                                        R.string.dialog_button_ok, 0);
                            } finally {
                                mGuardWebView = false;
                            }
                        }
                    });

                    // Setting the guard before start makes a second tap return even before the
                    // thread runs.
                    mGuardWebView = true;
                    callOmotenashiTask.start();
                }
            });
        }

        /**
         * Set up the option menu button and its popup menu
         */
        void setOptionMenu() {
            // Builds a fresh popup on each click of the menu button. It stops voice, closes the
            // drawer and refuses a second popup until the first is dismissed. Items follow
            // isEnabledViews, the history item also needs cards, the notification item needs mode
            // 0 and stored notifications, voice and text items depend on mode and input type, and
            // the rights items wait on a rights check that shows the popup.
            mOptionMenuButton = (Button) findViewById(R.id.main_phrasebook_toggle_bt_submenu_toggle);

            mOptionMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopVoice();

                    if (mDrawerLayout != null
                            && mDrawerLayout.isDrawerVisible(Gravity.START)) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                    }

                    // Cleared only by the dismiss listener set below.
                    if (mOptionMenuSelectFlg) {
                        return;
                    }

                    // chanege menu flag
                    mOptionMenuSelectFlg = true;

                    mPopupMenu = new PopupMenu(mContext, view);
                    Menu menu = mPopupMenu.getMenu();
                    MenuInflater menuInflater = mPopupMenu.getMenuInflater();
                    menuInflater.inflate(R.menu.menu_interpreterphone_main_activity,
                            menu);
                    mPopupMenu
                            .setOnMenuItemClickListener(new OnOptionMenuClickListener());

                    final MenuItem menuHelp = menu.findItem(R.id.menu_help);
                    final MenuItem menuSetting = menu.findItem(R.id.menu_setting);
                    final MenuItem menuStartTalk = menu.findItem(R.id.menu_start_talk);
                    final MenuItem menuInputSettingSound = menu
                            .findItem(R.id.menu_input_setting_sound);
                    final MenuItem menuInputSettingText = menu
                            .findItem(R.id.menu_input_setting_text);
                    final MenuItem menuHistoryClear = menu.findItem(R.id.menu_history_clear);

                    final MenuItem menuNotification = menu.findItem(R.id.menu_notification);

                    final MenuItem menuRightToUseOff = menu
                            .findItem(R.id.menu_right_to_use_off);
                    final MenuItem menuRightToUseOn = menu
                            .findItem(R.id.menu_right_to_use_on);

                    boolean usableFlag =
                            isEnabledViews(mCurrentState, mCurrentLockState,
                                    mCurrentAudioState);
                    menuHelp.setEnabled(usableFlag);
                    menuSetting.setEnabled(usableFlag);
                    // scene "remote-use & using-image" is not supporting "start-talk".
                    menuStartTalk.setEnabled(usableFlag);
                    menuInputSettingSound.setEnabled(usableFlag);
                    menuInputSettingText.setEnabled(usableFlag);
                    menuNotification.setEnabled(usableFlag);
                    // Clear history stays off with an empty stage even when the screen is usable.
                    if (mStageController.getCountCards() == 0) {
                        menuHistoryClear.setEnabled(false);
                    } else {
                        menuHistoryClear.setEnabled(usableFlag);
                    }

                    // Notification item is usable only with notification mode 0
                    // and stored notifications
                    int setting = SharedPreferencesUtils
                            .getNotificationMode(mContext);
                    long notificationCount = notificationDAO.getNotificationCount();
                    // Overrides the earlier setting: the notification item is usable only with
                    // notification mode 0 and at least one stored notification.
                    if (setting == 0
                            && notificationCount > 0L) {
                        menuNotification.setEnabled(usableFlag);
                        if (NotificationManager.existNewlyArrived()) {
                            String notificationText =
                                    getString(R.string.notification_button);
                            StringBuilder sb = new StringBuilder(notificationText);
                            // Appends an ideographic space and the yes-new label in a colored font
                            // tag, rendered with Html.fromHtml; API 24 and above take the mode
                            // flag, older versions the single-argument form.
                            sb.append('\u3000');
                            sb.append("<font color=\"");
                            sb.append("#cc0033");

                            sb.append("\">");
                            sb.append(getString(R.string.notification_button_yes_new));
                            sb.append("</font>");
                            Spanned htmlStyledText = null;
                            if (24 <= Build.VERSION.SDK_INT) { // SDK_INT 24以上判定
                                htmlStyledText = Html.fromHtml(sb.toString(),
                                        Html.FROM_HTML_MODE_LEGACY);
                            } else {
                                htmlStyledText = Html.fromHtml(sb.toString());
                            }
                            menuNotification.setTitle(htmlStyledText);
                        }

                    } else {
                        menuNotification.setEnabled(false);
                    }

                    // Not displayed in some scenes
                    if (Mode.REMOTE_USE == getCurrentMode()) {
                        // When using the other party's terminal
                        menuStartTalk.setVisible(false);
                        menuInputSettingSound.setVisible(false);
                        menuInputSettingText.setVisible(false);
                    } else if (Mode.IMAGE_USE == getCurrentMode()) {
                        // When using the image recognition
                        menuStartTalk.setVisible(false);
                        menuInputSettingSound.setVisible(false);
                        menuInputSettingText.setVisible(false);
                    } else if (isInputChange) {
                        // Show menu as voice input
                        menuInputSettingSound.setVisible(true);
                        menuInputSettingText.setVisible(false);
                    } else {
                        // Show menu as text input
                        menuInputSettingSound.setVisible(false);
                        menuInputSettingText.setVisible(true);
                    }

                    // Outside INITIALIZING the popup waits for RightsEventExecutor: codes 1 and 2
                    // show the on item, 3 and 4 the off item, 5 shows the on item disabled, 6
                    // hides both, and other codes leave both as inflated; a lost right shows the
                    // off item. INITIALIZING hides both and shows at once.
                    if (getCurrentState() != State.INITIALIZING) {
                        RightsEventExecutor executor = new RightsEventExecutor(
                                getApplicationContext());
                        executor.execute(null, new RightsEventExecutor.RightsEventInvoker() {
                            @Override
                            public void executeRightsEvent(int errorCode) {
                                switch (errorCode) {
                                    case 1:
                                    case 2:
                                        menuRightToUseOn.setVisible(true);
                                        menuRightToUseOff.setVisible(false);
                                        break;
                                    case 3:
                                    case 4:
                                        menuRightToUseOn.setVisible(false);
                                        menuRightToUseOff.setVisible(true);
                                        break;
                                    case 5:
                                        menuRightToUseOn.setEnabled(false);
                                        menuRightToUseOn.setVisible(true);
                                        menuRightToUseOff.setVisible(false);
                                        break;
                                    case 6:
                                        menuRightToUseOff.setVisible(false);
                                        menuRightToUseOn.setVisible(false);
                                        break;
                                    default:
                                        break;
                                }
                                mPopupMenu.show();
                            }

                            @Override
                            public void executeRightsLostEvent() {
                                menuRightToUseOn.setVisible(false);
                                menuRightToUseOff.setVisible(true);
                                mPopupMenu.show();
                            }
                        });
                    } else {
                        menuRightToUseOff.setVisible(false);
                        menuRightToUseOn.setVisible(false);
                        mPopupMenu.show();
                    }

                    // Any dismissal frees the button for the next popup.
                    mPopupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                        @Override
                        public void onDismiss(final PopupMenu popupMenu) {
                            mOptionMenuSelectFlg = false;
                        }
                    });
                }
            });
        }

        /**
         * return the options button of the menu
         *
         */
        public Button getOptionMenuButton() {
            return mOptionMenuButton;
        }

        /**
         * return the popup menu of the options button
         *
         */
        public PopupMenu getPopupMenu() {
            return mPopupMenu;
        }

        /**
         * set the overlay languages.
         *
         * @param ownerLanguage language code UI
         * @param partnerLanguage language code partner
         */
        void attachOverlayLanguageImpl(int ownerLanguage, int partnerLanguage) {

            // UI language
            mOwnerOverlayLanguageIndex = ownerLanguage;
            // partner language
            mPartnerOverlayLanguageIndex = partnerLanguage;
            // flag for overlayed
            mOverlayed = true;
        }

        /**
         * clear the overlay flag.
         */
        void detouchOverlayLanguageImpl() {
            mOverlayed = false;
        }

        /**
         * Get user language
         *
         * @return user language
         */
        public int getOwnerLanguage() {
            return mLanguageInfo.getLoadedOwnerLanguageIndex();
        }

        /**
         * Get partner language
         *
         * @return partner language
         */
        public int getPartnerLanguage() {
            return mLanguageInfo.getLoadedPartnerLanguageIndex();
        }

        /**
         * enable or disable the language spinner for the current state and mode.
         */
        public void changeSpinnerEnable() {
            // Enabled only outside the busy states, which here include CLOSING. In FACING_USE a
            // nonzero owner byte in the facing preference always disables the spinner and removes
            // its background. Example: a facing value of 1536 has owner byte 0, so only the state
            // rule applies.
            Context context = getApplicationContext();
            int initLanguage =
                    SharedPreferencesUtils.getFacingSelectLanguage(context) & 0xff;

            LanguageSpinner languageSpinner =
                    (LanguageSpinner) findViewById(R.id.menu_lang_spinner);
            boolean enableFlag = false;
            switch (mCurrentState) {
                case INITIALIZING:
                case PREPARING:
                case IDLE_REMOTE:
                case INPUTTING_VOICE:
                case INPUTTING_TEXT:
                case TRANSLATING:
                case CLOSING:
                    enableFlag = false;
                    break;

                case IDLE:
                default:
                    enableFlag = true;
                    break;
            }
            languageSpinner.setEnabled(enableFlag);
            if (mCurrentMode == Mode.FACING_USE && initLanguage != 0) {
                languageSpinner.setEnabled(false);
                languageSpinner.setBackgroundResource(0);
            }
        }

        /**
         * Same rules as changeSpinnerEnable without touching any view; the adapter uses it to
         * choose text colors.
         */
        private boolean isSpinnerEnabled() {
            Context context = InterpreterPhoneMainActivity.this;
            int initLanguage =
                    SharedPreferencesUtils.getFacingSelectLanguage(context) & 0xff;

            boolean enableFlag = false;
            switch (mCurrentState) {
                case INITIALIZING:
                case PREPARING:
                case IDLE_REMOTE:
                case INPUTTING_VOICE:
                case INPUTTING_TEXT:
                case TRANSLATING:
                case CLOSING:
                    enableFlag = false;
                    break;

                case IDLE:
                default:
                    enableFlag = true;
                    break;
            }
            if (mCurrentMode == Mode.FACING_USE && initLanguage != 0) {
                enableFlag = false;
            }
            return enableFlag;
        }

        /**
         * Returns the action-bar view unchanged; null stays null.
         */
        private View buildLanguageSelectorView(View container) {
            if (container == null) {
                return null;
            }


            return container;
        }

        /**
         * Get the index of the stored image-use language pair and store the pair again
         *
         * @return selected language index
         */
        private int matchingLanguageInfoToIndexImageUse() {
            // Decodes the stored image pair and finds its row: owner codes sit in the first twelve
            // rows with partner 0, partner codes in rows 12 to 23 with owner 0, and unknown pairs
            // give row 0. Example: a stored 14 decodes to owner 14 and partner 0, row 5. The pair
            // is packed again and stored, which keeps only its two low bytes.
            int saveValueSelect =
                    SharedPreferencesUtils.getImageSelectLanguage(InterpreterPhoneMainActivity.this);
            int ownerLangueage = (saveValueSelect) & 0xff;

            int partnerLangueage = ((saveValueSelect) >> 8) & 0xff;

            int selectedIndex = 0;

            int selectValue = 0;

            if (ownerLangueage == 1 && partnerLangueage == 0) {
                selectedIndex = 0;

            } else if (ownerLangueage == 2 && partnerLangueage == 0) {
                selectedIndex = 1;

            } else if (ownerLangueage == 3 && partnerLangueage == 0) {
                selectedIndex = 2;

            } else if (ownerLangueage == 4 && partnerLangueage == 0) {
                selectedIndex = 3;

            } else if (ownerLangueage == 5 && partnerLangueage == 0) {
                selectedIndex = 4;

            } else if (ownerLangueage == 14 && partnerLangueage == 0) {
                selectedIndex = 5;

            } else if (ownerLangueage == 6 && partnerLangueage == 0) {
                selectedIndex = 6;

            } else if (ownerLangueage == 7 && partnerLangueage == 0) {
                selectedIndex = 7;

            } else if (ownerLangueage == 8 && partnerLangueage == 0) {
                selectedIndex = 8;

            } else if (ownerLangueage == 9 && partnerLangueage == 0) {
                selectedIndex = 9;

            } else if (ownerLangueage == 10 && partnerLangueage == 0) {
                selectedIndex = 10;

            } else if (ownerLangueage == 11 && partnerLangueage == 0) {
                selectedIndex = 11;

            } else if (ownerLangueage == 0 && partnerLangueage == 1) {
                selectedIndex = 12;

            } else if (ownerLangueage == 0 && partnerLangueage == 2) {
                selectedIndex = 13;

            } else if (ownerLangueage == 0 && partnerLangueage == 3) {
                selectedIndex = 14;

            } else if (ownerLangueage == 0 && partnerLangueage == 4) {
                selectedIndex = 15;

            } else if (ownerLangueage == 0 && partnerLangueage == 5) {
                selectedIndex = 16;

            } else if (ownerLangueage == 0 && partnerLangueage == 14) {
                selectedIndex = 17;

            } else if (ownerLangueage == 0 && partnerLangueage == 6) {
                selectedIndex = 18;

            } else if (ownerLangueage == 0 && partnerLangueage == 7) {
                selectedIndex = 19;

            } else if (ownerLangueage == 0 && partnerLangueage == 8) {
                selectedIndex = 20;

            } else if (ownerLangueage == 0 && partnerLangueage == 9) {
                selectedIndex = 21;

            } else if (ownerLangueage == 0 && partnerLangueage == 10) {
                selectedIndex = 22;

            } else if (ownerLangueage == 0 && partnerLangueage == 11) {
                selectedIndex = 23;

            } else {
                selectedIndex = 0;
            }

            selectValue =
                    generatePairLanguagePreferenceValue(Mode.IMAGE_USE,
                            ownerLangueage, partnerLangueage);
            SharedPreferencesUtils.setImageSelectLanguage(mContext, selectValue);

            return selectedIndex;
        }

        /**
         * Get the selected language index for Remote-InterpreterPhone
         *
         * @return selected language index
         */
        private int matchingLanguageInfoToIndex() {

            // Picks the remote row from 0 to 5. An overlay pair decides first; otherwise a first
            // remote use derives and saves a pair from the facing owner, and later uses decode the
            // stored remote pair, with unknown pairs giving 0.
            int selectedIndex = 0;
            if (mOverlayed) {
                LogUtils.d("mOverlayed TRUE");

                int ownerLangueageIndex = mOwnerOverlayLanguageIndex;

                int partnerLangueageIndex = mPartnerOverlayLanguageIndex;
                // Overlay owners 4 and 6 decide alone; owner 1 gives row 3; owner 0 uses the
                // partner, where 4 gives row 1, 6 gives row 2 and anything else row 0.
                if (ownerLangueageIndex == 4) {
                    selectedIndex = 4;

                } else if (ownerLangueageIndex == 6) {
                    selectedIndex = 5;

                } else {
                    switch (ownerLangueageIndex) {
                        case 1:
                            selectedIndex = 3;
                            break;
                        case 0:
                            switch (partnerLangueageIndex) {
                                case 4:
                                    selectedIndex = 1;
                                    break;
                                case 1:
                                    selectedIndex = 0;
                                    break;
                                case 6:
                                    selectedIndex = 2;
                                    break;
                                default:
                                    selectedIndex = 0;
                                    break;

                            }
                            break;
                        default:
                            selectedIndex = 0;
                            break;
                    }
                }
            } else {
                // While the remote init flag reads false, the facing owner picks a default: 0
                // gives pair 0,1 at row 0; 4, 5 or 14 give 4,0 at row 4; 6 gives 6,0 at row 5;
                // anything else gives 1,0 at row 3. This method never sets the flag, so the
                // default is derived again on each call until other code sets it.
                if (!SharedPreferencesUtils.getRemoteInitFlag(mContext)) {

                    // initialization of language code
                    int[] languages = new int[2];
                    int initLanguage =
                            SharedPreferencesUtils.getFacingSelectLanguage(mContext) & 0xff;
                    switch (initLanguage) {
                        case 0:
                            languages[0] = 0;
                            languages[1] = 1;
                            selectedIndex = 0;
                            break;
                        case 4:
                        case 5:
                        case 14:
                            languages[0] = 4;
                            languages[1] = 0;
                            selectedIndex = 4;
                            break;
                        case 6:
                            languages[0] = 6;
                            languages[1] = 0;
                            selectedIndex = 5;
                            break;
                        default:
                            languages[0] = 1;
                            languages[1] = 0;
                            selectedIndex = 3;
                            break;
                    }

                    // Example: pair 4,0 packs to 4 | (0 << 8) = 4.
                    int selectValue =
                            generatePairLanguagePreferenceValue(Mode.REMOTE_USE,
                                    languages[0], languages[1]);
                    SharedPreferencesUtils.setRemoteSelectLanguage(mContext, selectValue);
                    return selectedIndex;
                }

                int saveValueSelect =
                        SharedPreferencesUtils.getRemoteSelectLanguage(InterpreterPhoneMainActivity.this);
                int ownerLangueage = (saveValueSelect) & 0xff;

                int partnerLangueage = ((saveValueSelect) >> 8) & 0xff;
                // default index
                selectedIndex = 0;
                // Rows follow the remote mapping: 0,1 row 0; 0,4 row 1; 0,6 row 2; 1,0 row 3; 4,0
                // row 4; 6,0 row 5.
                if (ownerLangueage == 0 && partnerLangueage == 1) {
                    selectedIndex = 0;

                } else if (ownerLangueage == 0 && partnerLangueage == 4) {
                    selectedIndex = 1;

                } else if (ownerLangueage == 0 && partnerLangueage == 6) {
                    selectedIndex = 2;

                } else if (ownerLangueage == 1 && partnerLangueage == 0) {
                    selectedIndex = 3;

                } else if (ownerLangueage == 4 && partnerLangueage == 0) {
                    selectedIndex = 4;
                } else if (ownerLangueage == 6 && partnerLangueage == 0) {
                    selectedIndex = 5;
                } else {
                    selectedIndex = 0;
                }
            }
            return selectedIndex;
        }

        /**
         * OnOptionMenuClickListener クリック処理
         */
        private class OnOptionMenuClickListener implements PopupMenu.OnMenuItemClickListener {
            OnOptionMenuClickListener() {}

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every item first closes a visible drawer, and every path returns true, so the
                // click counts as handled.
                final int itemId = item.getItemId();
                if (mDrawerLayout != null) {
                    if (mDrawerLayout.isDrawerVisible(Gravity.START)) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                    }
                }

                Context context = getApplicationContext();
                InterpreterPhoneAnalytics.getInstance(context);

                switch (itemId) {
                    case android.R.id.home:
                        // ActionBar上のActionバーを処理

                        showDebugDialog();
                        return true;

                    case R.id.menu_help:
                    {
                        final Intent indent = new Intent(InterpreterPhoneMainActivity.this, HelpListActivity.class);
                        indent.putExtra("ReturnLocation", this.getClass().getSimpleName());
                        startActivity(indent);
                        return true;
                    }
                    case R.id.menu_history_clear:
                    {
                        // Asks before clearing; only OK deletes the whole history through the
                        // stage controller, and the dialog is tracked for dismissCurrentDialog.
                        View view = LayoutInflater.from(InterpreterPhoneMainActivity.this).inflate(R.layout.custom_assist_dialog, null);
                        final TextView msg = (TextView) view.findViewById(R.id.assist_number);
                        msg.setText(R.string.delete_history_all_message);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(InterpreterPhoneMainActivity.this);
                        builder.setView(view);

                        builder.setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // 履歴を全件削除
                                mStageController.deleteAllHistory();
                            }
                        });
                        builder.setNegativeButton(R.string.dialog_button_cancel, new
                                DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // nop
                                    }
                                }
                        );
                        final AlertDialog mDialogDublicate = builder.create();
                        InterpreterPhoneMainActivity.this.mDialogCleaner.setCurrentDialog(mDialogDublicate);
                        mDialogDublicate.show();
                        return true;
                    }
                    case R.id.menu_setting:
                    {
                        // Settings receive the current mode, and a setting-mode flag is stored
                        // before launch; the result returns as REQUEST_PREF and may report
                        // langChanged.
                        final Intent intent = new Intent(InterpreterPhoneMainActivity.this, PreferenceSettingActivity.class);
                        intent.putExtra("ReturnLocation", this.getClass().getSimpleName());
                        intent.putExtra("setting_available", true);
                        intent.putExtra("current_mode", mCurrentMode);
                        SharedPreferencesUtils.setSettingMode(context, true);
                        startActivityForResult(intent, REQUEST_PREF);
                        return true;
                    }
                    case R.id.menu_right_to_use_off:
                    {
                        // The rights dialog reports back through this activity's
                        // RightToUseDialogClickListener methods.
                        RightToUseDialogFragment.show(getSupportFragmentManager(), InterpreterPhoneMainActivity.this);
                        return true;
                    }
                    case R.id.menu_right_to_use_on:
                    {
                        View view        = LayoutInflater.from(context).inflate(R.layout.custom_assist_dialog, null);
                        TextView message = (TextView) view.findViewById(R.id.assist_number);
                        String st = getString(R.string.subscription_check);

                        long expiration    = -2;
                        Date date = new Date(expiration);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
                        st = st + "\n" + getString(R.string.user_license_validity, sdf.format(date));
                        message.setText(st);

                        AlertDialog.Builder builder = new AlertDialog.Builder(InterpreterPhoneMainActivity.this);
                        builder.setView(view);
                        builder.setPositiveButton("OK", new
                                DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }
                        );
                        final AlertDialog mDialogDublicate = builder.create();
                        mDialogDublicate.show();
                        InterpreterPhoneMainActivity.this.mDialogCleaner.setCurrentDialog(mDialogDublicate);
                        return true;
                    }
                    case R.id.menu_notification:
                        startNotificationProgressDialog();
                        return true;
                    case R.id.menu_start_talk:
                    {
                        // Adds a how-to card with card type 1 and the selector's current owner and
                        // partner indexes.
                        NotificationCard notificationCard = new NotificationCard(NotificationCard.Type.HOWTO_FACING_USE);
                        notificationCard.setCardType(1);
                        notificationCard.setFromLanguageId(mLanguageSelector.getOwnerLanguage());
                        notificationCard.setToLanguageId(mLanguageSelector.getPartnerLanguage());
                        mStageController.addCardAtLast(notificationCard);
                        return true;
                    }
                    // The casts need a FacingUseFragment console, which holds because
                    // setOptionMenu hides both items in remote and image modes. The text item sets
                    // isInputChange true and the sound item false, which decides which item the
                    // next popup shows.
                    case R.id.menu_input_setting_text:
                        isInputChange = true;
                        ((FacingUseFragment) getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT)).onInputChanged(isInputChange);
                        return true;
                    case R.id.menu_input_setting_sound:
                        isInputChange = false;
                        ((FacingUseFragment) getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT)).onInputChanged(isInputChange);
                        return true;
                    default:
                        // 特に何もせず終了
                        break;
                }

                return true;
            }
        }

        /**
         * Draws the closed spinner and its dropdown for one mode; in remote and image modes the
         * list includes the header row at position 0.
         */
        public class LanguageSelectSpinnerAdapter extends ArrayAdapter<SpinnerData> {
            private int mLayoutID;
            private LayoutInflater mInflater;
            private int mDropdownLayoutId;
            private List<SpinnerData> mListData;
            private Spinner mSpinner;
            private Mode mMode = Mode.FACING_USE;

            public class ViewHolder{
                TextView target1;
                TextView target2;
            }

            public class DropdownViewHolder{
                TextView target1;
                TextView target2;
                TextView sendSide;
                TextView receptionSide;
            }

            public LanguageSelectSpinnerAdapter(Context context, int resource, @NonNull List<SpinnerData> objects, Mode mode) {
                super(context, resource, objects);
                mLayoutID = resource;
                mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                mListData = objects;
                mMode     = mode;
            }

            @Override
            public View getView(int position,View convertView,@NonNull ViewGroup parent) {
                // Stores the drawn position in the activity field, then uses it for the label: in
                // layouts with spinner_target1, positions above 0 show entry position - 1 of the
                // phone list in REMOTE_USE or the image list otherwise, and position 0 shows
                // nothing.
                mSelectedId = position;
                ViewHolder holder;
                if(convertView==null){
                    convertView = mInflater.inflate(mLayoutID, parent, false);
                    holder = new ViewHolder();
                    holder.target1=(TextView)convertView.findViewById(R.id.spinner_target1);
                    holder.target2=(TextView)convertView.findViewById(R.id.spinner_target2);
                    convertView.setTag(holder);
                }else {
                    holder=(ViewHolder)convertView.getTag();
                }

                // TOP画面か否か判別
                if (holder.target1 != null) {
                    List<String> translationList = mSelectedId > 0 ?
                            (mMode == Mode.REMOTE_USE ? selectPhoneTranslationList : selectImageTranslationList) : null;
                    if (mSelectedId > 0) {
                        holder.target1.setText(translationList.get(mSelectedId - 1));
                        if (isSpinnerEnabled()) {
                            holder.target1.setTextColor(mContext.getResources().getColor(R.color.step4_color01));
                        } else {
                            holder.target1.setTextColor(mContext.getResources().getColor(R.color.step4_color05));
                        }
                    }
                } else {
                    // Layouts without spinner_target1 fill target2 only. With owner byte 0 the
                    // label is entry position + 1; otherwise it is the owner's entry. Labels come
                    // from the bottoms list when the default language is LANG_JP and from the
                    // uppers list otherwise.
                    int language = (SharedPreferencesUtils.getFacingSelectLanguage(InterpreterPhoneMainActivity.this) & 0xff);
                    int index = language == 0 ? mSelectedId + 1 : mSelectedId;
                    List<String> language_textList;
                    if (TelephonyInfo.getSupportedDefaultLanguage() == LanguageEnum.LANG_JP) {
                        language_textList = selectLangListBottoms;
                    }else {
                        language_textList = selectLangListUppers;
                    }

                    // おやくそTOP画面
                    if (mCurrentMode == Mode.FACING_USE && language == 0) {
                        holder.target2.setText(language_textList.get(index));
                        if (isSpinnerEnabled()) {
                            holder.target2.setTextColor(mContext.getResources().getColor(R.color.step4_color01));
                        } else {
                            holder.target2.setTextColor(mContext.getResources().getColor(R.color.step4_color05));
                        }
                        // おやくそ対面
                    } else if (mCurrentMode == Mode.FACING_USE) {
                        // A facing owner other than 0 always gets the enabled color, even though
                        // isSpinnerEnabled is false then.
                        holder.target2.setText(language_textList.get(LanguageEnum.getSelectLanguageIndex(language)));
                        holder.target2.setTextColor(mContext.getResources().getColor(R.color.step4_color01));

                    } else {
                        holder.target2.setText(language_textList.get(LanguageEnum.getSelectLanguageIndex(language)));
                        if (isSpinnerEnabled()) {
                            holder.target2.setTextColor(mContext.getResources().getColor(R.color.step4_color01));
                        } else {
                            holder.target2.setTextColor(mContext.getResources().getColor(R.color.step4_color05));
                        }
                    }
                }

                return convertView;
            }

            @Override
            public void setDropDownViewResource(int resource) {
                super.setDropDownViewResource(resource);
                mDropdownLayoutId = resource;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                // Header rows in remote and image modes use their own layouts; other rows inflate
                // a new view each time and ignore convertView.
                DropdownViewHolder holder;
                // TOP画面ドロップダウン先頭行
                if (mMode == Mode.REMOTE_USE && position == 0) {
                    return mInflater.inflate(R.layout.spinner_tel_dropdown_top, null);
                } else if (mMode == Mode.IMAGE_USE && position == 0) {
                    return mInflater.inflate(R.layout.spinner_image_dropdown_top, null);
                } else {
                    convertView = mInflater.inflate(mDropdownLayoutId, null);
                    holder = new DropdownViewHolder();
                    holder.target1 = (TextView) convertView.findViewById(R.id.spinner_target1);
                    holder.target2 = (TextView) convertView.findViewById(R.id.spinner_target2);
                    holder.sendSide = (TextView) convertView.findViewById(R.id.send_side);
                    holder.receptionSide = (TextView) convertView.findViewById(R.id.reception_side);
                    convertView.setTag(holder);

                    final SpinnerData data = mListData.get(position);

                    // In REMOTE_USE, a row whose first label equals the first calling entry marks
                    // the calling side and hides the reception label, and one whose second label
                    // equals it marks the other side; rows matching neither keep both labels as
                    // laid out.
                    if (mMode == Mode.REMOTE_USE) {
                        final String sendSide = selectPhoneLanguageCallingList.get(0);
                        if (sendSide.equals(data.getSpinnerTarget1())) {
                            holder.sendSide.setText(getString(R.string.select_phone_language_calling_party));
                            holder.receptionSide.setVisibility(View.GONE);
                        } else if (sendSide.equals(data.getSpinnerTarget2())) {
                            holder.receptionSide.setText(getString(R.string.select_phone_language_other_party));
                            holder.sendSide.setVisibility(View.GONE);
                        }
                    }

                    holder.target1.setText(data.getSpinnerTarget1());
                    holder.target2.setText(data.getSpinnerTarget2());
                }
                return convertView;
            }
        }
    }

    /**
     * drawer列挙型
     */
    public enum DrawerType {
        /** フレーズ翻訳画面 */
        PHRASEBOOK,
        /** お気に入り表示画面 */
        FAVORITES,
    }

    /**
     * ステートを更新するブロードキャストレシーバ
     */
    private class StateChangeReceiver extends BroadcastReceiver{

        /**
         * Hears state changes from notifyStateChanged and language changes from the selection
         * listener, the language dialog and onActivityResult.
         */
        public IntentFilter createFilter(){
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_STATE_CHANGE);
            filter.addAction(ACTION_LANGUAGE_STATE_CHANGE);
            return filter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The extras are not read; the current fields are, and notifyStateChanged has updated
            // them before broadcasting.
            updateScreen(mCurrentMode, mCurrentState, mCurrentLockState, mCurrentAudioState);
        }

        void updateScreen(Mode mode, State state, LockState lockState, AudioState audioState){
            // Both branches call the same method, so the state does not change what is redrawn.
            switch(state){
            case INITIALIZING:
                updateScreenToIdle(mode, state, lockState, audioState);
                break;
            default:
                updateScreenToIdle(mode, state, lockState, audioState);
            }
        }

        /**
         * Redraws the spinner, then invalidates the options menu, which re-runs
         * onCreateOptionsMenu and rebuilds the action bar.
         */
        void updateScreenToIdle(Mode mode, State state, LockState lockState, AudioState audioState){
            mLanguageSelector.updateSelectorView(mode, state, lockState, audioState);

            invalidateOptionsMenu();

        }

    }

    /**
     * スピナーに表示する言語セット
     */
    @Data
    public class SpinnerData {
        private String spinnerTarget1;
        private String spinnerTarget2;
        /**
         * List index read by the selection listener; the header row in remote and image modes
         * holds 0, the same value as the first real row.
         */
        private int langIndex;
        private boolean isSelected;

        public SpinnerData(String spinnerTarget1, String spinnerTarget2, int langIndex, boolean isSelected) {
            this.spinnerTarget1 = spinnerTarget1;
            this.spinnerTarget2 = spinnerTarget2;
            this.langIndex = langIndex;
            this.isSelected = isSelected;
        }

        public String getSpinnerTarget1() {
            return this.spinnerTarget1;
        }

        public String getSpinnerTarget2() {
            return this.spinnerTarget2;
        }

        public int getLangIndex() {
            return this.langIndex;
        }
    }
}
