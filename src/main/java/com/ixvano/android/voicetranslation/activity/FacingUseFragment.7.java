package com.ixvano.android.voicetranslation.activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.AudioState;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.LockState;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.State;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.DebugCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import java.util.Date;
import java.util.Locale;

/**
 * 対面利用Fragment
 */
public class FacingUseFragment extends Fragment implements ActivityEventDelegator {

	/**
	 * Only some of these values change the screen in updateConsole; CLOSING, LANGUAGE_CHANGED and
	 * RIGHTS_STATE_CHANGED fall to the default branch and leave the views as they are.
	 */
	private enum FacingUseState { // 「対面利用アプリケーション状態」
		INITIALIZING, // 初期化中
		IDLE, // 待受中
		PREPARING, // 開始準備中
		INPUTTING_VOICE, // 音声入力中
		INPUTTING_TEXT, // 文字入力中
		TRANSLATING, // 翻訳中
		CLOSING, // 終了中
		UNAVILABLE, // 対面利用不可連動状態
		LANGUAGE_CHANGED, // 言語変更時状態を想定
		RIGHTS_STATE_CHANGED, // 利用権状態変更時状態を想定
		CREATE_VIEW_SETTING, //画面初期表示状態
		DSR_CONNECTION_SUCCESS //接続完了状態
	}

	// 対面利用画面モード排他処理
	FacingUseState mCurrentFacingUseState; // 現在の処理状態
	FacingUseState mPreviousFacingUseState; // 前回の処理状態
	LockState mCurrentLockState; // 現在の排他状態
	/**
	 * Wall-clock milliseconds, set on every state change made through updateConsole(state, lock).
	 */
	long mChangeStateMills; // ステータス変更時間

	private InterpreterManagerBase mFacingManager;
	private InterpreterPhoneMainActivity mMainActivity;
	private Context mContext;
	
	private boolean mIsCanceledRecord;
	
	/**
	 * 音声入力選択状態
	 */
	private boolean mFirstLangUse;
	private boolean mSecondLangUse;

	/**
	 * true: the first-language speaker (translation_languages[0], left side) is the one inputting;
	 * false: the second speaker (right side).
	 */
	private boolean mEditOwner;

	private ViewHolder mHolder; // 対面利用用Holder

	private Boolean mInputtingFlag; // 入力途中判定用フラグ
	private Date mStartDate; // 処理開始時間
	private State mState;

	private Handler mHandler;

	private StageController mStageController;

	// 表示文言変更のため言語選択パラメータを保存
	private final int[] translation_languages;

	// 翻訳処理を中止して復元させるためにスタックしておくカード
	private CardStock mCardStock;

	private DialogCleaner mDialogCleaner;

	// インフォメーションバーのテキスト表示処理
	private final Runnable loadInfomationText;
	// インフォメーションバーのアイコン表示処理
	private final Runnable loadLayoutInfomationIcon;

	/*
	 * =====================メソッド定義===================
	 */

	/**
	 * 処理状態を表す状態変数を操作
	 *
	 */
	private void updateConsole(FacingUseState facingUseState) {
		mCurrentFacingUseState = facingUseState;
		mCurrentLockState = LockState.UNLOCKED;
		// The two-argument overload overwrites these fields again and reads the audio state from
		// the activity, so calling it alone would have the same effect on them.
		updateConsole(facingUseState, LockState.UNLOCKED);
	}

	private void updateConsole(FacingUseState facingUseState, LockState lockState) {
		mPreviousFacingUseState = mCurrentFacingUseState;
		mCurrentFacingUseState = facingUseState;
		mCurrentLockState = lockState;
		mChangeStateMills = System.currentTimeMillis();
		// The state fields are recorded before rendering, so a nested updateConsole call made
		// while rendering (from IDLE, PREPARING or DSR_CONNECTION_SUCCESS) records over them.
		updateConsole(facingUseState, lockState, mMainActivity.getCurrentAudioState());
	}

