/*
 * Lets the user register a fixed phrase that is either a URL link with a title or a picked image
 * with a title, chosen with a category spinner that swaps between two input panels. Link phrases
 * are checked and inserted into Realm directly on the UI thread. Image phrases are checked against
 * size, resolution, storage and record limits, then handed to a background task that writes a
 * rotated full image and a thumbnail to app-private files and inserts the record. The task reports
 * its start and outcome through a callback that routes dialog requests through a pausable handler,
 * which the activity pauses and resumes with its own lifecycle.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.ProgressDialogFragment;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.dao.ImagePhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.LinkPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.ImagePhrase;
import com.ixvano.android.voicetranslation.database.entity.LinkPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivitySettingAddFixedPhraseBinding;
import com.ixvano.android.voicetranslation.manager.KeyBoardManager;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as spinner listener and click listener for the register and image-select buttons, so both
 * callbacks branch on spinner position or view id.
 */
public class SettingAddFixedPhraseActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    public static final String IMAGE_TYPE = "image/*";
    public static final int RESULT_PICK_IMAGE_FILE = 1001;
    /**
     * Spinner positions; they must match the order of entries in the phrase_categories array,
     * because onItemSelected, onResume and addPhraseButtonClicked compare the selected position
     * against them.
     */
    private static final int SELECT_LINK_VIEW = 0;
    private static final int SELECT_IMAGE_VIEW = 1;
    private String[] phraseCategories;
    private PauseHandler pauseHandler;
    /**
     * Holds at most one shown dialog; every show method dismisses the previous one before storing
     * the new one.
     */
    private DialogFragment dialog;
    /**
     * One Realm opened in onCreate and shared by both DAOs; it is closed in onDestroy, so the DAOs
     * must not be used after that.
     */
    private Realm realm;
    private LinkPhraseDAO linkPhraseDAO;
    private ImagePhraseDAO imagePhraseDAO;
    /**
     * Image picked in the gallery; it is set in onActivityResult and reset to null whenever the
     * spinner selection changes.
     */
    private Uri selectedImageUri;
    /**
     * Byte size from the content provider's SIZE column, compared against the 10 MB limit.
     */
    private long selectedImageFileSize;
    /**
     * Pixel count (width times height) from getResolution, compared against the 3840x2160 limit.
     */
    private long selectedImageResolution;
    private SubscriptionCheck subscriptionCheck;
    private KeyBoardManager keyBoardManager;
    /**
     * Held in a field because the task keeps only a weak reference to its callback, so the
     * activity must hold the strong one for the callback to survive until onFinish.
     */
    private SaveImageFileTask.Callback saveImageFileTaskCallback = new SaveImageFileTask.Callback() {

        @Override
        public void onStart() {
            // Runs from onPreExecute on the UI thread; it shows the progress dialog by passing the
            // message straight to the handler.
            pauseHandler.handleMessage(pauseHandler.obtainMessage(
                    SettingAddFixedPhrasePauseHandler.MESSAGE_WHAT_SHOW_PROGRESS_DIALOG,
                    new SettingAddFixedPhrasePauseHandler.MessageParam(
                            R.string.setting_add_fixed_phrase_progress_message)));
        }

        @Override
        public void onFinish(boolean result) {
            // The success or error alert replaces the progress dialog, because showAlertDialog
            // dismisses the current dialog first.
            if (result) {
                pauseHandler.handleMessage(pauseHandler.obtainMessage(
                        SettingAddFixedPhrasePauseHandler.MESSAGE_WHAT_SHOW_ALERT_DIALOG,
                        new SettingAddFixedPhrasePauseHandler.MessageParam(
                                R.string.setting_register_success_message)));
            } else {
                pauseHandler.handleMessage(pauseHandler.obtainMessage(
                        SettingAddFixedPhrasePauseHandler.MESSAGE_WHAT_SHOW_ERROR_ALERT_DIALOG,
                        new SettingAddFixedPhrasePauseHandler.MessageParam(
                                R.string.errorMsg_reboot_ja)));
            }
        }
    };
    private ActivitySettingAddFixedPhraseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingAddFixedPhraseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Phones are locked to portrait; tablets keep the default orientation.
        if (!SCNCommonUtil.isTablet(this)) {
            //スマホのみ縦向き固定に
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        realm = Realm.getDefaultInstance();
        linkPhraseDAO = new LinkPhraseDAO(realm);
        imagePhraseDAO = new ImagePhraseDAO(realm);
        phraseCategories = getResources().getStringArray(R.array.phrase_categories);
        viewInitialize();
        // Created after viewInitialize but before any click can start a save task, so the callback
        // always finds a handler.
        pauseHandler = new SettingAddFixedPhrasePauseHandler(this);
        subscriptionCheck = new SubscriptionCheck(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result of the image pick request is handled; a cancelled pick leaves
        // the previous selection untouched.
        if (requestCode == RESULT_PICK_IMAGE_FILE && resultCode == RESULT_OK) {
            selectedImageUri = data.getData();
            String[] fileColumns = {MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE};
            Cursor cursor = getContentResolver().query(selectedImageUri, fileColumns, null, null, null);
            // Name, size and resolution are filled in only when the provider returns a row. With
            // no row the URI is still stored but size and resolution keep their previous values.
            if (cursor != null && cursor.moveToFirst()) {
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(fileColumns[0]));
                selectedImageFileSize = cursor.getInt(cursor.getColumnIndexOrThrow(fileColumns[1]));
                // Resolution is measured from the image stream itself, because the query above
                // asks only for name and size.
                selectedImageResolution = getResolution(selectedImageUri);
                binding.includeCenterB.addPhraseImageTitle.setText(displayName);
                binding.includeCenterB.addPhraseImageTitle.setVisibility(View.VISIBLE);
                binding.includeCenterB.addPhraseImageDescription.setVisibility(View.VISIBLE);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When PhoneCallUtils reports that off-hook processing should run, analytics tracking,
        // EventBus registration and handler resume are all skipped.
        if(PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }

        switch (binding.addPhraseCategorySpinner.getSelectedItemPosition()) {
            case SELECT_LINK_VIEW:
                InterpreterPhoneAnalytics.getInstance(this).trackActivity("定型文リンク（URL/画像）の追加画面（リンク）");
                break;
            case SELECT_IMAGE_VIEW:
                InterpreterPhoneAnalytics.getInstance(this).trackActivity("定型文リンク（URL/画像）の追加画面（画像）");
                break;
            default:
                break;
        }
        // The subscription checker listens for EventBus events only while the activity is in the
        // foreground; onPause unregisters it.
        EventBus.getDefault().register(subscriptionCheck);
        pauseHandler.resume();
    }

    @Override
    protected void onPause() {
        // The handler is paused before super.onPause, so dialog messages from a still-running save
        // task reach it in its paused state rather than being shown while the activity is leaving
        // the foreground.
        pauseHandler.pause();
        super.onPause();
        EventBus.getDefault().unregister(subscriptionCheck);
    }

    @Override
    protected void onDestroy() {
        // The Realm is closed only once; the null check and isClosed guard make a repeated destroy
        // harmless.
        if (realm != null && !realm.isClosed()) {
            realm.close();
            realm = null;
        }
        // Dispose clears the handler's activity reference, so later task messages are dropped in
        // processMessage.
        pauseHandler.dispose();
        // keyBoardManager is created in viewInitialize, so this relies on onCreate having run to
        // the end.
        keyBoardManager.setEnableAdjustResize(false);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Switching category discards every input and the picked image, so a value entered on one
        // panel is never registered through the other.
        binding.includeCentar.addPhraseUrlEdit.getEditableText().clear();
        binding.includeCentar.addPhraseUrlTitleEdit.getEditableText().clear();
        binding.includeCenterB.addPhraseImageTitle.setText(null);
        binding.includeCenterB.addPhraseImageTitleEdit.getEditableText().clear();
        selectedImageUri = null;
        selectedImageFileSize = 0l;
        selectedImageResolution = 0l;
        // Only the panel for the chosen position is visible. Any other position changes no
        // visibility.
        switch (position) {
            case SELECT_LINK_VIEW:
                binding.includeCentar.getRoot().setVisibility(View.VISIBLE);
                binding.includeCenterB.getRoot().setVisibility(View.GONE);
                break;
            case SELECT_IMAGE_VIEW:
                binding.includeCentar.getRoot().setVisibility(View.GONE);
                binding.includeCenterB.getRoot().setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View view) {
        LogUtils.d("==================================== onClick " + view.getId());
        // The soft keyboard is hidden before any button action, so alert dialogs do not open over
        // it.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(binding.addFixedMainView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        switch (view.getId()) {
            case R.id.addPhraseButton:
                addPhraseButtonClicked();
                break;
            case R.id.addPhraseImageSelectButton:
                addPhraseImageSelectButtonClicked();
                break;
        }
    }

    private void viewInitialize() {
        binding.header.headerABack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.header.headerATitle.setText(R.string.setting_add_fixed_phrase_main_title);
        // The spinner shows the category strings with a custom row layout; its position order sets
        // which panel is used.
        binding.addPhraseCategorySpinner.setAdapter(new ArrayAdapter(this, R.layout.spinner_setting_add_fixed_phrase_item, R.id.text1, phraseCategories));
        binding.addPhraseCategorySpinner.setOnItemSelectedListener(this);
        binding.includeCenterB.addPhraseImageSelectButton.setOnClickListener(this);
        // The register button is an included layout, so its label is set on the inner text view
        // while the click listener goes on the outer view.
        View buttonA = findViewById(R.id.addPhraseButton);
        ((AppCompatTextView) buttonA.findViewById(R.id.button_b_text)).setText(R.string.common_register);
        buttonA.setOnClickListener(this);
        keyBoardManager = new KeyBoardManager(this, R.id.addFixedMainView);
    }

    private void addPhraseImageSelectButtonClicked() {
        // Opens a gallery picker limited to image types; the result comes back in onActivityResult
        // under RESULT_PICK_IMAGE_FILE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType(IMAGE_TYPE);
        try {
            startActivityForResult(intent, RESULT_PICK_IMAGE_FILE);
        } catch (Exception e) {
            LogUtils.d(getClass().getSimpleName(), "addPhraseImageSelectButtonClicked", e.getMessage());
        }
    }

    private void addPhraseButtonClicked() {
        // Each branch runs its checks in order and stops at the first failure with an alert. The
        // analytics event is sent before validation, so it counts attempts, not successful
        // registrations.
        switch (binding.addPhraseCategorySpinner.getSelectedItemPosition()) {
            case SELECT_LINK_VIEW:
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("設定", "定型文リンク（URL）");
                String phraseUrl = binding.includeCentar.addPhraseUrlEdit.getText().toString();
                String title = binding.includeCentar.addPhraseUrlTitleEdit.getText().toString();
                if (TextUtils.isEmpty(phraseUrl)) {
                    showAlertDialog(R.string.setting_add_fixed_phrase_error_message_link);
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    showAlertDialog(R.string.setting_add_fixed_phrase_error_message_title);
                    return;
                }

                if (!StorageUtil.isFreeStorage(getApplicationContext())) {
                    showAlertDialog(getString(R.string.err_msg_insufficient_storage, "M0260-1"));
                    return;
                }

                /* 定型文リンクのデータ数上限チェック */
                long linkPhraseCount = linkPhraseDAO.getCount();
                // At most 1000 link phrases are allowed. With 999 stored, one more is accepted; at
                // 1000, the record-limit alert is shown.
                if (linkPhraseCount >= 1000L) {
                    showAlertDialog(R.string.errorMsg_database_max_record);
                    return;
                }
                // The ID comes from the DAO right before the insert on the UI thread, and the
                // insert result decides between the error and success alerts.
                LinkPhrase linkPhrase = new LinkPhrase(linkPhraseDAO.getNextPrimaryId(), title, phraseUrl, 0);
                if (linkPhraseDAO.insert(linkPhrase).getType() != DBResultType.SUCCESS) {
                    showAlertDialog(R.string.errorMsg_reboot_ja);
                    return;
                }
                showAlertDialog(R.string.setting_register_success_message);
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("定型文リンク登録完了画面 ");
                break;
            case SELECT_IMAGE_VIEW:
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("設定", "定型文リンク（画像）");
                String imageTitle = binding.includeCenterB.addPhraseImageTitleEdit.getText().toString();
                if (selectedImageUri == null) {
                    showAlertDialog(R.string.setting_add_fixed_phrase_error_message_image);
                    return;
                }
                if (TextUtils.isEmpty(imageTitle)) {
                    showAlertDialog(R.string.setting_add_fixed_phrase_error_message_title);
                    return;
                }
                /* 解像度 3840x2160 画素以下、最大10MB チェック */
                if (selectedImageResolution > 8294400L || selectedImageFileSize > 10485760L) {
                    showAlertDialog(R.string.setting_add_fixed_phrase_add_image_max_size);
                    return;
                }

                if (!StorageUtil.isFreeStorage(getApplicationContext())) {
                    showAlertDialog(getString(R.string.err_msg_insufficient_storage, "M0260-1"));
                    return;
                }

                /* 定型文画像のデータ数上限チェック */
                long imagePhraseCount = imagePhraseDAO.getCount();
                // At most 100 image phrases are allowed. The check runs here on the UI thread,
                // before the background task inserts the record.
                if (imagePhraseCount >= 100L) {
                    showAlertDialog(R.string.errorMsg_database_max_record);
                    return;
                }
                // A new task is created for each click, because an AsyncTask instance can be
                // executed only once.
                SaveImageFileTask saveImageFileTask = new SaveImageFileTask(this, selectedImageUri, imageTitle);
                saveImageFileTask.setCallback(saveImageFileTaskCallback);
                saveImageFileTask.execute();
                break;
        }
    }

    /**
     * With inJustDecodeBounds set, the decode reads only the image header and fills outWidth and
     * outHeight without allocating pixels.
     */
    private long getResolution(Uri uri) {
        int width = 0, height = 0;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(inputStream, null, options);
            width = options.outWidth;
            height = options.outHeight;
        } catch (IOException e) {
            LogUtils.d(getClass().getSimpleName(), "getResolution", e.getMessage());
        }
        return width * height;
    }

    private void showProgressDialog(int actionBarTitleId) {
        dismissDialog();
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        // The resource ID is passed as the second argument of ProgressDialogFragment.show; the
        // remaining arguments are left empty or zero.
        fragment.show(getSupportFragmentManager(), actionBarTitleId, null, null, 0, 0);
        dialog = fragment;
    }

    private void showAlertDialog(int messageId) {
        dismissDialog();
        CommonDialogFragment fragment = new CommonDialogFragment();
        // Shows a single OK button whose listener does nothing, so closing the alert leaves the
        // activity and its inputs as they are.
        fragment.show(getSupportFragmentManager(), messageId, CommonDialogFragment.EMPTY_LISTENER, null, R.string.dialog_button_ok, 0);
        dialog = fragment;
    }

    /**
     * Same as the ID version but takes preformatted text, used for the storage message with its
     * code inserted.
     */
    private void showAlertDialog(String message) {
        dismissDialog();
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.show(getSupportFragmentManager(), message, CommonDialogFragment.EMPTY_LISTENER, null, R.string.dialog_button_ok, 0);
        dialog = fragment;
    }

    /**
     * Clearing the field after dismiss keeps a later call from dismissing the same fragment twice.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Turns task callbacks into dialog actions on the activity. It holds the activity directly
     * until dispose clears it.
     */
    static class SettingAddFixedPhrasePauseHandler extends PauseHandler {

        /**
         * Message codes for msg.what. Each show code expects a MessageParam in msg.obj carrying a
         * string resource ID.
         */
        static final int MESSAGE_WHAT_DISMISS_DIALOG = 0x00000010;
        static final int MESSAGE_WHAT_SHOW_ALERT_DIALOG = 0x00000001;
        static final int MESSAGE_WHAT_SHOW_PROGRESS_DIALOG = 0x00000002;
        static final int MESSAGE_WHAT_SHOW_ERROR_ALERT_DIALOG = 0x00000003;
        private SettingAddFixedPhraseActivity activity;

        SettingAddFixedPhrasePauseHandler(SettingAddFixedPhraseActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void processMessage(Message msg) {
            // After dispose the activity is null, so messages that arrive after onDestroy do
            // nothing.
            if (activity == null) {
                return;
            }
            // The cast runs before the switch, so every message sent here must carry a
            // MessageParam or null in obj.
            MessageParam param = (MessageParam) msg.obj;
            switch (msg.what) {
                case MESSAGE_WHAT_DISMISS_DIALOG:
                    activity.dismissDialog();
                    break;
                case MESSAGE_WHAT_SHOW_PROGRESS_DIALOG:
                    activity.showProgressDialog(param.message);
                    break;
                case MESSAGE_WHAT_SHOW_ALERT_DIALOG:
                    activity.showAlertDialog(param.message);
                    // The completion screen is tracked only on the success path of the image task;
                    // the error alert uses a separate code so it is not counted.
                    InterpreterPhoneAnalytics.getInstance(activity.getApplicationContext())
                            .trackActivity("定型文リンク登録完了画面 ");
                    break;
                case MESSAGE_WHAT_SHOW_ERROR_ALERT_DIALOG:
                    activity.showAlertDialog(param.message);
                    break;
            }
        }

        @Override
        protected boolean storeMessage(Message message) {
            return true;
        }

        @Override
        public void dispose() {
            activity = null;
        }

        /**
         * Wraps one string resource ID that is shown as the dialog message.
         */
        static class MessageParam {
            private final int message;

            MessageParam(int message) {
                this.message = message;
            }
        }
    }


    /**
     * Static, with weak references to the context and the callback, so a running task does not
     * keep a destroyed activity alive. If either reference is cleared, the task skips its work or
     * its report.
     */
    static class SaveImageFileTask extends AsyncTask<Void, Void, Boolean> {

        private WeakReference<Context> contextWeakReference;
        private Uri uri;
        private WeakReference<Callback> callbackWeakReference;
        private String title;

        interface Callback {

            void onStart();

            void onFinish(boolean result);
        }

        SaveImageFileTask(Context context, Uri uri, String title) {
            this.contextWeakReference = new WeakReference<>(context);
            this.uri = uri;
            this.title = title;
        }

        /**
         * Must be called before execute, because onPreExecute reads the callback as soon as the
         * task starts.
         */
        void setCallback(Callback callback) {
            this.callbackWeakReference = new WeakReference<>(callback);
        }

        @Override
        protected void onPreExecute() {
            if (callbackWeakReference != null && callbackWeakReference.get() != null) {
                callbackWeakReference.get().onStart();
            }
        }

        @Override
        protected Boolean doInBackground(Void... args) {
            boolean result = false;
            // If the activity is already gone, nothing is written and the result is false.
            Context context = contextWeakReference.get();
            if (context == null) {
                return result;
            }
            // A separate Realm is opened because a Realm instance can only be used on the thread
            // that created it; the activity's instance belongs to the UI thread.
            Realm realm = Realm.getDefaultInstance();
            FileOutputStream fosImage = null;
            FileOutputStream fosThumbnail = null;
            try {
                if (uri == null) {
                    // A null result here is turned into false by onPostExecute.
                    return null;
                }
                // The filesystem path is needed only to read EXIF data for orientation; the pixels
                // themselves are read through the content URI.
                String filePath = getContentFilepath(context, uri);
                Bitmap original = MediaStore.Images.Media
                        .getBitmap(context.getContentResolver(), uri);
                if (original != null) {
                    // Applying the rotation matrix produces the upright full image that is saved.
                    // The thumbnail is scaled from this rotated bitmap.
                    Matrix mat = ImageUtil.getRotatedMatrix(filePath);
                    Bitmap orientated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), mat, false);
                    int thumbnailWidth;
                    int thumbnailHight;
                    // For the four orientations that swap axes, the width and height dimension
                    // resources are swapped. With an image-width dimension of W and an
                    // image-height dimension of H, a ROTATE_90 photo gets a thumbnail W tall and H
                    // wide instead of W wide and H tall.
                    switch (ImageUtil.getOrientation(filePath)) {
                        case ExifInterface.ORIENTATION_TRANSPOSE:
                        case ExifInterface.ORIENTATION_ROTATE_90:
                        case ExifInterface.ORIENTATION_TRANSVERSE:
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            thumbnailWidth = context.getResources().getDimensionPixelSize(R.dimen.phrase_panel_image_height);
                            thumbnailHight = context.getResources().getDimensionPixelSize(R.dimen.phrase_panel_image_width);
                            break;
                        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                        default:
                            thumbnailWidth = context.getResources().getDimensionPixelSize(R.dimen.phrase_panel_image_width);
                            thumbnailHight = context.getResources().getDimensionPixelSize(R.dimen.phrase_panel_image_height);
                            break;
                    }
                    // Scales to the exact target size without keeping the aspect ratio and without
                    // filtering.
                    Bitmap thumbnail = Bitmap.createScaledBitmap(orientated, thumbnailWidth, thumbnailHight, false);
                    // The millisecond timestamp gives a 17-digit file name, so two saves in the
                    // same millisecond would share a name. The thumbnail reuses it with a _thumb
                    // suffix.
                    String imageName = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
                    String thumbnailName = imageName.concat("_thumb");
                    // openFileOutput writes into the app's private files directory, which is why
                    // the stored paths below are built from getFilesDir with the same names.
                    fosImage = context.openFileOutput(imageName, Context.MODE_PRIVATE);
                    fosThumbnail = context.openFileOutput(thumbnailName, Context.MODE_PRIVATE);
                    if (fosImage != null && fosThumbnail != null) {
                        // The full image is stored as JPEG at quality 60 and the thumbnail at
                        // quality 80.
                        orientated.compress(Bitmap.CompressFormat.JPEG, 60, fosImage);
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 80, fosThumbnail);
                        ImagePhraseDAO imagePhraseDAO = new ImagePhraseDAO(realm);
                        ImagePhrase imagePhrase = new ImagePhrase(
                                imagePhraseDAO.getNextPrimaryId(),
                                title,
                                new File(context.getFilesDir(), imageName).getPath(),
                                new File(context.getFilesDir(), thumbnailName).getPath(),
                                0
                        );
                        // The result is true only when both files were written and the insert
                        // reports SUCCESS. Any exception leaves it false.
                        if (imagePhraseDAO.insert(imagePhrase).getType() == DBResultType.SUCCESS) {
                            result = true;
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.d(getClass().getSimpleName(), "doInBackground", e.getMessage());
            } finally {
                // Both streams are closed on every path, and the Realm opened above is closed last
                // so it does not stay open on this background thread.
                if (fosImage != null) {
                    try {
                        fosImage.close();
                    } catch (IOException e) {
                        LogUtils.d(getClass().getSimpleName(), "doInBackground", e.getMessage());
                    }
                }
                if (fosThumbnail != null) {
                    try {
                        fosThumbnail.close();
                    } catch (IOException ignored) {
                    }
                }
                if (realm != null && !realm.isClosed()) {
                    realm.close();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (callbackWeakReference != null && callbackWeakReference.get() != null) {
                // Runs on the UI thread; a null result from the missing-URI path is reported as
                // false.
                callbackWeakReference.get().onFinish(result != null && result);
            }
        }

        /**
         * Reads the legacy DATA column of the image URI and returns null when the provider gives
         * no row.
         */
        private String getContentFilepath(Context context, Uri uri) {
            String data = null;
            String column = MediaStore.Images.Media.DATA;
            String[] projection = {column};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    data = cursor.getString(0);
                }
                cursor.close();
            }
            return data;
        }
    }
}
