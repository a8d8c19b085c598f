package com.ixvano.android.voicetranslation.activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.card.CallInformationCard;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.DateStampCard;
import com.ixvano.android.voicetranslation.card.DebugCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.NotificationCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import java.io.Closeable;

public class StageController implements Closeable {

	private Context mContext = null;
	private LayoutInflater mLayoutInflater = null;

	private InterpreterPhoneMainActivity.State mState;
	private InterpreterPhoneMainActivity.Mode mCurrentMode;

	/**
	 * With these starting values isEnabledToRepeat returns false until the state reaches IDLE and
	 * the audio leaves PREPRARING, unless mState is UNAVILABLE.
	 */
	private InterpreterPhoneMainActivity.State mCurrentState = InterpreterPhoneMainActivity.State.INITIALIZING;
	private InterpreterPhoneMainActivity.LockState mCurrentLockState = InterpreterPhoneMainActivity.LockState.UNLOCKED;
	private InterpreterPhoneMainActivity.AudioState mCurrentAudioState = InterpreterPhoneMainActivity.AudioState.PREPRARING;

	private class CardViewFactory {

		/**
		 * Holds the card this view was last bound to.
		 */
		private abstract class ViewHolder {
			private Card mHoldCard = null;

			public Card getHoldCard() {
				return mHoldCard;
			}

			public void setHoldCard(Card card) {
				mHoldCard = card;
			}
		}

		private class TranslatingCardViewHolder extends ViewHolder {

			private ImageView mImageViewOwnerTranslating;
			private ImageView mImageViewPertnerTranslating;

			/**
			 * The image views are looked up only for TRANSLATING cards. setCard on a holder built
			 * from any other card would dereference null, so both factory methods use this holder
			 * only for TRANSLATING cards.
			 */
			public TranslatingCardViewHolder(View view, TranslateCard card) {
				super();
				if (card.getTranslateType() == TranslateCard.Type.TRANSLATING) {
					mImageViewOwnerTranslating = (ImageView) view.findViewById(R.id.card_translating_iv_translating_img_l);
					mImageViewPertnerTranslating = (ImageView) view.findViewById(R.id.card_translating_iv_translating_img_r);
					setCard(card);
				}
			}

			public void setCard(TranslateCard card) {
				if (card.isOwner()) {
					// INVISIBLE rather than GONE keeps the hidden image's space in the layout.
					mImageViewOwnerTranslating.setVisibility(View.VISIBLE);
					mImageViewPertnerTranslating.setVisibility(View.INVISIBLE);
				} else {
					mImageViewOwnerTranslating.setVisibility(View.INVISIBLE);
					mImageViewPertnerTranslating.setVisibility(View.VISIBLE);
				}
			}

		}

		private class UndoCardViewHolder extends ViewHolder {

			private final Button mButtonUndo;

			public UndoCardViewHolder(View view, TranslateCard card) {
				super();
				mButtonUndo = (Button) view.findViewById(R.id.card_undo_bt_undo);
				setCard(card);
			}

			public void setCard(TranslateCard card) {
				StageController.this.getCardPosition(card);
				// The button's tag is this holder. Its held card is set by createView or
				// updateView, and only after this constructor returns.
				mButtonUndo.setTag(this);
				mButtonUndo.setEnabled(isEnabledToUndo(card));
				mButtonUndo.setOnClickListener(mOnUndoButtonClickListener);
			}

		};

		private class DateStampCardViewHolder extends ViewHolder {

			private TextView mTextViewDateStamp;

			public DateStampCardViewHolder(View view, DateStampCard card) {
				super();
				mTextViewDateStamp = (TextView) view.findViewById(R.id.card_date_stamp_tv_date_stamp);
				setCard(card);
			}

			public void setCard(DateStampCard card) {
				mTextViewDateStamp.setText(card.getDateStamp());
			}

		}

		private class DebugCardViewHolder extends ViewHolder {
			
