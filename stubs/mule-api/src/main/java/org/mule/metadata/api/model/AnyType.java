// Stand-in for the Mule metadata model API: AnyType.
package org.mule.metadata.api.model;

/**
 * Any value.
 */
public interface AnyType extends SimpleType {
}
