/*
 * Wraps one Paho asynchronous MQTT client to connect to a broker, subscribe, publish and
 * disconnect for the connector. The constructor picks file or memory persistence, copies timeout,
 * keep-alive, session and in-flight settings into one shared MqttConnectOptions, adds the will
 * message and installs the client callback. Incoming messages go from that callback's
 * messageArrived into MQTT3TopicRouter, which matches topics against registered filters with
 * MqttTopic.isMatched. brokerSubscriptions records filters already sent to the broker so repeated
 * subscribeToTopics calls skip them, and notifiedReconnect is shared by connect and the callback
 * so a loss is reported once until a connect completes. Credential, failover and TLS setters only
 * change the options, so they take effect on the next connect.
 */
package com.garletia.connectors.mqtt3.internal.connection;

import com.garletia.connectors.mqtt3.api.MQTT3MessageAttributes;
import com.garletia.connectors.mqtt3.api.QoS;
import com.garletia.connectors.mqtt3.api.Topic;
import com.garletia.connectors.mqtt3.internal.exceptions.MQTT3ConnectionExceptionResolver;
import com.garletia.connectors.mqtt3.internal.exceptions.MQTT3Error;
import com.garletia.connectors.mqtt3.internal.exceptions.MQTT3InvalidTopicException;
import com.garletia.connectors.mqtt3.internal.exceptions.MQTT3PersistenceException;
import com.garletia.connectors.mqtt3.internal.exceptions.MQTT3PublishException;
import com.garletia.connectors.mqtt3.internal.routing.DefaultMQTT3Message;
import com.garletia.connectors.mqtt3.internal.routing.LWTMessage;
import com.garletia.connectors.mqtt3.internal.routing.MQTT3MessageHandler;
import com.garletia.connectors.mqtt3.internal.routing.MQTT3TopicRouter;
import com.garletia.connectors.mqtt3.internal.source.MQTT3ConnectionLostHandler;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;
import org.eclipse.paho.client.mqttv3.MqttTopic;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.api.util.Reference;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default {@link MQTT3Connection} backed by a Paho asynchronous MQTT client.
 */

public class DefaultMQTT3Connection implements MQTT3Connection {

