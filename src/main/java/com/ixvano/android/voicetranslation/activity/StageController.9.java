package com.ixvano.android.voicetranslation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import java.io.Closeable;
import java.util.Locale;

/**
 * Holds the current state and mode, the card button listeners and the swipe adapter, and uses them
 * to build card views for the stage list.
 */
public class StageController implements Closeable{

	private Context mContext = null;
	private InterpreterPhoneMainActivity.State mState;
	private InterpreterPhoneMainActivity.Mode mCurrentMode;
	private View.OnClickListener mOnFavoriteButtonClickListener = null;
	private View.OnClickListener mOnEditButtonClickListener = null;
	private View.OnClickListener mOnReplayButtonClickListener = null;
	private View.OnClickListener mOnCardMenuButtonClickListener = null;
	private View.OnClickListener mEnlargeViewClickListener = null;
	private ManagedSwipeDismissAdapter mStageSwipeDismissAdapter = null;
	/**
	 * Font size setting passed to FontSizeMapHelper with each card's language. It starts at 1.
	 */
	private int mSetFontSize = 1;

	private class CardViewFactory {
		final int mCardPadding;
		final int mCardContentPaddingLeft;

		/**
		 * Base for card view holders. It keeps the card that a holder's views show.
		 */
		abstract private class ViewHolder {
			private Card mHoldCard = null;

			public Card getHoldCard() {
				return mHoldCard;
			}

			public void setHoldCard(Card holdCard) {
				mHoldCard = holdCard;
			}
		}

		/**
		 * Binds the phrasebook card layout. Used for both OmotenashiCard and FavoritesCard.
		 */
		private class OmotenashiCardViewHolder extends ViewHolder{

			//Menu Buttons
			private RelativeLayout mRelativeLayout = null;
			private ImageButton mButtonEdit = null;
			private ImageButton mButtonReplay = null;
			private ImageButton mButtonCardMenu = null;
			//Translation
			private TextView mTextViewOriginal = null;
			private TextView mTextViewTranslated = null;
			//Main view
			private View mViewRoot = null;
			private View mViewLayout = null;
			private View mEnlargeView = null;
			//favorite
			private ToggleButton mButtonFavorite = null;

			/**
			 * Views are looked up and bound only for TRANSLATED cards. For any other type every
			 * field stays null and setCard is not called.
			 */
			public OmotenashiCardViewHolder(View rootView,OmotenashiCard card){
				if(card.getTranslateType() == TranslateCard.Type.TRANSLATED){
					mViewRoot = rootView;
					mViewLayout = rootView.findViewById(R.id.card_phrasebook);
					// Same view id as mViewLayout. It is kept as a RelativeLayout so
					// setCard(OmotenashiCard) can change its background.
					mRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.card_phrasebook);
					mButtonEdit = (ImageButton) rootView.findViewById(R.id.card_phrasebook_bt_edit);
					mTextViewOriginal = (TextView) rootView.findViewById(R.id.card_phrasebook_tv_trans_src);
					mTextViewTranslated = (TextView) rootView.findViewById(R.id.card_phrasebook_tv_trans_dst);
					mButtonFavorite = (ToggleButton) rootView.findViewById(R.id.card_phrasebook_bt_favorite);
					mButtonReplay = (ImageButton) rootView.findViewById(R.id.card_phrasebook_bt_replay);
					mEnlargeView = rootView.findViewById(R.id.card_phrasebook_enlarge_view);
					mButtonCardMenu = (ImageButton) rootView.findViewById(R.id.card_phrasebook_bt_card_menu);
					setCard(card);
				}
			}

