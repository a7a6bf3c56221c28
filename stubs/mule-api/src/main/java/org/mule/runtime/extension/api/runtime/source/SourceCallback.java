// Stand-in for the Mule extension API: SourceCallback.
package org.mule.runtime.extension.api.runtime.source;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.runtime.operation.Result;

/** What a {@link Source} hands its messages and connection failures to; the runtime implements it. */
public interface SourceCallback<T, A> {

  void handle(Result<T, A> result);

  void handle(Result<T, A> result, SourceCallbackContext context);

  void onConnectionException(ConnectionException exception);

  /** A new context for one message, to carry variables to the source's response callbacks. */
  SourceCallbackContext createContext();
}
