package com.garletia.connectors.rosettanet.extension.internal.rnif.preamble;

import static com.garletia.connectors.rosettanet.extension.internal.rnif.preamble.PreambleConstants.AUTHORITY_CODE;
import static com.garletia.connectors.rosettanet.extension.internal.rnif.preamble.PreambleConstants.PREAMBLE_IDENT;
import static com.garletia.connectors.rosettanet.extension.internal.rnif.preamble.PreambleConstants.PREAMBLE_NAME;
import static com.garletia.connectors.rosettanet.extension.internal.rnif.preamble.PreambleConstants.VERSION_IDENTIER;

import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.xml.HeaderWriter;

import java.io.OutputStream;

import javax.xml.stream.XMLStreamException;

/**
 * The PreambleWriter class is an XML writer for a header element of type Preamble.
 *
 */
public class PreambleWriter extends HeaderWriter {

  /**
   * At the constructor, the element name is written out along with the Preamble object.
   * 
   * @param os The OutputStream to be written.
   * @param indent The indent to write the output at.
   * 
   */
  public PreambleWriter(OutputStream os, int indent) {
    super(PREAMBLE_NAME, PREAMBLE_IDENT, os, indent);
  }

  @Override
  public void process(RosettaNetConfig config) throws XMLStreamException {
    // Writes the same constants PreambleReader verifies, so this output matches what the reader
    // checks.
    writer.writeNested(AUTHORITY_CODE, "standardName", "GlobalAdministeringAuthorityCode");
    writer.closeElement();
    // The order of standardName and then standardVersion must match the reader.
    writer.writeNested(VERSION_IDENTIER, "standardVersion", "VersionIdentifier");
    writer.closeElement();
  }

}
