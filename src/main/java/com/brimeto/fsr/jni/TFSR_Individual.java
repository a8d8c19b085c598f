/*
 * Wraps a native record of three strings, application, terminal type and terminal id, each read or
 * written through FSMIJNI by address; TFSR_CreateParam stores one via setIndividual and returns
 * non-owning wrappers from getIndividual.
 */
package com.brimeto.fsr.jni;

public class TFSR_Individual {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * A false ownership flag, as TFSR_CreateParam uses, leaves freeing to whoever owns the native
   * memory.
   */
  protected TFSR_Individual(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_Individual obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Frees native memory only when owned; the flag is cleared first so repeated calls free
        // nothing.
        FSMIJNI.delete_TFSR_Individual(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setApplication(String value) {
    FSMIJNI.TFSR_Individual_application_set(swigCPtr, this, value);
  }

  public String getApplication() {
    return FSMIJNI.TFSR_Individual_application_get(swigCPtr, this);
  }

  public void setTerminalType(String value) {
    FSMIJNI.TFSR_Individual_terminalType_set(swigCPtr, this, value);
  }

  public String getTerminalType() {
    return FSMIJNI.TFSR_Individual_terminalType_get(swigCPtr, this);
  }

  public void setTerminalId(String value) {
    FSMIJNI.TFSR_Individual_terminalId_set(swigCPtr, this, value);
  }

  public String getTerminalId() {
    return FSMIJNI.TFSR_Individual_terminalId_get(swigCPtr, this);
  }

  public TFSR_Individual() {
    this(FSMIJNI.new_TFSR_Individual(), true);
  }

}
