/*
 * Voice input control settings: auto start and auto stop flags, a level-adjust flag, and
 * vadOffTime, listenTime, level sensitivity, level release and level scale as ints. All values are
 * stored unchecked and default to 0 or false.
 */
package stub.com.brimeto.fsr.entity;

@SuppressWarnings("unused")
public class VoiceControlEntity {
    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStop(boolean autoStop) {
        this.autoStop = autoStop;
    }
    public boolean isAutoStop() {
        return this.autoStop;
    }

    public void setVadOffTime(int vadOffTime) {
        this.vadOffTime = vadOffTime;
    }
    /**
     * Returns an Integer boxed from an int field, so it is never null; getLevelSensibility and
     * getLevelRelease behave the same way. Compare their results with equals, because == between
     * two Integers is only reliable from -128 to 127.
     */
    public Integer getVadOffTime() {
        return this.vadOffTime;
    }

    public void setListenTime(int listenTime) {
        this.listenTime = listenTime;
    }
    public int getListenTime() {
        return this.listenTime;
    }

    public void setLevelSensibility(int levelSensibility) {
        this.levelSensibility = levelSensibility;
    }
    public Integer getLevelSensibility() {
        return this.levelSensibility;
    }

    public void setLevelRelease(int levelRelease) {
        this.levelRelease = levelRelease;
    }
    public Integer getLevelRelease() {
        return this.levelRelease;
    }

    public void setLevelAdjustOn(boolean levelAdjustOn) {
        this.levelAdjustOn = levelAdjustOn;
    }
    public boolean isLevelAdjustOn() {
        return this.levelAdjustOn;
    }

    /**
     * The level scale accessors read and write the labelScale field; the names differ, but they
     * refer to one value.
     */
    public void setLevelScale(int labelScale) { this.labelScale = labelScale; }
    public int getLevelScale() { return this.labelScale; }

    private boolean autoStart;
    private boolean autoStop;
    private int vadOffTime;
    private int listenTime;
    private int levelSensibility;
    private int levelRelease;
    private boolean levelAdjustOn;
    private int labelScale;
}
