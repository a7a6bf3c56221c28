// Stand-in for the Mule SDK API: SourceResult.
package org.mule.sdk.api.runtime.source;

import java.util.Optional;
import org.mule.runtime.api.message.Error;

/** How the processing of a message a source emitted ended. */
public class SourceResult {

  private final Error invocationError;
  private final Error responseError;
  private final SourceCallbackContext sourceCallbackContext;

  /** Errors may be null; the result is a success when both are. */
  public SourceResult(Error invocationError, Error responseError, SourceCallbackContext sourceCallbackContext) {
    this.invocationError = invocationError;
    this.responseError = responseError;
    this.sourceCallbackContext = sourceCallbackContext;
  }

  public boolean isSuccess() {
    return invocationError == null && responseError == null;
  }

  /** The error of the flow that processed the message, if it failed. */
  public Optional<Error> getInvocationError() {
    return Optional.ofNullable(invocationError);
  }

  /** The error raised while sending the response, if any. */
  public Optional<Error> getResponseError() {
    return Optional.ofNullable(responseError);
  }

  public SourceCallbackContext getSourceCallbackContext() {
    return sourceCallbackContext;
  }
}
