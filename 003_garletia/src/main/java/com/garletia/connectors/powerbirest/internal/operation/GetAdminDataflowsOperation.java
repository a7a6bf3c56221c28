/*
 * Lists the organization's dataflows with a GET to /admin/dataflows under the connection's base
 * URI; there are no path or query values of its own. The operation method creates a
 * RestRequestBuilder from the base URI, the fixed path, GET and the caller's request parameters,
 * and passes it to the inherited doRequest. The response timeout comes from the Connector
 * Overrides group in milliseconds. The streamed body and response attributes come back through the
 * CompletionCallback, not a return value.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Contains only a static constant; nothing is stored between invocations.
 */
public class GetAdminDataflowsOperation extends BaseRestOperation {

  /**
   * Configures the builder's query-parameter format as MULTIMAP, even though this operation adds
   * no query parameter.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * As a void method taking a CompletionCallback, this is a non-blocking Mule operation. The
   * StreamingHelper and the callback are forwarded unchanged to doRequest, which produces the
   * result.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Dataflows GetDataflowsAsAdmin")
  @Summary("Dataflows GetDataflowsAsAdmin<br><p>Returns a list of dataflows for the organization.")
  @MediaType(value = "application/json")
  public void getAdminDataflows(@Config RestConfiguration config, @Connection RestConnection connection,
                                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                StreamingHelper streamingHelper,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Resource path
    String $resourcePath = "/admin/dataflows";

    //  Request
    RestRequestBuilder $requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), $resourcePath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    //  Request execution
    doRequest(config, connection, $requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
              callback);
  }
}
