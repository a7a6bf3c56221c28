/*
 * Lists Drive changes page by page instead of answering with a single response. The method
 * captures every query parameter in a function that builds a fresh GET request for a given
 * connection, and returns a StartingValueMarkerPagingProvider that calls that function for each
 * page. The provider is told which query parameter carries the marker, which expression reads the
 * next marker from a response, and which expression selects the items. The injected expression
 * language evaluates those expressions, and it is the only instance state besides the static
 * format constant.
 */
package com.garletia.connectors.googledrive.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.googledrive.api.metadata.AltEnum;
import com.garletia.connectors.googledrive.internal.metadata.GetChangesPagingMetadataResolver;
import com.garletia.connectors.googledrive.internal.paging.StartingValueMarkerPagingProvider;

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
 * Lists the changes for a user or shared drive, from the given page token on: the first page asks for
 * that token, each later page for the previous page's nextPageToken.
 */
public class GetChangesOperation extends BaseRestOperation {

  /**
   * One format constant shared by every page request the factory below builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Injected by the Mule runtime rather than passed as a parameter; the paging provider needs it
   * to evaluate the #[...] expressions given to it below.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Drive changes list")
  @Summary("Lists the changes for a user or shared drive.")
  @OutputResolver(output = GetChangesPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getChanges(@Config RestConfiguration config,
      @DisplayName("Page Token") @Summary("The token for continuing a previous list request on the next page (from getChangesStartPageToken).") String pageToken,
      @Optional @DisplayName("Page Size") @Summary("The maximum number of changes to return per page.") Integer pageSize,
      @Optional @DisplayName("Drive Id") @Summary("The shared drive from which changes are returned.") String driveId,
      @Optional @DisplayName("Include Items From All Drives") @Summary("Whether both My Drive and shared drive items should be included in results.") boolean includeItemsFromAllDrives,
      @Optional @DisplayName("Include Removed") @Summary("Whether to include changes indicating that items have been removed from the list of changes.") boolean includeRemoved,
      @Optional @DisplayName("Restrict To My Drive") @Summary("Whether to restrict the results to changes inside the My Drive hierarchy.") boolean restrictToMyDrive,
      @Optional @DisplayName("spaces") @Summary("A comma-separated list of spaces to query within the corpora.") String spaces,
      @Optional @DisplayName("Supports All Drives") @Summary("Whether the requesting application supports both My Drives and shared drives.") boolean supportsAllDrives,
      @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
      @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
      @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
      @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
      @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
      @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
      @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper) {

    // A function rather than a single builder, so each page gets its own new RestRequestBuilder
    // bound to that page's connection. The marker parameter is not added here; it goes to the
    // provider by name. pageSize is boxed, and the null check keeps an unset size from being sent
    // as the text null. The primitive booleans are always sent, as false when unset.
    Function<RestConnection, RestRequestBuilder> requestFactory = con -> new RestRequestBuilder(con.getBaseUri(), "/changes", HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("pageSize", pageSize != null ? String.valueOf(pageSize) : null)
        .addQueryParam("driveId", driveId)
        .addQueryParam("includeItemsFromAllDrives", String.valueOf(includeItemsFromAllDrives))
        .addQueryParam("includeRemoved", String.valueOf(includeRemoved))
        .addQueryParam("restrictToMyDrive", String.valueOf(restrictToMyDrive))
        .addQueryParam("spaces", spaces)
        .addQueryParam("supportsAllDrives", String.valueOf(supportsAllDrives))
        .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
        .addQueryParam("quotaUser", quotaUser)
        .addQueryParam("key", key)
        .addQueryParam("userIp", userIp)
        .addQueryParam("oauth_token", oauthToken)
        .addQueryParam("alt", alt != null ? alt.getValue() : null)
        .addQueryParam("fields", fields);

    // Arguments in order: the marker query parameter name, the expression reading the next marker,
    // the request factory, the expression language, the streaming helper, the expression selecting
    // the items, the response media type resolved from config, the timeout and the caller's
    // starting token. Pages are typed TypedValue<String> with that media type, because no
    // @MediaType annotation fixes it here.
    return new StartingValueMarkerPagingProvider("pageToken", "#[payload.nextPageToken]", requestFactory, expressionLanguage, streamingHelper,
        "#[payload.changes]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis(), pageToken);
  }
}
