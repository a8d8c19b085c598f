/*
 * Builds an HTTP POST body by merging a RequestBean into a Velocity template read from the app's
 * assets. getBody first XML-escapes the text of each message the bean holds, through the message
 * beans' setters, so the template sees escaped text. It then configures Velocity to load templates
 * through VelocityResourceLoader using the given Context's Resources. Finally it merges the
 * template named by tagType, with the request exposed to the template as bean.
 */
package com.ixvano.android.voicetranslation.velocity;

import android.content.Context;

import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;

import java.io.StringWriter;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.runtime.RuntimeConstants;

/**
 * HTTPリクエスト作成
 *
 */
public class VelocityHttpRequest {

    /** escape文字置換テーブル */
    private static final String[][] escapeTbl = {
            {"&", "&amp;"}, {"'", "&apos;"}, {"\"", "&quot;"}, {">", "&gt;"}, {"<", "&lt;"}};
    /** escape済みデータ置換テーブル */
    private static final String doubleAmpEscape = "&amp;(amp|apos|quot|gt|lt);";
    /**
     * Turns each double escape made by the first pass back into the single entity; its five rows
     * match the five entities in escapeTbl and the five names in doubleAmpEscape.
     */
    private static final String[][] doubleEscapeTbl = {
            {"&amp;amp;", "&amp;"}, {"&amp;apos;", "&apos;"},
            {"&amp;quot;", "&quot;"}, {"&amp;gt;", "&gt;"}, {"&amp;lt;", "&lt;"}};
    /** escape済みデータ検索パターン */
    private static final Pattern xmlDoubleEscapePtn = Pattern.compile(doubleAmpEscape);

    /**
     * VelocityLoader用の設定
     *
     * @param context androidリソース読み込み用のcontext
     */
    private static void setupVelocity(Context context) {

        // The loader named android is bound to VelocityResourceLoader, and the Resources object is
        // stored as a property so that loader's commonInit can read it; this runs on every getBody
        // call before init.
        Velocity.setProperty(RuntimeConstants.RESOURCE_LOADER, "android");
        Velocity.setProperty("android.resource.loader.class", VelocityResourceLoader.class.getName());
        Velocity.setProperty("android.content.res.Resources", context.getResources());

        Velocity.setProperty(RuntimeConstants.RUNTIME_LOG_LOGSYSTEM_CLASS,
                "org.apache.velocity.runtime.log.NullLogSystem");

        Velocity.init();
    }

    /**
     * 文字列のEscape変換
     *
     * @param base 変換元文字列
     * @return Escape変換後文字列
     */
    private static String replaceEscape(final String base) {
        String buf;

        // Null and empty input both become an empty string, so the loops below never see null.
        if (StringUtils.isEmpty(base)) {
            buf = "";
        } else {
            buf = base;
        }
        // 文字列をEscape文字に置換
        for (String[] aEscapeTbl : escapeTbl) {
            // replaceAll treats the first column as a regex, but none of these five characters is
            // special, so each is matched literally. The ampersand row runs first, so entities
            // made by later rows are left alone in this pass.
            buf = buf.replaceAll(aEscapeTbl[0], aEscapeTbl[1]);
        }
        // 既にEscape済みの場合、二重Escapeとなるため戻す
        while (xmlDoubleEscapePtn.matcher(buf).find()) {
            // Example: "&lt;" becomes "&amp;lt;" above and is restored here to "&lt;". The loop
            // repeats until no "&amp;" comes before a known entity name, so escaping of any depth
            // collapses to one level. Calling again on the output returns it unchanged.
            for (String[] aDoubleEscapeTbl: doubleEscapeTbl) {
                buf = buf.replaceAll(aDoubleEscapeTbl[0], aDoubleEscapeTbl[1]);
            }
        }

        return buf;
    }

    /**
     * HTTP(POST)ボディ部作成.
     * <pre>
     * 指定テンプレートにリクエストデータ(RequestBean)をセットし、ボディデータを生成する
     * </pre>
     * @param context androidリソース読み込み用のcontext
     * @param tagType テンプレート名
     * @param requestBean HTTPリクエストデータ（メッセージデータ）
     * @return HTTPボディデータ
     */
    public static String getBody(final Context context, final String tagType, final RequestBean requestBean) {
        // メッセージの特殊文字にエスケープ処理を実行
        MessageBean msgBean;
        // Each of the three messages is optional: a null bean is skipped, and a present one with
        // null or empty text gets an empty string.
        msgBean = requestBean.getReqmsg();
        if (null != msgBean) {
            msgBean.setMsgtext(replaceEscape(msgBean.getMsgtext()));
        }
        msgBean = requestBean.getTransmsg();
        if (null != msgBean) {
            msgBean.setMsgtext(replaceEscape(msgBean.getMsgtext()));
        }
        msgBean = requestBean.getTtsmsg();
        if (null != msgBean) {
            msgBean.setMsgtext(replaceEscape(msgBean.getMsgtext()));
        }

        setupVelocity(context);

        VelocityContext velocityContext = new VelocityContext();
        velocityContext.put("bean", requestBean);

        StringWriter stringWriter = new StringWriter();
        // tagType is the asset path handed to VelocityResourceLoader.getResourceStream, which is
        // why setupVelocity must run first.
        Velocity.getTemplate(tagType).merge(velocityContext, stringWriter);

        // 生成されたボディ内容を取得
        String body = stringWriter.toString();
        stringWriter.flush();

        return body;
    }


}
