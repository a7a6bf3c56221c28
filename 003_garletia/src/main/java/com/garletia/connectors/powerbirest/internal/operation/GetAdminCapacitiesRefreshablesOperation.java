/*
 * Sends a GET to /admin/capacities/refreshables under the connection's base URI to list
 * refreshables across capacities, optionally capped by a $top query parameter. The operation
 * method builds a RestRequestBuilder from the base URI, the fixed path, GET and the caller's
 * request parameters, then adds $top. It hands that builder to the inherited doRequest, together
 * with the configuration, the connection, the response timeout and the streaming helper. Nothing
 * is returned directly: the body, as an InputStream, and the HttpResponseAttributes reach the flow
 * through the CompletionCallback, which is the Mule SDK's non-blocking operation style.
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
 * Declares no instance fields, so all request data lives in locals of the operation method and
 * nothing carries over between calls.
 */
public class GetAdminCapacitiesRefreshablesOperation extends BaseRestOperation {

  /**
   * One constant shared by all calls and set on the builder, so query parameters, $top included,
   * are rendered in the builder's MULTIMAP format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors are typed by RequestErrorTypeProvider, and the output is declared as application/json.
   * top is a String even though its summary says int32, so no numeric check happens here. For
   * example, "10" is added as the $top value exactly as given, and non-numeric text is passed on
   * unchanged. The timeout given to doRequest is read in milliseconds from the Connector Overrides
   * group.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Refreshables")
  @Summary("Get Refreshables<br><p>Returns a list of refreshables for the organization within a capacity"
      + "<br/>\nNote: The user must have ad...")
  @MediaType(value = "application/json")
  public void getAdminCapacitiesRefreshables(@Config RestConfiguration config,
                                             @Connection RestConnection connection,
                                             @DisplayName("$top") @Summary("integer int32 Returns only the first n results.") String top,
                                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                             StreamingHelper streamingHelper,
                                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Resource path
    String $resourcePath = "/admin/capacities/refreshables";

    //  Request
    RestRequestBuilder $requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), $resourcePath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addQueryParam("$top", top);

    //  Request execution
    doRequest(config, connection, $requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
              callback);
  }
}
