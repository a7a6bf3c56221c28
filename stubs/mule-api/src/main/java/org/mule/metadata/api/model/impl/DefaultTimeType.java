// Stand-in for the Mule metadata model API: DefaultTimeType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.TimeType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The Time type; prints as "Time".
 */
public class DefaultTimeType extends BaseMetadataType implements TimeType {

  public DefaultTimeType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitTime(this);
  }

  @Override
  public String toString() {
    return "Time" + enumSuffix();
  }
}
