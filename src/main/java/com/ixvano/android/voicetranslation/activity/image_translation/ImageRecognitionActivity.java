/*
 * Shows a photo taken by the camera, picked from the gallery or loaded from a saved image history,
 * sends it to an interpreter manager for text recognition, overlays a toggle button on each
 * recognized text frame, and translates and reads aloud the frames the user picks one at a time,
 * by dragging, or all at once. onCreate connects the manager with mImageRecognitionReceiver and
 * loads the image bytes; onWindowFocusChanged then scales the image and draws the frames; each
 * recognition, translation, playback and voice download result comes back to that receiver keyed
 * by its action string. Selected frames live in mTextBoxInfoSequentialList in pick order, and
 * results are mirrored into mImageHistory, which closing the screen inserts or updates through
 * ImageHistoryDAO. mTranslatingFlg, errorDialogFlg and mFilePlayState keep overlapping requests,
 * dialogs and playback retries apart.
 */
package com.ixvano.android.voicetranslation.activity.image_translation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.TopActivity;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.activity.image_translation.comparator.TextBoxHorizontalComparator;
import com.ixvano.android.voicetranslation.activity.image_translation.comparator.TextBoxVerticalComparator;
import com.ixvano.android.voicetranslation.activity.image_translation.dialog.EditTranslationTextDialog;
import com.ixvano.android.voicetranslation.activity.image_translation.dialog.ImageRecognitionGuideDialogFragment;
import com.ixvano.android.voicetranslation.activity.image_translation.event.OnEditTranslationResult;
import com.ixvano.android.voicetranslation.activity.image_translation.view.CardViewDrugController;
import com.ixvano.android.voicetranslation.activity.image_translation.view.TextBoxInfo;
import com.ixvano.android.voicetranslation.activity.image_translation.view.TextBoxToggleButton;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.audio.VoiceTranslationAudioManager;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.OcrMessageBean;
import com.ixvano.android.voicetranslation.bean.OcrResultInfo;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.CheckInvalidServiceKeyUtil;
import com.ixvano.android.voicetranslation.common.utils.Convert;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.EmojiFilter;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoriesDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ImageHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.TextBoxInfoDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.databinding.ActivityImageRecognitionBinding;
import com.ixvano.android.voicetranslation.event.OnAudioExceptionEvent;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.ImageUseManager;
import com.ixvano.android.voicetranslation.manager.ImageUseManagerStub;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerFactory;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.receiver.ExternalAudioStateReceiver;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import io.realm.Realm;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * The activity keeps all of its working state in instance fields shared between UI callbacks, the
 * gesture listeners, the EventBus subscribers and mImageRecognitionReceiver, so a change to one
 * flag usually affects several of these paths at once.
 */
public class ImageRecognitionActivity extends FragmentActivity {
    /**
     * 音声再生状態を通知するアクションの定義
     */
    public static final String ACTION_AUDIO_STATE_CHANGE = "ImageRecognitionActivity.ACTION_AUDIO_STATE_CHANGE";
    /**
     * 音声再生状態
     */
    public static final String EXTRA_AUDIO_STATE = "ImageRecognitionActivity.EXTRA_AUDIO_STATE";

    /**
     * ログ用アクティビティ名
     */
    private static final String ACTIVITY_NAME = "ImageRecognitionActivity";
    // Bundle情報用キー
    private static final String SELECT_TEXTBOX_DATA = "ImageRecognitionActivity.SELECT_TEXTBOX_DATA";
    /**
     * Bundle keys written by onSaveInstanceState and read back by isRestore; SELECT_TEXTBOX_DATA
     * holds the selected frame ids as a long array in pick order.
     */
    private static final String SELECT_ALL_BUTTON_STATUS = "ImageRecognitionActivity.SELECT_ALL_BUTTON_STATUS";
    private static final String ORIGINAL_PHRASE_ALL = "ImageRecognitionActivity.ORIGINAL_PHRASE_ALL";
    private static final String TRANSLATED_PHRASE_ALL = "ImageRecognitionActivity.TRANSLATED_PHRASE_ALL";
    private static final String REG_DATE_ALL = "ImageRecognitionActivity.REG_DATE_ALL";
    private static final String ORIGINAL_PHRASE_DATA = "ImageRecognitionActivity.ORIGINAL_PHRASE_DATA";
    private static final String TRANSLATED_PHRASE_DATA = "ImageRecognitionActivity.TRANSLATED_PHRASE_DATA";
    /**
     * Values of mGridHorizontal; code that sorts frames checks only whether the value is non-zero,
     * and a non-zero value picks the vertical comparator when a screen rotation is known.
     */
    private static final int GRID_HORIZONTAL = 0;
    private static final int GRID_VERTICAL = 1;
    private static final int LANDSCAPE_MARGIN = 52;

    // カメラ起動判別フラグ
    private ImageRecognitionMode mMode = ImageRecognitionActivity.ImageRecognitionMode.STAGE;
    // 画面向き初期状態
    private DisplayDirection mOrientation = ImageRecognitionActivity.DisplayDirection.LANDSCAPE;
    // 画像向き角度
    private int mScreenRotation = -1;

    /**
     * Rebuilt on every setCardViewDisplay call, so the drag area's touch listener always feeds the
     * controller created for the latest size.
     */
    CardViewDrugController mCardViewDrugController = null;

    /**
     * Every frame built by setOcrTextBox, in the order produced by the sort and reverse in
     * setTextBoxDisplay.
     */
    private ArrayList<TextBoxInfo> mTextBoxInfoList = new ArrayList<>();
    /**
     * Frames the user has checked, in the order they were checked; toggle listeners append on
     * check and remove on uncheck, and the joined source text follows this order.
     */
    private ArrayList<TextBoxInfo> mTextBoxInfoSequentialList = new ArrayList<>();
    /**
     * mOriginalImage is what the screen shows and what is stored in the history; mOcrPostImage is
     * the variant written to storage just before the recognition request.
     */
    private byte[] mOriginalImage = null;
    private byte[] mOcrPostImage = null;
    // OCR画像サイズ
    private int mOcrImageWidth = 0;
    private int mOcrImageHeight = 0;
    // 拡大率
    private float mEnlargementFactor = 1.0f;
    // 言語設定用変数
    private int mSelectFromLang = 0;
    private int mSelectToLang = 0;

    // 元テキスト
    private String mOriginalPhrase = "";
    // 翻訳テキスト
    private String mTranslatedPhrase = "";
    // 翻訳実行単位に一意なメッセージID
    private String mMessageId = "";
    // 【1件】-登録時間
    private long mRegDate = 0L;

    // 元テキスト（全選択時）
    private String mAllOriginalPhrase = "";
    // 翻訳テキスト（全選択時）
    private String mAllTranslatedPhrase = "";
    // 選択画像生成時間
    private long mCreateDate = 0L;
    // 縦横表示切替判別フラグ
    private int mGridHorizontal = GRID_VERTICAL;
    // 【全選択】-登録時間
    private long mRegDateAll = 0L;

    // DBアクセス用クラス
    private DAOHolder holder;
    private HistoriesDAO historiesDAO;
    private ImageHistoryDAO imageHistoryDAO;
    private TextBoxInfoDAO textBoxInfoDAO;

    private EventBus eventBus;
    /**
     * Re-entry guard for translate: set before a request or a cached display, cleared when the
     * receiver handles the reply or an error, so a second selection while a request is in flight
     * is ignored.
     */
    private boolean mTranslatingFlg = false;
    /**
     * True once image bytes are loaded; setImageDisplay does nothing while it is false, and
     * setTextBoxDisplay clears it so repeated focus changes do not redraw the frames.
     */
    private boolean mImageLoadedFlg = false;
    private ImageHistory mImageHistory = null;
    /**
     * True while onCreate is running; during that time the receiver turns most result codes into 0
     * and lets only timeout, HTTP and the message_id codes through, and onCreate sets it false at
     * its end.
     */
    private boolean mReadyFlag = true;
    private InterpreterManagerBase mImageManager = null;
    private CommonProgressDialogFragment mRecognitionProgressDialog = null;
    private Handler mRecognitionProgressDialogHandler = null;
    private Runnable mRecognitionProgressDialogRunnable = null;
    /**
     * Kept true while recognition is pending; the 500 ms poll in showProgressDialog closes the
     * dialog once it turns false, and onResume re-shows the dialog if it is still true after
     * onPause dismissed it.
     */
    private boolean mRecognitionProgressDialogFlg = false;
    private Handler mLoadingHandler = null;
    /**
     * Starts true and turns false once the guide dialog has been closed or skipped, after which
     * showImageRecognitionGuideDialog only releases the orientation lock.
     */
    private boolean isShowedImageRecognitionGuideDialog = true;
    private ImageRecognitionGuideDialogFragment mImageRecognitionGuideDialogFragment;
    private List<String> mMultiMessageIdList = new ArrayList<>();
    // replay状態保持
    private FilePlayState mFilePlayState = FilePlayState.IDLE;
    // テキスト枠選択状態保持リスト
    private  ArrayList<Long> mSelectedIdList = new ArrayList<Long>();
    // 一時保存の有無_テキスト枠再生成フラグ
    private boolean mIsTextFrameRecreated = false;
    // 一時保存の有無
    private boolean mIsRecreatedScreen = false;
    // 翻訳原文編集反映済判定用
    private boolean mEditedAllFlg = false;
    private CommonDialogFragment errorDialog;
    /**
     * Set when a one-finger drag checks a frame; translate returns early while it is set, and
     * ACTION_UP clears it and translates once for the whole drag.
     */
    private boolean isTracingSelectMode = false;

    // 画像を拡大・縮小するためのScaleGestureDetectorの定義
    private float scaleFactor = 1.f;
    private ScaleGestureDetector sScaleGesDetector = null;
    private GestureDetectorCompat mPanGestureDetector = null;
    // 画像のX座標
    private float mTranslationX = 0.f;
    // 画像のY座標
    private float mTranslationY = 0.f;
    // 画像のコンテナ幅
    private float mImageContainerWidth = 0.f;
    // 画像のコンテナ高さ
    private float mImageContainerHeight = 0.f;
    // 画像の初期幅
    private float mDefaultImageWidth = 0.f;
    // 画像の初期高さ
    private float mDefaultImageHeight = 0.f;
    // 画像の表示幅
    private float mViewPortWidth = 0.f;
    // 画像の表示高さ
    private float mViewPortHeight = 0.f;

    private ActivityImageRecognitionBinding binding;

    private boolean mIsAllCheck = false;
    /**
     * Allows one error or warning dialog at a time; the int-based dialog methods return early
     * while it is set, and only the warning and service key dialogs clear it again.
     */
    private boolean errorDialogFlg = false;
    private SubscriptionCheck subscriptionCheck;

