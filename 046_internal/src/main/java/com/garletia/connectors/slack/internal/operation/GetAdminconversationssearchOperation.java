/*
 * Runs a channel search as a single GET request with up to seven optional query parameters and
 * delivers the JSON result asynchronously. The public method copies each argument into a
 * RestRequestBuilder under its wire name and converts the Integer limit to text. It then passes
 * the builder to the inherited doRequest together with the configuration, connection, response
 * timeout and streaming helper. The outcome arrives through the CompletionCallback, and the method
 * itself returns nothing.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminconversationssearchOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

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
 * Gets doRequest from SlackRestOperation and declares no instance fields, so concurrent calls
 * share only the static query-format constant.
 */
public class GetAdminconversationssearchOperation extends SlackRestOperation {

  /**
   * RestRequestBuilder query parameters format
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Search for public or private channels in an Enterprise organization.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin conversations search")
  @Summary("Search for public or private channels in an Enterprise organization.")
  @MediaType("application/json")
  @OutputResolver(output = GetAdminconversationssearchOutputMetadataResolver.class)
  public void getAdminconversationssearch(@Config RestConfiguration config, @Connection RestConnection connection,
                                          @Optional @DisplayName("Team ids") @Summary("Comma-separated string of team IDs, signifying the workspaces to search through.") String teamIds,
                                          @Optional @DisplayName("Sort dir") @Summary("Sort direction.") String sortDir,
                                          @Optional @DisplayName("Search channel types") @Summary("The type of channel to include or exclude in the search.") String searchChannelTypes,
                                          @Optional @DisplayName("query") @Summary("Name of the the channel to query by.") String query,
                                          @Optional @DisplayName("cursor") @Summary("Set `cursor` to `next_cursor` returned by the previous call to list items in the next page.") String cursor,
                                          @Optional @DisplayName("sort") @Summary("Possible values are `relevant` (search ranking based on what we think is closest), `name` (alphabetical), `member_count` (num...") String sort,
                                          @Optional @DisplayName("limit") @Summary("Maximum number of items to return. Must be between 1 and 20, both inclusive. Default is 10.") Integer limit,
                                          @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                          StreamingHelper streamingHelper,
                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The builder constructor joins this path with connection.getBaseUri(). This literal alone
    // picks the remote method.
    String requestPath = "/admin.conversations.search";
    // Each Java parameter maps to a snake_case query name, for example sortDir to sort_dir and
    // searchChannelTypes to search_channel_types. All are @Optional, so any of them may be null
    // and reaches addQueryParam unchanged. teamIds is a single string that the caller must already
    // have joined with commas. limit is the only non-String value: 15 becomes "15", and null stays
    // null instead of the text "null" that String.valueOf would produce for a null Integer. No
    // range check is made here, so the number is sent exactly as given.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("team_ids", teamIds)
            .addQueryParam("sort_dir", sortDir)
            .addQueryParam("search_channel_types", searchChannelTypes)
            .addQueryParam("query", query)
            .addQueryParam("cursor", cursor)
            .addQueryParam("sort", sort)
            .addQueryParam("limit", limit != null ? String.valueOf(limit) : null);

    // Paging is not done here. Each call sends one request with whatever cursor the caller
    // supplied, so walking through further results means calling again with the next cursor from
    // the previous response.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
