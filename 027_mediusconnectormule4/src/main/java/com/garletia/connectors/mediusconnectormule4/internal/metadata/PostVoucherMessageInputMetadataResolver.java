/*
 * Describes the PostVoucherMessage operation input for DataSense by overriding three hooks of
 * JsonInputDynamicMetadataResolver: the schema resource path, the resolver name and the category.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic.JsonInputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

/**
 * The JSON input type of PostVoucherMessage, from its schema on the classpath.
 */
public class PostVoucherMessageInputMetadataResolver extends JsonInputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/post-voucher-message-input-schema.json";
  }

  @Override
  public String getResolverName() {
    // Differs from the output resolver's name only by input versus output, so the two stay
    // distinguishable.
    return "post-voucher-message-input-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
