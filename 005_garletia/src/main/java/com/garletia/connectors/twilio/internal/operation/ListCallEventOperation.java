/*
 * Defines a paged GET operation that lists the events of one call. The method captures its
 * arguments in a request factory and returns a HypermediaPagingProvider built around that factory.
 * The factory fills the account and call SIDs into a fixed path template, then adds an accept
 * header and an optional page-size query parameter to a RestRequestBuilder rooted at the
 * connection's base URI. The provider also receives the next-page expression, the expression
 * selecting the events array, the injected expression language, the streaming helper, the
 * configured default response media type and the response timeout from the overrides.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListCallEventPagingMetadataResolver;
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

public class ListCallEventOperation extends BaseRestOperation {

  /**
   * Compiled once per class load and reused on every call; the opening brace is escaped because an
   * unescaped `{` would start a regex quantifier.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern CALL_SID_URI_PARAM_PATTERN = Pattern.compile("\\{CallSid}");

  /**
   * One format constant shared by every request this operation builds, so all pages encode their
   * query string the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Supplied by the runtime through injection rather than set anywhere in this class, and handed
   * on unchanged to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   *
   * Retrieve a list of all events for a call.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Call Event")
  @Summary("Retrieve a list of all events for a call.")
  @OutputResolver(output = ListCallEventPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listCallEvent(@Config RestConfiguration config,
                                                                          // -- Parameters --
                                                                          @DisplayName("Account Sid") @Summary("The unique SID identifier of the Account.") String accountSidUriParam,
                                                                          @DisplayName("Call Sid") @Summary("The unique SID identifier of the Call.") String callSidUriParam,
                                                                          @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                          // -- Request --
                                                                          @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                          // -- Connector --
                                                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                          StreamingHelper streamingHelper) {
    // The method only defines this factory; its body runs when something applies it to a
    // connection, and each application rebuilds the path and the builder from the captured
    // arguments.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/Calls/{CallSid}/Events.json";
      // Worked example: account "AC1" and call "CA2" turn the template into
      // /2010-04-01/Accounts/AC1/Calls/CA2/Events.json; the SID is used as a regex replacement
      // string, so a `$` or backslash inside it is read as a group reference or escape rather than
      // as literal text.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
      requestPath = CALL_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(callSidUriParam);

      // The null check matters because String.valueOf on a null Integer yields the text "null";
      // with it an unset page size is passed as null, and a set one such as 100 becomes "100".
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
          .addQueryParam("PageSize", (pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null));

      return builder;
    };

    // "#[payload.next_page_uri]" names the field holding the next page link and
    // "#[payload.events]" the array of items on each page.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory,
                                        expressionLanguage, streamingHelper, "#[payload.events]",
                                        resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
  }
}
