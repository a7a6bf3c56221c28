package com.garletia.connectors.rosettanet.extension.internal.rnif.acknowledge;

import static com.garletia.connectors.rosettanet.extension.internal.rnif.acknowledge.AcknowledgmentConstants.ACKNOWLEDGMENT_IDENT;
import static com.garletia.connectors.rosettanet.extension.internal.rnif.acknowledge.AcknowledgmentConstants.ACKNOWLEDGMENT_NAME;

import com.garletia.connectors.rosettanet.extension.internal.xml.HeaderReader;

import java.io.InputStream;

import javax.xml.stream.XMLStreamException;

/**
 * The AcknowledgmentReader class is an XML reader for a header element of type Acknowledgment.
 *
 */
public class AcknowledgmentReader extends HeaderReader {

  private String messageDigest;

  /**
   * This constructor parses the top level element of the header.
   * 
   * @param is The InputStream to be parsed.
   * 
   * @throws XMLStreamException On a parse error.
   */
  public AcknowledgmentReader(InputStream is) throws XMLStreamException {
    super(ACKNOWLEDGMENT_NAME, ACKNOWLEDGMENT_IDENT, is);
  }

  @Override
  public void process() throws XMLStreamException {
    // NonRepudiationInformation is optional. When it is absent the digest stays null, so callers
    // of getMessageDigest must handle null.
    if (reader.checkElement("NonRepudiationInformation")) {
      messageDigest = reader.readNested("NonRepudiationInformation", "OriginalMessageDigest");
      // Each readNested here is followed by one closeElement, the same pairing
      // AcknowledgmentWriter uses.
      reader.closeElement();
    }
  }

  /**
   * This method returns the acknowledgment message digest, if present.
   * 
   * @return The acknowledgment message digest.
   */
  public String getMessageDigest() {
    return messageDigest;
  }

}
