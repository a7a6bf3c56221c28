// Stand-in for the Mule metadata model API: LocalTimeTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.DefaultValueAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.impl.DefaultLocalTimeType;

/**
 * Builds a LocalTime type.
 */
public class LocalTimeTypeBuilder extends AbstractBuilder<DefaultLocalTimeType, LocalTimeTypeBuilder> {

  public LocalTimeTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public LocalTimeTypeBuilder defaultValue(String defaultValue) {
    return with(new DefaultValueAnnotation(defaultValue));
  }

  @Override
  public DefaultLocalTimeType build() {
    return new DefaultLocalTimeType(format, annotations);
  }
}
