/*
 * Visits a list-of-simple-values field as one start call and one end call, with no nested metadata
 * to walk.
 */
package com.garletia.connectors.salesforce.composite.internal.model.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.MetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.transformer.DataType;

/**
 * Field holding a list of simple values, all of the given data type.
 */
public class CollectionFromSimpleObjectField extends ObjectField {

  public CollectionFromSimpleObjectField(String fieldName, DataType elementType) {
    // The element type becomes the field's own data type, not LIST.
    super(fieldName, elementType);
  }

  @Override
  public void accept(MetadataVisitor visitor) {
    // The end call is made only when the start call returns true.
    if (visitor.startCollectionFromSimpleField(getName(), getType())) {
      visitor.endCollectionFromSimpleField(getName(), getType());
    }
  }
}
