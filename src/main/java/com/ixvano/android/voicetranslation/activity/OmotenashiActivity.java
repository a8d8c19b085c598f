/*
 * Hosts a web portal page in a WebView and connects it to native storage, phrasebook downloads and
 * other apps. Each navigation the page starts passes through shouldOverrideUrlLoading: outside
 * http(s) links open in another app, and bridge calls, phrasebook download links, map links and
 * portal pages are routed by dispatchOverrideUrl. Bridge calls sync favorite shops and coupons
 * between the page's localStorage and a local database through the OmotenashiDataBase and
 * OmotenashiLocalStorage inner classes. Failures become string-resource error codes shown through
 * showErrorDialog. While a page loads, the footer buttons are disabled and mKeyGuard blocks repeat
 * taps until onPageFinished, and when the network check reports offline a bundled offline page
 * replaces the portal.
 */
package com.ixvano.android.voicetranslation.activity;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.bean.OmotenashiCommon;
import com.ixvano.android.voicetranslation.bean.OmotenashiCouponInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiCouponList;
import com.ixvano.android.voicetranslation.bean.OmotenashiCouponShopList;
import com.ixvano.android.voicetranslation.bean.OmotenashiDownloadStatePhraseInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiDownloadedList;
import com.ixvano.android.voicetranslation.bean.OmotenashiDownloadedPhraseList;
import com.ixvano.android.voicetranslation.bean.OmotenashiJsonParser;
import com.ixvano.android.voicetranslation.bean.OmotenashiShopInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiShopList;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.storage.OmotenashiController;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity passes itself to the download dialog and to OmotenashiController as their listener,
 * so dialog button presses and asynchronous insert or delete failures come back through the
 * callbacks below. onCreateOptionsMenu assigns the favorite buttons and the title view, and
 * onResume and onPageFinished use them later.
 */
