package com.garletia.connectors.http.commons.operation;

import com.garletia.connectors.http.commons.config.HttpConnectorConfig;
import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;
import com.garletia.connectors.http.commons.service.HttpClientService;

import java.util.Map;

import org.mule.commons.atlantic.lambda.function.HexaFunction;
import org.mule.connectors.commons.template.operation.BlockingConnectorOperation;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Shared flow of the verb operations: runs the verb's call on an {@link HttpClientService} built from the config
 * and connection, giving it the path, path params, query params, headers and body in that order; a failure that
 * is not a module error is raised with unexpectedErrorValue.
 */
public class HttpOperation<CONFIG extends HttpConnectorConfig, CONNECTION extends ConnectorHttpConnection>
    extends BlockingConnectorOperation<CONFIG, CONNECTION, HttpClientService<CONFIG, CONNECTION>> {

  /**
   * The type arguments after the service are the path, path params, query params, headers and
   * body, in that order, and the call returns the response.
   */
  private final HexaFunction<HttpClientService<CONFIG, CONNECTION>, String, Map<String, String>, MultiMap<String, String>, MultiMap<String, String>, HttpEntity, HttpResponse> call;

  protected HttpOperation(HexaFunction<HttpClientService<CONFIG, CONNECTION>, String, Map<String, String>, MultiMap<String, String>, MultiMap<String, String>, HttpEntity, HttpResponse> call,
                          ErrorTypeDefinition<?> unexpectedErrorValue) {
    // Each execution gets a new HttpClientService built from that execution's config and
    // connection.
    super(HttpClientService::new, unexpectedErrorValue);
    this.call = call;
  }

  protected HttpResponse request(CONFIG config, CONNECTION connection, String relativePath,
                                 Map<String, String> pathParams, MultiMap<String, String> queryParams,
                                 MultiMap<String, String> headers, HttpEntity body) {
    // The withParam calls must follow the HexaFunction's argument order. Query params and headers
    // are both MultiMap<String, String>, so swapping them still compiles but sends each in the
    // other's place.
    return newExecutionBuilder(config, connection).execute(call)
        .withParam(relativePath)
        .withParam(pathParams)
        .withParam(queryParams)
        .withParam(headers)
        .withParam(body);
  }

}
