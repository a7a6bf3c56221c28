// Stand-in for the Mule runtime core: ByteArrayCursorStreamProvider.
package org.mule.runtime.core.internal.streaming.bytes;

import java.io.IOException;

import org.mule.runtime.api.streaming.CursorProvider;
import org.mule.runtime.api.streaming.bytes.CursorStream;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;

/** A cursor stream provider over a byte array held in memory. */
public class ByteArrayCursorStreamProvider implements CursorStreamProvider {

  private final byte[] bytes;
  private volatile boolean closed;

  public ByteArrayCursorStreamProvider(byte[] bytes) {
    this.bytes = bytes == null ? new byte[0] : bytes;
  }

  @Override
  public CursorStream openCursor() {
    if (closed) {
      throw new IllegalStateException("Cannot open a cursor on a closed provider");
    }
    return new ArrayCursor();
  }

  @Override
  public void close() {
    closed = true;
  }

  @Override
  public void releaseResources() {}

  @Override
  public boolean isClosed() {
    return closed;
  }

  private final class ArrayCursor extends CursorStream {

    private int pos;
    private int mark;
    private boolean released;

    @Override
    public int read() {
      return pos < bytes.length ? bytes[pos++] & 0xff : -1;
    }

    @Override
    public int read(byte[] b, int off, int len) {
      if (len == 0) {
        return 0;
      }
      if (pos >= bytes.length) {
        return -1;
      }
      int n = Math.min(len, bytes.length - pos);
      System.arraycopy(bytes, pos, b, off, n);
      pos += n;
      return n;
    }

    @Override
    public long skip(long n) {
      long k = Math.max(0, Math.min(n, bytes.length - pos));
      pos += (int) k;
      return k;
    }

    @Override
    public int available() {
      return bytes.length - pos;
    }

    @Override
    public boolean markSupported() {
      return true;
    }

    @Override
    public synchronized void mark(int limit) {
      mark = pos;
    }

    @Override
    public synchronized void reset() {
      pos = mark;
    }

    @Override
    public void seek(long position) throws IOException {
      if (position < 0) {
        throw new IOException("Negative position");
      }
      pos = (int) Math.min(position, bytes.length);
    }

    @Override
    public void release() {
      released = true;
    }

    @Override
    public CursorProvider getProvider() {
      return ByteArrayCursorStreamProvider.this;
    }

    @Override
    public void close() {
      release();
    }
  }
}
