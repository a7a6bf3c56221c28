/*
 * Static helpers for a REST connector on the Mule SDK: they drain byte streams or cursor providers
 * into text TypedValues and load XML or JSON schemas from the classpath into metadata types.
 * consumeStringTransformAndClose dispatches on the input's type, and both stream branches end in
 * doConsumeAndClose, which decodes with the source charset, tags the text with the target media
 * type and charset, and closes the stream. toList applies the same reading to every item of an
 * iterator, using the single charset chosen by resolveCharset. The schema loaders share readSchema
 * and first strip a leading slash so the path suits ClassLoader resource lookup.
 */
package com.garletia.connectivity.twilioconnector.rest.commons.internal.util;

import com.garletia.connectivity.twilioconnector.rest.commons.internal.metadata.RestJsonTypeLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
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
	 * Closes the provider first and then releases its resources; the cursor branch below calls
	 * this once its cursor has been read.
	 */
	public static void closeAndRelease(CursorProvider cursorProvider) {
		cursorProvider.close();
		cursorProvider.releaseResources();
	}

	/**
	 * Objects of any other type, null included, are left untouched.
	 */
	public static void closeStream(Object stream) {
		if (stream instanceof CursorProvider) {
			RestSdkUtils.closeAndRelease((CursorProvider) stream);
		}
		else if (stream instanceof InputStream) {
			IOUtils.closeQuietly((InputStream) stream);
		}
	}

	/**
	 * Source and target charset are the same here, so text is decoded with targetCharset and
	 * labelled with it too.
	 */
	public static TypedValue<String> consumeStringAndClose(Object stream, MediaType targetMediaType, Charset targetCharset) {
		return consumeStringTransformAndClose(stream, targetCharset, targetMediaType, targetCharset);
	}

	public static TypedValue<String> consumeStringTransformAndClose(Object stream, Charset sourceCharset,
																	MediaType targetMediaType, Charset targetCharset) {
		// Null gives an empty string and a String passes through unread; neither has anything to
		// close.
		if (stream == null) {
			return toTypedValue("", targetMediaType, targetCharset);
		}
		else if (stream instanceof String) {
			return toTypedValue((String) stream, targetMediaType, targetCharset);
		}

		// Either lets both stream kinds share one reduce call; any other type fails at once with
		// IllegalArgumentException.
		Either<CursorStreamProvider, InputStream> content;
		if (stream instanceof CursorStreamProvider) {
			content = Either.left((CursorStreamProvider) stream);
		}
		else if (stream instanceof InputStream) {
			content = Either.right((InputStream) stream);
		}
		else {
			throw new IllegalArgumentException(
					"Cannot consume stream of unsupported type: " + stream.getClass().getName());
		}

		// A plain InputStream is only read and closed, while a provider's cursor is read and the
		// finally releases the provider even when reading throws.
		return content.reduce(
				provider -> {
					try {
						return doConsumeAndClose(provider.openCursor(), sourceCharset, targetMediaType, targetCharset);
					}
					finally {
						closeAndRelease(provider);
					}
				},
				in -> doConsumeAndClose(in, sourceCharset, targetMediaType, targetCharset));
	}

	private static TypedValue<String> doConsumeAndClose(InputStream stream, Charset sourceCharset,
														MediaType targetMediaType, Charset targetCharset) {
		try {
			// Decoding uses sourceCharset, while the result is labelled with targetCharset; the
			// finally closes the stream even if reading fails.
			return toTypedValue(IOUtils.toString(stream, sourceCharset), targetMediaType, targetCharset);
		} finally {
			IOUtils.closeQuietly(stream);
		}
	}

	private static TypedValue<String> toTypedValue(String value, MediaType mediaType, Charset encoding) {
		return new TypedValue<>(value, DataType.builder().mediaType(mediaType).charset(encoding).build());
	}

	public static boolean containsIgnoreCase(String value, String predicate) {
		// Both sides are lowercased with the default locale and a null on either side gives false;
		// e.g. "Application/JSON" with "json" gives true.
		return value != null && predicate != null && value.toLowerCase().contains(predicate.toLowerCase());
	}

	public static boolean isNotBlank(String v) {
    return !RestSdkUtils.isBlank(v);
  }

	/**
	 * Null, empty and whitespace-only input all count as blank; e.g. "  \t" gives true and " a "
	 * gives false.
	 */
	public static boolean isBlank(CharSequence cs) {
    int strLen;
    if (cs != null && (strLen = cs.length()) != 0) {
      for (int i = 0; i < strLen; ++i) {
        if (!Character.isWhitespace(cs.charAt(i))) {
          return false;
        }
      }

      return true;
    } else {
      return true;
    }
  }

  /**
   * The IllegalArgumentException for a missing resource is thrown inside the try, so the catch
   * wraps it, like any read failure, in RuntimeException.
   */
  public static String readSchema(ClassLoader classLoader, String schemaPath) {
    try (InputStream in = classLoader.getResourceAsStream(schemaPath)) {
      if (in == null) {
        throw new IllegalArgumentException("Could not find schema at " + schemaPath);
      } else {
        return IOUtils.toString(in);
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static MetadataType loadXmlSchema(ClassLoader classLoader, String schemaPath, String qName) {
    // ClassLoader resource names take no leading slash, so "/schemas/a.xsd" becomes
    // "schemas/a.xsd".
    schemaPath = makeRelativePath(schemaPath);

    String schemaContent = readSchema(classLoader, schemaPath);

    // The resource URL serves as the schema's identifier in the collector, while its content is
    // handed over separately as bytes.
    URL schemaURL = classLoader.getResource(schemaPath);

    SchemaCollector schemaCollector =
        SchemaCollector.getInstance().addSchema(schemaURL.toString(), new ByteArrayInputStream(schemaContent.getBytes()));

    // An empty result for the qName raises RuntimeException naming both path and qName.
    Optional<MetadataType> metadataType = new XmlTypeLoader(schemaCollector).load(qName);

    if (!metadataType.isPresent()) {
      throw new RuntimeException("Could not load XML Schema " + schemaPath + " QName:" + qName);
    }

    return metadataType.get();
  }

  public static MetadataType loadJsonSchema(ClassLoader classLoader, String schemaPath, MetadataFormat metadataFormat) {
    schemaPath = makeRelativePath(schemaPath);

    String schemaContent = readSchema(classLoader, schemaPath);

    // The loader is built from the schema text and format and load gets null; an empty result
    // becomes RuntimeException.
    Optional<MetadataType> optionalMetadataType =
        new RestJsonTypeLoader(schemaContent, metadataFormat).load(null);

    if (!optionalMetadataType.isPresent()) {
      throw new RuntimeException("Could not load Json Schema " + schemaPath);
    }

    return optionalMetadataType.get();
  }

  private static String makeRelativePath(String path) {
    return path.startsWith("/") ? path.substring(1) : path;
  }

  public static List<TypedValue<String>> toList(Iterator<TypedValue<?>> iterator, MediaType mediaType,
                                                MediaType defaultMediaType) {
    // LinkedList keeps the items in iterator order.
    final List<TypedValue<String>> list = new LinkedList<>();
    // All items are converted to one charset: the target media type's if it has one, else the
    // default media type's, else the JVM default.
    Charset encoding = resolveCharset(Optional.of(mediaType), defaultMediaType);

    iterator.forEachRemaining(v -> {
      TypedValue<String> stringTypedValue;
      // An item whose charset already matches is read and labelled with it; any other is decoded
      // with its own charset and relabelled with the target.
      if (v.getDataType().getMediaType().getCharset().isPresent()
          && v.getDataType().getMediaType().getCharset().get().equals(encoding)) {
        stringTypedValue = RestSdkUtils.consumeStringAndClose(v.getValue(), mediaType, encoding);
      } else {
        // Reached also when the item has no charset, and then it is read with the target charset.
        stringTypedValue = RestSdkUtils.consumeStringTransformAndClose(v.getValue(),
            v.getDataType().getMediaType().getCharset().orElse(encoding), mediaType,
            encoding);

      }
      list.add(stringTypedValue);
    });
    return list;
  }

  public static Charset resolveCharset(Optional<MediaType> mediaType, MediaType defaultMediaType) {
    // Example: text/plain without charset and a default of application/json;charset=UTF-16 gives
    // UTF-16; with no charset on either, Charset.defaultCharset().
    return mediaType.flatMap(MediaType::getCharset).orElseGet(() -> defaultMediaType.getCharset().orElse(Charset.defaultCharset()));
  }

  public static TypedValue<?> getTypedValueOrNull(Object o) {
    // Null maps to null rather than to a TypedValue wrapping null.
    return o != null ? TypedValue.of(o) : null;
  }
}
