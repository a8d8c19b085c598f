/*
 * Looks up the thirteen views of SettingAddFixedPhraseActivity's form and stores each in an
 * activity field. These are the category spinner, the URL and URL-title inputs, the image select
 * button with its name and description labels, the image title input, the add button and their
 * containers. It attaches no listeners, so the activity wires its own events. unbind only nulls
 * the same thirteen fields and refuses a second call.
 */
package com.ixvano.android.voicetranslation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class SettingAddFixedPhraseActivity_ViewBinding implements Unbinder {
    private SettingAddFixedPhraseActivity target;
    @UiThread
    public SettingAddFixedPhraseActivity_ViewBinding(SettingAddFixedPhraseActivity target) {
        // Delegates with the decor view as the search root, so it must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingAddFixedPhraseActivity_ViewBinding(SettingAddFixedPhraseActivity target, View source) {
        this.target = target;

        // Fields bound with findRequiredView stay plain View, so only their presence is checked.
        // The AsType calls also throw if the found view is not of the given class.
        target.addFixedMainView = Utils.findRequiredView(source, R.id.addFixedMainView, "field 'addFixedMainView'");
        target.headerBackImageView = Utils.findRequiredViewAsType(source, R.id.header_a_back, "field 'headerBackImageView'", ImageView.class);
        target.headerTitleTextView = Utils.findRequiredViewAsType(source, R.id.header_a_title, "field 'headerTitleTextView'", TextView.class);
        target.addPhraseCategorySpinner = Utils.findRequiredViewAsType(source, R.id.addPhraseCategorySpinner, "field 'addPhraseCategorySpinner'", Spinner.class);
        target.addFixedLinkView = Utils.findRequiredView(source, R.id.addFixedLinkView, "field 'addFixedLinkView'");
        target.addPhraseUrlEditText = Utils.findRequiredViewAsType(source, R.id.addPhraseUrlEdit, "field 'addPhraseUrlEditText'", EditText.class);
        target.addPhraseUrlTitleEditText = Utils.findRequiredViewAsType(source, R.id.addPhraseUrlTitleEdit, "field 'addPhraseUrlTitleEditText'", EditText.class);
        target.addFixedImageView = Utils.findRequiredView(source, R.id.addFixedImageView, "field 'addFixedImageView'");
        target.addPhraseImageSelectButton = Utils.findRequiredViewAsType(source, R.id.addPhraseImageSelectButton, "field 'addPhraseImageSelectButton'", Button.class);
        // Field names and ids differ here: addSelectedImageNameTextView comes from
        // addPhraseImageTitle, and addSelectedImageDescriptionTextView comes from
        // addPhraseImageDescription.
        target.addSelectedImageNameTextView = Utils.findRequiredViewAsType(source, R.id.addPhraseImageTitle, "field 'addSelectedImageNameTextView'", TextView.class);
        target.addSelectedImageDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.addPhraseImageDescription, "field 'addSelectedImageDescriptionTextView'", TextView.class);
        target.addPhraseImageTitleEditText = Utils.findRequiredViewAsType(source, R.id.addPhraseImageTitleEdit, "field 'addPhraseImageTitleEditText'", EditText.class);
        target.addPhraseButton = Utils.findRequiredView(source, R.id.addPhraseButton, "field 'addPhraseButton'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingAddFixedPhraseActivity target = this.target;
        // this.target is cleared before the fields so that a repeated unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // This list must match the constructor field for field; a field bound there but not nulled
        // here keeps its view referenced after unbind.
        target.addFixedMainView = null;
        target.headerBackImageView = null;
        target.headerTitleTextView = null;
        target.addPhraseCategorySpinner = null;
        target.addFixedLinkView = null;
        target.addPhraseUrlEditText = null;
        target.addPhraseUrlTitleEditText = null;
        target.addFixedImageView = null;
        target.addPhraseImageSelectButton = null;
        target.addSelectedImageNameTextView = null;
        target.addSelectedImageDescriptionTextView = null;
        target.addPhraseImageTitleEditText = null;
        target.addPhraseButton = null;
    }
}
