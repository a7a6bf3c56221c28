/*
 * Resolves the input body type for the service and operation in a ServiceTypeGroup key. It
 * delegates to the metadata retriever, which loads the service's WSDL model through the connection
 * and takes the body of that operation's input type.
 */
package com.garletia.connectors.servicenow.internal.metadata;

import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the body input metadata resolution, based on the given {@link ServiceTypeGroup}
 */
public class GenericBodyInputMetadataResolver implements InputTypeResolver<ServiceTypeGroup> {

  private static final Logger logger = LoggerFactory.getLogger(GenericBodyInputMetadataResolver.class);
  private final ServiceNowMetadataRetriever retriever = new ServiceNowMetadataRetriever();

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, ServiceTypeGroup key) throws ConnectionException {
    logger.debug("Getting body input metadata for {} : {}.", key.getService(), key.getOperation());
    // A key with no reference value is looked up as FALSE, so keys with a null value and keys with
    // FALSE resolve to the same WSDL model.
    return retriever.getBodyInputMetadata(metadataContext, key);
  }

  @Override
  public String getCategoryName() {
    // The key resolver and the attachments, body and headers resolvers all report this same
    // category name.
    return "generic-resolver";
  }

  @Override
  public String getResolverName() {
    return GenericBodyInputMetadataResolver.class.getName();
  }
}
