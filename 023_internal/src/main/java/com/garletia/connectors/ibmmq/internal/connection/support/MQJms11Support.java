/*
 * Adapts the generic JMS 1.1 support so that each destination it yields, whether created through
 * the session or looked up in JNDI, passes through MQSupportUtils.enrichDestination before it is
 * returned. The target client and destination settings are captured once in the constructor and
 * applied to every destination. Destinations that are not IBM MQ destinations come back unchanged.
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
import org.mule.jms.commons.internal.support.Jms11Support;

public class MQJms11Support extends Jms11Support {

  /**
   * Provides the target client value written onto MQ destinations. A null here fails only when an
   * MQ destination is actually enriched, because that is the only point where it is dereferenced.
   */
  private MQTargetClient targetClient;
  private MQDestinationConfiguration destinationConfiguration;

  public MQJms11Support(MQTargetClient targetClient, MQDestinationConfiguration destinationConfiguration) {
    this.targetClient = targetClient;
    this.destinationConfiguration = destinationConfiguration;
  }

  @Override
  public Destination createDestination(Session session, String name, boolean topic, JmsConfig config)
      throws JMSException, DestinationNotFoundException {
    // The base class resolves the destination first. Enrichment then changes that same object and
    // returns it, so callers receive the base result with the MQ properties set.
    return MQSupportUtils.enrichDestination(super.createDestination(session, name, topic, config), targetClient,
                                            destinationConfiguration);
  }

  @Override
  protected Optional<Destination> createDestinationFromJndi(String name) throws JMSException {
    Optional<Destination> destinationFromJndi = super.createDestinationFromJndi(name);
    // Enrichment runs only when JNDI found something, so an empty result stays empty. Since
    // enrichDestination returns its argument, ofNullable never turns a present value into an empty
    // one.
    if (destinationFromJndi.isPresent())
      destinationFromJndi = Optional.ofNullable(MQSupportUtils.enrichDestination(destinationFromJndi.get(),
                                                                                 targetClient,
                                                                                 destinationConfiguration));

    return destinationFromJndi;
  }
}
