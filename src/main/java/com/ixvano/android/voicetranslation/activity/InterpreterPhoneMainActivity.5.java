package com.ixvano.android.voicetranslation.activity;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.NotificationManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stub.com.ixvano.android.voicetranslation.constant.ErrMsgEnum;

public class InterpreterPhoneMainActivity extends FragmentActivity implements RightToUseDialogFragment.RightToUseDialogClickListener,InAppBillingHelper.OnPurchaseFlowFinishedListener {

    //==============================================================================================
    // Nested types
    //==============================================================================================

    public enum Mode {
        /**
         * Drawer positions 0 to 2 map to FACING_USE, REMOTE_USE and IMAGE_USE. DEBUG_USE skips the
         * per-mode enabling of drawer rows.
         */
        FACING_USE,
        REMOTE_USE,
        IMAGE_USE,
        IMAGE_RECOGNITION,
        DEBUG_USE
    }

    /**
     * A debug console fragment whose lifecycle callbacks only log. The logged getAct value is true
     * when no activity is attached.
     */
    @Deprecated
    public static class InterpreterPhoneDebugFragment extends Fragment implements ActivityEventDelegator {
        private static final String TAG = "InterpreterPhoneMainActivity$InterpreterPhoneDebugFragment";
        InterpreterManagerBase mManager;
        StageController mStageController;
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
            // Inflating with a null parent means layout_* attributes on the layout's root are
            // ignored.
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
            // Matching is by title text, not item id. Other items return false so other handlers
            // can take them.
            if (item.getTitle().equals(MENU_DEBUG_TITLE)) {
                new AlertDialog.Builder(getActivity()).setTitle("Debug For Fragment").setMessage("Hello").create()
                        .show();
                return true;
            }
            return false;
        }

