package com.garletia.connectors.edifact.extension.api.config;

/**
 * Line ending written after each segment terminator.
 */
public enum SegmentWhitespace {
  /**
   * NONE writes segments back to back, with nothing after the terminator.
   */
  NONE(""),
  LF("\n"),
  CRLF("\r\n");

  public final String whitespace;

  SegmentWhitespace(String whitespace) {
    this.whitespace = whitespace;
  }
}
