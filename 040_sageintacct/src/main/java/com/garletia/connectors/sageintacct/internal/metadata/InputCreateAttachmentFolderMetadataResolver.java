/*
 * Resolves the input type as the create-attachment-folder JSON schema, for any key, under the
 * category AttachmentFolder, loading it on the context's connection.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import com.garletia.connectors.sageintacct.internal.metadata.service.MetadataService;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

public class InputCreateAttachmentFolderMetadataResolver implements InputTypeResolver<String> {

  @Override
  public String getCategoryName() {
    return "AttachmentFolder";
  }

  @Override
  public final MetadataType getInputMetadata(MetadataContext context, String key) throws ConnectionException {
    return CommonUtils.constructMetadataType(context,
        conn -> new MetadataService(conn).getJsonSchemaAsMetadata("create-attachment-folder"));
  }
}
