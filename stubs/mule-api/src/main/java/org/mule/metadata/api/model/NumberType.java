// Stand-in for the Mule metadata model API: NumberType.
package org.mule.metadata.api.model;

/**
 * A number type.
 */
public interface NumberType extends SimpleType {
}
