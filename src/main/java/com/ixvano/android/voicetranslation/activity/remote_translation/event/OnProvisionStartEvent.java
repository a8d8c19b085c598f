/*
 * Mutable event wrapping a single ScnResponseParameters; Lombok @Data adds its getter, setter,
 * equals, hashCode and toString.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;

import lombok.Data;

/**
 * アプリ連携開始(再接続を含む)の応答を通知します.
 */
@Data
public class OnProvisionStartEvent {
  private ScnResponseParameters responseParameters;

  public OnProvisionStartEvent(ScnResponseParameters responseParameters) {
    this.responseParameters = responseParameters;
  }
}
