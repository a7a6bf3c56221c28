// Own code: a MIME message ready for HTTP: the body without headers, and the headers as name/value pairs.
package com.garletia.connectors.rosettanet.internal;

import java.io.Serializable;

/**
 * A message ready for HTTP: body without headers, and headers as alternating names and values.
 */
public class MimeData implements Serializable {
  private static final long serialVersionUID = 1L;

  private byte[] body;
  /**
   * Expected to have even length, since readers take index i as the name and i + 1 as the value.
   */
  private String[] headers;

  public byte[] getBody() {
    return body;
  }

  public void setBody(byte[] body) {
    this.body = body;
  }

  /** Alternating header names and values. */
  public String[] getHeaders() {
    return headers;
  }

  public void setHeaders(String[] headers) {
    this.headers = headers;
  }
}
