// Stand-in for the Mule runtime API: Error.
package org.mule.runtime.api.message;

import java.io.Serializable;
import java.util.List;

/** An error raised while processing an event. */
public interface Error extends Serializable {

  String getDescription();

  String getDetailedDescription();

  ErrorType getErrorType();

  Throwable getCause();

  Message getErrorMessage();

  List<Error> getChildErrors();
}
