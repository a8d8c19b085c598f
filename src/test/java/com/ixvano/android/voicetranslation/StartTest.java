package com.ixvano.android.voicetranslation;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    /** On a first run the splash's checks pass and it opens the terms (tutorial) screen. */
    @Test
    public void firstRunReachesTheTerms() throws Exception {
        AppStart start = new AppStart(null).run("TutorialActivity");
        assertEquals(Arrays.asList("SplashActivity", "TutorialActivity"), start.reached);
    }
}
