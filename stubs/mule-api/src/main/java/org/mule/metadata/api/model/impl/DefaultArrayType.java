// Stand-in for the Mule metadata model API: DefaultArrayType.
package org.mule.metadata.api.model.impl;

import java.util.Map;
import java.util.function.Supplier;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.ArrayType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * An array; its element type is supplied lazily so that an array may hold itself. Prints as
 * "Array&lt;element&gt;".
 */
public class DefaultArrayType extends BaseMetadataType implements ArrayType {

  private final Supplier<MetadataType> type;

  public DefaultArrayType(Supplier<MetadataType> type, MetadataFormat metadataFormat,
                          Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
    this.type = type;
  }

  @Override
  public MetadataType getType() {
    return type.get();
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitArrayType(this);
  }

  @Override
  public String toString() {
    return printGuarded("Array<...>", () -> "Array<" + getType() + ">");
  }
}
