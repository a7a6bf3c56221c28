// Stand-in for the Mule metadata model API: ObjectKeyType.
package org.mule.metadata.api.model;

import java.util.Collection;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;

/**
 * The key of an object field: a name or a name pattern, with attributes.
 */
public interface ObjectKeyType extends MetadataType {

  QName getName();

  Pattern getPattern();

  boolean isName();

  boolean isPattern();

  Collection<AttributeFieldType> getAttributes();
}
