// Stand-in for the Mule HTTP service API: RequestMatcherRegistry.
package org.mule.runtime.http.api.utils;

import java.util.function.Supplier;

import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.server.PathAndMethodRequestMatcher;

/** Holds items by path and method and finds the one a request is for. */
public interface RequestMatcherRegistry<T> {

  RequestMatcherRegistryEntry add(PathAndMethodRequestMatcher matcher, T item);

  T find(String method, String path);

  default T find(HttpRequest request) {
    return find(request.getMethod(), request.getPath());
  }

  interface RequestMatcherRegistryEntry {

    void remove();

    void disable();

    void enable();
  }

  interface RequestMatcherRegistryBuilder<T> {

    RequestMatcherRegistryBuilder<T> onMethodMismatch(Supplier<T> itemSupplier);

    RequestMatcherRegistryBuilder<T> onNotFound(Supplier<T> itemSupplier);

    RequestMatcherRegistryBuilder<T> onInvalidRequest(Supplier<T> itemSupplier);

    RequestMatcherRegistryBuilder<T> onDisabled(Supplier<T> itemSupplier);

    RequestMatcherRegistry<T> build();
  }
}
