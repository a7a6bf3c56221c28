package com.garletia.connectors.rosettanet.extension.internal.rnif.delivery;

import static com.garletia.connectors.rosettanet.extension.internal.rnif.delivery.DeliveryConstants.DELIVERY_IDENT;
import static com.garletia.connectors.rosettanet.extension.internal.rnif.delivery.DeliveryConstants.DELIVERY_NAME;

import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.xml.HeaderWriter;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.stream.XMLStreamException;

/**
 * The DeliveryWriter class is an XML writer for a header element of type Delivery.
 *
 */
public class DeliveryWriter extends HeaderWriter {

  private final String messageTrackingID;

  /**
   * At the constructor, the element name is written out along with the Delivery object.
   * 
   * @param id The message tracking ID value.
   * @param os The OutputStream to be written.
   * @param indent The indent to write the output at.
   * 
   */
  public DeliveryWriter(String id, OutputStream os, int indent) {
    super(DELIVERY_NAME, DELIVERY_IDENT, os, indent);
    messageTrackingID = id;
  }

  private void writePartner(String wrapper, String ident, String loc) throws XMLStreamException {
    // The domain is always written as DUNS, which is the value DeliveryReader checks for.
    writer.writeNested("DUNS", wrapper, "PartnerIdentification", "domain", "FreeFormText");
    writer.closeNested(1);
    writer.writeElement(ident, "GlobalBusinessIdentifier");
    // A null location leaves out locationID, which the reader treats as optional.
    if (loc != null) {
      writer.writeNested(loc, "locationID", "Value");
      writer.closeElement();
    }
    // Closes PartnerIdentification and the wrapper passed in.
    writer.closeNested(2);
  }
  
  @Override
  public void process(RosettaNetConfig config) throws XMLStreamException {
    // Immediately close the first element
    String secure = config.getRequireSecureTransport() ? "Yes" : "No";
    writer.writeNested(secure, "isSecureTransportRequired", "AffirmationIndicator");
    writer.closeElement();
    // Format the date with milliseconds
    SimpleDateFormat format  = new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS'Z'");
    // UTC is set so that the literal Z suffix is accurate. Without it, local time would be written
    // but still labelled Z.
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    writer.writeNested(format.format(new Date()), "messageDateTime", "DateTimeStamp");
    writer.closeElement();
    // Indicate to then from
    writePartner("messageReceiverIdentification", config.getPartnerBusinessIdentifier(), config.getPartnerLocationId());
    writePartner("messageSenderIdentification", config.getSelfBusinessIdentifier(), config.getSelfLocationId());
    // Indicate the message tracking id   
    writer.writeNested(messageTrackingID, "messageTrackingID", "InstanceIdentifier");
    writer.closeElement();
  }

  
}
