package com.ixvano.android.voicetranslation.activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.DismissableManager;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissListViewTouchListener;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeOnScrollListener;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.card.CallInformationCard;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.NotificationCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class StageController implements Closeable {
	static final String TAG;

	public interface CardCondition {
		boolean isMatch(Card card);
    }

	private InterpreterPhoneMainActivity.State mState;
	private List<Card> mList = null;
	private Context mContext = null;
	private final StageCardActionDispatcher mStageCardActionDispatcher = new StageCardActionDispatcher();
	private CardViewFactory mCardViewFactory = null;
    private InterpreterPhoneMainActivity.State mCurrentState = InterpreterPhoneMainActivity.State.INITIALIZING;
	private InterpreterPhoneMainActivity.LockState mCurrentLockState = InterpreterPhoneMainActivity.LockState.UNLOCKED;
	private InterpreterPhoneMainActivity.AudioState mCurrentAudioState = InterpreterPhoneMainActivity.AudioState.PREPRARING;

	private class CardViewFactory {
		static final boolean DEBUG_ENABLE_UPDDATE_LOG = false;
		private DisplayMetrics mMetrics;

		final int mCardPadding;

		final int mDipCardPadding = 8;
		final int mDipCardContentPaddingLeft = 14;
		/**
		 * The right content padding reuses the 8 dp card padding.
		 */
		final int mDipCardContentPaddingRight = mDipCardPadding;

		final int mCardContentPaddingLeft;
		final int mCardContentPaddingRight;

		/**
		 * Reads mContext, so the context must be set before this factory is built.
		 */
		public CardViewFactory() {
			float density = mContext.getResources().getDisplayMetrics().density;

			// Converts dp to pixels rounded to nearest. For example, at density 1.75, 14 dp gives
			// 24.5 + 0.5 = 25 px.
			mCardPadding = (int) ((float) (mDipCardPadding * density) + 0.5f);
			mCardContentPaddingLeft = (int) ((float) (mDipCardContentPaddingLeft * density) + 0.5f);
			mCardContentPaddingRight = (int) ((float) (mDipCardContentPaddingRight * density) + 0.5f);
		}

	}

	/**
	 * When scrolling stops, resets the list view's own scroll offset to 0.
	 */
	class ListViewLayoutStabilizer extends SwipeOnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			super.onScrollStateChanged(view, scrollState);
			if (scrollState == SCROLL_STATE_IDLE) {
				view.setScrollY(0);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			super.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	private class StageAdapter extends BaseAdapter  implements OnDismissCallback, DismissableManager {

		private final List<Class<?>> mViewTypes;
		List<Card> mCardList;

		/**
		 * mAlphaInAnimated starts true, so nothing fades until setAlphaInCard is called.
		 */
		int mAlphaInPosition = 0;
		boolean mAlphaInAnimated = true;  // 1回アニメーションを完了させたら true にする

		public void setAlphaInCard(int position) {
			mAlphaInPosition = position;
			mAlphaInAnimated = false;
		}

		/**
		 * Each pre-dismiss adds the previously pending card; each post-dismiss takes one out and
		 * removes it.
		 */
		Queue<Card> mOldUndoCardQueue = new LinkedList<Card>();
		public void add(Card card) {
			mCardList.add(card);
		}

		public void addFirst(List<Card> cardList) {
			mCardList.addAll(0, cardList);
		}

		public void set(int position, Card card){
			mCardList.set(position, card);
		}

		/**
		 * Deletes the history linked to the card at position, then always drops the card from the
		 * list. A RemoteUseCard with no card before it makes no history call at all.
		 */
		public void remove(int position) {
			Card removeCard;
			Card beforeCard;
			Card afterCard;
			boolean hasBefore;
			boolean hasAfter;
			removeCard = getCardAt(position);
			if (removeCard instanceof RemoteUseCard) {
				if (position > 0) {
					hasBefore = true;
					beforeCard = getCardAt(position - 1);
				} else {
					hasBefore = false;
					beforeCard = null;
				}
				if (position + 1 < getCount()) {
					hasAfter = true;
					afterCard = getCardAt(position + 1);
				} else {
					hasAfter = false;
					afterCard = null;
				}

				long relationalId;
				long beforeRelationId;
				long afterRelationId;

				// Both neighbours are CallInformationCard. A neighbour sharing the history id is
				// covered by deleting this card's history. One with another id has its own history
				// deleted at its position.
				if (hasBefore == true && hasAfter == true) {
					if (beforeCard instanceof CallInformationCard && afterCard instanceof CallInformationCard) {
						if (beforeCard.getHistoryId() == removeCard.getHistoryId() && afterCard.getHistoryId() == removeCard.getHistoryId()) {
							relationalId = removeCard.getHistoryId();
							deleteHistory(position, removeCard, relationalId, true);
						} else if(beforeCard.getHistoryId() == removeCard.getHistoryId()) {
							relationalId = removeCard.getHistoryId();
							deleteHistory(position, removeCard, relationalId, true);
							afterRelationId = afterCard.getHistoryId();
							deleteHistory(position + 1, afterCard, afterRelationId, false);
						} else if(afterCard.getHistoryId() == removeCard.getHistoryId()) {
							beforeRelationId = beforeCard.getHistoryId();
							deleteHistory(position - 1, beforeCard, beforeRelationId, false);
							relationalId = removeCard.getHistoryId();
							deleteHistory(position, removeCard, relationalId, true);
						} else {
							beforeRelationId = beforeCard.getHistoryId();
							deleteHistory(position - 1, beforeCard, beforeRelationId, false);
							relationalId = removeCard.getHistoryId();
							deleteHistory(position, removeCard, relationalId, true);
							afterRelationId = afterCard.getHistoryId();
							deleteHistory(position + 1, afterCard, afterRelationId, false);
						}
					} else if (beforeCard instanceof CallInformationCard && beforeCard.getHistoryId() == removeCard.getHistoryId()) {
						updateCallInformationCard((Card)afterCard, (CallInformationCard)beforeCard, false);
						relationalId = removeCard.getHistoryId();
						deleteHistory(position, removeCard, relationalId, true);
					} else if (afterCard instanceof CallInformationCard && afterCard.getHistoryId() == removeCard.getHistoryId()) {
						updateCallInformationCard((Card)beforeCard, (CallInformationCard)afterCard, false);
						relationalId = removeCard.getHistoryId();
						deleteHistory(position, removeCard, relationalId, true);
					} else {
						relationalId = removeCard.getHistoryId();
						deleteHistory(position, removeCard, relationalId, true);
					}
				} else if (hasBefore == true) {
					if (beforeCard instanceof CallInformationCard && beforeCard.getHistoryId() == removeCard.getHistoryId()) {
						logicalDeleteRemoteUseCard(position -1 , removeCard);
					}
				}
			} else if (removeCard instanceof NotificationCard) {
				// NotificationCard histories are deleted with the last flag false, all other
				// non-remote cards with true.
				long removeLinkId = removeCard.getHistoryId();
				deleteHistory(position, removeCard, removeLinkId, false);
			} else {
				long removeLinkId = removeCard.getHistoryId();
				deleteHistory(position, removeCard, removeLinkId, true);
			}
			mCardList.remove(position);
		}

		public void insert(int position, Card card) {
			mCardList.add(position, card);
		}

		public void clear() {
			mCardList.clear();
		}

		public int getPosition(Card card) {
			return mList.indexOf(card);
		}

		/**
		 * The order of mViewTypes fixes the view type ids, and getViewTypeCount must cover every
		 * card class shown.
		 */
		public StageAdapter(Context context, List<Card> cardList) {
			mCardList = cardList;
			mViewTypes = new ArrayList<Class<?>>();
			mViewTypes.add(NotificationCard.class);
			mViewTypes.add(CallInformationCard.class);

			mViewTypes.add(FacingUseCard.class);
			mViewTypes.add(RemoteUseCard.class);

			mViewTypes.add(PhraseBookCard.class);
			mViewTypes.add(OmotenashiCard.class);
			mViewTypes.add(ImageUseCard.class);
		}

		@Override
        public int getCount() {
			int count = 0;
			count = mCardList.size();
            return count;
        }

        @Override
        public Object getItem(int position) {
            return mCardList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they shift after every removal.
            return position;
        }

        @Override
		public int getViewTypeCount() {
			return mViewTypes.size();
		}

		@Override
		public int getItemViewType(int position) {
			final Card card = mCardList.get(position);

			// A card class not listed gives -1, which ListView takes as a type to ignore, so its
			// views are not recycled.
			return mViewTypes.indexOf(card.getClass());

		}

		/**
		 * Rows are never enabled, so they take no clicks or selection.
		 */
		@Override
		public boolean isEnabled(int position) {
			boolean isEanbled = false;
			return isEanbled;
		}

        @Override
		public View getView(int position, View convertView, ViewGroup parent) {
        	View result = null;
        	View dividerView = null;
            Card card = (Card) getItem(position);
            if (null == convertView) {
            	result = mCardViewFactory.createView(card);
            } else {
                result = mCardViewFactory.updateView(convertView, card);
            }

            // One-shot fade on the first bind of the chosen position. The flag is set back at once
            // so later binds do not fade again.
            if(mAlphaInAnimated == false && position == mAlphaInPosition) {
                result.setAlpha(0.0f);
                result.animate().alpha(1.0f).start();
				mAlphaInAnimated = true;
            }

            dividerView = result.findViewById(R.id.card_divider_view);
			if(dividerView != null) {
				// The divider is hidden under the last card only.
				if(getCardPosition(card) == getCountCards()-1) {
					dividerView.setVisibility(View.GONE);
				} else {
					dividerView.setVisibility(View.VISIBLE);
				}
			}

			return result;
        }

        @Override
        public void onDismiss(AbsListView view, int[] reverseSortedPositions) {
            // Positions come highest first, so each removal leaves the lower positions valid. The
            // loop stops at the first position out of range.
            for (int position : reverseSortedPositions) {
            	if(isEnabledPosition(position) == false) {
          			break;
            	}
                final Card item = (Card) getItem(position);
                // Undoable cards are not removed here; they stay pending and are removed later
                // through onPreDismiss and onPostDismiss.
                if(item.isUndoable() == false) {
					if (mStageCardActionDispatcher != null
							&& (item instanceof RemoteUseCard || item instanceof NotificationCard)) {
						mStageCardActionDispatcher.onDelete(item);
					} else {
						LogUtils.e(TAG, "StageAdapter#onDismiss", "mStageCardActionListener is null!");
					}

					// カードから messageId を除去する
					removeMessageId(getCardAt(position));
					// リストからカードを削除する
                	remove(position);
                }
            }
			StageController.this.notifyDataSetChanged();
        }
		@Override
        public void onSwipeStart() {
        }
		@Override
        public boolean onPreDismiss(final int position) {
			if(isEnabledPosition(position) == false) {
				return false;
			}
			((InterpreterPhoneMainActivity)mContext).stopVoice();
			Card card =  (Card)getItem(position);
			if(card.isUndoable()) {
				// The earlier pending card is looked up before this card is marked, so the search
				// cannot return this card. After the next post-dismiss at most this card stays
				// pending.
				final Card lastUndoCard = findLastCard(new CardCondition() {
					@Override
					public boolean isMatch(Card card) {
						return card.isPendingToDelete();
					}
				});

				mOldUndoCardQueue.offer(lastUndoCard);
				card.setPendingToDelete(true);

				final History record = new History();
				record.setHistoryId(card.getHistoryId());
				// The pending state is recorded in the history row as well as on the card.
				record.setUndoFlg(1);
				updateHistory(card, record, HistoryDAO.HistoryUpdatePatternType.UPDATE_UNDO_FLG, false);

				return true;
			}

			return false;
		}
		@Override
        public boolean onPostDismiss(int position) {
			// Always returns false.
			boolean isDismissable = false;
			Card removeTargetCard = null;
			int removeTargetPosition = -1;
			// A null from poll, whether the queue is empty or holds a null entry, skips the
			// removal.
			removeTargetCard = mOldUndoCardQueue.poll();
			if(removeTargetCard != null) {
				// The position is read while the card is still listed, and the message id is
				// removed before the card leaves the list.
				removeTargetPosition = getPosition(removeTargetCard);
				// カードから messageId を除去する
				removeMessageId(removeTargetCard);
				// リストからカードを削除する
                remove(removeTargetPosition);
			}
			StageController.this.notifyDataSetChanged();
			return isDismissable;
		}
		@Override
		public boolean isDismissable(long itemId, int position) {
			boolean isDismissable = false;
			if(isEnabledPosition(position) == false){
				return false;
			}
			isDismissable = isEnabledToDismiss((Card) getItem(position));
			return isDismissable;
		}

		/**
		 * True only for 0 <= position < getCount(), so an empty list rejects every position.
		 */
		boolean isEnabledPosition(int position) {
			boolean isEnabledPosition = false;
			if(getCount() > 0) {
				if(position >= 0) {
					if(getCount() > position) {
						isEnabledPosition = true;
					}
				}
			}
			return isEnabledPosition;
		}

		boolean isEnabledToDismiss(Card card) {
			boolean stateFlg = false;

			// UNAVILABLE in mState lets every card be dismissed, skipping the checks below.
			if(mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
				return true;
			}
			// Otherwise the card must be deletable, mCurrentState IDLE or IDLE_REMOTE, the lock
			// not LOCKED and audio past PREPRARING.
			stateFlg = card.isDeletable();
			if(mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE)
					||  mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE_REMOTE)) {
				stateFlg = stateFlg & true;
			} else {
				stateFlg = false;
			}

			if(mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.LOCKED)) {
				stateFlg = false;
			} else {
				stateFlg = stateFlg & true;
			}

			if(mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PREPRARING)) {
				stateFlg = false;
			} else {
				stateFlg = stateFlg & true;
			}


			return stateFlg;
		}
	}

	private class ManagedSwipeDismissAdapter extends SwipeDismissAdapter {

		OnDismissCallback mOnManagedDismissCallback;
		DismissableManager mIsDissmissCallback;
		SwipeDismissListViewTouchListener mListViewTouchListener;

		public ManagedSwipeDismissAdapter(BaseAdapter adapter, OnDismissCallback dismissCallback, DismissableManager dissmissableManager) {
			// The stabilizer is handed to the superclass as its scroll listener.
			super(adapter, dismissCallback, new ListViewLayoutStabilizer());
			mOnManagedDismissCallback = dismissCallback;
			mIsDissmissCallback = dissmissableManager;
		}

		/**
		 * Overridden so the touch listener asks mIsDissmissCallback which rows may be dismissed.
		 * The listener is kept for cancelSwipe.
		 */
		@Override
		protected SwipeDismissListViewTouchListener createListViewTouchListener(
				final AbsListView listView) {
			SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener(
        			listView, mOnManagedDismissCallback, mSwipeOnScrollListener);
        	touchListener.setDismissableManager(mIsDissmissCallback);
        	mListViewTouchListener = touchListener;
            return touchListener;
        }

		/**
		 * mListViewTouchListener is null until the list has asked for a touch listener, so an
		 * earlier call throws NullPointerException.
		 */
		public void cancelSwipe() {
			mListViewTouchListener.cancelSwipe();
		}
	}
}
