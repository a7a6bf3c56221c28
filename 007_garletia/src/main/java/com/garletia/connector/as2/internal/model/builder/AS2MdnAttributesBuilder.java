/*
 * Collects the values of an AS2MdnAttributes object one at a time and hands them to its
 * constructor in a single call. Each with* method overwrites one field and returns the same
 * builder, so calls chain in any order; the MDN handler first sets headers, names and message id,
 * then adds the fields read from the MDN report. Fields never set reach the constructor as null,
 * or as false for mdnProcessed.
 */
package com.garletia.connector.as2.internal.model.builder;

import com.garletia.connector.as2.api.AS2MdnAttributes;
import com.garletia.connector.as2.api.HashAlgorithm;

import java.util.List;

import org.mule.runtime.api.util.MultiMap;

public class AS2MdnAttributesBuilder {

  private String fromName;
  private String toName;
  private String as2MessageId;
  private MultiMap<String, String> headers;
  private String originalAS2MessageId;
  private boolean mdnProcessed;
  private MultiMap<String, List<String>> dispositionContent;
  private String reportText;
  private String mdnMic;
  private HashAlgorithm mdnAlg;

  /**
   * Can be called more than once; each call makes a new attributes object from the current field
   * values, and the argument order must match the AS2MdnAttributes constructor exactly, since
   * several neighbours share the type String.
   */
  public AS2MdnAttributes build() {
    return new AS2MdnAttributes(fromName,
                                toName,
                                as2MessageId,
                                headers,
                                originalAS2MessageId,
                                mdnProcessed,
                                dispositionContent,
                                reportText,
                                mdnMic,
                                mdnAlg);
  }

  public AS2MdnAttributesBuilder withFromName(String fromName) {
    this.fromName = fromName;
    return this;
  }

  public AS2MdnAttributesBuilder withToName(String toName) {
    this.toName = toName;
    return this;
  }

  public AS2MdnAttributesBuilder withAs2MessageId(String as2MessageId) {
    this.as2MessageId = as2MessageId;
    return this;
  }

  /**
   * Stores the caller's map itself, not a copy.
   */
  public AS2MdnAttributesBuilder withHeaders(MultiMap<String, String> headers) {
    this.headers = headers;
    return this;
  }

  public AS2MdnAttributesBuilder withOriginalAS2MessageId(String originalAS2MessageId) {
    this.originalAS2MessageId = originalAS2MessageId;
    return this;
  }

  public AS2MdnAttributesBuilder withMdnProcessed(boolean mdnProcessed) {
    this.mdnProcessed = mdnProcessed;
    return this;
  }

  public AS2MdnAttributesBuilder withDispositionContent(MultiMap<String, List<String>> dispositionContent) {
    this.dispositionContent = dispositionContent;
    return this;
  }

  public AS2MdnAttributesBuilder withReportText(String reportText) {
    this.reportText = reportText;
    return this;
  }

  public AS2MdnAttributesBuilder withMdnMic(String mdnMic) {
    this.mdnMic = mdnMic;
    return this;
  }

  public AS2MdnAttributesBuilder withMdnAlg(HashAlgorithm mdnAlg) {
    this.mdnAlg = mdnAlg;
    return this;
  }
}
