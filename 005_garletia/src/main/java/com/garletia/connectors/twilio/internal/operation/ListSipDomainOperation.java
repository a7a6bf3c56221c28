/*
 * Exposes a paged GET that lists the SIP domains of one account. The operation method captures the
 * account id, the optional page size and the request parameters in a lambda that builds a request
 * from the connection supplied to it. It then wraps that lambda in a HypermediaPagingProvider with
 * an expression for next_page_uri and an expression for the domains array. The injected expression
 * language, the streaming helper, the configured media type and the timeout override are also
 * passed to the provider. The method constructs only these two objects.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListSipDomainPagingMetadataResolver;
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
 * No mutable fields besides the injected one, so separate invocations keep their request data
 * apart.
 */
public class ListSipDomainOperation extends BaseRestOperation {

  /**
   * Literal match for {AccountSid}; escaping the brace keeps the regex engine from treating it as
   * a quantifier. It is compiled once per class.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Query-parameter format applied uniformly to every builder this operation makes.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Populated through runtime injection; the class only passes it to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Returns a provider for the runtime to pull pages from, with errors typed by
   * RequestErrorTypeProvider and output metadata from the domain paging resolver. The media type
   * and the timeout are resolved once, when the provider is constructed.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Sip Domain")
  @Summary("Retrieve a list of domains belonging to the account used to make the request")
  @OutputResolver(output = ListSipDomainPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listSipDomain(@Config RestConfiguration config,
                                                                          @DisplayName("Account Sid")
                                                                          @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the"
                                                                              + " SipDomain resources to read.")
                                                                          String accountSidUriParam,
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
      // If the placeholder here ever differs from the pattern, replaceAll finds no match and the
      // braces end up in the request path.
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/Domains.json";
      // Example: account AC1 produces /2010-04-01/Accounts/AC1/SIP/Domains.json.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
      // The base URI is taken from the connection argument, so the factory follows whichever
      // connection the provider uses. JSON is requested via the path suffix and the accept header,
      // matching the payload expressions below. The page size is sent as text with no clamping
      // here, so 1000 becomes "1000", and null goes to the builder when the page size was not
      // supplied.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                          parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
          .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);
      // Returns the builder without executing it; sending the request is the provider's job.
      return builder;
    };
    // Building and executing the API call
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.domains]", resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());
  }

}
