/*
 * Binds the parts_announce_timer_detail layout, exposing its LinearLayout root and ten children.
 * These cover a delete button and its area, a right arrow, an on/off switch, title, day and repeat
 * texts, and several container layouts. Either inflate overload creates the tree and passes it to
 * bind. bind looks up every child by ID in field order, then constructs the binding. The first
 * absent child aborts with a NullPointerException carrying its field name.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsAnnounceTimerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * announceDeleteButton is an ImageView while announceRightArrow is an ImageButton. The lookups
   * in bind assign to exactly these types, so changing a widget tag in the layout means changing
   * the field type too.
   */
  @NonNull
  public final ImageView announceDeleteButton;

  @NonNull
  public final ImageButton announceRightArrow;

  @NonNull
  public final LinearLayout announceStringArea;

  /**
   * This is the platform android.widget.Switch, so its API and look are the framework's, not
   * AppCompat's.
   */
  @NonNull
  public final Switch announceSwitch;

  @NonNull
  public final AppCompatTextView announceTimerSettingDays;

  /**
   * A LinearLayout container, distinct from the text view announceTimerSettingRepeatText; bind
   * finds the two by separate IDs.
   */
  @NonNull
  public final LinearLayout announceTimerSettingRepeat;

  @NonNull
  public final AppCompatTextView announceTimerSettingRepeatText;

  @NonNull
  public final AppCompatTextView announceTimerSettingTitle;

  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final LinearLayout deleteButtonArea;

  private PartsAnnounceTimerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView announceDeleteButton, @NonNull ImageButton announceRightArrow,
      @NonNull LinearLayout announceStringArea, @NonNull Switch announceSwitch,
      @NonNull AppCompatTextView announceTimerSettingDays,
      @NonNull LinearLayout announceTimerSettingRepeat,
      @NonNull AppCompatTextView announceTimerSettingRepeatText,
      @NonNull AppCompatTextView announceTimerSettingTitle, @NonNull LinearLayout buttonArea,
      @NonNull LinearLayout deleteButtonArea) {
    this.rootView = rootView;
    this.announceDeleteButton = announceDeleteButton;
    this.announceRightArrow = announceRightArrow;
    this.announceStringArea = announceStringArea;
    this.announceSwitch = announceSwitch;
    this.announceTimerSettingDays = announceTimerSettingDays;
    this.announceTimerSettingRepeat = announceTimerSettingRepeat;
    this.announceTimerSettingRepeatText = announceTimerSettingRepeatText;
    this.announceTimerSettingTitle = announceTimerSettingTitle;
    this.buttonArea = buttonArea;
    this.deleteButtonArea = deleteButtonArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsAnnounceTimerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsAnnounceTimerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root; a non-null parent still provides its
    // layout params.
    View root = inflater.inflate(R.layout.parts_announce_timer_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsAnnounceTimerDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      // The ten lookups stop at the first miss. If button_area and delete_button_area are both
      // absent, only buttonArea is reported, and fixing it then exposes deleteButtonArea on the
      // next run.
      id = R.id.announce_delete_button;
      ImageView announceDeleteButton = rootView.findViewById(id);
      if (announceDeleteButton == null) {
        missingId = "announceDeleteButton";
        break missingId;
      }

      id = R.id.announce_right_arrow;
      ImageButton announceRightArrow = rootView.findViewById(id);
      if (announceRightArrow == null) {
        missingId = "announceRightArrow";
        break missingId;
      }

      id = R.id.announce_string_area;
      LinearLayout announceStringArea = rootView.findViewById(id);
      if (announceStringArea == null) {
        missingId = "announceStringArea";
        break missingId;
      }

      id = R.id.announce_switch;
      // The result is cast to Switch on assignment. A different widget carrying this ID therefore
      // raises ClassCastException rather than the missing-view exception.
      Switch announceSwitch = rootView.findViewById(id);
      if (announceSwitch == null) {
        missingId = "announceSwitch";
        break missingId;
      }

      id = R.id.announce_timer_setting_days;
      AppCompatTextView announceTimerSettingDays = rootView.findViewById(id);
      if (announceTimerSettingDays == null) {
        missingId = "announceTimerSettingDays";
        break missingId;
      }

      id = R.id.announce_timer_setting_repeat;
      LinearLayout announceTimerSettingRepeat = rootView.findViewById(id);
      if (announceTimerSettingRepeat == null) {
        missingId = "announceTimerSettingRepeat";
        break missingId;
      }

      id = R.id.announce_timer_setting_repeat_text;
      AppCompatTextView announceTimerSettingRepeatText = rootView.findViewById(id);
      if (announceTimerSettingRepeatText == null) {
        missingId = "announceTimerSettingRepeatText";
        break missingId;
      }

      id = R.id.announce_timer_setting_title;
      AppCompatTextView announceTimerSettingTitle = rootView.findViewById(id);
      if (announceTimerSettingTitle == null) {
        missingId = "announceTimerSettingTitle";
        break missingId;
      }

      id = R.id.button_area;
      LinearLayout buttonArea = rootView.findViewById(id);
      if (buttonArea == null) {
        missingId = "buttonArea";
        break missingId;
      }

      id = R.id.delete_button_area;
      LinearLayout deleteButtonArea = rootView.findViewById(id);
      if (deleteButtonArea == null) {
        missingId = "deleteButtonArea";
        break missingId;
      }

      // The root must be a LinearLayout. Arguments must follow the constructor's parameter order:
      // several share a type, so a swap would compile yet exchange views.
      return new PartsAnnounceTimerDetailBinding((LinearLayout) rootView, announceDeleteButton,
          announceRightArrow, announceStringArea, announceSwitch, announceTimerSettingDays,
          announceTimerSettingRepeat, announceTimerSettingRepeatText, announceTimerSettingTitle,
          buttonArea, deleteButtonArea);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
