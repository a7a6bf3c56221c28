// Stand-in for the Mule JMS commons: JmsMessageBuilder.
package org.mule.jms.commons.api.message;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

/** Builds the JMS message a listener sends as its reply. */
public interface JmsMessageBuilder {
  Message build(Session session) throws JMSException;
}
