/*
 * Gives the create-contacts output type from the same contacts body schema that its input resolver
 * uses.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The output type: the schema schemas/contacts-body.json.
 */
public class CreateContactsOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/contacts-body.json";
  }
}
