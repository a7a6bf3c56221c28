/*
 * Types the query-results output with the query-results schema.
 */
package com.garletia.connectors.google.bigquery.internal.metadata.paging;

import com.garletia.connectors.google.bigquery.internal.metadata.SchemaTypes;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * Type from the query-results schema.
 */
public class QueryResultPagingMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // Resolves /schemas/query-results.json, loaded afresh on each call.
    return SchemaTypes.load("query-results");
  }
}
