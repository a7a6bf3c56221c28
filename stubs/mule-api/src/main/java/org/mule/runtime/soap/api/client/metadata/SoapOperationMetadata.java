// Stand-in for the Mule runtime SOAP service API: SoapOperationMetadata.
package org.mule.runtime.soap.api.client.metadata;

import org.mule.metadata.api.model.MetadataType;

/** The type of one message of an operation. */
public final class SoapOperationMetadata {
  private final MetadataType bodyType;

  public SoapOperationMetadata(MetadataType bodyType) {
    this.bodyType = bodyType;
  }

  public MetadataType getBodyType() {
    return bodyType;
  }
}