        @Override
        public void onBackPressed() {
            // getActivity() is null once detached, so back does nothing then; otherwise it
            // finishes the host activity.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        /**
         * This fragment supplies no dialogs.
         */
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
            // Key events are never consumed here.
            return false;
        }
    }

    public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Taps are ignored in busy states. Returning here also leaves the drawer open, while
            // every other path closes it at the end.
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
            // Positions match the rows of DrawerListAdapter: 0 face to face, 1 telephone, 2 image.
            switch (position) {
                case 0:
                    changeMode(Mode.FACING_USE);
                    break;
                case 1: {
                    int errorCode;
                    try {
                        // Only a non-Wi-Fi connection with a Wi-Fi status other than 0 or 1 leaves
                        // errorCode at 0, which lets the tap reach the first-use check. Being on
                        // Wi-Fi, or a status of 0 or 1, gives err_0107.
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
                        // The exception's own code is kept. err_0118 and err_0119 go to the
                        // console fragment unchanged; any other code from here falls through to
                        // the first-use check.
                        errorCode = e.getErrorCode();
                    }
                    if (errorCode == R.string.err_0118 || errorCode == R.string.err_0119) {
                        // Dialogs are shown through the console fragment. If it is of any other
                        // type, the tap only closes the drawer.
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
                        if (fragment instanceof FacingUseFragment) {
                            ((FacingUseFragment) fragment).judgeShowDialog(errorCode);
                        } else if (fragment instanceof ImageUseFragment) {
                            ((ImageUseFragment) fragment).judgeShowDialog(errorCode);
                        }
                    } else if (errorCode == R.string.err_0107) {
                        // err_0107 is not shown directly; the fragment gets the telephone Wi-Fi
                        // message instead.
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
                        if (fragment instanceof FacingUseFragment) {
                            ((FacingUseFragment) fragment).judgeShowDialog(R.string.telephone_translation_wifi_error);
                        } else if (fragment instanceof ImageUseFragment) {
                            ((ImageUseFragment) fragment).judgeShowDialog(R.string.telephone_translation_wifi_error);
                        }
                    } else if (SharedPreferencesUtils.getRemoteSelectLanguageInitFlg(getApplicationContext())) {
                        // Show the phone translation warning only the first time
                        SharedPreferencesUtils.setRemoteSelectLanguageInitFlg(getApplicationContext(), false);
                        // The flag is cleared before the console fragment is looked up. If that
                        // fragment is neither FacingUseFragment nor ImageUseFragment, the warning
                        // is used up without being shown. The tap after it goes straight to
                        // REMOTE_USE.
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
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    public class DrawerListAdapter extends ArrayAdapter<String> {
        private static final int LIST_COUNT = 3;
        private int mLayoutID;
        private LayoutInflater mInflater;
        private DrawerListAdapter(Context context, int resource) {
            // The array holds LIST_COUNT nulls only to give the adapter its item count of 3. Each
            // row's icon and text come from the position switch in getView.
            super(context, resource, new String[LIST_COUNT]);
            this.mLayoutID = resource;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        };

        @SuppressWarnings("unused")
        private DrawerListAdapter(Context context, int resource, boolean errAll) {
            super(context, resource, new String[ErrMsgEnum.values().length]);
            this.mLayoutID = resource;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        };


        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            final ViewHolder holder;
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

            // The row of the current mode is disabled so it cannot be picked again. In DEBUG_USE a
            // recycled view keeps whatever enabled state it had.
            if (getCurrentMode() != Mode.DEBUG_USE) {
                convertView.setEnabled(((getCurrentMode()== Mode.FACING_USE && position==0)
                        || (getCurrentMode()== Mode.REMOTE_USE && position==1)
                        || (getCurrentMode()== Mode.IMAGE_USE && position==2)) ? false : true);
            }
            // Busy states disable every row after the mode check and override it. isEnabled does
            // not look at the state, so the click listener repeats this check.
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
            // In DEBUG_USE all three rows are selectable; otherwise every row except the current
            // mode's is.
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

    public class DrawerOtherAppListAdapter extends ArrayAdapter<String> {
        private static final int LIST_COUNT = 2;
        private int mLayoutID;
        private LayoutInflater mInflater;
        private DrawerOtherAppListAdapter(Context context, int resource) {
            // Two rows, 0 translation site and 1 handwriting, matching
            // DrawerOtherAppItemClickListener positions.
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
            // Rows stay selectable in every state; the busy-state check is done in the click
            // listener instead.
            return true;
        }

        public class ViewHolder {
            private ImageView icon;
            private TextView title;
        }

    }

    private static final String TAG_CONSOLE_FRAGMENT;

    /**
     * Starting in INITIALIZING means both drawer lists ignore taps and show disabled rows until
     * the state changes.
     */
    private State mCurrentState = State.INITIALIZING;

    private boolean mYesNewNotificationFlg;
    private DrawerLayout mDrawerLayout;

    private CommonProgressDialogFragment mNotificationProgressDialog;
    private boolean mNotificationProgressDialogFlg;
    private Handler mNotificationProgressDialogHandler;
    private Runnable mNotificationProgressDialogRunnable;

    private void startNotificationProgressDialog() {
        // If notifications are not loading, the list opens at once with no dialog.
        if(NotificationManager.isLoading()) {
            mNotificationProgressDialog = new CommonProgressDialogFragment();
            mNotificationProgressDialog.show(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Cancelling stops the server access and clears the dialog flag without
                    // opening the list.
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
                    if(!NotificationManager.isLoading()) {
                        // Once loading has ended, the list is opened only if the progress dialog
                        // is still on screen. After the user cancels the dialog, nothing is
                        // opened.
                        if(mNotificationProgressDialog != null
                        && mNotificationProgressDialog.getDialog() != null && mNotificationProgressDialog.getDialog().isShowing()) {
                            startNotificationListActivity();
                            mNotificationProgressDialog.dismiss();
                            mNotificationProgressDialogFlg = false;
                        }
                    } else {
                        // While loading continues, the runnable re-posts itself every 500 ms.
                        mNotificationProgressDialogHandler.postDelayed(mNotificationProgressDialogRunnable, 500);
                    }
                }
            };
            mNotificationProgressDialogHandler.postDelayed(mNotificationProgressDialogRunnable, 500);
        } else {
            startNotificationListActivity();
        }
    }

    private void startNotificationListActivity() {
        Intent intent = new Intent(getApplicationContext(), NotificationListActivity.class);
        intent.putExtra("ReturnLocation", this.getClass().getSimpleName());
        // Results from the list come back with request code 104. The extra carries this class's
        // simple name, "InterpreterPhoneMainActivity".
        startActivityForResult(intent, 104);

        // The new-notification flag is cleared as soon as the list is started, before it returns.
        mYesNewNotificationFlg = false;
        setYesNewNotificationIcon();
    }

    //==============================================================================================
    // Nested types
    //==============================================================================================

    private class OnStartVisibleAnimatorListener implements Animator.AnimatorListener {
        private View view;
        public OnStartVisibleAnimatorListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            // The view becomes visible as the animation starts, so a fade-in is seen from its
            // first frame.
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
        private View view;

        public OnEndGoneAnimatorListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Animator calls onAnimationEnd after a cancel as well, so the view ends GONE either
            // way and stops taking layout space.
            view.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    private class YesNewNotificationReceiver extends BroadcastReceiver {
        public IntentFilter createFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("jp.co.ixvano.action.YesNewNotification");
            return filter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // This is the same action string as in createFilter; other intents reaching the
            // receiver are ignored.
            if ("jp.co.ixvano.action.YesNewNotification".equals(intent.getAction())) {
                mYesNewNotificationFlg = true;
                setYesNewNotificationIcon();
            }
        }
    }

    private List<String> toUnmodifiableStringList(String... strArray) {
        // Arrays.asList wraps the array without copying, so later writes to the passed array show
        // through the returned list. Only the list itself is read-only.
        return Collections.unmodifiableList(Arrays.asList(strArray));
    }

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
        String langName = "";
        // Region variants join the region with a dot, for example 2 gives "en.UK" and 14 gives
        // "zh-hant.HK".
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
        // The cast to T is erased, so the throwable is thrown unchanged whether checked or not.
        // The method never returns normally; the RuntimeException return type only lets callers
        // write throw rethrow$(e).
        throw (T) thrown;
    }
}
