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

    /** The enlarged card view pages through the cards it is given and inverts its colours. */
    @Test
    public void enlargedCardsPageAndInvert() throws Exception {
        Application app = device();
        java.util.ArrayList<String> originals = new java.util.ArrayList<>(java.util.Arrays.asList("こんにちは", "ありがとう"));
        java.util.ArrayList<String> translated = new java.util.ArrayList<>(java.util.Arrays.asList("Hello", "Thank you"));
        java.util.ArrayList<String> languages = new java.util.ArrayList<>(java.util.Arrays.asList("ja", "ja"));
        Intent intent = new Intent(app, EnlargeViewActivity.class)
                .putExtra("currentItem", 0)
                .putIntegerArrayListExtra("positionList", new java.util.ArrayList<>(java.util.Arrays.asList(3, 5)))
                .putStringArrayListExtra("textOriginalList", originals)
                .putStringArrayListExtra("textOriginalLanguageList", languages)
                .putStringArrayListExtra("textTranslatedList", translated)
                .putStringArrayListExtra("textTranslatedLanguageList", new java.util.ArrayList<>(java.util.Arrays.asList("en", "en")));
        EnlargeViewActivity view = Robolectric.buildActivity(EnlargeViewActivity.class, intent).setup().get();
        androidx.viewpager.widget.ViewPager pager = view.findViewById(R.id.enlarge_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        int before = com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils.getEnlargeViewColor(app);
        view.findViewById(R.id.enlarge_view_inversion).performClick();
        assertEquals(1 - before, com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils.getEnlargeViewColor(app));
    }

    private static Object console(InterpreterPhoneMainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("InterpreterPhoneMainActivity.Console");
    }
}
