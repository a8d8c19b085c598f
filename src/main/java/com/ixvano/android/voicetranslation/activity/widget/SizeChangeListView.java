/*
 * A ListView that calls one registered listener when its height shrinks, for example from 800 to
 * 500 pixels. A growing height or a change in width alone does not call it.
 */
package com.ixvano.android.voicetranslation.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 自身のサイズ変更を検知できるListView
 */
public class SizeChangeListView extends ListView{

    private onSizeChangeListener listener = null;

    public SizeChangeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // On the first layout oldh is 0, so this check never fires then.
        if( h < oldh ){
            if( listener != null ) listener.onSizeChanged();
        }
    }

    /**
     * サイズ変更Listenerをセットする
     * @param listener サイズ変更Listener
     */
    public void setSizeChangeListener(onSizeChangeListener listener){
        // Replaces any earlier listener, and null stops the notifications.
        this.listener = listener;
    }

    /**
     * サイズ変更時の処理を提供するlistener
     */
    public interface onSizeChangeListener{
        void onSizeChanged();
    }
}
