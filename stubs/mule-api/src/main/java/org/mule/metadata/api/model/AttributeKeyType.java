// Stand-in for the Mule metadata model API: AttributeKeyType.
package org.mule.metadata.api.model;

import java.util.regex.Pattern;

import javax.xml.namespace.QName;

/**
 * The key of an attribute: a name or a name pattern.
 */
public interface AttributeKeyType extends MetadataType {

  QName getName();

  Pattern getPattern();

  boolean isName();

  boolean isPattern();
}
