/*
 * Callback interface through which the recognition service reports completed steps, auto-stops,
 * end of recognition and abort notices.
 */
package stub.com.brimeto.fsr;

import stub.com.brimeto.fsr.FSRServiceEnum.BackendType;
import stub.com.brimeto.fsr.FSRServiceEnum.EventType;
import stub.com.brimeto.fsr.entity.AbortInfoEntity;

public interface FSRServiceEventListener {

  public void notifyEvent(Object object, EventType eventType, BackendType backendType, Object param);

  public void notifyAbort(Object object, AbortInfoEntity abortInfo);
}
