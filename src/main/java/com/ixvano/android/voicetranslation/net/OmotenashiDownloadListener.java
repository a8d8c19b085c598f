package com.ixvano.android.voicetranslation.net;

import com.ixvano.android.voicetranslation.storage.OmotenashiController;

/**
 * おもてなし辞書ダウンロード用のリスナ
 */
public interface OmotenashiDownloadListener {
    /**
     * onProgressUpdate
     * @param status ステータス
     */
    void omotenashiPhraseDownloadProgressUpdate(int status);

    /**
     *  onPostExecute
     *  @param errCode エラーコード
     */
    void omotenashiPhraseDownloadPostExecute(final int errCode);

    /**
     * キャンセルボタンのステータス変更
     * @param enable ステータス
     */
    void omotenashiPhraseDownloadCancelButtonStatusChange(final boolean enable);

    /**
     * おもてなし辞書の挿入処理にエラーが発生した場合の処理
     * @param result result
     */
    void omotenashiPhraseDownloadInsertError(final OmotenashiController.OmotenashiResultType result);
}
