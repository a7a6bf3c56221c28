// Stand-in for the Mule metadata model API: BaseTypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * The entry point of the type builders: each kind method starts a builder of that kind in this
 * builder's format; {@link #build()} builds the kind chosen last.
 */
public class BaseTypeBuilder implements TypeBuilder<MetadataType> {

  private final MetadataFormat format;
  private TypeBuilder<?> chosen;

  public BaseTypeBuilder(MetadataFormat format) {
    this.format = format;
  }

  public static BaseTypeBuilder create(MetadataFormat format) {
    return new BaseTypeBuilder(format);
  }

  /** A new builder with the same kinds in another format. */
  public BaseTypeBuilder withFormat(MetadataFormat format) {
    return new BaseTypeBuilder(format);
  }

  public MetadataFormat getFormat() {
    return format;
  }

  private <B extends TypeBuilder<?>> B choose(B builder) {
    this.chosen = builder;
    return builder;
  }

  public ObjectTypeBuilder objectType() {
    return choose(new ObjectTypeBuilder(format));
  }

  public ArrayTypeBuilder arrayType() {
    return choose(new ArrayTypeBuilder(format));
  }

  public StringTypeBuilder stringType() {
    return choose(new StringTypeBuilder(format));
  }

  public NumberTypeBuilder numberType() {
    return choose(new NumberTypeBuilder(format));
  }

  public BooleanTypeBuilder booleanType() {
    return choose(new BooleanTypeBuilder(format));
  }

  public AnyTypeBuilder anyType() {
    return choose(new AnyTypeBuilder(format));
  }

  public BinaryTypeBuilder binaryType() {
    return choose(new BinaryTypeBuilder(format));
  }

  public DateTimeTypeBuilder dateTimeType() {
    return choose(new DateTimeTypeBuilder(format));
  }

  public DateTypeBuilder dateType() {
    return choose(new DateTypeBuilder(format));
  }

  public TimeTypeBuilder timeType() {
    return choose(new TimeTypeBuilder(format));
  }

  public LocalDateTimeTypeBuilder localDateTimeType() {
    return choose(new LocalDateTimeTypeBuilder(format));
  }

  public LocalTimeTypeBuilder localTimeType() {
    return choose(new LocalTimeTypeBuilder(format));
  }

  public NullTypeBuilder nullType() {
    return choose(new NullTypeBuilder(format));
  }

  public VoidTypeBuilder voidType() {
    return choose(new VoidTypeBuilder(format));
  }

  public UnionTypeBuilder unionType() {
    return choose(new UnionTypeBuilder(format));
  }

  public TupleTypeBuilder tupleType() {
    return choose(new TupleTypeBuilder(format));
  }

  @Override
  public MetadataType build() {
    if (chosen == null) {
      throw new IllegalStateException("No type kind was chosen on this builder");
    }
    return chosen.build();
  }
}
