/*
 * Gives typed access to the seven views of R.layout.main_omotenashi under a RelativeLayout root: a
 * divider, a WebView and five buttons. Both inflate overloads create the tree and delegate to
 * bind, which looks the views up in field order and throws NullPointerException naming the first
 * absent one. The holder only stores references; none of the buttons is wired to the WebView here.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class MainOmotenashiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View, so any widget type under this ID is accepted.
   */
  @NonNull
  public final View omotenashiDividerView;

  @NonNull
  public final WebView omotenashiWebview;

  @NonNull
  public final Button webviewBack;

  @NonNull
  public final Button webviewForward;

  @NonNull
  public final Button webviewReload;

  @NonNull
  public final Button webviewTop;

  @NonNull
  public final Button webviewUp;

  /**
   * Receives views bind has already checked; being private keeps bind as the only factory.
   */
  private MainOmotenashiBinding(@NonNull RelativeLayout rootView, @NonNull View omotenashiDividerView,
      @NonNull WebView omotenashiWebview, @NonNull Button webviewBack,
      @NonNull Button webviewForward, @NonNull Button webviewReload, @NonNull Button webviewTop,
      @NonNull Button webviewUp) {
    this.rootView = rootView;
    this.omotenashiDividerView = omotenashiDividerView;
    this.omotenashiWebview = omotenashiWebview;
    this.webviewBack = webviewBack;
    this.webviewForward = webviewForward;
    this.webviewReload = webviewReload;
    this.webviewTop = webviewTop;
    this.webviewUp = webviewUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainOmotenashiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the caller adds getRoot() to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainOmotenashiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent's layout params; the conditional
    // addView below is the single attach point and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_omotenashi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainOmotenashiBinding bind(@NonNull View rootView) {
    // There is no cast here, unlike the lookups below, so this check can fail only on an absent
    // ID.
    View omotenashiDividerView = rootView.findViewById(R.id.omotenashi_divider_view);
    if (omotenashiDividerView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("omotenashiDividerView"));
    }

    // A view of another class under this ID throws ClassCastException here instead of reaching the
    // null check.
    WebView omotenashiWebview = (WebView) rootView.findViewById(R.id.omotenashi_webview);
    if (omotenashiWebview == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("omotenashiWebview"));
    }

    Button webviewBack = (Button) rootView.findViewById(R.id.webview_back);
    if (webviewBack == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("webviewBack"));
    }

    Button webviewForward = (Button) rootView.findViewById(R.id.webview_forward);
    if (webviewForward == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("webviewForward"));
    }

    Button webviewReload = (Button) rootView.findViewById(R.id.webview_reload);
    if (webviewReload == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("webviewReload"));
    }

    Button webviewTop = (Button) rootView.findViewById(R.id.webview_top);
    if (webviewTop == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("webviewTop"));
    }

    Button webviewUp = (Button) rootView.findViewById(R.id.webview_up);
    if (webviewUp == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("webviewUp"));
    }

    // The RelativeLayout cast on the root runs only after all seven lookups pass.
    return new MainOmotenashiBinding((RelativeLayout) rootView, omotenashiDividerView,
        omotenashiWebview, webviewBack, webviewForward, webviewReload, webviewTop, webviewUp);
  }
}
