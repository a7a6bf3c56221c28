// Stand-in for the Mule HTTP service API: RequestHandlerManager.
package org.mule.runtime.http.api.server;

/** Turns one registered handler on and off, or removes it. */
public interface RequestHandlerManager {

  void stop();

  void start();

  void dispose();
}
