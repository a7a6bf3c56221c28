/*
 * Unlike most resolvers here, this input resolver points at its own input schema file rather than
 * the default, while sharing its category with the output resolver.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class CreateChatpostMessageInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/chatpostmessage-input-schema.json";
  }

  public String getCategoryName() {
    return "create-chatpostmessage-type-resolver";
  }
}
