/*
 * Pages a job-list response through TokenPagingProvider, taking each page's entries from its jobs
 * array.
 */
package com.garletia.connectors.google.bigquery.internal.service.paging;

import com.garletia.connectors.google.bigquery.internal.config.RestConfiguration;
import com.garletia.connectors.google.bigquery.internal.connection.RestConnection;
import com.garletia.connectors.google.bigquery.internal.util.RestRequestBuilder;

import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Pages over the "jobs" of a BigQuery response.
 */
public class ListJobsPagingProvider extends TokenPagingProvider {

  public ListJobsPagingProvider(RestConfiguration config, Function<RestConnection, RestRequestBuilder> requestFactory,
                          ExpressionLanguage expressionLanguage, StreamingHelper streamingHelper, MediaType mediaType,
                          Integer timeout, TimeUnit timeUnit) {
    // Items come from "jobs" and the next-page token from "nextPageToken", which
    // TokenPagingProvider sends back as the pageToken query parameter; e.g. a page with two jobs
    // and nextPageToken "t2" yields two items and a next request carrying pageToken=t2.
    super(config, requestFactory, expressionLanguage, streamingHelper, mediaType, timeout, timeUnit, "jobs", "nextPageToken");
  }
}
