/*
 * Describes an object by its package, name and declaring object name, with equality and hashing
 * over all three, any of which may be null. As a Visitable it reports only its name, through a
 * start call followed by an end call, with no fields.
 */
package com.garletia.connectors.salesforce.composite.internal.model.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.MetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.Visitable;

import java.util.Objects;

public class ObjectMetadata implements Visitable {
  private String objectPackage;
  private String objectName;
  private String declaringObjectName;

  public ObjectMetadata(String objectPackage, String objectName, String declaringObjectName) {
    this.objectPackage = objectPackage;
    this.objectName = objectName;
    this.declaringObjectName = declaringObjectName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Classes must match exactly, so a plain instance never equals a ComplexObjectMetadata or
    // UnknownObjectMetadata built from the same three strings.
    if (o == null || getClass() != o.getClass()) return false;
    ObjectMetadata that = (ObjectMetadata) o;
    return Objects.equals(objectPackage, that.objectPackage) &&
        Objects.equals(objectName, that.objectName) &&
        Objects.equals(declaringObjectName, that.declaringObjectName);
  }

  @Override
  public int hashCode() {
    // Null strings contribute 0, which keeps hashing consistent with Objects.equals treating two
    // nulls as equal.
    int result = objectPackage != null ? objectPackage.hashCode() : 0;
    result = 31 * result + (objectName != null ? objectName.hashCode() : 0);
    result = 31 * result + (declaringObjectName != null ? declaringObjectName.hashCode() : 0);
    return result;
  }

  @Override
  public void accept(MetadataVisitor visitor) {
    visitor.startObject(objectName);
    visitor.endObject(objectName);
  }

  public String getObjectPackage() {
    return objectPackage;
  }

  public String getObjectName() {
    return objectName;
  }

  /**
   * objectName is the only mutable part and it feeds equals and hashCode. Renaming an instance
   * that is already a HashMap key or HashSet member leaves it in the wrong bucket.
   */
  public void setObjectName(String objectName) {
    this.objectName = objectName;
  }

  public String getDeclaringObjectName() {
    return declaringObjectName;
  }
}
