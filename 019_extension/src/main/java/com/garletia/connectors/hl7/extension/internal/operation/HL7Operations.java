package com.garletia.connectors.hl7.extension.internal.operation;

import com.garletia.connectors.hl7.extension.internal.config.HL7Config;
import com.garletia.connectors.hl7.extension.internal.connection.HL7Connection;
import com.garletia.connectors.hl7.extension.internal.exception.HL7ErrorType;
import com.garletia.connectors.hl7.extension.internal.exception.HL7ErrorTypeProvider;
import com.garletia.connectors.hl7.extension.internal.exception.HL7Exception;
import com.garletia.connectors.hl7.extension.internal.metadata.HL7InputResolver;
import com.garletia.connectors.hl7.extension.internal.metadata.HL7OutputResolver;
import com.garletia.connectors.hl7.extension.internal.service.HL7Service;
import com.garletia.connectors.hl7.extension.internal.service.HL7ServiceImpl;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.atlantic.commons.builder.execution.ExecutionBuilder;
import org.mule.connectors.commons.template.operation.ConnectorOperations;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;

/**
 * Every failure leaving these operations is an HL7Exception, because newExecutionBuilder wraps any
 * other exception as UNKNOWN.
 */
@Throws(HL7ErrorTypeProvider.class)
public class HL7Operations extends ConnectorOperations<HL7Config, HL7Connection, HL7Service> {

  /**
   * The service is built per execution from the config and connection through the HL7ServiceImpl
   * constructor reference.
   */
  public HL7Operations() {
    super(HL7ServiceImpl::new);
  }

  /**
   * Parses an HL7 message from designated input to a format with high
   * fidelity to the source EDI document.
   *
   * @param config
   *            the config
   * @param connection
   *            The connection
   * @param readContent
   *            The input stream.
   * @return A format with high fidelity to the source EDI document.
   */
  @OutputResolver(output = HL7OutputResolver.class)
  @MediaType("application/plain")
  public Map<String, Object> read(@Config HL7Config config,
                                  @Connection HL7Connection connection,
                                  @Content InputStream readContent) {

    // The explicit type witness fixes the builder's result type, so withParam returns the parsed
    // map and not Object.
    return this.<Map<String, Object>>newExecutionBuilder(config, connection)
        .execute(HL7Service::read)
        .withParam(readContent);
  }


  /**
   * Generates an HL7 message representing given data content and returning it as a stream.
   *
   * @param config
   *            the config
   * @param connection
   *            The connection
   * @param writeContent
   *            The content to transform.
   * @return The input stream.
   */
  @MediaType("application/plain")
  public InputStream write(@Config HL7Config config,
                           @Connection HL7Connection connection,
                           @Content @TypeResolver(HL7InputResolver.class) Map<String, Object> writeContent) {

    // Same pattern as read: the call is routed through newExecutionBuilder so that its exception
    // mapping applies.
    return this.<InputStream>newExecutionBuilder(config, connection)
        .execute(HL7Service::write)
        .withParam(writeContent);
  }

  /**
   * Adds exception mapping to every operation built here. Generic exceptions become HL7Exception
   * with UNKNOWN, and HL7Exception subclasses are rethrown as they are, keeping their specific
   * error type.
   */
  @Override
  protected ExecutionBuilder<HL7Service> newExecutionBuilder(HL7Config config, HL7Connection connection) {
    return super.newExecutionBuilder(config, connection)
        .withExceptionHandler(Exception.class,
                              error -> {
                                throw new HL7Exception(HL7ErrorType.UNKNOWN, error);
                              })
        .withExceptionHandler(HL7Exception.class, error -> {
          // Rethrown unchanged so a more specific HL7 error type is not flattened to UNKNOWN.
          throw error;
        });
  }
}
