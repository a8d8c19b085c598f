/*
 * Attaches the ForeignInputTextDialogFragment's views and click handlers with ButterKnife. The
 * constructor finds the language label, the language row and the edit text in the source view and
 * stores each one on the fragment. It then gives the language row, the left header text and the
 * right header text debounced click listeners that call onSelectLanguage, onClose and onOK. unbind
 * undoes this, and may run only once after the constructor. The three view fields here exist only
 * so that unbind can detach those listeners.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.AutoTextSizeWithSelectImageTextView;

public class ForeignInputTextDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call fails loudly instead of clearing things
     * twice.
     */
    private ForeignInputTextDialogFragment target;

    private View languageRightView;
    private View headerLeftTextView;
    private View headerRightTextView;

    @UiThread
    public ForeignInputTextDialogFragment_ViewBinding(final ForeignInputTextDialogFragment target, View source) {
        this.target = target;

        target.languageRightText = Utils.findRequiredViewAsType(source, R.id.language_switching_right_text, "field 'languageRightText'", AutoTextSizeWithSelectImageTextView.class);
        // findRequiredView throws if the id is absent from source, so the layout must contain
        // every id looked up here. The message names both the field and the method that need this
        // view.
        View languageRightView = Utils.findRequiredView(source, R.id.language_switching_right, "field 'languageRight' and method 'onSelectLanguage'");
        // One lookup serves both purposes: the view is cast to LinearLayout for the fragment field
        // and is also the click source below.
        target.languageRight = Utils.castView(languageRightView, R.id.language_switching_right, "field 'languageRight'", LinearLayout.class);
        this.languageRightView = languageRightView;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable step has run on
        // the main thread, so a fast double tap calls onSelectLanguage once.
        languageRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectLanguage();
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        View headerLeftTextView = Utils.findRequiredView(source, R.id.header_left_text, "method 'onClose'");
        this.headerLeftTextView = headerLeftTextView;
        headerLeftTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        View headerRightTextView = Utils.findRequiredView(source, R.id.header_right_text, "method 'onOK'");
        this.headerRightTextView = headerRightTextView;
        headerRightTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOK();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ForeignInputTextDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.languageRightText = null;
        target.languageRight = null;
        target.editText = null;

        // The fragment's references were cleared above; removing the listeners stops these views
        // from calling into the fragment, whose reference the listeners still hold.
        languageRightView.setOnClickListener(null);
        languageRightView = null;
        headerLeftTextView.setOnClickListener(null);
        headerLeftTextView = null;
        headerRightTextView.setOnClickListener(null);
        headerRightTextView = null;
    }
}
