/*
 * Declares the IBM MQ config element and ties the listener source to the connection provider. It
 * holds the config name and the default consumer type and message selector for listeners.
 */
package com.garletia.connectors.ibmmq.internal;

import com.garletia.connectors.ibmmq.api.consumer.MQConsumerType;
import com.garletia.connectors.ibmmq.internal.connection.MQConnectionProvider;
import com.garletia.connectors.ibmmq.internal.listener.MQMessageListener;

import org.mule.jms.commons.internal.config.JmsConfig;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.RefName;

/**
 * The IBM MQ configuration: its name and the consumer defaults a listener takes unless it sets its
 * own.
 */
@Configuration(name = "config")
@Sources(MQMessageListener.class)
@ConnectionProviders(MQConnectionProvider.class)
public class IBMMQConfiguration implements JmsConfig {

  /**
   * Injected with the name given to the config element in the application, and returned by
   * getConfigName.
   */
  @RefName
  private String configName;

  /**
   * Defaults to QUEUE, so a topic must be chosen explicitly.
   */
  @Parameter
  @Optional(defaultValue = "QUEUE")
  private MQConsumerType consumerType;

  /**
   * Optional with no default, so it stays null when unset.
   */
  @Parameter
  @Optional
  private String selector;

  @Override
  public String getConfigName() {
    return configName;
  }
}
