/*
 * Binds the four children of fragment_support_dialog_text_input to typed, non-null fields. The
 * inflate methods inflate the layout and pass its root to bind, which looks each child up in order
 * and either constructs the binding or throws a NullPointerException naming the first missing one.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * generated View Bindings of R.layout.fragment_support_dialog_text_input.xml
 */
public final class FragmentSupportDialogTextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final TextView headerLeftText;

  @NonNull
  public final TextView headerRightText;

  /**
   * Private, so an instance only ever comes from bind after all four views were found.
   */
  private FragmentSupportDialogTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull FrameLayout headerLayout,
      @NonNull TextView headerLeftText, @NonNull TextView headerRightText) {
    this.rootView = rootView;
    this.editText = editText;
    this.headerLayout = headerLayout;
    this.headerLeftText = headerLeftText;
    this.headerRightText = headerRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportDialogTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportDialogTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is returned and searched by bind;
    // attaching happens afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_support_dialog_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout at the end means a root of another type fails with
   * ClassCastException even when all four children are present.
   */
  @NonNull
  public static FragmentSupportDialogTextInputBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.edit_text;
      missingId = "editText";
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      missingId = "headerLayout";
      FrameLayout headerLayout = (FrameLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_left_text;
      missingId = "headerLeftText";
      TextView headerLeftText = (TextView) rootView.findViewById(id);
      if (headerLeftText == null) {
        break missingId;
      }

      id = R.id.header_right_text;
      missingId = "headerRightText";
      TextView headerRightText = (TextView) rootView.findViewById(id);
      if (headerRightText == null) {
        break missingId;
      }

      return new FragmentSupportDialogTextInputBinding((ConstraintLayout) rootView, editText,
          headerLayout, headerLeftText, headerRightText);
    }
    // Only a break reaches this line; missingId then holds the field name set just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
