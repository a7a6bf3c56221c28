// Stand-in for the Mule extension API: StreamingHelper.
package org.mule.runtime.extension.api.runtime.streaming;

import java.util.Map;

/** Lets a component turn streams into repeatable ones and back; the runtime implements it. */
public interface StreamingHelper {

  /** A repeatable provider for a stream value; any other value is returned as is. */
  Object resolveCursorProvider(Object value);

  /** A fresh cursor for a cursor provider; any other value is returned as is. */
  Object resolveCursor(Object value);

  /** The map with each value resolved like {@link #resolveCursorProvider} or {@link #resolveCursor}. */
  <K> Map<K, Object> resolveCursors(Map<K, Object> map, boolean recursive);

  <K> Map<K, Object> resolveCursorProviders(Map<K, Object> map, boolean recursive);
}
