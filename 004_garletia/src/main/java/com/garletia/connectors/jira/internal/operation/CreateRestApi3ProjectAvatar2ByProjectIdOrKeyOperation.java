/*
 * Uploads an avatar image for a project by sending a POST to
 * /rest/api/3/project/{projectIdOrKey}/avatar2. The request carries the raw body and optional crop
 * coordinates as query values. The method encodes the project ID or key into the path, then builds
 * a request that accepts any body media type and adds the x, y and size values as text. It hands
 * the builder to the inherited doRequest with the timeout from the overrides, and the InputStream
 * response reaches the caller through the callback.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ProjectAvatar2ByProjectIdOrKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateRestApi3ProjectAvatar2ByProjectIdOrKeyOperation extends BaseRestOperation {

  /**
   * This pattern matches the literal placeholder {projectIdOrKey}, with the opening brace escaped
   * for the regex engine.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");

  /**
   * This query-parameter format is shared by every request built in this class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * When x or y is not supplied, the runtime fills in 0 from the declared defaults. The size
   * parameter has no default, so it may arrive null. The body has no input type resolver and is
   * forwarded as raw content.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Project Avatar")
  @Summary("Loads an avatar for a project.\n" +
      "\n" +
      "Specify the avatar's local file location in the body of the request.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3ProjectAvatar2ByProjectIdOrKeyOutputMetadataResolver.class)
  public void createRestApi3ProjectAvatar2ByProjectIdOrKey(@Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("Project Id Or Key") @Summary("The ID or (case-sensitive) key of the project.") String projectIdOrKey,
                                                           @Optional(defaultValue = "0") @DisplayName("x") @Summary("The X coordinate of the top-left corner of the crop region.") Integer x,
                                                           @Optional(defaultValue = "0") @DisplayName("y") @Summary("The Y coordinate of the top-left corner of the crop region.") Integer y,
                                                           @Optional @DisplayName("size") @Summary("The length of each side of the crop region.") Integer size,
                                                           @Content(primary = true) @DisplayName("Body") TypedValue<InputStream> content,
                                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // For example, the key PRJ gives /rest/api/3/project/PRJ/avatar2.
    String requestPath = "/rest/api/3/project/{projectIdOrKey}/avatar2";
    // The key is percent-encoded as a single path segment, and a null key throws.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));

    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "*/*")
            .addHeader("accept", "application/json")
            .addQueryParam("x", x != null ? String.valueOf(x) : null)
            .addQueryParam("y", y != null ? String.valueOf(y) : null)
            .addQueryParam("size", size != null ? String.valueOf(size) : null)
            .setBody(content, overrides.getStreamingType());

    // The timeout comes from the overrides in milliseconds, and the callback receives the
    // InputStream response.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
