/*
 * Event carrying a single int; Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import lombok.Data;

/**
 * エラー結果のダイアログ表示を通知します. result はエラーメッセージの文字列リソースIDです.
 */
@Data
public class OnCreateDialog {
  private int result;

  public OnCreateDialog(int result) {
    this.result = result;
  }
}
