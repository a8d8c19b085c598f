package com.ixvano.android.voicetranslation.activity.image_translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.voicetranslation.MobileData;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.StandInServerRule;
import com.ixvano.android.voicetranslation.activity.PermissionActivity;
import com.ixvano.android.voicetranslation.activity.TopActivity;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.service.InfrastructureService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLinux;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The camera jobs from the intent of TopActivity's camera button, against the stand-in server
 * (OCR boxes are the image's lines of ink, translation reverses the words). Robolectric's camera
 * delivers the photo the test makes; the gallery is a media provider holding one image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ImageTranslationJobsTest.PhotoCamera.class, ImageTranslationJobsTest.DescriptorLinux.class,
        ImageTranslationJobsTest.DescriptorBridge.class})
public class ImageTranslationJobsTest {

    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    /** Robolectric's camera, whose takePicture hands over the JPEG of the scene in front of it. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        static byte[] scene;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            if (shutter != null) {
                shutter.onShutter();
            }
            jpeg.onPictureTaken(scene, null);
        }
    }

    /**
     * Robolectric's libcore lacks dup(), through which ExifInterface reads a picture's file
     * descriptor; here the descriptor is handed on as is.
     */
    @Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
    public static class DescriptorLinux extends ShadowLinux {
        @Implementation
        protected FileDescriptor dup(FileDescriptor fd) {
            return fd;
        }
    }

    /**
     * Robolectric's libcore closes a descriptor through a reflective access that Java 17 refuses;
     * here the JDK closes it.
     */
    @Implements(className = "libcore.io.IoBridge", isInAndroidSdk = false)
    public static class DescriptorBridge {
        @Implementation
        protected static void closeAndSignalBlockedThreads(FileDescriptor fd) throws IOException {
            if (fd != null && fd.valid()) {
                new FileInputStream(fd).close();
            }
        }
    }

    /** The device's media store with one picture (id 7), as a gallery app hands it over. */
    public static class Gallery extends ContentProvider {
        static File picture;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (args == null || args[0].equals("7")) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = projection[i].equals(MediaStore.Images.Media._ID) ? "7" : picture.getName();
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void userWithCamera() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A returning user with image translation chosen, who has read the first-use guides.
        SubscriptionUtils.setImageTranslation(app, true);
        SubscriptionUtils.setHistoryImage(app, true);
        SharedPreferencesUtils.setImageUseGuideDialogCheck(app, true);
        SharedPreferencesUtils.setImageRecognitionGuideDialogCheck(app, true);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // A phone on validated mobile data: the network checks of the screens pass.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperatorName("docomo");
        MobileData.connect(app);
        // The speaker: Robolectric's MediaPlayer plays any voice file for 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        LocalBroadcastManager.getInstance(app).registerReceiver(speaker, new IntentFilter("jp.co.ixvano.action.PlayStatus"));
    }

