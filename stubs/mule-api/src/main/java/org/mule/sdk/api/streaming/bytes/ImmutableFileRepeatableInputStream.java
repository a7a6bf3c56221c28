// Stand-in for the Mule SDK API: ImmutableFileRepeatableInputStream.
package org.mule.sdk.api.streaming.bytes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * A stream over a file that does not change, so its content can be read again: {@link #reset()} goes back to the
 * start. When {@code autoDelete} is set, closing the stream deletes the file.
 */
public class ImmutableFileRepeatableInputStream extends InputStream {

  private final File file;
  private final boolean autoDelete;
  private InputStream delegate;
  private boolean closed;

  public ImmutableFileRepeatableInputStream(File file, boolean autoDelete) {
    this.file = file;
    this.autoDelete = autoDelete;
    this.delegate = open(file);
  }

  private static InputStream open(File file) {
    try {
      return new FileInputStream(file);
    } catch (FileNotFoundException e) {
      throw new UncheckedIOException(e);
    }
  }

  public File getFile() {
    return file;
  }

  public boolean isAutoDelete() {
    return autoDelete;
  }

  @Override
  public int read() throws IOException {
    checkOpen();
    return delegate.read();
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    checkOpen();
    return delegate.read(buffer, offset, length);
  }

  @Override
  public int available() throws IOException {
    checkOpen();
    return delegate.available();
  }

  @Override
  public boolean markSupported() {
    return true;
  }

  /** Only going back to the start is supported, whatever the mark. */
  @Override
  public synchronized void mark(int readLimit) {
  }

  @Override
  public synchronized void reset() throws IOException {
    checkOpen();
    delegate.close();
    delegate = open(file);
  }

  @Override
  public void close() throws IOException {
    if (closed) {
      return;
    }
    closed = true;
    delegate.close();
    if (autoDelete) {
      file.delete();
    }
  }

  private void checkOpen() throws IOException {
    if (closed) {
      throw new IOException("Stream closed: " + file);
    }
  }
}
