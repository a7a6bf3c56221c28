// Stand-in for the Mule metadata model API: DefaultRegexType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.RegexType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The Regex type; prints as "Regex".
 */
public class DefaultRegexType extends BaseMetadataType implements RegexType {

  public DefaultRegexType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitRegex(this);
  }

  @Override
  public String toString() {
    return "Regex" + enumSuffix();
  }
}
