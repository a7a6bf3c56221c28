// Stand-in for the Mule metadata model API: ObjectFieldType.
package org.mule.metadata.api.model;

/**
 * A field of an object: its key and value type.
 */
public interface ObjectFieldType extends MetadataType {

  ObjectKeyType getKey();

  MetadataType getValue();

  boolean isRequired();

  boolean isRepeated();
}
