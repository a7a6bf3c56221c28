/*
 * Arithmetic filter node with the keyword div, whose Double operand is the divisor passed to the
 * base.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.arithmetic;

public class Division extends ArithmeticOperator {

    public Division() {

    }

    public Division(String field, Double divider) {
        super(field, divider);
    }

    @Override
    protected String getKey() {
        return "div";
    }
}
