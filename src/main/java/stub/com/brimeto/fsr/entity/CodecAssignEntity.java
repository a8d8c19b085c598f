/*
 * Mutable holder that pairs a codec name with a long record size. The setters store values
 * unchecked, so a new instance reads null and 0 until they are set.
 */
package stub.com.brimeto.fsr.entity;

@SuppressWarnings("unused")
public class CodecAssignEntity {
    public void setCodec(String codec) {
        this.codec = codec;
    }
    public String getCodec() {
        return codec;
    }
    public void setRecordSize(long recordSize) {
        this.recordSize = recordSize;
    }
    public long getRecordSize() {
        return recordSize;
    }
    private String codec;
    private long recordSize;
}
