/*
 * Supplies the input type for the body of a ServiceNow operation. It logs the key's service and
 * operation, then returns whatever its own ServiceNowMetadataRetriever builds from the metadata
 * context and the key.
 */
package com.garletia.connectors.servicenow.api.metadata;

import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;
import com.garletia.connectors.servicenow.internal.metadata.ServiceNowMetadataRetriever;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericBodyInputMetadataResolver implements InputTypeResolver<ServiceTypeGroup> {

  private final static Logger logger = LoggerFactory.getLogger(GenericBodyInputMetadataResolver.class);

  private final ServiceNowMetadataRetriever retriever = new ServiceNowMetadataRetriever();

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, ServiceTypeGroup key)
      throws ConnectionException {
    logger.debug("Getting body input metadata for {} : {}.", key.getService(), key.getOperation());
    return retriever.getBodyInputMetadata(metadataContext, key);
  }

  @Override
  public String getCategoryName() {
    // This string matches the attachments and headers resolvers, placing all three in one resolver
    // category.
    return "generic-resolver";
  }

  @Override
  public String getResolverName() {
    return GenericBodyInputMetadataResolver.class.getName();
  }
}
