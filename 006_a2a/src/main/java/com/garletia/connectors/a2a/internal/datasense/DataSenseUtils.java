package com.garletia.connectors.a2a.internal.datasense;

import java.util.Objects;
import java.util.Optional;

import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.json.api.JsonTypeLoader;
import org.mule.runtime.core.api.util.IOUtils;

/**
 * Utility helpers for A2A module DataSense logic.
 */
public final class DataSenseUtils {

  private DataSenseUtils() {}

  /**
   * Loads a {@link MetadataType} from the provided JSON schema resource.
   *
   * @param schemaPath classpath location of the JSON schema resource.
   * @param typeId identifier of the schema to resolve.
   * @return the metadata type resolved from the schema.
   */
  public static MetadataType ofJsonSchema(String schemaPath, String typeId) {
    // A missing resource fails fast with a NullPointerException from requireNonNull, before any
    // parsing happens.
    String schema = IOUtils.toString(Objects.requireNonNull(DataSenseUtils.class.getResourceAsStream(schemaPath)));
    final Optional<MetadataType> metadataTypeOptional =
        new JsonTypeLoader(schema).load(typeId);
    // An unknown typeId is turned into an IllegalArgumentException instead of returning an empty
    // type.
    if (metadataTypeOptional.isEmpty()) {
      throw new IllegalArgumentException("Could not load metadata type for typeId: " + typeId);
    }

    return metadataTypeOptional.get();
  }
}
