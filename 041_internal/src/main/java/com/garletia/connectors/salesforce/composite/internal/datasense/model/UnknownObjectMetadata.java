/*
 * Metadata for an object of unknown type; visiting it sends start and end calls that carry no
 * arguments, so the stored names never reach the visitor.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense.model;

import com.garletia.connectors.salesforce.composite.internal.datasense.visitor.MetadataVisitor;

public class UnknownObjectMetadata extends ObjectMetadata {

  public UnknownObjectMetadata(String objectPackage, String objectName, String declaringObjectName) {
    super(objectPackage, objectName, declaringObjectName);
  }

  @Override
  public void accept(MetadataVisitor visitor) {
    visitor.startUnknownObject();
    visitor.endUnknownObject();
  }
}
