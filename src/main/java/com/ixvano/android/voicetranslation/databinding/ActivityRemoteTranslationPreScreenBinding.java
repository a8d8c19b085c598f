/*
 * Binds the remote translation pre-screen layout: a ConstraintLayout root with twenty-two resolved
 * members. Two of those members are not views but nested LayoutLanguageSwitchBinding objects for
 * included layouts. bind looks each ID up in field order and stops at the first absent one with a
 * NullPointerException that names the field. For the two included layouts it finds the included
 * root and hands it to LayoutLanguageSwitchBinding.bind, so anything that call throws propagates
 * out of this bind. The inflate overloads inflate detached, optionally add the root to a parent,
 * then bind; the private constructor only stores the results.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * レイアウトで使うViewBindingクラスです
 */
public final class ActivityRemoteTranslationPreScreenBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View borderHeader;

    @NonNull
    public final View borderSelectLanguageBar;

    /**
     * Declared as plain View, so only View methods are available without a cast, and the layout
     * element behind btn_call may be any View subclass.
     */
    @NonNull
    public final View btnCall;

    @NonNull
    public final ImageButton btnHeaderBack;

    /**
     * Typed as Space, which draws nothing, yet it is still looked up and must exist in the layout
     * or bind fails.
     */
    @NonNull
    public final Space btnHeaderOption;

    @NonNull
    public final Button btnSelectPartner;

    @NonNull
    public final View curtain;

    @NonNull
    public final ImageButton footerFavoriteButton;

    @NonNull
    public final ImageButton footerFixedphraseButton;

    @NonNull
    public final ImageButton footerHistoryButton;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imgPartnerIcon;

    /**
     * Holds a nested binding rather than the included view; the raw included View found in bind is
     * not stored in this class.
     */
    @NonNull
    public final LayoutLanguageSwitchBinding layoutFromLanguage;

    @NonNull
    public final LayoutLanguageSwitchBinding layoutToLanguage;

    @NonNull
    public final TextView textView3;

    /**
     * Unlike the other text fields this is an AppCompatTextView, so the layout element for
     * textView4 must be that class or a subclass, or the lookup's cast fails.
     */
    @NonNull
    public final AppCompatTextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView txtPartnerSelectedState;

    @NonNull
    public final View view;

    @NonNull
    public final View viewBtnCallDisabledCover;

    @NonNull
    public final View viewOverscreen;

    /**
     * Seven parameters share the plain View type and two share LayoutLanguageSwitchBinding. A
     * positional mix-up in bind's call, such as swapping layoutFromLanguage and layoutToLanguage,
     * therefore compiles silently.
     */
    private ActivityRemoteTranslationPreScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View borderHeader,
            @NonNull View borderSelectLanguageBar,
            @NonNull View btnCall,
            @NonNull ImageButton btnHeaderBack,
            @NonNull Space btnHeaderOption,
            @NonNull Button btnSelectPartner,
            @NonNull View curtain,
            @NonNull ImageButton footerFavoriteButton,
            @NonNull ImageButton footerFixedphraseButton,
            @NonNull ImageButton footerHistoryButton,
            @NonNull LinearLayout footerLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView imgPartnerIcon,
            @NonNull LayoutLanguageSwitchBinding layoutFromLanguage,
            @NonNull LayoutLanguageSwitchBinding layoutToLanguage,
            @NonNull TextView textView3,
            @NonNull AppCompatTextView textView4,
            @NonNull TextView textView5,
            @NonNull TextView txtPartnerSelectedState,
            @NonNull View view,
            @NonNull View viewBtnCallDisabledCover,
            @NonNull View viewOverscreen
    ) {
        this.rootView = rootView;
        this.borderHeader = borderHeader;
        this.borderSelectLanguageBar = borderSelectLanguageBar;
        this.btnCall = btnCall;
        this.btnHeaderBack = btnHeaderBack;
        this.btnHeaderOption = btnHeaderOption;
        this.btnSelectPartner = btnSelectPartner;
        this.curtain = curtain;
        this.footerFavoriteButton = footerFavoriteButton;
        this.footerFixedphraseButton = footerFixedphraseButton;
        this.footerHistoryButton = footerHistoryButton;
        this.footerLayout = footerLayout;
        this.imageView = imageView;
        this.imgPartnerIcon = imgPartnerIcon;
        this.layoutFromLanguage = layoutFromLanguage;
        this.layoutToLanguage = layoutToLanguage;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.txtPartnerSelectedState = txtPartnerSelectedState;
        this.view = view;
        this.viewBtnCallDisabledCover = viewBtnCallDisabledCover;
        this.viewOverscreen = viewOverscreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityRemoteTranslationPreScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root stays detached and the caller decides where it
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemoteTranslationPreScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The third argument is false regardless of attachToParent, so inflate returns the
        // layout's own root, which bind needs. When attachToParent is true, parent must be
        // non-null for the addView below.
        final View root = inflater.inflate(R.layout.activity_remote_translation_pre_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityRemoteTranslationPreScreenBinding bind(@NonNull View rootView) {
        // Lookups run in the same order as the fields. Each typed local implies a cast, so a view
        // with the right ID but an incompatible class throws ClassCastException instead of
        // reaching the null check.
        final View borderHeader = rootView.findViewById(R.id.border_header);
        if (borderHeader == null) {
            // Example: if the layout lacks R.id.border_header, bind stops here with "Missing
            // required view with ID: borderHeader" and no later lookup runs.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("borderHeader"));
        }



        final View borderSelectLanguageBar = rootView.findViewById(R.id.border_select_language_bar);
        if (borderSelectLanguageBar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("borderSelectLanguageBar"));
        }



        final View btnCall = rootView.findViewById(R.id.btn_call);
        if (btnCall == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("btnCall"));
        }



        final ImageButton btnHeaderBack = rootView.findViewById(R.id.btn_header_back);
        if (btnHeaderBack == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("btnHeaderBack"));
        }



        final Space btnHeaderOption = rootView.findViewById(R.id.btn_header_option);
        if (btnHeaderOption == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("btnHeaderOption"));
        }



        final Button btnSelectPartner = rootView.findViewById(R.id.btn_select_partner);
        if (btnSelectPartner == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("btnSelectPartner"));
        }



        final View curtain = rootView.findViewById(R.id.curtain);
        if (curtain == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("curtain"));
        }



        final ImageButton footerFavoriteButton = rootView.findViewById(R.id.footer_favorite_button);
        if (footerFavoriteButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("footerFavoriteButton"));
        }



        final ImageButton footerFixedphraseButton = rootView.findViewById(R.id.footer_fixedphrase_button);
        if (footerFixedphraseButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("footerFixedphraseButton"));
        }



        final ImageButton footerHistoryButton = rootView.findViewById(R.id.footer_history_button);
        if (footerHistoryButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("footerHistoryButton"));
        }



        final LinearLayout footerLayout = rootView.findViewById(R.id.footer_layout);
        if (footerLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("footerLayout"));
        }



        final ImageView imageView = rootView.findViewById(R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("imageView"));
        }



        final ImageView imgPartnerIcon = rootView.findViewById(R.id.img_partner_icon);
        if (imgPartnerIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("imgPartnerIcon"));
        }



        // The include is first found by its ID as a plain View. A missing include is therefore
        // reported under this field name before the nested binding is attempted.
        final View layoutFromLanguage = rootView.findViewById(R.id.layout_from_language);
        if (layoutFromLanguage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("layoutFromLanguage"));
        }


        // Hands the included layout's children to its own binding class. This runs before
        // layoutToLanguage is looked up, so a failure inside it stops bind at this point.
        final LayoutLanguageSwitchBinding binding_layoutFromLanguage = LayoutLanguageSwitchBinding.bind(layoutFromLanguage);

        final View layoutToLanguage = rootView.findViewById(R.id.layout_to_language);
        if (layoutToLanguage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("layoutToLanguage"));
        }


        // Same binding class as the from-language side, applied to a second include, giving two
        // independent binding objects over two separate subtrees.
        final LayoutLanguageSwitchBinding binding_layoutToLanguage = LayoutLanguageSwitchBinding.bind(layoutToLanguage);

        final TextView textView3 = rootView.findViewById(R.id.textView3);
        if (textView3 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("textView3"));
        }



        final AppCompatTextView textView4 = rootView.findViewById(R.id.textView4);
        if (textView4 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("textView4"));
        }



        final TextView textView5 = rootView.findViewById(R.id.textView5);
        if (textView5 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("textView5"));
        }



        final TextView txtPartnerSelectedState = rootView.findViewById(R.id.txt_partner_selected_state);
        if (txtPartnerSelectedState == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("txtPartnerSelectedState"));
        }



        // The field and the ID are both named view, so the error text reads "Missing required view
        // with ID: view".
        final View view = rootView.findViewById(R.id.view);
        if (view == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("view"));
        }



        final View viewBtnCallDisabledCover = rootView.findViewById(R.id.view_btn_call_disabled_cover);
        if (viewBtnCallDisabledCover == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("viewBtnCallDisabledCover"));
        }



        final View viewOverscreen = rootView.findViewById(R.id.view_overscreen);
        if (viewOverscreen == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("viewOverscreen"));
        }



        // The root cast to ConstraintLayout happens last, after all twenty-two lookups and both
        // nested binds have succeeded.
        return new ActivityRemoteTranslationPreScreenBinding(
                (ConstraintLayout) rootView, borderHeader, borderSelectLanguageBar, btnCall, btnHeaderBack, btnHeaderOption, btnSelectPartner, curtain, footerFavoriteButton, footerFixedphraseButton, footerHistoryButton, footerLayout, imageView, imgPartnerIcon, binding_layoutFromLanguage, binding_layoutToLanguage, textView3, textView4, textView5, txtPartnerSelectedState, view, viewBtnCallDisabledCover, viewOverscreen);
    }
}
