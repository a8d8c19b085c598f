/*
 * Shows a list of link phrases read from the database and opens a tapped phrase's URL in an
 * external viewer. The list is loaded in onCreate, given to the adapter, and replaced as a whole
 * after each confirmed delete so that tap positions keep matching the adapter's rows. A tap is
 * gated by the inherited canExucute flag and by a network check, and is reported both to analytics
 * and to the inherited click listener. The DAO is opened in onCreate and closed in onDestroy.
 */
package com.ixvano.android.voicetranslation.activity.panel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.adapter.LinkPhraseListAdapter;
import com.ixvano.android.voicetranslation.adapter.PhraseListAdapter;
import com.ixvano.android.voicetranslation.common.utils.DialogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.LinkPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.LinkPhrase;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;

import java.util.ArrayList;
import java.util.List;

/**
 * リンク用定型文画面
 *
 * */
public class LinkPhraseListFragment extends FixedPhraseFragment implements PhraseListAdapter.OnLinkPhraseClickListener {

    /**
     * The delete dialog's callback also uses this DAO, so it must stay open until onDestroy.
     */
    private LinkPhraseDAO dao;
    /**
     * Backing list for the adapter; after onCreate it is never null, because a null query result
     * is replaced with an empty list.
     */
    private List<LinkPhrase> linkPhraseList = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dao = new LinkPhraseDAO();

        linkPhraseList = dao.findAll().getResults();
        if (linkPhraseList == null) {
            linkPhraseList = new ArrayList<>();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dao.close();
    }

    @Override
    PhraseListAdapter createPhraseListAdapter() {
        return new LinkPhraseListAdapter(context, linkPhraseList, this);
    }

    @Override
    public void onPhraseClicked(int pos) {
        if (!canExucute) {
            return;
        }

        // Stays 0 when the network check passes or Wi-Fi is on. A positive value is passed to the
        // dialog in the same slot where the URL error passes a string resource.
        int errorNo = 0;
        try {
            NetworkStateUtils.getNwState(context, 3);
        } catch (NetworkStateException e) {
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Wi-Fi が ON の場合はエラーとしない
            if (manager == null || !manager.isWifiEnabled()) {
                errorNo = e.getErrorCode();
            }
        }
        if (0 < errorNo) {
            CommonDialogFragment dialog = new CommonDialogFragment();
            dialog.show(getChildFragmentManager(), errorNo, CommonDialogFragment.EMPTY_LISTENER
                        , null, R.string.dialog_button_ok, 0);
            return;
        }
        // Cleared only after the network check passes, so a failed check leaves taps enabled;
        // nothing in this class sets it back to true.
        canExucute = false;

        LinkPhrase phrase = linkPhraseList.get(pos);
        // ブラウザ起動処理
        Uri uri = Uri.parse(phrase.getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // Tracked inside the try before startActivity, so the event is recorded even when no
            // app can handle the URL.
            InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("定型文",
                    phrase.getTitle());
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonDialogFragment dialog = new CommonDialogFragment();
            // URLエラーダイアログ表示
            dialog.show(getChildFragmentManager(),
                            R.string.fixedPhraseListErrorMessageUrl,
                            CommonDialogFragment.EMPTY_LISTENER,
                            null,
                            R.string.dialog_button_ok,
                            0);
        }

        // リンク定型文タップイベント
        if (onPhraseClickListener != null) {
            // Runs after the catch, so the listener is notified even when the viewer failed to
            // open.
            onPhraseClickListener.onLinkPhraseClicked(phrase);
        }
    }

    @Override
    public void onTrashButtonClicked(final int pos) {
        // Captured now so the confirm callback deletes the row that was tapped, even though that
        // callback replaces linkPhraseList.
        final LinkPhrase target = linkPhraseList.get(pos);

        // Checked before the confirmation is shown, so with low storage the user sees only the
        // error dialog and nothing is deleted.
        if (!StorageUtil.isFreeStorage(context)) {
            DialogUtils.showOkDialog(getChildFragmentManager(),
                    context.getString(R.string.err_msg_insufficient_storage, "M0940-1"));
            return;
        }

        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.show(getChildFragmentManager(),
                R.string.dialog_delete_confirm_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dao.delete(target);

                        // The list is read again from the database rather than edited in place, so
                        // it shows what the delete left.
                        Result<LinkPhrase> result = dao.findAll();
                        linkPhraseList = result.getResults();
                        if (linkPhraseList == null) {
                            linkPhraseList = new ArrayList<>();
                        }

                        // Clearing and refilling the adapter from the new list keeps its rows
                        // index-aligned with linkPhraseList for later taps.
                        phraseListAdapter.clear();
                        ((LinkPhraseListAdapter)phraseListAdapter).addAll(linkPhraseList);
                        phraseListAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                },
                CommonDialogFragment.EMPTY_LISTENER,
                CommonDialogFragment.EMPTY_CANCEL_LISTENER,
                R.string.dialog_button_ok,
                R.string.dialog_button_cancel);
        // Recorded as soon as the dialog is shown, whether or not the user then confirms.
        InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("定型文削除確認画面");
    }

}
