package com.garletia.connectors.rosettanet.extension.internal.send;

import com.garletia.connectors.rosettanet.extension.api.config.ForceSigning;
import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.rnif.MimeMessageBuilder;
import com.garletia.connectors.rosettanet.extension.internal.rnif.MimeUtils;
import com.garletia.connectors.rosettanet.extension.internal.rnif.RosettaData;
import com.garletia.connectors.rosettanet.extension.internal.rnif.exception.ExceptionWriter;

import java.io.ByteArrayOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends a message notification exception, as described in the RosettaNet specs.
 */
public class SendException extends SendOperation {

    /**
     * Message building is deferred to run, unlike acknowledgments, so errors occur on the
     * executing thread.
     */
    private static final Logger logger = LoggerFactory.getLogger(SendException.class);

    private final RosettaNetConfig connectorConfig;
    private final MimeMessageBuilder messageBuilder;
    private final boolean signMessage;
    private final String replyActionIdentity;
    private final String replyMsgId;
    private final String pipInstance;
    private final String exceptionType;
    private final String exceptionCode;
    private final String freeFormText;
    private final String componentCode;
    
    /**
     * Prepare to send an exception message for the inferred exception details.
     * @param builder The builder to use to create and possibly sign the message.
     * @param sign A hint for whether or not to sign the outgoing message.  If an explicit
     * forced sign/no-sign override is configured, it is used first.
     * @param config The connector configuration to use to supply data about the message.
     * @param replyAction Set to the inbound action identity, if required by the PIP, and null otherwise.
     * @param replyId Set to the inbound action message id, if required by the PIP, and null otherwise.
     * @param instance The PIP instance identifier.
     * @param type The RosettaNet type of exception.
     * @param code Code describing the exception.
     * @param text Free-form descriptive text to add to the exception for non-automated analysis.
     * @param comp Code identifying the component of the software stack that is generating the exception.
     */
    public SendException(
        MimeMessageBuilder builder,
        boolean sign,
        RosettaNetConfig config,
        String replyAction,
        String replyId,
        String instance,
        String type,
        String code,
        String text,
        String comp
    )
    {
        super(
            config.getRequesterConfigName(),
            config.getRequestPath(),
            config.getExtClient(),
            config.getRequireSecureTransport()
        );
        connectorConfig = config;
        messageBuilder = builder;
        ForceSigning override = config.getSigningOverride();
        // A configured signing override always takes precedence over the hint.
        signMessage = (override == null) ? sign : override.isSigned();
        replyActionIdentity = replyAction;
        replyMsgId = replyId;
        pipInstance = instance;
        exceptionType = type;
        exceptionCode = code;
        freeFormText = text;
        componentCode = comp;
    }
    
    @Override
    public void run()
    {
        RosettaData rdata;

        try
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Indent of 1; the exception content is written into bos before being wrapped in the
            // signal message.
            ExceptionWriter writer =
                new ExceptionWriter(exceptionType,exceptionCode,freeFormText,componentCode,bos,1);
            writer.write(connectorConfig);
            rdata = messageBuilder.buildSignalMessage(
                signMessage,
                "Exception",
                "V02.00",
                replyActionIdentity,
                replyMsgId,
                pipInstance,
                connectorConfig,
                bos.toByteArray()
            );
        }
        catch(Exception e)
        {
            String text = "Error generating MIME data for exception message to endpoint ["
                + connectorConfig.getRequesterConfigName() + "]";
            logger.error(text,e);
            // Thrown from run, so it ends the runnable instead of being returned to the
            // constructor's caller.
            throw new RuntimeException(text,e);
        }
        logger.debug("Sending exception message to endpoint [" + connectorConfig.getRequesterConfigName() + "]");
        // Signing flag must match the one used to build the message.
        send(MimeUtils.buildMimeData(signMessage,rdata.getMimeMultipart()));
    }
}
