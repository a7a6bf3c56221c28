/*
 * Resolves the output metadata type of a changed customer record by handing the fixed entity set
 * "customers" to the shared entity-set resolver, ignoring the metadata key it receives, and files
 * the result under the category "Customers".
 */
package com.garletia.connectors.dynamics365bc.internal.metadata.source;

import com.garletia.connectors.dynamics365bc.internal.metadata.SimpleEntityTypeMetadataResolver;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/** Output type of a changed customer record, from $metadata. */
public class SimpleCustomerTypeMetadataResolver implements OutputTypeResolver<Object> {

  @Override
  public String getCategoryName() {
    return "Customers";
  }

  @Override
  public MetadataType getOutputType(MetadataContext context, Object key) throws MetadataResolvingException, ConnectionException {
    // A fresh resolver is built on every call, so nothing is kept between resolutions; whatever
    // key the caller passes, the entity set name stays "customers".
    return new SimpleEntityTypeMetadataResolver().getOutputType(context, "customers");
  }
}
