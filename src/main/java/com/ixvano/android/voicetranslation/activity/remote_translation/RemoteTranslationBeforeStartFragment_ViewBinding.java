/*
 * Stores the before-start message TextView from the given layout on a
 * RemoteTranslationBeforeStartFragment, and clears it again in unbind(), which may run only once.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class RemoteTranslationBeforeStartFragment_ViewBinding implements Unbinder {
    private RemoteTranslationBeforeStartFragment target;

    @UiThread
    public RemoteTranslationBeforeStartFragment_ViewBinding(RemoteTranslationBeforeStartFragment target, View source) {
        this.target = target;

        // Fails at construction if txt_before_start_message is missing or is not a TextView.
        target.beforeStartMessageTextView = Utils.findRequiredViewAsType(source, R.id.txt_before_start_message, "field 'beforeStartMessageTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable for clearing its field after this.target is
        // nulled.
        RemoteTranslationBeforeStartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.beforeStartMessageTextView = null;
    }
}
