/*
 * Sends a single GET to the fields endpoint and passes the streamed JSON response to the
 * completion callback. There are no path placeholders and no query parameters of its own, so the
 * request carries only the base URI, the fixed path, an accept header and whatever the caller
 * supplies through the request parameters group. Sending and response handling go to the inherited
 * doRequest, under the timeout from the overrides.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3FieldOperation extends BaseRestOperation {

  /**
   * This operation adds no query parameters itself, so this format only matters for query
   * parameters the builder ends up holding from the caller's request parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Fields")
  @Summary("Returns system and custom issue fields according to the following rules:\n\n*  Fields that cannot be added to the issue navigat...")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3FieldOutputMetadataResolver.class)
  public void getRestApi3Field(@Config RestConfiguration config, @Connection RestConnection connection,
                               @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                               StreamingHelper streamingHelper,
                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is fixed, so unlike the sibling operations there is no placeholder to substitute
    // and no encoding step.
    String requestPath = "/rest/api/3/field";
    // The only header added here is accept, and any other headers come from the caller's request
    // parameters.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                               parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
                                   .addHeader("accept", "application/json");
    // The result travels back through the callback that doRequest receives. That is why the method
    // is void.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
