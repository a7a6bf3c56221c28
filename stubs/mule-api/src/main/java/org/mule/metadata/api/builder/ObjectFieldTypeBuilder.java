// Stand-in for the Mule metadata model API: ObjectFieldTypeBuilder.
package org.mule.metadata.api.builder;

import java.util.Collections;
import java.util.Optional;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectFieldType;
import org.mule.metadata.api.model.impl.DefaultObjectFieldType;
import org.mule.metadata.api.model.impl.DefaultObjectKeyType;

/**
 * Builds a field of an object: its key (a name or a name pattern), its value type, and whether it
 * is required or repeated. A field given no key matches any name.
 */
public class ObjectFieldTypeBuilder extends AbstractBuilder<ObjectFieldType, ObjectFieldTypeBuilder> {

  private QName name;
  private Pattern pattern;
  private MetadataType value;
  private TypeBuilder<?> valueBuilder;
  private boolean required;
  private boolean repeated;

  public ObjectFieldTypeBuilder(MetadataFormat format) {
    super(format);
  }

  public ObjectFieldTypeBuilder key(String name) {
    return key(new QName(name));
  }

  public ObjectFieldTypeBuilder key(QName name) {
    this.name = name;
    this.pattern = null;
    return this;
  }

  public ObjectFieldTypeBuilder key(Pattern pattern) {
    this.pattern = pattern;
    this.name = null;
    return this;
  }

  /** Starts the value's builder; the field's value is built from it when the field is built. */
  public BaseTypeBuilder value() {
    BaseTypeBuilder builder = new BaseTypeBuilder(format);
    this.valueBuilder = builder;
    this.value = null;
    return builder;
  }

  public ObjectFieldTypeBuilder value(MetadataType value) {
    this.value = value;
    this.valueBuilder = null;
    return this;
  }

  public ObjectFieldTypeBuilder value(TypeBuilder<?> valueBuilder) {
    this.valueBuilder = valueBuilder;
    this.value = null;
    return this;
  }

  public ObjectFieldTypeBuilder required() {
    return required(true);
  }

  public ObjectFieldTypeBuilder required(boolean required) {
    this.required = required;
    return this;
  }

  public ObjectFieldTypeBuilder repeated(boolean repeated) {
    this.repeated = repeated;
    return this;
  }

  @Override
  public ObjectFieldType build() {
    MetadataType fieldValue = value != null ? value : valueBuilder != null ? valueBuilder.build() : null;
    if (fieldValue == null) {
      throw new IllegalStateException("Field " + (name != null ? name : pattern) + " has no value type");
    }
    Pattern keyPattern = name == null && pattern == null ? Pattern.compile(".*") : pattern;
    DefaultObjectKeyType key = new DefaultObjectKeyType(Optional.ofNullable(name), Optional.ofNullable(keyPattern),
                                                        Collections.emptyList(), format, Collections.emptyMap());
    return new DefaultObjectFieldType(key, fieldValue, required, repeated, format, annotations);
  }
}
