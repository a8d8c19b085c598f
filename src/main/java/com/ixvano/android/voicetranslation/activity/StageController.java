/*
 * Turns stored history rows into a scrolling list of cards and keeps that list, the database rows
 * behind it and three lookup maps in step. showHistories loads every history row and prepends
 * cards with date stamps. New cards go through addHistory, which writes a row and usually appends
 * the card. Swipes, undo and deletion run through StageAdapter, whose remove also deletes the
 * matching history row. getStageAdapter must run before any card method, because they all use the
 * adapter chain it builds. Most button taps check the UI controller's busy flag, find their card
 * through the view holder tag, and pass the action to listeners or to the favorite DAO.
 */
package com.ixvano.android.voicetranslation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import androidx.fragment.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.Mode;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.State;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.widget.LeftCornersRadiusImageView;
import com.ixvano.android.voicetranslation.card.CallInformationCard;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.DateStampCard;
import com.ixvano.android.voicetranslation.card.DebugCard;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.NotificationCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.Convert;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.EventListener;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO.HistoryUpdatePatternType;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ImageHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.TextBoxInfoDAO;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.storage.FavoritesController;
import com.ixvano.android.voicetranslation.storage.OmotenashiController;
import com.ixvano.android.voicetranslation.storage.PhraseBookController;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import com.nhaarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.DismissableManager;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissListViewTouchListener;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeOnScrollListener;
import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import io.realm.Realm;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;

/**
 * 目的  :会話画面制御クラス
 *
 * Builds stage cards from the stored history and keeps the list adapter, the messageId map and the
 * favorites and phrase maps in step as cards are added, replaced and removed.
 *
 * ステージ上のカードと、それに対応する履歴データの登録・更新・削除を管理する
 *
 * Keeps the cards on the stage keyed by message id and the DAOs behind history, image history and
 * favorites. Every async DB callback here ends by calling setEventProcessing(false), on success
 * and on failure, so the UI is released once the database has answered.
 *
 * StageController
 *
 * Holds the current state and mode, the card button listeners and the swipe adapter, and uses them
 * to build card views for the stage list.
 *
 * Binds card views to the current screen state and mode and routes their button and touch events
 * to the listeners held here.
 *
 * ステージのカードを制御する。
 */
public class StageController implements Closeable{
    /**
     * Tag passed to LogUtils when deleteFirstHistory finds nothing to delete and when
     * StageAdapter.onDismiss has no listener route for a card.
     */
    static final String TAG = "StageController";

    /** Adapter of the stage list. */
    private StageAdapter mStageAdapter = null;

    /**
     * SwipeDismissAdapter
     */
    private ManagedSwipeDismissAdapter mStageSwipeDismissAdapter = null;
    private final SwingBottomInAnimationAdapter mStageButtomInAdapter = null;
    /**
     * Fade-in decorator around the swipe adapter. getStageAdapter builds it with a 300 ms initial
     * delay and binds it to the list view.
     */
    private AlphaInAnimationAdapter mStageAlphaInAdapter = null;
    /**
     * Outermost adapter handed to the ListView. notifyDataSetChanged goes through this field, so
     * it is null and cannot be used until getStageAdapter has run.
     */
    private BaseAdapter mStageRootAdapter;
    /**
     * Backing card list created in the constructor. StageAdapter receives this same list object as
     * mCardList, so adapter edits and the loops in getCountCards, findLastCard and isLastCard all
     * walk one sequence.
     */
    private List<Card> mList = null;

    /** Stage list view. */
    private ListView mListView = null;
    /**
     * Creates and rebinds row views. Its constructor converts dp padding with the display density
     * read from mContext, which is why the constructor assigns mContext first.
     */
    private CardViewFactory mCardViewFactory = null;
    /**
     * The maps and context start as null and are used without null checks, so they must be
     * assigned before any card method is called.
     * activity Context.
     * The m context.
     * Context Instance.
     */
    private Context mContext = null;
    /**
     * Inflater taken from the context's system service. CardViewFactory.createView inflates every
     * card layout through it with a null parent.
     */
    private LayoutInflater mLayoutInflater = null;

    /** StageCardActionListener of StageCard Controller. */
    private final StageCardActionDispatcher mStageCardActionDispatcher = new StageCardActionDispatcher();

    /**
     * The stage action listener.
     * StageActionListener.
     */
    StageActionListener mStageActionListener;

    /**
     * OnFavoriteButtonClickListener
     */
    private View.OnClickListener mOnFavoriteButtonClickListener = null;
    /**
     * OnEditButtonClickListener
     */
    private View.OnClickListener mOnEditButtonClickListener = null;
    /**
     * OnReplayButtonClickListener
     */
    private View.OnClickListener mOnReplayButtonClickListener = null;
    /**
     * OnCardMenuButtonClickListener
     */
    private View.OnClickListener mOnCardMenuButtonClickListener = null;
    /**
     * Restores a card shown in its undo layout. Unlike the favorite, edit and menu listeners, it
     * does not consult the UI busy flag before acting.
     */
    private View.OnClickListener mOnUndoButtonClickListener = null;
    /**
     * OnEnlargeViewClickListener
     */
    private View.OnClickListener mEnlargeViewClickListener = null;
    /**
     * Runs when an image card's enlarge area is released without a swipe, and forwards the card to
     * onSendDetail instead of onEnlargeView.
     */
    private View.OnClickListener mSendDetailClickListener = null;
    /**
     * Defaults to preference index 0 until it is assigned.
     * 現在選択されている言語
     * Histories selected index of owner language.
     */
    private int mSelectOwnerLanguageIndex = 0;
    /**
     * Language name that setStageLanguage reads from the str_language_entry array at
     * mSelectOwnerLanguageIndex. The initial value stands until that call.
     */
    private String mSelectOwnerLanguage = "ja";
    /**
     * Histories selected index of Pertner language.
     */
    private int mSelectPertnerLanguageIndex = 1;
    /**
     * Partner counterpart of mSelectOwnerLanguage, read from the same array at
     * mSelectPertnerLanguageIndex by setStageLanguage.
     */
    private String mSelectPertnerLanguage = "en";
    /**
     * Font size setting passed to FontSizeMapHelper with each card's language. It starts at 1.
     * 設定されたフォントサイズ
     * FontSize
     * Size level passed to FontSizeMapHelper for both text sizes. It starts at 1.
     * This is the font size level passed to FontSizeMapHelper for every text view.
     */
    private int mSetFontSize = 1;

    /** favorites messageId list map. */
    private Map<Long, List<String>> mFavoritesListMap = null;

    /**
     * messageId to card map.
     * The m message map.
     */
    private Map<String, Card> mMessageMap = null;

    /** phrase messageId list map. */
    private Map<Long, List<String>> mPhraseListMap = null;

    /**
     * setState writes this field and the click listeners read it; mCurrentState is not updated by
     * setState.
     * State.
     */
    private  InterpreterPhoneMainActivity.State mState;

    /** The UI Controller. */
    private InterpreterPhoneMainActivity.UiController mUiController;

    /**
     * With these starting values isEnabledToRepeat returns false until the state reaches IDLE and
     * the audio leaves PREPRARING, unless mState is UNAVILABLE.
     * current State.
     */
    private InterpreterPhoneMainActivity.State mCurrentState = InterpreterPhoneMainActivity.State.INITIALIZING;
    /**
    * current LockState.
    */
    private InterpreterPhoneMainActivity.LockState mCurrentLockState 
                        = InterpreterPhoneMainActivity.LockState.UNLOCKED;
    /**
    * current AudioState.
    */
    private InterpreterPhoneMainActivity.AudioState mCurrentAudioState 
                        = InterpreterPhoneMainActivity.AudioState.PREPRARING;
    /**
    * current Mode.
    */
    private InterpreterPhoneMainActivity.Mode mCurrentMode;

    /** PhraseBookActionListener of PhraseBookController. */
    PhraseBookController.PhraseBookActionListener mPhraseBookActionListener;
    /**
     * Host activity. The dispatcher's onEdit uses it to reach the support fragment manager for the
     * network error dialog.
     */
    private FragmentActivity mActivity = null;

    /**
     * The History Data Access Object.
     * historyDAO.
     */
    private HistoryDAO historyDAO;

    /** The Image History Data Access Object. */
    private ImageHistoryDAO imageHistoryDAO;
    /**
     * Built on the same Realm instance as the other three DAOs in the constructor.
     */
    private TextBoxInfoDAO textBoxInfoDAO;

    /** The Favorite Data Access Object. */
    private FavoriteDAO favoriteDAO;
    /**
     * One Realm instance obtained when the controller is created and shared by every DAO built in
     * the constructor. close() releases it if it is still open.
     */
    private Realm realm = Realm.getDefaultInstance();
    /*
     *関数名  : StageController
     *機能概要: コンストラクタ
     *引数    : Context context, ListView listview, FragmentActivity activity, Mode currentMode
     */
    public StageController(Context context, ListView listview, FragmentActivity activity,
                           InterpreterPhoneMainActivity.Mode currentMode){
        // The list must exist before getStageAdapter, which wraps it. The listview argument is not
        // stored here; getStageAdapter assigns mListView.
        mList = new ArrayList<Card>();
        mContext = context;
        // mContext was assigned on the previous line, because CardViewFactory's constructor reads
        // the display density from it. Swapping these two lines would throw a
        // NullPointerException.
        mCardViewFactory = new CardViewFactory();
        mLayoutInflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        // setMessageId, addFavoritesCardList and setPhraseCard fill these maps one card at a time
        // as cards enter the stage. clearCards empties all three together.
        mFavoritesListMap = new HashMap<Long, List<String>>();
        mMessageMap = new HashMap<String, Card>();
        mPhraseListMap = new HashMap<Long, List<String>>();
        mActivity = activity;
        mCurrentMode = currentMode;
        // Every DAO receives the single Realm from the field initializer, so they all see one
        // database session.
        historyDAO = new HistoryDAO(realm);
        imageHistoryDAO = new ImageHistoryDAO(realm);
        textBoxInfoDAO = new TextBoxInfoDAO(realm);
        favoriteDAO = new FavoriteDAO(realm);
        // カードアクションリスナーを初期化する。
        clearStageCardActionListener();
        // カードアクションリスナーを構築する。
        buildStageCardActionInternalListener();
    }

    @Override
    public void close() {
        // clearCards dereferences mStageAdapter and the swipe adapter, so close() expects
        // getStageAdapter to have run. Only the list and the maps are cleared; no history rows are
        // deleted.
        this.clearCards();
        // The Realm is closed only if it is not already closed, so a second close() call does
        // nothing to the Realm.
        if(realm != null && ! realm.isClosed()) realm.close();
    }

    /**
     * 関数名    :getStageAdapter
     * 機能概要  :StageAdapter取得
     * @param  ListView listView
     * 返り値    :BaseAdapter型
     */
    public BaseAdapter getStageAdapter(ListView listView){
        // Stored for the scrolling, selection and cleanup helpers. Apart from cleanupViewList,
        // they all dereference it without a null check.
        mListView = listView;
        // StageAdapter gets mList itself, not a copy, so positions from getPosition and getItem
        // refer to the same sequence.
        mStageAdapter = new StageAdapter(mContext, mList);
        // One StageAdapter serves as data source, dismiss callback and dismissable manager. Swipe
        // permission therefore comes from its isDismissable, and completed swipes go to its
        // onDismiss.
        mStageSwipeDismissAdapter = new ManagedSwipeDismissAdapter(
                mStageAdapter, mStageAdapter, mStageAdapter);
        // The chain, from outside in, is AlphaInAnimationAdapter, then ManagedSwipeDismissAdapter,
        // then StageAdapter. The alpha adapter is what the ListView shows and what
        // notifyDataSetChanged notifies.
        mStageAlphaInAdapter = new AlphaInAnimationAdapter(mStageSwipeDismissAdapter);
        mStageAlphaInAdapter.setInitialDelayMillis(300);
        mStageAlphaInAdapter.setAbsListView(listView);
        mStageRootAdapter = mStageAlphaInAdapter;
        return mStageRootAdapter;
    }

    /*
     *関数名   : setPhraseBookActionListener
     *機能概要: 定型文検索画面リスナーセット(Package private)
     *引数     : PhraseBookActionListener phraseBookActionListener
     *返り値  : void型
     */
    void setPhraseBookActionListener(PhraseBookController.PhraseBookActionListener phraseBookActionListener){
        this.mPhraseBookActionListener = phraseBookActionListener;
    }

    /*
     *関数名   : setStageActionListener
     *機能概要: ステージ動作リスナーセット(Package private)
     *引数     : StageActionListener stageActionListener
     *返り値  : void型
     */
    void setStageActionListener(StageActionListener stageActionListener){
        this.mStageActionListener = stageActionListener;
    }

    /*
     *関数名   : setUiController
     *機能概要: UiControllerセット ヌルチェックなし。
     *引数     : UiController uiController
     *返り値  : void型
     */
    public void setUiController(InterpreterPhoneMainActivity.UiController uiController){
        mUiController = uiController;
    }

    /*
     *関数名   : setState
     *機能概要: 現在の状態設定
     *引数     : State state
     *返り値  : void型
     */
    public void setState(InterpreterPhoneMainActivity.State state) {
        // The refresh rebinds visible rows. Backgrounds, lock artwork, deletable flags and the
        // right-to-use checks in the holders and listeners read mState again.
        this.mState = state;
        // Needs getStageAdapter to have run, because notifyDataSetChanged uses the root and swipe
        // adapters.
        notifyDataSetChanged();
    }
    /**
     * 現在の会話モード設定
     * @param mode モード
     */
    public void setCurrentMode(InterpreterPhoneMainActivity.Mode mode){
        // No refresh happens here. The new mode shows up the next time rows are bound, for example
        // after setState, updateState or a scroll.
        this.mCurrentMode = mode;
    }
    /**
     * Null is ignored here and again in the dispatcher. The same listener added twice is kept
     * twice in the ArrayList and is called twice per event.
     */
    public void addStageCardActionListener(StageCardActionListener l) {
        if (null == l) {
            return; // early return for null
        }
        mStageCardActionDispatcher.addListener(l);
    }

    /**
     * Only one occurrence is removed, because the dispatcher uses List.remove(Object).
     */
    public void removeStageCardActionListener(StageCardActionListener l) {
        if (null == l) {
            return; // early return for null
        }

        mStageCardActionDispatcher.removeListener(l);
    }

    /**
     * The constructor calls this first, so each new controller starts with no external listeners.
     */
    public void clearStageCardActionListener() {
        mStageCardActionDispatcher.clearListener();
    }

