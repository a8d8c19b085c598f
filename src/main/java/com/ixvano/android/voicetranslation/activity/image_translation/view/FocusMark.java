/*
 * Draws one stroked yellow circle marking a focus point. setCirclePosition stores the centre,
 * resizes the radius from the preview and requests a redraw, and onDraw paints the circle from
 * that stored state.
 */
package com.ixvano.android.voicetranslation.activity.image_translation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * オートフォーカスする位置を示す円。画面全体に重ねて置き、プレビューの大きさに合わせた半径で指定位置に描く。
 */
public class FocusMark extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public FocusMark(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.rgb(255, 235, 59));
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        // Default radius of 40 dp, kept until a preview with a measured size is passed.
        mRadius = 40 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * @param preview フォーカスするプレビュー（半径はその短辺の1/8、大きさが未確定の場合は既定値）
     * @param x       円の中心 X
     * @param y       円の中心 Y
     */
    public void setCirclePosition(View preview, float x, float y) {
        int shortSide = Math.min(preview.getWidth(), preview.getHeight());
        // A preview not yet laid out reports 0, so the previous radius stays; e.g. a 1080x1920
        // preview gives 1080 / 8 = 135 px.
        if (shortSide > 0) {
            mRadius = shortSide / 8f;
        }
        mCenterX = x;
        mCenterY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);
    }
}
