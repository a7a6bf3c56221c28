/*
 * Base consumer provider for SASL connections: it hands SASL_PLAINTEXT and SASL_SSL to
 * ConsumerConnectionProvider, and the Kerberos and PLAIN subclasses add their own settings.
 */
package com.garletia.connectors.kafka.internal.connection.provider.sasl;

import com.garletia.connectors.kafka.internal.connection.provider.ConsumerConnectionProvider;

import org.apache.kafka.common.security.auth.SecurityProtocol;

public class SaslConsumerConnectionProvider extends ConsumerConnectionProvider {

  public SaslConsumerConnectionProvider() {
    super(SecurityProtocol.SASL_PLAINTEXT, SecurityProtocol.SASL_SSL);
  }

}
