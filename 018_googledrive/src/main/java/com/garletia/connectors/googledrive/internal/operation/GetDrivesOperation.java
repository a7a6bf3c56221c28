/*
 * Lists the user's shared drives as a paged stream of items rather than as one response. The
 * operation builds no request itself. Instead it captures its inputs in a factory that makes a
 * fresh GET /drives builder for whatever connection it receives. It then returns a
 * MarkerPagingProvider that combines that factory with the injected expression language and two
 * response expressions to load one page after another. Each item comes back as a TypedValue of
 * String.
 */
package com.garletia.connectors.googledrive.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.MarkerPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.googledrive.api.metadata.AltEnum;
import com.garletia.connectors.googledrive.internal.metadata.GetDrivesPagingMetadataResolver;

import java.util.function.Function;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Lists the user&#39;s shared drives.
 */
public class GetDrivesOperation extends BaseRestOperation {

  /**
   * One multimap query format, applied to every page request the factory builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Set by the runtime through injection, not through a constructor. The paging provider needs it
   * to evaluate the response expressions, so getDrives depends on injection having happened before
   * it runs.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Unlike the single-item operations, this method takes no connection and no callback. The
   * returned provider gets a connection for each page it loads and passes it to the factory below.
   * It also declares no media type because its output is paged.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Drive drives list")
  @Summary("Lists the user''s shared drives.")
  @OutputResolver(output = GetDrivesPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getDrives(@Config RestConfiguration config,
                                                                      @Optional @DisplayName("Page Size") @Summary("Maximum number of shared drives to return.") Integer pageSize,
                                                                      @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                                                      @Optional @DisplayName("Page Token") @Summary("Page token for shared drives.") String pageToken,
                                                                      @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                                                      @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                                                      @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                                                      @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                                                      @Optional @DisplayName("q") @Summary("Query string for searching shared drives.") String q,
                                                                      @Optional @DisplayName("Use Domain Admin Access") @Summary("Issue the request as a domain administrator. If set to true, all shared drives of the domain in which the requester is a...") boolean useDomainAdminAccess,
                                                                      @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                                                      @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                                                      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                      StreamingHelper streamingHelper) {

    // Each call creates a new builder, so no page reuses another page's builder. The lambda
    // captures the method's inputs, so those inputs stay the same for every page.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/drives";
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
      builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
      builder.addHeader("accept", "application/json");
      // pageSize is a boxed Integer, so leaving it out gives null rather than a number. A value of
      // 50 is sent as "50".
      builder.addQueryParam("pageSize", pageSize != null ? String.valueOf(pageSize) : null);
      // prettyPrint and useDomainAdminAccess are primitive booleans and go out on every page as
      // "true" or "false".
      builder.addQueryParam("prettyPrint", String.valueOf(prettyPrint));
      builder.addQueryParam("quotaUser", quotaUser);
      builder.addQueryParam("key", key);
      builder.addQueryParam("userIp", userIp);
      builder.addQueryParam("oauth_token", oauthToken);
      // q is passed through exactly as the caller wrote it, and an unset query is null.
      builder.addQueryParam("q", q);
      builder.addQueryParam("useDomainAdminAccess", String.valueOf(useDomainAdminAccess));
      builder.addQueryParam("alt", alt != null ? alt.getValue() : null);
      builder.addQueryParam("fields", fields);
      return builder;
    };

    // The provider receives three paging inputs: the query parameter name "pageToken", an
    // expression that reads nextPageToken from each response payload, and an expression that reads
    // the drives array as the page's items. The response media type defaults from the
    // configuration's setting, and the timeout comes from the overrides in milliseconds.
    return new MarkerPagingProvider("pageToken",
                                    "#[payload.nextPageToken]",
                                    requestFactory,
                                    expressionLanguage,
                                    streamingHelper,
                                    "#[payload.drives]",
                                    resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
  }

}
