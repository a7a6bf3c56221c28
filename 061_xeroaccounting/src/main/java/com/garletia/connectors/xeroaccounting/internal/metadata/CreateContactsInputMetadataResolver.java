/*
 * Gives the create-contacts input type by pointing the inherited JSON resolver at the contacts
 * body schema.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The input type: the schema schemas/contacts-body.json.
 */
public class CreateContactsInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/contacts-body.json";
  }
}
