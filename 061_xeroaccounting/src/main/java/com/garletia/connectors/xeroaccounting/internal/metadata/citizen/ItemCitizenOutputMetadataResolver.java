package com.garletia.connectors.xeroaccounting.internal.metadata.citizen;

/**
 * The output of the side-car operation or trigger: the schema schemas/item-citizen-output.json, labelled by key.
 */
public class ItemCitizenOutputMetadataResolver extends XeroAbstractMetadataResolver {

  /**
   * Item citizen output has its own file, not item.json.
   */
  @Override
  public String getSchemaPath() {
    return "/schemas/item-citizen-output.json";
  }
}
