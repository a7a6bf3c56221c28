// Stand-in for the Mule metadata model API: DateTimeTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.DefaultValueAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.impl.DefaultDateTimeType;

/**
 * Builds a DateTime type.
 */
public class DateTimeTypeBuilder extends AbstractBuilder<DefaultDateTimeType, DateTimeTypeBuilder> {

  public DateTimeTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public DateTimeTypeBuilder defaultValue(String defaultValue) {
    return with(new DefaultValueAnnotation(defaultValue));
  }

  @Override
  public DefaultDateTimeType build() {
    return new DefaultDateTimeType(format, annotations);
  }
}
