/*
 * Exposes a paged listing of the addresses under one account as a Mule operation. listAddress
 * builds a factory that first puts the required account SID into the path template, then adds the
 * optional filters to a GET request builder for a given connection. It hands that factory to a
 * HypermediaPagingProvider with the injected expression language, the streaming helper and the
 * response settings. The runtime pages through that provider, so path substitution and building
 * happen only when a connection is supplied.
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
import com.garletia.connectors.twilio.internal.metadata.ListAddressPagingMetadataResolver;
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
 * List Address.
 */
public class ListAddressOperation extends BaseRestOperation {

  /**
   * The opening brace is escaped so the regex engine reads {AccountSid} as literal text and not as
   * a repetition count; it is compiled once and shared by all calls.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Static and final, so every request built by this class uses the same query parameter layout.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  /**
   * Set by the runtime through injection, so it is null until injection has run; it is only
   * forwarded to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * @param accountSidUriParam The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that is responsible for the
   *        Address resource to read.
   * @param customerNameQueryParam The `customer_name` of the Address resources to read.
   * @param friendlyNameQueryParam The string that identifies the Address resources to read.
   * @param isoCountryQueryParam The ISO country code of the Address resources to read.
   * @param pageSizeQueryParam How many resources to return in each list page. The default is 50, and the maximum is 1000.
   * @param parameters Request parameters that apply to a specific request.
   * @param overrides Configuration overrides that apply to the given request.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Address")
  @OutputResolver(output = ListAddressPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listAddress(
                                                                        @Config RestConfiguration config,
                                                                        @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that is responsible for the Address resource to read.") String accountSidUriParam,
                                                                        @Optional @DisplayName("Customer Name") @Summary("The `customer_name` of the Address resources to read.") String customerNameQueryParam,
                                                                        @Optional @DisplayName("Friendly Name") @Summary("The string that identifies the Address resources to read.") String friendlyNameQueryParam,
                                                                        @Optional @DisplayName("Iso Country") @Summary("The ISO country code of the Address resources to read.") String isoCountryQueryParam,
                                                                        @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                        @ParameterGroup(
                                                                            name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                        @ParameterGroup(
                                                                            name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                        StreamingHelper streamingHelper) {
    // The base URI comes from the connection, so the request is built inside this lambda; it
    // captures the SID, the filters and the request parameter group, so each call rebuilds an
    // identical request.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {

      // The template holds exactly one {AccountSid} placeholder, which the next block fills in
      // before the path reaches the builder.
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/Addresses.json";

      {
        // The enclosing braces keep matcher local to this step. For example, SID AC123 turns the
        // template into /2010-04-01/Accounts/AC123/Addresses.json. replaceAll reads its argument
        // as a replacement pattern, so a backslash or dollar sign inside the SID is treated as an
        // escape or group reference rather than copied as is.
        Matcher matcher = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath);
        requestPath = matcher.replaceAll(accountSidUriParam);
      }

      // Optional filters go in as null when unset. Page size is converted only when present,
      // because String.valueOf on a null Integer would give the text "null"; 50 becomes "50". The
      // accept header asks for JSON, matching the .json path.
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
              .addQueryParam("CustomerName", customerNameQueryParam).addQueryParam("FriendlyName", friendlyNameQueryParam)
              .addQueryParam("IsoCountry", isoCountryQueryParam)
              .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

      // The builder is returned unsent; executing it is left to the caller of the factory.
      return builder;
    };

    // The expressions select the next_page_uri and addresses fields of a response payload and are
    // passed as strings next to the expression language. The media type falls back to the
    // configuration through the inherited resolver, and the timeout is the override value in
    // milliseconds.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.addresses]",
                                        resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());

  }
}
