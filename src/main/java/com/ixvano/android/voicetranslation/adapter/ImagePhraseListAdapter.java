/*
 * Shows image phrases with a thumbnail and a title, loading each thumbnail through an ImageFetcher
 * that has an ImageCache built with the "thumbs" parameters. The fetcher is sized to the panel
 * image dimensions and tied to the fragment manager at construction. pause, resume and close pass
 * lifecycle changes to the fetcher: pause lifts pausing, turns on early exit and flushes the
 * cache; resume turns early exit off; close closes the cache. Callers therefore need to call these
 * at the matching lifecycle points.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.displayingbitmaps.ImageCache;
import com.ixvano.android.voicetranslation.common.utils.displayingbitmaps.ImageFetcher;
import com.ixvano.android.voicetranslation.database.entity.ImagePhrase;

import java.io.Closeable;
import java.util.List;

/**
 * イメージ定型文リストアダプタークラス
 *
 *
 */
public class ImagePhraseListAdapter extends PhraseListAdapter<ImagePhrase> implements Closeable {
    /** イメージ定型文クリックリスナ */
    private OnImagePhraseClickListener imagePhraseClickListener;

    /** 画像ファイルダウンローダ */
    private ImageFetcher               imageFetcher;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param fmanager フラグメントマネージャ
     * @param phrases イメージ定型文リスト
     * @param imagePhraseClickListener イメージ定型文クリックリスナ
     */
    public ImagePhraseListAdapter(Context context, FragmentManager fmanager,
            List<ImagePhrase> phrases, OnImagePhraseClickListener imagePhraseClickListener) {
        super(context, phrases);
        this.imagePhraseClickListener = imagePhraseClickListener;
        // 画像ファイルダウンローダの準備
        int imageWidth = context.getResources().getDimensionPixelSize(R.dimen.phrase_panel_image_width);
        // Width and height are pixel sizes from dimension resources, handed to the fetcher as the
        // target image size.
        int imageHeight = context.getResources().getDimensionPixelSize(R.dimen.phrase_panel_image_height);
        // キャッシュの設定
        ImageCache.ImageCacheParams cacheParms = new ImageCache.ImageCacheParams(context, "thumbs");
        // フェッチャーの設定
        imageFetcher = new ImageFetcher(context, imageWidth, imageHeight);
        // キャッシュをセット
        imageFetcher.addImageCache(fmanager, cacheParms);
    }

    /**
     * Every row uses the same image item layout, so viewType is not consulted.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.getInflater().inflate(
                R.layout.parts_fixed_phrase_image_item, parent, false);
        return new ImageViewHolder(view, imagePhraseClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImagePhrase phrase = this.getData().get(position);
        ImageViewHolder imgHolder = (ImageViewHolder)holder;
        // The path and the target ImageView go to the fetcher, which is left to fill the view.
        imageFetcher.loadImage(phrase.getThumbnailPath(), imgHolder.thumbnailImageView);
        imgHolder.titleTextView.setText(phrase.getTitle());
    }

    /**
     * 活動停止時の処理
     */
    @Override
    public void pause() {
        // イメージのダウンロード・表示の一時停止を解除
        imageFetcher.setPauseWork(false);
        // pause sets early exit, and resume must clear it before loads run normally again.
        imageFetcher.setExitTasksEarly(true);
        // イメージキャッシュのファイルへの書き出し
        imageFetcher.flushCache();
    }

    /**
     * 活動再開時の処理
     */
    @Override
    public void resume() {
        imageFetcher.setExitTasksEarly(false);
    }

    /**
     * 終了処理
     */
    @Override
    public void close() {
        // This comes from Closeable, so an explicit close or try-with-resources closes the
        // fetcher's cache.
        imageFetcher.closeCache();
    }
}
