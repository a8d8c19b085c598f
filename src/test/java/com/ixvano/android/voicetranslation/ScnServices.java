package com.ixvano.android.voicetranslation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.ixvano.android.voicetranslation.service.ScnConnectService;
import com.ixvano.android.voicetranslation.service.ScnRegularService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.HashMap;
import java.util.Map;

/** The SCN services that the app starts, which Robolectric does not run on its own. */
public final class ScnServices {

    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Hands each SCN request that the app started to its service. */
    public void serve(Application app) {
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            String name = service.getComponent().getClassName();
            Class<? extends Service> type = name.equals(ScnConnectService.class.getName()) ? ScnConnectService.class
                    : name.equals(ScnRegularService.class.getName()) ? ScnRegularService.class : null;
            if (type != null) {
                // One service of each kind takes its requests one after another, as Android's IntentService does.
                Intent first = service;
                services.computeIfAbsent(name, n -> Robolectric.buildService(type, first).create())
                        .withIntent(service).startCommand(0, 1);
            }
        }
    }

    /** Stops the services, so no long-poll answer reaches the next test. */
    public void destroy() {
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
    }
}