			/**
			 * Unlike the OmotenashiCard constructor, this one leaves mRelativeLayout null.
			 * setCard(FavoritesCard) never uses it.
			 */
			public OmotenashiCardViewHolder(View rootView,FavoritesCard card){
				if(card.getTranslateType() == TranslateCard.Type.TRANSLATED){
					mViewRoot = rootView;
					mViewLayout = rootView.findViewById(R.id.card_phrasebook);
					mButtonEdit = (ImageButton) rootView.findViewById(R.id.card_phrasebook_bt_edit);
					mTextViewOriginal = (TextView) rootView.findViewById(R.id.card_phrasebook_tv_trans_src);
					mTextViewTranslated = (TextView) rootView.findViewById(R.id.card_phrasebook_tv_trans_dst);
					mButtonFavorite = (ToggleButton) rootView.findViewById(R.id.card_phrasebook_bt_favorite);
					mButtonReplay = (ImageButton) rootView.findViewById(R.id.card_phrasebook_bt_replay);
					mButtonCardMenu = (ImageButton) rootView.findViewById(R.id.card_phrasebook_bt_card_menu);
					mEnlargeView = rootView.findViewById(R.id.card_phrasebook_enlarge_view);
					setCard(card);
				}
			}

			/**
			 * Applies the card's texts, sizes, padding and button states. The result depends on
			 * mCurrentMode and mState at the time of the call.
			 */
			public void setCard(final OmotenashiCard card)
			{
				getCardPosition(card);

				// In facing and image use a card can always be deleted and undone.
				if(mCurrentMode == InterpreterPhoneMainActivity.Mode.FACING_USE) {
					card.setDeletable(true);
					card.setUndoable(true);
					mRelativeLayout.setBackgroundResource(R.drawable.bt_card_squarecard_selector);

				}
				else if(mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE) {
					card.setDeletable(true);
					card.setUndoable(true);
					mRelativeLayout.setBackgroundResource(R.drawable.bt_card_squarecard_selector);

				}
				else {
					// In any other mode undo is off. Deletion is blocked while remote idle, voice
					// input or translation is in progress, and the pressed background marks that
					// locked state.
					card.setUndoable(false);
					if(mState == InterpreterPhoneMainActivity.State.IDLE_REMOTE
							|| mState == InterpreterPhoneMainActivity.State.INPUTTING_VOICE
							|| mState == InterpreterPhoneMainActivity.State.TRANSLATING) {
						card.setDeletable(false);
						mRelativeLayout.setBackgroundResource(R.drawable.parts_squarecard_bg_p);
					}
					else {
						card.setDeletable(true);
						mRelativeLayout.setBackgroundResource(R.drawable.parts_squarecard_bg_n);
					}
				}

				// setTextLocale exists only from API 17. On older devices the text locale is not
				// set.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					Locale locale_jp = LanguageEnum.languageToLocale(card.getFromLanguage());
					Locale locale_eng = LanguageEnum.languageToLocale(card.getToLanguage());
					// An unmapped language gives a null locale, and the view keeps whatever locale
					// it already had.
					if (locale_jp != null){
						mTextViewOriginal.setTextLocale(locale_jp);
					}
					if (locale_eng != null){
						mTextViewTranslated.setTextLocale(locale_eng);
					}
				}

				mTextViewOriginal.setText(card.getTextOriginal());
				int fontSize = +FontSizeMapHelper.getOriginalFontSize(mSetFontSize,card.getFromLanguage(),mContext);
				mTextViewOriginal.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontSize);

