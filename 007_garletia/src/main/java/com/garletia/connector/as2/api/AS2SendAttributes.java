/*
 * Holds the result of sending one AS2 message: party names, message id, HTTP headers, the MIC
 * computed for the message with the name of its algorithm, and the AS2MdnAttributes for the
 * receipt that came back. All values are fixed by the constructor and exposed only through
 * getters. The MIC algorithm is kept as a plain String here, while the MDN side holds a
 * HashAlgorithm.
 */
package com.garletia.connector.as2.api;

import java.io.Serializable;
import java.util.Objects;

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

  @Parameter
  @DisplayName("Message MIC")
  private String msgMIC;

  @Parameter
  @DisplayName("Message MIC Algorithm")
  private String msgMICAlg;

  /**
   * Nested MDN result; equality and hashing of this object reach into every field of it.
   */
  @Parameter
  @DisplayName("AS2 MDN Attributes")
  private AS2MdnAttributes as2MdnAttributes;

  /**
   * The MDN attributes come first and the strings follow in alphabetical rather than field order;
   * a null MDN is accepted, and equals and hashCode treat null like any other value.
   */
  public AS2SendAttributes(AS2MdnAttributes as2MdnAttributes,
                           String as2MessageId, String fromName,
                           MultiMap<String, String> headers, String msgMIC,
                           String msgMICAlg, String toName) {
    this.as2MdnAttributes = as2MdnAttributes;
    this.as2MessageId = as2MessageId;
    this.fromName = fromName;
    this.headers = headers;
    this.msgMIC = msgMIC;
    this.msgMICAlg = msgMICAlg;
    this.toName = toName;
  }

  public AS2MdnAttributes getAs2MdnAttributes() {
    return as2MdnAttributes;
  }

  public String getMsgMIC() {
    return msgMIC;
  }

  public String getMsgMICAlg() {
    return msgMICAlg;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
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

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    AS2SendAttributes that = (AS2SendAttributes) o;
    // Delegates to AS2MdnAttributes.equals, so two send results are equal only if their nested MDN
    // data also match field by field.
    return Objects.equals(as2MdnAttributes, that.as2MdnAttributes) && Objects.equals(as2MessageId, that.as2MessageId) && Objects.equals(fromName, that.fromName) && Objects.equals(headers, that.headers) && Objects.equals(msgMIC, that.msgMIC) && Objects.equals(msgMICAlg, that.msgMICAlg) && Objects.equals(toName, that.toName);
  }

  @Override
  public int hashCode() {
    // Hashing includes the nested AS2MdnAttributes hash, so it depends on all ten of its fields.
    return Objects.hash(as2MdnAttributes, as2MessageId, fromName, headers, msgMIC, msgMICAlg, toName);
  }
}
