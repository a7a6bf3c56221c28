/*
 * Consumer connection provider for SASL/PLAIN, configured from the SASL/PLAIN parameter group
 * through PlainConnectionProviderUtils.
 */
package com.garletia.connectors.kafka.internal.connection.provider.sasl.plain;

import com.garletia.connectors.kafka.api.connection.provider.PlainConnectionParams;
import com.garletia.connectors.kafka.internal.connection.ConsumerConnection;
import com.garletia.connectors.kafka.internal.connection.provider.sasl.SaslConsumerConnectionProvider;

import java.util.Properties;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

@Alias("consumer-sasl-plain-connection")
@DisplayName("Consumer SASL/PLAIN Connection")
public class PlainConsumerConnectionProvider extends SaslConsumerConnectionProvider
    implements CachedConnectionProvider<ConsumerConnection> {

  @ParameterGroup(name = "SASL/PLAIN")
  private PlainConnectionParams saslPlainConnectionParams;

  @Override
  protected void initialise(Properties properties) throws InitialisationException {
    // The parent's initialise runs first and the PLAIN settings are added afterwards, so on any
    // shared key the PLAIN value is the one kept. This is the same ordering the Kerberos consumer
    // uses.
    super.initialise(properties);

    PlainConnectionProviderUtils.setPlainProperties(properties, saslPlainConnectionParams);
  }

}
