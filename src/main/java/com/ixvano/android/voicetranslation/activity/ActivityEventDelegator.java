package com.ixvano.android.voicetranslation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Events of the main screen that it hands on to the fragment shown in its console.
 */
public interface ActivityEventDelegator {

    Dialog createDialog(int id);

    Dialog createDialog(int id, Bundle args);

    void onBackPressed();

    boolean dispatchKeyEvent(KeyEvent event);
}
