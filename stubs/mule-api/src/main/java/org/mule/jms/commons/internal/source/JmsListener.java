// Stand-in for the Mule JMS commons: JmsListener.
package org.mule.jms.commons.internal.source;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.TextMessage;
import org.mule.jms.commons.api.config.JmsAckMode;
import org.mule.jms.commons.api.destination.ConsumerType;
import org.mule.jms.commons.api.exception.DestinationNotFoundException;
import org.mule.jms.commons.api.lock.JmsListenerLock;
import org.mule.jms.commons.api.lock.JmsListenerLockFactory;
import org.mule.jms.commons.api.message.JmsMessageBuilder;
import org.mule.jms.commons.internal.config.JmsConfig;
import org.mule.jms.commons.internal.connection.JmsTransactionalConnection;
import org.mule.jms.commons.internal.connection.session.JmsSessionManager;
import org.mule.jms.commons.internal.source.push.MessageListenerContext;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.message.Error;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.parameter.CorrelationInfo;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;

/**
 * Listens on a JMS destination with a number of consumers, each on its own connection and session,
 * and hands each message to the source callback (payload: text, bytes as a stream, a map or the
 * object; attributes: the JMS headers and properties). With a manual acknowledge mode a consumer
 * waits until the message was processed: on success it is acknowledged (and a reply sent to its
 * reply-to destination when a reply builder is given), on error the session is recovered so the
 * message comes again.
 */
public class JmsListener {
  static final String MESSAGE = "JMS_MESSAGE";
  static final String SESSION = "JMS_SESSION";
  static final String LOCK = "JMS_LOCK";

  private final Builder b;
  private final List<JmsTransactionalConnection> connections = Collections.synchronizedList(new ArrayList<>());
  private final List<MessageListenerContext> contexts = Collections.synchronizedList(new ArrayList<>());
  private volatile SourceCallback<Object, Object> sourceCallback;

  private JmsListener(Builder builder) {
    this.b = builder;
  }

  public void onStart(SourceCallback<Object, Object> callback) throws ConnectionException {
    this.sourceCallback = callback;
    startUsingCurrentSourceCallback();
  }

  /** Opens the consumers again, giving their messages to the callback given at start. */
  public void startUsingCurrentSourceCallback() throws ConnectionException {
    if (sourceCallback == null) {
      throw new IllegalStateException("The listener was never started");
    }
    boolean topic = b.consumerType != null && b.consumerType.isTopic();
    int ack = b.ackMode == null ? Session.AUTO_ACKNOWLEDGE : b.ackMode.getAckModeValue();
    for (int i = 0; i < Math.max(1, topic ? 1 : b.numberOfConsumers); i++) {
      JmsTransactionalConnection connection = b.connectionProvider.connect();
      connections.add(connection);
      try {
        connection.get().setExceptionListener(e -> b.exceptionResolver.resolveConnectionException(e)
            .ifPresent(ce -> sourceCallback.onConnectionException(ce)));
        Session session = connection.getJmsSupport().createSession(connection.get(), topic, false, ack);
        Destination destination = connection.getJmsSupport().createDestination(session, b.destination, topic, b.config);
        MessageConsumer consumer = b.selector == null || b.selector.isEmpty() ? session.createConsumer(destination)
            : session.createConsumer(destination, b.selector);
        PushListener listener = new PushListener(session, ack == Session.CLIENT_ACKNOWLEDGE);
        consumer.setMessageListener(listener);
        contexts.add(new MessageListenerContext(new MessageListenerContext.Consumer(consumer), listener, session));
        connection.start();
      } catch (JMSException | DestinationNotFoundException e) {
        throw new ConnectionException("Could not start listening on " + b.destination + ": " + e.getMessage(), e);
      }
    }
  }

  /** Stops delivering messages to the callback. */
  public void disableConsumers() {
    synchronized (contexts) {
      for (MessageListenerContext context : contexts) {
        b.resourceReleaser.releaseConsumerMessageListener(context);
      }
    }
  }

