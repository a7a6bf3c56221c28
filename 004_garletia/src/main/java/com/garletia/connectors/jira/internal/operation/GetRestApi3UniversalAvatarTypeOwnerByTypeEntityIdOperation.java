package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.metadata.GetRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOperationTypeEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOutputMetadataResolver;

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
 * Returns the system and custom avatars for a project or issue type.<br>
 * This operation can be accessed anonymously.
 */
public class GetRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOperation extends BaseRestOperation {

  /**
   * Each placeholder is a regex because Matcher.replaceAll is used to substitute it into the path
   * template. The closing brace needs no escape in Java regex, while the opening brace does, so
   * this matches the literal text "{type}".
   */
  private static final Pattern TYPE_PATTERN = Pattern.compile("\\{type}");
  /**
   * Matches the literal "{entityId}" in the path template. It is kept as a separate pattern so
   * each path segment is filled from its own parameter.
   */
  private static final Pattern ENTITY_ID_PATTERN = Pattern.compile("\\{entityId}");
  /**
   * MULTIMAP is the query format passed to every request built here. The same constant appears in
   * each operation class, so requests from these operations share one query format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the system and custom avatars for a project or issue type.<br>
   * This operation can be accessed anonymously.
   * 
   * @param config the connection configuration
   * @param connection the connection
   * @param type The avatar type.
   * @param entityId The ID of the item the avatar is associated with.
   * @param parameters The ParameterGroup object to specify common parameters for requests.
   * @param overrides The ParameterGroup object to specify overrides for Connector Configuration
   * @param streamingHelper The HelperObject requires for supporting Streaming responses
   * @param callback The CompletionCallback for the operation.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Get Avatars")
  @Summary("Returns the system and custom avatars for a project or issue type.\n\nThis operation can be accessed anonymously.")
  @MediaType(value = "application/json", strict = true)
  @OutputResolver(output = GetRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOutputMetadataResolver.class)
  public void getRestApi3UniversalAvatarTypeOwnerByTypeEntityId(@Config RestConfiguration config,
                                                                @Connection RestConnection connection,
                                                                @DisplayName("type") @Summary("The avatar type.") GetRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOperationTypeEnum type,
                                                                @DisplayName("Entity Id") @Summary("The ID of the item the avatar is associated with.") String entityId,
                                                                @ParameterGroup(
                                                                    name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                StreamingHelper streamingHelper,
                                                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template keeps both placeholders, and the two replacements below fill them in order.
    // Each replacement only touches its own placeholder, so swapping the two steps gives the same
    // path.
    String requestPath = "/rest/api/3/universal_avatar/type/{type}/owner/{entityId}";
    // type.getValue() is used as a regex replacement string, so a "$" or "\" in it would be read
    // as a group reference or escape, not as a literal. A null type throws a NullPointerException
    // here, before any request is built.
    requestPath = TYPE_PATTERN.matcher(requestPath).replaceAll(type.getValue());
    // entityId is inserted as given, with no URL encoding in this method, and is also read as a
    // regex replacement string. A null entityId makes replaceAll throw, and an empty one leaves an
    // empty path segment between "owner/" and the end of the path.
    requestPath = ENTITY_ID_PATTERN.matcher(requestPath).replaceAll(entityId);
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json");
    // The response timeout comes from the per-operation overrides, not from config. The result is
    // delivered through callback, so this method returns before the response arrives.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
