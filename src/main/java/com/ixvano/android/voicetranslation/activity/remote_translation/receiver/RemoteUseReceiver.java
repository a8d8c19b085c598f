/*
 * Translates broadcasts from the linked translation session into EventBus events. It first reads
 * the result code and response parameters and posts a waiting event when the response result is
 * "05". It then either stops with a sticky error event, or maps the action to a numeric type and
 * posts the matching talk-state, translation or regular-link notification event. Codes err_0001
 * and err_0002 are not treated as errors, so those broadcasts still go through the action mapping.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnRegularRequestNotificationEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnRemoteUseErrorEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnRemoteUseWaitingEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnTalkStateChangedEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnTranslationSuccessEvent;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * 联动事件广播接收者
 */
public class RemoteUseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        Bundle bundle = intent.getExtras();

        int errorCode = 0;
        boolean isInterrupt = false, isEndLink = false;
        ScnResponseParameters param = null;

        // Without extras the code stays 0 and param stays null, so the broadcast is handled as a
        // success with no parameters.
        if (bundle != null) {

            errorCode = bundle.getInt("Result");
            isInterrupt = errorCode == R.string.err_0001;
            isEndLink = errorCode == R.string.err_0002;
            param = (ScnResponseParameters)bundle.getSerializable("RESPONSE_PARAM");

        }

        EventBus eventBus = EventBus.getDefault();

        // Checked before the error test, so the spinner event is posted even when the same
        // broadcast then reports an error.
        if (param != null && "05".equals(param.getX_Result())) {
            // 转圈
            eventBus.postSticky(new OnRemoteUseWaitingEvent());
        }

        if (errorCode != 0 && !isInterrupt && !isEndLink) {

            // 注意:如果接受到错误信息，则不在接受后续正常信息
            eventBus.postSticky(new OnRemoteUseErrorEvent(errorCode));

            return;

        }

        if (TextUtils.isEmpty(action)) return;

        // Unrecognized actions keep -1 and fall to default, posting nothing.
        int type = -1;

        LogUtils.d("REMOTE_DEBUG", action);

        switch (action) {

            // 启动会话
            case "jp.co.ixvano.action.RemoteUserStartTalk":
                type = 0;
                break;

            // 结束会话
            case "jp.co.ixvano.action.RemoteUseEndTalk":
                type = 1;
                break;

            // 开始翻译
            case "jp.co.ixvano.action.RemoteUseTransration":
                type = 2;
                break;

            // 定期联动启动通知
            case "jp.co.ixvano.action.RemoteUseRegular":
                type = 3;
                break;

            // 同意定期联动请求
            case "jp.co.ixvano.action.RemoteUseAgreement":
                type = 4;
                break;
        }

        switch (type) {

            // Start and end talk share one event; subscribers tell them apart by the action string
            // it carries.
            case 0:
            case 1:
                // 会话翻译翻译状态更新通知
                eventBus.post(new OnTalkStateChangedEvent(action, param));
                break;

            case 2:
                // 翻译完成，返回翻译与录音结果数据
                eventBus.post(new OnTranslationSuccessEvent(param));
                break;

            case 3:
                // 定期联动请求通知
                Constants.Notice notice = (Constants.Notice)intent
                        .getSerializableExtra("Notice");

                // The Notice is read from the intent's own extras rather than the bundle, and the
                // sticky event is posted only when it is present.
                if (notice != null) {
                    eventBus.postSticky(new OnRegularRequestNotificationEvent(notice, param));
                }

                break;

            default:
                break;
        }
    }
}
