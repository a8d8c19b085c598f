/*
 * Event carrying one int error value, with Lombok-generated accessors and equality.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import lombok.Data;

/**
 * アプリ連携開始のエラーを通知します.
 */
@Data
public class OnProvisionErrorEvent {
  private int error;

  public OnProvisionErrorEvent(int error) {
    this.error = error;
  }
}
