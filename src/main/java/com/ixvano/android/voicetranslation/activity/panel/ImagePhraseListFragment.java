/*
 * Lists the stored image phrases in the fixed-phrase panel, opens a tapped image in the image
 * viewer activity and deletes a phrase after a confirmation dialog. The list is loaded once in
 * onCreate from ImagePhraseDAO and handed to the adapter built in createPhraseListAdapter. The
 * fragment forwards resume and pause to the adapter and closes both the adapter and the DAO in
 * onDestroy.
 */
package com.ixvano.android.voicetranslation.activity.panel;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.FixedPhraseImageViewActivity;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.adapter.ImagePhraseListAdapter;
import com.ixvano.android.voicetranslation.adapter.PhraseListAdapter;
import com.ixvano.android.voicetranslation.common.utils.DialogUtils;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.ImagePhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.ImagePhrase;

import java.util.ArrayList;
import java.util.List;

public class ImagePhraseListFragment extends FixedPhraseFragment implements PhraseListAdapter.OnImagePhraseClickListener {
    private ImagePhraseDAO dao;
    private List<ImagePhrase> imagePhraseList = null;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dao = new ImagePhraseDAO();

        // A null result is replaced by an empty list so the adapter and the position lookups never
        // receive null.
        imagePhraseList = dao.findAll().getResults();

        if (imagePhraseList == null) {
            imagePhraseList = new ArrayList<>();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        phraseListAdapter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        phraseListAdapter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        phraseListAdapter.close();
        dao.close();
    }

    @Override
    PhraseListAdapter createPhraseListAdapter() {
        // The adapter receives the list instance that imagePhraseList holds at this moment, with
        // this fragment as its click listener.
        return new ImagePhraseListAdapter(context, getChildFragmentManager(), imagePhraseList, this);
    }

    @Override
    public void onPhraseClicked(final int position) {
        // canExucute drops repeated taps; this method sets it to false and does not set it back.
        if (!canExucute) {
            return;
        }
        canExucute = false;
        final ImagePhrase imagePhrase = imagePhraseList.get(position);
        final Intent intent = new Intent(context, FixedPhraseImageViewActivity.class);
        // The viewer activity receives the image file path as EXTRA_TEXT and the title as
        // EXTRA_TITLE.
        intent.putExtra(Intent.EXTRA_TEXT, imagePhrase.getFilePath());
        intent.putExtra(Intent.EXTRA_TITLE, imagePhrase.getTitle());
        startActivity(intent);
        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("定型文",imagePhrase.getTitle());

        if (onPhraseClickListener != null) {
            onPhraseClickListener.onImagePhraseClicked(imagePhrase);
        }
    }

    @Override
    public void onFavoriteButtonClicked(final int position) {
        // Favorite holds no image phrase (FavoriteDAO has none either), so nothing can star one.
    }

    @Override
    public void onTrashButtonClicked(final int position) {
        // The phrase is captured before the dialog opens, so OK deletes this object rather than
        // whatever sits at the position later.
        final ImagePhrase target = imagePhraseList.get(position);
        // Deletion is refused while storage is low, with error code M0930-1.
        if (!StorageUtil.isFreeStorage(context)) {
            DialogUtils.showOkDialog(getChildFragmentManager(), context.getString(R.string.err_msg_insufficient_storage, "M0930-1"));
            return;
        }
        CommonDialogFragment confirm = new CommonDialogFragment();
        confirm.show(
                getChildFragmentManager(),
                R.string.dialog_delete_confirm_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dao.delete(target);

                        // Reloads from the DAO after deleting, then refills the adapter with
                        // clear, addAll and notifyDataSetChanged, so both imagePhraseList and the
                        // adapter hold the new results.
                        final Result<ImagePhrase> result = dao.findAll();
                        imagePhraseList = result.getResults();

                        if (imagePhraseList == null) {
                            imagePhraseList = new ArrayList<>();
                        }

                        phraseListAdapter.clear();
                        ((ImagePhraseListAdapter)phraseListAdapter).addAll(imagePhraseList);
                        phraseListAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                },
                CommonDialogFragment.EMPTY_LISTENER,
                CommonDialogFragment.EMPTY_CANCEL_LISTENER,
                R.string.dialog_button_ok,
                R.string.dialog_button_cancel
        );
        InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("定型文削除確認画面");
    }
}
