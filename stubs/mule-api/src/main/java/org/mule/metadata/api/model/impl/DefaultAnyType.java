// Stand-in for the Mule metadata model API: DefaultAnyType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.AnyType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The Any type; prints as "Any".
 */
public class DefaultAnyType extends BaseMetadataType implements AnyType {

  public DefaultAnyType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitAnyType(this);
  }

  @Override
  public String toString() {
    return "Any" + enumSuffix();
  }
}
