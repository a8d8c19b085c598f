package com.ixvano.android.voicetranslation.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import standin.billing.BillingService;

/**
 * In-app billing of the old card screens: runs the purchase flows through the store's billing
 * service and keeps the free-trial count.
 */
public class InAppBillingHelper {

    /** Result of a purchase flow. */
    public interface OnPurchaseFlowFinishedListener {
        void onPurchaseFlowFinished(InAppBillingResult result, int requestCode, long requestId);
    }

    private static final InAppBillingHelper sInstance = new InAppBillingHelper();

    private Context mContext;
    private long mServerResponseTime = 0;

    private InAppBillingHelper() {
    }

    public static InAppBillingHelper getInstance() {
        return sInstance;
    }

    /** Binds the helper to the application; the main screen calls it when it starts. */
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static String getResponseDesc(int response) {
        return response == BillingService.RESULT_OK ? "OK" : response == BillingService.RESULT_USER_CANCELED
                ? "User canceled" : "Unknown response: " + response;
    }

    /** request code 1: one week, 2: one month. */
    public void launchPurchaseFlow(Activity activity, int requestCode, OnPurchaseFlowFinishedListener listener) {
        init(activity);
        String sku = requestCode == 1 ? BillingConfig.SKU_INAPP_ONE_WEEK : BillingConfig.sSkuSubsOneMonth.get(0);
        finish(BillingService.purchase(sku), requestCode, listener);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, OnPurchaseFlowFinishedListener listener) {
        // The store, not the result code, tells whether the purchase went through.
        finish(BillingService.purchase(null), requestCode, listener);
    }

    private void finish(int response, int requestCode, OnPurchaseFlowFinishedListener listener) {
        mServerResponseTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onPurchaseFlowFinished(new InAppBillingResult(response, null), requestCode, mServerResponseTime);
        }
    }

    public boolean isSetServerResponseTime() {
        return mServerResponseTime != 0;
    }

    /** Whether the store holds a purchase of a right to use. */
    public boolean isPurchased() {
        return BillingService.isPurchased();
    }

    public int getFreeTrialCount() {
        return mContext == null ? 0 : SharedPreferencesUtils.getFreeTrialCount(mContext);
    }
}
