/*
 * Static helpers for Mule extension code that drain payload streams into strings, label values
 * with a media type and charset, and load XML or JSON schemas from the classpath into metadata
 * types. The consume methods all funnel into consumeStringTransformAndClose, which sorts the input
 * by kind and hands real streams to doConsumeAndClose, so every stream or cursor provider it reads
 * is closed afterwards, even when reading fails. Charset choice runs through resolveCharset: a
 * charset on the given media type wins, then the default media type's charset, then the platform
 * default. The schema loaders share makeRelativePath and readSchema before passing the text to the
 * Mule type loaders.
 */
package com.garletia.connectivity.gmailconnectormule4.rest.commons.internal.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.impl.BaseMetadataType;
import org.mule.metadata.json.api.JsonTypeLoader;
import org.mule.metadata.xml.api.SchemaCollector;
import org.mule.metadata.xml.api.XmlTypeLoader;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.CursorProvider;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.core.api.functional.Either;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.runtime.operation.Result;

public final class RestSdkUtils {

  /**
   * Not instantiable, so only the static methods are used.
   */
  private RestSdkUtils() {

  }

  /**
   * Closes the provider and then releases its resources; the consume path calls this in a finally
   * block so a provider is freed even when reading its cursor throws.
   */
  public static void closeAndRelease(CursorProvider<?> provider) {
    provider.close();
    provider.releaseResources();
  }

  /**
   * Frees content without reading it: a CursorProvider is closed and released, an InputStream is
   * closed quietly, and any other value, including null, is left alone because neither instanceof
   * check matches.
   */
  public static void closeStream(Object content) {
    if (content instanceof CursorProvider) {
      closeAndRelease((CursorProvider) content);
    } else if (content instanceof InputStream) {
      IOUtils.closeQuietly((InputStream) content);
    }
  }

  /**
   * Passes targetCharset as both the source and the target charset, so the bytes are decoded as if
   * already in that charset and nothing is transcoded.
   */
  public static TypedValue<String> consumeStringAndClose(Object stream,
                                                         MediaType targetMediaType,
                                                         Charset targetCharset) {
    return consumeStringTransformAndClose(stream, targetCharset, targetMediaType, targetCharset);

  }

  /**
   * Drains the input fully into memory and returns a new ByteArrayInputStream over it, so the
   * result can still be read after the original stream or provider has been closed; the byte
   * length is copied from the intermediate string value.
   */
  public static TypedValue<InputStream> consumeToOfflineStreamAndClose(Object stream,
                                                                       MediaType targetMediaType,
                                                                       Charset targetCharset) {
    TypedValue<String> string = consumeStringAndClose(stream, targetMediaType, targetCharset);
    // The bytes are encoded with targetCharset so they match the charset declared in the media type.
    return new TypedValue<>(new ByteArrayInputStream(string.getValue().getBytes(targetCharset)),
                            DataType.builder().type(InputStream.class).mediaType(string.getDataType().getMediaType()).build(),
                            string.getByteLength());
  }

  /**
   * Accepts null, a String, a CursorStreamProvider or an InputStream, and throws
   * IllegalArgumentException for anything else. Null becomes an empty string and a String is only
   * relabelled, so sourceCharset is ignored for both. For a provider a new cursor is opened and
   * read, and the provider is closed and released in the finally block even if reading fails; a
   * plain InputStream is read and closed by doConsumeAndClose.
   */
  public static TypedValue<String> consumeStringTransformAndClose(Object stream, Charset sourceCharset,
                                                                  MediaType targetMediaType, Charset targetCharset) {
    if (stream == null) {
      return toTypedValue("", targetMediaType, targetCharset);
    }

    if (stream instanceof String) {
      return toTypedValue((String) stream, targetMediaType, targetCharset);
    }

    Either<CursorStreamProvider, InputStream> content;
    if (stream instanceof CursorStreamProvider) {
      content = Either.left((CursorStreamProvider) stream);
    } else if (stream instanceof InputStream) {
      content = Either.right((InputStream) stream);
    } else {
      throw new IllegalArgumentException("Cannot consume stream of unsupported type: " + stream.getClass().getName());
    }

    // Either.reduce runs only the branch for the side that was filled above.
    return content.reduce(provider -> {
      try {
        return doConsumeAndClose(provider.openCursor(), sourceCharset, targetMediaType, targetCharset);
      } finally {
        closeAndRelease(provider);
      }
    }, in -> doConsumeAndClose((InputStream) in, sourceCharset, targetMediaType, targetCharset));
  }

