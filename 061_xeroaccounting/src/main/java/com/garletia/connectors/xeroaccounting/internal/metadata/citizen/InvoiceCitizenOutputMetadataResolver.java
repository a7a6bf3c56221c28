package com.garletia.connectors.xeroaccounting.internal.metadata.citizen;

/**
 * The output of the side-car operation or trigger: the schema schemas/invoice-citizen-output.json, labelled by key.
 */
public class InvoiceCitizenOutputMetadataResolver extends XeroAbstractMetadataResolver {

  /**
   * Invoice creation output uses its own citizen schema file.
   */
  @Override
  public String getSchemaPath() {
    return "/schemas/invoice-citizen-output.json";
  }
}
