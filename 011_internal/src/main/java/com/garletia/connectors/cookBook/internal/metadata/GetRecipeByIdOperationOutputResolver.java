package com.garletia.connectors.cookBook.internal.metadata;

import com.garletia.connectivity.rest.commons.api.metadata.output.JsonOutputMetadataResolver;

/**
 * Defines the resolver for the metadata of the getRecipeById operation output.
 */
public class GetRecipeByIdOperationOutputResolver extends JsonOutputMetadataResolver {

  /**
   * This is the classpath-relative JSON schema for the getRecipeById output. Renaming the resource
   * file requires changing this string.
   */
  protected String getSchemaPath() {
    return "schemas/getRecipeById-operation-output-resolver.json";
  }

  public String getCategoryName() {
    return "getRecipeById-operation-output-resolver";
  }

}
