package com.garletia.connectors.sap.successfactors.internal.model.odata.query.customized;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.Operator;

/**
 * Raw filter text, rendered as it is.
 */
public class QueryValue implements Operator {

    private final String value;

    public QueryValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
