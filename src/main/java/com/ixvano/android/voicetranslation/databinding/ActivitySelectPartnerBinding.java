/*
 * Binds the partner selection activity layout: a ConstraintLayout root plus five views found by
 * ID, namely an ImageView, a plain View, a Material TabLayout, a TextView and an androidx
 * ViewPager. bind is the only place references are resolved, and both inflate overloads reach it
 * after inflating the layout. It checks the fields in declared order and throws a
 * NullPointerException naming the first absent one.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvano.android.voicetranslation.R;

/**
 * レイアウトで使うViewBindingクラスです
 */
public final class ActivitySelectPartnerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed ImageView rather than ImageButton, so only ImageView methods are exposed and the
     * layout element may be any ImageView subclass.
     */
    @NonNull
    public final ImageView btnHeaderClose;

    @NonNull
    public final View divider6;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textView2;

    /**
     * This is androidx.viewpager's ViewPager, and the layout must declare that class for the
     * lookup's cast to hold.
     */
    @NonNull
    public final ViewPager viewPager;

    private ActivitySelectPartnerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView btnHeaderClose,
            @NonNull View divider6,
            @NonNull TabLayout tabLayout,
            @NonNull TextView textView2,
            @NonNull ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.btnHeaderClose = btnHeaderClose;
        this.divider6 = divider6;
        this.tabLayout = tabLayout;
        this.textView2 = textView2;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySelectPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and the caller must attach
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectPartnerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with false returns the layout root itself. The addView below requires a
        // non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.activity_select_partner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivitySelectPartnerBinding bind(@NonNull View rootView) {
        final ImageView btnHeaderClose = rootView.findViewById(R.id.btn_header_close);
        if (btnHeaderClose == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("btnHeaderClose"));
        }



        final View divider6 = rootView.findViewById(R.id.divider6);
        if (divider6 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("divider6"));
        }



        final TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        if (tabLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("tabLayout"));
        }



        final TextView textView2 = rootView.findViewById(R.id.textView2);
        if (textView2 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("textView2"));
        }



        // Last lookup: a missing R.id.viewPager yields "Missing required view with ID: viewPager"
        // after the four earlier checks have passed.
        final ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat("viewPager"));
        }



        // The unchecked cast requires the layout's top element to be a ConstraintLayout, or
        // ClassCastException is thrown here.
        return new ActivitySelectPartnerBinding(
                (ConstraintLayout) rootView, btnHeaderClose, divider6, tabLayout, textView2, viewPager);
    }
}
