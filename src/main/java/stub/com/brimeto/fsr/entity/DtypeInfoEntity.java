/*
 * Connection settings for a backend: a backend name String, an int port, a long connect limit and
 * an encrypt flag. All are stored without range checks and default to null, 0 or false.
 */
package stub.com.brimeto.fsr.entity;

@SuppressWarnings("unused")
public class DtypeInfoEntity {
    public void setBackend(String backend) {
        this.backend = backend;
    }
    public String getBackend() {
        return this.backend;
    }
    /**
     * Any int is accepted here, including negatives or values above 65535; no port range is
     * enforced.
     */
    public void setPortNo(int port) {
        this.portNo = port;
    }
    public int getPortNo() {
        return this.portNo;
    }
    public void setConnectLimit(long connectLimit) {
        this.connectLimit = connectLimit;
    }
    public long getConnectLimit() {
        return this.connectLimit;
    }
    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }
    public boolean isEncrypt() {
        return this.encrypt;
    }
    private String backend;
    private int portNo;
    private long connectLimit;
    private boolean encrypt;
}