  /**
   * Reads the whole stream, decoding with sourceCharset, and closes it quietly whether or not the
   * read succeeds. The resulting String carries no encoding of its own, so targetCharset is only a
   * label until a later step encodes the text, as consumeToOfflineStreamAndClose does.
   */
  private static TypedValue<String> doConsumeAndClose(InputStream stream,
                                                      Charset sourceCharset,
                                                      MediaType targetMediaType, Charset targetCharset) {
    try {
      return toTypedValue(IOUtils.toString(stream, sourceCharset), targetMediaType, targetCharset);
    } finally {
      IOUtils.closeQuietly(stream);
    }
  }


  public static TypedValue<String> toTypedValue(String value, MediaType mediaType, Charset encoding) {
    return new TypedValue<>(value, DataType.builder().mediaType(mediaType).charset(encoding).build());
  }

  /**
   * The data type's class is the runtime class of the output; with no media type on the result it
   * falls back to APPLICATION_JAVA, and resolveCharset picks the charset with the same fallback.
   */
  public static <T> TypedValue<T> toPayloadTypedValue(Result<T, ?> result) {
    return new TypedValue<>(result.getOutput(),
                            DataType.builder()
                                .type(result.getOutput().getClass())
                                .mediaType(result.getMediaType().orElse(MediaType.APPLICATION_JAVA))
                                .charset(resolveCharset(result.getMediaType(), MediaType.APPLICATION_JAVA))
                                .build());
  }

  /**
   * Returns false if either argument is null; otherwise both sides are lower-cased before the
   * substring check, so containsIgnoreCase("Content-Type", "type") is true.
   */
  public static boolean containsIgnoreCase(String value, String predicate) {
    return value != null && predicate != null && value.toLowerCase().contains(predicate.toLowerCase());
  }


  /**
   * <p>Check if a CharSequence is not whitespace, empty ("") or null.</p>
   *
   * <pre>
   * RestSdkUtils.isNotBlank(null)      = false
   * RestSdkUtils.isNotBlank("")        = false
   * RestSdkUtils.isNotBlank(" ")       = false
   * RestSdkUtils.isNotBlank("bob")     = true
   * RestSdkUtils.isNotBlank("  bob  ") = true
   * </pre>
   *
   * @param cs the CharSequence to check, may be null
   * @return {@code true} if the CharSequence is
   * not empty and not null and not whitespace
   * @see Character#isWhitespace(char)
   */
  public static boolean isNotBlank(final String cs) {
    return !isBlank(cs);
  }

