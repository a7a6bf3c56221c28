package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectPermissionschemeByProjectKeyOrIdOutputMetadataResolver;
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
 * Operation implementation for Get Assigned Permission Scheme operation gets permissionscheme operation from Jira REST API
 *
 */
public class GetRestApi3ProjectPermissionschemeByProjectKeyOrIdOperation
    extends BaseRestOperation {

  /**
   * Matches the literal placeholder text in the path template; the braces are escaped so the regex
   * engine does not read them as a repetition quantifier.
   */
  private static final Pattern PROJECT_KEY_OR_ID_PATTERN =
      Pattern.compile("\\{projectKeyOrId}");
  /**
   * Query parameters are written in multimap form, so a key given more than once is sent as
   * repeated entries rather than merged.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Gets the permission scheme associated with the project.
   *
   * @param config       The configuration to be used in this operation.
   * @param connection   The connection to be used in this operation.
   * @param projectKeyOrId The project ID or project key (case sensitive).
   * @param expand       Use expand to include additional information in the response. This parameter accepts a
   *                     comma-separated list.
   * @param parameters   other parameters, as headers and as query parameters.
   * @param overrides    allows to override default timeouts.
   * @param callback     could be used from an asynchronous operation to provide results to Mule.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Assigned Permission Scheme")
  @Summary("Gets the [permission scheme](https://confluence.atlassian.com/x/yodKLg) associated with the project.")
  @MediaType(value = "application/json")
  @OutputResolver(
      output = GetRestApi3ProjectPermissionschemeByProjectKeyOrIdOutputMetadataResolver.class)
  public void getRestApi3ProjectPermissionschemeByProjectKeyOrId(
      @Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Project Key Or Id") @Summary("The project ID or project key (case sensitive).")
      String projectKeyOrId,
      @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information in the response. This parameter accepts a comma-separated list.")
      String expand,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template must contain the placeholder exactly as PROJECT_KEY_OR_ID_PATTERN spells it, or
    // the substitution below leaves it unreplaced.
    String requestPath =
        "/rest/api/3/project/{projectKeyOrId}/permissionscheme";
    // projectKeyOrId is percent-encoded as a single path segment; a null argument throws before any
    // request is built.
    requestPath = PROJECT_KEY_OR_ID_PATTERN.matcher(requestPath)
        .replaceAll(TransformUtils.encodePathSegment(projectKeyOrId));

    // expand is optional and is passed on unchanged; a comma-separated list stays one value, for
    // example "a,b" is sent as a single expand entry.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                                                        requestPath,
                                                        HttpConstants.Method.GET,
                                                        parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("expand", expand);

    // The response is delivered through the callback rather than returned, and the timeout from
    // the overrides group applies to this call only.
    doRequest(config, connection, builder,
              overrides.getResponseTimeoutAsMillis(), streamingHelper,
              callback);
  }
}
