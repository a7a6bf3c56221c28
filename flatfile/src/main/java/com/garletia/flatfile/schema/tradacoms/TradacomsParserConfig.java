// Own code: the checks a TRADACOMS parser applies.
package com.garletia.flatfile.schema.tradacoms;

/**
 * Each of the last three flags decides whether the matching issue kind is reported as fatal in the
 * parser's error list; enforceLengthLimits does the same for too-short and too-long values and is
 * also passed, negated, to the value codec.
 */
public final class TradacomsParserConfig {
  public final boolean enforceLengthLimits;
  public final boolean unusedSegmentErrors;
  public final boolean unknownSegmentErrors;
  public final boolean segmentOrderErrors;

  public TradacomsParserConfig(boolean enforceLengthLimits, boolean unusedSegmentErrors, boolean unknownSegmentErrors,
                               boolean segmentOrderErrors) {
    this.enforceLengthLimits = enforceLengthLimits;
    this.unusedSegmentErrors = unusedSegmentErrors;
    this.unknownSegmentErrors = unknownSegmentErrors;
    this.segmentOrderErrors = segmentOrderErrors;
  }
}
