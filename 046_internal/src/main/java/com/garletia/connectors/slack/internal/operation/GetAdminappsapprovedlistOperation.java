/*
 * Lists the apps approved for an org or workspace, one page at a time, as a Mule operation. The
 * operation method builds no request itself. It creates a factory that turns a RestConnection into
 * a GET on the approved-apps path, carrying the optional team, enterprise and limit filters. It
 * then returns a SlackMarkerPagingProvider that holds that factory together with the cursor
 * settings, the injected expression language, the streaming helper, the response media type and
 * the timeout.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminappsapprovedlistPagingMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackMarkerPagingProvider;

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

public class GetAdminappsapprovedlistOperation extends BaseRestOperation {

  /**
   * One static format shared by every request this class builds, set on the builder before any
   * query parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Set by the runtime through javax.inject; its only use here is being handed to the paging
   * provider along with the two #[...] expressions.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin apps approved list")
  @Summary("List approved apps for an org or workspace.")
  @OutputResolver(output = GetAdminappsapprovedlistPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAdminappsapprovedlist(@Config RestConfiguration config,

                                                                                     @Optional @DisplayName("Team id") String teamId,

                                                                                     @Optional @DisplayName("Enterprise id") String enterpriseId,

                                                                                     @Optional @DisplayName("limit") @Summary("Maximum number of items to return. Must be between 1 and 1000, both inclusive.") java.lang.Integer limit,
                                                                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                     StreamingHelper streamingHelper) {
    // This is a function of the connection rather than a ready builder, so a request can be built
    // against whichever connection it is applied to. The filter values and parameters are captured
    // from this call and reused by each request it creates.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/admin.apps.approved.list";

      // limit is converted only when present, so 250 becomes "250" while an absent limit is passed
      // as null rather than the text "null" that String.valueOf would give. team_id and
      // enterprise_id are passed as given.
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("team_id", teamId)
              .addQueryParam("enterprise_id", enterpriseId)
              .addQueryParam("limit", limit != null ? String.valueOf(limit) : null);

      return builder;
    };

    // "cursor" is the query parameter name paired with the expression reading
    // response_metadata.next_cursor, and approved_apps selects the items in each response. The
    // timeout is read from the overrides once, when the provider is built.
    return new SlackMarkerPagingProvider("cursor", "#[payload.response_metadata.next_cursor]",
                                         requestFactory, expressionLanguage,
                                         streamingHelper, "#[payload.approved_apps]",
                                         resolveDefaultResponseMediaType(config),
                                         overrides.getResponseTimeoutAsMillis());
  }
  
}
