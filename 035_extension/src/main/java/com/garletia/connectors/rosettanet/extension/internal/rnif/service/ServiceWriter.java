package com.garletia.connectors.rosettanet.extension.internal.rnif.service;

import static com.garletia.connectors.rosettanet.extension.internal.rnif.service.ServiceConstants.SERVICE_IDENT;
import static com.garletia.connectors.rosettanet.extension.internal.rnif.service.ServiceConstants.SERVICE_NAME;

import com.garletia.connectors.rosettanet.extension.api.config.PipRole;
import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.config.pip.ActionDetail;
import com.garletia.connectors.rosettanet.extension.internal.config.pip.PipDetail;
import com.garletia.connectors.rosettanet.extension.internal.xml.HeaderWriter;

import java.io.OutputStream;

import javax.xml.stream.XMLStreamException;

/**
 * Write a service header for a given RosettaNet PIP interaction.
 * <p>
 * A reply action identity and reply message id are included when both are supplied.
 * <p>
 * Signals include the signal code and version in place of the action identity.
 */
public class ServiceWriter extends HeaderWriter {

    /**
     * Code and version are both null or both set, as the constructor enforces.
     */
    private final String signalCode;        // Signal message; null for action.
    private final String signalVersion;     // Signal message; null for action.
    private final String replyActionIdentity;
    private final String replyMsgId;
    private final String pipInstance;
    
    /**
     * Construct a service header writer for the specified RosettaNet PIP interaction.
     * @param sigCode The signal action code, if this service header is for an acknowledgment-like signal.
     * Set to null otherwise.
     * @param sigVer The signal version, if this service header is for an acknowledgment-like signal.
     * Set to null otherwise.
     * @param replyAction The reply action identity, if this service header is in reply to an action.
     * Set to null otherwise.
     * @param replyId The reply action message id, if this service header is in reply to an action.
     * Set to null otherwise.
     * @param instance The PIP instance identifier.
     * @param os The destination output stream for the generated service header.
     * @param indent The indent value for the service header.
     */
    public ServiceWriter(
        String sigCode,
        String sigVer,
        String replyAction,
        String replyId,
        String instance,
        OutputStream os,
        int indent
    )
    {
        super(SERVICE_NAME,SERVICE_IDENT,os,indent);
        // Rejects a code without a version or a version without a code.
        if((sigCode == null) && (sigVer != null) || (sigCode != null) && (sigVer == null))
            throw new IllegalArgumentException("Both signal code and signal version must be specified, or neither");
        signalCode = sigCode;
        signalVersion = sigVer;
        replyActionIdentity = replyAction;
        replyMsgId = replyId;
        pipInstance = instance;
    }

    @Override
    public void process(RosettaNetConfig config) throws XMLStreamException
    {
        PipDetail pip = config.getPipDetail();
        ActionDetail action = config.getSendAction();
        // Decides which side of the PIP this party plays, which swaps the from and to values
        // below.
        boolean initiator = PipRole.INITIATOR == config.getPipRole();
        
        // Get to/from details.
        
        String fromRole;
        String fromService;
        String toRole;
        String toService;
        
        if(initiator)
        {
            fromRole = pip.getInitiatorPartnerRole();
            fromService = pip.getInitiatorServiceCode();
            toRole = pip.getResponderPartnerRole();
            toService = pip.getResponderServiceCode();
        }
        else
        {
            fromRole = pip.getResponderPartnerRole();
            fromService = pip.getResponderServiceCode();
            toRole = pip.getInitiatorPartnerRole();
            toService = pip.getInitiatorServiceCode();
        }
        
        // Construct guts of header.
        
        writer.writeNested(pip.getActivityIdentifier(),"ProcessControl","ActivityControl","BusinessActivityIdentifier");
        writer.writeNested(fromRole,"MessageControl","fromRole","GlobalPartnerRoleClassificationCode");
        writer.closeElement();
        writer.writeNested(fromService,"fromService","GlobalBusinessServiceCode");
        writer.closeElement();

        // The reply block is written only when both reply values are given; exactly one of them is
        // an error, raised only once writing starts.
        if((replyActionIdentity != null) || (replyMsgId != null))
        {
            if((replyActionIdentity == null) || (replyMsgId == null))
                throw new IllegalArgumentException("Need both action identity and reply message id");
            writer.writeNested(replyActionIdentity,"inReplyTo","ActionControl","ActionIdentity","GlobalBusinessActionCode");
            writer.closeElement();
            writer.writeNested(replyMsgId,"messageTrackingID","InstanceIdentifier");
            // Closes messageTrackingID, ActionControl and inReplyTo so Manifest becomes a sibling
            // inside MessageControl.
            writer.closeNested(3);
        }
        
        // The number of attachments is always written as zero.
        
        writer.writeNested("0","Manifest","numberOfAttachments","CountableAmount");
        // Manifest is still open, so ServiceContentControl is nested inside it, matching what the
        // reader expects.
        writer.closeElement();
        writer.openElement("ServiceContentControl");
        // A null signal code means this is an action, so the code comes from the configured send
        // action.
        if(signalCode == null)
        {
            writer.writeNested(action.getActionCode(),"ActionIdentity","GlobalBusinessActionCode");
        }
        else
        {
            writer.writeNested(signalCode,"SignalIdentity","GlobalBusinessSignalCode");
            writer.writeElement(signalVersion,"VersionIdentifier");
        }
        // Climbs from the identity element through ServiceContentControl and Manifest.
        writer.closeNested(3);
        writer.writeNested(toRole,"toRole","GlobalPartnerRoleClassificationCode");
        writer.closeElement();
        writer.writeNested(toService,"toService","GlobalBusinessServiceCode");
        // Closes toService, MessageControl and ActivityControl, leaving ProcessControl open.
        writer.closeNested(3);
        
        writer.writeElement(config.getGlobalUsageCode().name(),"GlobalUsageCode");
        writer.writeNested(pip.getPipCode(),"pipCode","GlobalProcessIndicatorCode");
        writer.closeElement();
        writer.writeNested(pipInstance,"pipInstanceId","InstanceIdentifier");
        writer.closeElement();
        writer.writeNested(pip.getPipVersion(),"pipVersion","VersionIdentifier");
        writer.closeElement();
        // Always writes the known-partner form with the DUNS domain, leaving PartnerIdentification
        // open.
        writer.writeNested("DUNS","KnownInitiatingPartner","PartnerIdentification","domain","FreeFormText");
        writer.closeElement();

        // Send identification of who initiated the PIP.
        
        String initId;
        String initLoc;
        
        // The initiator's identity is sent whichever side we are, so a responder reports the
        // partner's identifiers.
        if(initiator)
        {
            initId = config.getSelfBusinessIdentifier();
            initLoc = config.getSelfLocationId();
        }
        else
        {
            initId = config.getPartnerBusinessIdentifier();
            initLoc = config.getPartnerLocationId();
        }
        
        writer.writeElement(initId,"GlobalBusinessIdentifier");
        // locationID is optional and omitted when no location is configured.
        if(initLoc != null)
        {
            writer.writeNested(initLoc,"locationID","Value");
            writer.closeElement();
        }
        
        // Closes PartnerIdentification, KnownInitiatingPartner and ProcessControl.
        writer.closeNested(3);
    }
}
