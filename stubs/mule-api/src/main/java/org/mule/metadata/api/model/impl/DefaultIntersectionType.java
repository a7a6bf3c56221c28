// Stand-in for the Mule metadata model API: DefaultIntersectionType.
package org.mule.metadata.api.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.IntersectionType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * All of several types at once. Prints as "A & B".
 */
public class DefaultIntersectionType extends BaseMetadataType implements IntersectionType {

  private final List<MetadataType> types;

  public DefaultIntersectionType(List<MetadataType> types, MetadataFormat metadataFormat,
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
    visitor.visitIntersection(this);
  }

  @Override
  public String toString() {
    return printGuarded("...", () -> {
      StringJoiner out = new StringJoiner(" & ", "", "");
      types.forEach(type -> out.add(String.valueOf(type)));
      return out.toString();
    });
  }
}
