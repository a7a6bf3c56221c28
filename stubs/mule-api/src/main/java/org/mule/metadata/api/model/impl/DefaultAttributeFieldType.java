// Stand-in for the Mule metadata model API: DefaultAttributeFieldType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.AttributeFieldType;
import org.mule.metadata.api.model.AttributeKeyType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * An attribute of an object key. Prints as "@name: Value" ("@name?: Value" when optional).
 */
public class DefaultAttributeFieldType extends BaseMetadataType implements AttributeFieldType {

  private final AttributeKeyType key;
  private final MetadataType value;
  private final boolean required;

  public DefaultAttributeFieldType(AttributeKeyType key, MetadataType value, boolean required,
                                   MetadataFormat metadataFormat,
                                   Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
    this.key = key;
    this.value = value;
    this.required = required;
  }

  @Override
  public AttributeKeyType getKey() {
    return key;
  }

  @Override
  public MetadataType getValue() {
    return value;
  }

  @Override
  public boolean isRequired() {
    return required;
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitAttributeField(this);
  }

  @Override
  public String toString() {
    return "@" + key + (required ? "" : "?") + ": " + value;
  }
}
