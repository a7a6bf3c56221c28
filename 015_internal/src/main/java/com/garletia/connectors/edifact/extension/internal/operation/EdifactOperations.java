package com.garletia.connectors.edifact.extension.internal.operation;

import com.garletia.connectors.commons.template.connection.ConnectorConnection;
import com.garletia.connectors.edifact.extension.internal.config.EdifactConfig;
import com.garletia.connectors.edifact.extension.internal.service.ServiceImpl;
import com.garletia.connectors.edifactpre.extension.internal.exception.TypeProvider;
import com.garletia.connectors.edifactpre.extension.service.PreconnectorService;

import java.io.InputStream;
import java.util.Map;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
@Throws(TypeProvider.class)
public class EdifactOperations {

  /**
   * Reads the EDIFACT content and returns the properties found by the lexer.
   *
   * @param config the connector configuration
   * @param readContent the EDIFACT content to read
   * @param connection the connector connection
   * @return the properties read from the content
   */
  @OutputResolver(output = com.garletia.connectors.edifactpre.extension.internal.metadata.OutputResolver.class)
  public Map<String, Object> read(@Config EdifactConfig config, @Content InputStream readContent,
      @Connection ConnectorConnection connection)
  {
    // A new service is built on every call, binding the current config and connection, so no state
    // is kept between reads.
    PreconnectorService service = new ServiceImpl(config, connection);
    // Any failure while lexing comes back as a ParseException, which is covered by the error types
    // this class declares.
    return service.read(readContent);
  }
}
