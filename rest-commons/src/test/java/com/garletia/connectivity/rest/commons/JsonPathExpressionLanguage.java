/*
 * A small ExpressionLanguage for tests. evaluate strips the #[ ] wrapper, takes the first dotted
 * step as a binding name, parses that value as JSON when it is JSON text or a stream, and walks
 * object fields by the remaining steps. Objects and arrays come back as JSON text, and missing
 * values come back as null. split evaluates the same way, then yields one item per array element,
 * or one item holding the whole value. validate is not supported.
 */
package com.garletia.connectivity.rest.commons;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.el.ValidationResult;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;

/**
 * A small expression language for the tests: {@code #[name.field.field]} over JSON text bound as
 * {@code name}, and {@code #[payload default []]} to split an array.
 */
class JsonPathExpressionLanguage implements ExpressionLanguage {

  private final boolean structuredItems;

  JsonPathExpressionLanguage() {
    this(false);
  }

  /**
   * With structured items, split gives maps and lists, as an engine that parses JSON does.
   */
  JsonPathExpressionLanguage(boolean structuredItems) {
    this.structuredItems = structuredItems;
  }

  @Override
  public TypedValue<?> evaluate(String expression, BindingContext context) {
    return evaluate(expression, null, context);
  }

  @Override
  public TypedValue<?> evaluate(String expression, DataType expectedOutputType, BindingContext context) {
    String body = expression.trim();
    // Drops "#[" and the final "]", then " default []", so "#[payload default []]" reads like
    // "#[payload]".
    body = body.substring(2, body.length() - 1).trim().replace(" default []", "");
    String[] steps = body.split("\\.");
    Object value = json(context.lookup(steps[0]).map(TypedValue::getValue).orElse(null));
    // Stops at a missing field or a non-object step; e.g. "#[body.a.b]" gives 1 over {"a":{"b":1}}
    // and null over {"a":2}.
    for (int i = 1; i < steps.length && value != null; i++) {
      value = value instanceof JSONObject ? ((JSONObject) value).opt(steps[i]) : null;
    }
    if (value == null || value == JSONObject.NULL) {
      return new TypedValue<>(null, DataType.STRING);
    }
    if (value instanceof JSONObject || value instanceof JSONArray) {
      return new TypedValue<>(value.toString(), DataType.JSON_STRING);
    }
    // A scalar keeps its Java type unless a STRING output was requested, yet it is labelled STRING
    // either way.
    return new TypedValue<>(expectedOutputType == DataType.STRING ? String.valueOf(value) : value, DataType.STRING);
  }

  @Override
  public ValidationResult validate(String expression) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Iterator<TypedValue<?>> split(String expression, BindingContext context) {
    // evaluate returns arrays as JSON text, so the text is parsed again here.
    Object value = json(evaluate(expression, context).getValue());
    List<TypedValue<?>> items = new ArrayList<>();
    if (value instanceof JSONArray) {
      for (Object item : (JSONArray) value) {
        Object structured = item instanceof JSONObject ? ((JSONObject) item).toMap() : item;
        // In structured mode, objects become maps and other elements stay raw; otherwise every
        // element is passed on as its JSON text.
        items.add(structuredItems ? TypedValue.of(structured) : new TypedValue<>(item.toString(), DataType.JSON_STRING));
      }
    } else if (value != null) {
      items.add(new TypedValue<>(value.toString(), DataType.JSON_STRING));
    }
    return items.iterator();
  }

  private static Object json(Object value) {
    if (value instanceof InputStream) {
      try {
        value = new String(((InputStream) value).readAllBytes(), StandardCharsets.UTF_8);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    if (value instanceof String) {
      String text = ((String) value).trim();
      // Only text starting with { or [ is parsed; other text such as "abc" stays a String.
      if (text.startsWith("{") || text.startsWith("[")) {
        return new JSONTokener(text).nextValue();
      }
    }
    return value;
  }
}
