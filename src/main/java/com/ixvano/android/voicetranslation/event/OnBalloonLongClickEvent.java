/*
 * Carries the View of the long-pressed balloon item; the reference is stored as given, with no
 * null check.
 */
package com.ixvano.android.voicetranslation.event;

import android.view.View;

/**
 * Balloon用のRecyclerViewの各Itemを長押しした
 */
public class OnBalloonLongClickEvent {

    View view;

    public View getView() {
        return view;
    }

    public OnBalloonLongClickEvent(View view) {
        this.view = view;
    }
}
