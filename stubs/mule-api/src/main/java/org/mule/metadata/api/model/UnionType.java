// Stand-in for the Mule metadata model API: UnionType.
package org.mule.metadata.api.model;

import java.util.List;

/**
 * One of several types.
 */
public interface UnionType extends MetadataType {

  List<MetadataType> getTypes();
}
