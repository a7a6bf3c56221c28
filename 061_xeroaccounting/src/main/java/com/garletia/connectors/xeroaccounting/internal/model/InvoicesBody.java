/*
 * The invoice list travels under the "Invoices" key. Keys beside it in an answer are ignored, and
 * an unset list is dropped, so the written body is then {}.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The body {"Invoices": [...]} sent and answered by /Invoices.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InvoicesBody {

  @JsonProperty("Invoices")
  private List<Invoice> invoices;

  public List<Invoice> getInvoices() {
    return invoices;
  }

  public void setInvoices(List<Invoice> invoices) {
    this.invoices = invoices;
  }
}
