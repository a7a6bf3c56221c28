// Stand-in for the Mule metadata model API: DefaultNothingType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.NothingType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The Nothing type; prints as "Nothing".
 */
public class DefaultNothingType extends BaseMetadataType implements NothingType {

  public DefaultNothingType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitNothing(this);
  }

  @Override
  public String toString() {
    return "Nothing" + enumSuffix();
  }
}
