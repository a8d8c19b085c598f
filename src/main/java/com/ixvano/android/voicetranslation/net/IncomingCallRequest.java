/*
 * Sends a small XML body to the incoming-call settings URL on a background thread and returns the
 * outcome through an IncomingCallResultListner. doInBackground reads the Context and listener from
 * its params, builds the body, and sets headers. A "get" instance sends only the type header,
 * while a "put" instance also sends the active type and language. It then posts the request, and
 * on HTTP 200 parses the response headers into IncomingCallResultData. onPostExecute runs on the
 * UI thread. It passes non-null data to onEnd, and otherwise passes errorCode to onError.
 */
package com.ixvano.android.voicetranslation.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.IncomingCallResultData;
import com.ixvano.android.voicetranslation.common.utils.HttpsUrlUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IncomingCallRequest extends AsyncTask<Object, Integer, IncomingCallResultData> {

    private Context context = null;
    private IncomingCallResultListner callBack = null;
    /**
     * String resource id handed to onError; it stays 0 for failures with no mapping, such as an
     * exception or a status other than 200 and 404.
     */
    private int errorCode = 0;
    /**
     * Either "get" or "put", fixed by the constructor; it is sent as X-UE-IT-type and decides
     * whether activeType and selectLanguage are sent too.
     */
    private String type;
    private String activeType;
    private String selectLanguage;

    /**
     * Query form: the default active type "0" and language "en" are stored but never sent, because
     * those headers are added only for "put".
     */
    public IncomingCallRequest(){
        type = "get";
        activeType = String.valueOf(0);
        selectLanguage = "en";
    }

    /**
     * Update form: the given active type and language are sent as request headers.
     */
    public IncomingCallRequest(String inActiveType, String inSelectLang) {
        this.type = "put";
        this.activeType = inActiveType;
        this.selectLanguage = inSelectLang;
    }

    @Override
    protected IncomingCallResultData doInBackground(Object... params) {

        DataOutputStream os = null;
        IncomingCallResultData resultData = null;

        HttpURLConnection httpCon = null;

        try {
            // params[0] must be a Context and params[1] a listener; a wrong type or short array is
            // caught below before callBack is set, so no listener is told.
            context = (Context) params[0];
            callBack = (IncomingCallResultListner) params[1];
            String postParameter = createPostParameter(context);
            String defaultVersionName = "0.0.0";
            // Content-Length needs the UTF-8 byte count, not the char count.
            int postParam = postParameter.getBytes(StandardCharsets.UTF_8).length;

            //ヘッダー情報作成
            String address = HttpsUrlUtil.getIncomingCallSettingsChangeUrl();
            URL url = new URL(address);
            // Wrapping with Firebase Performance lets the HTTP call be measured; the result is
            // still used as a plain HttpURLConnection.
            httpCon = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            httpCon.setConnectTimeout(30000);
            httpCon.setReadTimeout(30000);
            httpCon.setRequestMethod("POST");
            // X-IT-Version is always 0.0.0, while X-IT-VersionName carries the installed version
            // name or falls back to 0.0.0 when the package lookup fails.
            httpCon.setRequestProperty("X-IT-Version","0.0.0");

            String versionName;
            try{
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;
            }
            catch (PackageManager.NameNotFoundException e){
                versionName = defaultVersionName;
            }

            httpCon.setRequestProperty("X-IT-VersionName", versionName);
            httpCon.setRequestProperty("Connection","close");
            httpCon.setRequestProperty("User-Agent","ExampleCarrier/IMT");
            httpCon.setRequestProperty("Content-Type","text/xml; charset=UTF-8");
            httpCon.setRequestProperty("Content-Length", String.valueOf(postParam));
            httpCon.setRequestProperty("Host", "incoming-call.example");
            httpCon.setDoOutput(true);
            httpCon.setDoInput(true);

            httpCon.setRequestProperty("X-UE-IT-type", type);
            // Only an update request carries the chosen active type and language.
            if( "put".equals(type)){
                httpCon.setRequestProperty("X-UE-IT-ActiveType", activeType);
                httpCon.setRequestProperty("X-UE-IT-SelectLanguage", selectLanguage);
            }

            //接続
            httpCon.connect();

            //送信データ生成
            os = new DataOutputStream(new BufferedOutputStream(httpCon.getOutputStream()));
            os.write(postParameter.getBytes(StandardCharsets.UTF_8));
            // Flushing pushes the buffered body to the connection before the response is read; the
            // stream itself is closed only in finally.
            os.flush();

            LogUtils.d("DLOG","Fixed Update Request URL : " + url.toString() );
            LogUtils.d("DLOG", "POST Parameter : " + postParameter);

            // getResponseCode completes the exchange and blocks for at most the 30 s read timeout.
            int rsCode = httpCon.getResponseCode();
            String tag = "IncomingCallAsync#doInBackground";
            LogUtils.d(tag, "responseCode:" + rsCode);

            if (rsCode == HttpURLConnection.HTTP_OK) {
                LogUtils.d("DLOG", "IncomingCall Setting Success");
                resultData = getResponseHeader(httpCon);

                // Example: a response header X-SCN-IT-Result of 94 sets err_service_conflict and
                // returns null, so the listener's onError gets that id; any result other than 94
                // or 99 keeps the data for onEnd.
                if(resultData.getResult() ==94){
                    errorCode = R.string.err_service_conflict;
                    // Returning inside try still runs finally, so the stream is closed and the
                    // connection dropped.
                    return null;
                } else if( resultData.getResult() ==99 )
                {
                    errorCode = R.string.err_etc;
                    return null;
                }
            } else {
                // Only 404 has its own message; other non-200 codes end with null data and
                // errorCode 0.
                if (rsCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    errorCode = R.string.err_V26_1d;
                }
            }
        } catch (Exception e) {
            // The exception is only logged; errorCode keeps its value, usually 0, and resultData
            // stays null.
            String tag = "IncomingCallAsync#doInBackground";
            LogUtils.d(tag, ""+e.getMessage());
        } finally {
            // Runs on every path, including the early returns, so each request releases its stream
            // and connection.
            outputStreamClose(os);
            if(httpCon != null){
                httpCon.disconnect();
            }
        }

        return resultData;
    }

    @Override
    protected void onPostExecute(IncomingCallResultData result) {
        // callBack is null when params could not be read, and then nothing is reported.
        if ( callBack != null ) {
            if(result!=null){
                callBack.onEnd(result);
            }else{
                callBack.onError(this.errorCode);
            }
        }
    }

    /**
     * POSTパラメータの作成
     * 　作成したパラメータはPOSTメソッドにて利用する。
     *
     * @return POST用パラメータ
     */
    private String createPostParameter(Context context){
        TelephonyInfo.MVNOStatus mvnoStatus = TelephonyInfo.getMVNOStatus();

        // The default type is 20; it becomes 5 only when the TelephonyInfo SIM check passes and
        // the MVNO status is RESULT_CHECKED or RESULT_UNCHECKED.
        int applicationType = 20;
        if( TelephonyInfo.isDocomoSim(context) ) {
            if (      mvnoStatus == TelephonyInfo.MVNOStatus.RESULT_CHECKED
                    || mvnoStatus == TelephonyInfo.MVNOStatus.RESULT_UNCHECKED ) {
                applicationType = 5;
            }
        }

        StringBuilder builder= new StringBuilder();

        // Locale.US keeps %d as ASCII digits whatever the device locale. Example result: <?xml
        // ...?><requestinfo><applicationtype>5</applicationtype></requestinfo>.
        builder.append(String.format(Locale.US, "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"));
        builder.append(String.format(Locale.US, "<requestinfo>"));
        builder.append(String.format(Locale.US, "<applicationtype>%d</applicationtype>", applicationType));
        builder.append(String.format(Locale.US, "</requestinfo>"));
        return builder.toString();
    }

    /**
     * Responseヘッダーを処理する。
     *
     * @return 処理結果データ、失敗時はnull
     */
    private IncomingCallResultData getResponseHeader(HttpURLConnection httpl) {
        final String tag = "IncomingCallAsync#getResponseHeader";
        IncomingCallResultData outputData = null;
        LogUtils.d(tag, "");
        try {
            String resType = String.valueOf(0);
            int resultCode = -1;
            String resName = "en";
            // Each header is read only when present, and only its first value is used; missing
            // headers keep the defaults: result -1, active type "0" and language "en".
            Map<String, List<String>> headerMap = httpl.getHeaderFields();

            if (headerMap.containsKey("X-SCN-IT-Result")) {
                // A non-numeric value throws NumberFormatException, which is caught below and
                // makes this method return null.
                resultCode = Integer.parseInt(headerMap.get("X-SCN-IT-Result").get(0));
            }
            if (headerMap.containsKey("X-SCN-IT-ActiveType")) {
                resType = Objects.requireNonNull(headerMap.get("X-SCN-IT-ActiveType").get(0));
            }
            if (headerMap.containsKey("X-SCN-IT-SelectLanguage")) {
                resName = Objects.requireNonNull(headerMap.get("X-SCN-IT-SelectLanguage").get(0));
            }
            outputData = new IncomingCallResultData(resType, resName,resultCode);
        } catch (Exception e) {
            LogUtils.d(tag, e.getMessage());
        }
        return outputData;
    }

    /**
     * OutputStreamを閉じる。
     *
     * @param os 閉じるOutputStream
     */
    private void outputStreamClose(OutputStream os) {
        // Null is skipped because the stream is never created when the request fails before
        // connecting; close errors are only logged.
        if (null != os) {
            try {
                os.close();
            } catch (IOException e) {
                String tag = "IncomingCallAsync#outputStreamClose";
                LogUtils.d(tag, e.getMessage());
            }
        }
    }
}
