/*
 * Collects twenty views of the keyread layout into one holder: thirteen Buttons, the delbt
 * ImageButton, four divider Views, a nested ConstraintLayout named keyread and the numdis
 * TextView. inflate builds the tree from R.layout.keyread and hands it to bind. bind resolves all
 * twenty in field-name order and throws on the first absent one, so every field of a returned
 * instance is non-null.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * Every field is final and set once in the constructor, so the holder never changes. A new view
 * must be added as a field, as a constructor parameter and as a lookup in bind.
 */
public final class KeyreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields and lookups follow ASCII order of the names, with capitalised names first. That is why
   * Eightbt comes before Onebt and delbt follows Zerobt.
   */
  @NonNull
  public final Button Astbt;

  @NonNull
  public final Button Eightbt;

  @NonNull
  public final Button Fivebt;

  @NonNull
  public final Button Fourbt;

  @NonNull
  public final Button Ninebt;

  @NonNull
  public final Button Onebt;

  @NonNull
  public final Button Orgbt;

  @NonNull
  public final Button Sevenbt;

  @NonNull
  public final Button Sharpbt;

  @NonNull
  public final Button Sixbt;

  @NonNull
  public final Button Threebt;

  @NonNull
  public final Button Twobt;

  @NonNull
  public final Button Zerobt;

  @NonNull
  public final ImageButton delbt;

  /**
   * Typed as plain View, so any widget with id divider passes the lookup; bind checks presence
   * only.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * findViewById checks rootView's own id before its descendants. If the root itself carries
   * R.id.keyread, this field is the same object as rootView; otherwise it is a descendant.
   */
  @NonNull
  public final ConstraintLayout keyread;

  @NonNull
  public final TextView numdis;

  /**
   * Thirteen parameters share the Button type, so swapping two arguments in the call from bind
   * would still compile and would bind the wrong views. Keep the parameter order matched to the
   * field order.
   */
  private KeyreadBinding(@NonNull ConstraintLayout rootView, @NonNull Button Astbt,
      @NonNull Button Eightbt, @NonNull Button Fivebt, @NonNull Button Fourbt,
      @NonNull Button Ninebt, @NonNull Button Onebt, @NonNull Button Orgbt,
      @NonNull Button Sevenbt, @NonNull Button Sharpbt, @NonNull Button Sixbt,
      @NonNull Button Threebt, @NonNull Button Twobt, @NonNull Button Zerobt,
      @NonNull ImageButton delbt, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull ConstraintLayout keyread,
      @NonNull TextView numdis) {
    this.rootView = rootView;
    this.Astbt = Astbt;
    this.Eightbt = Eightbt;
    this.Fivebt = Fivebt;
    this.Fourbt = Fourbt;
    this.Ninebt = Ninebt;
    this.Onebt = Onebt;
    this.Orgbt = Orgbt;
    this.Sevenbt = Sevenbt;
    this.Sharpbt = Sharpbt;
    this.Sixbt = Sixbt;
    this.Threebt = Threebt;
    this.Twobt = Twobt;
    this.Zerobt = Zerobt;
    this.delbt = delbt;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.keyread = keyread;
    this.numdis = numdis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with attach false so it receives the parent's layout params. It is
    // added only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.keyread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyreadBinding bind(@NonNull View rootView) {
    // On a missing view, reports the field name of the first one not found.
    String missingId;
    missingId: {
      // Lookups stop at the first failure. If both Fivebt and numdis are absent, the message names
      // Fivebt and numdis is never searched.
      missingId = "Astbt";
      Button Astbt = rootView.findViewById(R.id.Astbt);
      if (Astbt == null) {
        break missingId;
      }

      missingId = "Eightbt";
      Button Eightbt = rootView.findViewById(R.id.Eightbt);
      if (Eightbt == null) {
        break missingId;
      }

      missingId = "Fivebt";
      Button Fivebt = rootView.findViewById(R.id.Fivebt);
      if (Fivebt == null) {
        break missingId;
      }

      missingId = "Fourbt";
      Button Fourbt = rootView.findViewById(R.id.Fourbt);
      if (Fourbt == null) {
        break missingId;
      }

      missingId = "Ninebt";
      Button Ninebt = rootView.findViewById(R.id.Ninebt);
      if (Ninebt == null) {
        break missingId;
      }

      missingId = "Onebt";
      Button Onebt = rootView.findViewById(R.id.Onebt);
      if (Onebt == null) {
        break missingId;
      }

      missingId = "Orgbt";
      Button Orgbt = rootView.findViewById(R.id.Orgbt);
      if (Orgbt == null) {
        break missingId;
      }

      missingId = "Sevenbt";
      Button Sevenbt = rootView.findViewById(R.id.Sevenbt);
      if (Sevenbt == null) {
        break missingId;
      }

      missingId = "Sharpbt";
      Button Sharpbt = rootView.findViewById(R.id.Sharpbt);
      if (Sharpbt == null) {
        break missingId;
      }

      missingId = "Sixbt";
      Button Sixbt = rootView.findViewById(R.id.Sixbt);
      if (Sixbt == null) {
        break missingId;
      }

      missingId = "Threebt";
      Button Threebt = rootView.findViewById(R.id.Threebt);
      if (Threebt == null) {
        break missingId;
      }

      missingId = "Twobt";
      Button Twobt = rootView.findViewById(R.id.Twobt);
      if (Twobt == null) {
        break missingId;
      }

      missingId = "Zerobt";
      Button Zerobt = rootView.findViewById(R.id.Zerobt);
      if (Zerobt == null) {
        break missingId;
      }

      missingId = "delbt";
      // delbt is typed ImageButton, unlike the Buttons above. A plain Button under this id would
      // throw ClassCastException at the assignment.
      ImageButton delbt = rootView.findViewById(R.id.delbt);
      if (delbt == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "divider2";
      View divider2 = rootView.findViewById(R.id.divider2);
      if (divider2 == null) {
        break missingId;
      }

      missingId = "divider3";
      View divider3 = rootView.findViewById(R.id.divider3);
      if (divider3 == null) {
        break missingId;
      }

      missingId = "divider4";
      View divider4 = rootView.findViewById(R.id.divider4);
      if (divider4 == null) {
        break missingId;
      }

      missingId = "keyread";
      ConstraintLayout keyread = rootView.findViewById(R.id.keyread);
      if (keyread == null) {
        break missingId;
      }

      missingId = "numdis";
      TextView numdis = rootView.findViewById(R.id.numdis);
      if (numdis == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException, even after all
      // twenty lookups have succeeded.
      return new KeyreadBinding((ConstraintLayout) rootView, Astbt, Eightbt, Fivebt, Fourbt, Ninebt,
          Onebt, Orgbt, Sevenbt, Sharpbt, Sixbt, Threebt, Twobt, Zerobt, delbt, divider, divider2,
          divider3, divider4, keyread, numdis);
    }
    // The message holds the field name, for example "Missing required view with ID: divider3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
