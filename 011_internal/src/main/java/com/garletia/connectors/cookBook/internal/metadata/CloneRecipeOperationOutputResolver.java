package com.garletia.connectors.cookBook.internal.metadata;

import com.garletia.connectivity.rest.commons.api.metadata.output.JsonOutputMetadataResolver;

/**
 * Defines the resolver for the metadata of the cloneRecipe operation output.
 */
public class CloneRecipeOperationOutputResolver extends JsonOutputMetadataResolver {

  /**
   * This is the classpath-relative JSON schema for the cloneRecipe output. The path must match the
   * packaged resource file name.
   */
  protected String getSchemaPath() {
    return "schemas/cloneRecipe-operation-output-resolver.json";
  }

  public String getCategoryName() {
    return "cloneRecipe-operation-output-resolver";
  }

}
