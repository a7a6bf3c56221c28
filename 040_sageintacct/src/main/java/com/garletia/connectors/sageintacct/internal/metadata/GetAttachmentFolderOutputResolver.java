/*
 * Resolves the output type as the attachment-folder JSON schema, for any key. The schema is loaded
 * by MetadataService on the context's connection, through CommonUtils.constructMetadataType. The
 * category is AttachmentFolder.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import com.garletia.connectors.sageintacct.internal.metadata.service.MetadataService;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class GetAttachmentFolderOutputResolver implements OutputTypeResolver<String> {

  @Override
  public MetadataType getOutputType(MetadataContext context, String key) throws ConnectionException {
    // The key is never read, so every key yields the same schema.
    return CommonUtils.constructMetadataType(
        context,
        conn -> new MetadataService(conn).getJsonSchemaAsMetadata("attachment-folder"));
  }

  @Override
  public String getCategoryName() {
    return "AttachmentFolder";
  }

}
