// Stand-in for the Mule metadata model API: MetadataType.
package org.mule.metadata.api.model;

import java.util.Optional;
import java.util.Set;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * A type of the metadata model. Implementations print themselves readably with toString.
 */
public interface MetadataType {

  MetadataFormat getMetadataFormat();

  Set<TypeAnnotation> getAnnotations();

  <T extends TypeAnnotation> Optional<T> getAnnotation(Class<T> annotation);

  Optional<String> getDescription();

  void accept(MetadataTypeVisitor visitor);
}
