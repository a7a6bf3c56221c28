// Stand-in for the Mule metadata model API: FunctionType.
package org.mule.metadata.api.model;

import java.util.List;
import java.util.Optional;

/**
 * A function: its parameters and return type.
 */
public interface FunctionType extends MetadataType {

  Optional<MetadataType> getReturnType();

  List<FunctionParameter> getParameters();
}
