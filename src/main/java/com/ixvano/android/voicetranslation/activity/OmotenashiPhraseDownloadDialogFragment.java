/*
 * Runs a single dialog through three panels (confirmation, progress and completion) by switching
 * their visibility inside one inflated layout, and reports each user choice back through
 * OmotenashiPhraseDownloadDialogListener. The static show overloads pack the shop and download
 * details into the fragment arguments; onCreate reads them back, and onCreateDialog builds all
 * three panels and then shows the confirmation one. Pressing download checks the network, switches
 * to the progress panel, and starts an OmotenashiDownloader. The downloader calls back into this
 * fragment with progress, the result code, the cancel-button state and insert errors, and the
 * fragment keeps it as its cancel listener. mViewMode records which panel is visible, and onStop
 * and onCancel use it to choose which callbacks to fire.
 */
package com.ixvano.android.voicetranslation.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.net.OmotenashiDownloadListener;
import com.ixvano.android.voicetranslation.net.OmotenashiDownloader;
import com.ixvano.android.voicetranslation.storage.OmotenashiController;

import java.net.HttpURLConnection;
import java.util.List;

//おもてなし定型文一括ダウンロードの確認ダイアログの画面制御クラス
//１ダイアログで処理を行う
public class OmotenashiPhraseDownloadDialogFragment extends DialogFragment
        implements OmotenashiDownloadListener {

    private static final String FRAGMENT_NAME =
            OmotenashiPhraseDownloadDialogFragment.class.getSimpleName();

    /**
     * The three sibling panels; changeViewFragment leaves exactly one visible for the modes it
     * knows.
     */
    private LinearLayout mPreDialogLayout;
    private LinearLayout mProgressDialogLayout;
    private LinearLayout mPostDialogLayout;
    private View mDialogView;
    private ProgressBar mProgressBar;
    /**
     * Set once through setButtonListener and not kept in the arguments, so a fragment the system
     * re-creates has null here and skips every listener callback.
     */
    private OmotenashiPhraseDownloadDialogListener mListener = null;
    /**
     * Stays null until a download starts, so cancelling from the confirmation panel never reaches
     * a downloader.
     */
    private OmotenashiPhraseDownloadCancelListener mDownloadCancelListener = null;
    /**
     * Starts as PRE_DIALOG (1), which matches the first panel shown by onCreateDialog.
     */
    private int mViewMode = 1;
    /**
     * Compared with Constants.DIALOG_TOKUSHU_DL_ID to choose how the messages and shop titles are
     * laid out.
     */
    private int mKind;

    private String mShopPhrasebookId;
    private String mShopTitle;
    private int mDownloadSize;
    private String mDownloadUrl;

    /**
     * The button labels are resolved in onCreate, before onCreateDialog uses them.
     */
    private String mCancelId;
    private String mDownloadId;
    private String mOkId;

    //   値を渡すための文字列key一覧
    private static final String KIND_ID ="kindId";
    private static final String SHOP_PHRASEBOOK_ID = "shopPhrasebookId";
    private static final String SHOP_TITLE = "shopTITLE";
    private static final String DOWNLOAD_SIZE_ID = "downloadSizeId";
    private static final String DOWNLOAD_URL = "downloadUrlId";

    /**
     * Panel ids, stored in mViewMode and handled by changeViewFragment.
     */
    private static final int PRE_DIALOG = 1;
    private static final int PROGRESS_DIALOG = 2;
    private static final int POST_DIALOG = 3;


    //     ダウンロードダイアログ表示処理(単一店舗)
    public static void show(FragmentManager fragmentManager,
                                     OmotenashiPhraseDownloadDialogListener listener,
                                     int kind,
                                     String shopPhrasebookId,
                                     String shopTitle,
                                     int downloadSize,
                                     String downloadUrl) {

        OmotenashiPhraseDownloadDialogFragment oInstance =
                new OmotenashiPhraseDownloadDialogFragment();

        //   店情報を渡す
        Bundle argument = new Bundle();
        argument.putInt(KIND_ID, kind);
        argument.putString(SHOP_PHRASEBOOK_ID, shopPhrasebookId);
        argument.putString(SHOP_TITLE, shopTitle);
        argument.putInt(DOWNLOAD_SIZE_ID, downloadSize);
        argument.putString(DOWNLOAD_URL, downloadUrl);

        // Arguments are restored when the fragment is re-created; the listener set below is not.
        oInstance.setArguments(argument);

        //       コールバックを設定する
        oInstance.setButtonListener(listener);

        FragmentTransaction ft;
        // If a fragment with this tag is already attached, the new instance is dropped, so its
        // arguments and listener are never used.
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_NAME);
        if (fragment == null) {
            // すでに追加されていなければ
            ft = fragmentManager.beginTransaction();
            ft.add(oInstance, FRAGMENT_NAME);
            // commitAllowingStateLoss lets the commit go ahead even after the activity has saved
            // its state, at the cost of the dialog possibly not being restored.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Overload for several shops: the titles are joined into one string, one per line.
     */
    public static void show(FragmentManager fragmentManager,
                            OmotenashiPhraseDownloadDialogListener listener,
                            int kind,
                            String shopPhrasebookId,
                            List<String> shopTitles,
                            int downloadSize,
                            String downloadUrl) {
        OmotenashiPhraseDownloadDialogFragment oInstance =
                new OmotenashiPhraseDownloadDialogFragment();

        //   店情報を渡す
        Bundle argument = new Bundle();
        argument.putInt(KIND_ID, kind);

        StringBuilder shopTitle = new StringBuilder();

        // For example, ["A","B"] builds "A\nB\n", and the trailing newline is then cut to give
        // "A\nB"; an empty list gives "" with nothing to trim.
        for (String title : shopTitles) {
            shopTitle.append(title);
            shopTitle.append("\n");
        }

        String shopTitleStr = shopTitle.toString();
        if (shopTitleStr.endsWith("\n")) {
            shopTitleStr = shopTitleStr.substring(0, shopTitleStr.lastIndexOf("\n"));
        }

        argument.putString(SHOP_PHRASEBOOK_ID, shopPhrasebookId);
        argument.putString(SHOP_TITLE, shopTitleStr);
        argument.putInt(DOWNLOAD_SIZE_ID, downloadSize);
        argument.putString(DOWNLOAD_URL, downloadUrl);

        oInstance.setArguments(argument);

        //   コールバックを設定する
        oInstance.setButtonListener(listener);

        FragmentTransaction ft;
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_NAME);
        if (fragment == null) {
            // すでに追加されていなければ
            ft = fragmentManager.beginTransaction();
            ft.add(oInstance, FRAGMENT_NAME);
            ft.commitAllowingStateLoss();
        }
    }

    //     ダウンロードダイアログ非表示処理
    public static void hide(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_NAME);
        // instanceof is also false for null, so calling this with no dialog shown does nothing.
        if (fragment instanceof OmotenashiPhraseDownloadDialogFragment) {
            ((OmotenashiPhraseDownloadDialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * コールバックリスナーの値設定
     * @param listener OK/キャンセルボタン処理時に呼出すメソッドを保持する
     */
    public void setButtonListener(OmotenashiPhraseDownloadDialogListener listener) {
        // The first listener wins; later calls leave it unchanged.
        if (mListener == null) {
            mListener = listener;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //          引数の値の取得
        mKind = getArguments().getInt(KIND_ID);
        // These values exist only when the fragment came through show, which is what fills the
        // arguments.
        mShopPhrasebookId = getArguments().getString(SHOP_PHRASEBOOK_ID);
        mShopTitle = getArguments().getString(SHOP_TITLE);
        mDownloadSize = getArguments().getInt(DOWNLOAD_SIZE_ID);
        mDownloadUrl = getArguments().getString(DOWNLOAD_URL);

        //   ダイアログで使うリソースを先に取り出しておく
        mCancelId = getText(R.string.dialog_button_cancel).toString();
        mDownloadId = getText(R.string.download_button).toString();
        mOkId = getText(R.string.dialog_button_ok).toString();

    }
    /**
     * フラグメント停止時のコールバック処理
     */
    @Override
    public void onStop() {

        // Leaving the screen counts as a user action on the current panel. On the progress panel
        // the downloader is cancelled before the listener is told, so the download stops before
        // the screen reacts.
        super.onStop();

        switch (mViewMode) {
            case PRE_DIALOG:
                if (mListener != null) {
                    mListener.onDownloadCancelButtonClicked();
                }
                break;
            case PROGRESS_DIALOG:
                if (mDownloadCancelListener != null) {
                    //　ダウンロード処理のキャンセルを実行する
                    mDownloadCancelListener.onDownloadingCancelButtonClicked();
                }

                if (mListener != null) {
                    //　ダウンロード画面のキャンセルを実行する
                    mListener.onDownloadCancelButtonClicked();
                }
                break;
            case POST_DIALOG:
                if (mListener != null) {
                    mListener.onDownloadFinishedButtonClick();
                }
                break;
            default :
                break;
        }

    }
    /**
     * ダイアログ終了時のコールバック処理(キャンセル)
     */
    @Override
    public void onCancel(DialogInterface di) {
        // Mirrors onStop. Since touching outside is disabled below, this runs on the other cancel
        // paths, such as the back key.
        switch (mViewMode) {
            case PRE_DIALOG:
                if (mListener != null) {
                    mListener.onDownloadCancelButtonClicked();
                }
                break;
            case PROGRESS_DIALOG:
                if (mDownloadCancelListener != null) {
                    //　ダウンロード処理のキャンセルを実行する
                    mDownloadCancelListener.onDownloadingCancelButtonClicked();
                }

                if (mListener != null) {
                    //　ダウンロード画面のキャンセルを実行する
                    mListener.onDownloadCancelButtonClicked();
                }
                break;
            case POST_DIALOG:
                if (mListener != null) {
                    mListener.onDownloadFinishedButtonClick();
                }
                break;
            default :
                break;
        }
    }

    //   装飾しないカスタムダイアログを作る
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        //   ダイアログのViewを生成するインフレータを取得する
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because AlertDialog.Builder.setView attaches it.
        mDialogView = inflater.inflate(R.layout.parts_omotenashi_phrase_download, null);

        // Has to run before changeViewFragment, which uses the panel fields, and before any
        // downloader callback that looks up the cancel button through mProgressDialogLayout.
        setLinearLayout();

        setDialogViewPre(mDialogView, mKind, mShopTitle, mCancelId, mDownloadId);

        // Also assigns mProgressBar, which omotenashiPhraseDownloadProgressUpdate needs.
        setDialogViewProgress(mDialogView);

        setDialogViewPost(mDialogView, mKind, mShopTitle, mOkId);

        //   確認画面を表示する
        changeViewFragment(PRE_DIALOG);

        //   AlertDialogの明示的生成
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(mDialogView).create();

        //       ダイアログ範囲外タッチでダイアログが閉じないようにする
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }

    /**
     * Looks up the panels inside mDialogView, so it must follow the inflation.
     */
    private void setLinearLayout() {

        //       親View のなかから表示切り替えを行うLayoutを検索開始
        mPreDialogLayout = (LinearLayout)
                mDialogView.findViewById(R.id.parts_omotenashi_phrase_download_pre);
        mProgressDialogLayout = (LinearLayout)
                mDialogView.findViewById(R.id.parts_omotenashi_phrase_download_progress);
        mPostDialogLayout = (LinearLayout)
                mDialogView.findViewById(R.id.parts_omotenashi_phrase_download_post);

    }

    //   表示画面リクエスト値をもとに表示画面を切り替える
    private void changeViewFragment(int requestMode) {

        // An unknown mode changes no visibility but is still stored, after which onStop and
        // onCancel fire no callbacks.
        switch(requestMode){
            case PRE_DIALOG :
                mPreDialogLayout.setVisibility(View.VISIBLE);
                mProgressDialogLayout.setVisibility(View.GONE);
                mPostDialogLayout.setVisibility(View.GONE);
                break;
            case PROGRESS_DIALOG :
                mPreDialogLayout.setVisibility(View.GONE);
                mProgressDialogLayout.setVisibility(View.VISIBLE);
                mPostDialogLayout.setVisibility(View.GONE);
                break;
            case POST_DIALOG :
                mPreDialogLayout.setVisibility(View.GONE);
                mProgressDialogLayout.setVisibility(View.GONE);
                mPostDialogLayout.setVisibility(View.VISIBLE);
                break;
            default :
                break;
        }
        //   表示中の画面を保持する
        mViewMode = requestMode;

    }
    //   取得した引数の情報を画面に表示するメソッド
    private View setDialogViewPre(View parentView, int kind, String shopTitle,
                                  String cancelId, String downloadId) {

        //   画面表示のための文字列を取り出すためのtextView
        TextView text = null;

        //  メッセージ用文字列の取り出し
        String title;
        String shop;

        // For DIALOG_TOKUSHU_DL_ID the heading is a fixed string and the shop titles, which may
        // span several lines from the list overload, go in the shops view. For any other kind the
        // titles are put into the heading and the shops view is emptied.
        if (kind == Constants.DIALOG_TOKUSHU_DL_ID) {
            title = getString(R.string.confirm_feature_download);
            shop = shopTitle;
        } else {
            title = getString(R.string.confirm_phrase_download, shopTitle);
            shop = "";
        }

        text = (TextView) parentView.findViewById(R.id.omotenashi_phrasedownload_pre_message);
        text.setText(title);
        text = (TextView) parentView.findViewById(R.id.omotenashi_phrasedownload_shops);
        text.setText(shop);

        //       ボタンを検索、文言のセット
        Button cancelButton =
                (Button) parentView.findViewById(R.id.omotenashi_phrasedownload_pre_cancel);
        Button downloadButton =
                (Button) parentView.findViewById(R.id.omotenashi_phrasedownload_pre_do_download);

        cancelButton.setText(cancelId);
        downloadButton.setText(downloadId);

        //       キャンセルボタン処理追加
        cancelButton.setOnClickListener(new CancelClickListener());
        //       ダウンロードボタン処理追加
        downloadButton.setOnClickListener(new DownloadClickListener());

        return parentView;
    }

    /**
     *   ダウンロード中画面の内部View設定
     */
    private View setDialogViewProgress(View parentView) {

        //       テキストView を検索、基準値のセット
        TextView downloading =
                (TextView) parentView.findViewById(R.id.omotenashi_phrasedownload_progress_message);
        downloading.setText(getText(R.string.downloading).toString());
        //       プログレスバーの進捗率初期化
        mProgressBar =
                (ProgressBar) parentView.findViewById(R.id.omotenashi_progressbar_horizontal);
        // The 0–100 range matches the percent that the downloader reports.
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
        //       キャンセルボタン処理追加
        Button cancelButton =
                (Button) parentView.findViewById(R.id.omotenashi_phrasedownload_progress_cancel);
        // This cancel both stops the downloader and notifies the listener, unlike the confirmation
        // panel's cancel.
        cancelButton.setOnClickListener(new DownloadCancelClickListener());

        return parentView;
    }

    /**
     *   ダウンロード完了画面の内部View設定
     */

    private View setDialogViewPost(View parentView,int kind, String shopTitle, String okId) {

        //   画面表示のための文字列を取り出すためのtextView
        TextView text = null;

        //   メッセージ用文字列の取り出し
        String title;
        String shop;
        // Same kind-based split as the confirmation panel, using the completion strings.
        if (kind == Constants.DIALOG_TOKUSHU_DL_ID) {
            title = getString(R.string.download_done);
            shop = shopTitle;
        } else {
            title = getString(R.string.confirm_phrase_download_done, shopTitle);
            shop = "";
        }

        text = (TextView) parentView.findViewById(R.id.omotenashi_phrasedownload_post_message);
        text.setText(title);
        text = (TextView) parentView.findViewById(R.id.omotenashi_phrasedownload_post_shops);
        text.setText(shop);

        //       ボタンを検索、文言のセット
        Button okButton = (Button) parentView.findViewById(R.id.omotenashi_phrasedownload_post_ok);
        okButton.setText(okId);
        //       OKボタン処理追加
        okButton.setOnClickListener(new OkClickListener());

        return parentView;
    }

    /**
     *   OmotenashiDownloaderからの
     *   ダウンロード進捗のコールバック
     */
    @Override
    public void omotenashiPhraseDownloadProgressUpdate(int percent) {

        // ProgressBar keeps values within its 0–100 range, so an out-of-range percent is clamped.
        mProgressBar.setProgress(percent);
    }

    /**
     * HTTP ResponseCodeで結果を判断する
     *
     * 200 成功 -> 完了画面を表示する
     * それ以外 -> 呼出元にエラーを通知する
     */
    @Override
    public void omotenashiPhraseDownloadPostExecute(int checkResp) {
        // Only HTTP 200 moves to the completion panel. Any other code is handed to the listener
        // while the progress panel stays visible, so mViewMode remains PROGRESS_DIALOG.
        if (checkResp == HttpURLConnection.HTTP_OK) {
            changeViewFragment(POST_DIALOG);

        } else if (mListener != null) {
            mListener.onDownloadErrorOccured(checkResp);
        }

    }

    @Override
    public void omotenashiPhraseDownloadCancelButtonStatusChange(boolean enabled) {

        // Looked up through the progress panel, which setLinearLayout must already have set.
        Button cancelButton = (Button)
                mProgressDialogLayout.findViewById(R.id.omotenashi_phrasedownload_progress_cancel);

        cancelButton.setEnabled(enabled);

    }
    @Override
    public void omotenashiPhraseDownloadInsertError(OmotenashiController.OmotenashiResultType downloadResult) {

        // Passes the storage result from the downloader through to the listener unchanged.
        if (mListener != null) {
            mListener.onDownloadInsertError(downloadResult);
        }
    }

    /**
     * クリックリスナ、キャンセルボタン
     */
    private class CancelClickListener implements View.OnClickListener {

        //        ダイアログをキャンセルする処理

        @Override public void onClick(View view) {
            // Only notifies the listener; the dialog does not dismiss itself here.
            if (mListener != null) {
                mListener.onDownloadCancelButtonClicked();
            }
        }
    }

    /**
     * クリックリスナ、ダウンロードボタン
     */
    private class DownloadClickListener implements View.OnClickListener {

        //        ダウンロードを開始する処理
        @Override
        public void onClick(View view) {

            // 0 means the network check passed; any other value is the error code from
            // NetworkStateException.
            int offline = isOffline();

            if (offline == 0) {
                changeViewFragment(PROGRESS_DIALOG);

                // The downloader gets the application context rather than the activity, together
                // with the expected size and the shopId:phrasebookId string.
                OmotenashiDownloader oDownloader = new OmotenashiDownloader(
                        getActivity().getApplicationContext(),
                        mDownloadSize,
                        mShopPhrasebookId);

                //       定期ダウンロード進捗、ダウンロード処理結果に反応するリスナ
                oDownloader.setListener(OmotenashiPhraseDownloadDialogFragment.this);

                //       ダウンロードキャンセル時にコールバックを受け取るためのリスナ
                mDownloadCancelListener = oDownloader;

                // The progress listener and cancel listener are attached before execute, so the
                // first progress update and any early cancel reach this fragment.
                oDownloader.execute(mDownloadUrl);
            } else {
                if (mListener != null) {
                    // The progress panel is not shown on this path, so mViewMode stays PRE_DIALOG.
                    mListener.onDownloadNetworkCheckErrorOccured(offline);
                }
            }

        }

        //        ネットワーク状態を確認し、問題なければ0、問題があればエラーコードを返す
        private int isOffline() {
            int errorCode;
            try {
                // Called only for its exception; the return value is ignored.
                NetworkStateUtils.getNwState(getActivity(), 4);
                errorCode = 0;
            } catch (NetworkStateException e) {
                errorCode = e.getErrorCode();
            }
            return errorCode;
        }
    }

    /**
     * クリックリスナ、完了ボタン
     */
    private class OkClickListener implements View.OnClickListener {

        //        完了ボタン処理ダイアログのクローズ

        @Override
        public void onClick(View view) {
            // Only notifies the listener; the dialog is not dismissed here.
            if (mListener != null) {
                mListener.onDownloadFinishedButtonClick();
            }
        }
    }

    /**
     * クリックリスナ、ダウンロード中止ボタン
     */

    private class DownloadCancelClickListener implements View.OnClickListener {
        //        ダウンロードを中止する処理

        @Override
        public void onClick(View view) {
            // The downloader is cancelled first and then the listener is told. The cancel listener
            // is null only if no download has started.
            if (mDownloadCancelListener != null) {
                mDownloadCancelListener.onDownloadingCancelButtonClicked();
            }
            if (mListener != null) {
                mListener.onDownloadCancelButtonClicked();
            }
        }
    }

    /**
     * インタフェース　OmotenashiPhraseDownloadDialogListener
     * ダウンロードダイアログの操作結果を通知するリスナ
     */

    public interface OmotenashiPhraseDownloadDialogListener {

        /**
         * ダウンロードキャンセルボタンをクリックした際のコールバック
         */
        void onDownloadCancelButtonClicked();

        /**
         * ダウンロード完了ボタンをクリックした際のコールバック
         */
        void onDownloadFinishedButtonClick();

        /**
         * ダウンロード中にダウンロードエラーが発生した場合のコールバック
         *
         * @param errorCode　エラーコード
         */
        void onDownloadErrorOccured(int errorCode);

        /**
         * ダウンロード中にネットワークエラーが発生した場合のコールバック
         *
         * @param errorCode　エラーコード
         */
        void onDownloadNetworkCheckErrorOccured(int errorCode);

        /**
         * Called with the OmotenashiResultType forwarded from omotenashiPhraseDownloadInsertError.
         */
        void onDownloadInsertError(OmotenashiController.OmotenashiResultType downloadResult);

    }

    /**
     * インタフェース　OmotenashiPhraseDownloadCancelListener
     * ダウンロード中のキャンセルを通知するリスナ
     */

    public interface OmotenashiPhraseDownloadCancelListener {

        /**
         * データダウンロード中のキャンセルボタンをクリックした際のコールバック
         */
        void onDownloadingCancelButtonClicked();
    }

}
