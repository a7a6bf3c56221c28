/*
 * Exposes a paged listing of the authorized connect apps of one account as a Mule operation.
 * listAuthorizedConnectApp builds a factory that, per connection, writes the required account SID
 * into the path and adds only an optional page size to a GET request builder. It passes that
 * factory, the injected expression language, the streaming helper and the response settings to a
 * HypermediaPagingProvider. The runtime drives that provider, so substitution and request building
 * wait until a connection exists.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat;
import com.garletia.connectors.twilio.internal.metadata.ListAuthorizedConnectAppPagingMetadataResolver;
import com.garletia.connectors.twilio.internal.pagination.HypermediaPagingProvider;

import java.util.function.Function;
import java.util.regex.Matcher;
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
 * List Authorized Connect App.
 */
public class ListAuthorizedConnectAppOperation extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid} text, since the escaped opening brace stops it being read as
   * a quantifier; it is compiled once per class.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Shared, fixed query parameter layout for every request this class builds.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  /**
   * Set by runtime injection and null until then; its only use is being forwarded to the paging
   * provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Retrieve a list of authorized-connect-apps belonging to the account used to make the request
   *
   * @param accountSidUriParam The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the
   *        AuthorizedConnectApp resources to read.
   * @param pageSizeQueryParam How many resources to return in each list page. The default is 50, and the maximum is 1000.
   * @param parameters Request parameters that apply to a specific request.
   * @param overrides Configuration overrides that apply to the given request.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Authorized Connect App")
  @Summary("Retrieve a list of authorized-connect-apps belonging to the account used to make the request")
  @OutputResolver(output = ListAuthorizedConnectAppPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listAuthorizedConnectApp(
                                                                                     @Config RestConfiguration config,
                                                                                     @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the AuthorizedConnectApp resources to read.") String accountSidUriParam,
                                                                                     @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                                     @ParameterGroup(
                                                                                         name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                     @ParameterGroup(
                                                                                         name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                     StreamingHelper streamingHelper) {
    // The builder needs the connection's base URI, so construction is deferred to this lambda,
    // which captures the SID, page size and request parameter group and yields the same request
    // each time.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {

      // One {AccountSid} placeholder, replaced in the next block before the path is used.
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/AuthorizedConnectApps.json";

      {
        // The block keeps matcher local. SID AC7 produces
        // /2010-04-01/Accounts/AC7/AuthorizedConnectApps.json. replaceAll treats the SID as a
        // replacement pattern, so dollar signs and backslashes in it are interpreted rather than
        // copied.
        Matcher matcher = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath);
        requestPath = matcher.replaceAll(accountSidUriParam);
      }

      // The page size is the only filter. It is converted only when set, because String.valueOf on
      // a null Integer gives "null"; 25 becomes "25". The accept header asks for JSON, matching
      // the .json path.
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
              .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

      // The builder is returned unsent, for the factory's caller to execute.
      return builder;
    };

    // The expressions select the next_page_uri and authorized_connect_apps fields of a response
    // payload. The media type is resolved from the configuration by the inherited helper, and the
    // timeout comes in milliseconds from the overrides.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.authorized_connect_apps]", resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());

  }
}
