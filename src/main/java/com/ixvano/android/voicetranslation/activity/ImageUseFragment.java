/*
 * Drives an image input console whose two buttons either pick an image file through a chosen app
 * or open the camera screen, and reacts to server results for a manager built for the current
 * language pair. onCreate decodes a packed language pair from preferences and builds the manager;
 * onCreateView wires the buttons and the stage card listener, then calls connect with
 * mImageUseReceiver. Broadcasts on that receiver move the console between INITIALIZING, PREPARING
 * and IDLE through updateConsole. A button press while preparing leaves a busy flag set, so the
 * ready broadcast can resume it. Error codes go through judgeShowDialog to the activity's
 * showDialog, and createDialog builds the dialog for each code, while two guard flags keep a
 * single dialog up.
 */
package com.ixvano.android.voicetranslation.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CheckBoxDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.image_translation.CameraActivity;
import com.ixvano.android.voicetranslation.activity.image_translation.ImageRecognitionActivity;
import com.ixvano.android.voicetranslation.activity.image_translation.dialog.ImageSelectDialogFragment;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.common.utils.ScnListenerUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerFactory;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Display input view methods using an image in the remote translation.
 */
public class ImageUseFragment extends Fragment implements ActivityEventDelegator {

    /**
     * APL version confirmation(in dialog).
     */
    public static final int APL_VERSION_CHECK = 99999999;

    /**
     * Tags to the fragment.
     */
    private static final String FRAGMENT_NAME = "ImageUseFragment";

    /**
     * Selected translation languages (left and right).
     */
    private final int[] mTranslationLanguages = new int[2];

    /**
     * View holder for store information be handle in Fragment.
     */
    private ViewHolder mHolder;

    /**
     * Interpreter manager for the image use mode.
     */
    private InterpreterManagerBase mImageManager = null;

    /**
     * Context of this application.
     */
    private Context mContext;

    /**
     * Guard against showing several error dialogs.
     */
    private boolean mGuardErrorDialog = false;

    /**
     * Guard against showing several warning dialogs.
     */
    private boolean mGuardWarnDialog = false;

    /**
     * Show the image format error on the next resume.
     */
    private boolean mShowDialogFlag = false;

    /**
     * Fragment lifecycle flag.
     *
     * True - Ready.
     * false - Not ready.
     */
    private boolean mReadyFlag = true;

    /**
     * Current device state.
     */
    private InterpreterPhoneMainActivity.State mState;

    /**
     * Popup for the card menu that is showing, or null when none is; it is cleared by the dismiss
     * listener and after an item click, and onConfigurationChanged dismisses it.
     */
    PopupMenu mPopupMenu = null;

    /**
     * Last state given to updateConsole. It starts as INITIALIZING, and onResume moves it to
     * PREPARING only while it still holds INITIALIZING; the delayed runnables read it to decide
     * whether to show the preparing text and icon.
     */
    ImageUseState mCurrentImageUseState = ImageUseState.INITIALIZING;
    /**
     * Wall-clock time of the last state change, stamped by the two-argument updateConsole, which
     * the one-argument form also goes through. The delayed runnables compare it against the
     * current time to tell whether the state changed after they were posted.
     */
    long mChangeStateMills = 0;

    /**
     * Stage card operation listener.
     */
    public ImageUseCardActionListener mImageUseCardActionListener;

    /**
     * Set by the select button and checked on entry so a second press does nothing while it is
     * set. It is cleared when the ready broadcast opens the picker, on error results, when no
     * picker app exists, when the chooser dialog is cancelled, and in onResume and onStop.
     */
    private boolean mSelectImageProcessing = false;
    /**
     * Set by the camera button and checked on entry in the same way. When the ready broadcast
     * arrives with this set and the select flag clear, the camera screen starts. onResume, onStop
     * and error results clear it.
     */
    private boolean mCameraProcessing = false;

    /**
     * Activity.
     */
    private InterpreterPhoneMainActivity mMainActivity;

    /**
     * Host controller whose event-processing flag onMenu checks and sets, so only one card menu
     * action is handled at a time.
     */
    private InterpreterPhoneMainActivity.UiController mUiController;
    /**
     * Card stage shared with the host activity; this fragment adds its card listener in
     * onCreateView and removes it in onDestroy.
     */
    private StageController mStageController;
    private StateChangeReceiver mStateChangeReceiver;
    /**
     * Holds the image app chooser dialog so onPause can dismiss it.
     */
    private ActionTargetSelectDialogCleaner mActionTargetSelectDialogCleaner;
    private boolean mIsInitTracked = false;

    /**
     * Handler for the delayed preparing text and icon. A new one is created on each INITIALIZING
     * or PREPARING update, so posts from an earlier update can still run; the runnables rely on
     * the timestamp check to skip stale work.
     */
    private Handler mHandler;

    /**
     * Static, so it is shared by every instance and can be set before this fragment resumes. When
     * it is true on resume and no format error is pending, the picker opens again; it is cleared
     * after any picker result, in startImagePicker and in onDestroy.
     */
    private static boolean sStartGalleryFlag = false;

    /**
     * Compared with Build.MANUFACTURER: for a match the picker intent omits EXTRA_LOCAL_ONLY and a
     * bad file shows err_V31_13d_1 instead of err_v31_10d.
     */
    private static final String MANUFACTURER_NAME_HUAWEI = "HUAWEI";

    /**
     * Request code of starting pick image.
     */
    public static final int REQUEST_PICK_IMAGE_FILE = 202;

