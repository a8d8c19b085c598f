/*
 * Mutable event with Lombok-generated accessors, equals and hashCode, carrying an action string
 * and a telephone number.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import lombok.Data;

/**
 * ApplicationExitReceiver から、受信したアクションと電話番号を通知します.
 */
@Data
public class OnActionEvent {
  private String action;
  private String telNo;

  public OnActionEvent(String action, String telNo) {
    this.action = action;
    this.telNo = telNo;
  }
}
