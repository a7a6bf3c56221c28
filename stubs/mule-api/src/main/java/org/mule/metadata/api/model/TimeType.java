// Stand-in for the Mule metadata model API: TimeType.
package org.mule.metadata.api.model;

/**
 * A time of day with zone.
 */
public interface TimeType extends SimpleType {
}
