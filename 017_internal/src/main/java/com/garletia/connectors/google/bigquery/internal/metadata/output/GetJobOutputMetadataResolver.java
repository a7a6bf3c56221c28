/*
 * Gives the get-job output a fixed type from the job schema.
 */
package com.garletia.connectors.google.bigquery.internal.metadata.output;

import com.garletia.connectors.google.bigquery.internal.metadata.SchemaTypes;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * Type from the job schema.
 */
public class GetJobOutputMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // Shares the job schema with the insert-job input and output, so editing that file changes all
    // three types.
    return SchemaTypes.load("job");
  }
}
