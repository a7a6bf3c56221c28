/*
 * Sends a GET to the combined user and group picker path and returns the JSON reply through a
 * completion callback. The single method turns its parameters into query parameters on a
 * RestRequestBuilder rooted at the connection's base URI. It then delegates the call to the
 * inherited doRequest, using the overrides' response timeout. Several options carry declared
 * defaults, so a request built from an otherwise empty configuration still sends maxResults,
 * showAvatar, avatarSize, caseInsensitive and excludeConnectAddons.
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
import com.garletia.connectors.jira.api.metadata.AvatarSizeEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3GroupuserpickerOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Find Users And Groups
 * <p>
 * Returns a list of users and groups matching a string.
 */
public class GetRestApi3GroupuserpickerOperation extends BaseRestOperation {

  /**
   * Query format applied to each builder made here; projectId and issueTypeId are the list-valued
   * parameters added while it is in force.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Find Users And Groups")
  @Summary("Returns a list of users and groups matching a string.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3GroupuserpickerOutputMetadataResolver.class)
  public void getRestApi3Groupuserpicker(
                                         @Config RestConfiguration config,
                                         @Connection RestConnection connection,

                                         @DisplayName("query") @Summary("The search string.") String query,

                                         @Optional(defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return in each list.") Integer maxResults,

                                         @Optional(defaultValue = "false") @DisplayName("Show Avatar") @Summary("Whether the user avatar should be returned. If an invalid value is provided, the default value is used.") boolean showAvatar,

                                         @Optional @DisplayName("Field Id") @Summary("The custom field ID of the field this request is for.") String fieldId,

                                         @Optional @NullSafe @DisplayName("Project Id") @Summary("The ID of a project that returned users and groups must have permission to view.") List<String> projectIds,

                                         @Optional @NullSafe @DisplayName("Issue Type Id") @Summary("The ID of an issue type that returned users and groups must have permission to view.") List<String> issueTypeIds,

                                         @Optional(defaultValue = "XSMALL") @DisplayName("Avatar Size") @Summary("The size of the avatar to return. If an invalid value is provided, the default value is used.") AvatarSizeEnum avatarSize,

                                         @Optional(defaultValue = "false") @DisplayName("Case Insensitive") @Summary("Whether the search for groups should be case insensitive.") boolean caseInsensitive,

                                         @Optional(defaultValue = "false") @DisplayName("Exclude Connect Addons") @Summary("Whether Connect app users and groups should be excluded from the search results.") boolean excludeConnectAddons,

                                         @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,

                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

                                         StreamingHelper streamingHelper,

                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Fixed path with no placeholders; it is joined to the connection's base URI by the builder.
    String requestPath = "/rest/api/3/groupuserpicker";

    // Booleans are always written as "true" or "false"; with the defaults, showAvatar,
    // caseInsensitive and excludeConnectAddons each go out as "false". maxResults is converted
    // only when it is non-null, so the default 50 goes out as "50". avatarSize is sent through
    // getValue() rather than the enum constant's name, and a null avatarSize is passed on as null.
    // Each of the two ID lists is filtered of null entries, so ["10000", null] is added to the
    // builder as ["10000"].
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json")
                                                            .addQueryParam("query", query)
                                                            .addQueryParam("maxResults",
                                                                           maxResults != null ? String.valueOf(maxResults)
                                                                               : null)
                                                            .addQueryParam("showAvatar", String.valueOf(showAvatar))
                                                            .addQueryParam("fieldId", fieldId)
                                                            .addQueryParams("projectId", projectIds.stream()
                                                                .filter(Objects::nonNull)
                                                                .collect(Collectors.toList()))
                                                            .addQueryParams("issueTypeId", issueTypeIds.stream()
                                                                .filter(Objects::nonNull)
                                                                .collect(Collectors.toList()))
                                                            .addQueryParam("avatarSize",
                                                                           avatarSize != null ? avatarSize.getValue()
                                                                               : null)
                                                            .addQueryParam("caseInsensitive",
                                                                           String.valueOf(caseInsensitive))
                                                            .addQueryParam("excludeConnectAddons",
                                                                           String.valueOf(excludeConnectAddons));

    // The reply is delivered only through callback. doRequest also receives the streaming helper
    // and the timeout in milliseconds taken from the overrides group.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
