/*
 * Copies connector settings onto IBM MQ destinations: the target client, the message descriptor
 * context and the flags that allow writing and reading message descriptor fields. Both JMS support
 * classes call it for every destination they produce.
 */
package com.garletia.connectors.ibmmq.internal.connection.support;

import com.ibm.mq.jms.MQDestination;
import com.garletia.connectors.ibmmq.api.MQTargetClient;
import com.garletia.connectors.ibmmq.internal.connection.MQDestinationConfiguration;

import javax.jms.Destination;
import javax.jms.JMSException;

class MQSupportUtils {

  private MQSupportUtils() {
  }

  static Destination enrichDestination(Destination destination, MQTargetClient targetClient,
                                       MQDestinationConfiguration destinationConfiguration)
      throws JMSException {
    // Any other Destination implementation, and null, skips the block and is returned as given.
    // Callers can therefore invoke this without checking the type first.
    if (destination instanceof MQDestination) {
      MQDestination mqDestination = (MQDestination) destination;
      mqDestination.setTargetClient(targetClient.getTargetClient());
      mqDestination.setMQMDMessageContext(destinationConfiguration.getMessageContext());
      mqDestination.setMQMDWriteEnabled(destinationConfiguration.isEnableMdWrite());
      mqDestination.setMQMDReadEnabled(destinationConfiguration.isEnableMdRead());
    }

    return destination;
  }
}
