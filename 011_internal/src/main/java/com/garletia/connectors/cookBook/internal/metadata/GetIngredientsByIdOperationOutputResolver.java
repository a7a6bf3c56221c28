package com.garletia.connectors.cookBook.internal.metadata;

import com.garletia.connectivity.rest.commons.api.metadata.output.JsonOutputMetadataResolver;

/**
 * Defines the resolver for the metadata of the getIngredientsById operation output.
 */
public class GetIngredientsByIdOperationOutputResolver extends JsonOutputMetadataResolver {

  /**
   * This schema path uses the plural "Ingredients" spelling. It must match the resource file
   * exactly, not the operation name.
   */
  protected String getSchemaPath() {
    return "schemas/getIngredientsById-operation-output-resolver.json";
  }

  public String getCategoryName() {
    return "getIngredientsById-operation-output-resolver";
  }

}
