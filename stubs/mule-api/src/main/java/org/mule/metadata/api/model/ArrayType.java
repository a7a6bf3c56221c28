// Stand-in for the Mule metadata model API: ArrayType.
package org.mule.metadata.api.model;

/**
 * An array of elements of one type.
 */
public interface ArrayType extends MetadataType {

  MetadataType getType();
}
