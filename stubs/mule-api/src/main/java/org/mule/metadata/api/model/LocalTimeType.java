// Stand-in for the Mule metadata model API: LocalTimeType.
package org.mule.metadata.api.model;

/**
 * A time of day, no zone.
 */
public interface LocalTimeType extends SimpleType {
}
