/*
 * Static helpers for the request connector. They join a path onto a base path with exactly one
 * slash at the join, evaluate expressions with a typed cast, normalise a user-written path into an
 * expression rooted at a payload identifier, and split an evaluated payload into a list of JSON
 * string values. The paginated sample-data provider calls constructDwExpression first and passes
 * its result to extractPayload.
 */
package com.garletia.connectors.http.citizen.internal.request.util;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.util.Iterator;
import java.util.List;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.core.api.util.StringUtils;

public final class CitizenRequestUtils {

  private CitizenRequestUtils() {
    // Nothing to do
  }

  /**
   * Returns only the path part to append, for example base "/api/" with "/users" gives "users",
   * base "/api" with "users" gives "/users", and a null path gives "" or "/"; basePath must not be
   * null.
   */
  public static String addSlashToPathIfNeeded(String basePath, String path) {
    if (path != null) {
      if (basePath.endsWith("/")) {
        return path.startsWith("/") ? path.substring(1) : path;
      } else {
        return path.startsWith("/") ? path : "/" + path;
      }
    } else {
      return basePath.endsWith("/") ? "" : "/";
    }
  }

  /**
   * The cast is unchecked, so callers must pick a T that matches expectedOutputType.
   */
  @SuppressWarnings("unchecked")
  public static <T> TypedValue<T> evaluate(String expression, DataType expectedOutputType, ExpressionLanguage expressionLanguage,
                                           BindingContext bindingContext) {
    return (TypedValue<T>) expressionLanguage.evaluate(expression, expectedOutputType, bindingContext);
  }

  public static List<TypedValue<String>> extractPayload(TypedValue<String> content, ExpressionLanguage expressionLanguage,
                                                        String payloadExpression, BindingContext context) {
    // The selection is evaluated with the content's own data type and rebound as "payload", so
    // that splitting "#[payload]" iterates over the selected elements.
    TypedValue<?> payload = expressionLanguage.evaluate(payloadExpression, content.getDataType(), context);
    BindingContext.Builder payloadContextBuilder = BindingContext.builder().addBinding("payload", payload);
    Iterator<TypedValue<?>> it = expressionLanguage.split("#[payload]", payloadContextBuilder.build());
    return RestSdkUtils.toList(it, content.getDataType().getMediaType(), MediaType.APPLICATION_JSON);
  }

  /**
   * Examples: blank or null gives "#[payload]", "items" gives "#[payload.items]", "payload.items"
   * is only wrapped, "#[payload.x]" is returned unchanged, and "[0].x" gives "#[payload[0].x]".
   * Input that starts with ".", ends with "]" without "#[", or uses "#[" without the identifier or
   * a closing "]" falls through to the exception.
   */
  public static String constructDwExpression(String payloadIdentifier, String expression) {
    if (!StringUtils.isBlank(expression)) {
      if (!expression.startsWith(".")) {
        if (expression.startsWith("#[")) {
          if (expression.endsWith("]") && expression.contains(payloadIdentifier)) {
            return expression;
          }
        } else {
          if (!expression.endsWith("]")) {
            if (expression.startsWith("[")) {
              return "#[" + (expression.contains(payloadIdentifier) ? "" : payloadIdentifier) + expression.substring(0, 3) + "."
                  + expression.substring(4) + "]";
            }
            return "#[" + (expression.contains(payloadIdentifier) ? "" : payloadIdentifier + ".") + expression + "]";
          }
        }
      }
      throw new MuleRuntimeException(I18nMessageFactory
          .createStaticMessage(String.format("Incorrect expression: %s specified.", expression)));
    }
    return "#[" + payloadIdentifier + "]";
  }
}
