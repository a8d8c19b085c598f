/*
 * Lets the user search canned text phrases and hands the chosen one back to the calling activity
 * through setResult. onCreate reads the intent extras to choose normal, remote or announce-timer
 * mode and the language pair. It also opens one Realm instance, which the phrase, favorite and
 * history DAOs share until onDestroy closes it. Each change to the search text queries the phrase
 * DAO, sorts the hits and refills the adapter, whose click callbacks pass positions into that same
 * list. Phrases with completion support open a SupportPhraseDialog, and supportPhraseTranslation
 * turns filled-in support input into result text and finishes the screen.
 */
package com.ixvano.android.voicetranslation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnCheckAssistAnswerEvent;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.SupportPhraseDialog;
import com.ixvano.android.voicetranslation.adapter.PhraseListAdapter;
import com.ixvano.android.voicetranslation.adapter.TextPhraseListAdapter;
import com.ixvano.android.voicetranslation.bean.SupportPhraseInputInfo;
import com.ixvano.android.voicetranslation.common.parser.SupportBlock;
import com.ixvano.android.voicetranslation.common.parser.SupportPhraseParser;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.DialogUtils;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivitySearchTextPhraseBinding;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 * Serves as its own query listener for the SearchView and as the click listener given to
 * TextPhraseListAdapter.
 */
