// Own code: an error or warning found reading or writing TRADACOMS (a Java bean, listed in the read output).
package com.garletia.flatfile.schema.tradacoms;

import com.garletia.flatfile.schema.EdiError;

/**
 * The parser always passes a null interchange reference; the message reference is the MHD01 value,
 * or null for a segment outside any message.
 */
public class TradacomsError extends EdiError {
  private static final long serialVersionUID = 1L;

  public TradacomsError(String interchangeReference, String messageReference, String segmentTag, int segmentNumber,
            String errorLevel, String errorCode, boolean errorFatal, String errorText) {
    super(interchangeReference, messageReference, segmentTag, segmentNumber, errorLevel, errorCode, errorFatal,
          errorText);
  }
}
