// Stand-in for the Mule metadata model API: DefaultTimeZoneType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.TimeZoneType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The TimeZone type; prints as "TimeZone".
 */
public class DefaultTimeZoneType extends BaseMetadataType implements TimeZoneType {

  public DefaultTimeZoneType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitTimeZone(this);
  }

  @Override
  public String toString() {
    return "TimeZone" + enumSuffix();
  }
}
