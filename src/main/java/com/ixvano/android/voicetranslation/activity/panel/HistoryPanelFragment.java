/*
 * Shows a panel listing saved translation histories, both text and image entries, in a
 * RecyclerView, where the user can reopen an entry, swipe it away, clear all entries or toggle its
 * favorite. onCreateView builds every DAO from one DAOHolder, picks which histories to load from
 * the subscription checks, and hands them to setHistory, which rebuilds the adapter and the swipe
 * handler. onResume runs the same query again and then sets isInitialized, which switches
 * setHistory from scrolling to the last item to restoring the previous scroll position. Favorite
 * changes run inside a Realm transaction and reload the list if anything throws, and onDestroyView
 * closes the DAOHolder that all DAOs share.
 */
package com.ixvano.android.voicetranslation.activity.panel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.ixvano.android.voicetranslation.activity.announceTimer.AnnounceTimerTranslationActivity;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelFragment;
import com.ixvano.android.voicetranslation.activity.common.panel.ResetPanelEvent;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingTranslationActivity;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.image_translation.ImageRecognitionActivity;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoriesDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ImageHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IHistory;
import com.ixvano.android.voicetranslation.databinding.PartsHistoriesPanelBinding;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

/**
 * Implements DialogInterface.OnClickListener so the fragment itself can be the OK listener of the
 * clear-all confirmation dialog.
 */
public class HistoryPanelFragment extends PanelFragment implements DialogInterface.OnClickListener {

    /**
     * Argument key that newInstance writes and onCreateView reads back.
     */
    public static final String KEY_HISTORY_UUID = "KEY_HISTORY_UUID";

    /**
     * These DAOs come from holder, so they can only be used until onDestroyView closes it.
     */
    private HistoryDAO historyDAO;
    private ImageHistoryDAO imageHistoryDAO;
    private HistoriesDAO historiesDAO;
    private FavoriteDAO favoriteDAO;
    private TextPhraseDAO phraseDAO;

    private RecyclerView listView;
    private Context context;
    /**
     * Starts as the argument value, or History.EMPTY_HISTORY_UUID when it is missing, is replaced
     * by ResetPanelEvent, and is passed to FacingTranslationActivity as "HISTORY_UUID".
     */
    private String historyUUID;
    /**
     * Stays false until the first onResume has called setHistory; while false, setHistory scrolls
     * to the last item instead of restoring the saved position.
     */
    private boolean isInitialized = false;
    private PartsHistoriesPanelBinding binding;

