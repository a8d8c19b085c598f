/*
 * Carries one String, stored as given with no null check and read only through the getter.
 */
package com.ixvano.android.voicetranslation.event;

/**
 * お気に入り/リアルのアイコン表示切替用(カード的な)
 */
public class OnViewTrackingChangeEvent {

    private String viewTracking;

    public String getViewTracking() {
        return viewTracking;
    }

    public OnViewTrackingChangeEvent(String viewTracking){
        this.viewTracking = viewTracking;
    }
}
