// Stand-in for the Mule JMS commons: MessageListenerContext.
package org.mule.jms.commons.internal.source.push;

import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Session;

/** One consumer of a listener: the JMS consumer, its session and the listener that gets its messages. */
public class MessageListenerContext {
  /** The consumer side: sets or removes (null) the message listener. */
  public static final class Consumer {
    private final MessageConsumer consumer;

    public Consumer(MessageConsumer consumer) {
      this.consumer = consumer;
    }

    public void listen(MessageListener listener) throws JMSException {
      consumer.setMessageListener(listener);
    }

    public MessageConsumer get() {
      return consumer;
    }

    public void close() throws JMSException {
      consumer.close();
    }
  }

  /** A message listener that can be switched off. */
  public interface Listener extends MessageListener {
    void setEnabled(boolean enabled);

    boolean isEnabled();
  }

  private final Consumer consumer;
  private final Listener listener;
  private final Session session;

  public MessageListenerContext(Consumer consumer, Listener listener, Session session) {
    this.consumer = consumer;
    this.listener = listener;
    this.session = session;
  }

  public Consumer getConsumer() {
    return consumer;
  }

  public Listener getListener() {
    return listener;
  }

  public Session getSession() {
    return session;
  }
}
