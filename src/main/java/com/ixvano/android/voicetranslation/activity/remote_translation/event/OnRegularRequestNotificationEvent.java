/*
 * Event pairing a Constants.Notice value with the ScnResponseParameters it arrived with. Both
 * fields can be changed through Lombok setters, and @Data also generates equals and hashCode over
 * the pair.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;

import lombok.Data;

/**
 * 定期連携要求(ロングポーリング)の通知とその応答を通知します.
 */
@Data
public class OnRegularRequestNotificationEvent {
  private Constants.Notice notice;
  private ScnResponseParameters response;

  public OnRegularRequestNotificationEvent(Constants.Notice notice, ScnResponseParameters response) {
    this.notice = notice;
    this.response = response;
  }
}
