// Stand-in for the Mule runtime API: TransformationService.
package org.mule.runtime.api.transformation;

import org.mule.runtime.api.metadata.DataType;

/** Converts values between data types; the host implements it. */
public interface TransformationService {

  Object transform(Object value, DataType valueDataType, DataType requiredDataType);
}
