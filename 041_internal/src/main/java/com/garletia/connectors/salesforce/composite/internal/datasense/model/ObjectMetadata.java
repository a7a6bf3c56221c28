/*
 * Base node of the metadata tree: an object identified by package, name and declaring object name,
 * and compared and hashed on those three. It is visited as a leaf, with a start call followed at
 * once by an end call. Subclasses add children and override accept to walk them.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense.model;

import com.garletia.connectors.salesforce.composite.internal.datasense.visitor.MetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.datasense.visitor.Visitable;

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
    if (this == o) {
      return true;
    }
    // Because the classes must match exactly, a subclass instance never equals a base instance
    // that has the same names.
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }

    ObjectMetadata that = (ObjectMetadata) o;

    return (declaringObjectName != null ? declaringObjectName.equals(that.declaringObjectName) :
        that.declaringObjectName == null) && (objectName != null ? objectName.equals(that.objectName) : that.objectName == null) &&
            (objectPackage != null ? objectPackage.equals(that.objectPackage) : that.objectPackage == null);
  }

  @Override
  public int hashCode() {
    // A null part counts as 0; for example, all three null gives a hash of 0.
    int result = objectPackage != null ? objectPackage.hashCode() : 0;
    result = 31 * result + (objectName != null ? objectName.hashCode() : 0);
    result = 31 * result + (declaringObjectName != null ? declaringObjectName.hashCode() : 0);
    return result;
  }

  @Override
  public void accept(MetadataVisitor visitor) {
    // There are no children, so the end call follows the start call with no condition.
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
   * objectName takes part in equals and hashCode, so renaming an instance that is a set element or
   * map key changes its hash.
   */
  public void setObjectName(String objectName) {
    this.objectName = objectName;
  }

  public String getDeclaringObjectName() {
    return declaringObjectName;
  }
}
