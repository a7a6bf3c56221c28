/*
 * Supplies the input type for the headers of a ServiceNow operation. It logs the key's service and
 * operation, then returns the result of its own ServiceNowMetadataRetriever for the metadata
 * context and key.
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

public class GenericHeadersInputMetadataResolver implements InputTypeResolver<ServiceTypeGroup> {

  private final static Logger logger = LoggerFactory.getLogger(GenericHeadersInputMetadataResolver.class);

  private final ServiceNowMetadataRetriever retriever = new ServiceNowMetadataRetriever();

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, ServiceTypeGroup key)
      throws ConnectionException {
    logger.debug("Getting headers input metadata for {} : {}.", key.getService(), key.getOperation());
    return retriever.getHeadersInputMetadata(metadataContext, key);
  }

  @Override
  public String getCategoryName() {
    // This is the category shared with the attachments and body resolvers, so the three resolve
    // under one name.
    return "generic-resolver";
  }

  @Override
  public String getResolverName() {
    return GenericHeadersInputMetadataResolver.class.getName();
  }
}
