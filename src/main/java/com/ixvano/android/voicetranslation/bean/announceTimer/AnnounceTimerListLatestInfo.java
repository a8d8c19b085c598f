/*
 * List item with view type 0 that carries no data of its own.
 */
package com.ixvano.android.voicetranslation.bean.announceTimer;

public class AnnounceTimerListLatestInfo extends AnnounceTimerListAbstractInfo {

    public AnnounceTimerListLatestInfo() {
        super();
        viewType = 0;
    }
}
