/*
 * Narrows the input type of an entity set to its key properties only. It reuses the parent's keys,
 * output type, category and type mapping, and swaps the service call for
 * getEntitySetKeyProperties.
 */
package com.garletia.connectors.sap.successfactors.internal.metadata;

import com.garletia.connectors.sap.successfactors.internal.model.odata.metadata.ODataProperty;
import com.garletia.connectors.sap.successfactors.internal.service.MetadataService;

import java.util.List;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;

/**
 * Dynamic metadata resolver for key properties of an OData entity
 */
public class ODataKeyPropertiesMetadataResolver extends ODataEntityMetaDataMetadataResolver {

  /**
   * The output type is not overridden, so it still describes all properties of the entity set.
   * Only the input is restricted to key fields.
   */
  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
    throws MetadataResolvingException, ConnectionException {
    return this.getMetadata(
      metadataContext,
      this.<List<ODataProperty>>newExecutionBuilder(metadataContext)
        .execute(MetadataService::getEntitySetKeyProperties)
        .withParam(key)
    );
  }

  @Override
  public String getResolverName() {
    // This differs from the parent's fully qualified class name, so the two resolvers keep
    // distinct names while sharing a category.
    return "ODataKeyPropertiesMetadataResolver";
  }

}
