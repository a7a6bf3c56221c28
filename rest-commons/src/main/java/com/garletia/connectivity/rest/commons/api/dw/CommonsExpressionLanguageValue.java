/*
 * Reads a script result as bytes, text or a stream; asByteArray does the conversion, and the other
 * two methods build on it.
 */
package com.garletia.connectivity.rest.commons.api.dw;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;

/**
 * The result of a transformation script, readable as text, bytes or a stream.
 */
public class CommonsExpressionLanguageValue {

  private final TypedValue<?> value;

  public CommonsExpressionLanguageValue(TypedValue<?> value) {
    this.value = value;
  }

  public String asString(Charset charset) {
    return new String(asByteArray(charset), charset);
  }

  public byte[] asByteArray(Charset charset) {
    Object v = value.getValue();
    // A null result reads as zero bytes, so asString gives "" and asInputStream gives an empty
    // stream.
    if (v == null) {
      return new byte[0];
    }
    // A byte array is returned as is, without copying, and the charset plays no part for it.
    if (v instanceof byte[]) {
      return (byte[]) v;
    }
    // A cursor provider is opened into a stream, which the branch below reads and closes.
    if (v instanceof CursorStreamProvider) {
      v = ((CursorStreamProvider) v).openCursor();
    }
    if (v instanceof InputStream) {
      try (InputStream in = (InputStream) v) {
        return in.readAllBytes();
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    // Any other value is turned into text with String.valueOf and encoded in the given charset.
    return String.valueOf(v).getBytes(charset);
  }

  public InputStream asInputStream(Charset charset) {
    return new ByteArrayInputStream(asByteArray(charset));
  }
}
