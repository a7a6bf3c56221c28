// Stand-in for the Mule extension API: PagingProvider.
package org.mule.runtime.extension.api.runtime.streaming;

import java.util.List;
import java.util.Optional;
import org.mule.runtime.api.exception.MuleException;

/**
 * Gives the results of a paged operation one page at a time, using connection {@code C}; an empty
 * page ends the stream.
 */
public interface PagingProvider<C, T> {

  List<T> getPage(C connection);

  /** The total number of results, if known. */
  Optional<Integer> getTotalResults(C connection);

  void close(C connection) throws MuleException;

  /** Whether every page must use the same connection. */
  default boolean useStickyConnections() {
    return false;
  }
}
