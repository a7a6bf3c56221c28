/*
 * Exposes a paged GET that lists the credentials inside one SIP credential list of an account. The
 * operation method places the account id, the credential-list id, the optional page size and the
 * request parameters into a lambda that builds a request from a given connection. It then gives
 * that lambda to a HypermediaPagingProvider together with an expression for next_page_uri and one
 * for the credentials array. The injected expression language, the streaming helper, the
 * configured media type and the timeout override also go to the provider. Nothing but the lambda
 * and the provider is built in the method.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListSipCredentialPagingMetadataResolver;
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
 * Per-call data lives only in the lambda and the provider created by each invocation, never in
 * fields.
 */
public class ListSipCredentialOperation extends BaseRestOperation {

  /**
   * Matches {AccountSid} literally, with the opening brace escaped for the regex syntax. It is
   * compiled once and shared by all requests.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Matches the {CredentialListSid} placeholder; a separate pattern lets each id be replaced on
   * its own pass.
   */
  private static final Pattern CREDENTIAL_LIST_SID_URI_PARAM_PATTERN = Pattern.compile("\\{CredentialListSid}");
  /**
   * Single query-parameter format passed to every builder from this class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Provided by runtime injection and passed unchanged to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * The operation returns a provider for the runtime to page through rather than a parsed list.
   * Request errors map through RequestErrorTypeProvider, and output metadata comes from the
   * credential paging resolver. Because the lambda captures both ids and the page size, those
   * parameters must remain effectively final in this method.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Sip Credential")
  @Summary("Retrieve a list of credentials.")
  @OutputResolver(output = ListSipCredentialPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listSipCredential(@Config RestConfiguration config,
                                                                              @DisplayName("Account Sid")
                                                                              @Summary("The unique id of the Account that is responsible for this resource.")
                                                                              String accountSidUriParam,
                                                                              @DisplayName("Credential List Sid")
                                                                              @Summary("The unique id that identifies the credential list that contains the desired credentials.")
                                                                              String credentialListSidUriParam,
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
      // The two placeholder names must match the patterns above; an unmatched placeholder would
      // stay in the path as literal text, since replaceAll then returns its input.
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/CredentialLists/{CredentialListSid}/Credentials.json";
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
      // Worked example: account AC1 and list CL3 give
      // /2010-04-01/Accounts/AC1/SIP/CredentialLists/{CredentialListSid}/Credentials.json after
      // the previous line, then /2010-04-01/Accounts/AC1/SIP/CredentialLists/CL3/Credentials.json
      // after this one.
      requestPath = CREDENTIAL_LIST_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(credentialListSidUriParam);
      // Combines the connection's base URI with the filled path, so the factory works with
      // whatever connection the provider supplies. JSON is requested through both the path suffix
      // and the accept header, matching the payload expressions. The page size is stringified
      // without bounds checks, so 50 becomes "50", and null is passed when it is absent.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                          parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
          .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);
      // Hands back an unsent builder; the provider performs the call.
      return builder;
    };
    // Building and executing the API call
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.credentials]", resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());
  }

}
