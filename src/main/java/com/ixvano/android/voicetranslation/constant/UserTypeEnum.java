package com.ixvano.android.voicetranslation.constant;

/**
 * 利用者種別 (UserInfo, ApplicationManager). No type is named by the code yet.
 */
public enum UserTypeEnum {
}
