package com.ixvano.android.voicetranslation.activity;

import android.view.View;

import com.ixvano.android.voicetranslation.card.Card;

/**
 * Callbacks for card button presses. Every method receives the card acted on; onMenu takes the
 * card first and the pressed view second.
 */
public interface StageCardActionListener {

    /**
     * カードの送信ボタン押下通知.
     * @param card
     */
    void onPosted(Card card);

    /**
     * カードの明示的追加ボタン押下通知.
     * @param card
     */
    void onAdded(Card card);

    /**
     * カードの詳細画面送信ボタン押下通知.
     * @param card
     */
    void onSendDetail(Card card);

    /**
     * カードの編集ボタン押下通知.
     * @param card
     */
    void onEdit(Card card);

    /**
     * カードの削除ボタン押下通知.
     * @param card
     */
    void onDelete(Card card);

    /**
     * カードの再生ボタン押下通知.
     * @param card
     */
    void onRepeat(Card card);

    /**
     * 画像カードの拡大表示ボタン押下通知.
     * @param card
     */
    void onEnlargeView(Card card);

    /**
     * カードのメニュー押下通知.
     * @param v 選択されたViewを渡す
     * @param card 選択されたカードを渡す
     */
    void onMenu(Card card, View v);
}
