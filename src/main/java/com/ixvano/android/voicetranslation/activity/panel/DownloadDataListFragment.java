/*
 * Shows the saved download phrases as a tappable list, limited to announce phrases when the host
 * is the announce timer screen. Tapping a row copies it into a new history record, duplicating any
 * multi-language translations under fresh ids, and passes both to the click listener. Tapping the
 * trash icon deletes the row's audio and database entry, sometimes after a confirmation dialog.
 * The list is reloaded from the DAO in onResume and after each delete, so adapter positions stay
 * aligned with downloadDataList.
 */
package com.ixvano.android.voicetranslation.activity.panel;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.announceTimer.AnnounceTimerTranslationActivity;
import com.ixvano.android.voicetranslation.activity.dialog.CheckBoxDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingTranslationActivity;
import com.ixvano.android.voicetranslation.adapter.DownloadDataListAdapter;
import com.ixvano.android.voicetranslation.adapter.PhraseListAdapter;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.common.utils.Clone;
import com.ixvano.android.voicetranslation.common.utils.DialogUtils;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.DownloadDataDAO;
import com.ixvano.android.voicetranslation.database.dao.MultiLanguageTranslationDAO;
import com.ixvano.android.voicetranslation.database.entity.DownloadData;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Receives row and trash taps from the adapter through OnDownloadDataClickListener; every position
 * it gets is used as an index into downloadDataList, so that list must be in the order the adapter
 * shows.
 */
