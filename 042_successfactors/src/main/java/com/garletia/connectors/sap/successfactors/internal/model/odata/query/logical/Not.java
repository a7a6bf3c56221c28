/*
 * Negates one filter node by prefixing its rendering with not.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.logical;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.Operator;

public class Not implements Operator {

    private Operator negative;

    public Not() {

    }

    public Not(Operator negative) {
        this.negative = negative;
    }

    public Operator getNegative() {
        return negative;
    }

    public void setNegative(Operator negative) {
        this.negative = negative;
    }

    @Override
    public String toString() {
        // No parentheses are added around the child, and if no node was set String.format renders
        // it as null, giving "not null".
        return String.format("not %s", this.negative);
    }
}
