// Own code: the checks an X12 parser applies to an interchange (returned by X12EnvelopeHandler.handleIsa).
package com.garletia.flatfile.schema.x12;

import com.garletia.flatfile.lexical.x12.X12Constants;

/**
 * Immutable apart from ackSchema. A flag left false makes matching issues non-fatal: they still
 * appear in Errors and, with segmentErrorReports, in AK3/AK4, but the set is accepted.
 */
public final class X12ParserConfig {
  public final boolean lengthErrors;
  public final boolean characterErrors;
  public final boolean repeatErrors;
  public final boolean unknownKeyErrors;
  public final boolean segmentOrderErrors;
  public final boolean unusedSegmentErrors;
  public final boolean usageErrors;
  public final boolean segmentErrorReports;
  public final boolean stringTruncation;
  public final boolean allowCharMismatch;
  public final boolean allSetsAcks;
  public final boolean create999Acks;
  public final int substitutionChar;
  public final X12Constants.CharacterRestriction characterRestriction;
  /**
   * Not final because withAckSchema sets it after construction; null means the form's built-in
   * 997/999 structure is used.
   */
  private X12AckSchema ackSchema;

  /**
   * @param lengthErrors value length errors reject the set (else warnings)
   * @param characterErrors invalid characters reject the set
   * @param repeatErrors too many value repetitions reject the set
   * @param unknownKeyErrors unknown segments reject the set
   * @param segmentOrderErrors segments out of order reject the set
   * @param unusedSegmentErrors segments marked unused reject the set
   * @param usageErrors segment / loop repetition and mandatory-usage errors reject the set
   * @param segmentErrorReports report segment errors (AK3/AK4 or IK3/IK4) in acknowledgments
   * @param stringTruncation accept too-long strings by truncating them (HIPAA)
   * @param allowCharMismatch accept characters outside the character restriction
   * @param allSetsAcks acknowledge every set (AK2 loops), not only those in error
   * @param create999Acks generate 999 instead of 997
   * @param substitutionChar replaces invalid characters, -1 for none
   * @param characterRestriction characters allowed in string values
   */
  public X12ParserConfig(boolean lengthErrors, boolean characterErrors, boolean repeatErrors, boolean unknownKeyErrors,
                         boolean segmentOrderErrors, boolean unusedSegmentErrors, boolean usageErrors,
                         boolean segmentErrorReports, boolean stringTruncation, boolean allowCharMismatch,
                         boolean allSetsAcks, boolean create999Acks, int substitutionChar,
                         X12Constants.CharacterRestriction characterRestriction) {
    this.lengthErrors = lengthErrors;
    this.characterErrors = characterErrors;
    this.repeatErrors = repeatErrors;
    this.unknownKeyErrors = unknownKeyErrors;
    this.segmentOrderErrors = segmentOrderErrors;
    this.unusedSegmentErrors = unusedSegmentErrors;
    this.usageErrors = usageErrors;
    this.segmentErrorReports = segmentErrorReports;
    this.stringTruncation = stringTruncation;
    this.allowCharMismatch = allowCharMismatch;
    this.allSetsAcks = allSetsAcks;
    this.create999Acks = create999Acks;
    this.substitutionChar = substitutionChar;
    // Null becomes UNRESTRICTED, so the parser's codec always gets a restriction.
    this.characterRestriction = characterRestriction == null ? X12Constants.CharacterRestriction.UNRESTRICTED
        : characterRestriction;
  }

  /** Generate acknowledgments with this (997 or 999) structure instead of the built-in one of the form. */
  public X12ParserConfig withAckSchema(X12AckSchema schema) {
    // Changes this instance and returns it, so every interchange given this config sees the new
    // schema.
    this.ackSchema = schema;
    return this;
  }

  public X12AckSchema ackSchema() {
    return ackSchema;
  }
}
