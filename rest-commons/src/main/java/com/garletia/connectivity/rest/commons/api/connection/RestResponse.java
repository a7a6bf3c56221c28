package com.garletia.connectivity.rest.commons.api.connection;

import java.io.InputStream;
import java.nio.charset.Charset;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * A successful response with the media type its body is read as: the response's Content-Type, or
 * the default one given with the request.
 */
public class RestResponse {

  /**
   * The raw response is kept, so the status, headers and body all come from it.
   */
  private final HttpResponse response;
  private final MediaType mediaType;

  public RestResponse(HttpResponse response, MediaType mediaType) {
    this.response = response;
    this.mediaType = mediaType;
  }

  public HttpResponse getHttpResponse() {
    return response;
  }

  public InputStream getEntityContent() {
    return response.getEntity().getContent();
  }

  public MediaType getMediaType() {
    return mediaType;
  }

  public Charset getCharset() {
    // With no charset in the media type, the JVM's default charset is used.
    return mediaType.getCharset().orElse(Charset.defaultCharset());
  }

  public int getStatusCode() {
    return response.getStatusCode();
  }
}
