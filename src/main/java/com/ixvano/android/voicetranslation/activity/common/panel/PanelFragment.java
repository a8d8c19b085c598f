/*
 * Base fragment for slide-up panels. It binds to a host activity that implements ActionCallback
 * and reports its enter and exit animation progress over EventBus. PanelHelper sets itself as the
 * helper and listens for the animation-end event to mark the panel open.
 */
package com.ixvano.android.voicetranslation.activity.common.panel;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

public class PanelFragment extends Fragment {

	private Activity activity;

	private PanelHelper helper;

	private ActionCallback callback;

	void setHelper(PanelHelper helper) {
		this.helper = helper;
	}

	protected PanelHelper getHelper() {
		return this.helper;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Attaching to a host that is not an Activity, or not an ActionCallback, throws
		// RuntimeException, so every hosting activity must implement ActionCallback.
		if (context instanceof Activity) {
			this.activity = (Activity) context;
		} else
			throw new RuntimeException("Context is not Activity");
		if (context instanceof ActionCallback) {
			this.callback = (ActionCallback) context;
		} else
			throw new RuntimeException("Context is not ActionCallback");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.activity = null;
		this.callback = null;
	}

	/**
	 * After onDetach the callback is null, so search and close do nothing instead of throwing.
	 */
	protected void search() {
		if (this.callback != null)
			this.callback.onSearchButtonClicked();
	}

	protected void close() {
		if (this.callback != null)
			this.callback.onCloseButtonClicked();
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		try {
			// nextAnim is 0 when the transaction set no custom animation, and loading then throws.
			// Returning null in the catch leaves the transition to the fragment manager's default
			// handling.
			Animation anim = AnimationUtils.loadAnimation(getContext(),	nextAnim);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					EventBus.getDefault().post(new OnPanelAnimationEvent(OnPanelAnimationEvent.ANIM_START));
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					EventBus.getDefault().post(new OnPanelAnimationEvent(OnPanelAnimationEvent.ANIM_END));
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			return anim;
		} catch (Throwable exception) {
			return null;
		}
	}
}