    /**
     * The MIME type list of image selected for recognition processing in gallery.
     */
    private static final List<String> USABLE_MIME_TYPE = new ArrayList<String>() {
        {
            // Order matters: onClickSelectImage offers only the first two entries as
            // EXTRA_MIME_TYPES, while mimeTypeCheck accepts all four when it checks the chosen
            // file.
            add(MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpeg"));
            add(MimeTypeMap.getSingleton().getMimeTypeFromExtension("png"));
            add(MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif"));
            add(MimeTypeMap.getSingleton().getMimeTypeFromExtension("bmp"));
        }
    };

    /**
     * Index of the left language in mTranslationLanguages; setLanguage also takes it as a
     * direction.
     */
    private static final int TRANS_LANG_LEFT = 0;
    /**
     * Index of the right language; as a setLanguage direction it swaps source and target.
     */
    private static final int TRANS_LANG_RIGHT = 1;

    /**
     * Keeps the host activity as mContext. Dialogs, network checks and request parameters use it
     * later, so any of those must run after attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both helpers are created before registration because the state receiver is registered
        // next and onPause uses the cleaner.
        mStateChangeReceiver = new StateChangeReceiver();
        mActionTargetSelectDialogCleaner = new ActionTargetSelectDialogCleaner();

        // Register the state change receiver
        UiBroadcastManager.getInstance(getActivity()).registerReceiver(mStateChangeReceiver, setStateChangeFilter());

        // The preference packs two language indices into one int, the low byte for the left
        // language and the next byte for the right. Example: 0x0301 gives left 0x01 = 1 and right
        // 0x03 = 3. onLanguageChanged, updateParameterToInitializing and setLanguage decode it the
        // same way.
        int select_lang = SharedPreferencesUtils.getImageSelectLanguage(getActivity().getApplicationContext());
        int left_tran_language = select_lang & 0xff;
        mTranslationLanguages[TRANS_LANG_LEFT] = left_tran_language;

        int right_tran_language = (select_lang >> 8) & 0xff;
        mTranslationLanguages[TRANS_LANG_RIGHT] = right_tran_language;

        // Get manager from Factory
        mImageManager = InterpreterManagerFactory.createInstance("ImageUseMode", getActivity().getApplicationContext(), mTranslationLanguages);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container_, Bundle savedInstanceState) {
        // Obtain the XML
        View view = inflater.inflate(R.layout.parts_imageuse_console, null);

        // Create a holder and holds the View to be used in the screen.
        mHolder = new ViewHolder();
        // Holder fields are filled before any listener or updateConsole call, because both read
        // them.
        mHolder.mLeftImageSelect = view.findViewById(R.id.parts_imageuse_manipulator_normal_bt_input_image_src);
        mHolder.mRightPhotoGraphy = view.findViewById(R.id.parts_imageuse_manipulator_normal_bt_input_image_dst);
        mHolder.mInformationText = (TextView) view.findViewById(R.id.parts_infomation_bar_tv_message);
        mHolder.mLayoutInformationIcon = (ImageView) view.findViewById(R.id.parts_infomation_bar_iv_icon);
        mHolder.mLayoutThinking = view.findViewById(R.id.parts_common_manipulator_processing_info);
        mHolder.mLayoutMessage = view.findViewById(R.id.parts_infomation_bar);

        // Give the necessary properties
        mHolder.mLeftImageSelect.setOnClickListener(new View.OnClickListener() {
            // Order of checks: a network check where only err_0118 or err_0119 stops the press
            // (other network errors fall through), then the busy flag, then a readiness test. If
            // the billing server time is set and the MVNO status has been checked, the picker
            // opens at once; otherwise the console moves to PREPARING and the flag stays set, so
            // the ready broadcast later opens the picker.
            @Override
            public void onClick(View v) {
                try {
                    // The returned state is not used; the call matters only for the exception it
                    // may throw.
                    NetworkStateUtils.getNwState(mContext, 3);
                } catch (NetworkStateException exception) {
                    int errorCode = exception.getErrorCode();
                    // Sim card confirmation.
                    if (errorCode == R.string.err_0118 || errorCode == R.string.err_0119) {
                        judgeShowDialog(errorCode);
                        return;
                    }
                }

                if (mSelectImageProcessing) {
                    return;
                } else {
                    mSelectImageProcessing = true;
                }
                if (InAppBillingHelper.getInstance().isSetServerResponseTime()
                        && !TelephonyInfo.MVNOStatus.RESULT_UNCHECKED.equals(TelephonyInfo.getMVNOStatus())) {
                    onClickSelectImage();
                } else {
                    // PREPARING leaves mSelectImageProcessing true, which mImageUseReceiver reads
                    // on the ready action to continue this press.
                    updateConsole(ImageUseState.PREPARING);
                }
            }
        });

        // Same checks as the select button, guarded by mCameraProcessing; when ready it opens the
        // camera screen instead of the picker.
        mHolder.mRightPhotoGraphy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NetworkStateUtils.getNwState(mContext, 3);
                } catch (NetworkStateException exception) {
                    int errorCode = exception.getErrorCode();
                    // Sim card confirmation.
                    if (errorCode == R.string.err_0118 || errorCode == R.string.err_0119) {
                        judgeShowDialog(errorCode);
                        return;
                    }
                }

                if (mCameraProcessing) {
                    return;
                } else {
                    mCameraProcessing = true;
                }
                if (InAppBillingHelper.getInstance().isSetServerResponseTime()
                        && !TelephonyInfo.MVNOStatus.RESULT_UNCHECKED.equals(TelephonyInfo.getMVNOStatus())) {
                    // Unlike the picker, the camera screen returns no result here, so
                    // mCameraProcessing is cleared only by onResume, onStop or an error.
                    Intent intent = new Intent(getActivity().getApplicationContext(), CameraActivity.class);
                    startActivity(intent);
                } else {
                    updateConsole(ImageUseState.PREPARING);
                }
            }
        });

        // The host must be InterpreterPhoneMainActivity, since the cast would fail otherwise and
        // the controllers come from it.
        mMainActivity = (InterpreterPhoneMainActivity) getActivity();
        mUiController = mMainActivity.getUiController();
        mStageController = mMainActivity.getStageController();
        mImageUseCardActionListener  = new ImageUseCardActionListener();
        mStageController.addStageCardActionListener(mImageUseCardActionListener);
        // The stage gets the pair decoded in onCreate: left first, right second.
        mStageController.setStageLanguage(mTranslationLanguages[TRANS_LANG_LEFT], mTranslationLanguages[TRANS_LANG_RIGHT]);

        // Inquire app version.
        ScnRequestParameters scnRequestParameters = new ScnRequestParameters(mContext);

        // Results of connect arrive on mImageUseReceiver and drive the console from here on.
        mImageManager.connect(scnRequestParameters, mImageUseReceiver);

        // Initialize the state and views.
        updateConsole(ImageUseState.INITIALIZING);
        // updateParameterToInitializing re-reads the language pair, so it needs mMainActivity,
        // which is set above.
        updateParameterToInitializing();
        // From now on mImageUseReceiver does not zero results of non-ready actions, because that
        // filter applies only while this flag is true.
        mReadyFlag = false;
        return view;
    }

    /**
     * Resolves the picked URI to a file path in one of three ways: a document URI (API 19 and up),
     * a content URI read through its DATA column, or a file URI's path. A path with a usable
     * extension opens the recognition screen; anything else sets mShowDialogFlag so the next
     * onResume shows the format error. The static gallery flag is cleared for every result,
     * including other request codes and cancels.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_IMAGE_FILE && resultCode == Activity.RESULT_OK) {
            if(data != null){
                String file_path = null;
                Uri uri = data.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(getActivity().getApplicationContext(), uri)) {
                    final String WORD_COLON = ":";
                    final String PATTERN_COMPILE = "^[0-9]*$";
                    // The last colon-separated part is the file id. Example: "image:42" gives
                    // "42", which is all digits and is looked up by _ID; "primary:DCIM/a.jpg"
                    // gives "DCIM/a.jpg", and the first part "primary" maps it under external
                    // storage.
                    String doc_id = DocumentsContract.getDocumentId(uri);
                    String[] doc_id_array = doc_id.split(WORD_COLON);
                    String file_id = doc_id_array[doc_id_array.length - 1];

                    // The pattern allows digits only; since * also matches zero characters, an
                    // empty id takes this branch too.
                    if (Pattern.compile(PATTERN_COMPILE).matcher(file_id).find()) {
                        Cursor cursor = getActivity().getContentResolver().query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA},
                                MediaStore.Images.Media._ID + "=?", new String[]{file_id}, null);
                        if (cursor != null && cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                // Column 0 is DATA, the only column in the projection.
                                int column_index = 0;
                                file_path = cursor.getString(column_index);
                            }
                        }
                        if (cursor != null) {
                            cursor.close();
                        }

                    } else if (doc_id_array[0].equals("primary")) {
                        file_path = Environment.getExternalStorageDirectory() + "/" + file_id;
                    } else {
                        // Other document ids are matched by scanning the DATA path of every
                        // external image.
                        Cursor cursor = getActivity().getContentResolver().query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA},
                                null, null, null);

                        int file_total_length = 0;
                        try {
                            while (cursor != null && cursor.moveToNext()) {
                                String file_path_temp = cursor.getString(0);
                                boolean flag = true;
                                // A row is a candidate when its path lacks the external storage
                                // root and contains "/" plus the id. Example: id "Pictures/a.jpg"
                                // has a slash, so the first candidate wins and the loop stops; id
                                // "a.jpg" has none, so every row is scanned and the shortest
                                // candidate is kept.
                                if (!file_path_temp.contains(Environment.getExternalStorageDirectory().toString())
                                        && file_path_temp.contains("/" + file_id)) {
                                    flag = false;
                                }

                                if (!flag) {
                                    if (file_id.split("/").length == 1) {
                                        // Keep the shortest matching path.
                                        if (file_path_temp.length() < file_total_length || file_total_length == 0) {
                                            file_total_length = file_path_temp.length();
                                            file_path = file_path_temp;
                                        }

                                    } else {
                                        file_path = file_path_temp;
                                        break;
                                    }
                                }
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                } else if (uri.getScheme().equals("content")) {
                    String[] columns = { MediaStore.Images.Media.DATA };
                    Cursor cursor = getActivity().getContentResolver().query(uri, columns,
                            null, null, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(columns[0]);
                            file_path = cursor.getString(columnIndex);
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } else if (uri.getScheme().equals("file")) {
                    // For a file URI the path is used as is.
                    file_path = uri.getPath();
                }

                // mimeTypeCheck judges by extension only. Example: ".../a.PNG" is lowercased to
                // ".png" and maps to image/png, which is in the list.
                if (file_path != null && mimeTypeCheck(file_path)) {
                    Intent intent = new Intent(getActivity().getApplicationContext(), ImageRecognitionActivity.class);
                    // NEW_TASK is needed because the start goes through the application context,
                    // not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("SelectFile", file_path);
                    // The flag tells the recognition screen that the image came from the picker.
                    intent.putExtra("StartGalleryFlagTag", true);
                    getActivity().getApplicationContext().startActivity(intent);
                } else {
                    mShowDialogFlag = true;
                }
            }
        }
        setStartGalleryFlag(false);
    }

    /**
     * Sets the device status filter to send a receiver task.
     * @return
     */
    public IntentFilter setStateChangeFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // Device status change
        intentFilter.addAction(InterpreterPhoneMainActivity.ACTION_STATE_CHANGE);
        // Selection language change
        intentFilter.addAction(InterpreterPhoneMainActivity.ACTION_LANGUAGE_STATE_CHANGE);
        return intentFilter;
    }

    /**
     * Callback receiving a message from the server.
     */
    private final BroadcastReceiver mImageUseReceiver = new BroadcastReceiver() {
        // Every result of the manager arrives here. An error-free result stores the response
        // parameters, and the ready action moves the console to IDLE and resumes a pending press.
        // The version name result may show an update dialog first. Any other non-zero result goes
        // to judgeShowDialog and clears both busy flags.
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // Response Parameter
            ScnResponseParameters responseParameters = null;
            Bundle bundle = intent.getExtras();

            // 0 means success; a broadcast without extras keeps 0 and a null response.
            int resultCode = 0;

            // Decide error state or not by consuming bundle.
            boolean continueFlag = false;
            if (bundle != null) {
                resultCode = bundle.getInt("Result");
                // When true, the console still returns to IDLE after the error dialog is
                // requested.
                continueFlag = bundle.getBoolean("ContinueFlag");
                responseParameters = (ScnResponseParameters) bundle.getSerializable("RESPONSE_PARAM");
            }

            // While ready, ignore results of other actions unless they are HTTP or message errors.
            if (mReadyFlag){
                if (!"jp.co.ixvano.action.ImageUseReady".equals(action)
                        && !"jp.co.ixvano.action.ImageUseReady.imageRec".equals(action)
                        && !"jp.co.ixvano.action.ImageUseReady.translation".equals(action)
                        && !"jp.co.ixvano.action.ImageUseReady.translation.fix".equals(action)
                        && !"jp.co.ixvano.action.ImageUseReady.phrasebook".equals(action)
                        && resultCode != R.string.dialog_message_http_error
                        && resultCode != R.string.message_id_001
                        && resultCode != R.string.message_id_002
                        && resultCode != R.string.message_id_003
                        && resultCode != R.string.message_id_004
                        ) {
                    // Zeroing makes the result take the success path below, which only stores the
                    // response parameters for non-ready actions.
                    resultCode = 0;
                }
            }

            // Only the ready action with a version name result and a response can show the version
            // dialog.
            if ("jp.co.ixvano.action.ImageUseReady".equals(action)
                    && resultCode == R.string.err_version_name
                    && responseParameters != null) {
                // A newer version is available: show its information if needed.

                String versionInfomation = responseParameters.getVersioninfomation();
                // Picks the part of the version text for the default language; an empty result
                // skips the dialog.
                String updateVersionName = analysisVersionInfoText(versionInfomation);
                // Remember the version shown lastly.
                if (StringUtils.isNotEmpty(updateVersionName) && SCNCommonUtil.isViewVersionNameDialog(context, updateVersionName)) {
                    SharedPreferencesUtils.setLastUpdateVersion(mContext.getApplicationContext(), updateVersionName);

                    // Both buttons share one listener class, which saves the checkbox and either
                    // starts the update or returns the console to IDLE.
                    new ScnDialogUtils().versionNameDialog(mContext,
                            updateVersionName,
                            new DialogUpdateVersionNameClickListener(mContext, R.string.err_version_name),
                            new DialogUpdateVersionNameClickListener(mContext, R.string.err_version_name)).show();

                    // Pending presses are dropped; they do not resume after the dialog.
                    mSelectImageProcessing = false;
                    mCameraProcessing = false;

                    // Not changed for a wait state
                    return;
                }
            }
            if ("jp.co.ixvano.action.ImageUseReady".equals(action)
                    && resultCode == R.string.err_version_name){
                // A version name result with no dialog shown is treated like a ready success.
                updateConsole(ImageUseState.IDLE);
                mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
            } else if (resultCode != 0) {
                // On first launch, these errors still leave the view usable.

                if ("jp.co.ixvano.action.ImageUseReady".equals(action) && InterpreterPhoneMainActivity.mFirstLaunch
                        && (resultCode == R.string.err_0105 || resultCode == R.string.err_0115 || resultCode == R.string.err_0118 || resultCode == R.string.err_0119)) {
                    updateConsole(ImageUseState.IDLE);
                    mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);

                    // Results are no longer filtered after this, which matches the state after
                    // onCreateView.
                    mReadyFlag = false;

                    if (StringUtils.isNotEmpty(mMainActivity.getIntentExtraText())) {
                        // Return to the screen with error
                        mMainActivity.intentExtraView();
                    } else {
                        // mFirstLaunch is cleared only on this path, so an intent extra keeps the
                        // first-launch handling for a later result.
                        InterpreterPhoneMainActivity.mFirstLaunch = false;
                        // err_0119 is not shown at first launch; the other three are.
                        if (!(resultCode == R.string.err_0119)) {
                            judgeShowDialog(resultCode);
                        }
                    }
                } else {
                    judgeShowDialog(resultCode);
                }

                // continueFlag set by the sender returns the console to IDLE even after an error.
                if (continueFlag) {
                    updateConsole(ImageUseState.IDLE);
                    mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                }

                mSelectImageProcessing = false;
                mCameraProcessing = false;

                LogUtils.d(FRAGMENT_NAME, "mImageUseReceiver#onReceive", "END");
                return;
            }

            // Saving access information needed for the next communication.
            mImageManager.setScnRequestParam(responseParameters);

            if ("jp.co.ixvano.action.ImageUseReady".equals(action) || "jp.co.ixvano.action.ImageUseReady.imageRec".equals(action)
                    || "jp.co.ixvano.action.ImageUseReady.translation".equals(action) || "jp.co.ixvano.action.ImageUseReady.translation.fix".equals(action)
                    || "jp.co.ixvano.action.ImageUseReady.phrasebook".equals(action)) {

                if ("jp.co.ixvano.action.ImageUseReady".equals(action)) {
                    // Ready: continue the pending image selection or camera start.
                    updateConsole(ImageUseState.IDLE);
                    mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);

                    // Select takes priority over camera when both flags are set; the camera flag
                    // is not cleared here.
                    if (mSelectImageProcessing) {
                        onClickSelectImage();
                        mSelectImageProcessing = false;
                    } else if (mCameraProcessing) {
                        Intent cameraIntent = new Intent(getActivity().getApplicationContext(), CameraActivity.class);
                        startActivity(cameraIntent);
                    }


                    return;

                }
            }

        }
    };

    /**
     * Lifecycle of Fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Lifecycle of Fragment.
     */
    @Override
    public void onResume() {
        // A pending format error is shown first and the gallery flag is checked only when none is
        // pending. Both busy flags are then cleared, so a press left over from before the pause no
        // longer blocks the buttons.
        super.onResume();

        if (mShowDialogFlag) {
            mShowDialogFlag = false;
            // The selected file is not a usable image.
            if (MANUFACTURER_NAME_HUAWEI.equals(Build.MANUFACTURER)) {
                judgeShowDialog(R.string.err_V31_13d_1);
            } else {
                judgeShowDialog(R.string.err_v31_10d);
            }
        } else if (sStartGalleryFlag) {
            // Start the image picker when requested.
            startImagePicker();
        }

        mSelectImageProcessing = false;
        mCameraProcessing = false;

        // The first resume after onCreateView moves on to PREPARING, which goes IDLE at once when
        // server time and MVNO status are known, or else starts a version check.
        if (mCurrentImageUseState == ImageUseState.INITIALIZING) {
            updateConsole(ImageUseState.PREPARING);
        }
    }

    /**
     * Lifecycle of Fragment.
     */
    @Override
    public void onPause() {
        // The chooser dialog is dismissed so it is not left over from an app that may no longer be
        // chosen on return.
        super.onPause();
        mActionTargetSelectDialogCleaner.dismissCurrentDialog();
        // Closes the keyboard.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so the keyboard is hidden only when a view
        // has focus.
        if (imm != null && getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Lifecycle of Fragment.
     */
    @Override
    public void onStop() {
        // Clearing both flags here lets the buttons work after returning from the camera or
        // picker.
        super.onStop();
        mSelectImageProcessing = false;
        mCameraProcessing = false;
    }

    /**
     * Lifecycle of Fragment.
     */
    @Override
    public void onDestroy() {
        // Order: disconnect the manager, then unregister the state receiver, remove the card
        // listener and clear the static gallery flag, all before super.onDestroy.
        endProcess();
        //Unregister the state change receiver.
        UiBroadcastManager.getInstance(getActivity()).unregisterReceiver(mStateChangeReceiver);
        mStageController.removeStageCardActionListener(mImageUseCardActionListener);
        setStartGalleryFlag(false);
        super.onDestroy();
    }

    /**
     * Lifecycle of Fragment.
     * @param data
     */
    @Override
    public void onConfigurationChanged(Configuration data){

        // The popup is anchored to a card view from the old layout, so it is dismissed.
        super.onConfigurationChanged(data);

        if(mPopupMenu != null){
            mPopupMenu.dismiss();
        }
    }

    /**
     * Lifecycle of Fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Hardware key.
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns false for every key, leaving all key handling to the host activity.
        return false;
    }

    /**
     * Starts the image picker again.
     */
    private void startImagePicker() {
        // The flag is cleared first so the next resume does not open the picker again.
        setStartGalleryFlag(false);
        onClickSelectImage();
    }

    /**
     * Opens the application used to select an image.
     */
    public void onClickSelectImage() {
        boolean imageSelectFlag = SharedPreferencesUtils.getSettingImageSelectApp(getActivity());
        String imageSelectClassName = SharedPreferencesUtils.getPrefImageSelectApp(getActivity());

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        // CATEGORY_OPENABLE
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The local-only extra is left out for that manufacturer, so its picker can also list
        // non-local images.
        if (!MANUFACTURER_NAME_HUAWEI.equals(Build.MANUFACTURER)) {
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        }
        // Make sure that the type
        intent.setType("image/*");

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
        // Only the first two usable types (JPEG, PNG)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{USABLE_MIME_TYPE.get(0),USABLE_MIME_TYPE.get(1)});
        }

        PackageManager pm = mMainActivity.getPackageManager();
        // Queried after all extras are set, so the list matches the intent that is launched.
        List<ResolveInfo> intentActivities = pm.queryIntentActivities(intent, 0);

        if (imageSelectFlag) {
            // If already set, it verifies whether you can use the application.

            String selectClassName = "";
            String selectPackage = "";

            // The saved value is matched by activity class name only; the package is taken from
            // the matching entry, and the last match wins.
            for (int i = 0; i < intentActivities.size(); i++) {
                if (imageSelectClassName.equals(intentActivities.get(i).activityInfo.name)) {
                    selectPackage = intentActivities.get(i).activityInfo.packageName;
                    selectClassName = intentActivities.get(i).activityInfo.name;
                }
            }

            if (StringUtils.isNotEmpty(selectPackage)) {
                // If there and normally usable.
                intent.setClassName(selectPackage, selectClassName);

                startActivityForResult(intent, REQUEST_PICK_IMAGE_FILE);
            } else {
                // The saved application is not available anymore.
                // Display selection dialog.

                SharedPreferencesUtils.setSettingImageSelectApp(getActivity(), false);
                SharedPreferencesUtils.setPrefImageSelectApp(getActivity(), null);

                if (intentActivities.size() == 0) {
                    // Not found
                    judgeShowDialog(Constants.COMMON_ERR_9922);
                    // The busy flag is cleared here since no picker will return.
                    mSelectImageProcessing = false;
                } else {
                    // Found
                    // Dialog display
                    sendActionTarget(intentActivities, intent);
                }
            }

        } else {
            // If more than 0 , dialog display.
            int resolveInfoSize = intentActivities.size();
            if (resolveInfoSize == 0) {
                // No image selection application exists.
                judgeShowDialog(Constants.COMMON_ERR_9922);
                mSelectImageProcessing = false;
            } else {
                // Dialog display.
                sendActionTarget(intentActivities, intent);
            }
        }
    }

    /**
     * Image file determination.
     * @param filepPath
     * @return mimetype_check
     */
    private static boolean mimeTypeCheck(String filepPath) {
        // Takes the text from the last dot, lowercases it and maps the extension to a MIME type.
        // Example: "/x/b.JPG" gives ".jpg", then "jpg", then image/jpeg, which is in
        // USABLE_MIME_TYPE. A path with no dot, or whose only dot is the first character, keeps ""
        // and fails.
        String mimetype = "";
        int index = filepPath.lastIndexOf('.');
        if(index > 0){
            mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(filepPath.substring(index).toLowerCase()));
        }

        if(USABLE_MIME_TYPE.contains(mimetype)){
            return true;
        }
        return false;
    }

    /**
     * Make sure the status of the device.
     * And the address from the control application.
     */
    class StateChangeReceiver extends BroadcastReceiver {

        /**
         * A state change maps the state name onto the matching enum constant and passes it to the
         * stage; a name that matches none keeps the previous mState. A language change reloads the
         * pair and re-enables the host spinner.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(InterpreterPhoneMainActivity.ACTION_STATE_CHANGE)) {
                String state = intent.getStringExtra(InterpreterPhoneMainActivity.EXTRA_CHANGED_STATE);
                // States are compared by their toString names, so the sender must put exactly
                // those names in EXTRA_CHANGED_STATE.
                if (state.equals(InterpreterPhoneMainActivity.State.INITIALIZING.toString())) {
                    mState = InterpreterPhoneMainActivity.State.INITIALIZING;
                } else if (state.equals(InterpreterPhoneMainActivity.State.IDLE.toString())) {
                    mState = InterpreterPhoneMainActivity.State.IDLE;
                } else if (state.equals(InterpreterPhoneMainActivity.State.INPUTTING_TEXT.toString())) {
                    mState = InterpreterPhoneMainActivity.State.INPUTTING_TEXT;
                } else if (state.equals(InterpreterPhoneMainActivity.State.INPUTTING_VOICE.toString())) {
                    mState = InterpreterPhoneMainActivity.State.INPUTTING_VOICE;
                } else if (state.equals(InterpreterPhoneMainActivity.State.TRANSLATING.toString())) {
                    mState = InterpreterPhoneMainActivity.State.TRANSLATING;
                } else if (state.equals(InterpreterPhoneMainActivity.State.CLOSING.toString())) {
                    mState = InterpreterPhoneMainActivity.State.CLOSING;
                } else if (state.equals(InterpreterPhoneMainActivity.State.UNAVILABLE.toString())) {
                    mState = InterpreterPhoneMainActivity.State.UNAVILABLE;
                }
                mStageController.setState(mState);
            } else if (action != null && action.equals(InterpreterPhoneMainActivity.ACTION_LANGUAGE_STATE_CHANGE)) {
                // Selection language change
                onLanguageChanged(context);

                // Spinner enable.
                InterpreterPhoneMainActivity mainActivity = (InterpreterPhoneMainActivity)getActivity();
                // The spinner is re-enabled only after onLanguageChanged has reconnected the new
                // manager.
                mainActivity.changeSpinnerEnable();
            }
        }

        /**
         * Applies a changed selection language.
         * @param context
         */
        private void onLanguageChanged(Context context) {

            // Re-decodes the packed pair as onCreate does, rebuilds and reconnects the manager,
            // and moves straight to IDLE without a PREPARING step.
            int select_lang = SharedPreferencesUtils.getImageSelectLanguage(mMainActivity.getApplicationContext());
            int left_tran_language = select_lang & 0xff;
            mTranslationLanguages[TRANS_LANG_LEFT] = left_tran_language;

            int right_tran_language = (select_lang >> 8) & 0xff;
            mTranslationLanguages[TRANS_LANG_RIGHT] = right_tran_language;
            mStageController.setStageLanguage(mTranslationLanguages[TRANS_LANG_LEFT], mTranslationLanguages[TRANS_LANG_RIGHT]);

            // Initialize the information text displayed on the image console.
            mHolder.mInformationText.setText("");

            // Instance manager recreates the language information.
            mImageManager = InterpreterManagerFactory.createInstance("ImageUseMode", getActivity().getApplicationContext(), mTranslationLanguages);

            // Inquire app version.
            ScnRequestParameters scnRequestParameters = new ScnRequestParameters(context);

            mImageManager.connect(scnRequestParameters, mImageUseReceiver);

            // Initialize the state and views.
            updateConsole(ImageUseState.IDLE);
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
        }
    }

    /**
     * Stage card operation listener.
     */
    class ImageUseCardActionListener implements StageCardActionListener {
        @Override
        public void onPosted(Card card) {
           // Only phrase book, omotenashi, favorites and image use cards are appended to the
           // stage; others are ignored.
           new OnPostedTask().onEvent(card);
        }

        @Override
        public void onAdded(Card card) {

        }

        @Override
        public void onEdit(Card card) {

        }

        @Override
        public void onDelete(Card card) {

        }

        @Override
        public void onMenu(Card selectedCard, View anchorView){
            // Menus are shown only for TranslateCard instances, and the image use menu is inflated
            // only for ImageUseCard.
            if (!(selectedCard instanceof TranslateCard)) {
                // Display a menu only for translation cards
                return;
            }

            // While another card event is being processed, the menu is not shown.
            if (mUiController.isEventProcessing()) {
                return;
            }
            mUiController.setEventProcessing(true);

            PopupMenu pop=new PopupMenu(mContext, anchorView);
            if(selectedCard instanceof ImageUseCard) {
                pop.getMenuInflater().inflate(R.menu.card_sub_menu_popup_image_use_cards, pop.getMenu());
            }

            // Set item listeners
            pop.setOnMenuItemClickListener(new OnCardMenuClickListener(selectedCard));
            pop.setOnDismissListener(new PopupMenu.OnDismissListener() {
                @Override
                public void onDismiss(PopupMenu menu) {
                    mPopupMenu = null;
                }
            });

            // Kept so onConfigurationChanged can dismiss it.
            mPopupMenu = pop;
            pop.show();
        }

        class OnPostedTask {
            public void onEvent(Card card){
                if(card instanceof PhraseBookCard || card instanceof OmotenashiCard || card instanceof FavoritesCard || card instanceof ImageUseCard) {
                    addCardAtLast(card);
                }
            }
        }

        class OnCardMenuClickListener implements PopupMenu.OnMenuItemClickListener {
            Card mCard = null;

            OnCardMenuClickListener(Card card){
                mCard = card;
            }
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Delete removes the card at its stage position; recognition opens the screen for
                // an ImageUseCard only.
                switch(item.getItemId()) {
                    case R.id.card_popup_sub_menu_delete_this_card :
                        onClickMenuDeleteCard();
                        break;
                    case R.id.card_popup_sub_menu_start_image_recognition :
                        if(mCard instanceof ImageUseCard) ImageUseFragment.this.sendImageRecognitionIntent((ImageUseCard) mCard);
                        break;
                }

                // Cleared at once because a click does not go through the dismiss listener first.
                mPopupMenu = null;
                return false;
            }

            private void onClickMenuDeleteCard(){
                // The position is looked up each time, since earlier deletes may have moved the
                // card.
                int pos = mStageController.getCardPosition(mCard);
                mStageController.dismissCardAt(pos);
            }
        }

        @Override
        public void onRepeat(Card card) {
            // This method is unused in this class.
        }

        @Override
        public void onSendDetail(Card card) {
            // Sending detail for an image use card opens the same recognition screen as the menu
            // item.
            if(card instanceof ImageUseCard) {
                sendImageRecognitionIntent((ImageUseCard)card);
            }
        }

        @Override
        public void onEnlargeView(Card card) {
            // This method is unused in this class.
        }

    }

    /**
     * Activate screen image text identification.
     * @param imageuseCard
     */
    private void sendImageRecognitionIntent(ImageUseCard imageuseCard){

        // Opens the recognition screen for the card's stored image history id; NEW_TASK matches
        // the picker path.
        Intent nextIntent = new Intent(getActivity(),ImageRecognitionActivity.class);
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        nextIntent.putExtra("ImageHistoriesId", imageuseCard.getImageHistoryId());
        getActivity().startActivity(nextIntent);
    }

    /**
     * State of the image use console.
     */
    private enum ImageUseState {
        /**
         * Initial
         */
        INITIALIZING,
        /**
         * Waiting for input.
         */
        IDLE,

        /**
         * Waiting for server response time and MVNO status, or for a version check result, before
         * input is allowed.
         */
        PREPARING
    }

    /**
     * Unlocked is assumed; the stamp and current audio state are added by the next overload.
     */
    private void updateConsole(ImageUseState state) {
        mCurrentImageUseState = state;
        updateConsole(state, InterpreterPhoneMainActivity.LockState.UNLOCKED);
    }

    /**
     * Stamps the change time that the delayed runnables compare against, then adds the host's
     * current audio state.
     */
    private void updateConsole(ImageUseState state, InterpreterPhoneMainActivity.LockState lockStaste) {
        mCurrentImageUseState = state;
        mChangeStateMills = System.currentTimeMillis();
        updateConsole(state, lockStaste, mMainActivity.getCurrentAudioState());
    }

    /**
     * Dispatches to the view update for the state.
     */
    private void updateConsole(ImageUseState state, InterpreterPhoneMainActivity.LockState lockState, InterpreterPhoneMainActivity.AudioState audioState) {

        switch (state) {
            case INITIALIZING:
                updateConsoleToInitializing();
                break;
            case IDLE:
                updateConsoleToIdle(lockState, audioState);
                break;
            case PREPARING:
                updateConsoleToPrepare(lockState, audioState);
            default:
                break;
        }
    }

    private void updateConsoleToInitializing() {
        // mIsInitTracked is set once, and only when the host intent lacks the ImageRecognitionCard
        // extra.
        if (!mIsInitTracked && !getActivity().getIntent().hasExtra("ImageRecognitionCard")) {
            mIsInitTracked = true;
        }

        mHolder.mLayoutThinking.setVisibility(View.GONE);
        mHolder.mLayoutMessage.setVisibility(View.VISIBLE);

        // Enable the button
        mHolder.mLeftImageSelect.setEnabled(true);
        mHolder.mRightPhotoGraphy.setEnabled(true);

        // Information message
        mHandler = new Handler();
        // Text after 500 ms and icon after 1000 ms, each skipped if the state changed in between.
        mHandler.postDelayed(mLoadInformationText, 500);
        mHandler.postDelayed(mLoadLayoutInformationIcon, 1000);
    }

    /**
     * Initialization parameters for initialization.
     *
     */
    private void updateParameterToInitializing() {

        // Re-decodes the language pair and resets the message area, then fills a new request with
        // setSelectLang.
        LogUtils.d(FRAGMENT_NAME, "updateParameterToInitializing", "START");

        // Get the language in which user selected
        int select_lang = SharedPreferencesUtils.getImageSelectLanguage(mMainActivity.getApplicationContext());
        int left_tran_language = select_lang & 0xff;
        mTranslationLanguages[TRANS_LANG_LEFT] = left_tran_language;
        int right_tran_language = (select_lang >> 8) & 0xff;
        mTranslationLanguages[TRANS_LANG_RIGHT] = right_tran_language;

        mHolder.mLayoutThinking.setVisibility(View.GONE);
        mHolder.mLayoutMessage.setVisibility(View.VISIBLE);

        ScnRequestParameters scnRequestParameters = new ScnRequestParameters(getActivity().getApplicationContext());
        setSelectLang(scnRequestParameters);

        LogUtils.d(FRAGMENT_NAME, "updateParameterToInitializing", "END");
    }

    private void updateConsoleToIdle(InterpreterPhoneMainActivity.LockState lockState, InterpreterPhoneMainActivity.AudioState audioState) {
        // Buttons are enabled only when the host is unlocked and audio is idle.
        boolean enabled = lockState == InterpreterPhoneMainActivity.LockState.UNLOCKED && audioState == InterpreterPhoneMainActivity.AudioState.IDLE;

        mHolder.mLayoutThinking.setVisibility(View.GONE);
        mHolder.mLayoutMessage.setVisibility(View.VISIBLE);

        mHolder.mInformationText.setVisibility(View.VISIBLE);
        mHolder.mLayoutInformationIcon.setVisibility(View.GONE);

        // Turn on and off
        mHolder.mLeftImageSelect.setEnabled(enabled);
        mHolder.mRightPhotoGraphy.setEnabled(enabled);
        mHolder.mInformationText.setText("");
        // getResources needs the fragment attached, so the prompt is set only when it is added.
        if (isAdded()) {
            mHolder.mInformationText.setText(getResources().getString(R.string.image_use_please_input));
        }
    }

    private void updateConsoleToPrepare(InterpreterPhoneMainActivity.LockState lockState, InterpreterPhoneMainActivity.AudioState audioState) {
        // Disables both buttons and posts the delayed text and icon. If server time and MVNO
        // status are known it goes IDLE at once and checks the SIM. Otherwise it reports PREPARING
        // to the host and starts a version check whose result comes back on mImageUseReceiver.
        mHolder.mLayoutThinking.setVisibility(View.GONE);
        mHolder.mLayoutMessage.setVisibility(View.VISIBLE);

        mHolder.mInformationText.setVisibility(View.GONE);
        mHolder.mLayoutInformationIcon.setVisibility(View.GONE);

        // Turn off the button
        mHolder.mLeftImageSelect.setEnabled(false);
        mHolder.mRightPhotoGraphy.setEnabled(false);

        mHolder.mInformationText.setText("");

        // Information message
        mHandler = new Handler();
        mHandler.postDelayed(mLoadInformationText, 500);
        mHandler.postDelayed(mLoadLayoutInformationIcon, 1000);

        if (InAppBillingHelper.getInstance().isSetServerResponseTime()
                && !TelephonyInfo.MVNOStatus.RESULT_UNCHECKED.equals(TelephonyInfo.getMVNOStatus())) {
            // Server response time and MVNO status are already set, so the console can go idle.
            updateConsole(ImageUseState.IDLE);
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);

            try {
                // Only SIM errors show a dialog here; other network errors are ignored and the
                // console stays IDLE.
                NetworkStateUtils.getNwState(mContext, 3);

            } catch (NetworkStateException exception) {

                int errorCode = exception.getErrorCode();

                // Sim card confirmation.
                if (errorCode == R.string.err_0118 || errorCode == R.string.err_0119) {
                    judgeShowDialog(errorCode);
                    return;
                }
            }
        } else {
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.PREPARING);

            // Inquire app version.
            ScnRequestParameters scnRequestParameters = new ScnRequestParameters(mContext);

            // The version check result arrives as the ready action, which moves the console to
            // IDLE and resumes a pending press.
            mImageManager.startVersionConfirm(scnRequestParameters);
        }
    }

    private final Runnable mLoadInformationText = new Runnable() {
        @Override
        public void run() {
            // Posted 500 ms after a change, so an earlier run means a newer change happened.
            // Example: PREPARING at t=0 and IDLE at t=200 give an elapsed 300 ms when the post
            // runs at t=500, so it returns.
            if (System.currentTimeMillis() - mChangeStateMills < 500) {
                LogUtils.d(FRAGMENT_NAME, "mLoadInformationText", "Changed state already.");
                return;
            }

            switch (mCurrentImageUseState) {
                case INITIALIZING:
                case PREPARING:
                    mHolder.mInformationText.setVisibility(View.VISIBLE);
                    if (isAdded()) {
                        mHolder.mInformationText.setText(getResources().getString(R.string.facing_use_preparing));
                    }
                    break;
                case IDLE:
                default:
                    break;
            }
        }
    };

    private final Runnable mLoadLayoutInformationIcon = new Runnable() {
        @Override
        public void run() {
            // Same check against the 1000 ms delay of this post.
            if (System.currentTimeMillis() - mChangeStateMills < 1000) {
                LogUtils.d(FRAGMENT_NAME, "mLoadLayoutInformationIcon", "Changed state already.");
                return;
            }

            switch (mCurrentImageUseState) {
                case INITIALIZING:
                case PREPARING:
                     ImageView view = mHolder.mLayoutInformationIcon;
                    view.setBackgroundResource(R.drawable.parts_preparing_animation);
                    // The background is set to an animation drawable first, so the cast to
                    // AnimationDrawable matches.
                    AnimationDrawable animation = (AnimationDrawable)view.getBackground();
                    animation.start();
                    mHolder.mLayoutInformationIcon.setVisibility(View.VISIBLE);
                    break;
                case IDLE:
                default:
                    break;
            }
        }
    };

    private void endProcess() {

        // Called by onDestroy, onBackPressed and the reset listener; before onCreate the manager
        // can still be null.
        if(mImageManager != null) {
            mImageManager.disconnect();
        }
    }

    /**
     * Verify whether version check is necessary.
     *@return When correct true you have performed.
     */
    private boolean judgeVersionConfirm() {

        // Returns true, and saves today, when no date is stored, the stored date cannot be parsed
        // or it is before today; a stored date of today or later returns false and saves nothing.
        boolean flag = true;

        // Get last update check date.
        String lastUpdateCheckDate = SharedPreferencesUtils.getLastUpdateCheckDate(mContext);

        if (StringUtils.isNotBlank(lastUpdateCheckDate)) {

            // Today is formatted and parsed back so both dates are whole days and compareTo
            // compares days only.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

            try {
                // Conversion to date format.
                final Date DATE_OLD = dateFormat.parse(lastUpdateCheckDate);

                // Update the current date.
                String now = dateFormat.format(new Date());
                //Convert to date format
                final Date NOW_DATE = dateFormat.parse(now);

                if (NOW_DATE.compareTo(DATE_OLD) <= 0) {
                    // Already checked today
                    flag = false;
                }

            } catch (ParseException e) {
                // An unreadable date requires the check.
                flag = true;
            }
        }

        if (flag) {
            // Save today as the last update check date.
            String curDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
            SharedPreferencesUtils.setLastUpdateCheckDate(mContext, curDate);
        }

        return flag;
    }

    /**
     * Analyzes the acquired information version.
     * Extracts the part for the supported default language.
     * @param versioninfomation
     * @return
     */
    private String analysisVersionInfoText(final String versioninfomation) {

        // Each language maps to a segment index, and the three English variants share index 1.
        final Map<LanguageEnum, Integer> map = new HashMap<LanguageEnum, Integer>();
        map.put(LanguageEnum.LANG_JP,	0);
        map.put(LanguageEnum.LANG_EN,	1);
        map.put(LanguageEnum.LANG_EN_AU,	1);
        map.put(LanguageEnum.LANG_EN_GB,	1);
        map.put(LanguageEnum.LANG_ZH,	2);
        map.put(LanguageEnum.LANG_ZH_TW,	3);
        map.put(LanguageEnum.LANG_KO,	4);
        map.put(LanguageEnum.LANG_FR,	5);
        map.put(LanguageEnum.LANG_PT,	6);
        map.put(LanguageEnum.LANG_DE,	7);
        map.put(LanguageEnum.LANG_IT,	8);
        map.put(LanguageEnum.LANG_ES,	9);
        map.put(LanguageEnum.LANG_TH,	10);
        map.put(LanguageEnum.LANG_ID,	11);

        String versionInfoText = versioninfomation;
        // Text without an underscore, null included, is returned unchanged.
        if(null != versionInfoText && versionInfoText.contains("_")) {

            // It is divided in units of version information per language.
            final String[] result = versionInfoText.split("_", -1);
            String text = "";
            Integer index = map.get(TelephonyInfo.getSupportedDefaultLanguage());
            // A language missing from the map, or an index past the last segment, gives "".
            if ((index != null) && (result.length > index)) {
                text = result[index];
            }

            // Replace with a line feed the [LF].
            versionInfoText = text.replaceAll("\\[LF\\]", "\n");
        }
        return versionInfoText;
    }

    /**
     * Set the ScnRequest to the communication.
     * @param scnRequestParameters
     */
    private void setSelectLang(ScnRequestParameters scnRequestParameters) {

        // Indices come from the pair already decoded into mTranslationLanguages.
        int fromLang = mTranslationLanguages[TRANS_LANG_LEFT];
        int toLang   = mTranslationLanguages[TRANS_LANG_RIGHT];

        String [] lang_en_array    = mMainActivity.getResources().getStringArray(R.array.language_entry_jp);
        String LocalKind = lang_en_array[fromLang];
        String LocalKindRemote = lang_en_array[toLang];

        // To define language display for the menu of language selection
        if (fromLang < lang_en_array.length) {
            LocalKind = lang_en_array[fromLang];
            // Index 3 uses the setting_language_enAu string instead of the array entry.
            if (fromLang == 3 ){
                LocalKind = mMainActivity.getResources().getString(R.string.setting_language_enAu);
            }
        }

        if (toLang < lang_en_array.length) {
            LocalKindRemote = lang_en_array[toLang];
            if (toLang == 3 ){
                LocalKindRemote = mMainActivity.getResources().getString(R.string.setting_language_enAu);
            }
        }

        // Extract language value
        String [] lang_array = mMainActivity.getResources().getStringArray(R.array.str_language_entry);

        String fromLanguage = lang_array[fromLang];
        String toLanguage = lang_array[toLang];

        // The request target stays lang_array[toLang] only when fromLang is 0; otherwise it
        // becomes the source language. Example: from 2, to 0 gives source and target both
        // lang_array[2].
        if (toLang < lang_array.length) {
            if (fromLang != 0) {
                // The destination is the left language unless it is Japanese.
                toLanguage = lang_array[fromLang];
            }
        }
        scnRequestParameters.setX_FromLang(fromLanguage);
        scnRequestParameters.setX_ToLang(toLanguage);
    }

    /**
     * Sets the translation languages for the given direction into the request parameters.
     * @param direction TRANS_LANG_LEFT or TRANS_LANG_RIGHT
     * @return request parameters
     */
    private ScnRequestParameters setLanguage(int direction) {
        // Left direction translates left to right, the other direction right to left. An index
        // beyond the array keeps the default of entry 0 or 1.
        LogUtils.d(FRAGMENT_NAME, "setLanguage", "START");

        int select_lang = SharedPreferencesUtils.getImageSelectLanguage(getActivity().getApplicationContext());
        int left_tran_language = select_lang & 0xff;
        int right_tran_language = (select_lang >> 8) & 0xff;

        String [] lang_array = mMainActivity.getResources().getStringArray(R.array.str_language_entry);
        String fromLanguage;
        String toLanguage;
        if (direction == TRANS_LANG_LEFT) {
            fromLanguage = lang_array[0];
            toLanguage = lang_array[1];
            if (left_tran_language < lang_array.length) {
                fromLanguage = lang_array[left_tran_language];
            }
            if (right_tran_language < lang_array.length) {
                toLanguage = lang_array[right_tran_language];
            }
        } else {
            fromLanguage = lang_array[1];
            toLanguage = lang_array[0];
            if (right_tran_language < lang_array.length) {
                fromLanguage = lang_array[right_tran_language];
            }
            if (left_tran_language < lang_array.length) {
                toLanguage = lang_array[left_tran_language];
            }
        }

        // The manager's stored parameters are reset with init before the languages are set, so
        // only the languages are set here.
        ScnRequestParameters scnRequestParameters = mImageManager.getScnRequestParam();
        scnRequestParameters.init();
        scnRequestParameters.setX_FromLang(fromLanguage);
        scnRequestParameters.setX_ToLang(toLanguage);

        LogUtils.d(FRAGMENT_NAME, "setLanguage", "END");
        return scnRequestParameters;
    }

    /**
     * Returns the entry name of a resource, or an empty string if not found.
     * @param resourceId
     * @return entry name
     */
    private String getResourceEntryNameById(int resourceId) {
        // A missing resource, or no resources at all, gives "" instead of an exception.
        Resources resources = getResources();
        if (resources != null) {
            try {
                return resources.getResourceEntryName(resourceId);
            } catch (Resources.NotFoundException e) {
                // Fall through to the empty name.
            }
        }
        return "";
    }

    /**
     * Views of the console.
     *
     */
    private static class ViewHolder {
        /**
         * During the processing Layout for displaying the Information text
         */
        View mLayoutThinking;

        /**
         * Layout to be displayed in the typed characters and status messages
         */
        View mLayoutMessage;

        /**
         * Information text
         */
        TextView mInformationText;

        /**
         * Icon to Status message
         */
        ImageView mLayoutInformationIcon;

        /**
         * Left button: select an image
         */
        View mLeftImageSelect;

        /**
         * Right button: take a photograph
         */
        View mRightPhotoGraphy;

    }

    /**
     * Determine whether it is displayed depending on the situation and an error with dialog display.
     *
     * @param resultCode
     */
    void judgeShowDialog(int resultCode) {

        // Codes fall into groups: version codes show nothing; the 9914 and 9933 to 9945 group
        // shows an exit dialog directly; err_V26_1d posts a SIM dialog; the listed errors go to
        // the single error dialog; everything else becomes a warning.
        switch (resultCode) {
            case APL_VERSION_CHECK:
            case R.string.err_version_name:
                // Version information is not shown here.
                return;

            case R.string.err_9914:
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
                // This group is shown directly, without the guard flags or the activity's dialog
                // cache.
                new ScnDialogUtils().aplExitErrorDialog(mContext, resultCode).show();
                return;

            case R.string.err_V26_1d:
                // Posted to run later on the main thread, and the button handling is replaced
                // after show.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
                        Dialog dialog1 = scnDialogUtils.simErrorDialog(R.string.err_V26_1d ,getActivity());
                        dialog1.show();
                        scnDialogUtils.simErrorDialogBtnClickEventRePlace(dialog1,getActivity());
                    }
                });
                return;

            // Error dialogs
            case R.string.err_0121:
            case R.string.err_0122:
            case R.string.err_0123:
            case R.string.err_0201:
            case R.string.err_0202:
            case R.string.err_0202_1:
            case R.string.err_0202_2:
            case R.string.err_0202_3:
            case R.string.err_0202_4:
            case R.string.err_0202_5:
            case R.string.err_0202_6:
            case R.string.err_0202_7:
            case R.string.err_0202_8:
            case R.string.err_0202_9:
            case R.string.err_0202_10:
            case R.string.err_0202_11:
            case R.string.err_0202_12:
            case R.string.err_0203:
            case R.string.err_0213:
            case R.string.err_0215:
            case R.string.err_0216:
            case R.string.err_0217:
            case R.string.err_0218:
            case R.string.err_3001:
            case R.string.err_3002:
            case R.string.err_3003:
            case R.string.err_3004:
            case R.string.err_3006:
            case R.string.err_3007:
            case R.string.err_3009:
            case R.string.err_3012:
            case R.string.err_3013:
            case R.string.err_5001:
            case R.string.err_5002:
            case R.string.err_5003:
            case R.string.err_5004:
            case R.string.err_5005:
            case R.string.err_5006:
            case R.string.err_5007:
            case R.string.err_5008:
            case R.string.err_5011:
            case R.string.err_5013:
            case R.string.err_9103:
            case R.string.err_9104:
            case R.string.err_9201:
            case R.string.err_9907:
            case R.string.err_9911:
            case 503:
                // These codes share the error path after the switch, shown through
                // mGuardErrorDialog.
                break;

            default:
                // Warning dialogs
                if (!mGuardErrorDialog && !mGuardWarnDialog) {
                    LogUtils.d(FRAGMENT_NAME, "judgeShowDialog", "警告ダイアログ表示");

                    mGuardWarnDialog = true;

                    // Closing dialogs already remain.
                    CommonDialogFragment fragment = (CommonDialogFragment) getFragmentManager().findFragmentByTag("CommonDialogFragment");
                    if (fragment != null && fragment.getShowsDialog()) {
                        fragment.dismiss();
                    }
                    CheckBoxDialogFragment checkfragmen = (CheckBoxDialogFragment) getFragmentManager().findFragmentByTag("CheckBoxDialogFragment");
                    if (checkfragmen != null && checkfragmen.getShowsDialog()) {
                        checkfragmen.dismiss();
                    }

                    // removeDialog drops the cached dialog so showDialog builds a new one through
                    // createDialog.
                    getActivity().removeDialog(resultCode);
                    getActivity().showDialog(resultCode);
                }
                return;
        }

        // mGuardErrorDialog is cleared when a usage dialog that keeps the activity open is
        // closed, so only one error dialog shows at a time this way.
        if(!mGuardErrorDialog) {
            // Sets the guard before showing; the listeners of error dialogs that finish the
            // activity do not clear it.
            LogUtils.d(FRAGMENT_NAME, "judgeShowDialog", "エラーダイアログ表示");
            mGuardErrorDialog = true;

            // Closing dialogs already remain.
            CommonDialogFragment fragment = (CommonDialogFragment) getFragmentManager().findFragmentByTag("CommonDialogFragment");
            if (fragment != null && fragment.getShowsDialog()) {
                fragment.dismiss();
            }
            CheckBoxDialogFragment fragment2 = (CheckBoxDialogFragment) getFragmentManager().findFragmentByTag("CheckBoxDialogFragment");
            if (fragment2 != null && fragment2.getShowsDialog()) {
                fragment2.dismiss();
            }

            getActivity().removeDialog(resultCode);
            getActivity().showDialog(resultCode);
        }
    }

    /**
     * Create a dialog to display an error.
     *
     * @param titleId
     * @param messageId
     * @param cancelable If true, cancelling the dialog acts like its button.
     * @return The Dialog for informing of the error.
     */
    private Dialog errorDialog(int titleId, int messageId, boolean cancelable) {

        // Confirm finishes the app. When cancelable, a cancel forwards BUTTON_NEGATIVE to the same
        // listener, which also finishes.
        DialogErrFinClickListener dialogListener = new DialogErrFinClickListener();

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        Dialog dialog = scnDialogUtils.commonCreateDialog(mContext,
                android.R.drawable.ic_dialog_alert, titleId, messageId,
                R.string.dialog_button_confirm, 0,
                false, dialogListener, null);

        if (cancelable) {
            DialogCancelProxyListener cancelProxyListener = new DialogCancelProxyListener(dialogListener);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(cancelProxyListener);
        }

        return dialog;
    }

    /**
     * Create a dialog
     *
     * @param titleId
     * @param messageId
     * @return The Dialog for Informing of the.
     */
    private Dialog errorTopBackDialog(int titleId, int messageId) {

        // Confirm sends the exit broadcast and finishes the host activity.
        DialogErrTopBackClickListener dialogListener = new DialogErrTopBackClickListener();

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();

        return scnDialogUtils.commonCreateDialog(mContext,
                android.R.drawable.ic_dialog_alert, titleId, messageId,
                R.string.dialog_button_confirm, 0,
                false, dialogListener, null);
    }

    /**
     * Create a dialog
     *
     * @param titleId
     * @param messageId
     * @return The Dialog for warning display.
     */
    private Dialog warningDialog(int titleId, int messageId) {

        // Confirm clears the warning guard and returns the console to IDLE.
        DialogMsgClickToListener dialogListener = new DialogMsgClickToListener();

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();

        return scnDialogUtils.commonCreateDialog(mContext,
                android.R.drawable.ic_dialog_alert, titleId, messageId,
                R.string.dialog_button_confirm, 0,
                false, dialogListener, null);
    }


    private void addCardAtLast(Card card){
        LogUtils.d(FRAGMENT_NAME, "addCardAtLast", "START");

        // Appends after existing cards.
        mStageController.addCardAtLast(card);

        LogUtils.d(FRAGMENT_NAME, "addCardAtLast", "END");
    }

    /**
     * The returned dialog can be cancelled; both confirm and cancel clear the warning guard and
     * leave the state unchanged.
     */
    private Dialog warningDialogNoMove(int titleId, int messageId) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        Dialog dialog = scnDialogUtils.commonCreateDialog(mContext,
                android.R.drawable.ic_dialog_alert, titleId, messageId,
                R.string.dialog_button_confirm, 0,
                false, new DialogMsgClickToListener(), null);

        // Dialog that only closes on the OK button
        Dialog dialog2 = scnDialogUtils.commonCreateDialog(mContext,
                android.R.drawable.ic_dialog_alert, titleId, messageId,
                R.string.dialog_button_confirm, 0,
                true, new NoMoveClickToListener(), null);

        dialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface di) {
                // Reset the guard on cancel as the OK button does.
                mGuardWarnDialog = false;
            }
        });

        return dialog2;
    }

    /**
     * Error dialog for unsupported image format.
     *
     * @param titleId
     * @param messageId
     * @return
     */
    private Dialog selectImageFormatErrorDialog(int titleId, int messageId) {

        // Confirm or cancel clears the warning guard and reopens the picker so another file can be
        // chosen.
        SendIntentListener dialogListener = new SendIntentListener();

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();

        Dialog dialog = scnDialogUtils.commonCreateDialog(mContext,
                android.R.drawable.ic_dialog_alert, titleId, messageId,
                R.string.dialog_button_confirm, 0,
                true, dialogListener, null);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                mGuardWarnDialog = false;
                startImagePicker();
            }
        });

        return dialog;
    }

    /**
     * Dialog asking to update the application.
     *
     */
    private Dialog updateAplDialog(int errorSmessageId){

        // Update and later both use DialogUpdateAplOkClickListener, which tells them apart by the
        // button.
        return new ScnDialogUtils().commonCreateDialog(mContext,
                android.R.drawable.ic_dialog_alert,
                0,
                errorSmessageId,
                R.string.version_error_dialog_button_update,
                R.string.version_error_dialog_button_after,
                true,
                new DialogUpdateAplOkClickListener(),new DialogUpdateAplOkClickListener(),
                new ScnListenerUtils.CancelClickAppExitListener(mContext.getApplicationContext()));

    }

    /**
     * Listener for the application update dialog.
     */
    private class DialogUpdateAplOkClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // The later button keeps flag true and sends the exit broadcast. Update first runs the
            // SIM check, which on error shows an exit prompt and returns, and then uses the update
            // call's result to decide on exiting.
            boolean flag = true;
            if (DialogInterface.BUTTON_POSITIVE == which) {

                try {
                    NetworkStateUtils.getNwState(mContext, 3);
                } catch (NetworkStateException exception) {
                    // Acquired error abort.
                    int errorCode = exception.getErrorCode();

                    // Sim card confirmation.
                    if (errorCode == R.string.err_0118 || errorCode == R.string.err_0119) {
                        // Termination confirmation!
                        CommonDialogFragment dialogFragment = new CommonDialogFragment();
                        dialogFragment.show(getActivity().getSupportFragmentManager(), exception.getErrorCode(),
                                new ScnListenerUtils.OkClickAppExitListener(mContext), null
                                , R.string.dialog_button_ok, 0);
                        return;
                    }
                }

                // APL update
                flag = SCNCommonUtil.goGooglePlay(mContext,true);

            }
            if (flag) {
                // Send the application end broadcast.
                LocalBroadcastManager.getInstance(mContext)
                        .sendBroadcast(new Intent(
                                "jp.co.ixvano.action.APPLICATION_EXIT"));
            }
        }

    }

    /**
     *   Dialog behavior prescribed.
     */
    private class DialogMsgClickListener implements DialogInterface.OnClickListener {

        /**
         * mMode true finishes the app on click; mInit true returns the console to IDLE; without
         * mMode both guards are cleared.
         */
        private boolean mMode = false;
        private boolean mInit = false;

        public DialogMsgClickListener(boolean mode, boolean init) {
            mMode = mode;
            mInit = init;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (mInit) {
                updateConsole(ImageUseState.IDLE);
                mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
            }
            if (mMode) {
                finishActivity(true);
            } else {
                mGuardWarnDialog = false;
                mGuardErrorDialog = false;
            }
        }
    }

    /**
     * Switches to remote use mode.
     */
    private class DialogMsgClickToSwitchRemoteUseListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Switching mode unregisters mImageUseReceiver first, then the warning guard is
            // cleared.
            changeModeToRemoteUse();
            mGuardWarnDialog = false;
        }
    }

    /**
     *   Dialog behavior prescribed.
     */
    private class DialogMsgClickToListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Clears the warning guard and returns the console to IDLE.
            dialog.dismiss();
            mGuardWarnDialog = false;

            updateConsole(ImageUseState.IDLE);
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
        }
    }

    /**
     *   Dialog behavior prescribed.
     */
    private class SendIntentListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The picker reopens after the guard is cleared, so a new error can show.
            mGuardWarnDialog = false;
            startImagePicker();
        }
    }

    /**
     *   Dialog behavior prescribed.
     */
    private class NoMoveClickToListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only clears the guard; the state does not change.
            mGuardWarnDialog = false;
        }
    }

    /**
     * Notifies the unavailable state unlocked.
     */
    private class UnlockClickToListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Reports an unavailable but unlocked state to the host, then clears the guard.
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.UNAVILABLE, InterpreterPhoneMainActivity.LockState.UNLOCKED);
            mGuardWarnDialog = false;
        }
    }

    /**
     * Restarts the image use mode.
     */
    private class ResetClickToListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // Audio is reset to IDLE first, then the manager is disconnected and image use mode is
            // started again.
            if (mMainActivity.getCurrentAudioState() != InterpreterPhoneMainActivity.AudioState.IDLE) {
                mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
            }
            ImageUseFragment.this.endProcess();
            mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.IMAGE_USE);
            mGuardWarnDialog = false;
        }
    }

    /**
     * Ends the application.
     */
    private void finishActivity(boolean pressFlag) {

        // With false nothing happens; with true the exit broadcast goes out before the host
        // activity finishes.
        if (pressFlag) {
            // After sending the application end broadcast,
            // End the activity.
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
            mMainActivity.finish();
        }
    }

    /**
     * Passes a cancel to the click listener as the negative button.
     */
    private static class DialogCancelProxyListener  implements DialogInterface.OnCancelListener{

        /**
         * Lets a cancel reuse a click listener by passing BUTTON_NEGATIVE as the button.
         */
        final DialogInterface.OnClickListener mListener;

        DialogCancelProxyListener(DialogInterface.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            mListener.onClick(dialogInterface, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    /**
     * Ends the activity on click.
     */
    private class DialogErrFinClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Activity end request
            finishActivity(true);
        }
    }

    /**
     * Ends the activity on click.
     */
    private class DialogErrTopBackClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Activity end request
            finishActivity(true);
        }
    }

    /**
     * Listener of the version name dialog.
     */
    private class DialogUpdateVersionNameClickListener extends ScnListenerUtils.DialogUpdateVersionNameClickListner {
        public DialogUpdateVersionNameClickListener(Context ctx, int message_id) {
            // The qualified super call is needed because the parent class is an inner class of
            // ScnListenerUtils.
            new ScnListenerUtils().super(ctx, message_id);
        }

        @Override
        public void onClick(View v) {

            // The checkbox is saved on every click, before the button is checked.
            CheckBox checkBox = (CheckBox) mDialog.findViewById(R.id.confcheckbox);
            boolean check_box_flag = checkBox.isChecked();
            SharedPreferencesUtils.setVersionNameDialogCheck(mContext, check_box_flag);

            switch (v.getId()) {
                case R.id.confagree:
                    try {
                        // Only SIM errors stop the update and show a prompt; other network errors
                        // continue to the update call.
                        NetworkStateUtils.getNwState(mContext, 3);
                    } catch (NetworkStateException exception) {
                        // Acquired error abort.
                        int errorCode = exception.getErrorCode();

                        // Sim card confirmation.
                        if (errorCode == R.string.err_0118 || errorCode == R.string.err_0119) {
                            CommonDialogFragment dialogFragment = new CommonDialogFragment();
                            dialogFragment.show(getActivity().getSupportFragmentManager(), exception.getErrorCode(), null, null, R.string.dialog_button_ok, 0);
                            return;
                        }
                    }

                    // Start Google Play.
                    SCNCommonUtil.goGooglePlay(mContext,false);
                    break;
                case R.id.confcancel:
                    // Cancel returns the console to IDLE, the step the version result skipped by
                    // returning early.
                    updateConsole(ImageUseState.IDLE);
                    mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Keeps the image application selection dialog to dismiss it on pause.
     */
    static class ActionTargetSelectDialogCleaner {
        /**
         * Only the last dialog passed to setCurrentDialog is kept; a later one replaces it.
         */
        DialogFragment mCurrentDialog = null;

        void setCurrentDialog(DialogFragment dialog) {
            mCurrentDialog = dialog;
        }

        void dismissCurrentDialog() {
            if (mCurrentDialog != null && mCurrentDialog.getShowsDialog()) {
                LogUtils.d(FRAGMENT_NAME, "execute Dialog dismiss.");
                // Calls onDismiss directly with the fragment's dialog, and only while it shows as
                // a dialog.
                mCurrentDialog.onDismiss(mCurrentDialog.getDialog());
            }
        }
    }

    /**
     * Send Action Target.
     * Shows the dialog to select the image application.
     * @param resolveInfos
     * @param intent
     */
    public void sendActionTarget(List<ResolveInfo> resolveInfos, final Intent intent) {
        // The chooser gets the built intent and the app list; cancelling it clears
        // mSelectImageProcessing so the button works again.
        ImageSelectDialogFragment dialogFragment = new ImageSelectDialogFragment();
        dialogFragment.show(getFragmentManager(), intent, resolveInfos, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mSelectImageProcessing = false;
            }
        });
        mActionTargetSelectDialogCleaner.setCurrentDialog(dialogFragment);
    }

    public static void setStartGalleryFlag(boolean flag) {
        // Sets the static flag that onResume reads to reopen the picker.
        sStartGalleryFlag = flag;
    }

    /**
     * Maps each code to a dialog builder. Any other id returns the plain AlertDialog built at the
     * start.
     */
    @Override
    public Dialog createDialog(int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Hello Dialog World");
        Dialog dialog = builder.create();
        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        switch (id) {
            case R.string.err_0105:
            case R.string.err_0115:
            case R.string.err_0118:
            case R.string.err_0119:
            case R.string.err_0121:
            case R.string.err_0122:
            case R.string.err_0123:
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
            case R.string.err_0219:
            case R.string.err_0220:
                // Usage dialogs have no title; confirm returns the console to IDLE and clears both
                // guards.
                dialog = usageDialog(0, id, false);
                break;

            case R.string.err_0201:
            case R.string.err_0202:
            case R.string.err_0202_1:
            case R.string.err_0202_2:
            case R.string.err_0202_3:
            case R.string.err_0202_4:
            case R.string.err_0202_5:
            case R.string.err_0202_6:
            case R.string.err_0202_7:
            case R.string.err_0202_8:
            case R.string.err_0202_9:
            case R.string.err_0202_10:
            case R.string.err_0202_11:
            case R.string.err_0202_12:
            case R.string.err_0203:
            case R.string.err_0213:
            case R.string.err_0216:
            case R.string.err_0217:
            case R.string.err_3001:
            case R.string.err_3002:
            case R.string.err_3003:
            case R.string.err_3004:
            case R.string.err_3006:
            case R.string.err_3007:
            case R.string.err_3009:
            case R.string.err_3012:
            case R.string.err_3013:
            case R.string.err_5001:
            case R.string.err_5002:
            case R.string.err_5003:
            case R.string.err_5004:
            case R.string.err_5005:
            case R.string.err_5006:
            case R.string.err_5007:
            case R.string.err_5008:
            case R.string.err_5011:
            case R.string.err_5013:
            case R.string.err_9103:
            case R.string.err_9104:
            case R.string.err_9904:
            case R.string.err_9907:
            case R.string.err_9908:
            case R.string.err_9911:
            case R.string.err_9917:
                // Not cancelable, and confirm finishes the app.
                dialog = errorDialog(R.string.ttl_000004, id, false);
                break;

            case R.string.err_9914:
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
                // Cancelable, with the message also used as the title; a cancel finishes the app
                // as confirm does.
                dialog = errorDialog(id, id, true);
                break;

            case R.string.err_0215:
            case R.string.err_00000:
                // Both codes build the exit dialog from ScnDialogUtils.
                dialog = scnDialogUtils.aplExitErrorDialog(mContext, id);
                break;

            case R.string.err_0218:
                // Confirm finishes the app like errorDialog.
                dialog = errorTopBackDialog(R.string.ttl_000004, id);
                break;

            case R.string.err_9201:
                dialog = updateAplDialog(id);
                break;

            case R.string.err_9918:
                dialog = warningDialog(R.string.ttl_000004, id);
                break;

            case R.string.err_V31_13d_1:
            case R.string.err_v31_10d:
                dialog = selectImageFormatErrorDialog(R.string.ttl_000004, id);
                break;

            case 503:
                // 503 is shown with the err_0213 message.
                dialog = scnDialogUtils.aplExitErrorDialog(mContext, R.string.err_0213);
                break;

            case Constants.COMMON_ERR_9922:
                // No image selection application
                dialog = warningDialog(R.string.ttl_000004, R.string.err_9922);
                break;

            case R.string.dialog_message_http_error:
            case R.string.message_id_001:
            case R.string.message_id_002:
            case R.string.message_id_003:
            case R.string.message_id_004:
                dialog = warningDialog(R.string.ttl_000004, id);
                break;

            case R.string.telephone_translation_wifi_error:
                // Cancelable warning with no title that leaves the state unchanged.
                dialog = warningDialogNoMove(0, id);
                break;

            case R.string.warning_phone_translation:
                // Confirm or cancel switches to remote use mode.
                dialog = createWarningDialogNotRemoteLang(R.string.ttl_000004, id);
                break;

            default:
                break;
        }
        return dialog;
    }

    @Override
    public Dialog createDialog(int id, Bundle args) {
        // This overload returns null for every id.
        return null;
    }

    /**
     * Unify the common dialog specification.
     * Exit the Activity is set in the arguments.
     * @param titleId
     * @param messageId
     * @param isFinish
     * @return dialog
     */
    private Dialog usageDialog(int titleId, int messageId, boolean isFinish) {
        // Info icon, one OK button, not cancelable; isFinish decides whether confirm finishes the
        // app.
        return new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_info,
                titleId,
                messageId,
                R.string.dialog_button_ok,
                0,
                false,
                new DialogMsgClickListener(isFinish, true),
                null);
    }

    /**
     * Warning dialog for a language not supported by remote use.
     *
     */
    private Dialog createWarningDialogNotRemoteLang(int titleId, int resourceId) {
        // Joins the two messages with a blank line between them using the platform line separator.
        String message1 = getString(resourceId);
        String separate = System.getProperty("line.separator");
        String message2 = getString(R.string.warning_support_phone_translation_language);
        StringBuilder builde = new StringBuilder(message1);
        builde.append(separate).append(separate).append(message2);
        String message = builde.toString();

        DialogNotRemoteLangListener dialogListener = new DialogNotRemoteLangListener();

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();

        Dialog dialog = scnDialogUtils.commonCreateDialog(mContext,
                android.R.drawable.ic_dialog_alert, "", message,
                R.string.dialog_button_confirm, 0,
                true, dialogListener, null);

        // A cancel dismisses the dialog and switches to remote use mode, like confirm.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.REMOTE_USE);
            }
        });

        return dialog;
    }

    /* (Non Java Doc)
     * pressed back
     *
     */
    @Override
    public void onBackPressed() {

        // Disconnects the manager, then sends the exit broadcast and finishes the host activity.
        this.endProcess();
        this.finishActivity(true);
    }

    /**
     * Switches to remote use mode on click.
     */
    private class DialogNotRemoteLangListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Dismisses, then switches the host to remote use mode.
            dialog.dismiss();
            mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.REMOTE_USE);
        }
    }

    /**
     * Switches to remote use mode.
     */
    private void changeModeToRemoteUse() {
        LogUtils.d(FRAGMENT_NAME, "OnClickSwitchRemoteUse.changeModeToRemoteUse", "START");

        // The receiver is unregistered from LocalBroadcastManager before the mode change.
        LocalBroadcastManager.getInstance(mMainActivity).unregisterReceiver(mImageUseReceiver);
        mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.REMOTE_USE);

        LogUtils.d(FRAGMENT_NAME, "OnClickSwitchRemoteUse.changeModeToRemoteUse", "END");
    }
}
