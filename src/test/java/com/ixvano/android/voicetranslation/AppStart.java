package com.ixvano.android.voicetranslation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way Android does: the launcher activity that the manifest names, under the
 * application class that the manifest names (Robolectric creates it), then follows every activity
 * that one starts, acting as a user on the screens that wait for one (agree to the terms, grant the
 * permissions). Used by the start command (StartApp) and the start test.
 */
public final class AppStart {

    /** Names of the activities reached, in order. */
    public final List<String> reached = new ArrayList<>();
    /** The last activity reached. */
    public Activity current;

    private final File screens;

    public AppStart(File screens) {
        this.screens = screens;
    }

    /** Launches the manifest's launcher and follows the flow until {@code stopAt} or a dead end. */
    public AppStart run(String stopAt) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, launcher.activityInfo.name);
        Intent next = main;
        while (next != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Created and resumed as Android does, but not made visible: the splash holds its first
            // draw until its checks end, which under native graphics redraws without end.
            current = Robolectric.buildActivity(type, next).create().start().postCreate(null).resume().get();
            reached.add(type.getSimpleName());
            System.out.println("reached: " + type.getSimpleName());
            next = waitForNext(app, 3000);
            screenshot(current);
            if (type.getSimpleName().equals(stopAt)) {
                return this;
            }
            if (next == null) {
                act(app, current);
                next = waitForNext(app, 20000);
            }
        }
        return this;
    }

    /** What a user does on the screens that wait for one. */
    private static void act(Application app, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        if (name.equals("TutorialActivity") || name.equals("TermsOfUseActivity")) {
            click(activity, "btnAgree");
        } else if (name.equals("PermissionActivity")) {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(info.requestedPermissions);
            click(activity, "allow_button");
        }
    }

    private static void click(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        if (view != null) {
            view.performClick();
        }
    }

    /** Runs the main looper while background work finishes, until an activity is started. */
    private static Intent waitForNext(Application app, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            while (started != null && (started.getComponent() == null
                    || !started.getComponent().getPackageName().equals(app.getPackageName()))) {
                started = shadowOf(app).getNextStartedActivity();
            }
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void screenshot(Activity activity) throws Exception {
        if (screens == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        android.util.DisplayMetrics display = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        screens.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(screens, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
