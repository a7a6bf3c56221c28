/*
 * Callback contract a polling source implements for GmailPagingProcessor. accept receives each
 * fetched message with its watermark and response attributes, onConnectionException receives
 * expired-token failures, and getId names the trigger in logs.
 */
package com.garletia.connectors.internal.source.processor;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.internal.source.GmailWatermark;
import com.garletia.connectors.internal.source.dto.GmailMessage;

import java.util.Optional;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

public interface SourceComponent<C> {

  void onConnectionException(C context, ConnectionException e);

  void accept(C pollContext, GmailMessage item, GmailWatermark watermark, Optional<HttpResponseAttributes> attributes);

  String getId();

  /**
   * The default builds the per-message request unchanged; an override can alter the builder before
   * the request joins a batch.
   */
  default HttpRequest createHttpRequest(HttpRequestBuilder httpRequestBuilder) {
    return httpRequestBuilder.build();
  }
}
