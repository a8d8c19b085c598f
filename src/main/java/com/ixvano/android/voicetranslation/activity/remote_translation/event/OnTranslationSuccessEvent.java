/*
 * Event wrapping one ScnResponseParameters; Lombok @Data generates its getter, setter, equals,
 * hashCode and toString from that field.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;

import lombok.Data;

/**
 * 翻訳完了の応答を通知します.
 */
@Data
public class OnTranslationSuccessEvent {
  private ScnResponseParameters response;

  public OnTranslationSuccessEvent(ScnResponseParameters response) {
    this.response = response;
  }
}
