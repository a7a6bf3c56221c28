/*
 * Exposes a paged listing of the applications under one account as a Mule operation.
 * listApplication creates a factory that, given a connection, fills the account SID into the path
 * and builds a GET request with the optional name and page-size filters. That factory goes to a
 * HypermediaPagingProvider together with the injected expression language, the streaming helper
 * and the response settings. Nothing is built or sent until the runtime pages through the provider
 * with a connection.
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
import com.garletia.connectors.twilio.internal.metadata.ListApplicationPagingMetadataResolver;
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
 * List Application.
 */
public class ListApplicationOperation extends BaseRestOperation {

  /**
   * Compiled once for all calls; the escaped opening brace makes the regex match the literal
   * {AccountSid} placeholder.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * A single static format, so all requests built here lay out their query parameters the same
   * way.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  /**
   * Supplied by runtime injection and null before it; listApplication passes it straight to the
   * paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Retrieve a list of applications representing an application within the requesting account
   *
   * @param accountSidUriParam The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Application
   *        resources to read.
   * @param friendlyNameQueryParam The string that identifies the Application resources to read.
   * @param pageSizeQueryParam How many resources to return in each list page. The default is 50, and the maximum is 1000.
   * @param parameters Request parameters that apply to a specific request.
   * @param overrides Configuration overrides that apply to the given request.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Application")
  @Summary("Retrieve a list of applications representing an application within the requesting account")
  @OutputResolver(output = ListApplicationPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listApplication(
                                                                            @Config RestConfiguration config,
                                                                            @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Application resources to read.") String accountSidUriParam,
                                                                            @Optional @DisplayName("Friendly Name") @Summary("The string that identifies the Application resources to read.") String friendlyNameQueryParam,
                                                                            @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                            @ParameterGroup(
                                                                                name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                            @ParameterGroup(
                                                                                name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                            StreamingHelper streamingHelper) {
    // The request has to be built per connection because the base URI is read from it; the
    // captured SID and filters make every invocation of the lambda produce the same request.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {

      // The template contains one {AccountSid} placeholder that must be replaced before building.
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/Applications.json";

      {
        // The braces confine matcher to the substitution. SID AC9 gives
        // /2010-04-01/Accounts/AC9/Applications.json. Because replaceAll parses its argument as a
        // replacement pattern, a dollar sign or backslash in the SID is interpreted rather than
        // inserted literally.
        Matcher matcher = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath);
        requestPath = matcher.replaceAll(accountSidUriParam);
      }

      // An unset friendly name goes in as null. Page size is turned into text only when present,
      // since String.valueOf on a null Integer yields "null"; 1000 becomes "1000". The accept
      // header requests JSON to match the .json path.
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
              .addQueryParam("FriendlyName", friendlyNameQueryParam)
              .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

      // The builder is returned without being executed.
      return builder;
    };

    // The expressions select the next_page_uri and applications fields of a response payload. The
    // media type comes from the configuration through the inherited resolver, and the timeout is
    // the override in milliseconds.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.applications]",
                                        resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());

  }
}
