// Stand-in for the Mule metadata model API: NumberTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.DefaultValueAnnotation;
import org.mule.metadata.api.annotation.EnumAnnotation;
import org.mule.metadata.api.annotation.IntAnnotation;
import org.mule.metadata.api.annotation.NumberRangeAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.impl.DefaultNumberType;

/**
 * Builds a Number type.
 */
public class NumberTypeBuilder extends AbstractBuilder<DefaultNumberType, NumberTypeBuilder> {

  public NumberTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public NumberTypeBuilder defaultValue(String defaultValue) {
    return with(new DefaultValueAnnotation(defaultValue));
  }

  /** Restricts the values to integers. */
  public NumberTypeBuilder integer() {
    return with(new IntAnnotation());
  }

  /** Bounds the values; either bound may be null. */
  public NumberTypeBuilder range(Number from, Number to) {
    return with(new NumberRangeAnnotation(from, to));
  }

  public NumberTypeBuilder enumOf(Number... values) {
    return with(new EnumAnnotation<>(values));
  }

  @Override
  public DefaultNumberType build() {
    return new DefaultNumberType(format, annotations);
  }
}