	/**
	 * 排他処理のためのロック状態を含めたUI更新ロジック
	 * 
	 * @param facingUseState -以下のステータスのいずれか INITIALIZING IDLE PREPARING
	 *               INPUTTING_VOICE INPUTTING_TEXT TRANSLATING UNAVILABLE
	 *               CREATE_VIEW_SETTING DSR_CONNECTION_SUCCESS
	 * @param lockState
	 * @param currentAudioType
	 */
	private void updateConsole(FacingUseState facingUseState, LockState lockState, AudioState currentAudioType) {
		// This overload only renders; it never records state, lock or time.
		// updateConsoleByAudioState relies on this to redraw the current state for a new audio
		// state.
		switch (facingUseState) {
			case INITIALIZING :
				updateConsoleToInitializing();
				break;
			case IDLE :
				updateParameterToIdle(lockState, currentAudioType);
				updateConsoleToIdle(lockState, currentAudioType);
				break;
			case PREPARING :
				updateParameterToPrepare(lockState, currentAudioType);
				updateConsoleToPrepare(lockState, currentAudioType);
				break;
			case INPUTTING_VOICE :
				updateConsoleToInputtingVoice();
				break;
			case INPUTTING_TEXT :
				updateConsoleToInputtingText();
				break;
			case TRANSLATING :
				updateConsoleToTranslating();
				break;
			case UNAVILABLE :
				updateConsoleToUnavailable();
				break;
			case CREATE_VIEW_SETTING :
				updateConsoleToCreateViewSetting();
				break;
			case DSR_CONNECTION_SUCCESS:
				updateConsoleToDsrConnectionSuccess();
				break;
			default :
				break;
		}
	}

	/**
	 * 画面表示(初期化中画面表示)
	 */
	private void updateConsoleToInitializing() {
		// layoutStart:開始タップエリア表示, layoutDecision:録音終了エリア非表示, layoutInput:文字入力画面非表示
		mHolder.layoutStart.setVisibility(View.VISIBLE);
		mHolder.layoutDecision.setVisibility(View.INVISIBLE);
		mHolder.layoutDecision.setEnabled(false);
		mHolder.layoutInput.setVisibility(View.GONE);
		mHolder.layoutThinking.setVisibility(View.GONE);
		mHolder.layoutMessage.setVisibility(View.VISIBLE);

		if (mMainActivity.isInputChange()) {
			mHolder.leftVoice.setEnabled(false);
			mHolder.rightVoice.setEnabled(false);
		} else {
			mHolder.leftVoice.setEnabled(true);
			mHolder.rightVoice.setEnabled(true);
		}

		mHandler = new Handler();
		// The information text appears 500 ms after this call and its icon 1000 ms after, so the
		// icon follows the text by half a second. new Handler() binds to the calling thread's
		// Looper, so this must run on a thread that has one.
		mHandler.postDelayed(loadInfomationText, 500);
		mHandler.postDelayed(loadLayoutInfomationIcon, 1000);
	}

	/**
	 * 初期化中処理のパラメータを更新
	 */
	private void updateParameterToInitializing() {
		LogUtils.d("FacingUseFragment", "updateParameterToInitializing", "START");
		int facingSelectLanguage = SharedPreferencesUtils.getFacingSelectLanguage(
				mMainActivity.getApplicationContext());
		// The saved value packs both languages: the low byte is the first language and the next
		// byte the second. For example, 0x0302 gives [0] = 2 and [1] = 3; bits above 16 are
		// ignored.
		translation_languages[0] = facingSelectLanguage & 0x000000ff;
		translation_languages[1] = (facingSelectLanguage >> 8) & 0x000000ff;
		setSelectLang(new ScnRequestParameters(getActivity().getApplicationContext()));
		mStartDate = new Date();
		LogUtils.d("FacingUseFragment", "updateParameterToInitializing", "END");
	}

