// Stand-in for the Mule JMS commons: JmsResourceReleaser.
package org.mule.jms.commons.internal.source;

import javax.jms.Connection;
import org.mule.jms.commons.internal.source.push.MessageListenerContext;

/** Releases what a listener holds: the message listeners of its consumers, and its connections. */
public interface JmsResourceReleaser {
  void releaseConsumerMessageListener(MessageListenerContext context);

  void cleanConnection(Connection connection);
}
