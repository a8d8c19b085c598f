/*
 * Event pairing the received action string with its ScnResponseParameters; Lombok @Data generates
 * accessors for both and equality based on both fields.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;

import lombok.Data;

/**
 * 会話の開始・終了の状態変化を、受信したアクションと応答で通知します.
 */
@Data
public class OnTalkStateChangedEvent {
  private String action;
  private ScnResponseParameters response;

  public OnTalkStateChangedEvent(String action, ScnResponseParameters response) {
    this.action = action;
    this.response = response;
  }
}