	/**
	 * 待受中処理のパラメータを更新（ステート毎に処理を実装）
	 *
	 * @param lockState
	 * @param currentAudioState
	 */
	private void updateParameterToIdle(LockState lockState, AudioState currentAudioState) {

		/* 音声ボタン押下のチェックフラグ初期化 */
		if (lockState == LockState.UNLOCKED && currentAudioState == AudioState.IDLE) {
			// The voice selection and the record-cancel flag are cleared only when unlocked with
			// audio idle; in any other combination they keep their values.
			mFirstLangUse = false;
			mSecondLangUse = false;

			// "録音中にテキスト入力画面を開いたとき、録音をキャンセルする"ためのフラグ初期化
			mIsCanceledRecord = false;
		}

		return;
	}

	/**
	 * 待受中画面表示
	 *
	 * @param lockState
	 *            ロック状態
	 * @param currentAudioState
	 *            音声処理状態
	 */
	private void updateConsoleToIdle(LockState lockState, AudioState currentAudioState) {
		// The voice buttons are enabled only when the lock is free and audio is idle.
		boolean lockUnlocked = (lockState == LockState.UNLOCKED && currentAudioState == AudioState.IDLE) ? true : false;

		// 各画面コンポーネントの表示・非表示
		mHolder.layoutStart.setVisibility(View.VISIBLE);
		mHolder.layoutDecision.setVisibility(View.GONE);
		mHolder.layoutInput.setVisibility(View.GONE);
		mHolder.layoutThinking.setVisibility(View.GONE);
		mHolder.layoutMessage.setVisibility(View.VISIBLE);
		mHolder.infomationText.setVisibility(View.VISIBLE);
		mHolder.layoutInfomationIcon.setVisibility(View.GONE);
		mHolder.layoutStart.setEnabled(true);

		// 録音ボタンの有効/無効
		mHolder.leftVoice.setEnabled(lockUnlocked);
		mHolder.rightVoice.setEnabled(lockUnlocked);
		

		// テキスト入力ボタンの有効/無効
		mHolder.layoutTextDecision.setEnabled(true);

		// 録音通知バー表示
		mHolder.infomationText.setText("");
		// An unavailable main state takes priority: the unavailable screen is drawn over the idle
		// layout just set.
		if (mState == State.UNAVILABLE) {
			updateConsole(FacingUseState.UNAVILABLE);
		}
	}

	/*
	 * 開始準備中処理のパラメータを更新（ステート毎に処理を実装）
	 */
	private void updateParameterToPrepare(LockState lockState, AudioState currentAudioState) {

		/* 音声ボタン押下のチェックフラグ初期化 */
		if (lockState == LockState.UNLOCKED && currentAudioState == AudioState.IDLE) {
			// As in the idle case, the selection flags are cleared only when unlocked with audio
			// idle.
			mFirstLangUse = false;
			mSecondLangUse = false;
		}

		return;
	}

	/**
	 * 開始準備中画面表示
	 *
	 * @param lockState
	 *            ロック状態
	 * @param currentAudioState
	 *            音声処理状態
	 */
	private void updateConsoleToPrepare(LockState lockState, AudioState currentAudioState) {
		boolean lockUnlocked = (lockState == LockState.UNLOCKED && currentAudioState == AudioState.PREPRARING) ? true
				: false;

		// 各画面コンポーネントの表示・非表示
		mHolder.layoutStart.setVisibility(View.VISIBLE);
		mHolder.layoutDecision.setVisibility(View.GONE);
		mHolder.layoutInput.setVisibility(View.GONE);
		mHolder.layoutThinking.setVisibility(View.GONE);
		mHolder.layoutMessage.setVisibility(View.VISIBLE);
		mHolder.infomationText.setVisibility(View.GONE);
		mHolder.layoutInfomationIcon.setVisibility(View.GONE);
		mHolder.layoutStart.setEnabled(true);

		
		
		// 録音ボタンの有効/無効
		if (mMainActivity.isInputChange()) {
			mHolder.leftVoice.setEnabled(false);
			mHolder.rightVoice.setEnabled(false);
		} else {
			mHolder.leftVoice.setEnabled(true);
			mHolder.rightVoice.setEnabled(true);
		}
		
		// テキスト入力ボタンの有効/無効
		mHolder.layoutTextDecision.setEnabled(false);
		// 録音通知バー表示
		mHolder.infomationText.setText("");
		mHandler = new Handler();
		mHandler.postDelayed(loadInfomationText, 500);
		mHandler.postDelayed(loadLayoutInfomationIcon, 1000);
		if (mState == State.UNAVILABLE) {
			updateConsole(FacingUseState.UNAVILABLE);
		}
	}


