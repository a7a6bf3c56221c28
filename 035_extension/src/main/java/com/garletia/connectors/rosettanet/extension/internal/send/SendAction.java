package com.garletia.connectors.rosettanet.extension.internal.send;

import com.garletia.connectors.rosettanet.internal.MimeData;
import com.garletia.connectors.rosettanet.internal.Utility;
import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Send a RosettaNet action message via the HTTP requester.
 * Uses the client passed as a parameter and prepares all of the data so that execution can occur from a runnable.
 */
public class SendAction extends SendOperation {

    private static final Logger logger = LoggerFactory.getLogger(SendAction.class);

    private final MimeData mimeData;

    /**
     * Prepare to send an action message using the supplied data.
     * @param data The MIME message data to send.
     * @param config The configuration to use for the send and to define certain context for that send.
     */
    public SendAction(MimeData data, RosettaNetConfig config)
    {
        super(
            config.getRequesterConfigName(),
            config.getRequestPath(),
            config.getExtClient(),
            config.getRequireSecureTransport()
        );
        mimeData = data;
    }
    
    @Override
    public void run()
    {
        // Full body logging happens only at trace level, since bodies can be large.
        if(logger.isTraceEnabled())
        {
            logger.trace("Sending action message:\n" + new String(mimeData.getBody(),Utility.CHARSET_UTF8));
        }
        else
        {
            logger.debug("Sending action message to endpoint [" + requesterConfigName + "]");
        }
        send(mimeData);
    }
    
}
