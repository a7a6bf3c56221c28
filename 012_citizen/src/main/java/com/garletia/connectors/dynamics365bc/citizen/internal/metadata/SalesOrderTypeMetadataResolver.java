/*
 * Resolves the output type for sales order operations by asking the shared
 * SimpleEntityTypeMetadataResolver for the salesOrders entity, and it ignores the metadata key
 * passed in. It reports the category SalesOrders and uses its own simple class name as the
 * resolver name.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata;

import com.garletia.connectors.dynamics365bc.internal.metadata.SimpleEntityTypeMetadataResolver;

import java.util.Collections;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class SalesOrderTypeMetadataResolver implements OutputTypeResolver<Object> {

  public SimpleEntityTypeMetadataResolver resolver = new SimpleEntityTypeMetadataResolver();


  @Override
  public MetadataType getOutputType(MetadataContext context, Object key)
      throws MetadataResolvingException, ConnectionException {
    // Besides the entity name, this call passes salesOrderLines as a one-element list. It is the
    // only resolver here that uses this three-argument form.
    return resolver.getOutputType(context, "salesOrders", Collections.singletonList("salesOrderLines"));
  }


  @Override
  public String getCategoryName() {
    return "SalesOrders";
  }

  @Override
  public String getResolverName() {
    return SalesOrderTypeMetadataResolver.class.getSimpleName();
  }

}
