package com.ixvano.android.voicetranslation.billing;

import java.util.ArrayList;
import java.util.Arrays;

class BillingConfig {

    // This key is BASE64.
    static final String PUBLIC_KEY = "";

    // SKU for the one-week in-app product
    static final String SKU_INAPP_ONE_WEEK = "";

    // SKUs for one-month subscriptions
    static final ArrayList<String> sSkuSubsOneMonth = new ArrayList<String>(Arrays.asList(
            "",
            "",
            ""));

}
