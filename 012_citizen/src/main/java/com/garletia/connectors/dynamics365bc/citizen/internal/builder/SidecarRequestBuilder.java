/*
 * Collects named values in a map and has the connection render it as JSON through a DataWeave
 * expression whose output drops nulls everywhere. Callers start with builder(), add values with
 * withParam or withUnpacked, then call build with a connection. Build wraps the resulting cursor
 * provider as an InputStream typed as a JSON string.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.builder;

import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectivity.rest.commons.internal.util.FromCursorProviderInputStream;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.extension.api.error.MuleErrors;
import org.mule.runtime.extension.api.exception.ModuleException;

public class SidecarRequestBuilder {

  private static final String PAYLOAD_EXPRESSION = "#[%dw 2.0\n" +
      "output application/json skipNullOn=\"everywhere\" \n" +
      "---\n" +
      "payload]";

  private final Map<String, Object> requestMap = new HashMap<>();

  private SidecarRequestBuilder() {
  }

  public SidecarRequestBuilder withParam(String paramName, Object value) {
    if (value != null)
      requestMap.put(paramName, value);
    return this;
  }

  public <T> SidecarRequestBuilder withUnpacked(String prefix, Object object, Class<T> clazz) {
    if (object != null) {
      try {
        for (Field field : clazz.getDeclaredFields()) {
          // Fields whose names start with $ are skipped. Every other field needs a public
          // no-argument getter named get plus the capitalized field name.
          if (!field.getName().startsWith("$")) {
            Object getterResponse = clazz.getMethod(String.format("get%s", StringUtils.capitalize(field.getName()))).invoke(object);
            // Each key joins the prefix and the capitalized field name, e.g. prefix address and
            // field city give addressCity; withParam skips null getter results.
            withParam(String.format("%s%s", prefix, StringUtils.capitalize(field.getName())), getterResponse);
          }
        }
      } catch (Throwable e) {
        throw new ModuleException("Failed to build sidecar request object.", MuleErrors.TRANSFORMATION);
      }
    }
    return this;
  }

  public TypedValue<InputStream> build(MicrosoftRestConnection connection) {
    return new TypedValue<>(
        FromCursorProviderInputStream.of(((CursorStreamProvider) connection.applyExpression(PAYLOAD_EXPRESSION, TypedValue.of(requestMap)).getValue())),
        DataType.JSON_STRING);
  }

  public static SidecarRequestBuilder builder() {
    return new SidecarRequestBuilder();
  }
}
