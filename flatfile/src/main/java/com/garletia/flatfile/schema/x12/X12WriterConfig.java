// Own code: how an X12 writer writes (delimiters, checks, control numbers).
package com.garletia.flatfile.schema.x12;

import com.garletia.flatfile.lexical.x12.X12Constants;

import java.nio.charset.Charset;
import java.time.ZoneOffset;

/**
 * Immutable settings; null arguments are replaced by defaults, except delimiters and offset.
 */
public final class X12WriterConfig {
  public final boolean validateInterchange;
  public final boolean validateComponents;
  public final X12Constants.CharacterRestriction stringLimit;
  public final int substitutionChar;
  public final Charset charset;
  /** Data separator, component separator, repetition separator ('U' or NUL for none), segment terminator. */
  public final String delimiters;
  /** Written after each segment terminator ("" for none). */
  public final String newLine;
  public final boolean useSuppliedValues;
  public final boolean enforceLengthLimits;
  public final boolean ignoreCodeSetValidation;
  public final boolean cleanControlNumbers;
  public final boolean truncate;
  public final ZoneOffset offset;
  public final boolean useCRLFLastLine;

  public X12WriterConfig(boolean validateInterchange, boolean validateComponents,
                         X12Constants.CharacterRestriction stringLimit, int substitutionChar, Charset charset,
                         String delimiters, String newLine) {
    // Defaults: control numbers generated, length limits enforced, no cleaning or truncation, UTC,
    // no line ending after the last segment.
    this(validateInterchange, validateComponents, stringLimit, substitutionChar, charset, delimiters, newLine, false,
         true, false, false, false, null, false);
  }

  /**
   * @param useSuppliedValues keep control numbers present in the data instead of generating them
   * @param enforceLengthLimits too-long values are errors (else written as they are)
   * @param ignoreCodeSetValidation accepted; code sets are not checked by this engine
   * @param cleanControlNumbers drop control numbers present in the data (batch re-writes)
   * @param truncate cut too-long strings to their maximum length
   * @param offset time zone of generated dates and times (null: UTC)
   * @param useCRLFLastLine end the last segment with the line ending too
   */
  public X12WriterConfig(boolean validateInterchange, boolean validateComponents,
                         X12Constants.CharacterRestriction stringLimit, int substitutionChar, Charset charset,
                         String delimiters, String newLine, boolean useSuppliedValues, boolean enforceLengthLimits,
                         boolean ignoreCodeSetValidation, boolean cleanControlNumbers, boolean truncate,
                         ZoneOffset offset, boolean useCRLFLastLine) {
    this.validateInterchange = validateInterchange;
    this.validateComponents = validateComponents;
    // Null becomes UNRESTRICTED, the charset US-ASCII, and the line ending "".
    this.stringLimit = stringLimit == null ? X12Constants.CharacterRestriction.UNRESTRICTED : stringLimit;
    this.substitutionChar = substitutionChar;
    this.charset = charset == null ? java.nio.charset.StandardCharsets.US_ASCII : charset;
    // Null is kept; the writer then uses "*>^~". Any length but 4 makes the write fail.
    this.delimiters = delimiters;
    this.newLine = newLine == null ? "" : newLine;
    this.useSuppliedValues = useSuppliedValues;
    this.enforceLengthLimits = enforceLengthLimits;
    this.ignoreCodeSetValidation = ignoreCodeSetValidation;
    this.cleanControlNumbers = cleanControlNumbers;
    this.truncate = truncate;
    // Null is kept; the writer then uses UTC.
    this.offset = offset;
    this.useCRLFLastLine = useCRLFLastLine;
  }
}
