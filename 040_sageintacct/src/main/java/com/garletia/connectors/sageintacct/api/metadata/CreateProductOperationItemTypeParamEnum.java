/*
 * Enumerates the product item types, each constant carrying its exact display text, which getValue
 * returns in place of the constant's underscored name.
 */
package com.garletia.connectors.sageintacct.api.metadata;

public enum CreateProductOperationItemTypeParamEnum {
    INVENTORY("Inventory"),
    NON_INVENTORY("Non-Inventory"),
    NON_INVENTORY_PURCHASE_ONLY("Non-Inventory (Purchase only)"),
    NON_INVENTORY_SALES_ONLY("Non-Inventory (Sales only)"),
    KIT("Kit"),
    STOCKABLE_KIT("Stockable Kit");

    /**
     * Set once by the constructor, e.g. NON_INVENTORY_SALES_ONLY holds "Non-Inventory (Sales
     * only)".
     */
    private String value;

    CreateProductOperationItemTypeParamEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
