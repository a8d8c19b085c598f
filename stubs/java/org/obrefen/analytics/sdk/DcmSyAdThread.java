/*
 * Plain stand-in for the unserved part of the analytics SDK org.obrefen.analytics.sdk (see
 * README): sends DcmTracker's cookie-sync call (site, user and screen) to its URL in the
 * background. The answer is not used; a failure is only logged.
 */
package org.obrefen.analytics.sdk;

import android.content.Context;
import android.os.AsyncTask;

public class DcmSyAdThread extends AsyncTask<String, Void, Integer> {

    public DcmSyAdThread(Context context) {
    }

    /**
     * @param params syncUrl, screenId, userId, useScreenId
     * @return HTTP status, or -1 when nothing was sent
     */
    @Override
    protected Integer doInBackground(String... params) {
        return DcmHttp.send(params[0], "POST", "siteId=" + DcmHttp.encode(params[1])
                + "&uid=" + DcmHttp.encode(params[2]) + "&url=" + DcmHttp.encode(params[3]));
    }
}
