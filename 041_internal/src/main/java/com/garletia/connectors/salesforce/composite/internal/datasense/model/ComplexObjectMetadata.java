/*
 * Metadata for an object with named fields, kept in the order they were added and visited one by
 * one between startComplexObject and endComplexObject.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense.model;

import com.garletia.connectors.salesforce.composite.internal.datasense.visitor.MetadataVisitor;

import java.util.ArrayList;
import java.util.List;

public class ComplexObjectMetadata extends ObjectMetadata {

  private List<ObjectField> objectFields = new ArrayList<>();

  public ComplexObjectMetadata(String objectPackage, String objectName, String declaringObjectName) {
    super(objectPackage, objectName, declaringObjectName);
  }

  /**
   * Fields are appended without a duplicate check, so a field added twice is also visited twice.
   */
  public void add(ObjectField objectField) {
    objectFields.add(objectField);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // instanceof is used here, but the parent equals still rejects any other runtime class.
    if (!(o instanceof ComplexObjectMetadata)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    ComplexObjectMetadata that = (ComplexObjectMetadata) o;

    // List equality depends on order: the same fields added in a different order make the objects
    // unequal.
    return objectFields != null ? objectFields.equals(that.objectFields) : that.objectFields == null;

  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (objectFields != null ? objectFields.hashCode() : 0);
    return result;
  }

  @Override
  public void accept(MetadataVisitor visitor) {
    if (visitor.startComplexObject(getObjectName())) {
      for (ObjectField objectField : objectFields) {
        objectField.accept(visitor);
      }
      visitor.endComplexObject(getObjectName());
    }
  }
}
