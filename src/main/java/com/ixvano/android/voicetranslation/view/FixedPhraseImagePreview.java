/*
 * Image view that lets the user pinch to zoom and drag to pan, all through its image matrix. Touch
 * events go to a ScaleGestureDetector and, when no pinch is active, to a GestureDetector. Their
 * callbacks edit and apply the working matrix mImageMatrix, while mSavedMatrix holds the last
 * committed state that each new gesture starts from. Layout fits the image centered and derives
 * the zoom limits from that fit. Every draw clamps the translation so the image is centered on any
 * axis where it is smaller than the view and otherwise leaves no uncovered edge.
 */
package com.ixvano.android.voicetranslation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/*
 *  A class to display Fixed-Phrase image
 */

public class FixedPhraseImagePreview extends AppCompatImageView
    implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {

    public FixedPhraseImagePreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        mGestureDetector = new GestureDetector(context, this);
        mScaleDetector = new ScaleGestureDetector(context, this);

        setOnTouchListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // mImageMatrix starts as identity, so scale 1 marks an unfitted matrix. Once fitted, later
        // layouts keep the user's zoom, unless the fit scale itself is 1.
        if(getImageScale() == 1) {
            matrixFitCenter(mImageMatrix, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clamping runs before every draw, so no pan or zoom step can be drawn off position.
        correctToPosition(getImageMatrix());

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The scale detector sees every event, but the gesture detector is skipped during a pinch
        // so two-finger moves are not also taken as drags.
        mScaleDetector.onTouchEvent(event);

        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }

        // Ending a drag commits the panned matrix as the base for the next gesture.
        if(mIsScrolling && event.getAction() == MotionEvent.ACTION_UP) {
            mSavedMatrix.set(getImageMatrix());
            mIsScrolling = false;

            return v.performClick();
        }

        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Each new touch sequence starts from the last committed matrix.
        mImageMatrix.set(mSavedMatrix);

        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        mSavedMatrix.set(getImageMatrix());

        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Multi-finger moves belong to the scale detector, so they are ignored here.
        if(e1.getPointerCount() > 1 || e2.getPointerCount() > 1 || mScaleDetector.isInProgress()) {
            return false;
        }

        // Panning only happens when zoomed in past the fit scale, but the drag is still flagged so
        // its ACTION_UP commits the matrix.
        if (getImageScale() > mMinScaleSize) {
            // distanceX and distanceY are the previous position minus the current one, so they are
            // negated to move the image with the finger.
            mImageMatrix.postTranslate(-distanceX, -distanceY);
            setImageMatrix(mImageMatrix);
        }

        mIsScrolling = true;

        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        mSavedMatrix.set(getImageMatrix());

        // The focus is fixed at the start of the pinch, and every step scales around it rather
        // than the moving midpoint.
        mPositionX = detector.getFocusX();
        mPositionY = detector.getFocusY();

        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float originalScale = getImageScale();
        float scaleFactor = detector.getScaleFactor();
        float postScale = originalScale * scaleFactor;

        // Steps that stay wholly below the minimum or wholly above the maximum are dropped.
        // Example with min 0.5 and max 1.0: from 0.8 with factor 1.5 the target 1.2 is clamped by
        // 1.0 / 0.8 = 1.25 to exactly 1.0. From 0.6 with factor 0.5 the target 0.3 resets to the
        // fitted matrix. A target exactly equal to the minimum changes nothing.
        if (originalScale < mMinScaleSize && postScale < mMinScaleSize) {
            return false;
        }
        if (originalScale > mMaxScaleSize && postScale > mMaxScaleSize) {
            return false;
        }
        if (postScale > mMaxScaleSize) {
            float clampFactor = mMaxScaleSize / originalScale;
            mImageMatrix.postScale(clampFactor, clampFactor, mPositionX, mPositionY);
            setImageMatrix(mImageMatrix);
        } else if (postScale > mMinScaleSize) {
            mImageMatrix.postScale(scaleFactor, scaleFactor, mPositionX, mPositionY);
            setImageMatrix(mImageMatrix);
        } else if (postScale < mMinScaleSize) {
            matrixFitCenter(mImageMatrix, false);
        }

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Commits the final zoom so the next drag starts from it.
        mSavedMatrix.set(getImageMatrix());
    }

    /**
     * Sets matrix to scale the drawable uniformly into the view and center it. That scale becomes
     * the minimum zoom and twice it the maximum, and the result is saved and applied. Example: a
     * 1000 x 500 image in a 500 x 500 view gets scale 0.5, y offset 125, and limits 0.5 and 1.0.
     */
    private void matrixFitCenter(Matrix matrix, boolean isInvalidate) {
        if (!isDrawable()) {
            return;
        }

        float imageWidth = getDrawable().getIntrinsicWidth();
        float imageHeight = getDrawable().getIntrinsicHeight();

        RectF src = new RectF(0, 0, imageWidth, imageHeight);
        RectF dest = new RectF(0, 0, getWidth(), getHeight());

        matrix.setRectToRect(src, dest, Matrix.ScaleToFit.CENTER);

        float[] matrixValues = new float[MATRIX_VALUES_NUM];
        matrix.getValues(matrixValues);

        mMinScaleSize = matrixValues[Matrix.MSCALE_X];
        mMaxScaleSize = matrixValues[Matrix.MSCALE_X] * 2;

        mSavedMatrix.set(matrix);
        setImageMatrix(matrix);

        if (isInvalidate) {
            invalidate();
        }
    }

    /**
     * Adjusts only the translation, one axis at a time. If the image's near edge is at or past the
     * view's start (translation at least 0), the image is centered when smaller than the view or
     * pinned to 0. If its far edge is inside the view, it is centered or aligned to the far edge.
     * Example: in a view 500 wide, an 800-wide image at x -400 ends at 400, so x becomes 500 - 800
     * = -300.
     */
    private void correctToPosition(Matrix matrix) {
        if (!isDrawable()) {
            return;
        }

        float[] matrixValues = new float[MATRIX_VALUES_NUM];
        matrix.getValues(matrixValues);

        float imageWidth = getDrawable().getIntrinsicWidth() * matrixValues[Matrix.MSCALE_X];
        float imageHeight = getDrawable().getIntrinsicHeight() * matrixValues[Matrix.MSCALE_Y];

        float viewWidth = getWidth();
        float viewHeight = getHeight();

        float translateX = matrixValues[Matrix.MTRANS_X];
        float translateY = matrixValues[Matrix.MTRANS_Y];

        if (translateX >= 0) {
            if (imageWidth < viewWidth) {
                setMatrixValues(Matrix.MTRANS_X, (viewWidth - imageWidth) / 2, matrix);
            } else {
                setMatrixValues(Matrix.MTRANS_X, 0, matrix);
            }
        } else if (translateX + imageWidth <= viewWidth) {
            if (imageWidth < viewWidth) {
                setMatrixValues(Matrix.MTRANS_X, (viewWidth - imageWidth) / 2, matrix);
            } else {
                setMatrixValues(Matrix.MTRANS_X, translateX + (viewWidth - (translateX + imageWidth)), matrix);
            }
        }

        if (translateY >= 0) {
            if (imageHeight < viewHeight) {
                setMatrixValues(Matrix.MTRANS_Y, (viewHeight - imageHeight) / 2, matrix);
            } else {
                setMatrixValues(Matrix.MTRANS_Y, 0, matrix);
            }
        } else if (translateY + imageHeight <= viewHeight) {
            if (imageHeight < viewHeight) {
                setMatrixValues(Matrix.MTRANS_Y, (viewHeight - imageHeight) / 2, matrix);
            } else {
                setMatrixValues(Matrix.MTRANS_Y, translateY + (viewHeight - (translateY + imageHeight)), matrix);
            }
        }

        setImageMatrix(matrix);
        mImageMatrix.set(getImageMatrix());
    }

    /**
     * Replaces one of the nine matrix entries by reading all of them, editing one, and writing
     * them back.
     */
    private void setMatrixValues(int index, float value, Matrix matrix) {
        float[] matrixValues = new float[MATRIX_VALUES_NUM];
        matrix.getValues(matrixValues);
        matrixValues[index] = value;
        matrix.setValues(matrixValues);
    }

    /**
     * Only the X scale is read because every scale applied here is uniform; mMatrixValues serves
     * as a reused scratch buffer.
     */
    private float getImageScale() {
        mImageMatrix.getValues(mMatrixValues);
        return mMatrixValues[Matrix.MSCALE_X];
    }

    private boolean isDrawable() {
        return getDrawable() != null;
    }

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;

    private Matrix mImageMatrix = new Matrix();
    /**
     * Last committed matrix; onDown restores mImageMatrix from it.
     */
    private Matrix mSavedMatrix = new Matrix();
    private float[] mMatrixValues = new float[MATRIX_VALUES_NUM];

    /**
     * Pinch focus captured in onScaleBegin.
     */
    private float mPositionX;
    private float mPositionY;

    /**
     * Zoom limits set by matrixFitCenter: the fit scale and twice the fit scale.
     */
    private float mMinScaleSize;
    private float mMaxScaleSize;

    /**
     * Set by a drag so that the following ACTION_UP commits the matrix.
     */
    private boolean mIsScrolling;

    private static final int MATRIX_VALUES_NUM = 9;
}
