// Stand-in for the Mule metadata model API: DefaultBooleanType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.BooleanType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The Boolean type; prints as "Boolean".
 */
public class DefaultBooleanType extends BaseMetadataType implements BooleanType {

  public DefaultBooleanType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitBoolean(this);
  }

  @Override
  public String toString() {
    return "Boolean" + enumSuffix();
  }
}
