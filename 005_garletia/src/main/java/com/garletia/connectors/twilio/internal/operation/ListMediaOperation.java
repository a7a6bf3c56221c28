/*
 * Lists the media attached to one message of one account as a paged GET request. listMedia
 * captures its arguments in a function that, for a given connection, fills two SIDs into a path
 * template. The function then adds a JSON accept header and up to four optional query parameters:
 * an exact creation date, two bounded creation-date filters and a page size. The returned
 * HypermediaPagingProvider receives that function, the expressions locating the next page link and
 * the media list in each payload, and the injected expression language. It also receives the
 * streaming helper, the default response media type and the override timeout.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListMediaPagingMetadataResolver;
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
 * Retrieve a list of Media resources belonging to the account used to make the request
 */
public class ListMediaOperation extends BaseRestOperation {

  /**
   * Escaped brace, so this matches only the literal "{AccountSid}" placeholder. It is compiled
   * once for all calls.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Matches the literal "{MessageSid}" placeholder, which is filled in a separate pass after the
   * account SID.
   */
  private static final Pattern MESSAGE_SID_URI_PARAM_PATTERN = Pattern.compile("\\{MessageSid}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  /**
   * Injected by the runtime and passed to the paging provider, so it has to be present before
   * listMedia is called.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Retrieve a list of Media resources belonging to the account used to make the request
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Media")
  @Summary("Retrieve a list of Media resources belonging to the account used to make the request")
  @OutputResolver(output = ListMediaPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listMedia(@Config RestConfiguration config,
                                                                      @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Media resource(s) to read.") String accountSidUriParam,
                                                                      @DisplayName("Message Sid") @Summary("The SID of the Message resource that this Media resource belongs to.") String messageSidUriParam,
                                                                      @Optional @DisplayName("Date Created") @Summary("Only include media that was created on this date. Specify a date as `YYYY-MM-DD` in GMT, for example: `2009-07-06`, to read media that was created on this date.") String dateCreatedQueryParam,
                                                                      @Optional @DisplayName("Date Created<") @Summary("Only include media that was created on this date. Specify a date as `YYYY-MM-DD` in GMT, for example: `2009-07-06`, to read media that was created on this date.") String dateCreatedLtQueryParam,
                                                                      @Optional @DisplayName("Date Created>") @Summary("Only include media that was created on this date. Specify a date as `YYYY-MM-DD` in GMT, for example: `2009-07-06`, to read media that was created on this date.") String dateCreatedGtQueryParam,
                                                                      @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                      StreamingHelper streamingHelper) {

    // Each invocation of this function builds the path again from the captured SIDs and uses the
    // base URI of the connection it receives.
    final Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/Messages/{MessageSid}/Media.json";

      // The account SID pass runs first. With AC1 the path becomes
      // /2010-04-01/Accounts/AC1/Messages/{MessageSid}/Media.json, leaving the message placeholder
      // for the next step.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath)
          .replaceAll(accountSidUriParam);
      // With message SID MM9, the previous path ends as
      // /2010-04-01/Accounts/AC1/Messages/MM9/Media.json.
      requestPath = MESSAGE_SID_URI_PARAM_PATTERN.matcher(requestPath)
          .replaceAll(messageSidUriParam);

      // The request is a GET that carries the user's non-entity parameters along with the header
      // and query values added here.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("accept", "application/json")
          .addQueryParam("DateCreated", dateCreatedQueryParam != null ? String.valueOf(dateCreatedQueryParam) : null)
          .addQueryParam("DateCreated<", dateCreatedLtQueryParam != null ? String.valueOf(dateCreatedLtQueryParam) : null)
          .addQueryParam("DateCreated>", dateCreatedGtQueryParam != null ? String.valueOf(dateCreatedGtQueryParam) : null)
          .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

      return builder;
    };

    // Pages are driven by next_page_uri, and items are read from the media_list array of each
    // payload rather than from a key named after the resource.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage,
        streamingHelper, "#[payload.media_list]",
        resolveDefaultResponseMediaType(config),
        overrides.getResponseTimeoutAsMillis());
  }
}
