/*
 * Produces Contexts whose resources resolve against a chosen locale without leaving the
 * application configuration changed. getLocaleContext returns such a context. entry passes one,
 * with its Resources, to a Traveler callback. Both methods briefly set the locale on the
 * application's own Configuration object and build a configuration context from it. They then
 * restore the previous locale in finally, all under a class-wide lock.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;
import java.util.Objects;

public class LocaleGuide {
    private final Context context;

    public LocaleGuide(Context context) {
        // Only the application context is kept, so a guide never holds a reference to the Context
        // passed in. A null argument fails here with NullPointerException.
        this.context = Objects.requireNonNull(context).getApplicationContext();
    }

    // Every guide changes the one configuration of the application, so all of them share a lock.
    public Context getLocaleContext(Locale locale) {
        synchronized (LocaleGuide.class) {
            Configuration conf = context.getResources().getConfiguration();
            Locale backLocale = conf.locale;
            try {
                // conf is the live Configuration from the app's resources, so the change must be
                // undone. finally restores it even if context creation throws.
                conf.setLocale(locale);
                ContextWrapper ctx = new ContextWrapper(context.createConfigurationContext(conf));
                return ctx;
            } finally {
                conf.setLocale(backLocale);
            }
        }
    }

    public void entry(Locale locale, Traveler traveler) {
        synchronized (LocaleGuide.class) {
            Configuration conf = this.context.getResources().getConfiguration();
            Locale backLocale = conf.locale;
            try {
                conf.setLocale(locale);
                ContextWrapper ctx = new ContextWrapper(this.context.createConfigurationContext(conf));
                // The callback runs inside the lock with the locale still swapped, so every other
                // guide waits until onStay returns.
                traveler.onStay(ctx, ctx.getResources());
            } finally {
                conf.setLocale(backLocale);
            }
        }
    }

    public interface Traveler {
        void onStay(final Context context, final Resources res);
    }
}
