/*
 * Exposes a paged GET that lists the credential-list mappings of one SIP domain within an account.
 * The operation method wraps the two path ids, the optional page size and the request parameters
 * in a lambda that builds a request from whichever connection it is given. It then hands that
 * lambda to a HypermediaPagingProvider, along with two expressions, the injected expression
 * language, the streaming helper, the media type and the timeout. One expression points at
 * next_page_uri in each JSON body and the other at the credential_list_mappings array. The method
 * itself builds only the lambda and the provider.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListSipCredentialListMappingPagingMetadataResolver;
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
 * Holds no per-call state in fields; each invocation creates its own lambda and provider, so calls
 * do not share request data.
 */
public class ListSipCredentialListMappingOperation extends BaseRestOperation {

  /**
   * Matches the literal text {AccountSid}. The opening brace is escaped so the regex engine does
   * not read it as a quantifier. The pattern is compiled once and reused by every request, which
   * is fine because Pattern instances are immutable.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Kept separate from the account pattern so each placeholder is replaced on its own pass.
   */
  private static final Pattern DOMAIN_SID_URI_PARAM_PATTERN = Pattern.compile("\\{DomainSid}");
  /**
   * One query-parameter format passed to every builder this class creates, so each request made
   * from the factory encodes its query string the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Set by the runtime's injection rather than by any code here, and only read when the operation
   * passes it to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Returns a PagingProvider rather than a response body, so the runtime pulls pages from it as
   * the result is consumed. Request errors are declared through RequestErrorTypeProvider, and the
   * output type comes from the paging metadata resolver. The path ids and the page size are
   * captured by the lambda below, so they must stay effectively final.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Sip Credential List Mapping")
  @Summary("Read multiple CredentialListMapping resources from an account.")
  @OutputResolver(output = ListSipCredentialListMappingPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listSipCredentialListMapping(
      @Config RestConfiguration config, @DisplayName("Account Sid")
      @Summary("The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible" + " for this resource.")
      String accountSidUriParam,
                                                                                         @DisplayName("Domain Sid")
                                                                                         @Summary("A 34 character string that uniquely identifies the SIP Domain that includes the resource to" + " read.")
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
      // Both placeholders must match the patterns exactly. Matcher.replaceAll returns the text
      // unchanged when nothing matches, so a misspelled placeholder would stay in the path rather
      // than fail here.
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/CredentialListMappings.json";
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
      // Worked example: with account AC1 and domain SD2, the previous line yields
      // /2010-04-01/Accounts/AC1/SIP/Domains/{DomainSid}/CredentialListMappings.json and this line
      // yields /2010-04-01/Accounts/AC1/SIP/Domains/SD2/CredentialListMappings.json.
      requestPath = DOMAIN_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(domainSidUriParam);
      // Starts from the connection's base URI, so the factory adapts to whichever connection the
      // provider supplies. The .json suffix and the accept header both ask for JSON, which the
      // payload expressions below read. The page size goes through as text with no range check
      // here, so 20 becomes "20", and null is passed when the user left it unset.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                          parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
          .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);
      // Returns the builder without sending it; executing the request is left to the provider.
      return builder;
    };
    // Building and executing the API call
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.credential_list_mappings]", resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());
  }

}
