// Stand-in for the Mule metadata model API: DefaultBinaryType.
package org.mule.metadata.api.model.impl;

import java.util.Map;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.BinaryType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * The Binary type; prints as "Binary".
 */
public class DefaultBinaryType extends BaseMetadataType implements BinaryType {

  public DefaultBinaryType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    super(metadataFormat, annotations);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitBinary(this);
  }

  @Override
  public String toString() {
    return "Binary" + enumSuffix();
  }
}
