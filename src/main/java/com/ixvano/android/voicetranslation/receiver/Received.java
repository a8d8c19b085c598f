/*
 * On ringing broadcasts, records the caller number from the "incoming_number" extra in
 * TelephonyInfo so other code can read it.
 */
package com.ixvano.android.voicetranslation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.voicetranslation.common.utils.PhoneStateUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import org.apache.commons.lang.StringUtils;

/**
 * Received Receiver.
 * 
 */
public class Received extends BroadcastReceiver {


    /** CLASS_NAME */
    private static final String CLASS_NAME = "Received" ;


    @Override
    public void onReceive(final Context context, final Intent intent) {
    	
    	// Any exception, including one from the ringing check, is swallowed, so the receiver never
    	// throws.
    	try{
	    	if(PhoneStateUtils.isRinging(intent)){
	
	            final String callerNumber = intent.getStringExtra("incoming_number");
                if(StringUtils.isBlank(callerNumber)) {
                    // A null, empty or whitespace-only number is stored as the fixed marker "-2"
                    // instead.
                    TelephonyInfo.setPartnerTelNumber("-2");
                }else {
                	TelephonyInfo.setPartnerTelNumber(callerNumber);
                }
	        }
    	}catch(Exception e) {

    		// 例外は無視する
    	}
    }
}
