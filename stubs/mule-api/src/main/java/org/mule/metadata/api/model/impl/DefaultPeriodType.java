// Stand-in for the Mule metadata model API: DefaultPeriodType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.PeriodType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The Period type; prints as "Period".
 */
public class DefaultPeriodType extends BaseMetadataType implements PeriodType {

  public DefaultPeriodType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitPeriod(this);
  }

  @Override
  public String toString() {
    return "Period" + enumSuffix();
  }
}
