// Own code: an envelope handler's rejection of a transaction (acknowledgment code and text).
package com.garletia.flatfile.schema.x12;

/**
 * Returned by handleSt; the set is left out of TransactionSets and its AK5 rejects it with this
 * code.
 */
public final class X12HandlerTransactionError {
  private final X12Acknowledgment.TransactionSyntaxError error;
  private final String text;

  public X12HandlerTransactionError(X12Acknowledgment.TransactionSyntaxError error, String text) {
    this.error = error;
    this.text = text;
  }

  public X12Acknowledgment.TransactionSyntaxError error() { return error; }
  public String text() { return text; }

  @Override
  public String toString() { return error + ": " + text; }
}