public class SearchTextPhraseActivity extends AppCompatActivity
		implements SearchView.OnQueryTextListener, PhraseListAdapter.OnTextPhraseClickListener {

	/**
	 * When this extra is missing or empty, onCreate falls back to History.EMPTY_HISTORY_UUID.
	 */
	public static final String KEY_HISTORY_UUID = "KEY_HISTORY_UUID";
	/**
	 * onPhraseClicked returns the history UUID under this key, but only outside remote mode.
	 */
	public static final String RESULT_KEY_HISTROY_UUID = "RESULT_KEY_HISTROY_UUID";
	public static final String FROM_LANGUAGE = "FROM_LANGUAGE";
	public static final String TO_LANGUAGE = "TO_LANGUAGE";
	/**
	 * Extra naming the calling screen; only the two values below change behaviour, and any other
	 * value leaves normal mode.
	 */
	public static final String TRANSITION_SOURCE_ACTIVITY = "TRANSITION_SOURCE_ACTIVITY";
	public static final String REMOTE_TRANSLATION_ACTIVITY = "RemoteTranslationActivity";
	public static final String ANNOUNCE_TIMER_TRANSLATION_ACTIVITY = "AnnounceTimerTranslationActivity";

	/**
	 * Opened in onCreate and shared by the three DAOs; onDestroy closes and nulls it, so no DAO
	 * may be used after that.
	 */
	private Realm realm;
	private TextPhraseDAO textPhraseDAO;
	private FavoriteDAO favoriteDAO;
	private HistoryDAO historyDAO;
	/**
	 * Replaced with the sorted hits on every query; adapter click positions index into this list,
	 * so it must keep the same order as the adapter.
	 */
	private List<TextPhrase> textPhraseList = new ArrayList<>();
	private TextPhraseListAdapter adapter;
    private ActivitySearchTextPhraseBinding binding;
	private String historyUUID;
	/**
	 * Set only when the caller is the remote translation screen; in that case both languages come
	 * from the FROM_LANGUAGE and TO_LANGUAGE extras.
	 */
	private boolean isTransitionRemote = false;
	private boolean isAnnounceTimer = false;
	/**
	 * These stay null in normal mode, and the query, history and favorite code then derive the
	 * pair from the device language and the user's choice.
	 */
	private LanguageEnum fromLanguage = null;
	private LanguageEnum toLanguage = null;
	private SubscriptionCheck subscriptionCheck;
	private Activity activity = null;
	private SupportPhraseDialog supportPhraseDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivitySearchTextPhraseBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		binding.btnHeaderClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCloseButtonClicked();
			}
		});

		binding.searchClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSearchClick();
			}
		});

		// Phones are locked to portrait, while tablets keep the system orientation.
		if (!SCNCommonUtil.isTablet(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		realm = Realm.getDefaultInstance();
		textPhraseDAO = new TextPhraseDAO(realm);
		favoriteDAO = new FavoriteDAO(realm);
		historyDAO = new HistoryDAO(realm);

		Intent intent = getIntent();
		historyDAO.setContext(this);
		// Set to the default first, so the UUID is never null even when there is no intent or
		// extra.
		historyUUID = History.EMPTY_HISTORY_UUID;
		if (intent != null) {
			if (intent.hasExtra(KEY_HISTORY_UUID)) {
				historyUUID = intent.getStringExtra(KEY_HISTORY_UUID);
				if (TextUtils.isEmpty(historyUUID)) {
					historyUUID = History.EMPTY_HISTORY_UUID;
				}
			}
			if (intent.hasExtra(TRANSITION_SOURCE_ACTIVITY)) {
				String source = intent.getStringExtra(TRANSITION_SOURCE_ACTIVITY);

				if (REMOTE_TRANSLATION_ACTIVITY.equals(source)) {
					isTransitionRemote = true;
					fromLanguage = LanguageEnum.langToLanguageEnum(intent.getStringExtra(FROM_LANGUAGE));
					toLanguage = LanguageEnum.langToLanguageEnum(intent.getStringExtra(TO_LANGUAGE));
				} else if (ANNOUNCE_TIMER_TRANSLATION_ACTIVITY.equals(source)) {
					isAnnounceTimer = true;
					fromLanguage = LanguageEnum.LANG_JP;
					toLanguage = LanguageEnum.LANG_MULTI;
				}
			}
		}

		binding.search.setOnQueryTextListener(this);

		adapter = new TextPhraseListAdapter(this, textPhraseList, this);
		// Remote mode shows the caller's source language; every other mode uses the app-wide
		// language.
		LanguageEnum le = isTransitionRemote ? fromLanguage : LanguageEnum.getLanguage();
		adapter.setLanguage(le);

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);

		binding.listView.setLayoutManager(layoutManager);
		binding.listView.setAdapter(adapter);

		subscriptionCheck = new SubscriptionCheck(SearchTextPhraseActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The off-hook check is skipped in remote mode. Otherwise, when PhoneCallUtils reports
		// off-hook handling, onResume returns before analytics, subscription registration and the
		// language refresh.
		if (!isTransitionRemote) {
			// 遠隔会話中の端末用処理中判定は行わない
			if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
				return;
			}
		}

		InterpreterPhoneAnalytics analytics = InterpreterPhoneAnalytics.getInstance(getApplicationContext());
		analytics.trackActivity("定型文検索画面");
		// Registered here and unregistered in onPause, so subscriptionCheck receives events only
		// while this screen is in the foreground.
		EventBus.getDefault().register(subscriptionCheck);
		LanguageEnum le = isTransitionRemote ? fromLanguage : LanguageEnum.getLanguage();
		// Applied again on every resume, so a language changed elsewhere shows without recreating
		// the screen.
		adapter.setLanguage(le);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(subscriptionCheck);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes only an instance that is still open, so a repeated call does nothing.
		if (realm != null && !realm.isClosed()) {
			realm.close();
			realm = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys move the music stream up or down one step and show the system volume UI; for
		// example, volume up at level 5 sets level 6. Returning true keeps the default key
		// handling from also running.
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
			// AUDIO_SERVICEを取得
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			if (audioManager == null) {
				return super.onKeyDown(keyCode, event);
			}

			int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				currentVolume++;
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				currentVolume--;
			}
			// AudioManagerにボリューム操作を委譲
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI);
			return true;

		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

    public void onCloseButtonClicked() {
        finish();
    }

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit to the SearchView, because the search already runs on
		// every text change.
		return false;
	}

    @Override
	public boolean onQueryTextChange(String newText) {
		LanguageEnum from = null;
		LanguageEnum to = null;

		// When no pair is set, one is derived: a Japanese app language searches toward the target
		// chosen through FacingTranslationUtil, and any other app language searches toward
		// LANG_JP.
		if (isTransitionRemote) {
			from = fromLanguage;
			to = toLanguage;
		} else {
			from = fromLanguage;
			to = toLanguage;
			if (from == null || to == null) {
				from = LanguageEnum.getLanguage();
				if (FacingTranslationUtil.isJp(from.Locale())) {
					to = FacingTranslationUtil.getToLanguage(this);
				} else {
					to = LanguageEnum.LANG_JP;
				}
			}
		}

		// The query runs even for empty text, but the adapter is filled only for non-empty text,
		// so clearing the box also clears the list.
		Result<TextPhrase> resultTextPhrase = textPhraseDAO.findByPhraseIdAndPhraseType(getApplicationContext(), from, to, newText);
		if (resultTextPhrase.isEmpty()) {
			textPhraseList = Collections.emptyList();
		} else {
			textPhraseList = resultTextPhrase.getResults();
		}

		// Sort text phrase list by phrase type.
		Collections.sort(textPhraseList, new Comparator<TextPhrase>() {
			@Override
			public int compare(TextPhrase o1, TextPhrase o2) {
				// Sorts by a rank of phrase type: type 2 first, then 0, 3 and 1, and any other
				// type gets rank 9 and comes last. Collections.sort is stable, so equal types keep
				// the DAO's order; for example, types [1, 5, 2, 0] become [2, 0, 1, 5].
				return Integer.valueOf(value(o1.getPhraseType())).compareTo(value(o2.getPhraseType()));
			}

			private int value(int phraseType) {
				int ret = 9;
				switch (phraseType) {
					case 2:
						ret = 1;
						break;
					case 0:
						ret = 2;
						break;
					case 3:
						ret = 3;
						break;
					case 1:
						ret = 4;
						break;
				}

				return ret;
			}
		});

		// The adapter is refilled from the sorted list, so its positions match textPhraseList.
		adapter.clear();
		if (!TextUtils.isEmpty(newText)) {
			adapter.addAll(textPhraseList);
		}
		adapter.notifyDataSetChanged();

		return false;
	}

	@Override
	public void onPhraseClicked(int position) {
		// Stops with an OK dialog when storage is low, before any history or result is written.
		if (!StorageUtil.isFreeStorage(getApplicationContext())) {
			String message = getString(R.string.err_msg_insufficient_storage, "M0980-1");
			DialogUtils.showOkDialog(getSupportFragmentManager(), message);
			return;
		}

		int toLanguageIndex;
		TextPhrase textPhrase = textPhraseList.get(position);

		// A phrase with completion support opens the input dialog and leaves this screen open. Any
		// dialog already showing is dismissed first, so only one exists at a time.
		if (textPhrase.hasCompletionSupport()) {
			if (supportPhraseDialog != null && supportPhraseDialog.isShowing()) {
				supportPhraseDialog.dismiss();
			}
			Constants.PhrasePanelType type = Constants.PhrasePanelType.NORMAL;
			// Remote mode takes precedence over announce mode, and NORMAL is the fallback.
			if (isTransitionRemote) {
				type = Constants.PhrasePanelType.REMOTE;
			} else if (isAnnounceTimer) {
				type = Constants.PhrasePanelType.ANNOUNCE;
			}
			supportPhraseDialog = new SupportPhraseDialog(this, textPhrase, historyUUID, "定型文検索画面", type,fromLanguage, toLanguage);
			supportPhraseDialog.showAtLocation(binding.contentFrame, Gravity.CENTER, 0, 0);
		} else {
			History history = null;
			Intent intent = new Intent();
			// Remote mode returns only the source-language text under SEARCH_TEXT_PHRASE_RESULT;
			// the History it builds is neither stored nor returned.
			if (isTransitionRemote) {
				history = createHistory(textPhrase);
				intent.putExtra("SEARCH_TEXT_PHRASE_RESULT", history.getOriginalPhrase());
			} else {
				boolean isReTranslationResult = false;
				boolean isMultiTranslationResult = false;
				
				// When the device language is Japanese and the target is multi-language, no
				// History is built; the caller instead receives the whole phrase under
				// MULTI_TRANSLATION_PHRASE.
				if(FacingTranslationUtil.isJp() && getToLanguageIndex() == Constants.LANGUAGE_MULTI) {
					isMultiTranslationResult = true;
				} else {
					history = createHistory(textPhrase);
					// When the phrase has no text in the target language, nothing is stored and
					// the unsaved History is returned under RE_TRANSLATION_PHRASE. Otherwise the
					// History is inserted here.
					if (TextUtils.isEmpty(history.getTranslatedPhrase())) {
						isReTranslationResult = true;
					} else {
						historyDAO.insert(history);
					}
				}
				
				// Posted as a sticky event, so a subscriber that registers after this screen
				// finishes still receives it.
				if (textPhrase.hasAssistAnswerSupport()) {
					EventBus.getDefault().postSticky(new OnCheckAssistAnswerEvent(textPhrase));
				}

				InterpreterPhoneAnalytics analytics = InterpreterPhoneAnalytics.getInstance(getApplicationContext());
				analytics.trackEvent(
						"定型文",
						"定型文フレーズON-",
						textPhrase.getPhraseId(), textPhrase.getPhraseType());

				// The analytics title uses index 0 when the device language is Japanese, and
				// otherwise the user's target language index.
				if (FacingTranslationUtil.isJp()) {
					toLanguageIndex = 0;
				} else {
					toLanguageIndex = getToLanguageIndex();
				}
				InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent(
						"定型文",
						"定型文_検索",
						textPhrase.getPhraseId(),
						textPhrase.getPhraseType(),
						textPhrase.getParentId(),
						textPhrase.getSupportId(),
						textPhrase.getTitle(toLanguageIndex),
						false
				);
				intent.putExtra(RESULT_KEY_HISTROY_UUID, historyUUID);

				if (isReTranslationResult) {
					intent.putExtra("RE_TRANSLATION_PHRASE", Parcels.wrap(history));
				} else if (isMultiTranslationResult) {
					intent.putExtra("MULTI_TRANSLATION_PHRASE", Parcels.wrap(textPhrase));
				}
			}

			// Every path without a dialog ends here: it sets RESULT_OK with the built intent, then
			// finishes.
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onFavoriteButtonClicked(int position) {
		if (!StorageUtil.isFreeStorage(getApplicationContext())) {
			String message = getString(R.string.err_msg_insufficient_storage, "M0980-2");
			DialogUtils.showOkDialog(getSupportFragmentManager(), message);
			return;
		}

		// The flag is toggled first, and its new value picks the branch. Checked inserts or
		// updates a Favorite; unchecked deletes the stored Favorite found by phrase ID and type,
		// if one exists.
		TextPhrase textPhrase = textPhraseList.get(position);
		textPhrase.setFavoriteChecked(!textPhrase.isFavoriteChecked());
		if (textPhrase.isFavoriteChecked()) {
			Favorite favorite = createFavorite(textPhrase);
			favoriteDAO.insertOrUpdate(favorite);
			InterpreterPhoneAnalytics analytics = InterpreterPhoneAnalytics.getInstance(getApplicationContext());
			analytics.trackEvent("定型文", "定型文お気に入りON");
        }else{
            Favorite favorite = favoriteDAO.findByPhraseIdAndPhraseType(textPhrase.getPhraseId(), textPhrase.getPhraseType());
            if (favorite != null) {
                favoriteDAO.deleteById(favorite.getFavoriteId());
            }
        }
		// Redraws the whole list so the favorite mark follows the toggled flag.
		adapter.notifyDataSetChanged();
	}

    void onSearchClick() {
        // Expands the SearchView so that tapping the search area opens the text field.
        binding.search.setIconified(false);
    }

    private int getToLanguageIndex() {
		// Prefers the pair from the intent and otherwise falls back to the user's chosen target
		// language.
		LanguageEnum le = toLanguage != null ? toLanguage : FacingTranslationUtil.getToLanguage(this);
		return le.Index();
	}

	private History createHistory(TextPhrase textPhrase) {
		// Builds an unsaved History under the current history UUID; the caller decides whether to
		// insert it.
		History history = historyDAO.newInstance(historyUUID);
		// 発話言語が日本語の場合には、日本語へ番号を設定し、
		// それ以外の場合は、ユーザ選択言語の番号を設定
		int fromLanguageIndex;
		int toLanguageIndex;

		// Remote mode takes the intent's pair as it is. Otherwise index 0 fills one side and the
		// user's target language the other, and the device language sets the direction.
		if (isTransitionRemote) {
			fromLanguageIndex = fromLanguage.Index();
			toLanguageIndex = toLanguage.Index();
		} else if (FacingTranslationUtil.isJp()) {
			fromLanguageIndex = 0;
			toLanguageIndex = getToLanguageIndex();
		} else {
			fromLanguageIndex = getToLanguageIndex();
			toLanguageIndex = 0;
		}

		history.setMsgId(DateUtils.createTempId("1"));
		history.setFromLanguageId(fromLanguageIndex);
		history.setToLanguageId(toLanguageIndex);
		// Both the original and the re-translated text hold the source-language title, while the
		// translated text holds the target title; onPhraseClicked checks that target title for
		// emptiness.
		history.setOriginalPhrase(textPhrase.getTitle(fromLanguageIndex));
		history.setTranslatedPhrase(textPhrase.getTitle(toLanguageIndex));
		history.setReTranslatedPhrase(textPhrase.getTitle(fromLanguageIndex));
		history.setRegDate(new Date());
		history.setCardType(Constants.CARD_TYPE_FACING_USE_OWNER_CARD);
		history.setUndoFlg(0);
		return history;
	}

	private Favorite createFavorite(TextPhrase textPhrase) {
		Favorite favorite = favoriteDAO.newInstance();
		int fromLanguageIndex;
		int toLanguageIndex;
		
		// Applies the same device-language rule as the non-remote branches of createHistory; this
		// method has no remote case.
		if (FacingTranslationUtil.isJp()) {
			fromLanguageIndex = 0;
			toLanguageIndex = getToLanguageIndex();
		} else {
			fromLanguageIndex = getToLanguageIndex();
			toLanguageIndex = 0;
		}
		favorite.setFromLanguageId(fromLanguageIndex);
		favorite.setToLanguageId(toLanguageIndex);
		favorite.setOriginalPhrase(textPhrase.getTitle(fromLanguageIndex));
		favorite.setTranslatedPhrase(textPhrase.getTitle(toLanguageIndex));
		favorite.setReTranslatedPhrase(textPhrase.getTitle(fromLanguageIndex));
		favorite.setCardType(Constants.CARD_TYPE_FACING_USE_OWNER_CARD);
		// Stores the parent ID as the sub-category, together with the phrase ID and the linked
		// TextPhrase.
		favorite.setSubCategoryId(textPhrase.getParentId());
		favorite.setPhraseId(textPhrase.getPhraseId());
		favorite.setTextPhrase(textPhrase);
		return favorite;
	}

	/**
	 * 連携文章変換後の処理
	 *
	 * @param inputInfo SupportPhraseInputInfo 連携文章パラメータ
	 */
	public void supportPhraseTranslation(SupportPhraseInputInfo inputInfo) {
		// Loads the phrase by its ID and type when the input carries none, so callers may pass
		// only the IDs.
		if (inputInfo.getPhrase() == null) {
			inputInfo.setPhrase(textPhraseDAO.findByPhraseIdAndPhraseType(
					inputInfo.getPhraseId(), inputInfo.getPhraseType()));
		}
		SupportPhraseParser parser = new SupportPhraseParser(this);
		// Picks the support block for the source language and fills its tokens with the user's
		// values. The text goes back under the same SEARCH_TEXT_PHRASE_RESULT key that the remote
		// path uses.
		SupportBlock supportTypeView = parser.getSupportTypeView(inputInfo.getPhrase(), inputInfo.getFromLanguageEnum());
		String viewText = parser.replaceToken(supportTypeView, inputInfo.getFromValues());
		Intent data = new Intent();
		data.putExtra("SEARCH_TEXT_PHRASE_RESULT", viewText);
		setResult(Activity.RESULT_OK, data);
		finish();
	}
}
