// Stand-in for the Mule extension API: CompletionCallback.
package org.mule.runtime.extension.api.runtime.process;

import org.mule.runtime.extension.api.runtime.operation.Result;

/** Completes a non-blocking operation, once, with a result or an error. */
public interface CompletionCallback<T, A> {

  void success(Result<T, A> result);

  void error(Throwable e);
}
