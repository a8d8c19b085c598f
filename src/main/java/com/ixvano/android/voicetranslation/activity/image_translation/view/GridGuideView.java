/*
 * Overlay view that draws four evenly spaced guide lines, horizontal or vertical depending on the
 * chosen direction; setting a direction calls invalidate so onDraw runs again with it.
 */
package com.ixvano.android.voicetranslation.activity.image_translation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * カメラプレビューに重ねる撮影ガイドの罫線。横書きの文字を撮るときは横線、縦書きのときは縦線を等間隔に引く。
 */
public class GridGuideView extends View {

    /** 罫線の向き（横書き用/縦書き用） */
    public enum GridLineDirection {
        horizontal,
        vertical
    }

    private static final int LINE_COUNT = 4;

    private final Paint mPaint = new Paint();
    private GridLineDirection mLineDirection = GridLineDirection.horizontal;

    public GridGuideView(Context context) {
        super(context);
        // Semi-transparent white (alpha 160 of 255) with a 2 dp stroke.
        mPaint.setColor(Color.argb(160, 255, 255, 255));
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public GridLineDirection getLineDirection() {
        return mLineDirection;
    }

    public void setLineDirection(GridLineDirection lineDirection) {
        mLineDirection = lineDirection;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        for (int i = 1; i <= LINE_COUNT; i++) {
            if (mLineDirection == GridLineDirection.horizontal) {
                // Dividing by LINE_COUNT + 1 splits the view into five equal bands and draws only
                // the inner boundaries, so no line falls on an edge; e.g. a height of 1000 gives y
                // = 200, 400, 600 and 800.
                float y = height * i / (float) (LINE_COUNT + 1);
                canvas.drawLine(0, y, width, y, mPaint);
            } else {
                float x = width * i / (float) (LINE_COUNT + 1);
                canvas.drawLine(x, 0, x, height, mPaint);
            }
        }
    }
}
