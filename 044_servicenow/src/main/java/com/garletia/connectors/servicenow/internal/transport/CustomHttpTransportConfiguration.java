/*
 * Sends each SOAP request through the HTTP connector's request operation, run by the
 * ExtensionsClient under the requester configuration the user names. buildDispatcher returns a
 * dispatcher lambda. For each request it posts the address, content and headers with the query
 * parameters given at build time, lower-cases the response header names, and hands the output and
 * those headers to HttpEncodingUtils.getContent for the body stream.
 */
package com.garletia.connectors.servicenow.internal.transport;

import com.garletia.connectors.servicenow.api.transport.HttpRequestResponse;
import com.garletia.connectors.servicenow.internal.utils.HttpEncodingUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.client.DefaultOperationParameters;
import org.mule.runtime.extension.api.client.ExtensionsClient;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.soap.api.transport.DispatcherException;
import org.mule.soap.api.transport.TransportDispatcher;
import org.mule.soap.api.transport.TransportResponse;

/**
 * Sends the SOAP requests through the user's own HTTP requester configuration, with the HTTP
 * connector's request operation.
 */
@DisplayName("HTTP Transport Configuration")
@Alias("http-requester-based-transport-provider")
public class CustomHttpTransportConfiguration implements CustomTransportConfiguration {

  /**
   * Name of an HTTP requester configuration in the application; the request operation runs under
   * it, and it is quoted in the error message.
   */
  @Parameter
  @DisplayName("Requester Configuration")
  private String requesterConfig;

  @Override
  public TransportDispatcher buildDispatcher(HttpClient httpClient, ExtensionsClient extensionsClient,
                                             MultiMap<String, String> queryParameters) {
    return request -> {
      try {
        Result<InputStream, HttpResponseAttributes> result = extensionsClient.execute("HTTP", "request",
            DefaultOperationParameters.builder().configName(requesterConfig)
                .addParameter("method", "POST")
                .addParameter("url", request.getAddress())
                .addParameter("body", request.getContent())
                .addParameter("headers", new MultiMap<>(request.getHeaders()))
                .addParameter("queryParams", queryParameters)
                .build());
        Map<String, String> headers = new HashMap<>();
        // Header names are lower-cased so later lookups do not depend on case; when two names
        // differ only in case, the later one wins. A result without attributes leaves the map
        // empty.
        result.getAttributes().ifPresent(a -> a.getHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v)));
        InputStream content = HttpEncodingUtils.getContent(new HttpRequestResponse(result.getOutput(), headers));
        // The same lower-cased map is passed in both header positions of the response.
        return new TransportResponse(content, headers, headers);
      } catch (MuleException | IOException e) {
        throw new DispatcherException("Could not send the message through the requester '" + requesterConfig + "'", e);
      }
    };
  }
}
