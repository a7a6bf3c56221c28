/*
 * Builds and sends a GET request for the details of each project role in one project, with two
 * optional boolean filters. The project ID or key is percent-encoded into the path, and the
 * caller's request parameters go into the builder. The two flags are then added as query
 * parameters, and the finished builder goes to the inherited doRequest with the override timeout,
 * the streaming helper and the completion callback. The method returns nothing, so output arrives
 * only through the callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectRoledetailsByProjectIdOrKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GetRestApi3ProjectRoledetailsByProjectIdOrKeyOperation extends BaseRestOperation {

  /**
   * Compiled once and reused on every call. The escaped brace makes the regex match the text
   * `{projectIdOrKey}` literally. It must be spelled exactly like the placeholder in the path
   * template, or no replacement takes place and the braces go into the URL.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");
  /**
   * Query parameter format applied to each builder created here through setQueryParamFormat. It
   * also covers the two flag parameters added below.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns all [project roles](https://confluence.atlassian.com/x/3odKLg) and the details for each role.
   *
   * @param projectIdOrKey The project ID or project key (case sensitive).
   * @param currentMember Whether the roles should be filtered to include only those the user is assigned to.
   * @param callback The callback to feed the response output payload stream and attributes.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Project Role Details")
  @Summary("Returns all [project roles](https://confluence.atlassian.com/x/3odKLg) and the details for each role.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3ProjectRoledetailsByProjectIdOrKeyOutputMetadataResolver.class)
  public void getRestApi3ProjectRoledetailsByProjectIdOrKey(
                                                            @Config RestConfiguration config,
                                                            @Connection RestConnection connection,
                                                            @DisplayName("Project Id Or Key") @Summary("The project ID or project key (case sensitive).") String projectIdOrKey,
                                                            @Optional(defaultValue = "false") @DisplayName("Current Member") @Summary("Whether the roles should be filtered to include only those the user is assigned to.") boolean currentMember,
                                                            @Optional(defaultValue = "false") @DisplayName("Exclude Connect Addons") boolean excludeConnectAddons,
                                                            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                            StreamingHelper streamingHelper,
                                                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template holds one placeholder, which is resolved on the next line before any builder
    // exists.
    String requestPath = "/rest/api/3/project/{projectIdOrKey}/roledetails";
    // A project key such as `ABC` gives `/rest/api/3/project/ABC/roledetails`. Only the project
    // segment changes; the `/roledetails` suffix stays fixed.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));
    // Both flags are primitive booleans that default to false, so they are never null and both are
    // always sent. For example, with currentMember set to true and excludeConnectAddons left
    // alone, String.valueOf adds `currentMember=true` and `excludeConnectAddons=false`. Unlike
    // nullable parameters, they need no null check before conversion.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("currentMember", String.valueOf(currentMember))
        .addQueryParam("excludeConnectAddons", String.valueOf(excludeConnectAddons));

    // The response timeout comes from the Connector Overrides group in milliseconds. The method is
    // void, so the result reaches the flow only through the callback given to doRequest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
