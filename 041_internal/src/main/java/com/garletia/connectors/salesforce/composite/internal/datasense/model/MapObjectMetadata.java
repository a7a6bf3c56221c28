/*
 * Metadata for a map type itself, as opposed to a map-typed field. It names the map, holds
 * metadata for the key and the value, and a visitor walks the key and then the value between
 * startMapObject and endMapObject.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense.model;

import com.garletia.connectors.salesforce.composite.internal.datasense.visitor.MetadataVisitor;

public class MapObjectMetadata extends ObjectMetadata {

  private ObjectMetadata objectMetadataKey;
  private ObjectMetadata objectMetadataValue;

  public MapObjectMetadata(String objectPackage, String objectName, String declaringObjectName,
                           ObjectMetadata objectMetadataKey, ObjectMetadata objectMetadataValue) {
    super(objectPackage, objectName, declaringObjectName);
    this.objectMetadataKey = objectMetadataKey;
    this.objectMetadataValue = objectMetadataValue;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    // Package, name and declaring name are compared before the key and value metadata.
    if (!super.equals(o)) {
      return false;
    }

    MapObjectMetadata that = (MapObjectMetadata) o;

    return (objectMetadataKey != null ? objectMetadataKey.equals(that.objectMetadataKey) : that.objectMetadataKey == null) &&
        (objectMetadataValue != null ? objectMetadataValue.equals(that.objectMetadataValue) : that.objectMetadataValue == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example with null key and value: 31 * (31 * super.hashCode() + 0) + 0 gives 961 *
    // super.hashCode().
    result = 31 * result + (objectMetadataKey != null ? objectMetadataKey.hashCode() : 0);
    result = 31 * result + (objectMetadataValue != null ? objectMetadataValue.hashCode() : 0);
    return result;
  }

  @Override
  public void accept(MetadataVisitor visitor) {
    // Returning false from startMapObject skips the key, the value and the end call; key and value
    // metadata must be non-null because their names are read for this call.
    if (visitor.startMapObject(getObjectName(), objectMetadataKey.getObjectName(), objectMetadataValue.getObjectName())) {
      objectMetadataKey.accept(visitor);
      objectMetadataValue.accept(visitor);
      visitor.endMapObject(getObjectName(), objectMetadataKey.getObjectName(), objectMetadataValue.getObjectName());
    }
  }
}
