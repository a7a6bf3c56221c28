// Stand-in for the Mule runtime SOAP service API: DispatchingException.
package org.mule.runtime.soap.api.exception;

/** A failure to send a SOAP message. */
public class DispatchingException extends RuntimeException {
  public DispatchingException(String message) {
    super(message);
  }

  public DispatchingException(String message, Throwable cause) {
    super(message, cause);
  }
}
