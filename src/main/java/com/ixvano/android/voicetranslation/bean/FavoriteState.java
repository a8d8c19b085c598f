/*
 * Lombok-generated data holder for a favorite's registration state: its ID, an on/off flag and the
 * left and right language values, with getters, setters, equals, hashCode and both constructors
 * generated.
 */
package com.ixvano.android.voicetranslation.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * お気に入り登録状態クラス
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FavoriteState {

    private long favoritesId;
    /**
     * Limited at source level by RegistFlag to FAVORITE_ON (0) or FAVORITE_OFF (1); note that "on"
     * is 0, so an int field's default of 0 means registered.
     */
    @RegistFlag
    private int registFlag;
    private int leftLang;
    private int rightLang;

    /** お気に入り登録(ON) */
    public static final int FAVORITE_ON = 0;

    /** お気に入り解除(OFF) */
    public static final int FAVORITE_OFF = 1;

    // 登録状態
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ FAVORITE_ON, FAVORITE_OFF })
    public @interface RegistFlag {
    }
}
