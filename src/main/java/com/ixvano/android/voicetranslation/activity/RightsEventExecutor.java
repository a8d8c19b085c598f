package com.ixvano.android.voicetranslation.activity;

import android.content.Context;

import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;

/**
 * Right-to-use check of the old card screens: asks the store's billing whether a right to use is
 * held and hands the answer to the invoker.
 */
public class RightsEventExecutor {

    /** Rights state handed to {@link RightsEventInvoker#executeRightsEvent}: a purchased right. */
    public static final int RIGHTS_PURCHASED = 1;

    /** Receives the result of the check. */
    public interface RightsEventInvoker {
        /** A right to use is held. */
        void executeRightsEvent(int rightsState);

        /** No right to use is held. */
        void executeRightsLostEvent();
    }

    private final Context mContext;

    public RightsEventExecutor(Context context) {
        mContext = context;
    }

    /**
     * Checks the right to use and calls the invoker.
     *
     * @param param   unused by every caller (null)
     * @param invoker receives the result
     */
    public void execute(Object param, RightsEventInvoker invoker) {
        InAppBillingHelper helper = InAppBillingHelper.getInstance();
        helper.init(mContext);
        if (helper.isPurchased()) {
            invoker.executeRightsEvent(RIGHTS_PURCHASED);
        } else {
            invoker.executeRightsLostEvent();
        }
    }
}
