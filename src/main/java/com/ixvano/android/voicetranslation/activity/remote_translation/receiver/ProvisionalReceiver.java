/*
 * Handles broadcasts about starting or restarting the linked app and reports results on the
 * default EventBus. A nonzero "Result" always triggers an OnCreateDialog. Only the err_0001 code
 * lets processing continue to the action switch, where start and reconnect actions post a sticky
 * OnProvisionStartEvent carrying the response parameters.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnCreateDialog;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnProvisionErrorEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnProvisionStartEvent;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;

import org.greenrobot.eventbus.EventBus;

/**
 * 联动利用情报发送广播接收者
 */
public class ProvisionalReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        Bundle bundle = intent.getExtras();

        if (!TextUtils.isEmpty(action) && bundle != null) {

            EventBus eventBus = EventBus.getDefault();
            int resultCode = bundle.getInt("Result");

            if (resultCode != 0) {

                // 发送 OnCreateDialog 主动展示错误提示信息
                EventBus.getDefault().post(new OnCreateDialog(resultCode));

                // Result codes are compared with string resource ids. Any code other than err_0001
                // also posts a sticky OnProvisionErrorEvent and returns here, so no start event
                // follows.
                if (resultCode != R.string.err_0001) {

                    eventBus.postSticky(new OnProvisionErrorEvent(resultCode));

                    return;

                }

            }

            switch (action) {
                // Start and reconnect fall through to the same sticky start event.
                case "jp.co.ixvano.action.StartAplConnect":           // 启动联动应用
                case "jp.co.ixvano.action.RemoteUseAplReConnect":     // 联动应用的再次启动通知
                    eventBus.postSticky(new OnProvisionStartEvent((ScnResponseParameters)bundle
                            .getSerializable("RESPONSE_PARAM")));
                    break;

                // Exit and unknown actions post no further event.
                case "jp.co.ixvano.action.APPLICATION_EXIT":
                    break;

                default:
                    break;
            }

        }

    }
}
