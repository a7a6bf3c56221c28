/*
 * Choice of segment end character, carriage return or line feed, held as a char.
 */
package com.garletia.connectors.hl7.extension.api.config;

public enum SegmentTerminator {
  CR('\r'),
  LF('\n');

  public final char segmentTerminator;

  private SegmentTerminator(char sep) {
    this.segmentTerminator = sep;
  }
}
