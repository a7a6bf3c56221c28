package com.garletia.connectors.hl7.extension.internal.operation;

import com.garletia.connectors.hl7.extension.internal.config.Config;
import com.garletia.connectors.hl7.extension.internal.connection.Connection;
import com.garletia.connectors.hl7.extension.internal.exception.TypeProvider;
import com.garletia.connectors.hl7.extension.internal.metadata.InputResolver;
import com.garletia.connectors.hl7.extension.internal.service.Service;
import com.garletia.connectors.hl7.extension.internal.service.ServiceImpl;

import java.io.InputStream;
import java.util.Map;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension
 * operation.
 */
@Throws(TypeProvider.class)
public class Operations {
    /**
     * Parse an HL7 message and return a structured representation of the elements of the message.
     * @param config HL7 extension configuration
     * @param connection A {@link Connection} to provide an interface to shared code among Hl7 connection objects.
     * @param readContent HL7 message to convert to a structured object
     * @return structured representation of the parsed hl7 message
     */
    @OutputResolver(output = com.garletia.connectors.hl7.extension.internal.metadata.OutputResolver.class)
    @MediaType("application/plain")
    public Map<String, Object> read(@org.mule.runtime.extension.api.annotation.param.Config Config config, @org.mule.runtime.extension.api.annotation.param.Connection Connection connection, @Content InputStream readContent) {
        // A new service is created on every call, so no parse state carries over between messages.
        Service service = new ServiceImpl(config, connection);
        // The result map follows the read metadata: the Data structures, MSH, the acknowledgment
        // and the error list.
        return service.read(readContent);
    }

    /**
     * Generate an HL7 message from structured object.
     * @param config HL7 extension configuration
     * @param connection A {@link Connection} to provide an interface to shared code among Hl7 connector connection
     * objects
     * @param writeContent structure to convert to an HL7 message
     * @return generated hl7 content based on definitions in schema for input map
     */
    @MediaType("application/plain")
    public InputStream write(@org.mule.runtime.extension.api.annotation.param.Config Config config,
                             @org.mule.runtime.extension.api.annotation.param.Connection Connection connection,
                             @Content
                             @TypeResolver(InputResolver.class)
                             Map<String, Object> writeContent) {
        // A new service is created on every call, built from the same config and connection as
        // read.
        Service service = new ServiceImpl(config, connection);
        // The input map is expected to match the write metadata provided by InputResolver.
        return service.write(writeContent);

    }
}
