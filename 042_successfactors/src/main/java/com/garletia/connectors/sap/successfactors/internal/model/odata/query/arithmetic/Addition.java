/*
 * Arithmetic filter node with the keyword add, pairing a field with a Double operand held by the
 * FieldComparatorOperator base.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.arithmetic;

public class Addition extends ArithmeticOperator {

    public Addition() {

    }

    public Addition(String field, Double valueToAdd) {
        super(field, valueToAdd);
    }

    @Override
    protected String getKey() {
        return "add";
    }
}
