/*
 * Tells receivers which Favorite rows changed, and how, with one of the three codes below. Unlike
 * a final-field event, both fields have setters, so an instance can be refilled after it is built.
 */
package com.ixvano.android.voicetranslation.event;

import com.ixvano.android.voicetranslation.database.entity.Favorite;

import lombok.Data;
import lombok.NonNull;

/**
 * お気に入りが追加・更新・削除された
 */
@Data
public class OnFavoriteDbNotifyDataSetChangedEvent {

    /**
     * These are the expected values for event; nothing checks this, so any int is accepted.
     */
    public static final int INSERT = 1;
    public static final int UPDATE = 2;
    public static final int DELETE = 3;

    public void setEvent(int event) {
        this.event = event;
    }

    public void setTargets(@NonNull Favorite[] targets) {
        this.targets = targets;
    }

    private Favorite[] targets;
    private int event;

    public OnFavoriteDbNotifyDataSetChangedEvent(@NonNull Favorite[] targets, int event) {
        this.targets = targets;
        this.event = event;
    }
}
