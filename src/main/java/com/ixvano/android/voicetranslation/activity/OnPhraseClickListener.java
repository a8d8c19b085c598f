package com.ixvano.android.voicetranslation.activity;

import com.ixvano.android.voicetranslation.database.entity.DownloadData;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.ImagePhrase;
import com.ixvano.android.voicetranslation.database.entity.LinkPhrase;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;

/**
 * Receives a phrase selected in a list, with one method per source: favorites, text, common
 * phrases, images, links and downloaded data. Methods that take a History get the translation
 * history paired with the item, while the multi-translate variants take only the item.
 * onDownloadDataTrashed reports a deletion, not a selection.
 */
public interface OnPhraseClickListener {

    /**
     * お気に入りテキストが選択された場合のイベント処理
     *
     * @param item      選択されたデータの情報
     * @param historyId   履歴
     */
    void onFavoriteTextPhraseClicked(Favorite item, History historyId);

    /**
     * お気に入り画像が選択された場合のイベント処理
     *
     * @param item      選択されたデータの情報
     * @param imageHistory   画像履歴
     */
    void onFavoriteImagePhraseClicked(Favorite item, ImageHistory imageHistory);

    /**
     * テキストが選択された場合のイベント処理
     *
     * @param item 選択されたデータの情報
     * @param historyId 翻訳履歴
     */
    void onNeedTranslatePhraseClicked(TextPhrase item,History historyId);

    /**
     * 翻訳が必要なお気に入りが選択された場合のイベント処理
     *
     * @param item 選択されたデータの情報
     * @param historyId 翻訳履歴
     */
    void onFavoriteNeedTranslatePhraseClicked(Favorite item,History historyId);

    /**
     * マルチ言語翻訳が必要なお気に入りが選択された場合のイベント処理
     *
     * @param item 選択されたデータの情報
     */
    void onFavoriteNeedMultiTranslatePhraseClicked(Favorite item);

    /**
     * 共通定型文が選択された場合のイベント処理
     *
     * @param item 選択されたデータの情報
     * @param historyId 翻訳履歴
     */
    void onCommonPhraseClicked(TextPhrase item,History historyId);

    /**
     * マルチ言語翻訳が選択された場合のイベント処理
     *
     * @param item 選択されたデータの情報
     */
    void onMultiTranslateCommonPhraseClicked(TextPhrase item);

    /**
     * 画像が選択された場合のイベント処理
     *
     * @param item 選択されたデータの情報
     */
    void onImagePhraseClicked(ImagePhrase item);

    /**
     * リンクが選択された場合のイベント処理
     *
     * @param item 選択されたデータの情報
     */
    void onLinkPhraseClicked(LinkPhrase item);

    /**
     * ダウンロードが選択された場合のイベント処理
     *
     * @param item　選択されたデータの情報
     * @param historyId 翻訳履歴
     */
    void onDownloadDataClicked(DownloadData item, History historyId);

    /**
     * ダウンロードデータが削除された場合のイベント処理
     *
     * @param item　選択されたデータの情報
     */
    void onDownloadDataTrashed(DownloadData item);

}
