/*
 * Declares the operations the connector performs on one MQTT 3 connection. Handler registration
 * and broker subscription are separate steps, publish returns a future completed asynchronously,
 * and TLS, credential and failover setters configure the options used by later connects.
 */
package com.garletia.connectors.mqtt3.internal.connection;

import com.garletia.connectors.mqtt3.api.MQTT3MessageAttributes;
import com.garletia.connectors.mqtt3.api.Topic;
import com.garletia.connectors.mqtt3.internal.exceptions.MQTT3PublishException;
import com.garletia.connectors.mqtt3.internal.routing.MQTT3MessageHandler;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;

public interface MQTT3Connection {

    /**
     * Only records routing locally; subscribeToTopics must follow for the broker to send messages.
     */
    public void registerMessageHandler(List<Topic> topics, MQTT3MessageHandler messageListener);

    public void subscribeToTopics(List<Topic> topics) throws ConnectionException;

    public void connect() throws ConnectionException;

    public void unsubscribeListenerFromTopics(List<Topic> topics, MQTT3MessageHandler messageHandler);

    public CompletableFuture<Integer> publish(String topic, byte[] content, int qos, boolean isRetained) throws MQTT3PublishException, ConnectionException;

    public void setTLSOptions(TlsContextFactory tlsContextFactory)
            throws ConnectionException;

    public void setUsernamePassword(String username, String password);

    public void setFailOverServers(String[] strings);

    /**
     * Meaningful only after a connect, since it reads that connect's acknowledgement.
     */
    public boolean isSessionPresent();

    public boolean isConnected();

    public boolean testConnectivity() throws ConnectionException;

    public void addSourceCallbackToConnectionLostHandler(SourceCallback<byte[], MQTT3MessageAttributes> sourceCallback);

    public void disconnect();


}
