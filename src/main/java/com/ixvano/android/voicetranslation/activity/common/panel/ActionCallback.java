/*
 * Callbacks that a panel fragment forwards to its host activity for the search and close buttons.
 */
package com.ixvano.android.voicetranslation.activity.common.panel;

public interface ActionCallback {

	void onSearchButtonClicked();

	void onCloseButtonClicked();

}
