// Stand-in for the Mule metadata model API: DefaultLocalDateTimeType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.LocalDateTimeType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The LocalDateTime type; prints as "LocalDateTime".
 */
public class DefaultLocalDateTimeType extends BaseMetadataType implements LocalDateTimeType {

  public DefaultLocalDateTimeType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitLocalDateTime(this);
  }

  @Override
  public String toString() {
    return "LocalDateTime" + enumSuffix();
  }
}
