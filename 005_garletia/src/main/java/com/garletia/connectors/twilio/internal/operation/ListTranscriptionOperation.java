/*
 * Builds a paged GET listing of the transcriptions under one account. The operation method fills
 * the account placeholder and sets an optional page size inside a function of a RestConnection. It
 * then returns a HypermediaPagingProvider built from that function, the injected
 * ExpressionLanguage, a next-page link expression and an expression selecting the transcriptions
 * array. For an account SID of "AC123", the request path is
 * "/2010-04-01/Accounts/AC123/Transcriptions.json".
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListTranscriptionPagingMetadataResolver;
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
 * List Transcription
 *
 *
 */
public class ListTranscriptionOperation
    extends BaseRestOperation {

  /**
   * Matches the literal "{AccountSid}"; the opening brace is escaped because a bare "{" begins a
   * regex repetition count. It is compiled once for all calls.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Every request builder this class creates gets this one query-parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The runtime injects this through javax.inject and it is null until then; the only use is
   * passing it to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * The media type comes from the configuration and the timeout from the overrides, each read once
   * when the provider is built.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName(value = "List Transcription")
  @Summary(value = "Retrieve a list of transcriptions belonging to the account used to make the request")
  @OutputResolver(output = ListTranscriptionPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listTranscription(
                                                                              @Config RestConfiguration config,
                                                                              @DisplayName(value = "Account Sid") @Summary(value = "The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Transcription resources to read.") String accountSidUriParam,
                                                                              @Optional @DisplayName(value = "Page Size") @Summary(value = "How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
                                                                              @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                              StreamingHelper streamingHelper) {
    // Each run of this function starts again from the path template and uses the base URI of the
    // connection passed in.
    final Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/2010-04-01/Accounts/{AccountSid}/Transcriptions.json";

      // Matcher.replaceAll reads the SID as a replacement string, so a "$" or "\" in it would not
      // be copied literally.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);

      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

      return builder;
    };

    // The items are taken from the transcriptions array of each response, and next_page_uri gives
    // the following page, both as Mule "#[...]" expressions.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.transcriptions]", resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());
  }

}