			Button mButton;

			/**
			 * The card must be a DebugCard, or the cast throws.
			 */
			public DebugCardViewHolder(View view, Card card) {
				super();
				DebugCard debugCard = (DebugCard) card;
				mButton = (Button)view.findViewById(R.id.card_debugger_button);
				setCard(debugCard);
			}
			
			public void setCard(DebugCard card) {
				mButton.setOnClickListener(card.getOnClickListener());
				mButton.setText(card.getLabelText());
			}
		}

		private DisplayMetrics mMetrics;

		/**
		 * Inflates a layout for the card and tags the view with a matching holder. Returns null
		 * when no branch matches, for example a card of an unlisted class or a TranslateCard that
		 * is neither pending deletion, TRANSLATED nor TRANSLATING.
		 */
		public View createView(Card card) {
			View view = null;
			// Phrase book, image, omotenashi and favorites cards are TranslateCard subtypes, so
			// they are tested before TranslateCard itself. Moving the TranslateCard branch up
			// would give them the plain translate layouts.
			if (card instanceof NotificationCard) {
				NotificationCard notificationCard = ((NotificationCard) card);
				if (notificationCard.getNotificationType() == NotificationCard.Type.HOWTO_FACING_USE) {
					view = mLayoutInflater.inflate(R.layout.card_introduction, null);
					view.setTag(new IntroductionCardViewHolder(view, notificationCard));
				} else if (notificationCard.getNotificationType() == NotificationCard.Type.HOWTO_REMOTE_USE) {
					view = mLayoutInflater.inflate(R.layout.card_serviceuse, null);
					view.setTag(new ServiceUseCardViewHolder(view, notificationCard));
				}
			} else if (card instanceof CallInformationCard) {
				CallInformationCard callInformationCard = ((CallInformationCard) card);
				if (callInformationCard.getInformationType() == CallInformationCard.Type.CALL_START_INFORMATION) {
					// Start and end information share one layout and holder, and only the card's
					// type differs.
					view = mLayoutInflater.inflate(R.layout.card_call_infomation, null);
					view.setTag(new CallInformationCardViewHolder(view, callInformationCard));
				} else if (callInformationCard.getInformationType() == CallInformationCard.Type.CALL_END_INFORMATION) {
					view = mLayoutInflater.inflate(R.layout.card_call_infomation, null);
					view.setTag(new CallInformationCardViewHolder(view, callInformationCard));
				}
			} else if (card instanceof PhraseBookCard) {
				PhraseBookCard phraseBookCard = (PhraseBookCard) card;
				if (!phraseBookCard.isPendingToDelete()) {
					view = mLayoutInflater.inflate(R.layout.card_phrasebook, null);
					view.setTag(new PhraseBookCardViewHolder(view, phraseBookCard));
				} else if (phraseBookCard.isPendingToDelete()) {
					view = mLayoutInflater.inflate(R.layout.card_undo, null);
					view.setTag(new UndoCardViewHolder(view, phraseBookCard));
				}
			} else if (card instanceof ImageUseCard) {
				ImageUseCard imageUseCard = (ImageUseCard) card;
				if (!imageUseCard.isPendingToDelete()) {
					view = mLayoutInflater.inflate(R.layout.card_image_translate, null);
					view.setTag(new ImageUseCardViewHolder(view, imageUseCard));
				} else if (imageUseCard.isPendingToDelete()) {
					view = mLayoutInflater.inflate(R.layout.card_undo, null);
					view.setTag(new UndoCardViewHolder(view, imageUseCard));
				}
			} else if (card instanceof OmotenashiCard) {
				OmotenashiCard omotenashiCard = (OmotenashiCard) card;
				if (!omotenashiCard.isPendingToDelete()) {
					view = mLayoutInflater.inflate(R.layout.card_phrasebook, null);
					view.setTag(new OmotenashiCardViewHolder(view, omotenashiCard));
				} else if (omotenashiCard.isPendingToDelete()) {
					view = mLayoutInflater.inflate(R.layout.card_undo, null);
					view.setTag(new UndoCardViewHolder(view, omotenashiCard));
				}
			} else if (card instanceof FavoritesCard) {
				FavoritesCard favoritesCard = (FavoritesCard) card;
				if (!favoritesCard.isPendingToDelete()) {
					// Card type 5 is shown as a phrase book card, 9 as an omotenashi card
					if(favoritesCard.getCardType() == 5) {
						view = mLayoutInflater.inflate(R.layout.card_phrasebook, null);
						view.setTag(new PhraseBookCardViewHolder(view, favoritesCard));
					} else if(favoritesCard.getCardType() == 9) {
						view = mLayoutInflater.inflate(R.layout.card_phrasebook, null);
						view.setTag(new OmotenashiCardViewHolder(view, favoritesCard));
					} else {
						view = mLayoutInflater.inflate(R.layout.card_favorites, null);
						view.setTag(new FavoritesCardViewHolder(view, favoritesCard));
					}
				} else if (favoritesCard.isPendingToDelete()) {
					view = mLayoutInflater.inflate(R.layout.card_undo, null);
					view.setTag(new UndoCardViewHolder(view, favoritesCard));
				}
			} else if (card instanceof TranslateCard) {
				TranslateCard translateCard = (TranslateCard) card;
				if (!translateCard.isPendingToDelete() && translateCard.getTranslateType() == TranslateCard.Type.TRANSLATED) {
					view = mLayoutInflater.inflate(R.layout.card_translate, null);
					view.setTag(new TranslateCardViewHolder(view, translateCard));
				} else if (!translateCard.isPendingToDelete() && translateCard.getTranslateType() == TranslateCard.Type.TRANSLATING) {
					view = mLayoutInflater.inflate(R.layout.card_translating, null);
					view.setTag(new TranslatingCardViewHolder(view, translateCard));
				} else if (translateCard.isPendingToDelete()) {
					view = mLayoutInflater.inflate(R.layout.card_undo, null);
					view.setTag(new UndoCardViewHolder(view, translateCard));
				}
			} else if (card instanceof DateStampCard) {
				DateStampCard dateStampCard = (DateStampCard) card;
				view = mLayoutInflater.inflate(R.layout.card_date_stamp, null);
				view.setTag(new DateStampCardViewHolder(view, dateStampCard));
			} else if (card instanceof DebugCard){
				view = mLayoutInflater.inflate(R.layout.card_debugger, null);
				view.setTag(new DebugCardViewHolder(view, card));
			}
			// Every new holder records the card it was built for.
			if ((view != null) && (view.getTag() instanceof ViewHolder)) {
				ViewHolder viewHolder = (ViewHolder) view.getTag();
				viewHolder.setHoldCard(card);
			}

			return view;
		}

