// Stand-in for the Mule extension API: ExtensionsClient.
package org.mule.runtime.extension.api.client;

import java.util.concurrent.CompletableFuture;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;

/** Runs an operation of another extension by its extension and operation names. */
public interface ExtensionsClient {

  <T, A> CompletableFuture<Result<T, A>> executeAsync(String extension, String operation,
                                                      OperationParameters parameters);

  <T, A> Result<T, A> execute(String extension, String operation, OperationParameters parameters)
      throws MuleException;
}
