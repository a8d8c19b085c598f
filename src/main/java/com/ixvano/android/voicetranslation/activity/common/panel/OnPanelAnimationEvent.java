/*
 * EventBus message that says whether a panel's slide animation started (ANIM_START, 0) or ended
 * (ANIM_END, 1). PanelFragment posts it, and PanelHelper reacts to the end.
 */
package com.ixvano.android.voicetranslation.activity.common.panel;

import androidx.annotation.IntDef;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OnPanelAnimationEvent {

	@Documented
	@Retention(RetentionPolicy.SOURCE)
	@IntDef(value = { ANIM_START, ANIM_END })
	public @interface Anim {
	}

	private final int animState;

	public static final int ANIM_START = 0;
	public static final int ANIM_END = 1;

	public OnPanelAnimationEvent(int animState) {
		this.animState = animState;
	}

	public int getAnimState() {
		return this.animState;
	}
}
