package com.garletia.connectors.sap.successfactors.internal.model.odata.query.customized;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.Operator;

/**
 * Raw filter text, rendered as it is.
 */
public class QueryValue implements Operator {

    private String value;

    public QueryValue() {

    }

    public QueryValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
