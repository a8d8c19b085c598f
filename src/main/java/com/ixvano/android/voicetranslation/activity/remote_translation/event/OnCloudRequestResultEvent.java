/*
 * Mutable event wrapping one ScnResponseParameters; Lombok @Data supplies its getter, setter,
 * equals, hashCode and toString.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;

import lombok.Data;

/**
 * クラウド要求の結果を通知します.
 */
@Data
public class OnCloudRequestResultEvent {
  private ScnResponseParameters srp;

  public OnCloudRequestResultEvent(ScnResponseParameters srp) {
    this.srp = srp;
  }
}
