// Stand-in for the Mule metadata model API: StringTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.DefaultValueAnnotation;
import org.mule.metadata.api.annotation.EnumAnnotation;
import org.mule.metadata.api.annotation.LengthAnnotation;
import org.mule.metadata.api.annotation.RegexPatternAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.impl.DefaultStringType;

/**
 * Builds a String type.
 */
public class StringTypeBuilder extends AbstractBuilder<DefaultStringType, StringTypeBuilder> {

  public StringTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public StringTypeBuilder defaultValue(String defaultValue) {
    return with(new DefaultValueAnnotation(defaultValue));
  }

  /** Restricts the values to the given ones. */
  public StringTypeBuilder enumOf(String... values) {
    return with(new EnumAnnotation<>(values));
  }

  public StringTypeBuilder pattern(String regex) {
    return with(new RegexPatternAnnotation(regex));
  }

  /** Bounds the length; either bound may be null. */
  public StringTypeBuilder boundary(Integer minLength, Integer maxLength) {
    return with(new LengthAnnotation(minLength, maxLength));
  }

  /** Fixes the length. */
  public StringTypeBuilder length(int length) {
    return with(new LengthAnnotation(length, length));
  }

  @Override
  public DefaultStringType build() {
    return new DefaultStringType(format, annotations);
  }
}
