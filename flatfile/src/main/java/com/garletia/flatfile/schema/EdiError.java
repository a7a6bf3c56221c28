// Own code: an error or warning found reading or writing EDIFACT, HL7 or TRADACOMS (a Java bean).
package com.garletia.flatfile.schema;

import java.io.Serializable;

/**
 * Immutable value holder: every field is set once in the constructor and then only read, and the
 * fixed serialVersionUID keeps serialized forms compatible.
 */
public class EdiError implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String interchangeReference;
  private final String messageReference;
  private final String segmentTag;
  /**
   * Position of the segment in the data; the EDIFACT parser writes 0 when no segment applies.
   */
  private final int segmentNumber;
  private final String errorLevel;
  private final String errorCode;
  private final boolean errorFatal;
  private final String errorText;

  public EdiError(String interchangeReference, String messageReference, String segmentTag, int segmentNumber,
                  String errorLevel, String errorCode, boolean errorFatal, String errorText) {
    this.interchangeReference = interchangeReference;
    this.messageReference = messageReference;
    this.segmentTag = segmentTag;
    this.segmentNumber = segmentNumber;
    this.errorLevel = errorLevel;
    this.errorCode = errorCode;
    this.errorFatal = errorFatal;
    this.errorText = errorText;
  }

  public String getInterchangeReference() { return interchangeReference; }
  public String getMessageReference() { return messageReference; }
  public String getSegmentTag() { return segmentTag; }
  public int getSegmentNumber() { return segmentNumber; }
  /** INTERCHANGE, GROUP, MESSAGE, SEGMENT or ELEMENT. */
  public String getErrorLevel() { return errorLevel; }
  public String getErrorCode() { return errorCode; }
  public boolean isErrorFatal() { return errorFatal; }
  public String getErrorText() { return errorText; }

  @Override
  public String toString() {
    // For example, level SEGMENT, tag NAD, number 5, code 12, text Invalid value and fatal give
    // SEGMENT NAD#5 [12] Invalid value (fatal); a null tag drops both the tag and the number.
    return errorLevel + (segmentTag == null ? "" : " " + segmentTag + "#" + segmentNumber) + " [" + errorCode + "] "
        + errorText + (errorFatal ? " (fatal)" : "");
  }
}
