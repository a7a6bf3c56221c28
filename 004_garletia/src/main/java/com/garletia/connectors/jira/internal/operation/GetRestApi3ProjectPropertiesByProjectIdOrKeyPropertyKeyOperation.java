package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectPropertiesByProjectIdOrKeyPropertyKeyOutputMetadataResolver;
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
 * Operation implementation for Get Project Property operation gets properties operation from Jira REST API
 *
 */
public class GetRestApi3ProjectPropertiesByProjectIdOrKeyPropertyKeyOperation
    extends BaseRestOperation {

  /**
   * Escaped braces match the literal {projectIdOrKey} placeholder in the path template.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN =
      Pattern.compile("\\{projectIdOrKey}");
  /**
   * A second pattern for the property key placeholder; each placeholder is substituted by its own
   * pass below.
   */
  private static final Pattern PROPERTY_KEY_PATTERN =
      Pattern.compile("\\{propertyKey}");
  /**
   * Query parameters are written in multimap form, so a key given more than once is sent as
   * repeated entries rather than merged.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the value of a project property.
   *
   * @param config        The configuration to be used in this operation.
   * @param connection    The connection to be used in this operation.
   * @param projectIdOrKey The project ID or project key (case sensitive).
   * @param propertyKey   The project property key.
   * @param parameters    other parameters, as headers and as query parameters.
   * @param overrides     allows to override default timeouts.
   * @param callback      could be used from an asynchronous operation to provide results to Mule.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Project Property")
  @Summary("Returns the value of a [project property](https://developer.atlassian.")
  @MediaType(value = "application/json")
  @OutputResolver(
      output = GetRestApi3ProjectPropertiesByProjectIdOrKeyPropertyKeyOutputMetadataResolver.class)
  public void getRestApi3ProjectPropertiesByProjectIdOrKeyPropertyKey(
      @Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Project Id Or Key") @Summary("The project ID or project key (case sensitive).")
      String projectIdOrKey,
      @DisplayName("Property Key") @Summary("The project property key.")
      String propertyKey,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Both placeholders must appear exactly as the two patterns spell them, or one is left
    // unreplaced in the path.
    String requestPath =
        "/rest/api/3/project/{projectIdOrKey}/properties/{propertyKey}";
    // The project is substituted first, percent-encoded as a single path segment.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath)
        .replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));
    // propertyKey is percent-encoded too, so a '/' in it stays within one path segment.
    requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath)
        .replaceAll(TransformUtils.encodePathSegment(propertyKey));

    // No query parameters of its own are added; only those in the parameters group reach the
    // request.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                                                        requestPath,
                                                        HttpConstants.Method.GET,
                                                        parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The response is delivered through the callback rather than returned, and the timeout from
    // the overrides group applies to this call only.
    doRequest(config, connection, builder,
              overrides.getResponseTimeoutAsMillis(), streamingHelper,
              callback);
  }
}
