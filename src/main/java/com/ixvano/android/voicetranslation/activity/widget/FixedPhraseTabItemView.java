/*
 * A clickable tab item that inflates an icon-and-title layout into itself and restyles itself when
 * its selection changes. setSelected turns true into STATUS_PRESS and false into STATUS_ENABLE and
 * passes the mode to changeColor. changeColor sets a white background for a selected tab and
 * clears it otherwise. setText shortens long titles with an ellipsis, and getText returns what the
 * title view shows, ellipsis included.
 */
package com.ixvano.android.voicetranslation.activity.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ixvano.android.voicetranslation.R;

/**
 *
 * 定型文画面 タブアイテムViewクラス
 *
 */
public class FixedPhraseTabItemView extends LinearLayout {

    /**
     * Single horizontal-ellipsis character appended to shortened titles.
     */
    private static final String SYMBOL_ELLIPSIS = "\u2026";

    /**
     * Modes understood by changeColor; any other value makes it return without changing anything.
     */
    private static final int STATUS_ENABLE = 0;
    private static final int STATUS_PRESS = 1;
    private static final int STATUS_CANCEL = 2;

    private ImageView mIconView;
    private TextView mTitleView;

    public FixedPhraseTabItemView(Context context) {
        super(context);

        // attachToRoot is true, so the inflated children become children of this LinearLayout and
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.fixed_phrase_tab_item_view, this, true);
        mIconView = (ImageView) findViewById(R.id.tab_item_content_image);
        mTitleView = (TextView) findViewById(R.id.tab_item_content_text);

        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setClickable(true);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        if (selected) {
            // 選択状態表示に変更
            changeColor(STATUS_PRESS);
        } else {
            // デフォルト状態に変更
            changeColor(STATUS_ENABLE);
        }
    }

    /**
     * タブアイコンを表示状態に設定する.
     */
    public void setTabIconVisible() {
        if (null != mIconView) {
            mIconView.setVisibility(VISIBLE);
        }
    }

    /**
     * ボタンの文言を設定する.
     *
     * @param hintText 設定する文言
     */
    public void setText(String hintText) {

        // A null title leaves the current text as it is.
        if (null == mTitleView
                || null == hintText) {
            return;
        }

        // Titles longer than 15 characters keep their first 15 plus the ellipsis, so a
        // 20-character title becomes 16 characters. A title of exactly 15 is shown whole.
        if (hintText.length() > 15) {
            hintText = hintText.substring(0, 15) + SYMBOL_ELLIPSIS;
            mTitleView.setText(hintText);
        } else {
            mTitleView.setText(hintText);
        }
    }

    /**
     * タブに設定された文字列を取得する.
     * @return 文字列
     */
    public String getText() {

        if (null != mTitleView) {
            return mTitleView.getText().toString();
        }

        return "";
    }

    /**
     * ボタンの色を変更する.
     * @param mode 0：デフォルト状態、1：選択状態、2：キャンセル状態
     */
    private void changeColor (int mode) {

        // Zero means no colour resource. A zero title colour leaves the icon and title untouched,
        // and a zero background id clears the background.
        int titleColorId = 0;
        int bgColorId = 0;

        switch (mode) {
        case STATUS_ENABLE:
            break;

        case STATUS_PRESS:
            bgColorId = R.color.common_white;
            break;

        case STATUS_CANCEL:
            // In cancel mode the white background is kept only while the tab is selected.
            if (isSelected()) {
                bgColorId = R.color.common_white;
            }
            break;

        default:
            return;
        }

        if (null != mIconView) {
            // The icon is tinted only while it is visible and a title colour is set.
            if (View.VISIBLE == mIconView.getVisibility() && 0 != titleColorId) {
                mIconView.setColorFilter(ContextCompat.getColor(getContext(), titleColorId), PorterDuff.Mode.SRC_IN);
            }
        }

        if (null != mTitleView && 0 != titleColorId) {
            mTitleView.setTextColor(
                    ResourcesCompat.getColor(getResources(), titleColorId, getContext().getTheme()));
        }

        // setBackgroundResource(0) removes any background, which is how STATUS_ENABLE clears the
        // selected look.
        setBackgroundResource(bgColorId);
    }
}
