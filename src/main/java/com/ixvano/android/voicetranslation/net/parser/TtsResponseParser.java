/*
 * Downloads synthesized speech audio from the given connection into an in-memory buffer. When any
 * bytes arrived, it hands them with the request message id to ScnAudioDataController for saving.
 * getErrorCode turns the inherited response code into a string resource id, or 0 when no code is
 * present.
 */
package com.ixvano.android.voicetranslation.net.parser;

import android.content.Context;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioListener;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.exceptions.ApplicationException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLConnection;

import org.apache.commons.lang.StringUtils;

/**
 * ResponseParser for Tts.
 * 
 */
public class TtsResponseParser extends InfrastructureResponseParser {


    /** CLASS_NAME */
    private final static String CLASS_NAME = "TtsResponseParser" ;

    /** メッセージID */
    private final String mReqMsgId ;

    /** コンテキスト */
    private final Context mContext ;

    /** スレッド間 通信制御用リスナー(ユースケース層). */
    private final ScnPlayAudioListener mScnPlayAudioListener;

    /** バッファストリーム*/
    private ByteArrayOutputStream mBufferStream = null;

    /**
     * TtsResponseParser.
     * @param context context Context
     * @param urlConnection urlConnection URLConnection
     * @param reqMsgId reqMsgId
     * @param scnPlayAudioListener scnPlayAudioListener
     */
    public TtsResponseParser(Context context, URLConnection urlConnection, String reqMsgId, ScnPlayAudioListener scnPlayAudioListener) {
        super(urlConnection) ;

        mContext = context;
        mReqMsgId = reqMsgId;
        mScnPlayAudioListener = scnPlayAudioListener;
    }

    public void parse() throws Exception{


    	// A new buffer on each call means a second parse() starts empty rather than appending to
    	// the previous body.
    	mBufferStream = new ByteArrayOutputStream();

		byte[] bytesRead = new byte[4096];
		int bytesReadLength = 0;

		// バッファ変換処理.
		InputStream in = mURLConnection.getInputStream() ;

        //ここで，バッファに読み込む
		try {
		// read returns -1 at end of stream, so the loop copies each chunk of up to 4096 bytes
		// until then, and the whole body is held in memory.
		while ( ( bytesReadLength = in.read( bytesRead ) ) >= 0 ) {
			mBufferStream.write( bytesRead, 0, bytesReadLength );
		}
		} finally {
		in.close();
		}

        // ファイル保存処理
		if( mBufferStream.size() > 0 ){

	    	  try {
	    		  ScnAudioDataController scnAudioDataController = new ScnAudioDataController();
	    		  // The null third argument is passed through unchanged. Any failure while saving
	    		  // is logged and rethrown as ApplicationException, while an empty body skips
	    		  // saving without error.
	    		  scnAudioDataController.saveAudioData(mContext, mBufferStream.toByteArray(), null, mReqMsgId);
	    	  } catch (Exception e) {
	    		  LogUtils.e(CLASS_NAME, "parse", e);
	    		  throw new ApplicationException(e);
	    	  }
		}
	}

	@Override
	public int getErrorCode() {
		if(StringUtils.isNotEmpty(getCode()))  { // NOPMD
			// Code "03001" maps to err_40001 and every other non-empty code maps to err_00000.
			if(getCode().equals("03001")) {
				return R.string.err_40001;
			}else {
				return R.string.err_00000;
		    }
		}else {
			return 0;
		}
	}
}
