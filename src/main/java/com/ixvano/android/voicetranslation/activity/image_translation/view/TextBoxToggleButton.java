/*
 * Builds a toggle button placed by FrameLayout margins at the given size. Its state-list
 * background switches between two GradientDrawable frames as the checked state changes.
 */
package com.ixvano.android.voicetranslation.activity.image_translation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

/**
 * OCRで認識した一つのテキスト枠を画像の上に重ねる選択ボタン。枠の位置と大きさ（画面座標）で
 * FrameLayout に置かれ、押すたびに選択/非選択が切り替わる。非選択は青い枠線、選択中は橙の枠線と半透明の塗り。
 */
public class TextBoxToggleButton extends CompoundButton {

    /**
     * Stroke width in raw pixels, not scaled by screen density.
     */
    private static final int STROKE_WIDTH = 3;

    public TextBoxToggleButton(Context context, int left, int top, int width, int height) {
        super(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        setLayoutParams(params);
        // Minimum size and padding are cleared so that neither a view minimum nor padding enlarges
        // the given width and height of small text boxes.
        setMinimumWidth(0);
        setMinimumHeight(0);
        setPadding(0, 0, 0, 0);

        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first entry that matches. The checked entry must therefore
        // come before the empty state set, which matches every state.
        background.addState(new int[]{android.R.attr.state_checked},
                frame(Color.argb(80, 255, 152, 0), Color.rgb(255, 152, 0)));
        background.addState(new int[]{},
                frame(Color.TRANSPARENT, Color.rgb(33, 150, 243)));
        setBackground(background);
    }

    private static GradientDrawable frame(int fillColor, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(STROKE_WIDTH, strokeColor);
        return drawable;
    }
}
