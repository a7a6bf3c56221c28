/*
 * Defines a paged GET operation that lists the notifications recorded for one call. As in the
 * other list operations, the method captures its arguments in a request factory and returns a
 * HypermediaPagingProvider built around that factory. When applied to a connection, the factory
 * fills the account and call SIDs into the Notifications path template. It then adds an accept
 * header and up to five optional filters (log level, three message-date forms and page size) to a
 * RestRequestBuilder. The provider pairs that factory with the next-page expression, the
 * notifications-array expression, the injected expression language, the streaming helper, the
 * default response media type and the response timeout from the overrides.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListCallNotificationPagingMetadataResolver;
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

public class ListCallNotificationOperation extends BaseRestOperation {

  /**
   * Both patterns are compiled once and match the literal placeholder text; the leading brace is
   * escaped because `{` would otherwise open a regex quantifier.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern CALL_SID_URI_PARAM_PATTERN = Pattern.compile("\\{CallSid}");

  /**
   * A single format constant is applied to every request this operation builds, keeping query
   * encoding identical across pages.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Injected by the runtime rather than set in this class; it is passed, untouched, to the paging
   * provider together with the expressions it is meant to work with.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   *
   * Lists the notifications of a call, one page at a time.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Call Notification")
  @OutputResolver(output = ListCallNotificationPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listCallNotification(@Config RestConfiguration config,
                                                                                 // -- Path Parameters --
                                                                                 @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Call Notification resources to read.") String accountSidUriParam,
                                                                                 @DisplayName("Call Sid") @Summary("The [Call](https://www.twilio.com/docs/voice/api/call-resource) SID of the Call Notification resources to read.") String callSidUriParam,
                                                                                 // -- Query Parameters --
                                                                                 @Optional @DisplayName("Log") @Summary("Only read notifications of the specified log level. Can be:  `0` to read only ERROR notifications or `1` to read only WARNING notifications. By default, all notifications are read.") Integer logQueryParam,
                                                                                 @Optional @DisplayName("Message Date") @Summary("Only show notifications for the specified date, formatted as `YYYY-MM-DD`. You can also specify an inequality, such as `<=YYYY-MM-DD` for messages logged at or before midnight on a date, or `>=YYYY-MM-DD` for messages logged at or after midnight on a date.") String messageDateQueryParam,
                                                                                 @Optional @DisplayName("Message Date<") @Summary("Only show notifications for the specified date, formatted as `YYYY-MM-DD`. You can also specify an inequality, such as `<=YYYY-MM-DD` for messages logged at or before midnight on a date, or `>=YYYY-MM-DD` for messages logged at or after midnight on a date.") String messageDateLtQueryParam,
                                                                                 @Optional @DisplayName("Message Date>") @Summary("Only show notifications for the specified date, formatted as `YYYY-MM-DD`. You can also specify an inequality, such as `<=YYYY-MM-DD` for messages logged at or before midnight on a date, or `>=YYYY-MM-DD` for messages logged at or after midnight on a date.") String messageDateGtQueryParam,
                                                                                 @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                                 // -- Request --
                                                                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                 // -- Connector --
                                                                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                 StreamingHelper streamingHelper) {
    // The lambda defers all path and parameter work until it is applied to a connection, and each
    // application starts again from the template and the captured arguments, so repeated calls
    // yield the same request shape.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/Calls/{CallSid}/Notifications.json";
      // Substitution goes account first, then call; both placeholders occur exactly once in the
      // template. Example: account "AC9" and call "CA7" give
      // /2010-04-01/Accounts/AC9/Calls/CA7/Notifications.json. The SID is a regex replacement
      // string, so a `$` or backslash inside it is interpreted instead of copied literally.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
      requestPath = CALL_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(callSidUriParam);

      // Each optional value is handed on as null when unset rather than through String.valueOf,
      // which would turn a null Integer or String into the text "null"; a log level of 1 becomes
      // "1". The date comparison is carried in the parameter name itself, so "MessageDate",
      // "MessageDate<" and "MessageDate>" are three separate keys that can all be sent in one
      // request.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
          .addQueryParam("Log", (logQueryParam != null ? String.valueOf(logQueryParam) : null))
          .addQueryParam("MessageDate", (messageDateQueryParam != null ? String.valueOf(messageDateQueryParam) : null))
          .addQueryParam("MessageDate<", (messageDateLtQueryParam != null ? String.valueOf(messageDateLtQueryParam) : null))
          .addQueryParam("MessageDate>", (messageDateGtQueryParam != null ? String.valueOf(messageDateGtQueryParam) : null))
          .addQueryParam("PageSize", (pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null));

      return builder;
    };

    // "#[payload.next_page_uri]" points at the next page link in each response and
    // "#[payload.notifications]" at the items of that page; the media type and timeout are
    // resolved once, when this method runs, not per page.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory,
                                        expressionLanguage, streamingHelper, "#[payload.notifications]",
                                        resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
  }
}
