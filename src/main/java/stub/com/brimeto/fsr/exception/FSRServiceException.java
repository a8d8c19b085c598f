/*
 * Checked base exception that wraps a cause and carries a Ret code, which stays null until setCode
 * is called.
 */
package stub.com.brimeto.fsr.exception;

import stub.com.brimeto.fsr.FSRServiceEnum.Ret;

public class FSRServiceException extends Exception {

    private Ret ret;

    public FSRServiceException(Exception cause) {
        super(cause);
    }

    public void setCode(Ret ret) {
        this.ret = ret;
    }

    public Ret getCode() {
        return ret;
    }
}
