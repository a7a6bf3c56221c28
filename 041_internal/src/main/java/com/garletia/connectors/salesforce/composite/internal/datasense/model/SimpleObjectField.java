/*
 * A field with a plain data type; visiting it gives the visitor its name and type in a start call
 * followed directly by an end call, with no children.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense.model;

import com.garletia.connectors.salesforce.composite.internal.datasense.visitor.MetadataVisitor;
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
