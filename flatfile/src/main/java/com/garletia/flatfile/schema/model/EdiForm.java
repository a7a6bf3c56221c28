// Own code: the EDI syntax form of a schema (X12, HIPAA, EDIFACT, HL7, TRADACOMS).
package com.garletia.flatfile.schema.model;

import java.util.Set;

/** A form is a singleton (companion objects such as {@code X12Form$.MODULE$}) and is compared by identity. */
public abstract class EdiForm {
  private final String text;
  private final Set<String> envelopeSegments;

  /**
   * The envelope tags are kept as passed; isEnvelopeSegment is a plain membership test on them.
   */
  protected EdiForm(String text, Set<String> envelopeSegments) {
    this.text = text;
    this.envelopeSegments = envelopeSegments;
  }

  /** The form's name as written in a schema's {@code form:} key. */
  public String text() {
    return text;
  }

  /** True for the segments of the interchange, group and message envelopes of this form. */
  public boolean isEnvelopeSegment(String tag) {
    return envelopeSegments.contains(tag);
  }

  /** Key the structures of a version are grouped by in the map model (X12: "v005010"). */
  public String versionKey(String version) {
    // Default key form, e.g. "005010" gives "v005010". Forms may override it.
    return "v" + version;
  }

  @Override
  public String toString() {
    return text;
  }
}
