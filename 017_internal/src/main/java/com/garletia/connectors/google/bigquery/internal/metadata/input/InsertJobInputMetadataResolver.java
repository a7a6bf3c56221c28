/*
 * Gives the insert-job input a fixed type loaded from the job schema.
 */
package com.garletia.connectors.google.bigquery.internal.metadata.input;

import com.garletia.connectors.google.bigquery.internal.metadata.SchemaTypes;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.InputStaticTypeResolver;

/**
 * Type from the job schema.
 */
public class InsertJobInputMetadataResolver extends InputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // Loaded from the resource again on each call; nothing is cached.
    return SchemaTypes.load("job");
  }
}
