/*
 * Shows the saved continuous-translation or phone-translation histories in a panel. From the panel
 * the user can open a history's detail screen, export one history as TSV, delete one by swiping,
 * or delete all of them after a confirmation dialog. The panel mode in the arguments picks the DAO
 * that loads and deletes the records. onCreateView and onResume both load with findAll, drop
 * histories that have no error-free result, and rebuild the adapter through setHistory. A deletion
 * goes to the DAO first, then to the adapter's list, and then to updateContinuous on the host when
 * the host is a FacingTranslationActivity.
 */
package com.ixvano.android.voicetranslation.activity.panel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.ContinuousTranslationHistoryDetailActivity;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingTranslationActivity;
import com.ixvano.android.voicetranslation.common.utils.ContinuousTranslationUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.database.dao.ContinuousTranslationHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.RemoteTranslationHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.interfaces.IContinuousHistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousHistory;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousResult;
import com.ixvano.android.voicetranslation.databinding.PartsHistoriesPanelBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * [連続通訳]ランゲージパレット表示(履歴)用トップフラグメントクラス
 */

public class HistoryContinuousPanelFragment extends PanelFragment implements DialogInterface.OnClickListener {
    /**
     * Argument key for the history UUID. onCreateView reads it into historyUUID and falls back to
     * History.EMPTY_HISTORY_UUID when the key or the bundle is missing.
     */
    public static final String KEY_HISTORY_UUID = "KEY_HISTORY_CONTINUOUS_UUID";
    /**
     * Argument key for the PanelMode, which newInstance stores as a Serializable.
     */
    public static final String KEY_PANEL_MODE = "KEY_PANEL_MODE";
    /*
     * 履歴全削除時、historyIdに設定する値。
     */
    public static final long ALL_CLEAR_HISTORY_ID = -1l;
    /**
     * ランゲージパレットモード。
     * 連続翻訳のランゲージパレットの場合はCONTINUOUS
     * 電話翻訳のランゲージパレットの場合はREMOTE
     */
    public enum PanelMode {
        /** 連続翻訳 */
        CONTINUOUS,
        /** 電話翻訳 */
        REMOTE
    }
    private RecyclerView listView;
    /**
     * Chosen by getHistoryDAO from the panel mode; every load, single delete and clear-all goes
     * through this one DAO.
     */
    private IContinuousHistoryDAO historyDAO;
    /**
     * Replaced by a new adapter on every setHistory call; the click and swipe handlers read this
     * field when they fire, so they index the list that is currently shown.
     */
    private ContinuousHistoryCardAdapter listAdapter;
    /**
     * Kept so that setHistory can detach the previous helper before it attaches a new one, because
     * setHistory runs again on each resume.
     */
    private ItemTouchHelper itemTouchHelper;
    private DAOHolder holder;
    private String historyUUID;
    /**
     * Stays false until the first onResume has reloaded the list; setHistory reads it to choose
     * between jumping to the last row and restoring the previous scroll position.
     */
    private boolean isInitialized = false;
    private PanelMode panelMode;

    private Context context;
    private PartsHistoriesPanelBinding binding;

    //重複ガード用
    private boolean guardDialog;

    /**
     *　リストアイテムが選択されたときに呼び出すコールバック
     */
    public interface OnHistoryItemClickListener {
        /**
         * position is the adapter position of the tapped row; the listener built in setHistory
         * uses it to index listAdapter.getHistories().
         */
        void onItemClick(final int position);
    }