  public void onStop() {
    disableConsumers();
    synchronized (contexts) {
      for (MessageListenerContext context : contexts) {
        try {
          context.getConsumer().close();
          context.getSession().close();
        } catch (JMSException e) {
          // Already closed.
        }
      }
      contexts.clear();
    }
    synchronized (connections) {
      for (JmsTransactionalConnection connection : connections) {
        b.resourceReleaser.cleanConnection(connection.get());
        b.connectionProvider.disconnect(connection);
      }
      connections.clear();
    }
  }

  /** The message was processed: it is acknowledged, and answered when it asks for a reply. */
  public void onSuccess(JmsMessageBuilder replyBuilder, CorrelationInfo correlationInfo, SourceCallbackContext context) {
    Optional<Message> message = context.getVariable(MESSAGE);
    Optional<Session> session = context.getVariable(SESSION);
    Optional<JmsListenerLock> lock = context.getVariable(LOCK);
    try {
      if (message.isPresent() && session.isPresent()) {
        Destination replyTo = message.get().getJMSReplyTo();
        if (replyTo != null && replyBuilder != null) {
          Message reply = replyBuilder.build(session.get());
          reply.setJMSCorrelationID(message.get().getJMSCorrelationID() != null ? message.get().getJMSCorrelationID()
              : message.get().getJMSMessageID());
          try (MessageProducer producer = session.get().createProducer(replyTo)) {
            producer.send(reply);
          }
        }
        if (b.ackMode != null && b.ackMode.getAckModeValue() == Session.CLIENT_ACKNOWLEDGE) {
          message.get().acknowledge();
        }
      }
    } catch (JMSException e) {
      throw new IllegalStateException("Could not complete the JMS message: " + e.getMessage(), e);
    } finally {
      lock.ifPresent(JmsListenerLock::unlock);
    }
  }

  /** The message failed: the session is recovered so the provider delivers it again. */
  public void onError(Error error, SourceCallbackContext context) {
    Optional<Session> session = context.getVariable(SESSION);
    Optional<JmsListenerLock> lock = context.getVariable(LOCK);
    try {
      if (session.isPresent() && b.ackMode != null && b.ackMode.getAckModeValue() == Session.CLIENT_ACKNOWLEDGE) {
        session.get().recover();
      }
    } catch (JMSException e) {
      // The session is gone; the provider redelivers on its own.
    } finally {
      lock.ifPresent(l -> l.unlockWithFailure(new RuntimeException(error == null ? "error" : error.getDescription())));
    }
  }

  private final class PushListener implements MessageListenerContext.Listener {
    private final Session session;
    private final boolean waitForCompletion;
    private volatile boolean enabled = true;

    PushListener(Session session, boolean waitForCompletion) {
      this.session = session;
      this.waitForCompletion = waitForCompletion;
    }

    @Override
    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
      return enabled;
    }

