// Stand-in for the Mule HTTP service API: ServerCreationException.
package org.mule.runtime.http.api.server;

public class ServerCreationException extends Exception {

  private static final long serialVersionUID = 1L;

  public ServerCreationException(String message) {
    super(message);
  }

  public ServerCreationException(String message, Throwable cause) {
    super(message, cause);
  }
}
