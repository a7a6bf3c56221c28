/*
 * Sends an HTTP DELETE that removes one avatar, addressed by
 * /rest/api/3/universal_avatar/type/{type}/owner/{owningObjectId}/avatar/{id}. The method fills
 * the three placeholders from an enum, a String and an Integer, each through its own precompiled
 * pattern. It then builds a DELETE request on the connection's base URI with the caller's request
 * parameters. The inherited doVoidRequest runs it under the timeout taken from the connector
 * overrides. It reports the outcome through the completion callback instead of a return value.
 */
package com.garletia.connectors.jira.internal.operation;

import static com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat.MULTIMAP;
import static java.util.regex.Pattern.compile;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat;
import com.garletia.connectors.jira.api.metadata.GetRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOperationTypeEnum;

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

/**
 * Deletes an avatar from a project or issue type.
 */
public class DeleteRestApi3UniversalAvatarTypeOwnerAvatarByTypeOwningObjectIdIdOperation extends BaseRestOperation {

  /**
   * The escaped braces make each pattern match its placeholder text literally. The patterns are
   * compiled once and shared across calls.
   */
  private final static Pattern TYPE_PATTERN = compile("\\{type}");
  private final static Pattern OWNING_OBJECT_ID_PATTERN = compile("\\{owningObjectId}");
  private final static Pattern ID_PATTERN = compile("\\{id}");
  /**
   * Applied to the builder, though this operation adds no query parameters itself.
   */
  private final static QueryParamFormat QUERY_PARAM_FORMAT = MULTIMAP;

  /**
   * Deletes an avatar from a project or issue type.
   * 
   * @param config         the current config. The config contains the extension
   *                       configuration like the server connection details, for
   *                       example
   * @param connection     a connection to server which provides access to the
   *                       platform's operations
   * @param type           The avatar type.
   * @param owningObjectId The ID of the item the avatar is associated with.
   * @param id             The ID of the avatar.
   * @param parameters     Request parameters for the non-entity body request.
   * @param overrides      Configuration overrides.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Avatar")
  @Summary("Deletes an avatar from a project or issue type.")
  @MediaType(value = "text/plain")
  public void deleteRestApi3UniversalAvatarTypeOwnerAvatarByTypeOwningObjectIdId(@Config RestConfiguration config,
                                                                                 @Connection RestConnection connection,
                                                                                 @DisplayName("type") @Summary("The avatar type.") GetRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOperationTypeEnum type,
                                                                                 @DisplayName("Owning Object Id") @Summary("The ID of the item the avatar is associated with.") String owningObjectId,
                                                                                 @DisplayName("id") @Summary("The ID of the avatar.") Integer id,
                                                                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                 StreamingHelper streamingHelper,
                                                                                 CompletionCallback<String, HttpResponseAttributes> callback) {

    // Three parameter types feed this template, each converted differently below: an enum for
    // type, a String for owningObjectId and an Integer for id.
    String requestPath = "/rest/api/3/universal_avatar/type/{type}/owner/{owningObjectId}/avatar/{id}";

    // The inserted segment is the text returned by the enum's getValue(). A null type throws
    // NullPointerException here, before any request is built.
    requestPath = TYPE_PATTERN.matcher(requestPath)
        .replaceAll(type.getValue());

    // The owning object ID is inserted as the given String. A null value throws
    // NullPointerException when the placeholder matches.
    requestPath = OWNING_OBJECT_ID_PATTERN.matcher(requestPath)
        .replaceAll(owningObjectId);

    // An Integer id becomes decimal text, so owningObjectId "10000" and id 10200 end the path with
    // /owner/10000/avatar/10200. A null id becomes the text "null".
    requestPath = ID_PATTERN.matcher(requestPath)
        .replaceAll(String.valueOf(id));

    // The relative path is combined with the connection's base URI, and the caller's request
    // parameters travel with the DELETE.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The response timeout comes from the overrides in milliseconds, and the streaming helper and
    // callback are passed through. The result or error arrives via the callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
