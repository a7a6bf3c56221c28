/*
 * Exposes a Mule connector operation that reads the Jira issue link types with a GET to
 * /rest/api/3/issueLinkType and no operation-specific inputs. The one method builds a request from
 * the connection's base URI, the fixed path and the caller's generic request parameters. It then
 * hands the request to the inherited doRequest. Because the method is void and takes a
 * CompletionCallback, the JSON body comes back as an InputStream and the HTTP details as
 * HttpResponseAttributes through that callback, not as a return value.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueLinkTypeOutputMetadataResolver;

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

/**
 * Operation class for the Get issue linkTypes  operation.
 *
 */
public class GetRestApi3IssueLinkTypeOperation extends BaseRestOperation {

  /**
   * Query parameter format given to the request builder on each call; as a static constant it is
   * the same for every invocation of this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * These annotations describe the operation to the Mule extension model: its UI name and summary,
   * a JSON output media type, output metadata from the named resolver, and error types declared by
   * RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Issue Link Types")
  @Summary("Returns a list of all issue link types.\n" + 
  		"\n" + 
  		"To use this operation, the site must have [issue linking](https://confluence.atlassian.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3IssueLinkTypeOutputMetadataResolver.class)
  public void getRestApi3IssueLinkType(@Config RestConfiguration config,
             @Connection RestConnection connection,
             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
             StreamingHelper streamingHelper,
             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path has no placeholders, so unlike the by-id operations no substitution step runs
    // before the builder is created.
    String requestPath = "/rest/api/3/issueLinkType";
    // The builder receives the connection's base URI, the path, GET and the caller's
    // NonEntityRequestParameters; the accept header asks the server for JSON, matching the
    // declared media type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json");

    // The response timeout comes from the Connector Overrides group in milliseconds; success or
    // failure reaches the flow only through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
