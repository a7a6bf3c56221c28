/*
 * Producer connection provider for brokers that use no SASL, registered under the alias
 * producer-plaintext-connection. All connection work happens in ProducerConnectionProvider.
 */
package com.garletia.connectors.kafka.internal.connection.provider.plaintext;

import com.garletia.connectors.kafka.internal.connection.ProducerConnection;
import com.garletia.connectors.kafka.internal.connection.provider.ProducerConnectionProvider;

import org.apache.kafka.common.security.auth.SecurityProtocol;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * {@link ConnectionProvider} that provides the {@link ProducerConnection} to the operations requiring it.
 */
@Alias("producer-plaintext-connection")
@DisplayName("Producer Plaintext Connection")
public class PlaintextProducerConnectionProvider extends ProducerConnectionProvider
    implements ConnectionProvider<ProducerConnection> {

  /**
   * Passes PLAINTEXT and SSL to the parent, which holds the two protocols this provider may use.
   * Nothing else is configured here.
   */
  public PlaintextProducerConnectionProvider() {
    super(SecurityProtocol.PLAINTEXT, SecurityProtocol.SSL);
  }

}
