// Stand-in for the Mule WSDL parser: Type.
package org.mule.wsdl.parser.model.operation;

import org.mule.metadata.api.model.MetadataType;

/** The message type of one direction of an operation: body, SOAP headers and attachments, each an object type. */
public class Type {
  private final MetadataType body;
  private final MetadataType headers;
  private final MetadataType attachments;

  public Type(MetadataType body, MetadataType headers, MetadataType attachments) {
    this.body = body;
    this.headers = headers;
    this.attachments = attachments;
  }

  public MetadataType getBody() {
    return body;
  }

  public MetadataType getHeaders() {
    return headers;
  }

  public MetadataType getAttachments() {
    return attachments;
  }

  @Override
  public String toString() {
    return "Type{body=" + body + ", headers=" + headers + ", attachments=" + attachments + "}";
  }
}
