/*
 * Mule message source that opens its own MQTT3 connection on start, passes each message its
 * handler receives into the flow as a byte-array payload with MQTT attributes, and on stop
 * unregisters that handler and releases the connection. Any failure during start is rethrown as a
 * MuleRuntimeException, preferring a contained connection exception; stop logs failures instead of
 * throwing.
 */
package com.garletia.connectors.mqtt3.internal.source;

import com.garletia.connectors.mqtt3.api.MQTT3MessageAttributes;
import com.garletia.connectors.mqtt3.api.Topic;
import com.garletia.connectors.mqtt3.internal.connection.MQTT3Connection;
import com.garletia.connectors.mqtt3.internal.routing.MQTT3ForwardingMessageHandler;
import com.garletia.connectors.mqtt3.internal.routing.MQTT3Message;

import java.util.List;

import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.core.api.util.ExceptionUtils;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.source.ClusterSupport;
import org.mule.runtime.extension.api.annotation.source.SourceClusterSupport;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MediaType("*/*")
@Alias("listener")
@DisplayName("On New Message")
@ClusterSupport(SourceClusterSupport.DEFAULT_PRIMARY_NODE_ONLY)
public class MQTT3MessageListener extends Source<byte[], MQTT3MessageAttributes>
{

    private static final Logger LOGGER = LoggerFactory.getLogger(MQTT3MessageListener.class);

    @Parameter
    private List<Topic> topics;

    @Connection
    private ConnectionProvider<MQTT3Connection> connectionProvider;

    /**
     * Stays null when the provider fails to connect, which onStop checks before doing anything.
     */
    private MQTT3Connection connection;
    private MQTT3ForwardingMessageHandler messageHandler;

    @Override
    public void onStart(SourceCallback<byte[], MQTT3MessageAttributes> sourceCallback)
    {
        try
        {
            LOGGER.debug("Starting MQTT3 Source");
            connection = connectionProvider.connect();
            connection.addSourceCallbackToConnectionLostHandler(sourceCallback);
            // Each delivered message is turned into a Result and pushed into the flow through the
            // source callback.
            messageHandler = new MQTT3ForwardingMessageHandler(mqttMessage -> sourceCallback.handle(buildResult(mqttMessage)));
            // The handler is registered with the router before connect and subscribe, so it is
            // already in place when subscribed messages begin to arrive.
            connection.registerMessageHandler(topics, messageHandler);
            connection.connect();
            connection.subscribeToTopics(topics);
        }
        catch (Throwable e)
        {
            // When the cause chain holds a ConnectionException that one is wrapped, so the
            // connection error surfaces rather than its wrapper; otherwise the original throwable
            // is wrapped.
            if (ExceptionUtils.extractConnectionException(e).isPresent())
            {
                throw new MuleRuntimeException(ExceptionUtils.extractConnectionException(e).get());
            }
            throw new MuleRuntimeException(e);
        }
    }

    @Override
    public void onStop()
    {
        if (connection == null)
        {
            return;
        }
        try
        {
            // The inner finally disconnects even when unsubscribing throws; the outer catch then
            // logs either failure instead of propagating it.
            try
            {
                connection.unsubscribeListenerFromTopics(topics, messageHandler);
            }
            finally
            {
                connectionProvider.disconnect(connection);
            }
        } catch (Exception e)
        {
            LOGGER.error("Error occurred unsubscribing listeners from topics:" + topics.toString() + " " + e.getMessage(), e);
        }
    }

    /**
     * Copies topic, id, duplicate and retained flags and QoS into the attributes and uses the raw
     * payload bytes as output, with no decoding.
     */
    private Result<byte[], MQTT3MessageAttributes> buildResult(MQTT3Message mqttMessage)
    {
        return Result.<byte[], MQTT3MessageAttributes>builder()
                .attributes(MQTT3MessageAttributes.Builder.newInstance()
                        .withTopic(mqttMessage.getTopic())
                        .withMessageId(mqttMessage.getId())
                        .withDuplicate(mqttMessage.getIsDuplicate())
                        .withRetained(mqttMessage.getIsRetained())
                        .withQoS(mqttMessage.getQoS())
                        .build())
                .output(mqttMessage.getContent())
                .build();
    }
}
