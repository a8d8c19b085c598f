/*
 * Shows saved favorites in a RecyclerView, using a text row or an image row for each entry.
 * getItemViewType reads each Favorite's card type and maps 10 to the image layout and every other
 * value to the text layout. onCreateViewHolder and onBindViewHolder switch on that same value, so
 * the holder cast during binding matches the layout that was created. Text rows come from the
 * linked TextPhrase, either as a completion-support layout or as a title in the current language,
 * or from the stored original phrase when there is no TextPhrase. Image rows show a decoded
 * thumbnail and a date caption. The data list, inflater and context are read through inherited
 * getters.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.parser.SupportPhraseParser;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * お気に入りリストアダプタークラス
 */
public class FavoriteListAdapter extends PhraseListAdapter<Favorite> {

    /** リストビュータイプ(Text) */
    private static final int VIEW_TYPE_TEXT  = 1;

    /** リストビュータイプ(Image) */
    private static final int VIEW_TYPE_IMAGE = 2;

    /** テキストクリックリスナ */
    private OnTextPhraseClickListener textPhraseClickListener;

    /** 画像クリックリスナ */
    private OnImagePhraseClickListener imagePhraseClickListener;

    /** 補完サポート定型文パーサ */
    private SupportPhraseParser phraseParser;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param phrases 定型文リスト
     * @param textPhraseClickListener テキストクリックリスナ
     * @param imagePhraseClickListener 画像クリックリスナ
     */
    public FavoriteListAdapter(Context context, List<Favorite> phrases,
            OnTextPhraseClickListener textPhraseClickListener,
            OnImagePhraseClickListener imagePhraseClickListener) {
        // The superclass keeps the list, and getData reads it back in every binding and view-type
        // call.
        super(context, phrases);

        this.textPhraseClickListener  = textPhraseClickListener;
        this.imagePhraseClickListener = imagePhraseClickListener;
        // One parser is built per adapter from the constructor's context and reused for every
        // completion-support row.
        phraseParser = new SupportPhraseParser(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder      viewFavoriteHolder;

        // Only the two constants returned by getItemViewType should arrive here, and any other
        // value throws instead of returning no holder.
        switch (viewType) {
        case VIEW_TYPE_TEXT:
            View viewText = this.getInflater().inflate(
                    R.layout.parts_fixed_phrase_normal_item, parent, false);
            viewFavoriteHolder = new TextViewHolder(viewText, 0, textPhraseClickListener);
            break;
        case VIEW_TYPE_IMAGE:
            View viewImage = this.getInflater().inflate(
                    R.layout.parts_fixed_phrase_image_item, parent, false);
            // Image favorites reuse the image phrase item layout, so which of its buttons are
            // shown is decided at bind time.
            viewFavoriteHolder = new ImageViewHolder(viewImage, imagePhraseClickListener);
            break;
            default:
                throw new RuntimeException();
        }
        return viewFavoriteHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The favorite and the view type are both read from the same list index, which keeps the
        // cast below aligned with the created holder.
        Favorite favorite = this.getData().get(position);
        switch (getItemViewType(position)) {
        case VIEW_TYPE_TEXT:
            // The cast holds because onCreateViewHolder builds a TextViewHolder for
            // VIEW_TYPE_TEXT.
            bindTextViewHolder((TextViewHolder) holder, favorite);
            break;
        case VIEW_TYPE_IMAGE:
            bindImageViewHolder((ImageViewHolder) holder, favorite);
            break;
        default :
            // NOP
            break;
        }
    }

    @Override
    public int getItemViewType(int position) {

        int viewType;

        // For example, a card type of 10 gives VIEW_TYPE_IMAGE (2), and a card type of 0, 3 or any
        // other value gives VIEW_TYPE_TEXT (1).
        Favorite favorite = this.getData().get(position);
        // カード種別10は画像
        if (favorite.getCardType() != 10) {
            viewType = VIEW_TYPE_TEXT;
        } else {
            viewType = VIEW_TYPE_IMAGE;
        }

        return viewType;
    }

    /**
     * テキストデータ時のビューホルダーにデータをセットします。
     */
    private void bindTextViewHolder(TextViewHolder holder, Favorite favorite) {
        // A null TextPhrase falls through to the last branch, which shows the favorite's stored
        // original phrase.
        TextPhrase phrase = favorite.getTextPhrase();
        if (phrase != null) {
            if (phrase.hasCompletionSupport()) {
                // The mode is set on every bind because a recycled holder may have last shown the
                // other kind of text row.
                holder.setMode(1);
                FlexboxLayout supportLayout = phraseParser.createSupportLayout(phrase, getLanguageIndex(), null);
                // The old content is cleared first, because a recycled holder would otherwise
                // stack the previous row's support layout beside the new one.
                holder.titleTextVariables.removeAllViews();
                holder.titleTextVariables.addView(supportLayout);
                // The favorite icon is set in every branch, so a recycled holder never keeps the
                // previous row's on or off state.
                holder.favoriteButton.setImageResource(favorite.isFavoriteChecked()
                        ? R.drawable.list_favorite_on : R.drawable.list_favorite_off);
            } else {
                holder.setMode(0);
                // The title is chosen by the index of the current language.
                holder.titleTextView.setText(phrase.getTitle(this.getLanguageIndex().Index()));
                holder.favoriteButton.setImageResource(favorite.isFavoriteChecked()
                        ? R.drawable.list_favorite_on : R.drawable.list_favorite_off);
            }
        } else {
            holder.setMode(0);
            holder.titleTextView.setText(favorite.getOriginalPhrase());
            holder.favoriteButton.setImageResource(favorite.isFavoriteChecked()
                    ? R.drawable.list_favorite_on : R.drawable.list_favorite_off);
        }
    }

    /** 撮影日 */
    private SimpleDateFormat imageDataTitleFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

    /**
     * 画像データ時のビューホルダーにデータをセットします。
     */
    private void bindImageViewHolder(ImageViewHolder holder, Favorite favorite) {
        // The thumbnail bytes are decoded in full with BitmapFactory on each bind, with no caching
        // in this adapter.
        byte[] thumpData = favorite.getThumbnail();
        // The caption is the history_take_date_text resource followed by the creation date in
        // yyyy/MM/dd form.
        String takeDateText = getContext().getString(R.string.history_take_date_text)
                + imageDataTitleFormat.format(favorite.getCreateDate());
        holder.thumbnailImageView.setImageBitmap(BitmapFactory.decodeByteArray(thumpData, 0, thumpData.length));
        holder.titleTextView.setText(takeDateText);
        // Trash is hidden and favorite shown on every bind, because the shared image layout serves
        // other lists that show these buttons differently.
        holder.trashButton.setVisibility(View.GONE);
        holder.favoriteButton.setVisibility(View.VISIBLE);
        holder.favoriteButton.setImageResource(favorite.isFavoriteChecked()
                ? R.drawable.list_favorite_on : R.drawable.list_favorite_off);
    }
}