    /**
     * Creates the shared click listeners once. Every view holder attaches these same instances and
     * sets itself as the button's tag, so a listener finds its card through getHoldCard.
     */
    private void buildStageCardActionInternalListener() {
        // Toggles the favorite for the tapped card. Voice playback stops first, then the busy flag
        // is consulted, and the card must still be on the stage. The flag is set to true before
        // the DAO call. Every branch of addFavoritesCard and the deleteFavoritesCard callbacks
        // clear it again.
        mOnFavoriteButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InterpreterPhoneMainActivity)mContext).stopVoice();
                // isEventProcessing receives the view. A true result means another stage action is
                // still waiting on the database, so the tap is dropped.
                if(mUiController.isEventProcessing(v)){
                    return;
                }
                CardViewFactory.ViewHolder holder = (CardViewFactory.ViewHolder) v.getTag();
                Card card = holder.getHoldCard();
                // A card that has already left mList gives -1. Taps on a row that was rebound from
                // a removed card therefore do nothing.
                if(getCardPosition(card) < 0){
                    return;
                }
                if (card instanceof TranslateCard) {
                    mUiController.setEventProcessing(true);
                    // The card's current flag picks the action: a favorited card is removed from
                    // favorites, and any other card is added.
                    if(((TranslateCard)card).isFavorited()){
                        deleteFavoritesCard(card);
                    } else {
                        addFavoritesCard(card);
                    }
                }
            }
        };

        // Opens editing for the card. When mState is UNAVILABLE, the right-to-use dialog is shown
        // instead. This matches the enable checks, which return true in that state so the button
        // can still be tapped.
        mOnEditButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterpreterPhoneMainActivity activity = (InterpreterPhoneMainActivity)mContext;
                activity.stopVoice();
                if(mUiController.isEventProcessing(v)){
                    return;
                }
                CardViewFactory.ViewHolder holder = (CardViewFactory.ViewHolder) v.getTag();
                Card card = holder.getHoldCard();
                if(getCardPosition(card) < 0){
                    return;
                }
                // The check uses mState, set by setState, not mCurrentState from updateState.
                if(mState == InterpreterPhoneMainActivity.State.UNAVILABLE){
                    RightToUseDialogFragment.show(activity.getSupportFragmentManager(), activity);
                } else {
                    if (null != mStageCardActionDispatcher) {
                        mStageCardActionDispatcher.onEdit(card);
                    }
                }
            }
        };

        // Unlike the edit and favorite listeners, this one neither stops voice nor consults the
        // busy flag. The UNAVILABLE check comes before the card lookup, so the dialog appears even
        // for a card no longer on the stage.
        mOnReplayButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mState == InterpreterPhoneMainActivity.State.UNAVILABLE){
                    InterpreterPhoneMainActivity activity = (InterpreterPhoneMainActivity)mContext;
                    RightToUseDialogFragment.show(activity.getSupportFragmentManager(), activity);
                } else {
                    CardViewFactory.ViewHolder holder = (CardViewFactory.ViewHolder) v.getTag();
                    Card card = holder.getHoldCard();
                    if(getCardPosition(card) < 0){
                        return;
                    }
                    mStageCardActionDispatcher.onRepeat(card);
                }
            }
        };
        // Cancels a pending deletion. The card leaves the undo layout locally before undo flag 0
        // is written. If that write fails, updateHistory's UPDATE_UNDO_FLG branch finds the flag
        // false and sets the card pending again.
        mOnUndoButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardViewFactory.ViewHolder holder = (CardViewFactory.ViewHolder) v.getTag();
                Card card = holder.getHoldCard();
                if(getCardPosition(card) < 0){
                    return;
                }
                ((InterpreterPhoneMainActivity)mContext).stopVoice();
                card.setPendingToDelete(false);
                // A History keyed by the card's id carries just the new undo flag value of 0.
                History history = historyDAO.newInstance(card.getHistoryId());
                history.setUndoFlg(0);//Undoフラグを未設定に戻す。
                // For UPDATE_UNDO_FLG, the isAddCardToStage argument is not consulted on failure,
                // so false has no effect here.
                updateHistory(card, history, HistoryDAO.HistoryUpdatePatternType.UPDATE_UNDO_FLG, false);
                // Refreshing at once swaps the undo layout for the normal card before the database
                // answers.
                notifyDataSetChanged();
            }
        };

        // Opens the card menu. The tapped button is passed along as the anchor view, after the
        // same voice stop, busy and presence checks as the favorite listener.
        mOnCardMenuButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InterpreterPhoneMainActivity)mContext).stopVoice();
                if(mUiController.isEventProcessing(v)){
                    return;
                }
                CardViewFactory.ViewHolder holder = (CardViewFactory.ViewHolder) v.getTag();
                Card card = holder.getHoldCard();
                if(getCardPosition(card) < 0){
                    return;
                }
                if (null != mStageCardActionDispatcher) {
                    mStageCardActionDispatcher.onMenu(card, v);
                }
            }
        };

        // Called directly from the enlarge area's touch listener when a release is not a swipe,
        // not from a click event. The v passed is the enlarge view, whose tag is the holder.
        mEnlargeViewClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(mUiController.isEventProcessing(v)){
                    return;
                }
                CardViewFactory.ViewHolder holder = (CardViewFactory.ViewHolder) v.getTag();
                Card card = holder.getHoldCard();
                if(getCardPosition(card) < 0){
                    return;
                }
                if (null != mStageCardActionDispatcher) {
                    mStageCardActionDispatcher.onEnlargeView(card);
                }
            }
        };

        // Same flow as the enlarge listener but dispatches onSendDetail. Only
        // ImageUseCardViewHolder invokes it, on a non-swipe release of its enlarge area.
        mSendDetailClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mUiController.isEventProcessing(v)){
                    return;
                }
                CardViewFactory.ViewHolder holder = (CardViewFactory.ViewHolder) v.getTag();
                Card card = holder.getHoldCard();
                if(getCardPosition(card) < 0){
                    return;
                }
                if (null != mStageCardActionDispatcher) {
                    mStageCardActionDispatcher.onSendDetail(card);
                }
            }
        };
    }

    /*
     *関数名   : setStageLanguage
     *機能概要: 選択された言語をセット
     *引数     : int ownerLanguageIndex, int pertnerLanguageIndex
     *返り値  : void型
     */
    public void setStageLanguage(int ownerLanguageIndex, int pertnerLanguageIndex){
        //現在選択中の言語情報作成
        String[] languageArray = mContext.getResources().getStringArray(R.array.str_language_entry);
        // Both indices are used to index str_language_entry, so each must lie within the array or
        // the lookup throws. The raw indices are also used by FavoritesCard ownership in
        // showHistories and by ServiceUseCardViewHolder.
        mSelectOwnerLanguageIndex = ownerLanguageIndex;
        mSelectPertnerLanguageIndex = pertnerLanguageIndex;
        mSelectOwnerLanguage = languageArray[mSelectOwnerLanguageIndex];     //自分側選択言語
        mSelectPertnerLanguage = languageArray[mSelectPertnerLanguageIndex]; //相手側選択言語
        // Before getStageAdapter there is no adapter to refresh, so the values are only stored and
        // take effect on the first bind.
        if(this.mStageAdapter != null) {
            notifyDataSetChanged();
        }
    }

    /*
     *関数名   : setFontSize
     *機能概要: 選択されたフォントサイズをセット
     *引数     : int fontSizeIndex
     *返り値  : void型
     */
    public void setFontSize(int fontSizeIndex){
        //フォントサイズ設定
        switch(fontSizeIndex){
            //0〜3以外はデフォルトの1
            case 0:
            case 1:
            case 2:
            case 3:
                // Levels 0 to 3 are kept. FontSizeMapHelper's handset tables hold keys 0 to 2 and
                // its tablet tables 0 to 3. Lower levels give larger text, except that 3 is the
                // largest tablet size. For example, handset English original text is 16 dip at
                // level 0 and 12 at level 2.
                mSetFontSize = fontSizeIndex;
                break;
            default:
                // Any other value, negative or above 3, falls back to level 1, the middle handset
                // size.
                mSetFontSize = 1;
                break;
        }
        if(this.mStageAdapter != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the card's index in the shared list through List.indexOf, which compares with
     * equals, or -1 when the card is absent. The listeners use -1 to ignore stale rows.
     */
    public int getCardPosition(Card card){
        return mStageAdapter.getPosition(card);
    }

    /**
     * Filter used by the card count and search helpers.
     * CardCondition
     */
    public static interface CardCondition {

        /**
         * Check the card to meet the condition.<br>
         *
         * @param card {@link Card} - Card
         * @return boolean - Is to match the condition
         */
        boolean isMatch(final Card card);
    }

    /**
     * Show histories.<br>
     *
     */
    public void showHistories() {
        // Notify image recognition core creation.
        if (mStageActionListener != null) {
            // Both notifications are sent unconditionally, before the phrase book and omotenashi
            // databases are opened in this method.
            mStageActionListener.onCreateImageRecognitionSuccessful();
        }

        // Notify history database creation.
        if (mStageActionListener != null) {
            mStageActionListener.onCreateHistorySuccessful();
        }

        // Open the phrase book database.
        final PhraseBookController instance = PhraseBookController.getInstance(mContext);
        instance.setPhraseBookActionListener(mPhraseBookActionListener);
        instance.openPhraseBookDatabase();

        // Open the Omotenashi database.
        final OmotenashiController.OmotenashiResultType resultType1 = OmotenashiController.getInstance(mContext).openDatabase();
        // A failed omotenashi open is reported but does not stop loading; history selection
        // continues either way.
        if (resultType1 != OmotenashiController.OmotenashiResultType.SUCCESS) {
            if (mStageActionListener != null) {
                mStageActionListener.onCreateOmotenashiFailure(resultType1);
            }
        } else {
            if (mStageActionListener != null) {
                mStageActionListener.onCreateOmotenashiSuccessful();
            }
        }

        // Select all histories.
        final Result<History> result = historyDAO.findAll();

        // A failed findAll reports the result type and returns before any card is built, so the
        // stage stays as it was.
        if (result.getType() != DBResultType.SUCCESS) {
            if (mStageActionListener != null) {
                mStageActionListener.onSelectHistoryFailure(result.getType());
            }
            return;
        }
        if (mStageActionListener != null) {
            mStageActionListener.onSelectHistorySuccessful();
        }

        // Show all histories.
        final List<Card> historyCardList = new ArrayList<Card>();
        // One timestamp string is taken for the whole load. Every message id below comes from
        // createTempId with it, after initializeSequenceNo has run once.
        final String dateString = DateUtils.getCurrentTimeMMddHHmmssSSS();
        // reset sequence no.
        DateUtils.initializeSequenceNo();
        // isOneCall is true between a row with a phone start date and a later row with a phone end
        // date. After the loop, it decides whether an unclosed call needs a closing end card.
        boolean isOneCall = false;
        for (final History history : result.getResults()) {
            // Only a positive time produces a call boundary card.
            final long startTime = Objects.getTime(history.getPhoneStartDate());
            final long regDate = Objects.getTime(history.getRegDate());
            if (startTime > 0) {
                // The call start card comes before the row's own card and shares its history id.
                // StageAdapter.remove later relies on that shared id to link call cards with the
                // remote card between them.
                final CallInformationCard cardStart = new CallInformationCard(CallInformationCard.Type.CALL_START_INFORMATION);
                cardStart.setHistoryId(history.getHistoryId());
                cardStart.setRegDate(regDate);
                final Date start = new Date(startTime);
                cardStart.setCallInformationDateMillis(startTime);
                // "HH" is the 0-23 hour field, so a call started at 00:05 shows as "00:05". The
                // pattern uses the device default locale.
                cardStart.setCallInformationDate(new SimpleDateFormat("yyyy'/'MM'/'dd' 'HH':'mm", Locale.getDefault()).format(start));
                historyCardList.add(cardStart);
                isOneCall = true;
            }
            final int cardType = history.getCardType();

            // Language ids are used as indices into str_language_entry, so each stored id must lie
            // within the array. The array is fetched again for every row.
            final String[] languageArray = mContext.getResources().getStringArray(R.array.str_language_entry);
            final Integer fromLanguageId = history.getFromLanguageId();
            final String fromLanguage = languageArray[fromLanguageId.intValue()];
            final Integer toLanguageId = history.getToLanguageId();
            final String toLanguage = languageArray[toLanguageId.intValue()];

            // Notification rows carry no phrase text. Their language ids are stored raw so
            // IntroductionCardViewHolder can use them as indices into its string arrays.
            if (cardType == 1) {
                // how to use facing translation
                final NotificationCard wrappedCard = new NotificationCard(NotificationCard.Type.HOWTO_FACING_USE);
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                // checkUndoFlg(1) is tested against the value onPreDismiss writes. A card swiped
                // away but not yet removed therefore comes back in its undo layout.
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                wrappedCard.setFromLanguageId(history.getFromLanguageId());
                wrappedCard.setToLanguageId(history.getToLanguageId());
                historyCardList.add(wrappedCard);

            } else if (cardType == 2) {
                // how to use remote translation
                final NotificationCard wrappedCard = new NotificationCard(NotificationCard.Type.HOWTO_REMOTE_USE);
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                historyCardList.add(wrappedCard);

            } else if (cardType == Constants.CARD_TYPE_PHRASE_BOOK_CARD) {
                // phrase book
                final PhraseBookCard wrappedCard = new PhraseBookCard();
                // Phrase book rows become completed, successful, replayable owner cards of type
                // TRANSLATED. They are added to the list before their message id is set, which is
                // harmless because the maps are filled later in addCardAtFirst.
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setFromLanguage(fromLanguage);
                wrappedCard.setToLanguage(toLanguage);
                wrappedCard.setTextOriginal(history.getOriginalPhrase());
                wrappedCard.setTextTranslated(history.getTranslatedPhrase());
                wrappedCard.setTextReverseTranslated(history.getReTranslatedPhrase());
                wrappedCard.setSubCategoryId(history.getSubCategoryId());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                wrappedCard.setFavoritesId(history.getFavoriteId());
                // A stored favorite id of -1 means not favorited, and any other value checks the
                // star. Example: favorite id 12 gives favorited true, and addCardAtFirst later
                // files the card's message id under key 12 in mFavoritesListMap.
                wrappedCard.setFavorited(wrappedCard.getFavoritesId() != -1L);
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                wrappedCard.setOwner(true);
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                wrappedCard.setIsCompleted(true);
                wrappedCard.setIsSuccessed(true);
                wrappedCard.setReplayable(true);
                wrappedCard.setType(TranslateCard.Type.TRANSLATED);
                historyCardList.add(wrappedCard);
                // Phrase-type cards take the owner tag "1" in their temporary message id.
                wrappedCard.setMessageId(DateUtils.createTempId(dateString, "1"));

            } else if (cardType == Constants.CARD_TYPE_OMOTENASHI_CARD) {
                // omotenashi
                final OmotenashiCard wrappedCard = new OmotenashiCard();
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setFromLanguage(fromLanguage);
                wrappedCard.setToLanguage(toLanguage);
                wrappedCard.setTextOriginal(history.getOriginalPhrase());
                wrappedCard.setTextTranslated(history.getTranslatedPhrase());
                wrappedCard.setTextReverseTranslated(history.getReTranslatedPhrase());
                wrappedCard.setSubCategoryId(history.getSubCategoryId());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                wrappedCard.setFavoritesId(history.getFavoriteId());
                wrappedCard.setFavorited(wrappedCard.getFavoritesId() != -1L);
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                wrappedCard.setOwner(true);
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                wrappedCard.setIsCompleted(true);
                wrappedCard.setIsSuccessed(true);
                wrappedCard.setReplayable(true);
                wrappedCard.setType(TranslateCard.Type.TRANSLATED);
                historyCardList.add(wrappedCard);
                wrappedCard.setMessageId(DateUtils.createTempId(dateString, "1"));

            } else if (cardType == Constants.CARD_TYPE_FAVORITES_CARD) {
                // favorites
                final FavoritesCard wrappedCard = new FavoritesCard();
                // Favorites rows keep their sub-category and favorite id. Unlike phrase and
                // omotenashi rows, their side is worked out from the current language selection.
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setFromLanguage(fromLanguage);
                wrappedCard.setToLanguage(toLanguage);
                wrappedCard.setTextOriginal(history.getOriginalPhrase());
                wrappedCard.setTextTranslated(history.getTranslatedPhrase());
                wrappedCard.setTextReverseTranslated(history.getReTranslatedPhrase());
                wrappedCard.setSubCategoryId(history.getSubCategoryId());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                wrappedCard.setFavoritesId(history.getFavoriteId());
                wrappedCard.setFavorited(wrappedCard.getFavoritesId() != -1L);
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                // owner side if either language matches the selected one
                if (history.getFromLanguageId().intValue() == mSelectOwnerLanguageIndex
                 || history.getToLanguageId().intValue() == mSelectPertnerLanguageIndex) {
                    // Either test is enough to make the card an owner card. Example: with owner
                    // index 0 and partner index 1, a row with from 1 and to 1 matches the partner
                    // test and is owner, while from 2 and to 0 matches neither and is partner. The
                    // side also picks tag "1" or "2" for the message id.
                    wrappedCard.setOwner(true);
                } else {
                    wrappedCard.setOwner(false);
                }
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                wrappedCard.setIsCompleted(true);
                wrappedCard.setIsSuccessed(true);
                wrappedCard.setReplayable(true);
                wrappedCard.setType(TranslateCard.Type.TRANSLATED);
                historyCardList.add(wrappedCard);
                wrappedCard.setMessageId(DateUtils.createTempId(dateString, (wrappedCard.isOwner()) ? "1" : "2"));

            } else if (cardType == Constants.CARD_TYPE_FACING_USE_OWNER_CARD || cardType == Constants.CARD_TYPE_FACING_USE_PARTNER_CARD) {
                // facing translation (3: owner, 4: partner)
                final FacingUseCard wrappedCard = new FacingUseCard();
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setFromLanguage(fromLanguage);
                wrappedCard.setToLanguage(toLanguage);
                wrappedCard.setTextOriginal(history.getOriginalPhrase());
                wrappedCard.setTextTranslated(history.getTranslatedPhrase());
                wrappedCard.setTextReverseTranslated(history.getReTranslatedPhrase());
                wrappedCard.setSubCategoryId(history.getSubCategoryId());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                wrappedCard.setFavoritesId(history.getFavoriteId());
                wrappedCard.setFavorited(wrappedCard.getFavoritesId() != -1L);
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                // Owner and partner facing rows differ only in card type. The type alone decides
                // the side and the message id tag.
                wrappedCard.setOwner(cardType == Constants.CARD_TYPE_FACING_USE_OWNER_CARD);
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                wrappedCard.setIsCompleted(true);
                wrappedCard.setIsSuccessed(true);
                wrappedCard.setReplayable(true);
                wrappedCard.setType(TranslateCard.Type.TRANSLATED);
                historyCardList.add(wrappedCard);
                wrappedCard.setMessageId(DateUtils.createTempId(dateString, (wrappedCard.isOwner()) ? "1" : "2"));

            } else if (cardType == Constants.CARD_TYPE_REMOTE_USE_OWNER_CARD || cardType == Constants.CARD_TYPE_REMOTE_USE_PARTNER_CARD) {
                // remote translation (7: owner, 8: partner)
                final RemoteUseCard wrappedCard = new RemoteUseCard();
                // Remote rows are not marked completed or successful here, unlike facing and
                // phrase rows, and carry no sub-category.
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setFromLanguage(fromLanguage);
                wrappedCard.setToLanguage(toLanguage);
                wrappedCard.setTextOriginal(history.getOriginalPhrase());
                wrappedCard.setTextTranslated(history.getTranslatedPhrase());
                wrappedCard.setTextReverseTranslated(history.getReTranslatedPhrase());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                wrappedCard.setFavoritesId(history.getFavoriteId());
                wrappedCard.setFavorited(wrappedCard.getFavoritesId() != -1L);
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                wrappedCard.setOwner(cardType == Constants.CARD_TYPE_REMOTE_USE_OWNER_CARD);
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                wrappedCard.setReplayable(true);
                wrappedCard.setType(TranslateCard.Type.TRANSLATED);
                historyCardList.add(wrappedCard);
                wrappedCard.setMessageId(DateUtils.createTempId(dateString, (wrappedCard.isOwner()) ? "1" : "2"));

            } else if (cardType == Constants.CARD_TYPE_IMAGE_CARD) {
                // image translation
                final ImageUseCard wrappedCard = new ImageUseCard();
                // Image rows keep the image history id and the stored thumbnail bytes.
                // ImageUseCardViewHolder decodes those bytes on each bind.
                wrappedCard.setHistoryId(history.getHistoryId());
                wrappedCard.setFromLanguage(fromLanguage);
                wrappedCard.setToLanguage(toLanguage);
                wrappedCard.setTextOriginal(history.getOriginalPhrase());
                wrappedCard.setTextTranslated(history.getTranslatedPhrase());
                wrappedCard.setTextReverseTranslated(history.getReTranslatedPhrase());
                wrappedCard.setRegDate(regDate);
                wrappedCard.setCardType(cardType);
                wrappedCard.setFavoritesId(history.getFavoriteId());
                wrappedCard.setFavorited(wrappedCard.getFavoritesId() != -1L);
                wrappedCard.setPendingToDelete(history.checkUndoFlg(1));
                wrappedCard.setImageHistoryId(history.getImageHistoryId());
                wrappedCard.setThumbnail(history.getThumbnail());
                wrappedCard.setUndoable(true);
                wrappedCard.setDeletable(true);
                wrappedCard.setReplayable(true);
                wrappedCard.setType(TranslateCard.Type.TRANSLATED);
                historyCardList.add(wrappedCard);
                wrappedCard.setMessageId(DateUtils.createTempId(dateString, "1"));
            }
            // An end date closes the call opened by this row or an earlier one. The end card
            // follows the row's own card and clears isOneCall.
            final long endTime = Objects.getTime(history.getPhoneEndDate());
            if (endTime > 0) {
                final CallInformationCard cardEnd = new CallInformationCard(CallInformationCard.Type.CALL_END_INFORMATION);
                cardEnd.setHistoryId(history.getHistoryId());
                cardEnd.setRegDate(regDate);
                final Date end = new Date(endTime);
                cardEnd.setCallInformationDateMillis(endTime);
                cardEnd.setCallInformationDate(new SimpleDateFormat("yyyy'/'MM'/'dd' 'HH':'mm", Locale.getDefault()).format(end));
                historyCardList.add(cardEnd);
                isOneCall = false;
            }
        }// end for

        // A call start without its end: close it with an end card at the last card's date.
        final int size = historyCardList.size();
        // An empty history adds nothing, not even a date stamp.
        if (size > 0) {
            if (isOneCall) {
                // add call end card
                final int endSpot = size - 1;
                // The closing end card copies the last card's registration time and history id.
                // Example: a last card registered at 10:42 with history id 31 yields an end card
                // showing 10:42. updateCallInformationCard then stores that time as row 31's phone
                // end date, passing true so a failed update leaves the cards in place.
                final Card last = historyCardList.get(endSpot);
                final long regDate = last.getRegDate();
                // A non-positive registration time adds no end card, so the call stays open on
                // screen.
                if (regDate > 0) {
                    final CallInformationCard cardEnd = new CallInformationCard(CallInformationCard.Type.CALL_END_INFORMATION);
                    cardEnd.setHistoryId(last.getHistoryId());
                    cardEnd.setRegDate(regDate);
                    final Date end = new Date(regDate);
                    cardEnd.setCallInformationDateMillis(regDate);
                    cardEnd.setCallInformationDate(new SimpleDateFormat("yyyy'/'MM'/'dd' 'HH':'mm", Locale.getDefault()).format(end));
                    // add card
                    historyCardList.add(cardEnd);
                    // update call card
                    updateCallInformationCard(last, cardEnd, true);
                }
            }
            // The loaded cards go in front of anything already on the stage. addCardAtFirst
            // inserts their date stamps and fills the three lookup maps.
            addCardAtFirst(historyCardList);
        }

    }

    /**
     * add Card At.<br>
     *
     * @param card {@link Card} Card Object
     * @param id int
     */
    public void addCardAt(final int id, final Card card) {
        // Inserts at the given index without writing history or checking for a date stamp. Map
        // registration follows the refresh.
        mStageAdapter.insert(id, card);
        notifyDataSetChanged();
        // Only favorited translate cards join mFavoritesListMap. setMessageId and setPhraseCard
        // skip classes they do not handle.
        if (isFavorites(card) && card instanceof TranslateCard) {
            addFavoritesCardList(card);
        }
        setMessageId(card);
        setPhraseCard(card);
    }

    /**
     * add Card At Last.<br>
     *
     * @param card {@link Card} Card Object
     */
    public void addCardAtLast(final Card card) {
        // The registration time is stamped before addHistory, so addCardToStage's same-day test
        // uses this time. The insert methods take their own clock reading for the stored row.
        card.setRegDate(System.currentTimeMillis());
        // add
        addHistory(card, true);
    }

    /**
     * add Card.<br>
     *
     * @param card {@link Card} Card Object
     */
    private void addCardToStage(final Card card) {
        // A date stamp card goes in first when the stage is empty or the last card falls on
        // another day. Example: a last card at 23:58 and a new card at 00:03 the next day give a
        // stamp and then the card. Two cards an hour apart on the same day give no stamp.
        if (mStageAdapter != null && mStageAdapter.getCount() > 0) {
            final Card cardLast = getCardAt(mStageAdapter.getCount() - 1);
            final Date cardLastDate = new Date(cardLast.getRegDate());
            final Date cardDate = new Date(card.getRegDate());
            // Apache Commons Lang isSameDay compares era, year and day of year through Calendar in
            // the default time zone.
            if (!org.apache.commons.lang.time.DateUtils.isSameDay(cardLastDate, cardDate)) {
                // date differ, add date stamp card.
                final DateStampCard dateStampCard = new DateStampCard(dateFormat(card.getRegDate()));
                dateStampCard.setRegDate(card.getRegDate());
                mStageAdapter.add(dateStampCard);
            }
        } else {
            final DateStampCard dateStampCard = new DateStampCard(dateFormat(card.getRegDate()));
            dateStampCard.setRegDate(card.getRegDate());
            // date stamp
            mStageAdapter.add(dateStampCard);
        }

        // add phrase
        mStageAdapter.add(card);
        // callback
        if (mStageCardActionDispatcher != null) {
            // Listeners hear onAdded after the card is in the list, but before the refresh and the
            // scroll.
            mStageCardActionDispatcher.onAdded(card);
        }

        notifyDataSetChanged();
        // The scroll runs right after the refresh so the appended card is brought into view. The
        // map updates follow, and nothing on screen depends on them.
        scrollToLast();
        if (isFavorites(card) && card instanceof TranslateCard) {
            addFavoritesCardList(card);
        }
        setMessageId(card);
        setPhraseCard(card);
    }

    /**
     * date format to yyyy/MM/dd.<br>
     *
     * @param dt long
     * @return String String
     */
    @SuppressLint("SimpleDateFormat")
    private String dateFormat(final long dt) {
        // Uses the device default locale and time zone, the same zone isSameDay works in, so a
        // stamp's text matches the day that triggered it.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        final Date date = new Date(dt);
        return simpleDateFormat.format(date);
    }

    /**
     * add card list At first.<br>
     *
     * @param list List &lt; Card &gt; Card List Object
     */
    public void addCardAtFirst(final List<Card> list) {
        // An empty list returns early, so no stray date stamp is created.
        if (list.size() == 0) {
            return;
        }
        // DataStampCard
        final List<Card> cardList = new ArrayList<>();
        // The first card always gets a stamp; later cards get one only when their day differs from
        // the card before them. Example: cards on days A, A and B become stamp A, card, card,
        // stamp B, card, which is five entries for three cards.
        Card card = list.get(0);
        DateStampCard dateStampCard = new DateStampCard(dateFormat(list.get(0).getRegDate()));
        dateStampCard.setRegDate(list.get(0).getRegDate());
        cardList.add(dateStampCard);
        cardList.add(card);
        for (int i = 1; i < list.size(); i++) {
            card = list.get(i);

            Date beforeDate = new Date(list.get(i - 1).getRegDate());
            Date date = new Date(card.getRegDate());
            if (!org.apache.commons.lang.time.DateUtils.isSameDay(beforeDate, date)) {
                dateStampCard = new DateStampCard(dateFormat(card.getRegDate()));
                dateStampCard.setRegDate(card.getRegDate());
                cardList.add(dateStampCard);
            }
            cardList.add(card);
        }

        // The block goes in front of the existing cards in one addAll. Only days within the given
        // list are compared, not the day of the card already at the head.
        mStageAdapter.addFirst(cardList);
        notifyDataSetChanged();

        // Stamp cards pass through this loop too. The map helpers skip them because CardUtil gives
        // them no message id and they are neither translate nor phrase cards.
        for (Card cardEx : cardList) {
            if (isFavorites(cardEx) && cardEx instanceof TranslateCard) {
                addFavoritesCardList(cardEx);
            }
            setMessageId(cardEx);
            setPhraseCard(cardEx);
        }
    }

    /**
     * post card At last.<br>
     *
     * @param posted {@link Card}
     */
    public void postCardAtLast(final Card posted) {
        // Only notifies listeners; the card is neither stored nor added to the stage here.
        if (mStageCardActionDispatcher != null) {
            mStageCardActionDispatcher.onPosted(posted);
        }

    }

    /**
     * scroll to Last.<br>
     */
    public void scrollToLast() {
        // Nothing scrolls when the last index lies strictly between the first and last visible
        // positions. Otherwise a one-pixel smoothScrollBy, +1 or -1 by case, runs before
        // smoothScrollToPosition. Example: 20 rows with 5 to 9 visible gives last 19 >= 9, so it
        // scrolls.
        final int last = mListView.getCount() - 1;
        if (last <= mListView.getFirstVisiblePosition()) {
            mListView.smoothScrollBy(1, 1);
            mListView.smoothScrollToPosition(last);
        } else if (last >= mListView.getLastVisiblePosition()) {
            mListView.smoothScrollBy(-1, 1);
            mListView.smoothScrollToPosition(last);
        }
    }

    /**
     * scrollToLast If Default Pos.<br>
     */
    public void scrollToLastIfDefaultPos() {
        // Scrolls only when the last card is at or above the last visible position, so a user
        // reading older cards further up stays put. Example: 30 cards with 20 to 29 visible
        // scrolls, while 10 to 19 visible does not.
        if (getCountCards() - 1 <= mListView.getLastVisiblePosition()) {
            scrollToLast();
        }
    }

    /**
     * scroll to position.<br>
     *
     * @param pos int スクロールしたい位置
     */
    public void scrollToPosition(final int pos) {
        // Same two-branch scroll as scrollToLast for a chosen position. Positions strictly inside
        // the visible range do not move the list.
        if (pos <= mListView.getFirstVisiblePosition()) {
            mListView.smoothScrollBy(1, 1);
            mListView.smoothScrollToPosition(pos);
        } else if (pos >= mListView.getLastVisiblePosition()) {
            mListView.smoothScrollBy(-1, 1);
            mListView.smoothScrollToPosition(pos);
        }
    }

    /**
     *  select to last.
     */
    public void selectToLast() {
        // Jumps to the last row without animation.
        final int last = mListView.getCount() - 1;
        mListView.setSelection(last);
    }

    /**
     * setCardAt
     *
     * @param id int
     * @param card {@link Card}
     */
    public void setCardAt(final int id, final Card card) {
        // The old card's message id leaves mMessageMap before the replacement goes in, so a
        // replacement with the same id ends up mapped to the new card. The slot is overwritten in
        // place through set, so no history row is written or deleted.
        removeMessageId(getCardAt(id));
        mStageAdapter.set(id, card);
        notifyDataSetChanged();
        // Runs while the new card is not yet in mMessageMap. If the new card has no favorite id,
        // its message id is looked up in the map, which no longer holds the replaced card, and the
        // favorites group of any card found there is released.
        setFavoritesCardList(card);

        setMessageId(card);
        setPhraseCard(card);
    }

    /**
     * getCardAt
     *
     * @param position int
     * @return {@link Card}
     */
    public Card getCardAt(final int position) {
        // Casts the adapter item. A position outside the list throws IndexOutOfBoundsException.
        return (Card)mStageAdapter.getItem(position);
    }

    /**
     * delete Card At.<br>
     *
     * @param id int
     */
    public void deleteCardAt(final int id) {

        // Removal goes through StageAdapter.remove, which also deletes the card's history row
        // asynchronously; for remote cards it may touch neighbouring call rows too. Use setCardAt
        // or clearCards to change only the screen.
        removeMessageId(getCardAt(id));
        mStageAdapter.remove(id);
        notifyDataSetChanged();
    }

    /**
     * dismiss Card At.<br>
     *
     * @param id int
     */
    public void dismissCardAt(final int id) {
        // Runs the swipe-to-undo path without a gesture. onPreDismiss puts an undoable card into
        // the undo layout and queues the card that was pending before it. onPostDismiss then
        // removes that queued card for good. A card that is not undoable is left as it is.
        mStageAdapter.onPreDismiss(id);
        mStageAdapter.onPostDismiss(id);
        notifyDataSetChanged();
    }

    /**
     * delete cards.<br>
     *
     * @param condition CardCondition CardCondition for deletion.
     */
    public void deleteCards(final CardCondition condition) {
        // Walks from the end so that removing an item never shifts indices still to be visited.
        // Each removal goes through StageAdapter.remove and so deletes history too, while the
        // message ids stay in mMessageMap.
        for (int cnt = mStageAdapter.getCount() - 1; cnt >= 0; cnt--) {
            final Card card = (Card)mStageAdapter.getItem(cnt);
            if (condition.isMatch(card)) {
                mStageAdapter.remove(cnt);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * clear cards.<br>
     */
    public void clearCards() {
        // Empties the list and all three lookup maps but makes no database call. deleteAllHistory
        // calls this only after the rows are gone.
        mStageAdapter.clear();
        notifyDataSetChanged();
        mFavoritesListMap.clear();
        mMessageMap.clear();
        mPhraseListMap.clear();
    }

    /**
     * Every refresh also feeds an ACTION_CANCEL to the swipe touch listener through cancelSwipe,
     * ending any swipe gesture in progress. Both adapters come from getStageAdapter.
     */
    public void notifyDataSetChanged() {
        mStageRootAdapter.notifyDataSetChanged();
        mStageSwipeDismissAdapter.cancelSwipe();
    }

    /**
     * 履歴削除に伴うカード削除関連の処理を行う
     *
     * @param position
     * @param deleteCard
     */
    private void deleteHistory(final int position, final Card deleteCard, final long historyId, final boolean isResetUndoCard) {

        // 履歴IDをもとに履歴データを削除
        historyDAO.deleteAsync(historyId, new EventListener() {
            // Success only notifies the listener; the caller has already taken the card out of the
            // list. Neither callback here resets the UI busy flag.
            @Override
            public void onSuccess(long lastId, long addCount) {
                if (mStageActionListener != null) {
                    mStageActionListener.onDeleteHistorySuccessful(historyId);
                }
            }

            // On failure the card is reinserted at the index it was removed from.
            @Override
            public void onFailure(long lastId, long addCount, DBResultType errorType) {
                // カード表示を戻す
                mStageAdapter.insert(position, deleteCard);

                // With isResetUndoCard, the newest other pending card is restored as well. In the
                // swipe flow that is the card just swiped, so only the reinserted card stays in
                // the undo layout.
                Card undoCard = null;
                if (isResetUndoCard) {
                    undoCard = findLastCard(new CardCondition() {
                        @Override
                        public boolean isMatch(Card card) {
                            return card.isPendingToDelete() && card.getHistoryId() != historyId;
                        }
                    });
                }

                // The restore writes undo flag 0 through updateHistory, whose own failure path can
                // set the card pending again.
                if (undoCard != null) {
                    // 取り消し表示中のカードをもとに戻す
                    undoCard.setPendingToDelete(false);

                    History undoDate = historyDAO.newInstance(undoCard.getHistoryId());
                    undoDate.setUndoFlg(0);
                    updateHistory(undoCard, undoDate, HistoryDAO.HistoryUpdatePatternType.UPDATE_UNDO_FLG, false);
                }

                notifyDataSetChanged();

                if (mStageActionListener != null) {
                    mStageActionListener.onDeleteHistoryFailure(errorType);
                }
            }
        });
    }

    /**
     * 履歴データを非同期で更新する
     *
     * @param card             更新対象のカードデータ
     * @param history          更新用の履歴データ
     * @param updateType       更新パターン
     * @param isAddCardToStage falseの場合、更新失敗時に対象カードを削除する
     */
    private void updateHistory(final Card card, final History history, final HistoryUpdatePatternType updateType, final boolean isAddCardToStage) {

        // The position is read before the asynchronous update, so failure handling targets the
        // slot the card held when the update began. A card not on the stage gives -1.
        final int position = getCardPosition(card);

        // Success reports onRegisterHistorySuccessful for every update pattern, including undo
        // flag changes, and then releases the busy flag.
        historyDAO.updateAsync(history, updateType, new EventListener() {
            @Override
            public void onSuccess(long lastId, long addCount) {
                if (mStageActionListener != null) {
                    mStageActionListener.onRegisterHistorySuccessful(lastId);
                }

                mUiController.setEventProcessing(false);
            }

            @Override
            public void onFailure(long lastId, long addCount, DBResultType errorType) {
                // Date and translation updates undo the screen change only when the card was not
                // newly appended. The card is removed at the saved position, and that removal
                // deletes its history through StageAdapter.remove. Other patterns, such as logical
                // deletion, leave the stage unchanged.
                switch (updateType) {
                    case UPDATE_PHONE_START_DATE:
                    case UPDATE_PHONE_END_DATE:
                    case UPDATE_TRANSLATION_DATA:
                        if (!isAddCardToStage) {
                            // 登録に失敗した場合は対象のカードを削除する
                            deleteCardAt(position);
                        }
                        break;
                    // A failed undo flag write flips the pending state back. Example: a swipe set
                    // the card pending and writing 1 failed, so the card becomes normal again, is
                    // rebound at its position, fades in once through setAlphaInCard and is
                    // scrolled to if last. A failed undo-cancel sets the card pending again
                    // instead.
                    case UPDATE_UNDO_FLG:
                        if (card.isPendingToDelete()) {
                            card.setPendingToDelete(false);
                            setCardAt(position, card);
                            mStageAdapter.setAlphaInCard(position);
                            notifyDataSetChanged();
                            
                            if (position == mStageAdapter.getCount() -1) {
                                scrollToLast();
                            }

                        } else {
                            card.setPendingToDelete(true);
                            mStageAdapter.set(position, card);
                        }

                        break;
                }

                if (mStageActionListener != null) {
                    mStageActionListener.onRegisterHistoryFailure(errorType);
                }
                
                mUiController.setEventProcessing(false);
            }
        });
    }

    /**
     * 論理削除のための更新処理
     * @param position 更新失敗時にカードを戻す位置
     * @param card 履歴カード
     * @param history 更新用の履歴データ
     * @param updateType 更新パターン
     */
    private void logicalDeleteHistory(final int position, final Card card, final History history,
            final HistoryUpdatePatternType updateType) {

        // Marks the row deleted through an update instead of a delete. Success reports
        // onDeleteHistorySuccessful with the update's last id.
        historyDAO.updateAsync(history, updateType, new EventListener() {
            @Override
            public void onSuccess(long lastId, long addCount) {
                if (mStageActionListener != null) {
                    mStageActionListener.onDeleteHistorySuccessful(lastId);
                }

                mUiController.setEventProcessing(false);
            }

            // The card goes back at the position the caller gave. For remote cards that is the
            // slot before the removed card.
            @Override
            public void onFailure(long lastId, long addCount, DBResultType errorType) {

                mStageAdapter.insert(position, card);
                notifyDataSetChanged();

                if (mStageActionListener != null) {
                    mStageActionListener.onDeleteHistoryFailure(errorType);
                }

                mUiController.setEventProcessing(false);
            }
        });
    }

    /**
     * 先頭の履歴カードを削除する
     */
    public void deleteFirstHistory() {

        // Starts at 0 so that an empty stage, or one with only unsaved cards, leaves nothing to
        // delete.
        long historyId = 0;

        // An empty stage only logs and returns.
        if (mStageAdapter.getCount() == 0) {
            LogUtils.d(TAG, "deleteHistory", "Not delete exists!");
            LogUtils.d(TAG, "deleteHistory", "END");
            return;
        }

        int deletePosition = 0;
        // 履歴IDを持つ通話情報カード以外の最初のカードを探す（見つからなければ最後のカード）
        for (int i = 0; i < mStageAdapter.getCount(); i++) {
            // historyId and deletePosition keep the last card examined, so when no card matches,
            // the final card is chosen if it has an id. Example: stamp with id 0, call start with
            // id 5 and facing card with id 5 gives position 2. A stamp plus a call start with id 5
            // alone gives position 1, the call card.
            Card storedCard = getCardAt(i);
            historyId = storedCard.getHistoryId();
            deletePosition = i;

            if (historyId != 0 && !(storedCard instanceof CallInformationCard)) {
                break;
            }
        }

        // A zero id on the chosen card stops the deletion.
        if (historyId == 0) {
            LogUtils.d(TAG, "deleteHistory", "Not delete exists!");
            LogUtils.d(TAG, "deleteHistory", "END");
            return;
        }

        // 消去カードの決定
        deleteCardAt(deletePosition);
    }

    /**
     * Counts every entry, date stamps and call cards included.
     */
    public int getCountCards() {
        return mStageAdapter.getCount();
    }

    /**
     * Counts over mList in order, stamps and call cards included, so the condition must filter
     * those itself.
     */
    public int getCountCards(CardCondition condition) {
        int count = 0;

        for (Card card : mList) {
            if (condition.isMatch(card)) {
                count += 1;
            }
        }

        return count;
    }

    /**
     * Returns the bottom entry, which may be a date stamp or call card, or null for an empty
     * stage.
     */
    public Card findLastCard() {
        if (mStageAdapter.getCount() <= 0) {
            return null;
        } else {
            return (Card) mStageAdapter.getItem(mStageAdapter.getCount() - 1);
        }
    }

    /**
     * Scans the whole list and keeps the last match, so the result is the match nearest the
     * bottom, or null if none match.
     */
    public Card findLastCard(CardCondition condition) {
        Card last = null;

        for (Card card : mList) {
            if (condition.isMatch(card)) {
                last = card;
            }
        }

        return last;
    }

    /**
     * Compares positions rather than identity, and returns false early when the target itself does
     * not match.
     */
    private boolean isLastCard(CardCondition condition, Card targetCard) {
        if (!condition.isMatch(targetCard)) {
            return false;
        }

        int lastPosition = -1;
        for (Card card : mList) {
            if (condition.isMatch(card)) {
                lastPosition = getCardPosition(card);
            }
        }

        return (lastPosition == getCardPosition(targetCard));
    }

    /**
     * Clears images from every view under the list, and backgrounds, click listeners and tags from
     * leaf views. The null check lets it run before getStageAdapter.
     */
    public void cleanupViewList() {
        if (mListView != null) {
            mCardViewFactory.cleanupView(mListView);
        }
    }


    /**
     * DBに変換結果を登録処理
     *
     * @param card             DBへ登録するカードデータ
     * @param isAddCardToStage trueの場合、カードをステージへ追加する
     */
    public void addHistory(final Card card, final boolean isAddCardToStage) {
        // A card still translating is only shown, when asked, and no row is written for it.
        if ((card instanceof TranslateCard) && ((TranslateCard) card).getTranslateType() == TranslateCard.Type.TRANSLATING) {
            // 変換中のため履歴を登録できない
            if (isAddCardToStage) {
                addCardToStage(card);
            }

            return;
        }

        // Call start cards write nothing here. Other call cards put their time on the row of the
        // current last card, which is read before this card is appended. A call card already on
        // the stage is itself that last card and is skipped by the instanceof test.
        if (card instanceof CallInformationCard) {
            CallInformationCard callInformationCard = (CallInformationCard) card;
            CallInformationCard.Type callStatus = callInformationCard.getInformationType();

            if (callStatus != CallInformationCard.Type.CALL_START_INFORMATION) {
                // 通話開始以外の場合は直前のカードの履歴を更新する
                Card lastCard = getCardAt(getCountCards() - 1);
                if (!(lastCard instanceof CallInformationCard)) {
                    updateCallInformationCard(lastCard, callInformationCard, isAddCardToStage);
                }
            }

        } else if (card instanceof NotificationCard) {
            // Every insert path except call cards first trims history at the maximum, which may
            // remove the oldest saved card from the stage.
            checkDeleteHistory();
            insertNotificationCard((NotificationCard) card, isAddCardToStage);

        } else if (card instanceof FacingUseCard) {
            checkDeleteHistory();

            insertFacingUseCard((FacingUseCard) card, isAddCardToStage);

        } else if (card instanceof RemoteUseCard) {
            RemoteUseCard remoteUseCard = (RemoteUseCard) card;
            // 直前のカードを取得
            Card lastCard;

            // With isAddCardToStage the card is not yet on the stage, so the card before it is the
            // current last one. Otherwise the card is already placed, and the card before it is at
            // its position minus one.
            if (isAddCardToStage) {
                lastCard = getCardAt(getCountCards() - 1);
            } else {
                lastCard = getCardAt(getCardPosition(card) - 1);
            }

            // 遠隔通訳カード追加処理（最終カードが通話開始カードの場合分岐して実行）
            if (lastCard instanceof CallInformationCard
                    && ((CallInformationCard) lastCard).getInformationType() == CallInformationCard.Type.CALL_START_INFORMATION) {
                // A remote card right after a call start card records that call's start time in
                // its own row.
                CallInformationCard prevCallInformationCard = (CallInformationCard) lastCard;

                checkDeleteHistory();
                insertRemoteUseCard(remoteUseCard, prevCallInformationCard, isAddCardToStage);
            } else {
                checkDeleteHistory();
                insertRemoteUseCard(remoteUseCard, isAddCardToStage);
            }

        } else if (card instanceof PhraseBookCard) {
            checkDeleteHistory();
            insertPhraseBookCard((PhraseBookCard) card, isAddCardToStage);

        } else if (card instanceof ImageUseCard) {
            checkDeleteHistory();
            // Image cards are inserted synchronously and ignore isAddCardToStage. On failure,
            // insertImageHistory keeps or removes the card depending on its favorited flag.
            insertImageUseCard((ImageUseCard) card);

        } else if (card instanceof OmotenashiCard) {
            checkDeleteHistory();
            insertOmotenashiCard((OmotenashiCard) card, isAddCardToStage);

        } else if (card instanceof FavoritesCard) {
            checkDeleteHistory();
            insertFavoritesCard((FavoritesCard) card, isAddCardToStage);
        }

        // The card reaches the stage after the database call is issued. For asynchronous inserts
        // it is on screen before onSuccess assigns its history id.
        if (isAddCardToStage) {
            addCardToStage(card);
        }
    }

    /**
     * DBへの登録前に、履歴最大数を超えた場合は一部削除
     */
    private void checkDeleteHistory() {
        // At the history maximum the oldest saved card is removed. The deletion runs only when a
        // StageActionListener is set, while the refresh runs either way.
        if (historyDAO.isHistoryMax()) {
            if (mStageActionListener != null) {
                deleteFirstHistory();
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Writes a call boundary time onto another card's row. Example: a call end card holding time T
     * and a last card with history id 9 give row 9 phone end date T through UPDATE_PHONE_END_DATE.
     * Failure handling in updateHistory looks up the call card's position, not the last card's.
     */
    private void updateCallInformationCard(final Card lastCard, CallInformationCard callInformationCard, final boolean isAddCardToStage) {
        History history = historyDAO.newInstance(lastCard.getHistoryId());
        HistoryUpdatePatternType updateType;

        if (callInformationCard.getInformationType() == CallInformationCard.Type.CALL_START_INFORMATION) {
            updateType = HistoryUpdatePatternType.UPDATE_PHONE_START_DATE;
            history.setPhoneStartDate(callInformationCard.getCallInformationDateMillis());
        } else {
            updateType = HistoryUpdatePatternType.UPDATE_PHONE_END_DATE;
            history.setPhoneEndDate(callInformationCard.getCallInformationDateMillis());
        }

        updateHistory(callInformationCard, history, updateType, isAddCardToStage);
    }

    private void insertNotificationCard(final NotificationCard card, final boolean isAddCardToStage) {

        // historyデータを生成
        History history = historyDAO.newInstance(History.EMPTY_HISTORY_UUID);
        // Notification rows store the card's raw language ids, unlike the other inserts, which
        // turn language names into indices with getLanguageId.
        history.setRegDate(System.currentTimeMillis());

        history.setCardType(card.getCardType());
        history.setFromLanguageId(card.getFromLanguageId());
        history.setToLanguageId(card.getToLanguageId());

        // historyデータを登録
        insertHistory(card, history, isAddCardToStage);
    }

    private void insertFacingUseCard(final FacingUseCard card, final boolean isAddCardToStage) {
        // historyデータを生成
        History history = historyDAO.newInstance(History.EMPTY_HISTORY_UUID);
        // Language names are turned back into indices of str_language_entry. A name not found in
        // that array is stored as -1.
        history.setFromLanguageId(getLanguageId(card.getFromLanguage()));
        history.setToLanguageId(getLanguageId(card.getToLanguage()));
        history.setOriginalPhrase(card.getTextOriginal());
        history.setTranslatedPhrase(card.getTextTranslated());
        history.setReTranslatedPhrase(card.getTextReverseTranslated());
        // Facing and remote rows store -1 as the sub-category, since these cards carry none.
        history.setSubCategoryId(-1L);
        history.setRegDate(System.currentTimeMillis());

        history.setCardType(card.getCardType());
        // The new row keeps the card's current favorite id, so showHistories can restore the star
        // later.
        history.setFavoriteId(card.getFavoritesId());

        // historyデータを登録
        insertHistory(card, history, isAddCardToStage);
    }

    private void insertRemoteUseCard(final RemoteUseCard remoteUseCard, final CallInformationCard callInformationCard, final boolean isAddCardToStage) {
        // historyデータを生成
        History history = historyDAO.newInstance(History.EMPTY_HISTORY_UUID);
        history.setFromLanguageId(getLanguageId(remoteUseCard.getFromLanguage()));
        history.setToLanguageId(getLanguageId(remoteUseCard.getToLanguage()));
        history.setOriginalPhrase(remoteUseCard.getTextOriginal());
        history.setTranslatedPhrase(remoteUseCard.getTextTranslated());
        history.setReTranslatedPhrase(remoteUseCard.getTextReverseTranslated());
        history.setSubCategoryId(-1L);
        history.setRegDate(System.currentTimeMillis());

        // The linked call card's type picks which date column gets its time. addHistory passes
        // only call start cards here.
        if (callInformationCard.getInformationType() == CallInformationCard.Type.CALL_START_INFORMATION) {
            // 通話開始カードの場合、通話開始日時
            history.setPhoneStartDate(callInformationCard.getCallInformationDateMillis());
        } else {
            // それ以外の場合、通話終了日時
            history.setPhoneEndDate(callInformationCard.getCallInformationDateMillis());
        }

        history.setCardType(remoteUseCard.getCardType());
        history.setFavoriteId(remoteUseCard.getFavoritesId());

        // historyデータを登録
        insertHistory(remoteUseCard, history, isAddCardToStage);
    }

    private void insertRemoteUseCard(final RemoteUseCard remoteUseCard, final boolean isAddCardToStage) {
        // historyデータを生成
        History history = historyDAO.newInstance(History.EMPTY_HISTORY_UUID);
        history.setFromLanguageId(getLanguageId(remoteUseCard.getFromLanguage()));
        history.setToLanguageId(getLanguageId(remoteUseCard.getToLanguage()));
        history.setOriginalPhrase(remoteUseCard.getTextOriginal());
        history.setTranslatedPhrase(remoteUseCard.getTextTranslated());
        history.setReTranslatedPhrase(remoteUseCard.getTextReverseTranslated());
        history.setSubCategoryId(-1L);
        // The two remote insert paths differ only in the call date. This one sets the registration
        // time with new Date(), the other with System.currentTimeMillis().
        history.setRegDate(new Date());

        history.setCardType(remoteUseCard.getCardType());
        history.setFavoriteId(remoteUseCard.getFavoritesId());

        // historyデータを登録
        insertHistory(remoteUseCard, history, isAddCardToStage);
    }

    private void logicalDeleteRemoteUseCard(final int position, final Card card) {
        //　historyデータを生成
        History history = historyDAO.newInstance(card.getHistoryId());

        // The row keyed by the card's history id is marked with LOGICAL_DELETE_TRANSLATION_DATA
        // rather than deleted, because the call start card before it shares that id and stays on
        // the stage.
        logicalDeleteHistory(position, card, history, HistoryUpdatePatternType.LOGICAL_DELETE_TRANSLATION_DATA);
    }

    private void insertFavoritesCard(final FavoritesCard card, final boolean isAddCardToStage) {
        // historyデータを生成
        History history = historyDAO.newInstance(History.EMPTY_HISTORY_UUID);
        history.setFromLanguageId(getLanguageId(card.getFromLanguage()));
        history.setToLanguageId(getLanguageId(card.getToLanguage()));
        history.setOriginalPhrase(card.getTextOriginal());
        history.setTranslatedPhrase(card.getTextTranslated());
        history.setReTranslatedPhrase(card.getTextReverseTranslated());
        // Phrase, omotenashi and favorites inserts keep the card's sub-category id.
        history.setSubCategoryId(card.getSubCategoryId());
        history.setRegDate(new Date());

        history.setCardType(card.getCardType());
        history.setFavoriteId(card.getFavoritesId());

        // historyデータを登録
        insertHistory(card, history, isAddCardToStage);
    }

    private void insertPhraseBookCard(final PhraseBookCard card, final boolean isAddCardToStage) {
        // historyデータを生成
        History history = historyDAO.newInstance(History.EMPTY_HISTORY_UUID);
        history.setFromLanguageId(getLanguageId(card.getFromLanguage()));
        history.setToLanguageId(getLanguageId(card.getToLanguage()));
        history.setOriginalPhrase(card.getTextOriginal());
        history.setTranslatedPhrase(card.getTextTranslated());
        history.setReTranslatedPhrase(card.getTextReverseTranslated());
        history.setSubCategoryId(card.getSubCategoryId());
        history.setRegDate(new Date());

        history.setCardType(card.getCardType());
        history.setFavoriteId(card.getFavoritesId());

        // historyデータを登録
        insertHistory(card, history, isAddCardToStage);
    }

    private void insertImageUseCard(final ImageUseCard card) {
        // historyデータを生成
        History history = historyDAO.newInstance(History.EMPTY_HISTORY_UUID);

        // The card may carry its ImageHistory already. Otherwise the row is loaded by id and must
        // exist, because its fields are read below without a null check.
        ImageHistory imageHistory = card.getImageHistory();
        if (imageHistory == null) {
            // カードが画像履歴を保持していない場合はDBから取得する
            imageHistory = imageHistoryDAO.findImageHistoryData(card.getImageHistoryId());
        }

        history.setFromLanguageId(imageHistory.getFromLanguageId());
        history.setToLanguageId(imageHistory.getToLanguageId());
        // Image rows store empty phrase strings; the languages come from the image history.
        history.setOriginalPhrase("");
        history.setTranslatedPhrase("");
        history.setReTranslatedPhrase("");
        history.setSubCategoryId(-1L);
        history.setRegDate(new Date());

        history.setCardType(card.getCardType());
        history.setFavoriteId(card.getFavoritesId());
        // The thumbnail is scaled against the smallest screen side, then copied to the card so the
        // row can draw it without another database read.
        history.setThumbnail(ImageUtil.createThumbnail(imageHistory.getOriginalImage(),
                mContext.getResources().getDisplayMetrics(), getSmallestScreenWidthPixel()));
        card.setThumbnail(history.getThumbnail());

        // 画像履歴とhistoryデータを登録
        insertImageHistory(card, imageHistory, history, card.isFavorited());
    }

    private void insertOmotenashiCard(OmotenashiCard omotenashiCard, boolean isAddCardToStage) {
        // historyデータを生成
        History history = historyDAO.newInstance(History.EMPTY_HISTORY_UUID);
        history.setFromLanguageId(getLanguageId(omotenashiCard.getFromLanguage()));
        history.setToLanguageId(getLanguageId(omotenashiCard.getToLanguage()));
        history.setOriginalPhrase(omotenashiCard.getTextOriginal());
        history.setTranslatedPhrase(omotenashiCard.getTextTranslated());
        history.setReTranslatedPhrase(omotenashiCard.getTextReverseTranslated());
        history.setSubCategoryId(omotenashiCard.getSubCategoryId());
        history.setRegDate(new Date());

        history.setCardType(omotenashiCard.getCardType());
        history.setFavoriteId(omotenashiCard.getFavoritesId());

        // historyデータを登録
        insertHistory(omotenashiCard, history, isAddCardToStage);
    }

    public int getSmallestScreenWidthPixel() {
        // Uses the real display size, which includes system decoration areas, and returns the
        // shorter side. Example: a 1080 by 2340 panel gives 1080 in either orientation.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point(0, 0);
        display.getRealSize(point);

        return Math.min(point.x, point.y);
    }

    private void insertHistory(final Card card, History history, final boolean isAddCardToStage) {
        // The new row's id becomes the card's history id only on success; before that the card
        // keeps whatever id it had.
        historyDAO.insertAsync(history, new EventListener() {

            @Override
            public void onSuccess(long lastId, long addCount) {
                if (mStageActionListener != null) {
                    mStageActionListener.onRegisterHistorySuccessful(lastId);
                }

                card.setHistoryId(lastId);
                mUiController.setEventProcessing(false);
            }

            @Override
            public void onFailure(long lastId, long addCount, DBResultType errorType) {
                // A card that was placed on the stage before the insert is taken off again on
                // failure. A card appended by this call stays visible though its row was not
                // written.
                if (!isAddCardToStage) {
                    int position = getCardPosition(card);
                    deleteCardAt(position);
                }

                if (mStageActionListener != null) {
                    mStageActionListener.onRegisterHistoryFailure(errorType);
                }

                mUiController.setEventProcessing(false);
            }
        });
    }

    /**
     * 画像履歴と履歴データを登録する
     *
     * @param card
     */
    private void insertImageHistory(Card card, ImageHistory imageHistory, History history, final boolean isCreatedToLog) {

        // Both rows are inserted synchronously. ids[0] is the history id and ids[1] the image
        // history id, with -1 in ids[0] signalling failure.
        long[] ids = imageHistoryDAO.insert(imageHistory, history);
        long historyId = ids[0];

        if (historyId != -1) {
            if (mStageActionListener != null) {
                mStageActionListener.onRegisterHistorySuccessful(historyId);
            }

            card.setHistoryId(historyId);
            ((ImageUseCard) card).setImageHistoryId(ids[1]);
            mUiController.setEventProcessing(false);

        } else {
            // isCreatedToLog receives card.isFavorited(). A favorited card stays on screen after a
            // failed insert, while other cards are removed if still present, which also issues a
            // history deletion through StageAdapter.remove.
            if (!isCreatedToLog && getCardPosition(card) >= 0) {
                // 画像履歴とカード履歴の同時登録に失敗
                deleteCardAt(getCardPosition(card));
            }

            if (mStageActionListener != null) {
                mStageActionListener.onRegisterImageHistoryFailure(DBResultType.ERROR_OTHER);
            }
            
            mUiController.setEventProcessing(false);
        }
    }

    public void deleteAllHistory() {
        // Cards are cleared only after the database confirms. The first callback value, a count of
        // deleted rows, goes to onDeleteHistorySuccessful.
        historyDAO.clearAllAsync(new EventListener() {
            @Override
            public void onSuccess(long countOfDelete, long historyId) {
                if (mStageActionListener != null) {
                    mStageActionListener.onDeleteHistorySuccessful(countOfDelete);
                }
                clearCards();
                mUiController.setEventProcessing(false);
            }

            @Override
            public void onFailure(long countOfDelete, long historyId, DBResultType errorType) {
                if (mStageActionListener != null) {
                    mStageActionListener.onDeleteHistoryFailure(errorType);
                }
                mUiController.setEventProcessing(false);
            }
        });
    }

    /**
     * Adds the favorites card.
     *
     * @param card
     *            the card
     */
    private void addFavoritesCard(Card card) {
        // Each branch checks the favorites maximum, builds a Favorite from the card and inserts it
        // asynchronously. On success the card is marked, linked in mFavoritesListMap and the list
        // is refreshed. The specific card classes are tested before the general TranslateCard
        // branch, so the branch order matters.
        try {
            if (card instanceof PhraseBookCard) {
                final PhraseBookCard phraseBookCard = (PhraseBookCard) card;
                // At the maximum the refresh rebinds the toggle from the card's unchanged flag,
                // which unchecks it. The busy flag is released without touching the database.
                if(favoriteDAO.isFavoriteMax()){
                    if (mStageActionListener != null) {
                        mStageActionListener.onRegisterFavoriteFailure(DBResultType.ERROR_COUNTS_MAX);
                    }
                    notifyDataSetChanged();
                    mUiController.setEventProcessing(false);
                    return;
                }

                // The from language is set twice with the same value, and no reverse translation
                // is stored for phrase cards.
                Favorite favorite = favoriteDAO.newInstance();
                favorite.setFromLanguageId(getLanguageId(phraseBookCard.getFromLanguage()));
                favorite.setFromLanguageId(getLanguageId(phraseBookCard.getFromLanguage()));
                favorite.setToLanguageId(getLanguageId(phraseBookCard.getToLanguage()));
                favorite.setOriginalPhrase(phraseBookCard.getTextOriginal());
                favorite.setTranslatedPhrase(phraseBookCard.getTextTranslated());
                favorite.setReTranslatedPhrase(null);
                favorite.setSubCategoryId(phraseBookCard.getSubCategoryId());
                favorite.setPhraseId(phraseBookCard.getPhraseId());
                favorite.setCardType(Constants.CARD_TYPE_PHRASE_BOOK_CARD);
                favoriteDAO.insertUpdateAsync(favorite, new EventListener() {
                    @Override
                    public void onSuccess(long favId, long historyId) {
                        // A returned id of -1 leaves the card unfavorited, though it is still
                        // passed on to the map helpers, which ignore -1.
                        phraseBookCard.setFavorited(favId != -1);
                        phraseBookCard.setFavoritesId(favId);
                        addFavoritesCardList(phraseBookCard);
                        // Other cards in the same phrase group with the same language pair are
                        // marked too. The callback's second value is what is passed as the phrase
                        // key.
                        addAllPhrasebookCardsFavorites(historyId, favId, phraseBookCard.getFromLanguage(), phraseBookCard.getToLanguage());
                        notifyDataSetChanged();
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteSuccessful(favId, historyId);
                        }
                        mUiController.setEventProcessing(false);
                    }

                    @Override
                    public void onFailure(long favId, long historyId, DBResultType errorType) {
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteFailure(errorType);
                        }
                        mUiController.setEventProcessing(false);
                    }
                });
            } else if (card instanceof OmotenashiCard) {
                final OmotenashiCard omotenashiCard = (OmotenashiCard) card;
                if(favoriteDAO.isFavoriteMax()){
                    if (mStageActionListener != null) {
                        mStageActionListener.onRegisterFavoriteFailure(DBResultType.ERROR_COUNTS_MAX);
                    }
                    notifyDataSetChanged();
                    mUiController.setEventProcessing(false);
                    return;
                }

                Favorite favorite = favoriteDAO.newInstance();
                favorite.setFromLanguageId(getLanguageId(omotenashiCard.getFromLanguage()));
                favorite.setToLanguageId(getLanguageId(omotenashiCard.getToLanguage()));
                favorite.setOriginalPhrase(omotenashiCard.getTextOriginal());
                favorite.setTranslatedPhrase(omotenashiCard.getTextTranslated());
                favorite.setReTranslatedPhrase(null);
                favorite.setSubCategoryId(omotenashiCard.getSubCategoryId());
                favorite.setPhraseId(omotenashiCard.getPhraseId());
                favorite.setCardType(Constants.CARD_TYPE_OMOTENASHI_CARD);
                favoriteDAO.insertUpdateAsync(favorite, new EventListener() {
                    @Override
                    public void onSuccess(long favId, long historyId) {
                        omotenashiCard.setFavorited(favId != -1);
                        omotenashiCard.setFavoritesId(favId);
                        addFavoritesCardList(omotenashiCard);
                        addAllPhrasebookCardsFavorites(historyId, favId, omotenashiCard.getFromLanguage(), omotenashiCard.getToLanguage());
                        notifyDataSetChanged();
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteSuccessful(favId, historyId);
                        }
                        mUiController.setEventProcessing(false);
                    }

                    @Override
                    public void onFailure(long favId, long historyId, DBResultType errorType) {
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteFailure(errorType);
                        }
                        mUiController.setEventProcessing(false);
                    }
                });
            } else if (card instanceof FavoritesCard) {
                final FavoritesCard favoritesCard = (FavoritesCard) card;
                if(favoriteDAO.isFavoriteMax()){
                    if (mStageActionListener != null) {
                        mStageActionListener.onRegisterFavoriteFailure(DBResultType.ERROR_COUNTS_MAX);
                    }
                    notifyDataSetChanged();
                    mUiController.setEventProcessing(false);
                    return;
                }

                Favorite favorite = favoriteDAO.newInstance();
                favorite.setFromLanguageId(getLanguageId(favoritesCard.getFromLanguage()));
                favorite.setToLanguageId(getLanguageId(favoritesCard.getToLanguage()));
                favorite.setOriginalPhrase(favoritesCard.getTextOriginal());
                favorite.setTranslatedPhrase(favoritesCard.getTextTranslated());
                favorite.setReTranslatedPhrase(favoritesCard.getTextReverseTranslated());
                favorite.setSubCategoryId(favoritesCard.getSubCategoryId());
                favorite.setPhraseId(favoritesCard.getPhraseId());
                favorite.setCardType(Constants.CARD_TYPE_FAVORITES_CARD);
                favoriteDAO.insertUpdateAsync(favorite, new EventListener() {
                    @Override
                    public void onSuccess(long favId, long historyId) {
                        favoritesCard.setFavorited(favId != -1);
                        favoritesCard.setFavoritesId(favId);
                        addFavoritesCardList(favoritesCard);
                        notifyDataSetChanged();
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteSuccessful(favId, historyId);
                        }
                        mUiController.setEventProcessing(false);
                    }

                    @Override
                    public void onFailure(long favId, long historyId, DBResultType errorType) {
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteFailure(errorType);
                        }
                        mUiController.setEventProcessing(false);
                    }
                });
            } else if (card instanceof TranslateCard) {
                final TranslateCard translateCard = (TranslateCard) card;
                if(favoriteDAO.isFavoriteMax()){
                    if (mStageActionListener != null) {
                        mStageActionListener.onRegisterFavoriteFailure(DBResultType.ERROR_COUNTS_MAX);
                    }
                    notifyDataSetChanged();
                    mUiController.setEventProcessing(false);
                    return;
                }

                // General translate cards keep all three texts, including the reverse translation
                // that phrase-type favorites drop.
                Favorite favorite = favoriteDAO.newInstance();
                favorite.setFromLanguageId(getLanguageId(translateCard.getFromLanguage()));
                favorite.setToLanguageId(getLanguageId(translateCard.getToLanguage()));
                favorite.setOriginalPhrase(translateCard.getTextOriginal());
                favorite.setTranslatedPhrase(translateCard.getTextTranslated());
                favorite.setReTranslatedPhrase(translateCard.getTextReverseTranslated());
                // A plain translate card has no sub-category or phrase, so -1 is stored for both.
                favorite.setSubCategoryId(-1);
                favorite.setPhraseId(-1);
                // Image cards also store their image history id, the image's creation date and a
                // JPEG thumbnail at quality 80. If making the thumbnail throws, an empty byte
                // array is stored instead.
                if (card.getCardType() == Constants.CARD_TYPE_IMAGE_CARD) {
                    favorite.setCardType(Constants.CARD_TYPE_IMAGE_CARD);
                    favorite.setImageHistoryId(((ImageUseCard)translateCard).getImageHistoryId());
                    // findBy must return a row here, since its fields are read directly.
                    ImageHistory imageHistory = imageHistoryDAO.findBy(favorite.getImageHistoryId());
                    favorite.setCreateDate(Convert.convert(imageHistory.getCreateDate()));
                    ByteArrayOutputStream bos = null;
                    byte[] thumbnail;
                    try{
                        bos = new ByteArrayOutputStream();
                        ImageUtil.createThumbnail(mContext, imageHistory.getOriginalImage()).compress(Bitmap.CompressFormat.JPEG, 80, bos);
                        thumbnail = bos.toByteArray();
                    } catch (Exception e){
                        e.printStackTrace();
                        thumbnail = new byte[0];
                    } finally {
                        if (bos != null) {
                            try { bos.close(); } catch (IOException e) { }
                        }
                    }
                    favorite.setThumbnail(thumbnail);
                } else if(card.getCardType() != Constants.CARD_TYPE_IMAGE_CARD){
                    favorite.setCardType(Constants.CARD_TYPE_FAVORITES_CARD);
                }

                favoriteDAO.insertUpdateAsync(favorite, new EventListener() {
                    @Override
                    public void onSuccess(long favId, long historyId) {
                        translateCard.setFavorited(favId != -1);
                        translateCard.setFavoritesId(favId);
                        addFavoritesCardList(translateCard);
                        notifyDataSetChanged();
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteSuccessful(favId, historyId);
                        }
                        mUiController.setEventProcessing(false);
                    }

                    @Override
                    public void onFailure(long favId, long historyId, DBResultType errorType) {
                        if (mStageActionListener != null) {
                            mStageActionListener.onRegisterFavoriteFailure(errorType);
                        }
                        mUiController.setEventProcessing(false);
                    }
                });
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves the method unchanged through rethrow$, so the
            // method needs no throws clause.
            throw rethrow$(thrown);
        }
    }

    /**
     * Throws the throwable as it is, checked or not; declared to return so that callers can write
     * "throw rethrow$(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. At
        // the call site T is inferred as RuntimeException, which lets callers skip a throws
        // clause, and the declared return value is never produced.
        throw (T) thrown;
    }

    /**
     * Returns the index of the given language name in the language entry array, or -1 if not found.
     */
    private int getLanguageId(String languageName) {
        // Linear search by exact string match. Example: with entries {"x", "y"}, "y" gives 1, and
        // an unknown or null name gives -1.
        String[] languages = mContext.getResources().getStringArray(R.array.str_language_entry);
        for(int i=0; i<languages.length; i++){
            if(languages[i].equals(languageName)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Delete favorites card.
     *
     * @param card
     *            the card
     */
    private void deleteFavoritesCard(Card card) {
        if (card instanceof TranslateCard) {
            final TranslateCard translateCard = (TranslateCard) card;
            if (card.getCardType() != Constants.CARD_TYPE_OMOTENASHI_CARD
                    && card.getCardType() != Constants.CARD_TYPE_PHRASE_BOOK_CARD
                    && card.getCardType() != Constants.CARD_TYPE_IMAGE_CARD
                    && card.getCardType() != Constants.CARD_TYPE_FAVORITES_CARD) {
                translateCard.isOwner();
            }
            // Deletes by the card's favorites id. This path does not check the card class, so
            // every favorited translate card can be unfavorited.
            favoriteDAO.deleteAsync(translateCard.getFavoritesId(), new EventListener() {
                @Override
                public void onSuccess(long countOfDelete, long historyId) {
                    // The callback's first value is passed to releaseFavoritesCard, which treats
                    // it as a favorites id and unmarks every card linked under it. The refresh
                    // redraws their toggles.
                    releaseFavoritesCard(countOfDelete);
                    notifyDataSetChanged();
                    if (mStageActionListener != null) {
                        mStageActionListener.onUnregisterFavoriteSuccessful(countOfDelete);
                    }
                    mUiController.setEventProcessing(false);
                }

                @Override
                public void onFailure(long countOfDelete, long historyId, DBResultType errorType) {
                    if (mStageActionListener != null) {
                        mStageActionListener.onUnregisterFavoriteFailure(errorType);
                    }
                    mUiController.setEventProcessing(false);
                }
            });
        }
    }

    public FacingUseCard replaceFacingUseCard(TranslateCard oldTranslateCard) {
        // A card not on the stage gives null and changes nothing.
        int position = getCardPosition(oldTranslateCard);
        if(position == -1){
            return null;
        }

        FacingUseCard facingUseCard = new FacingUseCard();
        // Each supported source class copies its message id, so after setCardAt the replacement
        // holds the same key in mMessageMap.
        if (oldTranslateCard instanceof FavoritesCard) {
            FavoritesCard oldCard = (FavoritesCard) oldTranslateCard;
            facingUseCard.setMessageId(oldCard.getMessageId());
            facingUseCard.setUserName(oldCard.getUserName());
            facingUseCard.setMessageNumber(oldCard.getMessageNumber());
            facingUseCard.setIsCompleted(oldCard.isCompleted());
            facingUseCard.setIsSuccessed(oldCard.isSuccessed());
            facingUseCard.setDateTime(oldCard.getDateTime());
            facingUseCard.setGenderTerminal(oldCard.getGenderTerminal());
            facingUseCard.setReadingMode(oldCard.getReadingMode());
            facingUseCard.setHistoryId(oldTranslateCard.getHistoryId());
            facingUseCard.setFromLanguage(oldTranslateCard.getFromLanguage());
            facingUseCard.setToLanguage(oldTranslateCard.getToLanguage());
            facingUseCard.setTextOriginal(oldTranslateCard.getTextOriginal());
            facingUseCard.setTextTranslated(oldTranslateCard.getTextTranslated());
            facingUseCard.setTextReverseTranslated(oldTranslateCard.getTextReverseTranslated());
            facingUseCard.setSubCategoryId(oldCard.getSubCategoryId());
            facingUseCard.setPhraseId(oldCard.getPhraseId());
            facingUseCard.setRegDate(oldTranslateCard.getRegDate());
            facingUseCard.setCardType(oldTranslateCard.getCardType());
            facingUseCard.setFavoritesId(oldTranslateCard.getFavoritesId());
            facingUseCard.setFavorited(oldTranslateCard.isFavorited());
            facingUseCard.setOwner(oldTranslateCard.isOwner());
            facingUseCard.setUndoable(true);
            facingUseCard.setDeletable(true);
            facingUseCard.setType(TranslateCard.Type.TRANSLATED);
        } else if(oldTranslateCard instanceof PhraseBookCard) {
            PhraseBookCard oldCard = (PhraseBookCard) oldTranslateCard;
            facingUseCard.setMessageId(oldCard.getMessageId());
            facingUseCard.setUserName(oldCard.getUserName());
            facingUseCard.setMessageNumber(oldCard.getMessageNumber());
            facingUseCard.setIsCompleted(oldCard.isCompleted());
            facingUseCard.setIsSuccessed(oldCard.isSuccessed());
            facingUseCard.setDateTime(oldCard.getDateTime());
            facingUseCard.setGenderTerminal(oldCard.getGenderTerminal());
            facingUseCard.setReadingMode(oldCard.getReadingMode());
            facingUseCard.setHistoryId(oldTranslateCard.getHistoryId());
            facingUseCard.setFromLanguage(oldTranslateCard.getFromLanguage());
            facingUseCard.setToLanguage(oldTranslateCard.getToLanguage());
            facingUseCard.setTextOriginal(oldTranslateCard.getTextOriginal());
            facingUseCard.setTextTranslated(oldTranslateCard.getTextTranslated());
            facingUseCard.setTextReverseTranslated(oldTranslateCard.getTextReverseTranslated());
            facingUseCard.setSubCategoryId(oldCard.getSubCategoryId());
            facingUseCard.setPhraseId(oldCard.getPhraseId());
            facingUseCard.setRegDate(oldTranslateCard.getRegDate());
            facingUseCard.setCardType(oldTranslateCard.getCardType());
            facingUseCard.setFavoritesId(oldTranslateCard.getFavoritesId());
            facingUseCard.setFavorited(oldTranslateCard.isFavorited());
            facingUseCard.setOwner(oldTranslateCard.isOwner());
            facingUseCard.setUndoable(true);
            facingUseCard.setDeletable(true);
            facingUseCard.setType(TranslateCard.Type.TRANSLATED);
        } else if(oldTranslateCard instanceof OmotenashiCard) {
            OmotenashiCard oldCard = (OmotenashiCard) oldTranslateCard;
            facingUseCard.setMessageId(oldCard.getMessageId());
            facingUseCard.setUserName(oldCard.getUserName());
            facingUseCard.setMessageNumber(oldCard.getMessageNumber());
            facingUseCard.setIsCompleted(oldCard.isCompleted());
            facingUseCard.setIsSuccessed(oldCard.isSuccessed());
            facingUseCard.setDateTime(oldCard.getDateTime());
            facingUseCard.setGenderTerminal(oldCard.getGenderTerminal());
            facingUseCard.setReadingMode(oldCard.getReadingMode());
            facingUseCard.setHistoryId(oldTranslateCard.getHistoryId());
            facingUseCard.setFromLanguage(oldTranslateCard.getFromLanguage());
            facingUseCard.setToLanguage(oldTranslateCard.getToLanguage());
            facingUseCard.setTextOriginal(oldTranslateCard.getTextOriginal());
            facingUseCard.setTextTranslated(oldTranslateCard.getTextTranslated());
            facingUseCard.setTextReverseTranslated(oldTranslateCard.getTextReverseTranslated());
            facingUseCard.setSubCategoryId(oldCard.getSubCategoryId());
            facingUseCard.setPhraseId(oldCard.getPhraseId());
            facingUseCard.setRegDate(oldTranslateCard.getRegDate());
            facingUseCard.setCardType(oldTranslateCard.getCardType());
            facingUseCard.setFavoritesId(oldTranslateCard.getFavoritesId());
            facingUseCard.setFavorited(oldTranslateCard.isFavorited());
            facingUseCard.setOwner(oldTranslateCard.isOwner());
            facingUseCard.setUndoable(true);
            facingUseCard.setDeletable(true);
            facingUseCard.setType(TranslateCard.Type.TRANSLATED);
        } else {
            // Any class other than these three returns null, and the stage is not changed.
            return null;
        }

        // These shared fields override the branch values. The new card is unfavorited and
        // owner-facing, and it keeps the old translate type, pending state and replay flag,
        // whatever the source card held.
        facingUseCard.setPendingToDelete(oldTranslateCard.isPendingToDelete());
        facingUseCard.setFromLanguage(oldTranslateCard.getFromLanguage());
        facingUseCard.setToLanguage(oldTranslateCard.getToLanguage());
        facingUseCard.setTextOriginal(oldTranslateCard.getTextOriginal());
        facingUseCard.setTextTranslated(oldTranslateCard.getTextTranslated());
        facingUseCard.setTextReverseTranslated(oldTranslateCard.getTextReverseTranslated());
        facingUseCard.setType(oldTranslateCard.getTranslateType());
        facingUseCard.setOwner(oldTranslateCard.isOwner());
        facingUseCard.setReplayable(oldTranslateCard.isReplayable());
        // Favorite state is reset to -1 and unchecked, so the facing card starts outside every
        // favorites group.
        facingUseCard.setFavorited(false);
        facingUseCard.setFavoritesId(-1);
        facingUseCard.setCardType(Constants.CARD_TYPE_FACING_USE_OWNER_CARD);

        // setCardAt swaps the card in place without a history write, then registers its message
        // id.
        setCardAt(position, facingUseCard);
        return facingUseCard;
    }

    /**
     * Checks whether the card is a favorited translate card.
     *
     * @param card
     *            the card
     * @return true if the card is a translate card marked as favorite
     */
    private boolean isFavorites(Card card) {
        if (card instanceof TranslateCard) {
            return ((TranslateCard) card).isFavorited();
        }
        return false;
    }

    /**
     * Sets the favorites card list.
     *
     * @param card
     *            the new favorites card list
     */
    private void setFavoritesCardList(Card card) {
        // The new card's favorite id chooses between linking it into its group and releasing the
        // group of the card currently mapped to its message id.
        String messageId = CardUtil.toMessageId(card);
        if (CardUtil.toFavoritesId(card) == -1) {
            removeFavoritesCardList(mMessageMap.get(messageId));
        } else {
            addFavoritesCardList(card);
        }
    }

    private void addFavoritesCardList(Card card) {
        String messageId = CardUtil.toMessageId(card);
        long favoritesId = CardUtil.toFavoritesId(card);
        if (favoritesId == -1) {
            return;
        }
        // Groups message ids by favorite id, so one unfavorite can clear every card showing the
        // same favorite. Example: cards m1 and m2 both favorited as 7 give 7 mapped to [m1, m2];
        // adding m1 again changes nothing.
        List<String> list = mFavoritesListMap.get(favoritesId);
        if (list == null) {
            list = new ArrayList<String>();
        }
        if (!list.contains(messageId)) {
            list.add(messageId);
        }
        mFavoritesListMap.put(favoritesId, list);
    }

    private void removeFavoritesCardList(Card card) {
        String messageId = CardUtil.toMessageId(card);
        long favoritesId = CardUtil.toFavoritesId(card);
        if (favoritesId == -1) {
            return;
        }

        // Releases the whole group under that favorite id, not just this card.
        releaseFavoritesCard(favoritesId);
    }

    private void setPhraseCard(Card card) {
        // Groups message ids by phrase id for the three phrase-like classes, the same way
        // favorites are grouped. addAllPhrasebookCardsFavorites reads these groups. Classes are
        // tested in order, so a card matching an earlier class never reaches a later branch.
        if (card instanceof PhraseBookCard) {
            PhraseBookCard phraseCard = (PhraseBookCard) card;
            String messageId = phraseCard.getMessageId();
            long phraseId = phraseCard.getPhraseId();
            List<String> list = mPhraseListMap.get(phraseId);
            if (list == null) {
                list = new ArrayList<String>();
            }
            if (!list.contains(messageId)) {
                list.add(messageId);
            }
            mPhraseListMap.put(phraseId, list);
        } else if (card instanceof OmotenashiCard) {
            OmotenashiCard phraseCard = (OmotenashiCard) card;
            String messageId = phraseCard.getMessageId();
            long messageno = phraseCard.getPhraseId();
            List<String> list = mPhraseListMap.get(messageno);
            if (list == null) {
                list = new ArrayList<String>();
            }
            if (!list.contains(messageId)) {
                list.add(messageId);
            }
            mPhraseListMap.put(messageno, list);
        } else if (card instanceof FavoritesCard) {
            FavoritesCard phraseCard = (FavoritesCard) card;
            String messageId = phraseCard.getMessageId();
            long messageno = phraseCard.getPhraseId();
            List<String> list = mPhraseListMap.get(messageno);
            if (list == null) {
                list = new ArrayList<String>();
            }
            if (!list.contains(messageId)) {
                list.add(messageId);
            }
            mPhraseListMap.put(messageno, list);
        }
    }

    private void setMessageId(Card card) {
        // Only classes recognized by CardUtil have ids. A later card with the same id replaces the
        // earlier entry.
        String messageId = CardUtil.toMessageId(card);
        if (messageId == null) {
            return;
        }
        mMessageMap.put(messageId, card);
    }

    private void removeMessageId(Card card) {
        String messageId = CardUtil.toMessageId(card);
        if (messageId == null) {
            return;
        }
        if (mMessageMap.containsKey(messageId)) {
            mMessageMap.remove(messageId);
        }
    }

    public void releaseFavoritesCard(long favoritesId) {
        // Each message id in the group is resolved through mMessageMap, and that card is
        // unfavorited with id -1; ids no longer in the map are skipped. The group entry is dropped
        // afterwards.
        List<String> list = mFavoritesListMap.get(favoritesId);
        if (list != null) {
            for (String messageId : list) {
                Card card = mMessageMap.get(messageId);
                if (card instanceof FacingUseCard) {
                    FacingUseCard frCard = (FacingUseCard) card;
                    frCard.setFavorited(false);
                    frCard.setFavoritesId(-1);
                } else if (card instanceof PhraseBookCard) {
                    PhraseBookCard pbCard = (PhraseBookCard) card;
                    pbCard.setFavorited(false);
                    pbCard.setFavoritesId(-1);
                } else if (card instanceof OmotenashiCard) {
                    OmotenashiCard ommyCard = (OmotenashiCard) card;
                    ommyCard.setFavorited(false);
                    ommyCard.setFavoritesId(-1);
                } else if (card instanceof FavoritesCard) {
                    FavoritesCard fr = (FavoritesCard) card;
                    fr.setFavorited(false);
                    fr.setFavoritesId(-1);
                } else if (card instanceof RemoteUseCard) {
                    RemoteUseCard rmCard = (RemoteUseCard) card;
                    rmCard.setFavorited(false);
                    rmCard.setFavoritesId(-1);
                } else if (card instanceof ImageUseCard) {
                    ImageUseCard imCard = (ImageUseCard) card;
                    imCard.setFavorited(false);
                    imCard.setFavoritesId(-1);
                }
            }
            mFavoritesListMap.remove(favoritesId);
        }
    }

    public void addAllPhrasebookCardsFavorites(long phraseId, long favoritesId, String fromLang, String toLang) {
        // Marks every card in the phrase group whose from and to language names match, and links
        // each into the favorites group. A favorite id of -1 does nothing. Example: a group with
        // one A-to-B card and one A-to-C card, favorited for A to B, marks only the first.
        List<String> list = mPhraseListMap.get(phraseId);
        if (list != null) {
            if (favoritesId != -1) {
                for (String messageId : list) {
                    Card card = mMessageMap.get(messageId);
                    if (card instanceof PhraseBookCard) {
                        PhraseBookCard pbCard = (PhraseBookCard) card;
                        // fromLang and toLang must not be null, because equals is called on them.
                        if (fromLang.equals(pbCard.getFromLanguage()) && toLang.equals(pbCard.getToLanguage())) {
                            pbCard.setFavorited(favoritesId != -1);
                            pbCard.setFavoritesId(favoritesId);
                            addFavoritesCardList(card);
                        }

                    } else if (card instanceof OmotenashiCard) {
                        OmotenashiCard pbCard = (OmotenashiCard) card;
                        if (fromLang.equals(pbCard.getFromLanguage()) && toLang.equals(pbCard.getToLanguage())) {
                            pbCard.setFavorited(favoritesId != -1);
                            pbCard.setFavoritesId(favoritesId);
                            addFavoritesCardList(card);
                        }
                    } else if (card instanceof FavoritesCard) {
                        FavoritesCard favCard = (FavoritesCard) card;
                        if (fromLang.equals(favCard.getFromLanguage()) && toLang.equals(favCard.getToLanguage())) {
                            favCard.setFavorited(favoritesId != -1);
                            favCard.setFavoritesId(favoritesId);
                            addFavoritesCardList(card);
                        }
                    }
                }
            }
        }
    }

    private boolean compareCardText(String card1, String card2) {
        // Null-safe text comparison: two nulls are equal, and null never equals a string.
        if (card1 == null) {
            return card2 == null;
        } else {
            return card1.equals(card2);
        }

    }

    /**
     * ステートを更新する
     *
     * @param state      State
     * @param lockState  LockState
     * @param audioState AudioState
     */
    public void updateState(InterpreterPhoneMainActivity.State state,
            InterpreterPhoneMainActivity.LockState lockState,
            InterpreterPhoneMainActivity.AudioState audioState) {
        // Sets the three fields read by the isEnabledTo checks and isEnabledToDismiss, then
        // rebinds rows so that button states follow.
        mCurrentState = state;
        mCurrentLockState = lockState;
        mCurrentAudioState = audioState;

        notifyDataSetChanged();
    }

    /**
     * ステートを設定する
     *
     * @param state      State
     * @param lockState  LockState
     * @param audioState AudioState
     */
    public void settingState(InterpreterPhoneMainActivity.State state,
            InterpreterPhoneMainActivity.LockState lockState,
            InterpreterPhoneMainActivity.AudioState audioState) {
        // Sets the same fields as updateState but skips the refresh, so visible rows keep their
        // old button states until the next rebind.
        mCurrentState = state;
        mCurrentLockState = lockState;
        mCurrentAudioState = audioState;
    }

    /**
     * Get resource-entry name by id.
     *
     * @param id resource id.
     * @return resource-entry name by id.
     */
    private String getResourceEntryNameById(final int id) {
        // Returns an empty string when the id has no resource entry.
        String entryName = "";
        Resources resources = mContext.getResources();
        if (resources != null) {
            try {
                entryName = resources.getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
            }
        }
        return entryName;
    }

    /**
     * Card Adapter Action Dispatcher
     *
     */
    class StageCardActionDispatcher implements StageCardActionListener {

        /**
         * Listeners are called in registration order, and none is guarded by a try-catch, so an
         * exception in one stops the rest.
         */
        private final List<StageCardActionListener> mListeners = new ArrayList<StageCardActionListener>();

        public void addListener(StageCardActionListener listener) {
            if (listener == null) {
                return;
            }
            mListeners.add(listener);
        }

        public void removeListener(StageCardActionListener listener) {
            if (listener == null) {
                return;
            }
            mListeners.remove(listener);
        }

        public void clearListener() {
            mListeners.clear();
        }

        @Override
        public void onRepeat(Card card) {
            for (StageCardActionListener listener : mListeners) {
                listener.onRepeat(card);
            }
        }

        @Override
        public void onEdit(Card card) {
            for (StageCardActionListener listener : mListeners) {
                try {
                    // The network check runs again before each listener. For error codes err_0118
                    // and err_0119 a dialog is shown and the method returns, so the remaining
                    // listeners get no onEdit either. Any other error code is ignored, and the
                    // listener still runs.
                    NetworkStateUtils.getNwState(mContext, 1);
                } catch (NetworkStateException e) {
                    int errCode = e.getErrorCode();

                    int dialogId = R.string.err_0118;
                    if (errCode == dialogId || errCode == R.string.err_0119) {

                        new CommonDialogFragment()
                                .show(mActivity.getSupportFragmentManager(),
                                        e.getErrorCode(),
                                        null,
                                        null,
                                        R.string.dialog_button_ok,
                                        0);
                        return;
                    }
                }
                // Reached when the check passes or throws any other code.
                listener.onEdit(card);
            }
        }

        @Override
        public void onDelete(Card card) {
            for (StageCardActionListener listener : mListeners) {
                listener.onDelete(card);
            }
        }

        @Override
        public void onAdded(Card card) {
            for (StageCardActionListener listener : mListeners) {
                listener.onAdded(card);
            }
        }

        @Override
        public void onPosted(Card card) {
            for (StageCardActionListener listener : mListeners) {
                listener.onPosted(card);
            }
        }

        @Override
        public void onMenu(Card card, View anchorView) {
            for (StageCardActionListener listener : mListeners) {
                listener.onMenu(card, anchorView);
            }
        }

        @Override
        public void onEnlargeView(Card card) {
            for (StageCardActionListener listener : mListeners) {
                listener.onEnlargeView(card);
            }
        }

        @Override
        public void onSendDetail(Card card) {
            for (StageCardActionListener listener : mListeners) {
                listener.onSendDetail(card);
            }
        }
    }

    /**
     * Card Utility.
     *
     */
    static class CardUtil {
        /**
         * Get MessageId from CardData.
         *
         * @param card CardData
         * @return MessageId
         */
        static String toMessageId(Card card) {
            // FacingUseCard is tested first. A card that is none of the six classes, such as
            // stamps, call and notification cards, gives null, which every map helper treats as
            // having no key.
            if (card instanceof FacingUseCard) {
                FacingUseCard frCard = (FacingUseCard) card;
                return frCard.getMessageId();
            } else if (card instanceof PhraseBookCard) {
                PhraseBookCard pbCard = (PhraseBookCard) card;
                return pbCard.getMessageId();
            } else if (card instanceof OmotenashiCard) {
                OmotenashiCard ommyCard = (OmotenashiCard) card;
                return ommyCard.getMessageId();
            } else if (card instanceof FavoritesCard) {
                FavoritesCard fr = (FavoritesCard) card;
                return fr.getMessageId();
            } else if (card instanceof RemoteUseCard) {
                RemoteUseCard rmCard = (RemoteUseCard) card;
                return rmCard.getMessageId();
            } else if (card instanceof ImageUseCard) {
                ImageUseCard imageCard = (ImageUseCard) card;
                return imageCard.getMessageId();
            } else {
                return null;
            }
        }

        /**
         * Get FavoritesId from CardData.
         *
         * @param card CardData
         * @return FavoritesId
         */
        static long toFavoritesId(Card card) {
            // Same class order as toMessageId. Other classes give -1, which the map helpers read
            // as no favorite.
            if (card instanceof FacingUseCard) {
                FacingUseCard frCard = (FacingUseCard) card;
                return frCard.getFavoritesId();
            } else if (card instanceof PhraseBookCard) {
                PhraseBookCard pbCard = (PhraseBookCard) card;
                return pbCard.getFavoritesId();
            } else if (card instanceof OmotenashiCard) {
                OmotenashiCard ommyCard = (OmotenashiCard) card;
                return ommyCard.getFavoritesId();
            } else if (card instanceof FavoritesCard) {
                FavoritesCard fr = (FavoritesCard) card;
                return fr.getFavoritesId();
            } else if (card instanceof RemoteUseCard) {
                RemoteUseCard rmCard = (RemoteUseCard) card;
                return rmCard.getFavoritesId();
            } else if (card instanceof ImageUseCard) {
                ImageUseCard imageCard = (ImageUseCard) card;
                return imageCard.getFavoritesId();
            } else {
                return -1;
            }
        }
    }

    /**
     * Font Size Map Holder.
     *
     */
    @SuppressLint("UseSparseArrays")
    private static class FontSizeMapHelper {

        /**  Font Size of English Original Phrase.(For Handset) */
        private static final Map<Integer, Integer> ENGLISH_ORIGINAL_FONTSIZE = new HashMap<Integer, Integer>();
        static {
            // Handset English original sizes in dip by level: 0 gives 16, 1 gives 14, 2 gives 12.
            // There is no entry for level 3.
            ENGLISH_ORIGINAL_FONTSIZE.put(2, 12);
            ENGLISH_ORIGINAL_FONTSIZE.put(1, 14);
            ENGLISH_ORIGINAL_FONTSIZE.put(0, 16);
        }

        /**  Font Size of English Translated Phrase.(For Handset) */
        private static final Map<Integer, Integer> ENGLISH_TRANSLATED_FONTSIZE = new HashMap<Integer, Integer>();
        static {
            // Translated text is larger than original text at each level: 24, 20 and 16 for
            // English.
            ENGLISH_TRANSLATED_FONTSIZE.put(2, 16);
            ENGLISH_TRANSLATED_FONTSIZE.put(1, 20);
            ENGLISH_TRANSLATED_FONTSIZE.put(0, 24);
        }

        /**  Font Size of Not English Original Phrase.(For Handset) */
        private static final Map<Integer, Integer> NOT_ENGLISH_ORIGINAL_FONTSIZE = new HashMap<Integer, Integer>();
        static {
            // Non-English original text runs two dip smaller than English at every level.
            NOT_ENGLISH_ORIGINAL_FONTSIZE.put(2, 10);
            NOT_ENGLISH_ORIGINAL_FONTSIZE.put(1, 12);
            NOT_ENGLISH_ORIGINAL_FONTSIZE.put(0, 14);
        }

        /**  Font Size of Not English Translated Phrase.(For Handset) */
        private static final Map<Integer, Integer> NOT_ENGLISH_TRANSLATED_FONTSIZE = new HashMap<Integer, Integer>();
        static {
            // Non-English translated text: 22, 18 and 14.
            NOT_ENGLISH_TRANSLATED_FONTSIZE.put(2, 14);
            NOT_ENGLISH_TRANSLATED_FONTSIZE.put(1, 18);
            NOT_ENGLISH_TRANSLATED_FONTSIZE.put(0, 22);
        }

        /**  Font Size of Reverse Auto Translated Phrase.(For Handset) */
        private static final Map<Integer, Integer> COMMON_REVERSE_TRANSLATED_FONTSIZE = new HashMap<Integer, Integer>();
        static {
            // Reverse translation text is the smallest: 12, 10 and 8, for any language.
            COMMON_REVERSE_TRANSLATED_FONTSIZE.put(2, 8);
            COMMON_REVERSE_TRANSLATED_FONTSIZE.put(1, 10);
            COMMON_REVERSE_TRANSLATED_FONTSIZE.put(0, 12);
        }

        /**  Font Size of English Original Phrase.(For Tablet) */
        private static final Map<Integer, Integer> ENGLISH_ORIGINAL_FONTSIZE_TABLET = new HashMap<Integer, Integer>();
        static {
            // Tablet tables repeat the handset values for levels 0 to 2 and add level 3 as the
            // largest size, 22 here.
            ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(2, 12);
            ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(1, 14);
            ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(0, 16);
            ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(3, 22);
        }

        /**  Font Size of English Translated Phrase.(For Tablet) */
        private static final Map<Integer, Integer> ENGLISH_TRANSLATED_FONTSIZE_TABLET = new HashMap<Integer, Integer>();
        static {
            ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(2, 16);
            ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(1, 20);
            ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(0, 24);
            ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(3, 29);
        }

        /**  Font Size of Not English Original Phrase.(For Tablet) */
        private static final Map<Integer, Integer> NOT_ENGLISH_ORIGINAL_FONTSIZE_TABLET = new HashMap<Integer, Integer>();
        static {
            NOT_ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(2, 10);
            NOT_ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(1, 12);
            NOT_ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(0, 14);
            NOT_ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(3, 20);
        }

        /**  Font Size of Not English Translated Phrase.(For Tablet) */
        private static final Map<Integer, Integer> NOT_ENGLISH_TRANSLATED_FONTSIZE_TABLET = new HashMap<Integer, Integer>();
        static {
            NOT_ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(2, 14);
            NOT_ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(1, 18);
            NOT_ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(0, 22);
            NOT_ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(3, 27);
        }

        /**  Font Size of Reverse Auto Translated Phrase.(For Tablet) */
        private static final Map<Integer, Integer> COMMON_REVERSE_TRANSLATED_FONTSIZE_TABLET = new HashMap<Integer, Integer>();
        static {
            COMMON_REVERSE_TRANSLATED_FONTSIZE_TABLET.put(2, 8);
            COMMON_REVERSE_TRANSLATED_FONTSIZE_TABLET.put(1, 10);
            COMMON_REVERSE_TRANSLATED_FONTSIZE_TABLET.put(0, 12);
            COMMON_REVERSE_TRANSLATED_FONTSIZE_TABLET.put(3, 16);
        }

        /**
         * Get Original FontSize.
         * @param fontsizeParam Font Size Parameter
         * @param fromLangCode From Language Code
         * @return Font Size Value
         */
        public static int getOriginalFontSize(int fontsizeParam, String fromLangCode, Context context) {

            // Looks up by language name first and device class second; the map value is unboxed to
            // int. Example: level 1 with from language "en" gives 14 on either device class, and
            // level 3 on a tablet gives 22.
            if (isEnglish(fromLangCode)) {
                if (SCNCommonUtil.isTablet(context)) {
                    return ENGLISH_ORIGINAL_FONTSIZE_TABLET.get(fontsizeParam);
                } else {
                    return ENGLISH_ORIGINAL_FONTSIZE.get(fontsizeParam);
                }
            } else {
                if (SCNCommonUtil.isTablet(context)) {
                    return NOT_ENGLISH_ORIGINAL_FONTSIZE_TABLET.get(fontsizeParam);
                } else {
                    return NOT_ENGLISH_ORIGINAL_FONTSIZE.get(fontsizeParam);
                }
            }
        }

        /**
         * トランスレート Get Translated FontSize.
         * @param fontsizeParam Font Size Parameter
         * @param toLangCode To Language Code
         * @return Font Size Value
         */
        public static int getTranslatedFontSize(int fontsizeParam, String toLangCode, Context context) {

            // Translated size follows the target language. Example: level 0 with a non-English
            // target on a tablet gives 22.
            if (isEnglish(toLangCode)) {
                if (SCNCommonUtil.isTablet(context)) {
                    return ENGLISH_TRANSLATED_FONTSIZE_TABLET.get(fontsizeParam);
                } else {
                    return ENGLISH_TRANSLATED_FONTSIZE.get(fontsizeParam);
                }
            } else {
                if (SCNCommonUtil.isTablet(context)) {
                    return NOT_ENGLISH_TRANSLATED_FONTSIZE_TABLET.get(fontsizeParam);
                } else {
                    return NOT_ENGLISH_TRANSLATED_FONTSIZE.get(fontsizeParam);
                }
            }

        }
        /**
         * Get Reverse Translate FontSize.
         * @param fontsizeParam Font Size Parameter
         * @return Font Size Value
         */
        public static int getReverseFontSize(int fontsizeParam, Context context) {
            // Reverse text ignores the language. Level 2 gives 8 on either device class.
            if (SCNCommonUtil.isTablet(context)) {
                return COMMON_REVERSE_TRANSLATED_FONTSIZE_TABLET.get(fontsizeParam);
            } else {
                return COMMON_REVERSE_TRANSLATED_FONTSIZE.get(fontsizeParam);
            }
        }
        /**
         * Check English Language.
         * @param languageCode Language Code
         * @return true:English / false:Not English
         */
        private static boolean isEnglish(String languageCode) {
            // Only these three exact strings count as English. They are compared with the language
            // name stored on the card.
            if ("en".equals(languageCode)
            					|| "en.AU".equals(languageCode)
            					|| "en.UK".equals(languageCode)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Inner, non-static class, so the holders read mContext and mSelectOwnerLanguageIndex from the
     * enclosing controller.
     * CardViewFactory class.
     * Builds and binds card row views. The padding values below apply to every phrase-book style
     * card.
     * These dimension fields are read when the factory is constructed, so mContext must already be
     * set by then.
     */
    private class CardViewFactory {
        static final boolean DEBUG_ENABLE_UPDDATE_LOG = false;
        /**
         * Display metrics cached on first use by createTabletView and by the image and
         * introduction holders, then reused.
         */
        private DisplayMetrics mMetrics;

        /**
         * Horizontal padding on both sides of each card root.
         * Padding of the card
         * カードに設定するパディング
         */
        final int mCardPadding;

        /**
         * Padding values in dp, turned into pixels once in the constructor.
         */
        final int mDipCardPadding = 8;
        final int mDipCardContentPaddingLeft = 14;
        /**
         * The right content padding equals the outer card padding.
         */
        final int mDipCardContentPaddingRight = mDipCardPadding;
        /**
         * Left inset of card content measured from the root edge. It includes mCardPadding.
         * Left padding of the card contents
         * カードコンテンツに設定するパディング
         * Lの左、RのL、Rの右
         */
        final int mCardContentPaddingLeft;
        final int mCardContentPaddingRight;

        /**
         * Each dp value is multiplied by density and rounded half up. Example: density 2.0 turns 8
         * dp into 16 px and 14 dp into 28 px, and density 1.5 gives 12 px and 21 px.
         */
        public CardViewFactory() {
            float density = mContext.getResources().getDisplayMetrics().density;

            mCardPadding = (int) (mDipCardPadding * density + 0.5f);
            mCardContentPaddingLeft = (int) (mDipCardContentPaddingLeft * density + 0.5f);
            mCardContentPaddingRight = (int) (mDipCardContentPaddingRight * density + 0.5f);
        }

        /**
         * Base holder that carries the card bound to a view. The card is null until setHoldCard is
         * called.
         * Holds the card this view was last bound to.
         * Base for card view holders. It keeps the card that a holder's views show.
         * Base class for ViewHolder objects.
         * Base holder that keeps the card currently bound to a row view.
         * Nothing in this class calls setHoldCard, so the held card is null until a caller sets
         * it.
         * Base holder that keeps the card last bound to a view. It starts as null.
         */
        private abstract class ViewHolder {
            /** カードオブジェクト */
            private Card mHoldCard = null;

            /**
             * カードオブジェクトを返します.
             *
             * @return カードオブジェクト
             */
            public Card getHoldCard() {
                return mHoldCard;
            }

            /**
             * カードオブジェクトをセットします.
             *
             * @param card カードオブジェクト
             */
            public void setHoldCard(Card card) {
                mHoldCard = card;
            }
        }

        private class TranslatingCardViewHolder extends ViewHolder {

            private ImageView mImageViewOwnerTranslating;
            private ImageView mImageViewPertnerTranslating;

            public TranslatingCardViewHolder(View view, TranslateCard card) {
                super();
                // Views are looked up only for a TRANSLATING card. createView and updateView use
                // this holder only for such cards.
                if (card.getTranslateType() == TranslateCard.Type.TRANSLATING) {
                    mImageViewOwnerTranslating = (ImageView) view.findViewById(R.id.card_translating_iv_translating_img_l);
                    mImageViewPertnerTranslating = (ImageView) view.findViewById(R.id.card_translating_iv_translating_img_r);
                    setCard(card);
                }
            }

            public void setCard(TranslateCard card) {
                // Shows the spinner on the speaker's side: the image ending in _l for the owner,
                // _r for the partner.
                if ( card.isOwner()) {
                    mImageViewOwnerTranslating.setVisibility(View.VISIBLE);
                    mImageViewPertnerTranslating.setVisibility(View.INVISIBLE);
                } else {
                    mImageViewOwnerTranslating.setVisibility(View.INVISIBLE);
                    mImageViewPertnerTranslating.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Binds the undo layout that a pending card of any translate class is shown with.
         */
        private class UndoCardViewHolder extends ViewHolder {

            private final Button mButtonUndo;

            public UndoCardViewHolder(View view, TranslateCard card) {
                super();
                mButtonUndo = (Button) view.findViewById(R.id.card_undo_bt_undo);
                setCard(card);
            }

            public void setCard(TranslateCard card) {
                StageController.this.getCardPosition(card);
                // Tagging the button with the holder is how the undo listener finds the card
                // through getHoldCard.
                mButtonUndo.setTag(this);
                // isEnabledToUndo lets the button work while audio is playing, unlike edit and
                // replay.
                mButtonUndo.setEnabled(isEnabledToUndo(card));
                mButtonUndo.setOnClickListener(mOnUndoButtonClickListener);
            }
        }

        private class DateStampCardViewHolder extends ViewHolder {
            private TextView mTextViewDateStamp = null;

            public DateStampCardViewHolder(View view, DateStampCard card) {
                super();
                mTextViewDateStamp = (TextView) view.findViewById(R.id.card_date_stamp_tv_date_stamp);
                setCard(card);
            }

            public void setCard(DateStampCard card) {
                // The stamp text was formatted as yyyy/MM/dd when the stamp card was created.
                mTextViewDateStamp.setText(card.getDateStamp());
            }
        }

        /**
         * DebugCardViewHolder
         *
         */
        private class DebugCardViewHolder extends ViewHolder {
            
            Button mButton;

            public DebugCardViewHolder(View view, Card card) {
                super();
                DebugCard debugCard = (DebugCard) card;
                mButton = (Button)view.findViewById(R.id.card_debugger_button);
                setCard(debugCard);
            }
            
            public void setCard(DebugCard card){
                // The debug card supplies its own click listener and label, so this holder makes
                // no state checks.
                mButton.setOnClickListener(card.getOnClickListener());
                mButton.setText(card.getLabelText());
            }
        }

        /**
         * Inflates the layout that fits the card's class and state, and tags the root with a new
         * holder that binds it. Subclasses are tested before TranslateCard, so phrase, image,
         * omotenashi and favorites cards never reach the generic branch. A card that matches no
         * branch gets a null view.
         */
        public View createView(Card card) {
            View view = null;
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
                    view = mLayoutInflater.inflate(R.layout.card_call_infomation, null);
                    view.setTag(new CallInformationCardViewHolder(view, callInformationCard));
                } else if (callInformationCard.getInformationType() == CallInformationCard.Type.CALL_END_INFORMATION) {
                    view = mLayoutInflater.inflate(R.layout.card_call_infomation, null);
                    view.setTag(new CallInformationCardViewHolder(view, callInformationCard));
                }
            } else if (card instanceof PhraseBookCard) {
                PhraseBookCard phraseBookCard = (PhraseBookCard) card;
                // A pending card gets the undo layout whatever its class.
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
                    if(favoritesCard.getCardType() == Constants.CARD_TYPE_PHRASE_BOOK_CARD) {
                        view = mLayoutInflater.inflate(R.layout.card_phrasebook, null);
                        view.setTag(new PhraseBookCardViewHolder(view, favoritesCard));
                    } else if(favoritesCard.getCardType() == Constants.CARD_TYPE_OMOTENASHI_CARD) {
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
                // Translate cards use one of three layouts: translated, translating spinner or
                // undo. A card that is neither pending nor TRANSLATED nor TRANSLATING gets no
                // view.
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
            // The holder's card is set after construction, so click listeners see the card this
            // view was last built for.
            if ((view != null) && (view.getTag() instanceof ViewHolder)) {
                ViewHolder viewHolder = (ViewHolder) view.getTag();
                viewHolder.setHoldCard(card);
            }

            return view;
        }

        public View updateView(View view, Card card) {
            // A recycled view is reused only when its holder class matches what createView would
            // build for the card now. Any mismatch, such as a card turning pending, rebuilds the
            // view.
            if ((view == null) || (view.getTag() == null)) {
                return createView(card);
            }

            // On tablets only image cards reuse their view; all others are rebuilt
            if (SCNCommonUtil.isTablet(mContext) && !(card instanceof ImageUseCard)) {
                return createView(card);
            }

            // Stays true when a branch rebinds the old holder. Early returns cover the cases that
            // need a new view.
            boolean handlerFound = true;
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
                // A phrase view is reused for a non-pending TRANSLATED card with a
                // PhraseBookCardViewHolder. A pending card needs an UndoCardViewHolder.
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
                // Only FavoritesCardViewHolder is reused here. A favorites card drawn through the
                // phrase book or omotenashi layout is rebuilt on every bind.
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
                // A debug card keeps its view only when the old holder is a debug holder;
                // otherwise it falls through to createView.
                if(view.getTag() instanceof DebugCardViewHolder) {
                    DebugCardViewHolder viewHolder = (DebugCardViewHolder) view.getTag();
                    viewHolder.setCard((DebugCard)card);
                }else{
                    handlerFound = false;					
                }
            } else {
                handlerFound = false;
            }

            // On reuse the holder's card is replaced, so listeners act on the card now at this
            // position, not the one the view first showed.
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

        public void cleanupView(View view) {
            // Images are cleared on every view. Only leaf views also lose their background, click
            // listener and tag, while groups are just walked into.
            if (view instanceof ImageButton) {
                ((ImageButton) view).setImageDrawable(null);
            } else if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(null);
            }

            // Children are visited depth first, so every leaf under the list is reached.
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

        private boolean isRotationAuto() {
            // Handsets always give false. On tablets a stored rotation type of 0 counts as auto
            // rotation.
            if (SCNCommonUtil.isTablet(mContext) == false) {
                return false;
            }
            return (SharedPreferencesUtils.getScreenRotationType(mContext) == 0) ? true : false;
        }

        private void createTabletView(TranslateCard translateCard, boolean isCenter, View view, TextView textViewTranslate, TextView textViewOriginal,  TextView textViewReverse ) {
            // Sizes a card for a landscape tablet from the widest of its text lines. The metrics
            // are fetched on first use and cached in mMetrics.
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
            // Centered mode, used only by TranslateCardViewHolder, needs RelativeLayout params on
            // the card. Owner cards drop right alignment and get a 94 dp right margin, and partner
            // cards align right with a 94 dp left margin.
            if (isCenter) {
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
            // Every caller passes the original-text view as textViewTranslate, so this measures
            // the original text with its paint. The next line measures the translated text.
            // Reverse text counts only when both its view and its text exist.
            float translatedTextWidth = textViewTranslate.getPaint().measureText(translateCard.getTextOriginal());
            float originalTextWidth = textViewOriginal.getPaint().measureText(translateCard.getTextTranslated());
            float reverseTextWidth = 0.0f;
            if (textViewReverse != null) {
                if (translateCard.getTextReverseTranslated() != null) {
                    reverseTextWidth = textViewReverse.getPaint().measureText(translateCard.getTextReverseTranslated());
                }
            }

            if (isCenter) {
                if (mCurrentMode == InterpreterPhoneMainActivity.Mode.FACING_USE) {
                    // In facing mode, centered cards add 30 dp to the first measured width.
                    translatedTextWidth += (30 * dipToPx);
                }
            }
            // The widest of the three measurements wins.
            if (translatedTextWidth > originalTextWidth) {
                originalTextWidth = translatedTextWidth;
            }
            if (reverseTextWidth > originalTextWidth) {
                originalTextWidth = reverseTextWidth;
            }
            // The width is the widest text plus 64 dp, but never below half the screen width less
            // 66 dp, and 8 dp less again for phrase-style cards. Example at density 2 on a 2560 px
            // wide screen: widest text 500 px gives 628, raised to the minimum 1148; a phrase
            // card's minimum is 1132.
            width = (int) (originalTextWidth + (64 * dipToPx) + 0.5f);
            layoutParams.width = width;

            minWidth = (int) ((mMetrics.widthPixels / 2.0f) - (66 * dipToPx) + 0.5f);
            if ((translateCard instanceof PhraseBookCard) || (translateCard instanceof OmotenashiCard) || (translateCard instanceof FavoritesCard)) {
                minWidth -= (8 * dipToPx);
            }
            if (layoutParams.width < minWidth) {
                layoutParams.width = minWidth;
            }
        }

        /**
         * Returns true at once when mState is UNAVILABLE; in that state the replay listener shows
         * the right-to-use dialog instead of replaying. Otherwise replay needs a replayable card,
         * state IDLE, no lock, and audio neither preparing nor playing. Example: IDLE and unlocked
         * but audio PLAYING gives false.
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
    
        /***
         * FavoritesCardViewHolder to hold layouts and content.
         */
        private class FavoritesCardViewHolder extends ViewHolder {

            /**
             * Binds the views of a translated favorites card.
             * @param view             
             * @param card             
             */
            public FavoritesCardViewHolder(final View view, final FavoritesCard card) {
                // Views are looked up only for a TRANSLATED card; for other types every field
                // stays null.
                if (card.getTranslateType() == TranslateCard.Type.TRANSLATED) {
                    mViewRoot = view;
                    // The same id is looked up twice, once typed as RelativeLayout for backgrounds
                    // and once as a plain View for padding and the pressed state.
                    mRelativeLayout
                        = (RelativeLayout) mViewRoot.findViewById(R.id.card_favorites);
                    mViewLayout = view.findViewById(R.id.card_favorites);
                    mButtonEdit
                        = (ImageButton) view.findViewById(R.id.card_favorites_bt_edit);
                    mTextViewOriginal
                        = (TextView) view.findViewById(R.id.card_favorites_tv_trans_src);
                    mTextViewTranslated
                        = (TextView) view.findViewById(R.id.card_favorites_tv_trans_dst);
                    mTextViewReverseTranslated
                        = (TextView) view.findViewById(R.id.card_favorites_tv_trans_reverse);
                    mButtonFavorite
                        = (ToggleButton) view.findViewById(R.id.card_favorites_bt_favorite);
                    mButtonReplay
                        = (ImageButton) view.findViewById(R.id.card_favorites_bt_replay);
                    mLayoutTransReverse = (LinearLayout) view
                            .findViewById(R.id.card_favorites_ll_trans_reverse_layout);
                    mLayoutBlank = (LinearLayout) view.findViewById(R.id.card_favorites_ll_blank);
                    mButtonCardMenu
                        = (ImageButton) view.findViewById(R.id.card_favorites_bt_card_menu);
                    mEnlargeView
                        = view.findViewById(R.id.card_favorites_enlarge_view);
                    setCard(card);
                }
            }

            /***
             * Method to reflect card object in view.
             */
            public void setCard(final FavoritesCard card) {
                getCardPosition(card);

                // Facing and image modes make the card deletable and undoable with the selectable
                // background. In other modes the card cannot be undone, and while mState is
                // IDLE_REMOTE, INPUTTING_VOICE or TRANSLATING it cannot be deleted either and
                // shows the pressed background.
                if (mCurrentMode == InterpreterPhoneMainActivity.Mode.FACING_USE) {
                    card.setDeletable(true);
                    card.setUndoable(true);
                    mRelativeLayout.setBackgroundResource(R.drawable.bt_card_squarecard_selector);
                } else if (mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE) {
                    card.setDeletable(true);
                    card.setUndoable(true);
                    mRelativeLayout.setBackgroundResource(R.drawable.bt_card_squarecard_selector);
                } else {
                    card.setUndoable(false);
                    if (mState == InterpreterPhoneMainActivity.State.IDLE_REMOTE
                         || mState == InterpreterPhoneMainActivity.State.INPUTTING_VOICE
                         || mState == InterpreterPhoneMainActivity.State.TRANSLATING) {
                         card.setDeletable(false);
                         mRelativeLayout.setBackgroundResource(R.drawable.parts_squarecard_bg_p);
                     } else {
                         card.setDeletable(true);
                         mRelativeLayout.setBackgroundResource(R.drawable.parts_squarecard_bg_n);
                     }
                }
                TelephonyInfo.getCallStatus(mContext);

                // setTextLocale exists from API 17, and languages with no locale are skipped. The
                // reverse text uses the source language's locale.
                if (Build.VERSION.SDK_INT >= 17) {
                    Locale fromLocale
                            = LanguageEnum.languageToLocale(card.getFromLanguage());
                    Locale toLocale
                            = LanguageEnum.languageToLocale(card.getToLanguage());
                    if (fromLocale != null) {
                        mTextViewOriginal.setTextLocale(fromLocale);
                        mTextViewReverseTranslated.setTextLocale(fromLocale);
                    }
                    if (toLocale != null) {
                        mTextViewTranslated.setTextLocale(toLocale);
                    }
                }

                mTextViewOriginal.setText(card.getTextOriginal());
                int fontsize = FontSizeMapHelper.getOriginalFontSize(
                        mSetFontSize, card.getFromLanguage(), mContext);
                mTextViewOriginal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontsize);
                mTextViewTranslated.setText(card.getTextTranslated());
                fontsize = FontSizeMapHelper.getTranslatedFontSize(
                        mSetFontSize, card.getToLanguage(), mContext);
                mTextViewTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontsize);

                // Without reverse text, a blank spacer takes its place. With it, the label from
                // retranslated_text for the source language goes in front. Example: label L and
                // reverse text R display as LR.
                if (card.getTextReverseTranslated() == null
                        || card.getTextReverseTranslated().length() == 0) {
                    mLayoutTransReverse.setVisibility(View.GONE);
                    mLayoutBlank.setVisibility(View.VISIBLE);
                } else {
                    mLayoutTransReverse.setVisibility(View.VISIBLE);
                    mLayoutBlank.setVisibility(View.GONE);
                    String reverseTranslatedString
                        =
                          mContext.getResources().getStringArray(R.array.retranslated_text)
                          [LanguageEnum.getSelectLanguageIndex(getLanguageId(
                                  card.getFromLanguage()))]
                          + card.getTextReverseTranslated();
                      mTextViewReverseTranslated.setText(reverseTranslatedString);
                      int fontSize
                              = FontSizeMapHelper.getReverseFontSize(
                                      mSetFontSize, mContext);
                      mTextViewReverseTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
                }
                
                // Both branches set the same padding. The inner padding subtracts the outer one,
                // so the content's left inset equals mCardContentPaddingLeft. Example at density
                // 2: root 16 px on each side, layout 28 - 16 = 12 px.
                if (card.isOwner()) {
                    mViewRoot.setPadding(mCardPadding, 0, mCardPadding, 0);
                    mViewLayout.setPadding(mCardContentPaddingLeft - mCardPadding, 0, 0, 0);
                } else {
                    mViewRoot.setPadding(mCardPadding, 0, mCardPadding, 0);
                    mViewLayout.setPadding(mCardContentPaddingLeft - mCardPadding, 0, 0, 0);
                }

                // The favorite toggle is shown in every mode; only its enabled state varies.
                mButtonFavorite.setVisibility(View.VISIBLE);
                mButtonFavorite.setEnabled(isEnabledToFavorite(card));
                mButtonFavorite.setChecked(card.isFavorited());
                mButtonFavorite.setTag(this);
                mButtonFavorite.setOnClickListener(mOnFavoriteButtonClickListener);

                // In UNAVILABLE the lock artwork replaces the normal selectors, but the buttons
                // still get listeners that show the right-to-use dialog.
                if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_lock);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_lock);
                } else {
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_selector);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_selector);
                }

                // Remote and image modes show a disabled edit button and hide replay, the menu and
                // the enlarge area. Their listeners are cleared, so a leftover tap does nothing.
                if (mCurrentMode == InterpreterPhoneMainActivity.Mode.REMOTE_USE
                        || mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE) {
                    mButtonEdit.setVisibility(View.VISIBLE);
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
                    // Edit here follows isEnabledToEdit, while the phrase-layout holders bind a
                    // FavoritesCard's edit button through isEnabledToRepeat.
                    mButtonEdit.setEnabled(isEnabledToEdit(card));
                    mButtonEdit.setTag(this);
                    mButtonEdit.setOnClickListener(mOnEditButtonClickListener);
                           
                    if (card.isReplayable()) {
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setTag(this);
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    } else if (!card.isReplayable()) {
                        // A card that cannot be replayed keeps a visible, disabled replay button.
                        // The listener is attached, but this bind does not tag the button.
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(false);
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    }
                    mButtonCardMenu.setVisibility(View.VISIBLE);
                    mButtonCardMenu.setEnabled(isEnabledToMenu(card));
                    mButtonCardMenu.setTag(this);
                    mButtonCardMenu.setOnClickListener(mOnCardMenuButtonClickListener);
                    mEnlargeView.setVisibility(View.VISIBLE);
                    mEnlargeView.setEnabled(isEnabledToMenu(card));

                    mEnlargeView.setTag(this);
                    // The enlarge area decides between tap and swipe. Every event is forwarded to
                    // the swipe listener and press feedback is drawn on the card layout. A release
                    // counts as a tap only if isSwiping is false when read, which happens before
                    // the release is forwarded.
                    mEnlargeView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        @SuppressLint("ClickableViewAccessibility")
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                mViewLayout.setPressed(true);
                                mStageSwipeDismissAdapter.mListViewTouchListener
                                        .onTouch(v, event);
                                return true;
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                mViewLayout.setPressed(false);
                                if (!mStageSwipeDismissAdapter
                                        .mListViewTouchListener.isSwiping()) {
                                    mEnlargeViewClickListener.onClick(v);
                                }
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                                return true;
                            } else {
                                return mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(
                                        v, event);
                            }
                        }
                    });
                }
                
                // Landscape tablets size the card from its text with createTabletView, not
                // centered.
                if (SCNCommonUtil.isTablet(mContext)
                        && SCNCommonUtil.isLandscape(mContext)) {
                    createTabletView(card, false, mViewLayout, mTextViewOriginal,
                                    mTextViewTranslated, mTextViewReverseTranslated);
                }
            }
            
            /** card background layout **/
            private RelativeLayout mRelativeLayout;
            /** card view root **/
            private View mViewRoot;
            /** cardviewlayout **/
            private View mViewLayout;
            /** edit button **/
            private ImageButton mButtonEdit;
            /** original text **/
            private TextView mTextViewOriginal;
            /** original reverse text **/
            private TextView mTextViewReverseTranslated;
            /** translated text **/
            private TextView mTextViewTranslated;
            /** favorite **/
            private ToggleButton mButtonFavorite;
            /** replay **/
            private ImageButton mButtonReplay;
            /** card menu **/
            private ImageButton mButtonCardMenu;
            /** enlarge view **/
            private View mEnlargeView;
            /** translated reverse layout **/
            private LinearLayout mLayoutTransReverse;
            /** translated reverse layout for replace **/
            private LinearLayout mLayoutBlank;
        }

        boolean isEnabledToEdit(TranslateCard card) {
            // UNAVILABLE enables edit outright, so the edit listener can show the right-to-use
            // dialog.
            if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                return true;
            }
            // Edit allows IDLE, INITIALIZING and IDLE_REMOTE, and then a lock or busy audio
            // overrides. Example: INITIALIZING, unlocked, with audio neither preparing nor
            // playing, gives true.
            boolean enabled = false;
            if (!mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE)
                    && !mCurrentState.equals(InterpreterPhoneMainActivity.State.INITIALIZING)
                    && !mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE_REMOTE)) {
            } else {
                enabled = true;
            }
            if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.LOCKED)) {
                return false;
            } else if (mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PREPRARING)
                    || mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PLAYING)) {
                return false;
            } else {
                return enabled;
            }
        }

        boolean isEnabledToFavorite(TranslateCard card) {
            // Unlike repeat and edit, UNAVILABLE here only sets the starting value, so a lock or
            // busy audio still turns favorite off. Example: UNAVILABLE with LOCKED gives false.
            boolean enabled = false;
            if (mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE)
                    || (mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE_REMOTE))) {
                enabled = true;
            }
            if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                enabled = true;
            } 
            if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.LOCKED)) {
                return false;
            } else if (mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PREPRARING)
                    || mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PLAYING)) {
                return false;
            } else {
                return enabled;
            }
        }

        boolean isEnabledToUndo(TranslateCard card) {
            if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                return true;
            }
            // Only IDLE enables undo, and only PREPRARING audio blocks it; PLAYING does not.
            boolean enabled = mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE);
            if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.LOCKED)) {
                return false;
            } else if (mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PREPRARING)) {
                return false;
            } else {
                return enabled;
            }
        }

        boolean isEnabledToBilling(NotificationCard card) {

            // Depends on the lock alone.
            if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.LOCKED)) {
                return false;
            } else {
                return true;
            }
        }

        boolean isEnabledToMenu(TranslateCard card) {
            // Same rule as isEnabledToFavorite: IDLE, IDLE_REMOTE or UNAVILABLE enable the menu,
            // and then a lock or busy audio overrides.
            boolean enabled = false;
            if (mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE)
                    || (mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE_REMOTE))) {
                enabled = true;
            }
            if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                enabled = true;
            }
            if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.LOCKED)) {
                return false;
            } else if (mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PREPRARING)
                    || mCurrentAudioState.equals(InterpreterPhoneMainActivity.AudioState.PLAYING)) {
                return false;
            } else {
                return enabled;
            }
        }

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
             * Two constructors bind either an OmotenashiCard or a FavoritesCard to the phrase book
             * layout. The FavoritesCard version does not look up mRelativeLayout, and its setCard
             * never uses it.
             */
            public OmotenashiCardViewHolder(View rootView,OmotenashiCard card){
                if(card.getTranslateType() == TranslateCard.Type.TRANSLATED){
                    mViewRoot = rootView;
                    mViewLayout = rootView.findViewById(R.id.card_phrasebook);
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

            public void setCard(final OmotenashiCard card)
            {
                getCardPosition(card);

                // Same mode rule as the favorites holder: facing and image modes allow delete and
                // undo, while other modes block delete during remote idle, voice input or
                // translation.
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

                // The source locale goes to the original text and the target locale to the
                // translation; this layout has no reverse line.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Locale locale_jp = LanguageEnum.languageToLocale(card.getFromLanguage());
                    Locale locale_eng = LanguageEnum.languageToLocale(card.getToLanguage());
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

                // Same padding as the favorites card: outer card padding on both sides, with the
                // inner inset reduced by it.
                mViewRoot.setPadding(mCardPadding,0, mCardPadding,0);
                mViewLayout.setPadding(mCardContentPaddingLeft - mCardPadding, 0, 0, 0);

                mButtonFavorite.setVisibility(View.VISIBLE);
                mButtonFavorite.setEnabled(isEnabledToFavorite(card));
                mButtonFavorite.setChecked(card.isFavorited());//お気に入りに登録されていたらtrue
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

                // Only remote mode hides the controls here. In image mode the edit, replay and
                // menu buttons stay live, unlike in PhraseBookCardViewHolder.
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
                        // For a card that cannot be replayed, isEnabledToRepeat gives false unless
                        // mState is UNAVILABLE, so the button is normally disabled.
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
                    // Same tap-versus-swipe handling as the favorites card. DOWN and UP return
                    // true, and other events return the swipe listener's answer.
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
                    // This layout has no reverse text view, so null is passed for it.
                    createTabletView(card, false, mViewLayout,
                            mTextViewOriginal, mTextViewTranslated, null);
                }



            }

            /**
             * The FavoritesCard binding leaves the deletable and undoable flags and the background
             * untouched.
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
                    // Edit for a favorites card follows isEnabledToRepeat, which ties it to replay
                    // conditions, including the card's replay flag.
                    mButtonEdit.setEnabled(isEnabledToRepeat(card));
                    mButtonEdit.setTag(this);
                    mButtonEdit.setOnClickListener(mOnEditButtonClickListener);

                    if (card.isReplayable()) {
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setTag(this);
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    } else if (card.isReplayable() == false){
                        // A favorites card that cannot be replayed still gets an enabled replay
                        // button here.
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

        /**
         * ImageUseCard specific ViewHolder
         */
        private class ImageUseCardViewHolder extends ViewHolder {
            /** カードレイアウト */
            private View mViewRoot;
            /** カードレイアウト配下のView */
            private View mViewLayout;
            /** カードレイアウト配下のView */
            private ImageButton mButtonCardMenu;
            /** カードレイアウト配下のView */
            private ToggleButton mButtonFavorite;
            /** カードレイアウト配下のView */
            private View mEnlargeView;
            /** カードレイアウト配下のView */
            private LeftCornersRadiusImageView mImageView;
            /** カードレイアウト配下のView */
            private RelativeLayout mRelativeLayout;

            /**
             * コンストラクタ.
             *
             * @param viewRoot カードルートレイアウト
             * @param card     カードオブジェクト
             */
            public ImageUseCardViewHolder(View viewRoot, ImageUseCard card) {
                // Views are looked up only for a TRANSLATED card.
                if (card.getTranslateType() == TranslateCard.Type.TRANSLATED) {
                    mViewRoot = viewRoot;
                    mViewLayout = viewRoot.findViewById(R.id.card_image_translate);
                    mRelativeLayout = (RelativeLayout) viewRoot.findViewById(R.id.card_image_translate);
                    mButtonFavorite = (ToggleButton) viewRoot.findViewById(R.id.card_image_translate_bt_favorite);
                    mEnlargeView = viewRoot.findViewById(R.id.card_image_translate_enlarge_view);
                    mButtonCardMenu = (ImageButton) viewRoot.findViewById(R.id.card_image_translate_bt_card_menu);
                    mImageView = (LeftCornersRadiusImageView) viewRoot.findViewById(R.id.card_image_translate_image_view);
                    setCard(card);
                }

            }

            /**
             * カードオブジェクトをUIに連携します.
             *
             * @param card カードオブジェクト
             */
            public void setCard(ImageUseCard card) {
                // Same mode rule as the other holders for deletable and undoable flags and the
                // background.
                if (mCurrentMode == Mode.FACING_USE) {
                    card.setDeletable(true);
                    card.setUndoable(true);
                    mRelativeLayout.setBackgroundResource(R.drawable.bt_card_squarecard_selector);
                } else if(mCurrentMode == Mode.IMAGE_USE) {
                    card.setDeletable(true);
                    card.setUndoable(true);
                    mRelativeLayout.setBackgroundResource(R.drawable.bt_card_squarecard_selector);
                } else {
                    card.setUndoable(false);
                    if(mState == State.IDLE_REMOTE || mState == State.INPUTTING_VOICE || mState == State.TRANSLATING) {
                        card.setDeletable(false);
                        mRelativeLayout.setBackgroundResource(R.drawable.parts_squarecard_bg_p);
                    } else {
                        card.setDeletable(true);
                        mRelativeLayout.setBackgroundResource(R.drawable.parts_squarecard_bg_n);
                    }
                }
                // Image cards have no left content inset; the inner layout gets only one pixel of
                // bottom padding.
                mViewRoot.setPadding(mCardPadding, 0, mCardPadding, 0);
                mViewLayout.setPadding(0, 0, 0, 1);
                // The stored thumbnail is decoded on every bind. decodeStream returns null for
                // bytes it cannot decode, which leaves the image empty.
                mImageView.setImageBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(card.getThumbnail())));
                mButtonFavorite.setVisibility(View.VISIBLE);
                mButtonFavorite.setEnabled(isEnabledToFavorite(card));
                mButtonFavorite.setChecked(card.isFavorited());
                mButtonFavorite.setTag(this);
                mButtonFavorite.setOnClickListener(mOnFavoriteButtonClickListener);
                // In remote mode the menu and enlarge area are hidden. The favorite toggle stays
                // available in every mode.
                if (mCurrentMode == Mode.REMOTE_USE) {
                    mButtonCardMenu.setVisibility(View.INVISIBLE);
                    mButtonCardMenu.setEnabled(false);
                    mButtonCardMenu.setOnClickListener(null);
                    mEnlargeView.setVisibility(View.INVISIBLE);
                } else {
                    mButtonCardMenu.setVisibility(View.VISIBLE);
                    mButtonCardMenu.setEnabled(isEnabledToMenu(card));
                    mButtonCardMenu.setTag(this);
                    mButtonCardMenu.setOnClickListener(mOnCardMenuButtonClickListener);
                    mEnlargeView.setVisibility(View.VISIBLE);
                    mEnlargeView.setEnabled(isEnabledToMenu(card));
                    mEnlargeView.setTag(this);
                    // Same tap-versus-swipe handling as the other cards, but a tap opens send
                    // detail instead of the enlarge view. DOWN and UP return true, and other
                    // events return the swipe listener's answer.
                    mEnlargeView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        @SuppressLint("ClickableViewAccessibility")
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                mViewLayout.setPressed(true);
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                mViewLayout.setPressed(false);
                                if (!mStageSwipeDismissAdapter.mListViewTouchListener.isSwiping()) {
                                    // スワイプ中でなければオンクリック扱いにする
                                    mSendDetailClickListener.onClick(v);
                                }
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                            } else {
                                return mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                            }
                            return true;
                        }
                    });
                }
                // タブレット横時対応
                if (SCNCommonUtil.isTablet(mContext) && SCNCommonUtil.isLandscape(mContext)) {
                    // Metrics are fetched once and cached in the factory's shared field.
                    if (mMetrics == null) {
                        mMetrics = new DisplayMetrics();
                        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                        windowManager.getDefaultDisplay().getMetrics(mMetrics);
                    }
                    // Card width: smallest screen width minus 16dp, rounded.
                    final float density = mMetrics.density;
                    final ViewGroup.LayoutParams lp =  mViewLayout.getLayoutParams();
                    // Landscape tablet width is the smallest screen side minus 16 dp. Example: a
                    // 1600 px smallest side at density 2 gives 1568 px.
                    lp.width = (int)((getSmallestScreenWidthPixel() - 16 * density) + 0.5f);
                }
            }
        }

        private class PhraseBookCardViewHolder extends ViewHolder {

            private View mViewRoot;
            private View mViewLayout;
            private ImageButton mButtonEdit;
            private TextView mTextViewOriginal;
            private TextView mTextViewTranslated;
            private ToggleButton mButtonFavorite;
            private ImageButton mButtonReplay;
            private ImageButton mButtonCardMenu;
            private View mEnlargeView;
            private RelativeLayout mRelativeLayout;

            public PhraseBookCardViewHolder(final View view,
                                            final PhraseBookCard card) {

                // Two constructors bind a PhraseBookCard or a FavoritesCard to the phrase book
                // layout. Only the first looks up mRelativeLayout, which only the PhraseBookCard
                // setCard uses.
                if (TranslateCard.Type.TRANSLATED == card.getTranslateType()) {
                    mViewRoot = view;
                    mViewLayout = view.findViewById(R.id.card_phrasebook);
                    mRelativeLayout = (RelativeLayout) view.findViewById(R.id.card_phrasebook);
                    mButtonEdit = (ImageButton) view
                            .findViewById(R.id.card_phrasebook_bt_edit);
                    mTextViewOriginal = (TextView) view
                            .findViewById(R.id.card_phrasebook_tv_trans_src);
                    mTextViewTranslated = (TextView) view
                            .findViewById(R.id.card_phrasebook_tv_trans_dst);
                    mButtonFavorite = (ToggleButton) view
                            .findViewById(R.id.card_phrasebook_bt_favorite);
                    mButtonReplay = (ImageButton) view
                            .findViewById(R.id.card_phrasebook_bt_replay);
                    mEnlargeView = view.findViewById(R.id.card_phrasebook_enlarge_view);
                    mButtonCardMenu = (ImageButton) view
                            .findViewById(R.id.card_phrasebook_bt_card_menu);

                    setCard(card);
                }
            }

            public PhraseBookCardViewHolder(final View view,
                                            final FavoritesCard card) {

                if (TranslateCard.Type.TRANSLATED == card.getTranslateType()) {
                    mViewRoot = view;
                    mViewLayout = view.findViewById(R.id.card_phrasebook);
                    mButtonEdit = (ImageButton) view
                            .findViewById(R.id.card_phrasebook_bt_edit);
                    mTextViewOriginal = (TextView) view
                            .findViewById(R.id.card_phrasebook_tv_trans_src);
                    mTextViewTranslated = (TextView) view
                            .findViewById(R.id.card_phrasebook_tv_trans_dst);
                    mButtonFavorite = (ToggleButton) view
                            .findViewById(R.id.card_phrasebook_bt_favorite);
                    mButtonReplay = (ImageButton) view
                            .findViewById(R.id.card_phrasebook_bt_replay);
                    mButtonCardMenu = (ImageButton) view
                            .findViewById(R.id.card_phrasebook_bt_card_menu);
                    mEnlargeView = view.findViewById(R.id.card_phrasebook_enlarge_view);

                    setCard(card);
                }
            }

            /**
             * Applies the shared mode rule for delete, undo and background, then texts, fonts,
             * padding and buttons.
             */
            public void setCard(final PhraseBookCard card) {

                getCardPosition(card);

                // Card deletable/ Undo settings
                if (mCurrentMode == InterpreterPhoneMainActivity.Mode.FACING_USE) {
                    card.setDeletable(true);
                    card.setUndoable(true);
                    mRelativeLayout.setBackgroundResource((R.drawable.bt_card_squarecard_selector));
                } else if (mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE) {
                    card.setDeletable(true);
                    card.setUndoable(true);
                    mRelativeLayout.setBackgroundResource((R.drawable.bt_card_squarecard_selector));
                } else {
                    card.setUndoable(false);
                    if (mState == InterpreterPhoneMainActivity.State.IDLE_REMOTE ||
                            mState == InterpreterPhoneMainActivity.State.INPUTTING_VOICE ||
                            mState == InterpreterPhoneMainActivity.State.TRANSLATING) {
                        card.setDeletable(false);
                        mRelativeLayout.setBackgroundResource((R.drawable.parts_squarecard_bg_p));
                    } else {
                        card.setDeletable(true);
                        mRelativeLayout.setBackgroundResource((R.drawable.parts_squarecard_bg_n));
                    }
                }

                // Original Text and Translated Text
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Locale originLocale = LanguageEnum.languageToLocale(card.getFromLanguage());
                    Locale translatedLocale = LanguageEnum.languageToLocale(card.getToLanguage());
                    if (null != originLocale)
                        mTextViewOriginal.setTextLocale(originLocale);
                    if (null != translatedLocale) {
                        mTextViewTranslated.setTextLocale(translatedLocale);
                    }
                }
                mTextViewOriginal.setText(card.getTextOriginal());
                int originalFontSize =
                        FontSizeMapHelper.getOriginalFontSize(
                                mSetFontSize, card.getFromLanguage(), mContext);
                mTextViewOriginal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, originalFontSize);
                mTextViewTranslated.setText(card.getTextTranslated());
                int translatedFontSize =
                        FontSizeMapHelper.getTranslatedFontSize(
                                mSetFontSize, card.getToLanguage(), mContext);
                mTextViewTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP, translatedFontSize);

                // Card design settings
                mViewRoot.setPadding(mCardPadding, 0, mCardPadding, 0);
                mViewLayout.setPadding(mCardContentPaddingLeft - mCardPadding, 0, 0, 0);
                mButtonFavorite.setVisibility(View.VISIBLE);
                mButtonFavorite.setEnabled(isEnabledToFavorite(card));
                mButtonFavorite.setChecked(card.isFavorited());
                mButtonFavorite.setTag(this);
                mButtonFavorite.setOnClickListener(mOnFavoriteButtonClickListener);
                if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_lock);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_lock);
                } else {
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_selector);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_selector);
                }
                // Remote mode removes edit from the layout, and image mode keeps it visible but
                // disabled. Both hide replay, the menu and the enlarge area.
                if (mCurrentMode == InterpreterPhoneMainActivity.Mode.REMOTE_USE) {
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
                } else if (mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE) {
                    // Visible but disabled, with no listener, so image-mode taps on edit do
                    // nothing.
                    mButtonEdit.setVisibility(View.VISIBLE);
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
                    mButtonEdit.setEnabled(isEnabledToEdit(card));
                    mButtonEdit.setTag(this);
                    mButtonEdit.setOnClickListener(mOnEditButtonClickListener);

                    // The replay button is tagged only for replayable cards; the other branch
                    // relies on isEnabledToRepeat returning false.
                    if (card.isReplayable()) {
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setTag(this);
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    } else {
                        if (!card.isReplayable()) {
                            mButtonReplay.setVisibility(View.VISIBLE);
                            mButtonReplay.setEnabled(isEnabledToRepeat(card));
                            mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                        }
                    }
                    mButtonCardMenu.setVisibility(View.VISIBLE);
                    mButtonCardMenu.setEnabled(isEnabledToMenu(card));
                    mButtonCardMenu.setTag(this);
                    mButtonCardMenu.setOnClickListener(mOnCardMenuButtonClickListener);

                    mEnlargeView.setVisibility(View.VISIBLE);
                    mEnlargeView.setEnabled(isEnabledToMenu(card));
                    mEnlargeView.setTag(this);
                    mEnlargeView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        @SuppressLint("ClickableViewAccessibility")
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                mViewLayout.setPressed(true);
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                                return true;
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                mViewLayout.setPressed(false);
                                // A release that ends a swipe is not a click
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

                if (SCNCommonUtil.isTablet(mContext) && SCNCommonUtil.isLandscape(mContext)) {
                    createTabletView(card, false, mViewLayout, mTextViewOriginal, mTextViewTranslated, null);
                }
            }

            /**
             * The FavoritesCard binding has no background or delete logic. Remote and image modes
             * are handled alike, with edit GONE in both.
             */
            public void setCard(final FavoritesCard card) {

                getCardPosition(card);

                // Original Text and Translated Text
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Locale originLocale = LanguageEnum.languageToLocale(card.getFromLanguage());
                    Locale translatedLocale = LanguageEnum.languageToLocale(card.getToLanguage());
                    if (null != originLocale)
                        mTextViewOriginal.setTextLocale(originLocale);
                    if (null != translatedLocale) {
                        mTextViewTranslated.setTextLocale(translatedLocale);
                    }
                }
                mTextViewOriginal.setText(card.getTextOriginal());
                int originalFontSize =
                        FontSizeMapHelper.getOriginalFontSize(
                                mSetFontSize, card.getFromLanguage(), mContext);
                mTextViewOriginal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, originalFontSize);
                mTextViewTranslated.setText(card.getTextTranslated());
                int translatedFontSize =
                        FontSizeMapHelper.getTranslatedFontSize(
                                mSetFontSize, card.getToLanguage(), mContext);
                mTextViewTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP, translatedFontSize);

                // Card design settings
                mViewRoot.setPadding(mCardPadding, 0, mCardPadding, 0);
                mViewLayout.setPadding(mCardContentPaddingLeft - mCardPadding, 0, 0, 0);
                mButtonFavorite.setVisibility(View.VISIBLE);
                mButtonFavorite.setEnabled(isEnabledToFavorite(card));
                mButtonFavorite.setChecked(card.isFavorited());
                mButtonFavorite.setTag(this);
                mButtonFavorite.setOnClickListener(mOnFavoriteButtonClickListener);
                if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_lock);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_lock);
                } else {
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_selector);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_selector);
                }
                if (mCurrentMode == InterpreterPhoneMainActivity.Mode.REMOTE_USE
                        || mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE) {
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
                    // Edit for a favorites card follows isEnabledToRepeat.
                    mButtonEdit.setEnabled(isEnabledToRepeat(card));
                    mButtonEdit.setTag(this);
                    mButtonEdit.setOnClickListener(mOnEditButtonClickListener);

                    if (card.isReplayable()) {
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setTag(this);
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    } else {
                        if (!card.isReplayable()) {
                            mButtonReplay.setVisibility(View.VISIBLE);
                            // A favorites card that cannot be replayed gets an enabled replay
                            // button that has a listener but no fresh tag.
                            mButtonReplay.setEnabled(true);
                            mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                        }
                    }
                    mButtonCardMenu.setVisibility(View.VISIBLE);
                    mButtonCardMenu.setEnabled(isEnabledToMenu(card));
                    mButtonCardMenu.setTag(this);
                    mButtonCardMenu.setOnClickListener(mOnCardMenuButtonClickListener);

                    mEnlargeView.setVisibility(View.VISIBLE);
                    mEnlargeView.setEnabled(isEnabledToMenu(card));
                    mEnlargeView.setTag(this);
                    mEnlargeView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        @SuppressLint("ClickableViewAccessibility")
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                mViewLayout.setPressed(true);
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                                return true;
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                mViewLayout.setPressed(false);
                                // A release that ends a swipe is not a click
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

                if (SCNCommonUtil.isTablet(mContext) && SCNCommonUtil.isLandscape(mContext)) {
                    createTabletView(card, false, mViewLayout, mTextViewOriginal, mTextViewTranslated, null);
                }
            }
        }

        private class TranslateCardViewHolder extends ViewHolder {

            private View mViewRoot;
            private View mViewLayout;
            private ImageButton mButtonEdit;
            private TextView mTextViewOriginal;
            private TextView mTextViewTranslated;
            private TextView mTextViewReverseTranslated;
            private ToggleButton mButtonFavorite;
            private ImageButton mButtonReplay;
            private LinearLayout mLayoutTransReverse;
            private View mLayoutBlank;
            private ImageButton mButtonCardMenu;
            private View mEnlargeView;

            public TranslateCardViewHolder(View view, TranslateCard card) {
                super();

                // Nothing is looked up for a card that is not TRANSLATED, so createView and
                // updateView pair this holder only with translated cards.
                if (card.getTranslateType() != TranslateCard.Type.TRANSLATED) {
                    return;
                }

                mViewRoot = view;

                mViewLayout = mViewRoot.findViewById(R.id.card_translate);
                mButtonEdit = (ImageButton) mViewRoot.findViewById(R.id.card_translate_bt_edit);
                mTextViewOriginal = (TextView) mViewRoot.findViewById(R.id.card_translate_tv_trans_src);
                mTextViewTranslated = (TextView) mViewRoot.findViewById(R.id.card_translate_tv_trans_dst);
                mTextViewReverseTranslated =
                        (TextView) mViewRoot.findViewById(R.id.card_translate_tv_trans_reverse);
                mButtonFavorite = (ToggleButton) mViewRoot.findViewById(R.id.card_translate_bt_favorite);
                mButtonReplay = (ImageButton) mViewRoot.findViewById(R.id.card_translate_bt_replay);
                mLayoutTransReverse =
                        (LinearLayout) mViewRoot.findViewById(R.id.card_translate_ll_trans_reverse_layout);
                mLayoutBlank = mViewRoot.findViewById(R.id.card_translate_ll_blank);
                mButtonCardMenu = (ImageButton) mViewRoot.findViewById(R.id.card_translate_bt_card_menu);
                mEnlargeView = mViewRoot.findViewById(R.id.card_translate_enlarge_view);

                setCard(card);
            }

            /**
             * Decides deletability and interactivity, sets the texts, then picks the background,
             * padding and buttons for the card's side and the current mode.
             */
            public void setCard(TranslateCard card) {

                @SuppressWarnings("unused")
                int position = getCardPosition(card);

                boolean isInteractive;

                if (mCurrentMode == InterpreterPhoneMainActivity.Mode.FACING_USE) {
                    // 対面モードでカード削除可能
                    card.setDeletable(true);
                    card.setUndoable(true);
                } else if  (mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE) {
                    card.setDeletable(true);
                    card.setUndoable(true);
                } else {
                    // Outside facing and image modes, a RemoteUseCard keeps whatever deletable
                    // flag it already has. Other cards lose it while remote idle, voice input or
                    // translation runs.
                    card.setUndoable(false);

                    if(!(card instanceof RemoteUseCard)){
                        if (mState == InterpreterPhoneMainActivity.State.IDLE_REMOTE || mState == InterpreterPhoneMainActivity.State.INPUTTING_VOICE || mState == InterpreterPhoneMainActivity.State.TRANSLATING){
                            // カード削除不可
                            card.setDeletable(false);
                        }else{
                            card.setDeletable(true);
                        }
                    }
                }

                // isIdleRemote reads mCurrentState, not mState, and is used only for the owner's
                // edit button in remote mode.
                boolean isIdleRemote = mCurrentState.equals(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                // Remote cards, and any card in remote mode, are interactive only while deletable;
                // other cards always are. Example: a facing card in remote mode during TRANSLATING
                // becomes non-deletable and so non-interactive.
                if (card instanceof RemoteUseCard) {
                    // 削除不可のカードは操作不可
                    isInteractive = card.isDeletable();
                } else {
                    if (mCurrentMode == InterpreterPhoneMainActivity.Mode.REMOTE_USE) {
                        isInteractive = card.isDeletable();
                    } else {
                        isInteractive = true;
                    }
                }


                // Same locale handling as the favorites card: the source locale also applies to
                // the reverse line.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Locale localeFrom = LanguageEnum.languageToLocale(card.getFromLanguage());
                    Locale localeTo = LanguageEnum.languageToLocale(card.getToLanguage());
                    if (localeFrom != null) {
                        mTextViewOriginal.setTextLocale(localeFrom);
                        mTextViewReverseTranslated.setTextLocale(localeFrom);
                    }
                    if (localeTo != null) {
                        mTextViewTranslated.setTextLocale(localeTo);
                    }
                }

                mTextViewOriginal.setText(card.getTextOriginal());
                int fromFontSize = FontSizeMapHelper.getOriginalFontSize(mSetFontSize,
                        card.getFromLanguage(), mContext);
                mTextViewOriginal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fromFontSize);

                mTextViewTranslated.setText(card.getTextTranslated());
                int toFontSize = FontSizeMapHelper.getTranslatedFontSize(mSetFontSize,
                        card.getToLanguage(), mContext);
                mTextViewTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP, toFontSize);

                // Same reverse-text rule as the favorites card: a label picked by the source
                // language goes in front of the text, or a blank spacer stands in when there is no
                // text.
                String transReverse = card.getTextReverseTranslated();
                if (transReverse == null || (transReverse.isEmpty())) {
                    mLayoutTransReverse.setVisibility(View.GONE);
                    mLayoutBlank.setVisibility(View.VISIBLE);
                } else {
                    mLayoutBlank.setVisibility(View.GONE);
                    mLayoutTransReverse.setVisibility(View.VISIBLE);

                    String transLabel = mContext.getResources().getStringArray(R.array.retranslated_text)[LanguageEnum
                            .getSelectLanguageIndex(getLanguageId(card.getFromLanguage()))];

                    StringBuilder transReverseBuilder = new StringBuilder(transLabel).append(transReverse);
                    mTextViewReverseTranslated.setText(transReverseBuilder.toString());
                    int reverseFontSize = FontSizeMapHelper
                            .getReverseFontSize(mSetFontSize, mContext);
                    mTextViewReverseTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP, reverseFontSize);
                }


                // 背景設定
                mViewLayout.setBackgroundResource(0);
                // 背景設定
                if (card.isOwner()) {
                    // Owner cards use the left-side selector and partner cards the right. A
                    // non-interactive card is disabled and switched to the pressed artwork for its
                    // side.
                    mViewLayout.setBackgroundResource(R.drawable.bt_card_translate_l_selector);
                } else {
                    mViewLayout.setBackgroundResource(R.drawable.bt_card_translate_r_selector);
                }

                // 操作不可の時、カードを押下不可にする
                if (isInteractive) {
                    mViewLayout.setEnabled(true);
                } else {
                    mViewLayout.setEnabled(false);

                    if (card.isOwner()) {
                        mViewLayout.setBackgroundResource(R.drawable.parts_card_l_p);
                    } else {
                        mViewLayout.setBackgroundResource(R.drawable.parts_card_r_p);
                    }
                }

                // L,Rに応じてパディング設定を変更する
                if (card.isOwner()) {
                    // Owner cards sit against the left edge with the full content inset, while
                    // partner cards indent from the left and pad the right. Example at density 2:
                    // owner root right 16 and content left 28; partner root left 16, content left
                    // 12 and right 16.
                    mViewRoot.setPadding(0, 0, mCardPadding, 0);
                    mViewLayout.setPadding(mCardContentPaddingLeft, 0, 0, 0);
                } else {
                    mViewRoot.setPadding(mCardPadding, 0, 0, 0);
                    mViewLayout.setPadding((mCardContentPaddingLeft - mCardPadding), 0, mCardContentPaddingRight, 0);
                }



                // The favorite toggle stays visible in every mode, even when the card is not
                // interactive.
                mButtonFavorite.setVisibility(View.VISIBLE);
                mButtonFavorite.setEnabled(isEnabledToFavorite(card));
                mButtonFavorite.setChecked(card.isFavorited());
                mButtonFavorite.setTag(this);
                mButtonFavorite.setOnClickListener(mOnFavoriteButtonClickListener);


                // Lock artwork is chosen before the mode branches, which may then hide the replay
                // button.
                if(mState == InterpreterPhoneMainActivity.State.UNAVILABLE){
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_lock);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_lock);
                }else{
                    mButtonEdit.setBackgroundResource(R.drawable.bt_card_edit_selector);
                    mButtonReplay.setBackgroundResource(R.drawable.bt_card_play_selector);
                }

                if(mCurrentMode == InterpreterPhoneMainActivity.Mode.REMOTE_USE){
                    // In remote mode, edit is offered only on the owner's remote card while remote
                    // idle and interactive, and it becomes visible only if isEnabledToEdit agrees.
                    // Partner remote cards drop the button, and other cards keep it disabled
                    // without a listener.
                    if ((card instanceof RemoteUseCard) && (((RemoteUseCard) card).isOwner()) && isIdleRemote && isInteractive) {
                        mButtonEdit.setEnabled(isEnabledToEdit(card));
                        if(isEnabledToEdit(card)){
                            mButtonEdit.setVisibility(View.VISIBLE);
                        }
                        mButtonEdit.setTag(this);
                        mButtonEdit.setOnClickListener(mOnEditButtonClickListener);
                    }else if ((card instanceof RemoteUseCard)&&(!((RemoteUseCard) card).isOwner())){
                        mButtonEdit.setVisibility(View.GONE);
                        mButtonEdit.setEnabled(false);
                        mButtonEdit.setOnClickListener(null);
                    }else {
                        mButtonEdit.setEnabled(false);
                        mButtonEdit.setOnClickListener(null);
                    }

                    mButtonReplay.setVisibility(View.INVISIBLE);
                    mButtonReplay.setEnabled(false);
                    mButtonReplay.setOnClickListener(null);

                    mButtonCardMenu.setVisibility(View.INVISIBLE);
                    mButtonCardMenu.setEnabled(false);
                    mButtonCardMenu.setOnClickListener(null);

                    mEnlargeView.setVisibility(View.INVISIBLE);
                }else if(mCurrentMode == InterpreterPhoneMainActivity.Mode.IMAGE_USE){
                    // 画像モード時はボタンを無効にする
                    mButtonEdit.setEnabled(false);
                    // Image mode disables edit but leaves its visibility unchanged.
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
                    // A non-interactive card keeps an enabled edit button with no listener, so
                    // taps on it do nothing.
                    if (isInteractive) {
                        mButtonEdit.setTag(this);
                        mButtonEdit.setEnabled(isEnabledToEdit(card));
                        mButtonEdit.setOnClickListener(mOnEditButtonClickListener);
                    } else {
                        mButtonEdit.setEnabled(true);
                        mButtonEdit.setOnClickListener(null);
                    }

                    // Replay appears only for facing and remote cards, and the button is tagged
                    // only when the card is replayable. Other translate classes leave the button
                    // as the layout or an earlier bind set it.
                    if ((card instanceof FacingUseCard) && (card.isReplayable())) {
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setTag(this);
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    }else if((card instanceof FacingUseCard) && !(card.isReplayable())){
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    }else if ((card instanceof RemoteUseCard) && (card.isReplayable())) {
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setTag(this);
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    }else if ((card instanceof RemoteUseCard) && !(card.isReplayable())) {
                        mButtonReplay.setVisibility(View.VISIBLE);
                        mButtonReplay.setEnabled(isEnabledToRepeat(card));
                        mButtonReplay.setOnClickListener(mOnReplayButtonClickListener);
                    }

                    mButtonCardMenu.setVisibility(View.VISIBLE);
                    mButtonCardMenu.setEnabled(isEnabledToMenu(card));
                    mButtonCardMenu.setTag(this);
                    mButtonCardMenu.setOnClickListener(mOnCardMenuButtonClickListener);

                    // The enlarge area decides between tap and swipe, as on the other cards.
                    mEnlargeView.setVisibility(View.VISIBLE);
                    mEnlargeView.setEnabled(isEnabledToMenu(card));
                    mEnlargeView.setTag(this);
                    // enlargeViewで、スワイプとクリック処理を調停する
                    mEnlargeView.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        @SuppressLint("ClickableViewAccessibility")
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                mViewLayout.setPressed(true);
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                                return true;
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                mViewLayout.setPressed(false);
                                if (!mStageSwipeDismissAdapter.mListViewTouchListener.isSwiping()) {
                                    // スワイプ中でなければクリック処理を行う
                                    mEnlargeViewClickListener.onClick(v);
                                }
                                mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                                return true;
                            }

                            return mStageSwipeDismissAdapter.mListViewTouchListener.onTouch(v, event);
                        }

                    });

                }
                // Landscape tablets size this card in centered mode, which offsets it by 94 dp
                // from the opposite side and counts the reverse text in the width.
                if (SCNCommonUtil.isTablet(mContext) && SCNCommonUtil.isLandscape(mContext)) {
                    createTabletView(card, true, mViewLayout, mTextViewOriginal, mTextViewTranslated,
                            mTextViewReverseTranslated);

                }
            }
        }

        private class CallInformationCardViewHolder extends ViewHolder {

            private TextView mTextViewPartnerInformation;
            private TextView mTextViewCallEvent;
            private TextView mTextViewCallEventDate;

            /**
             * The field for partner information is not looked up here; only the event label and
             * date are bound.
             */
            public CallInformationCardViewHolder(View view, CallInformationCard card) {
                super();
                if (card.getInformationType() == CallInformationCard.Type.CALL_START_INFORMATION
                        || card.getInformationType() == CallInformationCard.Type.CALL_END_INFORMATION) {
                    mTextViewCallEvent = (TextView) view.findViewById(R.id.card_call_infomation_tv_call_event);
                    mTextViewCallEventDate = (TextView) view.findViewById(R.id.card_call_infomation_tv_call_event_date);
                    setCard(card);
                }
            }

            @SuppressLint("ResourceAsColor")
            public void setCard(CallInformationCard card) {
                // Start and end cards differ only in label string and color. The date text is the
                // string already formatted on the card.
                if (card.getInformationType() == CallInformationCard.Type.CALL_START_INFORMATION) {
                    int color = mContext.getResources().getColor(R.color.step4_color14);
                    mTextViewCallEvent.setText(mContext.getResources().getString(R.string.call_start_information));
                    mTextViewCallEvent.setTextColor(color);
                } else if (card.getInformationType() == CallInformationCard.Type.CALL_END_INFORMATION) {
                    int color = mContext.getResources().getColor(R.color.step4_color15);
                    mTextViewCallEvent.setText(mContext.getResources().getString(R.string.call_end_information));
                    mTextViewCallEvent.setTextColor(color);
                }
                mTextViewCallEventDate.setText(card.getCallInformationDate());
            }
        }

        private class IntroductionCardViewHolder extends ViewHolder {
            private TextView mTextViewTitle = null;
            private TextView mTextViewPartnerGuidaneSuggest = null;
            private TextView mTextViewPartnerSubGuidansSuggest = null;
            private View mViewLayout = null;

            /**
             * Views are looked up only for the facing how-to type; the remote type uses
             * ServiceUseCardViewHolder.
             */
            public IntroductionCardViewHolder(View linearLayoutCard, NotificationCard card) {
                if (card.getNotificationType() == NotificationCard.Type.HOWTO_FACING_USE) {
                    mTextViewTitle = (TextView) linearLayoutCard.findViewById(R.id.card_introduction_tv_title);
                    mTextViewPartnerGuidaneSuggest = (TextView) linearLayoutCard.findViewById(R.id.card_introduction_tv_guidane_suggest3);
                    mTextViewPartnerSubGuidansSuggest = (TextView) linearLayoutCard.findViewById(R.id.card_introduction_tv_guidane_suggest4);
                    mViewLayout = linearLayoutCard.findViewById(R.id.card_introduction);
                    setCard(card);
                }
            }

            public void setCard(NotificationCard card) {

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Locale localeFrom = LanguageEnum.preferencesIndexToLocale(card.getFromLanguageId());
                    Locale localeTo = LanguageEnum.preferencesIndexToLocale(card.getToLanguageId());
                    if (localeFrom != null) {
                        mTextViewTitle.setTextLocale(localeFrom);
                    }
                    if (localeTo != null) {
                        mTextViewPartnerGuidaneSuggest.setTextLocale(localeTo);
                        mTextViewPartnerSubGuidansSuggest.setTextLocale(localeTo);
                    }
                }

                // The title uses the from language id, and the guidance lines use the to language
                // id, as direct indices into their string arrays, so the stored ids must lie
                // within those arrays.
                mTextViewTitle.setText(mContext.getResources().getStringArray(R.array.how_to_use_list)[card.getFromLanguageId()]);
                mTextViewPartnerGuidaneSuggest.setText(mContext.getResources().getStringArray(R.array.introduction_card_guidance_01)[card.getToLanguageId()]);
                mTextViewPartnerSubGuidansSuggest.setText(mContext.getResources().getStringArray(R.array.introduction_card_guidance_02)[card.getToLanguageId()]);

                if(SCNCommonUtil.isTablet(mContext) && SCNCommonUtil.isLandscape(mContext)) {
                    if(mMetrics == null) {
                        mMetrics = new DisplayMetrics();
                        WindowManager winManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
                        winManager.getDefaultDisplay().getMetrics( mMetrics );
                    }
                    // Example at density 2 on a 2560 px wide screen: 1280 - 148 + 0.5 gives 1132
                    // px.
                    float scale = mMetrics.density;
                    // Half the screen width, less the margins (in dp), rounded
                    mViewLayout.getLayoutParams().width = (int)(mMetrics.widthPixels / (float)2 - scale * 74.0f + 0.5f);
                }

            }
        }

        private class ServiceUseCardViewHolder extends ViewHolder {
            private TextView mTextViewTitle = null;
            private TextView mTextViewTitleSuffix = null;
            private TextView mTextViewGuidance = null;
            private TextView mTextViewSuggestion = null;

            public ServiceUseCardViewHolder(View linearLayoutCard, NotificationCard card) {
                if (card.getNotificationType() == NotificationCard.Type.HOWTO_REMOTE_USE) {
                    mTextViewTitle = (TextView) linearLayoutCard.findViewById(R.id.card_serviceuse_tv_title);
                    mTextViewTitleSuffix = (TextView) linearLayoutCard.findViewById(R.id.card_serviceuse_tv_title_suffix);
                    mTextViewGuidance = (TextView) linearLayoutCard.findViewById(R.id.card_serviceuse_tv_guidane_msg);
                    mTextViewSuggestion = (TextView) linearLayoutCard.findViewById(R.id.card_serviceuse_tv_guidane_suggest);
                    setCard(card);
                }
            }

            public void setCard(NotificationCard card) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // The text follows the owner's selected language, not the card's. The raw
                    // index gives the locale, and getSelectLanguageIndex turns it into the row
                    // used in each string array.
                    Locale locale = LanguageEnum.preferencesIndexToLocale(mSelectOwnerLanguageIndex);
                    if (locale != null) {
                        mTextViewTitle.setTextLocale(locale);
                        mTextViewTitleSuffix.setTextLocale(locale);
                        mTextViewGuidance.setTextLocale(locale);
                        mTextViewSuggestion.setTextLocale(locale);
                    }
                }

                mTextViewTitle.setText(mContext.getResources().getStringArray(R.array.how_to_use_list)[LanguageEnum.getSelectLanguageIndex(mSelectOwnerLanguageIndex)]);
                mTextViewTitleSuffix.setText(mContext.getResources().getStringArray(R.array.introduction_card_on_call_how_to_use_title_note)[LanguageEnum.getSelectLanguageIndex(mSelectOwnerLanguageIndex)]);
                mTextViewGuidance.setText(mContext.getResources().getStringArray(R.array.introduction_card_on_call_how_to_use_guidance_01)[LanguageEnum.getSelectLanguageIndex(mSelectOwnerLanguageIndex)]);
                mTextViewSuggestion.setText(mContext.getResources().getStringArray(R.array.introduction_card_on_call_how_to_use_guidance_02)[LanguageEnum.getSelectLanguageIndex(mSelectOwnerLanguageIndex)]);
            }
        }
    }

    /**
     * Scroll listener given to the swipe adapter. When scrolling comes to rest, it resets the list
     * view's own scrollY offset to 0; onScroll adds nothing to the base class.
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

        /**
         * Card classes that have their own view type. getItemViewType returns the index of a
         * card's exact class in this list.
         */
        private final List<Class<?>> mViewTypes;
        List<Card> mCardList;

        /**
         * One-shot fade-in request. setAlphaInCard stores a position and clears the flag, and
         * getView fades that row in once and sets the flag back.
         */
        int mAlphaInPosition = 0;
        boolean mAlphaInAnimated = true;  // 1回アニメーションを完了させたら true にする

        public void setAlphaInCard(int position) {
            mAlphaInPosition = position;
            mAlphaInAnimated = false;
        }

        /**
         * Holds the card that was pending before the latest swipe, passed from onPreDismiss to
         * onPostDismiss. A null is queued when nothing was pending.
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
         * Removes a card after issuing the matching history deletion. Remote cards need more care
         * because call start and end cards share their history id. Depending on the neighbours,
         * the call time is moved onto another row, neighbouring call rows are deleted, or the row
         * is only marked deleted.
         */
        public void remove(int position) {
            Card removeCard;
            Card beforeCard;
            Card afterCard;
            boolean hasBefore;
            boolean hasAfter;
            removeCard = getCardAt(position);
            // Neighbours are read before anything is removed, so the positions refer to the list
            // as it stands.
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

                if (hasBefore == true && hasAfter == true) {
                    // Between two call cards, a call card that shares this card's id goes along
                    // with its row, and a call card with its own id has that row deleted too.
                    // Example: call start with id 4, remote with id 4 and call end with id 6
                    // deletes rows 4 and 6.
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
                        // Only one neighbour is a call card sharing this card's id. Its time is
                        // written onto the other neighbour's row before this row is deleted, so
                        // the call boundary is kept. Example: call start with id 4, remote with id
                        // 4 and facing with id 7 stores the start time on row 7.
                        updateCallInformationCard(afterCard, (CallInformationCard)beforeCard, false);
                        relationalId = removeCard.getHistoryId();
                        deleteHistory(position, removeCard, relationalId, true);
                    } else if (afterCard instanceof CallInformationCard && afterCard.getHistoryId() == removeCard.getHistoryId()) {
                        // Mirror case: a call card after this card moves its time onto the card
                        // before it.
                        updateCallInformationCard(beforeCard, (CallInformationCard)afterCard, false);
                        relationalId = removeCard.getHistoryId();
                        deleteHistory(position, removeCard, relationalId, true);
                    } else {
                        relationalId = removeCard.getHistoryId();
                        deleteHistory(position, removeCard, relationalId, true);
                    }
                } else if (hasBefore == true) {
                    // For the last card, a preceding call card with the same id leads to a logical
                    // delete, with position - 1 as the reinsert slot. A remote card at position 0
                    // issues no history call at all.
                    if (beforeCard instanceof CallInformationCard && beforeCard.getHistoryId() == removeCard.getHistoryId()) {
                        logicalDeleteRemoteUseCard(position -1 , removeCard);
                    } else {
                        relationalId = removeCard.getHistoryId();
                        deleteHistory(position, removeCard, relationalId, true);
                    }
                }
            } else if (removeCard instanceof NotificationCard) {
                // Notification cards are deleted without restoring another pending card on
                // failure.
                long removeLinkId = removeCard.getHistoryId();
                deleteHistory(position, removeCard, removeLinkId, false);
            } else {
                long removeLinkId = removeCard.getHistoryId();
                deleteHistory(position, removeCard, removeLinkId, true);
            }
            // The list entry is removed right after the asynchronous calls are issued. Their
            // failure handlers reinsert the card at the saved positions.
            mCardList.remove(position);
        }

        /**
         * Plain list insert with no history write; the asynchronous failure handlers use it to put
         * cards back.
         */
        public void insert(int position, Card card) {
            mCardList.add(position, card);
        }

        public void clear() {
            mCardList.clear();
        }

        /**
         * mList and mCardList are the same object, so this position matches getItem.
         */
        public int getPosition(Card card) {
            return mList.indexOf(card);
        }

        public StageAdapter(Context context, List<Card> cardList) {
            mCardList = cardList;
            // View types are fixed here. Adding a card class to this list changes
            // getViewTypeCount.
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
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return mViewTypes.size();
        }

        @Override
        public int getItemViewType(int position) {
            final Card card = mCardList.get(position);

            // Classes not in the list, such as DateStampCard, FavoritesCard or DebugCard, give -1.
            // ListView treats -1 as ITEM_VIEW_TYPE_IGNORE, so those rows are not recycled.
            return mViewTypes.indexOf(card.getClass());

        }

        @Override
        public boolean isEnabled(int position) {
            // Rows are never enabled as list items, so the list ignores item clicks; cards react
            // only through their own buttons and touch areas.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View result = null;
            View dividerView = null;
            Card card = (Card) getItem(position);
            // A recycled view goes through updateView, which may still return a newly built view.
            if (null == convertView) {
                result = mCardViewFactory.createView(card);
            } else {
                result = mCardViewFactory.updateView(convertView, card);
            }

            // The fade applies once to whichever view is returned for that position, and then the
            // flag blocks repeats.
            if(mAlphaInAnimated == false && position == mAlphaInPosition) {
                result.setAlpha(0.0f);
                result.animate().alpha(1.0f).start();
                mAlphaInAnimated = true;
            }

            dividerView = result.findViewById(R.id.card_divider_view);
            if(dividerView != null) {
                // The divider is hidden only on the last card.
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
            // Positions arrive highest first, so each removal leaves the remaining positions
            // valid, and an invalid position stops the loop. Only cards that cannot be undone are
            // removed here. Listeners hear onDelete for remote and notification cards; any other
            // such card is removed with only an error log.
            for (int position : reverseSortedPositions) {
                if(isEnabledPosition(position) == false) {
                      break;
                }
                final Card item = (Card) getItem(position);
                // Undoable cards are skipped here. They reach the undo state through onPreDismiss,
                // which dismissCardAt calls.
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
        public void onSwipeStart() {
        }
        /**
         * For an undoable card: stop voice, queue the card that was pending until now, mark this
         * one pending and write undo flag 1. Returns true when the card entered the undo state,
         * and false when it cannot be undone or the position is out of range.
         */
        public boolean onPreDismiss(final int position) {
            if(isEnabledPosition(position) == false) {
                return false;
            }
            ((InterpreterPhoneMainActivity)mContext).stopVoice();
            Card card =  (Card)getItem(position);
            // The last pending card is found before this card is marked, so the search cannot
            // return this card.
            if(card.isUndoable()) {
                final Card lastUndoCard = findLastCard(new CardCondition() {
                    @Override
                    public boolean isMatch(Card card) {
                        return card.isPendingToDelete();
                    }
                });

                mOldUndoCardQueue.offer(lastUndoCard);
                card.setPendingToDelete(true);

                // The History is built directly from the card's id and the empty UUID, unlike the
                // other paths, which use historyDAO.newInstance.
                final History record = new History(card.getHistoryId(), History.EMPTY_HISTORY_UUID);
                record.setUndoFlg(1);
                updateHistory(card, record, HistoryDAO.HistoryUpdatePatternType.UPDATE_UNDO_FLG, false);

                return true;
            }

            return false;
        }
        /**
         * Removes the previously pending card for good. It is taken from the queue, unmapped and
         * removed through remove(), which deletes its history. Example: swipe A, then B; the
         * second swipe queues A, B becomes pending and A is deleted. On the first swipe the queued
         * value is null and nothing is removed. Always returns false.
         */
        public boolean onPostDismiss(int position) {
            boolean isDismissable = false;
            Card removeTargetCard = null;
            int removeTargetPosition = -1;
            // Polling empties the queue entry whether or not a card was queued, so each
            // pre-dismiss pairs with one post-dismiss.
            removeTargetCard = mOldUndoCardQueue.poll();
            if(removeTargetCard != null) {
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
         * True only for 0 <= position < count, which also rules out an empty list.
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

            // UNAVILABLE allows any swipe. Otherwise the card must be deletable, the state IDLE or
            // IDLE_REMOTE, the screen unlocked and audio not PREPRARING. PLAYING audio does not
            // block a swipe.
            if(mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                return true;
            }
            // The branches that AND with true keep the value unchanged; only the false branches
            // matter.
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

        /**
         * Keeps the callbacks so createListViewTouchListener can hand them to the listener it
         * builds, and exposes that listener to the view holders.
         */
        OnDismissCallback mOnManagedDismissCallback;
        DismissableManager mIsDissmissCallback;
        SwipeDismissListViewTouchListener mListViewTouchListener;

        public ManagedSwipeDismissAdapter(BaseAdapter adapter, OnDismissCallback dismissCallback, DismissableManager dissmissableManager) {
            // A new ListViewLayoutStabilizer is passed to the superclass as its scroll listener.
            super(adapter, dismissCallback, new ListViewLayoutStabilizer());
            mOnManagedDismissCallback = dismissCallback;
            mIsDissmissCallback = dissmissableManager;
        }

        @Override
        protected SwipeDismissListViewTouchListener createListViewTouchListener(
                final AbsListView listView) {
            // The DismissableManager is attached so each swipe consults
            // StageAdapter.isDismissable. The listener is stored for cancelSwipe and the
            // enlarge-area touch handlers, and the field stays null until this runs.
            SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener(
                    listView, mOnManagedDismissCallback, mSwipeOnScrollListener);
            touchListener.setDismissableManager(mIsDissmissCallback);
            mListViewTouchListener = touchListener;
            return touchListener;
        }

        public void cancelSwipe() {
            // A synthetic ACTION_CANCEL at time 0 and position 0,0 is fed to the touch listener
            // with a null view, then recycled back to the MotionEvent pool.
            MotionEvent cancel = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
            mListViewTouchListener.onTouch(null, cancel);
            cancel.recycle();
        }
    }

    /**
     * Results of the controller's database and setup work, reported to the screen. Register,
     * update and delete results come from the DAO callbacks above, and the create and select
     * results from showHistories.
     */
    public interface StageActionListener {
        /**
         * Sent after a history insert, after any updateHistory success and after a synchronous
         * image insert, with the new or updated row id.
         */
        public void onRegisterHistorySuccessful(long cardId);

        public void onRegisterHistoryFailure(DBResultType errorInfo);

        public void onUpdateHistorySuccessful(long cardId);

        public void onUpdateHistoryFailure(DBResultType errorInfo);

        public void onSelectHistorySuccessful();

        public void onSelectHistoryFailure(DBResultType errorInfo);

        /**
         * The value is a history id from deleteHistory, a last id from logical deletion, or a
         * count of deleted rows from deleteAllHistory.
         */
        public void onDeleteHistorySuccessful(long cardId);

        public void onDeleteHistoryFailure(DBResultType errorInfo);

        /**
         * Sent after a favorite insert succeeds, once the card and its phrase group have been
         * marked and the list refreshed.
         */
        public void onRegisterFavoriteSuccessful(long favoriteId, long historyId);

        public void onRegisterFavoriteFailure(DBResultType errorInfo);

        public void onUnregisterFavoriteSuccessful(long favoriteId);

        public void onUnregisterFavoriteFailure(DBResultType errorInfo);

        public void onCreateFavoriteSuccessful();

        public void onCreateFavoriteFailure(FavoritesController.FavoritesResultType errorInfo);

        public void onCreateHistorySuccessful();

        public void onCreateHistoryFailure(DBResultType errorInfo);

        public void onCreateImageRecognitionSuccessful();

        public void onCreateImageRecognitionFailure(DBResultType errorInfo);

        public void onCreateOmotenashiSuccessful();

        /**
         * Sent from showHistories with the open result whenever it is not SUCCESS.
         */
        public void onCreateOmotenashiFailure(OmotenashiController.OmotenashiResultType errorInfo);

        /**
         * Sent with ERROR_OTHER when the synchronous image history insert returns -1.
         */
        public void onRegisterImageHistoryFailure(DBResultType errorInfo);
    }
}
