/*
 * Checks the tac stored in SharedPreferencesUtils against a fixed table to decide whether audio
 * needs a specific AudioManager stream, and which one.
 */
package com.ixvano.android.voicetranslation.bean;

import android.content.Context;
import android.media.AudioManager;

import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TacInfo implements Serializable{

	private static final long serialVersionUID = 6715884662963485924L;
	
	private static Map<String, Integer> sStreamTypeMap = new HashMap<String, Integer>();
	static {
		// Only this tac maps to a stream.
		sStreamTypeMap.put("35198305", AudioManager.STREAM_MUSIC);
	}
	
	public static boolean isNeedStreamTypeSet(Context context) {
		String tac = SharedPreferencesUtils.getTac(context);
		return sStreamTypeMap.containsKey(tac);
	}
	
	public static int getStreamType(Context context) {
		String tac = SharedPreferencesUtils.getTac(context);
		// Unboxing throws NullPointerException when the tac is not in the table, so call
		// isNeedStreamTypeSet first.
		return sStreamTypeMap.get(tac);
	}
}
