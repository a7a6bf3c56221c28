// Stand-in for the Mule runtime core: IOUtils.
package org.mule.runtime.core.api.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;

/** Stream helpers; read failures are thrown unchecked. */
public class IOUtils {

  protected IOUtils() {}

  public static String toString(InputStream input) {
    return toString(input, StandardCharsets.UTF_8);
  }

  public static String toString(InputStream input, String encoding) {
    return toString(input, encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding));
  }

  public static String toString(InputStream input, Charset charset) {
    return new String(toByteArray(input), charset == null ? StandardCharsets.UTF_8 : charset);
  }

  public static String toString(CursorStreamProvider provider) {
    return toString(provider.openCursor());
  }

  public static String toString(CursorStreamProvider provider, Charset charset) {
    return toString(provider.openCursor(), charset);
  }

  public static String toString(Reader reader) {
    try (Reader r = reader) {
      StringWriter out = new StringWriter();
      r.transferTo(out);
      return out.toString();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static byte[] toByteArray(InputStream input) {
    if (input == null) {
      return new byte[0];
    }
    try (InputStream in = input) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return out.toByteArray();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static byte[] toByteArray(CursorStreamProvider provider) {
    return toByteArray(provider.openCursor());
  }

  public static InputStream toInputStream(String text) {
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
  }

  public static InputStream toInputStream(String text, String encoding) {
    return new ByteArrayInputStream(text.getBytes(Charset.forName(encoding)));
  }

  public static int copy(InputStream input, OutputStream output) throws IOException {
    long n = input.transferTo(output);
    return n > Integer.MAX_VALUE ? -1 : (int) n;
  }

  public static void write(byte[] data, OutputStream output) throws IOException {
    if (data != null) {
      output.write(data);
    }
  }

  public static void write(String data, OutputStream output) throws IOException {
    if (data != null) {
      output.write(data.getBytes(StandardCharsets.UTF_8));
    }
  }

  public static void write(String data, Writer output) throws IOException {
    if (data != null) {
      output.write(data);
    }
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException | RuntimeException e) {
        // ignored on purpose
      }
    }
  }

  public static InputStream getResourceAsStream(String resource, Class<?> callingClass) throws IOException {
    URL url = getResourceAsUrl(resource, callingClass);
    return url == null ? null : url.openStream();
  }

  public static URL getResourceAsUrl(String resource, Class<?> callingClass) {
    String name = resource.startsWith("/") ? resource.substring(1) : resource;
    URL url = Thread.currentThread().getContextClassLoader().getResource(name);
    if (url == null && callingClass != null) {
      url = callingClass.getClassLoader().getResource(name);
    }
    if (url == null) {
      java.io.File file = new java.io.File(resource);
      if (file.exists()) {
        try {
          url = file.toURI().toURL();
        } catch (java.net.MalformedURLException e) {
          url = null;
        }
      }
    }
    return url;
  }
}
