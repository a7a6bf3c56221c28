// Own code: an envelope handler's rejection of an interchange (acknowledgment code and text).
package com.garletia.flatfile.schema.x12;

/**
 * Returned by handleIsa; the parser skips everything up to IEA and answers with a TA1 coded R.
 */
public final class X12HandlerInterchangeError {
  private final X12Acknowledgment.InterchangeNote error;
  private final String text;

  public X12HandlerInterchangeError(X12Acknowledgment.InterchangeNote error, String text) {
    this.error = error;
    this.text = text;
  }

  public X12Acknowledgment.InterchangeNote error() { return error; }
  public String text() { return text; }

  @Override
  public String toString() { return error + ": " + text; }
}
