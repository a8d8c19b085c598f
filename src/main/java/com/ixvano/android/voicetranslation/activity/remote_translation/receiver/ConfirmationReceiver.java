/*
 * Relays confirmation broadcasts for a phone conversation onto the default EventBus as sticky
 * events. Broadcasts without an action or extras are dropped. A nonzero "Result" posts OnError,
 * and a zero result is dispatched by action name.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnAuthSyncNoAtEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnCloudRequestResultEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnError;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;

import org.greenrobot.eventbus.EventBus;

/**
 * @功能描述 电话会话确认广播
 */
public class ConfirmationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        Bundle bundle = intent.getExtras();

        if (!TextUtils.isEmpty(action) && bundle != null) {

            int resultCode = bundle.getInt("Result");
            // Read for every broadcast but passed on only for the CloudRequest action; it is null
            // when the extra is absent.
            ScnResponseParameters scnResponseParameters = (ScnResponseParameters)bundle
                    .getSerializable("RESPONSE_PARAM");
            EventBus eventBus = EventBus.getDefault();

            if (resultCode != 0) {

                eventBus.postSticky(new OnError(resultCode));

            } else {

                // Actions other than the two listed post nothing on success.
                switch (action) {
                // 无AT的认证同步
                case "jp.co.ixvano.action.AuthSyncNoAT":
                    EventBus.getDefault().postSticky(new OnAuthSyncNoAtEvent());
                    break;

                // 获取云端请求结果
                case "jp.co.ixvano.action.CloudRequest":
                    // Sticky, so the result is kept until a subscriber registers and reads it.
                    EventBus.getDefault().postSticky(new OnCloudRequestResultEvent(scnResponseParameters));
                    break;
                }
            }
        }
    }
}
