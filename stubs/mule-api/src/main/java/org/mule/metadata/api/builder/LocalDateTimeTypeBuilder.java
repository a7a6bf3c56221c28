// Stand-in for the Mule metadata model API: LocalDateTimeTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.DefaultValueAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.impl.DefaultLocalDateTimeType;

/**
 * Builds a LocalDateTime type.
 */
public class LocalDateTimeTypeBuilder extends AbstractBuilder<DefaultLocalDateTimeType, LocalDateTimeTypeBuilder> {

  public LocalDateTimeTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public LocalDateTimeTypeBuilder defaultValue(String defaultValue) {
    return with(new DefaultValueAnnotation(defaultValue));
  }

  @Override
  public DefaultLocalDateTimeType build() {
    return new DefaultLocalDateTimeType(format, annotations);
  }
}
