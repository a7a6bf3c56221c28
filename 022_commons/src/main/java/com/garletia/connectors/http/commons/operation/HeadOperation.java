package com.garletia.connectors.http.commons.operation;

import com.garletia.connectors.http.commons.config.HttpConnectorConfig;
import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Defines a HEAD operation by handing HttpOperation a call to the service's head method and the
 * error type for unexpected failures.
 */
public class HeadOperation<CONFIG extends HttpConnectorConfig, CONNECTION extends ConnectorHttpConnection>
extends HttpOperation<CONFIG, CONNECTION> {

  /**
   * The body argument is forwarded to head like the other five arguments.
   */
  protected HeadOperation(final ErrorTypeDefinition<?> unexpectedErrorValue) {
    super(
      (service, url, uriParams, queryParams, headers, body) -> service.head(url, uriParams, queryParams, headers, body),
      unexpectedErrorValue
    );
  }

}
