// Stand-in for the Mule metadata model API: DefaultNumberType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.NumberType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The Number type; prints as "Number".
 */
public class DefaultNumberType extends BaseMetadataType implements NumberType {

  public DefaultNumberType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitNumber(this);
  }

  @Override
  public String toString() {
    return (getAnnotation(org.mule.metadata.api.annotation.IntAnnotation.class).isPresent() ? "Integer" : "Number")
        + enumSuffix();
  }
}
