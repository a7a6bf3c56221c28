// Stand-in for the Mule SDK API: MuleErrors.
package org.mule.sdk.api.error;

import java.util.Optional;

/** Error types that the runtime itself defines. */
public enum MuleErrors implements ErrorTypeDefinition<MuleErrors> {
  /**
   * Only ANY and VALIDATION here; the SDK enum has more, such as CONNECTIVITY.
   */
  ANY(null),
  VALIDATION(ANY);

  private final MuleErrors parent;

  MuleErrors(MuleErrors parent) {
    this.parent = parent;
  }

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    return Optional.ofNullable(parent);
  }
}
