/*
 * Binds a RemoteTranslationPreScreenActivity to its views. The partner icon and state text, the
 * from- and to-language layouts, the call button with its disabled cover, and an overlay view are
 * stored on the activity, and six views forward clicks to its handlers. Both language layouts
 * route to one onLanguageSelectorClicked(View), which receives the clicked view, while the other
 * handlers take no argument. The one-argument constructor binds against the window's decor view.
 * unbind() clears fields and listeners and throws if called twice.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class RemoteTranslationPreScreenActivity_ViewBinding implements Unbinder {
    private RemoteTranslationPreScreenActivity target;

    /**
     * References to the six clicked views, held only so that unbind() can detach their listeners.
     */
    private View view547;
    private View view550;
    private View view530;
    private View view560;
    private View view1136;
    private View view1162;

    @UiThread
    public RemoteTranslationPreScreenActivity_ViewBinding(RemoteTranslationPreScreenActivity target) {
        // Lookups run against the whole window, so the content view must already hold these ids,
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemoteTranslationPreScreenActivity_ViewBinding(final RemoteTranslationPreScreenActivity target, View source) {
        this.target = target;

        View view;
        target.partnerIconImageView = Utils.findRequiredViewAsType(source, R.id.img_partner_icon, "field 'partnerIconImageView'", ImageView.class);
        target.partnerSelectedStateTextView = Utils.findRequiredViewAsType(source, R.id.txt_partner_selected_state, "field 'partnerSelectedStateTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_from_language, "field 'fromLanguageLayout' and method 'onLanguageSelectorClicked'");
        target.fromLanguageLayout = view;
        view547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes p0, so the shared handler receives whichever language layout was tapped.
                target.onLanguageSelectorClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_to_language, "field 'toLanguageLayout' and method 'onLanguageSelectorClicked'");
        target.toLanguageLayout = view;
        view550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLanguageSelectorClicked(p0);
            }
        });
        // The call button is stored as a plain View and forwards clicks to onCallButtonClicked().
        view = Utils.findRequiredView(source, R.id.btn_call, "field 'callButton' and method 'onCallButtonClicked'");
        target.callButton = view;
        view530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallButtonClicked();
            }
        });
        // The disabled cover is stored but gets no listener here.
        target.callButtonDisabledCover = Utils.findRequiredView(source, R.id.view_btn_call_disabled_cover, "field 'callButtonDisabledCover'");
        // The overlay is both a field and a click target that forwards to onOverScreenClicked().
        view = Utils.findRequiredView(source, R.id.view_overscreen, "field 'overScreenView' and method 'onOverScreenClicked'");
        target.overScreenView = view;
        view560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOverScreenClicked();
            }
        });
        // The back and partner-select buttons only get listeners, so unbind() has no activity
        // fields to clear for them.
        view = Utils.findRequiredView(source, R.id.btn_header_back, "method 'onHeaderBackButtonClicked'");
        view1136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderBackButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_partner, "method 'onSelectPartnerButtonClicked'");
        view1162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectPartnerButtonClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the seven activity fields be cleared after this.target is nulled.
        RemoteTranslationPreScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.partnerIconImageView = null;
        target.partnerSelectedStateTextView = null;
        target.fromLanguageLayout = null;
        target.toLanguageLayout = null;
        target.callButton = null;
        target.callButtonDisabledCover = null;
        target.overScreenView = null;

        // Removes each listener before dropping the reference, since the anonymous listeners
        // capture the activity.
        view547.setOnClickListener(null);
        view547 = null;
        view550.setOnClickListener(null);
        view550 = null;
        view530.setOnClickListener(null);
        view530 = null;
        view560.setOnClickListener(null);
        view560 = null;
        view1136.setOnClickListener(null);
        view1136 = null;
        view1162.setOnClickListener(null);
        view1162 = null;
    }
}
