/*
 * Metadata for a collection type that wraps the metadata of its element type; a visitor walks the
 * element between the collection's start and end calls.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense.model;

import com.garletia.connectors.salesforce.composite.internal.datasense.visitor.MetadataVisitor;

public class CollectionObjectMetadata extends ObjectMetadata {

  /**
   * Element metadata; equals and hashCode accept null here, but accept reads its name and so needs
   * it to be non-null.
   */
  private ObjectMetadata objectMetadata;

  public CollectionObjectMetadata(String objectPackage, String objectName, String declaringObjectName,
                                  ObjectMetadata objectMetadata) {
    super(objectPackage, objectName, declaringObjectName);
    this.objectMetadata = objectMetadata;
  }

  @Override
  public void accept(MetadataVisitor visitor) {
    // If the visitor returns false, neither the element nor endCollectionObject is visited, so the
    // whole subtree is skipped.
    if (visitor.startCollectionObject(getObjectName(), objectMetadata.getObjectName())) {
      objectMetadata.accept(visitor);
      visitor.endCollectionObject(getObjectName(), objectMetadata.getObjectName());
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    CollectionObjectMetadata that = (CollectionObjectMetadata) o;

    return objectMetadata != null ? objectMetadata.equals(that.objectMetadata) : that.objectMetadata == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A null element adds 0, so the hash is then 31 times the parent hash.
    result = 31 * result + (objectMetadata != null ? objectMetadata.hashCode() : 0);
    return result;
  }
}
