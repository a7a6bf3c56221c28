// Stand-in for the Mule runtime API: BindingContext.
package org.mule.runtime.api.el;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.mule.runtime.api.metadata.TypedValue;

/** The names an expression can use, each bound to a typed value. */
public interface BindingContext {

  Collection<Binding> bindings();

  Collection<String> identifiers();

  Optional<TypedValue> lookup(String identifier);

  static Builder builder() {
    return new MapBuilder();
  }

  static Builder builder(BindingContext context) {
    return new MapBuilder().addAll(context);
  }

  static BindingContext emptyBindingContext() {
    return builder().build();
  }

  /** Builds a {@link BindingContext}. */
  interface Builder {

    Builder addBinding(String identifier, TypedValue<?> value);

    Builder addAll(BindingContext context);

    BindingContext build();
  }

  /** The builder that holds the bindings in insertion order. */
  final class MapBuilder implements Builder {

    private final Map<String, TypedValue<?>> values = new LinkedHashMap<>();

    @Override
    public Builder addBinding(String identifier, TypedValue<?> value) {
      values.put(identifier, value);
      return this;
    }

    @Override
    public Builder addAll(BindingContext context) {
      if (context != null) {
        context.bindings().forEach(b -> values.put(b.identifier(), b.value()));
      }
      return this;
    }

    @Override
    public BindingContext build() {
      Map<String, TypedValue<?>> copy = new LinkedHashMap<>(values);
      return new BindingContext() {

        @Override
        public Collection<Binding> bindings() {
          return copy.entrySet().stream().map(e -> new Binding(e.getKey(), e.getValue())).collect(Collectors.toList());
        }

        @Override
        public Collection<String> identifiers() {
          return copy.keySet();
        }

        @Override
        public Optional<TypedValue> lookup(String identifier) {
          return Optional.ofNullable(copy.get(identifier));
        }

        @Override
        public String toString() {
          return "BindingContext" + copy.keySet();
        }
      };
    }
  }
}
