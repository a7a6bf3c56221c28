// Stand-in for the Mule runtime API: Preconditions.
package org.mule.runtime.api.util;

/** Argument and state checks. */
public final class Preconditions {

  private Preconditions() {}

  public static void checkArgument(boolean condition, String message) {
    if (!condition) {
      throw new IllegalArgumentException(message);
    }
  }

  public static void checkArgument(boolean condition, java.util.function.Supplier<String> message) {
    if (!condition) {
      throw new IllegalArgumentException(message.get());
    }
  }

  public static void checkState(boolean condition, String message) {
    if (!condition) {
      throw new IllegalStateException(message);
    }
  }
}
