/*
 * Sends a JSON update for a user as a PUT to /users/{id}.json and returns the response
 * asynchronously through a completion callback. The {id} placeholder in the template is replaced
 * by the caller's id. A builder then combines the connection's base URI, that path and the request
 * parameters, and adds JSON content-type and accept headers and the endUserUpdateContent body. The
 * inherited doRequest sends it with the overrides' response timeout.
 */
package com.garletia.connectors.zendesk.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.zendesk.internal.metadata.UpdateUsersIdjsonInputMetadataResolver;
import com.garletia.connectors.zendesk.internal.metadata.UpdateUsersIdjsonOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class UpdateUsersIdjsonOperation extends BaseRestOperation {

  /**
   * The brace is escaped so the pattern matches the literal placeholder text instead of being
   * parsed as a repetition count.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The summary describes merging the user named by id into the user in the body. This method
   * performs no merging itself; it only builds and sends the PUT.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update User")
  @Summary("The user whose id is provided in the URL will be merged into the existing user provided in the params.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateUsersIdjsonOutputMetadataResolver.class)
  public void updateUsersIdjson(@Config RestConfiguration config,
                                @Connection RestConnection connection,
                                @DisplayName("id") String id,
                                @Content(primary = true) @DisplayName("endUserUpdate") @TypeResolver(UpdateUsersIdjsonInputMetadataResolver.class) TypedValue<InputStream> endUserUpdateContent,
                                @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                StreamingHelper streamingHelper,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/users/{id}.json";

    // For id "7" the path becomes "/users/7.json". The id is inserted without URL encoding, a null
    // id throws NullPointerException, and a $ or backslash in it is interpreted by
    // Matcher.replaceAll instead of being copied.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);

    // setBody comes after the headers and receives the overrides' streaming type, which controls
    // how the update stream is sent.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(endUserUpdateContent, overrides.getStreamingType());

    // The response reaches the flow only via callback, as the stream plus HttpResponseAttributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
