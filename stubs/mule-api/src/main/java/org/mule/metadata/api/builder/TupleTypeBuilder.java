// Stand-in for the Mule metadata model API: TupleTypeBuilder.
package org.mule.metadata.api.builder;

import java.util.ArrayList;
import java.util.List;

import org.mule.metadata.api.model.TupleType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.impl.DefaultTupleType;

/**
 * Builds a tuple type: each {@code of} call adds one member type, in order.
 */
public class TupleTypeBuilder extends AbstractBuilder<TupleType, TupleTypeBuilder> {

  private final List<TypeBuilder<?>> members = new ArrayList<>();

  public TupleTypeBuilder(MetadataFormat format) {
    super(format);
  }

  /** Adds a member and starts its builder. */
  public BaseTypeBuilder of() {
    BaseTypeBuilder builder = new BaseTypeBuilder(format);
    members.add(builder);
    return builder;
  }

  public TupleTypeBuilder of(MetadataType type) {
    members.add(() -> type);
    return this;
  }

  public TupleTypeBuilder of(TypeBuilder<?> builder) {
    members.add(builder);
    return this;
  }

  @Override
  public TupleType build() {
    List<MetadataType> types = new ArrayList<>();
    for (TypeBuilder<?> member : members) {
      types.add(member.build());
    }
    return new DefaultTupleType(types, format, annotations);
  }
}
