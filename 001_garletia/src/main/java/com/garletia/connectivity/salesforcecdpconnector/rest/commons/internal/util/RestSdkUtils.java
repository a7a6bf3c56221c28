/*
 * Static helpers that drain Mule payloads into String TypedValues, plus helpers for schema loading
 * and strings. Payloads can be null, a String, a CursorStreamProvider or an InputStream. Each one
 * is tagged with a media type and charset and closed afterwards, so a payload passed in cannot be
 * read again. consumeStringAndClose and toList funnel into consumeStringTransformAndClose, then
 * doConsumeAndClose, then toTypedValue. The schema loaders read a classpath resource through
 * readSchema and turn it into a MetadataType; the JSON path then forces the requested format onto
 * the result by reflection.
 */
package com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.util;

import com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.metadatamodel.RestJsonTypeLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.impl.BaseMetadataType;
import org.mule.metadata.xml.api.SchemaCollector;
import org.mule.metadata.xml.api.XmlTypeLoader;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.CursorProvider;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.core.api.functional.Either;
import org.mule.runtime.core.api.util.IOUtils;

public final class RestSdkUtils {
  private RestSdkUtils() {}


  /**
   * The provider is closed first and then its resources are released.
   */
  public static void closeAndRelease(CursorProvider<?> cursorProvider) {
    cursorProvider.close();
    cursorProvider.releaseResources();
  }

  /**
   * Only cursor providers and input streams are acted on; null or any other object is ignored
   * without error.
   */
  public static void closeStream(Object stream) {
    if (stream instanceof CursorProvider) {
      closeAndRelease((CursorProvider) stream);
    } else if (stream instanceof InputStream) {
      IOUtils.closeQuietly((InputStream) stream);
    }
  }

  /**
   * The target charset doubles as the source charset, so bytes are decoded in the charset they are
   * labelled with and no re-encoding takes place.
   */
  public static TypedValue<String> consumeStringAndClose(Object stream, MediaType targetMediaType, Charset targetCharset) {
    return consumeStringTransformAndClose(stream, targetCharset, targetMediaType, targetCharset);
  }

  /**
   * The whole payload is read into memory and rewrapped as a ByteArrayInputStream, so the result
   * stays readable after the source has been closed and released.
   */
  public static TypedValue<InputStream> consumeToOfflineStreamAndClose(Object stream, MediaType targetMediaType,
                                                                       Charset targetCharset) {
    TypedValue<String> string = consumeStringAndClose(stream, targetMediaType, targetCharset);
    // Bytes are encoded in targetCharset, matching the string's declared encoding.
    return new TypedValue<>(new ByteArrayInputStream(string.getValue().getBytes(targetCharset)),
                            DataType.builder().type(InputStream.class).mediaType(string.getDataType().getMediaType()).build(),
                            string.getByteLength());
  }

