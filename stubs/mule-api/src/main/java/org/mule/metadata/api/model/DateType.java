// Stand-in for the Mule metadata model API: DateType.
package org.mule.metadata.api.model;

/**
 * A date.
 */
public interface DateType extends SimpleType {
}
