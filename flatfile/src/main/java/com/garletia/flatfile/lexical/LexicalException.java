// Own code: an error in the data being read or written.
package com.garletia.flatfile.lexical;

public class LexicalException extends Exception {
  private static final long serialVersionUID = 1L;

  public LexicalException(String message) {
    super(message);
  }

  /**
   * Keeps the underlying cause, e.g. an IOException while reading.
   */
  public LexicalException(String message, Throwable cause) {
    super(message, cause);
  }
}
