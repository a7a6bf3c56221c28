/*
 * Sends a DELETE for a whole project and returns no response body to the flow. The method
 * substitutes the encoded project ID or key into the path template, then builds the request with
 * the connection's base URI and the caller's parameters. It adds the enableUndo flag as a query
 * parameter and hands the builder to doVoidRequest, which completes the callback. The shared
 * static pattern and query format are read-only, so concurrent calls can use them.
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
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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

public class DeleteRestApi3ProjectByProjectIdOrKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal {projectIdOrKey} placeholder, with the brace escaped for the regex engine.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");

  /**
   * Applied to the builder before the enableUndo parameter is added, so that parameter is written
   * in this format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * enableUndo is a primitive boolean with a default of false, so the request always carries a
   * definite value and never a missing one.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Project")
  @Summary("Deletes a project.\n" +
      "\n" +
      "**[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.")
  @MediaType("text/plain")
  public void deleteRestApi3ProjectByProjectIdOrKey(@Config RestConfiguration config,
                                                    @Connection RestConnection connection,
                                                    @DisplayName("Project Id Or Key") @Summary("The project ID or project key (case sensitive).") String projectIdOrKey,
                                                    @Optional(defaultValue = "false") @DisplayName("Enable Undo") @Summary("Whether this project is placed in the Jira recycle bin where it will be available for restoration.") boolean enableUndo,
                                                    @ParameterGroup(
                                                        name = "Request Parameters") NonEntityRequestParameters parameters,
                                                    @ParameterGroup(
                                                        name = "Connector Overrides") ConfigurationOverrides overrides,
                                                    StreamingHelper streamingHelper,
                                                    CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/project/{projectIdOrKey}";
    // Encoding keeps characters such as a slash in the key from splitting it into extra path
    // segments. Example: key ABC gives /rest/api/3/project/ABC.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));

    // The base URI comes from the live connection, so the same operation can reach whichever site
    // that connection points at.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addQueryParam("enableUndo", String.valueOf(enableUndo));

    // doVoidRequest takes no config argument, and the callback gets no typed body, which fits the
    // text/plain media type.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
