/*
 * Unlike most resolvers here, this output resolver points at its own output schema file rather
 * than the default, while sharing its category with the input resolver.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateChatpostMessageOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/chatpostmessage-output-schema.json";
  }

  public String getCategoryName() {
    return "create-chatpostmessage-type-resolver";
  }
}
