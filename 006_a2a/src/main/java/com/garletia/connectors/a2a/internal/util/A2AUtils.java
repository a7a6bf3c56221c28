/*
 * Provides static helpers for the connector: a read-only copy of a header multimap, a request
 * builder with authentication already applied, and a test for whether a streaming event ends the
 * stream.
 */
package com.garletia.connectors.a2a.internal.util;

import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;

import io.a2a.spec.StreamingEventKind;
import io.a2a.spec.TaskStatusUpdateEvent;

import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

public final class A2AUtils {

  private A2AUtils() {}

  public static MultiMap<String, String> copy(MultiMap<String, String> map) {
    // Null input gives an empty map; otherwise the result is wrapped as unmodifiable.
    return map != null ? MultiMap.unmodifiableMultiMap(new MultiMap.StringMultiMap(map)) : MultiMap.emptyMultiMap();
  }

  public static HttpRequestBuilder newRequestBuilder(HttpRequestAuthentication authentication) {
    HttpRequestBuilder builder = HttpRequest.builder(true);

    if (authentication != null) {
      try {
        // Authentication runs on the builder before it is returned. Its checked MuleException is
        // rethrown as an unchecked ModuleException with INTERNAL_ERROR.
        authentication.authenticate(builder);
      } catch (MuleException e) {
        throw new ModuleException(A2AErrorTypes.INTERNAL_ERROR, e);
      }
    }

    return builder;
  }

  public static boolean isFinalEvent(StreamingEventKind eventData) {
    // Only a status update event can mark the end. Every other event kind, and null, which fails
    // instanceof, gives false.
    if (eventData instanceof TaskStatusUpdateEvent statusEvent) {
      return statusEvent.isFinal();
    }

    return false;
  }
}
