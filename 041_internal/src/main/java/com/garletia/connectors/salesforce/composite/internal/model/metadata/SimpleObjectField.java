/*
 * A field with a known data type that, when visited, reports its name and type in a startField
 * call, then an endField call, with nothing in between.
 */
package com.garletia.connectors.salesforce.composite.internal.model.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.MetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.transformer.DataType;

public class SimpleObjectField extends ObjectField {

  public SimpleObjectField(String name, DataType type) {
    super(name, type);
  }

  @Override
  public void accept(MetadataVisitor visitor) {
    visitor.startField(getName(), getType());
    visitor.endField(getName(), getType());
  }
}
