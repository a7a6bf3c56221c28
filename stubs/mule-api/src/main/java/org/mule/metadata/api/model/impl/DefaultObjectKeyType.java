// Stand-in for the Mule metadata model API: DefaultObjectKeyType.
package org.mule.metadata.api.model.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.AttributeFieldType;
import org.mule.metadata.api.model.ObjectKeyType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * A key given by a name or by a name pattern. Prints as the name's local part, or as the pattern
 * between slashes.
 */
public class DefaultObjectKeyType extends BaseMetadataType implements ObjectKeyType {

  private final QName name;
  private final Pattern pattern;
  private final Collection<AttributeFieldType> attributes;

  public DefaultObjectKeyType(Optional<QName> name, Optional<Pattern> pattern,
                              Collection<AttributeFieldType> attributes, MetadataFormat metadataFormat,
                              Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
    this.name = name.orElse(null);
    this.pattern = pattern.orElse(null);
    this.attributes = attributes == null ? Collections.emptyList() : new ArrayList<>(attributes);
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
  public Collection<AttributeFieldType> getAttributes() {
    return Collections.unmodifiableCollection(attributes);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitObjectKey(this);
  }

  @Override
  public String toString() {
    return name != null ? name.getLocalPart() : "/" + pattern + "/";
  }
}
