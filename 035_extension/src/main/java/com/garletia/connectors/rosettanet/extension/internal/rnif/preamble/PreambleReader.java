package com.garletia.connectors.rosettanet.extension.internal.rnif.preamble;

import static com.garletia.connectors.rosettanet.extension.internal.rnif.preamble.PreambleConstants.AUTHORITY_CODE;
import static com.garletia.connectors.rosettanet.extension.internal.rnif.preamble.PreambleConstants.PREAMBLE_IDENT;
import static com.garletia.connectors.rosettanet.extension.internal.rnif.preamble.PreambleConstants.PREAMBLE_NAME;
import static com.garletia.connectors.rosettanet.extension.internal.rnif.preamble.PreambleConstants.VERSION_IDENTIER;

import com.garletia.connectors.rosettanet.extension.internal.xml.HeaderReader;

import java.io.InputStream;

import javax.xml.stream.XMLStreamException;

/**
 * The PreambleReader class is an XML reader for a header element of type Preamble.
 *
 */
public class PreambleReader extends HeaderReader {

  /**
   * This constructor parses the top level element of the header.
   * 
   * @param is The InputStream to be parsed.
   * 
   * @throws XMLStreamException On a parse error.
   */
  public PreambleReader(InputStream is) throws XMLStreamException {
    super(PREAMBLE_NAME, PREAMBLE_IDENT, is);
  }

  @Override
  public void process() throws XMLStreamException {
    // Both values are checked against fixed constants. A preamble naming a different authority or
    // version does not match.
    reader.verifyNested(AUTHORITY_CODE, "standardName", "GlobalAdministeringAuthorityCode");
    reader.closeElement();
    // The version must equal VERSION_IDENTIER exactly.
    reader.verifyNested(VERSION_IDENTIER, "standardVersion", "VersionIdentifier");
    reader.closeElement();
  }
}
