/*
 * Finds the first A2A error type carried by a ModuleException in an exception's cause chain.
 */
package com.garletia.connectors.a2a.internal.error;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import org.mule.runtime.extension.api.exception.ModuleException;

public final class ErrorUtils {

  public static Optional<A2AErrorTypes> getA2AErrorType(Throwable t) {
    Set<Throwable> seen = new HashSet<>();
    // The seen set ends the walk if the causes form a cycle; an empty result means no link held an
    // A2A type.
    while (t != null && seen.add(t)) {
      if (t instanceof ModuleException) {
        final ModuleException moduleException = (ModuleException) t;
        if (moduleException.getType() instanceof A2AErrorTypes) {
          return Optional.of((A2AErrorTypes) moduleException.getType());
        }
      }
      t = t.getCause();
    }
    return Optional.empty();
  }

  private ErrorUtils() {}

}
