// Stand-in for the Mule metadata model API: PeriodType.
package org.mule.metadata.api.model;

/**
 * A period of time.
 */
public interface PeriodType extends SimpleType {
}
