/*
 * Builds and sends a GET request that lists the roles of one project. The path template has its
 * one placeholder replaced by the encoded project ID or key. A request builder is then formed from
 * the connection's base URI, that path and the caller's request parameters, and handed to the
 * inherited doRequest with the override timeout, the streaming helper and the completion callback.
 * The method returns nothing, so its output reaches the flow only through the callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectRoleByProjectIdOrKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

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
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GetRestApi3ProjectRoleByProjectIdOrKeyOperation extends BaseRestOperation {

  /**
   * Compiled once and reused on every call. The backslash makes the opening brace literal, so the
   * regex matches the text `{projectIdOrKey}` itself. This text must stay identical to the
   * placeholder in the path template, or nothing is replaced and the braces go into the URL.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");
  /**
   * Query parameter format given to setQueryParamFormat on each builder created here, so every
   * request from this operation uses the same MULTIMAP setting.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a list of project roles for the project.
   *
   * @param projectIdOrKey The project ID or project key (case sensitive).
   * @param callback The callback to feed the response output payload stream and attributes.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Project Roles")
  @Summary("Returns a list of [project roles](https://confluence.atlassian.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3ProjectRoleByProjectIdOrKeyOutputMetadataResolver.class)
  public void getRestApi3ProjectRoleByProjectIdOrKey(
                                                     @Config RestConfiguration config,
                                                     @Connection RestConnection connection,
                                                     @DisplayName("Project Id Or Key") @Summary("The project ID or project key (case sensitive).") String projectIdOrKey,
                                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                     StreamingHelper streamingHelper,
                                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template holds exactly one placeholder, and it is replaced before the builder is
    // created, so the builder only ever gets a resolved path.
    String requestPath = "/rest/api/3/project/{projectIdOrKey}/role";
    // The value is percent-encoded as a single path segment. For example, `ABC` gives
    // `/rest/api/3/project/ABC/role`.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));
    // The accept header asks for JSON, which matches the application/json media type declared on
    // the operation. The caller's Request Parameters group goes into the builder's constructor,
    // and the chained calls on this builder add settings on top of it.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The timeout comes from the Connector Overrides group, already in milliseconds. Because the
    // method is void, the response stream and its attributes arrive only through the callback
    // passed here.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