	/**
	 * 音声入力中画面表示
	 */
	private void updateConsoleToInputtingVoice() {
		mHolder.layoutStart.setVisibility(View.GONE);
		mHolder.layoutDecision.setVisibility(View.VISIBLE);
		mHolder.layoutInput.setVisibility(View.GONE);
		mHolder.layoutThinking.setVisibility(View.GONE);
		mHolder.layoutMessage.setVisibility(View.VISIBLE);
		mHolder.infomationText.setVisibility(View.VISIBLE);
		mHolder.layoutInfomationIcon.setVisibility(View.GONE);

		mHolder.layoutDecision.setEnabled(true);

		// 音声入力中表示テキストの指定
		String[] recog = mContext.getResources().getStringArray(R.array.facing_use_please_speak);
		// Both prompts are shown, one in each side's language. Every string array read here must
		// have an entry for each select-language index.
		String recogleft = recog[LanguageEnum.getSelectLanguageIndex(this.translation_languages[0])];
		String recogright = recog[LanguageEnum.getSelectLanguageIndex(this.translation_languages[1])];
		mHolder.infomationText.setText(recogleft + "  " + recogright);

		// 音声入力中表示テキストの指定
		String[] recogl = mContext.getResources().getStringArray(R.array.speak_done);
		String[] recogli = mContext.getResources().getStringArray(R.array.speak_start);

		View viewAlign_l = (View)mHolder.layoutDecision.findViewById(
				R.id.parts_facinguse_manipulator_normal_bt_input_voice_src);
		View viewAlign_r = (View)mHolder.layoutDecision.findViewById(
				R.id.parts_facinguse_manipulator_normal_bt_input_voice_dst);

		
		TextView textColorLeft;
		TextView textColorRight;

		AnimationDrawable frameAnimation = null;

		// The else branch swaps the lookups so that textColorLeft is always the speaker's label
		// and textColorRight the other side's label, whichever physical side is speaking.
		if (mEditOwner) {

			textColorLeft = (TextView)viewAlign_l.findViewById(R.id.text_input_voice_l);
			textColorRight = (TextView)viewAlign_r.findViewById(R.id.text_input_voice_r);

			viewAlign_l.setEnabled(true);
			viewAlign_r.setEnabled(false);

			viewAlign_l.findViewById(R.id.icon_voice_recog_animation_l).setVisibility(View.VISIBLE);
			viewAlign_r.findViewById(R.id.icon_voice_recog_animation_r).setVisibility(View.INVISIBLE);

			/* アニメーション表示のドロワー */
			frameAnimation = (AnimationDrawable)viewAlign_l.findViewById(
				R.id.icon_voice_recog_animation_l).getBackground();
		} else {

			textColorRight = (TextView)viewAlign_l.findViewById(R.id.text_input_voice_l);
			textColorLeft = (TextView)viewAlign_r.findViewById(R.id.text_input_voice_r);

			viewAlign_l.setEnabled(false);
			viewAlign_r.setEnabled(true);

			viewAlign_l.findViewById(R.id.icon_voice_recog_animation_l).setVisibility(View.INVISIBLE);
			viewAlign_r.findViewById(R.id.icon_voice_recog_animation_r).setVisibility(View.VISIBLE);

			/* アニメーション表示のドロワー */
			frameAnimation = (AnimationDrawable)viewAlign_r.findViewById(
				R.id.icon_voice_recog_animation_r).getBackground();
		}

		int src;
		int dst;

		// 入力中の話者側を src とする
		if (mEditOwner) {
			src = translation_languages[0];
			dst = translation_languages[1];
		} else {
			src = translation_languages[1];
			dst = translation_languages[0];
		}
		// The string arrays are indexed by select-language index, while translation_languages
		// holds preferences indexes; hence the conversion here.
		int selectLanguageSrc = LanguageEnum.getSelectLanguageIndex(src);
		int selectLanguageDst = LanguageEnum.getSelectLanguageIndex(dst);

		// setTextLocale exists from API 17 on. Below that, the text uses the default locale.
		if (Build.VERSION.SDK_INT >= 17) {
			Locale src_locale = LanguageEnum.preferencesIndexToLocale(src);
			Locale dst_locale = LanguageEnum.preferencesIndexToLocale(dst);

			if (src_locale != null) {
				textColorLeft.setTextLocale(src_locale);
			}
			if (dst_locale != null) {
				textColorRight.setTextLocale(dst_locale);
			}
		}

		// The speaker's label gets the "done" wording in their language; the other side gets the
		// "start" wording in the other language.
		textColorLeft.setText(recogl[selectLanguageSrc]);
		textColorRight.setText(recogli[selectLanguageDst]);

		/* アイコンアニメーション開始 */
		frameAnimation.start();
	}

