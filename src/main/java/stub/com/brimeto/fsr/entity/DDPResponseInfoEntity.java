/*
 * Mutable bean for a DDP response. It records which DDPCommand the response concerns, a
 * DDPResponseCause, code and statusCode longs, a header String, a session ID, a nested
 * DDPResponseSubInfoEntity and a DDPNoiseSuppressor value. Fields are set one by one, and the enum
 * and object fields stay null until set.
 */
package stub.com.brimeto.fsr.entity;

import stub.com.brimeto.fsr.FSRServiceEnum.DDPCommand;
import stub.com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;
import stub.com.brimeto.fsr.FSRServiceEnum.DDPResponseCause;

@SuppressWarnings("unused")
public class DDPResponseInfoEntity {
    public DDPCommand getCommand() {
        return command;
    }
    public void setCommand(DDPCommand command) {
        this.command = command;
    }

    public DDPResponseCause getCause(){
        return cause;
    }
    public void setCause(DDPResponseCause cause) {
        this.cause = cause;
    }
    /**
     * code and statusCode are separate fields; setting one leaves the other at its previous value,
     * which is 0 by default.
     */
    public long getCode(){
        return code;
    }
    public void setCode(long code) {
        this.code = code;
    }
    public String getHeader() {
        return header;
    }
    public void setHeader(String header) {
        this.header = header;
    }
    /**
     * getSessionID and setSessionID read and write the sessionId field; bean introspection names
     * the property sessionID.
     */
    public String getSessionID() {
        return this.sessionId;
    }
    public void setSessionID(String sessionID) {
        this.sessionId = sessionID;
    }
    public long getStatusCode() {
        return statusCode;
    }
    public void setStatusCode(long statusCode) {
        this.statusCode = statusCode;
    }
    /**
     * The sub-info object is kept by reference, so later changes made through it are seen by every
     * holder of this response.
     */
    public DDPResponseSubInfoEntity getSubInfo() {
        return subInfo;
    }
    public void setSubInfo(DDPResponseSubInfoEntity subInfo) {
        this.subInfo = subInfo;
    }
    public DDPNoiseSuppressor getResNoiseSuppressor() {
        return this.resNoiseSuppressor;
    }
    public void setResNoiseSuppressor(DDPNoiseSuppressor noiseSuppress) {
        this.resNoiseSuppressor = noiseSuppress;
    }
    private DDPCommand command;
    private DDPResponseCause cause;
    private long code;
    private String header;
    private String sessionId;
    private long statusCode;
    private DDPResponseSubInfoEntity subInfo;
    private DDPNoiseSuppressor resNoiseSuppressor;
}
