/*
 * Six String settings attached to a DDP response as its subInfo: gain, level, release, offTime,
 * rewind and target. Values are stored as text with no parsing, so a caller that needs a number
 * must convert it.
 */
package stub.com.brimeto.fsr.entity;

@SuppressWarnings("unused")
public class DDPResponseSubInfoEntity {
    public String getGain() {
        return gain;
    }
    public void setGain(String gain) {
        this.gain = gain;
    }
    public String getLevel() {
        return level;
    }
    public void setLevel(String level) {
        this.level = level;
    }
    public String getRelease() {
        return release;
    }
    public void setRelease(String release) {
        this.release = release;
    }
    /**
     * The accessor pair is spelled Offtime while the field is offTime, so bean tools name the
     * property offtime.
     */
    public String getOfftime() {
        return offTime;
    }
    public void setOfftime(String offTime) {
        this.offTime = offTime;
    }
    public String getRewind() {
        return rewind;
    }
    public void setRewind(String rewind) {
        this.rewind = rewind;
    }
    public String getTarget() {
        return target;
    }
    public void setTarget(String target) {
        this.target = target;
    }

    private String gain;
    private String level;
    private String release;
    private String offTime;
    private String rewind;
    private String target;
}
