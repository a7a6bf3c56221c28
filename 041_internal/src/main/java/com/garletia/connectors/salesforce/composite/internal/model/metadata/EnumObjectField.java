/*
 * Visits a picklist field by passing its allowed values to the visitor's start call, then ending
 * it. Equality and hashing include the list of values.
 */
package com.garletia.connectors.salesforce.composite.internal.model.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.MetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.transformer.DataType;

import java.util.List;
import java.util.Objects;

/**
 * Picklist field: a string limited to the given values; its data type is always DataType.ENUM.
 */
public class EnumObjectField extends ObjectField {

  private final List<String> values;

  public EnumObjectField(String fieldName, List<String> values) {
    super(fieldName, DataType.ENUM);
    this.values = values;
  }

  @Override
  public void accept(MetadataVisitor visitor) {
    // No return of startEnumField is checked, so endEnumField always follows it.
    visitor.startEnumField(getName(), values);
    visitor.endEnumField(getName());
  }

  @Override
  public boolean equals(Object o) {
    // Lists compare element by element, so the same values in another order make the fields
    // unequal.
    return super.equals(o) && Objects.equals(values, ((EnumObjectField) o).values);
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + Objects.hashCode(values);
  }
}
