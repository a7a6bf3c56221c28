// Stand-in for the Mule runtime API: CursorStream.
package org.mule.runtime.api.streaming.bytes;

import java.io.InputStream;

import org.mule.runtime.api.streaming.Cursor;

/** An input stream that is also a {@link Cursor}. */
public abstract class CursorStream extends InputStream implements Cursor {
}
