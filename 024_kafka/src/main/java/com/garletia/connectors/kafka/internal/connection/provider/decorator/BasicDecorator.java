/*
 * Writes the base Kafka client settings that every connection provider here starts from. The same
 * entries are written for producers and consumers: a String key with an InputStream value
 * serializer, the matching deserializers, PLAINTEXT, the user's extra properties, and the
 * bootstrap servers.
 */
package com.garletia.connectors.kafka.internal.connection.provider.decorator;

import com.garletia.connectors.kafka.internal.connection.provider.param.BasicParamsGroup;
import com.garletia.connectors.kafka.internal.serializer.InputStreamDeserializer;
import com.garletia.connectors.kafka.internal.serializer.InputStreamSerializer;

import java.util.Properties;

import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;

public interface BasicDecorator extends ConnectionProviderDecorator {

    /**
     * Kafka accepts serializer settings as class-name strings, so these constants hold fully
     * qualified names and not classes.
     */
    public static final String INPUT_STREAM_SERIALIZER = InputStreamSerializer.class.getName();
    public static final String STRING_SERIALIZER = StringSerializer.class.getName();
    public static final String INPUT_STREAM_DESERIALIZER = InputStreamDeserializer.class.getName();
    public static final String STRING_DESERIALIZER = StringDeserializer.class.getName();


    default void onBuiltProperties(Properties properties, BasicParamsGroup basicParamsGroup) {
        setProperty(properties, "key.serializer", STRING_SERIALIZER);
        setProperty(properties, "value.serializer", INPUT_STREAM_SERIALIZER);

        setProperty(properties, "key.deserializer", STRING_DESERIALIZER);
        setProperty(properties, "value.deserializer", INPUT_STREAM_DESERIALIZER);

        // PLAINTEXT is written before the extra properties, so an entry such as
        // security.protocol=SSL in the additional map replaces it. The same applies to the four
        // serializer keys.
        setProperty(properties, "security.protocol", "PLAINTEXT");
        setProperties(properties, basicParamsGroup.getAdditionalProperties());
        // This is written last, so a non-null bootstrapServers value replaces any
        // bootstrap.servers entry in the additional properties. A null value keeps that entry.
        setProperty(properties, "bootstrap.servers", basicParamsGroup.getBootstrapServers());
    }
}
