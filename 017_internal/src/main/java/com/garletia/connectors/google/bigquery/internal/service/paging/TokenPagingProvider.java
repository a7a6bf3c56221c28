/*
 * Fetches pages of a BigQuery list over a RestConnection for Mule's paging streaming and keeps the
 * continuation token between calls. Each getPage builds a fresh request from requestFactory and
 * adds the saved token. It then waits for the response, parses it as JSON, stores the new token
 * and returns the items of one array field as JSON strings. Once a page carries no token, done is
 * set and later calls return an empty list without sending a request.
 */
package com.garletia.connectors.google.bigquery.internal.service.paging;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.google.bigquery.api.param.HttpResponseAttributes;
import com.garletia.connectors.google.bigquery.internal.config.RestConfiguration;
import com.garletia.connectors.google.bigquery.internal.connection.RestConnection;
import com.garletia.connectors.google.bigquery.internal.util.RestRequestBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Pages a BigQuery list: each page's items come from one array field, and the page's token field
 * ({@code nextPageToken} for lists, {@code pageToken} for query results) is sent back as
 * {@code pageToken} until a page has none.
 */
public abstract class TokenPagingProvider implements PagingProvider<RestConnection, TypedValue<String>> {

  private static final ObjectMapper MAPPER = new ObjectMapper();

  private final Function<RestConnection, RestRequestBuilder> requestFactory;
  private final MediaType mediaType;
  private final int timeoutMillis;
  private final String itemsField;
  private final String tokenField;
  /**
   * Token from the last page; null before the first request and after the last page.
   */
  private String nextPageToken;
  private boolean done;

  protected TokenPagingProvider(RestConfiguration config, Function<RestConnection, RestRequestBuilder> requestFactory,
                                ExpressionLanguage expressionLanguage, StreamingHelper streamingHelper,
                                MediaType mediaType, Integer timeout, TimeUnit timeUnit, String itemsField,
                                String tokenField) {
    this.requestFactory = requestFactory;
    this.mediaType = mediaType;
    // Timeout converted to milliseconds, e.g. 30 SECONDS gives 30000.
    this.timeoutMillis = (int) timeUnit.toMillis(timeout);
    this.itemsField = itemsField;
    this.tokenField = tokenField;
  }

  @Override
  public List<TypedValue<String>> getPage(RestConnection connection) {
    if (done) {
      return Collections.emptyList();
    }
    RestRequestBuilder builder = requestFactory.apply(connection);
    if (nextPageToken != null) {
      // Drops any pageToken the request already holds, such as one the user set, so the MultiMap
      // keeps a single value and the server sees only the saved token.
      builder.getQueryParams().remove("pageToken");
      builder.addQueryParam("pageToken", nextPageToken);
    }
    JsonNode page;
    try {
      // Blocks on the future; the response stream is closed once it has been parsed.
      Result<InputStream, HttpResponseAttributes> result = connection.request(builder, timeoutMillis, mediaType, null).get();
      try (InputStream in = result.getOutput()) {
        page = MAPPER.readTree(in);
      }
    } catch (ExecutionException e) {
      // Unwraps the failure so that an unchecked exception raised by the request propagates as
      // itself rather than inside an ExecutionException.
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
    } catch (InterruptedException | IOException e) {
      throw new RuntimeException(e);
    }
    // A missing or JSON-null token field ends paging; otherwise the token's text is kept for the
    // next call.
    nextPageToken = page.hasNonNull(tokenField) ? page.get(tokenField).asText() : null;
    done = nextPageToken == null;
    List<TypedValue<String>> items = new ArrayList<>();
    DataType type = DataType.builder().type(String.class).mediaType(MediaType.APPLICATION_JSON).build();
    // path returns a missing node when the field is absent, so such a page yields an empty list;
    // each item is serialized back to compact JSON text typed as application/json.
    page.path(itemsField).forEach(item -> items.add(new TypedValue<>(item.toString(), type)));
    return items;
  }

  @Override
  public Optional<Integer> getTotalResults(RestConnection connection) {
    // The total is not known in advance, so none is reported.
    return Optional.empty();
  }

  @Override
  public void close(RestConnection connection) {}
}
