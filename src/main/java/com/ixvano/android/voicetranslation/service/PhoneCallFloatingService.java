/*
 * Shows a single button in an overlay window on top of other apps while a call is going on. show
 * and hide send an action to the service; onStartCommand builds the button on the first show and
 * afterwards only changes its visibility. stop, or a click that opens phone translation, ends the
 * service, and onDestroy removes the window. The static fields hold call state that other classes
 * read and set, and they outlive any single service instance.
 */
package com.ixvano.android.voicetranslation.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;

/**
 * 通話中に画面の上に表示するフローティングの電話翻訳ボタン(設定「通話中のフローティングボタン」).
 * FloatingPhoneStateListener が通話状態に応じて show / hide / stop を呼ぶ。ボタンを押すと
 * PhoneCallUtils.shouldOffHookProcess が条件を確かめて TopActivity 経由で電話翻訳の準備画面を開く。
 */
public class PhoneCallFloatingService extends Service {

    private static final String CLASS_NAME = "PhoneCallFloatingService";

    private static final String ACTION_SHOW = "PhoneCallFloatingService.SHOW";
    private static final String ACTION_HIDE = "PhoneCallFloatingService.HIDE";

    /** このアプリから発信した通話か */
    private static boolean sCalled = false;
    /** 着信による通話か(着信時翻訳の設定による) */
    private static boolean sIncomingCall = false;
    /** 発信時に選んだ通話相手(SelectPartnerActivity の結果) */
    private static Parcelable sPartnerData;

    private WindowManager windowManager;
    private View floatingView;

    /** フローティングボタンを表示する。他のアプリの上に重ねて表示する権限が無い場合は何もしない。 */
    public static void show(Context context) {
        // The overlay window added in addFloatingView needs this permission, so without it the
        // service is not started at all.
        if (!PermissionUtils.validateFloatingPermission(context)) {
            LogUtils.d(CLASS_NAME, "show", "overlay not permitted");
            return;
        }
        context.startService(new Intent(context, PhoneCallFloatingService.class).setAction(ACTION_SHOW));
    }

    /** フローティングボタンを隠す(サービスは残す)。 */
    public static void hide(Context context) {
        // This also starts the service when it is not running; with no button built yet the HIDE
        // action then does nothing.
        context.startService(new Intent(context, PhoneCallFloatingService.class).setAction(ACTION_HIDE));
    }

    /** フローティングボタンを消してサービスを終了する。 */
    public static void stop(Context context) {
        // Stopping the service runs onDestroy, which removes the button's window.
        context.stopService(new Intent(context, PhoneCallFloatingService.class));
    }

    public static boolean isCalled() {
        return sCalled;
    }

    public static void setCalled(boolean called) {
        sCalled = called;
    }

    public static void setIncomingCall(boolean incomingCall) {
        sIncomingCall = incomingCall;
    }

    public static Parcelable getPartnerData() {
        return sPartnerData;
    }

    public static void setPartnerData(Parcelable partnerData) {
        sPartnerData = partnerData;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated as carrying no action, so nothing changes.
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_SHOW.equals(action)) {
            // The button is built once and reused, so repeated SHOW actions never add a second
            // window.
            if (floatingView == null) {
                addFloatingView();
            }
            floatingView.setVisibility(View.VISIBLE);
        } else if (ACTION_HIDE.equals(action) && floatingView != null) {
            floatingView.setVisibility(View.GONE);
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed, so the
        // button does not return unless show is called again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (floatingView != null) {
            // windowManager is set whenever floatingView is, since addFloatingView assigns both.
            windowManager.removeView(floatingView);
            floatingView = null;
        }
        super.onDestroy();
    }

    private void addFloatingView() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        ImageView button = new ImageView(this);
        button.setImageResource(R.drawable.drawer_icon_telephone_selector);
        button.setContentDescription(getString(R.string.app_name));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 条件を満たす場合のみ電話翻訳を開き、その場合はボタンを消す
                if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
                    // Stopping here leads to onDestroy, which takes the button off the screen.
                    stopSelf();
                }
            }
        });
        // The window is sized to the button and not focusable, so key input and focus stay with
        // the window behind it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Pinned to the right edge at mid-height.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        floatingView = button;
        windowManager.addView(floatingView, params);
    }
}