	/**
	 * テキスト入力中画面表示
	 */
	private void updateConsoleToInputtingText() {
		mHolder.layoutStart.setVisibility(View.GONE);
		mHolder.layoutDecision.setVisibility(View.GONE);
		mHolder.layoutInput.setVisibility(View.VISIBLE);
		mHolder.layoutThinking.setVisibility(View.GONE);
		mHolder.layoutMessage.setVisibility(View.GONE);
		mHolder.infomationText.setVisibility(View.VISIBLE);
		mHolder.layoutInfomationIcon.setVisibility(View.GONE);
		mHolder.reTranslationText.requestFocus();
		// Marks that text input is under way; the unavailable screen resets it to false.
		mInputtingFlag = true;

		String[] recogl = mContext.getResources().getStringArray(R.array.text_input_done_button);
		// The done button is labelled in the language of the side that is typing.
		int selectSrc = translation_languages[mEditOwner ? 0 : 1];
		int selectLanguageIndex = LanguageEnum.getSelectLanguageIndex(selectSrc);
		if (Build.VERSION.SDK_INT >= 17) {
			Locale locale = LanguageEnum.preferencesIndexToLocale(selectSrc);
			if (locale != null) {
				mHolder.layoutTextDecision.setTextLocale(locale);
				mHolder.layoutTextDecision.setTextLocale(locale);
			}
		}
		mHolder.layoutTextDecision.setText(recogl[selectLanguageIndex]);
	}

	/**
	 * 翻訳中画面表示
	 */
	private void updateConsoleToTranslating() {
		mHolder.layoutStart.setVisibility(View.VISIBLE);
		mHolder.layoutDecision.setVisibility(View.GONE);
		mHolder.layoutInput.setVisibility(View.GONE);
		mHolder.layoutThinking.setVisibility(View.GONE);
		mHolder.layoutMessage.setVisibility(View.VISIBLE);

		View viewAlign_l = (View)mHolder.layoutDecision.findViewById(
				R.id.parts_facinguse_manipulator_normal_bt_input_voice_src);
		View viewAlign_r = (View)mHolder.layoutDecision.findViewById(
				R.id.parts_facinguse_manipulator_normal_bt_input_voice_dst);

		viewAlign_l.setEnabled(false);
		viewAlign_r.setEnabled(false);

		ImageView micColor_l = (ImageView)viewAlign_l.findViewById(R.id.icon_voice_recog_animation_l);
		ImageView micColor_r = (ImageView)viewAlign_r.findViewById(R.id.icon_voice_recog_animation_r);

		micColor_l.setVisibility(View.INVISIBLE);
		micColor_r.setVisibility(View.INVISIBLE);

		mHolder.infomationText.setVisibility(View.GONE);
		mHolder.layoutInfomationIcon.setVisibility(View.GONE);

		/* 翻訳処理中ボタン無効化 */
		mHolder.leftVoice.setEnabled(false);
		mHolder.rightVoice.setEnabled(false);

		// getView() is non-null only while the fragment's view exists, so this must not run before
		// the view is created or after it is destroyed.
		RelativeLayout relativeLayout = (RelativeLayout)getView().findViewById(R.id.parts_infomation_bar);
		relativeLayout.setVisibility(View.VISIBLE);

		mHandler = new Handler();
		mHandler.postDelayed(loadInfomationText, 500);
		mHandler.postDelayed(loadLayoutInfomationIcon, 1000);

	}

