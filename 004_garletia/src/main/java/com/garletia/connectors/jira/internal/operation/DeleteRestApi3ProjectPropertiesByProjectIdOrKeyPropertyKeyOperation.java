/*
 * Sends a DELETE that removes one named property from a project, with no response body returned.
 * Two placeholders in the path template are filled in turn, each with a path-encoded text value.
 * The completed path, the connection's base URI and the caller's request parameters go into a
 * RestRequestBuilder, which doVoidRequest sends before signalling the callback. Both patterns and
 * the query format are static and shared across calls.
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
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class DeleteRestApi3ProjectPropertiesByProjectIdOrKeyPropertyKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal {projectIdOrKey} placeholder.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");
  /**
   * Matches the literal {propertyKey} placeholder in the same template.
   */
  private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");

  /**
   * Set on the builder before the request is sent, so any query parameters follow this format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Both path inputs are Strings supplied by the user; neither is checked for emptiness here, so
   * an empty key is passed on as is.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Project Property")
  @Summary("Deletes the [property](https://developer.atlassian.")
  @MediaType("text/plain")
  public void deleteRestApi3ProjectPropertiesByProjectIdOrKeyPropertyKey(@Config RestConfiguration config,
                                                                         @Connection RestConnection connection,
                                                                         @DisplayName("Project Id Or Key") @Summary("The project ID or project key (case sensitive).") String projectIdOrKey,
                                                                         @DisplayName("Property Key") @Summary("The project property key.") String propertyKey,
                                                                         @ParameterGroup(
                                                                             name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                         @ParameterGroup(
                                                                             name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                         StreamingHelper streamingHelper,
                                                                         CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/project/{projectIdOrKey}/properties/{propertyKey}";
    // Each placeholder appears once in the template, so replaceAll makes exactly one substitution
    // here.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));
    // The property key is encoded like the project key because either may hold characters that are
    // not valid in a path segment. Example: project ABC and key my.prop give
    // /rest/api/3/project/ABC/properties/my.prop.
    requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));

    // Built only after both substitutions, so the builder never sees a leftover placeholder.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // Completion is reported through the callback; the method itself returns nothing.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