public class OmotenashiActivity extends FragmentActivity implements
        OmotenashiPhraseDownloadDialogFragment.OmotenashiPhraseDownloadDialogListener, OmotenashiController.FavoritesCouponEventListener, OmotenashiController.FavoritesShopEventListener {

    /**
     * Tag passed as the first argument of the LogUtils calls in this class.
     */
    private static final String ACTIVITY_NAME = "OmotenashiActivity";

    private static final int DEFAULT_TEXT_ZOOM = 100;
    /**
     * Error codes in this class are R.string resource IDs, and -1 is the value every method
     * returns or compares against to mean success.
     */
    private static final int NO_ERROR = -1;

    /**
     * Maps an error code to the action run when the OK button of its dialog is pressed.
     * initErrorDialogEvent fills it in onCreate, before any dialog can be shown. Looking up a code
     * that was never put returns a null listener.
     */
    private final Map<Integer, DialogInterface.OnClickListener> ERR_DIALOG_EVENT = new HashMap<Integer, DialogInterface.OnClickListener>();

    /**
     * Base page address. mWebViewTopUrl is this value plus the language query, and it is rebuilt
     * whenever the language pair changes.
     */
    private String mTopUrl = null;
    /**
     * Compared with finished URLs to clear history and to disable the top button, and used by
     * checkHost as the reference host for storage, favorites and downloads.
     */
    private String mWebViewTopUrl = null;
    /**
     * Filled by createQueryParameter from the language preference. onResume compares it with the
     * current preference to detect a change, and loadOfflineContents puts it in the offline page
     * fragment.
     */
    private String mFromLang = null; // LanguageEnum.indexから取得
    private String mToLang = null; // LanguageEnum.indexから取得

    /** TOP画面読込中か. */
    private boolean mTopViewLoadComp = false;
    /**
     * Static, so the value is shared by every instance. It is true while the missing-permission
     * exit dialog is pending, which stops onSaveInstanceState from reading mWebView when onCreate
     * returned before creating it.
     */
    public static boolean mOmotenashiFinishDialog = false;

    /** ページ読み込み中の連続操作ガード. */
    private boolean mKeyGuard = false;

    /**
     * Null when onCreate stopped at the permission check.
     */
    private WebView mWebView = null;
    /**
     * Reused for every bridge call. dispatchOverrideUrl resets it with init after each call.
     */
    private OmotenashiJavaScriptBridgeParser mHanashiteCall = null;
    OmotenashiLocalStorage mLocalStorage = null;
    private OmotenashiPhraseDownloadData mDownloadData = null;
    private OmotenashiDataBase mDataBase = null;
    private BroadcastReceiver mApplicationExitReceiver = null;
    private BroadcastReceiver mOmotenashiPhraseDeleteReceiver = null;

    private Button mFavCouponBtn = null; // お気に入りクーポンボタン
    private Button mFavShopBtn = null; // お気に入りストアボタン

    private Button mBackBtn = null; // 戻るボタン
    private Button mForwardBtn = null; // 進むボタン
    private Button mTopBtn = null; // topボタン
    private Button mReloadBtn = null; // 再読み込みボタン
    private TextView mOmotenashiTextView = null;

    /**
     * Set by loadUrl before a load starts and by onPageFinished with the URL that actually
     * finished. checkHost tests it against the top URL before favorites, downloads or storage
     * updates are allowed.
     */
    private String mCurrentUrl = null;

    /** エラーダイアログ表示に際して連続で表示させないためのガード用 */
    private boolean mGuardErrorDialog = false;

    /**
     * Splits a bridge URL of the form name?arg=json&callback=fn into its three parts. For example,
     * "hanashitecall:x/place_phrase?arg={}&callback=cb" gives the name
     * "hanashitecall:x/place_phrase", the JSON "{}" and the callback "cb". No URL decoding is done
     * here, and the parts come out as intended only when the argument itself holds no '?' or '&'.
     */
    private class OmotenashiJavaScriptBridgeParser {

        private String mHanashiteApi = null;
        private String mJson = null;
        private String mCallback = null;

        /**
         * ハナシテAPI名取得.
         *
         * @return ハナシテAPI名
         */
        public String getHanashiteApiName() {
            return mHanashiteApi;
        }

        /**
         * JSONデータ取得.
         *
         * @return JSONデータ
         */
        public String getJsonData() {
            return mJson;
        }

        /**
         * コールバック関数取得.
         *
         * @return コールバック関数名
         */
        public String getCallbackName() {
            return mCallback;
        }

        /**
         * 呼び出し情報パース.
         *
         * @param call 呼び出し情報
         * @return 取得結果 true:成功/false:失敗
         */
        public boolean parse(String call) {
            // A null call sets no field and returns false.
            if (call == null) {
                return false;
            }

            // split drops trailing empty strings, so an input made only of '?' characters yields
            // an empty array. This check catches that case.
            String[] frontSpaceHalf = call.split("\\?"); // "url?parameter"の形
            if (frontSpaceHalf.length < 1) {
                return false;
            }

            // The name is stored before the parameter checks below, so a later false return can
            // leave it set. The caller clears it with init either way.
            mHanashiteApi = frontSpaceHalf[0];

            // Splits the same input again, so index 1 is the text between the first and the second
            // '?'. A call with no '?' fails here.
            String[] backSpaceHalf = call.split("\\?"); // "url?parameter"の形
            if (backSpaceHalf.length < 2) {
                return false;
            }

            // Exactly the first two '&'-separated pieces are used, in order. Any further pieces
            // are ignored.
            String[] parameter = backSpaceHalf[1].split("&"); // "arg=json&callback=callback"の形、&で区切る
            if (parameter.length < 2) {
                return false;
            }

            // replaceAll removes every "arg=" and "callback=" in the piece, not only a leading
            // one. Callers therefore receive the raw text that follows the prefix.
            mJson = parameter[0].replaceAll("arg=", "");
            mCallback = parameter[1].replaceAll("callback=", "");

            return true;
        }

        /**
         * パース内容を初期化.
         */
        public void init() {
            mHanashiteApi = null;
            mJson = null;
            mCallback = null;
        }
    }

    /** データベースライター. */
    private class OmotenashiDataBase {

        /**
         * Context used by the write, delete and count methods to get the controller. The read
         * methods use the application context instead.
         */
        private Context mContext;

        /**
         * コストラクタ
         *
         * @param context コンテキスト
         */
        public OmotenashiDataBase(Context context) {
            mContext = context;
        }

        /**
         * お気に入りストア全件取得.
         *
         * @param shopList お気に入りストア一覧
         * @return errCode
         */
        public int readFavoritesShopAllData(OmotenashiShopList shopList) {
            // Opens the database, reads the starred shop codes and fills shopList through
            // setFavoriteShopList, which also closes the cursor. If the database was not created,
            // the result is err_6210. A failed query is mapped to an error code without showing a
            // dialog, because callers such as onActivityResult show it once themselves.
            int errCode = NO_ERROR;

            OmotenashiController controller = OmotenashiController
                    .getInstance(getApplicationContext());
            controller.openDatabase();

            if (!controller.isCreated()) {
                errCode = R.string.err_6210;
            } else {
                OmotenashiController.Result favoriteShopList = controller
                        .getFavoriteShopList();

                if (favoriteShopList.getResultType() == OmotenashiController.OmotenashiResultType.SUCCESS) {
                    setFavoriteShopList(shopList, favoriteShopList.getCursor());
                } else { // エラー種別毎にエラーコードへ変換
                    errCode = readFavoriteShopListErrResult(favoriteShopList.getResultType(), false); // ダイアログは後で表示するためここでは表示しない
                }
            }
            return errCode;
        }

        /**
         * お気に入りクーポン全件取得.
         *
         * @param couponList お気に入りクーポン一覧
         * @return errCode
         */
        public int readFavoriteCouponsAllData(OmotenashiCouponShopList couponList) {
            // Works like readFavoritesShopAllData, with coupon rows and err_6110 when the database
            // was not created. On success couponList holds one starred entry per stored coupon,
            // keyed by shop code and coupon code.
            int errCode = NO_ERROR;

            OmotenashiController controller = OmotenashiController
                    .getInstance(getApplicationContext());
            controller.openDatabase();

            if (!controller.isCreated()) {
                errCode = R.string.err_6110;
            } else {
                OmotenashiController.Result favoriteCouponList = controller
                        .getFavoriteCouponList();

                if (favoriteCouponList.getResultType() == OmotenashiController.OmotenashiResultType.SUCCESS) {
                    setFavoriteCouponList(couponList, favoriteCouponList.getCursor());
                } else { // エラー種別毎にエラーコードへ変換
                    errCode = readFavoriteCouponListErrResult(favoriteCouponList.getResultType(), false);
                }
            }
            return errCode;
        }

        /**
         * 再生辞書ダウンロード済データ取得.
         *
         * @param downLoadedList ダウンロード済み再生辞書一覧
         * @return errCode
         */
        public int readPhraseDownloadDataStateAllData(OmotenashiDownloadedList downLoadedList) {
            // Reads every downloaded phrasebook row into downLoadedList, grouped by shop through
            // setDownloadedList. If the database was not created, the result is err_6005. Query
            // errors go through getDownloadPhraseErrResult without a dialog.
            int errCode = NO_ERROR;

            OmotenashiController controller = OmotenashiController
                    .getInstance(getApplicationContext());
            controller.openDatabase();

            if (!controller.isCreated()) {
                errCode = R.string.err_6005;
            } else {
                OmotenashiController.Result omotenashiPhraseList = controller
                        .getOmotenashiPhraseList();

                if (omotenashiPhraseList.getResultType() == OmotenashiController.OmotenashiResultType.SUCCESS) {
                    setDownloadedList(downLoadedList, omotenashiPhraseList.getCursor());
                } else { // エラー種別毎にエラーコードへ変換
                    errCode = getDownloadPhraseErrResult(omotenashiPhraseList.getResultType(), false);
                }
            }
            return errCode;
        }

        /**
         * Javascript→java お気に入りストアを設定.
         *
         * @param favoriteShops favoriteShops
         * @return errCode
         */
        public int createFavoriteShops(String favoriteShops) {
            // Starts from err_6214, so null or unparseable JSON returns that code. Entries are
            // split into starred and valid ones to write and unstarred ones to delete. For
            // example, with A starred and valid, B unstarred and C starred without a URL, the
            // result is writeList {A}, removeList {B} and errCode err_6214. B is still deleted,
            // but A is not written because the error is already set.
            int errCode = R.string.err_6214;
            OmotenashiShopList inShopList = new OmotenashiShopList();
            OmotenashiShopList writeList = new OmotenashiShopList();
            OmotenashiShopList removeList = new OmotenashiShopList();

            if (favoriteShops != null && inShopList.fromJSON(favoriteShops)) {

                errCode = NO_ERROR;

                Iterator<Map.Entry<String, OmotenashiShopInfo>> itShopInfo = inShopList
                        .getShopInfoEntryIterator();
                while (itShopInfo.hasNext()) {
                    Map.Entry<String, OmotenashiShopInfo> entry = itShopInfo.next();
                    // Shop codes are JSON keys. Long.valueOf throws NumberFormatException for a
                    // non-numeric key, and nothing here catches it.
                    long shopCode = Long.valueOf(entry.getKey());
                    OmotenashiShopInfo shopinfo = entry.getValue();

                    if (shopinfo.isStarred()) { // お気に入り登録されているもの
                        if (checkShopInfo(shopinfo)) {
                            writeList.setShopInfo(shopCode, shopinfo);
                        } else {
                            // 不正なストア情報
                            errCode = R.string.err_6214;
                        }
                    } else { // お気に入り解除されたもの
                        removeList.setShopInfo(shopCode, shopinfo);
                    }
                }

                // Deletions run even when validation failed. A delete error replaces the code only
                // if nothing failed before, so the first error is the one reported.
                if (removeList.getshopListNum() > 0) {
                    int deleteErrCode = deleteFavoriteShops(removeList);
                    if (errCode == NO_ERROR) {
                        errCode = deleteErrCode;
                    }
                }

                // Writing happens only after validation and deletion both succeeded.
                if (errCode == NO_ERROR && writeList.getshopListNum() > 0) {
                    errCode = writeFavoriteShops(writeList);
                }
            }

            return errCode;
        }

        /**
         * Javascript→java お気に入りクーポンを設定.
         *
         * @param favoriteCoupons favoriteCoupons
         * @return errCode
         */
        public int createFavoriteCoupons(String favoriteCoupons) {
            // Works like createFavoriteShops, with coupons nested per shop and err_6114 as the
            // starting and validation error. An invalid starred coupon stops the loop for that
            // shop only, so coupons of the same shop that come after it are neither written nor
            // removed, while later shops are still processed.
            int errCode = R.string.err_6114;
            OmotenashiCouponShopList inCouponList = new OmotenashiCouponShopList();
            OmotenashiCouponShopList writeList = new OmotenashiCouponShopList();
            OmotenashiCouponShopList removeList = new OmotenashiCouponShopList();

            if (favoriteCoupons != null && inCouponList.fromJSON(favoriteCoupons)) {

                errCode = NO_ERROR;

                Iterator<Map.Entry<String, OmotenashiCouponList>> itCoupon = inCouponList
                        .getCouponListEntryIterator();
                while (itCoupon.hasNext()) {
                    Map.Entry<String, OmotenashiCouponList> entry = itCoupon.next();
                    String shopCode = entry.getKey();
                    OmotenashiCouponList couponlist = entry.getValue();

                    Iterator<Map.Entry<String, OmotenashiCouponInfo>> itCouponInfo = couponlist
                            .getCouponInfoEntryIterator();
                    // A shop's title map is shared by all of its coupons. It is stored with each
                    // one and also counts toward checkCouponInfo.
                    Map<String, String> shopTitle = couponlist.getShopTitleHashMap();

                    while (itCouponInfo.hasNext()) {
                        Map.Entry<String, OmotenashiCouponInfo> couponInfoEntry = itCouponInfo
                                .next();
                        String couponCode = couponInfoEntry.getKey();
                        OmotenashiCouponInfo couponinfo = couponInfoEntry.getValue();

                        if (couponinfo.isStarred()) { // お気に入り登録されているもの
                            if (checkCouponInfo(shopTitle, couponinfo)) {
                                writeList.setDbCouponList(shopCode, shopTitle, couponCode,
                                        couponinfo);
                            } else {
                                // 不正なクーポン情報：このストアの残りのクーポンは処理しない
                                errCode = R.string.err_6114;
                                break;
                            }
                        } else { // お気に入り解除されたもの
                            removeList.setDbCouponList(shopCode, shopTitle, couponCode, couponinfo);
                        }
                    }
                }

                if (removeList.getCouponListNum() > 0) {
                    int deleteErrCode = deleteFavoriteCoupons(removeList);
                    if (errCode == NO_ERROR) {
                        errCode = deleteErrCode;
                    }
                }

                if (errCode == NO_ERROR && writeList.getCouponListNum() > 0) {
                    errCode = writeFavoriteCoupons(writeList);
                }
            }

            return errCode;
        }

        /**
         * ストア情報のデータチェック.
         *
         * @param info ストア情報
         * @return データチェック結果 true:OK/false:NG
         */
        private boolean checkShopInfo(OmotenashiShopInfo info) {
            // A shop is accepted when its URL is non-empty and at least one of title, summary or
            // image is present. For example, a URL with no title entries, no summary entries and a
            // zero-length image returns false.
            boolean ret = true;

            // shop_url(必須項目)
            String shopurl = info.getShopUrl();
            if (shopurl == null || shopurl.equals("")) {
                ret = false;
            } else {
                // 以下のshopname,shopinfo,shopimageはいずれかが有効で存在すれば正常（1つのみでよい）
                Iterator<Map.Entry<String, String>> shopname = info.getShopTitleEntryIterator();
                Iterator<Map.Entry<String, String>> shopinfo = info.getShopSummaryEntryIterator();
                byte[] shopimage = info.getShopImage();

                if ((shopname == null || !shopname.hasNext())
                        && (shopinfo == null || !shopinfo.hasNext())
                        && (shopimage == null || shopimage.length == 0)) {
                    ret = false;
                }
            }
            return ret;
        }

        /**
         * クーポン情報のデータチェック.
         *
         * @param shopTitle  ストア情報
         * @param couponinfo クーポン情報
         * @return データチェック結果 true:OK/false:NG
         */
        private boolean checkCouponInfo(Map<String, String> shopTitle,
                                        OmotenashiCouponInfo couponinfo) {
            // A coupon is accepted when its URL is non-empty and it has a coupon title, a
            // non-empty shop title map or a non-empty image. For example, a URL plus a single shop
            // title entry is enough.
            boolean ret = true;

            // coupon_url(必須項目)
            String couponurl = couponinfo.getCouponUrl();
            if (couponurl == null || couponurl.equals("")) {
                ret = false;
            } else {
                // 以下のcoupontitle,shopname,couponimageはいずれかが有効で存在すれば正常（1つのみでよい）
                Iterator<Map.Entry<String, String>> coupontitle = couponinfo
                        .getCouponTitleEntryIterator();
                byte[] couponimage = couponinfo.getCouponImage();
                if ((coupontitle == null || !coupontitle.hasNext())
                        && (shopTitle == null || shopTitle.size() == 0)
                        && (couponimage == null || couponimage.length == 0)) {
                    ret = false;
                }
            }
            return ret;
        }

        /**
         * ストア情報書き込み.
         *
         * @param list 追加したいリスト
         * @return errCode
         */
        private int writeFavoriteShops(OmotenashiShopList list) {
            // Only the stored count is checked against the limit, not the size of list. With 999
            // shops saved, a list of five still goes to the insert, while with 1000 saved nothing
            // is inserted: the list goes through createRemoveData, is written to the page's
            // localStorage and err_6212 is returned. Starts from err_6201, which is also what a
            // null list returns.
            int errCode = R.string.err_6201;
            if (list != null) {
                OmotenashiController shopController = OmotenashiController
                        .getInstance(mContext);
                shopController.openDatabase();
                OmotenashiController.Result shopCount = shopController
                        .getFavoriteShopInfoCount();
                if (shopCount.getResultType() == OmotenashiController.OmotenashiResultType.SUCCESS) {
                    // 保存済み件数が上限に達している場合はローカルストレージを更新してエラーとする
                    long count = getCount(shopCount.getCursor()); // お気に入りストア件数を取得
                    // getCount returns 0 on an empty cursor. In the -1 branch errCode keeps
                    // err_6201 and only a log line is written.
                    if (count != -1L) {
                        if (count >= 1000L) { // お気に入りストアの保存上限は1000件
                            list.createRemoveData(list);
                            mLocalStorage.writeFavoritesShop(list);
                            errCode = R.string.err_6212; // 保存上限エラー
                        } else {
                            if (!shopController.isCreated()) {
                                LogUtils.d(ACTIVITY_NAME, "OmotenashiDataBase#writeFavoriteShops",
                                        "shopController作成失敗");
                                errCode = R.string.err_6210;
                            } else {
                                // DBの更新は非同期のため、ここでは成功コードを返す
                                errCode = NO_ERROR;

                                // お気に入りストア登録
                                shopController.insertFavoriteShopsDataAsync(list,
                                        OmotenashiActivity.this);
                            }
                        }
                    } else {
                        LogUtils.d(ACTIVITY_NAME, "OmotenashiDataBase#writeFavoriteShops", "getFavoriteShopCouponCount failed");
                    }
                } else { // エラー種別毎にエラーコードへ変換
                    errCode = writeFavoriteShopListErrResult(shopCount.getResultType(), false); // ダイアログは後で表示するためここでは表示しない
                }
            }
            return errCode;
        }

        /**
         * ストア情報削除.
         *
         * @param list 削除したいリスト
         * @return errCode
         */
        private int deleteFavoriteShops(OmotenashiShopList list) {
            // Deletes by internal row IDs. It collects the shop codes from list, looks up
            // master_id in the favorite table and then in the shop-info table, and passes both ID
            // lists to one asynchronous delete. A failure in either lookup is mapped without a
            // dialog and stops before anything is deleted. An empty list leaves the result at
            // NO_ERROR without querying.
            int errCode = R.string.err_6201;
            if (list != null) {

                OmotenashiController shopController = OmotenashiController
                        .getInstance(mContext);
                shopController.openDatabase();

                if (!shopController.isCreated()) {
                    LogUtils.d("shopController作成失敗");
                    errCode = R.string.err_6210;
                } else {
                    errCode = NO_ERROR;

                    //お気に入りストア削除
                    ArrayList<String> shopIdList = new ArrayList<String>();

                    Iterator<Map.Entry<String, OmotenashiShopInfo>> it = list
                            .getShopInfoEntryIterator();
                    while (it.hasNext()) {
                        Map.Entry<String, OmotenashiShopInfo> entry = it.next();
                        String shopId = entry.getKey();

                        shopIdList.add(shopId);
                    }

                    if (shopIdList.size() > 0) {

                        // お気に入りを検索し、削除用のIDを取得
                        OmotenashiController.Result favoriteShopResult = shopController
                                .getFavoriteShopMasterId(shopIdList);

                        if (favoriteShopResult.getResultType() == OmotenashiController.OmotenashiResultType.SUCCESS) {

                            Cursor favoriteShopCursor = favoriteShopResult.getCursor();

                            // カーソルを先頭行に寄せる
                            favoriteShopCursor.moveToFirst();
                            List<Long> favoriteShopIdList = new ArrayList<Long>();

                            while (!favoriteShopCursor.isAfterLast()) {
                                long id = favoriteShopCursor.getLong(favoriteShopCursor
                                        .getColumnIndexOrThrow("master_id"));

                                favoriteShopIdList.add(id);

                                favoriteShopCursor.moveToNext();
                            }
                            favoriteShopCursor.close();

                            //ストアデータを検索し、削除用のIDを取得
                            OmotenashiController.Result shopInfoResult = shopController
                                    .getShopInfoMasterId(shopIdList);
                            if (shopInfoResult.getResultType() == OmotenashiController.OmotenashiResultType.SUCCESS) {

                                Cursor shopInfoIdCursor = shopInfoResult.getCursor();

                                // カーソルを先頭行に寄せる
                                shopInfoIdCursor.moveToFirst();
                                List<Long> shopInfoList = new ArrayList<Long>();

                                while (!shopInfoIdCursor.isAfterLast()) {
                                    long id = shopInfoIdCursor.getLong(shopInfoIdCursor
                                            .getColumnIndexOrThrow("master_id"));

                                    shopInfoList.add(id);

                                    shopInfoIdCursor.moveToNext();
                                }
                                shopInfoIdCursor.close();

                                //お気に入りストアとストアデータの削除
                                shopController.deleteFavoriteShopsListAsync(favoriteShopIdList,
                                        shopInfoList, OmotenashiActivity.this);

                            } else { // エラー種別毎にエラーコードへ変換
                                errCode = deleteFavoriteShopListErrResult(shopInfoResult.getResultType(), false); // ダイアログは後で表示するためここでは表示しない
                            }
                        } else { // エラー種別毎にエラーコードへ変換
                            errCode = deleteFavoriteShopListErrResult(favoriteShopResult.getResultType(), false); // ダイアログは後で表示するためここでは表示しない
                        }

                    }

                }
            }

            return errCode;
        }

        /**
         * クーポン情報書き込み.
         *
         * @param list 追加したいリスト
         * @return errCode
         */
        private int writeFavoriteCoupons(OmotenashiCouponShopList list) {
            // Works like writeFavoriteShops: the limit is 1000 saved coupons, reaching it writes
            // the processed list back to localStorage and returns err_6112, and otherwise the
            // asynchronous insert is started and NO_ERROR is returned at once.
            int errCode = R.string.err_6101;
            if (list != null) {
                OmotenashiController couponsController = OmotenashiController
                        .getInstance(mContext);
                couponsController.openDatabase();

                OmotenashiController.Result couponCount = couponsController.getFavoriteCouponInfoCount();
                if (couponCount.getResultType() == OmotenashiController.OmotenashiResultType.SUCCESS) {

                    // 保存済み件数が上限に達している場合はローカルストレージを更新してエラーとする
                    long count = getCount(couponCount.getCursor()); // お気に入りクーポン件数を取得
                    if (count != -1L) {
                        if (count >= 1000L) { // お気に入りクーポンの保存上限は1000件
                            list.createRemoveData(list);
                            mLocalStorage.writeFavoriteCoupons(list);
                            errCode = R.string.err_6112;
                        } else {
                            if (!couponsController.isCreated()) {
                                LogUtils.d(ACTIVITY_NAME, "OmotenashiDataBase#writeFavoriteCoupons", "couponsController作成失敗");
                                errCode = R.string.err_6110;
                            } else {
                                // DBの更新は非同期のため、ここでは成功コードを返す
                                errCode = NO_ERROR;

                                // お気に入りクーポン登録
                                couponsController.insertFavoriteCouponsDataAsync(list,
                                        OmotenashiActivity.this);
                            }
                        }
                    } else {
                        LogUtils.d(ACTIVITY_NAME, "OmotenashiDataBase#writeFavoriteCoupons", "getFavoriteShopCouponCount failed");
                    }
                } else { // エラー種別毎にエラーコードへ変換
                    errCode = writeFavoriteCouponListErrResult(couponCount.getResultType(), false); // ダイアログは後で表示するためここでは表示しない
                }
            }
            return errCode;
        }

        /**
         * クーポン情報削除.
         *
         * @param list 削除したいリスト
         * @return errCode
         */
        private int deleteFavoriteCoupons(OmotenashiCouponShopList list) {
            // The two code lists are built in parallel, so index i holds one shop and coupon pair.
            // For example, shop "10" with coupons "a" and "b" gives ["10","10"] and ["a","b"].
            // Both lists go to the master_id lookups, and the IDs found go to one asynchronous
            // delete.
            int errCode = R.string.err_6101;
            if (list != null) {
                OmotenashiController couponsController = OmotenashiController
                        .getInstance(mContext);
                couponsController.openDatabase();

                if (!couponsController.isCreated()) {
                    LogUtils.d("couponsController作成失敗");
                    errCode = R.string.err_6110;
                } else {
                    errCode = NO_ERROR;

                    //お気に入りクーポン削除
                    ArrayList<String> shopCodeList = new ArrayList<String>();
                    ArrayList<String> couponCodeList = new ArrayList<String>();

                    Iterator<Map.Entry<String, OmotenashiCouponList>> itCoupon = list
                            .getCouponListEntryIterator();
                    while (itCoupon.hasNext()) {
                        Map.Entry<String, OmotenashiCouponList> entry = itCoupon.next();
                        String shopCode = entry.getKey();
                        OmotenashiCouponList couponlist = entry.getValue();

                        Iterator<Map.Entry<String, OmotenashiCouponInfo>> itCouponInfo = couponlist
                                .getCouponInfoEntryIterator();

                        while (itCouponInfo.hasNext()) {
                            Map.Entry<String, OmotenashiCouponInfo> couponInfoEntry = itCouponInfo
                                    .next();
                            String couponCode = couponInfoEntry.getKey();

                            shopCodeList.add(shopCode);
                            couponCodeList.add(couponCode);
                        }
                    }

                    if (shopCodeList.size() > 0) {

                        // お気に入りクーポンを検索し、削除用のIDを取得
                        OmotenashiController.Result favoriteCouponResult = couponsController
                                .getFavoriteCouponMasterId(shopCodeList, couponCodeList);
                        if (favoriteCouponResult.getResultType() == OmotenashiController.OmotenashiResultType.SUCCESS) {

                            Cursor favoriteCouponCursor = favoriteCouponResult.getCursor();

                            // カーソルを先頭行に寄せる
                            favoriteCouponCursor.moveToFirst();

                            List<Long> favoriteCouponIdList = new ArrayList<Long>();
                            while (!favoriteCouponCursor.isAfterLast()) {
                                long id = favoriteCouponCursor.getLong(favoriteCouponCursor
                                        .getColumnIndexOrThrow("master_id"));

                                favoriteCouponIdList.add(id);

                                favoriteCouponCursor.moveToNext();
                            }
                            favoriteCouponCursor.close();

                            //クーポンデータを検索し、削除用のIDを取得
                            OmotenashiController.Result couponInfoResult = couponsController
                                    .getCouponInfoMasterId(shopCodeList, couponCodeList);
                            if (couponInfoResult.getResultType() == OmotenashiController.OmotenashiResultType.SUCCESS) {

                                Cursor couponInfoIdCursor = couponInfoResult.getCursor();

                                // カーソルを先頭行に寄せる
                                couponInfoIdCursor.moveToFirst();

                                List<Long> couponInfoList = new ArrayList<Long>();
                                while (!couponInfoIdCursor.isAfterLast()) {
                                    long id = couponInfoIdCursor.getLong(couponInfoIdCursor
                                            .getColumnIndexOrThrow("master_id"));

                                    couponInfoList.add(id);

                                    couponInfoIdCursor.moveToNext();
                                }
                                couponInfoIdCursor.close();

                                //お気に入りクーポンとクーポンデータの削除
                                couponsController.deleteFavoriteCouponsListAsync(
                                        favoriteCouponIdList, couponInfoList, OmotenashiActivity.this);

                            } else { // エラー種別毎にエラーコードへ変換
                                errCode = deleteFavoriteCouponListErrResult(couponInfoResult.getResultType(), false); // ダイアログは後で表示するためここでは表示しない
                            }
                        } else { // エラー種別毎にエラーコードへ変換
                            errCode = deleteFavoriteCouponListErrResult(favoriteCouponResult.getResultType(), false); // ダイアログは後で表示するためここでは表示しない
                        }
                    }
                }
            }

            return errCode;
        }

        /**
         * ダウンロード済み言葉帳IDsの件数取得
         *
         * @param phrasebookIds フレーズブックIDsの配列
         * @return DbDownloadPhraseGetResult
         */
        public DbDownloadPhraseGetResult getDownloadPhrasebookCount(ArrayList<String> phrasebookIds) {
            // Counts how many of the given phrasebook IDs are already stored. The start-download
            // methods use this to refuse a batch in which any of them was downloaded before.
            DbDownloadPhraseGetResult result = new DbDownloadPhraseGetResult();

            OmotenashiController controller = OmotenashiController.getInstance(mContext);
            controller.openDatabase();

            OmotenashiController.Result controllerResult = controller.getOmotenashiPhrasebookCount(phrasebookIds);
            if (controllerResult.getResultType() == OmotenashiController.OmotenashiResultType.SUCCESS) {
                result.setCount(getCount(controllerResult.getCursor()));
            } else {
                result.setErrorCode(getDownloadPhraseErrResult(controllerResult.getResultType(), false)); // ダイアログは後で表示するためここでは表示しない
            }
            return result;
        }

        /**
         * ダウンロード済み辞書数取得.
         *
         * @return DbDownloadPhraseGetResult
         */
        public DbDownloadPhraseGetResult getDownloadPhraseCount() {
            // Counts every downloaded phrasebook, for the 50000 limit checked before a download
            // starts.
            DbDownloadPhraseGetResult result = new DbDownloadPhraseGetResult();

            OmotenashiController controller = OmotenashiController.getInstance(mContext);
            controller.openDatabase();

            OmotenashiController.Result controllerResult = controller.getOmotenashiPhraseCount();
            if (controllerResult.getResultType() == OmotenashiController.OmotenashiResultType.SUCCESS) {
                result.setCount(getCount(controllerResult.getCursor()));
            } else {
                result.setErrorCode(getDownloadPhraseErrResult(controllerResult.getResultType(), false)); // ダイアログは後で表示するためここでは表示しない
            }

            return result;
        }

        /**
         * Cursorからお気に入りストアの情報を設定.
         *
         * @param shopList   お気に入りストアリスト
         * @param mainCursor Cursor
         */
        private void setFavoriteShopList(OmotenashiShopList shopList, Cursor mainCursor) {
            // Starts at the cursor's initial position before the first row, so the first
            // moveToNext reads row one. Only the starred flag is set on each entry, which is all
            // the page needs, and the cursor is closed afterwards.
            while (mainCursor.moveToNext()) {
                long code = mainCursor.getInt(mainCursor.getColumnIndexOrThrow("shop_id"));
                OmotenashiShopInfo shopinfo = new OmotenashiShopInfo();
                shopinfo.setStarred(true);

                shopList.setShopInfo(code, shopinfo);
            }
            mainCursor.close();
        }

        /**
         * Cursorからお気に入りクーポンの情報を設定.
         *
         * @param couponList お気に入りクーポンリスト
         * @param mainCursor Cursor
         */
        private void setFavoriteCouponList(OmotenashiCouponShopList couponList, Cursor mainCursor) {
            // Builds one starred entry per coupon_id under its shop_id. Both columns are read as
            // strings, matching the string keys used in createFavoriteCoupons.
            while (mainCursor.moveToNext()) {
                String resultCode = mainCursor.getString(mainCursor
                        .getColumnIndexOrThrow("coupon_id"));
                String shopCode = mainCursor.getString(mainCursor
                        .getColumnIndexOrThrow("shop_id"));

                OmotenashiCouponInfo couponinfo = new OmotenashiCouponInfo();
                couponinfo.setStarred(true);

                couponList.setCouponInfo(shopCode, resultCode, couponinfo);
            }
            mainCursor.close();
        }

        /**
         * Cursorからダウンロード済みの情報を設定.
         *
         * @param downLoadedList ダウンロード済み一覧
         * @param mainCursor     Cursor
         */
        private void setDownloadedList(OmotenashiDownloadedList downLoadedList, Cursor mainCursor) {
            // Groups rows into one phrase list per shop, flushing the current group whenever
            // shop_id changes, so rows of the same shop must be adjacent. For example, rows
            // (S1,P1), (S1,P2), (S2,P3) give S1:{P1,P2} when S2 is reached, and S2:{P3} after the
            // loop. With no rows, the final call stores an empty list under a null key.
            String key = null;
            OmotenashiDownloadedPhraseList downloadList = new OmotenashiDownloadedPhraseList();

            while (mainCursor.moveToNext()) {
                String shopCode = mainCursor.getString(mainCursor.getColumnIndexOrThrow("shop_id"));
                String phrasebookCode = mainCursor.getString(mainCursor.getColumnIndexOrThrow("phrasebook_id"));
                int downLoadedAt = mainCursor.getInt(mainCursor.getColumnIndexOrThrow("download_time"));

                OmotenashiDownloadStatePhraseInfo info = new OmotenashiDownloadStatePhraseInfo();
                info.setDownloaded(true);
                info.setDownloadedAt(downLoadedAt);

                if (key != null && !key.equals(shopCode)) {
                    downLoadedList.setDownloadedInfo(key, downloadList);
                    downloadList = new OmotenashiDownloadedPhraseList();
                }

                downloadList.setPhraseInfo(phrasebookCode, info);
                key = shopCode;
            }
            mainCursor.close();
            downLoadedList.setDownloadedInfo(key, downloadList);
        }

        /**
         * Returns the "count" column of the last row, or 0 when the cursor has no rows, and closes
         * the cursor.
         */
        private long getCount(Cursor mainCursor) {
            long result = 0L;

            mainCursor.moveToFirst();
            while (!mainCursor.isAfterLast()) {
                result = mainCursor.getLong(mainCursor.getColumnIndexOrThrow("count"));

                mainCursor.moveToNext();
            }
            mainCursor.close();

            return result;
        }

    }

    /** ローカルストレージ. */
    private class OmotenashiLocalStorage {

        /**
         * WebView whose localStorage is written. Its current URL decides whether writes happen at
         * all.
         */
        private WebView mLocalStorageHolder = null;

        /**
         * コストラクタ
         *
         * @param holder ローカルストレージを保持するWebView
         */
        public OmotenashiLocalStorage(WebView holder) {
            mLocalStorageHolder = holder;
        }

        /**
         * データのセット.
         *
         * @param key  key
         * @param json json
         */
        private void setItem(String key, String json) {
            // Writes only while the holder shows a page on the top URL's host. JSONObject.quote
            // turns the value into a JavaScript string literal, so the JSON text is stored as a
            // string. For example, {"a":1} becomes setItem('k',"{\"a\":1}").
            if (checkHost(mLocalStorageHolder.getUrl(), mWebViewTopUrl)) { // トップURLと同じホスト以外ではストレージに保存しない
                try {
                    // 値はJavaScriptの文字列リテラルとしてエスケープして渡す
                    mLocalStorageHolder.loadUrl("javascript:window.localStorage.setItem('" + key + "'," + JSONObject.quote(json) + ");");
                } catch (Exception e) {
                    LogUtils.d("OmotenashiActivity", "OmotenashiLocalStorage#setItem", "Exception");
                    return;
                }
            }
        }

        /**
         * お気に入りストア情報の設定.
         *
         * @param json お気に入りストアのJSON文字列
         */
        public void setFavoriteShops(String json) {
            setItem("hanashite.favorite.stores", json);
        }

        /**
         * お気に入りクーポン情報の設定.
         *
         * @param json お気に入りクーポンのJSON文字列
         */
        public void setFavoriteCoupons(String json) {
            setItem("hanashite.favorite.coupons", json);
        }

        /**
         * 再生辞書ダウンロード情報の設定.
         *
         * @param json 再生辞書ダウンロード済み情報のJSON文字列
         */
        public void setDownLoadPhrasebooksState(String json) {
            setItem("hanashite.phrasebooks", json);
        }

        /**
         * お気に入りストアのローカルストレージ更新.
         *
         * @param list 書き込み対象となるリスト
         */
        public void writeFavoritesShop(OmotenashiShopList list) {
            // A null or empty list stores the text null, so the page sees the favorites cleared
            // instead of keeping an old value.
            if (list == null || !list.getShopInfoEntryIterator().hasNext()) {
                setFavoriteShops("null");
            } else {
                setFavoriteShops(list.toJSON());
            }
        }

        /**
         * お気に入りクーポンのローカルストレージ更新.
         *
         * @param list 書き込み対象となるリスト
         */
        public void writeFavoriteCoupons(OmotenashiCouponShopList list) {
            if (list == null || !list.getCouponListEntryIterator().hasNext()) {
                setFavoriteCoupons("null");
            } else {
                setFavoriteCoupons(list.toJSON());
            }
        }

        /**
         * 再生辞書ダウンロード済み情報のローカルストレージ更新.
         * 空の場合は更新しない.
         *
         * @param list 書き込み対象となるリスト
         */
        public void writePhraseDownloadDataState(OmotenashiDownloadedList list) {
            if (list != null && list.getPhraseInfoEntryIterator().hasNext()) {
                setDownLoadPhrasebooksState(list.toJSON());
            }
        }
    }

    /** FragmentActivityイベントのオーバーライド. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 画面の回転設定
        SCNCommonUtil.changeScreenRotationType(this);

        // アクセス権が渡されているかチェック
        if (PermissionUtils.omotenashiCheckPermission(getApplicationContext()).size() != 0) {
            //状態復帰をもたないようにする
            if (savedInstanceState != null) {
                // Clearing the bundle stops saved fragments and state from being restored into an
                // activity that is about to close.
                savedInstanceState.clear();
            }

            // super.onCreate must run before a fragment can be shown. The return below skips all
            // view and WebView setup, so mWebView and the buttons stay null on this path.
            super.onCreate(savedInstanceState);   // アクティビティ本体の作成

            // Set before the dialog so onSaveInstanceState skips mWebView, which is still null on
            // this path.
            mOmotenashiFinishDialog = true;
            // パーミッションのエラーメッセージを表示させ、OKでアプリを終了する
            new CommonDialogFragment().show(getSupportFragmentManager(),
                    R.string.reject_permission_app_exit, new ClickedErrorDialogOkButtonApplicationFinish(), null,
                    R.string.conversations_category_close, 0);

            return;
        }

        super.onCreate(savedInstanceState);   // アクティビティ本体の作成

        // Must run before anything can call showErrorDialog, because the dialog looks up its OK
        // action in this map.
        initErrorDialogEvent();// ERR_DIALOG_EVENTのMap初期化

        setContentView(R.layout.main_omotenashi);
        mWebView = (WebView) findViewById(R.id.omotenashi_webview); //おもてなしWebViewの取得

        // WebViewフッターボタンのイベント登録
        // 戻る
        mBackBtn = (Button) findViewById(R.id.webview_back);
        mBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The guard stays set until onPageFinished or onStop clears it, so repeated taps
                // during a load are ignored.
                if (!mKeyGuard) {
                    mKeyGuard = true;
                    setFooterButtonEnabled(false);
                    mWebView.goBack();
                }
            }
        });

        // 進む
        mForwardBtn = (Button) findViewById(R.id.webview_forward);
        mForwardBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!mKeyGuard) {
                    mKeyGuard = true;
                    setFooterButtonEnabled(false);
                    mWebView.goForward();
                }
            }
        });

        // 再読み込み
        mReloadBtn = (Button) findViewById(R.id.webview_reload);
        mReloadBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!mKeyGuard) {
                    mKeyGuard = true;
                    // When offline, reload shows the bundled offline page. Otherwise the current
                    // URL goes through loadUrl, which records it and disables the footer until the
                    // page finishes.
                    if (isOffline()) {
                        loadOfflineContents();
                    } else {
                        String url = mWebView.getUrl();
                        loadUrl(url);
                    }
                }
            }
        });

        // トップへ戻る
        mTopBtn = (Button) findViewById(R.id.webview_top);
        mTopBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!mKeyGuard) {
                    mKeyGuard = true;
                    if (isOffline()) {
                        loadOfflineContents();
                    } else {
                        // Tells onPageFinished to clear the history once the top page finishes, so
                        // Back cannot return to pages visited before it.
                        mTopViewLoadComp = true;
                        loadUrl(mWebViewTopUrl);
                    }
                }
            }
        });

        // ホーム画面に戻る
        Button goHome = (Button) findViewById(R.id.webview_up);
        goHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Not guarded by mKeyGuard, so it works during a page load.
                startInterpreterPhoneMainActivity();
            }
        });

        WebSettings webSettings = mWebView.getSettings();

        // LocalStorage使用のため以下の設定追加
        webSettings.setAllowFileAccess(false); // ファイルアクセス禁止
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        String path = getApplicationContext().getDir("localstorage", Context.MODE_PRIVATE).getPath();
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabasePath(path);

        //Cookie設定
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are accepted, and expired ones are removed once when the screen is created.
        cookieManager.setAcceptCookie(true);
        cookieManager.removeExpiredCookie();

        // トップURL
        mTopUrl = "https://global.smt.docomo.ne.jp/jspeak/tcm.php";

        // createQueryParameter also sets mFromLang and mToLang, which onResume compares right
        // after onCreate. It therefore has to run here.
        mWebViewTopUrl = mTopUrl + "?" + createQueryParameter();

        // ユーザーエージェント追加対応
        String str = createUserAgent();
        String date = mWebView.getSettings().getUserAgentString();
        // The app name and version from createUserAgent are appended directly to the WebView's
        // default user agent string.
        mWebView.getSettings().setUserAgentString(date + str);

        //アプリ終了Intentを受信するレシーバーを登録する
        mApplicationExitReceiver = new ApplicationExitReceiver();
        // Registered for the application-exit action. ClickedErrorDialogOkButtonApplicationFinish
        // sends it locally, and onDestroy unregisters the receiver.
        IntentFilter filterExit = new IntentFilter("jp.co.ixvano.action.APPLICATION_EXIT");
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        lbm.registerReceiver(mApplicationExitReceiver, filterExit);

        //再生辞書削除のIntentを受信するレシーバーを登録する
        mOmotenashiPhraseDeleteReceiver = new OmotenashiPhraseDeleteReceiver();
        // Registered for the phrase-delete action so the page's phrasebook state is refreshed from
        // the database.
        IntentFilter filterRefreshList = new IntentFilter("jp.co.ixvano.action.OMOTENASHI_PHRASE_DELETE");
        lbm = LocalBroadcastManager.getInstance(this);
        lbm.registerReceiver(mOmotenashiPhraseDeleteReceiver, filterRefreshList);

        // Webviewのデフォルトを修正
        if (mWebView.getSettings().getTextZoom() != DEFAULT_TEXT_ZOOM) {
            mWebView.getSettings().setTextZoom(DEFAULT_TEXT_ZOOM); // 文字は100%で維持
        }

        // おもてなしJavaScript Bridge
        mHanashiteCall = new OmotenashiJavaScriptBridgeParser();
        // ローカルストレージ
        mLocalStorage = new OmotenashiLocalStorage(mWebView);
        // 再生辞書ダウンローダ
        mDownloadData = new OmotenashiPhraseDownloadData(OmotenashiActivity.this);
        // ローカルDB
        mDataBase = new OmotenashiDataBase(OmotenashiActivity.this);

        // WebClient設定
        mWebView.setWebViewClient(new WebViewClient() {

            // Returning true means the app handled the URL and the WebView does not load it.
            // Outside http(s) links are opened in another app after a network check. Everything
            // else, including portal pages, map links, bridge calls and other schemes, goes to
            // dispatchOverrideUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /** 継続判定. */
                boolean override = true;

                // 自サイト・地図以外のhttp(s)リンクは外部アプリで開く
                if (url != null &&
                        !url.startsWith("https://global.smt.docomo.ne.jp/") &&
                        url.indexOf("maps.google.com") < 0 &&
                        (url.startsWith("http://") || url.startsWith("https://"))) {

                    try {
                        // getNwState reports a problem by throwing. Only err_0118 and err_0119
                        // block the link; other codes are ignored and the link is still opened.
                        NetworkStateUtils.getNwState(OmotenashiActivity.this, 3);
                    } catch (NetworkStateException e) {
                        int errCode = e.getErrorCode();
                        if (errCode == R.string.err_0118 || errCode == R.string.err_0119) {
                            // This dialog is shown directly, not through showErrorDialog, so
                            // mGuardErrorDialog neither blocks it nor is set by it.
                            new CommonDialogFragment().show(getSupportFragmentManager(), errCode, null, null, R.string.dialog_button_ok, 0);
                            return true;
                        }
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));

                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        // Reached when no app can handle the link, in which case startActivity
                        // throws.
                        new CommonDialogFragment().show(getSupportFragmentManager(), R.string.err_9922, null, null, R.string.dialog_button_ok, 0);
                    }
                } else {
                    override = dispatchOverrideUrl(url);

                    // The guard is set only when the WebView itself will load the URL.
                    // onPageFinished releases it.
                    if (override == false) { // WebViewで読み込む場合は読み込み完了までガードON
                        mKeyGuard = true;
                        setFooterButtonEnabled(false);
                    }
                }
                return override;
            }

            /**
             * ページ読み込み完了
             */
            @Override
            public void onPageFinished(WebView v, String url) {
                // Holds the URL that actually finished, which can differ from the one passed to
                // loadUrl after a redirect.
                mCurrentUrl = url;

                if (mTopViewLoadComp == true) {

                    // History is cleared only when a top load was requested and the finished URL
                    // equals mWebViewTopUrl exactly. The flag is reset either way.
                    if (url.equals(mWebViewTopUrl)) {
                        mWebView.clearHistory(); // トップ画面までの履歴クリア
                    }
                    mTopViewLoadComp = false;
                }
                mKeyGuard = false;

                // 戻る・進むボタンの表示更新
                mBackBtn.setEnabled(mWebView.canGoBack());
                mForwardBtn.setEnabled(mWebView.canGoForward());

                //　TOPの場合はTOPへのボタンをクリック不可とする
                if (mWebView.getUrl().equals(mWebViewTopUrl)) {
                    mTopBtn.setEnabled(false);
                } else {
                    mTopBtn.setEnabled(true);
                }
                mReloadBtn.setEnabled(true);

                // アクションバーのタイトルのLocaleを選択言語に合わせる
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // mOmotenashiTextView is assigned in onCreateOptionsMenu. The preference packs
                    // two language indexes, and the low byte is the selected language; for
                    // example, 0x0302 gives 2.
                    Locale locale = LanguageEnum.preferencesIndexToLocale(SharedPreferencesUtils
                            .getFacingSelectLanguage(OmotenashiActivity.this) & 0xFF);
                    if (locale != null) {
                        mOmotenashiTextView.setTextLocale(locale);
                    }
                }
                // アクションバーの言語選択でタイトルも切り替える
                //　言語選択の言語から表示するタイトルを取得する
                int inputIndex = LanguageEnum.getSelectLanguageIndex(SharedPreferencesUtils.getFacingSelectLanguage(OmotenashiActivity.this) & 0xFF);
                // Picks the title string for the selected language. The index comes from
                // LanguageEnum.getSelectLanguageIndex and must lie within the resource array.
                String[] titleLanguages = mOmotenashiTextView.getResources().getStringArray(R.array.app_title_global);
                mOmotenashiTextView.setText(titleLanguages[inputIndex]);
            }

            // Load errors raise no dialog here.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 何もしない
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // 認証要求はキャンセルする
                handler.cancel();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            /**
             *  位置情報許可要求
             */
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                LogUtils.d(ACTIVITY_NAME, "webView.WebChromeClient.onGeolocationPermissionsShowPrompt", "START");
                // Grants location access to whichever origin asks. The last argument false means
                // the grant is not kept for later requests.
                callback.invoke(origin, true, false);
                LogUtils.d(ACTIVITY_NAME, "webView.WebChromeClient.onGeolocationPermissionsShowPrompt", "END");
            }
        });

        // offline状態か判断
        if (isOffline()) {
            // offlineコンテンツを使用
            loadOfflineContents();
        } else {
            // トップURLを表示
            loadUrl(mWebViewTopUrl);
        }
    }

    /** 処理1 レジューム. */
    @Override
    protected void onResume() {
        // Reloads only when the language pair in the preferences differs from the pair behind the
        // loaded page.
        super.onResume();

        // アクセス権が渡されているかチェック
        if (PermissionUtils.omotenashiCheckPermission(getApplicationContext()).size() == 0) {
            String[] language = getSelectLanguage();

            // mFromLang and mToLang are set in onCreate, before the first onResume.
            // createQueryParameter sets them again below as it rebuilds the query.
            if (!mFromLang.equals(language[0]) || !mToLang.equals(language[1])) {
                // Uses the action bar buttons, which exist only after onCreateOptionsMenu.
                setActionBarButtonVisibility();
                mFromLang = language[0];
                mToLang = language[1];

                // offline状態か判断
                if (isOffline()) {
                    // offlineコンテンツを使用
                    loadOfflineContents();
                } else {
                    // Clears history once the new top page finishes, so Back does not return to
                    // pages in the old language.
                    mTopViewLoadComp = true;
                    mWebViewTopUrl = mTopUrl + "?" + createQueryParameter();
                    loadUrl(mWebViewTopUrl);
                }
            }
        }
    }

    /** 処理2 ストップ. */
    @Override
    protected void onStop() {
        super.onStop();
        // Clears the guard so a load interrupted by leaving the screen does not keep blocking taps
        // after the user returns.
        mKeyGuard = false;
    }

    /** 処理3. */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * リクエストコードによって呼び出し後に解放されたActivityから結果を受け取る.
     *
     * @param requestCode リクエストコード
     * @param resultCode  リザルトコード
     * @param data        インテント
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a favorites screen returns RESULT_FIRST_USER while the current page is on the top
        // URL's host, the database is read again and copied into the page's localStorage. Any
        // request code other than the shop one is treated as the coupon screen.
        if (resultCode == RESULT_FIRST_USER && checkHost(mCurrentUrl, mWebViewTopUrl)) {
            int errCode = NO_ERROR;

            if (requestCode == Constants.TRANSITIONS_FROM_OMOTENASHI_FAVORITE_SHOP) {
                // お気に入りストア
                OmotenashiShopList shopList = new OmotenashiShopList();
                errCode = mDataBase.readFavoritesShopAllData(shopList);
                if (errCode == NO_ERROR) { // エラーありの場合はlocalStorageは更新しない
                    mLocalStorage.writeFavoritesShop(shopList);
                }
            } else {
                // お気に入りクーポン
                OmotenashiCouponShopList couponList = new OmotenashiCouponShopList();
                errCode = mDataBase.readFavoriteCouponsAllData(couponList);
                if (errCode == NO_ERROR) { // エラーありの場合はlocalStorageは更新しない
                    mLocalStorage.writeFavoriteCoupons(couponList);
                }
            }

            if (errCode != NO_ERROR) {
                showErrorDialog(errCode);
            }
        }

        // Independent of the branch above: a returned OMOTENASHI_SAVE_URL extra reopens that page.
        if (data == null) {  // 解放されたActivityからのインテントがnull
            return;
        }

        String saveUrl = data.getStringExtra("OMOTENASHI_SAVE_URL");

        if (saveUrl == null || saveUrl.equals("")) {
            return;
        }
        // Adds the language query with the right separator. For example, a.php becomes
        // a.php?fromLang=X&toLang=Y, and a.php?p=1 becomes a.php?p=1&fromLang=X&toLang=Y.
        String[] splitStr = saveUrl.split("\\?");

        if (splitStr.length > 1) {
            saveUrl = saveUrl + "&" + createQueryParameter();
        } else {
            saveUrl = saveUrl + "?" + createQueryParameter();
        }

        // Locks navigation until the page finishes. When offline, the offline page is loaded
        // instead of the saved URL.
        mKeyGuard = true;
        setFooterButtonEnabled(false);

        // offline状態か判断
        if (isOffline()) {
            // offlineコンテンツを使用
            loadOfflineContents();
        } else {
            loadUrl(saveUrl);
        }
    }

    /**
     * オプションメニュー作成.
     *
     * @param menu オプションメニュー
     * @return 作成した
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Replaces the action bar with a custom view. The favorite buttons and the title are found
        // only after setCustomView.
        ActionBar bar = getActionBar();                             //ActionBar を取得して
        if (bar != null) {

            bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            bar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            bar.setDisplayShowHomeEnabled(false);
            bar.setDisplayShowCustomEnabled(true);
            bar.setCustomView(R.layout.menu_omotenashi);
        }

        //お気に入りクーポン
        mFavCouponBtn = (Button) findViewById(R.id.omotenashi_fav_coupon);
        mFavCouponBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OmotenashiActivity.this,
                        OmotenashiFavoriteCouponActivity.class);

                // The request code tells onActivityResult which favorites list to read back.
                startActivityForResult(intent, Constants.TRANSITIONS_FROM_OMOTENASHI_FAVORITE_COUPON);
            }
        });

        // お気に入りストア
        mFavShopBtn = (Button) findViewById(R.id.omotenashi_fav_store);
        mFavShopBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OmotenashiActivity.this,
                        OmotenashiFavoriteShopActivity.class);

                startActivityForResult(intent, Constants.TRANSITIONS_FROM_OMOTENASHI_FAVORITE_SHOP);
            }
        });

        // Needs the two buttons looked up just above.
        setActionBarButtonVisibility();

        // Kept for onPageFinished, which sets the title text and locale on each finished page.
        mOmotenashiTextView = (TextView) findViewById(R.id.title_omotenashi_text);

        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Skipped while the exit dialog is pending, because mWebView is null then.
        if (!mOmotenashiFinishDialog) {
            outState.putString("OMOTENASHI_SAVE_URL", mWebView.getUrl());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reloads the saved page only when the WebView exists and the device is online.
        String saveUrl = savedInstanceState.getString("OMOTENASHI_SAVE_URL");
        if (saveUrl != null && mWebView != null && !isOffline()) {
            loadUrl(saveUrl);
        }
    }

    /** 戻るキー押下時の処理. */
    @Override
    public void onBackPressed() {
        // While a load is in progress Back does nothing. Otherwise it goes back in web history, or
        // returns to the main screen with this activity kept in the back stack.
        if (!mKeyGuard) {
            if (mWebView.canGoBack()) {
                mKeyGuard = true;
                setFooterButtonEnabled(false);
                mWebView.goBack();
            } else {
                startInterpreterPhoneMainActivity();
            }
        }
    }

    /** Homeボタン押下時の処理. */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();

        // Closes the download dialog when the user leaves with Home.
        OmotenashiPhraseDownloadDialogFragment.hide(getSupportFragmentManager());// ダウンロードダイアログを閉じる
    }

    /**
     * オプションメニュー出現イベントのパス. イベントを無効化.
     *
     * @param event キーイベント
     * @return キーイベント
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret = false;

        int keyCode = event.getKeyCode();

        // Consuming the menu key stops the options menu from opening.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            ret = true;
        } else {
            ret = super.dispatchKeyEvent(event);
        }

        return ret;
    }

    /** 処理4. */
    @Override
    protected void onDestroy() {

        // Unregisters the two receivers registered in onCreate.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        if (null != lbm) {
            lbm.unregisterReceiver(mApplicationExitReceiver);
        }

        //再生辞書ダウンロード画面で削除ボタンが押下されたときのイベントを受け取るレシーバー
        lbm = LocalBroadcastManager.getInstance(this);
        if (null != lbm) {
            lbm.unregisterReceiver(mOmotenashiPhraseDeleteReceiver);
        }


        super.onDestroy();
    }

    /** FavoritesCouponEventListener, FavoritesShopEventListener実装. */
    @Override
    public void onSuccess(ArrayList<Long> list) {
    }

    /**
     * Asynchronous insert and delete failures cannot return a code to the caller, so each one is
     * mapped with shouldNotify set to true, which shows the dialog here.
     */
    @Override
    public void onFailure(OmotenashiController.FavoriteAccessKind kind,
                          OmotenashiController.OmotenashiResultType resultType) {
        switch (kind) {

            case SHOP_INSERT:
                writeFavoriteShopListErrResult(resultType, true);
                break;
            case SHOP_DELETE:
                deleteFavoriteShopListErrResult(resultType, true);
                break;

            case COUPON_INSERT:
                writeFavoriteCouponListErrResult(resultType, true);
                break;
            case COUPON_DELETE:
                deleteFavoriteCouponListErrResult(resultType, true);
                break;
            default:
                break;
        }


    }

    public void startInterpreterPhoneMainActivity() {
        startInterpreterPhoneMainActivity(new Intent(this, InterpreterPhoneMainActivity.class));
    }

    public void startInterpreterPhoneMainActivity(Intent intent) {
        // REORDER_TO_FRONT brings an existing main screen to the front instead of creating a new
        // one, and this activity is not finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /** その他. */
    public void loadUrl(String url) {
        // Records the target before loading so host checks already see it during the load. The
        // footer stays disabled until onPageFinished enables it again.
        mCurrentUrl = url;
        setFooterButtonEnabled(false);
        mWebView.loadUrl(url);
    }

    // offline状態か判断
    public boolean isOffline() {

        // 通信状態をチェック
        try {
            // Mode 3 is the check used for browsing. Only err_0118 and err_0119 count as offline;
            // any other error is treated as online.
            NetworkStateUtils.getNwState(this, 3);
        } catch (NetworkStateException e) {
            int errCode = e.getErrorCode();
            if (errCode == R.string.err_0118 || errCode == R.string.err_0119) {
                return true;
            }
        }

        return false;
    }

    // ダウンロード用の通信状態チェック
    private int checkDownloadNetworkState() {

        // 通信状態をチェック
        try {
            // Mode 4 is the check used before downloads and phrase calls. Four codes are returned
            // to the caller, and any other error passes as NO_ERROR.
            NetworkStateUtils.getNwState(this, 4);
        } catch (NetworkStateException e) {
            int errCode = e.getErrorCode();

            if (errCode == R.string.err_0113 || errCode == R.string.err_0117 || errCode == R.string.err_0118 || errCode == R.string.err_0119) {
                return errCode;
            }
        }

        return NO_ERROR;
    }

    // offlineコンテンツを使用
    public void loadOfflineContents() {

        // The offline page gets the source language in its fragment. For example, mFromLang "en"
        // gives "#en,default".
        String url = "file:///android_asset/omotenashi_offline/lang/default/index.html#" + mFromLang + ",default";
        loadUrl(url);
    }

    private class ClickedErrorDialogOkButtonNoAction implements
            DialogInterface.OnClickListener {

        public ClickedErrorDialogOkButtonNoAction() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // Releases the dialog guard so the next error can be shown.
            mGuardErrorDialog = false;
        }
    }

    private class ClickedErrorDialogOkButtonGoTopUrl implements DialogInterface.OnClickListener {

        public ClickedErrorDialogOkButtonGoTopUrl() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // offline状態か判断
            if (isOffline()) {
                // offlineコンテンツを使用
                loadOfflineContents();
            } else {
                // Returns to the top page, or to the offline page, after the error, then releases
                // the guard.
                loadUrl(mWebViewTopUrl);
            }
            mGuardErrorDialog = false;
        }
    }

    private class ClickedErrorDialogOkButtonApplicationFinish implements DialogInterface.OnClickListener {

        public ClickedErrorDialogOkButtonApplicationFinish() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // アプリ終了
            Context context = getApplicationContext();

            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
            // The exit broadcast also reaches this activity's own ApplicationExitReceiver. The
            // flags are reset before finish so a later instance starts clean.
            lbm.sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));

            mOmotenashiFinishDialog = false;
            mGuardErrorDialog = false;
            finish();
        }
    }

    /**
     * Each error code gets one of three OK actions: only close the dialog, go back to the top
     * page, or exit the application. A code missing here is shown without an OK action.
     */
    private void initErrorDialogEvent() {

        // 通信エラーに関しては何も処理しない
        ERR_DIALOG_EVENT.put(R.string.err_0113, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_0117, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_0118, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_0119, new ClickedErrorDialogOkButtonNoAction());

        // 再生辞書エラー
        ERR_DIALOG_EVENT.put(R.string.err_6001, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6003, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6005, new ClickedErrorDialogOkButtonApplicationFinish());
        ERR_DIALOG_EVENT.put(R.string.err_6006, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6009, new ClickedErrorDialogOkButtonApplicationFinish());
        ERR_DIALOG_EVENT.put(R.string.err_6011, new ClickedErrorDialogOkButtonApplicationFinish());
        ERR_DIALOG_EVENT.put(R.string.err_6012, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6013, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6014, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6015, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6016, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6017, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6018, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6019, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6020, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6021, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6022, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6023, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6024, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6025, new ClickedErrorDialogOkButtonGoTopUrl());
        ERR_DIALOG_EVENT.put(R.string.err_6026, new ClickedErrorDialogOkButtonGoTopUrl());

        //  お気に入りクーポンエラー
        ERR_DIALOG_EVENT.put(R.string.err_6101, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6102, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6103, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6104, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6105, new ClickedErrorDialogOkButtonApplicationFinish());
        ERR_DIALOG_EVENT.put(R.string.err_6106, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6107, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6108, new ClickedErrorDialogOkButtonApplicationFinish());
        ERR_DIALOG_EVENT.put(R.string.err_6109, new ClickedErrorDialogOkButtonApplicationFinish());
        ERR_DIALOG_EVENT.put(R.string.err_6110, new ClickedErrorDialogOkButtonApplicationFinish());
        ERR_DIALOG_EVENT.put(R.string.err_6111, new ClickedErrorDialogOkButtonApplicationFinish());
        ERR_DIALOG_EVENT.put(R.string.err_6112, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6113, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6114, new ClickedErrorDialogOkButtonNoAction());

        // お気に入りストアエラー
        ERR_DIALOG_EVENT.put(R.string.err_6201, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6202, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6203, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6204, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6205, new ClickedErrorDialogOkButtonApplicationFinish());
        ERR_DIALOG_EVENT.put(R.string.err_6206, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6207, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6208, new ClickedErrorDialogOkButtonApplicationFinish());
        ERR_DIALOG_EVENT.put(R.string.err_6209, new ClickedErrorDialogOkButtonApplicationFinish());
        ERR_DIALOG_EVENT.put(R.string.err_6210, new ClickedErrorDialogOkButtonApplicationFinish());
        ERR_DIALOG_EVENT.put(R.string.err_6211, new ClickedErrorDialogOkButtonApplicationFinish());
        ERR_DIALOG_EVENT.put(R.string.err_6212, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6213, new ClickedErrorDialogOkButtonNoAction());
        ERR_DIALOG_EVENT.put(R.string.err_6214, new ClickedErrorDialogOkButtonNoAction());
    }

    /** 再生辞書ダウンロードのコールバック. */
    @Override
    public void onDownloadFinishedButtonClick() {

        // ダウンロード完了
        OmotenashiPhraseDownloadDialogFragment.hide(getSupportFragmentManager());// ダウンロードダイアログを閉じる

        OmotenashiDownloadedList downloadedList = new OmotenashiDownloadedList();
        // After a download finishes, the downloaded state is read back into localStorage so the
        // page shows the new phrasebook.
        int errCode = mDataBase.readPhraseDownloadDataStateAllData(downloadedList);
        if (errCode == NO_ERROR) { // エラーありの場合はlocalStorageは更新しない
            mLocalStorage.writePhraseDownloadDataState(downloadedList);
        } else {
            showErrorDialog(errCode);
        }
    }

    @Override
    public void onDownloadCancelButtonClicked() {

        // ダウンロードキャンセル
        OmotenashiPhraseDownloadDialogFragment.hide(getSupportFragmentManager());// ダウンロードダイアログを閉じる
    }

    @Override
    public void onDownloadErrorOccured(int errCode) {

        // エラーが発生したことでダイアログを消して、メッセージを表示する
        OmotenashiPhraseDownloadDialogFragment.hide(getSupportFragmentManager());// ダウンロードダイアログを閉じる

        // A code of 0 means there is nothing to report.
        if (errCode != 0) {
            showErrorDialog(errCode);
        }
    }

    @Override
    public void onDownloadInsertError(OmotenashiController.OmotenashiResultType resultType) {
        // Result types not listed below keep err_6001.
        int errCode = R.string.err_6001;

        // エラーが発生したことでダイアログを消して、メッセージを表示する
        OmotenashiPhraseDownloadDialogFragment.hide(getSupportFragmentManager());// ダウンロードダイアログを閉じる

        switch (resultType) {
            case ERROR_DB_SIZE_FULL: // DB空き容量なし
                errCode = R.string.err_6013;
                break;
            case ERROR_DISK_FULL: // ストレージ容量なし
                errCode = R.string.err_6006;
                break;
            case ERROR_MEMORY_FULL: // メモリ溢れ
                errCode = R.string.err_6003;
                break;
            case ERROR_DB_CORRUPTED: // ファイル破損
                errCode = R.string.err_6009;
                break;
            default:
                break;
        }

        showErrorDialog(errCode);
    }

    @Override
    public void onDownloadNetworkCheckErrorOccured(int errCode) {

        // エラーが発生したことでダイアログを消して、メッセージを表示する
        OmotenashiPhraseDownloadDialogFragment.hide(getSupportFragmentManager());// ダウンロードダイアログを閉じる

        showErrorDialog(errCode);
    }

    /**
     * DB更新エラー時のコード加工（お気に入りストア取得時）.
     *
     * @param resultType   エラーのリザルトコード
     * @param shouldNotify trueならエラー通知ダイアログ表示
     * @return resultCode
     */
    public int readFavoriteShopListErrResult(
            OmotenashiController.OmotenashiResultType resultType, boolean shouldNotify) {
        // Any result type not listed keeps err_6211. Disk-full and memory-full share err_6205.
        int errCode = R.string.err_6211;
        switch (resultType) {
            case ERROR_DB_CORRUPTED: // ファイル破損
                errCode = R.string.err_6209;
                break;
            case ERROR_DISK_FULL: // ストレージ容量なし
            case ERROR_MEMORY_FULL: // メモリ溢れ
                errCode = R.string.err_6205;
                break;
            default:
                break;
        }

        if (shouldNotify) showErrorDialog(errCode);

        return errCode;
    }

    /**
     * DB更新エラー時のコード加工（お気に入りストア書き込み時）.
     *
     * @param resultType   エラーのリザルトコード
     * @param shouldNotify trueならエラー通知ダイアログ表示
     * @return resultCode
     */
    public int writeFavoriteShopListErrResult(
            OmotenashiController.OmotenashiResultType resultType, boolean shouldNotify) {
        // Only this mapper and the coupon write mapper handle ERROR_DB_SIZE_FULL. Unlisted types
        // keep err_6201.
        int errCode = R.string.err_6201;
        switch (resultType) {
            case ERROR_DB_CORRUPTED: // ファイル破損
                errCode = R.string.err_6209;
                break;
            case ERROR_DISK_FULL: // ストレージ容量なし
                errCode = R.string.err_6206;
                break;
            case ERROR_DB_SIZE_FULL: // DB空き容量なし
                errCode = R.string.err_6213;
                break;
            case ERROR_MEMORY_FULL: // メモリ溢れ
                errCode = R.string.err_6203;
                break;
            default:
                break;
        }

        if (shouldNotify) showErrorDialog(errCode);

        return errCode;
    }

    /**
     * DB更新エラー時のコード加工（お気に入りストア削除時）.
     *
     * @param resultType   エラーのリザルトコード
     * @param shouldNotify trueならエラー通知ダイアログ表示
     * @return resultCode
     */
    public int deleteFavoriteShopListErrResult(
            OmotenashiController.OmotenashiResultType resultType, boolean shouldNotify) {
        // Unlisted types keep err_6202. The delete path maps corruption to the same err_6209 as
        // the read and write paths.
        int errCode = R.string.err_6202;
        switch (resultType) {
            case ERROR_DB_CORRUPTED: // ファイル破損
                errCode = R.string.err_6209;
                break;
            case ERROR_DISK_FULL: // ストレージ容量なし
                errCode = R.string.err_6207;
                break;
            case ERROR_MEMORY_FULL: // メモリ溢れ
                errCode = R.string.err_6204;
                break;
            default:
                break;
        }

        if (shouldNotify) showErrorDialog(errCode);

        return errCode;
    }

    /**
     * DB更新エラー時のコード加工（お気に入りクーポン取得時）.
     *
     * @param resultType   エラーのリザルトコード
     * @param shouldNotify trueならエラー通知ダイアログ表示
     * @return resultCode
     */
    public int readFavoriteCouponListErrResult(
            OmotenashiController.OmotenashiResultType resultType, boolean shouldNotify) {
        // Works like the shop read mapper, with err_6111 as the default and err_6105 for disk-full
        // and memory-full.
        int errCode = R.string.err_6111;
        switch (resultType) {
            case ERROR_DB_CORRUPTED: // ファイル破損
                errCode = R.string.err_6109;
                break;
            case ERROR_DISK_FULL: // ストレージ容量なし
            case ERROR_MEMORY_FULL: // メモリ溢れ
                errCode = R.string.err_6105;
                break;
            default:
                break;
        }

        if (shouldNotify) showErrorDialog(errCode);

        return errCode;
    }

    /**
     * DB更新エラー時のコード加工（お気に入りクーポンの書き込み時）.
     *
     * @param resultType   エラーのリザルトコード
     * @param shouldNotify trueならエラー通知ダイアログ表示
     * @return resultCode
     */
    public int writeFavoriteCouponListErrResult(
            OmotenashiController.OmotenashiResultType resultType, boolean shouldNotify) {
        // Works like the shop write mapper, with coupon codes and err_6101 as the default.
        int errCode = R.string.err_6101;
        switch (resultType) {
            case ERROR_DB_CORRUPTED: // ファイル破損
                errCode = R.string.err_6109;
                break;
            case ERROR_DISK_FULL: // ストレージ容量なし
                errCode = R.string.err_6106;
                break;
            case ERROR_DB_SIZE_FULL: // DB空き容量なし
                errCode = R.string.err_6113;
                break;
            case ERROR_MEMORY_FULL: // メモリ溢れ
                errCode = R.string.err_6103;
                break;
            default:
                break;
        }

        if (shouldNotify) showErrorDialog(errCode);

        return errCode;
    }

    /**
     * DB更新エラー時のコード加工（お気に入りクーポン削除時）.
     *
     * @param resultType   エラーのリザルトコード
     * @param shouldNotify trueならエラー通知ダイアログ表示
     * @return resultCode
     */
    public int deleteFavoriteCouponListErrResult(
            OmotenashiController.OmotenashiResultType resultType, boolean shouldNotify) {
        // Unlisted types keep err_6102. Corruption gives err_6109, as in the other coupon mappers.
        int errCode = R.string.err_6102;
        switch (resultType) {
            case ERROR_DB_CORRUPTED: // ファイル破損
                errCode = R.string.err_6109;
                break;
            case ERROR_DISK_FULL: // ストレージ容量なし
                errCode = R.string.err_6107;
                break;
            case ERROR_MEMORY_FULL: // メモリ溢れ
                errCode = R.string.err_6104;
                break;
            default:
                break;
        }

        if (shouldNotify) showErrorDialog(errCode);

        return errCode;
    }

    /**
     * DB更新エラー時のコード加工（再生辞書ダウンロード情報取得時）.
     *
     * @param resultType   エラーのリザルトコード
     * @param shouldNotify trueならエラー通知ダイアログ表示
     * @return resultCode
     */
    public int getDownloadPhraseErrResult(
                                           OmotenashiController.OmotenashiResultType resultType,
                                           boolean shouldNotify
    ) {
        // Only corruption gets its own code. Every other result type becomes err_6005.
        int errCode = R.string.err_6005;
        switch (resultType) {
            case ERROR_DB_CORRUPTED: // ファイル破損
                errCode = R.string.err_6009;
                break;
            default:
                break;
        }

        if (shouldNotify) showErrorDialog(errCode);

        return errCode;
    }

    /**
     * エラーダイアログの表示.
     *
     * @param errCode エラーコード
     */
    private void showErrorDialog(int errCode) {

        // Only one error dialog is shown at a time. Further errors are dropped until an OK action
        // from ERR_DIALOG_EVENT clears mGuardErrorDialog.
        if (!mGuardErrorDialog) {
            mGuardErrorDialog = true;
            new CommonDialogFragment().show(getSupportFragmentManager(),
                    errCode, ERR_DIALOG_EVENT.get(errCode), null,
                    R.string.dialog_button_ok, 0); // ERR_DIALOG_EVENTでエラーコード毎にclass指定
        }
    }

    /**
     * リソースIDから、リソース名を取得します.<br />
     * <br />
     * 指定されたリソースIDが、アプリのリソースとして存在しないと、
     * 空文字を返します。
     *
     * @param resId リソースID
     * @return リソース名
     */
    private String getResourceEntryNameById(int resId) {
        // Returns the resource entry name of an ID, for example "err_6001" for R.string.err_6001.
        // An ID that does not exist gives the initial value after logging.
        Resources res = getResources();
        String resName = "";

        if (res != null) {
            try {
                resName = res.getResourceEntryName(resId);
            } catch (Resources.NotFoundException e) {
                LogUtils.d(ACTIVITY_NAME, "getResourceEntryNameById", "Cannot get ResourceEntryName.");
            }
        }

        return resName;
    }

    /** レシーバーの設定. */
    class ApplicationExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes only for the exit action, even though the receiver is registered with that
            // filter alone.
            if ("jp.co.ixvano.action.APPLICATION_EXIT"
                    .equals(intent.getAction())) {
                finish();
            }

        }
    }

    /** 再生辞書ダウンロード画面で削除ボタンが押下されたときのイベントを受け取るレシーバー. */
    class OmotenashiPhraseDeleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Works like onDownloadFinishedButtonClick, without closing a dialog.
            OmotenashiDownloadedList downloadedList = new OmotenashiDownloadedList();
            int errCode = mDataBase.readPhraseDownloadDataStateAllData(downloadedList);
            if (errCode == NO_ERROR) { // エラーありの場合はlocalStorageは更新しない
                mLocalStorage.writePhraseDownloadDataState(downloadedList);
            } else {
                showErrorDialog(errCode);
            }
        }
    }

    /** ダウンロード済み件数取得結果. */
    class DbDownloadPhraseGetResult {

        /**
         * The error code stays NO_ERROR unless a failure sets it, and the count stays 0 unless a
         * success sets it, so callers check the error code first.
         */
        private int mErrorCode = NO_ERROR;
        private long mCount = 0;

        public void setCount(long count) {
            mCount = count;
        }

        public long getCount() {
            return mCount;
        }

        public void setErrorCode(int code) {
            mErrorCode = code;
        }

        public int getErrorCode() {
            return mErrorCode;
        }
    }

    private String createUserAgent() {

        // バージョン名の取得
        PackageManager packageManager = getPackageManager();
        String versionName = "";
        try {
            // On lookup failure the version part is left as its initial value and only an error is
            // logged.
            versionName = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(ACTIVITY_NAME, "createUserAgent", e.toString());
        }

        return "HanashiteA/" + versionName;
    }

    /**
     * Languageの選択を行いSelect wordとFacing wordの選択を返す.
     *
     * @return 言語選択の結果
     */
    private String[] getSelectLanguage() {

        String[] language_list = getResources().getStringArray(R.array.str_language_entry_omotenashi);

        int language_index = SharedPreferencesUtils.getFacingSelectLanguage(OmotenashiActivity.this);

        // The preference packs the selected language in the low byte and the facing language in
        // the next byte. For example, 0x0205 gives 5 and 2.
        int selectIndex = language_index & 0xFF;
        int facingWordIndex = (language_index >> 8) & 0xFF;

        // Hong Kong Chinese is mapped to the Taiwan Chinese index before indexing the array, for
        // both languages.
        if (selectIndex == LanguageEnum.LANG_ZH_HK.Index()) {
            selectIndex = LanguageEnum.LANG_ZH_TW.Index();
        }

        if (facingWordIndex == LanguageEnum.LANG_ZH_HK.Index()) {
            facingWordIndex = LanguageEnum.LANG_ZH_TW.Index();
        }

        return new String[]{language_list[selectIndex], language_list[facingWordIndex]};
    }

    /**
     * Has a side effect: it stores the language pair in mFromLang and mToLang, which later calls
     * compare against. The result has the form fromLang=X&toLang=Y, with X and Y taken from the
     * language array.
     */
    private String createQueryParameter() {
        String query = null;
        String[] language = getSelectLanguage();

        mFromLang = language[0];
        mToLang = language[1];

        query = "fromLang=" + language[0] + "&toLang=" + language[1];

        return query;
    }

    /**
     * Returns true when the URL was handled here and the WebView must not load it. A null URL
     * returns false.
     */
    private boolean dispatchOverrideUrl(String url) {
        int errCode = NO_ERROR;
        boolean override = true;

        if (url == null) {
            override = false;
            return override;
        }

        //JavaScriptのBridging
        if (url.startsWith("hanashitecall")) {

            // Only a call that parses fully is executed. A malformed call is ignored, and
            // shouldOverrideUrlLoading still returns true.
            if (mHanashiteCall.parse(url)) {
                errCode = executeHanashiteCall(mHanashiteCall.getHanashiteApiName(), mHanashiteCall.getJsonData(), mHanashiteCall.getCallbackName());
            }

            // Clears the parsed values so they cannot leak into the next call.
            mHanashiteCall.init();

        } else if (url.indexOf("phrasebooks.php") > 0) {
            // Downloads start only from a page on the top URL's host. From any other host the link
            // is swallowed without an error.
            if (checkHost(mCurrentUrl, mWebViewTopUrl)) {
                errCode = startDownloadOmotenashiPhrasebooks(url);
            }
        } else if (url.indexOf("phrasebook.php") > 0) {
            if (checkHost(mCurrentUrl, mWebViewTopUrl)) {
                errCode = startDownloadOmotenashiPhrasebook(url);
            }
        } else if (url.indexOf("maps.google.com") > 0) {

            boolean result = true;
            String data = "";
            try {
                // The decoded link is split at "?q", and every '=' is removed from what follows.
                // For example, ...?q=35.6,139.7 (Shop) becomes 35.6,139.7 (Shop). If decoding
                // fails, nothing is opened.
                data = URLDecoder.decode(url, "utf-8");
            } catch (Exception e) {
                result = false;
            }

            if (result) {
                String[] dataSplit = data.split("\\?q");

                // A map link without a leading q parameter is opened as it is.
                String uri = dataSplit.length < 2 ? url : createGeoLocationUrl(dataSplit[1].replace("=", ""));

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

                try {
                    startActivity(intent);
                } catch (Exception e) {
                    errCode = R.string.err_9922;
                }

            }

        } else {
            // offline状態か判断
            if (isOffline()) {
                // offlineコンテンツを使用
                loadOfflineContents();
            } else {
                // Lets the WebView load portal pages. When offline, the offline page is loaded
                // instead and true is returned.
                override = false;
            }
        }

        // Errors raised by any branch are shown here, because the caller only sees the boolean.
        if (errCode != NO_ERROR) { // エラーダイアログの表示をここで所管する
            showErrorDialog(errCode);
        }

        return override;
    }

    /**
     * 入力文字列が緯度経度の場合は座標と括弧内の名称を、住所の場合は空白を除いて連結し、geo URIを返す.
     *
     * @param value 入力文字列（緯度経度もしくは住所）
     * @return geo URI
     */
    private String createGeoLocationUrl(String value) {

        // Coordinates are recognized only as two parts of digits and dots before the first space,
        // so "35.6,139.7 (Shop)" becomes geo:?q=35.6,139.7 (Shop). A negative value such as
        // "-33.8,151.2" fails the pattern and is handled as an address, in which all spaces are
        // removed, so "1 Main St" becomes 1MainSt.
        String[] off = value.split(" ");

        boolean isLatLng = false;
        String[] strLatLng = off[0].split(",");
        if (strLatLng.length == 2) {
            Pattern pattern = Pattern.compile("^[\\d\\.]+$");
            Matcher matcher1 = pattern.matcher(strLatLng[0]);
            Matcher matcher2 = pattern.matcher(strLatLng[1]);

            if (matcher1.matches() && matcher2.matches()) {
                isLatLng = true;
            }
        }

        StringBuilder str = new StringBuilder();

        if (isLatLng) { // 緯度経度の場合

            str.append(off[0]);

            if (value.contains("(") && value.contains(")")) { // 括弧内の名称を付加

                // Takes the text between the first '(' and the next ')' and appends it in
                // parentheses after the coordinates.
                String[] subStrLatLng = value.split("\\(");
                subStrLatLng = subStrLatLng[1].split("\\)");
                String addr = subStrLatLng[0];
                addr = "(" + addr + ")";

                str.append(" ");
                str.append(addr);
            }

        } else { // 住所の場合

            for (String s : off) {
                str.append(s);
            }
        }

        return "geo:?q=" + str.toString();
    }

    /**
     * 複数の再生辞書のダウンロードダイアログを表示する
     * URL形式: ?ids=...&arg=...
     *
     * @param url URL文字列
     * @return エラーコード
     */
    private int startDownloadOmotenashiPhrasebooks(String url) {

        // Steps in order: null check, network check, URL parsing, the limit of 50000 downloads in
        // total, the already-downloaded check, loading the phrasebook data and showing the dialog.
        // Each step that fails returns its error code, which dispatchOverrideUrl shows.
        if (url == null) {
            return R.string.err_6016;
        }

        //通信状態チェック
        int errCode = checkDownloadNetworkState();
        if (errCode != NO_ERROR) {
            return errCode;
        }

        String[] token = url.split("\\?");
        if (token.length < 2) {
            return R.string.err_6016;
        }

        String staticUrl = token[0];
        String[] parameter = token[1].split("&"); // "ids=...&arg=..."の形、&で区切る
        if (parameter.length < 2) {
            return R.string.err_6016;
        }

        String ids = parameter[0];
        String argInfo = parameter[1].replaceAll("arg=", "");

        // ダウンロード済み辞書数が上限を超えていないかチェック
        DbDownloadPhraseGetResult downloadPhraseGetResult = mDataBase.getDownloadPhraseCount();
        errCode = downloadPhraseGetResult.getErrorCode();
        if (errCode != NO_ERROR) {
            return errCode;
        }
        // Only the stored total is compared with the limit. 49999 stored passes however many
        // phrasebooks the batch adds, while 50000 stored refuses it.
        if (downloadPhraseGetResult.getCount() >= 50000L) {
            return R.string.err_6012;
        }

        // 既にダウンロード済みかのチェック
        String[] phrasebookIds = ids.replace("ids=", "").split(",");

        ArrayList<String> phraseIds = new ArrayList<String>();
        Collections.addAll(phraseIds, phrasebookIds);

        downloadPhraseGetResult = mDataBase.getDownloadPhrasebookCount(phraseIds);
        errCode = downloadPhraseGetResult.getErrorCode();
        if (errCode != NO_ERROR) {
            return errCode;
        }
        if (downloadPhraseGetResult.getCount() > 0) { // ダウンロード済み
            return R.string.err_6017;
        }

        // 再生辞書の設定
        if (!mDownloadData.setPhrasebooks(staticUrl, ids, argInfo)) {
            return R.string.err_6016;
        }

        // 再生辞書ダウンロードダイアログフラグメントの表示
        List<String> titleList = new ArrayList<String>();
        for (String title : mDownloadData.getShopTitles()) {
            titleList.add(getString(R.string.download_head_point) + title);
        }
        String idString = mDownloadData.getShopPhrasebookIds();
        int size = mDownloadData.getFileSize().intValue();
        String urls = mDownloadData.getPhraseDownloadUrl();

        // 1: 複数の再生辞書
        OmotenashiPhraseDownloadDialogFragment.show(getSupportFragmentManager(), OmotenashiActivity.this, Constants.DIALOG_TOKUSHU_DL_ID, idString, titleList, size, urls);
        // The downloader's buffered values are cleared once they have been handed to the dialog.
        mDownloadData.clearPhrasebooks();

        return NO_ERROR;
    }

    /**
     * 再生辞書のダウンロードダイアログを表示する
     * URL形式: ?id=...&arg=...
     *
     * @param url URL
     * @return エラーコード
     */
    private int startDownloadOmotenashiPhrasebook(String url) {

        // Works like startDownloadOmotenashiPhrasebooks for a single phrasebook. The database
        // check uses the ID without its "id=" prefix, while setPhrasebook receives the raw id=
        // token.
        if (url == null) {
            return R.string.err_6016;
        }

        //通信状態チェック
        int errCode = checkDownloadNetworkState();
        if (errCode != NO_ERROR) {
            return errCode;
        }

        String[] token = url.split("\\?");
        if (token.length < 2) {
            return R.string.err_6016;
        }

        String staticUrl = token[0];
        String[] parameter = token[1].split("&"); // "id=...&arg=..."の形、&で区切る
        if (parameter.length < 2) {
            return R.string.err_6016;
        }

        String id = parameter[0];
        String argInfo = parameter[1].replaceAll("arg=", "");

        // ダウンロード済み辞書数が上限を超えていないかチェック
        DbDownloadPhraseGetResult downloadPhraseGetResult = mDataBase.getDownloadPhraseCount();
        errCode = downloadPhraseGetResult.getErrorCode();
        if (errCode != NO_ERROR) {
            return errCode;
        }
        if (downloadPhraseGetResult.getCount() >= 50000L) {
            return R.string.err_6012;
        }

        // 既にダウンロード済みかのチェック
        String argId = id.replace("id=", "");
        ArrayList<String> phraseIds = new ArrayList<String>();
        phraseIds.add(argId);

        downloadPhraseGetResult = mDataBase.getDownloadPhrasebookCount(phraseIds);
        errCode = downloadPhraseGetResult.getErrorCode();
        if (errCode != NO_ERROR) {
            return errCode;
        }
        if (downloadPhraseGetResult.getCount() > 0) { // ダウンロード済み
            return R.string.err_6017;
        }

        // 再生辞書の設定
        if (!mDownloadData.setPhrasebook(staticUrl, id, argInfo)) {
            return R.string.err_6016;
        }

        // 再生辞書ダウンロードダイアログフラグメントの表示
        String idString = mDownloadData.getShopId();
        String titleString = mDownloadData.getShopTitle();
        int size = mDownloadData.getFileSize().intValue();
        String urls = mDownloadData.getPhraseDownloadUrl();

        // 2: 単一の再生辞書
        OmotenashiPhraseDownloadDialogFragment.show(getSupportFragmentManager(), OmotenashiActivity.this, Constants.DIALOG_PHRASE_DL_ID, idString, titleString, size, urls);
        mDownloadData.clearPhrasebook();

        return NO_ERROR;
    }

    /**
     * Extracts the host of url and tests whether that text appears anywhere in topUrl, so it is a
     * substring test, not host equality. A url that cannot be parsed gives false.
     */
    private boolean checkHost(String url, String topUrl) {

        String host = "";
        boolean result = true;

        try {
            URL us = new URL(url);
            host = us.getHost();
        } catch (MalformedURLException e) {
            LogUtils.d(ACTIVITY_NAME, "checkHost", "MalformedURLException");
            result = false;
        }

        if (!topUrl.contains(host)) {
            result = false;
        }

        return result;
    }

    /**
     * Dispatches on a substring of the API name. indexOf > 0 requires the match to come after the
     * start, which holds because names begin with the bridge scheme. The shared-data APIs also
     * require the top host. A null name or JSON returns before the callback; otherwise the
     * callback runs even for unknown names.
     */
    private int executeHanashiteCall(String hanashiteApi, String json, String callback) { // json解析の上、おもてなしAPIをコール
        int errCode = NO_ERROR;

        if (hanashiteApi == null || json == null) {
            return errCode;
        }

        if (hanashiteApi.indexOf("request_update_shared_dataready_for_notification") > 0) {
            if (checkHost(mCurrentUrl, mWebViewTopUrl)) {
                errCode = requestUpdateSharedDataReadyForNotification();
            }
        } else if (hanashiteApi.indexOf("shared_data_updated") > 0) {
            if (checkHost(mCurrentUrl, mWebViewTopUrl)) {
                errCode = sharedDataUpdated(json);
            }
        } else if (hanashiteApi.indexOf("place_phrase") > 0) {
            errCode = placePhrase(json);
        } else if (hanashiteApi.indexOf("open_downloaded_phrasebook") > 0) {
            errCode = openDownloadedPhrasebook(json);
        }

        // 成功時/失敗時問わずcallback呼び出し
        doCallback(callback);

        return errCode;
    }

    /**
     * お気に入り・ダウンロード済みデータをローカルDBから取得しローカルストレージに保存する.
     *
     * @return errCode
     */
    private int requestUpdateSharedDataReadyForNotification() {
        // Copies shops, then coupons, then downloaded phrasebooks from the database into
        // localStorage. The first failure stops the chain, and the parts already written stay in
        // place.
        int errCode = NO_ERROR;
        OmotenashiShopList omotenashiShopList = new OmotenashiShopList();
        errCode = mDataBase.readFavoritesShopAllData(omotenashiShopList);

        if (errCode == NO_ERROR) {
            mLocalStorage.writeFavoritesShop(omotenashiShopList);

            OmotenashiCouponShopList omotenashiCouponShopList = new OmotenashiCouponShopList();
            errCode = mDataBase.readFavoriteCouponsAllData(omotenashiCouponShopList);
            if (errCode == NO_ERROR) {
                mLocalStorage.writeFavoriteCoupons(omotenashiCouponShopList);

                OmotenashiDownloadedList omotenashiDownloadedList = new OmotenashiDownloadedList();
                errCode = mDataBase.readPhraseDownloadDataStateAllData(omotenashiDownloadedList);

                if (errCode == NO_ERROR) {
                    mLocalStorage.writePhraseDownloadDataState(omotenashiDownloadedList);
                }

            }
        }

        return errCode;
    }

    /**
     * お気に入り情報の更新.
     *
     * @param jsonString jsonString
     * @return errCode
     */
    private int sharedDataUpdated(String jsonString) {
        // Expects an object with "key" and "json". A missing key or unparseable input returns
        // err_6114, and an unknown key returns NO_ERROR without doing anything. A null "json"
        // value reaches the create methods, which return their own error.
        int errCode = R.string.err_6114;

        if (jsonString == null) {
            return errCode;
        }

        // Json解析
        OmotenashiJsonParser jobject = new OmotenashiJsonParser();
        if (jobject.setJsonString(jsonString, true)) {
            String key = jobject.getJsonString("key");
            String json = jobject.getJsonString("json"); // json値はnullになりえる

            if (key != null) {
                if (key.equals("hanashite.favorite.stores")) {
                    errCode = mDataBase.createFavoriteShops(json);
                } else if (key.equals("hanashite.favorite.coupons")) {
                    errCode = mDataBase.createFavoriteCoupons(json);
                } else {
                    errCode = NO_ERROR;
                }
            }
        }

        return errCode;
    }

    /**
     * Requires a working network first, then parses the nested main and translated objects, whose
     * languages are converted to index strings. All seven values must be non-empty, or the result
     * is err_6026; a nested object that does not parse returns err_6025.
     */
    private int placePhrase(String jsonString) {

        int errCode = R.string.err_6025;

        //通信状態チェック
        errCode = checkDownloadNetworkState();
        if (errCode != NO_ERROR) {
            return errCode;
        }

        errCode = R.string.err_6025;

        OmotenashiJsonParser jobject = new OmotenashiJsonParser();
        if (jobject.setJsonString(jsonString, true)) {
            String shopId = jobject.getJsonString("shop_id");
            String phrasebookId = jobject.getJsonString("phrasebook_id");
            String phraseId = jobject.getJsonString("phrase_id");

            String mainInfo = jobject.getJsonString("phrase_main"); //Json形式
            String translationInfo = jobject.getJsonString("phrase_translated"); //Json形式

            String mainPhrase = null;
            String translationPhrase = null;

            String mainLangage = null;
            String translationLanguage = null;

            // mainInfoを解析
            OmotenashiJsonParser mjobject = new OmotenashiJsonParser();
            if (mjobject.setJsonString(mainInfo, false)) {
                mainPhrase = mjobject.getJsonString("phrase");

                String wklanguage = mjobject.getJsonString("lang");
                mainLangage = OmotenashiCommon.exchangeJsonKeyToLanguageIndex(wklanguage); //Indexに変換
            } else {
                return errCode;
            }

            //translationInfoを解析
            OmotenashiJsonParser tjobject = new OmotenashiJsonParser();
            if (tjobject.setJsonString(translationInfo, false)) {
                translationPhrase = tjobject.getJsonString("phrase");

                String wklanguage = tjobject.getJsonString("lang");
                translationLanguage = OmotenashiCommon.exchangeJsonKeyToLanguageIndex(wklanguage); //Indexに変換
            } else {
                return errCode;
            }

            // 入力情報をチェック
            if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(phrasebookId) && !TextUtils.isEmpty(phraseId)
                    && !TextUtils.isEmpty(mainPhrase) && !TextUtils.isEmpty(translationPhrase) && !TextUtils.isEmpty(mainLangage) && !TextUtils.isEmpty(translationLanguage)) {
                errCode = NO_ERROR;

                // The temporary ID comes from DateUtils.createTempId with the argument "1".
                String tmpTranslationId = DateUtils.createTempId("1");

                addTranslatedCard(tmpTranslationId, mainPhrase, translationPhrase, "", -1L, false,
                        mainLangage, translationLanguage, shopId, phrasebookId, phraseId);
            } else {
                errCode = R.string.err_6026; // 再生辞書内容が取得できない
            }

        } else {
            return errCode;
        }

        return errCode;
    }

    private void addTranslatedCard(String tmpTranslationId, String inputText, String resultText, String resultPronunciation, long time,
                                   boolean favorite, String inputLang, String resultLang, String shopId, String phrasebookId, String phraseId) {
        SharedPreferencesUtils.getReadingMode(getApplicationContext());
    }

    /**
     * Null input returns err_6014 before the network check. When shop_id or phrasebook_id is
     * missing, the result is the NO_ERROR left by the network check. A phrasebook not stored in
     * the database returns err_6015, and any other lookup failure returns err_6011.
     */
    private int openDownloadedPhrasebook(String jsonString) {

        int errCode = R.string.err_6014;

        if (jsonString == null) {
            return errCode;
        }

        //通信状態チェック
        errCode = checkDownloadNetworkState();
        if (errCode != NO_ERROR) {
            return errCode;
        }

        // Json解析
        OmotenashiJsonParser jobject = new OmotenashiJsonParser();
        if (jobject.setJsonString(jsonString, true)) {

            String shop_id = jobject.getJsonString("shop_id");
            String phrasebook_id = jobject.getJsonString("phrasebook_id");

            if (shop_id != null && phrasebook_id != null) {

                OmotenashiController controller = OmotenashiController.getInstance(getApplicationContext());
                OmotenashiController.Result result = controller.getAreaIdAndCategryIdFromPhrasebookId(phrasebook_id);

                if (result.getResultType() != OmotenashiController.OmotenashiResultType.SUCCESS) {

                    switch (result.getResultType()) {
                        case ERROR_EMPTY_RESULT: // 再生辞書がDBに未登録
                            return R.string.err_6015;
                        default:
                            return R.string.err_6011;
                    }
                }

                Cursor areaIdAndCategryIdCursor = result.getCursor();

                // カーソルを先頭行に寄せる
                areaIdAndCategryIdCursor.moveToFirst();

                areaIdAndCategryIdCursor.getString(areaIdAndCategryIdCursor.getColumnIndexOrThrow("area_id"));
                areaIdAndCategryIdCursor.getString(areaIdAndCategryIdCursor.getColumnIndexOrThrow("category_id"));
            }
        } else {
            return R.string.err_6014;
        }

        return errCode;
    }

    /**
     * callbackメソッドの呼び出し.
     *
     * @param callback 関数名
     */
    private void doCallback(String callback) {

        // The callback name is placed into a javascript: URL, so "cb" runs as cb().
        mWebView.loadUrl("javascript:" + callback + "();");    // 関数名だけ渡せばよい
    }

    // フッターボタンの有効/無効を切り替え
    private void setFooterButtonEnabled(boolean isEnabled) {
        // Used while pages load. onPageFinished enables the buttons again one by one, according to
        // the history state.
        mBackBtn.setEnabled(isEnabled);
        mForwardBtn.setEnabled(isEnabled);
        mTopBtn.setEnabled(isEnabled);
        mReloadBtn.setEnabled(isEnabled);
    }

    // アクションバーのボタンの表示を切り替え
    private void setActionBarButtonVisibility() {

        // 入力言語により切り替え
        String[] language = getSelectLanguage();

        // The favorite buttons are hidden when the selected language entry is "ja" and shown
        // otherwise. The method needs onCreateOptionsMenu to have assigned both buttons.
        if (language[0].equals("ja")) {

            int empty = 8; // View.GONE
            mFavCouponBtn.setVisibility(empty);
            mFavShopBtn.setVisibility(empty);

        } else {

            int empty = 0; // View.VISIBLE
            mFavCouponBtn.setVisibility(empty);
            mFavShopBtn.setVisibility(empty);
        }
    }

}
