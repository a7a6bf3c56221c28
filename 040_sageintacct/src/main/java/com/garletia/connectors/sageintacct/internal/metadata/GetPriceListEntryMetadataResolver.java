/*
 * Resolves the output type as the price-list-entry JSON schema, for any key, loaded by
 * MetadataService on the context's connection.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import com.garletia.connectors.sageintacct.internal.metadata.service.MetadataService;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class GetPriceListEntryMetadataResolver implements OutputTypeResolver<String> {

  @Override
  public String getCategoryName() {
    // The category is the fully qualified class name rather than a short label like
    // PriceListEntry.
    return GetPriceListEntryMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getOutputType(MetadataContext context, String key) throws ConnectionException {
    return CommonUtils.constructMetadataType(context, conn -> new MetadataService(conn).getJsonSchemaAsMetadata("price-list-entry"));
  }
}
