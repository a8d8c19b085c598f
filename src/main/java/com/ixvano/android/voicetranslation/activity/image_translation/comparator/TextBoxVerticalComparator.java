package com.ixvano.android.voicetranslation.activity.image_translation.comparator;

import com.ixvano.android.voicetranslation.activity.image_translation.view.TextBoxInfo;

import java.util.Comparator;

/**
 * 縦書きの読み順にテキスト枠を並べる：右端の大きい順（右の列から）、同じ列なら上端の小さい順。
 */
public class TextBoxVerticalComparator implements Comparator<TextBoxInfo> {

    @Override
    public int compare(TextBoxInfo lhs, TextBoxInfo rhs) {
        // The arguments are swapped so that larger right edges sort first: for rights 300 and 200,
        // the 300 box comes first. Equal rights fall back to the smaller top.
        int result = Integer.compare(rhs.getRect().right, lhs.getRect().right);
        if (result == 0) {
            result = Integer.compare(lhs.getRect().top, rhs.getRect().top);
        }
        return result;
    }
}
