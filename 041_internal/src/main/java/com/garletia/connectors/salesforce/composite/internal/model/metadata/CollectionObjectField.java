/*
 * Visits a list field by wrapping the element metadata's own visit between start and end calls
 * that carry the field name and the element object name. Equality and hashing add the element
 * metadata to the base name and type.
 */
package com.garletia.connectors.salesforce.composite.internal.model.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.MetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.transformer.DataType;

import java.util.Objects;

/**
 * Field holding a list of objects of one metadata; its data type is always DataType.LIST.
 */
public class CollectionObjectField extends ObjectField {

  private final ObjectMetadata objectMetadata;

  public CollectionObjectField(String fieldName, ObjectMetadata objectMetadata) {
    super(fieldName, DataType.LIST);
    this.objectMetadata = objectMetadata;
  }

  @Override
  public void accept(MetadataVisitor visitor) {
    // When startCollectionField returns false, the element metadata is not walked and no end call
    // is made, so a visitor can skip this subtree.
    if (visitor.startCollectionField(getName(), objectMetadata.getObjectName())) {
      objectMetadata.accept(visitor);
      visitor.endCollectionField(getName(), objectMetadata.getObjectName());
    }
  }

  @Override
  public boolean equals(Object o) {
    // super.equals returns false unless o has the same runtime class, so the cast is reached only
    // for a CollectionObjectField.
    return super.equals(o) && Objects.equals(objectMetadata, ((CollectionObjectField) o).objectMetadata);
  }

  @Override
  public int hashCode() {
    // Multiplies the base hash by 31 and adds the metadata's hash, so fields that are equal also
    // hash alike.
    return 31 * super.hashCode() + Objects.hashCode(objectMetadata);
  }
}
