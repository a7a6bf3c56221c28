/*
 * Holds one chart-of-accounts entry as Jackson reads it from and writes it to Xero JSON. Each
 * field is bound to its PascalCase key by @JsonProperty. Keys the class does not know are skipped
 * on read, and fields left null are omitted on write.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An account of the chart of accounts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Account {

  @JsonProperty("AccountID")
  private String accountId;

  @JsonProperty("Code")
  private String code;

  @JsonProperty("Name")
  private String name;

  /**
   * Type and Status go through enum types, while TaxType stays a free string, so any tax code in
   * the answer is kept as is.
   */
  @JsonProperty("Type")
  private AccountTypeEnum type;

  @JsonProperty("Status")
  private AccountStatusEnum status;

  @JsonProperty("TaxType")
  private String taxType;

  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public AccountTypeEnum getType() {
    return type;
  }

  public void setType(AccountTypeEnum type) {
    this.type = type;
  }

  public AccountStatusEnum getStatus() {
    return status;
  }

  public void setStatus(AccountStatusEnum status) {
    this.status = status;
  }

  public String getTaxType() {
    return taxType;
  }

  public void setTaxType(String taxType) {
    this.taxType = taxType;
  }
}
