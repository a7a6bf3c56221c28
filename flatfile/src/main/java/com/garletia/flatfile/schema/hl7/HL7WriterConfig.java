// Own code: how an HL7 writer writes (delimiters, segment terminator).
package com.garletia.flatfile.schema.hl7;

import com.garletia.flatfile.schema.model.Segment;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class HL7WriterConfig {
  public final boolean enforceCharacters;
  public final int substitutionChar;
  public final Charset charset;
  /** Field, component, repetition, escape, subcomponent characters (null: "|^~\&"). */
  public final String delimiters;
  public final Segment mshSegment;
  public final char segmentTerminator;
  public final boolean handleEmptyArrays;

  public HL7WriterConfig(boolean enforceCharacters, int substitutionChar, Charset charset, String delimiters,
                         Segment mshSegment) {
    // Defaults to a carriage-return terminator and to writing nothing for empty lists.
    this(enforceCharacters, substitutionChar, charset, delimiters, mshSegment, '\r', false);
  }

  /** @param handleEmptyArrays write an empty value for an empty list (else nothing is written for it) */
  public HL7WriterConfig(boolean enforceCharacters, int substitutionChar, Charset charset, String delimiters,
                         Segment mshSegment, char segmentTerminator, boolean handleEmptyArrays) {
    this.enforceCharacters = enforceCharacters;
    this.substitutionChar = substitutionChar;
    // A null charset means UTF-8.
    this.charset = charset == null ? StandardCharsets.UTF_8 : charset;
    // Any length other than five falls back to the default, so the writer can always read
    // characters 0 to 4.
    this.delimiters = delimiters == null || delimiters.length() != 5 ? "|^~\\&" : delimiters;
    this.mshSegment = mshSegment;
    // A zero character means the default carriage return.
    this.segmentTerminator = segmentTerminator == 0 ? '\r' : segmentTerminator;
    this.handleEmptyArrays = handleEmptyArrays;
  }
}
