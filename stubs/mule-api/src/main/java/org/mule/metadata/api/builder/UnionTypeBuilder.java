// Stand-in for the Mule metadata model API: UnionTypeBuilder.
package org.mule.metadata.api.builder;

import java.util.ArrayList;
import java.util.List;

import org.mule.metadata.api.model.UnionType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.impl.DefaultUnionType;

/**
 * Builds a union type: each {@code of} call adds one member type, in order.
 */
public class UnionTypeBuilder extends AbstractBuilder<UnionType, UnionTypeBuilder> {

  private final List<TypeBuilder<?>> members = new ArrayList<>();

  public UnionTypeBuilder(MetadataFormat format) {
    super(format);
  }

  /** Adds a member and starts its builder. */
  public BaseTypeBuilder of() {
    BaseTypeBuilder builder = new BaseTypeBuilder(format);
    members.add(builder);
    return builder;
  }

  public UnionTypeBuilder of(MetadataType type) {
    members.add(() -> type);
    return this;
  }

  public UnionTypeBuilder of(TypeBuilder<?> builder) {
    members.add(builder);
    return this;
  }

  @Override
  public UnionType build() {
    List<MetadataType> types = new ArrayList<>();
    for (TypeBuilder<?> member : members) {
      types.add(member.build());
    }
    return new DefaultUnionType(types, format, annotations);
  }
}
