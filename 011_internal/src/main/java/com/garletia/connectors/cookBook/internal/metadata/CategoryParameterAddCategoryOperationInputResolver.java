package com.garletia.connectors.cookBook.internal.metadata;

import com.garletia.connectivity.rest.commons.api.metadata.input.JsonInputMetadataResolver;

/**
 * Defines the resolver for the metadata of the CategoryParameter addCategory operation input.
 */
public class CategoryParameterAddCategoryOperationInputResolver extends JsonInputMetadataResolver {

  /**
   * The addInvalidCategory input resolver uses this same schema file and category name, so editing
   * the schema changes both inputs.
   */
  protected String getSchemaPath() {
    return "schemas/category-input-resolver.json";
  }

  public String getCategoryName() {
    return "category-input-resolver";
  }

}
