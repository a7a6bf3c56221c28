/*
 * Supplies the schema path, resolver name and category that the inherited dynamic JSON output
 * resolver uses for the output listing a document's image links.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class GetDocumentImagesLinksOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/get-document-images-links-output-schema.json";
  }

  @Override
  public String getResolverName() {
    // The name is the operation name plus the output-type-resolver suffix, the convention shared
    // by the output resolvers here.
    return "get-document-images-links-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
