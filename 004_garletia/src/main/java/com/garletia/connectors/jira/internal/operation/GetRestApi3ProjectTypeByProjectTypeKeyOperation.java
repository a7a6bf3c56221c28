/*
 * Sends a GET for a single project type, chosen by a ProjectTypeKeyEnum value, and passes the JSON
 * response stream to the completion callback. The enum's string value replaces the placeholder in
 * the path through a precompiled regex. A RestRequestBuilder is then assembled from the
 * connection's base URI, the resolved path and the request parameters group, with an accept
 * header. The inherited doRequest sends it using the configuration, connection and the timeout
 * from the overrides group. Output metadata is described by its resolver class.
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
import com.garletia.connectors.jira.api.metadata.ProjectTypeKeyEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectTypeByProjectTypeKeyOutputMetadataResolver;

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
 * Operations for GET /rest/api/3/project/type/{projectTypeKey}
 */
public class GetRestApi3ProjectTypeByProjectTypeKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder. The '{' is escaped because regex syntax reads it as the start
   * of a repetition, while the closing '}' needs no escape. It is compiled once and reused by
   * every call.
   */
  private static final Pattern PROJECT_TYPE_KEY_PATTERN = Pattern.compile("\\{projectTypeKey}");

  /**
   * Shared by every call and applied to each builder. The operation adds no query parameters
   * itself.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a project type.
   * 
   * This operation can be accessed anonymously.
   * 
   * @param config Configuration parameters for the connector operations.
   * @param connection A connection to the REST server.
   * @param projectTypeKey  The key of the project type.
   * @param parameters Additional request parameters.
   * @param overrides Connector overrides, such as the response timeout.
   * @param streamingHelper streaming helper.
   * @param callback The completion callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Project Type By Key")
  @Summary("Returns a [project type](https://confluence.atlassian.com/x/Var1Nw).\n\nThis operation can be accessed anonymously.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ProjectTypeByProjectTypeKeyOutputMetadataResolver.class)
  @SuppressWarnings("unchecked")
  public void getRestApi3ProjectTypeByProjectTypeKey(
                                                     @Config RestConfiguration config,
                                                     @Connection RestConnection connection,
                                                     @DisplayName("Project Type Key") @Summary("The key of the project type.") ProjectTypeKeyEnum projectTypeKey,
                                                     @ParameterGroup(
                                                         name = "Request Parameters") NonEntityRequestParameters parameters,
                                                     @ParameterGroup(
                                                         name = "Connector Overrides") ConfigurationOverrides overrides,
                                                     @SuppressWarnings("rawtypes") StreamingHelper streamingHelper,
                                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The placeholder here is the last path segment, so the substituted key ends the path.
    String requestPath = "/rest/api/3/project/type/{projectTypeKey}";
    // A null projectTypeKey throws NullPointerException at getValue(), before any request is
    // built. The value is treated as a Matcher replacement string, where '$' and '\' are special.
    // For a key whose value is v, the path becomes /rest/api/3/project/type/v.
    requestPath = PROJECT_TYPE_KEY_PATTERN.matcher(requestPath).replaceAll(projectTypeKey.getValue());

    // A fresh builder on each call combines the base URI, the resolved path and the request
    // parameters. The accept header asks for JSON, in line with the method's @MediaType.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            // Headers format accepted by the endpoint
            .addHeader("accept", "application/json");

    // The method returns nothing. doRequest receives the timeout from the overrides group in
    // milliseconds, and the response or error reaches the flow through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