    /** The speaker: a voice file started playing. */
    private boolean played;
    private final BroadcastReceiver speaker = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            played |= intent.getIntExtra("PlayStatus", 0) == Constants.ON_PLAY;
        }
    };

    /** The screens close: nothing of one test reaches the next through the event bus. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        LocalBroadcastManager.getInstance(app).unregisterReceiver(speaker);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** White paper with two blocks of ink, one above and left of the other (two lines either way). */
    private static byte[] jpeg(boolean ink) {
        return ink ? jpeg(new Rect(40, 60, 280, 120), new Rect(340, 300, 600, 380)) : jpeg();
    }

    /** White paper with these blocks of ink. */
    private static byte[] jpeg(Rect... blocks) {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        for (Rect block : blocks) {
            new Canvas(bitmap).drawRect(block, black);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper and the services the app starts, as Android does, until cond holds. */
    private void serveUntil(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                if (service.getComponent().getClassName().equals(InfrastructureService.class.getName())) {
                    Robolectric.buildService(InfrastructureService.class, service).create().startCommand(0, 1);
                }
            }
            Thread.sleep(50);
        }
    }

    private Intent next(Class<? extends Activity> type) {
        idle();
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(type.getName())) {
                return started;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /** TopActivity's camera button opens the camera, whose surface becomes available. */
    private CameraActivity camera() {
        TopActivity top = open(TopActivity.class, new Intent(app, TopActivity.class));
        idle();
        top.findViewById(R.id.shot_translation).performClick();
        CameraActivity camera = open(CameraActivity.class, next(CameraActivity.class));
        TextureView preview = camera.findViewById(R.id.textureView);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(preview.getSurfaceTexture(), 1080, 1920);
        idle();
        return camera;
    }

    /** Opens the recognition screen the camera started and waits for its OCR answer. */
    private ImageRecognitionActivity recognise(Intent intent) throws InterruptedException {
        ActivityController<ImageRecognitionActivity> screen = Robolectric.buildActivity(ImageRecognitionActivity.class, intent).setup();
        screens.add(screen);
        ImageRecognitionActivity activity = screen.get();
        idle();
        serveUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof CommonProgressDialogFragment));
        // The progress dialog has closed: the screen has the window focus again and lays out.
        screen.windowFocusChanged(true);
        idle();
        return activity;
    }

    private ImageRecognitionActivity photo(byte[] scene) throws InterruptedException {
        PhotoCamera.scene = scene;
        CameraActivity camera = camera();
        assertShown(camera.findViewById(R.id.btn_shutter));
        camera.findViewById(R.id.btn_shutter).performClick();
        return recognise(next(ImageRecognitionActivity.class));
    }

    /** The view lies within the window and has a size there. */
    private static void assertShown(View view) {
        Rect seen = new Rect();
        assertTrue(view.isShown() && view.getGlobalVisibleRect(seen) && !seen.isEmpty());
    }

    private static ViewGroup boxes(Activity activity) {
        return activity.findViewById(R.id.text_box_layer);
    }

    private static String card(Activity activity) {
        return ((TextView) activity.findViewById(R.id.card_image_recognition_tv_trans_dst)).getText().toString();
    }

    private void pickAndTranslate(ImageRecognitionActivity activity, int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            ((CompoundButton) boxes(activity).getChildAt(i)).performClick();
        }
        serveUntil(() -> card(activity).startsWith("[") && card(activity).split("\u3000").length == count);
    }

    /** Without the camera permission, the camera opens the permission screen once. */
    @Test
    public void cameraWithoutPermissionOpensThePermissionScreenOnce() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        open(CameraActivity.class, new Intent(app, CameraActivity.class));
        idle();
        int opened = 0;
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened += started.getComponent().getClassName().equals(PermissionActivity.class.getName()) ? 1 : 0;
        }
        assertEquals(1, opened);
    }

    /**
     * A photo of two horizontal lines of text (the guide's default direction): two boxes in
     * reading order, which the screen adds last line first; both picked give their translation as
     * a card.
     */
    @Test
    public void photoIsRecognisedAndTwoBoxesTranslated() throws Exception {
        ImageRecognitionActivity activity = photo(jpeg(new Rect(40, 60, 600, 120), new Rect(40, 300, 600, 380)));
        assertEquals(2, boxes(activity).getChildCount());
        assertShown(boxes(activity).getChildAt(0));
        assertShown(boxes(activity).getChildAt(1));
        assertTrue(boxes(activity).getChildAt(1).getBottom() <= boxes(activity).getChildAt(0).getTop());
        pickAndTranslate(activity, 2);
        String source = ((TextView) activity.findViewById(R.id.card_image_recognition_tv_trans_src)).getText().toString();
        assertTrue(source, source.matches("(?s).*line 2 .*\u3000.*line 1 .*"));
        assertTrue(card(activity), card(activity).contains("1 line") && card(activity).contains("2 line"));
    }

    /** The gallery app (chosen before as the one to use) hands back a content Uri of the media store. */
    private Intent pickInGallery(byte[] content) throws Exception {
        Gallery.picture = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            out.write(content);
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ComponentName galleryApp = new ComponentName("org.example.gallery", "org.example.gallery.Pick");
        IntentFilter opens = new IntentFilter(Intent.ACTION_GET_CONTENT);
        opens.addCategory(Intent.CATEGORY_OPENABLE);
        opens.addCategory(Intent.CATEGORY_DEFAULT);
        opens.addDataType("image/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(galleryApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(galleryApp, opens);
        SharedPreferencesUtils.setSettingImageSelectApp(app, true);
        SharedPreferencesUtils.setPrefImageSelectApp(app, galleryApp.getClassName());

        CameraActivity camera = camera();
        camera.findViewById(R.id.btn_album).performClick();
        idle();
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(camera).getNextStartedActivityForResult();
        } while (asked.requestCode != CameraActivity.REQUEST_PICK_IMAGE_FILE);
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        shadowOf(camera).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        return next(ImageRecognitionActivity.class);
    }

    /** An image picked in the gallery comes back as a content Uri and is recognised the same way. */
    @Test
    public void galleryImageIsRecognisedAndTranslated() throws Exception {
        ImageRecognitionActivity activity = recognise(pickInGallery(jpeg(true)));
        assertEquals(2, boxes(activity).getChildCount());
        pickAndTranslate(activity, 1);
    }

    /** A picked file that is no image: the screen says it can't read it and closes on OK. */
    @Test
    public void unreadableGalleryFileIsRefused() throws Exception {
        ImageRecognitionActivity activity = open(ImageRecognitionActivity.class, pickInGallery(new byte[] {1, 2, 3}));
        closesOnOk(activity, R.string.err_v31_10d);
    }

    private static void closesOnOk(Activity activity, int message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(message), ((TextView) dialog.findViewById(R.id.common_dialog_message)).getText().toString());
        dialog.findViewById(R.id.common_dialog_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The text of one picked box is edited: the edited text is translated again. */
    @Test
    public void editedTextIsTranslatedAgain() throws Exception {
        ImageRecognitionActivity activity = photo(jpeg(true));
        pickAndTranslate(activity, 1);
        activity.findViewById(R.id.card_image_recognition_bt_edit).performClick();
        idle();
        DialogFragment edit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EditTranslationTextDialog");
        Dialog dialog = edit.getDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("menu of the day");
        dialog.findViewById(R.id.header_translate_ok).performClick();
        serveUntil(() -> card(activity).endsWith("day the of menu"));
    }

    /** A translated photo is saved on close; the image history opens it and replays its card. */
    @Test
    public void imageHistoryIsOpenedAndReplayed() throws Exception {
        // Auto-read off: only the replay button plays the voice.
        SharedPreferencesUtils.setReadingMode(app, 1);
        ImageRecognitionActivity activity = photo(jpeg(true));
        pickAndTranslate(activity, 1);
        String translated = card(activity);
        activity.findViewById(R.id.title_close_button).performClick();
        serveUntil(activity::isFinishing);

        TopActivity top = open(TopActivity.class, new Intent(app, TopActivity.class));
        top.findViewById(R.id.history_area).performClick();
        idle();
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.history_select_list);
        kinds.performItemClick(null, 0, 0);
        idle();
        RecyclerView list = top.findViewById(R.id.histories_list_item);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();

        ImageRecognitionActivity replayed = recognise(next(ImageRecognitionActivity.class));
        assertEquals(2, boxes(replayed).getChildCount());
        ((CompoundButton) boxes(replayed).getChildAt(0)).performClick();
        serveUntil(() -> card(replayed).equals(translated));
        assertFalse(played);
        replayed.findViewById(R.id.card_image_recognition_bt_replay).performClick();
        serveUntil(() -> played);
    }

    /** A photo with no text: the stand-in finds no line, the screen says so and closes on OK. */
    @Test
    public void photoWithoutTextShowsNoResult() throws Exception {
        ImageRecognitionActivity activity = photo(jpeg(false));
        assertEquals(0, boxes(activity).getChildCount());
        closesOnOk(activity, R.string.err_8008);
    }
}
