// Stand-in for the Mule metadata model API: TimeTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.DefaultValueAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.impl.DefaultTimeType;

/**
 * Builds a Time type.
 */
public class TimeTypeBuilder extends AbstractBuilder<DefaultTimeType, TimeTypeBuilder> {

  public TimeTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public TimeTypeBuilder defaultValue(String defaultValue) {
    return with(new DefaultValueAnnotation(defaultValue));
  }

  @Override
  public DefaultTimeType build() {
    return new DefaultTimeType(format, annotations);
  }
}
