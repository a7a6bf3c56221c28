/*
 * A field of map type that holds metadata for its key type and its value type. A visitor receives
 * the field name and both type names, then walks the key before the value. The constructor always
 * sets DataType.MAP.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense.model;

import com.garletia.connectors.salesforce.composite.internal.datasense.visitor.MetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.transformer.DataType;

public class MapObjectField extends ObjectField {

  private ObjectMetadata smObjectFieldKey;
  private ObjectMetadata smObjectFieldValue;

  public MapObjectField(String fieldName, ObjectMetadata smObjectFieldKey, ObjectMetadata smObjectFieldValue) {
    super(fieldName, DataType.MAP);
    this.smObjectFieldKey = smObjectFieldKey;
    this.smObjectFieldValue = smObjectFieldValue;
  }

  @Override
  public void accept(MetadataVisitor visitor) {
    // A false return skips both nested walks and the end call; key and value metadata must be
    // non-null because their names are read for this call.
    if (visitor.startMapField(getName(), smObjectFieldKey.getObjectName(), smObjectFieldValue.getObjectName())) {
      smObjectFieldKey.accept(visitor);
      smObjectFieldValue.accept(visitor);
      visitor.endMapField(getName(), smObjectFieldKey.getObjectName(), smObjectFieldValue.getObjectName());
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

    MapObjectField that = (MapObjectField) o;

    // Equal only when the parent's checks pass and both the key and the value metadata match, with
    // null matching only null.
    return (smObjectFieldKey != null ? smObjectFieldKey.equals(that.smObjectFieldKey) : that.smObjectFieldKey == null) &&
        (smObjectFieldValue != null ? smObjectFieldValue.equals(that.smObjectFieldValue) : that.smObjectFieldValue == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The key is folded in before the value, so swapping the key and value types generally changes
    // the hash.
    result = 31 * result + (smObjectFieldKey != null ? smObjectFieldKey.hashCode() : 0);
    result = 31 * result + (smObjectFieldValue != null ? smObjectFieldValue.hashCode() : 0);
    return result;
  }
}
