// Stand-in for the Mule metadata model API: TypeLoader.
package org.mule.metadata.api;

import java.util.Optional;

import org.mule.metadata.api.model.MetadataType;

/**
 * Loads a metadata type by an identifier whose meaning each loader defines (a class name, a
 * schema element, ...).
 */
public interface TypeLoader {

  Optional<MetadataType> load(String typeIdentifier);

  /** Loads the type and gives it the alias, when one is given. */
  default Optional<MetadataType> load(String typeIdentifier, String typeAlias) {
    return load(typeIdentifier);
  }
}
