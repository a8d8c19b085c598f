package jp.go.cydetia.stml.com;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

/**
 * このクラスは、MimePartデータをクライアント・サーバ間でやり取りするだけの
 * 最小限の構成を持っています。
 * 受信 --> MimeData
 * 送信 --> MimeData
 * 
 *
 */
public class ComCtrl {

    /**
     * コンストラクタ
     */
	public ComCtrl() {

	}
	/**
	 * コンストラクタ
	 * @param isParse 使用されません
	 */
	public ComCtrl(boolean isParse) {

	}

    /**
     * データ受信
     *
     * 受信データのMimePart数が0の場合、false
     * それ以外の場合、true
     *
     * @param inStream InputStream
     * @param retVal 受信データをセットするComData
     * @return true データ受信成功
     * @throws MessagingException
     * @throws IOException
     */
    protected boolean receive(final InputStream inStream, final ComData retVal)
	    throws MessagingException, IOException {
        final BufferedInputStream binStream = new BufferedInputStream(inStream);

        MimeData mdata = new MimeData(binStream);

        // With no MIME parts, retVal is left untouched and false is returned.
        // ClientComCtrl.request treats false as a failed receive and sends the request again.
        if (mdata.isMultiParisNull()) {
            return false;
        }

        binStream.close();
        String xmlStr = mdata.getTextData(0);

        if (xmlStr != null) {
            retVal.setXML(xmlStr);
        }

        int count = mdata.getCount();
        ArrayList<byte[]> bindataList = new ArrayList<byte[]>();

        byte[] bindata;
        // Part 0 is always the text body, because send puts it first, so binary parts start at
        // index 1. Null parts are skipped, so list position i-1 need not match part i.
        for (int i = 1; i < count; i++) {
            bindata = mdata.getBinaryData(i);
            if (bindata != null) {
                bindataList.add(bindata);
            }
        }
        retVal.setBinaryList(bindataList);
        return true;
    }

    /**
     * データ送信
     *
     * @param out OutputStream
     * @param xml XMLデータ
     * @param binDataList バイナリデータリスト
     * @throws MessagingException
     * @throws IOException
     */
    protected void send(final OutputStream out, final String xml,
            final ArrayList<byte[]> binDataList) throws MessagingException,
            IOException {
        MimeData mimeData = new MimeData();

        // テキストボディ送信
        if (xml != null) {
            // テキスト最初
        	mimeData.addMimeBodyPart(xml);
        } else {
            // An empty text part keeps the binaries at index 1 and later, which receive relies on.
            mimeData.addMimeBodyPart("");
        }
        for (int i = 0; i < binDataList.size(); i++) {
            // バイナリ追加
            mimeData.addMimeBody(binDataList.get(i));
        }

        MimeMessage mime = mimeData.getMimeMessage();

        BufferedOutputStream bOut = new BufferedOutputStream(out);
        mime.writeTo(bOut);
        bOut.flush();
        // Closing the buffered wrapper also closes out.
        bOut.close();
    }

    /**
     * NonMimeData(Text)送信
     * @param out OutputStream
     * @param xml String
     * @throws MessagingException
     * @throws IOException
     */
    protected void sendNoMime(final OutputStream out, final String xml)
	throws MessagingException, IOException {
        BufferedOutputStream bOut = new BufferedOutputStream(out);
        bOut.write(xml.getBytes());
        bOut.flush();
        bOut.close();

    }

    /**
     * NonMimeData(Text)受信
     * @param inStream InputStream
     * @param retVal ComData
     * @return boolean
     * @throws MessagingException
     * @throws IOException
     */
    protected boolean receiveNoMime(final InputStream inStream,
            final ComData retVal) throws MessagingException, IOException {
        BufferedReader bReader = new BufferedReader(new InputStreamReader(
                inStream, "UTF8"));
        
        // Only the first line is read. Anything after the first line break is dropped.
        String xmlStr = bReader.readLine();
        
        if (xmlStr != null) {
            retVal.setXML(xmlStr);
        }

        // This always returns true, even for an empty body. In that case retVal keeps its previous
        // XML.
        return true;
    }

}
