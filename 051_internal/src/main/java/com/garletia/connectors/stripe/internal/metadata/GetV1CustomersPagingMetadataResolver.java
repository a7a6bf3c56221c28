/*
 * Supplies paged output metadata for the list-customers operation from a JSON schema. No category
 * is overridden here, so the base class's category applies.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

public class GetV1CustomersPagingMetadataResolver extends PagingJsonMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/v1-customers-output-schema.json";
  }

}
