// Stand-in for the Mule runtime API: CursorStreamProvider.
package org.mule.runtime.api.streaming.bytes;

import org.mule.runtime.api.streaming.CursorProvider;

/** Opens {@link CursorStream}s over the same bytes. */
public interface CursorStreamProvider extends CursorProvider<CursorStream> {
}
