package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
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

/**
 * Mule operation that sends a PUT to store a property value against a user; the body carries no
 * type resolver, so its metadata is not constrained.
 */
public class UpdateRestApi3UserPropertiesByPropertyKeyOperation extends BaseRestOperation {

  /**
   * Literal match of "{propertyKey}"; the braces are escaped because Java regex would otherwise
   * parse them as a quantifier.
   */
  private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");

  /**
   * Same MULTIMAP query encoding as the other operations in this package.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sets the value of a user's property. Use this resource to store
   * custom data against a user.
   *
   * @param config        The configuration of the connector.
   * @param connection    The connection to the Jira Rest systems.
   * @param propertyKey   The key of the user's property. The maximum length is 255 characters.
   * @param accountId     The account ID of the user, which uniquely identifies the user across all
   * Atlassian products.
   * @param userKey       This parameter is no longer available and will be removed from the
   * documentation soon.
   * @param username      This parameter is no longer available and will be removed from the
   * documentation soon.
   * @param parameters    Request parameters
   * @param overrides     Connector configuration overrides
   * @param streamingHelper Mule streaming helper
   * @param callback      Completion callback
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Set User Property")
  @Summary("Sets the value of a user's property. Use this resource to store custom data against a user.")
  @MediaType(value = "application/json")
  public void updateRestApi3UserPropertiesByPropertyKey(@Config RestConfiguration config,
                                                        @Connection RestConnection connection,
                                                        @DisplayName("Property Key") @Summary("The key of the user''s property. The maximum length is 255 characters.") String propertyKey,
                                                        @Optional
                                                        @DisplayName("Account Id") @Summary("The account ID of the user, which uniquely identifies the user across all Atlassian products.") String accountId,
                                                        @Optional
                                                        @DisplayName("User Key") @Summary("This parameter is no longer available and will be removed from the documentation soon.") String userKey,
                                                        @Optional
                                                        @DisplayName("username") @Summary("This parameter is no longer available and will be removed from the documentation soon.") String username,
                                                        @Content(primary = true)
                                                        @DisplayName("Body") TypedValue<InputStream> content,
                                                        @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                        StreamingHelper streamingHelper,
                                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The key is substituted into the path, so its characters become part of the URL path.
    String requestPath = "/rest/api/3/user/properties/{propertyKey}";
    // The key is percent-encoded as a single path segment before substitution; a null key throws
    // NullPointerException.
    requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));

    // All three user selectors are optional query parameters; the builder receives nulls for any
    // not supplied.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .addQueryParam("accountId", accountId)
      .addQueryParam("userKey", userKey)
      .addQueryParam("username", username)
      .setBody(content, overrides.getStreamingType());

    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
