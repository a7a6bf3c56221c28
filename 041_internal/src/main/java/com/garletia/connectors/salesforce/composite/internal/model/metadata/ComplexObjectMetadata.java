/*
 * Object metadata that also carries a list of fields, compared and hashed together with the
 * inherited package, name and declaring name. Fields are appended with add. accept walks them in
 * insertion order, between the visitor's start and end calls for a complex object.
 */
package com.garletia.connectors.salesforce.composite.internal.model.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.MetadataVisitor;

import java.util.ArrayList;
import java.util.List;

public class ComplexObjectMetadata extends ObjectMetadata {

  private List<ObjectField> objectFields = new ArrayList<>();

  public ComplexObjectMetadata(String objectPackage, String objectName, String declaringObjectName) {
    super(objectPackage, objectName, declaringObjectName);
  }

  public void add(ObjectField objectField) {
    objectFields.add(objectField);
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ComplexObjectMetadata)) {
      return false;
    }
    // super.equals requires the exact same class, so this never equals an instance of another
    // class even though the instanceof check above passes.
    if (!super.equals(o)) {
      return false;
    }

    ComplexObjectMetadata that = (ComplexObjectMetadata) o;

    // List.equals is positional, so the same fields added in a different order make two objects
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
    // When startComplexObject returns false, neither the fields nor endComplexObject are visited,
    // so the whole subtree is skipped.
    if (visitor.startComplexObject(getObjectName())) {
      for (ObjectField objectField : objectFields) {
        objectField.accept(visitor);
      }
      visitor.endComplexObject(getObjectName());
    }
  }
}
