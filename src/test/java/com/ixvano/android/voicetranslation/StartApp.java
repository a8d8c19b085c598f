package com.ixvano.android.voicetranslation;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): `mvn -q test -Dtest=StartApp`. Launches the app from the manifest
 * and follows its start flow to the top screen, printing each activity reached and writing a PNG
 * of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The servers the app talks to: the stand-in server, for the whole run. */
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    @Test
    public void start() throws Exception {
        new AppStart(new File("target/screens")).run("TopActivity");
    }
}
