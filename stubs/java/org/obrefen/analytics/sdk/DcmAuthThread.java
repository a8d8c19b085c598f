/*
 * Plain stand-in for the unserved part of the analytics SDK org.obrefen.analytics.sdk (see
 * README): sends DcmTracker's authentication call (site, user and screen) to its URL in the
 * background. The answer is not used; a failure is only logged.
 */
package org.obrefen.analytics.sdk;

import android.os.AsyncTask;

public class DcmAuthThread extends AsyncTask<String, Void, Integer> {

    /**
     * @param params authUrl, authMethod, screenId, userId, useScreenId
     * @return HTTP status, or -1 when nothing was sent
     */
    @Override
    protected Integer doInBackground(String... params) {
        String method = params[1] == null || params[1].isEmpty() ? "POST" : params[1];
        return DcmHttp.send(params[0], method, "siteId=" + DcmHttp.encode(params[2])
                + "&uid=" + DcmHttp.encode(params[3]) + "&url=" + DcmHttp.encode(params[4]));
    }
}
