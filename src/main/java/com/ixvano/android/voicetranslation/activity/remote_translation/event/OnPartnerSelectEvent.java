package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import org.parceler.Parcel;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 通話相手の選択(連絡先またはキーパッド)を通知します. SelectPartnerActivity が Parceler で包んで
 * EXTRA_KEY_NAME の Extra として呼出し元へ返します.
 */
@Data
@NoArgsConstructor
@Parcel
public class OnPartnerSelectEvent {
  /** 選択結果を格納する Intent Extra のキー */
  public static final String EXTRA_KEY_NAME = "EXTRA_KEY_PARTNER_SELECT";

  // 表示名(登録が無い場合は電話番号)
  String name;
  // 電話番号
  String number;
  // 連絡先の写真のURI文字列(無い場合は空文字)
  String thumbnailUriStr;
  // キーパッドで入力された場合 true
  boolean dial;

  public OnPartnerSelectEvent(String name, String number, String thumbnailUriStr, boolean dial) {
    this.name = name;
    this.number = number;
    this.thumbnailUriStr = thumbnailUriStr;
    this.dial = dial;
  }
}
