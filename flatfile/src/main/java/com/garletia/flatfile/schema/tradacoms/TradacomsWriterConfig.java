// Own code: how a TRADACOMS writer writes.
package com.garletia.flatfile.schema.tradacoms;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TradacomsWriterConfig {
  public final boolean enforceLengthLimits;
  /** Written after each segment terminator (null: nothing). */
  public final String lineEnding;
  public final Charset charset;

  public TradacomsWriterConfig(boolean enforceLengthLimits, String lineEnding, Charset charset) {
    this.enforceLengthLimits = enforceLengthLimits;
    this.lineEnding = lineEnding == null ? "" : lineEnding;
    this.charset = charset == null ? StandardCharsets.US_ASCII : charset;
  }
}
