/*
 * Declares the consumer configuration that flows select by name, linking one message source to
 * four consumer connection providers. The class has no parameters, fields or methods of its own,
 * so every connection setting comes from whichever provider the user picks.
 */
package com.garletia.connectors.kafka.internal.config;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import com.garletia.connectors.kafka.internal.connection.provider.basic.BasicConsumerConnectionProvider;
import com.garletia.connectors.kafka.internal.connection.provider.kerberos.KerberosConsumerConnectionProvider;
import com.garletia.connectors.kafka.internal.connection.provider.ssl.SSLConsumerConnectionProvider;
import com.garletia.connectors.kafka.internal.connection.provider.sslkerberos.KerberosSSLConsumerConnectionProvider;
import com.garletia.connectors.kafka.internal.source.KafkaSource;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * This configuration declares only this message source and no operations.
 */
@Sources(KafkaSource.class)
@ConnectionProviders({
    // One of these four providers is chosen per configuration instance, and it builds the
    // connection that the source uses.
    BasicConsumerConnectionProvider.class,
    SSLConsumerConnectionProvider.class,
    KerberosConsumerConnectionProvider.class,
    KerberosSSLConsumerConnectionProvider.class })
@Configuration(name = "kafka-consumer-config")
@DisplayName("Consumer configuration")
public class KafkaConsumerConfiguration implements ConnectorConfig {
}
