package com.garletia.connectors.edifact.extension.internal.utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Holds what a writer writes until the write has succeeded; then it is read back as a stream, or
 * dropped on failure.
 */
public class CachedOutputStream extends ByteArrayOutputStream {

  /**
   * Shares buf without copying. Calling discard or reset before the stream is read lets later
   * writes change its bytes.
   */
  public InputStream toInputStream() {
    return new ByteArrayInputStream(buf, 0, count);
  }

  public void discard() {
    reset();
    // Replaces the grown buffer with a small one so its memory can be freed. reset alone would
    // keep the full capacity.
    buf = new byte[32];
  }
}
