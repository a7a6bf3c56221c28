package com.garletia.connectors.cookBook.internal.metadata;

import com.garletia.connectivity.rest.commons.api.metadata.input.JsonInputMetadataResolver;

/**
 * Defines the resolver for the metadata of the CategoryParameter addInvalidCategory operation input.
 */
public class CategoryParameterAddInvalidCategoryOperationInputResolver extends JsonInputMetadataResolver {

  /**
   * This resolver uses the same schema file and category name as the addCategory input resolver,
   * so any edit to the schema affects both.
   */
  protected String getSchemaPath() {
    return "schemas/category-input-resolver.json";
  }

  public String getCategoryName() {
    return "category-input-resolver";
  }

}
