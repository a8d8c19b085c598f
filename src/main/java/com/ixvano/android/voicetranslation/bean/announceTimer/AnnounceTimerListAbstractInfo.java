/*
 * Base list item holding a view type and a view mode, both -1 until assigned; each subclass
 * constructor fixes the view type.
 */
package com.ixvano.android.voicetranslation.bean.announceTimer;

public class AnnounceTimerListAbstractInfo {
    protected int viewType = -1;
    protected int viewMode = -1;
    public int getViewType() {
        return this.viewType;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public int getViewMode() {
        return viewMode;
    }
}
