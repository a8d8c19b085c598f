package com.ixvano.android.voicetranslation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * imeイベントを受け取れるEditText.
 */
public class CustomEditText extends EditText {

    private KeyImeListener mKeyImeListener;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     */
    public CustomEditText(Context context) {
        super(context);
    }

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     * @param attrs 属性情報
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     * @param attrs 属性情報
     * @param defStyleAttr ディフォルトの属性情報
     */
    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * IMEのリスナーを設定.
     *
     * @param listener リスナー
     */
    public void setKeyImeListener(KeyImeListener listener) {
        mKeyImeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The listener sees every key before the IME does, for example back while the keyboard is
        // shown.
        if (mKeyImeListener != null) {
            mKeyImeListener.onKeyIme(keyCode, event);
        }

        // Always returning false lets the IME and normal handling proceed, so the listener can
        // observe keys but never consume them.
        return false;
    }

    /**
     * テキストビューに入力された文字を取得.
     *
     * @return 文字
     */
    public String getString() {
        return getText().toString();
    }

    /**
     * This is the callback for key events delivered before the IME.
     */
    public interface KeyImeListener {
        void onKeyIme(int keyCode, KeyEvent event);
    }
}
