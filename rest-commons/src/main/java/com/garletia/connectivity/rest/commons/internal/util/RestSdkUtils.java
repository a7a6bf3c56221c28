package com.garletia.connectivity.rest.commons.internal.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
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

/**
 * Utility methods for the RestSdk connector
 */
public final class RestSdkUtils {

  /**
   * Static helpers only; the class is final and never instantiated.
   */
  private RestSdkUtils() {}


  /**
   * Closes and releases the given cursor provider
   */
  public static void closeAndRelease(CursorProvider<?> cursorProvider) {
    // Close comes before releasing resources, so any open cursors are closed before the provider
    // frees its buffers.
    cursorProvider.close();
    cursorProvider.releaseResources();
  }

  /**
   * Safely closes the given stream
   */
  public static void closeStream(Object stream) {
    // Anything that is neither a cursor provider nor an input stream, including null, is left
    // untouched.
    if (stream instanceof CursorProvider) {
      closeAndRelease((CursorProvider) stream);
    } else if (stream instanceof InputStream) {
      IOUtils.closeQuietly((InputStream) stream);
    }
  }

  /**
   * Consumes the stream as a string and closes it
   */
  public static TypedValue<String> consumeStringAndClose(Object stream, MediaType targetMediaType, Charset targetCharset) {
    return consumeStringTransformAndClose(stream, targetCharset, targetMediaType, targetCharset);
  }

  /**
   * Reads the whole stream into memory so the result no longer depends on the source stream, which
   * is closed.
   */
  public static TypedValue<InputStream> consumeToOfflineStreamAndClose(Object stream, MediaType targetMediaType, Charset targetCharset) {
    TypedValue<String> string = consumeStringAndClose(stream, targetMediaType, targetCharset);
    return new TypedValue<>(new ByteArrayInputStream(string.getValue().getBytes(targetCharset)),
            DataType.builder().type(InputStream.class).mediaType(string.getDataType().getMediaType()).build(),
            string.getByteLength());
  }

  /**
   * Consumes the given inputstream as a string, transforms it using the given target media type and encoding and closes it
   */
  public static TypedValue<String> consumeStringTransformAndClose(Object stream, Charset sourceCharset,
                                                                  MediaType targetMediaType, Charset targetCharset) {
    // Null input yields an empty string carrying the requested media type and charset rather than
    // failing.
    if (stream == null) {
      return toTypedValue("", targetMediaType, targetCharset);
    }

    // A String is already consumed, so it is wrapped as is and sourceCharset is not applied.
    if (stream instanceof String) {
      return toTypedValue((String) stream, targetMediaType, targetCharset);
    }

    Either<CursorStreamProvider, InputStream> content;
    if (stream instanceof CursorStreamProvider) {
      content = Either.left(((CursorStreamProvider) stream));
    } else if (stream instanceof InputStream) {
      content = Either.right((InputStream) stream);
    } else {
      // Only String, CursorStreamProvider and InputStream are accepted; any other type is rejected
      // here.
      throw new IllegalArgumentException("Cannot consume stream of unsupported type: " + stream.getClass().getName());
    }

    return content
        .reduce(provider -> {
          // The provider is closed and released even if opening the cursor or reading fails.
          try {
            return doConsumeAndClose(provider.openCursor(), sourceCharset, targetMediaType, targetCharset);
          } finally {
            closeAndRelease(provider);
          }
        }, in -> doConsumeAndClose(in, sourceCharset, targetMediaType, targetCharset));
  }

