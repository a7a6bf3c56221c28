/*
 * Read-only holder for a received MDN's details, exposed as Mule extension parameters: sender and
 * receiver names, message IDs, HTTP headers, the disposition fields, the full report text, and the
 * MIC with its algorithm. The single constructor sets every field once and there are no setters,
 * so changing any value means building a new instance.
 */
package com.garletia.connectors.as2.api;

import java.io.Serializable;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class AS2MdnAttributes implements Serializable {

  /**
   * Fixes the version of the serialized form, which must change whenever the field layout changes
   * incompatibly, or older serialized instances will fail to load.
   */
  private static final long serialVersionUID = -8188452777413205724L;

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
  @DisplayName("Original AS2 Message ID")
  private String originalAS2MessageId;

  /**
   * A primitive boolean, so it is never null and always reads as true or false.
   */
  @Parameter
  @DisplayName("MDN Processed Status")
  private boolean mdnProcessed;

  @Parameter
  @DisplayName("MDN Report Content")
  private MultiMap<String, String> dispositionContent;

  @Parameter
  @DisplayName("Full Report Content")
  private String reportText;

  @Parameter
  @DisplayName("Received MIC")
  private String mdnMic;

  @Parameter
  @DisplayName("Calculated MIC Algorithm")
  private HashAlgorithm mdnAlg;

  public AS2MdnAttributes(String fromName, String toName, String as2MessageId, MultiMap<String, String> headers,
      String originalAS2MessageId, boolean mdnProcessed, MultiMap<String, String> dispositionContent,
      String reportText, String mdnMic, HashAlgorithm mdnAlg) {
    this.fromName = fromName;
    this.toName = toName;
    this.as2MessageId = as2MessageId;
    this.headers = headers;
    this.originalAS2MessageId = originalAS2MessageId;
    this.mdnProcessed = mdnProcessed;
    this.dispositionContent = dispositionContent;
    this.reportText = reportText;
    this.mdnMic = mdnMic;
    this.mdnAlg = mdnAlg;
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

  /**
   * Returns the stored map itself, not a copy, so changes made through it alter this object's
   * headers; getDispositionContent behaves the same way.
   */
  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  public String getOriginalAS2MessageId() {
    return originalAS2MessageId;
  }

  public boolean isMdnProcessed() {
    return mdnProcessed;
  }

  public MultiMap getDispositionContent() {
    return dispositionContent;
  }

  public String getReportText() {
    return reportText;
  }

  public String getMdnMic() {
    return mdnMic;
  }

  public HashAlgorithm getMdnAlg() {
    return mdnAlg;
  }
}
