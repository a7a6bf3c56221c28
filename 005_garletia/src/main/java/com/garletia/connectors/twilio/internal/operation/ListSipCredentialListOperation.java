/*
 * Exposes a paged GET that lists the SIP credential lists of one account. The operation method
 * captures the account id, the optional page size and the request parameters in a lambda that
 * builds a request from the connection it receives. It then passes that lambda to a
 * HypermediaPagingProvider with an expression for next_page_uri, an expression for the
 * credential_lists array, the injected expression language, the streaming helper, the default
 * media type and the response timeout. Only the lambda and the provider are created inside the
 * method.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListSipCredentialListPagingMetadataResolver;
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
 * Keeps only constants and an injected field, so concurrent invocations do not share request data.
 */
public class ListSipCredentialListOperation extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid} placeholder, with the brace escaped for the regex engine. It
   * is compiled once per class and reused by every request.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Shared format for query parameters, applied to each builder the factory creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Assigned by runtime injection; this class only forwards it to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * The result is a provider that the runtime draws pages from, not a single response. Errors are
   * typed by RequestErrorTypeProvider, and output metadata comes from the paging resolver. The
   * media type and the timeout are evaluated once at call time, not per page, because they are
   * plain arguments to the provider constructor.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Sip Credential List")
  @Summary("Get All Credential Lists")
  @OutputResolver(output = ListSipCredentialListPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listSipCredentialList(@Config RestConfiguration config,
                                                                                  @DisplayName("Account Sid")
                                                                                  @Summary("The unique id of the Account that is responsible for this resource.")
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
      // A placeholder that the pattern does not match survives unchanged, because replaceAll
      // returns the original text when it finds nothing.
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/CredentialLists.json";
      // Example: account AC1 turns the template into
      // /2010-04-01/Accounts/AC1/SIP/CredentialLists.json.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
      // The base URI comes from the connection passed in, so the same factory serves any
      // connection the provider uses. The JSON accept header matches the payload expressions given
      // to the provider. The page size is converted to text without range checks, so 100 is sent
      // as "100", and null is handed to the builder when it was omitted.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                          parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
          .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);
      // The builder is returned unsent so the provider decides when to execute it.
      return builder;
    };
    // Building and executing the API call
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.credential_lists]", resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());
  }

}
