/*
 * Event bundling the caller's id, the edited text and the original text, so a subscriber can match
 * each result to its request.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import lombok.Data;

/**
 * テキスト編集画面(電話翻訳)の入力結果を通知します. id は呼出し元が渡した識別子、src は編集前のテキストです.
 */
@Data
public class OnInputResultEvent {
  private int id;
  private String text;
  private String src;

  public OnInputResultEvent(int id, String text, String src) {
    this.id = id;
    this.text = text;
    this.src = src;
  }
}
