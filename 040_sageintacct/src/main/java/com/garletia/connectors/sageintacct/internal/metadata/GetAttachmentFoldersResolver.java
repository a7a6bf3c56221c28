/*
 * Resolves attachment-folder output by loading the attachment-folder JSON schema on the context's
 * connection, for any key. It reports get as its operation to AbstractAttachmentMetadataResolver
 * and uses its class name and the AttachmentFolder category.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.service.MetadataService;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class GetAttachmentFoldersResolver extends AbstractAttachmentMetadataResolver implements OutputTypeResolver<String> {

  @Override
  public String getResolverName() {
    return GetAttachmentFoldersResolver.class.getName();
  }

  @Override
  public String getCategoryName() {
    return "AttachmentFolder";
  }

  @Override
  public MetadataType getOutputType(MetadataContext context, String key) throws ConnectionException {
    // Unlike the sibling resolvers, this reads the connection directly. Optional.get throws
    // NoSuchElementException when the context holds no connection, and the cast requires a
    // SageIntacctConnection.
    SageIntacctConnection connection = (SageIntacctConnection) context.getConnection().get();
    return new MetadataService(connection).getJsonSchemaAsMetadata("attachment-folder");
  }

  @Override
  protected String getOperation() {
    // This operation name is handed to the parent attachment resolver.
    return "get";
  }
}
