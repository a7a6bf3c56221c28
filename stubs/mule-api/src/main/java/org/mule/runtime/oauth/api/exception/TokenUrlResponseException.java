// Stand-in for the Mule OAuth client API: TokenUrlResponseException.
package org.mule.runtime.oauth.api.exception;

import java.io.IOException;

import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/** The token URL answered with an error, or could not be read. */
public class TokenUrlResponseException extends Exception {

  private static final long serialVersionUID = 1L;

  private final String tokenUrl;
  private final transient HttpResponse response;
  private final String body;

  public TokenUrlResponseException(String tokenUrl, HttpResponse response, String body) throws IOException {
    super(String.format("HTTP response from token URL %s returned a failure status code %d: %s", tokenUrl,
                        response.getStatusCode(), body));
    this.tokenUrl = tokenUrl;
    this.response = response;
    this.body = body;
  }

  public TokenUrlResponseException(String tokenUrl, Exception cause) {
    super("Exception when calling token URL " + tokenUrl + ": " + cause.getMessage(), cause);
    this.tokenUrl = tokenUrl;
    this.response = null;
    this.body = null;
  }

  public String getTokenUrl() {
    return tokenUrl;
  }

  public HttpResponse getResponse() {
    return response;
  }

  public String getBody() {
    return body;
  }
}
