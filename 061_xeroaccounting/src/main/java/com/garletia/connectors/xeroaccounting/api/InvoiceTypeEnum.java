/*
 * Two invoice types; asString returns the constant name as is, so ACCREC gives "ACCREC".
 */
package com.garletia.connectors.xeroaccounting.api;

public enum InvoiceTypeEnum {
  ACCPAY {

    @Override
    public String asString() {
      return ACCPAY.toString();
    }
  },
  ACCREC {

    @Override
    public String asString() {
      return ACCREC.toString();
    }
  };

  public abstract String asString();

}
