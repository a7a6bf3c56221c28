// Stand-in for the Mule metadata model API: DefaultVoidType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.VoidType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The Void type; prints as "Void".
 */
public class DefaultVoidType extends BaseMetadataType implements VoidType {

  public DefaultVoidType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitVoid(this);
  }

  @Override
  public String toString() {
    return "Void" + enumSuffix();
  }
}
