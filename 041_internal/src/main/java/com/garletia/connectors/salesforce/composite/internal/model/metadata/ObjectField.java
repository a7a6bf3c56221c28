/*
 * Base of every metadata field: a name and a data type, with equality defined on both. Subclasses
 * decide how a visitor walks them and add their own data to equals and hashCode.
 */
package com.garletia.connectors.salesforce.composite.internal.model.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.Visitable;
import com.garletia.connectors.salesforce.composite.internal.transformer.DataType;

import java.util.Objects;

/**
 * A field of an object's metadata: its name and data type; subclasses say how the visitor sees it.
 */
public abstract class ObjectField implements Visitable {

  private final String name;
  private final DataType type;

  /**
   * Protected, so fields are created only through the subclasses.
   */
  protected ObjectField(String name, DataType type) {
    this.name = name;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public DataType getType() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Compares runtime classes rather than using instanceof, so fields of different subclasses are
    // never equal even with the same name and type. That check also lets subclass equals cast o.
    if (o == null || getClass() != o.getClass()) return false;
    ObjectField that = (ObjectField) o;
    return Objects.equals(name, that.name) && type == that.type;
  }

  @Override
  public int hashCode() {
    // Uses the same two values as equals, so equal fields hash alike.
    return Objects.hash(name, type);
  }
}
