// Stand-in for the Mule metadata model API: DefaultObjectType.
package org.mule.metadata.api.model.impl;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.StringJoiner;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.annotation.TypeIdAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectFieldType;
import org.mule.metadata.api.model.ObjectType;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * An object type. Prints as "Object{a: String, b?: Number}" (a "?" marks an optional field, a "*"
 * a repeated one, "..." an open object); an object met again while printing itself prints as
 * its type id, or "Object{...}".
 */
public class DefaultObjectType extends BaseMetadataType implements ObjectType {

  private final Collection<ObjectFieldType> fields;
  private final boolean ordered;
  private final MetadataType openRestriction;

  /**
   * The fields collection is kept as given (not copied), so a builder may fill it after creating
   * the type, which lets a type hold itself.
   */
  public DefaultObjectType(Collection<ObjectFieldType> fields, boolean ordered, MetadataType openRestriction,
                           MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
    this.fields = fields == null ? Collections.emptyList() : fields;
    this.ordered = ordered;
    this.openRestriction = openRestriction;
  }

  @Override
  public Collection<ObjectFieldType> getFields() {
    return Collections.unmodifiableCollection(fields);
  }

  @Override
  public Optional<ObjectFieldType> getFieldByName(String name) {
    for (ObjectFieldType field : fields) {
      if (field.getKey().isName() && field.getKey().getName().getLocalPart().equals(name)) {
        return Optional.of(field);
      }
    }
    return Optional.empty();
  }

  @Override
  public boolean isOrdered() {
    return ordered;
  }

  @Override
  public boolean isOpen() {
    return openRestriction != null;
  }

  @Override
  public Optional<MetadataType> getOpenRestriction() {
    return Optional.ofNullable(openRestriction);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitObject(this);
  }

  @Override
  public String toString() {
    String onCycle = getAnnotation(TypeIdAnnotation.class).map(TypeIdAnnotation::getValue).orElse("Object{...}");
    return printGuarded(onCycle, () -> {
      StringJoiner out = new StringJoiner(", ", "Object{", "}");
      for (ObjectFieldType field : fields) {
        out.add(field.toString());
      }
      if (openRestriction != null) {
        out.add("...: " + openRestriction);
      }
      return out.toString();
    });
  }
}
