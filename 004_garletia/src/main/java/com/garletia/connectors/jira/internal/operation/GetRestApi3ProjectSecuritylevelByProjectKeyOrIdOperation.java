/*
 * Builds and sends a GET request for the issue security levels of one project. The project key or
 * ID is percent-encoded into the single path placeholder. The builder is then formed from the
 * connection's base URI, the resolved path and the caller's request parameters, and passed to the
 * inherited doRequest with the override timeout, the streaming helper and the completion callback.
 * The operation adds no query parameters of its own, and its results reach the flow only through
 * the callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectSecuritylevelByProjectKeyOrIdOutputMetadataResolver;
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
public class GetRestApi3ProjectSecuritylevelByProjectKeyOrIdOperation extends BaseRestOperation {

  /**
   * Here the placeholder is named `{projectKeyOrId}`, with key and ID in the opposite order from
   * the role operations. This pattern and the path template below must use the same spelling, or
   * the placeholder stays in the URL unreplaced. The escaped brace makes the regex match it
   * literally, and the compiled pattern is shared by all calls.
   */
  private static final Pattern PROJECT_KEY_OR_ID_PATTERN = Pattern.compile("\\{projectKeyOrId}");
  /**
   * Query parameter format set on each builder created here. It only affects parameters that come
   * from the caller's Request Parameters group, since this operation adds none itself.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns all [issue security](https://confluence.atlassian.com/x/J4lKLg) levels for the project that the user has access to.
   *
   * @param projectKeyOrId The project ID or project key (case sensitive).
   * @param callback The callback to feed the response output payload stream and attributes.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Security Levels For Project")
  @Summary("Returns all [issue security](https://confluence.atlassian.com/x/J4lKLg) levels for the project that the user has access to.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3ProjectSecuritylevelByProjectKeyOrIdOutputMetadataResolver.class)
  public void getRestApi3ProjectSecuritylevelByProjectKeyOrId(
                                                              @Config RestConfiguration config,
                                                              @Connection RestConnection connection,
                                                              @DisplayName("Project Key Or Id") @Summary("The project ID or project key (case sensitive).") String projectKeyOrId,
                                                              @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                              StreamingHelper streamingHelper,
                                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template holds one placeholder and no query string, so the final path depends only on
    // the project key or ID.
    String requestPath = "/rest/api/3/project/{projectKeyOrId}/securitylevel";
    // A project key such as `PRJ` gives `/rest/api/3/project/PRJ/securitylevel`. Only the project
    // segment changes.
    requestPath = PROJECT_KEY_OR_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectKeyOrId));
    // The accept header asks for JSON, which matches the media type declared on the operation. The
    // caller's request parameters are given to the constructor, and only the format and the header
    // are added afterwards.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The timeout is read from the Connector Overrides group in milliseconds. Since the method
    // returns nothing, the response stream and its attributes come back only through the callback
    // handed to doRequest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
