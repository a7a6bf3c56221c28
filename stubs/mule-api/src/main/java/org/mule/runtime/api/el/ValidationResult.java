// Stand-in for the Mule runtime API: ValidationResult.
package org.mule.runtime.api.el;

import java.util.Optional;

/** Whether an expression is valid, and why not. */
public interface ValidationResult {

  boolean isSuccess();

  Optional<String> errorMessage();

  static ValidationResult success() {
    return new Simple(null);
  }

  static ValidationResult failure(String message) {
    return new Simple(message == null ? "Invalid expression" : message);
  }

  /** The plain result. */
  final class Simple implements ValidationResult {

    private final String message;

    Simple(String message) {
      this.message = message;
    }

    @Override
    public boolean isSuccess() {
      return message == null;
    }

    @Override
    public Optional<String> errorMessage() {
      return Optional.ofNullable(message);
    }
  }
}
