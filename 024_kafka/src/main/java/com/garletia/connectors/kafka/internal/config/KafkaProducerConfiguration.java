/*
 * Declares the producer configuration that flows select by name, linking the producer operations
 * class to four producer connection providers. The class has no parameters, fields or methods of
 * its own, so every connection setting comes from the chosen provider.
 */
package com.garletia.connectors.kafka.internal.config;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import com.garletia.connectors.kafka.internal.connection.provider.basic.BasicProducerConnectionProvider;
import com.garletia.connectors.kafka.internal.connection.provider.kerberos.KerberosProducerConnectionProvider;
import com.garletia.connectors.kafka.internal.connection.provider.ssl.SSLProducerConnectionProvider;
import com.garletia.connectors.kafka.internal.connection.provider.sslkerberos.KerberosSSLProducerConnectionProvider;
import com.garletia.connectors.kafka.internal.operation.KafkaProducerOperation;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * Operations are the only component declared here; this configuration has no message source.
 */
@Operations(KafkaProducerOperation.class)
@ConnectionProviders({
    // One of these four providers is chosen per configuration instance, and it supplies the
    // connection the operations run against.
    BasicProducerConnectionProvider.class,
    SSLProducerConnectionProvider.class,
    KerberosProducerConnectionProvider.class,
    KerberosSSLProducerConnectionProvider.class })
@Configuration(name = "kafka-producer-config")
@DisplayName("Producer configuration")
public class KafkaProducerConfiguration implements ConnectorConfig {

}
