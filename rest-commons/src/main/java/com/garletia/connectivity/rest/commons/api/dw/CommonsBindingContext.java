/*
 * Collects named typed values for a transformation script and hands them to the host's expression
 * language. The Builder keeps bindings in insertion order, and a later value under the same name
 * replaces the earlier one. build copies the map, so further calls on the builder do not change a
 * context that has already been built. toBindingContext copies each binding into a new runtime
 * BindingContext every time it is called.
 */
package com.garletia.connectivity.rest.commons.api.dw;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;

/**
 * Named values given to a transformation script.
 */
public class CommonsBindingContext {

  /**
   * An insertion-ordered map owned by this context. getBindings returns it directly, so changes
   * made through that map show up in later toBindingContext calls.
   */
  private final Map<String, TypedValue<?>> bindings;

  private CommonsBindingContext(Map<String, TypedValue<?>> bindings) {
    this.bindings = bindings;
  }

  public static Builder builder() {
    return new Builder();
  }

  public Map<String, TypedValue<?>> getBindings() {
    return bindings;
  }

  public BindingContext toBindingContext() {
    BindingContext.Builder builder = BindingContext.builder();
    bindings.forEach(builder::addBinding);
    return builder.build();
  }

  /**
   * Adds values as Java objects, JSON text or any typed value.
   */
  public static class Builder {

    private final Map<String, TypedValue<?>> bindings = new LinkedHashMap<>();

    public Builder addJava(String name, Object value) {
      // A null value gets the generic object data type, because its class cannot be read.
      bindings.put(name, new TypedValue<>(value, value == null ? DataType.OBJECT
          : DataType.builder().type(value.getClass()).mediaType(MediaType.APPLICATION_JAVA).build()));
      return this;
    }

    public Builder addJson(String name, String json) {
      bindings.put(name, new TypedValue<>(json, DataType.JSON_STRING));
      return this;
    }

    public Builder addJson(String name, InputStream json, Charset charset) {
      // The stream is read to its end and closed here, even when reading fails; an IOException is
      // rethrown unchecked.
      try (InputStream in = json) {
        return addJson(name, new String(in.readAllBytes(), charset));
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }

    public Builder add(String name, TypedValue<?> value) {
      bindings.put(name, value);
      return this;
    }

    public CommonsBindingContext build() {
      return new CommonsBindingContext(new LinkedHashMap<>(bindings));
    }
  }
}
