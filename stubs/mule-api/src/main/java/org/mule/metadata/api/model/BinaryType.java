// Stand-in for the Mule metadata model API: BinaryType.
package org.mule.metadata.api.model;

/**
 * Binary content.
 */
public interface BinaryType extends SimpleType {
}
