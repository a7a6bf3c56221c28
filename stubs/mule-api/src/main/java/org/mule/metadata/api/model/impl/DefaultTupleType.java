// Stand-in for the Mule metadata model API: DefaultTupleType.
package org.mule.metadata.api.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.TupleType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * A fixed sequence of types. Prints as "Tuple<A, B>".
 */
public class DefaultTupleType extends BaseMetadataType implements TupleType {

  private final List<MetadataType> types;

  public DefaultTupleType(List<MetadataType> types, MetadataFormat metadataFormat,
                          Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
    this.types = types == null ? Collections.emptyList() : new ArrayList<>(types);
  }

  @Override
  public List<MetadataType> getTypes() {
    return Collections.unmodifiableList(types);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitTuple(this);
  }

  @Override
  public String toString() {
    return printGuarded("Tuple<...>", () -> {
      StringJoiner out = new StringJoiner(", ", "Tuple<", ">");
      types.forEach(type -> out.add(String.valueOf(type)));
      return out.toString();
    });
  }
}
