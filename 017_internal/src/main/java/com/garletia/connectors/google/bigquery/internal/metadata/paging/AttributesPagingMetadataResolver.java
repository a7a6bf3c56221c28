/*
 * Supplies one fixed attributes type for paged operations, read from the attributes schema.
 */
package com.garletia.connectors.google.bigquery.internal.metadata.paging;

import com.garletia.connectors.google.bigquery.internal.metadata.SchemaTypes;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.AttributesTypeResolver;

/**
 * Attributes of a page: status code and headers.
 */
public class AttributesPagingMetadataResolver implements AttributesTypeResolver<Object> {

  @Override
  public String getCategoryName() {
    // A fixed category name, since the type never depends on a metadata key.
    return "MULE_STATIC";
  }

  @Override
  public MetadataType getAttributesType(MetadataContext context, Object key) {
    // The context and key are ignored; every call returns the type from /schemas/attributes.json.
    return SchemaTypes.load("attributes");
  }
}
