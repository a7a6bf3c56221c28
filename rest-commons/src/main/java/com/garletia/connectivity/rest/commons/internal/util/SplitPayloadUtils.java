package com.garletia.connectivity.rest.commons.internal.util;

import java.util.Collections;
import java.util.Iterator;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;

/**
 * Splits a value into its items: the elements of an array, or the value itself.
 */
public final class SplitPayloadUtils {

  private static final String SPLIT_EXPRESSION = "#[payload default []]";

  private SplitPayloadUtils() {}

  public static Iterator<TypedValue<?>> split(ExpressionLanguage expressionLanguage, TypedValue<?> payload) {
    if (payload == null || payload.getValue() == null) {
      return Collections.emptyIterator();
    }
    BindingContext context = BindingContext.builder().addBinding("payload", payload).build();
    return expressionLanguage.split(SPLIT_EXPRESSION, context);
  }

  /**
   * Splits the value an items expression gave; the expression is named in errors.
   */
  public static Iterator<TypedValue<?>> split(ExpressionLanguage expressionLanguage, TypedValue<?> payload,
                                              String itemsExpression) {
    try {
      return split(expressionLanguage, payload);
    } catch (RuntimeException e) {
      throw new IllegalArgumentException("Could not split the result of '" + itemsExpression + "': " + e.getMessage(), e);
    }
  }
}
