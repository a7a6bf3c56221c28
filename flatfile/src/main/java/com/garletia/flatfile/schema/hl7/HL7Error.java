// Own code: an error or warning found reading or writing HL7 (a Java bean, listed in the read output).
package com.garletia.flatfile.schema.hl7;

import com.garletia.flatfile.schema.EdiError;

/**
 * Passes its arguments to EdiError unchanged. The parser uses the levels "MESSAGE", "SEGMENT" and
 * "ELEMENT".
 */
public class HL7Error extends EdiError {
  private static final long serialVersionUID = 1L;

  public HL7Error(String interchangeReference, String messageReference, String segmentTag, int segmentNumber,
            String errorLevel, String errorCode, boolean errorFatal, String errorText) {
    super(interchangeReference, messageReference, segmentTag, segmentNumber, errorLevel, errorCode, errorFatal,
          errorText);
  }
}
