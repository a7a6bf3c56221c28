/*
 * Offers price list metadata keys in the PriceList category, one key for each PriceListEnum
 * constant. No connection is needed.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import com.garletia.connectors.sageintacct.api.metadata.PriceListEnum;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

public abstract class AbstractKeyPriceListMetadataResolver implements TypeKeysResolver {

  @Override
  public String getCategoryName() {
    return "PriceList";
  }

  @Override
  public String getResolverName() {
    // Uses the runtime class's fully qualified name, so each concrete subclass reports a name of
    // its own.
    return getClass().getName();
  }

  @Override
  public Set<MetadataKey> getKeys(MetadataContext context) {
    // Keys are the constant names, such as ORDER_ENTRY. They are collected into a set, so their
    // order is not fixed.
    return Arrays.stream(PriceListEnum.values()).map(e -> MetadataKeyBuilder.newKey(e.name()).build())
        .collect(Collectors.toSet());
  }
}
