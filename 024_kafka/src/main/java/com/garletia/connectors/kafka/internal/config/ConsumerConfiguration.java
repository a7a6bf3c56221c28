package com.garletia.connectors.kafka.internal.config;

import com.garletia.connectors.kafka.internal.connection.provider.sasl.kerberos.KerberosConsumerConnectionProvider;
import com.garletia.connectors.kafka.internal.connection.provider.sasl.plain.PlainConsumerConnectionProvider;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * The consumer configuration of {@link com.garletia.connectors.kafka.internal.extension.KafkaTransport}: the newer
 * consumer providers (SASL/PLAIN, SASL/GSSAPI).
 */
@ConnectionProviders({PlainConsumerConnectionProvider.class, KerberosConsumerConnectionProvider.class})
@Configuration(name = "consumer-config")
@DisplayName("Consumer configuration")
public class ConsumerConfiguration {
}
