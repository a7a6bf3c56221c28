// Stand-in for the Mule metadata model API: RegexType.
package org.mule.metadata.api.model;

/**
 * A regular expression.
 */
public interface RegexType extends SimpleType {
}
