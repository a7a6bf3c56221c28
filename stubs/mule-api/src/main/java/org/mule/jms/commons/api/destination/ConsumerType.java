// Stand-in for the Mule JMS commons: ConsumerType.
package org.mule.jms.commons.api.destination;

/** Whether a listener consumes from a queue or a topic. */
public interface ConsumerType {
  boolean isTopic();
}