  /**
   * A null payload becomes an empty string value. A String is wrapped as is, so sourceCharset is
   * ignored for it. Streams are decoded with sourceCharset and labelled with targetCharset. Any
   * other type raises IllegalArgumentException.
   */
  public static TypedValue<String> consumeStringTransformAndClose(Object stream,
                                                                  Charset sourceCharset,
                                                                  MediaType targetMediaType,
                                                                  Charset targetCharset) {
    if (stream == null) {
      return toTypedValue("", targetMediaType, targetCharset);
    } else if (stream instanceof String) {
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

    // On the provider side, doConsumeAndClose closes the opened cursor, and the finally block then
    // closes and releases the provider even when reading throws.
    return content
        .reduce(provider -> {
                  try {
                    return doConsumeAndClose(provider.openCursor(), sourceCharset, targetMediaType, targetCharset);
                  } finally {
                    closeAndRelease(provider);
                  }
                },
                in -> doConsumeAndClose(in, sourceCharset, targetMediaType, targetCharset));

  }

  /**
   * The finally block closes the stream quietly whether or not decoding succeeds, so a read
   * failure still propagates without leaking the stream.
   */
  private static TypedValue<String> doConsumeAndClose(InputStream stream,
                                                      Charset sourceCharset,
                                                      MediaType targetMediaType,
                                                      Charset targetCharset) {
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
   * Returns false if either argument is null; otherwise both are lowercased before the substring
   * test, so ("Content-Type", "TYPE") gives true.
   */
  public static boolean containsIgnoreCase(String value, String predicate) {
    if (value != null && predicate != null) {
      return value.toLowerCase().contains(predicate.toLowerCase());
    } else {
      return false;
    }
  }

  public static boolean isNotBlank(String value) {
    return !isBlank(value);
  }

  /**
   * Null, empty and all-whitespace input count as blank: "  \t" gives true and " a " gives false;
   * the loop returns at the first non-whitespace character.
   */
  public static boolean isBlank(CharSequence cs) {
    int strLen;
    if (cs != null && (strLen = cs.length()) != 0) {
      for (int i = 0; i < strLen; i++) {
        if (!Character.isWhitespace(cs.charAt(i))) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * A missing resource raises IllegalArgumentException inside the try block, so the catch wraps it
   * in a RuntimeException like any read failure.
   */
  public static String readSchema(ClassLoader classLoader, String schemaPath) {
    try (InputStream in = classLoader.getResourceAsStream(schemaPath)) {
      if (in == null) {
        throw new IllegalArgumentException("Could not find schema at " + schemaPath);
      }
      return IOUtils.toString(in);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * A missing resource makes readSchema throw first, so getResource is reached only for a path
   * that exists. The resource URL serves as the schema's identifier in the collector, and the
   * content is re-encoded with getBytes using the platform default charset. An unknown qName
   * raises RuntimeException.
   */
  public static MetadataType loadXmlSchema(ClassLoader classLoader, String schemaPath, String qName) {
    String relativePath = makeRelativePath(schemaPath);
    String schemaContent = readSchema(classLoader, relativePath);
    URL schemaURL = classLoader.getResource(relativePath);
    SchemaCollector schemaCollector =
        SchemaCollector.getInstance().addSchema(schemaURL.toString(), new ByteArrayInputStream(schemaContent.getBytes()));
    Optional<MetadataType> metadataType = new XmlTypeLoader(schemaCollector).load(qName);
    if (!metadataType.isPresent()) {
      throw new RuntimeException("Could not load XML Schema " + relativePath + " QName:" + qName);
    }
    return metadataType.get();
  }

  /**
   * The type loader gets null as its identifier argument, and an empty result raises
   * RuntimeException. The loaded type's format is then overwritten with metadataFormat, and
   * reflection errors are wrapped in a RuntimeException.
   */
  public static MetadataType loadJsonSchema(ClassLoader classLoader, String schemaPath, MetadataFormat metadataFormat) {
    String relativePath = makeRelativePath(schemaPath);
    String schemaContent = readSchema(classLoader, relativePath);
    Optional<MetadataType> optionalMetadataType = new RestJsonTypeLoader(schemaContent).load(null);
    if (!optionalMetadataType.isPresent()) {
      throw new RuntimeException("Could not load Json Schema " + relativePath);
    }
    MetadataType metadataType = optionalMetadataType.get();
    try {
      setMetadataFormat(metadataType, metadataFormat);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new RuntimeException("Could not set MetadataFormat to MetadataType", e);
    }

    return metadataType;
  }

  /**
   * Writes the private metadataFormat field declared on BaseMetadataType, so the given instance
   * has to be of that class or a subclass for Field.set to accept it.
   */
  private static void setMetadataFormat(MetadataType metadataType, MetadataFormat newMetadataFormat)
      throws NoSuchFieldException, IllegalAccessException {
    Field metadataFormatField = BaseMetadataType.class.getDeclaredField("metadataFormat");
    metadataFormatField.setAccessible(true);
    metadataFormatField.set(metadataType, newMetadataFormat);
  }

  /**
   * ClassLoader resource names carry no leading slash, so "/schemas/a.json" becomes
   * "schemas/a.json"; any other path is returned unchanged.
   */
  private static String makeRelativePath(String path) {
    return path.startsWith("/") ? path.substring(1) : path;
  }

  /**
   * mediaType must not be null, since Optional.of throws on null. Each remaining element is
   * consumed and closed in order. An element whose charset is absent or equals the resolved one is
   * decoded with that charset; any other element is decoded with its own charset, and the result
   * is labelled with the resolved one.
   */
  public static List<TypedValue<String>> toList(Iterator<TypedValue<?>> iterator, MediaType mediaType,
                                                MediaType defaultMediaType) {
    List<TypedValue<String>> list = new ArrayList<>();
    Charset encoding = resolveCharset(Optional.of(mediaType), defaultMediaType);
    iterator.forEachRemaining(v -> {
      TypedValue<String> stringTypedValue;
      // Elements with no declared charset are treated as already in the target charset.
      if (!v.getDataType().getMediaType().getCharset().isPresent()
          || v.getDataType().getMediaType().getCharset().get().equals(encoding)) {
        stringTypedValue = consumeStringAndClose(v.getValue(), mediaType, encoding);
      } else {
        stringTypedValue =
            consumeStringTransformAndClose(v.getValue(), v.getDataType().getMediaType().getCharset().get(), mediaType, encoding);
      }
      list.add(stringTypedValue);
    });
    return list;
  }

  /**
   * The media type's charset wins, then the default media type's, then the JVM default. For
   * example, a mediaType with no charset and a default of text/plain; charset=UTF-8 resolves to
   * UTF-8.
   */
  public static Charset resolveCharset(Optional<MediaType> mediaType, MediaType defaultMediaType) {
    return mediaType.flatMap(MediaType::getCharset)
        .orElseGet(() -> defaultMediaType.getCharset().orElse(Charset.defaultCharset()));
  }

  /**
   * A null input gives null rather than a TypedValue wrapping null.
   */
  public static TypedValue<?> getTypedValueOrNull(Object o) {
    return o != null ? TypedValue.of(o) : null;
  }

  /**
   * Only Integer, Long and Double go through NumberFormat, so Double 1.0E10 becomes "10000000000".
   * Other types such as Float or BigDecimal fall through to String.valueOf.
   */
  public static String stringValue(Object o) {
    if (o == null) {
      return null;
    } else if (o instanceof String) {
      return (String) o;
    } else if (o instanceof Integer | o instanceof Long | o instanceof Double) {
      // Grouping is off and fraction digits unbounded, so 1234567.5 prints as "1234567.5", not
      // "1,234,567.5"; the decimal separator is the root locale's ".".
      NumberFormat numberFormat = NumberFormat.getInstance(Locale.ROOT);
      numberFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
      numberFormat.setGroupingUsed(false);
      return numberFormat.format(o);
    } else {
      return String.valueOf(o);
    }
  }


}