  /**
   * Reads with sourceCharset and labels the result with targetCharset; the text itself is not
   * re-encoded. The stream is always closed, even when reading throws.
   */
  private static TypedValue<String> doConsumeAndClose(InputStream stream, Charset sourceCharset,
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
   * getOutput() must be non-null, since its class is taken for the data type. With no media type,
   * APPLICATION_JAVA is used for both the media type and the charset lookup.
   */
  public static <T> TypedValue<T> toPayloadTypedValue(Result<T, ?> result) {
    return new TypedValue<>(result.getOutput(), DataType.builder().type(result.getOutput().getClass())
        .mediaType(result.getMediaType().orElse(MediaType.APPLICATION_JAVA))
        .charset(resolveCharset(result.getMediaType(), MediaType.APPLICATION_JAVA)).build());
  }

  /**
   * Simple case insensitive and null safe matcher
   */
  public static boolean containsIgnoreCase(String value, String predicate) {
    // Null on either side counts as no match, not as an error.
    if (value == null || predicate == null) {
      return false;
    }

    // Lower-casing uses the default locale, so results may vary with locale for some letters.
    return value.toLowerCase().contains(predicate.toLowerCase());
  }

  /**
   * Null-safe check if the specified {@code CharSequence} is not blank.
   * <br/>
   * This behaves in the contrary of {@link #isBlank}
   * @param v the {@code CharSequence} to check, may be null
   * @return false if {@code v} is blank, otherwise it returns true
   */
  public static boolean isNotBlank(String v) {
    return !isBlank(v);
  }

  /**
   * Null-safe check if the specified {@code CharSequence} is null, empty
   * or contains only whitespace characters.
   * @param cs the {@code CharSequence} to check, may be null
   * @return true if {@code cs} is blank, otherwise it returns false
   */
  public static boolean isBlank(CharSequence cs) {
    int strLen;
    // The length is read once and reused by the loop below.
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
   * Reads a schema from a classloader
   * @param classLoader the classloader from where the resource will be retrieved
   * @param schemaPath the path of the resource to be retrieved
   * @return the file contents
   *
   */
  public static String readSchema(ClassLoader classLoader, String schemaPath) {
    // The resource is looked up by path as given; loaders that resolve paths relative to the root
    // reject a leading slash, which callers strip beforehand.
    try (InputStream in = classLoader.getResourceAsStream(schemaPath)) {
      if (in == null) {
        throw new IllegalArgumentException("Could not find schema at " + schemaPath);
      }

      return IOUtils.toString(in);
    } catch (Exception e) {
      // Any failure, including a missing resource, surfaces unchecked, wrapped in
      // RuntimeException.
      throw new RuntimeException(e);
    }
  }

  /**
   * Load a {@link MetadataType} from an XML Schema (.xsd) file and qualified name
   *
   * @param classLoader Class loader
   * @param schemaPath Path to the XML Schema (.xsd) file
   * @param qName Qualified name of the {@link MetadataType} to load
   * @return MetadataType
   */
  public static MetadataType loadXmlSchema(ClassLoader classLoader, String schemaPath, String qName) {
    // A leading slash is stripped, so "/schemas/a.xsd" becomes "schemas/a.xsd" for the class
    // loader lookup.
    schemaPath = makeRelativePath(schemaPath);
    String schemaContent = readSchema(classLoader, schemaPath);

    // The resource URL is used as the schema's identifier. It is looked up again and assumed
    // non-null, since readSchema already found the same path.
    URL schemaURL = classLoader.getResource(schemaPath);

    SchemaCollector schemaCollector = SchemaCollector
        .getInstance()
        .addSchema(schemaURL.toString(), new ByteArrayInputStream(schemaContent.getBytes()));

    Optional<MetadataType> metadataType = new XmlTypeLoader(schemaCollector).load(qName);

    if (!metadataType.isPresent()) {
      throw new RuntimeException("Could not load XML Schema " + schemaPath + " QName:" + qName);
    }

    return metadataType.get();
  }

  /**
   * Load a {@link MetadataType} from a JSON Schema (.json) file
   *
   * @param classLoader Class loader
   * @param schemaPath Path to the JSON Schema (.json) file
   * @return MetadataType
   */
  public static MetadataType loadJsonSchema(ClassLoader classLoader, String schemaPath,
                                            MetadataFormat metadataFormat) {
    schemaPath = makeRelativePath(schemaPath);
    String schemaContent = readSchema(classLoader, schemaPath);

    // A null argument loads the schema's root type.
    Optional<MetadataType> optionalMetadataType = new JsonTypeLoader(schemaContent).load(null);

    if (!optionalMetadataType.isPresent()) {
      throw new RuntimeException("Could not load Json Schema " + schemaPath);
    }

    MetadataType metadataType = optionalMetadataType.get();

    try {
      // The loaded type's format is overwritten so it reports the caller's format instead of the
      // loader's default.
      setMetadataFormat(metadataType, metadataFormat);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new RuntimeException("Could not set MetadataFormat to MetadataType", e);
    }

    return metadataType;
  }

  private static void setMetadataFormat(MetadataType metadataType, MetadataFormat newMetadataFormat)
      throws NoSuchFieldException, IllegalAccessException {
    // Reflection depends on BaseMetadataType having a private field named "metadataFormat".
    // Renaming that field makes this fail at runtime.
    Field metadataFormatField = BaseMetadataType.class.getDeclaredField("metadataFormat");
    metadataFormatField.setAccessible(true);
    metadataFormatField.set(metadataType, newMetadataFormat);
  }

  private static String makeRelativePath(String path) {
    return path.startsWith("/") ? path.substring(1) : path;
  }

  /**
   * Used to support paged content
   */
  public static List<TypedValue<String>> toList(Iterator<TypedValue<?>> iterator, MediaType mediaType,
                                                MediaType defaultMediaType) {
    List<TypedValue<String>> list = new LinkedList<>();
    // One target charset is chosen for all pages: the media type's own charset, else the default
    // media type's, else the platform default.
    Charset encoding = resolveCharset(Optional.of(mediaType), defaultMediaType);

    iterator.forEachRemaining(v -> {
      TypedValue<String> stringTypedValue;

      // An item already in the target charset is read directly. Otherwise it is read with its own
      // charset, or the target charset when it has none.
      if (v.getDataType().getMediaType().getCharset().isPresent()
          && v.getDataType().getMediaType().getCharset().get().equals(encoding)) {
        stringTypedValue = consumeStringAndClose(v.getValue(), mediaType, encoding);
      } else {
        stringTypedValue =
            consumeStringTransformAndClose(v.getValue(), v.getDataType().getMediaType().getCharset().orElse(encoding), mediaType, encoding);
      }

      // Every item is consumed and its source closed as it is added, so the iterator's values
      // cannot be read again.
      list.add(stringTypedValue);
    });

    return list;
  }

  public static Charset resolveCharset(Optional<MediaType> mediaType, MediaType defaultMediaType) {
    // The lookup order is the media type's charset, then defaultMediaType's charset, then the JVM
    // default.
    return mediaType.flatMap(MediaType::getCharset)
        .orElseGet(() -> defaultMediaType.getCharset().orElse(Charset.defaultCharset()));
  }

  public static TypedValue<?> getTypedValueOrNull(Object o) {
    // Null maps to null instead of an empty TypedValue.
    return o != null ? TypedValue.of(o) : null;
  }

  public static String stringValue(Object o) {
    if (o == null) {
      return null;
    } else if (o instanceof String) {
      return (String) o;
    } else if (o instanceof Integer | o instanceof Long | o instanceof Double) {
      NumberFormat numberFormat = NumberFormat.getInstance(Locale.ROOT);
      numberFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
      numberFormat.setGroupingUsed(false);
      return numberFormat.format(o);
    } else {
      return String.valueOf(o);
    }
  }
}
