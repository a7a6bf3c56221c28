/*
 * Holds the status code, reason phrase and headers of a Splunk HTTP response as a serializable
 * object whose fields are exposed as parameters. toString renders the three values on one line.
 */
package com.garletia.connectors.splunk.api;

import java.io.Serializable;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.annotation.param.Parameter;

public class HttpResponseAttributes implements Serializable {


  @Parameter
  private int statusCode;

  @Parameter
  private String reasonPhrase;

  @Parameter
  private MultiMap<String, String> headers;

  public HttpResponseAttributes() {}

  public HttpResponseAttributes(int statusCode, String reasonPhrase, MultiMap<String, String> headers) {
    this.statusCode = statusCode;
    this.reasonPhrase = reasonPhrase;
    this.headers = headers;

  }

  @Override
  public String toString() {
    // The reason phrase is appended only when non-empty, so code 200 with phrase "OK" adds
    // ",ReasonPhrase = OK", while an empty or null phrase adds nothing.
    return "Http Response Attributes{" + "Status Code =" + statusCode + ", Headers =" + headers
        + (!StringUtils.isEmpty(reasonPhrase) ? ",ReasonPhrase = " + reasonPhrase : "") + "}";
  }
}
