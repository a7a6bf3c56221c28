/*
 * Issues a GET to /admin/dashboards under the connection's base URI to list the organization's
 * dashboards, with no path or query values of its own. The operation method builds a
 * RestRequestBuilder from the base URI, the fixed path, GET and the caller's request parameters.
 * It then delegates execution to the inherited doRequest. The result is not returned: the streamed
 * body and the HTTP response attributes arrive through the CompletionCallback, and the response
 * timeout comes from the Connector Overrides group.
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
 * Holds only a static constant; each invocation builds its own request builder, so calls share no
 * mutable state here.
 */
public class GetAdminDashboardsOperation extends BaseRestOperation {

  /**
   * Set on the builder even though this operation adds no query parameter itself, which keeps the
   * builder configured the same way as in the other operations.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The void return plus the CompletionCallback make this a non-blocking Mule operation whose
   * outcome is delivered through the callback. The StreamingHelper is passed on to doRequest
   * unchanged.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Dashboards GetDashboardsAsAdmin")
  @Summary("Dashboards GetDashboardsAsAdmin<br><p>Returns a list of dashboards for the organization.")
  @MediaType(value = "application/json")
  public void getAdminDashboards(@Config RestConfiguration config, @Connection RestConnection connection,
                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                 StreamingHelper streamingHelper,
                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Resource path
    String $resourcePath = "/admin/dashboards";

    //  Request
    RestRequestBuilder $requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), $resourcePath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    //  Request execution
    doRequest(config, connection, $requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
              callback);
  }
}
