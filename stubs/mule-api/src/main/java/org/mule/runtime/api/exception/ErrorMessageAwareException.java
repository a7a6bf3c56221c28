// Stand-in for the Mule runtime API: ErrorMessageAwareException.
package org.mule.runtime.api.exception;

import org.mule.runtime.api.message.Message;

/** An exception that carries the message to use as the error's message. */
public interface ErrorMessageAwareException {

  Message getErrorMessage();

  default Throwable getRootCause() {
    return (Throwable) this;
  }
}
