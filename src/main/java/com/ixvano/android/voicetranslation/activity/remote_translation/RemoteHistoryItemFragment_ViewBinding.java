/*
 * Binds one RemoteHistoryItemFragment to its layout. Three text views, for the original,
 * translated and re-translated phrases, are stored on the fragment, and two buttons forward clicks
 * to onImageDisplayButton() and onEditHalfButton(). The image display button is both stored as a
 * FrameLayout field and given a listener, while the edit button only gets a listener. unbind()
 * reverses both steps once, and calling it again throws.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.AddCursorTextView;

public class RemoteHistoryItemFragment_ViewBinding implements Unbinder {
    private RemoteHistoryItemFragment target;

    private View view1179;
    private View view1083;

    @UiThread
    public RemoteHistoryItemFragment_ViewBinding(final RemoteHistoryItemFragment target, View source) {
        this.target = target;

        View view;
        // The original phrase comes from preliminary_translation_text and must be an
        // AddCursorTextView. Any other view type fails the type check at construction.
        target.originalPhrase = Utils.findRequiredViewAsType(source, R.id.preliminary_translation_text, "field 'originalPhrase'", AddCursorTextView.class);
        target.translatedPhrase = Utils.findRequiredViewAsType(source, R.id.translation_text, "field 'translatedPhrase'", AppCompatTextView.class);
        target.reTranslatedPhrase = Utils.findRequiredViewAsType(source, R.id.re_translation_text, "field 'reTranslatedPhrase'", AppCompatTextView.class);
        // One lookup serves both the field and the listener. The message names both, so a missing
        // id reports which binding needed it.
        view = Utils.findRequiredView(source, R.id.image_display_button_a_include, "field 'imageDisplayedButton' and method 'onImageDisplayButton'");
        target.imageDisplayedButton = Utils.castView(view, R.id.image_display_button_a_include, "field 'imageDisplayedButton'", FrameLayout.class);
        view1179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageDisplayButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.translate_edit_half_button, "method 'onEditHalfButton'");
        view1083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditHalfButton();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the fragment's four fields be cleared after this.target is nulled.
        RemoteHistoryItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.originalPhrase = null;
        target.translatedPhrase = null;
        target.reTranslatedPhrase = null;
        target.imageDisplayedButton = null;

        // The listeners are reached through this object's own view references, not through the
        // fragment, whose fields are already null at this point.
        view1179.setOnClickListener(null);
        view1179 = null;
        view1083.setOnClickListener(null);
        view1083 = null;
    }
}
