package com.ixvano.android.voicetranslation.activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ImageHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.TextBoxInfoDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.storage.PhraseBookController;

import io.realm.Realm;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 目的  :会話画面制御クラス
 */
public class StageController implements Closeable{
    static final String TAG = "StageController";
    private StageAdapter mStageAdapter = null;
    private ManagedSwipeDismissAdapter mStageSwipeDismissAdapter = null;
    private final SwingBottomInAnimationAdapter mStageButtomInAdapter = null;
    private AlphaInAnimationAdapter mStageAlphaInAdapter = null;
    private BaseAdapter mStageRootAdapter;
    private List<Card> mList = null;
    private ListView mListView = null;
    private CardViewFactory mCardViewFactory = null;
    private Context mContext = null;
    private LayoutInflater mLayoutInflater = null;
    private final StageCardActionDispatcher mStageCardActionDispatcher = new StageCardActionDispatcher();
    StageActionListener mStageActionListener;
    private View.OnClickListener mOnFavoriteButtonClickListener = null;
    private View.OnClickListener mOnEditButtonClickListener = null;
    private View.OnClickListener mOnReplayButtonClickListener = null;
    private View.OnClickListener mOnCardMenuButtonClickListener = null;
    private View.OnClickListener mOnUndoButtonClickListener = null;
    private View.OnClickListener mEnlargeViewClickListener = null;
    private View.OnClickListener mSendDetailClickListener = null;

    //現在選択されている言語
    private int mSelectOwnerLanguageIndex = 0;
    /**
     * These defaults apply until setStageLanguage runs; they are not taken from the language
     * array.
     */
    private String mSelectOwnerLanguage = "ja";
    private int mSelectPertnerLanguageIndex = 1;
    private String mSelectPertnerLanguage = "en";
    //設定されたフォントサイズ
    private int mSetFontSize = 1;

    private Map<Long, List<String>> mFavoritesListMap = null;
    private Map<String, Card> mMessageMap = null;

    private Map<Long, List<String>> mPhraseListMap = null;

    /**
     * setState writes this field and the click listeners read it; mCurrentState is not updated by
     * setState.
     */
    private  InterpreterPhoneMainActivity.State mState;
    private InterpreterPhoneMainActivity.UiController mUiController;
    private InterpreterPhoneMainActivity.State mCurrentState = InterpreterPhoneMainActivity.State.INITIALIZING;
    private InterpreterPhoneMainActivity.LockState mCurrentLockState = InterpreterPhoneMainActivity.LockState.UNLOCKED;
    private InterpreterPhoneMainActivity.AudioState mCurrentAudioState = InterpreterPhoneMainActivity.AudioState.PREPRARING;
    private InterpreterPhoneMainActivity.Mode mCurrentMode;
    PhraseBookController.PhraseBookActionListener mPhraseBookActionListener;
    private FragmentActivity mActivity = null;
    private HistoryDAO historyDAO;
    private ImageHistoryDAO imageHistoryDAO;
    private TextBoxInfoDAO textBoxInfoDAO;
    private FavoriteDAO favoriteDAO;
    /**
     * One Realm instance is opened with this object and shared by every DAO built in the
     * constructor, so it has to stay open until close() runs.
     */
    private Realm realm = Realm.getDefaultInstance();
    /*
     *関数名  : StageController
     *機能概要: コンストラクタ
     *引数    : Context context, ListView listview, FragmentActivity activity, Mode currentMode
     */
    public StageController(Context context, ListView listview, FragmentActivity activity,
                           InterpreterPhoneMainActivity.Mode currentMode){
        mList = new ArrayList<Card>();
        mContext = context;
        mCardViewFactory = new CardViewFactory();
        mLayoutInflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        mFavoritesListMap = new HashMap<Long, List<String>>();
        mMessageMap = new HashMap<String, Card>();
        mPhraseListMap = new HashMap<Long, List<String>>();
        mActivity = activity;
        mCurrentMode = currentMode;
        // Field initializers run before the constructor body, so realm is already set when the
        // DAOs are built.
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
        // Cards are cleared while the Realm is still open. The isClosed check lets close() be
        // called again without closing the Realm a second time.
        this.clearCards();
        if(realm != null && ! realm.isClosed()) realm.close();
    }

