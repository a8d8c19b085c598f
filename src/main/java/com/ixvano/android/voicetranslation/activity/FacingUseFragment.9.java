package com.ixvano.android.voicetranslation.activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextDialogBuilder;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioListener;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.billing.InAppBillingResult;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.EmojiFilter;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * 対面モードの画面のメインクラスです
 */
public class FacingUseFragment 
						extends Fragment
						implements ActivityEventDelegator
{

	/**
	 * ステート
	 */
	private enum FacingUseState {
		/** 初期化中 */
		INITIALIZING,              
		/** 待機中 */
		IDLE,
		/** 準備中 */
		PREPARING,
		/** 音声入力中 */
		INPUTTING_VOICE,  
		/** テキスト入力中 */  
		INPUTTING_TEXT,
		/** 翻訳中 */
		TRANSLATING,
		/** 終了処理中 */
		CLOSING,
		/** 使用不可 */
		UNAVILABLE,
		/** 言語変更 */
		LANGUAGE_CHANGED,
		/** ライツ変更 */
		RIGHTS_STATE_CHANGED,
		/** ビュー生成設定 */
		CREATE_VIEW_SETTING,
		/** DSR接続成功 */
		DSR_CONNECTION_SUCCESS
	}
		
	
	/**
	 * ユーザーによる音声再生の種類を表すステート
	 */
	private enum FilePlayState {
		/** 再生（据え置き） */
		REPLAY,
		/** 再ダウンロード */
		RETRY_DL,
		/** ダウンロード後、再生 */
		DL_REPLAY,
		/** 何もなし */
		IDLE
	}
	
	/** インテントフラグ */
	private boolean mIntentFlag;
	/** 音声翻訳 */
	private InterpreterManagerBase mFacingManager;

	/** 現在のステータス */
	FacingUseState mCurrentFacingUseState;
	/** ガード警告ダイアログのフラグ */
	private boolean mGuardWarnDialog;
	/** 画面ステートコントローラ */
	private StageController mStageController;
	/** UIコントローラ */
	private InterpreterPhoneMainActivity.UiController mUiController;

	/** ユーザーによる音声再生の種類の状態 */
	private FilePlayState mFilePlayState;
	private InterpreterPhoneMainActivity mMainActivity;
	private boolean mEditMisrecogniton;
	
	/** 再生完了イベント
	 */
	private class EndSoundListner implements ScnPlayAudioListener{

		@Override
		public void onPlay() {
		}

		@Override
		public void onPlayError(int errCode) {
		}

		@Override
		public void onPlayEnd() {
		}

	}


	
	
	
	 
		/**
		 * 定型文カードの編集確定リスナー
		 *
		 */
		class PhraseBookEnterListener
									implements EditTextDialogBuilder.OnEnterListener,
												RightsEventExecutor.RightsEventInvoker {
			
			/**
			 * onEnter stores the language indices and the filtered text here, because
			 * executeRightsEvent runs later through the rights executor and reads them from these
			 * fields.
			 */
			private int[] mSelectedLanguageIndices;
			private final Card mCard;
			private String mAfterEditText;

			PhraseBookEnterListener(final Card card) {
				mCard = card;
			}
			
			@Override
			public boolean onEnter( 
									int[] lang,
									String text ) {
				mUiController.setEventProcessing(false);
				
				// Edits are accepted only while the screen is IDLE. Any other state returns true
				// without sending anything.
				if( mUiController.isEventProcessing() 
						|| mCurrentFacingUseState != FacingUseState.IDLE ){
					LogUtils.d("FacingUseFragment", "PhraseBookEnterListener.onEnter()", "END");
					return true;
				}
				
				
				mSelectedLanguageIndices = lang;
				
				// The blank check below runs on the emoji-filtered text, not on the raw input.
				mAfterEditText = EmojiFilter.replaceEmoji(text);
				
				mGuardWarnDialog = false;
				
				// Blank text shows the err_9301 dialog and returns false. The state is unchanged
				// and no request is made.
				if( StringUtils.isBlank( mAfterEditText ) ){
					judgeShowDialog( R.string.err_9301 );
					return false;
				}
				
				// The state moves to TRANSLATING before the rights check. A second confirm
				// arriving before it finishes fails the IDLE test above.
				updateConsole(FacingUseState.TRANSLATING);
				mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);
				
				RightsEventExecutor le = new RightsEventExecutor(mMainActivity.getApplicationContext());
				// The executor calls back either executeRightsEvent or executeRightsLostEvent on
				// this listener.
				le.execute(null, this);
				
				return true;
			}

			/**
			 * 権利化後の処理
			 */
			@Override
			public void executeRightsEvent(
					final int rightsCount
			) {
				ScnRequestParameters scnRqstParam = mFacingManager.getScnRequestParam();
				// The request parameters are shared through the manager, so they are reset before
				// this edit's values are filled in.
				scnRqstParam.init();
				
				
				// The id prefix is "1" for an owner card and "2" otherwise. The same id goes on
				// both messages and on the new card.
				String msgId = DateUtils.createTempId(
								((TranslateCard) mCard).isOwner() ? "1" : "2" );
				String msgnum = "1";

				MessageBean reqmsg = new MessageBean();
				MessageBean transmsg = new MessageBean();
				reqmsg.setMsgid(msgId);
				transmsg.setMsgid(msgId);
				reqmsg.setMsgnum(msgnum);
				transmsg.setMsgnum(msgnum);
				
				String[] langKey = mMainActivity.getResources().getStringArray(R.array.str_language_entry );
				// lang[0] is the source index and lang[1] the target index into
				// str_language_entry. Both must be within that array's bounds.
				String fromLang = langKey[mSelectedLanguageIndices[0]];
				String toLang = langKey[mSelectedLanguageIndices[1]];
				
                /* 編集後の文章と元の原文を設定 */
				reqmsg.setMsgtext( mAfterEditText );
				transmsg.setMsgtext( ((PhraseBookCard) mCard ).getTextOriginal() );
				
				RequestBean rb = new RequestBean();
				rb.setReqmsg( reqmsg );
				rb.setTransmsg( transmsg );
				
				scnRqstParam.setRequestInfo( rb );
				scnRqstParam.setX_FromLang( fromLang );
				scnRqstParam.setX_ToLang( toLang );
				
				int genderTerminal = SharedPreferencesUtils.getGenderTerminal(mMainActivity.getApplicationContext());
				int readingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
				scnRqstParam.setGenderTerminal( genderTerminal );
				scnRqstParam.setReadingMode( readingMode );

				// The fix request is sent before the card is added. The new card reflects the
				// request rather than a reply.
				mFacingManager.translationFix( scnRqstParam );
				
                mEditMisrecogniton = false;
				
				// カード追加
				FacingUseCard card = new FacingUseCard();
				card.setMessageId( msgId );
				card.setUserName( ((PhraseBookCard) mCard).getUserName() );
				card.setMessageNumber( ((PhraseBookCard) mCard ).getMessageNumber() );
				card.setFromLanguage( fromLang );
				card.setToLanguage( toLang );
				card.setTextOriginal( mAfterEditText );
				card.setTextTranslated(((PhraseBookCard) mCard ).getTextTranslated() );
				card.setTextReverseTranslated(((PhraseBookCard) mCard ).getTextReverseTranslated() );
				// The edited result is appended as a new card in TRANSLATING state. The card that
				// was edited stays where it is.
				card.setType( TranslateCard.Type.TRANSLATING );
				card.setDateTime( ((PhraseBookCard) mCard ).getDateTime() );
				card.setGenderTerminal( genderTerminal );
				card.setReadingMode( readingMode );

				card.setIsCompleted(((PhraseBookCard) mCard ).isCompleted() );
				// The new card never starts as a favourite, whatever the source card was.
				card.setFavorited( false );
				card.setOwner( ((PhraseBookCard) mCard ).isOwner() );
				card.setReplayable( true );
				card.setIsSuccessed( ((PhraseBookCard) mCard ).isSuccessed() );
				// Card type is 3 for an owner card and 4 otherwise, the same rule
				// duplicateFacingUseCard uses.
				card.setCardType( ((PhraseBookCard) mCard ).isOwner() ? 
						3 :
							4 );

				mStageController.addCardAtLast( card );

				mGuardWarnDialog = false;
			}

			/**
			 * 権利化出来なかった場合に呼ばれるメソッド
			 */
			@Override
			public void executeRightsLostEvent() {
				LogUtils.d("FacingUseFragment", "PhraseBookEnterListener.executeRightsLostEvent()", "START");
				// When rights are lost, the activity is told rights are off and audio is idle.
				mMainActivity.notifyRightsStateChanged(false);
				
				mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);

				LogUtils.d("FacingUseFragment", "PhraseBookEnterListener.executeRightsLostEvent()", "END");
			}
		}

	
	
	/**
	 * カードの編集確定リスナー
	 */
	class EnterListener
							implements	EditTextDialogBuilder.OnEnterListener,
										RightsEventExecutor.RightsEventInvoker
	{
		private int[] mSelectedLanguageIndices;
		private final Card mCard;
		private String mAfterEditText;
		
		EnterListener(final Card card) {
			mCard = card;
		}
		
		@Override
		public boolean onEnter( 
								int[] lang,
								String text ) {
			
			mUiController.setEventProcessing(false);

			if( mUiController.isEventProcessing() 
					|| mCurrentFacingUseState != FacingUseState.IDLE ){
				return true;
			}
			

			mSelectedLanguageIndices = lang;
			mAfterEditText = EmojiFilter.replaceEmoji(text);
			boolean mainFlg = mIntentFlag;
			
			/*ガードダイアログフラグ*/
			mGuardWarnDialog = false;

			if( StringUtils.isBlank( mAfterEditText ) ){
				judgeShowDialog( R.string.err_9301 );
				return false;
			}

			updateConsole(FacingUseState.TRANSLATING);
			mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);
			
			RightsEventExecutor le = new RightsEventExecutor(mMainActivity.getApplicationContext());
			le.execute(null, this);

			return true;
		}

		/**
		 * 権利化後の処理
		 */
		@Override
		public void executeRightsEvent(
				final int rightsCount
		) {
			ScnRequestParameters scnRqstParam = mFacingManager.getScnRequestParam();
			scnRqstParam.init();

			String msgId = DateUtils.createTempId(
					((TranslateCard) mCard).isOwner() ? "1" : "2" );
			String msgnum = "1";

			MessageBean reqmsg = new MessageBean();
			MessageBean transmsg = new MessageBean();
			reqmsg.setMsgid(msgId);
			transmsg.setMsgid(msgId);
			reqmsg.setMsgnum(msgnum);
			transmsg.setMsgnum(msgnum);
			
			String[] langKey = mMainActivity.getResources().getStringArray(R.array.str_language_entry );
			String fromLang = langKey[mSelectedLanguageIndices[0]];
			String toLang = langKey[mSelectedLanguageIndices[1]];
			
			// This is the pre-edit text of the source card. It travels with the request alongside
			// the edited text.
			String bkTxt = ((TranslateCard) mCard).getTextOriginal();
			
			/* 編集後の文章と元の原文を設定 */
			reqmsg.setMsgtext( mAfterEditText );
			transmsg.setMsgtext( bkTxt );
			
			RequestBean rb = new RequestBean();
			rb.setReqmsg( reqmsg );
			rb.setTransmsg( transmsg );
			
			scnRqstParam.setRequestInfo( rb );
			scnRqstParam.setX_FromLang( fromLang );
			scnRqstParam.setX_ToLang( toLang );
			
			/*性別、読み上げモードを取得*/
			Context con = mMainActivity.getApplicationContext();
			int genderTerminal = SharedPreferencesUtils.getGenderTerminal( con );
			int readingMode = SharedPreferencesUtils.getReadingMode( con );
			
			scnRqstParam.setGenderTerminal( genderTerminal );
			scnRqstParam.setReadingMode( readingMode );

			/*翻訳確定送信*/
			mFacingManager.translationFix( scnRqstParam );
			mEditMisrecogniton = false;
			
			// The copy keeps user, owner and translated texts from the old card. Languages, id,
			// original text, type, gender, reading mode and favourite flag are then overwritten
			// for the edit.
			FacingUseCard duplicatedCard = duplicateFacingUseCard( (TranslateCard) mCard );
			duplicatedCard.setFromLanguage( fromLang );
			duplicatedCard.setToLanguage( toLang );
			duplicatedCard.setMessageId(msgId);
			duplicatedCard.setTextOriginal(mAfterEditText);
			duplicatedCard.setType( TranslateCard.Type.TRANSLATING );
			duplicatedCard.setGenderTerminal( genderTerminal );
			duplicatedCard.setReadingMode( readingMode );
			duplicatedCard.setFavorited( false );
			
			LogUtils.d("FacingUseFragment", "", "oldCard=" + mCard.toString());
			LogUtils.d("FacingUseFragment", "", "newCard=" + duplicatedCard.toString());

			/*カードを追加*/
			mStageController.addCardAtLast( duplicatedCard );

			/*ガードダイアログフラグ*/
			mGuardWarnDialog = false;
		}
		
		/**
		 * カードを生成
		 * @param card - コピー元のカード
		 * @return コピー元のカードの内容を設定した対面カード
		 */
		FacingUseCard duplicateFacingUseCard( final TranslateCard card ) {
			FacingUseCard newCard = new FacingUseCard();
			// FacingUseCard copies every field. RemoteUseCard copies no date, gender, reading mode
			// or completion flags. Any other TranslateCard yields a FacingUseCard with only
			// default values.
			if( card instanceof FacingUseCard ){
				FacingUseCard typedCard = (FacingUseCard) card;
				newCard.setDateTime( typedCard.getDateTime() );
				newCard.setFavorited( typedCard.isFavorited() );
				newCard.setFavoritesId( typedCard.getFavoritesId() );
				newCard.setGenderTerminal( typedCard.getGenderTerminal() );
				newCard.setIsCompleted( typedCard.isCompleted() );
				newCard.setIsSuccessed( typedCard.isSuccessed() );
				newCard.setMessageId( typedCard.getMessageId() );
				newCard.setMessageNumber( typedCard.getMessageNumber() );
				newCard.setOwner( typedCard.isOwner() );
				newCard.setPendingToDelete( typedCard.isPendingToDelete() );
				newCard.setReadingMode( typedCard.getReadingMode() );
				newCard.setReplayable( typedCard.isReplayable() );
				
				newCard.setTextOriginal( typedCard.getTextOriginal() );
				newCard.setTextReverseTranslated( typedCard.getTextReverseTranslated() );
				newCard.setTextTranslated( typedCard.getTextTranslated() );
				// The type is copied here, but executeRightsEvent replaces it with TRANSLATING.
				newCard.setType( typedCard.getTranslateType() );

				newCard.setUserName( typedCard.getUserName() );
				newCard.setCardType( typedCard.isOwner() ? 
						3 : 4 );
				
			}else if( card instanceof RemoteUseCard){
				RemoteUseCard typedCard = (RemoteUseCard)card;
				newCard.setFavorited( typedCard.isFavorited() );
				newCard.setFavoritesId( typedCard.getFavoritesId() );
				newCard.setMessageId( typedCard.getMessageId() );
				newCard.setMessageNumber( typedCard.getMessageNumber() );
				newCard.setOwner( typedCard.isOwner() );
				newCard.setPendingToDelete( typedCard.isPendingToDelete() );
				newCard.setReplayable( typedCard.isReplayable() );
				
				newCard.setTextOriginal( typedCard.getTextOriginal() );
				newCard.setTextReverseTranslated( typedCard.getTextReverseTranslated() );
				newCard.setTextTranslated( typedCard.getTextTranslated() );
				newCard.setType( typedCard.getTranslateType() );
				
				newCard.setUserName( typedCard.getUserName() );
				
				newCard.setCardType( typedCard.isOwner() ? 
						3 : 4 );
				
			}
			
			return newCard;
		}

		/**
		 * 権利化出来なかった場合に呼ばれるメソッド
		 */
		@Override
		public void executeRightsLostEvent() {
			LogUtils.d("FacingUseFragment", "OnEnterListener.executeRightsLostEvent()", "START");
			mMainActivity.notifyRightsStateChanged(false);
			
			mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);

			LogUtils.d("FacingUseFragment", "OnEnterListener.executeRightsLostEvent()", "END");
		}

	}
	 
	/**
	 * 購入フロー完了リスナー
	 *
	 */
	private class PurchaseFlowFinishedListner 
		implements InAppBillingHelper.OnPurchaseFlowFinishedListener {
		
		@Override
		public void onPurchaseFlowFinished( 
								final InAppBillingResult result,
								final int requestCode,
								final long requestId
		) {
			
			/*エラーコード*/
			int errCode = 0;
			/*成功*/
			if( result.getResponse() == 0 ){
				/*権利化成功*/
				mMainActivity.notifyRightsStateChanged(true);
				
				/*エラーコードを保存*/
				errCode = 0;
			} 
			else {
				errCode = result.getErrorCode();
				
				// err_4010 is treated as rights granted, and no error dialog is shown for it.
				if (errCode == R.string.err_4010) {
					mMainActivity.notifyRightsStateChanged(true);
					return; // この場合は、エラーメッセージを出さない。
				}
			}

			// errCode stays 0 only on success, so a dialog appears only for other failures.
			if( errCode != 0 ) {
				judgeShowDialog( errCode );
			}
		}
	}
	
	
	
	
	/**
	 * 各カードのリスナー
	 */
	class FacingUseCardActionListener	implements StageCardActionListener
						{		
		/** カード位置リスト */
		ArrayList<Integer> mCardPositionList = null;
		/** 原文リスト */
		ArrayList<String> mCardTextOriginalList = null;
		/** 原文言語種別リスト */
		ArrayList<String> mCardTextOriginalLanguageList = null;
		/** 翻訳リスト */
		ArrayList<String> mCardTextTranslatedList = null;
		/** 翻訳言語種別リスト */
		ArrayList<String> mCardTextTranslatedLanguageList = null;
		@Override
		public void onRepeat( final Card card /* VoiceCard */ ) {

			// 再生
			if( card instanceof TranslateCard ){
				
                // This parameter object comes from the manager and is not cleared in this method.
                // Any field a branch below leaves unset keeps its last value.
                ScnRequestParameters parameter = mFacingManager.getScnRequestParam();
                MessageBean requestMsg = new MessageBean();

                if( card instanceof FacingUseCard ){
                	FacingUseCard facingUseCard = (FacingUseCard) card;
                	parameter.setX_FromLang( facingUseCard.getFromLanguage() );
                	parameter.setX_ToLang( facingUseCard.getToLanguage() );
                	parameter.setGenderTerminal( facingUseCard.getGenderTerminal() );
                	parameter.setReadingMode( facingUseCard.getReadingMode() );
                	requestMsg.setMsgid( facingUseCard.getMessageId() );
                	requestMsg.setMsgtext( facingUseCard.getTextTranslated() );
                }
                else if( card instanceof RemoteUseCard ){
                	RemoteUseCard remoteUseCard = (RemoteUseCard) card;
                	parameter.setX_FromLang( remoteUseCard.getFromLanguage() );
                	parameter.setX_ToLang( remoteUseCard.getToLanguage() );
                	requestMsg.setMsgid( remoteUseCard.getMessageId() );
                	requestMsg.setMsgtext( remoteUseCard.getTextTranslated() );
                }
                else if( card instanceof PhraseBookCard ){
                	PhraseBookCard phraseBookCard = (PhraseBookCard) card;
                	parameter.setX_FromLang( phraseBookCard.getFromLanguage() );
                	parameter.setX_ToLang( phraseBookCard.getToLanguage() );
                	parameter.setGenderTerminal( phraseBookCard.getGenderTerminal() );
                	parameter.setReadingMode( phraseBookCard.getReadingMode() );
                	requestMsg.setMsgid( phraseBookCard.getMessageId() );
                	requestMsg.setMsgtext( phraseBookCard.getTextTranslated() );
                }
                else if( card instanceof OmotenashiCard ){
                	OmotenashiCard omotenashiCard = (OmotenashiCard) card;
                	parameter.setX_FromLang( omotenashiCard.getFromLanguage() );
                	parameter.setX_ToLang( omotenashiCard.getToLanguage() );
                	parameter.setGenderTerminal( omotenashiCard.getGenderTerminal() );
                	parameter.setReadingMode( omotenashiCard.getReadingMode() );
                	requestMsg.setMsgid( omotenashiCard.getMessageId() );
                	requestMsg.setMsgtext( omotenashiCard.getTextTranslated() );
                }
                else if( card instanceof FavoritesCard ){
                	FavoritesCard favoritesCard = (FavoritesCard) card;
                	parameter.setX_FromLang( favoritesCard.getFromLanguage() );
                	parameter.setX_ToLang( favoritesCard.getToLanguage() );
                	parameter.setGenderTerminal( favoritesCard.getGenderTerminal() );
                	parameter.setReadingMode( favoritesCard.getReadingMode() );
                	requestMsg.setMsgid( favoritesCard.getMessageId() );
                	requestMsg.setMsgtext( favoritesCard.getTextTranslated() );
                }
                else{
                	// Card types not listed above end here. Nothing is sent and mFilePlayState
                	// keeps its old value.
                	return;
                }
                
                RequestBean rb = new RequestBean();
                rb.setReqmsg( requestMsg );
                parameter.setRequestInfo( rb );

                // The card's position on the stage is passed to rePlay together with the
                // parameters.
                int position = mStageController.getCardPosition( card );
                
                // REPLAY is set before rePlay is called, so anything rePlay triggers already sees
                // the replay state. Only the -1 branch replaces it.
                mFilePlayState = FilePlayState.REPLAY;

                // A return of -1 from rePlay sends the card into a re-download. The state switches
                // to RETRY_DL and the activity shows audio as preparing before the download
                // request starts.
                if ( -1 == mFacingManager.rePlay( position, parameter ) &&
                        card instanceof TranslateCard ) {
                	mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.PREPRARING);
                	
                    mFilePlayState = FilePlayState.RETRY_DL;
                    /*リトライ・ダウンロード*/
                    requestVoiceFileDownLoad( (TranslateCard) card );
                }
  
            }
		}

	
	}
}
