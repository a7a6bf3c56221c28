// Stand-in for the Mule SOAP client API: DispatcherException.
package org.mule.soap.api.transport;

/** A failure to send a SOAP message. */
public class DispatcherException extends RuntimeException {
  public DispatcherException(String message) {
    super(message);
  }

  public DispatcherException(String message, Throwable cause) {
    super(message, cause);
  }
}
