// Stand-in for the Mule metadata model API: ObjectType.
package org.mule.metadata.api.model;

import java.util.Collection;
import java.util.Optional;

/**
 * An object: an ordered or unordered set of fields, maybe open to more.
 */
public interface ObjectType extends MetadataType {

  Collection<ObjectFieldType> getFields();

  Optional<ObjectFieldType> getFieldByName(String name);

  boolean isOrdered();

  boolean isOpen();

  Optional<MetadataType> getOpenRestriction();
}
