/*
 * Collects the sender and receiver names, the message ID and the headers of a sent message, and
 * turns them into AS2SendAttributes.
 */
package com.garletia.connector.as2.internal.model.builder;

import com.garletia.connector.as2.api.AS2SendAttributes;

import org.mule.runtime.api.util.MultiMap;

public class SendAttributesBuilder {

  private String fromName;
  private String toName;
  private String as2MessageId;
  private MultiMap<String, String> headers;

  public AS2SendAttributes build() {
    // The constructor slots this builder does not cover are passed as null. Any field left unset
    // also goes in as null.
    return new AS2SendAttributes(null, as2MessageId, fromName, headers, null, null, toName);
  }

  public SendAttributesBuilder withFromName(String fromName) {
    this.fromName = fromName;
    return this;
  }

  public SendAttributesBuilder withToName(String toName) {
    this.toName = toName;
    return this;
  }

  public SendAttributesBuilder withAs2MessageId(String as2MessageId) {
    this.as2MessageId = as2MessageId;
    return this;
  }

  public SendAttributesBuilder withHeaders(MultiMap<String, String> headers) {
    this.headers = headers;
    return this;
  }
}
