/*
 * Fetches one page per call with a GET built from the offset pagination context, reads the
 * response body into a map through the supplied transformer, and returns its entries list. getPage
 * advances the context and stores total_count on it, and getTotalResults then reports that stored
 * value. getResponseStream rejects a missing or empty body before the transformer sees it.
 */
package com.garletia.connectors.http.commons.operation;

import org.mule.connectors.commons.template.operation.BlockingConnectorPagedOperation;
import org.mule.connectors.commons.template.operation.pagination.OffsetPaginationContext;
import com.garletia.connectors.http.commons.config.HttpConnectorConfig;
import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;
import com.garletia.connectors.http.commons.service.HttpClientService;
import com.garletia.connectors.http.commons.transform.Transformer;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.mule.commons.atlantic.execution.builder.factory.InstanceExecutionBuilderFactory;
import org.mule.commons.atlantic.lambda.function.BiFunction;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

public class GetPaginatedOperation<CONFIG extends HttpConnectorConfig, CONNECTION extends ConnectorHttpConnection, SERVICE extends HttpClientService<CONFIG, CONNECTION>>
extends BlockingConnectorPagedOperation<CONFIG, CONNECTION, SERVICE, OffsetPaginationContext> {

  /**
   * Error type carried by the ModuleException thrown when the response body cannot be read.
   */
  private final ErrorTypeDefinition<?> transformationErrorValue;
  /**
   * Turns the response body stream into a map expected to hold total_count and entries.
   */
  private final Transformer<InputStream, Map<String, Object>> inputStreamToMapTransformer;
  private Integer totalCount = 0;
  private static final String RESPONSE_FIELD_TOTAL_COUNT = "total_count";
  private static final String RESPONSE_FIELD_ENTRIES_LIST = "entries";

  /**
   * serviceConstructorCall and unexpectedErrorValue go to the base paged operation; the other two
   * are used only by getPage.
   */
  protected GetPaginatedOperation(final BiFunction<CONFIG, CONNECTION, SERVICE> serviceConstructorCall,
                                  final ErrorTypeDefinition<?> unexpectedErrorValue,
                                  final ErrorTypeDefinition<?> transformationErrorValue,
                                  final Transformer<InputStream, Map<String, Object>> inputStreamToMapTransformer) {
    super(serviceConstructorCall, unexpectedErrorValue);
    this.transformationErrorValue = transformationErrorValue;
    this.inputStreamToMapTransformer = inputStreamToMapTransformer;
  }

  @Override
  protected <RESULT> List<RESULT> getPage(InstanceExecutionBuilderFactory<SERVICE, RESULT> executionBuilder,
                                          OffsetPaginationContext pagingContext) {
    // Sends the context's relative path, path, query and header parameters, and its request body
    // wrapped as an InputStream entity, in the order the lambda's parameters expect.
    HttpResponse httpResponse = executionBuilder.execute(
      (SERVICE service, String url, Map<String, String> uriParams, MultiMap<String, String> queryParams,
       MultiMap<String, String> headers, HttpEntity body) -> service.get(url, uriParams, queryParams, headers, body))
        .withParam(pagingContext.getRelativePath())
        .withParam(pagingContext.getPathParams())
        .withParam(pagingContext.getQueryParams())
        .withParam(pagingContext.getHeaders())
        .withParam(new InputStreamHttpEntity(pagingContext.getRequestBody()));

    // The context moves on right after the request and before the body is read, so it has already
    // advanced if reading then fails.
    pagingContext.nextPage();

    try {
      Map<String, Object> responseObject =
        inputStreamToMapTransformer.transform(getResponseStream(httpResponse));

      // The string form of total_count is parsed, so 42 and "42" both give 42, which the context
      // stores for getTotalResults.
      int totalResults = Integer.parseInt(responseObject.get(RESPONSE_FIELD_TOTAL_COUNT).toString());
      pagingContext.setTotalResults(totalResults);
      // The entries value is cast to the result list without checking its element types.
      return (List<RESULT>) responseObject.get(RESPONSE_FIELD_ENTRIES_LIST);
    } catch (IOException e) {
      // Only IOException is mapped to the transformation error type; other runtime failures pass
      // through unchanged.
      throw new ModuleException(String.format("IOException while reading response. Exception: %s.", e),
                                transformationErrorValue);
    }

  }

  /**
   * Reports the total stored by the most recent getPage; no request or response is involved here.
   */
  @Override
  protected <RESULT> Optional<Integer> getTotalResults(InstanceExecutionBuilderFactory<SERVICE, RESULT> executionBuilder,
                                                       OffsetPaginationContext pagingContext) {
    return Optional.of(pagingContext.getTotalResults());
  }

  /**
   * Returns the body stream with nothing consumed, or throws IOException when there is no entity,
   * no content or no bytes.
   */
  private InputStream getResponseStream(HttpResponse response) throws IOException {
    InputStream result = null;
    HttpEntity responseEntity = response.getEntity();
    if (responseEntity != null) {
      result = responseEntity.getContent();
    }
    // A stream that ends before its first byte is treated as empty.
    if (result == null) {
      throw new IOException("Empty stream came as response");
    }
    PushbackInputStream pushbackStream = new PushbackInputStream(result);
    // Reading one byte tells an empty body, which gives -1, from a non-empty one; a body starting
    // with { gives 123.
    int firstByte = pushbackStream.read();
    if (firstByte == -1) {
      throw new IOException("Empty stream came as response");
    }
    // Pushing the byte back lets the transformer read the body from its first byte.
    pushbackStream.unread(firstByte);
    return pushbackStream;
  }

}
