/*
 * Exposes a single read operation to Mule flows. The operation builds a new PreServiceImpl from
 * the resolved configuration and connection on each call, hands the message content stream to it,
 * and returns the resulting header map.
 */
package com.garletia.connectors.edifact.extension.internal.operation;

import com.garletia.connectors.edifact.extension.internal.config.EdifactPreConfig;
import com.garletia.connectors.edifact.extension.internal.service.PreServiceImpl;
import com.garletia.connectors.edifactpre.extension.internal.exception.TypeProvider;
import com.garletia.connectors.edifactpre.extension.service.PreconnectorService;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;

/**
 * Errors from the operation are described by TypeProvider, so failures surface as the extension's
 * declared error types.
 */
@Throws(TypeProvider.class)
public class EdifactPreOperations {  
  
  /**
   * The output resolver supplies the metadata for the returned map's entries.
   */
  @OutputResolver(output = com.garletia.connectors.edifactpre.extension.internal.metadata.OutputResolver.class)
  public Map<String,Object> read(@Config EdifactPreConfig config, @Content InputStream readContent, @Connection ConnectorConnection connection) {
      // No service state is kept between calls, since each invocation builds its own service.
      PreconnectorService service = new PreServiceImpl(config, connection);
      return service.read(readContent);
  }

}
