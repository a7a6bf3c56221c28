// Stand-in for the Mule metadata model API: TypeBuilder.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.model.MetadataType;

/**
 * Builds a metadata type.
 */
public interface TypeBuilder<T extends MetadataType> {

  T build();
}
