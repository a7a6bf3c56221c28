// Stand-in for the Mule extension API: ErrorTypeDefinition.
package org.mule.runtime.extension.api.error;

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
