// Stand-in for the Mule extension API: Literal.
package org.mule.runtime.extension.api.runtime.parameter;

import java.util.Optional;

/** A parameter taken as written, without evaluating it. */
public interface Literal<T> {

  /** The text as written, if any. */
  Optional<String> getLiteralValue();

  Class<T> getType();
}
