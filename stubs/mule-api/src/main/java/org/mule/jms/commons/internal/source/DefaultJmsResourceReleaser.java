// Stand-in for the Mule JMS commons: DefaultJmsResourceReleaser.
package org.mule.jms.commons.internal.source;

import javax.jms.Connection;
import org.mule.jms.commons.internal.source.push.MessageListenerContext;

/** Removes the consumer's listener and disables it; connections need no cleaning by default. */
public class DefaultJmsResourceReleaser implements JmsResourceReleaser {
  @Override
  public void releaseConsumerMessageListener(MessageListenerContext context) {
    try {
      context.getConsumer().listen(null);
    } catch (Exception e) {
      // The consumer is already closed.
    }
    context.getListener().setEnabled(false);
  }

  @Override
  public final void cleanConnection(Connection connection) {
    if (connection != null) {
      doCleanConnection(connection);
    }
  }

  protected void doCleanConnection(Connection connection) {
    // Nothing to clean for a plain provider.
  }
}
