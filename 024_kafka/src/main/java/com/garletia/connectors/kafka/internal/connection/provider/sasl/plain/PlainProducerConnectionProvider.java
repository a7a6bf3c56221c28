/*
 * Producer connection provider for SASL/PLAIN, the producer-side match of the SASL/PLAIN consumer
 * provider.
 */
package com.garletia.connectors.kafka.internal.connection.provider.sasl.plain;

import com.garletia.connectors.kafka.api.connection.provider.PlainConnectionParams;
import com.garletia.connectors.kafka.internal.connection.ProducerConnection;
import com.garletia.connectors.kafka.internal.connection.provider.sasl.SaslProducerConnectionProvider;

import java.util.Properties;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

@Alias("producer-sasl-plain-connection")
@DisplayName("Producer SASL/PLAIN Connection")
public class PlainProducerConnectionProvider extends SaslProducerConnectionProvider
    implements CachedConnectionProvider<ProducerConnection> {

  @ParameterGroup(name = "SASL/PLAIN")
  private PlainConnectionParams saslPlainConnectionParams;

  /**
   * The PLAIN settings are written through the parent's hook named for the step before default
   * producer creation, rather than by overriding initialise as the consumer does.
   */
  @Override
  protected void onBeforeDefaultProducerCreation(Properties properties) throws InitialisationException {
    PlainConnectionProviderUtils.setPlainProperties(properties, saslPlainConnectionParams);
  }

}
