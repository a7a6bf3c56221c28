// Stand-in for the Mule metadata model API: DefaultStringType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.StringType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The String type; prints as "String".
 */
public class DefaultStringType extends BaseMetadataType implements StringType {

  public DefaultStringType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitString(this);
  }

  @Override
  public String toString() {
    return "String" + enumSuffix();
  }
}
