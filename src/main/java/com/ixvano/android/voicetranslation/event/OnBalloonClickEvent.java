/*
 * Carries the View of the tapped balloon item; the reference is stored as given, with no null
 * check.
 */
package com.ixvano.android.voicetranslation.event;

import android.view.View;

/**
 * Balloon用のRecyclerViewの各Itemをタップした
 */
public class OnBalloonClickEvent {

    View view;

    public View getView() {
        return view;
    }

    public OnBalloonClickEvent(View view) {
        this.view = view;
    }
}
