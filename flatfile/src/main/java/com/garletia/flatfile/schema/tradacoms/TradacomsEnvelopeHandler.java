// Own code: checks a TRADACOMS transmission header and gives the schema of its file.
package com.garletia.flatfile.schema.tradacoms;

import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.schema.model.EdiSchema;

import java.util.Map;

/**
 * Called once per transmission, with the first MHD's type and version only. Returning null fails
 * the parse; the first six characters of the schema version become the file name.
 */
public interface TradacomsEnvelopeHandler {
  /**
   * @param map STX values (flat keys, e.g. STX0201)
   * @param msgType type of the first message (MHD), e.g. "ORDHDR"
   * @param msgVersion its version number
   * @return the schema of the file, whose structures are its message types
   */
  EdiSchema handleFile(Map<String, Object> map, String msgType, int msgVersion) throws LexicalException;
}
