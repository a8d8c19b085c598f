/*
 * Builds a tab indicator by inflating one of two generated layouts into itself and setting the
 * icon and label once. Both layouts expose views named cicon and textview, so the two branches
 * differ only in the binding class.
 */
package com.ixvano.android.voicetranslation.TabCustom;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixvano.android.voicetranslation.databinding.CustomTabBinding;
import com.ixvano.android.voicetranslation.databinding.CustomTabCenterBinding;

/**
 * タブのインジケータ: アイコンと文言. Position 2 is the middle tab (custom_tab_center), any other
 * position uses custom_tab.
 */
public class CustomTab extends FrameLayout {

    private static final int POSITION_CENTER = 2;

    public CustomTab(Context context, int iconId, int textId, int position) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (position == POSITION_CENTER) {
            // Passing this with attachToRoot true makes the inflated layout this FrameLayout's
            // child, so no binding needs to be kept afterwards.
            CustomTabCenterBinding binding = CustomTabCenterBinding.inflate(inflater, this, true);
            binding.cicon.setImageResource(iconId);
            binding.textview.setText(textId);
        } else {
            CustomTabBinding binding = CustomTabBinding.inflate(inflater, this, true);
            binding.cicon.setImageResource(iconId);
            binding.textview.setText(textId);
        }
    }
}
