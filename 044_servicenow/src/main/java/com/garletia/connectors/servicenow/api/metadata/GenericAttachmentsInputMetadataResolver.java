/*
 * Supplies the input type for the attachments part of a ServiceNow operation. It logs the service
 * and operation named by the key, then hands the metadata context and key to its own
 * ServiceNowMetadataRetriever. That retriever's result is returned unchanged.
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

public class GenericAttachmentsInputMetadataResolver implements InputTypeResolver<ServiceTypeGroup> {

  private final static Logger logger = LoggerFactory.getLogger(GenericAttachmentsInputMetadataResolver.class);

  private final ServiceNowMetadataRetriever retriever = new ServiceNowMetadataRetriever();

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, ServiceTypeGroup key)
      throws ConnectionException {
    logger.debug("Getting attachment input metadata for {} : {}.", key.getService(), key.getOperation());
    return retriever.getAttachmentsInputMetadata(metadataContext, key);
  }

  @Override
  public String getCategoryName() {
    // The same category string is returned by the body and headers resolvers, so all three
    // resolvers are grouped under one category.
    return "generic-resolver";
  }

  @Override
  public String getResolverName() {
    return GenericAttachmentsInputMetadataResolver.class.getName();
  }
}
