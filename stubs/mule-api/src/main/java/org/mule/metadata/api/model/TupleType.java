// Stand-in for the Mule metadata model API: TupleType.
package org.mule.metadata.api.model;

import java.util.List;

/**
 * A fixed sequence of types.
 */
public interface TupleType extends MetadataType {

  List<MetadataType> getTypes();
}
