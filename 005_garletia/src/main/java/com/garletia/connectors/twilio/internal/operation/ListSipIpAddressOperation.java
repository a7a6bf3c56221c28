/*
 * Builds a paged GET listing of the IP address entries inside one SIP IP access control list of
 * one account. The operation method fills two path placeholders and sets the page size inside a
 * function of a RestConnection. It then returns a HypermediaPagingProvider holding that function,
 * the injected ExpressionLanguage, a next-page link expression and an items expression. For
 * account "AC123" and list "AL456", the path becomes
 * "/2010-04-01/Accounts/AC123/SIP/IpAccessControlLists/AL456/IpAddresses.json".
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListSipIpAddressPagingMetadataResolver;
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
 * List Sip Ip Address
 *
 *
 */
public class ListSipIpAddressOperation
    extends BaseRestOperation {

  /**
   * Matches the literal "{AccountSid}"; the opening brace is escaped because a bare "{" begins a
   * regex repetition count.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Matches the literal "{IpAccessControlListSid}" placeholder in the same way; both patterns are
   * compiled once and reused by every call.
   */
  private static final Pattern IP_ACCESS_CONTROL_LIST_SID_URI_PARAM_PATTERN =
      Pattern.compile("\\{IpAccessControlListSid}");
  /**
   * Every request builder this class creates gets this one query-parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The runtime injects this through javax.inject and it is null before that; it is only handed on
   * to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * The default response media type and response timeout are each evaluated once, when the
   * provider is built, and not again per page.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName(value = "List Sip Ip Address")
  @Summary(value = "Read multiple IpAddress resources.")
  @OutputResolver(output = ListSipIpAddressPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listSipIpAddress(
                                                                             @Config RestConfiguration config,
                                                                             @DisplayName(value = "Account Sid") @Summary(value = "The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for this resource.") String accountSidUriParam,
                                                                             @DisplayName(value = "Ip Access Control List Sid") @Summary(value = "The IpAccessControlList Sid that identifies the IpAddress resources to read.") String ipAccessControlListSidUriParam,
                                                                             @Optional @DisplayName(value = "Page Size") @Summary(value = "How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                             StreamingHelper streamingHelper) {
    // The path is rebuilt from the template each time this function runs, against the base URI of
    // the connection it is given.
    final Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath =
          "/2010-04-01/Accounts/{AccountSid}/SIP/IpAccessControlLists/{IpAccessControlListSid}/IpAddresses.json";

      // The account substitution runs first, so if the account SID itself contained the text
      // "{IpAccessControlListSid}", the next step would replace that text as well.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
      // Matcher.replaceAll reads each SID as a replacement string, so neither SID may hold "$" or
      // "\" if it is to appear verbatim.
      requestPath =
          IP_ACCESS_CONTROL_LIST_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(ipAccessControlListSidUriParam);

      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

      return builder;
    };

    // The items come from the ip_addresses array of each response, and the next page is found
    // through next_page_uri, both given as Mule "#[...]" expressions.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.ip_addresses]", resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());
  }

}
