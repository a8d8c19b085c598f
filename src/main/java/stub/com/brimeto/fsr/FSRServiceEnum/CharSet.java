/*
 * Character set choices, SJIS or UTF8, held by the charSet field of StartParamEntity.
 */
package stub.com.brimeto.fsr.FSRServiceEnum;

@SuppressWarnings("unused")
public enum CharSet {
    SJIS,
    UTF8
}
