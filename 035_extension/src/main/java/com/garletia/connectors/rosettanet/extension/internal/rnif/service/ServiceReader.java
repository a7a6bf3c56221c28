package com.garletia.connectors.rosettanet.extension.internal.rnif.service;

import static com.garletia.connectors.rosettanet.extension.internal.rnif.service.ServiceConstants.SERVICE_IDENT;
import static com.garletia.connectors.rosettanet.extension.internal.rnif.service.ServiceConstants.SERVICE_NAME;

import com.garletia.connectors.rosettanet.extension.internal.xml.HeaderReader;

import java.io.InputStream;

import javax.xml.stream.XMLStreamException;

/**
 * An input stream containing a service header can be supplied and processed to parse out the various header content parts.
 * The information can be accessed using the accessor methods on this class.
 */
public class ServiceReader extends HeaderReader {

    // Various data extracted from service header parts.

    private String activityIdentifier;
    private String fromRole;
    private String fromService;

    private String replyActionIdentity;
    private String replyMsgId;

    private String actionIdentity;
    private String signalCode;
    private String signalVersion;

    private String toRole;
    private String toService;
    private String usageCode;

    private String pipCode;
    private String pipInstanceId;
    private String pipVersion;
    /**
     * Set only when the header carries a locationID; stays null otherwise.
     */
    private String partnerBusinessIdentifier;
    private String partnerLocationID;

    /**
     * Create a service header reader from the given input source.
     * @param is The input source containing service header data.
     * @throws XMLStreamException On any XML-oriented error.
     */
    public ServiceReader(InputStream is) throws XMLStreamException
    {
        super(SERVICE_NAME, SERVICE_IDENT, is);
    }

    /**
     * Read and process the partner identification element.
     * @throws XMLStreamException On any XML-oriented error.
     */
    private void readPartnerIdentification() throws XMLStreamException
    {
        // Caller must already have opened the Known or Unknown initiating partner element; this
        // leaves the cursor at that level again.
        reader.openElement("PartnerIdentification");
        if(reader.checkElement("domain"))
        {
            // The optional domain must hold exactly "DUNS"; any other value fails verification.
            reader.verifyNested("DUNS","domain","FreeFormText");
            reader.closeElement();
        }
        partnerBusinessIdentifier = reader.readElement("GlobalBusinessIdentifier");
        if(reader.checkElement("locationID"))
        {
            partnerLocationID = reader.readNested("locationID","Value");
            reader.closeElement();
        }
        reader.closeElement();
    }

    /**
     * Reads the header strictly in document order, so each step depends on the previous one
     * leaving the cursor at the right depth.
     */
    @Override
    public void process() throws XMLStreamException
    {
        // Leaves ProcessControl and ActivityControl open; MessageControl is read as a child of
        // ActivityControl.
        activityIdentifier = reader.readNested(
            "ProcessControl","ActivityControl","BusinessActivityIdentifier"
        );
        fromRole = reader.readNested("MessageControl","fromRole","GlobalPartnerRoleClassificationCode");
        // Closes fromRole only, keeping MessageControl open for fromService.
        reader.closeElement();
        fromService = reader.readNested("fromService","GlobalBusinessServiceCode");
        reader.closeElement();
        // inReplyTo is optional; when absent, both reply fields stay null.
        if(reader.checkElement("inReplyTo"))
        {
            replyActionIdentity = reader.readNested(
                "inReplyTo","ActionControl","ActionIdentity","GlobalBusinessActionCode"
            );
            reader.closeElement();
            replyMsgId = reader.readNested("messageTrackingID","InstanceIdentifier");
            // Closes messageTrackingID, ActionControl and inReplyTo, returning to MessageControl.
            reader.closeNested(3);
        }
        reader.openElement("Manifest");
        reader.skipOptionalElement("Attachment");
        // Any attachment count other than "0" fails verification.
        reader.verifyNested("0","numberOfAttachments","CountableAmount");
        reader.closeElement();
        reader.openElement("ServiceContentControl");
        // Exactly one of action or signal is read, so the other pair of fields stays null.
        if(reader.checkElement("ActionIdentity"))
        {
            actionIdentity = reader.readNested("ActionIdentity","GlobalBusinessActionCode");
            reader.skipOptionalElement("messageStandard");
            reader.skipOptionalElement("standardVersion");
        }
        else if(reader.checkElement("SignalIdentity"))
        {
            signalCode = reader.readNested("SignalIdentity","GlobalBusinessSignalCode");
            signalVersion = reader.readElement("VersionIdentifier");
        }
        else throw new IllegalStateException(
            "Missing both ActionIdentity and SignalIdentity in ServiceContentControl"
        );
        // Climbs out of the identity element, ServiceContentControl and Manifest back to
        // ActivityControl, where toRole follows.
        reader.closeNested(3);
        toRole = reader.readNested("toRole","GlobalPartnerRoleClassificationCode");
        reader.closeElement();
        toService = reader.readNested("toService","GlobalBusinessServiceCode");
        // Closes toService, MessageControl and ActivityControl, leaving ProcessControl open for
        // the PIP fields.
        reader.closeNested(3);
        usageCode = reader.readElement("GlobalUsageCode");
        reader.skipOptionalElement("partnerDefinedPIPPayloadBindingId");
        pipCode = reader.readNested("pipCode","GlobalProcessIndicatorCode");
        reader.closeElement();
        pipInstanceId = reader.readNested("pipInstanceId","InstanceIdentifier");
        reader.closeElement();
        pipVersion = reader.readNested("pipVersion","VersionIdentifier");
        reader.closeElement();
        reader.skipOptionalElement("QualityOfServiceSpecification");
        // Without a known partner the unknown form is assumed; openElement fails if neither is
        // present.
        if(reader.checkElement("KnownInitiatingPartner"))
        {
            reader.openElement("KnownInitiatingPartner");
            readPartnerIdentification();
        }
        else
        {
            reader.openElement("UnknownInitiatingPartner");
            readPartnerIdentification();
            // Only the unknown-partner form carries a URL, and its value is discarded.
            reader.skipElement("UniformResourceLocator");
        }
        // Closes the initiating partner element and ProcessControl.
        reader.closeNested(2);
    }

