/*
 * Adapts a cursor stream provider to a plain InputStream: the factory opens one cursor, every read
 * and available call goes to it, and close shuts down both the cursor and the provider.
 */
package com.garletia.connectivity.rest.commons.internal.util;

import java.io.IOException;
import java.io.InputStream;

import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;

/**
 * An input stream over a fresh cursor of a provider; closing it closes the cursor and releases the
 * provider.
 */
public class FromCursorProviderInputStream extends InputStream {

  private final CursorStreamProvider provider;
  private final InputStream cursor;

  private FromCursorProviderInputStream(CursorStreamProvider provider) {
    this.provider = provider;
    this.cursor = provider.openCursor();
  }

  public static FromCursorProviderInputStream of(CursorStreamProvider provider) {
    return new FromCursorProviderInputStream(provider);
  }

  @Override
  public int read() throws IOException {
    return cursor.read();
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    return cursor.read(b, off, len);
  }

  @Override
  public int available() throws IOException {
    return cursor.available();
  }

  @Override
  public void close() throws IOException {
    // The finally block closes the provider and releases its resources even when closing the
    // cursor throws; that exception still reaches the caller.
    try {
      cursor.close();
    } finally {
      provider.close();
      provider.releaseResources();
    }
  }
}
