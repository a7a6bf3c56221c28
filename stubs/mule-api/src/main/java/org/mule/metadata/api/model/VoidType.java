// Stand-in for the Mule metadata model API: VoidType.
package org.mule.metadata.api.model;

/**
 * No value at all.
 */
public interface VoidType extends SimpleType {
}
