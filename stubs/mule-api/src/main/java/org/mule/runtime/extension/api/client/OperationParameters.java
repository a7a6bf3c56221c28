// Stand-in for the Mule extension API: OperationParameters.
package org.mule.runtime.extension.api.client;

import java.util.Map;
import java.util.Optional;

/** The parameters for running an operation through the {@link ExtensionsClient}. */
public interface OperationParameters {

  /** The name of the configuration to run the operation with, if any. */
  Optional<String> getConfigName();

  /** The operation's parameters by name. */
  Map<String, Object> get();
}
