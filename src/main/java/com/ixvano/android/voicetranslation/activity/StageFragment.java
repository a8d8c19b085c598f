/*
 * Hosts the stage list, whose adapter and behaviour come from the activity's shared
 * StageController, and keeps that controller fed with state broadcasts, saved language and font
 * settings, and listener objects. Database failures reported by the phrase-book and stage
 * listeners follow one path: a getErrorCodeBy method maps the result to a string resource id,
 * judgeShowDialog picks error or warning and checks two guard flags, showDialogById asks the
 * activity for the dialog, and createDialog builds it using the same grouping of ids. Accepting an
 * error dialog ends the activity, while closing a warning dialog lets later warnings show again. A
 * Realm instance lives from onCreate to onDestroy.
 */
package com.ixvano.android.voicetranslation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.widget.SizeChangeListView;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.EventListener;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.storage.FavoritesController;
import com.ixvano.android.voicetranslation.storage.OmotenashiController;
import com.ixvano.android.voicetranslation.storage.PhraseBookController;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import io.realm.Realm;

import java.util.Collections;

public class StageFragment extends Fragment implements ActivityEventDelegator {
	private static final String TAG = StageFragment.class.getSimpleName();

	/**
	 * Taken from the activity in onCreateView, so the fragment and activity share one controller;
	 * it stays null until then, and both broadcast receivers call it.
	 */
	StageController mStageController;
	/**
	 * Last known states, held so that a broadcast carrying only some extras can still pass all
	 * three to the controller; mCurrentAudioState is written only by mStateChangeReceiver.
	 */
	InterpreterPhoneMainActivity.State mCurrentState = InterpreterPhoneMainActivity.State.INITIALIZING;
	InterpreterPhoneMainActivity.LockState mCurrentLockState = InterpreterPhoneMainActivity.LockState.UNLOCKED;
	InterpreterPhoneMainActivity.AudioState mCurrentAudioState = InterpreterPhoneMainActivity.AudioState.PREPRARING;
	SizeChangeListView mListView;

	/**
	 * Opened in onCreate and closed in onDestroy; favoriteDAO wraps this instance, so it is only
	 * usable in between and, as with any Realm instance, on the thread that opened it.
	 */
	private Realm realm;
	private FavoriteDAO favoriteDAO;

	/**
	 * Error guard: set on the first error dialog and never cleared here, because that dialog's
	 * only button ends the activity; while set it blocks further error and warning dialogs.
	 */
	private boolean mGuardErrorDialog = false;
	/**
	 * Warning guard: set when a warning dialog is shown and cleared by WarningDialogListener on OK
	 * or cancel, so only one warning is on screen at a time.
	 */
	private boolean mGuardWarnDialog = false;

