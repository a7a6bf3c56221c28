// Own code: an error or warning found reading or writing X12 (a Java bean, listed in the read output).
package com.garletia.flatfile.schema.x12;

import java.io.Serializable;

/**
 * Immutable: every field is final and set once by the constructor. It is Serializable so error
 * lists can travel with the read output.
 */
public class X12Error implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Ordered from outermost to innermost. The parser picks SEGMENT or ELEMENT from
   * issue.kind.segmentLevel().
   */
  public enum ErrorLevel { INTERCHANGE, GROUP, TRANSACTION, SEGMENT, ELEMENT }

  /**
   * Boxed, and null when the error lies outside any interchange or when ISA13 did not decode as an
   * Integer.
   */
  private final Integer interchangeControlNumber;
  private final Integer groupControlNumber;
  /**
   * Taken from ST02 as a string, and null when ST02 was absent or the error is above set level.
   */
  private final String transactionSetControlNumber;
  private final String segmentTag;
  /**
   * For set-level errors this is the position inside the set (1 for ST, the counted total for SE).
   * For envelope errors it is the raw segment number.
   */
  private final int segmentNumber;
  private final ErrorLevel errorLevel;
  private final String errorCode;
  /**
   * True when the error caused the enclosing interchange, group or set to be rejected.
   */
  private final boolean errorFatal;
  private final String errorText;

  public X12Error(Integer interchangeControlNumber, Integer groupControlNumber, String transactionSetControlNumber,
                  String segmentTag, int segmentNumber, ErrorLevel errorLevel, String errorCode, boolean errorFatal,
                  String errorText) {
    this.interchangeControlNumber = interchangeControlNumber;
    this.groupControlNumber = groupControlNumber;
    this.transactionSetControlNumber = transactionSetControlNumber;
    this.segmentTag = segmentTag;
    this.segmentNumber = segmentNumber;
    this.errorLevel = errorLevel;
    this.errorCode = errorCode;
    this.errorFatal = errorFatal;
    this.errorText = errorText;
  }

  public Integer getInterchangeControlNumber() { return interchangeControlNumber; }
  public Integer getGroupControlNumber() { return groupControlNumber; }
  public String getTransactionSetControlNumber() { return transactionSetControlNumber; }
  public String getSegmentTag() { return segmentTag; }
  public int getSegmentNumber() { return segmentNumber; }
  public ErrorLevel getErrorLevel() { return errorLevel; }
  public String getErrorCode() { return errorCode; }
  public boolean isErrorFatal() { return errorFatal; }
  public String getErrorText() { return errorText; }

  @Override
  public String toString() {
    // Example: level GROUP, tag "GE", number 12, code "4", fatal gives "GROUP GE#12 [4] GE02 7
    // does not match GS06 8 (fatal)". With a null tag, the tag and number part is left out.
    return errorLevel + (segmentTag == null ? "" : " " + segmentTag + "#" + segmentNumber) + " [" + errorCode + "] "
        + errorText + (errorFatal ? " (fatal)" : "");
  }
}
