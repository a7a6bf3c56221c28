/*
 * Resolves the output type for customer operations by asking the shared
 * SimpleEntityTypeMetadataResolver for the customers entity, and it ignores the metadata key
 * passed in. It reports the category Customers and uses its own simple class name as the resolver
 * name.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata;

import com.garletia.connectors.dynamics365bc.internal.metadata.SimpleEntityTypeMetadataResolver;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class CustomerTypeMetadataResolver implements OutputTypeResolver<Object> {

  public SimpleEntityTypeMetadataResolver resolver = new SimpleEntityTypeMetadataResolver();


  @Override
  public MetadataType getOutputType(MetadataContext context, Object key)
      throws MetadataResolvingException, ConnectionException {
    // Because the key is unused, every call with a given context resolves the same customers
    // entity type.
    return resolver.getOutputType(context, "customers");
  }


  @Override
  public String getCategoryName() {
    return "Customers";
  }

  @Override
  public String getResolverName() {
    return CustomerTypeMetadataResolver.class.getSimpleName();
  }

}
