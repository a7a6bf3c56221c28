// Stand-in for the Mule metadata model API: DefaultDateTimeType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.DateTimeType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The DateTime type; prints as "DateTime".
 */
public class DefaultDateTimeType extends BaseMetadataType implements DateTimeType {

  public DefaultDateTimeType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitDateTime(this);
  }

  @Override
  public String toString() {
    return "DateTime" + enumSuffix();
  }
}
