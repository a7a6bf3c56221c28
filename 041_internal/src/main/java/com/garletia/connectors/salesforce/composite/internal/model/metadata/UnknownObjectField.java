/*
 * A field whose type is fixed to DataType.UNKNOWN. Visiting it reports only its name, through
 * startUnknownField then endUnknownField, so the visitor never receives the type.
 */
package com.garletia.connectors.salesforce.composite.internal.model.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.MetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.transformer.DataType;

public class UnknownObjectField extends ObjectField {

  public UnknownObjectField(String fieldName) {
    super(fieldName, DataType.UNKNOWN);
  }

  @Override
  public void accept(MetadataVisitor visitor) {
    visitor.startUnknownField(getName());
    visitor.endUnknownField(getName());
  }
}
