/*
 * Resolves the input type of an operation's attachments for the service and operation named in a
 * ServiceTypeGroup key. It delegates to the metadata retriever, which reads that operation's input
 * type from the service's WSDL model.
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
 * Provides attachments input metadata of the attachment of different operations
 */
public class GenericAttachmentsInputMetadataResolver implements InputTypeResolver<ServiceTypeGroup> {

  private static final Logger logger = LoggerFactory.getLogger(GenericAttachmentsInputMetadataResolver.class);
  private final ServiceNowMetadataRetriever retriever = new ServiceNowMetadataRetriever();

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, ServiceTypeGroup key) throws ConnectionException {
    logger.debug("Getting attachment input metadata for {} : {}.", key.getService(), key.getOperation());
    // Throws IllegalStateException without a connection, and a BAD_REQUEST ServiceNowException for
    // an unknown service. Throws NullPointerException when the operation is missing from the WSDL.
    return retriever.getAttachmentsInputMetadata(metadataContext, key);
  }

  @Override
  public String getCategoryName() {
    return "generic-resolver";
  }

  @Override
  public String getResolverName() {
    return GenericAttachmentsInputMetadataResolver.class.getName();
  }
}
