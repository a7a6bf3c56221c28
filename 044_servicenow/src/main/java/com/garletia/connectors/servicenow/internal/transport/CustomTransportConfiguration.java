package com.garletia.connectors.servicenow.internal.transport;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.client.ExtensionsClient;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.soap.api.transport.TransportDispatcher;

/**
 * This is a transport that builds the dispatcher used to send SOAP requests. The query parameters
 * passed in are added to every request the dispatcher sends.
 */
public interface CustomTransportConfiguration {

  /**
   * Returns a {@link TransportDispatcher} which can be used to send a SOAP message to an external entity.
   *
   * @param httpClient the {@link HttpClient} to use in the dispatcher
   * @param extensionsClient an {@link ExtensionsClient} available to use if needed
   * @param queryParameters that should be added to the request
   * @return a new {@link TransportDispatcher}
   * @throws MuleException if an error occurs creating the dispatcher
   */
  TransportDispatcher buildDispatcher(HttpClient httpClient, ExtensionsClient extensionsClient,
      MultiMap<String, String> queryParameters)
      throws MuleException;
}
