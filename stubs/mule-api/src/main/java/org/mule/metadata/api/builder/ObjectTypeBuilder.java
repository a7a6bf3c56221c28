// Stand-in for the Mule metadata model API: ObjectTypeBuilder.
package org.mule.metadata.api.builder;

import java.util.ArrayList;
import java.util.List;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectFieldType;
import org.mule.metadata.api.model.ObjectType;
import org.mule.metadata.api.model.impl.DefaultAnyType;
import org.mule.metadata.api.model.impl.DefaultObjectType;

/**
 * Builds an object type from its field builders. A field may hold this same builder: while a
 * build runs, a nested build of this builder returns the object being built, so recursive types
 * come out as a cycle.
 */
public class ObjectTypeBuilder extends AbstractBuilder<ObjectType, ObjectTypeBuilder> {

  private final List<ObjectFieldTypeBuilder> fields = new ArrayList<>();
  private boolean ordered;
  private boolean open;
  private MetadataType openRestriction;
  private TypeBuilder<?> openRestrictionBuilder;
  private DefaultObjectType building;

  public ObjectTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public ObjectFieldTypeBuilder addField() {
    ObjectFieldTypeBuilder field = new ObjectFieldTypeBuilder(format);
    fields.add(field);
    return field;
  }

  public ObjectTypeBuilder ordered(boolean ordered) {
    this.ordered = ordered;
    return this;
  }

  /** Opens the object to fields of any name and type. */
  public ObjectTypeBuilder open() {
    this.open = true;
    return this;
  }

  /** Opens the object to fields of any name whose values have the given type. */
  public ObjectTypeBuilder openWith(MetadataType restriction) {
    this.open = true;
    this.openRestriction = restriction;
    this.openRestrictionBuilder = null;
    return this;
  }

  public ObjectTypeBuilder openWith(TypeBuilder<?> restriction) {
    this.open = true;
    this.openRestrictionBuilder = restriction;
    this.openRestriction = null;
    return this;
  }

  public boolean isOpen() {
    return open;
  }

  @Override
  public ObjectType build() {
    if (building != null) {
      return building;
    }
    List<ObjectFieldType> builtFields = new ArrayList<>();
    MetadataType restriction = null;
    if (open) {
      restriction = openRestriction;
      if (restriction == null && openRestrictionBuilder != null) {
        restriction = openRestrictionBuilder.build();
      }
      if (restriction == null) {
        restriction = new DefaultAnyType(format, null);
      }
    }
    DefaultObjectType result = new DefaultObjectType(builtFields, ordered, restriction, format, annotations);
    building = result;
    try {
      for (ObjectFieldTypeBuilder field : fields) {
        builtFields.add(field.build());
      }
    } finally {
      building = null;
    }
    return result;
  }
}