				mTextViewTranslated.setText(card.getTextTranslated());
				fontSize = +FontSizeMapHelper.getTranslatedFontSize(mSetFontSize,card.getToLanguage(),mContext);
				mTextViewTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontSize);

				// Content starts mCardContentPaddingLeft from the root's left edge. For example,
				// with 4 and 16 the root pads 4 and the inner layout pads 12, which gives 16.
				mViewRoot.setPadding(mCardPadding,0, mCardPadding,0);
				mViewLayout.setPadding(mCardContentPaddingLeft - mCardPadding, 0, 0, 0);

				mButtonFavorite.setVisibility(View.VISIBLE);
				mButtonFavorite.setEnabled(isEnabledToFavorite(card));
				mButtonFavorite.setChecked(card.isFavorited());//お気に入りに登録されていたらtrue
				// Shared listeners read the tag to find this holder and its card.
				mButtonFavorite.setTag(this);
				mButtonFavorite.setOnClickListener(mOnFavoriteButtonClickListener);

				// Only the drawables change here. Whether the buttons are enabled is decided
				// below.
				if(mState == InterpreterPhoneMainActivity.State.UNAVILABLE){
					mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_lock);
					mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_lock);
				}
				else{
					mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_selector);
					mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_selector);
				}

				if(mCurrentMode == InterpreterPhoneMainActivity.Mode.REMOTE_USE) {
					// Edit is GONE so it frees its space, while the other controls stay INVISIBLE
					// and keep the layout. Listeners are cleared so hidden controls cannot act.
					mButtonEdit.setVisibility(View.GONE);
					mButtonEdit.setEnabled(false);
					mButtonEdit.setOnClickListener(null);
					mButtonReplay.setVisibility(View.INVISIBLE);
					mButtonReplay.setEnabled(false);
					mButtonReplay.setOnClickListener(null);
					mButtonCardMenu.setVisibility(View.INVISIBLE);
					mButtonCardMenu.setEnabled(false);
					mButtonCardMenu.setOnClickListener(null);
					mEnlargeView.setVisibility(View.INVISIBLE);
				}
				else {
					mButtonEdit.setVisibility(View.VISIBLE);
					mButtonEdit.setEnabled(isEnabledToEdit(card));
					mButtonEdit.setTag(this);
					mButtonEdit.setOnClickListener(mOnEditButtonClickListener);

					if (card.isReplayable()) {
						mButtonReplay.setVisibility(View.VISIBLE);
						mButtonReplay.setEnabled(isEnabledToRepeat(card));
						mButtonReplay.setTag(this);
						mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
					}
					else if (card.isReplayable() == false){
						mButtonReplay.setVisibility(View.VISIBLE);
						mButtonReplay.setEnabled(isEnabledToRepeat(card));
						mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
					}

					mButtonCardMenu.setVisibility(View.VISIBLE);
					mButtonCardMenu.setEnabled(isEnabledToMenu(card));
					mButtonCardMenu.setTag(this);
					mButtonCardMenu.setOnClickListener(mOnCardMenuButtonClickListener);

					mEnlargeView.setVisibility(View.VISIBLE);
					mEnlargeView.setEnabled(isEnabledToMenu(card));
					mEnlargeView.setTag(this);
					// The enlarge view sits over the card, so it forwards every event to the
					// list's swipe listener and turns a tap into an enlarge click.
					mEnlargeView.setOnTouchListener(new View.OnTouchListener() {

						@SuppressLint("ClickableViewAccessibility")
						@Override
						public boolean onTouch(View v, MotionEvent event) {

							// Down is always consumed so this view receives the rest of the
							// gesture. It is also forwarded so swipe tracking can start.
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								mViewLayout.setPressed(true);
								mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
								return true;
							} else if (event.getAction() == MotionEvent.ACTION_UP) {
								mViewLayout.setPressed(false);
								// A gesture that ended as a swipe must not also open the enlarged
								// view.
								if (!mStageSwipeDismissAdapter.mListViewTouchListener.isSwiping()) {
									mEnlargeViewClickListener.onClick(v);
								}
								// Up is forwarded after the click so the swipe listener still sees
								// the gesture end.
								mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
								return true;
							} else {
								// Move and cancel events are handled only by the swipe listener.
								return mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
							}
						}
					});


				}


				// Set Phrasebook Tablet mode card.
				if(SCNCommonUtil.isTablet(mContext) &&
						SCNCommonUtil.isLandscape(mContext)) {
					// Runs last so the tablet landscape view is built from texts and sizes already
					// set.
					createTabletView(card, false, mViewLayout,
							mTextViewOriginal, mTextViewTranslated, null);
				}



			}

			/**
			 * Same binding as for OmotenashiCard, except that deletable, undoable and the
			 * background are not changed.
			 */
			public void setCard(final FavoritesCard card) {
				getCardPosition(card);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					Locale locale_jp = LanguageEnum.languageToLocale(card.getFromLanguage());
					Locale locale_eng = LanguageEnum.languageToLocale(card.getToLanguage());
					if (locale_jp != null) {
						mTextViewOriginal.setTextLocale(locale_jp);
					}
					if (locale_eng != null) {
						mTextViewTranslated.setTextLocale(locale_eng);
					}
				}

				mTextViewOriginal.setText(card.getTextOriginal());
				int fontSize = +FontSizeMapHelper.getOriginalFontSize(mSetFontSize,card.getFromLanguage(),mContext);
				mTextViewOriginal.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontSize);

				mTextViewTranslated.setText(card.getTextTranslated());
				fontSize = +FontSizeMapHelper.getTranslatedFontSize(mSetFontSize,card.getToLanguage(),mContext);
				mTextViewTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontSize);


				mViewRoot.setPadding(mCardPadding, 0, mCardPadding,0);
				mViewLayout.setPadding(mCardContentPaddingLeft - mCardPadding, 0, 0, 0);

				mButtonFavorite.setVisibility(View.VISIBLE);
				mButtonFavorite.setEnabled(isEnabledToFavorite(card));
				mButtonFavorite.setChecked(card.isFavorited());
				mButtonFavorite.setTag(this);
				mButtonFavorite.setOnClickListener(mOnFavoriteButtonClickListener);

				if(mState == InterpreterPhoneMainActivity.State.UNAVILABLE){
					mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_lock);
					mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_lock);
				}
				else{
					mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_selector);
					mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_selector);
				}

				// Remote use hides and disables the card controls the same way as for
				// OmotenashiCard.
				if(mCurrentMode == InterpreterPhoneMainActivity.Mode.REMOTE_USE) {
					mButtonEdit.setVisibility(View.GONE);
					mButtonEdit.setEnabled(false);
					mButtonEdit.setOnClickListener(null);
					mButtonReplay.setVisibility(View.INVISIBLE);
					mButtonReplay.setEnabled(false);
					mButtonReplay.setOnClickListener(null);
					mButtonCardMenu.setVisibility(View.INVISIBLE);
					mButtonCardMenu.setEnabled(false);
					mButtonCardMenu.setOnClickListener(null);
					mEnlargeView.setVisibility(View.INVISIBLE);
				} else {

					mButtonEdit.setVisibility(View.VISIBLE);
					mButtonEdit.setEnabled(isEnabledToRepeat(card));
					mButtonEdit.setTag(this);
					mButtonEdit.setOnClickListener(mOnEditButtonClickListener);

					if (card.isReplayable()) {
						mButtonReplay.setVisibility(View.VISIBLE);
						mButtonReplay.setEnabled(isEnabledToRepeat(card));
						mButtonReplay.setTag(this);
						mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
					} else if (card.isReplayable() == false){
						mButtonReplay.setVisibility(View.VISIBLE);
						mButtonReplay.setEnabled(true);
						mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
					}

					mButtonCardMenu.setVisibility(View.VISIBLE);
					mButtonCardMenu.setEnabled(isEnabledToMenu(card));
					mButtonCardMenu.setTag(this);
					mButtonCardMenu.setOnClickListener(mOnCardMenuButtonClickListener);

					mEnlargeView.setVisibility(View.VISIBLE);
					mEnlargeView.setEnabled(isEnabledToMenu(card));
					mEnlargeView.setTag(this);
					mEnlargeView.setOnTouchListener(new View.OnTouchListener() {

						@SuppressLint("ClickableViewAccessibility")
						@Override
						public boolean onTouch(View v, MotionEvent event) {

							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								mViewLayout.setPressed(true);
								mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
								return true;
							} else if (event.getAction() == MotionEvent.ACTION_UP) {
								mViewLayout.setPressed(false);
								if (!mStageSwipeDismissAdapter.mListViewTouchListener.isSwiping()) {
									mEnlargeViewClickListener.onClick(v);
								}
								mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
								return true;
							} else {
								return mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
							}
						}
					});

				}


				// Set Phrasebook Tablet mode card.
				if(SCNCommonUtil.isTablet(mContext) &&
						SCNCommonUtil.isLandscape(mContext)) {
					createTabletView(card, false, mViewLayout,
							mTextViewOriginal, mTextViewTranslated, null);
				}

			}

		}
	}
}
