/*
 * Mirrors the JMS 1.1 adaptation for JMS 2.0. Every destination from the session path or the JNDI
 * path is routed through MQSupportUtils.enrichDestination, using the target client and destination
 * settings fixed at construction. Non-MQ destinations are returned exactly as the base support
 * produced them.
 */
package com.garletia.connectors.ibmmq.internal.connection.support;

import com.garletia.connectors.ibmmq.api.MQTargetClient;
import com.garletia.connectors.ibmmq.internal.connection.MQDestinationConfiguration;

import java.util.Optional;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Session;

import org.mule.jms.commons.api.exception.DestinationNotFoundException;
import org.mule.jms.commons.internal.config.JmsConfig;
import org.mule.jms.commons.internal.support.Jms20Support;

public class MQJms20Support extends Jms20Support {

  /**
   * Holds the same settings object the factory passed in. Later changes to it are seen by
   * destinations enriched afterwards, since only the reference is kept.
   */
  private MQTargetClient targetClient;
  private MQDestinationConfiguration destinationConfiguration;

  public MQJms20Support(MQTargetClient targetClient, MQDestinationConfiguration destinationConfiguration) {
    this.targetClient = targetClient;
    this.destinationConfiguration = destinationConfiguration;
  }

  @Override
  public Destination createDestination(Session session, String name, boolean topic, JmsConfig config)
      throws JMSException, DestinationNotFoundException {
    // The base lookup may throw DestinationNotFoundException or JMSException. In that case
    // enrichment is never reached and the exception propagates unchanged.
    Destination destination = super.createDestination(session, name, topic, config);

    return MQSupportUtils.enrichDestination(destination, targetClient, destinationConfiguration);
  }

  @Override
  protected Optional<Destination> createDestinationFromJndi(String name) throws JMSException {
    Optional<Destination> destinationFromJndi = super.createDestinationFromJndi(name);
    // Only a found JNDI destination is enriched. For example, an empty Optional for an unknown
    // name is returned untouched, while a found MQ queue comes back as the same object with its MQ
    // fields set.
    if (destinationFromJndi.isPresent())
      destinationFromJndi = Optional.ofNullable(MQSupportUtils.enrichDestination(destinationFromJndi.get(),
                                                                                 targetClient,
                                                                                 destinationConfiguration));

    return destinationFromJndi;
  }
}
