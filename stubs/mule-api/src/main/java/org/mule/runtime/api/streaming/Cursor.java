// Stand-in for the Mule runtime API: Cursor.
package org.mule.runtime.api.streaming;

import java.io.Closeable;
import java.io.IOException;

/** A position over a stream that can move back and forth. */
public interface Cursor extends Closeable {

  void seek(long position) throws IOException;

  void release();

  CursorProvider getProvider();
}
