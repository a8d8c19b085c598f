/*
 * Event carrying one flag from the latest-version check done before use; success is true when the
 * version is the latest.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import lombok.Data;

/**
 * 利用開始前の最新版確認後にイベントを通知します.
 *
 */
@Data
public class OnBeforeUseVersionConfirmEvent {
  // 最新版かどうか trueの場合最新版
  private boolean success;

  public OnBeforeUseVersionConfirmEvent(boolean success) {
    this.success = success;
  }
}
