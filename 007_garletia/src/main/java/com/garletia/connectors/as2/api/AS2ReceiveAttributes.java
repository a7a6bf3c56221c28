/*
 * Mutable bean holding a received AS2 message's details, exposed as Mule extension parameters:
 * sender and receiver names, message ID, file name, HTTP and AS2 content headers, the MDN response
 * and headers intended for the MDN. Only the implicit no-argument constructor exists, so every
 * field stays null until its setter is called, and each getter returns the stored reference.
 */
package com.garletia.connectors.as2.api;

import java.io.Serializable;
import java.util.Map;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * Attributes for a listener operation
 */
public class AS2ReceiveAttributes implements Serializable {

  /**
   * Version of the serialized form; keep it in step with incompatible field changes.
   */
  private static final long serialVersionUID = -7949724391242225931L;

  @Parameter
  @DisplayName("AS2 From Name")
  private String fromName;

  @Parameter
  @DisplayName("AS2 To Name")
  private String toName;

  @Parameter
  @DisplayName("AS2 Message ID")
  private String as2MessageId;

  @Parameter
  @DisplayName("File Name")
  private String fileName;

  @Parameter
  @DisplayName("Full HTTP Headers")
  private MultiMap<String, String> headers;

  @Parameter
  @DisplayName("Full AS2 Content Headers")
  private MultiMap<String, String> as2Headers;

  @Parameter
  @DisplayName("MDN Response")
  private String mdnResponse;

  @Parameter
  @DisplayName("Headers For MDN")
  private MultiMap<String, String> mdnHeaders;

  public String getFromName() {
    return fromName;
  }

  public void setFromName(String fromName) {
    this.fromName = fromName;
  }

  public String getToName() {
    return toName;
  }

  public void setToName(String toName) {
    this.toName = toName;
  }

  public String getAs2MessageId() {
    return as2MessageId;
  }

  public void setAs2MessageId(String as2MessageId) {
    this.as2MessageId = as2MessageId;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  public void setHeaders(MultiMap<String, String> headers) {
    this.headers = headers;
  }

  /**
   * Declared as a plain Map, so callers see only Map methods unless they cast back to MultiMap.
   */
  public Map<String, String> getAs2Headers() {
    return this.as2Headers;
  }

  /**
   * Stores into as2Headers despite the parameter name; the HTTP headers set by setHeaders live in
   * a separate field.
   */
  public void setAs2Headers(MultiMap<String, String> headers) {
    this.as2Headers = headers;
  }

  public String getMdnResponse() {
    return mdnResponse;
  }

  public void setMdnResponse(String mdnResponse) {
    this.mdnResponse = mdnResponse;
  }

  public MultiMap<String, String> getMdnHeaders() {
    return mdnHeaders;
  }

  public void setMdnHeaders(MultiMap<String, String> mdnHeaders) {
    this.mdnHeaders = mdnHeaders;
  }
}
