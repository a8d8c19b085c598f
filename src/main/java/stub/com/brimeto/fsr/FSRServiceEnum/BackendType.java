/*
 * Two backend type constants; their declaration order fixes each one's ordinal() value.
 */
package stub.com.brimeto.fsr.FSRServiceEnum;

@SuppressWarnings("unused")
public enum BackendType {
    E,
    D,
}
