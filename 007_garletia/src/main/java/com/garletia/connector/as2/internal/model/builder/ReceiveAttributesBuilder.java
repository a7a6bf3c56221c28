/*
 * Builds AS2ReceiveAttributes from the message fields held by the generic receive builder it
 * extends, plus three of its own: the MDN response text, the MDN headers and the processed flag.
 * Setters return this for chaining, and build reads every field as it stands when called.
 */
package com.garletia.connector.as2.internal.model.builder;

import com.garletia.connector.as2.api.AS2ReceiveAttributes;
import com.garletia.connector.as2.internal.receive.AbstractReceiveAttributesBuilder;

import org.mule.runtime.api.util.MultiMap;

public class ReceiveAttributesBuilder extends AbstractReceiveAttributesBuilder<AS2ReceiveAttributes> {

  protected String mdnResponse;
  protected MultiMap<String, String> mdnHeaders;
  private boolean processed;

  public ReceiveAttributesBuilder() {}

  public ReceiveAttributesBuilder withMdnResponse(String mdnResponse) {
    this.mdnResponse = mdnResponse;
    return this;
  }

  public ReceiveAttributesBuilder withMdnHeaders(MultiMap<String, String> mdnHeaders) {
    this.mdnHeaders = mdnHeaders;
    return this;
  }

  public ReceiveAttributesBuilder withProcessed(boolean processed) {
    this.processed = processed;
    return this;
  }

  @Override
  public AS2ReceiveAttributes build() {
    AS2ReceiveAttributes as2ReceiveAttributes =
        new AS2ReceiveAttributes(as2MessageId,
                                 fileName,
                                 fromName,
                                 headers,
                                 mdnResponse,
                                 mdnHeaders,
                                 toName,
                                 processed);

    // Only a non-blank mimeType is applied. It is set on the attributes and also written into
    // headers under "mime-type", so headers must be non-null in that case. A null, empty or
    // whitespace-only value such as "  " leaves both untouched.
    if (this.mimeType != null && this.mimeType.trim().length() > 0) {
      as2ReceiveAttributes.setMimeType(mimeType);
      headers.put("mime-type", mimeType);
    }

    return as2ReceiveAttributes;
  }
}
