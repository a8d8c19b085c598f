/*
 * Binds R.layout.menu_omotenashi, rooted in a RelativeLayout, to final fields for a nested
 * RelativeLayout, two buttons and a title TextView. Both inflate overloads end in bind, which
 * looks the four views up in field order and throws NullPointerException naming the first absent
 * one.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class MenuOmotenashiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held apart from rootView, though both are the same view if the root itself carries
   * R.id.menu_omotenashi, since findViewById checks the root before its children.
   */
  @NonNull
  public final RelativeLayout menuOmotenashi;

  @NonNull
  public final Button omotenashiFavCoupon;

  @NonNull
  public final Button omotenashiFavStore;

  @NonNull
  public final TextView titleOmotenashiText;

  private MenuOmotenashiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout menuOmotenashi, @NonNull Button omotenashiFavCoupon,
      @NonNull Button omotenashiFavStore, @NonNull TextView titleOmotenashiText) {
    this.rootView = rootView;
    this.menuOmotenashi = menuOmotenashi;
    this.omotenashiFavCoupon = omotenashiFavCoupon;
    this.omotenashiFavStore = omotenashiFavStore;
    this.titleOmotenashiText = titleOmotenashiText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOmotenashiBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOmotenashiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; the conditional addView is the one attach
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_omotenashi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOmotenashiBinding bind(@NonNull View rootView) {
    // The cast needs a RelativeLayout under this ID; another type throws ClassCastException rather
    // than reaching the null check.
    RelativeLayout menuOmotenashi = (RelativeLayout) rootView.findViewById(R.id.menu_omotenashi);
    if (menuOmotenashi == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("menuOmotenashi"));
    }

    Button omotenashiFavCoupon = (Button) rootView.findViewById(R.id.omotenashi_fav_coupon);
    if (omotenashiFavCoupon == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("omotenashiFavCoupon"));
    }

    Button omotenashiFavStore = (Button) rootView.findViewById(R.id.omotenashi_fav_store);
    if (omotenashiFavStore == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("omotenashiFavStore"));
    }

    TextView titleOmotenashiText = (TextView) rootView.findViewById(R.id.title_omotenashi_text);
    if (titleOmotenashiText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("titleOmotenashiText"));
    }

    // The root cast comes after every lookup, so an absent ID is reported before a wrong root
    // type.
    return new MenuOmotenashiBinding((RelativeLayout) rootView, menuOmotenashi, omotenashiFavCoupon,
        omotenashiFavStore, titleOmotenashiText);
  }
}
