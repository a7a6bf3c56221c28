/*
 * Builds the configuration for a Kafka producer without security, in the same way as the consumer
 * provider. buildProperties relies on BasicDecorator for the serializers, the PLAINTEXT protocol,
 * the additional properties and the bootstrap servers. The Kerberos producer provider calls this
 * method first and then adds its own settings.
 */
package com.garletia.connectors.kafka.internal.connection.provider.basic;

import com.garletia.connectors.kafka.internal.connection.provider.KafkaProducerConnectionProvider;
import com.garletia.connectors.kafka.internal.connection.provider.decorator.BasicDecorator;
import com.garletia.connectors.kafka.internal.connection.provider.param.BasicParamsGroup;

import java.util.Properties;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

@Alias("basic-kafka-producer-connection")
@DisplayName("Kafka Basic Producer Connection")
public class BasicProducerConnectionProvider extends KafkaProducerConnectionProvider implements BasicDecorator {

    @ParameterGroup(name = "Connection")
    private BasicParamsGroup basicParamsGroup;

    @Override
    public Properties buildProperties() throws ConnectionException {
        // Each call starts empty, so nothing carries over from an earlier build.
        Properties properties = new Properties();

        // The producer reads only the serializer entries; the deserializer entries are written as
        // well and are not used.
        onBuiltProperties(properties, basicParamsGroup);

        return properties;
    }

    public void setBasicParamsGroup(BasicParamsGroup basicParamsGroup) {
        this.basicParamsGroup = basicParamsGroup;
    }
}
