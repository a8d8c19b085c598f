/*
 * Shows link phrases as rows with a title and a URL, all built from one layout. Taps reach the
 * listener given to the constructor through each LinkViewHolder.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.database.entity.LinkPhrase;

import java.util.List;

/**
 * リンク定型文リストアダプタークラス
 *
 *
 */
public class LinkPhraseListAdapter extends PhraseListAdapter<LinkPhrase> {
    /** リンク定型文クリックリスナ */
    private OnLinkPhraseClickListener linkPhraseClickListener;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param phrases リンク定型文リスト
     * @param linkPhraseClickListener クリックリスナ
     */
    public LinkPhraseListAdapter(Context context, List<LinkPhrase> phrases,
            OnLinkPhraseClickListener linkPhraseClickListener) {
        super(context, phrases);
        // The same listener instance is handed to every holder the adapter creates.
        this.linkPhraseClickListener = linkPhraseClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.getInflater().inflate(
                R.layout.parts_fixed_phrase_link_item, parent, false);
        // Only one row layout exists, so viewType is not consulted.
        return new LinkViewHolder(view, linkPhraseClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinkPhrase phrase = this.getData().get(position);
        LinkViewHolder linkHolder = (LinkViewHolder)holder;
        linkHolder.titleTextView.setText(phrase.getTitle());
        // The URL is set as plain text on its own label.
        linkHolder.urlTextView.setText(phrase.getUrl());
    }
}
