/*
 * Gives the inherited dynamic JSON output resolver the schema path, resolver name and category for
 * the output listing a document's attachment links.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class GetDocumentAttachmentsLinksOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    // The path points into the rest_sdk_generated_schemas folder, and changing that file's name
    // requires updating this string.
    return "/rest_sdk_generated_schemas/get-document-images-links-output-schema.json";
  }

  @Override
  public String getResolverName() {
    return "get-document-attachments-links-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