	/**
	 * 操作不可画面表示
	 */
	private void updateConsoleToUnavailable() {
		mHolder.layoutStart.setVisibility(View.VISIBLE);
		mHolder.layoutDecision.setVisibility(View.GONE);
		mHolder.layoutInput.setVisibility(View.GONE);
		mHolder.layoutThinking.setVisibility(View.GONE);
		mHolder.layoutMessage.setVisibility(View.VISIBLE);
		// When coming from PREPARING, the preparing information stays visible so that the user
		// still sees it.
		if (mPreviousFacingUseState != FacingUseState.PREPARING) {
			// 開始準備中以外からの遷移の場合はインフォメーションを非表示にする
			mHolder.infomationText.setVisibility(View.GONE);
			mHolder.layoutInfomationIcon.setVisibility(View.GONE);
		}
		mHolder.layoutStart.setEnabled(true);

		mHolder.leftVoice.setEnabled(true);
		mHolder.rightVoice.setEnabled(true);

		mInputtingFlag = false;
	}

	private Card createDebugCard() {
		DebugCard card = new DebugCard();
		card.setDebugButton("【テスト用】30秒間　利用権を購入", new View.OnClickListener() {
			@Override
			public void onClick(View v) { /* 何もしない */ }
		});
		return card;
	}

	private void updateConsoleToCreateViewSetting() {
		mHolder.layoutStart.setVisibility(View.GONE);
		mHolder.layoutDecision.setVisibility(View.GONE);
		mHolder.layoutInput.setVisibility(View.GONE);
		mHolder.layoutThinking.setVisibility(View.GONE);
		mHolder.layoutMessage.setVisibility(View.GONE);
		mHolder.infomationText.setVisibility(View.GONE);
		mHolder.layoutInfomationIcon.setVisibility(View.GONE);
		mHolder.layoutTextDecision.setEnabled(false);
	}
	private void updateConsoleToDsrConnectionSuccess() {
		mHolder.layoutTextDecision.setEnabled(true);
		// A connection completed during text input must not replace the input screen, so idle is
		// entered only otherwise. The activity is notified after the local screen is updated.
		if (mState != State.INPUTTING_TEXT) {
			updateConsole(FacingUseState.IDLE);
			mMainActivity.notifyStateChanged(State.IDLE);
		}
	}
	private void updateConsoleByAudioState(AudioState audioState) {
		// Redraws the current state with a new audio state, leaving the recorded previous state
		// and time untouched.
		updateConsole(mCurrentFacingUseState, mCurrentLockState, audioState);
	}

	/**
	 * src and dst are select-language indexes: they index the string arrays directly, and they are
	 * turned back into preferences indexes only to find the locale.
	 */
	private void updateConsoleByLanguage(int src, int dst, boolean isInitialSetting) {
		String[] startButtonText;
		// When isInputChange() is true the buttons read speak_start; otherwise they read
		// input_text_start.
		if (((InterpreterPhoneMainActivity)getActivity()).isInputChange()) {
			startButtonText = mContext.getResources().getStringArray(R.array.speak_start);
		} else {
			startButtonText = mContext.getResources().getStringArray(R.array.input_text_start);
		}

		if (Build.VERSION.SDK_INT >= 17) {
			Locale src_locale = LanguageEnum.preferencesIndexToLocale(LanguageEnum.getPreferencesIndex(src));
			Locale dst_locale = LanguageEnum.preferencesIndexToLocale(LanguageEnum.getPreferencesIndex(dst));
			if (src_locale != null && mHolder.inputVoiceLeftText != null) {
				mHolder.inputVoiceLeftText.setTextLocale(src_locale);
			}
			if (dst_locale != null && mHolder.inputVoiceRightText != null) {
				mHolder.inputVoiceRightText.setTextLocale(dst_locale);
			}
		}

		mHolder.inputVoiceLeftText.setText(startButtonText[src]);
		mHolder.inputVoiceRightText.setText(startButtonText[dst]);

		// 初期設定時のみ準備中テキストを表示する
		if (isInitialSetting) {
			String[] preparingText = mContext.getResources().getStringArray(R.array.facing_use_preparing);
			mHolder.infomationText
					.setText(preparingText[src] + "  " + preparingText[dst]);
		}
	}

