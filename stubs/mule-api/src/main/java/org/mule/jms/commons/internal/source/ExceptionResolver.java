// Stand-in for the Mule JMS commons: ExceptionResolver.
package org.mule.jms.commons.internal.source;

import java.util.Optional;
import org.mule.runtime.api.connection.ConnectionException;

/** Tells which failures of a listener are lost connections. */
public interface ExceptionResolver {
  Optional<ConnectionException> resolveConnectionException(Exception failure);
}
