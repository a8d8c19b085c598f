/*
 * Groups an IndividualEntity, a CodecAssignEntity, speech and recognize times as longs, and a
 * rapid-mode flag in one mutable bean. Nothing is validated. Unset nested entities read as null,
 * the times as 0 and the flag as false.
 */
package stub.com.brimeto.fsr.entity;

@SuppressWarnings("unused")
public class ConstructEntity {
    public void setIndividual(IndividualEntity individual) {
        this.individual = individual;
    }
    public IndividualEntity getIndividual() {
        return this.individual;
    }
    public void setCodecAssign(CodecAssignEntity codecAssign) {
        this.codecAssign = codecAssign;
    }
    public CodecAssignEntity getCodecAssign() {
        return this.codecAssign;
    }
    public void setSpeechTime(long speechTime) {
        this.speechTime = speechTime;
    }
    public long getSpeechTime() {
        return this.speechTime;
    }
    public void setRecognizeTime(long recognizeTime) {
        this.recognizeTime = recognizeTime;
    }
    public long getRecognizeTime() {
        return this.recognizeTime;
    }
    public void setRapidMode(boolean attr) {
        this.rapidMode = attr;
    }
    public boolean isRapidMode() {
        return this.rapidMode;
    }

    /**
     * The setters keep the caller's object reference, so later changes made to that
     * IndividualEntity or CodecAssignEntity show through these getters.
     */
    private IndividualEntity individual;
    private CodecAssignEntity codecAssign;
    private long speechTime;
    private long recognizeTime;
    private boolean rapidMode;
}
