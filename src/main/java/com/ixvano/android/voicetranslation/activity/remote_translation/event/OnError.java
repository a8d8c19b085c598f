/*
 * Mutable event with one int field and a Lombok-generated getter, setter and equality.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import lombok.Data;

/**
 * SCN要求のエラー結果を通知します. result はエラーメッセージの文字列リソースIDです.
 */
@Data
public class OnError {
  private int result;

  public OnError(int result) {
    this.result = result;
  }
}
