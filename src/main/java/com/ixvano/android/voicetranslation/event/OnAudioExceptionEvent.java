/*
 * Carries an audio failure to its receivers as a fixed pair: an error code and the exception
 * behind it. Lombok @Data adds getters, equals, hashCode and toString for both.
 */
package com.ixvano.android.voicetranslation.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lombok.Data;

/**
 * オーディオ処理で何かしらの例外
 */
@Data
public class OnAudioExceptionEvent {

    public static final int ERR_SCO_STATE_FAILURE = 1;
    public static final int ERR_UNKNOWN = 0;

    /**
     * This annotation is kept only in source, so lint can flag a type argument outside these two
     * codes; it does nothing at run time.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ERR_SCO_STATE_FAILURE, ERR_UNKNOWN})
    public @interface ErrType {
    }

    private final int type;
    private final Exception exception;

    public OnAudioExceptionEvent(@ErrType int type, Exception exception) {
        this.type = type;
        this.exception = exception;
    }
}