    @Override
    public void onMessage(Message message) {
      if (!enabled) {
        return;
      }
      JmsListenerLock lock = b.lockFactory.createLock();
      SourceCallbackContext context = sourceCallback.createContext();
      context.addVariable(MESSAGE, message);
      context.addVariable(SESSION, session);
      context.addVariable(LOCK, lock);
      try {
        sourceCallback.handle(Result.<Object, Object>builder().output(payloadOf(message)).attributes(attributesOf(message))
            .build(), context);
      } catch (JMSException e) {
        b.exceptionResolver.resolveConnectionException(e).ifPresent(sourceCallback::onConnectionException);
        return;
      }
      if (waitForCompletion) {
        lock.lock();
      }
    }
  }

  static Object payloadOf(Message message) throws JMSException {
    if (message instanceof TextMessage) {
      return ((TextMessage) message).getText();
    }
    if (message instanceof BytesMessage) {
      BytesMessage bytes = (BytesMessage) message;
      byte[] data = new byte[(int) bytes.getBodyLength()];
      bytes.readBytes(data);
      return new ByteArrayInputStream(data);
    }
    if (message instanceof MapMessage) {
      MapMessage map = (MapMessage) message;
      Map<String, Object> out = new LinkedHashMap<>();
      for (Enumeration<?> names = map.getMapNames(); names.hasMoreElements();) {
        String name = (String) names.nextElement();
        out.put(name, map.getObject(name));
      }
      return out;
    }
    if (message instanceof ObjectMessage) {
      return ((ObjectMessage) message).getObject();
    }
    return null;
  }

  /**
   * Attributes here are nested plain maps of headers and properties, unlike the real listener,
   * whose results carry a JmsAttributes object.
   */
  static Map<String, Object> attributesOf(Message message) throws JMSException {
    Map<String, Object> headers = new LinkedHashMap<>();
    headers.put("messageId", message.getJMSMessageID());
    headers.put("correlationId", message.getJMSCorrelationID());
    headers.put("destination", String.valueOf(message.getJMSDestination()));
    headers.put("replyTo", message.getJMSReplyTo() == null ? null : String.valueOf(message.getJMSReplyTo()));
    headers.put("timestamp", message.getJMSTimestamp());
    headers.put("type", message.getJMSType());
    headers.put("deliveryMode", message.getJMSDeliveryMode());
    headers.put("priority", message.getJMSPriority());
    headers.put("redelivered", message.getJMSRedelivered());
    Map<String, Object> properties = new LinkedHashMap<>();
    for (Enumeration<?> names = message.getPropertyNames(); names.hasMoreElements();) {
      String name = (String) names.nextElement();
      properties.put(name, message.getObjectProperty(name));
    }
    Map<String, Object> attributes = new LinkedHashMap<>();
    attributes.put("headers", headers);
    attributes.put("properties", properties);
    return attributes;
  }

  /** Collects what a listener needs; the exception resolver, releaser and lock factory have defaults. */
  public static class Builder {
    private final JmsSessionManager sessionManager;
    private final JmsConfig config;
    private final ConnectionProvider<JmsTransactionalConnection> connectionProvider;
    private final String destination;
    private final ConsumerType consumerType;
    private final JmsAckMode ackMode;
    private final String selector;
    /**
     * contentType and encoding are stored but never read in this stub, so results get no media
     * type, unlike the real listener, which uses them to set the media type of each message's
     * result.
     */
    private final String contentType;
    private final String encoding;
    private final int numberOfConsumers;
    private final SourceConfiguration sourceConfiguration;
    private final SchedulerService schedulerService;
    private ExceptionResolver exceptionResolver = e -> Optional.empty();
    private JmsResourceReleaser resourceReleaser = new DefaultJmsResourceReleaser();
    private JmsListenerLockFactory lockFactory = JmsListenerLockFactory.newDefault();

    public Builder(JmsSessionManager sessionManager, JmsConfig config,
                   ConnectionProvider<JmsTransactionalConnection> connectionProvider, String destination,
                   ConsumerType consumerType, JmsAckMode ackMode, String selector, String contentType, String encoding,
                   int numberOfConsumers, SourceConfiguration sourceConfiguration, SchedulerService schedulerService) {
      this.sessionManager = sessionManager;
      this.config = config;
      this.connectionProvider = connectionProvider;
      this.destination = destination;
      this.consumerType = consumerType;
      this.ackMode = ackMode;
      this.selector = selector;
      this.contentType = contentType;
      this.encoding = encoding;
      this.numberOfConsumers = numberOfConsumers;
      this.sourceConfiguration = sourceConfiguration;
      this.schedulerService = schedulerService;
    }

    public Builder setExceptionResolver(ExceptionResolver exceptionResolver) {
      this.exceptionResolver = exceptionResolver;
      return this;
    }

    public Builder setResourceReleaser(JmsResourceReleaser resourceReleaser) {
      this.resourceReleaser = resourceReleaser;
      return this;
    }

    public Builder setListenerLockFactory(JmsListenerLockFactory lockFactory) {
      this.lockFactory = lockFactory;
      return this;
    }

    public JmsListener build() {
      return new JmsListener(this);
    }
  }
}
