package com.ixvano.android.voicetranslation;

import org.junit.rules.ExternalResource;

import standin.server.StandInServer;

/**
 * Starts the stand-in server (stubs/java/standin/server, README) before the tests and stops it
 * after. Used as a {@code @ClassRule}, so it runs before Robolectric creates the application.
 * The run's settings (surefire argLine) point the code's host names at it.
 */
public final class StandInServerRule extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = StandInServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
