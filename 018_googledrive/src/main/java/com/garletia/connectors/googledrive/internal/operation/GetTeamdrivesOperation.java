/*
 * Lists shared drives by sending a GET to the "/teamdrives" path under the connection's base URI.
 * The operation method copies its optional arguments into query parameters on a RestRequestBuilder
 * and adds a JSON accept header. It then hands the builder to the inherited doRequest, together
 * with the response timeout from the overrides group, the streaming helper and the completion
 * callback. The response is delivered through that callback rather than returned, which is why the
 * method is void.
 */
package com.garletia.connectors.googledrive.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.googledrive.api.metadata.AltEnum;
import com.garletia.connectors.googledrive.internal.metadata.GetTeamdrivesOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Declares no instance fields, so each call builds its request from the method arguments and the
 * static format constant alone.
 */
public class GetTeamdrivesOperation extends BaseRestOperation {

  /**
   * Query-parameter format shared by every request this class builds; it is set on the builder
   * before any parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get teamdrives")
  @Summary("Deprecated. Use drives.list instead.")
  @MediaType("application/json")
  @OutputResolver(output = GetTeamdrivesOutputMetadataResolver.class)
  public void getTeamdrives(@Config RestConfiguration config,
                            @Connection RestConnection connection,
                            @Optional @DisplayName("Page Size") @Summary("Maximum number of Team Drives to return.") Integer pageSize,
                            @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                            @Optional @DisplayName("Page Token") @Summary("Page token for Team Drives.") String pageToken,
                            @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                            @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                            @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                            @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                            @Optional @DisplayName("q") @Summary("Query string for searching Team Drives.") String q,
                            @Optional @DisplayName("Use Domain Admin Access") @Summary("Issue the request as a domain administrator. If set to true, all Team Drives of the " +
"domain in which the requester is an ...") boolean useDomainAdminAccess,
                            @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                            @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,



                            // Request parameters and overrides
                            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path has no placeholders, so it is used as written. In the chain below, pageSize and alt
    // are null-checked, so an unset value passes null instead of the text "null" or a
    // NullPointerException from getValue(). The two booleans are primitives, so String.valueOf
    // always yields "true" or "false" and both are always supplied; a false useDomainAdminAccess
    // becomes "false".
    String requestPath = "/teamdrives";

    // Build the request
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept","application/json")
        .addQueryParam("pageSize", pageSize != null ? String.valueOf(pageSize) : null)
        .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
        .addQueryParam("pageToken", pageToken)
        .addQueryParam("quotaUser", quotaUser)
        .addQueryParam("key", key)
        .addQueryParam("userIp", userIp)
        .addQueryParam("oauth_token", oauthToken)
        .addQueryParam("q", q)
        .addQueryParam("useDomainAdminAccess", String.valueOf(useDomainAdminAccess))
        .addQueryParam("alt", alt != null ? alt.getValue() : null)
        .addQueryParam("fields", fields)
        ;

    // Runs only after the builder is fully configured. The timeout is read from the overrides in
    // milliseconds, and the outcome, success or error, reaches the caller through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
