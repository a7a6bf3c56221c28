/*
 * Enumerates the transaction types. Each constant holds the display text that getValue returns,
 * with spaces and hyphens, e.g. SALES_ORDER_FF gives "Sales Order FF" rather than its name().
 */
package com.garletia.connectors.sageintacct.api.metadata;

public enum TransactionTypeEnum {
    SALES_ORDER("Sales Order"),
    SALES_ORDER_INVENTORY("Sales Order-Inventory"),
    SALES_ORDER_FF("Sales Order FF"),
    PRE_BILL_INVOICE_TM("Pre-Bill Invoice TM"),
    SALES_INVOICE_TM("Sales Invoice TM"),
    SHIPPER_INVENTORY("Shipper-Inventory"),
    SALES_INVOICE_FF("Sales Invoice FF"),
    INTERNAL_FULFILLMENT("Internal Fulfillment"),
    SHIPPER_REVREC("Shipper-RevRec"),
    CREDIT_MEMO("Credit Memo");

    private String value;

    TransactionTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
