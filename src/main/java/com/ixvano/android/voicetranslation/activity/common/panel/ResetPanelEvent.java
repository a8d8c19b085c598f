/*
 * Immutable EventBus message from PanelHelper.resetRegister. It carries the phrase click listener
 * and history UUID that an already-shown panel should switch to.
 */
package com.ixvano.android.voicetranslation.activity.common.panel;

import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;

public class ResetPanelEvent {

	private final OnPhraseClickListener onPhraseClickListener;
	private final String historyUUID;

	public ResetPanelEvent(OnPhraseClickListener onPhraseClickListener, String historyUUID) {
		this.onPhraseClickListener = onPhraseClickListener;
		this.historyUUID = historyUUID;
	}

	public OnPhraseClickListener getOnPhraseClickListener() {
		return this.onPhraseClickListener;
	}

	public String getHistoryUUID() {
		return this.historyUUID;
	}

}
