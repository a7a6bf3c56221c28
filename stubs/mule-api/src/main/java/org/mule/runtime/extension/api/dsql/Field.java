// Stand-in for the Mule extension API: Field.
package org.mule.runtime.extension.api.dsql;

/** A field named in a DSQL query, with its type name when known. */
public final class Field {

  private final String name;
  private final String type;

  public Field(String name) {
    this(name, null);
  }

  public Field(String name, String type) {
    this.name = name;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  /** The field's type name, or null when not known. */
  public String getType() {
    return type;
  }

  @Override
  public String toString() {
    return name;
  }
}
