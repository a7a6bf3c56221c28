/*
 * Exposes a paged GET that lists the IP access control list mappings of one SIP domain in an
 * account. The operation method puts the account id, the domain id, the optional page size and the
 * request parameters into a lambda that builds a request from any connection it is given. It then
 * passes that lambda to a HypermediaPagingProvider with an expression for next_page_uri and one
 * for the ip_access_control_list_mappings array. The injected expression language, the streaming
 * helper, the media type from the config and the timeout override also go to the provider. The
 * method builds nothing beyond the lambda and the provider.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListSipIpAccessControlListMappingPagingMetadataResolver;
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
 * Request data lives in locals captured by each call's lambda, not in fields, so concurrent calls
 * do not interfere.
 */
public class ListSipIpAccessControlListMappingOperation extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid}, with the brace escaped so the regex engine does not read it
   * as a repetition count. It is compiled once and reused.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Separate pattern for {DomainSid} so the domain id is substituted in its own pass after the
   * account id.
   */
  private static final Pattern DOMAIN_SID_URI_PARAM_PATTERN = Pattern.compile("\\{DomainSid}");
  /**
   * One query-parameter format shared by every builder the factory produces.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Filled by runtime injection and only forwarded to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Produces a provider that the runtime pages through rather than a finished response. Request
   * errors are typed by RequestErrorTypeProvider, and output metadata comes from the mapping
   * paging resolver. Both ids and the page size are captured by the lambda, so they must remain
   * effectively final. The media type and the timeout are evaluated once, at the time of the call.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Sip Ip Access Control List Mapping")
  @Summary("Retrieve a list of IpAccessControlListMapping resources.")
  @OutputResolver(output = ListSipIpAccessControlListMappingPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listSipIpAccessControlListMapping(@Config RestConfiguration config,
                                                                                              @DisplayName("Account Sid")
                                                                                              @Summary("The unique id of the Account that is responsible for this resource.")
                                                                                              String accountSidUriParam,
                                                                                              @DisplayName("Domain Sid")
                                                                                              @Summary("A 34 character string that uniquely identifies the SIP domain.")
                                                                                              String domainSidUriParam,
                                                                                              @Optional
                                                                                              @DisplayName("Page Size")
                                                                                              @Summary("How many resources to return in each list page. The default is 50, and the maximum is" + " 1000.")
                                                                                              Integer pageSizeQueryParam,
                                                                                              @ParameterGroup(name = "Request Parameters")
                                                                                              NonEntityRequestParameters parameters,
                                                                                              @ParameterGroup(name = "Connector Overrides")
                                                                                              ConfigurationOverrides overrides,
                                                                                              StreamingHelper streamingHelper) {
    // Getting the request URI
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      // Each placeholder has to match its pattern exactly; replaceAll leaves the text untouched
      // when nothing matches, so a typo would reach the request path unchanged.
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/IpAccessControlListMappings.json";
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
      // Worked example: account AC1 and domain SD2 give
      // /2010-04-01/Accounts/AC1/SIP/Domains/{DomainSid}/IpAccessControlListMappings.json after
      // the account pass, then
      // /2010-04-01/Accounts/AC1/SIP/Domains/SD2/IpAccessControlListMappings.json after this line.
      requestPath = DOMAIN_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(domainSidUriParam);
      // Prefixes the connection's base URI, so the same factory works for whichever connection the
      // provider passes in. The .json suffix and the accept header request JSON, which the payload
      // expressions depend on. The page size becomes text with no range check, for example 25
      // becomes "25", and null is given to the builder when the user did not set it.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                          parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
          .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);
      // The builder is returned unsent, so when the request runs is decided by the provider.
      return builder;
    };
    // Building and executing the API call
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.ip_access_control_list_mappings]", resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());
  }

}
