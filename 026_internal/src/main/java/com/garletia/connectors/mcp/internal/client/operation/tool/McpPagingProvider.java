/*
 * Walks cursor-paged MCP list results one request per getPage call, passing the cursor stored from
 * the previous response. Subclasses supply the request, page mapping and cursor extraction. Each
 * instance holds per-listing state.
 */
package com.garletia.connectors.mcp.internal.client.operation.tool;

import io.modelcontextprotocol.client.McpAsyncClient;

import java.util.List;
import java.util.Optional;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

public abstract class McpPagingProvider<T, R> implements PagingProvider<McpAsyncClient, T> {

  private String cursor = null;
  private boolean firstRequest = true;

  protected abstract R requestNextPage(McpAsyncClient client, String cursor);

  protected abstract List<T> asPage(R result);

  protected abstract String getNextCursor(R result);

  @Override
  public final List<T> getPage(McpAsyncClient client) {
    // A null cursor after the first request means there are no more pages
    if (this.cursor == null && !this.firstRequest) {
      return List.of();
    }
    this.firstRequest = false;
    R result = this.requestNextPage(client, this.cursor);
    // The cursor is stored before the page is mapped, so the next call resumes after this page.
    this.cursor = this.getNextCursor(result);
    return this.asPage(result);
  }

  @Override
  public final Optional<Integer> getTotalResults(McpAsyncClient client) {
    return Optional.empty();
  }

  @Override
  public void close(McpAsyncClient client) throws MuleException {}

}
