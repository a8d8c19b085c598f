/*
 * Wraps an activity's whole content in this full-size FrameLayout and pads that content by the
 * system window insets.
 */
package com.ixvano.android.voicetranslation.activity.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ContentOverFrameLayout extends FrameLayout {
    Context mContext;

    public ContentOverFrameLayout(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes the decor view's first child out of the decor and re-adds it under this layout. Then
     * it adds this layout to the decor, so the entire content tree sits inside it.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup contents = (ViewGroup) decor.getChildAt(0);
        decor.removeView(contents);
        addView(contents);
        decor.addView(this);
    }

    /**
     * Applies all four insets as padding so the content stays clear of the system bars. Returning
     * true marks the insets as consumed.
     */
    @Override
    protected boolean fitSystemWindows(Rect insets) {
        int padding_left = insets.left;
        int padding_right = insets.right;
        setPadding(padding_left, insets.top, padding_right, insets.bottom);
        return true;
    }

}
