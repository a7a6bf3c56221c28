// Own code: the errors that stopped an X12 write.
package com.garletia.flatfile.schema.x12;

public class X12WriteException extends RuntimeException {
  private static final long serialVersionUID = 1L;
  private final X12Error[] errors;

  public X12WriteException(X12Error[] errors) {
    // The message is the first error's text; errors() returns a copy, so this array is never
    // changed.
    super(errors.length == 0 ? "X12 write error" : errors[0].getErrorText());
    this.errors = errors;
  }

  public X12Error[] errors() {
    return errors.clone();
  }
}
