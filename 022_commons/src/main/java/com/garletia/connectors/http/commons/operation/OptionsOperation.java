package com.garletia.connectors.http.commons.operation;

import com.garletia.connectors.http.commons.config.HttpConnectorConfig;
import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Defines an OPTIONS operation by handing HttpOperation a call to the service's options method and
 * the error type for unexpected failures.
 */
public class OptionsOperation<CONFIG extends HttpConnectorConfig, CONNECTION extends ConnectorHttpConnection>
extends HttpOperation<CONFIG, CONNECTION> {

  /**
   * All six lambda arguments, the body included, are forwarded to options unchanged.
   */
  protected OptionsOperation(final ErrorTypeDefinition<?> unexpectedErrorValue) {
    super(
      (service, url, uriParams, queryParams, headers,
       body) -> service.options(url, uriParams, queryParams, headers, body),
      unexpectedErrorValue
    );
  }

}
