// Stand-in for the Mule extension API: MuleErrors.
package org.mule.runtime.extension.api.error;

import java.util.Optional;

/** Error types that the runtime itself defines, with their parents. */
public enum MuleErrors implements ErrorTypeDefinition<MuleErrors> {
  /**
   * This stub lists only some of the runtime's error types; the real enum has more, such as
   * ROUTING.
   */
  ANY(null),
  CONNECTIVITY(ANY),
  RETRY_EXHAUSTED(CONNECTIVITY),
  TRANSFORMATION(ANY),
  EXPRESSION(ANY),
  VALIDATION(ANY),
  TIMEOUT(ANY),
  SECURITY(ANY),
  CLIENT_SECURITY(SECURITY),
  SERVER_SECURITY(SECURITY),
  UNKNOWN(ANY);

  private final MuleErrors parent;

  MuleErrors(MuleErrors parent) {
    this.parent = parent;
  }

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    return Optional.ofNullable(parent);
  }
}
