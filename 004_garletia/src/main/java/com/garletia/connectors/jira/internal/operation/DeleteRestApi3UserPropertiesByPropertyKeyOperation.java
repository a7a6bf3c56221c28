package com.garletia.connectors.jira.internal.operation;

import static com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat.MULTIMAP;
import static org.mule.runtime.extension.api.annotation.param.MediaType.TEXT_PLAIN;
import static org.mule.runtime.http.api.HttpConstants.Method.DELETE;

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

/**
 * Mule operation that deletes one user property. The property key goes into the path, and the
 * owning user is given by query parameters.
 */
public class DeleteRestApi3UserPropertiesByPropertyKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal text {propertyKey}. The opening brace is escaped so the regex engine does
   * not read it as a repetition quantifier.
   */
  private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");
  /**
   * Uses MULTIMAP, the same query format as the sibling operations.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = MULTIMAP;

  /**
   * Deletes a property from a user.
   *
   * Note: This operation does not access the [user properties](https://confluence.atlassian.
   *
   * @param config to obtain the source of the request
   * @param connection to perform the request
   * @param propertyKey The key of the user''s property.
   * @param accountId The account ID of the user, which uniquely identifies the user across all Atlassian products.
   * @param userKey This parameter is no longer available and will be removed from the documentation soon.
   * @param username This parameter is no longer available and will be removed from the documentation soon.
   * @param parameters Parameter group for the request parameters of the operation.
   * @param overrides Parameter group for Http request configuration overrides per operation.
   * @param callback The callback of the operation to be used for asynchronous processing.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete User Property")
  @Summary("Deletes a property from a user.\n\nNote: This operation does not access the [user properties](https://confluence.atlassian.")
  @MediaType(value = TEXT_PLAIN)
  public void deleteRestApi3UserPropertiesByPropertyKey(@Config RestConfiguration config,
                                                        @Connection RestConnection connection,

                                                        @DisplayName("Property Key")
                                                        @Summary("The key of the user''s property.")
                                                        String propertyKey,

                                                        @Optional
                                                        @DisplayName("Account Id")
                                                        @Summary("The account ID of the user, which uniquely identifies the user across all Atlassian products.")
                                                        String accountId,

                                                        @Optional
                                                        @DisplayName("User Key")
                                                        @Summary("This parameter is no longer available and will be removed from the documentation soon.")
                                                        String userKey,

                                                        @Optional
                                                        @DisplayName("username")
                                                        @Summary("This parameter is no longer available and will be removed from the documentation soon.")
                                                        String username,

                                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,


                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,


                                                        StreamingHelper streamingHelper,
                                                        CompletionCallback<String, HttpResponseAttributes> callback) {

    // This is a template. The placeholder below must be replaced before the builder receives the
    // path.
    String requestPath = "/rest/api/3/user/properties/{propertyKey}";
    // The key is percent-encoded as a single path segment, which leaves no '$' or '\' for
    // replaceAll to read. For example, key "a$1" is inserted as a%241. A null propertyKey throws.
    requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));

    // accountId, userKey and username are all optional, so any of them may be null here.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, DELETE, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addQueryParam("accountId", accountId)
      .addQueryParam("userKey", userKey)
      .addQueryParam("username", username);

    // Void request. The callback gets the outcome, and the timeout comes from the per-operation
    // overrides.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
