/*
 * Shares input resolution for price-list entries under the category PriceListEntry.
 * getInputMetadata ignores the key and loads the schema named by the subclass's getJsonSchemaName
 * on the context's connection.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import com.garletia.connectors.sageintacct.internal.metadata.service.MetadataService;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

public abstract class InputAbstractPriceListEntryMetadataResolver implements InputTypeResolver<String> {

  @Override
  public String getCategoryName() {
    return "PriceListEntry";
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext context, String key) throws ConnectionException {
    return CommonUtils.constructMetadataType(context, conn -> new MetadataService(conn).getJsonSchemaAsMetadata(getJsonSchemaName()));
  }

  /**
   * The name is passed to MetadataService as a schema name, for example create-price-list-entry.
   */
  protected abstract String getJsonSchemaName();
}