    /**
     * Matches every topic; it is used only to log a warning in subscribeToTopics.
     */
    private static final String ROOT_TOPIC = "#";
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultMQTT3Connection.class);
    /**
     * Milliseconds waited for the resubscribe, disconnect and forced-disconnect tokens.
     */
    private static final int COMPLETION_WAIT_TIMEOUT_MILLIS = 10000;
    /**
     * Seconds added to the connection timeout before connect stops waiting; for example a 30 s
     * timeout and two failover servers give a wait of (30 + 3) * 2 = 66 s.
     */
    public static final int ADDITIONAL_PROCESSING_TIME = 3;
    /**
     * One options object is reused by every connect, by testConnectivity and by all setters, and
     * is part of equals and hashCode.
     */
    private final MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
    private MQTT3TopicRouter topicRouter;
    private MqttAsyncClient mqttClient;
    /**
     * Holds the most recent connect or subscribe token.
     */
    private IMqttToken mqttToken;
    /**
     * The last connect token; only its connect acknowledgement tells whether a session is present.
     */
    private IMqttToken connectToken;
    /**
     * Set to true once a connection loss or connect failure has been reported, and reset only in
     * connectComplete.
     */
    private AtomicBoolean notifiedReconnect = new AtomicBoolean(false);
    /**
     * Equals the number of failover URIs, so connect waits once per server; for example three URIs
     * triple the wait.
     */
    private int connectionTimeoutMultiplier = 1;
    /**
     * A concurrent set, because the callback thread clears it while caller threads add and remove
     * filters.
     */
    private Set<String> brokerSubscriptions = ConcurrentHashMap.newKeySet();
    private MQTT3ConnectionLostHandler connectionLostHandler;


    public DefaultMQTT3Connection(String url,
                                  String clientId,
                                  MQTT3ConnectionOptions connectionOptions,
                                  MQTT3FilePersistenceOptions persistenceOptions,
                                  LWTMessage lwtMessage)
            throws ConnectionException {
        topicRouter = new MQTT3TopicRouter((topicFilter, topic) -> MqttTopic.isMatched(topicFilter, topic));
        connectionLostHandler = new MQTT3ConnectionLostHandler();
        try {
            // With file persistence a non-empty data store path is used as the directory,
            // otherwise Paho's default file persistence location is used.
            if (persistenceOptions.getEnableFilePersistence()) {
                if (persistenceOptions.getDataStorePath() != null && !persistenceOptions.getDataStorePath().isEmpty()) {
                    mqttClient = new MqttAsyncClient(url, clientId, new MqttDefaultFilePersistence(persistenceOptions.getDataStorePath()));
                } else {
                    mqttClient = new MqttAsyncClient(url, clientId, new MqttDefaultFilePersistence());
                }
            } else {
                mqttClient = new MqttAsyncClient(url, clientId, new MemoryPersistence());
            }
        } catch (MqttException mqttException) {
            LOGGER.error("Failed to initialize mqttConnection, check that your connection parameters are correct."
                    + mqttException.getMessage(), mqttException);
            // A client construction failure, such as a malformed URL, surfaces as a
            // ConnectionException.
            throw new ConnectionException(mqttException, this);
        }
        // Both durations are converted to whole seconds as Paho expects, truncating; for example
        // 1500 milliseconds becomes 1 second.
        long keepAliveIntervalSeconds = TimeUnit.SECONDS.convert(connectionOptions.getKeepAliveInterval(), connectionOptions.getKeepAliveIntervalUnit());
        mqttConnectOptions.setConnectionTimeout((int) TimeUnit.SECONDS.
                convert(connectionOptions.getConnectionTimeout(), connectionOptions.getTimeoutUnit()));
        mqttConnectOptions.setCleanSession(connectionOptions.getCleanSession());
        mqttConnectOptions.setKeepAliveInterval((int) keepAliveIntervalSeconds);
        mqttConnectOptions.setMaxInflight(connectionOptions.getMaxInFlight());
        // The will goes into the options before any connect, because Paho sends it with the
        // CONNECT packet.
        setLastWillAndTestamentMessage(lwtMessage);
        setMqttClientCallback();
    }

    /**
     * Leaves every instance field that has no initializer null.
     */
    private DefaultMQTT3Connection() {
    }

    public boolean isCleanSessionEnabled() {
        return mqttConnectOptions.isCleanSession();
    }

    @Override
    public void setUsernamePassword(String username, String password) {
        mqttConnectOptions.setUserName(username);
        // A null password leaves any earlier password in the options unchanged, while the username
        // is always overwritten.
        if (password != null) {
            mqttConnectOptions.setPassword(password.toCharArray());
        }
    }

    @Override
    public void setFailOverServers(String[] failOverServerArray) {
        mqttConnectOptions.setServerURIs(failOverServerArray);
        connectionTimeoutMultiplier = failOverServerArray.length;
    }

    @Override
    public void connect() throws ConnectionException {
        // Makes connect a no-op for an open client, which lets publish call it before every send.
        if (isConnected()) {
            LOGGER.debug("Client is already connected to {}", mqttClient.getCurrentServerURI());
            return;
        }
        // The listener runs on a Paho thread, so its failure travels back through this reference
        // while the latch blocks the caller until a callback fires.
        Reference<Throwable> throwableReference = new Reference<>();
        try {
            CountDownLatch latch = new CountDownLatch(1);
            // The token is kept in connectToken so isSessionPresent can read the broker's
            // acknowledgement later.
            mqttToken = connectToken = mqttClient.connect(mqttConnectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    throwableReference.set(null);
                    LOGGER.debug("Successfully connected to " + mqttClient.getCurrentServerURI());
                    latch.countDown();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LOGGER.error("Error occurred establishing connection to " + mqttClient.getCurrentServerURI() + ":" + exception.getMessage(), exception);
                    throwableReference.set(exception);
                    latch.countDown();
                }
            });
            // If no callback fires within the scaled timeout, a ConnectionException is stored and
            // is handled below like a listener failure.
            if (!latch.await((mqttConnectOptions.getConnectionTimeout() + ADDITIONAL_PROCESSING_TIME)
                    * connectionTimeoutMultiplier, TimeUnit.SECONDS)) {
                throwableReference.set(new ConnectionException("Error occurred attempting to establish connection"));
            }
        } catch (MqttSecurityException securityException) {
            // Caught before MqttException because it is a subclass, so an authorization rejection
            // thrown synchronously becomes an UNAUTHORIZED module error.
            throw new ModuleException("Error connecting to mqtt broker: not authorized to connect",
                    MQTT3Error.UNAUTHORIZED, securityException);
        } catch (InterruptedException | MqttException mqttException) {
            if (mqttException instanceof InterruptedException) {
                // Restores the interrupt flag that await cleared, so callers up the stack still
                // see it.
                Thread.currentThread().interrupt();
            }
            // Only the first failure after a reset is logged. The flag is cleared again only in
            // connectComplete.
            if (notifiedReconnect.compareAndSet(false, true)) {
                LOGGER.error("Error occurred attempting to establish connection to mqtt broker " + mqttException, mqttException);
            }
            throw new ConnectionException(mqttException, this);
        }
        // Here the reference holds the listener failure, the timeout exception or null on success.
        Throwable throwable = throwableReference.get();
        if (throwable != null) {
            Optional<ConnectionException> mqtt3ConnectionException
                    = MQTT3ConnectionExceptionResolver.resolveMQTT3ConnectionException(throwable, this);
            // If mqtt3ConnectionException is present and is not connected, we need to reconnect.
            if (!isConnected() && mqtt3ConnectionException.isPresent()) {
                // Shares the flag with connectionLost, so a drop is logged once until a connect
                // completes.
                if (notifiedReconnect.compareAndSet(false, true)) {
                    LOGGER.error("Error occurred attempting to establish connection to mqtt broker " + throwableReference.get(), throwable);
                }
                throw mqtt3ConnectionException.get();
            } else {
                // Reached when the resolver finds no connection cause or the client reports itself
                // connected; an authorization failure still maps to UNAUTHORIZED and anything else
                // is wrapped unchecked.
                if (throwable instanceof MqttSecurityException) {
                    throw new ModuleException("Error connecting to mqtt broker: not authorized to connect",
                            MQTT3Error.UNAUTHORIZED, throwable);
                }
                throw new MuleRuntimeException(throwable);
            }
        }
    }

    @Override
    public void registerMessageHandler(List<Topic> topics, MQTT3MessageHandler messageHandler) {
        try {
            // Only records handlers in the local router; nothing is sent to the broker until
            // subscribeToTopics.
            topicRouter.registerCallbackForTopics(topics, messageHandler);
            LOGGER.debug("Registered message handler for topics: {}",
                    topics.stream().map(Topic::getTopicFilter).toArray());
        } catch (Exception exception) {
            LOGGER.error("Exception occurred during message handler registration for topics " + topics, exception);
            // Rethrowing a caught Exception compiles because the try body throws only unchecked
            // exceptions.
            throw exception;
        }
    }

    @Override
    public void subscribeToTopics(List<Topic> topics) throws ConnectionException {
        try {
            // Filters are compared by exact string, so "a/+" and "a/#" are both sent even though
            // one covers the other.
            List<Topic> newTopicsSubscriptionList = topics.stream().filter(topic -> !isAlreadySubscribedToBroker(topic)).collect(Collectors.toList());
            if (newTopicsSubscriptionList.isEmpty()) {
                LOGGER.debug("All topics are already subscribed to the broker");
                return;
            }
            String[] topicsArray = newTopicsSubscriptionList.stream().map(Topic::getTopicFilter).toArray(String[]::new);
            // QoS values stay in the same order as topicsArray, so index i of both arrays
            // describes one subscription.
            int[] qosArray = newTopicsSubscriptionList.stream().map(Topic::getQos).map(QoS::getValue).mapToInt(Integer::intValue).toArray();
            LOGGER.debug("Subscribing to topics: {}, with QOS {}", topicsArray, qosArray);
            // Checks the full input list, so the warning also fires when "#" is already subscribed
            // but other new topics are in the same call.
            if (topics.stream().anyMatch(topic -> topic.getTopicFilter().equals(ROOT_TOPIC))) {
                LOGGER.warn("Issuing subscription request for the root topic #. This is not advisable, " +
                        "you will receive all messages issued to all topics.");
            }
            subscribe(topicsArray, qosArray);
        } catch (Exception exception) {
            LOGGER.error("Exception occurred during subscription to topics {}", topics, exception);
            // Only ConnectionException from subscribe is checked, so this rethrow matches the
            // declared throws clause.
            throw exception;
        }
    }

    private boolean isAlreadySubscribedToBroker(Topic topic) {
        return brokerSubscriptions.contains(topic.getTopicFilter());
    }

    @Override
    public void unsubscribeListenerFromTopics(List<Topic> topics, MQTT3MessageHandler messageHandler) {
        try {
            // The router returns only filters that no handler uses any more, and only those are
            // unsubscribed at the broker; with a persistent session the broker subscription and
            // its brokerSubscriptions entry both remain.
            List<Topic> deletedTopics = topicRouter.deregisterCallbackForTopics(topics, messageHandler);
            if (isCleanSessionEnabled() && !deletedTopics.isEmpty()) {
                String[] deletedTopicsArray = deletedTopics.stream().map(Topic::getTopicFilter).toArray(String[]::new);
                try {
                    LOGGER.debug("Unsubscribing from topics: {}", deletedTopicsArray);
                    mqttClient.unsubscribe(deletedTopicsArray);
                    for (String topic : deletedTopicsArray) {
                        // Entries are removed only after unsubscribe returns, so a failed request
                        // leaves them recorded.
                        brokerSubscriptions.remove(topic);
                    }
                } catch (MqttException exception) {
                    LOGGER.error("Error occurred unsubscribing from topics {}: {}", deletedTopicsArray, exception);
                }
            }
        } catch (Exception exception) {
            // Every other failure is logged and swallowed, so this method never throws to its
            // caller.
            LOGGER.error("Error unsubscribing callbacks for topics " + topics);
        }
    }

    @Override
    public void addSourceCallbackToConnectionLostHandler(SourceCallback<byte[], MQTT3MessageAttributes> callback) {
        // The handler is invoked from the client callback's connectionLost.
        connectionLostHandler.addCallback(callback);
    }

    private void setMqttClientCallback() {
        MqttCallbackExtended callbackExtended = new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean isReconnecting, String serverURI) {
                // Clearing the flag here lets the next loss be reported and logged again.
                notifiedReconnect.set(false);
                // Only clean-session reconnects resubscribe, because the broker discards a clean
                // session's subscriptions while a persistent session keeps them.
                if (isReconnecting && mqttConnectOptions.isCleanSession()) {
                    // The router supplies each distinct filter with its QoS, copied into the
                    // parallel arrays Paho expects.
                    List<Topic> subscriptions = topicRouter.getDistinctTopicFilters();
                    if (subscriptions.isEmpty()) {
                        return;
                    }
                    String[] topicFilters = new String[subscriptions.size()];
                    int[] qosForTopics = new int[subscriptions.size()];
                    for (int i = 0; i < subscriptions.size(); i++) {
                        topicFilters[i] = subscriptions.get(i).getTopicFilter();
                        qosForTopics[i] = subscriptions.get(i).getQos().getValue();
                    }
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("Reconnect to {} complete.", serverURI);
                        LOGGER.debug("Recovering subscriptions to topics {}", (Object[]) topicFilters);
                    }
                    try {
                        IMqttToken token =
                                mqttClient.subscribe(topicFilters, qosForTopics, null, new MQTT3SubscriptionSuccessListener());
                        // Blocks the callback thread up to 10 s for the acknowledgement; a failure
                        // is logged and not retried.
                        token.waitForCompletion(COMPLETION_WAIT_TIMEOUT_MILLIS);
                    } catch (MqttException ex) {
                        LOGGER.error("Re-subscribe after reconnection failed for " + serverURI + " with error " + ex);
                    }
                }
            }

            @Override
            public void connectionLost(Throwable throwable) {
                // Only the first loss since the last completed connect notifies the handler,
                // passing this callback object, and clears brokerSubscriptions so the next
                // subscribeToTopics sends every filter again.
                if (notifiedReconnect.compareAndSet(false, true)) {
                    connectionLostHandler.onConnectionLost(throwable, this);
                    brokerSubscriptions.clear();
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
                LOGGER.info("Message received from broker - Topic: {}, MessageId: {}, QoS: {}, Payload size: {} bytes, Retained: {}, Duplicate: {}",
                        topic, mqttMessage.getId(), mqttMessage.getQos(),
                        mqttMessage.getPayload().length, mqttMessage.isRetained(), mqttMessage.isDuplicate());
                // Copies id, payload, QoS, duplicate and retained flags into the connector's
                // message type before routing; any exception from the router propagates back to
                // Paho.
                topicRouter.handleMessageArrived(new DefaultMQTT3Message(mqttMessage.getId(), topic,
                        mqttMessage.getPayload(), mqttMessage.getQos(), mqttMessage.isDuplicate(),
                        mqttMessage.isRetained()));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

            }
        };
        mqttClient.setCallback(callbackExtended);
    }

    @Override
    public boolean isConnected() {
        return mqttClient.isConnected();
    }

    @Override
    public boolean testConnectivity() {
        // An open client counts as reachable without any further network round trip.
        if (isConnected()) {
            return true;
        }
        // A random suffix keeps the probe from reusing the real client id, which under MQTT would
        // make the broker drop the existing session.
        String validationClientId = mqttClient.getClientId() + "_validation_" + UUID.randomUUID();
        // A synchronous client with memory persistence, closed by try-with-resources, connects
        // using the same options including credentials, TLS and will.
        try (MqttClient tempClient = new MqttClient(mqttClient.getServerURI(), validationClientId, new MemoryPersistence())) {
            LOGGER.debug("Testing connectivity for validation purposes with client: {}", validationClientId);
            tempClient.connect(mqttConnectOptions);
            tempClient.disconnect();
            return true;
        } catch (Exception exception) {
            LOGGER.debug("Connectivity test failed: {}", exception.getMessage());
            return false;
        }
    }

    private void close() {
        try {
            // Forced close releases the client's resources; the connection cannot connect again
            // afterwards.
            mqttClient.close(true);
        } catch (MqttException mqttException) {
            LOGGER.error("Error occurred while attempting to close connection.", mqttException);
        }
    }

    @Override
    public CompletableFuture<Integer> publish(String topic, byte[] message, int qos, boolean isRetained)
            throws MQTT3PublishException, ConnectionException {
        CompletableFuture<Integer> future = new CompletableFuture<>();
        try {
            // Reconnects a dropped client before sending, and is a no-op when already connected.
            connect();
            // The listener receives the future and the connection, and completes the future when
            // Paho reports the send outcome.
            mqttClient.publish(topic, message, qos, isRetained, null, new MQTT3PublishActionListener(future, this));
        } catch (ModuleException moduleException) {
            LOGGER.error("MQTT3 Module exception found performing publish operation: " + moduleException.getMessage());
            throw moduleException;
        } catch (IllegalArgumentException e) {
            LOGGER.error("IllegalArgumentException found performing publish operation: " + e.getMessage());
            throw new MQTT3InvalidTopicException(e);
        } catch (MqttPersistenceException persistenceException) {
            LOGGER.error("MqttPersistenceException found performing publish operation: " + persistenceException.getMessage());
            throw new MQTT3PersistenceException(persistenceException);
        } catch (Throwable mqttException) {
            Optional<ConnectionException> connException =
                    MQTT3ConnectionExceptionResolver.resolveMQTT3ConnectionException(mqttException, this);
            if (connException.isPresent()) {
                LOGGER.error("MqttConnectionException found performing publish operation: " + mqttException.getMessage());
                throw connException.get();
            } else {
                LOGGER.error("MqttException found performing publish operation: " + mqttException.getMessage());
                throw new MQTT3PublishException(mqttException);
            }
        }
        return future;
    }

    private void subscribe(String[] topics, int[] subscriptionQoSArray) throws ConnectionException {
        try {
            mqttToken = mqttClient.subscribe(topics, subscriptionQoSArray, null, new MQTT3SubscriptionSuccessListener());
            for (String topic : topics) {
                // Filters are recorded once Paho accepts the request, before the broker
                // acknowledges them.
                brokerSubscriptions.add(topic);
            }
        } catch (MqttException exception) {
            LOGGER.error("Subscription failed for topics " + topics + " with error:" + exception.getMessage(), exception);
            throw new ConnectionException(exception, this);
        }
    }

    @Override
    public boolean isSessionPresent() {
        // Reflects the last connect token; throws if none has run.
        return connectToken.getSessionPresent();
    }

    private void setLastWillAndTestamentMessage(LWTMessage lwtMessage) {
        // A will is set only when both body and topic exist; the body is encoded with the platform
        // default charset.
        if (lwtMessage.getBody() != null && lwtMessage.getTopic() != null) {
            mqttConnectOptions.setWill(lwtMessage.getTopic(), lwtMessage.getBody().getBytes(), lwtMessage.getQoS().getValue(),
                    lwtMessage.isRetained());
        }
    }

    @Override
    public void setTLSOptions(TlsContextFactory tlsContextFactory)
            throws ConnectionException {
        try {
            // The socket factory is used by every later connect and by testConnectivity.
            mqttConnectOptions.setSocketFactory(tlsContextFactory.createSocketFactory());
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            throw new ConnectionException(e, this);
        }
    }

    @Override
    public void disconnect() {
        // A client that never connected, or already dropped, is closed without a disconnect.
        if (!mqttClient.isConnected()) {
            LOGGER.debug("Connection is already closed for client with id {}", mqttClient.getClientId());
            close();
            return;
        }
        try {
            // Waits up to 10 s for a graceful disconnect, then tries a forced one on failure;
            // close runs in every case.
            mqttClient.disconnect().waitForCompletion(COMPLETION_WAIT_TIMEOUT_MILLIS);
        } catch (MqttException mqttException) {
            LOGGER.error(mqttException.getMessage(), mqttException);
            try {
                LOGGER.error("Error occurred while attempting to disconnect client with id {}", mqttClient.getClientId());
                LOGGER.error("Attempting to forcibly disconnect...");
                mqttClient.disconnectForcibly(COMPLETION_WAIT_TIMEOUT_MILLIS);
            } catch (MqttException mqttException2) {
                LOGGER.error("Error occurred while attempting to forcibly disconnect client " + mqttClient.getClientId()
                        + ": " + mqttException2, mqttException2);
            }
        } finally {
            close();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DefaultMQTT3Connection))
            return false;
        DefaultMQTT3Connection that = (DefaultMQTT3Connection) o;
        // Two connections are equal when they share the same client, failover count and options as
        // compared by their equals.
        return new EqualsBuilder().append(mqttClient, that.mqttClient)
                .append(connectionTimeoutMultiplier, that.connectionTimeoutMultiplier)
                .append(mqttConnectOptions, that.mqttConnectOptions)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, keeping hash codes consistent with equality.
        return Objects.hash(mqttClient, connectionTimeoutMultiplier, mqttConnectOptions);
    }
}
