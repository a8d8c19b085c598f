/*
 * Moves a card vertically by following finger drags on its handle. onTouchEvent must receive a
 * gesture's ACTION_DOWN before its moves, because each move is measured against the raw Y stored
 * by the previous event. The card's translationY is kept between 0 and the smaller of size and the
 * card height minus the handle height.
 */
package com.ixvano.android.voicetranslation.activity.image_translation.view;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * 翻訳結果カードをドラッグ領域で上下に動かす。カードは表示位置（移動量0）から、ドラッグ領域だけが
 * 見える位置まで動き、画面の基準サイズ(size)を超えては動かない。
 */
public class CardViewDrugController {

    private final View mDragView;
    private final View mWindowLayout;
    private final int mSize;
    private float mLastRawY;

    /**
     * @param screenRotation 画像の向き角度（カードの動きは画面座標で扱うため使わない）
     * @param activity       表示中の画面
     * @param dragView       ドラッグ領域
     * @param windowLayout   カード全体
     * @param size           カードの基準サイズ（横長は画面の短辺、縦長は長辺）
     */
    public CardViewDrugController(int screenRotation, Activity activity, View dragView,
                                  View windowLayout, int size) {
        mDragView = dragView;
        mWindowLayout = windowLayout;
        mSize = size;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used, not view-relative Y, because the card moves under the
                // finger; a view-relative Y would shift with it.
                float dy = event.getRawY() - mLastRawY;
                mLastRawY = event.getRawY();
                float max = Math.min(mSize, Math.max(0, mWindowLayout.getHeight() - mDragView.getHeight()));
                // Example: card 500 px tall, handle 80, size 1080 gives max = min(1080, 420) =
                // 420, so a drag toward 450 stops at 420 and one below 0 stops at 0.
                float y = Math.max(0, Math.min(max, mWindowLayout.getTranslationY() + dy));
                mWindowLayout.setTranslationY(y);
                break;
            default:
                break;
        }
    }
}