    /**
     * ピンチアウト・イン処理のリスナークラス
     */
    private final ScaleGestureDetector.SimpleOnScaleGestureListener mOnScaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale (ScaleGestureDetector detector) {
            // Multiply by the step factor, then clamp: a scale of 4 followed by a step of 1.5
            // gives 6, which is clamped to 5.
            scaleFactor *= detector.getScaleFactor ();
            scaleFactor = Math.max (1, Math.min (scaleFactor, 5));

            binding.imageRecognitionOriginalImageContainer.setScaleX (scaleFactor);
            binding.imageRecognitionOriginalImageContainer.setScaleY (scaleFactor);

            // The zoomed size feeds the pan limits in adjustTranslation; at scale 1 the size
            // equals the viewport, which would give a pan limit of 0, so the 1.5x default from the
            // layout listener is used instead.
            mImageContainerWidth = mDefaultImageWidth * scaleFactor;
            mImageContainerHeight = mDefaultImageHeight * scaleFactor;

            if (mImageContainerWidth == mViewPortWidth) {
                mImageContainerWidth = mDefaultImageWidth * 1.5f;
            }

            if (mImageContainerHeight == mViewPortHeight) {
                mImageContainerHeight = mDefaultImageHeight * 1.5f;
            }

            // Re-clamps the current offset against the new limits so zooming out cannot leave the
            // image panned beyond its allowed range.
            adjustTranslation (mTranslationX, mTranslationY);

            return true;
        }
    };

    //ジェスチャーリスナー.
    private GestureDetector.OnGestureListener gestureListener
            = new GestureDetector.SimpleOnGestureListener () {
        @Override
        public boolean onScroll (MotionEvent e1, MotionEvent e2,
                                 float distanceX, float distanceY) {
            // GestureDetector reports distance as previous minus current position, so subtracting
            // it moves the image in the same direction as the finger.
            float daltaX = mTranslationX - distanceX;
            float daltaY = mTranslationY - distanceY;

            adjustTranslation (daltaX, daltaY);

            return true;
        }
    };

    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener
            = new ViewTreeObserver.OnGlobalLayoutListener () {
        @Override
        public void onGlobalLayout () {
            // The listener removes itself on first call; onWindowFocusChanged adds it again, so
            // the sizes are re-read after each focus change.
            binding.imageRecognitionOriginalImageContainer.
                    getViewTreeObserver ().removeOnGlobalLayoutListener (this);

            // A zero size means layout has not happened yet, and storing it would make every pan
            // limit depend on zero.
            if (binding.imageRecognitionOriginalImageContainer.getWidth () != 0 &&
                    binding.imageRecognitionOriginalImageContainer.getHeight () != 0) {
                mDefaultImageWidth = binding.imageRecognitionOriginalImageContainer.
                        getWidth ();
                mDefaultImageHeight = binding.imageRecognitionOriginalImageContainer.
                        getHeight ();

                // The starting container size is 1.5x the viewport so a little panning is possible
                // before any pinch.
                mImageContainerWidth = mDefaultImageWidth * 1.5f;
                mImageContainerHeight = mDefaultImageHeight * 1.5f;

                mViewPortWidth = binding.imageRecognitionOriginalImageContainer.
                        getWidth ();
                mViewPortHeight = binding.imageRecognitionOriginalImageContainer.
                        getHeight ();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // OcspUtil must initialise before anything else; if it rejects its parameters the activity
        // shows R.string.err_00000 and skips the rest of setup.
        try {
            OcspUtil.init(this.getApplicationContext());
        } catch (OcspParameterException e) {
            this.showDialog(R.string.err_00000);
            return;
        }

        super.onCreate(savedInstanceState);

        binding = ActivityImageRecognitionBinding.inflate(getLayoutInflater());

        // DAO初期化処理
        holder = new DAOHolder();
        // The history and text box DAOs are built from the same DAOHolder, which onDestroy closes.
        imageHistoryDAO = holder.get(ImageHistoryDAO.class);
        final HistoryDAO historyDAO = holder.get(HistoryDAO.class);
        historiesDAO = new HistoriesDAO(historyDAO, imageHistoryDAO);
        textBoxInfoDAO = new TextBoxInfoDAO();

        eventBus = EventBus.getDefault();
        // Registration lets the @Subscribe methods receive edit results and audio exception
        // events; onDestroy unregisters it.
        eventBus.register(this);
        // Made before the image is loaded: onResume registers it also after a load error.
        subscriptionCheck  = new SubscriptionCheck(this);

        // Intent設定
        final Intent intent = getIntent();
        // 起動元チェック
        final boolean startGalleryFlg = intent.getBooleanExtra(
                "StartGalleryFlagTag",
                false);
        // The gallery flag wins over the camera flag; with neither set the mode stays STAGE and
        // the history id is required.
        if (startGalleryFlg) {
            mMode = ImageRecognitionMode.GALLERY;
            CameraActivity.setStartGalleryFlag(startGalleryFlg);
        } else {
            final boolean isStartCameraFlag = intent.getBooleanExtra(
                    "StartCameraFlagTag",
                    false);
            if (isStartCameraFlag) {
                mMode = ImageRecognitionMode.CAMERA;
            }
        }

        // -1 marks a missing history id, which the STAGE path treats as a reason to finish.
        final long historyId = intent.getLongExtra("ImageHistoriesId", -1L);
        mGridHorizontal = intent.getIntExtra("ImageHorizontal", GRID_VERTICAL);
        mScreenRotation = intent.getIntExtra("ImageScreenRotation",
                90);
        // 下位8bitが翻訳元言語、次の8bitが翻訳先言語
        int languageSetting = SharedPreferencesUtils.getImageSelectLanguage(this);
        // Example: a stored value of 0x0302 gives source language 2 from the low byte and target
        // language 3 from the next byte; higher bits are ignored.
        mSelectFromLang = languageSetting & 0xFF;
        mSelectToLang = (languageSetting>>8) & 0xFF;
        // Managerを生成・接続
        mImageManager = InterpreterManagerFactory.createInstance("ImageUseMode",
                this,
                new int[]{mSelectFromLang, mSelectToLang});
        final ScnRequestParameters param = new ScnRequestParameters(this);

        // The manager reports every result to mImageRecognitionReceiver, so it is connected before
        // any request can be sent.
        mImageManager.connect(param, mImageRecognitionReceiver);

        // フルスクリーン
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(binding.getRoot());

        // タイトル部設定
        binding.headerRecognition.titleBackIcon.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                onBackClick ();
            }
        });
        binding.headerRecognition.titleCloseButton.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                onCloseClick ();
            }
        });

        binding.imageRecognitionSelectAll.setOnCheckedChangeListener (new CompoundButton.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged (CompoundButton buttonView, boolean isChecked) {
                onAllSelectChange (buttonView, isChecked);
            }
        });
        binding.cardImageRecognitionBtEdit.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                onImageRecognitionEditClick ();
            }
        });
        binding.cardImageRecognitionBtReplay.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                onPlayClick ();
            }
        });

        // 音量キーで音楽ストリームを操作する
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // 画像表示までは操作不可
        binding.imageRecognitionSelectAll.setEnabled(false);
        binding.headerRecognition.titleBackIcon.setEnabled(false);
        binding.headerRecognition.titleCloseButton.setEnabled(false);
        binding.cardImageRecognitionBtEdit.setEnabled(false);
        binding.cardImageRecognitionBtReplay.setEnabled(false);

        // In STAGE mode the back icon is hidden and the language labels are filled later from the
        // history's stored languages.
        switch (mMode) {
            case STAGE:
                binding.headerRecognition.titleBackIcon.setVisibility(View.GONE);   // 戻るボタンを消す
                break;
            case CAMERA:
            case GALLERY:
                binding.headerRecognition.fromLangText
                        .setText(ImageUtil.getSelectLanguageText(getApplicationContext(), mSelectFromLang));
                binding.headerRecognition.toLangText
                        .setText(ImageUtil.getSelectLanguageText(getApplicationContext(), mSelectToLang));
        }
        sScaleGesDetector = new ScaleGestureDetector (this, mOnScaleGestureListener);
        mPanGestureDetector = new GestureDetectorCompat (this, gestureListener);

        notifyAudioStateChanged(AudioState.IDLE);
        mFilePlayState = FilePlayState.IDLE;

        //初期描画
        if (mMode != ImageRecognitionActivity.ImageRecognitionMode.STAGE) {
            final String filePath = getIntent().getStringExtra("SelectFile");
            if (StringUtils.isBlank(filePath)) {
                // ファイル指定が無い場合は終了する
                disconnectManager();
                finish();
                return;
            }
            // 選択ファイルの存在確認
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && filePath.contains("content://")){
                // ダウンロードプロバイダのURIは存在確認の対象外
                if (!filePath.contains("com.android.providers.downloads.documents")) {
                    String[] pathList = filePath.split("/");
                    final String fileName = pathList[pathList.length - 1];
                    final Uri path = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    final String[] fileProjection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME};
                    final String selection = MediaStore.Images.Media._ID + "=?";
                    final String[] selectionArgs = {fileName};
                    try (final Cursor cursor =
                                 getContentResolver().query(
                                         path,
                                         fileProjection,
                                         selection,
                                         selectionArgs,
                                         null)) {
                        // No matching row means the image has been removed since it was picked.
                        if (cursor == null || cursor.getCount() <= 0) {
                            // ファイルが存在しない場合は終了する
                            disconnectManager();
                            finish();
                            return;
                        }
                    } catch (IllegalArgumentException e) {
                        judgeShowDialog (R.string.v8_12d_1);
                        return;
                    }
                }
            } else {
                // ダウンロードフォルダの場合は存在確認の対象外
                if (!filePath.contains("com.android.providers.downloads.documents")){
                    if (!(new File(filePath)).exists()) {
                        // ファイルが存在しない場合は終了する
                        disconnectManager();
                        finish();
                        return;
                    }
                }
            }
            try {
                // setImageInfo returns false when conversion throws; a too-large image shows the
                // out-of-memory message instead of crashing.
                if (!setImageInfo(filePath)){
                    judgeShowDialog(R.string.err_v31_10d);
                    return;
                }
            } catch (OutOfMemoryError e) {
                judgeShowDialog(R.string.err_8003);
                return;
            }

            // The camera capture is a temporary file; its bytes are already in mOriginalImage, so
            // it is deleted here.
            if (getIntent().getBooleanExtra("StartCameraFlagTag", false)) {
                // カメラ撮影の一時ファイルを削除する
                ImageUtil.deleteImage(filePath);
            }

            mImageLoadedFlg = true;
            if (mImageManager != null) {
                // A fresh start requests recognition at once; a recreated activity restores the
                // history from the parceled "bean" and skips recognition.
                if (savedInstanceState == null) {
                    // 初期化
                    requestRecognition ();
                } else {
                    mImageHistory = Parcels.unwrap(savedInstanceState.getParcelable("bean"));
                    // 再生成時の判断
                    mIsRecreatedScreen = isRestore (savedInstanceState);
                }
            }
        } else {
            // STAGE path: loads everything from the stored history, and a missing id closes the
            // screen.
            if (historyId < 0) {
                disconnectManager();
                finish();
                return;
            }

            mImageHistory = imageHistoryDAO.findImageHistoryData (historyId);

            // setImageInfo runs with the rotation from the intent, so the switch below picks the
            // direction again once the history's own rotation is known.
            setImageInfo (mImageHistory.getOriginalImage ());

            mAllOriginalPhrase = mImageHistory.getOriginalPhraseAll ();
            mAllTranslatedPhrase = mImageHistory.getTranslatedPhraseAll ();
            mRegDateAll = Convert.convert (mImageHistory.getRegDateAll ());

            mSelectFromLang = mImageHistory.getFromLanguageId ();
            mSelectToLang = mImageHistory.getToLanguageId ();
            mGridHorizontal = mImageHistory.getHorizontal ();

            mScreenRotation = mImageHistory.getScreenRotate ();
            mImageLoadedFlg = true;

            // Same mapping as in setImageInfo; an unknown rotation keeps the direction derived
            // from the image's aspect.
            switch (mScreenRotation) {
                case 0:
                    mOrientation = ImageRecognitionActivity.DisplayDirection.LANDSCAPE;
                    break;
                case 90:
                    mOrientation = ImageRecognitionActivity.DisplayDirection.PORTRAIT;
                    break;
                case 180:
                    mOrientation = ImageRecognitionActivity.DisplayDirection.LANDSCAPE_REVERSE;
                    break;
                case 270:
                    mOrientation = ImageRecognitionActivity.DisplayDirection.PORTRAIT_REVERSE;
                    break;
                default:
                    // Do Nothing
                    break;
            }

            // The history has been reloaded from the database, so only the selection and phrases
            // need restoring from the Bundle.
            if (null != savedInstanceState) {
                // 再生成時の判断
                mIsRecreatedScreen = isRestore (savedInstanceState);
            }
            binding.headerRecognition.fromLangText
                    .setText(ImageUtil.getSelectLanguageText(getApplicationContext(), mSelectFromLang));
            binding.headerRecognition.toLangText
                    .setText(ImageUtil.getSelectLanguageText(getApplicationContext(), mSelectToLang));
        }

        // From here on the receiver passes result codes through unchanged.
        mReadyFlag = false;

        // 外部音声出力状態の設定
        VoiceTranslationAudioManager.setOutputState(this, ExternalAudioStateReceiver.isConnecting());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // While a phone call is being handled, analytics and the subscription check are skipped.
        if (PhoneCallUtils.shouldOffHookProcess (getApplicationContext ())) {
            return;
        }

        //解析ログ送信
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("うつして翻訳結果画面");
        // Paired with the unregister in onPause.
        eventBus.register(subscriptionCheck);

        // onPause dismisses the progress dialog but leaves the flag set, so a recognition still
        // pending when the user returns gets its dialog back.
        if (mRecognitionProgressDialogFlg) {
            showProgressDialog();
        }

    }

    @Override
    public void onPause() {
        super.onPause ();
        eventBus.unregister(subscriptionCheck);
        // Audio playback stops whenever the screen leaves the foreground.
        if (mImageManager != null) {
            // （Managerの）再生系を止める処理を呼ぶ
            mImageManager.stopVoice();
        }

        // 生成中ダイアログ表示を解除
        if (mRecognitionProgressDialog != null) {
            if (mRecognitionProgressDialog.getDialog () != null) {
                if (mRecognitionProgressDialog.getDialog ().isShowing ()) {
                    mRecognitionProgressDialog.dismiss ();
                }
            }
        }
    }

    /**
     * キー押下時処理
     */
    @Override
    public boolean onKeyDown (final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                // Back unregisters the receiver and disconnects before the default handling
                // finishes the activity, so late results are not delivered to a finishing screen.
                LocalBroadcastManager.getInstance (this).
                        unregisterReceiver (mImageRecognitionReceiver);

                if (mImageManager != null) {
                    mImageManager.disconnect ();
                }

                return super.onKeyDown (keyCode, event);

            // マルチメディア音量増減
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                final AudioManager audioManager =
                        (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                if (audioManager == null) {
                    return super.onKeyDown (keyCode, event);
                }
                // Volume keys change the music stream by one step and show the system volume UI;
                // returning true consumes the key.
                int volume =
                        audioManager.getStreamVolume (AudioManager.STREAM_MUSIC);
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    ++volume;
                } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    --volume;
                }

                audioManager.setStreamVolume (AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.onKeyDown (keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closing the holder releases the DAOs used by this screen; the cached audio data is then
        // deleted through ScnAudioDataController.
        holder.close();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mImageRecognitionReceiver);
        eventBus.unregister(this);

        ScnAudioDataController audioDataController =
                new ScnAudioDataController();
        audioDataController.deleteAudioData(getApplicationContext());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Called on both gaining and losing focus; the layout listener is re-added each time to
        // re-read container sizes.
        final ViewTreeObserver vto =
                binding.imageRecognitionOriginalImageContainer.getViewTreeObserver ();
        if (vto.isAlive ()) {
            vto.addOnGlobalLayoutListener (globalLayoutListener);
        }

        // レイアウト情報取得処理
        if (mIsRecreatedScreen){
            // 画面再生成時
            drawReCreateScreen ();
        } else {
            setImageDisplay ();
        }
    }

    @Override
    public void onConfigurationChanged (Configuration newConfig) {
        super.onConfigurationChanged (newConfig);

        final WindowManager mWindowManager =
                (WindowManager)getApplicationContext().getSystemService(
                        Context.WINDOW_SERVICE);
        final Display mDisplay = mWindowManager.getDefaultDisplay();

        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mDisplay.getMetrics(mDisplayMetrics);

        int longSize;
        int shortSize;

        // Sorts the display dimensions into long and short sides regardless of the current
        // orientation.
        if (mDisplayMetrics.heightPixels > mDisplayMetrics.widthPixels) {
            // 縦向き
            longSize = mDisplayMetrics.heightPixels;
            shortSize = mDisplayMetrics.widthPixels;
        } else {
            // 横向き
            longSize = mDisplayMetrics.widthPixels;
            shortSize = mDisplayMetrics.heightPixels;
        }

        // The card view gets the short side in landscape and the long side otherwise, and the
        // controller is rebuilt with it.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                setCardViewDisplay (shortSize);
                break;
            default:
                setCardViewDisplay (longSize);
                break;
        }

        // 表示されている場合だけ表示し直す
        if (mImageRecognitionGuideDialogFragment != null) {
            if (mImageRecognitionGuideDialogFragment.getDialog () != null) {
                if (mImageRecognitionGuideDialogFragment.getDialog ().isShowing ()) {
                    mImageRecognitionGuideDialogFragment.dismiss ();
                    showImageRecognitionGuideDialog ();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Frame ids are stored in pick order so isRestore can rebuild mTextBoxInfoSequentialList
        // in the same order.
        if (mTextBoxInfoSequentialList != null) {
            if (mTextBoxInfoSequentialList.size () > 0) {
                long[] mIds = new long[mTextBoxInfoSequentialList.size ()];
                int cnt = 0;
                for (TextBoxInfo info : mTextBoxInfoSequentialList) {
                    mIds[cnt] = info.getTextBoxInfoId ();
                    cnt++;
                }

                outState.putLongArray (SELECT_TEXTBOX_DATA, mIds);
            }
        }

        if (binding.imageRecognitionSelectAll != null) {
            outState.putBoolean (SELECT_ALL_BUTTON_STATUS,
                    binding.imageRecognitionSelectAll.isChecked ());
        }

        // The select-all phrases and time come from mImageHistory; camera and gallery entries are
        // not yet in the database, so the whole history is parceled, while STAGE entries keep only
        // their id.
        if (mImageHistory != null) {
            outState.putCharSequence (ORIGINAL_PHRASE_ALL, mImageHistory.getOriginalPhraseAll ());
            outState.putCharSequence (TRANSLATED_PHRASE_ALL, mImageHistory.getTranslatedPhraseAll ());
            outState.putLong (REG_DATE_ALL, Convert.convert (mImageHistory.getRegDateAll ()));
            // 履歴からの起動時はIDのみ保存する
            if (mMode != ImageRecognitionMode.STAGE) {
                outState.putParcelable ("bean", Parcels.wrap(mImageHistory));
            }else{
                outState.putLong("ImageHistoriesId", mImageHistory.getImageHistoryId());
            }
        }

        if (mOriginalPhrase != null) {
            outState.putCharSequence (ORIGINAL_PHRASE_DATA, mOriginalPhrase);
        }
        if (mTranslatedPhrase != null) {
            outState.putCharSequence (TRANSLATED_PHRASE_DATA, mTranslatedPhrase);
        }

        // In camera mode the capture file was deleted in onCreate, so the image is written to a
        // new file and its path saved under "SelectFile".
        if (mOriginalImage != null) {
            if (mMode == ImageRecognitionMode.CAMERA) {
                final String selectedFile = ImageUtil.saveImage(
                        mOriginalImage,
                        getApplicationContext());
                outState.putString("SelectFile", selectedFile);
            }
        }

        // The launch flags are saved under the same keys onCreate reads from the intent.
        if (mMode == ImageRecognitionActivity.ImageRecognitionMode.GALLERY) {
            outState.putBoolean("StartGalleryFlagTag", true);
        }else if (mMode == ImageRecognitionActivity.ImageRecognitionMode.CAMERA){
            outState.putBoolean("StartCameraFlagTag", true);
        } else {
            mMode = ImageRecognitionActivity.ImageRecognitionMode.STAGE;
        }
    }

    /**
     * ユーザがTOUCHSCREENに触れた場合の処理を行う。
     * @param motionEvent TOUCHSCREENから取得されるイベント
     * @return true：　イベントの処理完了
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        // Two fingers drive both pinch zoom and panning through the two detectors.
        if (motionEvent.getPointerCount() == 2) {
            sScaleGesDetector.onTouchEvent(motionEvent);
            mPanGestureDetector.onTouchEvent(motionEvent);
        } else if (motionEvent.getPointerCount() == 1) {
            // One finger dragging over the frame layer checks each enabled, unchecked frame whose
            // on-screen rectangle contains the touch point; each check fires the frame's listener,
            // which adds it to the selection.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                FrameLayout parent = (FrameLayout) findViewById (R.id.text_box_layer);
                int count = parent.getChildCount();
                for (int i = 0; i < count; i++) {
                    TextBoxToggleButton v = (TextBoxToggleButton) parent.getChildAt(i);
                    Rect outRect = new Rect();
                    v.getGlobalVisibleRect(outRect);
                    if (outRect.contains ((int) motionEvent.getX (), (int) motionEvent.getY ())) {
                        if (v.isEnabled () && !v.isChecked()) {
                            isTracingSelectMode = true;
                            v.setChecked(true);
                        }
                    }
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // A drag that checked at least one frame triggers a single translation when the
                // finger lifts, instead of one per frame.
                if(isTracingSelectMode) {
                    isTracingSelectMode = false;
                    translate(false);
                }
            }
        }
        return true;
    }

    protected void onBackClick () {
        mImageManager.stopVoice ();
        finishActivity ();
    }

    protected void onCloseClick () {

        // 履歴画面から来た場合は更新、カメラ・ギャラリーからは新規登録
        if (mMode != ImageRecognitionMode.STAGE) {
            mImageHistory.setOriginalImage (mOriginalImage);

            // A result of 1 from checkUseHistoryImage allows saving; any other value closes
            // without storing the image.
            if(SubscriptionUtils.checkUseHistoryImage(ImageRecognitionActivity.this)==1){
                imageHistoryDAO.insertAsync(mImageHistory, new ImageHistoryDAO.EventListener() {
                    @Override
                    public void onSuccess(Object value) {
                        CameraActivity.setStartGalleryFlag(false);
                        finishActivity ();
                        mImageManager.stopVoice ();
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("うつして翻訳", "終了");
                    }
                    @Override
                    public void onFailure(DBResultType type) {
                        // Database failures map to dialogs: corrupted, disk full and memory full
                        // each have their own message and any other type gets err_8004.
                        if(type == DBResultType.ERROR_DB_CORRUPTED){
                            judgeShowDialog (R.string.err_8001);
                        }else if(type == DBResultType.ERROR_DISK_FULL){
                            judgeShowDialog (R.string.err_8002);
                        }else if(type == DBResultType.ERROR_MEMORY_FULL){
                            judgeShowDialog (R.string.err_8003);
                        }else{
                            judgeShowDialog (R.string.err_8004);
                        }
                    }
                });
            }else {
                CameraActivity.setStartGalleryFlag(false);
                finishActivity ();
                mImageManager.stopVoice ();
            }

        } else {
            imageHistoryDAO.updateAsync(mImageHistory, new ImageHistoryDAO.EventListener() {
                @Override
                public void onSuccess(Object value) {
                    finishActivity ();
                    mImageManager.stopVoice ();
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("うつして翻訳", "終了");
                }

                @Override
                public void onFailure(DBResultType type) {
                    if(type == DBResultType.ERROR_DB_CORRUPTED){
                        judgeShowDialog (R.string.err_8001);
                    }else if(type == DBResultType.ERROR_DISK_FULL){
                        judgeShowDialog (R.string.err_8002);
                    }else if(type == DBResultType.ERROR_MEMORY_FULL){
                        judgeShowDialog (R.string.err_8003);
                    }else{
                        judgeShowDialog (R.string.err_8004);
                    }
                }
            });
        }
    }

    protected void onAllSelectChange (CompoundButton buttonView, boolean isChecked) {

        // 十分なストレージ容量がない場合
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            judgeShowDialog (R.string.err_msg_insufficient_storage_image_all);
            return;
        }

        if (mImageManager != null) {
            mImageManager.stopVoice ();
        }

        try {
            // サーバとの通信不可
            NetworkStateUtils.getNwState (
                    getApplicationContext (),
                    RequestEnum.ID_IMAGE_USE_TRANSLATION_REQUEST);
        } catch (NetworkStateException e) {
            judgeShowDialog (e.getErrorCode ());
            // チェック状態を元に戻す
            buttonView.setChecked (!isChecked);
            return;
        }

        // 解析ログ送信
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("うつして翻訳", "全選択");

        if (mTextBoxInfoList != null) {
            if (mTextBoxInfoList.size () > 0) {
                // setChecked fires each frame's listener whenever the state changes, which adds or
                // removes that frame from mTextBoxInfoSequentialList; frames are disabled while
                // select-all is on so they cannot be toggled one by one.
                for (TextBoxInfo info : mTextBoxInfoList) {
                    info.getToggleButton ().setEnabled (!isChecked);
                    info.getToggleButton ().setChecked (isChecked);
                }
                // Toggled after the loop: while checking, select-all is already checked, and while
                // unchecking mIsAllCheck is still true, so in both directions the per-frame
                // listeners skip their own translation and button updates.
                mIsAllCheck = !mIsAllCheck;

                // 1件だけ特殊対応
                if (mTextBoxInfoSequentialList.size () == 1) {
                    binding.cardImageRecognitionBtEdit.setEnabled(true);
                    binding.cardImageRecognitionBtReplay.setEnabled (true);
                } else {
                    binding.cardImageRecognitionBtEdit.setEnabled (isChecked);
                    binding.cardImageRecognitionBtReplay.setEnabled (isChecked);
                }

                TextView txtNoSelectInfo = (TextView) findViewById (R.id.card_image_recognition_no_select);
                if (isChecked || (mTextBoxInfoSequentialList.size () > 0)) {
                    txtNoSelectInfo.setVisibility (View.INVISIBLE);
                } else {
                    if (mTextBoxInfoSequentialList.size () == 0) {
                        txtNoSelectInfo.setVisibility (View.VISIBLE);
                    }
                }

                // One translation for the new state; translate decides between the joined text of
                // all frames and the current selection.
                translate (false);

            }
        }
    }

    protected void onImageRecognitionEditClick () {
        if (mImageManager != null) {
            mImageManager.stopVoice ();
        }

        // 十分なストレージ容量がない場合
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            judgeShowDialog(R.string.err_msg_insufficient_storage_image_edit);
            return;
        }

        // 解析ログ送信
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("うつして翻訳", "編集");

        // The dialog starts with the current source text; its result returns as an
        // OnEditTranslationResult event to onEditTranslationTextEvent.
        final EditTranslationTextDialog editDialog = EditTranslationTextDialog.newInstance(
                mOriginalPhrase, mSelectFromLang, mSelectToLang);
        editDialog.show(getSupportFragmentManager(),
                EditTranslationTextDialog.TAG);

    }

    protected void onPlayClick () {
        // 解析ログ送信
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("うつして翻訳", "音声再生");
        replay ();
    }

    /**
     * POSTING delivery runs this on the thread that posted the event.
     */
    @Subscribe (threadMode =  ThreadMode.POSTING)
    public void onEditTranslationTextEvent (OnEditTranslationResult event) {
        try {
            // サーバとの通信不可
            NetworkStateUtils.getNwState (
                    getApplicationContext (),
                    RequestEnum.ID_IMAGE_USE_TRANSLATION_FIX_REQUEST);
        } catch (NetworkStateException e) {
            judgeShowDialog (e.getErrorCode ());
            return;
        }

        String afterText = event.getEditText();

        // An unchanged edit sends nothing.
        if (afterText.equals(event.getBeforeText())) {
            return;
        }

        // 絵文字フィルタの実施
        afterText = EmojiFilter.replaceEmoji(afterText);

        // フィルタリング後に空文字列の場合
        if (StringUtils.isBlank(afterText)) {
            // ブランクテキスト入力時エラー
            judgeShowDialog(R.string.err_9301);
            return;
        }

        // Edited text is capped at 300 characters, the same limit applied to each frame's source
        // text.
        mOriginalPhrase = substringPhrase(afterText, 300);
        // With select-all on, the edit replaces the joined text and clears its cached translation;
        // otherwise it replaces the first selected frame's text, since editing is enabled only for
        // select-all or exactly one selected frame.
        if (binding.imageRecognitionSelectAll.isChecked()) {
            mEditedAllFlg = true;
            mAllOriginalPhrase = mOriginalPhrase;
            mAllTranslatedPhrase = "";
        }else{
            // 編集時は必ず一件
            mTextBoxInfoSequentialList.get(0).setOriginalPhrase(mOriginalPhrase);
            mTextBoxInfoSequentialList.get(0).setTranslatedPhrase("");
        }

        // translate(true) leads to translationFix instead of a plain translation request.
        translate (true);
        ((TextView) findViewById (R.id.card_image_recognition_tv_trans_src)).setText (mOriginalPhrase);
    }

    /**
     * 拡大表示された画像の移動量を調整する
     * @param translationX 移動量
     * @param translationY 移動量
     */
    private void adjustTranslation (float translationX, float translationY) {
        // The limit is a third of the gap between zoomed and viewport size on each side; for
        // example a 1000 px viewport zoomed to 2000 px allows about 666.7 px, so a request of -900
        // becomes -666.7.
        final float maxTranslationX = Math.abs ((mImageContainerWidth - mViewPortWidth) / 1.5f);
        final float maxTranslationY = Math.abs ((mImageContainerHeight - mViewPortHeight) / 1.5f);

        if (translationX < 0) {
            mTranslationX = Math.max (translationX, -maxTranslationX);
        } else {
            mTranslationX = Math.min (translationX, maxTranslationX);
        }

        if (translationY < 0) {
            mTranslationY = Math.max (translationY, -maxTranslationY);
        } else {
            mTranslationY = Math.min (translationY, maxTranslationY);
        }

        binding.imageRecognitionOriginalImageContainer.setTranslationX (mTranslationX);
        binding.imageRecognitionOriginalImageContainer.setTranslationY (mTranslationY);
    }

    private void finishActivity () {

        // Unregisters and disconnects as the back key does; disconnectManager then only acts if
        // the manager is not connecting.
        LocalBroadcastManager.getInstance (this).
                unregisterReceiver (mImageRecognitionReceiver);

        if (mImageManager != null) {
            mImageManager.disconnect ();
        }

        // 接続中でなければ切断する
        disconnectManager ();

        finish ();
    }

    // 保存状態を復元する
    private boolean isRestore (Bundle savedInstanceData) {
        // Without a history there is nothing to restore, so an error dialog closes the screen and
        // the screen is not treated as recreated.
        if (mImageHistory == null) {
            judgeShowDialog(R.string.err_8008);
            return false;
        }

        // 選択描画
        boolean isSelectAll = savedInstanceData.getBoolean (SELECT_ALL_BUTTON_STATUS);
        binding.imageRecognitionSelectAll.setChecked (isSelectAll);

        // 全選択でない場合、テキスト枠を作り直す
        if (!binding.imageRecognitionSelectAll.isChecked ()) {
            // テキスト枠描画
            mIsTextFrameRecreated = true;
        }
        mImageHistory.setOriginalPhraseAll (savedInstanceData.getString (ORIGINAL_PHRASE_ALL));
        mImageHistory.setTranslatedPhraseAll (savedInstanceData.getString (TRANSLATED_PHRASE_ALL));
        mImageHistory.setRegDateAll (savedInstanceData.getLong (REG_DATE_ALL));
        // Values already in the fields win; only blank ones are taken from the Bundle.
        if (StringUtils.isBlank(mAllOriginalPhrase)){
            mAllOriginalPhrase=mImageHistory.getOriginalPhraseAll();
        }
        if (StringUtils.isBlank(mAllTranslatedPhrase)){
            mAllTranslatedPhrase=mImageHistory.getTranslatedPhraseAll();
        }
        if (StringUtils.isBlank(mOriginalPhrase)){
            mOriginalPhrase=savedInstanceData.getString (ORIGINAL_PHRASE_DATA);
        }
        if (StringUtils.isBlank(mTranslatedPhrase)){
            mTranslatedPhrase = savedInstanceData.getString (TRANSLATED_PHRASE_DATA);
        }

        if (!binding.imageRecognitionSelectAll.isChecked ()) {

            if (savedInstanceData.containsKey (SELECT_TEXTBOX_DATA)) {
                final long[] selectedIds = savedInstanceData.getLongArray(SELECT_TEXTBOX_DATA);

                // Ids are kept in pick order for drawReCreateScreen to rebuild the selection.
                for (final long selectedId : selectedIds) {
                    mSelectedIdList.add(selectedId);
                }
            }
        }

        return true;
    }

    /**
     *  全選択の有無、枠選択の有無によって画面の再生成を行う
     */
    private void drawReCreateScreen () {

        if (mImageHistory == null) {
            judgeShowDialog(R.string.err_8008);
            return;
        }

        // 画像描画
        setImageDisplay ();

        // Select-all restore: frames are checked and disabled and the cached joined text and
        // translation are shown without a new request.
        if (binding.imageRecognitionSelectAll.isChecked ()) {
            LogUtils.d (ACTIVITY_NAME, "drawReCreateScreen", "全選択状態復元");

            if (StringUtils.isEmpty (mAllOriginalPhrase)) {
                mAllOriginalPhrase = mOriginalPhrase;
            }
            if (StringUtils.isEmpty (mAllTranslatedPhrase)) {
                mAllTranslatedPhrase = mTranslatedPhrase;
            }
            mRegDateAll = Convert.convert (mImageHistory.getRegDateAll ());

            if (mTextBoxInfoList != null) {
                if (mTextBoxInfoList.size () > 0) {
                    for (TextBoxInfo info : mTextBoxInfoList) {
                        info.getToggleButton ().setEnabled (false);
                        info.getToggleButton ().setChecked (true);
                    }
                    binding.cardImageRecognitionBtEdit.setEnabled (true);
                    TextView txtNoSelectInfo =
                            findViewById (R.id.card_image_recognition_no_select);
                    txtNoSelectInfo.setVisibility (View.INVISIBLE);

                    mTranslatingFlg = true;
                    setEnabledAllButton (false);
                    mMultiMessageIdList.clear ();
                    if (binding.imageRecognitionSelectAll.isChecked ()) {
                        // A blank joined text is rebuilt the same way translate does: sorted
                        // frames joined with U+3000 for languages accepted by isLangNeedSpace,
                        // then capped at 300 characters.
                        if (StringUtils.isBlank(mAllOriginalPhrase)){
                            // テキスト枠の原文を並び順に連結する
                            ArrayList<TextBoxInfo> list = new ArrayList<> (mTextBoxInfoList);
                            if ((mGridHorizontal != 0) && (mImageHistory.getScreenRotate()!=-1)) {
                                // 縦書きの場合 comparator
                                Collections.sort(list, new TextBoxVerticalComparator());
                            } else {
                                // 横書きの場合 comparator
                                Collections.sort(list, new TextBoxHorizontalComparator());
                            }

                            final StringBuilder sb = new StringBuilder();
                            for (final TextBoxInfo info : list) {
                                final String phrase = info.getOriginalPhrase();

                                if (sb.length() > 0) {
                                    if (isLangNeedSpace(mSelectFromLang)) {
                                        sb.append('\u3000');
                                    }
                                }
                                sb.append(phrase);
                            }
                            mAllOriginalPhrase = substringPhrase(sb.toString(), 300);
                        }
                        mOriginalPhrase = mAllOriginalPhrase;
                    }
                    ((TextView) findViewById (R.id.card_image_recognition_tv_trans_src)).
                            setText (mOriginalPhrase);
                    // 原文と訳文の矛盾回避
                    TextView translationViewAll = ((TextView) findViewById (
                            R.id.card_image_recognition_tv_trans_dst));
                    // Clearing first keeps a translation from an earlier selection from showing
                    // next to the restored source text.
                    translationViewAll.setText("");
                    mTranslatedPhrase = mAllTranslatedPhrase;
                    // The message id is derived from the select-all registration time so replay
                    // can locate that audio.
                    mMessageId = DateUtils.createTempId(mRegDateAll, "1");
                    if (StringUtils.isNotEmpty (mTranslatedPhrase)) {
                        translationViewAll.setText(mTranslatedPhrase);
                    }
                    setEnabledAllButton (true);
                    mTranslatingFlg = false;

                }
            }
        } else {
            LogUtils.d (ACTIVITY_NAME, "drawReCreateScreen", "テキスト枠復元");

            // テキスト枠描画
            setTextBoxDisplay ();

            // Rebuilds the selection in saved order by matching ids; an id with no frame is
            // skipped.
            for (long selectId : mSelectedIdList) {
                for (TextBoxInfo info : mTextBoxInfoList) {
                    if (info.getTextBoxInfoId () == selectId) {
                        mTextBoxInfoSequentialList.add (info);
                    }
                }
            }

            TextView txtNoSelectInfo = findViewById (R.id.card_image_recognition_no_select);
            if (mTextBoxInfoSequentialList.size () > 0) {
                // With one frame its stored translation and id are reused; with several the edit
                // button stays off.
                if (mTextBoxInfoSequentialList.size () == 1) {
                    binding.cardImageRecognitionBtEdit.setEnabled (true);
                    mTranslatedPhrase = mTextBoxInfoSequentialList.get(0).getTranslatedPhrase();
                    mMessageId = DateUtils.createTempId(mTextBoxInfoSequentialList.get(0).getRegDate(), "1");
                } else {
                    binding.cardImageRecognitionBtEdit.setEnabled (false);
                }
                ((TextView) findViewById (R.id.card_image_recognition_tv_trans_src)).
                        setText (mOriginalPhrase);
                // 原文と訳文の矛盾回避
                TextView translationViewPerTextBox = ((TextView) findViewById (
                        R.id.card_image_recognition_tv_trans_dst));
                translationViewPerTextBox.setText("");

                // A blank source text means nothing to show, so the no-selection hint is displayed
                // instead.
                if (StringUtils.isNotEmpty(mOriginalPhrase)) {
                    txtNoSelectInfo.setVisibility(View.INVISIBLE);
                    translationViewPerTextBox.setText(mTranslatedPhrase);
                    setEnabledAllButton(true);
                    mTranslatingFlg = false;
                }else{
                    txtNoSelectInfo.setVisibility (View.VISIBLE);
                }
            } else {
                txtNoSelectInfo.setVisibility (View.VISIBLE);
            }

        }

        mIsRecreatedScreen = false;
    }

    /**
     * Truncates to at most length UTF-16 chars; "abcdef" with 3 gives "abc" and shorter strings
     * are returned unchanged. value must not be null.
     */
    private String substringPhrase(String value, int length) {
        // 文字数オーバー
        if(value.length() > length){
            value = value.substring(0, length);
        }

        return value;
    }

    private boolean setImageInfo (String file) {
        boolean rtnFlg = false;
        ImageUtil.ImageInfo info;
        try {
            // ImageUtil returns both the display bytes and the OCR upload bytes along with the
            // size and an aspect flag; any exception is swallowed and reported as false.
            info = ImageUtil.convertSelectImage (file, getApplicationContext ());
            mOriginalImage = info.getImageArray ();
            mOcrPostImage = info.getImageArrayOcrPost();
            mOrientation = info.getDirection () ?
                    DisplayDirection.LANDSCAPE : DisplayDirection.PORTRAIT;

            // A known rotation overrides the aspect flag.
            if (this.mScreenRotation !=-1){
                switch (mScreenRotation){
                    case 0:
                        mOrientation = DisplayDirection.LANDSCAPE;
                        break;
                    case 90:
                        mOrientation = DisplayDirection.PORTRAIT;
                        break;
                    case 180:
                        mOrientation = DisplayDirection.LANDSCAPE_REVERSE;
                        break;
                    case 270:
                        mOrientation = DisplayDirection.PORTRAIT_REVERSE;
                        break;
                    default:
                        // Do Nothing
                        break;
                }
            }

            mOcrImageWidth = info.getWidthSize ();
            mOcrImageHeight = info.getHeightSize ();
            rtnFlg = true;
        } catch (Exception ignore) {
        }

        return rtnFlg;
    }

    /**
     * 履歴の画像データを設定する
     * @param selectedImage 選択画像データ
     */
    private void setImageInfo (byte[] selectedImage) {

        mOriginalImage = selectedImage;

        // The stored bytes are decoded only to read the size, and the aspect gives the direction:
        // 1200x800 gives LANDSCAPE unless a rotation is set.
        final Bitmap bm = BitmapFactory.decodeStream(
                new ByteArrayInputStream(mOriginalImage));

        mOcrImageWidth = bm.getWidth();
        mOcrImageHeight = bm.getHeight();

        // 横長の場合は横向き
        mOrientation = mOcrImageWidth > mOcrImageHeight ? DisplayDirection.LANDSCAPE :
                DisplayDirection.PORTRAIT;
        if (mScreenRotation != -1) {
            switch (mScreenRotation) {
                case 0:
                    mOrientation = DisplayDirection.LANDSCAPE;
                    break;
                case 90:
                    mOrientation = DisplayDirection.PORTRAIT;
                    break;
                case 180:
                    mOrientation = DisplayDirection.LANDSCAPE_REVERSE;
                    break;
                case 270:
                    mOrientation = DisplayDirection.PORTRAIT_REVERSE;
                    break;
                default:
                    // Do Nothing
                    break;
            }
        }
    }

    private void setImageDisplay () {
        // Runs once per loaded image, because setTextBoxDisplay clears the flag after drawing the
        // frames.
        if (!mImageLoadedFlg) {
            return;
        }

        // 画面の向きを固定する
        lockScreen ();

        binding.headerRecognition.titleCloseButton.setEnabled(true);
        binding.headerRecognition.titleBackIcon.setEnabled(true);
        binding.imageRecognitionSelectAll.setEnabled (true);

        final WindowManager mWindowManager =
                (WindowManager)getApplicationContext().getSystemService(
                        Context.WINDOW_SERVICE);
        final Display mDisplay = mWindowManager.getDefaultDisplay();

        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mDisplay.getMetrics(mDisplayMetrics);

        int longSize;
        int shortSize;

        if (mDisplayMetrics.heightPixels > mDisplayMetrics.widthPixels) {
            // 縦長
            longSize = mDisplayMetrics.heightPixels;
            shortSize = mDisplayMetrics.widthPixels;
        } else {
            // 横長
            longSize = mDisplayMetrics.widthPixels;
            shortSize = mDisplayMetrics.heightPixels;
        }

        // Landscape directions size the card view by the short side and portrait ones by the long
        // side.
        setCardViewDisplay(mOrientation == DisplayDirection.LANDSCAPE || mOrientation == DisplayDirection.LANDSCAPE_REVERSE ? shortSize : longSize);

        final Bitmap bm = BitmapFactory.decodeStream(
                    new ByteArrayInputStream(mOriginalImage));

        final ImageView imageView =
                (ImageView) findViewById(R.id.image_recognition_original_image);
        final View drugContainer = findViewById (R.id.drug_container);

        // The factor fits the image into the container by its tighter side; for example a
        // 1080x1500 container and a 2160x1500 image give min(0.5, 1.0) = 0.5, so the image is laid
        // out at 1080x750.
        mEnlargementFactor =
                Math.min(drugContainer.getWidth() /(float) mOcrImageWidth,
                        drugContainer.getHeight() / (float) mOcrImageHeight);

        // 拡大縮小
        if (drugContainer.getWidth() >= mOcrImageWidth && drugContainer.getHeight() >= mOcrImageHeight) {
            imageView.setScaleX(mEnlargementFactor);
            imageView.setScaleY(mEnlargementFactor);
        } else {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = (int) Math.floor(mOcrImageWidth * mEnlargementFactor);
            layoutParams.height = (int) Math.floor(mOcrImageHeight * mEnlargementFactor);
            imageView.setLayoutParams(layoutParams);
        }

        // 画像の設定
        imageView.setImageBitmap(bm);

        // テキストボックスレイヤー
        final FrameLayout frameLayout =
                (FrameLayout) findViewById(R.id.text_box_layer);
        // The frame layer and image container get the same fitted size so frame coordinates scaled
        // by mEnlargementFactor line up with the image and zoom together.
        final ViewGroup.LayoutParams frameLayoutParams = frameLayout.getLayoutParams();
        frameLayoutParams.width = (int) Math.floor(mOcrImageWidth * mEnlargementFactor);
        frameLayoutParams.height = (int) Math.floor(mOcrImageHeight * mEnlargementFactor);
        frameLayout.setLayoutParams(frameLayoutParams);

        // 画像コンテナ
        ViewGroup.LayoutParams originalImageContainerParams = binding.imageRecognitionOriginalImageContainer.getLayoutParams();
        originalImageContainerParams.width = (int) Math.floor(mOcrImageWidth * mEnlargementFactor);
        originalImageContainerParams.height = (int) Math.floor(mOcrImageHeight * mEnlargementFactor);
        binding.imageRecognitionOriginalImageContainer.setLayoutParams(originalImageContainerParams);

        // During recreation the frames are drawn later by drawReCreateScreen, which also restores
        // their selection.
        if (!mIsTextFrameRecreated) {
            // テキスト枠描画
            setTextBoxDisplay();
        }
    }

    /**
     * The size passed in is the short or long display side chosen by the caller.
     */
    private void setCardViewDisplay (int shortSize) {
        final View windowLayout = findViewById (R.id.card_image_recognition);
        final View cardDragView = findViewById(R.id.card_image_recognition_drag_area);

        mCardViewDrugController =
            new CardViewDrugController (mScreenRotation, this,
                    cardDragView,
                    windowLayout,
                    shortSize);

        cardDragView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mCardViewDrugController.onTouchEvent(event);
                return true;
            }
        });
    }

    private void setTextBoxDisplay () {

        if (mImageHistory != null) {
            if (mTextBoxInfoList != null) {
                mTextBoxInfoList.clear ();
            }
            // Each stored frame becomes a toggle button whose rectangle is scaled from image
            // pixels to view pixels.
            final List<com.ixvano.android.voicetranslation.database.entity.TextBoxInfo> listValue = mImageHistory.getImageRecognitionTextBoxInfoList();

            for (com.ixvano.android.voicetranslation.database.entity.TextBoxInfo info : listValue) {
                setOcrTextBox (info.getTextBoxInfoId (),
                        info.getOriginalPhrase (),
                        info.getTranslatedPhrase (),
                        info.getRect (),
                        Convert.convert(info.getRegDate()));
            }

            // Vertical text uses the vertical comparator only when a rotation is known; otherwise
            // the horizontal one is used.
            if ((mGridHorizontal != 0) && (mImageHistory.getScreenRotate()!=-1)) {
                // 縦書きの場合 comparator
                Collections.sort(mTextBoxInfoList, new TextBoxVerticalComparator());
            } else {
                // 横書きの場合 comparator
                Collections.sort(mTextBoxInfoList, new TextBoxHorizontalComparator());
            }
            // The list is reversed before adding views, and a FrameLayout draws later children on
            // top, so frames that sort first end up on top where they overlap.
            Collections.reverse (mTextBoxInfoList);

            final FrameLayout parent =
                    (FrameLayout) findViewById(R.id.text_box_layer);

            if (mTextBoxInfoList != null) {
                for (TextBoxInfo info : mTextBoxInfoList) {
                    parent.addView(info.getToggleButton());
                }

                // Clearing both flags stops redraws on later focus changes and lets the toggle
                // listeners act on taps again.
                mImageLoadedFlg = false;
                mIsTextFrameRecreated = false;
            }
        }
    }

    private void lockScreen () {
        // Locks to the orientation matching the rotation; -1 or any other value leaves the
        // requested orientation unchanged.
        switch (mScreenRotation) {
            case 0:        // 横向き
                setRequestedOrientation (
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 90:   // 縦向き
                setRequestedOrientation (
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 180:       // 横向き逆
                setRequestedOrientation (
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            case 270:   // 縦向き逆
                setRequestedOrientation (
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            default:
                break;
        }
    }

    private void setOcrTextBox (final long textBoxInfoId,
                                final String originalPhrase, final String translatedPhrase,
                                final Rect madeFromCoordinate, final long regDate) {
        final TextBoxInfo info = new TextBoxInfo ();
        info.setTextBoxInfoId (textBoxInfoId);
        if (originalPhrase!=null) {
            info.setOriginalPhrase (originalPhrase);
        }
        if (translatedPhrase!=null) {
            info.setTranslatedPhrase (translatedPhrase);
        }
        // The rectangle is scaled by mEnlargementFactor, so the button size and position are in
        // view pixels.
        info.setRect(transformRect (madeFromCoordinate));
        info.setRegDate (regDate);
        final TextBoxToggleButton toggleButton =
                new TextBoxToggleButton (getApplicationContext(),
                        info.getRect().left, info.getRect().top,
                        info.getRect().width(), info.getRect().height());
        // Pre-checking during recreation happens before the listener is attached, so it does not
        // trigger a selection change.
        if (mIsTextFrameRecreated && mSelectedIdList !=null && mSelectedIdList.contains(textBoxInfoId)){
            toggleButton.setChecked (true);
        }
        info.setToggleButton (toggleButton);

        toggleButton.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener () {

            @Override
            public void onCheckedChanged (final CompoundButton buttonView,
                                          final boolean isChecked) {

                // While frames are being recreated any change is undone.
                if (mIsTextFrameRecreated) {
                    // テキスト枠再生成中は選択状態を戻す
                    buttonView.setChecked (!isChecked);
                    return;
                }

                try {
                    // サーバとの通信不可
                    NetworkStateUtils.getNwState (
                            getApplicationContext (),
                            RequestEnum.ID_IMAGE_USE_TRANSLATION_REQUEST);
                } catch (NetworkStateException e) {
                    // Server unreachable: playback stops, the error is shown and the tap is
                    // undone, which fires this listener again with the opposite state.
                    if (mImageManager != null) {
                        mImageManager.stopVoice ();
                    }

                    final int errorCode = e.getErrorCode ();
                    judgeShowDialog (errorCode);

                    // チェック状態を元に戻す
                    buttonView.setChecked (!isChecked);
                    return;
                }

                final TextBoxInfo info =
                        getTextBoxInfo ((TextBoxToggleButton) buttonView);

                if (info != null) {
                    if (isChecked) {
                        // Appending on check and removing on uncheck keeps the selection in the
                        // order frames were picked.
                        mTextBoxInfoSequentialList.add (info);
                    } else {
                        mTextBoxInfoSequentialList.remove (info);
                    }

                    // Skipped while select-all is on or being toggled, since onAllSelectChange
                    // updates the buttons and translates for all frames itself.
                    if (!binding.imageRecognitionSelectAll.isChecked () && !mIsAllCheck) {
                        // 解析ログ送信
                        if(mMode==ImageRecognitionMode.STAGE) {
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("うつして翻訳", "テキスト枠選択(履歴選択)");
                        }else{
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("うつして翻訳", "テキスト枠選択(カメラ起動/画像選択)");
                        }

                        // ここは無条件に止める
                        if (mImageManager != null) {
                            mImageManager.stopVoice ();
                        }
                        TextView txtNoSelectInfo =
                                findViewById (R.id.card_image_recognition_no_select);

                        if (mTextBoxInfoSequentialList.size () > 0) {
                            if (mTextBoxInfoSequentialList.size () == 1) {
                                binding.cardImageRecognitionBtEdit.setEnabled (true);
                            } else {
                                binding.cardImageRecognitionBtEdit.setEnabled (false);
                            }

                            // 少し遅延させて翻訳する
                            Handler mHandler = new Handler ();
                            mHandler.postDelayed (new Runnable () {
                                @Override
                                public void run () {
                                    if (mTextBoxInfoSequentialList.size () > 0) {
                                        txtNoSelectInfo.setVisibility (View.INVISIBLE);
                                        translate (false);
                                    } else {
                                        txtNoSelectInfo.setVisibility (View.VISIBLE);
                                    }
                                }
                            }, 100);
                        } else {
                            // 選択なしの表示にする
                            ((TextView) findViewById (
                                    R.id.card_image_recognition_tv_trans_src)).setText("");
                            ((TextView) findViewById (
                                    R.id.card_image_recognition_tv_trans_dst)).setText("");

                            binding.cardImageRecognitionBtEdit.setEnabled (false);
                            binding.cardImageRecognitionBtReplay.setEnabled (false);
                            txtNoSelectInfo.setVisibility(View.VISIBLE);
                        }
                   }
                }
            }
        });
        mTextBoxInfoList.add (info);
    }

    private Rect transformRect (Rect srcRect) {
        if (srcRect == null) {
            return null;
        }

        // Example: a rectangle (100,40,300,80) with a factor of 0.5 becomes (50,20,150,40);
        // fractions are truncated by the int cast.
        final int left = (int) (srcRect.left * mEnlargementFactor);
        final int top = (int) (srcRect.top * mEnlargementFactor);
        final int right = (int) (srcRect.right * mEnlargementFactor);
        final int bottom = (int) (srcRect.bottom * mEnlargementFactor);

        return new Rect(left, top, right, bottom);
    }

    private TextBoxInfo getTextBoxInfo (final TextBoxToggleButton button) {
        // Matches by identity of the button object; returns null for a button not in
        // mTextBoxInfoList.
        for (final TextBoxInfo info : mTextBoxInfoList) {
            if (info.getToggleButton () == button) {
                return info;
            }
        }
        return null;
    }

    /**
     * 画像からテキスト枠作成のリクエストを送信する。
     */
    private void requestRecognition () {
        if (mImageManager == null) {
            return;
        }

        // The network check runs before the progress dialog so an unreachable server shows only
        // the error.
        try {
            // サーバとの通信不可
                NetworkStateUtils.getNwState (
                        getApplicationContext (),
                        6);
        } catch (NetworkStateException e) {
            judgeShowDialog (e.getErrorCode ());
            return;
        }
        showProgressDialog ();
        // The OCR request carries the image orientation, width and height as strings and an empty
        // message with an id derived from the current time.
        ScnRequestParameters param = mImageManager.getScnRequestParam ();

        param.setX_FromLang (ImageUtil.getLangName (mSelectFromLang));
        param.setX_ToLang (ImageUtil.getLangName (mSelectToLang));

        OcrMessageBean bean = new OcrMessageBean ();

        try {
            ImageUtil.saveByteArray(mOcrPostImage, this);
        } catch (IOException exception) {
            mRecognitionProgressDialog.dismissAllowingStateLoss();
            judgeShowDialog(R.string.err_8004);
        }

        bean.setImageDataHorizontal(String.valueOf(mGridHorizontal));
        bean.setImageDataWidth(String.valueOf(mOcrImageWidth));
        bean.setImageDataHeight(String.valueOf(mOcrImageHeight));

        MessageBean reqMessageBean = new MessageBean ();
        reqMessageBean.setMsgtext ("");

        reqMessageBean.setMsgid (DateUtils.createTempId(System.currentTimeMillis(), "1"));

        RequestBean requestBean = new RequestBean ();
        requestBean.setOcrMsg (bean);
        requestBean.setReqmsg (reqMessageBean);

        param.setRequestInfo (requestBean);

        // A non-zero result from recognizeImage closes the progress dialog and shows the
        // recognition failure dialog, which closes this screen.
        final int result = mImageManager.recognizeImage (param);
        if (result != 0) {
            mRecognitionProgressDialog.dismissAllowingStateLoss ();
            judgeShowDialog (R.string.err_8008);
        }
    }

    private void translate (boolean isFixed) {
        // Nothing is selected: both text areas are cleared and no request is made.
        if (!binding.imageRecognitionSelectAll.isChecked () &&
                mTextBoxInfoSequentialList.size () == 0) {
            ((TextView) findViewById (R.id.card_image_recognition_tv_trans_src)).setText ("");
            ((TextView) findViewById (R.id.card_image_recognition_tv_trans_dst)).setText ("");
            return;
        }

        if (isTracingSelectMode) {
            return;
        }

        // 十分なストレージ容量がない場合
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            judgeShowDialog(R.string.err_msg_insufficient_storage_image_text_frame);
            return;
        }

        // A request already in flight wins; this call is dropped instead of queued.
        if (mTranslatingFlg) {
            return;
        }

        mTranslatingFlg = true;
        setEnabledAllButton (false);
        mMultiMessageIdList.clear();
        if (binding.imageRecognitionSelectAll.isChecked ()) {

            // Unless the user edited it, the joined text is rebuilt from all frames when the
            // history has none stored, and otherwise taken from the history.
            if (!mEditedAllFlg) {
                if (StringUtils.isBlank(mImageHistory.getOriginalPhraseAll())) {
                    ArrayList<TextBoxInfo> list = new ArrayList<> (mTextBoxInfoList);
                    // 全選択原文登録
                    if ((mGridHorizontal != 0) && (mImageHistory.getScreenRotate()!=-1)) {
                        // 縦書きの場合 comparator
                        Collections.sort(list, new TextBoxVerticalComparator());
                    } else {
                        // 横書きの場合 comparator
                        Collections.sort(list, new TextBoxHorizontalComparator());
                    }

                    StringBuilder sb = new StringBuilder ();
                    for(TextBoxInfo info : list) {
                        String phrase = info.getOriginalPhrase ();

                        if (sb.length() > 0) {
                            // 対象言語の場合は全角スペースで区切る
                            if (isLangNeedSpace(mSelectFromLang)) {
                                sb.append('\u3000');
                            }
                        }
                        // Each frame contributes at most 300 characters and the joined result is
                        // cut to 300 again.
                        sb.append(substringPhrase(phrase, 300));
                    }
                    mAllOriginalPhrase = substringPhrase(sb.toString(), 300);
                } else {
                    mAllOriginalPhrase = mImageHistory.getOriginalPhraseAll ();
                }
            }
            // A joined text that differs from the current source text invalidates the cached
            // all-frames translation, forcing a new request below.
            if(!mAllOriginalPhrase.equals(mOriginalPhrase)){
                mAllTranslatedPhrase = "";
            }
            mOriginalPhrase = mAllOriginalPhrase;
        } else {
            StringBuilder sb = new StringBuilder ();

            // Multiple frames are joined in pick order with U+3000 whatever the language, each
            // capped at 300 and the result at 4000.
            for (TextBoxInfo info : mTextBoxInfoSequentialList) {

                String phrase = info.getOriginalPhrase ();

                if (sb.length() > 0) {
                    sb.append('\u3000');
                }
                sb.append(substringPhrase(phrase, 300));
            }
            mOriginalPhrase = substringPhrase(sb.toString(), 4000);

        }
        ((TextView) findViewById (R.id.card_image_recognition_tv_trans_src)).setText (mOriginalPhrase);
        TextView translationViewAfterOcr =  ((TextView) findViewById (
                R.id.card_image_recognition_tv_trans_dst));
        translationViewAfterOcr.setText ("");

        // A cached translation is replayed right away only when the stored reading mode is 0; a
        // recreated screen forces 1 so nothing plays on restore.
        int auto_read = SharedPreferencesUtils.getReadingMode (this);
        if(mIsRecreatedScreen){
            auto_read = 1;
        }

        // Select-all reuses mAllTranslatedPhrase when present and requests a translation when it
        // is blank.
        if (binding.imageRecognitionSelectAll.isChecked ()) {
            // 翻訳済みであればそれを表示し、なければ翻訳をリクエスト
            mTranslatedPhrase = mAllTranslatedPhrase;
            mMessageId = DateUtils.createTempId(mRegDateAll, "1");
            if (StringUtils.isBlank (mTranslatedPhrase)) {
                requestTranslation (isFixed);
            } else {
                translationViewAfterOcr.setText (mTranslatedPhrase);
                setEnabledAllButton (true);
                mTranslatingFlg = false;

                if (auto_read == 0) {
                    replay ();
                }
            }
        } else {
            // One frame reuses its stored translation and id when present and requests otherwise.
            if(mTextBoxInfoSequentialList.size () == 1) {
                mTranslatedPhrase = mTextBoxInfoSequentialList.get(0).getTranslatedPhrase();
                mMessageId = DateUtils.createTempId(mTextBoxInfoSequentialList.get(0).getRegDate(), "1");
                if (StringUtils.isBlank(mTranslatedPhrase)) {
                    requestTranslation(isFixed);
                } else {
                    translationViewAfterOcr.setText (mTranslatedPhrase);
                    setEnabledAllButton (true);
                    mTranslatingFlg = false;

                    if (auto_read == 0) {
                        replay ();
                    }
                }
            } else {
                // With several frames the joined cached translations are shown only if every frame
                // already has one; a single missing translation sends all selected frames as a
                // multi request.
                boolean isAllTranslated = true;
                for (TextBoxInfo info : mTextBoxInfoSequentialList) {
                    String trans = info.getTranslatedPhrase();
                    if (StringUtils.isBlank(trans)) {
                        isAllTranslated = false;
                        break;
                    }
                }
                if (isAllTranslated) {
                    StringBuilder sb = new StringBuilder();
                    for (TextBoxInfo info : mTextBoxInfoSequentialList) {
                        String trans = info.getTranslatedPhrase();
                        if (sb.length() > 0) {
                            // 全角スペースで区切る
                            sb.append('\u3000');
                        }

                        sb.append(substringPhrase(trans, 4000));
                    }
                    mTranslatedPhrase = substringPhrase(sb.toString(), 4000);
                    translationViewAfterOcr.setText(mTranslatedPhrase);
                    setEnabledAllButton(true);
                    mTranslatingFlg = false;
                    if (auto_read == 0) {
                        replay();
                    }
                } else {
                    // マルチテキストに移行
                    requestMultiTranslation (MultiMessageExecType.TRANSLATE);
                }
            }
        }
    }

    private void requestTranslation (boolean isFixed) {

        // The loading icon appears only if the reply takes longer than one second; stopInfoBar
        // cancels it.
        mLoadingHandler = new Handler ();
        mLoadingHandler.postDelayed (mLoadLayoutInformationIcon, 1000L);

        ScnRequestParameters param = mImageManager.getScnRequestParam ();

        param.setX_FromLang (ImageUtil.getLangName (mSelectFromLang));
        param.setX_ToLang (ImageUtil.getLangName (mSelectToLang));

        MessageBean reqMessageBean = new MessageBean ();
        reqMessageBean.setMsgtext (substringPhrase(mOriginalPhrase, 300));

        // Saved so the receiver can stamp the translated frame or the select-all fields with the
        // request time.
        mRegDate = System.currentTimeMillis ();
        reqMessageBean.setMsgid (DateUtils.createTempId(mRegDate, "1"));

        RequestBean requestBean = new RequestBean ();
        requestBean.setReqmsg (reqMessageBean);

        param.setRequestInfo (requestBean);

        // 読み上げ設定取得
        int genderTerminal = SharedPreferencesUtils.getGenderTerminal (this);
        int readingMode = SharedPreferencesUtils.getReadingMode (this);
        if(mIsRecreatedScreen){
            readingMode = 1;
        }
        param.setGenderTerminal (genderTerminal);
        param.setReadingMode (readingMode);

        // isFixed is set after an edit and routes the request to translationFix.
        if (isFixed) {
            mImageManager.translationFix (param);
        } else {
            mImageManager.translation (param);
        }
    }

    private void requestMultiTranslation (MultiMessageExecType type) {

        mLoadingHandler = new Handler();
        mLoadingHandler.postDelayed(mLoadLayoutInformationIcon, 1000L);

        ScnRequestParameters param = mImageManager.getScnRequestParam();

        param.setX_FromLang(ImageUtil.getLangName(mSelectFromLang));
        param.setX_ToLang(ImageUtil.getLangName(mSelectToLang));

        // Shared base time for frames that have no registration time yet.
        long multiRegDate = System.currentTimeMillis();
        String convertedTempId;
        ArrayList<InterpreterManagerBase.MultiTransReqMsg> transReqMsgs = new ArrayList<>();
        mMultiMessageIdList.clear();
        for (int i = 0;i < mTextBoxInfoSequentialList.size(); i++) {
            final InterpreterManagerBase.MultiTransReqMsg msg = new InterpreterManagerBase.MultiTransReqMsg();
            msg.setTransMessage(substringPhrase(mTextBoxInfoSequentialList.get(i).getOriginalPhrase(), 300));

            long targetRegDate = mTextBoxInfoSequentialList.get(i).getRegDate();
            // Frames without a time get base + i + 1: with base 1000, frames at index 0 and 2 get
            // 1001 and 1003, so each message id is distinct; frames with a time keep it and reuse
            // their id.
            if (targetRegDate == 0) {
                // 登録時間が無い場合は現在時刻から生成する
                targetRegDate = multiRegDate + i + 1;
            }
            convertedTempId = DateUtils.createTempId(targetRegDate, "1");
            msg.setMessageId(convertedTempId);
            mTextBoxInfoSequentialList.get(i).setMessageId(convertedTempId);
            mTextBoxInfoSequentialList.get(i).setRegDate(targetRegDate);
            // Ids are stored on the frames so the multi-request reply can find its frame by
            // message id.
            mMultiMessageIdList.add(convertedTempId);
            transReqMsgs.add(msg);
        }

        // 読み上げ設定取得
        int genderTerminal = SharedPreferencesUtils.getGenderTerminal(this);
        int readingMode = SharedPreferencesUtils.getReadingMode(this);
        if(mIsRecreatedScreen){
            readingMode = 1;
        }
        param.setGenderTerminal(genderTerminal);
        param.setReadingMode(readingMode);

        final MessageBean reqMessageBean = new MessageBean();

        mRegDate = multiRegDate;
        // The first selected frame is also sent as the main request message.
        reqMessageBean.setMsgtext(substringPhrase(mTextBoxInfoSequentialList.get(0).getOriginalPhrase(), 300));

        reqMessageBean.setMsgid(mTextBoxInfoSequentialList.get(0).getMessageId());

        final RequestBean requestBean = new RequestBean();
        requestBean.setReqmsg(reqMessageBean);

        param.setRequestInfo(requestBean);

        if (type == MultiMessageExecType.REPLAY) {
            // Replay checks the network only if the manager reports that some audio files are
            // missing; when the check fails the buttons are re-enabled and the loading icon is
            // stopped.
            if (!mImageManager.rePlayVoiceMultiFileCheck(transReqMsgs)) {
                try {
                    // サーバとの通信不可
                    NetworkStateUtils.getNwState(
                            getApplicationContext(),
                            RequestEnum.ID_IMAGE_USE_TRANSLATION_PHRASEBOOK_REQUEST);
                } catch (NetworkStateException e) {
                    judgeShowDialog (e.getErrorCode ());

                    setEnabledAllButton(true);
                    mTranslatingFlg = false;

                    stopInfoBar();
                    return;
                }
            }
            mImageManager.rePlayVoiceMultiMessage(param, transReqMsgs);
        } else {
            mImageManager.translationMultiRequest(param, transReqMsgs);
        }
    }

    private void setEnabledAllButton (boolean value) {
        binding.imageRecognitionSelectAll.setEnabled (value);

        // 全選択でない場合はテキスト枠の有効状態も切り替える
        if ((mTextBoxInfoList != null) && !binding.imageRecognitionSelectAll.isChecked ()) {
            for (TextBoxInfo info : mTextBoxInfoList) {
                info.getToggleButton ().setEnabled (value);
            }

        }

        // Edit is enabled only when enabling and either exactly one frame is selected or
        // select-all is on.
        if(value &&
                (mTextBoxInfoSequentialList.size() == 1 || binding.imageRecognitionSelectAll.isChecked())){
            binding.cardImageRecognitionBtEdit.setEnabled(true);
        }else{
            binding.cardImageRecognitionBtEdit.setEnabled(false);
        }

        binding.cardImageRecognitionBtReplay.setEnabled(value);

    }

    private void replay() {
        // Several selected frames without select-all are replayed through the multi-message path.
        if(mTextBoxInfoSequentialList.size()>=2 && !binding.imageRecognitionSelectAll.isChecked()) {
            setEnabledAllButton(false);

            requestMultiTranslation(MultiMessageExecType.REPLAY);
            return;
        }

        ScnRequestParameters param = mImageManager.getScnRequestParam ();
        MessageBean reqMessageBean = new MessageBean ();
        param.setX_FromLang (ImageUtil.getLangName (mSelectFromLang));
        param.setX_ToLang (ImageUtil.getLangName (mSelectFromLang));

        // 読み上げ設定取得
        int genderTerminal = SharedPreferencesUtils.getGenderTerminal (this);
        int readingMode = SharedPreferencesUtils.getReadingMode (this);
        if(mIsRecreatedScreen){
            readingMode = 1;
        }
        param.setGenderTerminal (genderTerminal);
        param.setReadingMode (readingMode);

        reqMessageBean.setMsgid (mMessageId);
        reqMessageBean.setMsgtext (mTranslatedPhrase);

        RequestBean requestBean = new RequestBean ();
        requestBean.setReqmsg (reqMessageBean);

        param.setRequestInfo (requestBean);

        mFilePlayState = FilePlayState.REPLAY;
        // rePlay returning -1 means the audio could not be played, so it is downloaded instead
        // after storage and network checks.
        final int rePlayResult = mImageManager.rePlay (0, param);
        // 再生できない場合は音声ファイルを取得する
        if (-1 == rePlayResult) {
            if (!StorageUtil.isFreeStorage(getApplicationContext())) {
                judgeShowDialog(R.string.err_msg_insufficient_storage_image_speaker);
                mFilePlayState = FilePlayState.IDLE;
                return;
            }
            try {
                // サーバとの通信不可
                NetworkStateUtils.getNwState (
                        getApplicationContext (),
                        RequestEnum.ID_IMAGE_USE_TRANSLATION_PHRASEBOOK_REQUEST);
            } catch (NetworkStateException e) {
                judgeShowDialog (e.getErrorCode ());
                return;
            }
            notifyAudioStateChanged(AudioState.PREPARING);

            // RETRY_DL makes requestVoiceFileDownLoad send reading mode 0 and lets the receiver
            // keep the audio state PREPARING until playback reports.
            mFilePlayState = FilePlayState.RETRY_DL;
            requestVoiceFileDownLoad();
        }
    }

    /**
     * Called by the receiver for play status updates: ON_PLAY sets DL_REPLAY, ON_PLAY_END returns
     * to IDLE and ON_PLAY_ERR goes to onVoicePlayError.
     */
    public void onVoicePlay() {
        mFilePlayState = FilePlayState.DL_REPLAY;
    }
    public void onVoicePlayEnd() {
        notifyAudioStateChanged(AudioState.IDLE);
        mFilePlayState = FilePlayState.IDLE;
    }
    public void onVoicePlayError() {
        // The first failure of a replay triggers one download retry; a failure in any other state
        // shows err_9902 and resets to IDLE.
        if (mFilePlayState == FilePlayState.REPLAY) {
            // 再生に失敗したため、音声ファイルの再取得を試みる
            notifyAudioStateChanged(AudioState.PREPARING);
            mFilePlayState = FilePlayState.RETRY_DL;
            requestVoiceFileDownLoad();
        } else {
            judgeShowDialog(R.string.err_9902);

            notifyAudioStateChanged(AudioState.IDLE);
            mFilePlayState = FilePlayState.IDLE;
        }
    }

    public void notifyAudioStateChanged(AudioState state) {
        final Bundle extras = new Bundle();
        extras.putString(EXTRA_AUDIO_STATE, state.name());

        sendBroadcastSyncByAction(ACTION_AUDIO_STATE_CHANGE, extras);
    }

    /**
     * 音声ファイルのダウンロードを要求する。
     * @return boolean
     */
    private boolean requestVoiceFileDownLoad () {

        boolean isConnecting;

        // A manager that is still connecting means a request is already running, and the method
        // reports success without sending another.
        if (mImageManager instanceof ImageUseManager) {
            isConnecting = ((ImageUseManager)mImageManager).isConnecting ();
        } else {
            isConnecting = ((ImageUseManagerStub) mImageManager).isConnecting ();
        }

        if (isConnecting) {
            return true;
        }

        setEnabledAllButton(false);

        mLoadingHandler = new Handler();
        mLoadingHandler.postDelayed(mLoadLayoutInformationIcon, 1000L);

        RequestBean req = new RequestBean();
        MessageBean msgReqText = new MessageBean();
        MessageBean msgTranslationText = new MessageBean();

        // 原文
        msgReqText.setMsgid(mMessageId);
        msgReqText.setMsgtext(substringPhrase(mOriginalPhrase, 300));
        msgReqText.setMsgnum("1");
        req.setReqmsg(msgReqText);

        // 訳文は送信しない
        req.setTransmsg(null);

        // TTSテキスト
        msgTranslationText.setMsgid(mMessageId);
        msgTranslationText.setMsgtext(substringPhrase(mTranslatedPhrase, 4000));
        msgTranslationText.setMsgnum("1");
        req.setTtsmsg(msgTranslationText);

        ScnRequestParameters param = mImageManager.getScnRequestParam();
        param.setRequestInfo(req);

        // 設定情報
        int genderTerminal = SharedPreferencesUtils.getGenderTerminal (this);

        int readingMode = SharedPreferencesUtils.getReadingMode (this);
        if(mIsRecreatedScreen){
            readingMode = 1;
        }

        param.setGenderTerminal (genderTerminal);
        param.setReadingMode (readingMode);

        param.setX_FromLang (ImageUtil.getLangName (mSelectFromLang));
        param.setX_ToLang (ImageUtil.getLangName (mSelectToLang));

        // A retry after a failed replay forces reading mode 0 regardless of the setting.
        if(mFilePlayState == FilePlayState.RETRY_DL){
            param.setReadingMode(0);
        }

        final int result = mImageManager.startVoiceFileDownLoad(param);

        // A non-zero result re-enables the buttons and hides the loading icon, since no reply will
        // arrive to do it.
        if (result != 0) {
            setEnabledAllButton(true);
            stopInfoBar();
            return false;
        }
        return true;
    }

    /**
     * ブロードキャストを実行する。
     * @param action アクション
     * @param param パラメータ
     */
    private void sendBroadcastSyncByAction (final String action,
                                            final Bundle param) {

        final Intent intent = new Intent(action);
        if (param != null) {
            intent.putExtras(param);
        }

        // Delivered synchronously through UiBroadcastManager, so receivers have run when this
        // returns.
        UiBroadcastManager.
                getInstance (this).
                sendBroadcastSync(intent);
    }

    private void stopInfoBar () {
        if (mLoadingHandler != null) {
            // Removes the pending icon task so a late one-second timer cannot show the icon after
            // a reply.
            mLoadingHandler.removeCallbacksAndMessages (null);
            mLoadingHandler = null;
        }

        // インフォメーションアイコンの非表示
        final ImageView infoIcon = (ImageView) findViewById (R.id.parts_information_bar_iv_icon);
        infoIcon.setVisibility (View.GONE);
    }

    private void disconnectManager () {
        if (mImageManager != null) {
            boolean isConnecting;

            if (mImageManager instanceof ImageUseManager) {
                isConnecting = ((ImageUseManager)mImageManager).isConnecting ();
            } else {
                isConnecting = ((ImageUseManagerStub) mImageManager).isConnecting ();
            }

            // A manager that is still connecting is left connected.
            if (!isConnecting) {
                mImageManager.disconnect ();
            }
        }
    }

    private final Runnable mLoadLayoutInformationIcon = new Runnable() {
        @Override
        public void run() {
            final ImageView infoIcon =
                    (ImageView) findViewById(R.id.parts_information_bar_iv_icon);

            // Runs from the one-second timer set by the request methods and starts the preparing
            // animation.
            infoIcon.setBackgroundResource(R.drawable.parts_preparing_animation);
            final AnimationDrawable prepareAnimation = (AnimationDrawable) infoIcon.getBackground();
            prepareAnimation.start();

            infoIcon.setVisibility(View.VISIBLE);
        }
    };

    // 画像認識・翻訳・音声関連の結果を受け取るレシーバ
    private final BroadcastReceiver mImageRecognitionReceiver = new BroadcastReceiver () {

        @Override
        public void onReceive (final Context context, final Intent intent) {
            final String action = intent.getAction ();

            int resultCode = 0;
            Bundle extra = intent.getExtras ();
            ScnResponseParameters param = null;

            // Replies carry the result code under "Result" and the response under
            // "RESPONSE_PARAM"; without extras the code stays 0 and param stays null.
            if (extra != null) {
                resultCode = extra.getInt ("Result");
                param = (ScnResponseParameters)extra.getSerializable("RESPONSE_PARAM");
            }

            // While onCreate is still running, only the listed codes survive and every other
            // result code is treated as success.
            if (mReadyFlag) {
                if (resultCode != R.string.err_0203) {        // タイムアウト
                    if (resultCode != R.string.dialog_message_http_error) {    // HTTPエラー
                        if (resultCode != R.string.message_id_001) {
                            if (resultCode != R.string.message_id_002) {
                                if (resultCode != R.string.message_id_003) {
                                    if (resultCode != R.string.message_id_004) {
                                        resultCode = 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (resultCode != 0) {
                switch (resultCode) {
                    // These four codes clear mReadyFlag; err_0119 does so without a dialog.
                    case R.string.err_0105:
                    case R.string.err_0115:
                    case R.string.err_0118:
                    case R.string.err_0119:
                        mReadyFlag = false;
                        if (R.string.err_0119 != resultCode) {
                            judgeShowDialog (resultCode);
                        }
                        break;
                    default:
                        // For voice and translation replies an invalid service key gets its own
                        // confirmation dialog instead of the generic error.
                        if ("jp.co.ixvano.action.ImageUseVoiceFileDL".equals(action) ||
                                "jp.co.ixvano.action.ImageUseVoiceFileDLPhraseBook".equals(action) ||
                                "jp.co.ixvano.action.ImageUseTranslation".equals(action) ||
                                "jp.co.ixvano.action.ImageUseTranslationMultiRequest".equals(action)) {

                            if (CheckInvalidServiceKeyUtil.checkInvalidServiceKey(param)) {
                                serviceKeyErrorDialog();
                            } else {
                                judgeShowDialog(resultCode);
                            }
                        } else {
                            judgeShowDialog(resultCode);
                        }
                        break;
                }

                // Any error re-enables the controls and ends the translating state and loading
                // icon before returning.
                setEnabledAllButton (true);
                mTranslatingFlg = false;

                stopInfoBar();
                LogUtils.d (ACTIVITY_NAME, "mImageRecognitionReceiver#onReceive", "END");
                return;
            }

            // OCR
            if ("jp.co.ixvano.action.ImageUseRecognition".
                    equals (action)) {
                if (param != null && param.getOcrMsgInfo () != null) {
                    final List<OcrResultInfo> list = param.getOcrMsgInfo ().
                            getOcrResultList ().
                            getOcrResultInfoList ();

                    final List<com.ixvano.android.voicetranslation.database.entity.TextBoxInfo> textBoxList = new ArrayList<>();

                    // New frame ids are consecutive from a fresh DAO instance's id: starting at
                    // 50, three results get 50, 51 and 52.
                    long boxId = textBoxInfoDAO.newInstance().getTextBoxInfoId();

                    for (final OcrResultInfo o : list) {
                        final com.ixvano.android.voicetranslation.database.entity.TextBoxInfo textBoxInfo =
                                new com.ixvano.android.voicetranslation.database.entity.TextBoxInfo();

                        textBoxInfo.setTextBoxInfoId(boxId);
                        textBoxInfo.setOriginalPhrase(o.getOcrText());
                        textBoxInfo.setRect(o.getOcrTextFrame());

                        textBoxList.add(textBoxInfo);
                        boxId++;
                    }
                    // Camera and gallery launches have no history yet, so one is created for the
                    // first recognition result.
                    if (mImageHistory == null) {
                        mImageHistory = imageHistoryDAO.newInstance();
                    }

                    mImageHistory.setImageRecognitionTextBoxInfoList(textBoxList);

                    mCreateDate = System.currentTimeMillis();

                    // Zero frames shows err_8008, which closes the screen; otherwise the guide
                    // dialog may appear.
                    if (textBoxList.size() == 0) {
                        // 認識結果が無い場合
                        judgeShowDialog(R.string.err_8008);
                        // 解析ログ送信
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("翻訳テキスト認識失敗");
                    } else {
                        // ガイドダイアログ
                        showImageRecognitionGuideDialog();
                    }

                    // The history records the languages, orientation settings and creation time
                    // used for this recognition.
                    mImageHistory.setFromLanguageId(mSelectFromLang);
                    mImageHistory.setToLanguageId(mSelectToLang);
                    mImageHistory.setHorizontal(mGridHorizontal);
                    mImageHistory.setScreenRotate(mScreenRotation);
                    mImageHistory.setCreateDate(mCreateDate);

                    mImageHistory.setRegDateAll (mRegDateAll);
                }

                // プログレスを終了する
                mRecognitionProgressDialogFlg = false;
                if (mRecognitionProgressDialog!= null) {
                    if (mRecognitionProgressDialog.getDialog() != null) {
                        if (mRecognitionProgressDialog.getDialog ().isShowing ()) {
                            mRecognitionProgressDialog.dismissAllowingStateLoss();
                        }
                    }
                }
                if (mRecognitionProgressDialogHandler != null && mRecognitionProgressDialogRunnable !=null) {
                    mRecognitionProgressDialogHandler.removeCallbacks(mRecognitionProgressDialogRunnable);
                    mRecognitionProgressDialogRunnable = null;
                    mRecognitionProgressDialogHandler = null;
                }

            // 翻訳
            } else if ("jp.co.ixvano.action.ImageUseTranslation".
                    equals (action)) {

                // An empty message list blanks the translation; otherwise the element at index 1
                // carries the translated text and its message id.
                if (param != null && param.getMsginfo().size() == 0) {
                    mTranslatedPhrase = "";
                } else if (param != null && param.getMsginfo().size() > 0) {
                    MessageBean resMsg = param.getMsginfo ().get(1);
                    mTranslatedPhrase = substringPhrase(resMsg.getMsgtext(), 4000);
                    mMessageId = resMsg.getMsgid ();

                    // For one selected frame the translation is stored on the frame and on the
                    // matching history entity so it is saved with the history.
                    if (mTextBoxInfoSequentialList.size() == 1) {
                        mTextBoxInfoSequentialList.get(0).setRegDate(mRegDate);
                        mTextBoxInfoSequentialList.get(0).setTranslatedPhrase(mTranslatedPhrase);

                        // 履歴側のテキスト枠情報も更新する
                        for (com.ixvano.android.voicetranslation.database.entity.TextBoxInfo info : mImageHistory.getImageRecognitionTextBoxInfoList()) {
                            if(info.getTextBoxInfoId()==mTextBoxInfoSequentialList.get(0).getTextBoxInfoId()){
                                info.setOriginalPhrase(mOriginalPhrase);
                                info.setTranslatedPhrase(mTranslatedPhrase);
                                info.setRegDate(mRegDate);
                            }
                        }

                    }else{
                        // 全選択
                        if (binding.imageRecognitionSelectAll.isChecked ()){
                            mRegDateAll = mRegDate;
                            mAllTranslatedPhrase=mTranslatedPhrase;

                                if(mEditedAllFlg){
                                    // 編集された原文を反映する
                                    mImageHistory.setOriginalPhraseAll (mOriginalPhrase);
                                }
                                mEditedAllFlg = false;

                            mImageHistory.setTranslatedPhraseAll (mTranslatedPhrase);
                            mImageHistory.setRegDateAll (mRegDate);
                        }
                    }
                }

                ((TextView) findViewById (R.id.card_image_recognition_tv_trans_dst)).
                        setText (mTranslatedPhrase);

                // PREPARING lasts until the play status broadcast or voice download reply arrives.
                notifyAudioStateChanged(AudioState.PREPARING);

                // 複数選択時は音声取得を待たずにボタンを戻す
                if (mTextBoxInfoSequentialList.size() >= 2 && !binding.imageRecognitionSelectAll.isChecked()) {
                    setEnabledAllButton(true);
                    stopInfoBar ();
                }
                mTranslatingFlg = false;

                mIsRecreatedScreen = false;
            // 複数テキスト翻訳
            } else if ("jp.co.ixvano.action.ImageUseTranslationMultiRequest".
                    equals (action)) {

                if (param != null && param.getMsginfo().size() == 0) {
                    mTranslatedPhrase = "";
                } else if (param != null && param.getMsginfo().size() > 0) {
                    MessageBean resMsg = param.getMsginfo ().get(1);
                    mTranslatedPhrase = substringPhrase(resMsg.getMsgtext(), 4000);
                    mMessageId = resMsg.getMsgid ();

                    // Each multi reply carries one frame's translation, matched by message id and
                    // mirrored into the history entity.
                    if (mTextBoxInfoSequentialList.size() >= 2 && !binding.imageRecognitionSelectAll.isChecked()) {
                        // メッセージIDが一致するテキスト枠の訳文を更新する
                        String resId = resMsg.getMsgid();
                        loop: for(TextBoxInfo info : mTextBoxInfoSequentialList){
                            if(info.getMessageId().equals(resId)){
                                info.setTranslatedPhrase(mTranslatedPhrase);
                                // 履歴側のテキスト枠情報も更新する
                                for (com.ixvano.android.voicetranslation.database.entity.TextBoxInfo infoPlus : mImageHistory.getImageRecognitionTextBoxInfoList()) {
                                    if(infoPlus.getTextBoxInfoId()==info.getTextBoxInfoId()){
                                        infoPlus.setTranslatedPhrase(mTranslatedPhrase);
                                        infoPlus.setRegDate(info.getRegDate());
                                        break loop;
                                    }
                                }
                                break;
                            }
                        }

                        // After each reply the joined source and translation are rebuilt in pick
                        // order; frames still without a translation are left out of the translated
                        // text, so it grows as replies arrive.
                        StringBuilder sb = new StringBuilder ();
                        StringBuilder sbTranslated = new StringBuilder ();
                        for(TextBoxInfo info : mTextBoxInfoSequentialList){
                            String phrase = info.getOriginalPhrase ();
                            String phraseObt = info.getTranslatedPhrase();
                            if (sb.length() > 0) {
                                sb.append('\u3000');    // 全角スペース
                            }
                            sb.append(substringPhrase(phrase, 300));

                            // 訳文の無いテキスト枠は連結しない
                            if (StringUtils.isBlank(info.getTranslatedPhrase())) {
                                continue;
                            }
                            if (sbTranslated.length() > 0) {
                                sbTranslated.append('\u3000');
                            }
                            sbTranslated.append(substringPhrase(phraseObt, 4000));

                        }
                        mOriginalPhrase = substringPhrase(sb.toString(), 4000);
                        mTranslatedPhrase = substringPhrase(sbTranslated.toString(), 4000);
                    }
                }

                ((TextView) findViewById (R.id.card_image_recognition_tv_trans_dst)).
                        setText (mTranslatedPhrase);

                notifyAudioStateChanged(AudioState.PREPARING);

                // 複数選択時は音声取得を待たずにボタンを戻す
                if (mTextBoxInfoSequentialList.size() >= 2 && !binding.imageRecognitionSelectAll.isChecked()) {
                    setEnabledAllButton(true);
                    stopInfoBar ();
                }

                mTranslatingFlg = false;
                mIsRecreatedScreen=false;
            // 再生
            }else if("jp.co.ixvano.action.PlayStatus".equals(action)) {
                int playStatus = intent.getIntExtra("PlayStatus", 0);

                // Audio focus is taken when playback starts and released when it ends.
                if(Constants.ON_PLAY==playStatus) {
                    onVoicePlay();
                    requestAudioFocus();
                }else if (Constants.ON_PLAY_END==playStatus) {
                    releaseAudioFocus();
                    onVoicePlayEnd();
                }else if (Constants.ON_PLAY_ERR==playStatus) {
                    onVoicePlayError();
                }

            // 音声ファイル取得
            }else if ("jp.co.ixvano.action.ImageUseVoiceFileDL".equals (action)||
                      "jp.co.ixvano.action.ImageUseVoiceFileDLPhraseBook".equals(action)) {

                // Reading mode 1 or a recreated screen sets the audio state back to IDLE, unless a
                // retry download is running.
                int auto_read = SharedPreferencesUtils.getReadingMode (ImageRecognitionActivity.this);
                if(mIsRecreatedScreen){
                    auto_read = 1;
                }
                mIsRecreatedScreen=false;

                if(auto_read == 1 && mFilePlayState != FilePlayState.RETRY_DL) {
                    notifyAudioStateChanged(AudioState.IDLE);
                }

                // Controls are re-enabled here for single and select-all cases; the multi case
                // already did so when the translation arrived.
                if (!(mTextBoxInfoSequentialList.size() >= 2 && !binding.imageRecognitionSelectAll.isChecked())) {
                    setEnabledAllButton(true);
                    stopInfoBar ();
                }
            }
        }
    };

    void judgeShowDialog (int id) {
        switch (id) {
            // err_version_name is deliberately silent.
            case R.string.err_version_name:
                return;
            // 503 is a raw HTTP status rather than a resource id and is shown as err_0213.
            case 503:
            case R.string.err_00000:
            case R.string.err_0213:
            case R.string.err_9914:
            case R.string.v8_12d_1:
            case R.string.err_0120:
            case R.string.err_0121:
            case R.string.err_0122:
            case R.string.err_0123:
            case R.string.err_0130:
            case R.string.err_0131:
            case R.string.err_0132:
            case R.string.err_0216:
            case R.string.err_0217:
            case R.string.err_0218:
            case R.string.err_8001:
            case R.string.err_8002:
            case R.string.err_8003:
            case R.string.err_8004:
            case R.string.err_8006:
            case R.string.err_8007:
            case R.string.err_8008:
            case R.string.err_9101:
            case R.string.err_9103:
            case R.string.err_9104:
            case R.string.err_9201:
            case R.string.err_9921:
            case R.string.err_9922:
            case R.string.err_9923:
            case R.string.err_9924:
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
                LogUtils.d (ACTIVITY_NAME, "judgeShowDialog", "エラーダイアログ表示");
                createAlertDialog(id);
                break;
            // For multi selections partial results are still shown: only frames with a translation
            // are joined with U+3000 before the warning.
            case R.string.err_30315:
                if (mTextBoxInfoSequentialList.size () >= 2 && !binding.imageRecognitionSelectAll.isChecked()) {
                    // 翻訳できた訳文のみを連結して表示する
                    final StringBuilder sb = new StringBuilder ();
                    for (TextBoxInfo info : mTextBoxInfoSequentialList) {
                        String phrase = info.getTranslatedPhrase();

                        if (StringUtils.isBlank(phrase)) {
                            //空白を飛ばして
                            continue;
                        }
                        if (sb.length() > 0) {
                            sb.append('\u3000');    // 全角スペース
                        }
                        sb.append(phrase);
                    }
                    mTranslatedPhrase = sb.toString();
                    ((TextView) findViewById (
                            R.id.card_image_recognition_tv_trans_dst)).setText (mTranslatedPhrase);
                }
                createAlertDialog(id);
                break;

            default:
                createAlertDialog(id);
                break;
        }
    }

    private void createAlertDialog (int errCode) {

        // Any alert ends the recognition progress state and cancels its poll so the progress
        // dialog cannot reappear over the alert.
        mRecognitionProgressDialogFlg = false;

        if (mRecognitionProgressDialog!= null) {
            if (mRecognitionProgressDialog.getDialog() != null) {
                if (mRecognitionProgressDialog.getDialog ().isShowing ()) {
                    mRecognitionProgressDialog.dismissAllowingStateLoss();
                }
            }
        }
        if (mRecognitionProgressDialogHandler != null && mRecognitionProgressDialogRunnable !=null) {
            mRecognitionProgressDialogHandler.removeCallbacks(mRecognitionProgressDialogRunnable);
            mRecognitionProgressDialogRunnable = null;
            mRecognitionProgressDialogHandler = null;
        }

        showAlertDialog (errCode);
    }

    private void showAlertDialog (int errCode) {
        // Codes fall into three groups: errorDialog closes the app, errorBackDialog closes this
        // screen and warningDialog just dismisses; codes not listed show nothing.
        switch (errCode) {
            case 503:
                errorDialog (R.string.err_0213);
                break;
            case R.string.err_0113:
            case R.string.err_0115:
            case R.string.dialog_message_http_error:
            case R.string.dialog_message_error_tts_failed_connect:
            case R.string.err_9902:
                errorDialog (errCode);
                break;
            case R.string.err_9914:
            case R.string.err_00000:
                errorDialog (errCode);
                break;
            case R.string.err_0213:
                errorDialog(R.string.err_0213);
                break;
            // 警告のみ
            case R.string.err_0204:
            case R.string.err_0220:
            case R.string.err_9301:
                warningDialog (errCode);
                break;
            case R.string.err_0216:
            case R.string.err_0217:
            case R.string.err_0218:
                errorDialog (errCode);
                break;
            case R.string.err_8006:
            case R.string.err_8007:
                errorBackDialog (errCode, false);
                break;
            case R.string.err_0130:
            case R.string.err_0131:
            case R.string.err_0132:
                errorDialog (errCode);
                break;
            case R.string.v8_12d_1:
                errorBackDialog (errCode, false);
                break;
            case R.string.err_v31_10d:
                errorBackDialog (errCode, true);
                break;
            case R.string.err_8008:
                errorBackDialog (errCode, true);
                break;
            case R.string.err_0120:
            case R.string.err_0121:
            case R.string.err_0122:
            case R.string.err_0123:
            case R.string.err_0133:
            case R.string.err_0134:
                errorBackDialog (errCode, false);
                break;
            case R.string.err_8001:
            case R.string.err_8002:
            case R.string.err_8003:
            case R.string.err_8004:
            case R.string.err_9101:
            case R.string.err_9103:
            case R.string.err_9104:
                errorDialog (errCode);
                break;
            case R.string.err_30315:
            case R.string.err_40001:
                warningDialog (errCode);
                break;
            case R.string.err_0117:
            case R.string.err_0124:
            case R.string.err_0125:
            case R.string.err_0126:
            case R.string.err_0127:
            case R.string.err_0128:
            case R.string.err_0129:
            case R.string.err_0157:
            case R.string.err_0158:
            case R.string.err_0159:
            case R.string.err_0163:
            case R.string.err_0166:
                warningDialog (errCode);
                break;
            case R.string.err_0118:
            case R.string.err_0119:
            case R.string.err_0135:
            case R.string.err_0136:
            case R.string.err_0137:
            case R.string.err_0138:
            case R.string.err_0139:
            case R.string.err_0140:
            case R.string.err_0141:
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
            case R.string.err_0142:
            case R.string.err_0160:
            case R.string.err_0161:
            case R.string.err_0162:
            case R.string.err_0164:
            case R.string.err_0165:
            case R.string.err_0167:
            case R.string.err_0168:
                errorDialog (errCode);
                break;
            case R.string.err_9921:
            case R.string.err_9922:
            case R.string.err_9923:
            case R.string.err_9924:
                errorBackDialog (errCode, false);
                break;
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
                errorDialog (errCode);
                break;
            case R.string.err_9919:
            case R.string.err_9920:
            case R.string.err_9925:
            case R.string.err_9926:
            case R.string.err_9927:
            case R.string.err_9928:
            case R.string.err_9929:
            case R.string.err_9930:
            case R.string.err_9931:
            case R.string.err_9932:
                 warningDialog (errCode);
                break;
            case R.string.message_id_001:
                errorDialog (errCode);
                break;
            case R.string.message_id_002:
            case R.string.message_id_003:
            case R.string.message_id_004:
                warningDialog (errCode);
                break;
            // Storage warnings format their message with a fixed code argument and use the String
            // overload, which is not gated by errorDialogFlg.
            case R.string.err_msg_insufficient_storage_image_all:
                warningDialog(getString(errCode, "M0850-1"));
                break;
            case R.string.err_msg_insufficient_storage_image_text_frame:
                warningDialog(getString(errCode, "M0850-2"));
                break;
            case R.string.err_msg_insufficient_storage_image_edit:
                warningDialog(getString(errCode, "M0850-3"));
                break;
            case R.string.err_msg_insufficient_storage_image_speaker:
                warningDialog(getString(errCode, "M0850-4"));
                break;
            default:
                break;
        }
    }

    /**
     * OK sends a local exit broadcast and finishes; errorDialogFlg stays set, so no further dialog
     * can open.
     */
    private void errorDialog (int errCode) {
        if (errorDialogFlg) {
            return;
        }

        errorDialogFlg = true;

        errorDialog = new CommonDialogFragment ();
        errorDialog.show(getSupportFragmentManager(), errCode,
                new DialogInterface.OnClickListener () {
            @Override
            public void onClick (DialogInterface dialog, int which) {

                // アプリケーション終了
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(
                        new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
                disconnectManager ();
                finish ();
            }
        }, null, R.string.dialog_button_ok, 0);
    }

    /**
     * operationCancel also closes the screen when the dialog is cancelled, through
     * DialogCancelProxyListener.
     */
    private void errorBackDialog (int errCode, boolean operationCancel) {

        if (errorDialogFlg) {
            return;
        }

        final DialogInterface.OnClickListener listener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        disconnectManager();
                        finish();
                    }
                };

        errorDialogFlg = true;

        errorDialog = new CommonDialogFragment ();
        if (operationCancel) {
            errorDialog.show (getSupportFragmentManager(), errCode, listener, null,
                    new DialogCancelProxyListener (listener), R.string.dialog_button_ok, 0);
        } else {
            errorDialog.show (getSupportFragmentManager(), errCode,listener, null,
                    R.string.dialog_button_ok, 0);
        }
    }

    /**
     * OK clears errorDialogFlg so later dialogs can show.
     */
    private void warningDialog (int errCode) {

        if (errorDialogFlg) {
            return;
        }

        errorDialogFlg = true;

        errorDialog = new CommonDialogFragment ();
        errorDialog.show(getSupportFragmentManager(), errCode,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        errorDialog.dismiss ();
                        errorDialog = null;
                        errorDialogFlg = false;
                    }
                }, null, R.string.dialog_button_ok, 0);
    }

    /**
     * This overload is not gated by errorDialogFlg, so it can appear on top of another dialog.
     */
    private void warningDialog(final String message) {
        final CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.show(getSupportFragmentManager(), message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null, R.string.dialog_button_ok, 0);
    }

    /**
     * OK removes the service key and resets related data in one Realm transaction, then a
     * completion dialog restarts the app at TopActivity with a cleared task; cancel just closes.
     */
    private void serviceKeyErrorDialog() {
        if (errorDialogFlg) {
            return;
        }

        errorDialogFlg = true;
        errorDialog = new CommonDialogFragment();

        //解析ログ送信
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー削除確認画面");

        errorDialog.show(getSupportFragmentManager(),
                R.string.confirm_service_key_delete,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PasswordSetting.dropServiceKey(ImageRecognitionActivity.this);
                        // 読み上げ速度を初期値に戻す
                        SharedPreferencesUtils.setReadingSpeed(getApplicationContext(), 100);

                        Realm realm = holder.getLocalRealms();
                        final FavoriteDAO favoriteDAO = holder.get(FavoriteDAO.class);
                        final TextPhraseDAO textPhraseDAO = holder.get(TextPhraseDAO.class);

                        // Phrases of type 2 are deleted and favorites fixed inside the same
                        // transaction so a failure leaves neither change.
                        try {
                            realm.beginTransaction();
                            textPhraseDAO.deleteByPhraseType(2);
                            favoriteDAO.fixedPhrase();
                            realm.commitTransaction();

                            SharedPreferencesUtils.dropFixedPhraseUpdateTime(ImageRecognitionActivity.this);
                            SharedPreferencesUtils.dropFixedPhraseUpdateDate(ImageRecognitionActivity.this);
                            SharedPreferencesUtils.dropFixedPhraseFileVersion(ImageRecognitionActivity.this);

                            // A company setting of 2 is reset to 1.
                            if (SharedPreferencesUtils.getCompanyOfUse(ImageRecognitionActivity.this) == 2) {
                                SharedPreferencesUtils.setCompanyOfUse(ImageRecognitionActivity.this, 1);
                            }

                            // 多言語が選択されていた場合は英語に戻す
                            if (FacingTranslationUtil.getToLanguage(getApplicationContext()) == LanguageEnum.LANG_MULTI) {
                                FacingTranslationUtil.saveToLanguage(getApplicationContext(), LanguageEnum.LANG_EN);
                            }

                            // 選択機能情報をリセットする
                            SubscriptionUtils.resetSelectFunctionData(getApplicationContext());
                        } catch(Throwable error) {
                            // On failure the transaction is cancelled, and the completion dialog
                            // is still shown.
                            try {
                                realm.cancelTransaction();
                            } finally {
                                errorDialog.dismiss ();

                                errorDialog = new CommonDialogFragment();

                                //解析ログ送信
                                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー削除完了画面");

                                errorDialog.show(getSupportFragmentManager(),
                                        R.string.service_key_deleted,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                errorDialog.dismiss();
                                                errorDialog = null;
                                                errorDialogFlg = false;

                                                Intent intent = new Intent(getApplicationContext(), TopActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                            }
                                        }, null, R.string.dialog_button_ok, 0);
                            }
                            return;
                        }
                        errorDialog.dismiss ();

                        errorDialog = new CommonDialogFragment();

                        //解析ログ送信
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー削除完了画面");

                        errorDialog.show(getSupportFragmentManager(),
                                R.string.service_key_deleted,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        errorDialog.dismiss ();
                                        errorDialog = null;
                                        errorDialogFlg = false;

                                        Intent intent = new Intent(getApplicationContext(), TopActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    }
                                }, null, R.string.dialog_button_ok, 0);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        errorDialog.dismiss ();
                        errorDialog = null;
                        errorDialogFlg = false;
                    }
                },
                R.string.dialog_button_ok, R.string.dialog_button_cancel);
    }

    /**
     * Returns an empty string when the id is not a known resource.
     */
    private String getResourceEntryNameById(int resId) {
        Resources resources = getResources();
        if (resources != null) {
            try {
                return resources.getResourceEntryName(resId);
            } catch (Resources.NotFoundException exception) {
                // Non Process
            }
        }

        return "";
    }


    /**
     * Sticky delivery hands over an event posted before registration; the event is removed at the
     * end so it is handled once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAudioExceptionEvent (OnAudioExceptionEvent event){

        // Type 1 shows a connection error whose OK resets voice output to 0 and re-applies the
        // output state.
        if(event.getType()==1) {

            CommonDialogFragment dialog =
                    new CommonDialogFragment();

            dialog.show(getSupportFragmentManager(),
                    R.string.on_bluetooth_connection_error,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog1, int which) {

                            SharedPreferencesUtils.setVoiceOutput(
                                    ImageRecognitionActivity.this, 0);

                            VoiceTranslationAudioManager.setOutputState(
                                    ImageRecognitionActivity.this,
                                    ExternalAudioStateReceiver.isConnecting());

                            dialog.dismiss();
                        }
                    }, null,
                    R.string.dialog_button_ok,
                    0);
        }
        EventBus.getDefault().removeStickyEvent( event );
    }

    private void showProgressDialog () {
        // A previous progress dialog is replaced, not stacked.
        if (mRecognitionProgressDialog != null) {
            mRecognitionProgressDialog.dismissAllowingStateLoss();
            mRecognitionProgressDialog = null;
        }
        mRecognitionProgressDialog = new CommonProgressDialogFragment ();
        mRecognitionProgressDialog.show(getSupportFragmentManager(),
                getResources ().getString (R.string.being_created),
                new DialogInterface.OnClickListener () {
                    // Cancelling the progress dialog stops audio and closes the screen.
                    @Override
                    public void onClick (DialogInterface dialog, int which) {
                        mImageManager.stopVoice ();
                        dialog.dismiss ();
                        disconnectManager ();
                        finish ();

                        mRecognitionProgressDialogFlg = false;
                        if (mRecognitionProgressDialogHandler != null && mRecognitionProgressDialogRunnable !=null) {
                            mRecognitionProgressDialogHandler.removeCallbacks(mRecognitionProgressDialogRunnable);
                            mRecognitionProgressDialogRunnable = null;
                            mRecognitionProgressDialogHandler = null;
                        }
                    }
                });

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("翻訳画像作成中");

        // 認識完了まで定期的に確認し、完了したらプログレスを閉じる
        mRecognitionProgressDialogFlg = true;
        mRecognitionProgressDialogHandler = new Handler();
        mRecognitionProgressDialogRunnable = new Runnable() {
            @Override
            public void run() {
                if (!mRecognitionProgressDialogFlg) {
                    if (mRecognitionProgressDialog!= null) {
                        if (mRecognitionProgressDialog.getDialog() != null) {
                            if (mRecognitionProgressDialog.getDialog ().isShowing ()) {
                                mRecognitionProgressDialog.dismissAllowingStateLoss();


                                if (mRecognitionProgressDialogHandler != null && mRecognitionProgressDialogRunnable != null) {
                                    mRecognitionProgressDialogHandler.removeCallbacks (mRecognitionProgressDialogRunnable);
                                    mRecognitionProgressDialogRunnable = null;
                                    mRecognitionProgressDialogHandler = null;
                                }
                                showImageRecognitionGuideDialog ();
                            }
                        }
                    }
                } else {
                    mRecognitionProgressDialogHandler.postDelayed (mRecognitionProgressDialogRunnable,
                            500L);
                }
            }
        };
        mRecognitionProgressDialogHandler.postDelayed (mRecognitionProgressDialogRunnable,
                500L);
    }

    private void showImageRecognitionGuideDialog () {
        // With the "don't show again" preference unset, the guide is shown unless it was already
        // closed, in which case only the orientation lock is released.
        if (!SharedPreferencesUtils.getImageRecognitionGuideDialogCheck (this)) {
            if (!isShowedImageRecognitionGuideDialog) {
                setRequestedOrientation (
                        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                return;
            }

            // A guide already showing is not shown twice.
            if (mImageRecognitionGuideDialogFragment != null) {
                if (mImageRecognitionGuideDialogFragment.getDialog () != null) {
                    if (mImageRecognitionGuideDialogFragment.getDialog ().isShowing ()) {
                        return;
                    }
                }
            }

            mImageRecognitionGuideDialogFragment = new ImageRecognitionGuideDialogFragment ();

            mImageRecognitionGuideDialogFragment.
                    show (getSupportFragmentManager (), new DialogInterface.OnClickListener () {
                @Override
                public void onClick (DialogInterface dialog, int which) {
                    // OK stores the checkbox state; both buttons mark the guide as closed.
                    SharedPreferencesUtils.
                            setImageRecognitionGuideDialogCheck (ImageRecognitionActivity.this,
                                    mImageRecognitionGuideDialogFragment.getChecked ());
                    mImageRecognitionGuideDialogFragment.dismiss ();
                    isShowedImageRecognitionGuideDialog = false;
                }
            }, new DialogInterface.OnClickListener () {
                @Override
                public void onClick (DialogInterface dialog, int which) {
                    mImageRecognitionGuideDialogFragment.dismiss ();
                    isShowedImageRecognitionGuideDialog = false;
                }
            });

            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("うつして翻訳利用ガイド画面");
        } else {
            isShowedImageRecognitionGuideDialog = false;
            setRequestedOrientation (
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    /**
     * Routes a dialog cancel to the OK listener so cancelling behaves like pressing the button.
     */
    private static class DialogCancelProxyListener implements
            DialogInterface.OnCancelListener {
        final DialogInterface.OnClickListener mListener;

        DialogCancelProxyListener (DialogInterface.OnClickListener
                                           listener) {
            mListener = listener;
        }
        @Override
        public void onCancel (DialogInterface dialog) {
            mListener.onClick (dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    private void requestAudioFocus(){

        AudioManager manager = (AudioManager)getSystemService(AUDIO_SERVICE);
        if(manager==null){
            return;
        }

        // Requests full music focus; the result is only logged.
        int result = manager.requestAudioFocus(afChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
            LogUtils.i(ACTIVITY_NAME, "requestAudioFocus", "AudioManager.AUDIOFOCUS_REQUEST_GRANTED");
        }
    }

    private void releaseAudioFocus(){

        AudioManager manager = (AudioManager)getSystemService(AUDIO_SERVICE);
        if(manager==null){
            return;
        }

        manager.abandonAudioFocus(afChangeListener);

    }

    private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", " focusChange="+focusChange);
            // Transient or full focus loss stops playback and sets the state back to IDLE; ducking
            // and regaining focus are only logged.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT){
                LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", " focusChange=AUDIOFOCUS_LOSS_TRANSIENT");

                mImageManager.stopVoice ();
                onVoicePlayEnd();

            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", " focusChange=AUDIOFOCUS_GAIN");

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", " focusChange=AUDIOFOCUS_LOSS");

                mImageManager.stopVoice ();
                onVoicePlayEnd();

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", "focusChange=AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
            }
        }
    };

    /*
        全角スペースで区切る対象の言語IDを判定
     */
    private boolean isLangNeedSpace(int id){
        // Only these ids get U+3000 between frames when building the select-all text.
        if(id==1
                || id==2
                || id==3
                || id==6
                || id==7
                || id==8
                || id==9
                || id==10
                || id==11){
            return true;
        }
        return false;
    }

    // 複数テキストの処理種別
    private enum MultiMessageExecType {
        TRANSLATE,
        REPLAY
    };

    /**
     * The comments give the rotation in degrees that maps to each value.
     */
    public enum DisplayDirection {
        LANDSCAPE,              // 画像向き：0
        PORTRAIT,               // 画像向き：90
        LANDSCAPE_REVERSE,      // 画像向き：180
        PORTRAIT_REVERSE        // 画像向き：270
    }

    private enum ImageRecognitionMode {
        CAMERA,            // カメラ起動
        GALLERY,           // ギャラリー起動
        STAGE              // 履歴から起動
    }

    // 再生リクエスト状態の定義
    private enum FilePlayState {
        REPLAY,             // 再生要求中
        RETRY_DL,           // 再生が失敗してダウンロードする場合
        DL_REPLAY,          // 再生中
        IDLE                // 待機中
    }

    /**
     * Sent by name through ACTION_AUDIO_STATE_CHANGE.
     */
    public enum AudioState {
        PREPARING,
        PLAYING,
        IDLE
    }
}
