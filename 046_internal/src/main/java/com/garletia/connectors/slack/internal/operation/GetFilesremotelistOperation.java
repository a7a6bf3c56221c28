package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetFilesremotelistPagingMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackMarkerPagingProvider;

import java.math.BigDecimal;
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
 * Retrieve information about a remote file added to Slack.
 *
 */
public class GetFilesremotelistOperation extends BaseRestOperation {

  /**
   * Query parameter format used for every page request this class builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Handed to the paging provider, which evaluates the #[...] expressions below against each
   * response.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Retrieve information about a remote file added to Slack.
   *
   * @param config            at configuration level (See {@link RestConfiguration}).
   * @param channel           Filter files appearing in a specific channel, indicated by its ID.
   * @param tsFrom            Filter files created after this timestamp (inclusive).
   * @param tsTo              Filter files created before this timestamp (inclusive).
   * @param limit             The maximum number of items to return.
   * @param parameters        Parameters for entity and header of the operation (See {@link NonEntityRequestParameters}).
   * @param overrides         Config parameters for the client (See {@link ConfigurationOverrides}).
   * @param streamingHelper   (See {@link StreamingHelper}).
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Files remote list")
  @Summary("Retrieve information about a remote file added to Slack.")
  @OutputResolver(output = GetFilesremotelistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getFilesremotelist(@Config RestConfiguration config,
                                                                               @Optional @DisplayName("channel") @Summary("Filter files appearing in a specific channel, indicated by its ID.") String channel,
                                                                               @Optional @DisplayName("Ts from") @Summary("Filter files created after this timestamp (inclusive).") Double tsFrom,
                                                                               @Optional @DisplayName("Ts to") @Summary("Filter files created before this timestamp (inclusive).") Double tsTo,
                                                                               @Optional @DisplayName("limit") @Summary("Maximum number of items to return.") Integer limit,
                                                                               @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                               StreamingHelper streamingHelper) {

    // This operation takes no @Connection; the paging provider supplies a connection and asks this
    // factory for a request. A fresh builder is made on each call, so pages share no builder
    // state. The factory also captures the user's parameters, so every page repeats the same
    // filters.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      // Slack Web API method name, resolved against the base URI of whichever connection the
      // factory receives.
      String requestPath =
          "/files.remote.list";

      // The timestamps and limit are guarded because String.valueOf on a null wrapper yields the
      // text "null". A set limit of 25 is sent as "25". A timestamp such as 1700000000.0 is
      // sent in plain decimal notation as "1700000000".
      RestRequestBuilder requestBuilder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("channel", channel)
              .addQueryParam("ts_from", tsFrom != null ? BigDecimal.valueOf(tsFrom).toPlainString() : null)
              .addQueryParam("ts_to", tsTo != null ? BigDecimal.valueOf(tsTo).toPlainString() : null)
              .addQueryParam("limit", limit != null ? String.valueOf(limit) : null);

      // The cursor query parameter is not added here.
      return requestBuilder;

    };

    // The arguments pair the "cursor" query parameter with response_metadata.next_cursor from each
    // response, and select payload.files as the items of a page. The media type comes from config,
    // and the response timeout from the overrides.
    return new SlackMarkerPagingProvider("cursor",
                                         "#[payload.response_metadata.next_cursor]",
                                         requestFactory,
                                         expressionLanguage,
                                         streamingHelper,
                                         "#[payload.files]",
                                         resolveDefaultResponseMediaType(config),
                                         overrides.getResponseTimeoutAsMillis());
  }
}
