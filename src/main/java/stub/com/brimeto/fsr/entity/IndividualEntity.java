/*
 * Identity strings for an application, a terminal type and a terminal ID; ConstructEntity holds
 * one of these through its individual field.
 */
package stub.com.brimeto.fsr.entity;

@SuppressWarnings("unused")
public class IndividualEntity {
    /**
     * Every accessor is final, so a subclass can add fields but cannot override how these three
     * values are stored or read.
     */
    public final void setApplication(String application) {
        this.application = application;
    }
    public final String getApplication() {
        return this.application;
    }
    public final void setTerminalType(String terminalType){
        this.terminalType = terminalType;
    }
    public final String getTerminalType() {
        return this.terminalType;
    }
    public final void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }
    public final String getTerminalId() {
        return this.terminalId;
    }
    private String application;
    private String terminalType;
    private String terminalId;
}
