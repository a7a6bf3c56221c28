// Own code: a value error (format and condition) raised while reading.
package com.garletia.flatfile.lexical;

/**
 * A LexicalException carrying the format and error condition of the offending value, so handlers
 * can tell which check failed.
 */
public class LexicalDataException extends LexicalException {
  private static final long serialVersionUID = 1L;
  /**
   * Being transient, this field is null after deserialization.
   */
  private final transient TypeFormat typeFormat;
  private final ErrorHandler.ErrorCondition condition;

  public LexicalDataException(TypeFormat typ, ErrorHandler.ErrorCondition err, String text) {
    super(text);
    this.typeFormat = typ;
    this.condition = err;
  }

  public TypeFormat typeFormat() { return typeFormat; }
  public ErrorHandler.ErrorCondition condition() { return condition; }
}
