/*
 * Adds a page-number query parameter to each request the inherited paging logic makes, starting at
 * the configured first page. The counter is kept on the instance, so one provider must serve a
 * single paging run.
 */
package com.garletia.connectors.zendesk.internal.operation.sidecar.paging;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.util.function.Function;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Pages by number: each request carries the page parameter, from the initial page counting up.
 */
public class PageNumberCitizenPagingProvider extends RestCitizenPagingProvider {

  /**
   * Query parameter name chosen by the caller, for example "page".
   */
  private final String pageParamName;
  /**
   * Next page number to send, changed on every request.
   */
  private int currentPage;

  public PageNumberCitizenPagingProvider(String pageParamName, int initialPage,
                                         Function<RestConnection, RestRequestBuilder> requestFactory,
                                         ExpressionLanguage expressionLanguage, StreamingHelper streamingHelper,
                                         String payloadExpression, MediaType defaultMediaType, int responseTimeout) {
    super(requestFactory, expressionLanguage, streamingHelper, payloadExpression, defaultMediaType, responseTimeout);
    this.pageParamName = pageParamName;
    this.currentPage = initialPage;
  }

  @Override
  protected void configureRequest(RestRequestBuilder requestBuilder) {
    // The post-increment sends the current value and then advances it. With initialPage 1, the
    // first three requests carry page=1, page=2 and page=3. The counter is never reset, so a
    // repeated request also moves it on.
    requestBuilder.addQueryParam(pageParamName, String.valueOf(currentPage++));
  }
}
