/*
 * Binds the screen of a RemoteTranslationFragment. The header, language labels, share, favourite
 * and speak controls, the action button, the in-progress translation views and a popup-closing
 * layer are stored on the fragment, and six views forward clicks to no-argument handlers. Six
 * container views are also collected, in a fixed order, into the alphas list. Each clicked view is
 * remembered here so that unbind() can remove its listener. unbind() nulls every fragment field
 * and the list, and must run only once on the UI thread.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class RemoteTranslationFragment_ViewBinding implements Unbinder {
    private RemoteTranslationFragment target;

    /**
     * One reference is kept per view that gets a listener. unbind() uses them to detach the
     * listeners, because some of these views, such as the back button, have no fragment field.
     */
    private View view1034;
    private View view1161;
    private View view1157;
    private View view1135;
    private View view573;
    private View view988;

    @UiThread
    public RemoteTranslationFragment_ViewBinding(final RemoteTranslationFragment target, View source) {
        this.target = target;

        View view;
        // The view is found as a plain View first, so the same lookup feeds both the typed field
        // and the listener.
        view = Utils.findRequiredView(source, R.id.header_option_button, "field 'headerOptionButton' and method 'onOptionButtonClicked'");
        target.headerOptionButton = Utils.castView(view, R.id.header_option_button, "field 'headerOptionButton'", ImageButton.class);
        view1034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionButtonClicked();
            }
        });
        // The two language labels are only stored and get no listener here.
        target.fromLanguageTextView = Utils.findRequiredViewAsType(source, R.id.language_switching_left_text, "field 'fromLanguageTextView'", TextView.class);
        target.toLanguageTextView = Utils.findRequiredViewAsType(source, R.id.language_switching_right_text, "field 'toLanguageTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.translate_share_button, "field 'shareButton' and method 'onShareButton'");
        target.shareButton = Utils.castView(view, R.id.translate_share_button, "field 'shareButton'", ImageButton.class);
        view1161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.translate_favorite_button, "field 'favoriteButton' and method 'onFavoriteButtonClicked'");
        target.favoriteButton = Utils.castView(view, R.id.translate_favorite_button, "field 'favoriteButton'", ImageView.class);
        view1157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavoriteButtonClicked();
            }
        });
        // speakButton is stored as a plain View with no cast, so any view type with id btn_speak
        // is accepted.
        view = Utils.findRequiredView(source, R.id.btn_speak, "field 'speakButton' and method 'onSpeakButtonClicked'");
        target.speakButton = view;
        view1135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpeakButtonClicked();
            }
        });
        target.speakImageView = Utils.findRequiredViewAsType(source, R.id.img_speak, "field 'speakImageView'", ImageView.class);
        target.speakStateTextView = Utils.findRequiredViewAsType(source, R.id.txt_speak_state, "field 'speakStateTextView'", TextView.class);
        // actionButton gets no click listener here. The same btn_action view is added to alphas
        // again below, so the field and the list entry are one object.
        target.actionButton = Utils.findRequiredView(source, R.id.btn_action, "field 'actionButton'");
        target.actionButtonStateTextView = Utils.findRequiredViewAsType(source, R.id.txt_action_state, "field 'actionButtonStateTextView'", TextView.class);
        target.suggestiveText = Utils.findRequiredViewAsType(source, R.id.operation_suggestive_text, "field 'suggestiveText'", TextView.class);
        // The in-progress container and its message and image views are three separate required
        // lookups. Each must exist in source, or construction fails.
        target.translatingStateView = Utils.findRequiredView(source, R.id.translation_in_progress_layout, "field 'translatingStateView'");
        target.translatingTextView = Utils.findRequiredViewAsType(source, R.id.translating_foreign_message, "field 'translatingTextView'", TextView.class);
        target.translatingProgressImageView = Utils.findRequiredViewAsType(source, R.id.translation_in_progress, "field 'translatingProgressImageView'", ImageView.class);
        // popupClosableView is stored uncast like speakButton, and its clicks go to
        // onPopupClosableClicked().
        view = Utils.findRequiredView(source, R.id.popup_closable, "field 'popupClosableView' and method 'onPopupClosableClicked'");
        target.popupClosableView = view;
        view573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPopupClosableClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.header_back_button, "method 'onBackButtonClicked'");
        view988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
        // Builds the list in the order header, language switching, top buttons, main content,
        // action button, footer. Every entry is a required lookup, so a missing id fails here.
        target.alphas = Utils.listOf(
                Utils.findRequiredView(source, R.id.header_layout, "field 'alphas'"),
                Utils.findRequiredView(source, R.id.language_switching_layout, "field 'alphas'"),
                Utils.findRequiredView(source, R.id.top_button_group_layout, "field 'alphas'"),
                Utils.findRequiredView(source, R.id.main_content, "field 'alphas'"),
                Utils.findRequiredView(source, R.id.btn_action, "field 'alphas'"),
                Utils.findRequiredView(source, R.id.footer_layout, "field 'alphas'"));
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled, so a later
        // unbind() sees null and throws.
        RemoteTranslationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerOptionButton = null;
        target.fromLanguageTextView = null;
        target.toLanguageTextView = null;
        target.shareButton = null;
        target.favoriteButton = null;
        target.speakButton = null;
        target.speakImageView = null;
        target.speakStateTextView = null;
        target.actionButton = null;
        target.actionButtonStateTextView = null;
        target.suggestiveText = null;
        target.translatingStateView = null;
        target.translatingTextView = null;
        target.translatingProgressImageView = null;
        target.popupClosableView = null;
        // Only the list reference is dropped. The views it held are not changed.
        target.alphas = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the fragment reachable.
        view1034.setOnClickListener(null);
        view1034 = null;
        view1161.setOnClickListener(null);
        view1161 = null;
        view1157.setOnClickListener(null);
        view1157 = null;
        view1135.setOnClickListener(null);
        view1135 = null;
        view573.setOnClickListener(null);
        view573 = null;
        view988.setOnClickListener(null);
        view988 = null;
    }
}
