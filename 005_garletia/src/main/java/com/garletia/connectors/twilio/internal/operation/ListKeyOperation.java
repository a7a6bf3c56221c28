/*
 * Lists the key resources of one account as a lazily paged GET request. listKey sends nothing
 * itself. It captures its arguments in a function that takes a connection, puts the account SID
 * into a path template and returns a request builder with a JSON accept header and an optional
 * page-size query parameter. The caller gets back a HypermediaPagingProvider built from that
 * function, two payload expressions, the injected expression language, the streaming helper, the
 * configuration's default response media type and the timeout from the connector overrides.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListKeyPagingMetadataResolver;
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
 * Retrieves a collection of KEY resource(s) of the given account.
 */
public class ListKeyOperation extends BaseRestOperation {

  /**
   * Compiled once and shared by every call. The backslash escapes the opening brace, so the regex
   * matches the literal text "{AccountSid}" in the path template.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  /**
   * Filled in by the runtime through field injection rather than by a constructor. listKey hands
   * it to the paging provider, so it must be set before the operation is invoked.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Retrieves a collection of KEY resource(s) of the given account.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Key")
  @OutputResolver(output = ListKeyPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listKey(@Config RestConfiguration config,
                                                                    @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Key resources to read.") String accountSidUriParam,
                                                                    @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                    @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                    StreamingHelper streamingHelper) {

    // The request is built inside a function of the connection, so each request uses the base URI
    // of whatever connection it is given rather than one fixed when listKey runs.
    final Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/Keys.json";

      // Example: account SID AC123 turns the template into /2010-04-01/Accounts/AC123/Keys.json.
      // replaceAll would fill every occurrence, and this template has exactly one.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath)
          .replaceAll(accountSidUriParam);

      // The method is always GET. The user's non-entity request parameters go into the builder
      // alongside the values set below.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("accept", "application/json")
          .addQueryParam("PageSize",
                         pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

      return builder;
    };

    // The first expression selects next_page_uri from a response payload and the second selects
    // its keys array. Both are passed as text together with the injected expression language, and
    // the response timeout comes from this call's connector overrides.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage,
        streamingHelper, "#[payload.keys]",
        resolveDefaultResponseMediaType(config),
        overrides.getResponseTimeoutAsMillis());
  }
}
