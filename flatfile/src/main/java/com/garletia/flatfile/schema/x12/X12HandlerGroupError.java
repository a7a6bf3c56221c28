// Own code: an envelope handler's rejection of a group (acknowledgment code and text).
package com.garletia.flatfile.schema.x12;

/**
 * Returned by handleGs to reject a whole group; the parser puts this code in AK9 and counts zero
 * sets.
 */
public final class X12HandlerGroupError {
  private final X12Acknowledgment.GroupSyntaxError error;
  private final String text;

  public X12HandlerGroupError(X12Acknowledgment.GroupSyntaxError error, String text) {
    this.error = error;
    this.text = text;
  }

  public X12Acknowledgment.GroupSyntaxError error() { return error; }
  public String text() { return text; }

  @Override
  public String toString() { return error + ": " + text; }
}
