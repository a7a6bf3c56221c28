package com.garletia.connectors.sap.successfactors.internal.model.odata.query.precedence;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.Operator;

/**
 * Filter node rendered as "(operator)".
 */
public class Grouping implements Operator {

    private final Operator operator;

    public Grouping(Operator operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        return String.format("(%s)", operator);
    }
}
