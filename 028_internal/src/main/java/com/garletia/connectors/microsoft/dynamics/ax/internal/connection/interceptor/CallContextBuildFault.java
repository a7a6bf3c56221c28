package com.garletia.connectors.microsoft.dynamics.ax.internal.connection.interceptor;

import java.util.logging.Logger;

import org.apache.cxf.common.i18n.Message;
import org.apache.cxf.interceptor.Fault;

/**
 * This class extends fault and propagates underlying exceptions generated during the execution of the
 * CallContextHeaderInterceptor class.
 */
public class CallContextBuildFault extends Fault {

  /**
   * Initialize a new instance of the CallContextBuildFault.
   * 
   * @param message cause of the fault.
   * @param t original exception.
   */
  public CallContextBuildFault(Message message, Throwable t) {
    super(message, t);
  }

  /**
   * SOAP Fault could be thrown from the CallContextHeaderInterceptor if unsuccessful attempt is made to update
   * CallContext header.
   * 
   * @param e thrown exception.
   * @return a fault wrapping the thrown exception.
   */
  public static CallContextBuildFault BuiltFaultFromError(Throwable e) {
    // Every fault made here carries the same message key, "CallContext", with the cause kept as
    // the original throwable.
    return new CallContextBuildFault(new Message("CallContext", Logger.getAnonymousLogger()), e);
  }

}
