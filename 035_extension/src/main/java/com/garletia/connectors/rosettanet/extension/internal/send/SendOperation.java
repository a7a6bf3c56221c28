package com.garletia.connectors.rosettanet.extension.internal.send;

import com.garletia.connectors.rosettanet.internal.MimeData;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.client.DefaultOperationParameters;
import org.mule.runtime.extension.api.client.ExtensionsClient;
import org.mule.runtime.extension.api.client.OperationParameters;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The superclass for the send operations (action, acknowledgment, exception).
 * Handles construction of the parameters to send through the HTTP requester.
 */
public abstract class SendOperation implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(SendOperation.class);

    protected final String requesterConfigName;
    protected final String requestPath;
    private final ExtensionsClient extensionsClient;
    private final boolean requireSecureTransport;

    /**
     * Create a superclass for send operations.
     * @param reqName The name of the request configuration to be used for the send operation.
     * @param path The request path to populate in the request.
     * @param client The extensions client to use to execute the operation.
     * @param requireSecure True or false to define whether secure transport is required.
     */
    public SendOperation(String reqName, String path, ExtensionsClient client, boolean requireSecure)
    {
        requesterConfigName = reqName;
        requestPath = path;
        extensionsClient = client;
        requireSecureTransport = requireSecure;
    }

    /** 
     * Build the operation parameters from the supplied MimeData structure.
     * The "method" parameter is fixed at POST.
     * @param data The MIME structure containing the outbound message data.
     * @return The OperationParameters to pass to the requester.
     */
    private OperationParameters buildParams(MimeData data)
    {
        MultiMap<Object,Object> headers = new MultiMap<>();
        String[] mimeheads = data.getHeaders();
        // A null header array is treated as no extra headers.
        mimeheads = (mimeheads == null) ? new String[0] : mimeheads;

        // Headers are stored as alternating name/value entries.
        for(int i = 0; i < mimeheads.length; i += 2)
        {
            headers.put(mimeheads[i],mimeheads[i+1]);
        }

        // Added after the MIME headers, so these values are also put in the multimap under these
        // names.
        headers.put("x-RN-Version","RosettaNet/V02.00");
        headers.put("x-RN-Response-Type","async");
        return DefaultOperationParameters.builder()
            .configName(requesterConfigName)
            .addParameter("method","POST")
            .addParameter("headers",headers)
            .addParameter("path",requestPath)
            .addParameter("body", new TypedValue<>(data.getBody(), DataType.BYTE_ARRAY))
            .build();
    }

    /**
     * Fire off the provided MIME data via the requester.
     * @param data The MIME data to send.
     * @throws RuntimeException If secure transport is required and the request path is plain HTTP.
     */
    protected void send(MimeData data)
    {
        if(requireSecureTransport && (requestPath != null))
        {
            String lower = requestPath.toLowerCase();
            if(lower.startsWith("http://"))
                throw new RuntimeException("Secure transport required but outbound request path is not HTTPS");
        }
        OperationParameters params = buildParams(data);
        // Fire-and-forget: the result is only logged, so failures never reach the caller of send.
        extensionsClient.executeAsync("HTTP", "request", params)
            .whenComplete((response, exception) ->
            {
                // A null response means the request failed; that failure is logged at debug level
                // only.
                if(response != null)
                {
                    logger.debug("Send succeeded to endpoint [" + requesterConfigName + "]");
                }
                else
                {
                    logger.debug("Exception sending to endpoint [" + requesterConfigName + "]", exception);
                }
            });
    }
}
