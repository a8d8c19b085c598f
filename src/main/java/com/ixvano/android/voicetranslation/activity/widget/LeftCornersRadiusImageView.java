/*
 * Draws the view's content clipped to the shape of a mask drawable, using two offscreen layers.
 * onDraw draws the mask into an outer layer, then draws the normal ImageView content into an inner
 * layer that is composited onto it with SRC_ATOP, so content survives only where the mask has
 * pixels. onSizeChanged caches the bounds that both layers and the mask use, so a size must have
 * been set before the first draw.
 */
package com.ixvano.android.voicetranslation.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixvano.android.voicetranslation.R;

/**
 * 画像の左側２コーナーを丸める imageview
 */
public class LeftCornersRadiusImageView extends ImageView {
    Paint mMaskedPaint;
    Paint mCopyPaint;
    Rect mBounds;
    RectF mBoundsF;
    Drawable mMaskDrawable;


    public LeftCornersRadiusImageView(Context context) {
        this(context, null);
    }

    public LeftCornersRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mMaskedPaint = new Paint();
        // SRC_ATOP keeps the source only where the destination (the mask) is opaque, so the image
        // takes the mask's shape and alpha.
        mMaskedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        mCopyPaint = new Paint();

        mMaskDrawable = getResources().getDrawable(R.drawable.left_corners_radius_image_view_mask);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // mBounds and mBoundsF stay null until the first size change, and onDraw reads them.
        mBounds = new Rect(0, 0, w, h);
        mBoundsF = new RectF(mBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The returned save count is kept so a single restoreToCount at the end can pop both
            // layers.
            count = canvas.saveLayer(mBoundsF, mCopyPaint);
        } else {
            count = canvas.saveLayer(mBoundsF, mCopyPaint, Canvas.ALL_SAVE_FLAG);
        }

        mMaskDrawable.setBounds(mBounds);
        mMaskDrawable.draw(canvas);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.saveLayer(mBoundsF, mMaskedPaint);
        } else {
            canvas.saveLayer(mBoundsF, mMaskedPaint, 0);
        }
        super.onDraw(canvas);

        // Popping the inner layer composites the content onto the mask with SRC_ATOP, then the
        // outer layer is copied onto the real canvas with the plain paint.
        canvas.restoreToCount(count);
    }
}
