// Stand-in for the Mule metadata model API: DefaultDateType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.DateType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The Date type; prints as "Date".
 */
public class DefaultDateType extends BaseMetadataType implements DateType {

  public DefaultDateType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitDate(this);
  }

  @Override
  public String toString() {
    return "Date" + enumSuffix();
  }
}
