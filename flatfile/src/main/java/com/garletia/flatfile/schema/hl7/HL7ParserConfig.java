// Own code: the checks an HL7 parser applies, the acknowledgment structure and the expected identities.
package com.garletia.flatfile.schema.hl7;

import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.model.Structure;

import java.util.regex.Pattern;

/**
 * Immutable switches for HL7SchemaParser. Each *Fail flag decides how the parser treats one group
 * of issue kinds: a true flag rejects the message, which gives an empty Data map and an AR
 * acknowledgment. A false flag only lists the error, which gives AE.
 */
public final class HL7ParserConfig {
  public final boolean valueLengthErrorFail;
  public final boolean invalidCharacterInValueFail;
  public final boolean wrongValuesRepeatsFail;
  public final boolean unknownSegmentFail;
  public final boolean segmentOutOfOrderFail;
  public final boolean unusedSegmentPresentFail;
  public final boolean wrongSegmentsRepeatsFail;
  public final boolean missingRequiredValueFail;
  /**
   * Handed unchanged to the parser's ValueCodec as its substitution character.
   */
  public final int substitutionChar;
  /** Unknown segments whose tag matches are accepted (e.g. "Z.*"); an empty pattern matches none. */
  public final Pattern genericExtension;
  /**
   * When null, the parser builds no acknowledgment; otherwise the acknowledgment is stored in the
   * output map under this structure's ident.
   */
  public final Structure ackStructure;
  /**
   * Required by the parser: a null value makes parse return a Failure with "No MSH segment
   * definition configured".
   */
  public final Segment mshSegment;
  /**
   * Matched against the receiving application and facility (MSH-05/MSH-06) of each parsed message,
   * while partnerIdentities is matched against the sending pair (MSH-03/MSH-04).
   */
  public final HL7Identity.HL7IdentityInformation[] selfIdentities;
  public final HL7Identity.HL7IdentityInformation[] partnerIdentities;
  public final char segmentTerminator;

  public HL7ParserConfig(boolean valueLengthErrorFail, boolean invalidCharacterInValueFail,
                         boolean wrongValuesRepeatsFail, boolean unknownSegmentFail, boolean segmentOutOfOrderFail,
                         boolean unusedSegmentPresentFail, boolean wrongSegmentsRepeatsFail,
                         boolean missingRequiredValueFail, int substitutionChar, Pattern genericExtension,
                         Structure ackStructure, Segment mshSegment, HL7Identity.HL7IdentityInformation[] selfIdentities,
                         HL7Identity.HL7IdentityInformation[] partnerIdentities) {
    // Uses '\r', the usual HL7 segment terminator.
    this(valueLengthErrorFail, invalidCharacterInValueFail, wrongValuesRepeatsFail, unknownSegmentFail,
         segmentOutOfOrderFail, unusedSegmentPresentFail, wrongSegmentsRepeatsFail, missingRequiredValueFail,
         substitutionChar, genericExtension, ackStructure, mshSegment, selfIdentities, partnerIdentities, '\r');
  }

  public HL7ParserConfig(boolean valueLengthErrorFail, boolean invalidCharacterInValueFail,
                         boolean wrongValuesRepeatsFail, boolean unknownSegmentFail, boolean segmentOutOfOrderFail,
                         boolean unusedSegmentPresentFail, boolean wrongSegmentsRepeatsFail,
                         boolean missingRequiredValueFail, int substitutionChar, Pattern genericExtension,
                         Structure ackStructure, Segment mshSegment, HL7Identity.HL7IdentityInformation[] selfIdentities,
                         HL7Identity.HL7IdentityInformation[] partnerIdentities, char segmentTerminator) {
    this.valueLengthErrorFail = valueLengthErrorFail;
    this.invalidCharacterInValueFail = invalidCharacterInValueFail;
    this.wrongValuesRepeatsFail = wrongValuesRepeatsFail;
    this.unknownSegmentFail = unknownSegmentFail;
    this.segmentOutOfOrderFail = segmentOutOfOrderFail;
    this.unusedSegmentPresentFail = unusedSegmentPresentFail;
    this.wrongSegmentsRepeatsFail = wrongSegmentsRepeatsFail;
    this.missingRequiredValueFail = missingRequiredValueFail;
    this.substitutionChar = substitutionChar;
    this.genericExtension = genericExtension;
    this.ackStructure = ackStructure;
    this.mshSegment = mshSegment;
    // A null array becomes an empty one, so the parser can read its length without a null check;
    // an empty list accepts any identity.
    this.selfIdentities = selfIdentities == null ? new HL7Identity.HL7IdentityInformation[0] : selfIdentities;
    this.partnerIdentities = partnerIdentities == null ? new HL7Identity.HL7IdentityInformation[0] : partnerIdentities;
    // A zero char (the char default) also selects '\r', so callers may pass 0 to mean the standard
    // terminator.
    this.segmentTerminator = segmentTerminator == 0 ? '\r' : segmentTerminator;
  }
}
