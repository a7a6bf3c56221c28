/*
 * Six invoice states, DRAFT through VOIDED; each constant overrides asString to return its own
 * enum name, so PAID yields "PAID".
 */
package com.garletia.connectors.xeroaccounting.api;

public enum InvoiceStatusTypeEnum {
  DRAFT {

    @Override
    public String asString() {
      return DRAFT.toString();
    }
  },
  SUBMITTED {

    @Override
    public String asString() {
      return SUBMITTED.toString();
    }
  },
  AUTHORISED {

    @Override
    public String asString() {
      return AUTHORISED.toString();
    }
  },
  PAID {

    @Override
    public String asString() {
      return PAID.toString();
    }
  },
  DELETED {

    @Override
    public String asString() {
      return DELETED.toString();
    }
  },
  VOIDED {

    @Override
    public String asString() {
      return VOIDED.toString();
    }
  };

  /**
   * Every constant supplies this, and the text always matches the constant's upper-case spelling
   * exactly.
   */
  public abstract String asString();

}
