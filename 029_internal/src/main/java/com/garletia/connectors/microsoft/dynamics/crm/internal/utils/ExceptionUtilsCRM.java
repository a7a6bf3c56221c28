/*
 * Both methods start at the given throwable itself and follow getCause, and return null for a null
 * start or when no throwable in the chain matches.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.utils;

/**
 * Finds a cause of a given type in an exception's cause chain.
 */
public final class ExceptionUtilsCRM {

  private ExceptionUtilsCRM() {}

  public static <T extends Throwable> T getFirstOccurenceOfType(Throwable e, Class<T> type) {
    // A throwable that is its own cause ends the walk.
    for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
      if (type.isInstance(t)) {
        return type.cast(t);
      }
    }
    return null;
  }

  public static <T extends Throwable> T getDeepestOccurenceOfType(Throwable e, Class<T> type) {
    T found = null;
    // Keeps overwriting found, so for A caused by IOException B caused by IOException C this
    // returns C, where the first-occurrence method returns B.
    for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
      if (type.isInstance(t)) {
        found = type.cast(t);
      }
    }
    return found;
  }
}
