/*
 * Visits a single nested-object field by wrapping the nested metadata's visit between start and
 * end calls that carry the field name and the object name. Equality and hashing include the nested
 * metadata.
 */
package com.garletia.connectors.salesforce.composite.internal.model.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.MetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.transformer.DataType;

import java.util.Objects;

/**
 * Field holding one nested object; its data type is always DataType.COMPLEX.
 */
public class ComplexObjectField extends ObjectField {

  private final ObjectMetadata objectMetadata;

  public ComplexObjectField(String fieldName, ObjectMetadata objectMetadata) {
    super(fieldName, DataType.COMPLEX);
    this.objectMetadata = objectMetadata;
  }

  @Override
  public void accept(MetadataVisitor visitor) {
    // If startComplexField returns false, the nested object is neither walked nor closed by an end
    // call.
    if (visitor.startComplexField(getName(), objectMetadata.getObjectName())) {
      objectMetadata.accept(visitor);
      visitor.endComplexField(getName(), objectMetadata.getObjectName());
    }
  }

  @Override
  public boolean equals(Object o) {
    // The class check in super.equals comes first, so the cast only meets a ComplexObjectField.
    return super.equals(o) && Objects.equals(objectMetadata, ((ComplexObjectField) o).objectMetadata);
  }

  @Override
  public int hashCode() {
    // Built like Objects.hash, so equal fields give equal hashes.
    return 31 * super.hashCode() + Objects.hashCode(objectMetadata);
  }
}
