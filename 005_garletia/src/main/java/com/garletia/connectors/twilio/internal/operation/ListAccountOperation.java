/*
 * Exposes a paged listing of accounts as a Mule operation. listAccount sends no request itself: it
 * wraps the optional filters in a factory that turns a connection into a GET request builder. It
 * then hands that factory to a HypermediaPagingProvider together with the injected expression
 * language, the streaming helper, two payload expressions and the response settings. The runtime
 * pages through that provider, so no request exists until a connection is supplied.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat;
import com.garletia.connectors.twilio.api.metadata.StatusQueryParamEnum;
import com.garletia.connectors.twilio.internal.metadata.ListAccountPagingMetadataResolver;
import com.garletia.connectors.twilio.internal.pagination.HypermediaPagingProvider;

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
 * List Account.
 */
public class ListAccountOperation extends BaseRestOperation {

  /**
   * Static and final, so every invocation of this operation builds its requests with the same
   * query parameter layout.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  /**
   * Set by the runtime through injection rather than by a constructor, so it stays null until
   * injection has run; listAccount only forwards it to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Retrieves a collection of Accounts belonging to the account used to make the request
   *
   * @param friendlyNameQueryParam Only return the Account resources with friendly names that exactly match this name.
   * @param statusQueryParam Only return Account resources with the given status. Can be `closed`, `suspended` or `active`.
   * @param pageSizeQueryParam How many resources to return in each list page. The default is 50, and the maximum is 1000.
   * @param parameters Request parameters that apply to a specific request.
   * @param overrides Configuration overrides that apply to the given request.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Account")
  @Summary("Retrieves a collection of Accounts belonging to the account used to make the request")
  @OutputResolver(output = ListAccountPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listAccount(
                                                                        @Config RestConfiguration config,
                                                                        @Optional @DisplayName("Friendly Name") @Summary("Only return the Account resources with friendly names that exactly match this name.") String friendlyNameQueryParam,
                                                                        @Optional @DisplayName("Status") @Summary("Only return Account resources with the given status. Can be `closed`, `suspended` or `active`.") StatusQueryParamEnum statusQueryParam,
                                                                        @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                        @ParameterGroup(
                                                                            name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                        @ParameterGroup(
                                                                            name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                        StreamingHelper streamingHelper) {
    // The base URI is only known from a connection, so the request is built inside this lambda
    // rather than up front. The lambda captures the filter arguments and the request parameter
    // group, so each call starts a fresh builder with the same filters.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {

      // The path has no placeholder, unlike the per-account listings, so no substitution step
      // comes before building.
      String requestPath = "/2010-04-01/Accounts.json";

      // Unset filters go in as null. Status is sent as the string from getValue() rather than as
      // the enum constant. Page size is converted only when present, because String.valueOf on a
      // null Integer gives the text "null"; a value of 200 becomes "200". The accept header asks
      // for JSON, matching the .json path.
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
              .addQueryParam("FriendlyName", friendlyNameQueryParam)
              .addQueryParam("Status", statusQueryParam != null ? statusQueryParam.getValue() : null)
              .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

      // The builder is returned unsent; whoever calls the factory decides when it is executed.
      return builder;
    };

    // Both expressions are passed as plain strings alongside the expression language: the first
    // selects the next_page_uri field of a response payload and the second its accounts field. The
    // media type comes from the inherited resolver applied to the configuration, and the timeout
    // comes in milliseconds from the per-request overrides.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.accounts]",
                                        resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());

  }
}
