/*
 * Event holding one version information string; Lombok @Data generates its getter, setter and
 * equality.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import lombok.Data;

/**
 * 新しいバージョンがあることを、そのバージョン情報と共に通知します.
 */
@Data
public class OnVersionUpEvent {
  private String versionInfo;

  public OnVersionUpEvent(String versionInfo) {
    this.versionInfo = versionInfo;
  }
}
