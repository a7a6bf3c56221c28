// Stand-in for the Mule metadata model API: NullType.
package org.mule.metadata.api.model;

/**
 * The null value.
 */
public interface NullType extends SimpleType {
}
