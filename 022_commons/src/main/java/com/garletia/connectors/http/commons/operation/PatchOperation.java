package com.garletia.connectors.http.commons.operation;

import com.garletia.connectors.http.commons.config.HttpConnectorConfig;
import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Defines a PATCH operation by handing HttpOperation a call to the service's patch method and the
 * error type for unexpected failures.
 */
public class PatchOperation<CONFIG extends HttpConnectorConfig, CONNECTION extends ConnectorHttpConnection>
extends HttpOperation<CONFIG, CONNECTION> {

  /**
   * The body entity is forwarded to patch together with the URL, parameters and headers.
   */
  protected PatchOperation(final ErrorTypeDefinition<?> unexpectedErrorValue) {
    super(
      (service, url, uriParams, queryParams, headers,
       body) -> service.patch(url, uriParams, queryParams, headers, body),
      unexpectedErrorValue
    );
  }

}
