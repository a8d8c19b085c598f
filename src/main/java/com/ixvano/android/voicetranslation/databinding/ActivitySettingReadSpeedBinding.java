/*
 * Wraps the read speed settings layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the layout and pass its root to bind,
 * which finds each required view by ID and binds the nested header. Only then does it call the
 * private constructor, so an instance only ever exists with every view reference filled in. A
 * missing view makes bind throw before any object is created.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class ActivitySettingReadSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final CustomHeaderABinding header;

  @NonNull
  public final RelativeLayout readSpeedLayout;

  @NonNull
  public final NumberPicker readSpeedPicker;

  @NonNull
  public final LinearLayout readSpeedSelectLayout;

  @NonNull
  public final AppCompatTextView readSpeedText;

  private ActivitySettingReadSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailLayout, @NonNull CustomHeaderABinding header,
      @NonNull RelativeLayout readSpeedLayout, @NonNull NumberPicker readSpeedPicker,
      @NonNull LinearLayout readSpeedSelectLayout, @NonNull AppCompatTextView readSpeedText) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.header = header;
    this.readSpeedLayout = readSpeedLayout;
    this.readSpeedPicker = readSpeedPicker;
    this.readSpeedSelectLayout = readSpeedSelectLayout;
    this.readSpeedText = readSpeedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingReadSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingReadSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false stops the inflater from
    // attaching it; attaching is then done by hand, so attachToParent true needs a non-null parent
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting_read_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingReadSpeedBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String id;
    missingId: {
      // Checks run in alphabetical order of field name, so when several views are absent the first
      // one is reported; with both detailLayout and readSpeedText gone, the message names
      // "detailLayout".
      LinearLayout detailLayout = rootView.findViewById(R.id.detailLayout);
      if (detailLayout == null) {
        id = "detailLayout";
        break missingId;
      }
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        id = "header";
        break missingId;
      }
      CustomHeaderABinding binding_header = CustomHeaderABinding.bind(header);
      RelativeLayout readSpeedLayout = rootView.findViewById(R.id.read_speed_layout);
      if (readSpeedLayout == null) {
        id = "readSpeedLayout";
        break missingId;
      }
      NumberPicker readSpeedPicker = rootView.findViewById(R.id.read_speed_picker);
      if (readSpeedPicker == null) {
        id = "readSpeedPicker";
        break missingId;
      }
      LinearLayout readSpeedSelectLayout = rootView.findViewById(R.id.read_speed_select_layout);
      if (readSpeedSelectLayout == null) {
        id = "readSpeedSelectLayout";
        break missingId;
      }
      AppCompatTextView readSpeedText = rootView.findViewById(R.id.read_speed_text);
      if (readSpeedText == null) {
        id = "readSpeedText";
        break missingId;
      }
      // The cast needs the view given to bind to be a LinearLayout; any other root type fails here
      // with a ClassCastException even after every lookup succeeded.
      return new ActivitySettingReadSpeedBinding((LinearLayout) rootView, detailLayout,
          binding_header, readSpeedLayout, readSpeedPicker, readSpeedSelectLayout, readSpeedText);
    }
    // Reached only through a break, so id is always set; it holds the field name, not the resource
    // name, so a missing R.id.read_speed_picker gives "Missing required view with ID:
    // readSpeedPicker".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
