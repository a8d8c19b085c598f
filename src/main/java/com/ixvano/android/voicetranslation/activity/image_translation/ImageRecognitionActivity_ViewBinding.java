/*
 * Binds an ImageRecognitionActivity's title-bar buttons, recognition card controls, image
 * container and language labels to its fields, and connects five of those views to its handler
 * methods. Four buttons get debounced click listeners and the select-all toggle gets a
 * checked-change listener. Each of these five views is also kept in a private field so that unbind
 * can strip its listener after the activity's fields are cleared, and a binding can be unbound
 * only once.
 */
package com.ixvano.android.voicetranslation.activity.image_translation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class ImageRecognitionActivity_ViewBinding implements Unbinder {
  private ImageRecognitionActivity target;

  private View closeButtonView;

  private View backButtonView;

  private View editButtonView;

  private View playButtonView;

  private View selectAllButtonView;

  @UiThread
  public ImageRecognitionActivity_ViewBinding(ImageRecognitionActivity target) {
    // Searches the whole window from the decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageRecognitionActivity_ViewBinding(final ImageRecognitionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // missing, and the casting lookups also fail on a view of another class.
    view = Utils.findRequiredView(source, R.id.title_close_button, "field 'mCloseButton' and method 'onCloseClick'");
    target.mCloseButton = Utils.castView(view, R.id.title_close_button, "field 'mCloseButton'", AppCompatTextView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_icon, "field 'mBackButton' and method 'onBackClick'");
    // mBackButton stays a plain View; the listener calls onBackClick with no argument, so the
    // clicked view is not passed on.
    target.mBackButton = view;
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_image_recognition_bt_edit, "field 'editButton' and method 'onImageRecognitionEditClick'");
    target.editButton = Utils.castView(view, R.id.card_image_recognition_bt_edit, "field 'editButton'", ImageButton.class);
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageRecognitionEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_image_recognition_bt_replay, "field 'playButton' and method 'onPlayClick'");
    target.playButton = Utils.castView(view, R.id.card_image_recognition_bt_replay, "field 'playButton'", ImageButton.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_recognition_select_all, "field 'mSelectAllButton' and method 'onAllSelectChange'");
    target.mSelectAllButton = Utils.castView(view, R.id.image_recognition_select_all, "field 'mSelectAllButton'", ToggleButton.class);
    selectAllButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onAllSelectChange(button, isChecked);
      }
    });
    // These three views get no listeners, so the activity's fields are their only references here
    // and unbind just nulls them.
    target.imageContainer = Utils.findRequiredView(source, R.id.image_recognition_original_image_container, "field 'imageContainer'");
    target.fromLangTextView = Utils.findRequiredViewAsType(source, R.id.from_lang_text, "field 'fromLangTextView'", AppCompatTextView.class);
    target.toLangTextView = Utils.findRequiredViewAsType(source, R.id.to_lang_text, "field 'toLangTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageRecognitionActivity target = this.target;
    // this.target is cleared first, so any second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseButton = null;
    target.mBackButton = null;
    target.editButton = null;
    target.playButton = null;
    target.mSelectAllButton = null;
    target.imageContainer = null;
    target.fromLangTextView = null;
    target.toLangTextView = null;

    // The listeners capture the activity; removing them stops the views from holding it after
    // unbind.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    ((CompoundButton) selectAllButtonView).setOnCheckedChangeListener(null);
    selectAllButtonView = null;
  }
}