public class DownloadDataListFragment extends FixedPhraseFragment
        implements PhraseListAdapter.OnDownloadDataClickListener {

    /**
     * Starts as an empty list so createPhraseListAdapter never gets null; each reload replaces the
     * whole list rather than editing it.
     */
    private List<DownloadData> downloadDataList = new ArrayList<>();
    private DownloadDataDAO downloadDataDAO;
    private MultiLanguageTranslationDAO mltDAO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both DAOs are fetched here because onResume already queries them, so they must exist
        // before the first resume.
        DAOHolder holder = new DAOHolder();
        downloadDataDAO = holder.get(DownloadDataDAO.class);
        mltDAO = holder.get(MultiLanguageTranslationDAO.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        Result<DownloadData> rslt;
        // The host activity picks the query: the announce timer screen gets only announce phrases,
        // and any other host gets every download row.
        if (getActivity() instanceof AnnounceTimerTranslationActivity) {
            // アナウンス画面の場合はアナウンス定型文のみ取得
            rslt = downloadDataDAO.findAnnounce();
        } else {
            rslt = downloadDataDAO.findAll();
        }
        downloadDataList = rslt.getResults();
        // A null result becomes an immutable empty list, so later get calls by position see an
        // empty list rather than null.
        if (downloadDataList == null) {
            downloadDataList = Collections.emptyList();
        }

        // The cast is guarded because the adapter comes from an overridable factory; the adapter
        // is cleared and refilled so it mirrors the fresh list.
        if (phraseListAdapter instanceof DownloadDataListAdapter) {
            DownloadDataListAdapter downloadDataListAdapter = (DownloadDataListAdapter) phraseListAdapter;
            downloadDataListAdapter.clear();
            downloadDataListAdapter.addAll(downloadDataList);
            downloadDataListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the download DAO when the fragment is destroyed.
        downloadDataDAO.close();
    }

    @Override
    PhraseListAdapter createPhraseListAdapter() {
        // Built from whatever list is held at call time; onResume later swaps in the queried rows.
        return new DownloadDataListAdapter(context, downloadDataList, this);
    }

    @Override
    public void onPhraseClicked(int position) {

        //端末の空き容量が無い場合はエラーを表示する
        if (!StorageUtil.isFreeStorage(context)) {
            // The storage check comes before the canExucute guard, so a low-storage tap shows the
            // error and leaves the flag unchanged.
            String errorMessage = context.getString(R.string.err_msg_insufficient_storage, "M0910-1");
            DialogUtils.showOkDialog(getChildFragmentManager(), errorMessage);
            return;
        }

        // Once a tap passes, canExucute stays false within this method, so further taps here
        // return at once.
        if (!canExucute) {
            return;
        }
        canExucute = false;

        DownloadData downloadData = downloadDataList.get(position);
        long downloadDataId = downloadData.getDownloadDataId();
        int toLanguageId = downloadData.getToLanguageId();
        // 履歴の挿入
        History history = historyDAO.newInstance(historyUUID);
        history.setMsgId(downloadData.getMsgId());
        history.setFromLanguageId(downloadData.getFromLanguageId());
        history.setToLanguageId(downloadData.getToLanguageId());
        history.setOriginalPhrase(downloadData.getOriginalPhrase());
        history.setTranslatedPhrase(downloadData.getTranslatedPhrase());
        history.setReTranslatedPhrase(downloadData.getReTranslatedPhrase());
        history.setSubCategoryId(downloadData.getSubCategoryId());
        history.setRegDate(Clone.clone(downloadData.getRegDate()));
        history.setPhoneStartDate(new Date());
        history.setPhoneEndDate(new Date());
        history.setCardType(3);
        history.setDownloadDataId(downloadDataId);

        // 99 は多言語翻訳
        if (toLanguageId == 99) {
            Result<MultiLanguageTranslation> rTranslations = mltDAO.findByDownloadId(downloadDataId);
            long mtId = mltDAO.nextId();
            long offset = 0;
            for (MultiLanguageTranslation bilingual : rTranslations.getResults()) {
                MultiLanguageTranslation multiTranslation = mltDAO.newInstance(mtId + offset, bilingual);
                multiTranslation.setDownloadDataId(-1L);
                history.addMultiLanguageTranslationList(multiTranslation);
                offset++;
            }
            history.setTranslatedPhrase("");
            history.setReTranslatedPhrase("");
            historyDAO.insert(history);
        } else {
            historyDAO.insert(history);
        }
        if (onPhraseClickListener != null) {
            onPhraseClickListener.onDownloadDataClicked(downloadData, history);
        }
        // Logged after the listener call, for every tap that gets past both guards.
        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("定型文", "登録フレーズ選択");
    }

    @Override
    public void onTrashButtonClicked(final int position) {

        //端末の空き容量が無い場合はエラーを表示する
        if (!StorageUtil.isFreeStorage(context)) {
            String errorMessage = context.getString(R.string.err_msg_insufficient_storage, "M0910-2");
            DialogUtils.showOkDialog(getChildFragmentManager(), errorMessage);
            return;
        }

        // With the redisplay flag off the item is deleted at once; otherwise the dialog decides.
        if (!SharedPreferencesUtils.isDeleteDownloadRedisplay(context)) {
            // ダイアログ表示を行わないのでデータ削除の実施のみ行う。
            deleteDownloadItem(position);
        } else {
            final CheckBoxDialogFragment checkBoxDialogFragment = new CheckBoxDialogFragment();
            checkBoxDialogFragment.show(getChildFragmentManager(), R.string.confirm_delete_download_item,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //チェックボックスがチェックされている場合は再表示しないのでisShowFlgをfalseにする
                            boolean isShowFlg = !checkBoxDialogFragment.isChecked();
                            // The checkbox state is saved before deleting, so ticking it and
                            // pressing delete turns the dialog off for later trash taps.
                            SharedPreferencesUtils.setDeleteDownloadRedisplay(context, isShowFlg);
                            deleteDownloadItem(position);

                            dialog.dismiss();
                        }

                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //チェックボックスがチェックされている場合は再表示しないのでisShowFlagをfalseにする
                            boolean isShowFlag = !checkBoxDialogFragment.isChecked();
                            // Cancel also saves the checkbox state, so ticking it and cancelling
                            // still suppresses the dialog next time, even though nothing is
                            // deleted.
                            SharedPreferencesUtils.setDeleteDownloadRedisplay(context, isShowFlag);

                            dialog.dismiss();
                        }
                    },
                    R.string.delete_button,
                    R.string.dialog_button_cancel,
                    R.string.avoid_regeneration_message
            );
        }
        // Logged for every trash tap that passes the storage check, whether the item is deleted at
        // once or the dialog opens, even if the user later cancels.
        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("定型文", "ダウンロード済OFF");
    }

    /**
     * Removes the audio first, then the database row, then reloads the list. On the dialog path
     * this runs later with the position captured at tap time, so that position must still match
     * downloadDataList.
     */
    private void deleteDownloadItem(int position) {
        DownloadData deletedDownloadItem = downloadDataList.get(position);
        ScnAudioDataController scnAudioDataController = new ScnAudioDataController();

        //データの削除を行う
        if (deletedDownloadItem.getToLanguageId().intValue() != 99) {
            scnAudioDataController.deleteDownloadAudioData(context, deletedDownloadItem.getMsgId());//ダウンロード定型音声データの削除。
        } else {
            Result<MultiLanguageTranslation> rTransList = mltDAO.findByDownloadId(deletedDownloadItem.getDownloadDataId());
            if (rTransList != null) {
                for (MultiLanguageTranslation MultiTranslation : rTransList.getResults()) {
                    scnAudioDataController.deleteDownloadAudioData(context, MultiTranslation.getMsgId());//ダウンロード定型音声データの削除。
                }
            }

        }
        //Storageから削除する

        downloadDataDAO.delete(deletedDownloadItem.getDownloadDataId());
        //リスト表示を更新するための処理
        if (getActivity() instanceof AnnounceTimerTranslationActivity) {
            // Uses the same host-dependent query as onResume, but here a null result becomes a
            // mutable ArrayList.
            downloadDataList = downloadDataDAO.findAnnounce().getResults();
        } else {
            downloadDataList = downloadDataDAO.findAll().getResults();
        }
        if (downloadDataList == null) {
            downloadDataList = new ArrayList<>();
        }
        // Unlike the onResume path, this cast is not guarded, so this method assumes the adapter
        // is a DownloadDataListAdapter.
        phraseListAdapter.clear();
        ((DownloadDataListAdapter) phraseListAdapter).addAll(downloadDataList);
        phraseListAdapter.notifyDataSetChanged();

        //親アクティビティの更新
        FragmentActivity activity = getActivity();
        // A facing translation host is asked to refresh through update(false, false); other hosts
        // learn of the delete only through the listener below.
        if (activity instanceof FacingTranslationActivity) {
            FacingTranslationActivity tranActivity = (FacingTranslationActivity) activity;
            tranActivity.update(false, false);
        }

        if (onPhraseClickListener != null) {
            // The listener receives the removed row object, which still holds its field values
            // after the database delete.
            onPhraseClickListener.onDownloadDataTrashed(deletedDownloadItem);
        }
    }
}
