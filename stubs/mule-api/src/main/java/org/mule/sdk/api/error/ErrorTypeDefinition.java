// Stand-in for the Mule SDK API: ErrorTypeDefinition.
package org.mule.sdk.api.error;

import java.util.Optional;

/** An error type that an extension may raise, usually an enum constant. */
public interface ErrorTypeDefinition<E extends Enum<E>> {

  /** The type's name, as in {@code NAMESPACE:TYPE}. */
  default String getType() {
    return toString();
  }

  default Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    return Optional.empty();
  }
}
