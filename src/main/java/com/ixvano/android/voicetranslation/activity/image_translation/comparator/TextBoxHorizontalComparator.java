package com.ixvano.android.voicetranslation.activity.image_translation.comparator;

import com.ixvano.android.voicetranslation.activity.image_translation.view.TextBoxInfo;

import java.util.Comparator;

/**
 * 横書きの読み順にテキスト枠を並べる：上端の小さい順、同じ高さなら左端の小さい順。
 */
public class TextBoxHorizontalComparator implements Comparator<TextBoxInfo> {

    @Override
    public int compare(TextBoxInfo lhs, TextBoxInfo rhs) {
        // Rows come from the top edge: for tops 10 and 40, the box at 10 sorts first. Boxes with
        // equal tops fall back to the left edge, smaller first.
        int result = Integer.compare(lhs.getRect().top, rhs.getRect().top);
        if (result == 0) {
            result = Integer.compare(lhs.getRect().left, rhs.getRect().left);
        }
        return result;
    }
}
