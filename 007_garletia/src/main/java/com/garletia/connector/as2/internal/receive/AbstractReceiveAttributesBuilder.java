/*
 * Base for receive-attribute builders. It stores the common fields in protected state, which
 * subclasses read when they implement build. Each setter returns this, typed as the base class, so
 * a chain of setters ends in build or needs a cast to reach subclass methods.
 */
package com.garletia.connector.as2.internal.receive;

import org.mule.runtime.api.util.MultiMap;

/** The attributes every received message has; subclasses add their own and build. */
public abstract class AbstractReceiveAttributesBuilder<T> {

  protected String as2MessageId;
  protected String fileName;
  protected String fromName;
  protected String toName;
  protected MultiMap<String, String> headers;
  protected String mimeType;

  public AbstractReceiveAttributesBuilder<T> withAs2MessageId(String as2MessageId) {
    this.as2MessageId = as2MessageId;
    return this;
  }

  public AbstractReceiveAttributesBuilder<T> withFileName(String fileName) {
    this.fileName = fileName;
    return this;
  }

  public AbstractReceiveAttributesBuilder<T> withFromName(String fromName) {
    this.fromName = fromName;
    return this;
  }

  public AbstractReceiveAttributesBuilder<T> withToName(String toName) {
    this.toName = toName;
    return this;
  }

  public AbstractReceiveAttributesBuilder<T> withHeaders(MultiMap<String, String> headers) {
    this.headers = headers;
    return this;
  }

  public AbstractReceiveAttributesBuilder<T> withMimeType(String mimeType) {
    this.mimeType = mimeType;
    return this;
  }

  /**
   * Subclasses choose the result type T and decide how the stored fields, any of which may be
   * null, go into it.
   */
  public abstract T build();
}