    private DAOHolder holder;
    /**
     * A new adapter is built on every setHistory call, so the clear dialog, swipe and click
     * handlers always work on whichever adapter is current.
     */
    private HistoryCardAdapter listAdapter;
    /**
     * Blocks a second error dialog while one is open; only the OK button of that dialog resets it.
     */
    private boolean guardDialog;
    /**
     * Holds the helper attached by the previous setHistory call so it can be detached before a new
     * one is attached.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * Use this factory so the UUID reaches onCreateView through the fragment arguments.
     */
    public static HistoryPanelFragment newInstance(String historyUUID) {
        HistoryPanelFragment fragment = new HistoryPanelFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_HISTORY_UUID, historyUUID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Throws at once if the fragment has no context, instead of failing later inside the DAO
        // or view setup.
        final Context context = Objects.requireNonNull(getContext());
        this.context = context;

        holder = new DAOHolder();
        imageHistoryDAO = holder.get(ImageHistoryDAO.class);
        historyDAO = holder.get(HistoryDAO.class);
        // Merges text and image histories so one list of IHistory can hold both kinds.
        historiesDAO = new HistoriesDAO(historyDAO, imageHistoryDAO);

        favoriteDAO = holder.get(FavoriteDAO.class);
        phraseDAO = holder.get(TextPhraseDAO.class);

        final Bundle arguments = getArguments();
        historyUUID = arguments == null ? History.EMPTY_HISTORY_UUID :
                arguments.getString(KEY_HISTORY_UUID, History.EMPTY_HISTORY_UUID);

        binding = PartsHistoriesPanelBinding.inflate(inflater, container, false);
        final View view = binding.getRoot();
        this.listView = view.findViewById(R.id.histories_list_item);

        // All three checks returning 1 loads every history; otherwise a facing check other than 1
        // loads image histories, and the remaining case loads facing histories. Example: image
        // translation 1, history image 0, facing 1 loads findFacingAll.
        final List<IHistory> histories;
        // 利用可能な機能に応じて表示する履歴を切り替える
        if (SubscriptionUtils.checkUseImageTranslation(getContext()) != 1 ||
                SubscriptionUtils.checkUseHistoryImage(getContext()) != 1 ||
                SubscriptionUtils.checkUseHistoryFacing(getContext()) != 1) {
            if (SubscriptionUtils.checkUseHistoryFacing(getContext()) != 1) {
                histories =  historiesDAO.findImageAll();
            } else {
                histories =  historiesDAO.findFacingAll();
            }
        } else {
            histories =  historiesDAO.findAll();
        }
        // No layout manager is set yet at this point, so setHistory saves no scroll position, and
        // because isInitialized is false it scrolls to the last item.
        setHistory(context, histories);
        binding.historiesClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onClearClick();
            }
        });
        binding.historiesCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onCloseClick();
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(context);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_line));

        listView.setLayoutManager(lm);

        listView.addItemDecoration(itemDecoration);

        // Real size includes system bars, so the height below is measured against the whole
        // screen.
        WindowManager windowManager = getActivity().getWindowManager();
        Display disp = windowManager.getDefaultDisplay();
        Point realSize = new Point(0, 0);
        disp.getRealSize(realSize);

        int dispHeight = realSize.y;

        // The listener removes itself first, because setting layout params below triggers another
        // layout pass that would otherwise call it again.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final int heightSpace = binding.space.getHeight();
                final int heightHeader = binding.headerLayout.getHeight();
                final int heightLayout = view.getHeight();

                // The display height cancels out, so listHeight is the panel height minus space
                // and header. Example: display 2000, view 1800, space 100, header 150 gives
                // layoutDelta 200 and listHeight 1550.
                final int layoutDelta = dispHeight - heightLayout;
                int listHeight = dispHeight - (heightSpace + heightHeader + layoutDelta);
                listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight));

                // The close button area is given the clear button area's width and keeps its own
                // height, so both header button areas end up the same width.
                final int widthClearButton = binding.historiesClearButtonArea.getWidth();
                final int heightCloseButton = binding.historiesCloseButtonArea.getHeight();
                binding.historiesCloseButtonArea.setLayoutParams(new LinearLayout.LayoutParams(widthClearButton, heightCloseButton));
            }
        });

        InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("履歴画面");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration here is paired with unregister in onPause; registering the same subscriber
        // twice makes EventBus throw.
        EventBus.getDefault().register(this);

        // Queries again on every resume so changes made in other screens show up, using the same
        // selection as onCreateView.
        final List<IHistory> histories;
        // 利用可能な機能に応じて表示する履歴を切り替える
        if (SubscriptionUtils.checkUseImageTranslation(getContext()) != 1 ||
                SubscriptionUtils.checkUseHistoryImage(getContext()) != 1 ||
                SubscriptionUtils.checkUseHistoryFacing(getContext()) != 1) {
            if (SubscriptionUtils.checkUseHistoryFacing(getContext()) != 1) {
                histories =  historiesDAO.findImageAll();
            } else {
                histories =  historiesDAO.findFacingAll();
            }
        } else {
            histories =  historiesDAO.findAll();
        }
        setHistory(context, histories);
        // Set after setHistory, so the first resume still scrolls to the end and later resumes
        // keep the user's position.
        isInitialized = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only replaces the UUID used for later re-translation intents; the list is not reloaded.
     */
    @Subscribe
    public void onResetPanelEvent(ResetPanelEvent event) {
        historyUUID = event.getHistoryUUID();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling holder makes a repeated call a no-op, and nulling binding drops the reference to
        // the destroyed views.
        if (holder != null) {
            holder.close();
            holder = null;
        }
        binding = null;
    }

    /**
     * Only shows the confirmation; deletion happens in onClick when OK is pressed.
     */
    public void onClearClick() {
        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("定型文", "履歴クリア");
        (new CommonDialogFragment()).show(getFragmentManager(),
                R.string.delete_history_all_message,
                this,
                CommonDialogFragment.EMPTY_LISTENER,
                CommonDialogFragment.EMPTY_CANCEL_LISTENER,
                R.string.dialog_button_ok, R.string.dialog_button_cancel);
        InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("履歴クリア確認ダイアログ");
    }

    public void onCloseClick() {
        close();
    }

    /**
     * Text histories are deleted only when the facing check returns 1 and image histories only
     * when the image translation check returns 1, then the adapter's whole list is emptied and
     * redrawn.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (SubscriptionUtils.checkUseHistoryFacing(getContext()) == 1) {
            historyDAO.deleteAll();
        }
        if (SubscriptionUtils.checkUseImageTranslation(getContext()) == 1) {
            imageHistoryDAO.deleteAll();
        }
        listAdapter.clear();
        listAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    /**
     * Saves the current scroll position, builds a new adapter with the item click handler,
     * attaches it, restores the scroll and replaces the swipe helper.
     */
    private void setHistory(Context context, List<IHistory> histories) {
        int index = 0;
        int top = 0;

        // index is the first visible adapter position and top is that child's pixel offset below
        // the padding. Example: first child top -40 with padding 0 gives top -40, so restoring
        // keeps the row partly scrolled off.
        LinearLayoutManager lm = (LinearLayoutManager) listView.getLayoutManager();
        if (lm != null) {
            index = lm.findFirstVisibleItemPosition();
            if(listView.getChildCount() > 0) {
                final View firstVisibleView = listView.getChildAt(0);
                if (firstVisibleView != null) {
                    top = firstVisibleView.getTop() - listView.getPaddingTop();
                }
            }
        }

        listAdapter = new HistoryCardAdapter(context, histories, new OnHistoryItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                try {
                    InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("定型文", "履歴フレーズ選択");
                    // Storage is checked before anything else, so a full device gets the error
                    // dialog and no database write.
                    if (!StorageUtil.isFreeStorage(context)) {
                        // ストレージ不足ダイアログ表示
                        showErrorDialog(context.getString(R.string.err_msg_insufficient_storage, "M0960-1"));
                        return;
                    }

                    // Reads the adapter's live list, so the position must be the adapter position
                    // passed by the view holder.
                    IHistory history = listAdapter.getItem().get(pos);
                    int historyType = history.getHistoryType();
                    // Image path: deleteFirstIfMax runs before cloneNewAndInsert so the count
                    // check happens before the copy is added, and the panel closes before the
                    // activity starts.
                    if (historyType == 1) {
                        // 画像翻訳画面を開く
                        historiesDAO.deleteFirstIfMax();
                        historiesDAO.cloneNewAndInsert(history);
                        ImageHistory imageHistory = (ImageHistory) history;
                        Intent intent = new Intent(getContext(), ImageRecognitionActivity.class);
                        intent.putExtra("ImageHistoriesId", imageHistory.getImageHistoryId());
                        close();
                        startActivity(intent);
                    } else {
                        // 対面翻訳に遷移
                        History textHistory = (History) history;

                        // オフライン時対応
                        try {
                            // Throws NetworkStateException when the check fails, and its error
                            // code is shown as a resource message.
                            NetworkStateUtils.getNwState(context, 3);
                        } catch (NetworkStateException e) {
                            showErrorDialog(e.getErrorCode());
                            return;
                        }

                        // The host activity decides the result: re-translate in place, send the
                        // original phrase to multi-language translation, or open a new
                        // FacingTranslationActivity.
                        final FragmentActivity mActivity = HistoryPanelFragment.this.getActivity();
                        if (mActivity instanceof FacingTranslationActivity) {
                            // すでに対面翻訳画面にいる場合、フレーズを再翻訳する
                            close();
                            ((FacingTranslationActivity) mActivity).renewTranslation(textHistory);
                        } else if (mActivity instanceof AnnounceTimerTranslationActivity) {
                            // 再翻訳
                            close();
                            ((AnnounceTimerTranslationActivity) mActivity).multiLanguageTranslation(textHistory.getOriginalPhrase());
                        } else {
                            Intent intent = new Intent(context, FacingTranslationActivity.class);
                            // Continuous mode is overridden to speak mode for the new activity;
                            // any other mode sends no KEY_MODE extra.
                            if (FacingTranslationUtil.getMode(context) == Mode.MODE_CONTINUOUS.getId()) {
                                intent.putExtra("KEY_MODE", Mode.MODE_SPEAK.getId());
                            }
                            intent.putExtra("RE_TRANSLATION_HISTORY", Parcels.wrap(history));
                            intent.putExtra("CHECK_CONNECTION", true);
                            // 履歴のUUIDを引き継ぐ
                            intent.putExtra("HISTORY_UUID", historyUUID);
                            startActivity(intent);
                        }
                    }
                } catch (NullPointerException e) {
                    // 参照できない場合は何もしない
                }
            }
        });

        // Setting a new adapter resets the scroll, which is why the position was saved first.
        listView.setAdapter(listAdapter);

        if (!isInitialized) {
            listView.scrollToPosition(listAdapter.getItemCount()-1);
        } else {
            if (lm != null) {
                lm.scrollToPositionWithOffset(index, top);
            }
        }

        // Drag flags are 0 and swipe accepts both directions, so rows can be swiped away but never
        // moved.
        ItemTouchHelper mIth = new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
                    // ドラッグによる位置の移動
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewTarget) {
                        return false;
                    }

                    // スワイプによる削除　※スワイプ方向は左右ともに対応
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                        // The position must be read before remove, because the live list shifts
                        // afterwards.
                        final int pos = viewHolder.getAdapterPosition();
                        final IHistory history = listAdapter.getItem().get(pos);
                        if (history == null) return;
                        // 削除処理
                        historiesDAO.delete(history);
                        listAdapter.remove(history);
                        listAdapter.notifyItemRemoved(pos);
                        // 表示中の画面を更新する
                        final FragmentActivity mActivity = getActivity();
                        if (mActivity instanceof FacingTranslationActivity) {
                            ((FacingTranslationActivity) mActivity).update(true, true);
                        } else if (mActivity instanceof AnnounceTimerTranslationActivity) {
                            ((AnnounceTimerTranslationActivity) mActivity).update(true, true);
                        }
                    }
                });
        // Detaching the previous helper keeps only one swipe handler on listView across repeated
        // setHistory calls.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = mIth;
        mIth.attachToRecyclerView(listView);
    }

    /**
     * Shows a message from a resource id with only an OK button; while one dialog is open, further
     * calls do nothing.
     */
    private void showErrorDialog(int messageId) {
        if (guardDialog == false) {
            guardDialog = true;
            final CommonDialogFragment errorDialog = new CommonDialogFragment();
            errorDialog.show(getFragmentManager(), messageId,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HistoryPanelFragment.this.guardDialog = false;
                            errorDialog.dismiss();
                        }
                    }, null,
                    R.string.dialog_button_ok, 0);
        }
    }

    /**
     * Same guard and OK-only dialog as the resource-id version, for a message string that is
     * already formatted.
     */
    private void showErrorDialog(String message) {
        if (guardDialog == false) {
            guardDialog = true;
            final CommonDialogFragment errorDialog = new CommonDialogFragment();
            errorDialog.show(getFragmentManager(), message,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HistoryPanelFragment.this.guardDialog = false;
                            errorDialog.dismiss();
                        }
                    }, null,
                    R.string.dialog_button_ok, 0);
        }
    }

    /**
     * Works on the list passed in and does not copy it, so clear, remove and addAll change the
     * same list the fragment indexes by position.
     */
    private class HistoryCardAdapter extends RecyclerView.Adapter<HistoryCardAdapter.ViewHolder> {

        /**
         * View type constants returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private static final int VIEW_TYPE_TEXT = 1;
        private static final int VIEW_TYPE_IMAGE = 2;

        private LayoutInflater inflater;
        private List<IHistory> histories;
        private OnHistoryItemClickListener listener;

        public HistoryCardAdapter(Context context, List<IHistory> histories, OnHistoryItemClickListener listener) {
            inflater = LayoutInflater.from(context);
            this.histories = histories;
            this.listener = listener;
        }

        synchronized public void clear() {
            histories.clear();
        }

        synchronized public void remove(IHistory history) {
            histories.remove(history);
        }

        synchronized public void addAll(List<IHistory> histories) {
            this.histories.addAll(histories);
        }

        /**
         * Returns the live list, so click and swipe handlers see removals at once.
         */
        public List<IHistory> getItem() {
            return histories;
        }

        @Override
        public int getItemCount() {
            return histories.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than the two constants throws.
            switch (viewType) {
                case VIEW_TYPE_TEXT: {
                    View view = inflater.inflate(R.layout.card_history, parent, false);
                    return new TextViewHolder(view);
                }
                case VIEW_TYPE_IMAGE: {
                    View view = inflater.inflate(R.layout.card_image_history, parent, false);
                    return new ImageViewHolder(view);
                }
                default:
                    throw new RuntimeException();
            }
        }

        /**
         * Type 0 binds as text and any other type as image; the cast relies on the holder created
         * for the type that getItemViewType returned at the same position.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final IHistory history = histories.get(position);
            final int historyType = history.getHistoryType();
            ViewHolder final_holder;
            if (historyType != 0) {
                final_holder = bindImageViewHolder((ImageViewHolder) holder, (ImageHistory) history);
            } else {
                final_holder = bindTextViewHolder((TextViewHolder) holder, (History) history);
            }

            bindFavorite(final_holder, history);
        }

        /**
         * History type 1 uses the image card; every other type uses the text card.
         */
        @Override
        public int getItemViewType(int position) {
            IHistory item = histories.get(position);
            int historyType = item.getHistoryType();
            if (historyType != 1) {
                return VIEW_TYPE_TEXT;
            } else {
                return VIEW_TYPE_IMAGE;
            }
        }

        private ViewHolder bindTextViewHolder(final TextViewHolder holder, final History history) {
            // 多言語
            if (history.getToLanguageId() == 99) {
                holder.mOriginalPhrase.setText(history.getOriginalPhrase());
                final StringBuilder translatedText = new StringBuilder();
                    final List<MultiLanguageTranslation> multiLanguageTranslationList = history.getMultiLanguageTranslationList();
                    if (multiLanguageTranslationList != null) {
                        for (int i = 0; i < multiLanguageTranslationList.size(); i++) {
                            final MultiLanguageTranslation sub = multiLanguageTranslationList.get(i);
                            if (sub.getToLanguageId() == 0) {
                                continue;
                            }
                            translatedText.append(sub.getTranslatedPhrase());
                            if (i != multiLanguageTranslationList.size() - 1) {
                                translatedText.append("\n\n");
                            }
                        }
                    }
                holder.mTranslatedPhrase.setText(translatedText.toString());
                // The third line is cleared and hidden here and made visible again in the other
                // branch, because recycled holders keep their previous state.
                holder.mReverseTranslatedPhrase.setText("");
                holder.mReverseTranslatedPhrase.setVisibility(View.GONE);
            } else {
                holder.mOriginalPhrase.setText(history.getOriginalPhrase());

                final String reverseTranslatedPhrase = history.getTranslatedPhrase();
                holder.mTranslatedPhrase.setText(reverseTranslatedPhrase);

                // The third line shows the label string followed by the re-translated phrase.
                final String translatedPhrase = getString(R.string.face_to_face_retranslation_text) + history.getReTranslatedPhrase();
                holder.mReverseTranslatedPhrase.setText(translatedPhrase);
                holder.mReverseTranslatedPhrase.setVisibility(View.VISIBLE);
            }

            return holder;
        }

        private ViewHolder bindImageViewHolder(final ImageViewHolder holder, final ImageHistory history) {
            // The date is formatted as year/month/day in the default locale and placed after the
            // label text.
            final String takingDate = getResources().getString(R.string.history_take_date_text)
                    + new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(history.getCreateDate());
            holder.mDate.setText(takingDate);
            final byte[] bytes = history.getOriginalImage();
            // The thumbnail is built from the full original image and decoded again on every bind,
            // sized from the display metrics and smallest screen width.
            final byte[] thumbnail = ImageUtil.createFavoritesThumbnail(bytes, getContext().getResources().getDisplayMetrics(), ImageUtil.getSmallestScreenWidthPixel(getContext()));
            final Bitmap bitmap = BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length);
            holder.mImageView.setImageBitmap(bitmap);

            return holder;
        }

        private void bindFavorite(final ViewHolder holder, final IHistory history) {

            // A favoriteId of -1 means no favorite, so the icon shows off.
            int favoriteStatus = history.getFavoriteId() == -1L ?
                    R.drawable.list_favorite_off : R.drawable.list_favorite_on;
            holder.mFavorite.setImageResource(favoriteStatus);

            // Without the favorite feature the button is disabled, forced to off and dimmed to 0.3
            // alpha, whatever the stored id.
            if (SubscriptionUtils.checkUseFavorite(context) != 1) {
                holder.mFavorite.setEnabled(false);
                holder.mFavorite.setImageResource(R.drawable.list_favorite_off);
                holder.mFavorite.setAlpha(0.3f);
            }

            // A new listener is set on every bind so it points at the history now shown by this
            // recycled holder.
            holder.mFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SubscriptionUtils.checkUseFavorite(context) != 1) {
                        return;
                    }

                    if (!StorageUtil.isFreeStorage(context)) {
                        // ストレージ不足ダイアログ表示
                        showErrorDialog(context.getString(R.string.err_msg_insufficient_storage, "M0960-2"));
                        return;
                    }

                    // The max flag is read before deleteFirstIfMax, so the list reloads only when
                    // that check was true beforehand.
                    boolean historiesMax = historiesDAO.isHistoriesMax();
                    historiesDAO.deleteFirstIfMax();
                    if (historiesMax) {
                        setHistory(getContext(), historiesDAO.findAll());
                    }

                    // Shadows the outer context field with the fragment's current context for the
                    // rest of the handler.
                    Context context = getContext();

                    Long favoriteId = history.getFavoriteId();
                    // An id that is set but no longer alive falls through to the add path and
                    // creates a new favorite.
                    if (favoriteId != -1L && favoriteDAO.isAliveFavorite(favoriteId)) {
                        // Deleting the favorite, resetting every history and text phrase that
                        // points to it to -1, and refreshing the screens all happen in one
                        // transaction; any Throwable cancels it and reloads the list so the icons
                        // match stored data.
                        Realm realm = favoriteDAO.getRealm();
                        try {
                            realm.beginTransaction();
                            favoriteDAO.deleteById(favoriteId);

                            List<IHistory> histories = historiesDAO.findByFavoriteId(favoriteId);
                            for (IHistory item : histories) {
                                item.setFavoriteId(-1L);
                            }
                            historiesDAO.update(histories);

                            List<TextPhrase> phrases = phraseDAO.findByFavoriteId(favoriteId).getResults();
                            for (TextPhrase item : phrases) {
                                item.setFavoriteId(-1L);
                            }
                            phraseDAO.update(phrases);

                            holder.mFavorite.setImageResource(R.drawable.list_favorite_off);
                            // 表示中の画面を更新する
                            FragmentActivity activity = getActivity();
                            if (activity instanceof FacingTranslationActivity) {
                                ((FacingTranslationActivity) activity).update(false, false);
                            } else if (activity instanceof AnnounceTimerTranslationActivity) {
                                ((AnnounceTimerTranslationActivity) activity).update(false, false);
                            }
                            realm.commitTransaction();
                        } catch (Throwable e) {
                            realm.cancelTransaction();
                            setHistory(getContext(), historiesDAO.findAll());
                        }
                    } else {
                        // The limit is checked before any favorite object is created, so a full
                        // list only shows the error.
                        if (favoriteDAO.isFavoriteMax()) {
                            showErrorDialog(R.string.err_3012);
                            return;
                        }

                        Favorite favorite;
                        // Text histories copy their fields into a new favorite here; other types
                        // are built by createFromImageHistory.
                        if (history.getHistoryType() == 0) {
                            favorite = favoriteDAO.newInstance();
                            favorite.setFromLanguageId(history.getFromLanguageId());
                            favorite.setToLanguageId(history.getToLanguageId());

                            final History textHistory = (History) history;
                            favorite.setOriginalPhrase(textHistory.getOriginalPhrase());
                            favorite.setTranslatedPhrase(textHistory.getTranslatedPhrase());
                            favorite.setReTranslatedPhrase(textHistory.getReTranslatedPhrase());
                            favorite.setSubCategoryId(textHistory.getSubCategoryId());
                            favorite.setCardType(textHistory.getCardType());
                            favorite.setHistoryId(textHistory.getHistoryId());
                            favorite.setHistory(textHistory);
                        } else {
                            ImageHistory imageHistory = (ImageHistory) history;
                            favorite = favoriteDAO.createFromImageHistory(context, imageHistory);
                        }

                        // The favorite and the history's link to it are written in one
                        // transaction; on failure both are rolled back and the list is reloaded.
                        Realm realm = favoriteDAO.getRealm();
                        try {
                            realm.beginTransaction();
                            favoriteDAO.insertOrUpdate(favorite);

                            history.setFavoriteId(favorite.getFavoriteId());
                            historiesDAO.update(history);

                            holder.mFavorite.setImageResource(R.drawable.list_favorite_on);
                            // 表示中の画面を更新する
                            FragmentActivity activity = getActivity();
                            if (activity instanceof FacingTranslationActivity) {
                                ((FacingTranslationActivity) activity).update(false, false);
                            } else if (activity instanceof AnnounceTimerTranslationActivity) {
                                ((AnnounceTimerTranslationActivity) activity).update(false, false);
                            }

                            realm.commitTransaction();
                        } catch (Throwable e) {
                            realm.cancelTransaction();
                            setHistory(getContext(), historiesDAO.findAll());
                        }

                        // Runs after the try block, so the event is tracked even when the
                        // transaction was cancelled.
                        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("定型文", "履歴お気に入りON");
                    }

                }
            });
        }

        /**
         * Both card layouts must contain the add_favorite view, since this base holder looks it up
         * for either type.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {

            ImageButton mFavorite;

            ViewHolder(View itemView) {
                super(itemView);

                mFavorite = itemView.findViewById(R.id.add_favorite);
            }
        }

        private class TextViewHolder extends ViewHolder {

            TextView mOriginalPhrase;
            TextView mTranslatedPhrase;
            TextView mReverseTranslatedPhrase;

            TextViewHolder(View itemView) {
                super(itemView);
                mOriginalPhrase = itemView.findViewById(R.id.original_phrase);
                mTranslatedPhrase = itemView.findViewById(R.id.translated_phrase);
                mReverseTranslatedPhrase = itemView.findViewById(R.id.reverse_translated_phrase);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The adapter position is passed so the listener indexes the live list
                            // correctly after removals.
                            listener.onItemClick(TextViewHolder.this.getAdapterPosition());
                        }
                    }
                });
            }
        }

        private class ImageViewHolder extends ViewHolder {

            ImageView mImageView;
            TextView mDate;
            View mParent;


            ImageViewHolder(View itemView) {
                super(itemView);
                mImageView = itemView.findViewById(R.id.thumbnail);
                mDate = itemView.findViewById(R.id.date);
                mParent = itemView.findViewById(R.id.parent);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Uses the same adapter-position rule as the text holder, so image and
                            // text rows share one click path.
                            listener.onItemClick(ImageViewHolder.this.getAdapterPosition());
                        }
                    }
                });
            }

        }
    }

    /**
     * pos is an index into the adapter's current list.
     */
    public interface OnHistoryItemClickListener {
        void onItemClick(int pos);
    }

}
