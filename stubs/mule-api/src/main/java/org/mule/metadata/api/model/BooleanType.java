// Stand-in for the Mule metadata model API: BooleanType.
package org.mule.metadata.api.model;

/**
 * A boolean type.
 */
public interface BooleanType extends SimpleType {
}
