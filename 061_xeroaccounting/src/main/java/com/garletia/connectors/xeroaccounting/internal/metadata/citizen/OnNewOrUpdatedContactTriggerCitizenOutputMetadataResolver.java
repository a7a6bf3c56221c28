package com.garletia.connectors.xeroaccounting.internal.metadata.citizen;

/**
 * The output of the side-car operation or trigger: the schema schemas/contact.json, labelled by key.
 */
public class OnNewOrUpdatedContactTriggerCitizenOutputMetadataResolver extends XeroAbstractMetadataResolver {

  /**
   * This returns the same contact.json as the non-citizen contact trigger resolver.
   */
  @Override
  public String getSchemaPath() {
    return "/schemas/contact.json";
  }
}
