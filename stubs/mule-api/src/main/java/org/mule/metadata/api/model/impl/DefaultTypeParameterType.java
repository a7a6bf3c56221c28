// Stand-in for the Mule metadata model API: DefaultTypeParameterType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.TypeParameterType;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * A type parameter; prints as its name.
 */
public class DefaultTypeParameterType extends BaseMetadataType implements TypeParameterType {

  private final String name;

  public DefaultTypeParameterType(String name, MetadataFormat metadataFormat,
                                  Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitTypeParameter(this);
  }

  @Override
  public String toString() {
    return name;
  }
}
