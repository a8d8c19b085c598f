/*
 * Wires a CameraActivity's layout views into its fields and routes their click and checked-change
 * events to its handler methods, then undoes that on unbind. The constructor looks up each
 * required view by id, stores it on the activity, keeps a private copy of each view that gets a
 * listener, and attaches the listener. unbind later uses those private copies to detach the
 * listeners and nulls every reference, so it can run only once per binding.
 */
package com.ixvano.android.voicetranslation.activity.image_translation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.AutoTextSizeWithSelectImageTextView;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  /**
   * Views that get listeners are also held here, apart from the activity's fields, so unbind can
   * detach their listeners after the activity's fields are nulled.
   */
  private View shutterButtonView;

  private View flushButtonView;

  private View guideButtonView;

  private View fromLangAreaView;

  private View toLangAreaView;

  private View albumButtonView;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // The search root is the window's decor view, so setContentView must already have run;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException when the id is absent from source,
    // quoting the description string in the message; castView and the AsType variants also fail
    // when the view is not of the given class.
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'mTextureView'", TextureView.class);
    target.gridContainer = Utils.findRequiredViewAsType(source, R.id.grid_container, "field 'gridContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_shutter, "field 'shutterButton' and method 'onShutterClick'");
    target.shutterButton = Utils.castView(view, R.id.btn_shutter, "field 'shutterButton'", ImageButton.class);
    shutterButtonView = view;
    // The debouncing listener disables itself on a click and posts a task to re-enable, so further
    // clicks on this or any other debounced view are ignored until that task runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShutterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_flush, "field 'flushButton' and method 'onFlushChange'");
    target.flushButton = Utils.castView(view, R.id.btn_flush, "field 'flushButton'", ToggleButton.class);
    flushButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onFlushChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guide, "field 'guideButton' and method 'onGuideChange'");
    target.guideButton = Utils.castView(view, R.id.btn_guide, "field 'guideButton'", ToggleButton.class);
    guideButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onGuideChange(button, isChecked);
      }
    });
    // fromLangArea is stored as a plain View with no cast, and the text inside it is bound
    // separately as fromLang.
    view = Utils.findRequiredView(source, R.id.from_lang, "field 'fromLangArea' and method 'onFromLanguageClick'");
    target.fromLangArea = view;
    fromLangAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFromLanguageClick(clicked);
      }
    });
    target.fromLang = Utils.findRequiredViewAsType(source, R.id.from_lang_text, "field 'fromLang'", AutoTextSizeWithSelectImageTextView.class);
    view = Utils.findRequiredView(source, R.id.to_lang, "field 'toLangArea' and method 'onToLanguageClick'");
    target.toLangArea = view;
    toLangAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onToLanguageClick(clicked);
      }
    });
    target.toLang = Utils.findRequiredViewAsType(source, R.id.to_lang_text, "field 'toLang'", AutoTextSizeWithSelectImageTextView.class);
    // The album button has no field on the activity; albumButtonView is its only reference here,
    // kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_album, "method 'onSelectImageClick'");
    albumButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectImageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // Nulling this.target before anything else makes a second unbind throw here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureView = null;
    target.gridContainer = null;
    target.shutterButton = null;
    target.flushButton = null;
    target.guideButton = null;
    target.fromLangArea = null;
    target.fromLang = null;
    target.toLangArea = null;
    target.toLang = null;

    // The anonymous listeners capture the activity, so leaving them on the views would keep the
    // activity reachable through its view tree.
    shutterButtonView.setOnClickListener(null);
    shutterButtonView = null;
    ((CompoundButton) flushButtonView).setOnCheckedChangeListener(null);
    flushButtonView = null;
    ((CompoundButton) guideButtonView).setOnCheckedChangeListener(null);
    guideButtonView = null;
    fromLangAreaView.setOnClickListener(null);
    fromLangAreaView = null;
    toLangAreaView.setOnClickListener(null);
    toLangAreaView = null;
    albumButtonView.setOnClickListener(null);
    albumButtonView = null;
  }
}
