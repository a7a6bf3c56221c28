// Own code: receives value errors found by a lexer; may log them or throw to stop reading.
package com.garletia.flatfile.lexical;

public interface ErrorHandler {

  enum ErrorCondition {
    TOO_SHORT, TOO_LONG, INVALID_CHARACTER, INVALID_FORMAT, INVALID_VALUE, MISSING_VALUE
  }

  /**
   * text is the offending value. Returning normally lets reading go on.
   */
  void error(TypeFormat typ, ErrorCondition err, String text) throws LexicalException;
}
