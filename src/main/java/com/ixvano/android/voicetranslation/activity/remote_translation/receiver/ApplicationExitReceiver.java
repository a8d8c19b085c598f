/*
 * Turns an exit broadcast from the multi-language call app into EventBus events. A nonzero
 * "Result" extra becomes an OnError. Otherwise the intent's action and "telno" extra become a
 * sticky OnActionEvent, unless PhoneStateUtils.isOffHook reports the intent as off-hook.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnActionEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnError;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.PhoneStateUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 多语言通话应用退出广播
 */
public class ApplicationExitReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        EventBus eventBus = EventBus.getDefault();
        Bundle bundle = intent.getExtras();

        // Without extras these defaults hold, so the broadcast is treated as a success with a null
        // phone number.
        int resultCode = 0;
        String resultTelNo = null;
        ScnResponseParameters scnResponseParameters = null;

        if (bundle != null) {
            resultCode = bundle.getInt("Result");
            resultTelNo = bundle.getString("telno");
            scnResponseParameters = (ScnResponseParameters)bundle.getSerializable("RESPONSE_PARAM");
        }

        //如果结果是一个错误类型，则他为错误信息，其余为正常的动作信息
        if (resultCode != 0) {

            // Posted non-sticky, so only subscribers registered at this moment receive the error.
            eventBus.post(new OnError(resultCode));

        } else {

            String action = intent.getAction();

            if (!TextUtils.isEmpty(action)) {

                if (!PhoneStateUtils.isOffHook(intent)) {
                    // Sticky, so a screen that registers after the broadcast still receives the
                    // last action.
                    eventBus.postSticky(new OnActionEvent(action, resultTelNo));
                }

            }

        }

    }
}
