/*
 * Describes the attachment download output through the inherited file output resolver, so it
 * supplies no schema path, only a resolver name, the shared category and a metadata format.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.FileOutputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class GetAttachmentOutputMetadataResolver extends FileOutputMetadataResolver {
  @Override
  public String getResolverName() {
    return "get-attachment-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }

  @Override
  public MetadataFormat getFormat() {
    // Each call builds a new MetadataFormat that uses application/json for its name and id and as
    // its single MIME type.
    MetadataFormat metadataFormat = new MetadataFormat("application/json","application/json", new String[]{"application/json"});
    return metadataFormat;
  }
}
