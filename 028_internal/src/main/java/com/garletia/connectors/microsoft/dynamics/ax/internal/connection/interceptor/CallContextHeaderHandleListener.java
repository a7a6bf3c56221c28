package com.garletia.connectors.microsoft.dynamics.ax.internal.connection.interceptor;

/**
 * Implementation of the interface should expect to get notified on each invocation of SOAP request
 * once the CallContext headers has been handled.
 */
public interface CallContextHeaderHandleListener {

  /**
   * The event will be fired from CallContextHeaderInterceptor once CallContextHeader is handled.
   * 
   * @param callContext context associated with handled header.
   */
  void onHandle(CallContext callContext);
}