	/**
	 * Each extra is optional; a missing one keeps the stored value, for example a broadcast with
	 * only EXTRA_LOCK_STATE changes the lock state and resends the previous main and audio states.
	 */
	private final BroadcastReceiver mStateChangeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action != null && action.equals(InterpreterPhoneMainActivity.ACTION_STATE_CHANGE)) {
				String changedState = intent.getStringExtra(InterpreterPhoneMainActivity.EXTRA_CHANGED_STATE);
				String lockState = intent.getStringExtra(InterpreterPhoneMainActivity.EXTRA_LOCK_STATE);
				String audioState = intent.getStringExtra(InterpreterPhoneMainActivity.EXTRA_AUDIO_STATE);
				if (changedState != null) {
					// Enum.valueOf throws IllegalArgumentException for a name that matches no
					// constant, so senders must use the exact constant names.
					mCurrentState = InterpreterPhoneMainActivity.State.valueOf(changedState);
				}
				if (lockState != null) {
					mCurrentLockState = InterpreterPhoneMainActivity.LockState.valueOf(lockState);
				}
				if (audioState != null) {
					mCurrentAudioState = InterpreterPhoneMainActivity.AudioState.valueOf(audioState);
				}
				mStageController.updateState(mCurrentState, mCurrentLockState, mCurrentAudioState);
			}
		}
	};

	/**
	 * Unlike the receiver above, this one requires EXTRA_AUDIO_STATE, since Enum.valueOf throws on
	 * a null name, and it hands the new audio state to settingState without storing it.
	 */
	private final BroadcastReceiver mAudioStateChangeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			InterpreterPhoneMainActivity.AudioState state = InterpreterPhoneMainActivity.AudioState.valueOf(
					intent.getStringExtra(InterpreterPhoneMainActivity.EXTRA_AUDIO_STATE));
			mStageController.settingState(mCurrentState, mCurrentLockState, state);
			intent.getAction();
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Receivers are registered here and unregistered in onDestroy on the same
		// UiBroadcastManager, so the registrations last as long as the fragment instance and not
		// just as long as its view.
		this.realm = Realm.getDefaultInstance();
		this.favoriteDAO = new FavoriteDAO(this.realm);

		UiBroadcastManager manager = UiBroadcastManager.getInstance(this.getActivity());

		manager.registerReceiver(mStateChangeReceiver,
				new IntentFilter(InterpreterPhoneMainActivity.ACTION_STATE_CHANGE));

		manager.registerReceiver(mAudioStateChangeReceiver,
				new IntentFilter(InterpreterPhoneMainActivity.ACTION_AUDIO_STATE_CHANGE));

	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		InterpreterPhoneMainActivity activity = (InterpreterPhoneMainActivity) getActivity();

		// The footer must be added before setAdapter, because ListView on older platform versions
		// rejects addFooterView once an adapter is set; passing false makes the footer
		// unselectable.
		View view = inflater.inflate(R.layout.parts_stage, null);
		this.mListView = (SizeChangeListView) view.findViewById(R.id.parts_stage_listview);
		View footerView = inflater.inflate(R.layout.parts_stage_listview_footer, null);

		mListView.addFooterView(footerView, null, false);

		// Assumes the host is InterpreterPhoneMainActivity; any other activity fails the cast
		// above.
		mStageController = activity.getStageController();
		mListView.setAdapter(mStageController.getStageAdapter(mListView));
		mListView.setSizeChangeListener(new SizeChangeListView.onSizeChangeListener() {

			@Override
			public void onSizeChanged() {
				// Every time the list changes size, the controller scrolls to the last row, and by
				// its name only when the list is at its default position.
				mStageController.scrollToLastIfDefaultPos();
			}
		});

		// Listeners and the UI controller are attached before language, font and histories are
		// set, so anything the controller reports from then on reaches this fragment.
		mStageController.setPhraseBookActionListener(new PhraseBookActionObserver());
		mStageController.setStageActionListener(new StageActionObserver());
		mStageController.setUiController(activity.getUiController());

		setSelectLanguage();
		setSelectFontSize();
		mStageController.showHistories();

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The font size preference is read again on every resume, so a change made while another
		// screen was in front is applied before the list is redrawn.
		setSelectFontSize();
		mStageController.notifyDataSetChanged();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}


	@Override
	public void onDestroy() {
		// The Realm is closed before super.onDestroy and nulled, so the isClosed check keeps a
		// second onDestroy from closing it twice.
		if (this.realm != null && !this.realm.isClosed()) {
			this.realm.close();
			this.realm = null;
		}

		super.onDestroy();

		mStageController.cleanupViewList();

		// getActivity is still set during onDestroy, because the fragment is detached only
		// afterwards, so the same manager instance used for registration is obtained here.
		UiBroadcastManager manager = UiBroadcastManager.getInstance(this.getActivity());
		manager.unregisterReceiver(mStateChangeReceiver);
		manager.unregisterReceiver(mAudioStateChangeReceiver);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	private void setSelectLanguage() {
		int selectedLang = -1;
		InterpreterPhoneMainActivity activity = (InterpreterPhoneMainActivity) getActivity();
		// The mode chooses which saved language preference applies; any other mode leaves
		// selectedLang at -1.
		switch (activity.getCurrentMode()) {
		case FACING_USE:
			selectedLang = SharedPreferencesUtils.getFacingSelectLanguage(getActivity());
			break;
		case REMOTE_USE:
			selectedLang = SharedPreferencesUtils.getRemoteSelectLanguage(getActivity());
			break;
		case IMAGE_USE:
			selectedLang = SharedPreferencesUtils.getImageSelectLanguage(getActivity());
			break;
		default:
			break;
		}

		if (null != mStageController) {
			// Two languages are packed into one int, one in the low byte and one in the next byte:
			// 0x0102 gives 2 and 1, and the default -1 gives 255 and 255 because the shift keeps
			// the sign bits.
			mStageController.setStageLanguage(selectedLang & 0x00ff, (selectedLang >> 8) & 0x00ff);
		}
	}

	private void setSelectFontSize() {
		if (null != mStageController) {
			mStageController.setFontSize(SharedPreferencesUtils.getFontSize(getActivity().getApplicationContext()));
		}
	}

	/**
	 * observe user operations of
	 * phrase book.
	 *
	 */
	class PhraseBookActionObserver implements PhraseBookController.PhraseBookActionListener {

		@Override
		public void onCreated(PhraseBookController.PhraseBookResultType result) {
			if (result == PhraseBookController.PhraseBookResultType.SUCCESS) {
				return;
			}

			int code = getErrorCodeByOnCreateResult(result);
			judgeShowDialog(code);
		}

		@Override
		public void onUpgraded(int oldVersion, int newVersion, PhraseBookController.PhraseBookResultType result) {
			// An upgrade failure uses the same mapping as onCreated, so it yields an err_2xxx id
			// and therefore a blocking error dialog.
			if (result != PhraseBookController.PhraseBookResultType.SUCCESS) {
				int code = getErrorCodeByOnCreateResult(result);
				judgeShowDialog(code);
				return;
			}

			// clear all PhraseBookKey in Favorite
			DBResultType updateRet = StageFragment.this.favoriteDAO.updateClearAllPhraseRelation(oldVersion, newVersion);
			// A failure here is reported but does not stop the history clear below; if this shows
			// err_5001 as an error dialog, a later history warning is suppressed by the error
			// guard.
			if (updateRet != DBResultType.SUCCESS) {
				int code = getErrorCodeByOnHistoryUpdateResult(updateRet);
				judgeShowDialog(code);
			}

			HistoryDAO historyDAO = new HistoryDAO();
			// The clear runs asynchronously, so its failure dialog may appear after onUpgraded has
			// returned; success needs no action.
			historyDAO.clearAllAsync(new EventListener() {
				@Override
				public void onSuccess(long timestamp, long rowCount) {}

				@Override
				public void onFailure(long timestamp, long errorCode, DBResultType result) {
					int code = getErrorCodeByOnHistoryUpdateResult(result);
					judgeShowDialog(code);
				}
			});
		}

	}

	/**
	 * observe user operations of
	 * history and favorites.
	 *
	 */
	private class StageActionObserver implements StageController.StageActionListener {

		@Override
		public void onCreateHistorySuccessful() {}

		/**
		 * Create and select failures only show a dialog, while the register, update, delete,
		 * favorite and Omotenashi failures below also refresh the adapter after requesting the
		 * dialog.
		 */
		@Override
		public void onCreateHistoryFailure(DBResultType result) {
			int code = getErrorCodeByOnHistoryCreateResult(result);
			judgeShowDialog(code);
		}

		@Override
		public void onSelectHistorySuccessful() {}

		@Override
		public void onSelectHistoryFailure(DBResultType result) {
			int code = getErrorCodeByOnHistorySelectResult(result);
			judgeShowDialog(code);
		}

		@Override
		public void onRegisterHistorySuccessful(long timestamp) {}

		@Override
		public void onRegisterHistoryFailure(DBResultType result) {
			int code = getErrorCodeByOnHistoryRegisterResult(result);
			judgeShowDialog(code);
			mStageController.notifyDataSetChanged();
		}

		@Override
		public void onRegisterImageHistoryFailure(DBResultType result) {
			int code = getErrorCodeByOnImageHistoryRegisterResult(result);
			judgeShowDialog(code);
			mStageController.notifyDataSetChanged();
		}

		@Override
		public void onUpdateHistorySuccessful(long timestamp) {}

		@Override
		public void onUpdateHistoryFailure(DBResultType result) {
			int code = getErrorCodeByOnHistoryUpdateResult(result);
			judgeShowDialog(code);
			mStageController.notifyDataSetChanged();
		}

		@Override
		public void onDeleteHistorySuccessful(long timestamp) {
			// not execute
		}

		@Override
		public void onDeleteHistoryFailure(DBResultType result) {
			int code = getErrorCodeByOnHistoryDeleteResult(result);
			judgeShowDialog(code);
			mStageController.notifyDataSetChanged();
		}

		@Override
		public void onCreateFavoriteFailure(FavoritesController.FavoritesResultType result) {
			int code = getErrorCodeByOnFavoritesCreateResult(result);
			judgeShowDialog(code);
		}

		@Override
		public void onCreateFavoriteSuccessful() {
			// not execute
		}

		@Override
		public void onCreateImageRecognitionSuccessful() {
			// not execute
		}

		@Override
		public void onCreateImageRecognitionFailure(DBResultType result) {
			int code = getErrorCodeByOnImageRecognitionCreateResult(result);
			judgeShowDialog(code);
		}

		@Override
		public void onRegisterFavoriteFailure(DBResultType result) {
			int code = getErrorCodeByOnFavoritesRegisterResult(result);
			judgeShowDialog(code);
			mStageController.notifyDataSetChanged();
		}

		@Override
		public void onUnregisterFavoriteFailure(DBResultType result) {
			int code = getErrorCodeByOnFavoritesUnregisterResult(result);
			judgeShowDialog(code);
			mStageController.notifyDataSetChanged();
		}

		@Override
		public void onUnregisterFavoriteSuccessful(long timestamp) {
			// unregister
			InterpreterPhoneMainActivity activity =
					(InterpreterPhoneMainActivity) getActivity();
			// getActivity is null once the fragment is detached, so a success reported late is
			// dropped instead of crashing; the single timestamp is wrapped into a one-element list
			// for the activity's list-taking method.
			if (activity != null) {
				activity.notifyFavoritesUnregistered(
						Collections.singletonList(timestamp));
			}
		}

		@Override
		public void onRegisterFavoriteSuccessful(long timestamp, long translatedTimestamp) {
			// register
			InterpreterPhoneMainActivity activity =
					(InterpreterPhoneMainActivity) getActivity();
			if (activity != null) {
				activity.notifyFavoritesRegistered(timestamp, translatedTimestamp);
			}
		}

		@Override
		public void onCreateOmotenashiFailure(OmotenashiController.OmotenashiResultType result) {

			int code = getErrorCodeByOnCreateOmotenashiResult(result);
			judgeShowDialog(code);
			mStageController.notifyDataSetChanged();
		}

		@Override
		public void onCreateOmotenashiSuccessful() {
			// not execute
		}
	}

	/**
	 * Maps a phrase-book result to an err_2xxx id; every id it can return is in the error group of
	 * judgeShowDialog, and any value not listed, including SUCCESS, falls back to err_2005.
	 */
	private int getErrorCodeByOnCreateResult(PhraseBookController.PhraseBookResultType result) {
		int code;

		switch(result) {
		case ERROR_DB_CREATE:
			code = R.string.err_2001;
			break;
		case ERROR_MEMORY_FULL:
			code = R.string.err_2002;
			break;
		case ERROR_DISK_FULL:
			code = R.string.err_2003;
			break;
		case ERROR_DB_CORRUPTED:
			code = R.string.err_2004;
			break;
		case ERROR_OTHER:
			code = R.string.err_2005;
			break;
		default:
			code = R.string.err_2005;
			break;
		}

		return code;
	}
	/**
	 * Overload for FavoritesResultType, chosen by the argument's static type; the DBResultType
	 * overload further down maps to err_5xxx ids instead of these err_3xxx ones.
	 */
	private int getErrorCodeByOnHistoryUpdateResult(FavoritesController.FavoritesResultType result) {
		int code;

		switch(result) {
		case ERROR_DB_CORRUPTED:
			code = R.string.err_3009;
			break;
		case ERROR_DISK_FULL:
			code = R.string.err_3006;
			break;
		case ERROR_DB_SIZE_FULL:
			code = R.string.err_3013;
			break;
		case ERROR_MEMORY_FULL:
			code = R.string.err_3003;
			break;
		case ERROR_COUNTS_MAX:
			code = R.string.err_3012;
			break;
		case ERROR_OTHER:
			code = R.string.err_3001;
			break;
		default:
			code = R.string.err_3001;
			break;
		}

		return code;
	}

	/**
	 * Matches on ordinal, so reordering FavoritesResultType constants silently changes which
	 * message is shown; ordinal 7 gives err_3005, and any unlisted position gives err_3010, the
	 * same as position 3.
	 */
	int getErrorCodeByOnFavoritesCreateResult(FavoritesController.FavoritesResultType result) {
		int code;

		// matched by the position of the result in FavoritesResultType
		switch(result.ordinal()) {
		case 7:
			code = R.string.err_3005;
			break;
		case 3:
			code = R.string.err_3010;
			break;
		case 6:
			code = R.string.err_3008;
			break;
		case 2:
			code = R.string.err_3009;
			break;
		default:
			code = R.string.err_3010;
			break;
		}

		return code;
	}

	/**
	 * All four outcomes are in the error group, so an image recognition create failure always ends
	 * in the exit dialog.
	 */
	int getErrorCodeByOnImageRecognitionCreateResult(DBResultType result) {
		int code;

		switch(result) {
		case ERROR_DB_CORRUPTED:
			code = R.string.err_8001;
			break;
		case ERROR_DISK_FULL:
			code = R.string.err_8002;
			break;
		case ERROR_MEMORY_FULL:
			code = R.string.err_8003;
			break;
		case ERROR_OTHER:
			code = R.string.err_8004;
			break;
		default:
			code = R.string.err_8004;
			break;
		}

		return code;
	}

	/**
	 * Every id returned here is in the error group of judgeShowDialog, so a history create failure
	 * is never treated as a warning.
	 */
	private int getErrorCodeByOnHistoryCreateResult(DBResultType result) {
		int code;

		switch(result) {
		case ERROR_DB_CORRUPTED:
			code = R.string.err_5001;
			break;
		case ERROR_DISK_FULL:
			code = R.string.err_5009;
			break;
		case ERROR_MEMORY_FULL:
			code = R.string.err_5006;
			break;
		case ERROR_OTHER:
			code = R.string.err_5010;
			break;
		default:
			code = R.string.err_5010;
			break;
		}

		return code;
	}

	/**
	 * Also matches on DBResultType ordinal, so the enum order must stay fixed; position 2 gives
	 * err_5001, position 7 gives err_5006, and everything else gives err_5011.
	 */
	private int getErrorCodeByOnHistorySelectResult(DBResultType result) {
		int code;

		// matched by the position of the result in DBResultType
		switch(result.ordinal()) {
		case 2:
			code = R.string.err_5001;
			break;
		case 7:
			code = R.string.err_5006;
			break;
		case 3:
			code = R.string.err_5011;
			break;
		default:
			code = R.string.err_5011;
			break;
		}

		return code;
	}

	/**
	 * err_3009 is an error id and the rest are warning ids, so a corrupted database blocks the app
	 * while disk, memory, size and count limits only warn.
	 */
	private int getErrorCodeByOnFavoritesRegisterResult(DBResultType result) {
		int code;

		switch(result) {
		case ERROR_DB_CORRUPTED:
			code = R.string.err_3009;
			break;
		case ERROR_DISK_FULL:
			code = R.string.err_3006;
			break;
		case ERROR_MEMORY_FULL:
			code = R.string.err_3003;
			break;
		case ERROR_DB_SIZE_FULL:
			code = R.string.err_3013;
			break;
		case ERROR_COUNTS_MAX:
			code = R.string.err_3012;
			break;
		case ERROR_OTHER:
			code = R.string.err_3001;
			break;
		default:
			code = R.string.err_3001;
			break;
		}

		return code;
	}

	/**
	 * Apart from err_3009 for corruption, every result maps to a warning id.
	 */
	private int getErrorCodeByOnFavoritesUnregisterResult(DBResultType result) {
		int code;

		switch(result) {
		case ERROR_DB_CORRUPTED:
			code = R.string.err_3009;
			break;
		case ERROR_DISK_FULL:
			code = R.string.err_3007;
			break;
		case ERROR_MEMORY_FULL:
			code = R.string.err_3004;
			break;
		case ERROR_OTHER:
			code = R.string.err_3002;
			break;
		default:
			code = R.string.err_3002;
			break;
		}

		return code;
	}

	/**
	 * Shares its table with the image-history and DBResultType history-update mappings below: only
	 * corruption (err_5001) is an error, and the others produce warnings.
	 */
	private int getErrorCodeByOnHistoryRegisterResult(DBResultType result) {
		int code;

		switch(result) {
		case ERROR_DB_CORRUPTED:
			code = R.string.err_5001;
			break;
		case ERROR_DISK_FULL:
			code = R.string.err_5007;
			break;
		case ERROR_MEMORY_FULL:
			code = R.string.err_5004;
			break;
		case ERROR_OTHER:
			code = R.string.err_5002;
			break;
		case ERROR_DB_SIZE_FULL:
			code = R.string.err_5013;
			break;
		default:
			code = R.string.err_5002;
			break;
		}

		return code;
	}

	private int getErrorCodeByOnImageHistoryRegisterResult(DBResultType result) {
		int code;

		switch(result) {
		case ERROR_DB_CORRUPTED:
			code = R.string.err_5001;
			break;
		case ERROR_DISK_FULL:
			code = R.string.err_5007;
			break;
		case ERROR_MEMORY_FULL:
			code = R.string.err_5004;
			break;
		case ERROR_OTHER:
			code = R.string.err_5002;
			break;
		case ERROR_DB_SIZE_FULL:
			code = R.string.err_5013;
			break;
		default:
			code = R.string.err_5002;
			break;
		}

		return code;
	}

	private int getErrorCodeByOnHistoryUpdateResult(DBResultType result) {
		int code;

		switch (result) {
		case ERROR_DB_CORRUPTED:
			code = R.string.err_5001;
			break;
		case ERROR_DISK_FULL:
			code = R.string.err_5007;
			break;
		case ERROR_MEMORY_FULL:
			code = R.string.err_5004;
			break;
		case ERROR_OTHER:
			code = R.string.err_5002;
			break;
		case ERROR_DB_SIZE_FULL:
			code = R.string.err_5013;
			break;
		default:
			code = R.string.err_5002;
			break;
		}

		return code;
	}

	/**
	 * Delete failures use their own ids (err_5003, err_5005, err_5008) for the non-corruption
	 * cases, all in the warning group.
	 */
	private int getErrorCodeByOnHistoryDeleteResult(DBResultType result) {
		int code;

		switch (result) {
		case ERROR_DB_CORRUPTED:
			code = R.string.err_5001;
			break;
		case ERROR_DISK_FULL:
			code = R.string.err_5008;
			break;
		case ERROR_MEMORY_FULL:
			code = R.string.err_5005;
			break;
		case ERROR_OTHER:
			code = R.string.err_5003;
			break;
		default:
			code = R.string.err_5003;
			break;
		}

		return code;
	}

	/**
	 * Every id returned here is in the error group, so any Omotenashi create failure leads to the
	 * exit dialog.
	 */
	private int getErrorCodeByOnCreateOmotenashiResult(OmotenashiController.OmotenashiResultType result) {
		int code;

		switch (result) {
		case ERROR_DB_CORRUPTED:
			code = R.string.err_6209;
			break;
		case ERROR_DISK_FULL:
			code = R.string.err_6208;
			break;
		case ERROR_MEMORY_FULL:
			code = R.string.err_6205;
			break;
		default:
			code = R.string.err_6210;
			break;
		}

		return code;
	}

	/**
	 * The string resource id doubles as the dialog id; removeDialog drops any cached dialog for
	 * that id, so showDialog builds a new one instead of reusing an earlier instance.
	 */
	void showDialogById(int id) {
		Activity activity = this.getActivity();
		Bundle bundle = new Bundle();
		// The bundle carries this class name under EXTRA_DIALOG_CREATOR along with the show
		// request.
		bundle.putString(InterpreterPhoneMainActivity.EXTRA_DIALOG_CREATOR, StageFragment.class.getName());

		activity.removeDialog(id);
		activity.showDialog(id, bundle);
	}

	@Override
	public Dialog createDialog(int id, Bundle bundle) {
		// The bundle is ignored; the dialog depends only on the id.
		return createDialog(id);
	}

	@Override
	public Dialog createDialog(int id) {

		// The two id groups here must match those in judgeShowDialog, or a dialog may be requested
		// that this method cannot build.
		switch (id) {
			case R.string.err_2001:		// DB create error
			case R.string.err_2002:		// memory full
			case R.string.err_2003:		// disk full
			case R.string.err_2004:		// db is corrupted
			case R.string.err_2005:		// other error

			case R.string.err_3005:		// displayed error
			case R.string.err_3008:		// over max count error
			case R.string.err_3009:		// db is corrupted
			case R.string.err_3010:		// other error

			case R.string.err_5001:		// db create error
			case R.string.err_5006:		// memory full
			case R.string.err_5009:		// disk full
			case R.string.err_5010:		// other error
			case R.string.err_5011:		// table access error
			case R.string.err_5012:
			case R.string.err_8001:		// DB create error
			case R.string.err_8002:		// No SD card or disk full
			case R.string.err_8003:		// memory full
			case R.string.err_8004:		// other error
			case R.string.err_6205:		// memory full
			case R.string.err_6208:		// disk full
			case R.string.err_6209:		// db is corrupted
			case R.string.err_6210:		// other error
				return createErrorDialog(id);

			case R.string.err_3012:		// num of registered favorites exceeds the maximum registration limit
			case R.string.err_3013:		// favorites DB size exceeds the maximum
			case R.string.err_3001:		// transient error
			case R.string.err_3002:		// transient error
			case R.string.err_3003:		// transient error
			case R.string.err_3004:		// transient error
			case R.string.err_3006:		// disk full
			case R.string.err_3007:		// disk full

			case R.string.err_5002:		// transient error
			case R.string.err_5003:		// db access error
			case R.string.err_5004:		// transient error
			case R.string.err_5005:		// db access error
			case R.string.err_5007:		// disk full
			case R.string.err_5008:		// db access error
			case R.string.err_5013:		// db size full
			case R.string.err_5014:		// over max acount
				return createWarningDialog(id);

			default:
				break;
		}

		// Ids outside both groups produce no dialog.
		return null;
	}

	/**
	 * Error ids are shown only while no error dialog is up, even if a warning is showing; warning
	 * ids also need no warning up. For example, err_5002 while an err_5001 dialog is up is
	 * dropped.
	 */
	void judgeShowDialog(int id) {
		switch (id) {
			case R.string.err_2001:		// DB create error
			case R.string.err_2002:		// memory full
			case R.string.err_2003:		// disk full
			case R.string.err_2004:		// db is corrupted
			case R.string.err_2005:		// other error

			case R.string.err_3005:		// displayed error
			case R.string.err_3008:		// over max count error
			case R.string.err_3009:		// db is corrupted
			case R.string.err_3010:		// other error

			case R.string.err_5001:		// db create error
			case R.string.err_5006:		// memory full
			case R.string.err_5009:		// disk full
			case R.string.err_5010:		// other error
			case R.string.err_5011:		// table access error
			case R.string.err_5012:
			case R.string.err_8001:		// DB create error
			case R.string.err_8002:		// No SD card or disk full
			case R.string.err_8003:		// memory full
			case R.string.err_8004:		// other error
			case R.string.err_6205:		// memory full
			case R.string.err_6208:		// disk full
			case R.string.err_6209:		// db is corrupted
			case R.string.err_6210:		// other error

				// error dialog
				if (!mGuardErrorDialog) {
					mGuardErrorDialog = true;
					showDialogById(id);
				}
				break;

			case R.string.err_3012:		// num of registered favorites exceeds the maximum registration limit
			case R.string.err_3013:		// favorites DB size exceeds the maximum
			case R.string.err_3001:		// transient error
			case R.string.err_3002:		// transient error
			case R.string.err_3003:		// transient error
			case R.string.err_3004:		// transient error
			case R.string.err_3006:		// disk full
			case R.string.err_3007:		// disk full

			case R.string.err_5002:		// transient error
			case R.string.err_5003:		// db access error
			case R.string.err_5004:		// transient error
			case R.string.err_5005:		// db access error
			case R.string.err_5007:		// disk full
			case R.string.err_5008:		// db access error
			case R.string.err_5013:		// db size full
			case R.string.err_5014:		// over max acount

				// warning dialog
				if (!mGuardErrorDialog && !mGuardWarnDialog) {
					mGuardWarnDialog = true;
					showDialogById(id);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * An error dialog with an alert icon, one OK button and no cancel, so ErrorDialogListener runs
	 * whenever it closes.
	 */
	private Dialog createErrorDialog(int id) {
		ScnDialogUtils utils = new ScnDialogUtils();
		ErrorDialogListener listener = new ErrorDialogListener();

		return utils.commonCreateDialog(this.getActivity()
				, android.R.drawable.ic_dialog_alert
				, 0				// title : none
				, id
				, R.string.dialog_button_ok
				, 0				// negative
				, false			// not cancel able
				, listener
				, null);
	}

	/**
	 * Cancelable, so it can be closed without the OK button.
	 */
	private Dialog createWarningDialog(int id) {
		ScnDialogUtils utils = new ScnDialogUtils();
		WarningDialogListener listener = new WarningDialogListener();

		Dialog dialog = utils.commonCreateDialog(this.getActivity()
				, 0				// none icon
				, -1			// none title
				, id
				, R.string.dialog_button_ok
				, 0				// negative
				, true			// cancel able
				, new WarningDialogListener()
				, null);

		// The cancel listener is needed as well as the click listener, because a cancelled dialog
		// would otherwise leave mGuardWarnDialog set and block every later warning.
		dialog.setOnCancelListener(listener);

		return dialog;
	}

	/**
	 * Returns an empty string when the id names no resource, instead of letting
	 * Resources.NotFoundException escape.
	 */
	private String getResourceEntryNameById(int id) {
		try {
			return this.getResources().getResourceEntryName(id);
		} catch (Resources.NotFoundException ex) {
			return "";
		}
	}

	/**
	 * Returning false leaves every key event to the activity's normal handling.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// nothing to do
		return false;
	}

	@Override
	public void onBackPressed() {
		// nothing to do
	}

	/**
	 * Both callbacks only clear the warning guard; the dialog closes itself.
	 */
	private class WarningDialogListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			mGuardWarnDialog = false;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			mGuardWarnDialog = false;
		}
	}

	class ErrorDialogListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Before finishing, broadcasts a fixed exit action through LocalBroadcastManager, so
			// receivers registered there for that action can shut down too.
			LocalBroadcastManager.getInstance(StageFragment.this.getActivity())
					.sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));

			StageFragment.this.getActivity().finish();
		}
	}

}
