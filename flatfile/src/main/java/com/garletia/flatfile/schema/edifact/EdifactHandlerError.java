// Own code: an envelope handler's rejection of an interchange, group or message (syntax error code and text).
package com.garletia.flatfile.schema.edifact;

/**
 * Immutable; the parser puts error().code() into UCI05 or UCM04 of the CONTRL and text() into the
 * error text.
 */
public final class EdifactHandlerError {
  private final EdifactAcknowledgment.SyntaxError error;
  private final String text;

  public EdifactHandlerError(EdifactAcknowledgment.SyntaxError error, String text) {
    this.error = error;
    this.text = text;
  }

  public EdifactAcknowledgment.SyntaxError error() { return error; }
  public String text() { return text; }

  @Override
  public String toString() { return error + ": " + text; }
}
