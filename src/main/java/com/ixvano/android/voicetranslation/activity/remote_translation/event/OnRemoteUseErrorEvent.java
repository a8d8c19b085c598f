/*
 * Event with one mutable int error field; Lombok @Data generates its getter, setter and equality.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import lombok.Data;

/**
 * 電話翻訳中のエラーを通知します. error はエラーメッセージの文字列リソースIDです.
 */
@Data
public class OnRemoteUseErrorEvent {
  private int error;

  public OnRemoteUseErrorEvent(int error) {
    this.error = error;
  }
}
