/*
 * Binds TextPhrase items into TextViewHolder rows and decides per item whether to show a plain
 * title in the current language or a FlexboxLayout built by SupportPhraseParser, used for phrases
 * with completion support. Both paths set the favorite icon from the item's favorite flag, and a
 * later subscription check may then disable and dim the button. Row clicks and favorite clicks go
 * to the listener passed to the constructor.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.parser.SupportPhraseParser;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import java.util.List;

public class TextPhraseListAdapter
        extends PhraseListAdapter<TextPhrase> {

    private SupportPhraseParser phraseParser;
    private OnTextPhraseClickListener commonPhraseClickListener;
    private Context mContext;

    public TextPhraseListAdapter(Context context,
                                 List<TextPhrase> data,
                                 OnTextPhraseClickListener commonPhraseClickListener) {
        super(context, data);
        mContext = context;

        // One parser is created per adapter and reused for every bind.
        phraseParser = new SupportPhraseParser(context);

        this.commonPhraseClickListener = commonPhraseClickListener;
    }

    /**
     * viewType is ignored: every row uses the same layout and starts in MODE_TEXT, which is why
     * onBindViewHolder can cast every holder to TextViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater()
                .inflate(R.layout.parts_fixed_phrase_normal_item, parent, false);
        return new TextViewHolder(itemView,
                TextViewHolder.MODE_TEXT,
                commonPhraseClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TextPhrase item = getData().get(position);

        final boolean hasCompletionSupport = item.hasCompletionSupport();

        if (hasCompletionSupport) {
            TextViewHolder h = (TextViewHolder) holder;

            h.setMode(TextViewHolder.MODE_VAR);

            // The layout is rebuilt for the current language on every bind and replaces whatever
            // the recycled container held.
            FlexboxLayout layout = phraseParser.createSupportLayout(item, getLanguageIndex(),
                    null);

            h.titleTextVariables.removeAllViews();
            h.titleTextVariables.addView(layout);

            h.favoriteButton.setEnabled(true);
            h.favoriteButton.setImageResource(item.isFavoriteChecked() ? R.drawable.list_favorite_on : R.drawable.list_favorite_off);
        } else {
            TextViewHolder h = (TextViewHolder) holder;

            h.setMode(TextViewHolder.MODE_TEXT);

            // The title is looked up by the numeric index of the current LanguageEnum.
            h.titleTextView.setText(item.getTitle(getLanguageIndex().Index()));

            h.favoriteButton.setEnabled(true);
            h.favoriteButton.setImageResource(item.isFavoriteChecked() ? R.drawable.list_favorite_on : R.drawable.list_favorite_off);
        }

        // 1: favorites are usable under the current subscription
        if (SubscriptionUtils.checkUseFavorite(mContext) != 1) {
            // This runs after either branch and overrides the state just set: for any result other
            // than 1, the button is disabled, shows the off icon and is drawn at 30% opacity
            // whatever the item's flag says.
            TextViewHolder h = (TextViewHolder) holder;

            h.favoriteButton.setEnabled(false);//お気に入りを無効
            h.favoriteButton.setImageResource(R.drawable.list_favorite_off);
            h.favoriteButton.setAlpha(0.3f);//薄めに
        }
    }

}
