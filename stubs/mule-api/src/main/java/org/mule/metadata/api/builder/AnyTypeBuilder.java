// Stand-in for the Mule metadata model API: AnyTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.DefaultValueAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.impl.DefaultAnyType;

/**
 * Builds a Any type.
 */
public class AnyTypeBuilder extends AbstractBuilder<DefaultAnyType, AnyTypeBuilder> {

  public AnyTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public AnyTypeBuilder defaultValue(String defaultValue) {
    return with(new DefaultValueAnnotation(defaultValue));
  }

  @Override
  public DefaultAnyType build() {
    return new DefaultAnyType(format, annotations);
  }
}
