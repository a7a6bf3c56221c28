// Stand-in for the Mule metadata model API: DefaultLocalTimeType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.LocalTimeType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The LocalTime type; prints as "LocalTime".
 */
public class DefaultLocalTimeType extends BaseMetadataType implements LocalTimeType {

  public DefaultLocalTimeType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitLocalTime(this);
  }

  @Override
  public String toString() {
    return "LocalTime" + enumSuffix();
  }
}
