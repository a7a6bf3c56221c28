package com.garletia.connectors.cookBook.internal.metadata;

import com.garletia.connectivity.rest.commons.api.metadata.output.JsonOutputMetadataResolver;

/**
 * Defines the resolver for the metadata of the addIngredient operation output.
 */
public class AddIngredientOperationOutputResolver extends JsonOutputMetadataResolver {

  /**
   * This is the classpath-relative JSON schema for the addIngredient output. Renaming the schema
   * file means updating this string.
   */
  protected String getSchemaPath() {
    return "schemas/addIngredient-operation-output-resolver.json";
  }

  public String getCategoryName() {
    return "addIngredient-operation-output-resolver";
  }

}
