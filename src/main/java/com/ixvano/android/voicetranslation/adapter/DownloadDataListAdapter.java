/*
 * A RecyclerView adapter for downloaded phrase items, built on PhraseListAdapter's inflater and
 * data list. Each row is a holder that receives the click listener. Its title is the original
 * phrase followed by a read-speed text, and a custom span styles only that text.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.widget.DownloadReadSpeedRateSpan;
import com.ixvano.android.voicetranslation.database.entity.DownloadData;

import java.util.List;

public class DownloadDataListAdapter extends PhraseListAdapter<DownloadData> {
    private OnDownloadDataClickListener downloadDataClickListener;

    private Context context;

    public DownloadDataListAdapter(Context context, List<DownloadData> list, OnDownloadDataClickListener downloadDataClickListener) {
        super(context, list);

        this.downloadDataClickListener = downloadDataClickListener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.parts_fixed_phrase_download_item, parent, false);

        // The click listener goes to each holder, which passes its clicks on to it.
        return new DownloadViewHolder(view, downloadDataClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DownloadData data = getData().get(position);

        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;

        // The stored rate is divided by 100 before formatting. For example, 150 becomes 1.5, which
        // is the format argument of the string resource.
        float speechRate = (data.getRate() / (float) 100);
        String rateText = context.getString(R.string.download_read_speed_rate, speechRate);
        // The rate text is added after the phrase, so it always ends the title.
        SpannableString title = new SpannableString(data.getOriginalPhrase() + rateText);

        DownloadReadSpeedRateSpan speedRateSpan = new DownloadReadSpeedRateSpan(context);
        // The span starts at the total length minus the rate text length. For example, a
        // 5-character phrase plus a 6-character rate text gives a span over 5 to 11.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        title.setSpan(speedRateSpan, title.length() - rateText.length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        downloadViewHolder.titleTextView.setText(title);
    }
}