		/**
		 * The view is reused only when its tag holds the holder class the card's current type and
		 * state would get, and otherwise a new view is built. Phrase book, image, omotenashi and
		 * favorites cards are reused only when TRANSLATED. Favorites cards of type 5 or 9 carry
		 * phrase book or omotenashi holders, so they never match the favorites check and are
		 * rebuilt every time.
		 */
		public View updateView(View view, Card card) {
			if ((view == null) || (view.getTag() == null)) {
				return createView(card);
			}

			// On tablets only image cards reuse their view; all others are rebuilt
			if (SCNCommonUtil.isTablet(mContext) && !(card instanceof ImageUseCard)) {
				return createView(card);
			}

			boolean handlerFound = true;
			// The subtype branches must stay ahead of the TranslateCard branch here too, for the
			// same reason as in createView.
			if (card instanceof NotificationCard) {
				NotificationCard notificationCard = (NotificationCard) card;
				if ((notificationCard.getNotificationType() == NotificationCard.Type.HOWTO_FACING_USE)
						&& (view.getTag() instanceof IntroductionCardViewHolder)) {
					IntroductionCardViewHolder viewHolder = (IntroductionCardViewHolder) view.getTag();
					viewHolder.setCard(notificationCard);
				} else if ((notificationCard.getNotificationType() == NotificationCard.Type.HOWTO_REMOTE_USE)
						&& (view.getTag() instanceof ServiceUseCardViewHolder)) {
					ServiceUseCardViewHolder viewHolder = (ServiceUseCardViewHolder) view.getTag();
					viewHolder.setCard(notificationCard);
				} else {
					return createView(card);
				}
			} else if (card instanceof CallInformationCard) {
				CallInformationCard callInformationCard = (CallInformationCard) card;
				if ((callInformationCard.getInformationType() == CallInformationCard.Type.CALL_START_INFORMATION)
						&& (view.getTag() instanceof CallInformationCardViewHolder)) {
					CallInformationCardViewHolder viewHolder = (CallInformationCardViewHolder) view.getTag();
					viewHolder.setCard(callInformationCard);
				} else if ((callInformationCard.getInformationType() == CallInformationCard.Type.CALL_END_INFORMATION)
						&& (view.getTag() instanceof CallInformationCardViewHolder)) {
					CallInformationCardViewHolder viewHolder = (CallInformationCardViewHolder) view.getTag();
					viewHolder.setCard(callInformationCard);
				} else {
					return createView(card);
				}
			} else if (card instanceof PhraseBookCard) {
				PhraseBookCard phraseBookCard = (PhraseBookCard) card;
				if (!card.isPendingToDelete() && (phraseBookCard.getTranslateType() == TranslateCard.Type.TRANSLATED)
						&& (view.getTag() instanceof PhraseBookCardViewHolder)) {
					PhraseBookCardViewHolder viewHolder = (PhraseBookCardViewHolder) view.getTag();
					viewHolder.setCard(phraseBookCard);
				} else if (card.isPendingToDelete() && (view.getTag() instanceof UndoCardViewHolder)) {
					UndoCardViewHolder viewHolder = (UndoCardViewHolder) view.getTag();
					viewHolder.setCard((PhraseBookCard) card);
				} else {
					return createView(card);
				}
			} else if (card instanceof ImageUseCard) {
				ImageUseCard imageCard = (ImageUseCard) card;
				if (!card.isPendingToDelete() && (imageCard.getTranslateType() == TranslateCard.Type.TRANSLATED)
						&& (view.getTag() instanceof ImageUseCardViewHolder)) {
					ImageUseCardViewHolder viewHolder = (ImageUseCardViewHolder) view.getTag();
					viewHolder.setCard(imageCard);
				} else if (card.isPendingToDelete() && (view.getTag() instanceof UndoCardViewHolder)) {
					UndoCardViewHolder viewHolder = (UndoCardViewHolder) view.getTag();
					viewHolder.setCard((TranslateCard) card);
				} else {
					return createView(card);
				}
			} else if (card instanceof OmotenashiCard) {
				OmotenashiCard omotenashiCard = (OmotenashiCard) card;
				if (!card.isPendingToDelete() && (omotenashiCard.getTranslateType() == TranslateCard.Type.TRANSLATED)
						&& (view.getTag() instanceof OmotenashiCardViewHolder)) {
					OmotenashiCardViewHolder viewHolder = (OmotenashiCardViewHolder) view.getTag();
					viewHolder.setCard(omotenashiCard);
				} else if (card.isPendingToDelete() && (view.getTag() instanceof UndoCardViewHolder)) {
					UndoCardViewHolder viewHolder = (UndoCardViewHolder) view.getTag();
					viewHolder.setCard((OmotenashiCard) card);
				} else {
					return createView(card);
				}
			} else if (card instanceof FavoritesCard) {
				FavoritesCard favoritesCard = (FavoritesCard) card;
				if (!card.isPendingToDelete() && (favoritesCard.getTranslateType() == TranslateCard.Type.TRANSLATED)
						&& (view.getTag() instanceof FavoritesCardViewHolder)) {
					FavoritesCardViewHolder viewHolder = (FavoritesCardViewHolder) view.getTag();
					viewHolder.setCard(favoritesCard);
				} else if (card.isPendingToDelete() && (view.getTag() instanceof UndoCardViewHolder)) {
					UndoCardViewHolder viewHolder = (UndoCardViewHolder) view.getTag();
					viewHolder.setCard((FavoritesCard) card);
				} else {
					return createView(card);
				}
			} else if (card instanceof TranslateCard) {
				TranslateCard translateCard = (TranslateCard) card;
				if (!card.isPendingToDelete() && (translateCard.getTranslateType() == TranslateCard.Type.TRANSLATED)
						&& (view.getTag() instanceof TranslateCardViewHolder)) {
					TranslateCardViewHolder viewHolder = (TranslateCardViewHolder) view.getTag();
					viewHolder.setCard(translateCard);
				} else if (!card.isPendingToDelete()
						&& (translateCard.getTranslateType() == TranslateCard.Type.TRANSLATING)
						&& (view.getTag() instanceof TranslatingCardViewHolder)) {
					TranslatingCardViewHolder viewHolder = (TranslatingCardViewHolder) view.getTag();
					viewHolder.setCard(translateCard);
				} else if (card.isPendingToDelete() && (view.getTag() instanceof UndoCardViewHolder)) {
					UndoCardViewHolder viewHolder = (UndoCardViewHolder) view.getTag();
					viewHolder.setCard((TranslateCard) card);
				} else {
					return createView(card);
				}
			} else if (card instanceof DebugCard){
				if(view.getTag() instanceof DebugCardViewHolder) {
					DebugCardViewHolder viewHolder = (DebugCardViewHolder) view.getTag();
					viewHolder.setCard((DebugCard)card);
				}else{
					handlerFound = false;					
				}
			} else {
				handlerFound = false;
			}

			// A reused holder is rebound to the card now shown, so getHoldCard no longer returns
			// the card the view was first built for.
			if (handlerFound) {
				if ((view != null) && (view.getTag() instanceof ViewHolder)) {
					ViewHolder viewHolder = (ViewHolder) view.getTag();
					viewHolder.setHoldCard(card);
				}
				return view;
			} else {
				return createView(card);
			}
		}

