// Stand-in for the Mule metadata model API: NothingType.
package org.mule.metadata.api.model;

/**
 * The type with no values.
 */
public interface NothingType extends SimpleType {
}
