// Stand-in for the Mule metadata model API: DateTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.DefaultValueAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.impl.DefaultDateType;

/**
 * Builds a Date type.
 */
public class DateTypeBuilder extends AbstractBuilder<DefaultDateType, DateTypeBuilder> {

  public DateTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public DateTypeBuilder defaultValue(String defaultValue) {
    return with(new DefaultValueAnnotation(defaultValue));
  }

  @Override
  public DefaultDateType build() {
    return new DefaultDateType(format, annotations);
  }
}
