// Stand-in for the Mule metadata model API: DefaultNullType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.NullType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The Null type; prints as "Null".
 */
public class DefaultNullType extends BaseMetadataType implements NullType {

  public DefaultNullType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitNull(this);
  }

  @Override
  public String toString() {
    return "Null" + enumSuffix();
  }
}
