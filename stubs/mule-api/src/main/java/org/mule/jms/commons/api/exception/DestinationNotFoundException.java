// Stand-in for the Mule JMS commons: DestinationNotFoundException.
package org.mule.jms.commons.api.exception;

/** A destination that the JMS provider does not know. */
public class DestinationNotFoundException extends Exception {
  public DestinationNotFoundException(String message) {
    super(message);
  }

  public DestinationNotFoundException(String message, Throwable cause) {
    super(message, cause);
  }
}
