// Stand-in for the Mule metadata model API: StringType.
package org.mule.metadata.api.model;

/**
 * A string type.
 */
public interface StringType extends SimpleType {
}
