package com.garletia.connectors.rosettanet.extension.internal.rnif.acknowledge;

import static com.garletia.connectors.rosettanet.extension.internal.rnif.acknowledge.AcknowledgmentConstants.ACKNOWLEDGMENT_IDENT;
import static com.garletia.connectors.rosettanet.extension.internal.rnif.acknowledge.AcknowledgmentConstants.ACKNOWLEDGMENT_NAME;

import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.xml.HeaderWriter;

import java.io.OutputStream;

import javax.xml.stream.XMLStreamException;

/**
 * The AcknowledgmentWriter class is an XML writer for a header element of type Acknowledgment.
 *
 */
public class AcknowledgmentWriter extends HeaderWriter {

  private final String messageDigest;

  /**
   * At the constructor, the element name is written out along with the Acknowledgment object.
   * 
   * @param os The OutputStream to be written.
   * @param indent The indent to write the output at.
   * @param digest The original message digest, may be null.
   * 
   */
  public AcknowledgmentWriter(OutputStream os, int indent, String digest) {
    super(ACKNOWLEDGMENT_NAME, ACKNOWLEDGMENT_IDENT, os, indent);
    messageDigest = digest;
  }

  @Override
  public void process(RosettaNetConfig config) throws XMLStreamException {
    // A null digest leaves out NonRepudiationInformation entirely, which AcknowledgmentReader
    // accepts because it treats that element as optional.
    if (messageDigest != null) {
      writer.writeNested(messageDigest, "NonRepudiationInformation", "OriginalMessageDigest");
      // Pairs with the writeNested above, in the layout the reader expects.
      writer.closeElement();
    }
  }

}
