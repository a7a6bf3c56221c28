/*
 * Object metadata that keeps its package and names for equality but passes none of them when
 * visited. It only calls startUnknownObject, then endUnknownObject.
 */
package com.garletia.connectors.salesforce.composite.internal.model.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.MetadataVisitor;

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
