package com.garletia.connectors.xeroaccounting.internal.metadata.citizen;

/**
 * The output of the side-car operation or trigger: the schema schemas/payment.json, labelled by key.
 */
public class OnNewOrUpdatedPaymentTriggerCitizenOutputMetadataResolver extends XeroAbstractMetadataResolver {

  /**
   * This returns the same payment.json as payments paging and the payment trigger.
   */
  @Override
  public String getSchemaPath() {
    return "/schemas/payment.json";
  }
}
