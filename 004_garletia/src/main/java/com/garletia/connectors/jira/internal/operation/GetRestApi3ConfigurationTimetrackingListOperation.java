/*
 * Defines one connector operation that lists the time tracking providers available in Jira by
 * sending an HTTP GET and returning the JSON reply through a completion callback. The single
 * method combines the connection's base URI, a fixed path and the caller's request parameters into
 * a RestRequestBuilder. It applies the shared query parameter format and asks for JSON with an
 * accept header, then delegates sending and response handling to the inherited doRequest. The
 * configuration, the connection, the timeout override and the streaming helper all travel with
 * that call, and the only state outside the method is the static format constant.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ConfigurationTimetrackingListOutputMetadataResolver;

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
 * <p/>
 * This class represents an extension operation
 */
public class GetRestApi3ConfigurationTimetrackingListOperation extends BaseRestOperation {

  /**
   * The format is fixed for the class and applied to each request before it is sent, so every call
   * of this operation encodes query parameters the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns all time tracking providers. By default, Jira only has one time
   * tracking provider: *JIRA provided time tracking*.
   *
   * @param connection The {@link RestConnection} to use for the request.
   * @param parameters Wrapper for common request parameters
   * @param overrides Wrapper for the available connector level configurations.
   * @param callback response callback
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Available Time Tracking Implementations")
  @Summary("Returns all time tracking providers. By default, Jira only has one time tracking provider: *JIRA provided time tracking*.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ConfigurationTimetrackingListOutputMetadataResolver.class)
  public void getRestApi3ConfigurationTimetrackingList(@Config RestConfiguration config,
                                                       @Connection RestConnection connection,
                                                       @ParameterGroup(
                                                           name = "Request Parameters") NonEntityRequestParameters parameters,
                                                       @ParameterGroup(
                                                           name = "Connector Overrides") ConfigurationOverrides overrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is a constant with no path variables, so the request always targets the same
    // resource under whatever base URI the connection supplies.
    String requestPath = "/rest/api/3/configuration/timetracking/list";
    // The accept header asks the server for JSON, which matches the application/json media type
    // declared for the operation's output. The parameters object is given to the constructor, so
    // its contents are part of the request from the start.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // doRequest receives the complete builder and the timeout taken from the overrides in
    // milliseconds. Because the method is void, the flow sees the response only when the callback
    // is completed.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
