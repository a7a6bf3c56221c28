/*
 * Defines one connector operation that fetches a single Jira dashboard by its ID with an HTTP GET
 * and returns the JSON reply through a completion callback. The method first writes the caller's
 * ID into a path template with a precompiled regex. It then builds a RestRequestBuilder from the
 * connection's base URI, the resolved path, GET and the request parameters, and sets the shared
 * query parameter format and a JSON accept header. Finally it delegates to the inherited doRequest
 * with the configuration, the connection, the timeout override and the streaming helper. Both
 * static constants are compiled or set once and reused by every call.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3DashboardByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
public class GetRestApi3DashboardByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {id}, with the braces escaped because they are regex metacharacters.
   * It is compiled once when the class loads instead of on every call.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id\\}");
  /**
   * Query parameter format shared by all invocations and applied to each builder before the
   * request is sent.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a dashboard.
   * <p/>
   * This operation can be accessed anonymously.
   * <p/>
   * **[Permissions](#permissions) required:** None.
   *
   * @param connection The {@link RestConnection} to use for the request.
   * @param id The ID of the dashboard.
   * @param parameters Wrapper for common request parameters
   * @param overrides Wrapper for the available connector level configurations.
   * @param callback response callback
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Dashboard")
  @Summary("Returns a dashboard.\n" +
      "\n" +
      "This operation can be accessed anonymously.\n" +
      "\n" +
      "**[Permissions](#permissions) required:** None.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3DashboardByIdOutputMetadataResolver.class)
  public void getRestApi3DashboardById(@Config RestConfiguration config, @Connection RestConnection connection,
                                       @DisplayName("id") @Summary("The ID of the dashboard.") String id,
                                       @ParameterGroup(
                                           name = "Request Parameters") NonEntityRequestParameters parameters,
                                       @ParameterGroup(
                                           name = "Connector Overrides") ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The braces mark where the dashboard ID goes, and the template must be resolved before it
    // reaches the builder.
    String requestPath = "/rest/api/3/dashboard/{id}";
    // Every {id} occurrence is replaced. For example, id 10000 turns the path into
    // /rest/api/3/dashboard/10000. Because Matcher.replaceAll reads its argument as a replacement
    // string, a $ or backslash inside id is treated as a group reference or escape rather than as
    // literal text.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
    // The builder receives the already resolved path, so later steps never see the placeholder.
    // The request parameters are given at construction and the JSON accept header is added in the
    // same chain.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // doRequest receives the finished builder and the timeout from the overrides in milliseconds.
    // Since the method is void, the dashboard JSON or an error reaches the flow through the
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
