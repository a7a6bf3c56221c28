// Stand-in for the Mule metadata model API: BinaryTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.DefaultValueAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.impl.DefaultBinaryType;

/**
 * Builds a Binary type.
 */
public class BinaryTypeBuilder extends AbstractBuilder<DefaultBinaryType, BinaryTypeBuilder> {

  public BinaryTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public BinaryTypeBuilder defaultValue(String defaultValue) {
    return with(new DefaultValueAnnotation(defaultValue));
  }

  @Override
  public DefaultBinaryType build() {
    return new DefaultBinaryType(format, annotations);
  }
}
