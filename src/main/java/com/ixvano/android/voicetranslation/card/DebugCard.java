/*
 * Card holding a button label and a click listener, which are set together through setDebugButton.
 */
package com.ixvano.android.voicetranslation.card;

import android.view.View;

public class DebugCard extends Card {

	String mLabel;
	View.OnClickListener mListener;
	
	public DebugCard() {
	}
	
	public void setDebugButton (String label, View.OnClickListener listener) {
		// A null label keeps the old label, but the listener below is replaced even when it is
		// null.
		if (label != null) {
			mLabel = new String (label);
		}
		mListener = listener;
	}
	
	public View.OnClickListener getOnClickListener () {
		return mListener;
	}
	
	public String getLabelText() {
		return mLabel;
	}
}
