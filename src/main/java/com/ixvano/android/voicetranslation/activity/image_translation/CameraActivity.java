/*
 * Runs the camera screen of the image translation flow. It opens the first back-facing camera on a
 * TextureView, keeps the preview rotated and scaled to the display, and turns either a shutter
 * press or a gallery pick into a path or content URI that it hands to ImageRecognitionActivity.
 * The permission checks in onCreate decide whether the surface listener is attached at once or
 * only after the explanation screen and the system prompt return. The shutter, tap-to-focus,
 * continuous-focus and picture callbacks share a set of focus flags. The camera is released in
 * onPause and reopened in onResume, while dialog flags survive that cycle.
 */
package com.ixvano.android.voicetranslation.activity.image_translation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore.Images;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.CompoundButton;

import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.AdjustAnalytics;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.PermissionActivity;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.image_translation.dialog.ImageSelectDialogFragment;
import com.ixvano.android.voicetranslation.activity.image_translation.dialog.ImageUseDialogFragment;
import com.ixvano.android.voicetranslation.activity.image_translation.event.OnDismissLanguageSelect;
import com.ixvano.android.voicetranslation.activity.image_translation.view.FocusMark;
import com.ixvano.android.voicetranslation.activity.image_translation.view.GridGuideView;
import com.ixvano.android.voicetranslation.activity.widget.LanguageSelectPopupWindow;
import com.ixvano.android.voicetranslation.bean.ImageUseLanguage;
import com.ixvano.android.voicetranslation.common.utils.CameraUtils;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.databinding.CameraMainActivityBinding;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Request code for the image picker. onActivityResult parses a picked image only when it gets
     * this code together with RESULT_OK and a non-null Intent.
     */
    public final static int REQUEST_PICK_IMAGE_FILE = 2000;
    private static final String TAG = "CameraActivity";
    /**
     * Bundle keys for the pending-permission flags. A recreated activity reads them to tell
     * whether the explanation screen or the system prompt is already up, so it does not launch a
     * second one.
     */
    private static final String SHOW_PERMISSION_REQUEST_STATUS = "CameraActivity.SHOW_PERMISSION_REQUEST_STATUS";
    private static final String SHOW_PERMISSION_EXPLAIN_STATUS = "CameraActivity.SHOW_PERMISSION_EXPLAIN_STATUS";
    private static final String SHOW_GRID_LINE_HORIZONTAL = "CameraActivity.SHOW_GRID_LINE_HORIZONTAL";
    /**
     * Bundle key for the chosen flash mode, so a recreated activity applies the same mode when the
     * camera reopens.
     */
    private static final String SHOW_FLUSH_MODE = "CameraActivity.SHOW_FLUSH_MODE";
    /**
     * Bundle key for the grid line direction, restored in onCreate only when permissions are
     * already granted.
     */
    private static final String GUIDE_LINE_STATUS = "CameraActivity.GUIDE_LINE_STATUS";
    private static final String SHOW_IMAGE_APP_STATUS = "CameraActivity.SHOW_IMAGE_APP_STATUS";
    /**
     * Number of pinch steps across the whole zoom range. The per-event step is getMaxZoom()
     * divided by this, with a floor of 1. For example, a max zoom of 200 gives a step of 4, and a
     * max zoom of 30 gives 0, which is raised to 1.
     */
    private static final int CAMERA_ZOOM_STEPS = 50;
    /**
     * MIME types accepted by mimeTypeCheck, looked up in the platform MimeTypeMap for the jpeg,
     * png, gif and bmp extensions. Only the first two entries are passed to the picker as
     * EXTRA_MIME_TYPES, so gif and bmp pass the check only when a picker returns them anyway.
     */
    private static final List<String> USABLE_MIME_TYPE = new ArrayList<String>() {
        {
            add(MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpeg"));
            add(MimeTypeMap.getSingleton().getMimeTypeFromExtension("png"));
            add(MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif"));
            add(MimeTypeMap.getSingleton().getMimeTypeFromExtension("bmp"));
        }
    };

    /**
     * Sensor-driven rotation watcher. It is enabled in onResume and disabled in onPause, so it
     * reacts only while the activity is in front.
     */
    private OrientationEventListener mOrientationListener;
    /**
     * Last display rotation seen, as a Surface rotation value 0 to 3 (0, 90, 180 and 270 degrees).
     * The orientation listener compares it with the new value to spot flips.
     */
    private int mRotation = 0;
    /**
     * True from the start of a capture until the picture is handed off or the save fails. While it
     * is set, taps, toggles, the header back arrow, the back key and further shutter presses do
     * nothing.
     */
    private boolean mInProgress = false;
    /**
     * True while a focus run is in flight, either a tap focus or a continuous-focus move. A
     * shutter press in this state only sets mAutoFocusWait.
     */
    private boolean mIsFocusChanging = false;
    /**
     * True once a focus run has finished. When it is false on a device with autofocus, the shutter
     * first focuses on the screen centre before capturing.
     */
    private boolean mIsFocused = false;
    /**
     * Index of the first back-facing camera found by checkCameraAccess, or -1 before that. It
     * feeds the rotation math for focus areas, the preview transform and the Exif orientation.
     */
    private int mDefaultCameraId = -1;

    /**
     * Static, but rebuilt in every onCreate with this instance's listeners. onTouch feeds each
     * preview touch to both detectors.
     */
    private static ScaleGestureDetector sScaleGesDetector = null;
    private static GestureDetector sGestureDetector = null;

    private GridGuideView mGridGuideView;
    /**
     * Grid direction sampled at capture time: 0 for horizontal lines and 1 for vertical lines. It
     * is sent on as the ImageHorizontal extra.
     */
    private int mGridHorizontal = 0;
    /**
     * Display rotation sampled just before takePicture. The picture callback turns it into the
     * ImageScreenRotation extra, and saveStillImage turns it into the Exif orientation.
     */
    private int mTakePictureRotation = 0;
    /**
     * Zoom amount added or removed per pinch event, computed each time the camera opens.
     */
    private int mZoomStepValue = 0;
    /**
     * Display metrics, filled lazily by configureButton. Tap focus reads their density to offset
     * the focus mark, so configureButton must have run before the first tap.
     */
    private DisplayMetrics mMetrics;
    /**
     * Double-popup guard for the error group in judgeShowDialog. Once it is true it also blocks
     * warnings, and OK on these error dialogs ends the app through finishActivity.
     */
    private boolean mGuardErrorDialog = false;
    /**
     * Double-popup guard for warning dialogs, cleared when a warning is acknowledged. While it is
     * true, showImageUseGuideDialog shows nothing.
     */
    private boolean mGuardWarnDialog = false;

    /**
     * 選択画像遷移時の二重タップガード用フラグ
     */
    private boolean mSelectImageProcessing = false;


    /**
     * Fragments kept so that onPause can dismiss them and showCameraPermissionErrorDialog can tell
     * whether one is already showing.
     */
    private CommonDialogFragment mCommonDialogFragment;
    private CommonDialogFragment mPermissionErrorDialogFragment;


    /**
     * Holds the last Dialog built by createAlertDialog, so judgeShowDialog can close it before
     * opening the next one.
     */
    static class DialogCleaner {
        Dialog mCurrentDialog = null;

        void setCurrentDialog(Dialog dialog) {
            mCurrentDialog = dialog;
        }

        /**
         * The reference is dropped only when the dialog was still showing. A dialog that was
         * already closed stays referenced until it is replaced.
         */
        void dismissCurrentDialog() {
            if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
                LogUtils.d(TAG, "execute Dialog dismiss.");
                mCurrentDialog.dismiss();
                mCurrentDialog = null;
            }
        }
    }

    /**
     * Created in onCreate, before any call to judgeShowDialog can reach it.
     */
    private DialogCleaner mDialogCleaner;
    /**
     * Set while the camera-access error is shown, or while it is deferred behind the guide dialog.
     * While it is set, onResume re-shows the error instead of unlocking orientation, and the guide
     * dialog stays hidden.
     */
    private boolean mShowCommonDialog = false;
    /**
     * Set while the permission-denied dialog is pending or showing. onResume re-shows that dialog,
     * and the access error defers to it.
     */
    private boolean mShowPermissionErrorDialog = false;
    /**
     * True while the system permission prompt is pending. It is saved across recreation so
     * onCreate does not open the explanation screen again.
     */
    private boolean mShowPermissionRequestDialog = false;
    /**
     * True while the permission explanation activity is open, with the same recreation role as the
     * prompt flag.
     */
    private boolean mShowPermissionExplain = false;
    /**
     * Overlay added over the whole content view that draws the focus circle in screen coordinates.
     * It is shown during focus runs and hidden when they end.
     */
    private FocusMark mFocusMark;
    /**
     * Set in showImageUseGuideDialog and left referenced after dismissal. The showing checks
     * therefore also test its Dialog.
     */
    private ImageUseDialogFragment mImageUseDialogFragment = null;
    /**
     * Kept so onResume can tell which unsupported-image dialog is up and log the matching screen
     * name.
     */
    private CommonDialogFragment mNotSupportFormatErrorDialogFragment = null;
    private CommonDialogFragment mNotSupportCloudErrorDialogFragment = null;
    /**
     * Set when the shutter is pressed while focus is moving. Whichever focus callback ends that
     * run then takes the picture.
     */
    private boolean mAutoFocusWait = false;
    /**
     * True after a tap focus completes. After that, onSurfaceTextureSizeChanged leaves the
     * tap-chosen focus in place instead of re-arming continuous focus.
     */
    private boolean mIsTaped = false;
    /**
     * Display centre computed in setAutoFocusMove. The continuous-focus mark is drawn there when a
     * move starts.
     */
    private float mCenterX = 0;
    private float mCenterY = 0;
    /**
     * True while a continuous-focus move that the move callback accepted is running, so only its
     * matching end event is handled.
     */
    private boolean mIsCaf = false;
    /**
     * 言語リスト内での選択位置
     */
    private int fromLangPos = 0;
    private int toLangPos = 0;
    /**
     * Default EventBus instance. The activity itself is subscribed from onCreate to onDestroy.
     * subscriptionCheck is subscribed only between onResume and onPause.
     */
    private EventBus eventBus;

    /**
     * SubscriptionCheck
     */
    private SubscriptionCheck subscriptionCheck;

    @SuppressLint("StaticFieldLeak")
    private static boolean isStartGalleryFlag = false;

    /**
     * One of the Camera.Parameters FLASH_MODE values. It is saved across recreation and applied
     * every time the camera opens.
     */
    private String mFlushMode = Camera.Parameters.FLASH_MODE_OFF;

    /**
     * Static, so the request reaches whichever instance resumes next.
     */
    public static void setStartGalleryFlag(boolean startGalleryFlag) {
        isStartGalleryFlag = startGalleryFlag;
    }

    private CameraMainActivityBinding binding;

    /**
     * ライフサイクル：onCreate.
     *
     * @param savedInstanceState 保存されたインスタンス
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CameraMainActivityBinding.inflate(getLayoutInflater());
        // Any change of display rotation cancels a running focus run and clears every focus and
        // capture flag. A capture that is waiting on focus therefore will not fire after the turn.
        mOrientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The listener returns -1 when the device lies flat, so no rotation is read then.
                if (orientation == -1) {
                    // フラットの時、orientationは-1となる
                    return;
                }
                int newRotation = getWindowManager().getDefaultDisplay().getRotation();
                if (newRotation != mRotation) {
                    if (mCamera != null) {
                        mCamera.cancelAutoFocus();
                        mIsFocused = false;
                        mIsFocusChanging = false;
                        mAutoFocusWait = false;
                        mInProgress = false;
                        mIsCaf = false;
                        mFocusMark.setVisibility(View.INVISIBLE);
                    }
                    // Only a 180-degree flip makes the sum even. For example, 0 to 2 gives 2 and 1
                    // to 3 gives 4, while 0 to 1 gives 1. On a flip the display orientation and
                    // scaling are reapplied with the current display size.
                    if ((mRotation + newRotation) % 2 == 0) {
                        // 上下逆になる時のみ対応。横向きに変更時はカメラ再開不要
                        Point point = new Point();
                        CameraActivity.this.getWindow().getWindowManager().getDefaultDisplay().getSize(point);
                        configureTransform(point.x, point.y);
                    }
                }
                // Stored even when nothing changed, so the next event compares against the latest
                // rotation.
                mRotation = newRotation;
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // A start event opens a focus run only when no capture, tap focus or earlier move is
            // active. The end event either marks focus as done or, when the shutter was pressed
            // during the move, takes the picture.
            mAutoFocusMoveListener = new Camera.AutoFocusMoveCallback() {
                @Override
                public void onAutoFocusMoving(boolean start, Camera camera) {
                    if (start) {
                        LogUtils.d(TAG, "onAutoFocusMoving start", "START");
                        if (mInProgress || mIsFocusChanging || mIsCaf) {
                            return;
                        }
                        mIsFocused = false;
                        mIsFocusChanging = true;
                        mAutoFocusWait = false;
                        mIsCaf = true;
                        // The mark is drawn at the centre stored by setAutoFocusMove, because
                        // continuous focus is aimed at the middle of the screen.
                        mFocusMark.setCirclePosition(binding.textureView, (int) mCenterX, (int) mCenterY);
                        mFocusMark.setVisibility(View.VISIBLE);
                        LogUtils.d(TAG, "onAutoFocusMoving start", "END");
                    } else {
                        LogUtils.d(TAG, "onAutoFocusMoving end", "START");
                        // End events are ignored unless a start was accepted. This keeps a
                        // tap-focus run from being closed by a continuous-focus end.
                        if (!mIsCaf) {
                            return;
                        }
                        mFocusMark.setVisibility(View.INVISIBLE);
                        // The shutter was pressed during this move. Clearing the move callback
                        // keeps later move events from touching the flags while the capture runs.
                        if (mAutoFocusWait) {
                            mCamera.autoFocus(null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                mCamera.setAutoFocusMoveCallback(null);
                            }
                            mInProgress = true;
                            mAutoFocusWait = false;
                            // Rotation and grid direction are sampled just before capture because
                            // the picture callback reads them later.
                            mTakePictureRotation = getWindowManager().getDefaultDisplay().getRotation();
                            mGridHorizontal = mGridGuideView.getLineDirection() == GridGuideView.GridLineDirection.horizontal ? 0 : 1;
                            mCamera.takePicture(mShutterListener, null, mPictureListener);
                        } else {
                            mIsCaf = false;
                            mIsFocused = true;
                            mIsFocusChanging = false;
                            LogUtils.d(TAG, "onAutoFocusMoving end", "END");
                        }
                    }
                }
            };
        }

        // 状態バーを非表示にし、フルスクリーンにする
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window flags and overlay feature are requested before setContentView, which the
        // platform requires for window features.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(binding.getRoot());

        binding.fromLang.setOnClickListener(CameraActivity.this::onFromLanguageClick);
        binding.toLang.setOnClickListener(CameraActivity.this::onToLanguageClick);
        binding.btnShutter.setOnClickListener(v -> onShutterClick());
        binding.btnAlbum.setOnClickListener(v -> onSelectImageClick());
        binding.btnGuide.setOnCheckedChangeListener(CameraActivity.this::onGuideChange);
        binding.btnFlush.setOnCheckedChangeListener(CameraActivity.this::onFlushChange);

        // 音量ボタンで調整する音量ストリームをセットする
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // EventBusのインスタンスを取得する
        eventBus = EventBus.getDefault();
        // Subscribe登録する
        eventBus.register(this);
        //SubscriptionCheck インスタンス取得
        subscriptionCheck = new SubscriptionCheck(this);

        Resources res = getResources();
        binding.getRoot().setBackgroundColor(res.getColor(R.color.step4_color16));

        mDialogCleaner = new DialogCleaner();

        // The header back arrow is ignored while a capture is running, so the camera is not torn
        // down in the middle of it.
        findViewById(R.id.header_a_back).setOnClickListener(view -> {
            if (mInProgress) {
                return;
            }
            finish();
        });
        // The title text is set only when the screen starts in portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            AppCompatTextView titleView = findViewById(R.id.header_a_title);
            titleView.setText(R.string.translation_title_image_use);
        }

        // The stored pair packs the source language in the low byte and the target in the next
        // byte. For example, 0x0302 gives from 2 and to 3. The picture callback reads the same
        // layout.
        int languageParam = SharedPreferencesUtils.getImageSelectLanguage(this);
        int fromLang = languageParam & 0xFF;
        int toLang = (languageParam >> 8) & 0xFF;
        binding.fromLangText.setAutoText(ImageUtil.getSelectLanguageText(getApplicationContext(), fromLang));
        binding.toLangText.setAutoText(ImageUtil.getSelectLanguageText(getApplicationContext(), toLang));
        fromLangPos = ImageUtil.getSelectLanguagePosition(getApplicationContext(), fromLang);
        toLangPos = ImageUtil.getSelectLanguagePosition(getApplicationContext(), toLang);

        // The grid view goes into its own container. The focus mark is added over the whole
        // content so its circle can be placed using raw screen coordinates.
        mGridGuideView = new GridGuideView(this);
        binding.gridContainer.addView(mGridGuideView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mFocusMark = new FocusMark(this);
        addContentView(mFocusMark, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFocusMark.setVisibility(View.INVISIBLE);
        // The detectors are built after the views exist because their listeners use the camera,
        // the focus mark and the texture view.
        sScaleGesDetector = new ScaleGestureDetector(this, mOnScaleGestureListener);
        sGestureDetector = new GestureDetector(this, gestureListener);
        binding.textureView.setOnTouchListener(this);

        // On a fresh start with any camera permission missing on API 23+, the explanation screen
        // is opened and setup returns before the surface listener is attached. The camera then
        // opens only after onActivityResult or onRequestPermissionsResult.
        if (savedInstanceState == null) {
            // 初回起動
            List<String> permissions = PermissionUtils.cameraCheckPermission(getApplicationContext());
            if (permissions.size() > 0 && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                mShowPermissionExplain = true;
                // カメラの権限がない場合、権限説明画面を表示する
                Intent permissionIntent = new Intent(this, PermissionActivity.class);
                permissionIntent.putExtra("checkpoint", Constants.CAMERA_FROM_PERMISSION_EXPLAIN);
                startActivityForResult(permissionIntent, Constants.CAMERA_FROM_PERMISSION_EXPLAIN);
                return;
            }
        } else {
            // On recreation with permissions still missing, a new explanation screen starts only
            // when neither a screen nor a prompt is pending. Setup stops either way.
            mShowPermissionRequestDialog = savedInstanceState.getBoolean(SHOW_PERMISSION_REQUEST_STATUS);
            mShowPermissionExplain = savedInstanceState.getBoolean(SHOW_PERMISSION_EXPLAIN_STATUS);
            mFlushMode = savedInstanceState.getString(SHOW_FLUSH_MODE);
            List<String> permissions = PermissionUtils.cameraCheckPermission(getApplication().getApplicationContext());
            if (permissions.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!mShowPermissionRequestDialog && !mShowPermissionExplain) {
                    mShowPermissionExplain = true;
                    Intent permissionIntent = new Intent(this, PermissionActivity.class);
                    permissionIntent.putExtra("checkpoint", Constants.CAMERA_FROM_PERMISSION_EXPLAIN);
                    startActivityForResult(permissionIntent, Constants.CAMERA_FROM_PERMISSION_EXPLAIN);
                }
                return;
            } else {
                // With permissions granted, the saved grid direction is restored and the guide
                // toggle mirrors it, where checked means vertical lines.
                GridGuideView.GridLineDirection lineDirection = (GridGuideView.GridLineDirection) savedInstanceState.getSerializable(GUIDE_LINE_STATUS);
                mGridGuideView.setLineDirection(lineDirection);
                binding.btnGuide.setChecked(lineDirection == GridGuideView.GridLineDirection.vertical);
            }
        }

        // Needs the camera feature and a back-facing camera, and checkCameraAccess records that
        // camera's index. The listener is attached only once. If the texture is already available,
        // onResume opens the camera by calling the listener directly.
        if (!checkCameraAccess(this)) {
            showCameraAccessErrDialog();
        } else {
            if (binding.textureView.getSurfaceTextureListener() == null) {
                binding.textureView.setSurfaceTextureListener(mSurfaceTextureListener);
            }
            configureButton();
            // No permission step is pending any more, so both flags are cleared.
            mShowPermissionRequestDialog = false;
            mShowPermissionExplain = false;
        }
    }

    /**
     * ライフサイクル：onResume.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onResume() {
        super.onResume();
        // Returns before any camera work while the phone-call helper asks for off-hook handling,
        // so the camera stays closed.
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }
        // SubscriptionCheckをEventBusのサブスクライバーに追加する
        eventBus.register(subscriptionCheck);
        // A surface that is still available after a pause does not report availability again. The
        // camera released in onPause is therefore reopened here by calling the listener directly.
        // This runs only once the permission checks have attached the listener.
        if (binding.textureView.isAvailable()) {
            if (binding.textureView.getSurfaceTextureListener() != null) {
                mSurfaceTextureListener.onSurfaceTextureAvailable(binding.textureView.getSurfaceTexture(),
                        binding.textureView.getWidth(), binding.textureView.getHeight());
            }
        }

        // Cancels a focus run left over from before the pause, then clears every focus flag and
        // the picker double-tap guard so the screen starts fresh.
        if (mCamera != null && mIsFocusChanging) {
            mCamera.cancelAutoFocus();
        }
        mIsFocused = false;
        mIsFocusChanging = false;
        mAutoFocusWait = false;
        mIsTaped = false;
        mIsCaf = false;
        this.mSelectImageProcessing = false;
        binding.btnShutter.setEnabled(true);
        mOrientationListener.enable();
        // Pending dialogs from before the pause are shown again. Only when none is pending is the
        // orientation unlocked to follow the sensor, undoing the lock set by the shutter.
        if (mShowPermissionErrorDialog) {
            // 権限付与が拒否された場合
            showCameraPermissionErrorDialog();
        } else {
            if (mShowCommonDialog) {
                showCameraAccessErrDialog();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            }
        }
        // Restarting the preview and continuous focus can throw on an unusable camera. The
        // exception is ignored and the screen stays as it is.
        try {
            if (mCamera != null) {
                mCamera.startPreview();
                setAutoFocusMove(mAutoFocusMoveListener);
            }
        } catch (Exception e) {
            // 例外発生時は何もしない
        }
        // Cleared after the preview restarts, so input is accepted again.
        mInProgress = false;
        // Cleared before use, so a later resume does not open the picker again.
        if (isStartGalleryFlag) {
            isStartGalleryFlag = false;
            selectImageApp();
        }

        // 解析 非対応画像ファイル選択エラー画面 アクティビティ計測
        if (isNotSupportFormatErrorDialogShowing()) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                    trackActivity("非対応画像ファイル選択エラー画面");
        }
        // 解析 クラウド上の写真アクセスエラー画面 アクティビティ計測
        else if (isNotSupportCloudErrorDialogShowing()) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                    trackActivity("クラウド上の写真アクセス時のエラー画面");
        }
        // 解析 初回ガイド表示中以外は撮影画面を計測
        else if (!isImageUseGuideShowing()) {
            sendTrackActivity();
        }
    }

    /**
     * ライフサイクル：onPause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // SubscriptionCheckをEventBusのサブスクライバーから削除する
        eventBus.unregister(subscriptionCheck);
        mOrientationListener.disable();
        // Dismissing the fragments leaves mShowCommonDialog and mShowPermissionErrorDialog set, so
        // onResume puts the same dialog back.
        dismissAccessDialogs();
        // Called directly to release the camera while paused, so another app can use it. The
        // returned flag is ignored here.
        mSurfaceTextureListener.onSurfaceTextureDestroyed(binding.textureView.getSurfaceTexture());
    }

    /**
     * ライフサイクル：onDestroy.
     */
    @Override
    protected void onDestroy() {
        // Subscribe登録を解除する
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The permission flags, flash mode and grid direction are all read back in onCreate.
        outState.putBoolean(SHOW_PERMISSION_REQUEST_STATUS, mShowPermissionRequestDialog);
        outState.putBoolean(SHOW_PERMISSION_EXPLAIN_STATUS, mShowPermissionExplain);
        outState.putString(SHOW_FLUSH_MODE, mFlushMode);
        outState.putSerializable(GUIDE_LINE_STATUS, mGridGuideView.getLineDirection());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.d(TAG, "onBackPressed", "START");
        // Releases the camera with the same sequence as onSurfaceTextureDestroyed, so the device
        // is not held while the activity finishes.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        LogUtils.d(TAG, "onBackPressed", "END");
    }

    /**
     * 戻るボタン押下を制御.
     *
     * @param keyCode ボタン情報
     * @param event   イベント情報
     * @return 処理結果
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys move STREAM_MUSIC by one step and show the system volume UI. The event
        // is consumed. A missing AudioManager falls through to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                if (amanager == null) {
                    break;
                }
                int streamType = AudioManager.STREAM_MUSIC;
                int volume = amanager.getStreamVolume(streamType);
                switch (keyCode) {
                    case KeyEvent.KEYCODE_VOLUME_UP:
                        volume++;
                        break;
                    case KeyEvent.KEYCODE_VOLUME_DOWN:
                        volume--;
                        break;
                    default:
                        break;
                }
                amanager.setStreamVolume(streamType, volume, AudioManager.FLAG_SHOW_UI);
                return true;
            }
            // During a capture the back key returns unhandled and skips the superclass, so the
            // activity's own back handling is not reached.
            case KeyEvent.KEYCODE_BACK:
                // BACKボタンイベントを無効化する
                if (mInProgress) {
                    return false;
                } else {
                    break;
                }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every touch goes to both detectors: pinch drives zoom and a confirmed single tap drives
        // focus. Returning true keeps the rest of each gesture coming here.
        sScaleGesDetector.onTouchEvent(event);
        sGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three kinds of result: the explanation screen accepted, the explanation screen
        // cancelled, and a picked image. Other request codes and a cancelled picker do nothing.
        if (requestCode == Constants.CAMERA_FROM_PERMISSION_EXPLAIN && resultCode == RESULT_OK) {
            // 表示権限の取得が許可された場合
            mShowPermissionExplain = false;
            // カメラの権限がない場合は権限を要求する
            ArrayList<String> permissions = PermissionUtils.cameraCheckPermission(getApplication().getApplicationContext());
            // If permissions are still missing, the system prompt is requested and its answer
            // arrives in onRequestPermissionsResult. The flag keeps a recreated activity from
            // reopening the explanation screen meanwhile.
            if (permissions.size() > 0) {
                //権限の取得を求める
                mShowPermissionRequestDialog = true;
                PermissionUtils.requestPermissions(this, permissions, 0);
            } else {
                // カメラの初期化処理
                if (!checkCameraAccess(this)) {
                    showCameraAccessErrDialog();
                } else {
                    if (binding.textureView.getSurfaceTextureListener() == null) {
                        binding.textureView.setSurfaceTextureListener(mSurfaceTextureListener);
                    }
                }
            }
        } else if (requestCode == Constants.CAMERA_FROM_PERMISSION_EXPLAIN && resultCode == RESULT_CANCELED) {
            // 表示権限の取得が拒否された場合
            mShowPermissionExplain = false;
            List<String> permissions = PermissionUtils.cameraCheckPermission(getApplicationContext());
            // Cancelling with permissions still missing on API 23+ ends the screen. If the
            // permissions turn out to be present, camera setup continues as if the screen had been
            // accepted.
            if (permissions.size() > 0 && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                // 権限がない状態且つVersionCheckが通った場合(カメラ権限が下記の状態)
                // 1. マニフェスト上で「使用する」
                // 2. 実行時「許可しない」で権限なし
                finish();
            } else {
                // カメラの初期化処理
                if (!checkCameraAccess(this)) {
                    showCameraAccessErrDialog();
                } else {
                    if (binding.textureView.getSurfaceTextureListener() == null) {
                        binding.textureView.setSurfaceTextureListener(mSurfaceTextureListener);
                    }
                }
            }
        } else if (requestCode == REQUEST_PICK_IMAGE_FILE && resultCode == RESULT_OK
                && data != null) {
            // 画像ピッカーからの結果
            String selectFilePath = null;
            // Resolves the picked URI into selectFilePath, which ends up as either a file path or
            // a MediaStore content URI string. An IllegalArgumentException from any resolver query
            // shows the unreadable-image warning and stops.
            Uri uri = data.getData();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(getApplicationContext(), uri)) {
                // Android OSのバージョンが4.4以上かつDocumentProviderのURIの場合、
                // URI の変換を行う
                String documentID = DocumentsContract.getDocumentId(uri);
                // Document ids have the form "type:rest", and only the part after the last ':' is
                // kept. For example, "image:42" gives "42" and "primary:Pictures/a.jpg" gives
                // "Pictures/a.jpg". The digit pattern also matches an empty id.
                String[] tmpID = documentID.split(":");
                String id = tmpID[tmpID.length - 1];
                // IDの数字chackの正規表現
                Matcher matchID = (Pattern.compile("^[0-9]*$")).matcher(id);

                // Android OSのバージョンが10以上の場合の処理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On API 29+ a non-numeric id is matched by file name. Its last '/' segment,
                    // for example "a.jpg", is compared with DISPLAY_NAME of every external image.
                    // The first equal name becomes a MediaStore images URI built from that row's
                    // _ID.
                    if (!matchID.find()) {
                        // IDの数字chack(IDが数字以外を含む場合の処理)
                        String[] paths = id.split("/");
                        // 最後のファイル名まで取得
                        String clouldDocumentIDTail = paths[paths.length - 1];
                        try {
                            Cursor idTail = getContentResolver().query(Images.Media.EXTERNAL_CONTENT_URI,
                                    new String[]{Images.Media._ID, Images.Media.DISPLAY_NAME},
                                    null, null, null);
                            // IDとファイル名の取得
                            int columnIDTail = idTail.getColumnIndexOrThrow(Images.Media._ID);
                            int displayName = idTail.getColumnIndexOrThrow(Images.Media.DISPLAY_NAME);
                            // The loop stops at the first equal name, so two images with the same
                            // name resolve to whichever row the cursor returns first. No match
                            // leaves the path null.
                            while (idTail.moveToNext()) {
                                String tmpDocumentId = idTail.getString(columnIDTail); // IDを取得
                                // ファイル名が一致した場合の処理
                                if (idTail.getString(displayName).equals(clouldDocumentIDTail)) {
                                    selectFilePath = Uri.withAppendedPath(Images.Media.EXTERNAL_CONTENT_URI, tmpDocumentId).toString();
                                    break;
                                }
                            }
                            idTail.close();
                        } catch (IllegalArgumentException ex) {
                            judgeShowDialog(R.string.v8_12d_1);
                            return;
                        }
                    } else {
                        // IDの数字chack(IDが数字のみの場合の処理)
                        if (uri.getAuthority().equals("com.android.providers.downloads.documents")) {
                            // ダウンロードアプリから選択
                            selectFilePath = uri.toString();
                        } else {
                            Uri contentUriImages = Images.Media.EXTERNAL_CONTENT_URI;
                            String[] projection = {
                                    Images.Media._ID
                            };
                            String selectionImages = Images.Media._ID + "=?";
                            String[] selectionArgsImages = {
                                    id
                            };
                            try {
                                Cursor cursorImages = getContentResolver().query(contentUriImages, projection, selectionImages, selectionArgsImages, null);
                                if (cursorImages != null && cursorImages.getCount() > 0 && cursorImages.moveToFirst()) {
                                    int columnIDImage = cursorImages.getColumnIndexOrThrow(projection[0]);
                                    String tmpDocumentID = cursorImages.getString(columnIDImage);
                                    selectFilePath = Uri.withAppendedPath(Images.Media.EXTERNAL_CONTENT_URI, tmpDocumentID).toString();
                                }
                                if (cursorImages != null) {
                                    cursorImages.close();
                                }
                            } catch (IllegalArgumentException ex) {
                                judgeShowDialog(R.string.v8_12d_1);
                                return;
                            }
                        }
                    }
                } else {
                    //  Android OSのバージョンが10未満の場合の処理
                    // DocumentsContract.getDocumentId で取得したIDとImages.Media._IDが同じか判別
                    if (matchID.find()) {
                        // 内部ストレージ画像選択
                        Uri contentUriImages = Images.Media.EXTERNAL_CONTENT_URI;
                        String[] projection = {
                                Images.Media.DATA
                        };
                        String selectionImages = Images.Media._ID + "=?";
                        String[] selectionArgsImages = {
                                id
                        };
                        if (uri.getAuthority().equals("com.android.providers.downloads.documents")) {
                            // ダウンロードアプリから選択
                            selectFilePath = uri.toString();
                        }
                        try {
                            Cursor cursorImages = getContentResolver().query(contentUriImages, projection, selectionImages, selectionArgsImages, null);
                            if (cursorImages != null) {
                                if (cursorImages.getCount() > 0) {
                                    if (cursorImages.moveToFirst()) {
                                        // Index 0 is the only projected column, DATA.
                                        int columnDataImages = 0;
                                        selectFilePath = cursorImages.getString(columnDataImages);
                                    }
                                }
                                if (cursorImages != null) {
                                    cursorImages.close();
                                }
                            }
                        } catch (IllegalArgumentException ex) {
                            judgeShowDialog(R.string.v8_12d_1);
                            return;
                        }
                    } else if (!tmpID[0].equals("primary")) {
                        // 外部ストレージ画像選択
                        try {
                            Cursor cursorImages = getContentResolver().query(Images.Media.EXTERNAL_CONTENT_URI,
                                    new String[]{Images.Media.DATA}, null, null, null);
                            int shortestLength = 0;
                            while (cursorImages.moveToNext()) {
                                String path = cursorImages.getString(0);
                                // 内部ストレージ上のパス、またはIDを含まないパスは対象外
                                boolean skip = path.contains(Environment.getExternalStorageDirectory().toString());
                                if (!skip && !path.contains("/" + id)) {
                                    skip = true;
                                }
                                if (skip) {
                                    continue;
                                }
                                // An id with a directory part stops at the first hit. A bare file
                                // name keeps the shortest matching path, with 0 meaning none
                                // chosen yet. For example, "/storage/sd/a.jpg" (17 characters)
                                // beats "/storage/sd/old/a.jpg" (21) whatever the cursor order.
                                if (id.split("/").length != 1) {
                                    selectFilePath = path;
                                    break;
                                }
                                // ファイル名のみの場合は最も短いパスを採用する
                                int length = path.length();
                                if (length >= shortestLength && shortestLength != 0) {
                                    continue;
                                }
                                selectFilePath = path;
                                shortestLength = length;
                            }
                            cursorImages.close();
                        } catch (IllegalArgumentException ex) {
                            judgeShowDialog(R.string.v8_12d_1);
                            return;
                        }
                    } else {
                        // 内部ストレージ ファイルマネージャーからの画像選択処理
                        selectFilePath = Environment.getExternalStorageDirectory() + "/" + id;
                    }
                }
            } else if (uri.getScheme().equals("content")) {
                // contentスキームのURIの場合
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On API 29+ a plain content URI is queried for its _ID, and a MediaStore
                    // images URI is rebuilt from it. An empty or null cursor leaves the path null.
                    String[] projection = {
                            Images.Media._ID
                    };
                    try {
                        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                if (cursor.moveToFirst()) {
                                    int columnID = cursor.getColumnIndexOrThrow(projection[0]);
                                    String tmpDocumentID = cursor.getString(columnID);
                                    selectFilePath = Uri.withAppendedPath(Images.Media.EXTERNAL_CONTENT_URI, tmpDocumentID).toString();
                                }
                            }
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (IllegalArgumentException ex) {
                        judgeShowDialog(R.string.v8_12d_1);
                        return;
                    }
                } else {
                    // Below API 29 a plain content URI is queried for its DATA column, which gives
                    // a file path directly.
                    String[] projection = {
                            Images.Media.DATA
                    };
                    try {
                        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                if (cursor.moveToFirst()) {
                                    selectFilePath = cursor.getString(cursor.getColumnIndex(projection[0]));
                                }
                            }
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (IllegalArgumentException ex) {
                        judgeShowDialog(R.string.v8_12d_1);
                        return;
                    }
                }
            } else if (uri.getScheme().equals("file")) {
                // ファイルマネージャーから選択
                // SelectFile=絶対パス
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // File URIs are refused on API 29+ with the unreadable-image warning. Earlier
                    // versions use the URI's path unchanged.
                    judgeShowDialog(R.string.v8_12d_1);
                    return;
                }
                selectFilePath = uri.getPath();
            }

            // Hands off only a resolved path whose type is in USABLE_MIME_TYPE, sending NEW_TASK
            // and the gallery flag with it. A null path gets the unreadable-image warning. A
            // resolved but unsupported file gets a format error, with its own message for one
            // manufacturer value.
            if (selectFilePath != null && mimeTypeCheck(selectFilePath)) {
                // 画像選択後に画像翻訳画面に遷移
                Intent intent = new Intent(this, ImageRecognitionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SelectFile", selectFilePath);
                intent.putExtra("StartGalleryFlagTag", true);
                startActivity(intent);
            } else if (selectFilePath == null) {
                // 画像のパスが取得できなかった場合
                judgeShowDialog(R.string.v8_12d_1);
            } else if ("HUAWEI".equals(Build.MANUFACTURER)) {
                // HUAWEI端末で対応外の画像が選択された場合
                unsupportedImageDialog(R.string.err_V31_13d_1);
            } else {
                // 対応外の形式の画像が選択された場合
                unsupportedImageDialog(R.string.err_v31_10d);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A single denial fails the whole request, while an empty result array counts as granted.
        boolean isPermissionOK = true;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                isPermissionOK = false;
                break;
            }
        }
        // The prompt has answered, so it is no longer pending.
        mShowPermissionRequestDialog = false;
        // 権限許可状態で処理の続行
        if (!isPermissionOK) {
            // 権限が拒否された場合、ガイドを閉じてプレビューを停止し、エラーダイアログを表示する
            if (isImageUseGuideShowing()) {
                mImageUseDialogFragment.dismiss();
                mImageUseDialogFragment = null;
            }
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera = null;
            }
            showCameraPermissionErrorDialog();
        } else {
            // カメラの初期化処理
            if (!checkCameraAccess(this)) {
                showCameraAccessErrDialog();
            } else {
                // On grant the camera is opened immediately, because an already available surface
                // would not call the listener again.
                if (binding.textureView.getSurfaceTextureListener() == null) {
                    binding.textureView.setSurfaceTextureListener(mSurfaceTextureListener);
                }
                mSurfaceTextureListener.onSurfaceTextureAvailable(binding.textureView.getSurfaceTexture(),
                        binding.textureView.getWidth(), binding.textureView.getHeight());
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    protected void onFromLanguageClick(View v) {
        // Opens the language popup with the current source highlighted. Position 0 is special:
        // after any change, one of the two sides sits at position 0.
        LanguageSelectPopupWindow.LanguageListAdapter adapter = new LanguageSelectPopupWindow.LanguageListAdapter(this,
                ImageUtil.createImageUseLanguageList(getApplicationContext()), fromLangPos);
        LanguageSelectPopupWindow.OnLanguageSelectListener listener = new LanguageSelectPopupWindow.OnLanguageSelectListener() {
            @Override
            public void onSelect(ImageUseLanguage language, int selectPosition) {
                if (selectPosition == fromLangPos) {
                    // Same position is ignored.
                } else {
                    // Choosing position 0 as the source moves the old source into the target. For
                    // example, from 3 and to 5 becomes from 0 and to 3. Either branch writes the
                    // pair back in the packed byte layout.
                    if (selectPosition == 0) {
                        toLangPos = fromLangPos;
                        int toLanguageId = ImageUtil.getSelectLanguageParam(toLangPos);
                        binding.toLangText.setAutoText(
                                ImageUtil.getSelectLanguageText(getApplicationContext(), toLanguageId));
                        fromLangPos = selectPosition;
                        binding.fromLangText.setAutoText(language.getTextUpper());
                        int languageParam = ImageUtil.generatePairLanguagePreferenceValue(language.getParam(), toLanguageId);
                        SharedPreferencesUtils.setImageSelectLanguage(getApplicationContext(), languageParam);
                    } else {
                        // Choosing any other source resets the target to position 0, and 0 is also
                        // stored as the target value.
                        fromLangPos = selectPosition;
                        binding.fromLangText.setAutoText(language.getTextUpper());
                        toLangPos = 0;
                        binding.toLangText.setAutoText(
                                ImageUtil.getSelectLanguageText(getApplicationContext(), 0));
                        int languageParam = ImageUtil.generatePairLanguagePreferenceValue(language.getParam(), 0);
                        SharedPreferencesUtils.setImageSelectLanguage(getApplicationContext(), languageParam);
                    }
                }
            }
        };

        // Highlights the pressed box. onLanguageSelectDismissEvent clears the highlight when the
        // popup posts its dismiss event.
        binding.fromLang.setBackgroundResource(R.drawable.shape_translate_pulldown_selected_background);
        LanguageSelectPopupWindow popup = new LanguageSelectPopupWindow(adapter, listener);
        popup.show(this, binding.fromLangText, true);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    protected void onToLanguageClick(View v) {
        // Mirror of the source popup, opened with the current target highlighted.
        LanguageSelectPopupWindow.LanguageListAdapter adapter = new LanguageSelectPopupWindow.LanguageListAdapter(this,
                ImageUtil.createImageUseLanguageList(getApplicationContext()),
                toLangPos);
        LanguageSelectPopupWindow.OnLanguageSelectListener listener = new LanguageSelectPopupWindow.OnLanguageSelectListener() {
            @Override
            public void onSelect(ImageUseLanguage language, int selectPosition) {
                if (selectPosition == toLangPos) {
                    // Same position is ignored.
                } else {
                    // Choosing position 0 as the target moves the old target into the source. Any
                    // other target resets the source to position 0 and stores 0 as the source
                    // value.
                    if (selectPosition == 0) {
                        fromLangPos = toLangPos;
                        int fromLanguageId = ImageUtil.getSelectLanguageParam(fromLangPos);
                        binding.fromLangText.setAutoText(
                                ImageUtil.getSelectLanguageText(getApplicationContext(), fromLanguageId));
                        toLangPos = selectPosition;
                        binding.toLangText.setAutoText(language.getTextUpper());
                        int languageParam = ImageUtil.generatePairLanguagePreferenceValue(fromLanguageId, language.getParam());
                        SharedPreferencesUtils.setImageSelectLanguage(getApplicationContext(), languageParam);
                    } else {
                        toLangPos = selectPosition;
                        binding.toLangText.setAutoText(language.getTextUpper());
                        fromLangPos = 0;
                        binding.fromLangText.setAutoText(
                                ImageUtil.getSelectLanguageText(getApplicationContext(), 0));
                        int languageParam = ImageUtil.generatePairLanguagePreferenceValue(0, language.getParam());
                        SharedPreferencesUtils.setImageSelectLanguage(getApplicationContext(), languageParam);
                    }
                }
            }
        };

        binding.toLang.setBackgroundResource(R.drawable.shape_translate_pulldown_selected_background);
        LanguageSelectPopupWindow popup = new LanguageSelectPopupWindow(adapter, listener);
        popup.show(this, binding.toLangText, false);
    }

    /**
     * 翻訳言語セレクトボックスの状態変更の際に発行されるイベント
     *
     * @param event dismiss
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLanguageSelectDismissEvent(OnDismissLanguageSelect event) {
        // Clears both highlights whichever popup closed. POSTING runs the handler on the thread
        // that posted the event.
        binding.toLang.setBackgroundColor(Color.TRANSPARENT);
        binding.fromLang.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * シャッターボタン押下時の処理.
     */
    protected void onShutterClick() {
        // Storage is checked first, so a full device gets the shutter warning and the button stays
        // enabled.
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            judgeShowDialog(R.string.err_msg_insufficient_storage_camera_shutter);
            return;
        }
        // Disabled before the other guards. onResume, the camera-open callback and a failed save
        // enable it again.
        binding.btnShutter.setEnabled(false);
        if (mInProgress) {
            // 処理中の場合（画像解析中）は無視する
            return;
        }
        if (mCamera == null) {
            return;
        }
        if (isImageUseGuideShowing()) {
            return;
        }
        mInProgress = true;
        // Locks the screen to its current physical orientation, so turning the device during focus
        // and capture does not reorient it. Angles other than the four multiples of 90 leave the
        // requested orientation unchanged.
        int currentDeviceRotation = getWindowManager().getDefaultDisplay().getRotation();
        int angle = CameraUtils.getDeviceRotation(this, currentDeviceRotation);
        switch (angle) {
            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 90:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 180:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            case 270:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            default:
                break;
        }
        // There are three paths. If focus is running, only the wait flag is set. If the device has
        // autofocus but has not focused, the centre is focused and mAutoFocusListener captures.
        // Otherwise the picture is taken at once.
        if (mIsFocusChanging) {
            if (!mAutoFocusWait) {
                mAutoFocusWait = true;
            }
            // AutoFocus動作中に撮影ボタンを押した場合は、フォーカスモード切替完了（AutoFocus完了）まで待たせる
            return;
        } else if (!mIsFocused && CameraUtils.hasFeatureAutoFocus(this)) {
            // オートフォーカス可能な端末で一度もフォーカスしていない場合、画面の中央に対してAutoFocusする
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            RectF rect = new RectF(0, 0, size.x, size.y);
            float centerX = rect.centerX();
            float centerY = rect.centerY();
            mFocusMark.setCirclePosition(binding.textureView, centerX, centerY);
            mFocusMark.setVisibility(View.VISIBLE);
            setFocusAreas((int) centerX, (int) centerY);
            setAutoFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            autoFocus(mAutoFocusListener);
        } else {
            // オートフォーカス不可の端末 または AutoFocus完了済みの場合
            mTakePictureRotation = getWindowManager().getDefaultDisplay().getRotation();
            mGridHorizontal = mGridGuideView.getLineDirection() == GridGuideView.GridLineDirection.horizontal ? 0 : 1;
            mCamera.takePicture(mShutterListener, null, mPictureListener);
        }
    }

    /**
     * 画像選択ボタン押下時の処理.
     */
    protected void onSelectImageClick() {
        // Checks run in order: storage, then network, then the double-tap guard. The guard is
        // cleared by onResume, by cancelling the chooser, and when no picker app exists.
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            judgeShowDialog(R.string.err_msg_insufficient_storage_camera_album);
            return;
        }
        try {
            // Only the two listed network error codes block the picker. Any other error code from
            // the check is ignored.
            NetworkStateUtils.getNwState(getApplicationContext(), 3);
        } catch (NetworkStateException ex) {
            switch (ex.getErrorCode()) {
                case R.string.err_0118:
                case R.string.err_0119:
                    judgeShowDialog(ex.getErrorCode());
                    return;
                default:
                    break;
            }
        }
        if (mSelectImageProcessing) {
            return;
        }
        mSelectImageProcessing = true;
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent(
                "うつして翻訳", "画像選択");
        selectImageApp();
    }

    /**
     * @param btn View
     * @param b   boolean
     */
    protected void onGuideChange(CompoundButton btn, boolean b) {
        // During a capture the toggle is put back to its previous state, so it keeps matching the
        // grid.
        if (mInProgress) {
            btn.setChecked(!b);
            return;
        }
        // Checked means vertical lines. Choosing the direction already shown does nothing. The
        // analytics label depends on whether the grid view is taller than it is wide.
        if (b) {
            // 縦ライン
            if (GridGuideView.GridLineDirection.vertical.equals(mGridGuideView.getLineDirection())) {
                return;
            }
            if (mGridGuideView.getHeight() > mGridGuideView.getWidth()) {
                // 解析 翻訳方向切替（筐体縦/横→縦）
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent(
                        "うつして翻訳", "翻訳方向切替（筐体縦/横→縦）");
            } else {
                // 解析 翻訳方向切替（筐体横/横→縦）
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent(
                        "うつして翻訳", "翻訳方向切替（筐体横/横→縦）");
            }
            mGridGuideView.setLineDirection(GridGuideView.GridLineDirection.vertical);
        } else {
            // 横ライン
            if (GridGuideView.GridLineDirection.horizontal.equals(mGridGuideView.getLineDirection())) {
                return;
            }
            if (mGridGuideView.getHeight() > mGridGuideView.getWidth()) {
                // 解析 翻訳方向切替（筐体縦/縦→横）
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent(
                        "うつして翻訳", "翻訳方向切替（筐体縦/縦→横）");
            } else {
                // 解析 翻訳方向切替（筐体横/縦→横）
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent(
                        "うつして翻訳", "翻訳方向切替（筐体横/縦→横）");
            }
            mGridGuideView.setLineDirection(GridGuideView.GridLineDirection.horizontal);
        }
        // Redraws the grid with the new direction.
        mGridGuideView.invalidate();
    }

    /**
     * @param btn View
     * @param b   boolean
     */
    protected void onFlushChange(CompoundButton btn, boolean b) {
        // Same revert as the guide toggle while a capture is running.
        if (mInProgress) {
            btn.setChecked(!b);
            return;
        }

        if (isImageUseGuideShowing()) {
            return;
        }
        if (mCamera == null) {
            return;
        }

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent(
                "うつして翻訳", "フラッシュ");
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> flashList = parameters.getSupportedFlashModes();
        boolean value = false;
        // A flash list that is missing, or that holds only "off", counts as no usable flash, and
        // the toggle is forced back off.
        if (flashList == null || (flashList.size() == 1 && flashList.get(0).equals(Camera.Parameters.FLASH_MODE_OFF))) {
            value = true;
        }

        if (!CameraUtils.hasFeatureFlash(this) || value) {
            btn.setChecked(false);
            return;
        }

        // When switched on, FLASH_MODE_ON is preferred and TORCH is the fallback. Otherwise the
        // flash is set to off. The choice is kept in mFlushMode for the next camera open.
        if (b && flashList.contains(Camera.Parameters.FLASH_MODE_ON)) {
            mFlushMode = Camera.Parameters.FLASH_MODE_ON;
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
        } else if (b && flashList.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            mFlushMode = Camera.Parameters.FLASH_MODE_TORCH;
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        } else {
            mFlushMode = Camera.Parameters.FLASH_MODE_OFF;
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }

        mCamera.setParameters(parameters);
    }

    /**
     * Camera handle opened in onSurfaceTextureAvailable. onSurfaceTextureDestroyed and
     * onBackPressed release it and set it to null.
     */
    private Camera mCamera;
    /**
     * Empty shutter callback passed as the first argument of takePicture.
     */
    private Camera.ShutterCallback mShutterListener = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
        }
    };
    /**
     * Receives the JPEG bytes, passed as the third argument of takePicture. It logs the language
     * pair and the capture, then saves the image and hands the path on.
     */
    private Camera.PictureCallback mPictureListener = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            int languageParam = SharedPreferencesUtils.getImageSelectLanguage(getApplicationContext());
            int fromLanguageId = languageParam & 0xFF;
            int toLanguageId = (languageParam >> 8) & 0xFF;
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent(
                    "うつして翻訳", new int[]{fromLanguageId, toLanguageId}, "(画像)");
            // 画像を撮影したときにAdjustに測定データを送信
            AdjustAnalytics.trackEvent("ADJUST_EVENT_TOKEN");
            // Without data nothing is saved or handed on.
            if (data == null) {
                return;
            }
            // saveStillImage returns an empty string on a network error, a failed save or running
            // out of memory, and has already shown a dialog by then.
            String imageFilePath = saveStillImage(data);
            if (StringUtils.isNotEmpty(imageFilePath)) {
                // 保存した画像を画像翻訳画面に渡す
                Intent intent = new Intent(getApplicationContext(), ImageRecognitionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SelectFile", imageFilePath);
                intent.putExtra("ImageHorizontal", mGridHorizontal);
                intent.putExtra("StartCameraFlagTag", true);
                int deviceRotation = CameraUtils.getDeviceRotation(CameraActivity.this, mTakePictureRotation);
                intent.putExtra("ImageScreenRotation", deviceRotation);
                getApplicationContext().startActivity(intent);
            } else {
                // After a failed save, all capture and focus flags are reset and the shutter is
                // enabled so the user can try again.
                mInProgress = false;
                mIsFocused = false;
                mIsFocusChanging = false;
                mAutoFocusWait = false;
                mIsTaped = false;
                mIsCaf = false;
                binding.btnShutter.setEnabled(true);
            }
        }
    };
    private Camera.AutoFocusMoveCallback mAutoFocusMoveListener;
    /**
     * Completion of the centre focus started by the shutter. It captures whether or not focus
     * succeeded. A camera released while focus was running leaves nothing to do.
     */
    private Camera.AutoFocusCallback mAutoFocusListener = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean bTouch, Camera camera) {
            // AutoFocusが切り替わり終わる前にActivityが最小化された場合にCameraがnullの可能性がある
            if (mCamera == null) {
                return;
            }
            mFocusMark.setVisibility(View.INVISIBLE);
            // Same capture sequence as the other paths: move callback cleared, flags set, rotation
            // and grid sampled, then takePicture.
            mCamera.autoFocus(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mCamera.setAutoFocusMoveCallback(null);
            }
            mInProgress = true;
            mAutoFocusWait = false;
            mTakePictureRotation = getWindowManager().getDefaultDisplay().getRotation();
            mGridHorizontal = mGridGuideView.getLineDirection() == GridGuideView.GridLineDirection.horizontal ? 0 : 1;
            mCamera.takePicture(mShutterListener, null, mPictureListener);
        }
    };

    private final ScaleGestureDetector.SimpleOnScaleGestureListener mOnScaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        /**
         * 前のスケールファクターを保持し、閾値By 0.001Fを設定し、繰り返し呼び出しを回避するため使用する.
         */
        private float mPreviousScaleFactor = 1f;
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (mCamera == null) {
                return true;
            }
            // Changes under 0.001 from the last handled factor are dropped, so nearly identical
            // events do not reset the parameters.
            float scaleFactor = detector.getScaleFactor();
            if (0.001F > Math.abs(scaleFactor - mPreviousScaleFactor)) {
                return true;
            }
            mPreviousScaleFactor = scaleFactor;
            Camera.Parameters parameters = mCamera.getParameters();
            int current = parameters.getZoom();
            // A factor above 1 zooms in by one step and a factor below 1 zooms out, clamped to 0
            // through getMaxZoom(). For example, with max 200 and step 4, a zoom of 198 becomes
            // 202 and is set to 200.
            if (1.0f < scaleFactor) {
                if (current < parameters.getMaxZoom()) {
                    current += mZoomStepValue;
                    parameters.setZoom(current > parameters.getMaxZoom() ? parameters.getMaxZoom() : current);
                    mCamera.setParameters(parameters);
                }
            } else if (1.0f > scaleFactor) {
                if (current > 0) {
                    current -= mZoomStepValue;
                    parameters.setZoom(current < 0 ? 0 : current);
                    mCamera.setParameters(parameters);
                }
            }
            return true;
        }
    };

    /**
     * A confirmed single tap focuses on that point when the camera is open, no capture or focus is
     * running, and the device has autofocus.
     */
    public GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mCamera == null || mInProgress) {
                return super.onSingleTapConfirmed(e);
            }
            if (mIsFocusChanging || !CameraUtils.hasFeatureAutoFocus(CameraActivity.this)) {
                return super.onSingleTapConfirmed(e);
            }
            // Set before cancelAutoFocus, so the continuous-move callback ignores start events
            // during the tap run.
            mIsFocusChanging = true;
            mCamera.cancelAutoFocus();
            Camera.Parameters parameters = mCamera.getParameters();
            // Without focus-area support, no area or mark is set for the tap.
            if (parameters.getMaxNumFocusAreas() > 0) {
                float offsetX = 0;
                // On API 25+ with a navigation bar and a device angle of 180, the mark is drawn
                // 48dp further left, for example 144 px at density 3. The focus area still uses
                // view coordinates.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && isNavigationBarVisible()) {
                    if (CameraUtils.getDeviceRotation(CameraActivity.this, getWindowManager().getDefaultDisplay().getRotation()) == 180) {
                        offsetX = 48.0F * mMetrics.density;
                    }
                }
                mFocusMark.setCirclePosition(binding.textureView, e.getRawX() - offsetX, e.getRawY());
                mFocusMark.setVisibility(View.VISIBLE);
                setFocusAreas((int) e.getX(), (int) e.getY());
                setAutoFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                // When the run finishes, focus is marked done and tap-driven. If the shutter was
                // pressed during the run, the picture is taken here.
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        mIsFocusChanging = false;
                        mIsFocused = true;
                        mIsTaped = true;
                        mFocusMark.setVisibility(View.INVISIBLE);
                        if (mAutoFocusWait) {
                            mCamera.autoFocus(null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                mCamera.setAutoFocusMoveCallback(null);
                            }
                            mInProgress = true;
                            mAutoFocusWait = false;
                            mTakePictureRotation = getWindowManager().getDefaultDisplay().getRotation();
                            mGridHorizontal = mGridGuideView.getLineDirection() == GridGuideView.GridLineDirection.horizontal ? 0 : 1;
                            mCamera.takePicture(mShutterListener, null, mPictureListener);
                        }
                    }
                });
            }
            return super.onSingleTapConfirmed(e);
        }
    };
    /**
     * SurfaceTexture Lifecycle.
     */
    private final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        /**
         * Surface 有効化処理.
         * @param surface SurfaceTexture
         * @param width int
         * @param height int
         */
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            LogUtils.d(TAG, "onSurfaceTextureAvailable");
            try {
                // Returns when a camera is already open, because onResume and
                // onRequestPermissionsResult call this directly in addition to the platform.
                if (mCamera != null) {
                    return;
                }
                // Camera.open() opens the first back-facing camera and returns null when there is
                // none. The flags are reset before the null check, so the shutter is enabled
                // either way.
                mCamera = Camera.open();
                mInProgress = false;
                mIsFocused = false;
                mIsFocusChanging = false;
                mAutoFocusWait = false;
                mIsTaped = false;
                mIsCaf = false;
                binding.btnShutter.setEnabled(true);
                if (mCamera == null) {
                    showCameraAccessErrDialog();
                    return;
                }
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(mDefaultCameraId, info);
                Camera.Parameters parameters = mCamera.getParameters();
                // The picture size is chosen against ImageUtil's target width and height, then the
                // preview size against the chosen picture size. If either is missing, the access
                // error is shown.
                Camera.Size imageSize = CameraUtils.getOptimalCameraSize(parameters.getSupportedPictureSizes(),
                        (int) ImageUtil.getWidthSize(), (int) ImageUtil.getHeightSize());
                if (imageSize == null) {
                    showCameraAccessErrDialog();
                    return;
                }
                Camera.Size previewSize = CameraUtils.getOptimalCameraSize(parameters.getSupportedPreviewSizes(),
                        imageSize.width, imageSize.height);
                if (previewSize == null) {
                    showCameraAccessErrDialog();
                    return;
                }
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                parameters.setPictureSize(imageSize.width, imageSize.height);
                // The integer division can give 0 on small zoom ranges, hence the floor of 1.
                mZoomStepValue = parameters.getMaxZoom() / CAMERA_ZOOM_STEPS;
                if (mZoomStepValue <= 0) {
                    mZoomStepValue = 1;
                }
                // The flash toggle is shown only when the device reports a flash and the camera
                // offers a mode besides off. The saved mode is applied and the toggle mirrors it.
                boolean value = CameraUtils.hasFeatureFlash(CameraActivity.this);
                if (value) {
                    List<String> flashList = parameters.getSupportedFlashModes();
                    if (flashList == null || (flashList.size() == 1 && flashList.get(0).equals(Camera.Parameters.FLASH_MODE_OFF))) {
                        value = false;
                    }
                }
                binding.btnFlush.setVisibility(value ? View.VISIBLE : View.GONE);
                if (value) {
                    parameters.setFlashMode(mFlushMode);
                    if (mFlushMode.equals(Camera.Parameters.FLASH_MODE_OFF)) {
                        binding.btnFlush.setChecked(false);
                    } else {
                        binding.btnFlush.setChecked(true);
                    }
                }

                // Parameters are set before the preview texture and start. The transform reads the
                // preview size just set. The guide dialog and continuous focus follow once the
                // preview runs.
                mCamera.setParameters(parameters);
                mCamera.setPreviewTexture(surface);
                mCamera.startPreview();
                configureTransform(width, height);
                showImageUseGuideDialog();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && CameraUtils.hasFeatureAutoFocus(CameraActivity.this)) {
                    setAutoFocusMove(mAutoFocusMoveListener);
                }
            } catch (Exception ex) {
                // Any failure while opening or configuring the camera ends in the access error
                // dialog, which finishes the screen on confirm or cancel.
                showCameraAccessErrDialog();
            }
        }

        /**
         * SurfaceTexture 変更処理.
         * @param surface SurfaceTexture
         * @param width int
         * @param height int
         */
        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            // Stops the preview, resets focus state and hides the mark, then restarts the preview
            // and reapplies the transform for the new view size.
            if (mCamera == null) {
                return;
            }
            mCamera.stopPreview();
            Camera.Parameters parameters = mCamera.getParameters();
            mIsFocused = false;
            mIsFocusChanging = false;
            mAutoFocusWait = false;
            mInProgress = false;
            mIsCaf = false;
            mFocusMark.setVisibility(View.INVISIBLE);

            Camera.Size imageSize = CameraUtils.getOptimalCameraSize(parameters.getSupportedPictureSizes(),
                    (int) ImageUtil.getWidthSize(), (int) ImageUtil.getHeightSize());
            if (imageSize == null) {
                showCameraAccessErrDialog();
                return;
            }
            Camera.Size previewSize = CameraUtils.getOptimalCameraSize(parameters.getSupportedPreviewSizes(), imageSize.width, imageSize.height);
            if (previewSize == null) {
                showCameraAccessErrDialog();
                return;
            }
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPictureSize(imageSize.width, imageSize.height);
            mCamera.startPreview();
            configureTransform(width, height);
            // Continuous focus is re-armed only if the user has not tap-focused since the camera
            // opened.
            if (!mIsTaped) {
                setAutoFocusMove(mAutoFocusMoveListener);
            }
        }

        /**
         * Surface終了中処理.
         * @param surface SurfaceTexture
         */
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            LogUtils.d(TAG, "onSurfaceTextureDestroyed");
            // Returning true tells the TextureView to release the SurfaceTexture itself.
            if (mCamera != null) {
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    private void configureButton() {
        // Metrics are read once from the default display.
        if (mMetrics ==null) {
            mMetrics = new DisplayMetrics();
            Display display = ((WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            display.getMetrics(mMetrics);
        }
        // Before the camera is open only the device feature decides visibility. Once it is open, a
        // flash list that is missing or only "off" hides the toggle.
        boolean value = CameraUtils.hasFeatureFlash(this);
        if (mCamera != null && value) {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> flashList = parameters.getSupportedFlashModes();
            if (flashList == null || (flashList.size() == 1 && flashList.get(0).equals(Camera.Parameters.FLASH_MODE_OFF))) {
                value = false;
            }
        }
        binding.btnFlush.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true and records the index of the first camera facing back. It returns false when
     * the camera feature is absent or no camera faces back, leaving mDefaultCameraId unchanged.
     */
    private boolean checkCameraAccess(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            int cameraCount = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < cameraCount; ++i) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    mDefaultCameraId = i;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 画像選択機能を呼び出す<br>
     * 画像選択Activityを起動し、結果を待つ.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void selectImageApp() {
        String packageName;
        String className;
        boolean settingImageSelectApp = SharedPreferencesUtils.getSettingImageSelectApp(this);
        String prefImageSelectApp = SharedPreferencesUtils.getPrefImageSelectApp(this);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Filter to only show results that can be "opened", such as a file (as opposed to a list of
        // contacts or timezones).
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // HUAWEI端末のみ、EXTRA_LOCAL_ONLYの設定は不要です。
        // 他の機種はEXTRA_LOCAL_ONLYの設定が必要です。
        if (!"HUAWEI".equals(Build.MANUFACTURER)) {
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        }
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KK以下はEXTRA_MIME_TYPESを考慮しない
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{USABLE_MIME_TYPE.get(0), USABLE_MIME_TYPE.get(1)});
        }
        List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, 0);
        // Without a saved picker the chooser dialog is shown. An empty candidate list gets the
        // no-picker warning, which createDialog maps from 9922, and clears the double-tap guard.
        if (!settingImageSelectApp) {
            // 選択画像アプリのActivityを選択していない場合、共有ダイアログを表示する
            if (resolveInfoList.size() == 0) {
                // 選択アプリがない場合、カスタムダイアログを表示する。
                judgeShowDialog(9922);
                mSelectImageProcessing = false;
            } else {
                // ダイアログ情報を作成する
                sendActionTarget(resolveInfoList, intent);
            }
        } else {
            // Activityを選択した場合、選択済のActivityを使用する。
            packageName = "";
            className = "";
            // The saved picker is matched by activity class name, and the last match wins. When it
            // is no longer listed, both preferences are cleared and the chooser is used instead.
            for (int i = 0; i < resolveInfoList.size(); i++) {
                if (prefImageSelectApp.equals(resolveInfoList.get(i).activityInfo.name)) {
                    packageName = resolveInfoList.get(i).activityInfo.packageName;
                    className = resolveInfoList.get(i).activityInfo.name;
                }
            }
            if (StringUtils.isNotEmpty(packageName)) {
                // 選択したアプリのActivityがある場合、選択したActivityで開く
                intent.setClassName(packageName, className);
                startActivityForResult(intent, REQUEST_PICK_IMAGE_FILE);
            } else {
                // 設定を初期化する
                SharedPreferencesUtils.setSettingImageSelectApp(this, false);
                SharedPreferencesUtils.setPrefImageSelectApp(this, null);
                if (resolveInfoList.size() == 0) {
                    // 選択アプリがない場合、カスタムダイアログを表示する。
                    judgeShowDialog(9922);
                    mSelectImageProcessing = false;
                } else {
                    sendActionTarget(resolveInfoList, intent);
                }
            }
        }
    }

    /**
     * 写真アプリ選択用のダイアログを表示.
     *
     * @param resolveInfoList 写真アプリリスト
     * @param pickImageIntent Intent
     */
    public void sendActionTarget(@NonNull final List<ResolveInfo> resolveInfoList, @NonNull final Intent pickImageIntent) {
        // Shows the chooser fragment with the intent and candidates. Only a cancel clears the
        // double-tap guard here.
        ImageSelectDialogFragment imageSelectDialogFragment = new ImageSelectDialogFragment();
        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mSelectImageProcessing = false;
            }
        };
        imageSelectDialogFragment.show(getSupportFragmentManager(), pickImageIntent, resolveInfoList, cancelListener);
    }

    private boolean mimeTypeCheck(@NonNull String path) {
        String extension;
        if (path.contains("content://")) {
            Uri input = Uri.parse(path);
            try {
                extension = getContentResolver().getType(input);
            } catch (IllegalArgumentException ex) {
                judgeShowDialog(R.string.v8_12d_1);
                return false;
            }
        } else {
            int extIndex = path.lastIndexOf('.');
            extension = (extIndex > 0) ? MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path.substring(extIndex).toLowerCase()))
                    : "";
        }

        return USABLE_MIME_TYPE.contains(extension);
    }

    @NonNull
    private String saveStillImage(@NonNull byte[] data) {
        // Returns an empty string on every failure, after a dialog has been shown. Otherwise it
        // returns the saved path.
        String imageFilePath = "";
        int orientation = ExifInterface.ORIENTATION_ROTATE_90;
        try {
            // Only the two listed network error codes abort the save, each with a plain OK dialog.
            NetworkStateUtils.getNwState(getApplication(), 6);
        } catch (NetworkStateException ex) {
            switch (ex.getErrorCode()) {
                case R.string.err_0118:
                case R.string.err_0119:
                    CommonDialogFragment dialog = new CommonDialogFragment();
                    dialog.show(getSupportFragmentManager(), ex.getErrorCode(), null, null, R.string.dialog_button_ok, 0);
                    return imageFilePath;
                default:
                    break;
            }
        }

        try {
            // The camera rotation for the stored camera index and the capture-time display
            // rotation picks the Exif orientation, so 90 gives ROTATE_90. Any value besides 90,
            // 180 or 270 counts as normal.
            int cameraRotate = CameraUtils.getCameraRotation(mDefaultCameraId, mTakePictureRotation);
            switch (cameraRotate) {
                case 90:
                    orientation = ExifInterface.ORIENTATION_ROTATE_90;
                    break;
                case 180:
                    orientation = ExifInterface.ORIENTATION_ROTATE_180;
                    break;
                case 270:
                    orientation = ExifInterface.ORIENTATION_ROTATE_270;
                    break;
                case 0:
                default:
                    orientation = ExifInterface.ORIENTATION_NORMAL;
                    break;
            }
            imageFilePath = ImageUtil.saveImage(ImageUtil.convertCapturedImage(data, orientation).getImageArray(),
                    getApplicationContext());
            // An empty result gets a warning and a preview restart, because takePicture leaves the
            // preview stopped.
            if (StringUtils.isEmpty(imageFilePath)) {
                judgeShowDialog(R.string.err_9923);
                mCamera.startPreview();
            }
        } catch (OutOfMemoryError ex) {
            // The out-of-memory message belongs to the error group, so OK on it sends the exit
            // broadcast and finishes.
            judgeShowDialog(R.string.err_8003);
        }
        return imageFilePath;
    }

    /**
     * オートフォーカスを起動する.
     *
     * @param listener AutoFocusCallback
     */
    public void autoFocus(Camera.AutoFocusCallback listener) {
        // Runs only on devices with autofocus and an open camera. Any running focus is cancelled
        // first, so only the new callback fires.
        if (CameraUtils.hasFeatureAutoFocus(getApplicationContext())) {
            if (mCamera == null) {
                return;
            }
            mCamera.cancelAutoFocus();
            mCamera.autoFocus(listener);
        }
    }

    /**
     * オートフォーカス機能を設定する.
     *
     * @param autoFocusMode String
     */
    private void setAutoFocusMode(String autoFocusMode) {
        // Needs an open camera. It switches between AUTO for one-off runs and CONTINUOUS_PICTURE
        // for continuous focus.
        LogUtils.d(TAG, "setAutoFocusMode", "START");
        Camera.Parameters params = mCamera.getParameters();
        params.setFocusMode(autoFocusMode);
        mCamera.setParameters(params);
        LogUtils.d(TAG, "setAutoFocusMode", "END");
    }

    /**
     * ナビゲーションバーが表示されているかを判定する.
     * @return 表示されている場合true
     */
    private boolean isNavigationBarVisible() {
        // A visible navigation bar is assumed whenever the device has no permanent menu key.
        boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        return !hasMenuKey;
    }

    /**
     * Converts a point in texture-view coordinates into a single Camera.Area in the -1000 to 1000
     * driver space. The point is rotated to the sensor, and the area is a square 20% of the
     * shorter view side wide.
     */
    private void setFocusAreas(int x, int y) {
        LogUtils.d(TAG, "setFocusAreas", "START");
        Camera.Parameters params = mCamera.getParameters();
        final int measuringWidth = binding.textureView.getWidth(); // 画面の横幅の取得
        final int measuringHeight = binding.textureView.getHeight(); // 画面の縦幅の取得
        final float AUTO_FOCUS_AREA_RAITO = 0.2F;
        // Half-width of the square. For example, a 1080x1920 view gives 1080 × 0.2 / 2 = 108.
        float focusAreaWidth = Math.min(measuringWidth, measuringHeight) * AUTO_FOCUS_AREA_RAITO / 2;
        int cameraRotation = CameraUtils.getCameraRotation(mDefaultCameraId, getWindowManager().getDefaultDisplay().getRotation());
        // Turns the point into sensor orientation. For example, at rotation 90 in a 1080-wide
        // view, (540, 960) becomes (960, 540). At 180 both axes are mirrored.
        switch (cameraRotation) {
            case 90:
                int tmpX = measuringWidth - x;
                int tmpY = y;
                x = tmpY;
                y = tmpX;
                break;
            case 180:
                x = measuringWidth - x;
                y = measuringHeight - y;
                break;
            case 270:
                tmpX = x;
                tmpY = measuringHeight - y;
                x = tmpY;
                y = tmpX;
                break;
            default:
                break;
        }

        final int FOCUS_AREA_MAX_SIZE = 1000;
        // After the swap, x runs along the longer side. For example, in a 1080x1920 portrait view,
        // x = 960×2000/1920−1000 = 0 and y = 540×2000/1080−1000 = 0, which is the centre.
        x = (measuringWidth > measuringHeight) ? (x * 2 * FOCUS_AREA_MAX_SIZE / measuringWidth) - FOCUS_AREA_MAX_SIZE :
                (x * 2 * FOCUS_AREA_MAX_SIZE / measuringHeight) - FOCUS_AREA_MAX_SIZE;
        y = (measuringWidth > measuringHeight) ? (y * 2 * FOCUS_AREA_MAX_SIZE / measuringHeight) - FOCUS_AREA_MAX_SIZE :
                (y * 2 * FOCUS_AREA_MAX_SIZE / measuringWidth) - FOCUS_AREA_MAX_SIZE;

        // Clamps the centre so the whole square stays inside the range. For example, a tap at
        // (0,0) at rotation 90 becomes (−1000, 1000), clamped to (−892, 892), giving the rect
        // (−1000, 784, −784, 1000).
        if (x < -FOCUS_AREA_MAX_SIZE + (int) focusAreaWidth) {
            x = -FOCUS_AREA_MAX_SIZE + (int) focusAreaWidth;
        }
        if (x > FOCUS_AREA_MAX_SIZE - (int) focusAreaWidth) {
            x = FOCUS_AREA_MAX_SIZE - (int) focusAreaWidth;
        }
        if (y < -FOCUS_AREA_MAX_SIZE + (int) focusAreaWidth) {
            y = -FOCUS_AREA_MAX_SIZE + (int) focusAreaWidth;
        }
        if (y > FOCUS_AREA_MAX_SIZE - (int) focusAreaWidth) {
            y = FOCUS_AREA_MAX_SIZE - (int) focusAreaWidth;
        }
        ArrayList<Camera.Area> focusArea = new ArrayList<>();
        // A single area with weight 1.
        focusArea.add(new Camera.Area(new Rect(x - (int) focusAreaWidth, y - (int) focusAreaWidth,
                x + (int) focusAreaWidth, y + (int) focusAreaWidth), 1));
        params.setFocusAreas(focusArea);
        mCamera.setParameters(params);
        LogUtils.d(TAG, "setFocusAreas", "END");
    }

    /**
     * On API 16+ with autofocus, it stores the display centre for the mark, switches to
     * continuous-picture focus and installs the move callback. It needs an open camera.
     */
    private void setAutoFocusMove(Camera.AutoFocusMoveCallback listener) {
        LogUtils.d(TAG, "setAutoFocusMove", "START");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && CameraUtils.hasFeatureAutoFocus(this)) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            RectF rect = new RectF(0, 0, size.x, size.y);
            mCenterX = rect.centerX();
            mCenterY = rect.centerY();
            mFocusMark.setCirclePosition(binding.textureView, (int) mCenterX, (int) mCenterY);
            setAutoFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            mCamera.setAutoFocusMoveCallback(listener);
        }
        LogUtils.d(TAG, "setAutoFocusMove", "END");
    }

    /**
     * Sets the camera display orientation from the camera and display rotations. It then shrinks
     * the texture view along one axis so the preview keeps its proportions.
     */
    private void configureTransform(int viewWidth, int viewHeight) {
        if (binding.textureView == null) {
            return;
        }
        if (mCamera == null) {
            return;
        }
        // Also refreshes the flash toggle, since the camera may have opened since the last check.
        configureButton();
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        Camera.Parameters parameters = mCamera.getParameters();
        int angle = CameraUtils.getCameraRotation(mDefaultCameraId, rotation);
        mCamera.setDisplayOrientation(angle);
        float ratioW = 1.0f;
        float ratioH = 1.0f;
        // A landscape view compares its width with the preview width. A portrait view compares its
        // width with the preview height, because the preview is rotated.
        if (viewHeight < viewWidth) {
            ratioW = (float) viewWidth / (float) parameters.getPreviewSize().width;
            ratioH = (float) viewHeight / (float) parameters.getPreviewSize().height;
        } else {
            ratioW = (float) viewWidth / (float) parameters.getPreviewSize().height;
            ratioH = (float) viewHeight / (float) parameters.getPreviewSize().width;
        }
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        // Shrinks the axis with the larger ratio. For example, a 1280x720 preview in a 1080x2340
        // view gives ratioW 1.5 and ratioH about 1.83, so scaleY is about 0.82. The translation is
        // about (0.82×2340−2340)/2 ≈ −210, which lifts the view to the top edge.
        if (ratioW < ratioH) {
            scaleY = ratioW / ratioH;
        } else {
            scaleX = ratioH / ratioW;
        }
        binding.textureView.setScaleX(scaleX);
        binding.textureView.setScaleY(scaleY);
        if (scaleY != 1.0) {
            binding.textureView.setTranslationY((scaleY * viewHeight - viewHeight) / 2.0F);
        }
    }

    /**
     * リソースIDからリソースのエントリ名を取得する.
     * @param id リソースID
     * @return エントリ名。取得できない場合は空文字
     */
    private String getResourceEntryNameById(@IntegerRes int id) {
        // Returns the entry name for a resource id, or an empty string when there are no resources
        // or the id is unknown.
        Resources resources = getResources();
        if (null != resources) {
            try {
                return resources.getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                // do nothing.
            }
        }
        return "";
    }



    /**
     * アプリの終了処理を行う.
     * @param isLogout 終了処理を行うかのフラグ(true:exec/false:non exec)
     */
    private void finishActivity(boolean isLogout) {
        // Sends the local exit broadcast, then finishes. It does nothing when the argument is
        // false.
        if (isLogout) {
            Intent intent = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            this.finish();
        }
    }

    private boolean isImageUseGuideShowing() {
        // True only when the fragment exists, has a Dialog, and that Dialog is showing.
        return mImageUseDialogFragment != null && mImageUseDialogFragment.getDialog() != null
                && mImageUseDialogFragment.getDialog().isShowing();
    }

    private boolean isNotSupportFormatErrorDialogShowing() {
        return mNotSupportFormatErrorDialogFragment != null && mNotSupportFormatErrorDialogFragment.getDialog() != null
                && mNotSupportFormatErrorDialogFragment.getDialog().isShowing();
    }

    private boolean isNotSupportCloudErrorDialogShowing() {
        return mNotSupportCloudErrorDialogFragment != null && mNotSupportCloudErrorDialogFragment.getDialog() != null
                && mNotSupportCloudErrorDialogFragment.getDialog().isShowing();
    }

    private void dismissAccessDialogs() {
        // The fragments stay referenced, and the show flags stay set for onResume.
        if (this.mPermissionErrorDialogFragment != null) {
            this.mPermissionErrorDialogFragment.dismiss();
        }
        if (this.mCommonDialogFragment != null) {
            this.mCommonDialogFragment.dismiss();
        }
        if (this.mImageUseDialogFragment != null) {
            this.mImageUseDialogFragment.dismiss();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void showImageUseGuideDialog() {
        // Skipped when the user has opted out, in which case orientation is unlocked at once. It
        // is also skipped while a permission or access dialog, the guide itself, or a warning is
        // up.
        boolean isImageUseGuideDialogDontShow = SharedPreferencesUtils.getImageUseGuideDialogCheck(this);
        if (isImageUseGuideDialogDontShow) {
            // ガイドを表示しない設定の場合
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            return;
        }
        if (mShowPermissionErrorDialog) {
            //権限の取得の拒否のダイアログ表示中
            return;
        }
        if (mShowCommonDialog) {
            return;
        }
        if (isImageUseGuideShowing()) {
            return;
        }
        if (mGuardWarnDialog) {
            // 二重ポップアップガード
            return;
        }
        mImageUseDialogFragment = new ImageUseDialogFragment();
        // Both buttons dismiss the guide, unlock orientation and log the camera screen. Only the
        // positive button stores the opt-out checkbox.
        mImageUseDialogFragment.show(getSupportFragmentManager(),
                (dialog, which) -> {
                    SharedPreferencesUtils.setImageUseGuideDialogCheck(this,
                            mImageUseDialogFragment.getChecked());
                    mImageUseDialogFragment.dismiss();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    sendTrackActivity();
                },
                (dialog, which) -> {
                    mImageUseDialogFragment.dismiss();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    sendTrackActivity();
                }
        );
        // 解析 初回チュートリアル画面
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(
                "うつして翻訳初回チュートリアル画面");
    }

    /**
     * ダイアログ表示.
     *
     * @param msgId メッセージID
     */
    void judgeShowDialog(final int msgId) {
        // Ids in the error group show when the error guard is clear. err_version_name is ignored.
        // Every other id is a warning and needs both guards clear.
        switch (msgId) {
            case R.string.err_0120:
            case R.string.err_0121:
            case R.string.err_0122:
            case R.string.err_0123:
            case R.string.err_8003:
            case R.string.err_9103:
            case R.string.err_9104:
                if (!mGuardErrorDialog) {
                    // 二重ポップアップ防御用ガード
                    LogUtils.d(TAG, "judgeShowDialog", "エラーダイアログ表示");
                    mGuardErrorDialog = true;
                    // Before showing, any tagged CommonDialogFragment and the last cleaner dialog
                    // are closed, so only one dialog remains.
                    CommonDialogFragment dialogFragment = (CommonDialogFragment) getSupportFragmentManager().findFragmentByTag("CommonDialogFragment");
                    if ((dialogFragment != null) && dialogFragment.getShowsDialog()) {
                        dialogFragment.dismiss();
                    }
                    mDialogCleaner.dismissCurrentDialog();
                    createAlertDialog(msgId).show();
                }
                break;
            case R.string.err_version_name:
                break;
            default:
                if (!mGuardErrorDialog && !mGuardWarnDialog) {
                    LogUtils.d(TAG, "judgeShowDialog", "警告ダイアログ表示");
                    mGuardWarnDialog = true;
                    CommonDialogFragment dialogFragment = (CommonDialogFragment) getSupportFragmentManager().findFragmentByTag("CommonDialogFragment");
                    if ((dialogFragment != null) && dialogFragment.getShowsDialog()) {
                        dialogFragment.dismiss();
                    }
                    mDialogCleaner.dismissCurrentDialog();
                    createAlertDialog(msgId).show();
                }
                break;
        }
    }

    private Dialog createAlertDialog(final int msgId) {
        // Recorded in the cleaner so the next judgeShowDialog can close it.
        Dialog dialog = createDialog(msgId);
        mDialogCleaner.setCurrentDialog(dialog);
        return dialog;
    }

    @Nullable
    private Dialog createDialog(final int msgId) {
        Dialog dialog;
        // 9922 gives the no-picker warning. The three listed error ids give a non-cancelable
        // dialog that ends the app. Other known ids give warnings, and the two storage messages
        // are formatted with a fixed code string. Unknown ids give null.
        switch (msgId) {
            case 9922:
                // 画像選択アプリがない場合
                dialog = warningDialog(R.string.ttl_000004, R.string.err_9922);
                break;
            case R.string.err_8003:
            case R.string.err_9103:
            case R.string.err_9104:
                dialog = errorDialog(R.string.ttl_000004,
                        msgId, false);
                break;
            case R.string.err_0118:
            case R.string.err_0119:
            case R.string.err_0120:
            case R.string.err_0121:
            case R.string.err_0122:
            case R.string.err_0123:
            case R.string.err_9921:
            case R.string.err_9922:
            case R.string.err_9923:
            case R.string.v8_12d_1:
                dialog = warningDialog(R.string.ttl_000004, msgId);
                break;
            case R.string.err_msg_insufficient_storage_camera_album:
                dialog = warningDialog(getString(R.string.ttl_000004), getString(msgId, "M0820-1"));
                break;
            case R.string.err_msg_insufficient_storage_camera_shutter:
                dialog = warningDialog(getString(R.string.ttl_000004), getString(msgId, "M0820-2"));
                break;
            default:
                dialog = null;
                break;
        }
        return dialog;
    }

    private Dialog errorDialog(final int titleId, final int messageId, final boolean setCancelable) {
        // OK ends the app through finishActivity. Cancel is wired to the same action only when
        // setCancelable is true.
        DialogInterface.OnClickListener listener1 = new DialogErrFinClickListener();
        Dialog dialog = new ScnDialogUtils().commonCreateDialog(this,
                android.R.drawable.ic_dialog_alert, titleId, messageId,
                R.string.dialog_button_ok, 0, false, listener1, null);
        if (setCancelable) {
            DialogInterface.OnCancelListener listener2 = new DialogCancelProxyListener(listener1);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(listener2);
        }
        return dialog;
    }

    private Dialog warningDialog(final int titleId, final int messageId) {
        // OK clears the warning guard and tries the guide dialog again, because the guide stays
        // hidden while the guard is set.
        return new ScnDialogUtils().commonCreateDialog(this,
                android.R.drawable.ic_dialog_alert, titleId, messageId,
                R.string.dialog_button_ok, 0, false, new DialogMsgClickToListener(), null);
    }

    private Dialog warningDialog(final String title, final String message) {
        return new ScnDialogUtils().commonCreateDialog(this,
                android.R.drawable.ic_dialog_alert, title, message,
                R.string.dialog_button_ok, 0, false, new DialogMsgClickToListener(), null);
    }

    /**
     * 警告ダイアログの表示.
     *
     * @param messageId String メッセージID
     */
    private void unsupportedImageDialog(final int messageId) {
        CommonDialogFragment dialogFragment;
        // The format message uses its own fragment field and any other message uses the cloud
        // field, matching the checks in onResume. Confirm and cancel both reopen the picker and
        // log the camera screen.
        if (messageId == R.string.err_v31_10d) {
            mNotSupportFormatErrorDialogFragment = new CommonDialogFragment();
            dialogFragment = mNotSupportFormatErrorDialogFragment;
        } else {
            mNotSupportCloudErrorDialogFragment = new CommonDialogFragment();
            dialogFragment = mNotSupportCloudErrorDialogFragment;
        }
        dialogFragment.show(getSupportFragmentManager(), messageId,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        selectImageApp();
                        sendTrackActivity();
                    }
                }, null,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        selectImageApp();
                        sendTrackActivity();
                    }
                },
                R.string.dialog_button_confirm, 0);
    }

    private void sendTrackActivity() {
        // The logged screen name follows the current configuration orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 解析 画像撮影画面（縦向き）
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(
                    "画像撮影画面（縦向き）");
        } else {
            // 解析 画像撮影画面（横向き）
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(
                    "画像撮影画面（横向き）");
        }
    }

    /**
     * ダイアログ表示 権限の取得の拒否のダイアログを表示.
     */
    private void showCameraPermissionErrorDialog() {
        // If the dialog is already showing, only the flag is set. Otherwise a new one is shown,
        // and its close button clears the flag and finishes.
        if (mPermissionErrorDialogFragment != null) {
            if (mPermissionErrorDialogFragment.getDialog() != null) {
                if (mPermissionErrorDialogFragment.getDialog().isShowing()) {
                    mShowPermissionErrorDialog = true;
                    return;
                }
            }
        }
        mShowPermissionErrorDialog = true;
        mPermissionErrorDialogFragment = new CommonDialogFragment();
        mPermissionErrorDialogFragment.show(getSupportFragmentManager(),
                R.string.reject_permission_return,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        mShowPermissionErrorDialog = false;
                        finish();
                    }
                },
                null,
                R.string.conversations_category_close,
                0);
    }

    /**
     * ダイアログ表示.
     */
    private void showCameraAccessErrDialog() {
        // The guide is dismissed first. The permission-denied dialog takes priority. If the guide
        // still reports showing, only the flag is set and onResume shows the error later. Confirm
        // and cancel both finish the activity.
        if (mImageUseDialogFragment != null) {
            mImageUseDialogFragment.dismiss();
        }
        if (mShowPermissionErrorDialog) {
            //権限の取得の拒否のダイアログ表示中
            return;
        }

        if (isImageUseGuideShowing()) {
            mShowCommonDialog = true;
            return;
        }
        mShowCommonDialog = true;
        mCommonDialogFragment = new CommonDialogFragment();
        mCommonDialogFragment.show(getSupportFragmentManager(),
                R.string.err_8005,
                new DialogMsgClickListener(true),
                null,
                new CancelListener(),
                R.string.dialog_button_confirm,
                0);
        // 解析 カメラアクセス不可表示
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(
                "カメラアクセス不可表示");
    }

    /**
     * キャンセル時にクリックリスナーへ委譲するリスナー.
     */
    private static class DialogCancelProxyListener implements DialogInterface.OnCancelListener {
        final DialogInterface.OnClickListener mListener;

        DialogCancelProxyListener(@NonNull final DialogInterface.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onCancel(@Nullable DialogInterface dialog) {
            // A cancel is reported to the wrapped listener as a negative-button click.
            mListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    private class DialogErrFinClickListener implements DialogInterface.OnClickListener {
        DialogErrFinClickListener() {
            super();
        }

        @Override
        public void onClick(@Nullable DialogInterface dialog, int which) {
            // Any button on the error dialog ends the app.
            finishActivity(true);
        }
    }

    private class DialogMsgClickListener implements DialogInterface.OnClickListener {
        /**
         * True finishes the activity after the click. False only clears the warning guard.
         */
        private boolean mMode = false;

        public DialogMsgClickListener(final boolean mode) {
            super();
            mMode = mode;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (mMode) {
                CameraActivity.this.finish();
            } else {
                mGuardWarnDialog = false;
            }
        }
    }

    private class DialogMsgClickToListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Clears the warning guard, then retries the guide dialog it was blocking.
            dialog.dismiss();
            mGuardWarnDialog = false;
            showImageUseGuideDialog();
        }
    }

    private class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            // Cancelling the access error finishes the activity, the same as confirming it.
            dialog.dismiss();
            CameraActivity.this.finish();
        }
    }
}
