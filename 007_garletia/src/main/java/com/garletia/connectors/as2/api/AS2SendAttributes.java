/*
 * Mutable bean describing an AS2 send, exposed as Mule extension parameters: sender and receiver
 * names, message ID, HTTP headers, the message MIC with its algorithm name, and the nested
 * AS2MdnAttributes. Only the implicit no-argument constructor exists, so every field is null until
 * it is set.
 */
package com.garletia.connectors.as2.api;

import java.io.Serializable;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class AS2SendAttributes implements Serializable {

  private static final long serialVersionUID = 1194851774228639558L;

  @Parameter
  @DisplayName("From Name")
  private String fromName;

  @Parameter
  @DisplayName("To Name")
  private String toName;

  @Parameter
  @DisplayName("AS2 Message ID")
  private String as2MessageId;

  @Parameter
  @DisplayName("HTTP Headers")
  private MultiMap<String, String> headers;

  /**
   * Nested MDN details, null until setAs2MdnAttributes is called; the setter keeps the given
   * instance rather than a copy.
   */
  @Parameter
  @DisplayName("AS2 MDN Attributes")
  private AS2MdnAttributes as2MdnAttributes;

  @Parameter
  @DisplayName("Message MIC")
  private String msgMIC;

  /**
   * Held as a free-form String, unlike the HashAlgorithm enum that AS2MdnAttributes uses for its
   * MIC algorithm, so no check limits the value here.
   */
  @Parameter
  @DisplayName("Message MIC Algorithm")
  private String msgMICAlg;

  public AS2MdnAttributes getAs2MdnAttributes() {
    return as2MdnAttributes;
  }

  public void setAs2MdnAttributes(AS2MdnAttributes as2MdnAttributes) {
    this.as2MdnAttributes = as2MdnAttributes;
  }

  public String getMsgMIC() {
    return msgMIC;
  }

  public void setMsgMIC(String msgMIC) {
    this.msgMIC = msgMIC;
  }

  public String getMsgMICAlg() {
    return msgMICAlg;
  }

  public void setMsgMICAlg(String msgMICAlg) {
    this.msgMICAlg = msgMICAlg;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  public void setHeaders(MultiMap<String, String> headers) {
    this.headers = headers;
  }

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
}
