/*
 * Binds the two consent switches and the uuid label of SettingAgreementActivity, and forwards each
 * checked-state change of either switch to its own handler on the activity. Each switch is looked
 * up once. It is cast to Switch for the field and to CompoundButton for the listener, then kept in
 * a private field so unbind can detach it later.
 */
package com.ixvano.android.voicetranslation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

@SuppressWarnings("unchecked")
public class SettingAgreementActivity_ViewBinding implements Unbinder {
    private SettingAgreementActivity target;

    private View voiceLogView;
    private View trackingLogView;
    @UiThread
    public SettingAgreementActivity_ViewBinding(SettingAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingAgreementActivity_ViewBinding(final SettingAgreementActivity target, View source) {
        this.target = target;

       // The message names both the field and the handler, because one missing id breaks both
       // bindings.
       voiceLogView = Utils.findRequiredView(source, R.id.agreement_voice_log, "field 'voiceLog' and method 'checkedChangeVoiceLog'");
        // castView throws if the view is not a Switch. The checked listener is not debounced and
        // fires on every change, including setChecked calls made by the activity itself.
        target.voiceLog = Utils.castView(voiceLogView, R.id.agreement_voice_log, "field 'voiceLog'", Switch.class);
        ((CompoundButton) voiceLogView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.checkedChangeVoiceLog(buttonView,isChecked);
            }
        });
        trackingLogView = Utils.findRequiredView(source, R.id.agreement_tracking_log, "field 'trackingLog' and method 'checkedChangeTrackingLog'");
        target.trackingLog = Utils.castView(trackingLogView, R.id.agreement_tracking_log, "field 'trackingLog'", Switch.class);
        ((CompoundButton)trackingLogView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.checkedChangeTrackingLog(buttonView,isChecked);
            }
        });
        // The uuid label takes no events, so only its presence and type are checked.
        target.uuid = Utils.findRequiredViewAsType(source, R.id.agreement_uuid, "field 'uuid'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

         // The activity's fields are nulled first; this object still holds its own switch
         // references, which the listener removal below uses.
         target.voiceLog = null;
        target.trackingLog = null;
        target.uuid = null;
        ((CompoundButton)voiceLogView).setOnCheckedChangeListener(null);
        voiceLogView = null;
        ((CompoundButton)trackingLogView).setOnCheckedChangeListener(null);
        trackingLogView = null;
    }
}
