// Own code: callbacks an EDIFACT parser calls for each UNB, UNG and UNH header.
package com.garletia.flatfile.schema.edifact;

import java.util.Map;

/**
 * A UNB return that is neither config nor error fails the parse; such a UNH return rejects the
 * message with code 17.
 */
public interface EdifactEnvelopeHandler {
  /** UNB values; returns the EdifactParserConfig for the interchange, or an EdifactHandlerError. */
  Object handleUnb(Map<String, Object> map);

  /** UNG values; returns null to accept the group, or an EdifactHandlerError. */
  EdifactHandlerError handleUng(Map<String, Object> map);

  /** UNH values; returns an EdifactStructureConfig for the message, or an EdifactHandlerError. */
  Object handleUnh(Map<String, Object> map);
}
