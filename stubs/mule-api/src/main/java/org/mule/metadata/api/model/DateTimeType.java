// Stand-in for the Mule metadata model API: DateTimeType.
package org.mule.metadata.api.model;

/**
 * A date with time and zone.
 */
public interface DateTimeType extends SimpleType {
}
