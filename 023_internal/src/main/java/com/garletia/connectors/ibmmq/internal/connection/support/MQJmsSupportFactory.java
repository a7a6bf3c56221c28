/*
 * Builds the JMS support object for either JMS 2.0 or 1.1. Each one receives the same target
 * client and destination configuration, so both protocol versions enrich IBM MQ destinations the
 * same way.
 */
package com.garletia.connectors.ibmmq.internal.connection.support;

import com.garletia.connectors.ibmmq.api.MQTargetClient;
import com.garletia.connectors.ibmmq.internal.connection.MQDestinationConfiguration;

import org.mule.jms.commons.internal.support.JmsSupport;
import org.mule.jms.commons.internal.support.JmsSupportFactory;

public class MQJmsSupportFactory implements JmsSupportFactory {

  private MQTargetClient targetClient;
  private MQDestinationConfiguration destinationConfiguration;

  public MQJmsSupportFactory(MQTargetClient targetClient, MQDestinationConfiguration destinationConfiguration) {
    this.targetClient = targetClient;
    this.destinationConfiguration = destinationConfiguration;
  }

  @Override
  public JmsSupport create20Support() {
    // Each call creates a new support instance. The configuration objects are passed by reference,
    // so every instance shares them.
    return new MQJms20Support(targetClient, destinationConfiguration);
  }

  @Override
  public JmsSupport create11Support() {
    return new MQJms11Support(targetClient, destinationConfiguration);
  }
}
