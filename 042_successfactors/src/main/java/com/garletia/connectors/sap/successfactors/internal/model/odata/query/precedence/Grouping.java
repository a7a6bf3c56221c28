package com.garletia.connectors.sap.successfactors.internal.model.odata.query.precedence;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.Operator;

/**
 * Filter node rendered as "(operator)".
 */
public class Grouping implements Operator {

    private Operator operator;

    public Grouping() {

    }

    public Grouping(Operator operator) {
        this.operator = operator;
    }

    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        return String.format("(%s)", operator);
    }
}
