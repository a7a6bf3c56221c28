package com.garletia.connectors.sap.successfactors.internal.model.odata.query;

/**
 * Filter node acting on one field.
 */
public abstract class FieldOperator implements Operator {

    private String field;

    public FieldOperator() {

    }

    public FieldOperator(String field) {
        this.field = field;
    }

    public String getField() {
        return field;
    }
}
