package com.garletia.connectivity.rest.commons.internal.metadata.handler;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;

import org.everit.json.schema.Schema;
import org.mule.metadata.api.builder.TypeBuilder;

/**
 * The type builders made so far while parsing one schema, so a schema met again (through a
 * reference) reuses its builder instead of recursing forever.
 */
public class ParsingContext {

  /**
   * Keyed by identity, not equals, so only the very same schema object reuses a builder.
   */
  private final Map<Schema, TypeBuilder<?>> builders = new IdentityHashMap<>();

  public void registerBuilder(Schema schema, TypeBuilder<?> builder) {
    builders.put(schema, builder);
  }

  public Optional<TypeBuilder<?>> getBuilder(Schema schema) {
    return Optional.ofNullable(builders.get(schema));
  }
}
