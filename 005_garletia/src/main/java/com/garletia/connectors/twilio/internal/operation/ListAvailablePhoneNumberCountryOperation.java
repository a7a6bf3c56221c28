/*
 * Exposes a paged listing of the countries with available phone numbers for one account as a Mule
 * operation. listAvailablePhoneNumberCountry builds a factory that, for a given connection, puts
 * the account SID into the path and creates a GET request builder with an optional page size. The
 * factory goes to a HypermediaPagingProvider along with the injected expression language, the
 * streaming helper and the response settings. Requests are built only when the runtime pages
 * through the provider with a connection.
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
import com.garletia.connectors.twilio.internal.metadata.ListAvailablePhoneNumberCountryPagingMetadataResolver;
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
 * List Available Phone Number Country.
 */
public class ListAvailablePhoneNumberCountryOperation extends BaseRestOperation {

  /**
   * Compiled once for all calls; the escaped opening brace lets it match the literal {AccountSid}
   * placeholder.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Fixed, shared query parameter layout for all requests built by this class.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  /**
   * Filled by runtime injection and null beforehand; it is only handed to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * @param accountSidUriParam The SID of the [Account](https://www.twilio.com/docs/iam/api/account) requesting the available
   *        phone number Country resources.
   * @param pageSizeQueryParam How many resources to return in each list page. The default is 50, and the maximum is 1000.
   * @param parameters Request parameters that apply to a specific request.
   * @param overrides Configuration overrides that apply to the given request.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Available Phone Number Country")
  @OutputResolver(output = ListAvailablePhoneNumberCountryPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listAvailablePhoneNumberCountry(
                                                                                            @Config RestConfiguration config,
                                                                                            @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) requesting the available phone number Country resources.") String accountSidUriParam,
                                                                                            @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                                            @ParameterGroup(
                                                                                                name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                            @ParameterGroup(
                                                                                                name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                            StreamingHelper streamingHelper) {
    // The base URI is read from the connection, so the request is assembled inside this lambda,
    // which captures the SID, the page size and the request parameter group.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {

      // The template's single {AccountSid} placeholder is replaced in the next block before
      // building.
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/AvailablePhoneNumbers.json";

      {
        // The braces scope matcher to this step. SID AC42 gives
        // /2010-04-01/Accounts/AC42/AvailablePhoneNumbers.json. Because replaceAll reads the SID
        // as a replacement pattern, dollar signs or backslashes in it are interpreted, not
        // inserted as is.
        Matcher matcher = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath);
        requestPath = matcher.replaceAll(accountSidUriParam);
      }

      // Page size is the only filter and is turned into text only when set, avoiding the "null"
      // that String.valueOf gives for a null Integer; 10 becomes "10". The accept header requests
      // JSON, matching the .json path.
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
              .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

      // The builder is handed back unsent.
      return builder;
    };

    // The expressions select the next_page_uri and countries fields of a response payload. The
    // media type falls back to the configuration through the inherited resolver, and the timeout
    // is the override value in milliseconds.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.countries]",
                                        resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());

  }
}
