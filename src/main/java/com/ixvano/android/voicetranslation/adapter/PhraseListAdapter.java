/*
 * Provides a generic RecyclerView adapter base that holds a list of items, a layout inflater and
 * the current display language, plus four view holder types with matching click listener
 * interfaces for text, download, link and image rows. Subclasses read the list through getData and
 * the language through getLanguageIndex when they bind rows. setLanguage rebinds every row only
 * when the language actually changes. Each holder finds its child views and wires its click
 * handlers in its constructor, then passes clicks to its listener as the holder's current adapter
 * position, which indexes back into the same list.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import java.io.Closeable;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so subclasses bind against plain
 * RecyclerView.ViewHolder and must cast to the holder type they created.
 */
public abstract class PhraseListAdapter<T>
        extends RecyclerView.Adapter
        implements Closeable {

    /**
     * Kept as the reference passed to the constructor, so clear and addAll also change the
     * caller's list.
     */
    private final List<T> data;

    private final Context context;

    private final LayoutInflater inflater;

    /**
     * Starts at LANG_JP until setLanguage is called with another value.
     */
    private LanguageEnum languageIndex = LanguageEnum.LANG_JP;

    protected Context getContext() {
        return context;
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    protected List<T> getData() {
        return data;
    }

    public PhraseListAdapter(Context context, List<T> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    protected LanguageEnum getLanguageIndex() {
        return languageIndex;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Empties the list without notifying RecyclerView, so the caller must notify the adapter
     * afterwards for the rows to refresh.
     */
    public synchronized void clear() {
        data.clear();
    }

    /**
     * Appends the items in the given order, duplicates included, also without notifying, and holds
     * the same lock as clear and setLanguage.
     */
    public synchronized void addAll(List<T> items) {
        data.addAll(items);
    }

    /**
     * Returns the backing list itself, the same object that getData returns.
     */
    public List<T> getItem() {
        return data;
    }


    /**
     * Only a real change of language triggers notifyDataSetChanged and a rebind of every row, and
     * calling it again with the current value does nothing. Because the method is final,
     * subclasses cannot skip that rebind.
     */
    public final synchronized void setLanguage(LanguageEnum languageIndex) {
        if (this.languageIndex != languageIndex) {
            this.languageIndex = languageIndex;
            notifyDataSetChanged();
        }
    }

    /**
     * This and pause and resume are empty hooks that subclasses can override, since the base class
     * has nothing to release or suspend.
     */
    @Override
    public void close() {
    }

    public void pause() {
    }

    public void resume() {
    }

    // ViewHolder
    public static class TextViewHolder extends RecyclerView.ViewHolder {

        /**
         * Values accepted by setMode: MODE_TEXT shows the single title TextView, and MODE_VAR
         * shows the variables container in its place.
         */
        public static final int MODE_TEXT = 0;
        public static final int MODE_VAR = 1;

        TextView titleTextView;

        FrameLayout titleTextVariables;

        ImageView favoriteButton;

        View textPhraseParent;

        int mode;

        private OnTextPhraseClickListener listener;

        /**
         * The layout must contain fixed_phrase_text, fixed_phrase_variables and favorite_button,
         * because setMode and the click wiring use them right away. setMode runs here so the
         * visibility already matches the requested mode before the first bind.
         */
        public TextViewHolder(View itemView, @Mode int mode, OnTextPhraseClickListener listener) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.fixed_phrase_text);
            titleTextVariables = itemView.findViewById(R.id.fixed_phrase_variables);
            favoriteButton = itemView.findViewById(R.id.favorite_button);
            textPhraseParent = itemView.findViewById(R.id.parent);

            favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFavoriteButtonClicked(v);
                }
            });

            this.mode = mode;
            this.listener = listener;
            setMode(mode);

            // The position is read when the click happens rather than stored at construction, so a
            // recycled holder reports its current row. It can be RecyclerView.NO_POSITION if the
            // row was removed and layout has not run yet.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPhraseClicked(getAdapterPosition());
                    }
                }
            });
        }

        public void onFavoriteButtonClicked(View v) {
            if (listener != null) {
                listener.onFavoriteButtonClicked(getAdapterPosition());
            }
        }

        public int getMode() {
            return mode;
        }

        /**
         * Records the mode and switches which title view is visible. Switching to MODE_TEXT also
         * removes all child views from the variables container, so a recycled holder does not keep
         * the previous row's layout. MODE_VAR leaves the children in place for the binder to
         * replace. Any other value throws IllegalArgumentException.
         */
        public void setMode(@Mode int mode) {
            this.mode = mode;
            switch (mode) {
                case MODE_TEXT: {
                    titleTextView.setVisibility(View.VISIBLE);
                    titleTextVariables.setVisibility(View.GONE);
                    titleTextVariables.removeAllViews();
                    break;
                }

                case MODE_VAR: {
                    titleTextView.setVisibility(View.GONE);
                    titleTextVariables.setVisibility(View.VISIBLE);
                    break;
                }

                default: {
                    throw new IllegalArgumentException();
                }
            }
        }

        /**
         * Source-retained marker for mode parameters that lists no allowed values, so only the
         * default branch in setMode rejects anything other than the two constants.
         */
        @Documented
        @Retention(RetentionPolicy.SOURCE)
        public @interface Mode{}
    }

    /**
     * Holds a download row: a title and a trash button, with row clicks and trash clicks passed on
     * by adapter position.
     */
    public static class DownloadViewHolder extends RecyclerView.ViewHolder {

        TextView titleTextView;

        View trashButton;

        private OnDownloadDataClickListener listener;

        public DownloadViewHolder(View itemView, OnDownloadDataClickListener listener) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title_text);
            trashButton = itemView.findViewById(R.id.trash_button);

            trashButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTrashButtonClicked(v);
                }
            });

            this.listener = listener;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPhraseClicked(getAdapterPosition());
                    }
                }
            });
        }

        public void onTrashButtonClicked(View v) {
            if (listener != null) {
                listener.onTrashButtonClicked(getAdapterPosition());
            }
        }
    }

    /**
     * Wired the same way as DownloadViewHolder but with an extra URL TextView, and the layout must
     * contain trash_button because its listener is attached in the constructor.
     */
    public static class LinkViewHolder extends RecyclerView.ViewHolder {

        TextView titleTextView;

        TextView urlTextView;

        View trashButton;

        private OnLinkPhraseClickListener listener;

        public LinkViewHolder(View itemView, OnLinkPhraseClickListener listener) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title_text);
            urlTextView = itemView.findViewById(R.id.url_text);
            trashButton = itemView.findViewById(R.id.trash_button);

            trashButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTrashButtonClicked(v);
                }
            });

            this.listener = listener;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPhraseClicked(getAdapterPosition());
                    }
                }
            });
        }

        public void onTrashButtonClicked(View v) {
            if (listener != null) {
                listener.onTrashButtonClicked(getAdapterPosition());
            }
        }
    }

    /**
     * Combines both button kinds: trash clicks and favorite clicks go to separate listener
     * methods, and a click elsewhere on the row goes to onPhraseClicked.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        View parent;

        TextView titleTextView;

        ImageView thumbnailImageView;

        ImageView favoriteButton;

        View trashButton;

        private OnImagePhraseClickListener listener;

        public ImageViewHolder(View itemView, OnImagePhraseClickListener listener) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            titleTextView = itemView.findViewById(R.id.fixed_phrase_text);
            thumbnailImageView = itemView.findViewById(R.id.image);
            trashButton = itemView.findViewById(R.id.trash_button);
            favoriteButton = itemView.findViewById(R.id.favorite_button);

            trashButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTrashButtonClicked(v);
                }
            });

            favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFavoriteButtonClicked(v);
                }
            });

            this.listener = listener;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPhraseClicked(getAdapterPosition());
                    }
                }
            });
        }

        public void onTrashButtonClicked(View v) {
            if (listener != null) {
                listener.onTrashButtonClicked(getAdapterPosition());
            }
        }

        public void onFavoriteButtonClicked(View v) {
            if (listener != null) {
                listener.onFavoriteButtonClicked(getAdapterPosition());
            }
        }
    }

    /**
     * Each interface pairs with one holder type above and receives positions read at click time.
     */
    public interface OnDownloadDataClickListener {
        void onPhraseClicked(int position);

        void onTrashButtonClicked(int position);
    }

    public interface OnLinkPhraseClickListener {
        void onPhraseClicked(int position);

        void onTrashButtonClicked(int position);
    }

    public interface OnTextPhraseClickListener {
        void onPhraseClicked(int position);
        void onFavoriteButtonClicked(int position);
    }

    public interface OnImagePhraseClickListener {
        void onPhraseClicked(int position);

        void onTrashButtonClicked(int position);

        void onFavoriteButtonClicked(int position);
    }
}
