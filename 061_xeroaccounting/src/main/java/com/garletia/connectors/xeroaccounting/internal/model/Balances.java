/*
 * JSON holder for receivables and payables, each an AccountsBalance of outstanding and overdue
 * amounts, filled and read through Jackson.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON keys are skipped on reading, and null fields are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Balances {

  @JsonProperty("AccountsReceivable")
  private AccountsBalance accountsReceivable;
  @JsonProperty("AccountsPayable")
  private AccountsBalance accountsPayable;

  public AccountsBalance getAccountsReceivable() {
    return accountsReceivable;
  }

  public void setAccountsReceivable(AccountsBalance accountsReceivable) {
    this.accountsReceivable = accountsReceivable;
  }

  public AccountsBalance getAccountsPayable() {
    return accountsPayable;
  }

  public void setAccountsPayable(AccountsBalance accountsPayable) {
    this.accountsPayable = accountsPayable;
  }

  /**
   * Nested pair of amounts reused for both receivable and payable sides; either amount may be null
   * when absent from the JSON.
   */
  public static class AccountsBalance {

    @JsonProperty("Outstanding")
    private Number Outstanding;
    @JsonProperty("Overdue")
    private Number Overdue;

    public Number getOutstanding() {
      return Outstanding;
    }

    public void setOutstanding(Number outstanding) {
      Outstanding = outstanding;
    }

    public Number getOverdue() {
      return Overdue;
    }

    public void setOverdue(Number overdue) {
      Overdue = overdue;
    }
  }
}
