/*
 * Lists the messages of one account through a paged GET request. listMessage captures its inputs
 * in a function that, given a connection, fills the account SID into the path and sets a JSON
 * accept header. It also adds optional filters: recipient, sender, an exact sent date, two bounded
 * sent-date filters and a page size. The HypermediaPagingProvider it returns receives that
 * function together with the expressions for the next page link and the messages array. It also
 * gets the injected expression language, the streaming helper, the configuration's default
 * response media type and the override timeout.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListMessagePagingMetadataResolverPagination;
import com.garletia.connectors.twilio.internal.pagination.HypermediaPagingProvider;

import java.util.function.Function;
import java.util.regex.Pattern;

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
 * Retrieve a list of messages belonging to the account used to make the request
 */
public class ListMessageOperation extends BaseRestOperation {

  /**
   * Static and compiled once. The escaped brace makes it match the literal "{AccountSid}"
   * placeholder rather than act as a quantifier.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  /**
   * Injected by the runtime rather than passed in, and handed to the paging provider. It must be
   * set before listMessage is invoked.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Retrieve a list of messages belonging to the account used to make the request
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Message")
  @Summary("Retrieve a list of messages belonging to the account used to make the request")
  @OutputResolver(output = ListMessagePagingMetadataResolverPagination.class)
  public PagingProvider<RestConnection, TypedValue<String>> listMessage(@Config RestConfiguration config,
                                                                        @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Message resources to read.") String accountSidUriParam,
                                                                        @Optional @DisplayName("To") @Summary("Read messages sent to only this phone number.") String toQueryParam,
                                                                        @Optional @DisplayName("From") @Summary("Read messages sent from only this phone number or alphanumeric sender ID.") String fromQueryParam,
                                                                        @Optional @DisplayName("Date Sent") @Summary("The date of the messages to show. Specify a date as `YYYY-MM-DD` in GMT to read only messages sent on this date. For example: `2009-07-06`.") String dateSentQueryParam,
                                                                        @Optional @DisplayName("Date Sent<") @Summary("The date of the messages to show. Specify a date as `YYYY-MM-DD` in GMT to read only messages sent on this date. For example: `2009-07-06`.") String dateSentLtQueryParam,
                                                                        @Optional @DisplayName("Date Sent>") @Summary("The date of the messages to show. Specify a date as `YYYY-MM-DD` in GMT to read only messages sent on this date. For example: `2009-07-06`.") String dateSentGtQueryParam,
                                                                        @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                        StreamingHelper streamingHelper) {

    // The function builds a fresh request from the captured filters each time it is applied, using
    // that connection's base URI.
    final Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/Messages.json";

      // Example: account AC1 gives /2010-04-01/Accounts/AC1/Messages.json, the only placeholder in
      // this template.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath)
          .replaceAll(accountSidUriParam);

      // The request is a GET that carries the user's non-entity parameters alongside the header
      // and filters added below.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("accept", "application/json")
          .addQueryParam("To", toQueryParam)
          .addQueryParam("From", fromQueryParam)
          .addQueryParam("DateSent", dateSentQueryParam != null ? String.valueOf(dateSentQueryParam) : null)
          .addQueryParam("DateSent<", dateSentLtQueryParam != null ? String.valueOf(dateSentLtQueryParam) : null)
          .addQueryParam("DateSent>", dateSentGtQueryParam != null ? String.valueOf(dateSentGtQueryParam) : null)
          .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

      return builder;
    };

    // Paging follows next_page_uri, and items come from each payload's messages array. The
    // response timeout comes from this call's connector overrides.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage,
        streamingHelper, "#[payload.messages]",
        resolveDefaultResponseMediaType(config),
        overrides.getResponseTimeoutAsMillis());
  }
}