	/**
	 * 翻訳フローを終了する共通処理
	 */
	private void endProcess() {
		// エンドポイント開放
		if (null != mFacingManager) {
			// The manager may not exist yet, so disconnect only when one was created. The dialog
			// is dismissed in either case.
			mFacingManager.disconnect();
		}
		mDialogCleaner.dismissCurrentDialog();
	}

	// 翻訳中カードを削除する
	private void deleteTranslatingCardsOnStage() {
		mStageController.deleteCards(new StageController.CardCondition() {
			@Override public boolean isMatch(Card card) {
				if (card instanceof TranslateCard) {
					TranslateCard translateCard = (TranslateCard) card;
					return (translateCard.getTranslateType()
							== TranslateCard.Type.TRANSLATING);
				}
				return false;
			}
		});
	}

	// 翻訳中カードを削除し、ストックしていたカードを復元する
	private void restoreCardsOnStage() {
		// Translating cards are removed first, so that the restored card is appended after the
		// remaining cards.
		deleteTranslatingCardsOnStage();
		Card stockedCard = mCardStock.getStockCard();
		if (stockedCard != null) {
			mStageController.addCardAtLast(stockedCard);
			// The stock is cleared so that a later restore cannot add the same card twice.
			mCardStock.clearStockCard();
		}
	}

	/**
	 * 入力方法の変更時のアップデート処理
	 *
	 * @param inputMode
	 */

	public void onInputChanged(boolean inputMode) {
		ImageView isVoiceVisible_l = (ImageView)mHolder.leftVoice.findViewById(R.id.icon_input_voice_n_l);
		ImageView isTextVisible_l = (ImageView)mHolder.leftVoice.findViewById(R.id.icon_input_text_n_l);
		ImageView isVoiceVisible_r = (ImageView)mHolder.rightVoice.findViewById(R.id.icon_input_voice_n_r);
		ImageView isTextVisible_r = (ImageView)mHolder.rightVoice.findViewById(R.id.icon_input_text_n_r);

		// true shows the voice icons on both sides; false shows the text icons.
		if (inputMode) {
			isVoiceVisible_l.setVisibility(View.VISIBLE);
			isTextVisible_l.setVisibility(View.GONE);
			isVoiceVisible_r.setVisibility(View.VISIBLE);
			isTextVisible_r.setVisibility(View.GONE);

		} else {
			isVoiceVisible_l.setVisibility(View.GONE);
			isTextVisible_l.setVisibility(View.VISIBLE);
			isVoiceVisible_r.setVisibility(View.GONE);
			isTextVisible_r.setVisibility(View.VISIBLE);
		}

		// The stored preferences indexes are converted to select indexes, which
		// updateConsoleByLanguage expects.
		int idxSrc = LanguageEnum.getSelectLanguageIndex(translation_languages[0]);
		int idxDst = LanguageEnum.getSelectLanguageIndex(translation_languages[1]);
		updateConsoleByLanguage(idxSrc, idxDst, false);

		// The mode is persisted after the screen is refreshed.
		SharedPreferencesUtils.setInputMode(mContext.getApplicationContext(), inputMode);
	}

	/**
	 * Returns "" for any card that is not a TranslateCard.
	 */
	private String getTextOriginal(Card card) {
		if (card instanceof TranslateCard) {
			TranslateCard transCard = (TranslateCard)card;
			return transCard.getTextOriginal();
		}
		return "";
	}

	/**
	 * Returns "" for any card that is not a TranslateCard.
	 */
	private String getTextTranslated(Card card) {
		if (card instanceof TranslateCard) {
			TranslateCard transCard = (TranslateCard)card;
			return transCard.getTextTranslated();
		}
		return "";
	}
}
