// Stand-in for the Mule metadata model API: TypeAnnotation.
package org.mule.metadata.api.annotation;

/**
 * A piece of extra information attached to a metadata type (label, description, id, ...).
 */
public interface TypeAnnotation {

  String getName();

  default boolean isPublic() {
    return true;
  }
}
