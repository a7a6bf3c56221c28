// Stand-in for the Mule metadata model API: SimpleType.
package org.mule.metadata.api.model;

/**
 * A type without inner structure.
 */
public interface SimpleType extends MetadataType {
}
