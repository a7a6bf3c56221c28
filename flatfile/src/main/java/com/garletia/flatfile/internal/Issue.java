// Own code: a problem found matching data to a schema (form-neutral; each form maps it to its own codes).
package com.garletia.flatfile.internal;

public final class Issue {
  public enum Kind {
    UNRECOGNIZED_SEGMENT, UNEXPECTED_SEGMENT, MISSING_SEGMENT, LOOP_OVER_MAXIMUM, SEGMENT_OVER_MAXIMUM,
    UNUSED_SEGMENT, MISSING_ELEMENT, TOO_MANY_ELEMENTS, TOO_SHORT, TOO_LONG, INVALID_CHARACTER, INVALID_DATE,
    INVALID_TIME, INVALID_NUMBER, TOO_MANY_REPETITIONS, TOO_MANY_COMPONENTS;

    public boolean segmentLevel() {
      // This relies on declaration order: every kind up to UNUSED_SEGMENT concerns a whole segment
      // and the rest concern values. New kinds must be placed on the right side of UNUSED_SEGMENT.
      return ordinal() <= UNUSED_SEGMENT.ordinal();
    }
  }

  public final Kind kind;
  public final String segmentTag;
  /** Segment ordinal in the whole input (reading) or in the message (writing). */
  public final int segmentNumber;
  /** Element position from 1, 0 for segment-level issues. */
  public final int element;
  /** Component position from 1, 0 when not in a composite. */
  public final int component;
  public final String badValue;
  public final String text;

  public Issue(Kind kind, String segmentTag, int segmentNumber, int element, int component, String badValue,
               String text) {
    this.kind = kind;
    this.segmentTag = segmentTag;
    this.segmentNumber = segmentNumber;
    this.element = element;
    this.component = component;
    this.badValue = badValue;
    this.text = text;
  }

  @Override
  public String toString() {
    // Zero positions are left out, e.g. "TOO_LONG BGM#2/3-1: text" for element 3, component 1, or
    // "MISSING_SEGMENT DTM#4: text".
    return kind + " " + segmentTag + "#" + segmentNumber + (element > 0 ? "/" + element : "")
        + (component > 0 ? "-" + component : "") + ": " + text;
  }
}
