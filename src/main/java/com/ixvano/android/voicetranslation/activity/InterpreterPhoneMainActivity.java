package com.ixvano.android.voicetranslation.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.database.dao.NotificationDAO;
import com.ixvano.android.voicetranslation.manager.NotificationManager;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Main screen. It tracks screen state, lock, audio and mode, and announces every change by a
 * broadcast named by the constants below.
 */
public class InterpreterPhoneMainActivity extends FragmentActivity
        implements RightToUseDialogFragment.RightToUseDialogClickListener,
        InAppBillingHelper.OnPurchaseFlowFinishedListener {

    private static final String TAG = InterpreterPhoneMainActivity.class.getSimpleName();
    private static final boolean DEBUG = false;
    private static final boolean ERROR_WORDING_DEBUG = false;
    private static final int LANG_MASK = 255;

    public static enum State {
        INITIALIZING,
        IDLE,
        PREPARING,
        IDLE_REMOTE,
        INPUTTING_VOICE,
        INPUTTING_TEXT,
        TRANSLATING,
        CLOSING,
        UNAVILABLE
    }

    public static enum AudioState {
        PREPRARING,
        PLAYING,
        IDLE
    }

    public static enum LockState {
        UNLOCKED, LOCKED
    }

    public UiController getUiController() {
        return uiController;
    }

    /**
     * Gate for UI events, based on the busy flag, the lock state and the PREPARING state.
     */
    public class UiController {
        private boolean mIsEventProcessing = false;

        public boolean isEventProcessing() {
            return isEventProcessing(null);
        }

        /**
         * Returns true when input should be ignored. That is when the given view is not VISIBLE
         * (0) or is disabled, a handler has set the busy flag, the screen is locked, or the state
         * is PREPARING. A null view skips the view check.
         */
        public boolean isEventProcessing(View view) {
            boolean isEventProcessing = false;
            if (view != null && (0 != view.getVisibility() || !view.isEnabled())) {
                isEventProcessing = true;
            }
            if (mIsEventProcessing) {
                isEventProcessing = true;
            }
            if (InterpreterPhoneMainActivity.this.getCurrentLockState() != LockState.UNLOCKED) {
                isEventProcessing = true;
            }
            if (InterpreterPhoneMainActivity.this.getCurrentState() == State.PREPARING) {
                isEventProcessing = true;
            }
            return isEventProcessing;
        }

        /**
         * The caller must reset this to false, or every later check reports busy.
         */
        public void setEventProcessing(boolean isEventProcessing) {
            mIsEventProcessing = isEventProcessing;
        }
    }

    /* 新着通知受信 */
    private class YesNewNotificationReceiver extends BroadcastReceiver {
        public IntentFilter createFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("jp.co.ixvano.action.YesNewNotification");
            return filter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again, so a broadcast with any other action changes nothing.
            // The flag is set before the icon update, which may read it.
            if ("jp.co.ixvano.action.YesNewNotification".equals(intent.getAction())) {
                mYesNewNotificationFlg = true;
                setYesNewNotificationIcon();
            }
        }
    }

    /* 表示中ダイアログの消去 */
    private class DialogCleaner {
        Dialog mCurrentDialog = null;

        void setCurrentDialog(Dialog dialog) {
            mCurrentDialog = dialog;
        }

        void dismissCurrentDialog() {
            // A dialog that is no longer showing is left as the current one and is not cleared.
            if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
                mCurrentDialog.dismiss();
                mCurrentDialog = null;
            }
        }
    }

    public static enum Mode {
        FACING_USE, REMOTE_USE, IMAGE_USE, IMAGE_RECOGNITION, DEBUG_USE;
    }

    private static final String ACTION_BASE = InterpreterPhoneMainActivity.class.getSimpleName();

    public static final String ACTION_AUDIO_STATE_CHANGE = ACTION_BASE + ".ACTION_AUDIO_STATE_CHANGE";

    public static final String EXTRA_AUDIO_STATE = ACTION_BASE + ".EXTRA_AUDIO_STATE";
    public static final String EXTRA_LOCK_STATE = ACTION_BASE + ".EXTRA_LOCK_STATE";

    public static final String EXTRA_GOOGLE_PLAY_FINISHED = ACTION_BASE + ".EXTRA_GOOGLE_PLAY_FINISHED";
    public static final String EXTRA_NO_NEED_FREE_TRIAL = ACTION_BASE + ".EXTRA_NO_NEED_FREE_TRIAL";

    public static final String EXTRA_ACTIVITY_RESULT_CODE = ACTION_BASE + ".EXTRA_ACTIVITY_RESULT_CODE";
    public static final String EXTRA_ACTIVITY_REQUEST_CODE = ACTION_BASE + ".EXTRA_ACTIVITY_REQUEST_CODE";
    public static final String EXTRA_ACTIVITY_RESULT_DATA = ACTION_BASE + ".EXTRA_ACTIVITY_RESULT_DATA";

    public final static String ACTION_FAVORITES_CHANGED = ACTION_BASE + ".ACTION_FAVORITES_CHANGED";
    public final static String EXTRA_FAVORITES_IS_REGISTERED = ACTION_BASE + ".EXTRA_FAVORITES_IS_REGISTERED";
    public final static String EXTRA_FAVORITES_ID_LIST = ACTION_BASE + ".EXTRA_FAVORITES_ID_LIST";
    public final static String EXTRA_PHRASE_ID = ACTION_BASE + ".EXTRA_PHRASE_ID";

    private static final int REQUEST_PREF = 101;
    private static final int REQUEST_PHRASE_BOOK = 103;
    private static final int REQUEST_NOTIFICATION = 104;

    public static final String PROP_CURRENT_MODE = ACTION_BASE + ".PROP_CURRENT_MODE";
    public static final String PROP_DRAWER_OPEN_FLG = ACTION_BASE + ".PROP_DRAWER_OPEN_FLG";
    public static final String PROP_COMMON_DIALOG_FRAGMENT_FLG = ACTION_BASE + ".PROP_COMMON_DIALOG_FRAGMENT_FLG";

    private static final String TAG_CONSOLE_FRAGMENT = InterpreterPhoneMainActivity.class.getSimpleName() + ".Console";
    private static final String TAG_STAGE_FRAGMENT = InterpreterPhoneMainActivity.class.getSimpleName() + ".Stage";

    public static boolean mMainFinishDialog = false;

    public static State sCurrentState = State.IDLE;

    /**
     * This starts as INITIALIZING while sCurrentState starts as IDLE. The two match only after the
     * first notifyStateChanged.
     */
    private State mCurrentState = State.INITIALIZING;
    private AudioState mCurrentAudioState = AudioState.IDLE;
    /**
     * This is boxed but unboxed in notifyStateChanged, so it must never be set to null.
     */
    private Boolean mIsInitialDrawerOpenFlg = true;
    private LockState mCurrentLockState = LockState.UNLOCKED;
    private State mInitNewState;
    private boolean mOptionMenuSelectFlg;
    private OmotenashiCard mOmotenashiNewCard;
    private Mode mCurrentMode = Mode.FACING_USE;
    private boolean mGuardWebView;
    private ArrayList<BroadcastReceiver> mReceiverList = new ArrayList<>();

    private String intentExtraText = ""; /* 他アプリからの引数文字列 */

    private boolean isInputChange = true; /* 入力時の言語一致 */

    /* 新着通知受信 */
    private YesNewNotificationReceiver mYesNewNotificationReceiver;
    private boolean mYesNewNotificationFlg;

    /* ダイアログ消去 */
    private BroadcastReceiver mApplicationExitReceiver;
    private DialogCleaner mDialogCleaner;

    private CommonDialogFragment mCommonDialogFragment;
    private boolean mCommonDialogFragmentFlg;

    /* 通知 */
    private Handler mNotificationProgressDialogHandler;
    private Runnable mNotificationProgressDialogRunnable;
    private CommonProgressDialogFragment mNotificationProgressDialog;
    private boolean mNotificationProgressDialogFlg;
    private NotificationDAO notificationDAO;
    private NotificationManager notificationManager;
    private Realm realm;

    private DrawerLayout mDrawerLayout;
    private LanguageSelector mLanguageSelector;
    private StageController mStageController;

    private List<String> engineList;
    private List<String> selectImageLanguageCallingList;
    private List<String> selectImageLanguageOtherList;
    private List<String> selectImageTranslationList;
    private List<String> selectLangListBottoms;
    private List<String> selectLangListUppers;
    private List<String> selectPhoneLanguageCallingList;
    private List<String> selectPhoneLanguageOtherList;
    private List<String> selectPhoneTranslationList;

    private int mSelectedId = 0;
    private StageControllerUpdateReceiver mStageControllerUpdateReceiver;

    private UiController uiController;

    public static final String ACTION_STATE_CHANGE = ACTION_BASE + ".ACTION_STATE_CHANGE";
    public static final String ACTION_LANGUAGE_STATE_CHANGE = ACTION_BASE + ".ACTION_LANGUAGE_CHANGE";
    public static final String ACTION_LANGUAGE_OVERLAY_STATE_CHANGE = ACTION_BASE + ".ACTION_LANGUAGE_OVERLAY_STATE_CHANGE";

    public static final String EXTRA_OWNER_LANGUAGE = ACTION_BASE + ".EXTRA_OWNER_LANGUAGE";
    public static final String EXTRA_PARTNER_LANGUAGE = ACTION_BASE + ".EXTRA_PERTNER_LANGUAGE";
    public static final String ACTION_RIGHTS_STATE_CHANGE = ACTION_BASE + ".ACTION_RIGHTS_STATE_CHANGE";
    public static final String EXTRA_CHANGED_STATE = ACTION_BASE + ".EXTRA_CHANGED_STATE";

    public static final String EXTRA_DRAWER_TYPE = ACTION_BASE + ".EXTRA_DRAWER_TYPE";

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
     */
    public static boolean mFirstLaunch = true;
    public void notifyStateChanged(State newState) {
        // On the first launch, while the drawer is flagged as initially open, the new state goes
        // out locked and is remembered in mInitNewState. Any other call goes out unlocked. The
        // lock state is stored here and again by the three-argument overload.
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

    public void notifyStateChanged(State newState, LockState lockState) {
        notifyStateChanged(newState, lockState, null);
    }

    /**
     * Both the static sCurrentState and mCurrentState are set before the broadcast, so receivers
     * that read the getters see the new values. The extras are merged last, so a caller's extras
     * can overwrite the state, lock and audio keys.
     */
    private void notifyStateChanged(State newState, LockState lockState, Bundle extras) {
        sCurrentState = newState;
        mCurrentState = newState;
        mCurrentLockState = lockState;
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CHANGED_STATE, newState.name());
        bundle.putString(EXTRA_LOCK_STATE, lockState.name());
        // Audio state is not changed here. The current value is sent along so every state-change
        // broadcast carries all three states.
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
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_billing", isBilling);

        sendBroadcastSyncByAction(ACTION_RIGHTS_STATE_CHANGE, bundle);
    }

    public void notifyRightsStateChanged(String action, Bundle extras) {
        Bundle bundle = new Bundle();
        // Only these two action values add a flag. Any other action string sends just the given
        // extras.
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

    public void notifyAudioStateChanged(AudioState newState) {
        mCurrentAudioState = newState;
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_AUDIO_STATE, mCurrentAudioState.name());
        sendBroadcastSyncByAction(ACTION_AUDIO_STATE_CHANGE, bundle);
    }

    private void notifyLanguageStateChanged() {
        sendBroadcastSyncByAction(ACTION_LANGUAGE_STATE_CHANGE, null);
    }

    private void notifyLanguageOverlayStateChanged(int newOwnerCode, int newPartnerCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_OWNER_LANGUAGE, newOwnerCode);
        bundle.putInt(EXTRA_PARTNER_LANGUAGE, newPartnerCode);
        sendBroadcastSyncByAction(ACTION_LANGUAGE_OVERLAY_STATE_CHANGE, bundle);
    }

    public void notifyFavoritesRegistered(long favoriteId, long phraseId) {
        notifyFavoritesChanged(true, Collections.singletonList(favoriteId), phraseId);
    }

    public void notifyFavoritesUnregistered(List<Long> favoriteIdList) {
        // Unregistering has no single phrase, so -1 is sent as the phrase id.
        notifyFavoritesChanged(false, favoriteIdList, -1);
    }

    private void notifyFavoritesChanged(boolean isRegistered, List<Long> favoriteIdList, long phraseId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_FAVORITES_IS_REGISTERED, isRegistered);
        long[] favoriteIds = new long[favoriteIdList.size()];
        // The iterator index keeps the array in list order. An empty list gives an empty array,
        // and a null element throws on unboxing.
        for (ListIterator<Long> i = favoriteIdList.listIterator(); i.hasNext(); ) {
            int index = i.nextIndex();
            favoriteIds[index] = i.next();
        }
        bundle.putLongArray(EXTRA_FAVORITES_ID_LIST, favoriteIds);
        bundle.putLong(EXTRA_PHRASE_ID, phraseId);

        sendBroadcastSyncByAction(ACTION_FAVORITES_CHANGED, bundle);
    }

    /**
     * With null extras the intent carries only the action, as for the language-change notice.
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

    public Mode getCurrentMode() {
        // DEBUG_USE is never reported to callers; it reads as FACING_USE.
        if (mCurrentMode == Mode.DEBUG_USE) {
            return Mode.FACING_USE;
        }
        return mCurrentMode;
    }

    public void changeMode(Mode mode) {
        // When remote use is blocked, every mode but IMAGE_USE becomes FACING_USE, DEBUG_USE
        // included. So the debug branch below is reached only when not blocked.
        boolean isRemoteBlock = TelephonyInfo.isRemoteBlock(getApplicationContext());
        if (isRemoteBlock) {
            if (mode != Mode.IMAGE_USE) {
                mode = Mode.FACING_USE;
            }
        }

        // In debug mode the stored mode stays FACING_USE, and only the console fragment gets
        // DEBUG_USE. Audio state is kept and the stage controller is not told.
        if (mode == Mode.DEBUG_USE) {
            mCurrentMode = Mode.FACING_USE;
            mLanguageSelector.updateMode(this, mCurrentMode);
            updateConsoleFragment(Mode.DEBUG_USE);
            mLanguageSelector.updateSelectorView(mCurrentMode, mCurrentState, mCurrentLockState, mCurrentAudioState);
        } else {
            // Audio is reset before the selector is redrawn so the view shows IDLE. No audio-state
            // broadcast is sent for this reset.
            mCurrentAudioState = AudioState.IDLE;
            mCurrentMode = mode;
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
     * The selector is updated and redrawn before the broadcast, so receivers see the overlay
     * already applied.
     */
    public void attachOverlayLanguage(int languageCode, int langCode1) {
        mLanguageSelector.attachOverlayLanguageImpl(languageCode, langCode1);
        mLanguageSelector.updateSelectorView(mCurrentMode, mCurrentState, mCurrentLockState, mCurrentAudioState);
        notifyLanguageOverlayStateChanged(languageCode, langCode1);
    }

    public void detachOverlayLanguage() {
        mLanguageSelector.detouchOverlayLanguageImpl();
        mLanguageSelector.updateSelectorView(mCurrentMode, mCurrentState, mCurrentLockState, mCurrentAudioState);
        // After detaching, the broadcast carries the selector's own owner and partner languages,
        // not the overlay codes.
        notifyLanguageOverlayStateChanged(mLanguageSelector.getOwnerLanguage(), mLanguageSelector.getPartnerLanguage());
    }
}
