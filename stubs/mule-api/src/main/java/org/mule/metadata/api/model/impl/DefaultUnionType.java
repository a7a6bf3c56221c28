// Stand-in for the Mule metadata model API: DefaultUnionType.
package org.mule.metadata.api.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.UnionType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * One of several types. Prints as "A | B".
 */
public class DefaultUnionType extends BaseMetadataType implements UnionType {

  private final List<MetadataType> types;

  public DefaultUnionType(List<MetadataType> types, MetadataFormat metadataFormat,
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
    visitor.visitUnion(this);
  }

  @Override
  public String toString() {
    return printGuarded("...", () -> {
      StringJoiner out = new StringJoiner(" | ", "", "");
      types.forEach(type -> out.add(String.valueOf(type)));
      return out.toString();
    });
  }
}
