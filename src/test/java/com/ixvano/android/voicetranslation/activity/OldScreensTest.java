package com.ixvano.android.voicetranslation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.StandInServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens of the older version (card UI), each started by an intent to its declared activity. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    /** Permissions granted, a docomo SIM (the old main screen's drawer shows only for one). */
    private static Application device() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimOperator("44010");
        shadowOf(tm).setImei("358663040000000");
        return app;
    }

    /**
     * The old main screen comes up with the stage and the face-to-face console; speaking asks for
     * the right to use, which stays closed (the store answers unpaid); the drawer switches to the
     * image mode.
     */
    @Test
    public void oldMainScreenSwitchesModesUpToTheClosedRightToUse() throws Exception {
        Application app = device();
        InterpreterPhoneMainActivity main = Robolectric.buildActivity(InterpreterPhoneMainActivity.class,
                new Intent(app, InterpreterPhoneMainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("InterpreterPhoneMainActivity.Stage") instanceof StageFragment);
        assertTrue(console(main) instanceof FacingUseFragment);

        main.findViewById(R.id.parts_facinguse_manipulator_normal_bt_input_voice_src).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InterpreterPhoneMainActivity.State.UNAVILABLE, InterpreterPhoneMainActivity.sCurrentState);

        ListView drawer = main.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InterpreterPhoneMainActivity.Mode.IMAGE_USE, main.getCurrentMode());
        assertTrue(console(main) instanceof ImageUseFragment);
    }

    private static Object console(InterpreterPhoneMainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("InterpreterPhoneMainActivity.Console");
    }
}
