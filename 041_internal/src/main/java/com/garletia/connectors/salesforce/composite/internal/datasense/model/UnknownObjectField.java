/*
 * A field whose type is DataType.UNKNOWN; the visitor receives only its name in back-to-back start
 * and end calls.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense.model;

import com.garletia.connectors.salesforce.composite.internal.datasense.visitor.MetadataVisitor;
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
