// Stand-in for the Mule metadata model API: IntersectionType.
package org.mule.metadata.api.model;

import java.util.List;

/**
 * All of several types at once.
 */
public interface IntersectionType extends MetadataType {

  List<MetadataType> getTypes();
}
