// Stand-in for the Mule metadata model API: WithAnnotation.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.annotation.TypeAnnotation;

/**
 * A builder that takes type annotations.
 */
public interface WithAnnotation<T> {

  T with(TypeAnnotation annotation);
}
