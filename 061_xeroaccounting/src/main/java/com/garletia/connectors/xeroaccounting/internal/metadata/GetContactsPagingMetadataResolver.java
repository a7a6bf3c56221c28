/*
 * Gives the paged contacts output type from the single-contact schema rather than the contacts
 * body schema.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The output type: the schema schemas/contact.json.
 */
public class GetContactsPagingMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/contact.json";
  }
}
