package com.garletia.connectors.x12.extension.api;

import java.io.Serializable;

/**
 * Attributes of a write or batch: the control numbers of the interchange written.
 */
public class X12WriteAttributes implements Serializable {
  private static final long serialVersionUID = 1L;

  private TransactionNumbersResult transactionNumbers;

  /**
   * Leaves the control numbers null.
   */
  public X12WriteAttributes() {
  }

  public X12WriteAttributes(TransactionNumbersResult transactionNumbers) {
    this.transactionNumbers = transactionNumbers;
  }

  public TransactionNumbersResult getTransactionNumbers() {
    return transactionNumbers;
  }
}
