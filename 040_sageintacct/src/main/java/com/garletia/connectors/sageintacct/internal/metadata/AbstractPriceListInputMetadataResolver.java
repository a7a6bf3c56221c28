/*
 * Resolves the input type of a price-list operation from a metadata key that names a PriceListEnum
 * constant. getInputMetadata first turns the key into a constant, then asks the subclass, through
 * getJsonSchema, which schema name that constant maps to. It loads that schema as metadata with
 * MetadataService on the context's connection, through CommonUtils.constructMetadataType.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.sageintacct.api.metadata.PriceListEnum;
import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;
import com.garletia.connectors.sageintacct.internal.metadata.service.MetadataService;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.util.Arrays;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

public abstract class AbstractPriceListInputMetadataResolver extends AbstractKeyPriceListMetadataResolver
    implements InputTypeResolver<String> {

  @Override
  public MetadataType getInputMetadata(MetadataContext context, String key) throws ConnectionException {
    // The key is matched case-insensitively against each constant name. A null or unknown key
    // matches nothing and throws a BAD_REQUEST SageIntacctException before any connection is used.
    final PriceListEnum filteredEnum = Arrays.stream(PriceListEnum.values())
        .filter(priceListEnum -> priceListEnum.name().equalsIgnoreCase(key))
        .findFirst()
        .orElseThrow(() -> new SageIntacctException("Price list type is incorrect", RestError.BAD_REQUEST));

    return CommonUtils.constructMetadataType(context, conn -> new MetadataService(conn).getJsonSchemaAsMetadata(getJsonSchema(filteredEnum)));
  }

  /**
   * Subclasses choose which of the constant's schema names to load.
   */
  protected abstract String getJsonSchema(PriceListEnum filteredEnum);

  @Override
  public String getResolverName() {
    // Returns the parent's name unchanged, and subclasses such as
    // CreatePriceListInputMetadataResolver override it.
    return super.getResolverName();
  }
}
