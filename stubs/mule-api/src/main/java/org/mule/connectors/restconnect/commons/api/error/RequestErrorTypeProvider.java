// Stand-in for the Mule REST Connect commons: RequestErrorTypeProvider.
package org.mule.connectors.restconnect.commons.api.error;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/** The errors a REST Connect request may raise: all of {@link RestConnectError}. */
public class RequestErrorTypeProvider implements ErrorTypeProvider {
  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return new HashSet<>(EnumSet.allOf(RestConnectError.class));
  }
}