    /**
     * 関数名    :getStageAdapter
     * 機能概要  :StageAdapter取得
     * @param  ListView listView
     * 返り値    :BaseAdapter型
     */
    public BaseAdapter getStageAdapter(ListView listView){
        mListView = listView;
        // Calling this again replaces mStageAdapter with a new adapter over the same mList, and
        // getCardPosition then uses the new one.
        mStageAdapter = new StageAdapter(mContext, mList);
        // StageAdapter is passed in all three roles the swipe-dismiss adapter takes.
        mStageSwipeDismissAdapter = new ManagedSwipeDismissAdapter(
                mStageAdapter, mStageAdapter, mStageAdapter);
        // The alpha-in adapter wraps the swipe-dismiss adapter, and that outermost adapter is the
        // one returned for the ListView.
        mStageAlphaInAdapter = new AlphaInAnimationAdapter(mStageSwipeDismissAdapter);
        mStageAlphaInAdapter.setInitialDelayMillis(300);
        // The animation adapter needs the list view to work out which rows to animate.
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
        this.mState = state;
        notifyDataSetChanged();
    }
    /**
     * 現在の会話モード設定
     * @param mode モード
     */
    public void setCurrentMode(InterpreterPhoneMainActivity.Mode mode){
        this.mCurrentMode = mode;
    }
    public void addStageCardActionListener(StageCardActionListener l) {
        // A null listener is ignored, so the dispatcher is never given null.
        if (null == l) {
            return; // early return for null
        }
        mStageCardActionDispatcher.addListener(l);
    }

    public void removeStageCardActionListener(StageCardActionListener l) {
        // Removing null is a no-op, to match addStageCardActionListener.
        if (null == l) {
            return; // early return for null
        }

        mStageCardActionDispatcher.removeListener(l);
    }

    public void clearStageCardActionListener() {
        mStageCardActionDispatcher.clearListener();
    }

    private void buildStageCardActionInternalListener() {
        mOnFavoriteButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InterpreterPhoneMainActivity)mContext).stopVoice();
                // stopVoice runs before the busy check, so playback stops even when the click
                // itself is rejected.
                if(mUiController.isEventProcessing(v)){
                    return;
                }
                // The busy flag is set before the favorite toggle, so a second tap is turned away
                // by the isEventProcessing check.
                mUiController.setEventProcessing(true);
                CardViewFactory.ViewHolder holder = (CardViewFactory.ViewHolder) v.getTag();
                Card card = holder.getHoldCard();
                // A row view can still hold a card that the adapter no longer contains. A negative
                // position means the click is dropped without doing anything.
                if(getCardPosition(card) < 0){
                    return;
                }
                // Only a TranslateCard carries favorite state, so taps on other card types do
                // nothing.
                if (card instanceof TranslateCard) {
                    if(((TranslateCard)card).isFavorited()){
                        deleteFavoritesCard(card);
                    } else {
                        addFavoritesCard(card);
                    }
                }
            }
        };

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
                // When the state is UNAVILABLE, the rights dialog is shown in place of the edit
                // action.
                if(mState == InterpreterPhoneMainActivity.State.UNAVILABLE){
                    RightToUseDialogFragment.show(activity.getSupportFragmentManager(), activity);
                } else {
                    if (null != mStageCardActionDispatcher) {
                        mStageCardActionDispatcher.onEdit(card);
                    }
                }
            }
        };

        mOnReplayButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay has no busy check and does not stop voice, and it tests the state before
                // it looks up the card.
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
        // Undo has no busy check, so it runs even while another event is being processed.
        mOnUndoButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardViewFactory.ViewHolder holder = (CardViewFactory.ViewHolder) v.getTag();
                Card card = holder.getHoldCard();
                if(getCardPosition(card) < 0){
                    return;
                }
                ((InterpreterPhoneMainActivity)mContext).stopVoice();
                // The card's pending-delete mark is cleared and the stored undo flag is reset
                // before the refresh, so the redrawn row shows the card as kept.
                card.setPendingToDelete(false);
                History history = historyDAO.newInstance(card.getHistoryId());
                history.setUndoFlg(0);//Undoフラグを未設定に戻す。
                updateHistory(card, history, HistoryDAO.HistoryUpdatePatternType.UPDATE_UNDO_FLG, false);
                notifyDataSetChanged();
            }
        };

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

        mEnlargeViewClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Enlarge and send-detail skip stopVoice, so any playing voice keeps playing.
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
        // The indexes are stored before the array lookup. An index outside the array throws
        // ArrayIndexOutOfBoundsException and leaves the indexes changed while the language strings
        // keep their old values.
        mSelectOwnerLanguageIndex = ownerLanguageIndex;
        mSelectPertnerLanguageIndex = pertnerLanguageIndex;
        mSelectOwnerLanguage = languageArray[mSelectOwnerLanguageIndex];     //自分側選択言語
        mSelectPertnerLanguage = languageArray[mSelectPertnerLanguageIndex]; //相手側選択言語
        // Before getStageAdapter has run there is no adapter to refresh, so the values are only
        // stored.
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
            // Example: an index of 2 is kept as 2, while 5 or -1 falls back to 1.
            case 1:
            case 2:
            case 3:
                mSetFontSize = fontSizeIndex;
                break;
            default:
                mSetFontSize = 1;
                break;
        }
        if(this.mStageAdapter != null) {
            notifyDataSetChanged();
        }
    }

    public int getCardPosition(Card card){
        // mStageAdapter is only created in getStageAdapter, so every click listener depends on
        // that having run first; before then this call throws a NullPointerException.
        return mStageAdapter.getPosition(card);
    }
}