  /**
   * Stops at the first non-whitespace character: "  a" returns false at index 2, while null, ""
   * and "\t\n" return true.
   */
  public static boolean isBlank(final CharSequence cs) {
    final int strLen;
    if (cs == null || (strLen = cs.length()) == 0) {
      return true;
    }
    for (int i = 0; i < strLen; i++) {
      if (!Character.isWhitespace(cs.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  /**
   * A missing resource raises IllegalArgumentException inside the try block, and the catch wraps
   * it, like any read error, in a RuntimeException that keeps the original as its cause.
   */
  public static String readSchema(ClassLoader classLoader, String schemaPath) {
    try (InputStream in = classLoader.getResourceAsStream(schemaPath)) {
      if (in != null) {
        return IOUtils.toString(in);
      } else {
        throw new IllegalArgumentException("Could not find schema at " + schemaPath);
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Strips a leading slash because ClassLoader resource names are written without one. It then
   * reads the schema text and its URL from the same loader, registers the text in a
   * SchemaCollector under that URL string, and loads the type for qName. If no type is found, a
   * RuntimeException naming the path and the qName is thrown.
   */
  public static MetadataType loadXmlSchema(ClassLoader classLoader, String schemaPath, String qName) {
    schemaPath = makeRelativePath(schemaPath);
    String schemaContent = readSchema(classLoader, schemaPath);
    URL schemaURL = classLoader.getResource(schemaPath);
    SchemaCollector schemaCollector = SchemaCollector.getInstance()
        .addSchema(schemaURL.toString(), new ByteArrayInputStream(schemaContent.getBytes()));
    Optional<MetadataType> metadataType = new XmlTypeLoader(schemaCollector).load(qName);
    if (metadataType.isPresent()) {
      return metadataType.get();
    }
    throw new RuntimeException("Could not load XML Schema " + schemaPath + " QName:" + qName);
  }

  /**
   * Reads the schema text and builds the type with JsonTypeLoader, passing no identifier. It then
   * overwrites the type's metadata format with the caller's value, so a missing type and a failed
   * reflective write both end in RuntimeException.
   */
  public static MetadataType loadJsonSchema(ClassLoader classLoader, String schemaPath, MetadataFormat metadataFormat) {
    schemaPath = makeRelativePath(schemaPath);
    String schemaContent = readSchema(classLoader, schemaPath);
    Optional<MetadataType> optionalMetadataType = new JsonTypeLoader(schemaContent).load(null);
    if (optionalMetadataType.isPresent()) {
      MetadataType metadataType = optionalMetadataType.get();
      try {
        setMetadataFormat(metadataType, metadataFormat);
        return metadataType;
      } catch (NoSuchFieldException | IllegalAccessException e) {
        throw new RuntimeException("Could not set MetadataFormat to MetadataType", e);
      }
    }
    throw new RuntimeException("Could not load Json Schema " + schemaPath);
  }

  // The metadata format field has no setter, so it is written reflectively
  private static void setMetadataFormat(MetadataType metadataType, MetadataFormat newMetadataFormat)
      throws NoSuchFieldException, IllegalAccessException {
    // The field is looked up on BaseMetadataType, so Field.set throws IllegalArgumentException
    // when metadataType is not an instance of that class.
    Field metadataFormatField = BaseMetadataType.class.getDeclaredField("metadataFormat");
    metadataFormatField.setAccessible(true);
    metadataFormatField.set(metadataType, newMetadataFormat);
  }

  /**
   * Removes at most one leading slash: "/schemas/a.json" becomes "schemas/a.json", and "//a"
   * becomes "/a".
   */
  private static String makeRelativePath(String path) {
    return path.startsWith("/") ? path.substring(1) : path;
  }

  /**
   * Converts each remaining item to a string in the target charset. Matching charsets are only
   * re-labelled, while other charsets are decoded from their own. An item with no charset is treated
   * as already in the target charset.
   */
  public static List<TypedValue<String>> toList(Iterator<TypedValue<?>> iterator,
                                                MediaType mediaType,
                                                MediaType defaultMediaType) {
    List<TypedValue<String>> list = new ArrayList<>();
    // The target charset is resolved once for all items; mediaType must not be null, because
    // Optional.of rejects null.
    Charset encoding = resolveCharset(Optional.of(mediaType), defaultMediaType);
    // Drains the iterator, reading and closing each item in order. For example, with a UTF-8
    // target an item labelled ISO-8859-1 is decoded as ISO-8859-1 and relabelled UTF-8, while an
    // unlabelled or UTF-8 item is decoded as UTF-8.
    iterator.forEachRemaining(typedValue -> {
      TypedValue<String> stringTypedValue;
      if (!typedValue.getDataType().getMediaType().getCharset().isPresent() ||
          typedValue.getDataType().getMediaType().getCharset().get().equals(encoding)) {
        stringTypedValue = consumeStringAndClose(typedValue.getValue(), mediaType, encoding);
      } else {
        stringTypedValue = consumeStringTransformAndClose(typedValue.getValue(),
                                                          typedValue.getDataType().getMediaType().getCharset().get(),
                                                          mediaType,
                                                          encoding);
      }
      list.add(stringTypedValue);
    });
    return list;
  }

  /**
   * Example: text/plain;charset=UTF-16 gives UTF-16. An empty Optional, or a media type without a
   * charset, falls through to defaultMediaType's charset, and if that is absent too, to
   * Charset.defaultCharset().
   */
  public static Charset resolveCharset(Optional<MediaType> mediaType, MediaType defaultMediaType) {
    return mediaType.flatMap(MediaType::getCharset).orElseGet(() -> defaultMediaType.getCharset().orElse(Charset.defaultCharset()));
  }

  /**
   * TypedValue.of infers the data type from the value; a null argument is returned as null rather
   * than wrapped.
   */
  public static TypedValue<?> getTypedValueOrNull(Object o) {
    return o != null ? TypedValue.of(o) : null;
  }
}
