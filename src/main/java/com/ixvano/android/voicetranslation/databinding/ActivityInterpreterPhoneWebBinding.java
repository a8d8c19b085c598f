/*
 * Binds the activity_interpreter_phone_web layout, a RelativeLayout holding a WebView and a
 * header, so the screen can reach both without searching the tree. bind finds the WebView, then
 * finds the header view and wraps it in a CustomHeaderABinding. It throws, naming the field, if
 * either view is absent.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * View binding for the {@code activity_interpreter_phone_web} layout.
 */
public final class ActivityInterpreterPhoneWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView personalDataWebview;

  /**
   * A nested binding built from the webview_header view, not the raw view, so header controls are
   * reached through its fields.
   */
  @NonNull
  public final CustomHeaderABinding webviewHeader;

  private ActivityInterpreterPhoneWebBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView personalDataWebview, @NonNull CustomHeaderABinding webviewHeader) {
    this.rootView = rootView;
    this.personalDataWebview = personalDataWebview;
    this.webviewHeader = webviewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterpreterPhoneWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterpreterPhoneWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; parent, if given, is used only for layout
    // params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_interpreter_phone_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterpreterPhoneWebBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "personalDataWebview";
      WebView personalDataWebview = rootView.findViewById(R.id.personal_data_webview);
      if (personalDataWebview == null) {
        break missingId;
      }

      missingId = "webviewHeader";
      // Typed as View here because the nested bind decides what the header's root must be.
      View webviewHeader = rootView.findViewById(R.id.webview_header);
      if (webviewHeader == null) {
        break missingId;
      }
      // Runs only after the header view was found. Any exception it raises passes straight out of
      // this method.
      CustomHeaderABinding binding_webviewHeader = CustomHeaderABinding.bind(webviewHeader);

      // Reached when both lookups succeed; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      return new ActivityInterpreterPhoneWebBinding((RelativeLayout) rootView, personalDataWebview,
          binding_webviewHeader);
    }
    // Reports personalDataWebview or webviewHeader, whichever lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
