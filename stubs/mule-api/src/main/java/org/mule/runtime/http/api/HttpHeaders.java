// Stand-in for the Mule HTTP service API: HttpHeaders.
package org.mule.runtime.http.api;

import org.mule.runtime.api.metadata.MediaType;

/** Common header names and values. */
public final class HttpHeaders {

  private HttpHeaders() {}

  public static final class Names {

    private Names() {}

    public static final String ACCEPT = "Accept";
    public static final String AUTHORIZATION = "Authorization";
    public static final String CONNECTION = "Connection";
    public static final String CONTENT_DISPOSITION = "Content-Disposition";
    public static final String CONTENT_LENGTH = "Content-Length";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String COOKIE = "Cookie";
    public static final String HOST = "Host";
    public static final String LOCATION = "Location";
    public static final String SET_COOKIE = "Set-Cookie";
    public static final String TRANSFER_ENCODING = "Transfer-Encoding";
    public static final String USER_AGENT = "User-Agent";
    public static final String WWW_AUTHENTICATE = "WWW-Authenticate";
    public static final String X_CORRELATION_ID = "X-Correlation-ID";
  }

  public static final class Values {

    private Values() {}

    public static final MediaType APPLICATION_X_WWW_FORM_URLENCODED = MediaType.parse("application/x-www-form-urlencoded");
    public static final MediaType MULTIPART_FORM_DATA = MediaType.parse("multipart/form-data");
    public static final String CHUNKED = "chunked";
    public static final String CLOSE = "close";
    public static final String KEEP_ALIVE = "keep-alive";
  }
}
