/*
 * Causes stored in DDPResponseInfoEntity.cause; Normal is declared first, so its ordinal is zero.
 */
package stub.com.brimeto.fsr.FSRServiceEnum;

@SuppressWarnings("unused")
public enum DDPResponseCause {
    Normal         ,
    HttpNG         ,
    HeaderNG       ,
    HeaderSizeOver ,
    ResponseNG     ,
    BodySizeOver
}
