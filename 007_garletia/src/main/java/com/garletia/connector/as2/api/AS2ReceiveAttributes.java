/*
 * Carries what the receive side knows about one inbound AS2 message: party names, message id, file
 * name, the full HTTP headers, the MDN response text and the headers that go with it, a processed
 * flag and the root MIME type. Eight values come through the constructor; mimeType is the only
 * field left out, starts null and can only be filled in later through setMimeType. equals and
 * hashCode cover all nine fields, mimeType included.
 */
package com.garletia.connector.as2.api;

import java.io.Serializable;
import java.util.Objects;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class AS2ReceiveAttributes implements Serializable {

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
  @DisplayName("MDN Response")
  private String mdnResponse;

  @Parameter
  @DisplayName("Headers For MDN")
  private MultiMap<String, String> mdnHeaders;

  @Parameter
  @DisplayName("Is AS2 message processed")
  private boolean processed;

  @Parameter
  @DisplayName("Mime-type for root message")
  private String mimeType;

  /**
   * Argument order differs from field order (id, file name, from, headers, MDN response, MDN
   * headers, to, processed), so a positional call that swaps the two name strings or the two maps
   * still compiles.
   */
  public AS2ReceiveAttributes(String as2MessageId, String fileName, String fromName,
                              MultiMap<String, String> headers, String mdnResponse,
                              MultiMap<String, String> mdnHeaders, String toName, boolean processed) {
    this.as2MessageId = as2MessageId;
    this.fileName = fileName;
    this.fromName = fromName;
    this.headers = headers;
    this.mdnResponse = mdnResponse;
    this.mdnHeaders = mdnHeaders;
    this.toName = toName;
    this.processed = processed;
  }

  public String getFromName() {
    return fromName;
  }

  public String getToName() {
    return toName;
  }

  public String getAs2MessageId() {
    return as2MessageId;
  }

  public String getFileName() {
    return fileName;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  public String getMdnResponse() {
    return mdnResponse;
  }

  public MultiMap<String, String> getMdnHeaders() {
    return mdnHeaders;
  }

  public String getMimeType() {
    return mimeType;
  }

  /**
   * The only mutator; since mimeType takes part in equals and hashCode, setting it after the
   * instance has been put in a hash-based collection makes it unfindable there.
   */
  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public boolean isProcessed() {
    return processed;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    AS2ReceiveAttributes that = (AS2ReceiveAttributes) o;
    // processed goes through Objects.equals, so it is boxed to Boolean first; the outcome is the
    // same as comparing with ==.
    return Objects.equals(as2MessageId, that.as2MessageId) && Objects.equals(fileName, that.fileName)
        && Objects.equals(fromName, that.fromName) && Objects.equals(headers, that.headers)
        && Objects.equals(mdnResponse, that.mdnResponse) && Objects.equals(mdnHeaders, that.mdnHeaders)
        && Objects.equals(toName, that.toName) && Objects.equals(processed, that.processed)
        && Objects.equals(mimeType, that.mimeType);
  }

  @Override
  public int hashCode() {
    // Same nine fields as equals, so two instances that differ only in mimeType (for example null
    // against "text/plain") are unequal and normally hash differently.
    return Objects.hash(as2MessageId, fileName, fromName, headers, mdnResponse, mdnHeaders, toName, processed, mimeType);
  }
}
