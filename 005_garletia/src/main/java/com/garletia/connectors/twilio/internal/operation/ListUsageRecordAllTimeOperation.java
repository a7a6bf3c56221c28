/*
 * Builds a paged GET listing of all-time usage records for one account, with optional filters. The
 * operation method fills the account placeholder and attaches five query parameters inside a
 * function of a RestConnection. It then returns a HypermediaPagingProvider holding that function,
 * the injected ExpressionLanguage, a next-page link expression and an expression selecting the
 * usage_records array. For an account SID of "AC123", the request path is
 * "/2010-04-01/Accounts/AC123/Usage/Records/AllTime.json". Every value used to build the request
 * is fixed when the operation is called, so the filters and page size stay the same for every
 * request the provider makes.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.api.metadata.CategoryQueryParamEnum;
import com.garletia.connectors.twilio.internal.metadata.ListUsageRecordAllTimePagingMetadataResolver;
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
 * List Usage Record All Time
 *
 *
 */
public class ListUsageRecordAllTimeOperation
    extends BaseRestOperation {

  /**
   * Matches the literal "{AccountSid}"; the opening brace is escaped because a bare "{" is a regex
   * repetition count. It is compiled once and shared by all calls.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Every request builder this class creates gets this one query-parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The runtime injects this through javax.inject, and it is null before injection. The operation
   * only passes it to the paging provider, together with the two expression strings.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Of the three filters, only the category is typed; the two dates arrive as free text. The
   * include-subaccounts flag takes its "true" default from the annotation, so a flow that omits it
   * still sends a value. The media type and the timeout are each evaluated once here, when the
   * provider is built.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName(value = "List Usage Record All Time")
  @OutputResolver(output = ListUsageRecordAllTimePagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listUsageRecordAllTime(
                                                                                   @Config RestConfiguration config,
                                                                                   @DisplayName(value = "Account Sid") @Summary(value = "The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the UsageRecord resources to read.") String accountSidUriParam,
                                                                                   @Optional @DisplayName(value = "Category") @Summary(value = "The [usage category](https://www.twilio.com/docs/usage/api/usage-record#usage-categories) of the UsageRecord resources to read. Only UsageRecord resources in the specified category are retrieved.") CategoryQueryParamEnum categoryQueryParam,
                                                                                   @Optional @DisplayName(value = "Start Date") @Summary(value = "Only include usage that has occurred on or after this date. Specify the date in GMT and format as `YYYY-MM-DD`. You can also specify offsets from the current date, such as: `-30days`, which will set the start date to be 30 days before the current date.") String startDateQueryParam,
                                                                                   @Optional @DisplayName(value = "End Date") @Summary(value = "Only include usage that occurred on or before this date. Specify the date in GMT and format as `YYYY-MM-DD`.  You can also specify offsets from the current date, such as: `+30days`, which will set the end date to 30 days from the current date.") String endDateQueryParam,
                                                                                   @Optional(defaultValue = "true") @DisplayName(value = "Include Subaccounts") @Summary(value = "Whether to include usage from the main account and all its subaccounts. Can be: `true` (the default) to include usage from the main account and all subaccounts or `false` to retrieve usage from only the specified account.") boolean includeSubaccountsQueryParam,
                                                                                   @Optional @DisplayName(value = "Page Size") @Summary(value = "How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                                   @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                   StreamingHelper streamingHelper) {
    // The lambda captures the filter arguments, so each run builds the same query against the base
    // URI of whichever connection it is given.
    final Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/Usage/Records/AllTime.json";

      // Matcher.replaceAll reads the SID as a replacement string, so it must hold no "$" or "\" to
      // be inserted verbatim.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);

      // Optional filters pass null through when unset. The category is sent as the value from
      // getValue, not the enum constant name. StartDate and EndDate go out as given, for example
      // "2024-01-01" or "-30days"; this code does no parsing or validation of them. Because
      // includeSubaccountsQueryParam is a primitive boolean, it is never null and
      // IncludeSubaccounts is always sent. Left unset it goes out as "true", matching the service's
      // own default from the summary.
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("Category", categoryQueryParam != null ? categoryQueryParam.getValue() : null)
              .addQueryParam("StartDate", startDateQueryParam != null ? String.valueOf(startDateQueryParam) : null)
              .addQueryParam("EndDate", endDateQueryParam != null ? String.valueOf(endDateQueryParam) : null)
              .addQueryParam("IncludeSubaccounts", String.valueOf(includeSubaccountsQueryParam))
              .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

      // The builder is returned unsent; nothing in this method sends it.
      return builder;
    };

    // Next-page discovery reads next_page_uri and the items come from usage_records, both given as
    // Mule "#[...]" expressions. The timeout comes from the connector overrides in milliseconds.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.usage_records]", resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());
  }

}
