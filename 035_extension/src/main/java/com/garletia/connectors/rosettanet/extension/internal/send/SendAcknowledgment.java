package com.garletia.connectors.rosettanet.extension.internal.send;

import com.garletia.connectors.rosettanet.extension.api.config.ForceSigning;
import com.garletia.connectors.rosettanet.internal.MimeData;
import com.garletia.connectors.rosettanet.internal.Utility;
import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.rnif.MimeMessageBuilder;
import com.garletia.connectors.rosettanet.extension.internal.rnif.MimeUtils;
import com.garletia.connectors.rosettanet.extension.internal.rnif.RosettaData;
import com.garletia.connectors.rosettanet.extension.internal.rnif.acknowledge.AcknowledgmentWriter;

import java.io.ByteArrayOutputStream;

import javax.xml.bind.DatatypeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Send a Receipt Acknowledgment message via the HTTP requester.
 * Uses the client passed as a parameter and prepares all of the data so that execution can occur from a runnable.
 * <p>
 * Receipt acknowledgments are treated as signals, not actions.  Thus, the necessary data from the inbound
 * action message is included so that the signal relates back to it.
 */
public class SendAcknowledgment extends SendOperation {

    private static final Logger logger = LoggerFactory.getLogger(SendAcknowledgment.class);

    /**
     * Kept for logging at send time after the MIME data has already been built.
     */
    private final RosettaNetConfig connectorConfig;
    private final MimeData mimeData;

    /**
     * Prepare to send an acknowledgment message, with information potentially from an acknowledged action.
     * @param builder The message builder to use.
     * @param sign If true, sign the acknowledgment message if and only if the connector configuration doesn't specify
     * an explicit forced sign/no-sign override policy.  If defined, override is used in preference to this policy.
     * @param config The connector configuration to use in the context of this acknowledgment.
     * @param replyAction Set to the action identity of an inbound action, if required by the PIP, null otherwise.
     * @param replyId Set to the action message id of an inbound action, if required by the PIP, null otherwise.
     * @param instance The PIP instance identifier.
     * @param digest The digest value from an inbound action, to report back in the acknowledgment.  May be null if
     * none should be sent.
     */
    public SendAcknowledgment(
        MimeMessageBuilder builder,
        boolean sign,
        RosettaNetConfig config,
        String replyAction,
        String replyId,
        String instance,
        byte[] digest
    )
    {
        super(
            config.getRequesterConfigName(),
            config.getRequestPath(),
            config.getExtClient(),
            config.getRequireSecureTransport()
        );
        connectorConfig = config;
        ForceSigning override = config.getSigningOverride();
        // The message is built eagerly here, so build failures surface from the constructor, not
        // from run.
        mimeData = buildMimeData(
            digest,
            (override == null) ? sign : override.isSigned(),
            replyAction,
            replyId,
            instance,
            builder
        );
    }

    /**
     * Build the MimeData structure for the supplied data.
     * @param digest The digest value from the acknowledged action message.  If null, a digest is not included.
     * @param sign If true, sign the acknowledgment.
     * @param replyActionIdentity If required by the PIP, a relationship to the original action identity, null if acknowledgment is
     * not related to an action.
     * @param replyMsgId If required by the PIP, a relationship to the original action message id, null if acknowledgment is
     * not related to an action.
     * @param pipInstance The PIP instance identifier.
     * @param messageBuilder The builder used to construct the message.
     * @return The resulting MimeData containing all route and message data to send this acknowledgment.
     */
    private MimeData buildMimeData(
        byte[] digest,
        boolean sign,
        String replyActionIdentity,
        String replyMsgId,
        String pipInstance,
        MimeMessageBuilder messageBuilder
    )
    {
        RosettaData rdata;

        try
        {
            // The digest is sent Base64-encoded; a null digest produces no digest text.
            String digestText = (digest == null) ? null : DatatypeConverter.printBase64Binary(digest);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Indent of 1 gives nested content; the writer fills bos from the config.
            AcknowledgmentWriter writer = new AcknowledgmentWriter(bos, 1, digestText);
            writer.write(connectorConfig);
            logger.debug(
                    "Generated acknowledgment message: " +
                            new String(bos.toByteArray(), Utility.CHARSET_UTF8)
            );
            // Sent as a signal, so the service header uses the signal code and version instead of
            // an action identity.
            rdata = messageBuilder.buildSignalMessage(
                    sign,
                    "Receipt Acknowledgment",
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
            String text = "Error generating MIME data for acknowledgment message to endpoint " +
                    connectorConfig.getRequesterConfigName();
            logger.error(text, e);
            // Wraps any failure as unchecked so the constructor need not declare checked
            // exceptions.
            throw new RuntimeException(text, e);
        }
        logger.debug("Sending acknowledgment message to endpoint [" + connectorConfig.getRequesterConfigName() + "]");
        // The same signing flag is passed so the MIME data matches the signed or unsigned body.
        return MimeUtils.buildMimeData(sign, rdata.getMimeMultipart());
    }

    /**
     * Get the MIME message bytes that will be sent.
     * @return The MIME message bytes that will be sent.
     */
    public byte[] getMimeBytes()
    {
        return mimeData.getBody();
    }

    @Override
    public void run()
    {
        logger.debug("Sending acknowledgment message to endpoint [" + connectorConfig.getRequesterConfigName() + "]");
        send(mimeData);
    }
}