    /**
     * Get the activity identifier from the header data.
     * @return The activity identifier.
     */
    public String getActivityIdentifier()
    {
        return activityIdentifier;
    }

    /**
     * Get the "fromRole" value from the header data.
     * @return The "fromRole" value.
     */
    public String getFromRole()
    {
        return fromRole;
    }

    /**
     * Get the "fromService" value from the header data.
     * @return The "fromService" value.
     */
    public String getFromService()
    {
        return fromService;
    }

    /**
     * Get the action identity from the header data.
     * @return The action identity, or null if a signal is present.
     */
    public String getActionIdentity()
    {
        return actionIdentity;
    }

    /**
     * Get the signal code from the header data.
     * @return The signal code, or null if an action is present.
     */
    public String getSignalCode()
    {
        return signalCode;
    }

    /**
     * Get the signal version from the header data.
     * @return The signal version.  Reflects the signal code value.
     */
    public String getSignalVersion()
    {
        return signalVersion;
    }

    /**
     * Get the reply action identity from the header data.
     * @return The reply action identity, or null if none present.
     */
    public String getReplyActionIdentity()
    {
        return replyActionIdentity;
    }

    /**
     * Get the reply message id from the header data.
     * @return The reply message id, or null if none present.
     */
    public String getReplyMsgId()
    {
        return replyMsgId;
    }

    /**
     * Get the value of the "toRole" element in the header data.
     * @return The "toRole" element value.
     */
    public String getToRole()
    {
        return toRole;
    }

    /**
     * Get the value of the "toService" element in the header data.
     * @return The "toService" element value.
     */
    public String getToService()
    {
        return toService;
    }

    /**
     * Get the global usage code from the header data.
     * @return The global usage code.
     */
    public String getUsageCode()
    {
        return usageCode;
    }

    /**
     * Get the global pip code from the header data.
     * @return The global pip code.
     */
    public String getPipCode()
    {
        return pipCode;
    }

    /**
     * Get the pip instance identifier from the header data.
     * @return The pip instance identifier.
     */
    public String getPipInstanceId()
    {
        return pipInstanceId;
    }

    /**
     * Get the pip version from the header data.
     * @return The pip version.
     */
    public String getPipVersion()
    {
        return pipVersion;
    }

    /**
     * Get the partner global business identifier embedded in the header data.
     * @return The partner global business identifier.
     */
    public String getPartnerBusinessIdentifier()
    {
        return partnerBusinessIdentifier;
    }

    /**
     * Get the partner location ID embedded in the header data, if present.
     * @return The partner location ID, if present.
     */
    public String getPartnerLocationID()
    {
        return partnerLocationID;
    }
}