		/**
		 * Walks the tree recursively and clears drawables on every image view. Only leaf views
		 * lose their background, click listener and tag, so a ViewGroup root keeps its holder tag.
		 * A null view throws.
		 */
		public void cleanupView(View view) {
			if (view instanceof ImageButton) {
				((ImageButton) view).setImageDrawable(null);
			} else if (view instanceof ImageView) {
				((ImageView) view).setImageDrawable(null);
			}

			if (view instanceof ViewGroup) {
				int childCount = ((ViewGroup) view).getChildCount();
				for (int i = 0; i < childCount; i++) {
					View v = ((ViewGroup) view).getChildAt(i);
					cleanupView(v);
				}
			} else {
				view.setBackgroundResource(0);
				view.setOnClickListener(null);
				view.setTag(null);
			}
		}

		/**
		 * Always false on non-tablets. On tablets it is true only when the stored rotation type is
		 * 0.
		 */
		private boolean isRotationAuto() {
			if (SCNCommonUtil.isTablet(mContext) == false) {
				return false;
			}
			return (SharedPreferencesUtils.getScreenRotationType(mContext) == 0) ? true : false;
		}

		private void createTabletView(TranslateCard translateCard, boolean isCenter, View view, TextView textViewTranslate, TextView textViewOriginal,  TextView textViewReverse ) {
			// The metrics are read once and cached, so every later call uses the display width and
			// density from the first call.
			if (mMetrics == null) {
				mMetrics = new DisplayMetrics();
				WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
				Display display = windowManager.getDefaultDisplay();
				display.getMetrics(mMetrics);
			}
			float dipToPx = mMetrics.density;

			int minWidth = 0;
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			int width = 0;
			if (isCenter) {
				// Owner cards drop the right alignment, since a rule value of 0 clears it, and
				// take a 94dp right margin. Partner cards align right and take a 94dp left margin.
				// Top and bottom margins are kept. At density 2.0, 94dp rounds to 188px. The view
				// must already carry RelativeLayout params, or these casts fail.
				if (translateCard.isOwner()) {
					((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
					width = (int) ((94 * dipToPx) + 0.5f);
					((ViewGroup.MarginLayoutParams)layoutParams).setMargins(0, ((ViewGroup.MarginLayoutParams)layoutParams).topMargin, width, ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin);
				} else {
					width = (int) ((94 * dipToPx) + 0.5f);
					((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					((ViewGroup.MarginLayoutParams)layoutParams).setMargins(width, ((ViewGroup.MarginLayoutParams)layoutParams).topMargin, 0, ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin);
				}
			}
			float translatedTextWidth = textViewTranslate.getPaint().measureText(translateCard.getTextOriginal());
			float originalTextWidth = textViewOriginal.getPaint().measureText(translateCard.getTextTranslated());
			float reverseTextWidth = 0.0f;
			// The reverse width stays 0 when the reverse view or its text is null, so it then
			// never wins the comparison below.
			if (textViewReverse != null) {
				if (translateCard.getTextReverseTranslated() != null) {
					reverseTextWidth = textViewReverse.getPaint().measureText(translateCard.getTextReverseTranslated());
				}
			}

			if (isCenter) {
				if (mCurrentMode == InterpreterPhoneMainActivity.Mode.FACING_USE) {
					// In facing use a centred card reserves another 30dp beside the translated
					// text width.
					translatedTextWidth += (30 * dipToPx);
				}
			}
			if (translatedTextWidth > originalTextWidth) {
				originalTextWidth = translatedTextWidth;
			}
			if (reverseTextWidth > originalTextWidth) {
				originalTextWidth = reverseTextWidth;
			}
			// The width is the widest of the measured texts plus 64dp of padding, rounded to the
			// nearest pixel. A 300px text at density 2.0 gives 300 + 128 + 0.5 = 428px, which the
			// floor below then raises to 668px.
			width = (int) (originalTextWidth + (64 * dipToPx) + 0.5f);
			layoutParams.width = width;

			// The card is never narrower than half the screen width less 66dp, and phrase book,
			// omotenashi and favorites cards get a further 8dp less. With density 2.0 and a 1600px
			// wide display that is 800 - 132 + 0.5 = 668px, or 652px for those three types.
			minWidth = (int) ((mMetrics.widthPixels / 2.0f) - (66 * dipToPx) + 0.5f);
			if ((translateCard instanceof PhraseBookCard) || (translateCard instanceof OmotenashiCard) || (translateCard instanceof FavoritesCard)) {
				minWidth -= (8 * dipToPx);
			}
			if (layoutParams.width < minWidth) {
				layoutParams.width = minWidth;
			}
		}

		/**
		 * When mState is UNAVILABLE, repeat is enabled before any other check, even for a card
		 * that is not replayable. mState is a separate field from mCurrentState. Otherwise the
		 * card must be replayable, the state IDLE, the lock not LOCKED, and the audio neither
		 * PREPRARING nor PLAYING.
		 */
		boolean isEnabledToRepeat(TranslateCard card) {
			if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
				return true;
			}
			boolean result = card.isReplayable();
			if (!mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE)) {
				result = false;
			}
			if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.LOCKED)) {
				result = false;
			}
			if ((mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PREPRARING))
					|| (mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PLAYING))) {
				result = false;
			}
			return result;
		}

	}

}
