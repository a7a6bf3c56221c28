package com.garletia.connectivity.rest.commons.internal.util;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.json.JSONObject;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;

/**
 * Splits a value into its items: the elements of an array, or the value itself.
 */
public final class SplitPayloadUtils {

  /**
   * The expression reads the "payload" binding built in split; renaming one means renaming the
   * other.
   */
  private static final String SPLIT_EXPRESSION = "#[payload]";

  private SplitPayloadUtils() {}

  public static Iterator<TypedValue<?>> split(ExpressionLanguage expressionLanguage, TypedValue<?> payload) {
    // A null payload or null value gives no items rather than one null item, and the expression
    // language is never called.
    if (payload == null || payload.getValue() == null) {
      return Collections.emptyIterator();
    }
    BindingContext context = BindingContext.builder().addBinding("payload", payload).build();
    return expressionLanguage.split(SPLIT_EXPRESSION, context);
  }

  /**
   * Splits a value into items as text: streams are read, text is kept, and structured values
   * (maps, lists, numbers) are written as JSON.
   */
  public static List<TypedValue<String>> splitToText(ExpressionLanguage expressionLanguage, TypedValue<?> payload,
                                                     MediaType mediaType) {
    List<TypedValue<String>> items = new ArrayList<>();
    Iterator<TypedValue<?>> split = split(expressionLanguage, payload);
    while (split.hasNext()) {
      items.add(toText(split.next(), mediaType));
    }
    return items;
  }

  public static TypedValue<String> toText(TypedValue<?> item, MediaType mediaType) {
    Object value = item.getValue();
    // The item's own media type may be absent, so it goes in as an Optional beside the given media
    // type.
    Charset charset = RestSdkUtils.resolveCharset(Optional.ofNullable(item.getDataType().getMediaType()), mediaType);
    // Stream values must be read for their content; passing them to JSONObject.wrap would not give
    // their text.
    if (value instanceof InputStream || value instanceof CursorStreamProvider) {
      return RestSdkUtils.consumeStringAndClose(value, mediaType, charset);
    }
    // Strings are kept as they are so text is not quoted twice. Other values go through
    // JSONObject.wrap, so a map {id=a} becomes {"id":"a"} and the number 5 becomes "5".
    String text = value instanceof String ? (String) value : String.valueOf(JSONObject.wrap(value));
    return RestSdkUtils.toTypedValue(text, mediaType, charset);
  }

  /**
   * Splits the value an items expression gave; the expression is named in errors.
   */
  public static Iterator<TypedValue<?>> split(ExpressionLanguage expressionLanguage, TypedValue<?> payload,
                                              String itemsExpression) {
    // Any RuntimeException from splitting is rethrown as IllegalArgumentException naming the
    // expression, with the original as cause. A null payload still gives an empty iterator.
    try {
      return split(expressionLanguage, payload);
    } catch (RuntimeException e) {
      throw new IllegalArgumentException("Could not split the result of '" + itemsExpression + "': " + e.getMessage(), e);
    }
  }
}
