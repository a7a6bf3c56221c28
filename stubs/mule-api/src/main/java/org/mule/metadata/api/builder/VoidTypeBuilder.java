// Stand-in for the Mule metadata model API: VoidTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.DefaultValueAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.impl.DefaultVoidType;

/**
 * Builds a Void type.
 */
public class VoidTypeBuilder extends AbstractBuilder<DefaultVoidType, VoidTypeBuilder> {

  public VoidTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public VoidTypeBuilder defaultValue(String defaultValue) {
    return with(new DefaultValueAnnotation(defaultValue));
  }

  @Override
  public DefaultVoidType build() {
    return new DefaultVoidType(format, annotations);
  }
}
