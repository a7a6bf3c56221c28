// Stand-in for the Mule metadata model API: FunctionParameter.
package org.mule.metadata.api.model;

/**
 * A named parameter of a function type.
 */
public class FunctionParameter {

  private final String name;
  private final MetadataType type;
  private final boolean optional;

  public FunctionParameter(String name, MetadataType type) {
    this(name, type, false);
  }

  public FunctionParameter(String name, MetadataType type, boolean optional) {
    this.name = name;
    this.type = type;
    this.optional = optional;
  }

  public String getName() {
    return name;
  }

  public MetadataType getType() {
    return type;
  }

  public boolean isOptional() {
    return optional;
  }

  @Override
  public String toString() {
    return name + (optional ? "?" : "") + ": " + type;
  }
}
