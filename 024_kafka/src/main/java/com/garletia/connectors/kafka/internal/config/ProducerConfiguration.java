package com.garletia.connectors.kafka.internal.config;

import com.garletia.connectors.kafka.internal.connection.provider.plaintext.PlaintextProducerConnectionProvider;
import com.garletia.connectors.kafka.internal.connection.provider.sasl.kerberos.KerberosProducerConnectionProvider;
import com.garletia.connectors.kafka.internal.connection.provider.sasl.plain.PlainProducerConnectionProvider;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * The producer configuration of {@link com.garletia.connectors.kafka.internal.extension.KafkaTransport}: the newer
 * producer providers (plaintext, SASL/PLAIN, SASL/GSSAPI).
 */
@ConnectionProviders({PlaintextProducerConnectionProvider.class, PlainProducerConnectionProvider.class,
    KerberosProducerConnectionProvider.class})
@Configuration(name = "producer-config")
@DisplayName("Producer configuration")
public class ProducerConfiguration {
}
