/*
 * Reads a whole stream into memory once, closing it even when reading fails, so its content can be
 * handed out again and again. A read failure becomes a MIME_PARSE module error.
 */
package com.garletia.connector.as2.internal.stream;

import com.garletia.connector.as2.internal.error.AS2ErrorType;
import com.garletia.connector.as2.internal.error.exception.AS2ExtensionException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A stream's content kept so that it can be read more than once. */
public class InputStreamResource {

  private final byte[] bytes;

  public InputStreamResource(byte[] bytes) {
    this.bytes = bytes;
  }

  public static InputStreamResource saveToResource(InputStream in) {
    try (InputStream s = in) {
      return new InputStreamResource(s.readAllBytes());
    } catch (IOException e) {
      throw new AS2ExtensionException("Could not read the content", AS2ErrorType.MIME_PARSE, e);
    }
  }

  public InputStream asInputStream() {
    // Each call wraps the same array in a new stream, so every reader starts at the first byte on
    // its own.
    return new ByteArrayInputStream(bytes);
  }

  public byte[] getBytes() {
    return bytes;
  }
}
