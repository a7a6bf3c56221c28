package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetFileslistOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;
import com.garletia.connectors.slack.internal.sampledata.ListFilesSampleDataProvider;

import java.io.InputStream;
import java.math.BigDecimal;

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
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Lists & filters team files.
 *
 */
public class GetFileslistOperation extends SlackRestOperation {

  /**
   * Query parameter format shared by every request this class builds. It is set on the builder
   * before any parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Lists & filters team files.
   *
   * @param config            at configuration level (See {@link RestConfiguration}).
   * @param connection        at connection level (See {@link RestConnection}).
   * @param count             Number of items to return per page.
   * @param channel           Filter files appearing in a specific channel, indicated by its ID.
   * @param tsFrom            Filter files created after this timestamp (inclusive).
   * @param page              Page number of results to return.
   * @param showFilesHiddenByLimit Show truncated file info for files hidden due to being too old, and the team who owns the file
   *                          being over the file limit.
   * @param tsTo              Filter files created before this timestamp (inclusive).
   * @param types             Filter files by type ([see below](#file_types)).
   * @param user              Filter files created by a single user.
   * @param parameters        Parameters for entity and header of the operation (See {@link NonEntityRequestParameters}).
   * @param overrides         Config parameters for the client (See {@link ConfigurationOverrides}).
   * @param streamingHelper   (See {@link StreamingHelper}).
   * @param callback          {@link CompletionCallback} managed by the SDK.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Files")
  @Summary("Lists & filters team files.")
  @MediaType("application/json")
  @OutputResolver(output = GetFileslistOutputMetadataResolver.class)
  @SampleData(ListFilesSampleDataProvider.class)
  public void getFileslist(@Config RestConfiguration config,
                           @Connection RestConnection connection,
                           @Optional @DisplayName("count") String count,
                           @Optional @DisplayName("channel") @Summary("Filter files appearing in a specific channel, indicated by its ID.") String channel,
                           @Optional @DisplayName("Ts from") @Summary("Filter files created after this timestamp (inclusive).") Double tsFrom,
                           @Optional @DisplayName("page") String page,
                           @Optional @DisplayName("Show files hidden by limit") @Summary("Show truncated file info for files hidden due to being too old, and the team who owns the file being over the file limit.") boolean showFilesHiddenByLimit,
                           @Optional @DisplayName("Ts to") @Summary("Filter files created before this timestamp (inclusive).") Double tsTo,
                           @Optional @DisplayName("types") @Summary("Filter files by type ([see below](#file_types)).") String types,
                           @Optional @DisplayName("user") @Summary("Filter files created by a single user.") String user,
                           @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                           StreamingHelper streamingHelper,
                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Slack Web API method name. It is appended to the connection's base URI, so the host comes
    // from the connection and is never fixed here.
    String requestPath =
        "/files.list";

    // count and page are Strings and go out exactly as typed, with no numeric check. The
    // timestamps are guarded because String.valueOf on a null Double yields the text "null". A set
    // timestamp is sent in plain decimal notation, so 1700000000.0 is sent as "1700000000" and
    // 12345.5 as "12345.5". showFilesHiddenByLimit is a primitive and cannot be null, so its
    // parameter is always present as "true" or "false".
    RestRequestBuilder requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("count", count)
            .addQueryParam("channel", channel)
            .addQueryParam("ts_from", tsFrom != null ? BigDecimal.valueOf(tsFrom).toPlainString() : null)
            .addQueryParam("page", page)
            .addQueryParam("show_files_hidden_by_limit", String.valueOf(showFilesHiddenByLimit))
            .addQueryParam("ts_to", tsTo != null ? BigDecimal.valueOf(tsTo).toPlainString() : null)
            .addQueryParam("types", types)
            .addQueryParam("user", user);

    // The method returns nothing; the response, or the failure typed by RequestErrorTypeProvider,
    // reaches the flow through the callback. The response timeout comes from this operation's
    // overrides.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
              callback);

  }
}
