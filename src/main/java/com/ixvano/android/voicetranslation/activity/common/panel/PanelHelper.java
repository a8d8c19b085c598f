/*
 * Drives one bottom panel slot (R.id.panel) and the curtain view behind it through a CLOSE,
 * OPENING, OPEN cycle. Each open method builds a specific panel fragment with the stored history
 * UUID and phrase listener, and open replaces the slot with it using slide animations. The state
 * becomes OPEN, and the curtain appears, only when PanelFragment's animation-end event arrives
 * over EventBus. Tapping the curtain or calling closePanel removes the fragment and hides the
 * curtain. The helper registers on EventBus in its constructor and must be closed to unregister
 * and drop its activity.
 */
package com.ixvano.android.voicetranslation.activity.common.panel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.panel.FixedPhrasePanelFragment;
import com.ixvano.android.voicetranslation.activity.panel.HistoryContinuousPanelFragment;
import com.ixvano.android.voicetranslation.activity.panel.HistoryPanelFragment;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.databinding.PartPanelBinding;

import java.io.Closeable;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PanelHelper implements Closeable {

	@Documented
	@Retention(RetentionPolicy.SOURCE)
	@IntDef(value = { State.CLOSE, State.OPENING, State.OPEN })
	private @interface State {
		int CLOSE = 0;
		int OPENING = 1;
		int OPEN = 2;
	}

	private FragmentActivity activity;

	@State
	private int state;

	private OnPhraseClickListener onPhraseClickListener;

	/**
	 * Starts as History.EMPTY_HISTORY_UUID, but the constructor always overwrites it with its
	 * argument.
	 */
	private String historyUUID = History.EMPTY_HISTORY_UUID;

	private PartPanelBinding binding;

	private View curtain = null;
	private Context context = null;


	public PanelHelper(FragmentActivity activity, OnPhraseClickListener onPhraseClickListener, String historyUUID, Context context) {
		this.activity = activity;
		this.binding = PartPanelBinding.inflate(activity.getLayoutInflater());

		this.curtain = activity.findViewById(R.id.curtain);
		this.curtain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickCurtain();
			}
		});
		EventBus.getDefault().register(this);

		this.onPhraseClickListener = onPhraseClickListener;
		this.historyUUID = historyUUID;
		this.context = context;

		// パネルが既に表示されている場合はOPENで初期化する
		if (this.getFragment() != null) {
			this.state = State.OPEN;
			resetRegister(onPhraseClickListener, historyUUID);
		} else {
			this.state = State.CLOSE;
		}

		// An open panel needs the curtain visible so that taps outside the panel close it.
		if (this.state == State.OPEN && this.curtain.getVisibility() == View.GONE) {
			this.curtain.setVisibility(View.VISIBLE);
		}
	}

	public String getHistoryUUID(){
		return this.historyUUID;
	}


	@UiThread
	public void resetRegister(OnPhraseClickListener onPhraseClickListener, String historyUUID) {
		this.onPhraseClickListener = onPhraseClickListener;
		this.historyUUID = historyUUID;
		// Posting through a main-looper Handler delays the event until the current main-thread
		// work, such as this constructor, has returned. EventBus then delivers it to whatever
		// subscribers are registered at that time.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				EventBus.getDefault().post(new ResetPanelEvent(onPhraseClickListener, historyUUID));
			}
		});
	}

	@UiThread
	public void openFavoritePanel() {
		// Defaults: the source language comes from the device locale, the target language comes
		// from FacingTranslationUtil using the stored context, and the panel type is NORMAL.
		openFavoritePanel(
			Constants.PhrasePanelType.NORMAL,
			LanguageEnum.localeToLanguageEnum(Locale.getDefault()),
			FacingTranslationUtil.getToLanguage(this.context)
		);
	}

	/** お気に入りフレーズパネルを表示する */
	@UiThread
	public void openFavoritePanel(Constants.PhrasePanelType type, LanguageEnum fromLanguage, LanguageEnum toLanguage) {
		final FixedPhrasePanelFragment fragment = FixedPhrasePanelFragment.createFavoritePhrasePanel(this.historyUUID, type, fromLanguage, toLanguage);
		fragment.setOnPhraseClickListener(onPhraseClickListener);
		((PanelFragment) fragment).setHelper(this);
		open(fragment);
	}

	@UiThread
	public void openFixedPhrasePanel(){
		openFixedPhrasePanel(
			Constants.PhrasePanelType.NORMAL,
			LanguageEnum.localeToLanguageEnum(Locale.getDefault()),
			FacingTranslationUtil.getToLanguage(this.context)
		);
	}


	/** 固定フレーズパネルを表示する */
	@UiThread
	public void openFixedPhrasePanel(Constants.PhrasePanelType type, LanguageEnum fromLanguage, LanguageEnum toLanguage) {
		final FixedPhrasePanelFragment fragment = FixedPhrasePanelFragment.createPhrasePhrasePanel(this.historyUUID, type, fromLanguage, toLanguage);
		fragment.setOnPhraseClickListener(onPhraseClickListener);
		((PanelFragment) fragment).setHelper(this);
		open(fragment);
	}

	/** 表示履歴パネルを表示する */
	@UiThread
	public void openHistoryPanel() {
		final HistoryPanelFragment fragment = HistoryPanelFragment.newInstance(this.historyUUID);
		((PanelFragment) fragment).setHelper(this);
		open(fragment);
	}

	/** 連続音声認識履歴パネルを表示する */
	@UiThread
	public void openHistoryContinuousPanel() {
		HistoryContinuousPanelFragment fragment = HistoryContinuousPanelFragment.newInstance(this.historyUUID, HistoryContinuousPanelFragment.PanelMode.CONTINUOUS);
		((PanelFragment) fragment).setHelper(this);
		open(fragment);
	}


	/** リモート会話を表示する */
	@UiThread
	public void openHistoryRemotePanel() {
		HistoryContinuousPanelFragment fragment = HistoryContinuousPanelFragment.newInstance(this.historyUUID, HistoryContinuousPanelFragment.PanelMode.REMOTE);
		((PanelFragment) fragment).setHelper(this);
		open(fragment);
	}


	private void open(Fragment fragment) {
		// Opening is ignored while a panel is opening or open, so repeated taps cannot stack
		// transactions. Close the current panel first to switch panels.
		if (this.state != State.CLOSE) {
			return;
		}
		// OPENING lasts until the slide-in animation ends, and isOpenPanel reports false
		// meanwhile.
		this.state = State.OPENING;
		this.activity.getSupportFragmentManager().beginTransaction()
			.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
			.replace(R.id.panel, fragment)
			.commit();
	}

	void onClickCurtain() {
		this.closePanel();
	}


	@SuppressWarnings("unused")
	@Subscribe
	public void onPanelAnimationEvent(OnPanelAnimationEvent event) {
		if (event.getAnimState() == OnPanelAnimationEvent.ANIM_END) {
			// Only an OPENING state advances. The end of the slide-out animation also posts
			// ANIM_END, but closePanel has already set CLOSE by then, so that event is ignored.
			if (this.state == State.OPENING) {
				this.curtain.setVisibility(View.VISIBLE);
				this.state = State.OPEN;
			}
		}
	}

	/** パネルを閉じる */
	public void closePanel() {
		// The state is reset even when the slot is empty, but the curtain is hidden only if a
		// fragment was actually removed. If this runs during OPENING, the later animation-end
		// event finds CLOSE and leaves the curtain hidden.
		this.state = State.CLOSE;
		final FragmentManager manager = this.activity.getSupportFragmentManager();
		final Fragment current = manager.findFragmentById(R.id.panel);
		if (current != null) {
			manager.beginTransaction()
				.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
				.remove(current)
				.commit();
			this.curtain.setVisibility(View.GONE);
		}
	}

	/** パネルが開いているならtrue, 閉じているならfalseを返す */
	public boolean isOpenPanel() {
		return this.state == State.OPEN;
	}

	@Override
	public void close() {
		// After close, activity and curtain are null, so open, closePanel and getFragment must not
		// be called again.
		this.activity = null;
		final EventBus eventBus = EventBus.getDefault();
		if (eventBus.isRegistered(this))
			eventBus.unregister(this);
		this.curtain = null;
		this.binding = null;
	}

	public int getState() {
		return this.state;
	}

	public PanelFragment getFragment() {
		Fragment fragment = this.activity.getSupportFragmentManager().findFragmentById(R.id.panel);
		// Returns null for an empty slot or for a fragment that is not a PanelFragment.
		if (fragment instanceof PanelFragment)
			return (PanelFragment) fragment;
		else
			return null;
	}

	@UiThread
	public void refreshFixedPhrasePanel() {
		refreshFixedPhrasePanel(
			LanguageEnum.localeToLanguageEnum(Locale.getDefault()),
			FacingTranslationUtil.getToLanguage(this.context)
		);
	}

	/** 固定フレーズ表示中の場合、表示言語を更新する */
	@UiThread
	public void refreshFixedPhrasePanel(LanguageEnum fromLanguage, LanguageEnum toLanguage) {
		// Only an OPEN fixed-phrase panel is updated. Other panel types, or a panel that is still
		// sliding in, keep their languages.
		if (!this.isOpenPanel())
			return;
		PanelFragment fragment = this.getFragment();
		if (fragment instanceof FixedPhrasePanelFragment) {
			((FixedPhrasePanelFragment) fragment).changeLanguage(fromLanguage, toLanguage);
		}
	}
}
