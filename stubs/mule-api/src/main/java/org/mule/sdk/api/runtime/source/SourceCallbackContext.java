// Stand-in for the Mule SDK API: SourceCallbackContext.
package org.mule.sdk.api.runtime.source;

import java.util.Optional;

/** The context of one message a source emitted: variables and the connection it used. */
public interface SourceCallbackContext {

  boolean hasVariable(String variableName);

  <T> Optional<T> getVariable(String variableName);

  void addVariable(String variableName, Object value);

  <T> T getConnection();

  <T, A> SourceCallback<T, A> getSourceCallback();

  DistributedTraceContextManager getDistributedSourceTraceContext();
}
