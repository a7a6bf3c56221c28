/*
 * Lists the members of one queue in an account through a paged GET request. listMember wraps its
 * inputs in a function that turns a connection into a request builder. That builder holds a path
 * with the account and queue SIDs filled in, a JSON accept header and an optional page size. The
 * function, the payload expressions for the next page link and the queue_members array, the
 * injected expression language, the streaming helper, the default media type and the override
 * timeout all go into the HypermediaPagingProvider that listMember returns.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListMemberPagingMetadataResolver;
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
 * Retrieve the members of the queue
 */
public class ListMemberOperation extends BaseRestOperation {

  /**
   * The brace is escaped so the pattern matches the literal "{AccountSid}" text. It is static, so
   * it is compiled once.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Matches only the literal "{QueueSid}" placeholder, which is replaced after the account SID.
   */
  private static final Pattern QUEUE_SID_URI_PARAM_PATTERN = Pattern.compile("\\{QueueSid}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  /**
   * Supplied by runtime field injection and forwarded to the paging provider, so it must be set
   * before listMember runs.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Retrieve the members of the queue
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Member")
  @Summary("Retrieve the members of the queue")
  @OutputResolver(output = ListMemberPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listMember(@Config RestConfiguration config,
                                                                       @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Member resource(s) to read.") String accountSidUriParam,
                                                                       @DisplayName("Queue Sid") @Summary("The SID of the Queue in which to find the members") String queueSidUriParam,
                                                                       @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                       StreamingHelper streamingHelper) {

    // Building inside a function lets the path and base URI be resolved per connection instead of
    // when listMember is invoked.
    final Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/Queues/{QueueSid}/Members.json";

      // Example: account AC1 gives /2010-04-01/Accounts/AC1/Queues/{QueueSid}/Members.json,
      // leaving the queue placeholder for the next replacement.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath)
          .replaceAll(accountSidUriParam);
      // With queue QU7 the final path is /2010-04-01/Accounts/AC1/Queues/QU7/Members.json.
      requestPath = QUEUE_SID_URI_PARAM_PATTERN.matcher(requestPath)
          .replaceAll(queueSidUriParam);

      // The request is a GET; the user's request parameters travel with the builder in addition to
      // the header and page size set here.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("accept", "application/json")
          .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

      return builder;
    };

    // The provider gets next_page_uri as the next page expression and queue_members as the item
    // array, with the timeout from this call's overrides.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage,
        streamingHelper, "#[payload.queue_members]",
        resolveDefaultResponseMediaType(config),
        overrides.getResponseTimeoutAsMillis());
  }
}
