/*
 * Resolves the output type of a price-list read from a key that names a PriceListEnum constant.
 * The key is matched to a constant, and that constant's getJsonSchema name is loaded as metadata
 * on the context's connection.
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
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class GetPriceListMetadataResolver extends AbstractKeyPriceListMetadataResolver implements
    OutputTypeResolver<String> {

  @Override
  public MetadataType getOutputType(MetadataContext context, String key) throws ConnectionException {

    // The match ignores case. A null or unknown key throws a BAD_REQUEST SageIntacctException
    // before any connection is used.
    final PriceListEnum filteredEnum = Arrays.stream(PriceListEnum.values())
        .filter(priceListEnum -> priceListEnum.name().equalsIgnoreCase(key))
        .findFirst()
        .orElseThrow(() -> new SageIntacctException("Price list type is incorrect", RestError.BAD_REQUEST));

    // This loads the constant's general schema, not its create schema.
    return CommonUtils.constructMetadataType(context,
        conn -> new MetadataService(conn).getJsonSchemaAsMetadata(filteredEnum.getJsonSchema()));
  }

  @Override
  public String getResolverName() {
    return GetPriceListMetadataResolver.class.getName();
  }
}
