/*
 * Binds the agreement settings screen. inflate expands R.layout.activity_setting_agreement, and
 * bind resolves two switches, a text view and the header, wrapping the header in a
 * CustomHeaderABinding. Lookups run in field order, and the first missing view aborts with a
 * NullPointerException that names it.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class ActivitySettingAgreementBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind stores the view it is given after casting
   * it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch agreementTrackingLog;

  @NonNull
  public final TextView agreementUuid;

  @NonNull
  public final Switch agreementVoiceLog;

  @NonNull
  public final CustomHeaderABinding header;

  private ActivitySettingAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull Switch agreementTrackingLog, @NonNull TextView agreementUuid,
      @NonNull Switch agreementVoiceLog, @NonNull CustomHeaderABinding header) {
    this.rootView = rootView;
    this.agreementTrackingLog = agreementTrackingLog;
    this.agreementUuid = agreementUuid;
    this.agreementVoiceLog = agreementVoiceLog;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout parameters. Attachment, when asked for, happens
    // in the next step, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAgreementBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      // Resource IDs are in snake case, but the reported names are the camel-case field names; for
      // example, agreement_tracking_log is reported as agreementTrackingLog.
      Switch agreementTrackingLog = rootView.findViewById(R.id.agreement_tracking_log);
      if (agreementTrackingLog == null) {
        id = "agreementTrackingLog";
        break missingId;
      }
      TextView agreementUuid = rootView.findViewById(R.id.agreement_uuid);
      if (agreementUuid == null) {
        id = "agreementUuid";
        break missingId;
      }
      Switch agreementVoiceLog = rootView.findViewById(R.id.agreement_voice_log);
      if (agreementVoiceLog == null) {
        id = "agreementVoiceLog";
        break missingId;
      }
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        id = "header";
        break missingId;
      }
      // header is found as a plain View and passed as the root of the nested binding, so its
      // children are reached through binding_header, not through this class.
      CustomHeaderABinding binding_header = CustomHeaderABinding.bind(header);
      return new ActivitySettingAgreementBinding((LinearLayout) rootView, agreementTrackingLog,
          agreementUuid, agreementVoiceLog, binding_header);
    }
    // Only a break reaches this line; a successful bind has already returned.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
