// Stand-in for the Mule HTTP service API: HttpResponseBuilder.
package org.mule.runtime.http.api.domain.message.response;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.HttpConstants.HttpStatus;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.message.BaseHttpMessage;
import org.mule.runtime.http.api.domain.message.HttpMessageBuilder;

public final class HttpResponseBuilder extends HttpMessageBuilder<HttpResponseBuilder, HttpResponse> {

  private int statusCode = 200;
  private String reasonPhrase;

  public HttpResponseBuilder() {}

  public HttpResponseBuilder(HttpResponse original) {
    statusCode(original.getStatusCode()).reasonPhrase(original.getReasonPhrase()).headers(original.getHeaders())
        .entity(original.getEntity());
  }

  public HttpResponseBuilder statusCode(Integer statusCode) {
    this.statusCode = statusCode;
    return this;
  }

  public HttpResponseBuilder reasonPhrase(String reasonPhrase) {
    this.reasonPhrase = reasonPhrase;
    return this;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getReasonPhrase() {
    return reasonPhrase;
  }

  @Override
  public HttpResponse build() {
    String reason = reasonPhrase != null ? reasonPhrase : HttpStatus.getReasonPhraseForStatusCode(statusCode);
    return new DefaultResponse(statusCode, reason == null ? "" : reason, headers, entity);
  }

  private static final class DefaultResponse extends BaseHttpMessage implements HttpResponse {

    private final int statusCode;
    private final String reasonPhrase;

    DefaultResponse(int statusCode, String reasonPhrase, MultiMap<String, String> headers, HttpEntity entity) {
      super(headers, entity);
      this.statusCode = statusCode;
      this.reasonPhrase = reasonPhrase;
    }

    @Override
    public int getStatusCode() {
      return statusCode;
    }

    @Override
    public String getReasonPhrase() {
      return reasonPhrase;
    }

    @Override
    public String toString() {
      return statusCode + " " + reasonPhrase;
    }
  }
}
