// Stand-in for the Mule metadata model API: BooleanTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.DefaultValueAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.impl.DefaultBooleanType;

/**
 * Builds a Boolean type.
 */
public class BooleanTypeBuilder extends AbstractBuilder<DefaultBooleanType, BooleanTypeBuilder> {

  public BooleanTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public BooleanTypeBuilder defaultValue(String defaultValue) {
    return with(new DefaultValueAnnotation(defaultValue));
  }

  @Override
  public DefaultBooleanType build() {
    return new DefaultBooleanType(format, annotations);
  }
}
