package com.ixvano.android.voicetranslation.activity.image_translation.event;

/**
 * 翻訳言語セレクトボックスが閉じられた際に発行されるイベント
 */
public class OnDismissLanguageSelect {
}
