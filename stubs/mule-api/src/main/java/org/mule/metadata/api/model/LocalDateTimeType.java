// Stand-in for the Mule metadata model API: LocalDateTimeType.
package org.mule.metadata.api.model;

/**
 * A date with time, no zone.
 */
public interface LocalDateTimeType extends SimpleType {
}
