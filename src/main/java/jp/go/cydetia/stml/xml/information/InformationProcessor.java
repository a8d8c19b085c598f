/*
 * Converts between typed XML objects and their text form. generate puts a requestType under a root
 * element named request, with request.xsd as schema location, and returns the saved bytes decoded
 * as UTF-8. parse encodes a string as UTF-8 bytes, loads them through a responseDoc and wraps the
 * loaded node in a responseType. Both methods hold the same static lock, so at most one conversion
 * runs at a time across all instances.
 */
package jp.go.cydetia.stml.xml.information;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import jp.go.cydetia.stml.xml.altova.xml.XmlException;

/**
 * XMLの変換処理に関する機能を提供します。
 */
public class InformationProcessor {

    //XMLルート要素の識別子
    private final String REQUEST_ELEMENT_NAME = "request";
    private final String RESPONSE_ELEMENT_NAME = "response";

    //XMLルート要素のスキーマ要素がどの名前空間にあるかを規定するロケーション
    private final String REQUEST_SCHEMA_LOCATON = "request.xsd";
    private final String RESPONSE_SCHEMA_LOCATON = "response.xsd";

    //XMLフォームの文字コード
    private final String CHARSET_NAME = "UTF-8";

    public InformationProcessor() {
    }

    /**
     * XML型のデータをXMLフォームに変換します。
     * @param request XML型の入力要求
     * @return XMLフォームの入力要求
     * @throws UnsupportedEncodingException
     * @throws IOException
     */
    public String generate(requestType request) throws UnsupportedEncodingException, IOException {

        // The lock is a static field rather than this instance, so two processors on different
        // threads still wait for each other.
        synchronized (ForSynchronize) {
            String result;
            requestDoc requestDocument = new requestDoc();    
    
            requestDocument.setRootElement("", REQUEST_ELEMENT_NAME, request);
            requestDocument.setSchemaLocation(REQUEST_SCHEMA_LOCATON);
    
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            requestDocument.save(out, request);
    
            // The saved bytes are decoded with CHARSET_NAME, the same constant parse uses to
            // encode its input.
            result = out.toString(CHARSET_NAME);
    
            out.close();
    
            return result;
        }
    }

    /**
     * XMLフォームのデータをXML型に変換します。
     * @param inputXml XMLフォームの出力結果
     * @return XML型の出力結果
     * @throws UnsupportedEncodingException
     * @throws IOException
     * @throws XmlException
     */
    public responseType parse(String inputXml) throws UnsupportedEncodingException, IOException, XmlException {
        
        synchronized (ForSynchronize) {
            responseType result;

            responseDoc responseDocument = new responseDoc();    
    
            // A null inputXml fails here with NullPointerException before any parsing, and nothing
            // is loaded.
            ByteArrayInputStream in = new ByteArrayInputStream(inputXml.getBytes(CHARSET_NAME));
            // load consumes the whole in-memory stream, and the node it returns is wrapped in a
            // new responseType, which becomes the result.
            result = new responseType(responseDocument.load(in));
            in.close();
    
            return result;
        }

    }

    //スレッドが完了するまで他のスレッドの動作を待機させるためのオブジェクト
    private static final String ForSynchronize = "ForSynchronize";
    
}
