// Stand-in for the Mule metadata model API: AttributeFieldType.
package org.mule.metadata.api.model;

/**
 * An attribute of an object key.
 */
public interface AttributeFieldType extends MetadataType {

  AttributeKeyType getKey();

  MetadataType getValue();

  boolean isRequired();
}
