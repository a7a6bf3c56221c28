/*
 * Defines a paged GET operation that lists the calls of one account, with optional filters on the
 * parties, the parent call, the status, start and end dates, and page size. The method captures
 * its arguments in a request factory and returns a HypermediaPagingProvider built around that
 * factory. Applied to a connection, the factory substitutes the account SID into the Calls path,
 * then adds an accept header and every filter as a query parameter on a RestRequestBuilder rooted
 * at the connection's base URI. The provider receives the next-page expression, the calls-array
 * expression, the injected expression language, the streaming helper, the default response media
 * type and the response timeout from the overrides.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.api.metadata.ListCallOperationStatusQueryParamEnum;
import com.garletia.connectors.twilio.internal.metadata.ListCallPagingMetadataResolver;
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

public class ListCallOperation extends BaseRestOperation {

  /**
   * Only the account placeholder exists in this path, so a single pattern suffices; it is compiled
   * once, with the opening brace escaped to keep it from being read as a regex quantifier.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * The same format constant governs every request built here, so all pages of one listing encode
   * repeated or null parameters identically.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Provided by runtime injection, not assigned in this class, and forwarded to the paging
   * provider along with the two payload expressions.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   *
   * Retrieves a collection of calls made to and from your account
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Call")
  @Summary("Retrieves a collection of calls made to and from your account")
  @OutputResolver(output = ListCallPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listCall(@Config RestConfiguration config,
                                                                     // -- Path Parameters --
                                                                     @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Call resource(s) to read.") String accountSidUriParam,
                                                                     // -- Query Parameters --
                                                                     @Optional @DisplayName("To") @Summary("Only show calls made to this phone number, SIP address, Client identifier or SIM SID.") String toQueryParam,
                                                                     @Optional @DisplayName("From") @Summary("Only include calls from this phone number, SIP address, Client identifier or SIM SID.") String fromQueryParam,
                                                                     @Optional @DisplayName("Parent Call Sid") @Summary("Only include calls spawned by calls with this SID.") String parentCallSidQueryParam,
                                                                     @Optional @DisplayName("Status") @Summary("The status of the calls to include. Can be: `queued`, `ringing`, `in-progress`, `canceled`, `completed`, `failed`, `busy`, or `no-answer`.") ListCallOperationStatusQueryParamEnum statusQueryParam,
                                                                     @Optional @DisplayName("Start Time") @Summary("Only include calls that started on this date. Specify a date as `YYYY-MM-DD` in GMT, for example: `2009-07-06`, to read only calls that started on this date.") String startTimeQueryParam,
                                                                     @Optional @DisplayName("Start Time<") @Summary("Only include calls that started on this date. Specify a date as `YYYY-MM-DD` in GMT, for example: `2009-07-06`, to read only calls that started on this date.") String startTimeLtQueryParam,
                                                                     @Optional @DisplayName("Start Time>") @Summary("Only include calls that started on this date. Specify a date as `YYYY-MM-DD` in GMT, for example: `2009-07-06`, to read only calls that started on this date.") String startTimeGtQueryParam,
                                                                     @Optional @DisplayName("End Time") @Summary("Only include calls that ended on this date. Specify a date as `YYYY-MM-DD` in GMT, for example: `2009-07-06`, to read only calls that ended on this date.") String endTimeQueryParam,
                                                                     @Optional @DisplayName("End Time<") @Summary("Only include calls that ended on this date. Specify a date as `YYYY-MM-DD` in GMT, for example: `2009-07-06`, to read only calls that ended on this date.") String endTimeLtQueryParam,
                                                                     @Optional @DisplayName("End Time>") @Summary("Only include calls that ended on this date. Specify a date as `YYYY-MM-DD` in GMT, for example: `2009-07-06`, to read only calls that ended on this date.") String endTimeGtQueryParam,
                                                                     @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                     // -- Request --
                                                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                     // -- Connector --
                                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                     StreamingHelper streamingHelper) {
    // No request exists until this function is applied to a connection; every application rebuilds
    // the path and all parameters from the values captured when the operation was invoked.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      // The template carries one placeholder; the literal version segment and the .json suffix
      // stay as written.
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/Calls.json";
      // Example: account "AC3" yields /2010-04-01/Accounts/AC3/Calls.json. The SID acts as a regex
      // replacement string, so a `$` or backslash within it is treated as a group reference or
      // escape rather than copied.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);

      // To, From and ParentCallSid are Strings and go in directly, null when unset. Status is an
      // enum, so it needs the null check before getValue(), which would otherwise throw on an
      // unset status. The date and page-size values use the null check so that String.valueOf
      // never turns an absent value into the text "null"; a page size of 200 becomes "200". The
      // comparison sits in each parameter name, so StartTime, StartTime< and StartTime> are
      // distinct keys, as are the three EndTime keys, and any combination can be sent together.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
          .addQueryParam("To", toQueryParam).addQueryParam("From", fromQueryParam)
          .addQueryParam("ParentCallSid", parentCallSidQueryParam)
          .addQueryParam("Status", statusQueryParam != null ? statusQueryParam.getValue() : null)
          .addQueryParam("StartTime", (startTimeQueryParam != null ? String.valueOf(startTimeQueryParam) : null))
          .addQueryParam("StartTime<", (startTimeLtQueryParam != null ? String.valueOf(startTimeLtQueryParam) : null))
          .addQueryParam("StartTime>", (startTimeGtQueryParam != null ? String.valueOf(startTimeGtQueryParam) : null))
          .addQueryParam("EndTime", (endTimeQueryParam != null ? String.valueOf(endTimeQueryParam) : null))
          .addQueryParam("EndTime<", (endTimeLtQueryParam != null ? String.valueOf(endTimeLtQueryParam) : null))
          .addQueryParam("EndTime>", (endTimeGtQueryParam != null ? String.valueOf(endTimeGtQueryParam) : null))
          .addQueryParam("PageSize", (pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null));

      // The builder is returned without being executed; sending the request and reading the
      // response are left to the paging provider.
      return builder;
    };

    // "#[payload.next_page_uri]" selects the link to the following page and "#[payload.calls]" the
    // items on the current page; the default media type and response timeout are computed here
    // once and reused for every page the provider fetches.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory,
                                        expressionLanguage, streamingHelper, "#[payload.calls]",
                                        resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
  }
}
