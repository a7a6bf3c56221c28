// Stand-in for the Mule metadata model API: TypeParameterType.
package org.mule.metadata.api.model;

/**
 * A type parameter, by name.
 */
public interface TypeParameterType extends MetadataType {

  String getName();
}
