/*
 * Holds typed references to the views of the permission_explain layout: an allow button, a title,
 * and explanatory text inside a scroll view, all under a LinearLayout root. Both inflate methods
 * build the view tree and then hand its root to bind, and callers who already hold an inflated
 * view can call bind directly. bind resolves every child once, so the object only keeps references
 * and the view tree itself stays with whoever holds the root.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/** Permission explain body view. */
public final class PermissionExplainBinding implements ViewBinding {
  /**
   * The layout's top view, as returned by getRoot; bind casts it to LinearLayout, so a layout
   * whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allowButton;

  @NonNull
  public final LinearLayout permissionExplain;

  @NonNull
  public final ScrollView permissionExplainScrollView;

  @NonNull
  public final TextView permissionExplainText;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which passes children it has already checked to be
   * non-null.
   */
  private PermissionExplainBinding(@NonNull LinearLayout rootView, @NonNull Button allowButton,
      @NonNull LinearLayout permissionExplain,
      @NonNull ScrollView permissionExplainScrollView, @NonNull TextView permissionExplainText,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.permissionExplain = permissionExplain;
    this.permissionExplainScrollView = permissionExplainScrollView;
    this.permissionExplainText = permissionExplainText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes are not turned into layout
   * parameters until the caller adds it to a container.
   */
  @NonNull
  public static PermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become parameters of the parent's type,
    // while false keeps inflate from attaching it; attaching is done below, so bind always gets
    // the layout's own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.permission_explain, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionExplainBinding bind(@NonNull View rootView) {
    // Looks up each view in order and reports the first missing one by its field name.
    int id;
    // Tracks the field name of the lookup in progress, so after a break it still names the view
    // that was not found.
    String missingName;
    missingId: {
      id = R.id.allow_button;
      missingName = "allowButton";
      Button allowButton = rootView.findViewById(id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.permission_explain;
      missingName = "permissionExplain";
      LinearLayout permissionExplain = rootView.findViewById(id);
      if (permissionExplain == null) {
        break missingId;
      }

      id = R.id.permission_explain_scrollView;
      missingName = "permissionExplainScrollView";
      ScrollView permissionExplainScrollView = rootView.findViewById(id);
      if (permissionExplainScrollView == null) {
        break missingId;
      }

      id = R.id.permission_explain_text;
      missingName = "permissionExplainText";
      TextView permissionExplainText = rootView.findViewById(id);
      if (permissionExplainText == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups found their view.
      return new PermissionExplainBinding((LinearLayout) rootView, allowButton, permissionExplain,
          permissionExplainScrollView, permissionExplainText, title);
    }
    // For example, if R.id.title is absent, the four earlier lookups pass, missingName is "title",
    // and the message ends with that field name instead of a numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
