/*
 * Sends a POST that stores an avatar for the item named by an avatar type and an entity id, with
 * the caller's stream as the request body. The method fills the two path placeholders from its
 * arguments, then builds a RestRequestBuilder on the connection's base URI. It adds the
 * crop-region query parameters and the body, and passes the builder to the inherited doRequest
 * with the per-call timeout. The compiled patterns and the query format are static constants
 * shared by every call, and nothing else is kept between calls.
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
import com.garletia.connectors.jira.api.metadata.GetRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOperationTypeEnum;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOutputMetadataResolver;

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

public class CreateRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text "{type}", with the opening brace escaped so the regex does not read
   * it as a repetition count.
   */
  private static final Pattern TYPE_PATTERN = Pattern.compile("\\{type}");

  private static final Pattern ENTITY_ID_PATTERN = Pattern.compile("\\{entityId}");

  /**
   * Set on the builder before any query parameter is added, so x, y and size are all laid out in
   * the MULTIMAP format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The result does not come back as a return value: the response stream and its attributes reach
   * the flow through callback. x and y default to 0 when omitted, while type, entityId and size
   * have no default.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Store Avatar")
  @Summary("Loads a custom avatar for a project or issue type.\n"
      + "\n"
      + "Specify the avatar's local file location in the body of the request.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOutputMetadataResolver.class)
  public void createRestApi3UniversalAvatarTypeOwnerByTypeEntityId(@Config RestConfiguration config,
                                                                   @Connection RestConnection connection,
                                                                   @DisplayName("type") @Summary("The avatar type.") GetRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOperationTypeEnum type,
                                                                   @DisplayName("Entity Id") @Summary("The ID of the item the avatar is associated with.") String entityId,
                                                                   @Optional(defaultValue = "0") @DisplayName("x") @Summary("The X coordinate of the top-left corner of the crop region.") Integer x,
                                                                   @Optional(defaultValue = "0") @DisplayName("y") @Summary("The Y coordinate of the top-left corner of the crop region.") Integer y,
                                                                   @DisplayName("size") @Summary("The length of each side of the crop region.") Integer size,
                                                                   @Content(primary = true) @DisplayName("Body") TypedValue<InputStream> content,
                                                                   @ParameterGroup(
                                                                       name = "Request Parameters") EntityRequestParameters parameters,
                                                                   @ParameterGroup(
                                                                       name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                   StreamingHelper streamingHelper,
                                                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/universal_avatar/type/{type}/owner/{entityId}";

    // Placeholders are filled before the builder is created because the builder takes the finished
    // path. replaceAll reads '$' and '\' in a replacement as group syntax, so a value is inserted
    // verbatim only when it holds neither.
    requestPath = TYPE_PATTERN.matcher(requestPath).replaceAll(type.getValue());
    // Example: with entityId "10000", ".../owner/{entityId}" becomes ".../owner/10000", and the
    // type segment already holds type.getValue().
    requestPath = ENTITY_ID_PATTERN.matcher(requestPath).replaceAll(entityId);
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "*/*")
        .addHeader("accept", "application/json");

    // x is sent as text, or as null when absent, and with its default of 0 the query normally
    // carries x=0.
    builder.addQueryParam("x", x != null ? String.valueOf(x) : null);
    builder.addQueryParam("y", y != null ? String.valueOf(y) : null);
    // Unlike x and y, size is converted with no null check. For x=10, y=20, size=64, the query
    // gets x=10, y=20 and size=64.
    builder.addQueryParam("size", String.valueOf(size));
    builder.setBody(content, overrides.getStreamingType());
    // Runs last, once path, headers, query and body are set, using the response timeout taken from
    // the overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
