/*
 * Lists the connect-app records of one account as a stream of JSON pages. The method makes no HTTP
 * call itself: it captures the account SID and optional page size in a request factory and hands
 * it to HypermediaPagingProvider, which applies it to a RestConnection later. The two expressions
 * passed along name the response field holding the next page's URI and the array holding each
 * page's items.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListConnectAppPagingMetadataResolver;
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
 * Operation for listConnectApp
 * 
 */
public class ListConnectAppOperation extends BaseRestOperation {

  /**
   * Matches the literal text {AccountSid}; the brace is escaped because Java's regex parser
   * rejects a brace that does not form a repetition count.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Injected by the runtime and only passed on to the paging provider together with the expression
   * strings.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Connect App")
  @Summary("Retrieve a list of connect-apps belonging to the account used to make the request")
  @OutputResolver(output = ListConnectAppPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listConnectApp(@Config RestConfiguration config,

      @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the ConnectApp resources to read.") String accountSidUriParam,
      @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,


      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper) {

    // Builds the request for whichever connection the provider supplies, so the base URI comes
    // from that connection while the path and query come from this call's arguments.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/ConnectApps.json";

      // An account SID of AC123 turns the path into .../Accounts/AC123/ConnectApps.json.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);

      // Page Size 100 is sent as the string "100"; when it is left unset, null is passed as the
      // value and the builder decides what that means.
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("PageSize", (pageSizeQueryParam != null) ? String.valueOf(pageSizeQueryParam) : null);
      return builder;
    };

    // Media type and timeout are computed here, once per operation call, and handed over as fixed
    // values.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.connect_apps]",
                                        resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());

  }


}
