package com.garletia.connectors.xeroaccounting.internal.metadata.citizen;

/**
 * The output of the side-car operation or trigger: the schema schemas/contact-citizen-output.json, labelled by key.
 */
public class CreateContactCitizenOutputMetadataResolver extends XeroAbstractMetadataResolver {

  /**
   * Contact creation has its own citizen output file, separate from contact.json.
   */
  @Override
  public String getSchemaPath() {
    return "/schemas/contact-citizen-output.json";
  }
}
