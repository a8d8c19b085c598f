/*
 * Gives typed access to the preference settings layout: a root LinearLayout plus eleven views
 * found by ID (three RelativeLayouts, six ImageButtons and two LinearLayouts). bind is the single
 * point where references are resolved. Both inflate overloads route through it after inflating,
 * and the private constructor only stores what bind found. Lookups run in field order and the
 * first missing ID aborts with a NullPointerException, so callers get either a complete binding or
 * none.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * レイアウトで使うViewBindingクラスです
 */
public final class ActivityPreferenceSettingBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot typed as LinearLayout, so callers get the concrete root
     * type without casting.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout appliArea;

    @NonNull
    public final ImageButton appliArrow;

    @NonNull
    public final RelativeLayout customizeArea;

    @NonNull
    public final ImageButton customizeArrow;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final ImageButton iconAppli;

    @NonNull
    public final ImageButton iconCustomize;

    @NonNull
    public final ImageButton iconSound;

    @NonNull
    public final LinearLayout settingAreaApp;

    @NonNull
    public final RelativeLayout soundArea;

    @NonNull
    public final ImageButton soundArrow;

    /**
     * Arguments are positional and several share a type, so swapping two ImageButtons or two
     * RelativeLayouts in the call from bind still compiles but wires the wrong views to the
     * fields.
     */
    private ActivityPreferenceSettingBinding(
            @NonNull LinearLayout rootView,
            @NonNull RelativeLayout appliArea,
            @NonNull ImageButton appliArrow,
            @NonNull RelativeLayout customizeArea,
            @NonNull ImageButton customizeArrow,
            @NonNull LinearLayout detailLayout,
            @NonNull ImageButton iconAppli,
            @NonNull ImageButton iconCustomize,
            @NonNull ImageButton iconSound,
            @NonNull LinearLayout settingAreaApp,
            @NonNull RelativeLayout soundArea,
            @NonNull ImageButton soundArrow
    ) {
        this.rootView = rootView;
        this.appliArea = appliArea;
        this.appliArrow = appliArrow;
        this.customizeArea = customizeArea;
        this.customizeArrow = customizeArrow;
        this.detailLayout = detailLayout;
        this.iconAppli = iconAppli;
        this.iconCustomize = iconCustomize;
        this.iconSound = iconSound;
        this.settingAreaApp = settingAreaApp;
        this.soundArea = soundArea;
        this.soundArrow = soundArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPreferenceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created detached and gets no layout
        // parameters from a container; the caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreferenceSettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is always false here so that inflate returns the layout root rather than the
        // parent. The optional addView afterwards needs a non-null parent whenever attachToParent
        // is true.
        final View root = inflater.inflate(R.layout.activity_preference_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityPreferenceSettingBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and its descendants, and the result is cast to the
        // declared type. A view with this ID but an incompatible class therefore fails with
        // ClassCastException instead of reaching the null check.
        final RelativeLayout appliArea = rootView.findViewById(R.id.appli_area);
        if (appliArea == null) {
            // The message carries the Java field name, not the resource name: a missing
            // R.id.appli_area is reported as "Missing required view with ID: appliArea".
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("appliArea"));
        }



        final ImageButton appliArrow = rootView.findViewById(R.id.appli_arrow);
        if (appliArrow == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("appliArrow"));
        }



        final RelativeLayout customizeArea = rootView.findViewById(R.id.customize_area);
        if (customizeArea == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("customizeArea"));
        }



        final ImageButton customizeArrow = rootView.findViewById(R.id.customize_arrow);
        if (customizeArrow == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("customizeArrow"));
        }



        // This resource ID is camelCase, unlike its neighbours, so the layout must use exactly
        // detailLayout for the lookup to succeed.
        final LinearLayout detailLayout = rootView.findViewById(R.id.detailLayout);
        if (detailLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("detailLayout"));
        }



        final ImageButton iconAppli = rootView.findViewById(R.id.icon_appli);
        if (iconAppli == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("iconAppli"));
        }



        final ImageButton iconCustomize = rootView.findViewById(R.id.icon_customize);
        if (iconCustomize == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("iconCustomize"));
        }



        final ImageButton iconSound = rootView.findViewById(R.id.icon_sound);
        if (iconSound == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("iconSound"));
        }



        final LinearLayout settingAreaApp = rootView.findViewById(R.id.setting_area_app);
        if (settingAreaApp == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("settingAreaApp"));
        }



        final RelativeLayout soundArea = rootView.findViewById(R.id.sound_area);
        if (soundArea == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("soundArea"));
        }



        final ImageButton soundArrow = rootView.findViewById(R.id.sound_arrow);
        if (soundArrow == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("soundArrow"));
        }



        // The root is cast to LinearLayout without a check, and this happens only after all eleven
        // lookups have passed.
        return new ActivityPreferenceSettingBinding(
                (LinearLayout) rootView, appliArea, appliArrow, customizeArea, customizeArrow, detailLayout, iconAppli, iconCustomize, iconSound, settingAreaApp, soundArea, soundArrow);
    }
}
