// Stand-in for the Mule metadata model API: ArrayTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.LengthAnnotation;
import org.mule.metadata.api.model.ArrayType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.impl.DefaultArrayType;

/**
 * Builds an array type from its element type.
 */
public class ArrayTypeBuilder extends AbstractBuilder<ArrayType, ArrayTypeBuilder> {

  private MetadataType elementType;
  private TypeBuilder<?> elementBuilder;

  public ArrayTypeBuilder(MetadataFormat format) {
    super(format);
  }

  /** Starts the element's builder. */
  public BaseTypeBuilder of() {
    BaseTypeBuilder builder = new BaseTypeBuilder(format);
    this.elementBuilder = builder;
    this.elementType = null;
    return builder;
  }

  public ArrayTypeBuilder of(MetadataType elementType) {
    this.elementType = elementType;
    this.elementBuilder = null;
    return this;
  }

  public ArrayTypeBuilder of(TypeBuilder<?> elementBuilder) {
    this.elementBuilder = elementBuilder;
    this.elementType = null;
    return this;
  }

  /** Bounds the number of elements; either bound may be null. */
  public ArrayTypeBuilder boundary(Integer minItems, Integer maxItems) {
    return with(new LengthAnnotation(minItems, maxItems));
  }

  @Override
  public ArrayType build() {
    MetadataType element = elementType != null ? elementType : elementBuilder != null ? elementBuilder.build() : null;
    if (element == null) {
      throw new IllegalStateException("Array type has no element type");
    }
    return new DefaultArrayType(() -> element, format, annotations);
  }
}
