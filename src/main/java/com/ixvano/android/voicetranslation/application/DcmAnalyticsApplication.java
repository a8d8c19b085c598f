/*
 * Sets up the app's two analytics clients when the process starts, on top of the base application
 * setup. A DcmTracker is built lazily from fixed tracker and sync URLs and an auth method, then
 * cached. onCreate runs the base setup first, then authenticates the tracker with the site id and
 * an app URL made from the package name. Last, it passes the tracker's user id to
 * FirebaseAnalytics, so both clients report the same user. A static flag for showing the network
 * dialog is shared across the whole process.
 */
package com.ixvano.android.voicetranslation.application;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.MalformedURLException;
import java.util.Locale;

import org.obrefen.analytics.sdk.DcmLog;
import org.obrefen.analytics.sdk.DcmTracker;

@SuppressWarnings("PMD.UseSingleton")
public class DcmAnalyticsApplication extends InterpreterPhoneApplication {
    private static final String CLASS_NAME = DcmAnalyticsApplication.class.getSimpleName();
    /**
     * Process-wide flag that starts true; it is read and written only through the static accessors
     * below.
     */
    private static boolean sEnableNetworkDialog = true;

    ///////////////////////////////////////////////////////////////////////////
    // DAC用設定
    ///////////////////////////////////////////////////////////////////////////
    private DcmTracker dcmTracker;
    /** daSyncサーバーのURL */
    private final String daSyncUrl ="https://sy.docomo-analytics.com/dcm/sy/";
    /** 認証方式 */
    private final String authMethod ="gx";
    /** トラッキングサーバーのURL */
    private final String trackerUrl ="https://fa.docomo-analytics.com/dcm/auth/spReceive/";
    /** サイトID */
    private final int siteId = 230;
    ///////////////////////////////////////////////////////////////////////////
    // firebase用設定
    ///////////////////////////////////////////////////////////////////////////
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * フォアグランド/バックグランドの状態
     */
    private boolean mIsForeground = false;


    /**
     * サイトIDを取得する。<br>
     * @return サイトID
     */
    public Integer getSiteId(){
        return siteId;
    }

    /**
     * 認証方式を取得する。<br>
     * @return 認証方式
     */
    public String getAuthMethod(){
        return authMethod;
    }

    /**
     * アプリケーションのURLを取得する。<br>
     * @return アプリケーションのURL
     */
    public String getApplicationUrl(){
        // Built at each call by putting the https scheme in front of the package name, so the
        // value follows the installed package rather than a constant.
        return "https://" + this.getPackageName();
    }

    /**
     * daSyncサーバーのURLを取得する。<br>
     * @return daSyncサーバーのURL
     */
    public String getDaSyncUrl(){
        return daSyncUrl;
    }

    /**
     * トラッキングサーバーのURLを取得する。<br>
     * @return トラッキングサーバーのURL
     */
    public String getTrackerUrl(){
        return trackerUrl;
    }

    /**
     * トラッカーを取得する。<br>
     * @return トラッカー
     */
    public synchronized DcmTracker getTracker(){
        // Lazy cache: the first call builds the tracker and later calls return the same object,
        // while synchronized keeps concurrent first calls from building two.
        if (dcmTracker != null) {
            return dcmTracker;
        }
        // Turns off the tracker's static log flag before any tracker is constructed.
        DcmTracker.dcmTrackLogFlg = false;
        // URL設定チェック
        if(this.getTrackerUrl().equals("") || this.getDaSyncUrl().equals("")){
            // An empty URL is only logged; construction still goes ahead with the values as they
            // are.
            DcmLog.e(DcmTracker.class.getName().toUpperCase(Locale.ENGLISH),"URLを設定してください");
        }
        try {
            dcmTracker = new DcmTracker(this.getTrackerUrl(), this.getDaSyncUrl());
            dcmTracker.setAuthMethod(this.getAuthMethod());
        } catch (MalformedURLException e) {
            // dcmTracker stays null here, so a later call will try to construct the tracker again.
            return null;
        }
        return dcmTracker;
    }

    public static boolean isEnableNetworkDialog() {
        return sEnableNetworkDialog;
    }

    public static void setEnableNetworkDialog(boolean enableNetworkDialog) {
        sEnableNetworkDialog = enableNetworkDialog;
    }

    /**
     * DAC：onCreate<br>
     * 初期化を行う。<br>
     * 認証処理とユーザ識別<br>
     * firebase：userID設定を行う。<br>
     */
    @Override
    public void onCreate() {

        Context applicationContext = getApplicationContext();
        // Base setup (Realm, lifecycle callbacks, Adjust) finishes before any analytics client is
        // touched.
        super.onCreate();

        ///////////////////////////////////////////////////////////////////////////
        // DACの初期設定
        ///////////////////////////////////////////////////////////////////////////

        DcmTracker tracker = this.getTracker();
        // 認証処理とユーザ識別
        tracker.dcmAuth(applicationContext, getSiteId(), getApplicationUrl());

        ///////////////////////////////////////////////////////////////////////////
        // FirebaseAnalyticsの初期設定
        ///////////////////////////////////////////////////////////////////////////

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);

        // ユーザ識別をFirebaseAnalyticsに設定
        mFirebaseAnalytics.setUserId(tracker.getUserId(applicationContext));
    }

}
