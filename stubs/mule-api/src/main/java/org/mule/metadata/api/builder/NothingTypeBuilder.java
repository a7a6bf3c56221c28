// Stand-in for the Mule metadata model API: NothingTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.DefaultValueAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.impl.DefaultNothingType;

/**
 * Builds a Nothing type.
 */
public class NothingTypeBuilder extends AbstractBuilder<DefaultNothingType, NothingTypeBuilder> {

  public NothingTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public NothingTypeBuilder defaultValue(String defaultValue) {
    return with(new DefaultValueAnnotation(defaultValue));
  }

  @Override
  public DefaultNothingType build() {
    return new DefaultNothingType(format, annotations);
  }
}
