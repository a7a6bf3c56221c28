// Stand-in for the Mule HTTP connector API: HttpNotificationData.
package org.mule.extension.http.api.notification;

import java.io.Serializable;

import org.mule.runtime.api.util.MultiMap;

/** Data carried by an HTTP notification: method, path, status and headers of the exchange. */
public class HttpNotificationData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String method;
  private final String path;
  private final int statusCode;
  private final MultiMap<String, String> headers;

  public HttpNotificationData(String method, String path, int statusCode, MultiMap<String, String> headers) {
    this.method = method;
    this.path = path;
    this.statusCode = statusCode;
    this.headers = headers;
  }

  public String getMethod() {
    return method;
  }

  public String getPath() {
    return path;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }
}
