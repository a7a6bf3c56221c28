// Stand-in for the Mule runtime API: CursorProvider.
package org.mule.runtime.api.streaming;

/** Opens any number of cursors over the same content. */
public interface CursorProvider<T extends Cursor> {

  T openCursor();

  void close();

  void releaseResources();

  boolean isClosed();
}
