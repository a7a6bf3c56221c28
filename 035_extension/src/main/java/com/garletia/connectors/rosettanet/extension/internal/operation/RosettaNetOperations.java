/*
 * Exposes a single operation that sends a RosettaNet action message. The incoming payload is
 * rewritten using the send root and the action's DTD, wrapped by the configured message builder
 * into a multipart message (signed or not), packaged as MIME, handed to the delivery manager, and
 * finally returned as the MIME body with attributes describing the message. The initiator and
 * responder roles differ only in whether reply identifiers from an earlier action are passed to
 * the builder. The content parameter's type comes from SendActionResolver, so it follows the
 * configured send action's schema.
 */
package com.garletia.connectors.rosettanet.extension.internal.operation;

import com.garletia.connectors.rosettanet.extension.api.MessageAttributes;
import com.garletia.connectors.rosettanet.extension.api.ReplyAttributes;
import com.garletia.connectors.rosettanet.extension.api.config.ForceSigning;
import com.garletia.connectors.rosettanet.extension.api.config.PipRole;
import com.garletia.connectors.rosettanet.internal.MimeData;
import com.garletia.connectors.rosettanet.internal.Utility;
import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.config.pip.ActionDetail;
import com.garletia.connectors.rosettanet.extension.internal.exception.TypeProvider;
import com.garletia.connectors.rosettanet.extension.internal.exception.WriteException;
import com.garletia.connectors.rosettanet.extension.internal.metadata.SendActionResolver;
import com.garletia.connectors.rosettanet.extension.internal.rnif.MimeUtils;
import com.garletia.connectors.rosettanet.extension.internal.rnif.RosettaData;
import com.garletia.connectors.rosettanet.extension.internal.xml.DocumentRewriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLStreamException;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
@Throws(TypeProvider.class)
public class RosettaNetOperations {

    private static final Logger logger = LoggerFactory.getLogger(RosettaNetOperations.class);

    /**
     * The output and the attributes' MIME data are two separate streams over the same body bytes,
     * so each can be read independently.
     */
    @MediaType("application/xml")
    public Result<InputStream, MessageAttributes> sendAction(@Config RosettaNetConfig config,
                                                             @DisplayName("Initiating action") @Optional ReplyAttributes replyTo,
                                                             @Content @TypeResolver(SendActionResolver.class) InputStream content){

        // The send action supplies both the DTD name for rewriting and the default signing
        // requirement used below.
        ActionDetail action = config.getSendAction();
        String root = config.getSendRoot();
        // Rewritten document is collected in memory
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The PIP file's directory goes to the rewriter along with the DTD name, just as the
        // metadata resolvers look for the XSD beside the PIP file.
        String directory = Utility.directoryPath(config.getPipFile());
        try {
            // rewrite consumes content and writes the result into bos; both checked exception
            // types are wrapped in WriteException with different messages.
            new DocumentRewriter(content, root, action.getDtdName(), directory, bos).rewrite();
        } catch (XMLStreamException e) {
            throw new WriteException("XML processing error",e);
        } catch (IOException e) {
            throw new WriteException("Error reading or writing XML data",e);
        }
        // These rewritten bytes become the service content part of the message.
        byte[] data = bos.toByteArray();

        ForceSigning over = config.getSigningOverride();
        // A signing override in the configuration wins over the action's own requirement: with no
        // override and an action that requires signing, sign is true, but an override whose
        // isSigned is false turns signing off even then.
        boolean sign = over == null ? action.isRequireSignedAction() : over.isSigned();

        // Try to build the message
        RosettaData rdata;
        // An initiator starts a new PIP instance, so all reply identifiers are null and the
        // builder derives the instance id from the PIP code, version and new message id.
        if(config.getPipRole() == PipRole.INITIATOR)
            rdata = config.getMessageBuilder().buildActionMessage(sign, null, null, null, config, data);
        else{
            // Responder replies to the initiating action
            String replyAction, replyMsg, pipInstance;
            // A responder without replyTo still sends: it logs a warning and passes nulls, so the
            // builder creates a fresh PIP instance id as an initiator would.
            if(replyTo == null){
                logger.warn("Missing expected replyTo attributes for response action message");
                replyAction = replyMsg = pipInstance = null;
            } else {
                replyAction = replyTo.getActionId();
                replyMsg = replyTo.getMessageId();
                pipInstance = replyTo.getPipInstanceId();
            }
            rdata = config.getMessageBuilder().buildActionMessage(sign, replyAction, replyMsg, pipInstance,
                    config, data);
        }
        // The same sign flag is passed to MIME packaging, so it matches what the builder was told.
        MimeData mdata = MimeUtils.buildMimeData(sign, rdata.getMimeMultipart());
        // Try to deliver the message
        config.getDeliveryManager().sendAction(mdata, rdata.getMessageId(), config);
        MessageAttributes attrs = new MessageAttributes();
        attrs.setMessageId(rdata.getMessageId());
        attrs.setPartnerBusinessId(config.getPartnerBusinessIdentifier());
        attrs.setPartnerLocationId(config.getPartnerLocationId());
        attrs.setMimeData(new ByteArrayInputStream(mdata.getBody()));
        // Acknowledgement data is an empty stream rather than null.
        attrs.setAcknowledgeData(new ByteArrayInputStream(new byte[0]));
        
        return Result.<InputStream, MessageAttributes>builder().output(new ByteArrayInputStream(mdata.getBody())).attributes(attrs)
                .build();
    }
}
