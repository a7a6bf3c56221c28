// Stand-in for the Mule metadata model API: TimeZoneType.
package org.mule.metadata.api.model;

/**
 * A time zone.
 */
public interface TimeZoneType extends SimpleType {
}
