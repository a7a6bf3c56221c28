/*
 * Producer-side counterpart of the SASL consumer provider. The Kerberos and SASL/PLAIN producer
 * providers extend it and add their mechanism settings.
 */
package com.garletia.connectors.kafka.internal.connection.provider.sasl;

import com.garletia.connectors.kafka.internal.connection.provider.ProducerConnectionProvider;

import org.apache.kafka.common.security.auth.SecurityProtocol;

/**
 * Producer connection provider that connects over SASL_PLAINTEXT or SASL_SSL.
 */
public class SaslProducerConnectionProvider extends ProducerConnectionProvider {

  public SaslProducerConnectionProvider() {
    super(SecurityProtocol.SASL_PLAINTEXT, SecurityProtocol.SASL_SSL);
  }

}
