package com.garletia.connectors.rosettanet.extension.internal.rnif.delivery;

import static com.garletia.connectors.rosettanet.extension.internal.rnif.delivery.DeliveryConstants.DELIVERY_IDENT;
import static com.garletia.connectors.rosettanet.extension.internal.rnif.delivery.DeliveryConstants.DELIVERY_NAME;

import com.garletia.connectors.rosettanet.extension.internal.xml.HeaderReader;

import java.io.InputStream;

import javax.xml.stream.XMLStreamException;

/**
 * The DeliveryReader class is an XML reader for a header element of type Delivery.
 *
 */
public class DeliveryReader extends HeaderReader {

  private boolean secureTransportRequired;
  private String toBusinessIdentifier;
  private String toLocationIdentifier;
  private String fromBusinessIdentifier;
  private String fromLocationIdentifier;
  private String messageTrackingID;

  /**
   * This constructor parses the top level element of the header.
   * 
   * @param is The InputStream to be parsed.
   * 
   * @throws XMLStreamException On a parse error.
   */
  public DeliveryReader(InputStream is) throws XMLStreamException {
    super(DELIVERY_NAME, DELIVERY_IDENT, is);
  }

  @Override
  public void process() throws XMLStreamException {
    // Only the exact strings Yes and No are accepted. Any other value, including a different case,
    // ends the parse with an XMLStreamException.
    String secure = reader.readNested("isSecureTransportRequired", "AffirmationIndicator");
    if (secure.equals("Yes")) {
      secureTransportRequired = true;
    } else if (secure.equals("No")) {
      secureTransportRequired = false;
    } else {
      throw new XMLStreamException("Invalid value for delivery header isSecureTransportRequired");
    }
    reader.closeElement();
    // The timestamp is read to move past it, and its value is discarded.
    reader.readNested("messageDateTime", "DateTimeStamp");
    reader.closeElement();
    // For to and from, just verify we have the right kind of entity but don't check the actual values.
    reader.openNested("messageReceiverIdentification", "PartnerIdentification");
    // The domain element is optional. When present, its value is checked against DUNS.
    if (reader.checkElement("domain")) {
      reader.verifyNested("DUNS", "domain", "FreeFormText");
      reader.closeElement();
    }
    toBusinessIdentifier = reader.readElement("GlobalBusinessIdentifier");
    // locationID is optional, so the location identifier getters may return null.
    if (reader.checkElement("locationID")) {
      toLocationIdentifier = reader.readNested("locationID", "Value");
      reader.closeElement();
    }
    // Closes the two elements opened by openNested above, so the next sibling can be read.
    reader.closeNested(2);
    // The receiver is read before the sender. This order must match what DeliveryWriter produces.
    reader.openNested("messageSenderIdentification", "PartnerIdentification");
    if (reader.checkElement("domain")) {
      reader.verifyNested("DUNS", "domain", "FreeFormText");
      reader.closeElement();
    }
    fromBusinessIdentifier = reader.readElement("GlobalBusinessIdentifier");
    if (reader.checkElement("locationID")) {
      fromLocationIdentifier = reader.readNested("locationID", "Value");
      reader.closeElement();
    }
    reader.closeNested(2);
    messageTrackingID = reader.readNested("messageTrackingID", "InstanceIdentifier");
    reader.closeElement();
  }

  /**
   * @return The Secure Transport Required flag.
   */
  public boolean isSecureTransportRequired() {
    return secureTransportRequired;
  }

  /**
   * @return The to business identifier.
   */
  public String getToBusinessIdentifier() {
    return toBusinessIdentifier;
  }

  /**
   * @return The To Location identifier, may be null.
   */
  public String getToLocationIdentifier() {
    return toLocationIdentifier;
  }

  /**
   * @return The from business identifier.
   */
  public String getFromBusinessIdentifier() {
    return fromBusinessIdentifier;
  }

  /**
   * @return The from Location identifier, may be null.
   */
  public String getFromLocationIdentifier() {
    return fromLocationIdentifier;
  }

  /**
   * @return The message tracking identifier.
   */
  public String getMessageTrackingID() {
    return messageTrackingID;
  }
}
