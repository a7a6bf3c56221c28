package com.garletia.connectors.cookBook.internal.metadata;

import com.garletia.connectivity.rest.commons.api.metadata.output.JsonOutputMetadataResolver;

/**
 * Defines the resolver for the metadata of the addCategory operation output.
 */
public class AddCategoryOperationOutputResolver extends JsonOutputMetadataResolver {

  /**
   * This is the classpath-relative JSON schema for the addCategory output. Renaming the schema
   * file requires changing this path.
   */
  protected String getSchemaPath() {
    return "schemas/addCategory-operation-output-resolver.json";
  }

  public String getCategoryName() {
    return "addCategory-operation-output-resolver";
  }

}
