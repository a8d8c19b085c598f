/*
 * Shifts a content view clear of whatever hides the bottom or right of the window, such as a soft
 * keyboard. It sets the view's bottom padding from the gap between the root view size and the
 * visible display frame. While enabled, a global layout listener reruns adjustLayout on every
 * layout pass. When that pass finds nothing hidden at the bottom, it also reschedules a check 100
 * ms later.
 */
package com.ixvano.android.voicetranslation.manager;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyBoardManager {
    /**
     * Delay in milliseconds before the check that follows a layout pass with no bottom gap.
     */
    private static final int REACQUIRE_TIME = 100;
    private Handler mHandler;
    /**
     * Right-side gap that was last applied as bottom padding; 0 means none is applied.
     */
    private int mOldRight ;
    private View mDecorView;
    private View mContentView;

    /**
     * The content view is looked up once here, so the activity's layout must already be set.
     */
    public KeyBoardManager(Activity activity, int contentId) {

        this.mDecorView = activity.getWindow().getDecorView();

        this.mContentView = activity.findViewById(contentId);

        this.mOldRight = 0;

        // The no-argument Handler binds to the calling thread's Looper, so the manager must be
        // built on a Looper thread such as the UI thread.
        mHandler = new Handler();
    }
    public KeyBoardManager(Activity activity, View contentView) {

        this.mDecorView = activity.getWindow().getDecorView();

        this.mContentView = contentView;

        this.mOldRight = 0;

        mHandler = new Handler();
    }


    /**
     * タスクからの遅延実施実行ハンドラ
     */
    private Runnable mReacquireRunnable = new Runnable() {
        @Override
        public void run() {
            // The delayed rerun catches a frame that had not finished changing at the moment of
            // the layout pass.
            adjustLayout();
        }
    };
    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if(adjustLayout()){
                // Removing the pending run first means that a burst of layout passes leaves a
                // single check 100 ms after the last one.
                mHandler.removeCallbacks(mReacquireRunnable);
                mHandler.postDelayed(mReacquireRunnable,
                        REACQUIRE_TIME);
            }
        }
    };

    /**
     * Disabling only removes the listener; a delayed check already posted still runs once, and the
     * current padding stays.
     */
    public void setEnableAdjustResize(boolean enable) {
        if(mDecorView == null) {
            return;
        }
        if(enable){
            mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }else{
            mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    private boolean adjustLayout() {
        Rect frame = new Rect();

        // Fills frame with the part of the window that is currently visible.
        mDecorView.getWindowVisibleDisplayFrame(frame);

        final int width = mDecorView.getRootView().getWidth();
        final int height = mDecorView.getRootView().getHeight();

        // Width of the hidden strip on the right. For example, root width 1920 and frame.right
        // 1520 give 400.
        int paddingRight = width - frame.right;

        // Height of the hidden strip at the bottom. For example, root height 2000 and frame.bottom
        // 1200 give 800.
        int paddingBottom = height -frame.bottom;

        //大窗口去掉之后的高度 - 可视高度
        boolean bottomKeyBoard = paddingBottom == 0 ? true : false;

        //继续判断是底部还是侧面的软键盘输入模式

        if(paddingBottom > 0 || paddingRight > 0) {
            //可视区域被遮挡
            if(paddingRight > paddingBottom){
                // Side case: the right gap is applied as bottom padding only once, while mOldRight
                // is 0. With the example above, a 400 gap on the right and 0 at the bottom pad the
                // bottom by 400.
                if(mContentView.getPaddingBottom() != paddingRight && mOldRight == 0) {
                    mOldRight = paddingRight;
                    mContentView.setPadding(0, 0, 0, paddingRight);
                }else {
                    // Reached when the padding already equals the right gap or mOldRight is
                    // already set; the padding is cleared, but mOldRight is not reset.
                    mContentView.setPadding(0, 0, 0, 0);
                }
            }else {
                if(mContentView.getPaddingBottom() != paddingBottom) {
                    // Bottom case: with the 800 example, the bottom padding becomes 800.
                    // setPadding also forces left, top and right padding to 0.
                    mContentView.setPadding(0, 0, 0, paddingBottom);
                }
            }
        }else {

            //可视区域未被遮挡 padding bottom设为0
            if(mContentView.getPaddingBottom() != paddingBottom) {
                // paddingBottom is 0 on this path, so the check means the padding is reset only
                // when some is still applied.
                mContentView.setPadding(0, 0, 0, 0);
                mOldRight = 0;
            }
        }

        // True whenever nothing is hidden at the bottom, including the side case; the listener
        // then schedules the delayed recheck.
        return bottomKeyBoard;

    }

}
