// Stand-in for the Mule metadata model API: DefaultAttributeKeyType.
package org.mule.metadata.api.model.impl;

import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.AttributeKeyType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * A key given by a name or by a name pattern. Prints as the name's local part, or as the pattern
 * between slashes.
 */
public class DefaultAttributeKeyType extends BaseMetadataType implements AttributeKeyType {

  private final QName name;
  private final Pattern pattern;

  public DefaultAttributeKeyType(Optional<QName> name, Optional<Pattern> pattern, MetadataFormat metadataFormat,
                                 Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
    this.name = name.orElse(null);
    this.pattern = pattern.orElse(null);
  }

  @Override
  public QName getName() {
    return name;
  }

  @Override
  public Pattern getPattern() {
    return pattern;
  }

  @Override
  public boolean isName() {
    return name != null;
  }

  @Override
  public boolean isPattern() {
    return pattern != null;
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitAttributeKey(this);
  }

  @Override
  public String toString() {
    return name != null ? name.getLocalPart() : "/" + pattern + "/";
  }
}
