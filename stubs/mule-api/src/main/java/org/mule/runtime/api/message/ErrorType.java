// Stand-in for the Mule runtime API: ErrorType.
package org.mule.runtime.api.message;

import java.io.Serializable;

/** A type of error: a namespace, an identifier and a parent type. */
public interface ErrorType extends Serializable {

  String getIdentifier();

  String getNamespace();

  ErrorType getParentErrorType();
}
