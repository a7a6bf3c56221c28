// Stand-in for the Mule metadata model API: NullTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.DefaultValueAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.impl.DefaultNullType;

/**
 * Builds a Null type.
 */
public class NullTypeBuilder extends AbstractBuilder<DefaultNullType, NullTypeBuilder> {

  public NullTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public NullTypeBuilder defaultValue(String defaultValue) {
    return with(new DefaultValueAnnotation(defaultValue));
  }

  @Override
  public DefaultNullType build() {
    return new DefaultNullType(format, annotations);
  }
}