    /**
     * Puts the uuid and mode into the arguments; with no arguments, onCreateView uses CONTINUOUS
     * and the empty history UUID instead.
     */
    public static HistoryContinuousPanelFragment newInstance(final String uuid, final PanelMode mode) {
        final HistoryContinuousPanelFragment fragment = new HistoryContinuousPanelFragment();
        final Bundle args = new Bundle();
        args.putString(KEY_HISTORY_UUID, uuid);
        args.putSerializable(KEY_PANEL_MODE, mode);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.context = Objects.requireNonNull(getContext());
        final Bundle args = getArguments();
        holder = new DAOHolder();

        final PanelMode mode;
        if (args == null) {
            mode = PanelMode.CONTINUOUS;
        } else {
            // If the bundle has no mode, this yields null: getHistoryDAO then returns the
            // continuous DAO, while panelMode stays null, so each analytics branch takes its else
            // (phone-translation) label.
            mode = (PanelMode) args.get(KEY_PANEL_MODE);
        }
        historyDAO = getHistoryDAO(mode);
        panelMode = mode;

        binding = PartsHistoriesPanelBinding.inflate(inflater, container, false);
        binding.historiesClearButton.setOnClickListener(createOnClickListener());
        binding.historiesCloseButton.setOnClickListener(createOnCloseListener());

        historyUUID = args == null ? History.EMPTY_HISTORY_UUID : args.getString(KEY_HISTORY_UUID, History.EMPTY_HISTORY_UUID);
        View rootView = binding.getRoot();
        listView = (RecyclerView) rootView.findViewById(R.id.histories_list_item); //一覧セット

        // The layout manager is not set yet, so setHistory captures no scroll state here; onResume
        // then loads again with isInitialized still false and the layout manager set, and that
        // call scrolls to the last row.
        setHistory(context, makeHistoryList(historyDAO.findAll()));

        LinearLayoutManager intLayoutManager = new LinearLayoutManager(context);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_line));
        listView.setLayoutManager(intLayoutManager);
        listView.addItemDecoration(dividerItemDecoration);

        // Real display height including system bars, captured once for the layout listener below.
        final Display disp = getActivity().getWindowManager().getDefaultDisplay();
        final Point point = new Point(0, 0);
        disp.getRealSize(point);
        final int dispHeight = point.y;

        final View view = rootView;
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first, so the list height is computed on the first layout pass
                        // only.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        //スペース部分の高さ
                        int spHeight = binding.space.getHeight();
                        //ヘッダ部分の高さ
                        int headerHeight = binding.headerLayout.getHeight();
                        //ルートビューの高さ
                        int tabHeight = view.getHeight();
                        //リストに設定する高さ
                        int tmpListHeight = spHeight + headerHeight + (dispHeight - tabHeight);
                        // The display height cancels out, so listHeight equals the root height
                        // minus the space and header heights; for example, a root of 1800, a space
                        // of 200 and a header of 150 give a list of 1450 whatever the display
                        // height.
                        int listHeight = dispHeight - tmpListHeight;

                        listView.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, listHeight));
                    }
                }
        );
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(panelMode == PanelMode.CONTINUOUS) {
            InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("連続翻訳画面 - 履歴一覧画面");
        } else {
            InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("電話翻訳画面 - 履歴一覧画面");
        }
        // Reloads from the database each time the panel resumes; isInitialized is set only
        // afterwards, so from the second resume on, setHistory keeps the user's scroll position.
        setHistory(context, makeHistoryList(historyDAO.findAll()));
        isInitialized = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void onClearClick() {
        if(panelMode == PanelMode.CONTINUOUS) {
            InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("連続翻訳","クリア(連続翻訳履歴)");
        } else {
            InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("電話翻訳","クリア(電話翻訳履歴)");
        }
        // This fragment is passed as the positive listener, so OK runs onClick below; cancel uses
        // the shared empty listeners and deletes nothing.
        new CommonDialogFragment().show(
                getFragmentManager(),
                R.string.delete_history_all_message,
                this,
                CommonDialogFragment.EMPTY_LISTENER,
                CommonDialogFragment.EMPTY_CANCEL_LISTENER,
                R.string.dialog_button_ok,
                R.string.dialog_button_cancel
        );
        InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("履歴クリア確認ダイアログ");
    }

    public void onCloseClick() {
        close();
    }

    /**
     * 全削除の確認ダイアログにてOK時に処理する
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Deletes in the database first, then empties the adapter's list in place and redraws
        // every row.
        historyDAO.deleteAll();
        listAdapter.clear();
        listAdapter.notifyDataSetChanged();
        final FragmentActivity activity = getActivity();
        if (activity instanceof FacingTranslationActivity) {
            FacingTranslationActivity act = (FacingTranslationActivity)activity;
            // ALL_CLEAR_HISTORY_ID (-1) tells the host that every history was removed, rather than
            // naming one history id.
            act.updateContinuous(ALL_CLEAR_HISTORY_ID,false);
        }
        dialog.dismiss();
    }

    private View.OnClickListener createOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onClearClick();
            }
        };
    }

    private View.OnClickListener createOnCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onCloseClick();
            }
        };
    }

    /**
     * Only REMOTE selects the remote DAO; null, CONTINUOUS and any other value give the continuous
     * DAO. holder must already be set, as onCreateView does before calling this.
     */
    private IContinuousHistoryDAO getHistoryDAO(final PanelMode mode) {
        if (mode == null) {
            return holder.get(ContinuousTranslationHistoryDAO.class);
        }

        switch (mode) {
            case CONTINUOUS:
                return holder.get(ContinuousTranslationHistoryDAO.class);
            case REMOTE:
                return holder.get(RemoteTranslationHistoryDAO.class);
        }

        return holder.get(ContinuousTranslationHistoryDAO.class);
    }

    /**
     * Wraps the filtered history list; remove and clear change that list directly and notify
     * nothing, so callers must follow them with a notify call.
     */
    public class ContinuousHistoryCardAdapter extends RecyclerView.Adapter<ContinuousHistoryCardAdapter.ViewHolder> {

        private LayoutInflater inflater;
        private List<? extends IContinuousHistory> histories;
        private OnHistoryItemClickListener listener;

        /**
         * Debounce flag shared by all rows of this adapter; after one tap, further taps on any row
         * are ignored for 500 ms.
         */
        private boolean clickFlg = false;

        public List<? extends IContinuousHistory> getHistories() {
            return histories;
        }

        /**
         * 連続通訳履歴リスト一覧の表示に必要な情報を取得する
         * @param histories 連続通訳履歴リスト
         */
        public ContinuousHistoryCardAdapter(final Context context, final List<? extends IContinuousHistory> histories, final OnHistoryItemClickListener listener) {
            this.inflater = LayoutInflater.from(context);
            this.histories = histories;
            this.listener = listener;
         }

        public synchronized void remove(final IContinuousHistory history) {
            // Removes by object equality from the mutable list that makeHistoryList built.
            this.histories.remove(history);
        }

        public synchronized void clear() {
            this.histories.clear();
        }

        public List<? extends IContinuousHistory> getItem() {
            return this.histories;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View view = inflater.inflate(R.layout.card_history_continuous, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final IContinuousHistory h = histories.get(position);
            // Picks the first result with no error code. For lists built by makeHistoryList at
            // least one such result exists, so r is not null there.
            final IContinuousResult r = getFirstTranslationResult(h);

            // The date pattern comes from a string resource and uses the device locale; a new
            // formatter is built on each bind.
            final SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.format_continuous_date), Locale.getDefault());

            holder.mDate.setText(sdf.format(h.getCreatedDate()));

            if (r != null) {
                // An empty phrase hides its view with GONE rather than showing a blank line; a
                // non-empty phrase sets VISIBLE again, because a recycled holder may have been
                // hidden before.
                if (StringUtils.isNotEmpty(r.getOriginalPhrase())) {
                    holder.mOriginalPhrase.setText(r.getOriginalPhrase());
                    holder.mOriginalPhrase.setVisibility(View.VISIBLE);
                } else {
                    holder.mOriginalPhrase.setVisibility(View.GONE);
                }
                if (StringUtils.isNotEmpty(r.getTranslatedPhrase())) {
                    holder.mTranslatedPhrase.setText(r.getTranslatedPhrase());
                    holder.mTranslatedPhrase.setVisibility(View.VISIBLE);
                } else {
                    holder.mTranslatedPhrase.setVisibility(View.GONE);
                }
            }

            // The listener captures h, the history bound at this moment, so the export always uses
            // this row's history.
            holder.tsvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if(panelMode == PanelMode.CONTINUOUS) {
                        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("連続翻訳","エクスポート(連続翻訳履歴)");
                    } else {
                        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("電話翻訳","エクスポート(電話翻訳履歴)");
                    }
                    ContinuousTranslationUtils.exportTsv(getContext(), h);
                }
            });
        }

        @Override
        public int getItemCount() {
            return histories.size();
        }

        /**
         * StringUtils.isEmpty treats a null and an empty error code alike, so either one counts as
         * success; the method returns null when every result has an error.
         */
        private IContinuousResult getFirstTranslationResult(final IContinuousHistory history) {
            for (final IContinuousResult r : history.getTranslationResultsList()) {
                if (StringUtils.isEmpty(r.getErrorCode())) {
                    return r;
                }
            }

            return null;
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            public ImageButton tsvButton;
            public TextView mDate;
            public TextView mOriginalPhrase; //原文翻訳
            public TextView mTranslatedPhrase; //訳文翻訳

            ViewHolder(final View itemView) {
                super(itemView);
                tsvButton = itemView.findViewById(R.id.tsv);
                mDate = itemView.findViewById(R.id.date);
                mOriginalPhrase = itemView.findViewById(R.id.original_phrase);
                mTranslatedPhrase = itemView.findViewById(R.id.translated_phrase);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        if (listener != null) {
                            // A second tap within the 500 ms window is dropped before the listener
                            // is reached.
                            if (clickFlg) {
                                return;
                            }

                            clickFlg = true;

                            // The handler posts to the current thread's looper and clears the flag
                            // after 500 ms, which ends the window.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    clickFlg = false;
                                }
                            }, 500);

                            listener.onItemClick(getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    /**
     * Reads the scroll state from the current layout manager before the adapter is replaced, so
     * the same row and pixel offset can be restored afterwards.
     */
    private void setHistory(final Context context, final List<? extends IContinuousHistory> history) {
        int first = 0;
        int offsetY = 0;
        LinearLayoutManager llm = (LinearLayoutManager) listView.getLayoutManager();

        if (llm != null) {
            first = llm.findFirstVisibleItemPosition();
            if (listView.getChildCount() > 0) {
                View fview = listView.getChildAt(0);
                if (fview != null) {

                    // Offset of the first visible row from the top padding; for example, a row
                    // scrolled 40 px above the padding gives -40, and scrollToPositionWithOffset
                    // then restores that partial scroll.
                    offsetY = fview.getTop() - listView.getPaddingTop();
                }
            }
        }

        listAdapter = new ContinuousHistoryCardAdapter(getContext(), history, new OnHistoryItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                if(panelMode == PanelMode.CONTINUOUS) {
                    InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("連続翻訳","履歴フレーズ選択(連続翻訳履歴)");
                } else {
                    InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("電話翻訳","履歴フレーズ選択(電話翻訳履歴)");
                }
                // Opening a detail screen is blocked while storage is low; the error dialog shows
                // code M0960-1.
                if (!StorageUtil.isFreeStorage(context)) {
                    showErrorDialog(context.getString(R.string.err_msg_insufficient_storage, "M0960-1"));
                    return;
                }
                // Reads the listAdapter field when the tap happens; setHistory builds this
                // listener and that adapter together, so the position indexes the same list.
                final IContinuousHistory selectHistory = listAdapter.getHistories().get(position);
                Intent intent = new Intent(context, ContinuousTranslationHistoryDetailActivity.class);
                intent.putExtra("continuousTranslationHistoryId", selectHistory.getHistoryId());
                intent.putExtra("continuousPanelMode", panelMode);

                startActivity(intent);
            }
        });

        listView.setAdapter(listAdapter);
        //onResume時は、最後の行へ移動しない
        if (!isInitialized) {
            // On the loads before isInitialized is set, the list jumps to its last row; later
            // calls restore the captured position instead.
            listView.scrollToPosition(listAdapter.getItemCount() - 1);
        } else if (llm != null) {
            llm.scrollToPositionWithOffset(first, offsetY);
        }

        //履歴一覧スワイプ制御
        if (itemTouchHelper != null) {
            // Detaches the helper from the previous call so that swipe handling is not attached to
            // the same RecyclerView twice.
            itemTouchHelper.attachToRecyclerView(null);
        }
        // Drag flags of 0 turn off moving rows; a swipe to the left or the right deletes the row.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
                return false;
            }
            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
                //削除
                int position = viewHolder.getAdapterPosition();
                IContinuousHistory history = listAdapter.getItem().get(position);
                if (history == null) {
                    return;
                }
                long historyId = history.getHistoryId();
                // Deletes in the database, then removes the item from the list, then notifies with
                // the same position, so the removal animation matches the row that was swiped.
                historyDAO.delete(history.getHistoryId());
                listAdapter.remove(history);
                listAdapter.notifyItemRemoved(position);
                //削除した履歴IDをアクティビティへ通知する
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity instanceof FacingTranslationActivity) {
                    FacingTranslationActivity act = (FacingTranslationActivity)fragmentActivity;
                    // Passes the id of the deleted history so the host can update anything that
                    // refers to it.
                    act.updateContinuous(historyId,false);
                }
            }
        });
        itemTouchHelper.attachToRecyclerView(listView);
    }

    /**
     * Keeps only histories with at least one error-free result, so each listed row has a result to
     * show; the returned ArrayList is mutable, which the adapter's remove and clear rely on.
     */
    private List<IContinuousHistory> makeHistoryList(final List<? extends IContinuousHistory> input) {
        final List<IContinuousHistory> result = new ArrayList<>();

        for (final IContinuousHistory h : input) {
            if (validateHistoryResult(h)) {
                result.add(h);
            }
        }

        return result;
    }

    /**
     * Same test as getFirstTranslationResult; a history with an empty results list returns false
     * and is left out of the list.
     */
    private boolean validateHistoryResult(final IContinuousHistory continuousHistory) {
        for (final IContinuousResult r : continuousHistory.getTranslationResultsList()) {
            if (StringUtils.isEmpty(r.getErrorCode())) {
                return true;
            }
        }

        return false;
    }

    private void showErrorDialog(String msg) {
        //重複ガード
        if (guardDialog) {
            return;
        }
        // The flag blocks a second error dialog until OK on the current dialog resets it.
        guardDialog = true;
        CommonDialogFragment errorDialog = new CommonDialogFragment();
        errorDialog.show(getFragmentManager(), msg, (dialog, which) -> {
                guardDialog = false;
                errorDialog.dismiss();
            }, null, R.string.dialog_button_ok, 0);
    }
}
