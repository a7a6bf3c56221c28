/*
 * Builds a paged GET listing of the SIP IP access control lists under one account. The operation
 * method sends no request itself. It wraps path substitution and query setup in a function of a
 * RestConnection, then returns a HypermediaPagingProvider built from that function, the injected
 * ExpressionLanguage and two expression strings. One string names a response's next-page link
 * field and the other names the array field holding the listed items. For an account SID of
 * "AC123", the path becomes "/2010-04-01/Accounts/AC123/SIP/IpAccessControlLists.json".
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListSipIpAccessControlListPagingMetadataResolver;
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
 * List Sip Ip Access Control List
 *
 *
 */
public class ListSipIpAccessControlListOperation
    extends BaseRestOperation {

  /**
   * Matches the literal "{AccountSid}" placeholder; the opening brace is escaped because a bare
   * "{" starts a regex repetition count. It is compiled once and shared by every call.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Every request builder this class creates gets this one query-parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The runtime fills this in through javax.inject, and it stays null until then; the operation
   * only passes it on to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * The configuration's default response media type and the response timeout are each read once,
   * when the provider is built, so every page fetched through it uses the same values.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName(value = "List Sip Ip Access Control List")
  @Summary(value = "Retrieve a list of IpAccessControlLists that belong to the account used to make the request")
  @OutputResolver(output = ListSipIpAccessControlListPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listSipIpAccessControlList(
                                                                                       @Config RestConfiguration config,
                                                                                       @DisplayName(value = "Account Sid") @Summary(value = "The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for this resource.") String accountSidUriParam,
                                                                                       @Optional @DisplayName(value = "Page Size") @Summary(value = "How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                       StreamingHelper streamingHelper) {
    // This runs only when it is given a connection, so the base URI comes from that connection and
    // the path is rebuilt from the template on each run.
    final Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/IpAccessControlLists.json";

      // Matcher.replaceAll reads the SID as a replacement string, so the SID must hold no "$" or
      // "\" to be inserted verbatim.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);

      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

      return builder;
    };

    // Both expression strings use the Mule "#[...]" form: the first picks the next-page link and
    // the fifth argument picks the ip_access_control_lists array from each response.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.ip_access_control_lists]", resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());
  }

}
