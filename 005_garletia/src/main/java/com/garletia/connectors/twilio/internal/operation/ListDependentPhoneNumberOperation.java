/*
 * Lists the phone numbers that depend on one address of an account, page by page, as JSON. The
 * operation resolves nothing remotely when invoked; it returns HypermediaPagingProvider seeded
 * with a request factory, and that provider calls the factory with a RestConnection when it needs
 * a request. Paging follows the next_page_uri field of each response and items are taken from its
 * dependent_phone_numbers array.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListDependentPhoneNumberPagingMetadataResolver;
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
 * Operation for listDependentPhoneNumber
 * 
 */
public class ListDependentPhoneNumberOperation extends BaseRestOperation {

  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Second placeholder pattern; like the account one it escapes the opening brace so it compiles
   * as literal text.
   */
  private static final Pattern ADDRESS_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AddressSid}");
  /**
   * MULTIMAP layout for query parameters, applied to each request the factory builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * The two SIDs are required path values, Page Size is optional, and the two parameter groups
   * carry extra request settings and the response timeout override.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Dependent Phone Number")
  @OutputResolver(output = ListDependentPhoneNumberPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listDependentPhoneNumber(@Config RestConfiguration config,

      @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the DependentPhoneNumber resources to read.") String accountSidUriParam,
      @DisplayName("Address Sid") @Summary("The SID of the Address resource associated with the phone number.") String addressSidUriParam,
      @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,


      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper) {

    // Runs each time the provider applies it, not when the operation is called, so the captured
    // SIDs are substituted into a fresh copy of the template each time.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/Addresses/{AddressSid}/DependentPhoneNumbers.json";

      // Each pattern touches only its own placeholder, so for SIDs without braces the two
      // replacements can run in either order; AC1 and AD2 give
      // Accounts/AC1/Addresses/AD2/DependentPhoneNumbers.json.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
      requestPath = ADDRESS_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(addressSidUriParam);

      // Accept is fixed to application/json alongside the .json path; PageSize gets the number's
      // decimal text, or null when the caller gave none.
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("PageSize", (pageSizeQueryParam != null) ? String.valueOf(pageSizeQueryParam) : null);
      return builder;
    };

    // Timeout comes from the connector overrides and the media type from the configuration, both
    // read once at call time.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.dependent_phone_numbers]",
                                        resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());

  }


}
