/*
 * Adapts a paging provider that yields full HTTP results into one that yields only each result's
 * body, tagged as a JSON string, so callers get plain payloads without response attributes. Page
 * fetching, the total count, closing and connection stickiness are all forwarded to the wrapped
 * provider with the same connection.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

public class CitizenPagingProviderWrapper
    implements PagingProvider<MicrosoftRestConnection, TypedValue<String>> {

  /**
   * The wrapped provider, set once by the constructor and the source of every page and answer this
   * wrapper gives.
   */
  private PagingProvider<MicrosoftRestConnection, Result<String, HttpResponseAttributes>> delegate;

  public CitizenPagingProviderWrapper(PagingProvider<MicrosoftRestConnection, Result<String, HttpResponseAttributes>> specialistPagingProvider) {
    this.delegate = specialistPagingProvider;
  }

  @Override
  public List<TypedValue<String>> getPage(MicrosoftRestConnection connection) {
    // Each page keeps the delegate's size and order: one JSON-tagged value per delegate result,
    // with the HTTP attributes dropped.
    return delegate.getPage(connection).stream()
        .map(result -> new TypedValue<>(result.getOutput(), DataType.JSON_STRING))
        .collect(Collectors.toList());
  }

  @Override
  public Optional<Integer> getTotalResults(MicrosoftRestConnection connection) {
    return delegate.getTotalResults(connection);
  }

  @Override
  public void close(MicrosoftRestConnection connection) throws MuleException {
    delegate.close(connection);
  }

  @Override
  public boolean useStickyConnections() {
    return delegate.useStickyConnections();
  }
}
