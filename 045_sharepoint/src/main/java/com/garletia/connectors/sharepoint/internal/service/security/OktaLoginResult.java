package com.garletia.connectors.sharepoint.internal.service.security;

import java.net.URL;
import org.apache.http.protocol.HttpContext;

/** What an Okta login leaves: the SharePoint site it signed in to and the context holding its cookies. */
public class OktaLoginResult {

  /**
   * Both fields are final and not null-checked; the object is fixed once built.
   */
  private final URL sharepointInstanceURL;
  /**
   * Later requests must reuse this same context to carry the signed-in session's cookies.
   */
  private final HttpContext httpContext;

  public OktaLoginResult(URL sharepointInstanceURL, HttpContext httpContext) {
    this.sharepointInstanceURL = sharepointInstanceURL;
    this.httpContext = httpContext;
  }

  public URL getSharepointInstanceURL() {
    return sharepointInstanceURL;
  }

  public HttpContext getHttpContext() {
    return httpContext;
  }
}
